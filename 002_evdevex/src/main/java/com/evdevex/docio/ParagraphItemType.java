/*
 * Emulates an enumeration of 25 paragraph item kinds as a class with one shared static instance
 * per kind, each holding an integer code from 0 to 24. Callers convert codes, names and other
 * objects into instances through the overloaded valueOf methods, and convert back through
 * getEnumValue and toString. valueOf(int) does not reject codes outside 0 to 24: it returns a new
 * instance that keeps the raw number, and toString prints that number as digits. There is no
 * equals or hashCode override, so identity comes from the shared constants, and ordering uses only
 * the codes.
 */
package com.evdevex.docio;

public class ParagraphItemType implements Comparable<Object> {

	/**
	 * Private, so code outside this class can get instances only through the static constants and
	 * the valueOf methods.
	 */
	private ParagraphItemType(int value) {
		enumValue = value;
	}

	private ParagraphItemType() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Each constant's code equals its index in values() and its position in getValues(), so
	 * values()[n].getEnumValue() == n for n from 0 to 24. Adding a kind means updating values,
	 * both name and code lookups, toString and getValues together.
	 */
	public final static ParagraphItemType TextRange = new ParagraphItemType(0);

	public final static ParagraphItemType Picture = new ParagraphItemType(1);

	public final static ParagraphItemType Field = new ParagraphItemType(2);

	public final static ParagraphItemType FieldMark = new ParagraphItemType(3);

	public final static ParagraphItemType MergeField = new ParagraphItemType(4);

	public final static ParagraphItemType FormField = new ParagraphItemType(5);

	public final static ParagraphItemType CheckBox = new ParagraphItemType(6);

	public final static ParagraphItemType TextFormField = new ParagraphItemType(7);

	public final static ParagraphItemType DropDownFormField = new ParagraphItemType(8);

	public final static ParagraphItemType SeqField = new ParagraphItemType(9);

	public final static ParagraphItemType EmbedField = new ParagraphItemType(10);

	public final static ParagraphItemType ControlField = new ParagraphItemType(11);

	public final static ParagraphItemType BookmarkStart = new ParagraphItemType(12);

	public final static ParagraphItemType BookmarkEnd = new ParagraphItemType(13);

	public final static ParagraphItemType ShapeObject = new ParagraphItemType(14);

	public final static ParagraphItemType InlineShapeObject = new ParagraphItemType(15);

	public final static ParagraphItemType Comment = new ParagraphItemType(16);

	public final static ParagraphItemType Footnote = new ParagraphItemType(17);

	public final static ParagraphItemType TextBox = new ParagraphItemType(18);

	public final static ParagraphItemType Break = new ParagraphItemType(19);

	public final static ParagraphItemType Symbol = new ParagraphItemType(20);

	public final static ParagraphItemType TOC = new ParagraphItemType(21);

	public final static ParagraphItemType OleObject = new ParagraphItemType(22);

	public final static ParagraphItemType InlineContentControl = new ParagraphItemType(23);

	public final static ParagraphItemType Math = new ParagraphItemType(24);

	/**
	 * Holds the integer code that every lookup, comparison and string conversion reads; the
	 * no-argument constructor leaves it at the default 0.
	 */
	int enumValue;

	public static ParagraphItemType[] values() {
		// A new array is built on every call, so a caller may change the returned array without
		// affecting the constants or later calls.
		ParagraphItemType[] enumValues = new ParagraphItemType[25];
		enumValues[0] = TextRange;
		enumValues[1] = Picture;
		enumValues[2] = Field;
		enumValues[3] = FieldMark;
		enumValues[4] = MergeField;
		enumValues[5] = FormField;
		enumValues[6] = CheckBox;
		enumValues[7] = TextFormField;
		enumValues[8] = DropDownFormField;
		enumValues[9] = SeqField;
		enumValues[10] = EmbedField;
		enumValues[11] = ControlField;
		enumValues[12] = BookmarkStart;
		enumValues[13] = BookmarkEnd;
		enumValues[14] = ShapeObject;
		enumValues[15] = InlineShapeObject;
		enumValues[16] = Comment;
		enumValues[17] = Footnote;
		enumValues[18] = TextBox;
		enumValues[19] = Break;
		enumValues[20] = Symbol;
		enumValues[21] = TOC;
		enumValues[22] = OleObject;
		enumValues[23] = InlineContentControl;
		enumValues[24] = Math;

		return enumValues;
	}

	/**
	 * Maps a code to its shared constant through a linear chain of comparisons; known codes always
	 * return the same instance, so valueOf(3) == FieldMark holds.
	 */
	public static ParagraphItemType valueOf(int value) {
		if (value == 0) {
			return TextRange;
		} else if (value == 1) {
			return Picture;
		} else if (value == 2) {
			return Field;
		} else if (value == 3) {
			return FieldMark;
		} else if (value == 4) {
			return MergeField;
		} else if (value == 5) {
			return FormField;
		} else if (value == 6) {
			return CheckBox;
		} else if (value == 7) {
			return TextFormField;
		} else if (value == 8) {
			return DropDownFormField;
		} else if (value == 9) {
			return SeqField;
		} else if (value == 10) {
			return EmbedField;
		} else if (value == 11) {
			return ControlField;
		} else if (value == 12) {
			return BookmarkStart;
		} else if (value == 13) {
			return BookmarkEnd;
		} else if (value == 14) {
			return ShapeObject;
		} else if (value == 15) {
			return InlineShapeObject;
		} else if (value == 16) {
			return Comment;
		} else if (value == 17) {
			return Footnote;
		} else if (value == 18) {
			return TextBox;
		} else if (value == 19) {
			return Break;
		} else if (value == 20) {
			return Symbol;
		} else if (value == 21) {
			return TOC;
		} else if (value == 22) {
			return OleObject;
		} else if (value == 23) {
			return InlineContentControl;
		} else if (value == 24) {
			return Math;
		} else {
			// An unknown code such as 40 gets a new instance on each call, so two valueOf(40)
			// results are distinct objects that match only through getEnumValue or compareTo.
			ParagraphItemType invalidType = new ParagraphItemType(value);
			return invalidType;
		}
	}

	public String toString() {
		// Matches on the code rather than on identity, so any instance carrying a known code gets
		// its name. The names equal the constant field names exactly, which lets valueOf(String)
		// reverse this for all 25 known codes.
		if (getEnumValue() == TextRange.getEnumValue()) {
			return "TextRange";
		} else if (getEnumValue() == Picture.getEnumValue()) {
			return "Picture";
		} else if (getEnumValue() == Field.getEnumValue()) {
			return "Field";
		} else if (getEnumValue() == FieldMark.getEnumValue()) {
			return "FieldMark";
		} else if (getEnumValue() == MergeField.getEnumValue()) {
			return "MergeField";
		} else if (getEnumValue() == FormField.getEnumValue()) {
			return "FormField";
		} else if (getEnumValue() == CheckBox.getEnumValue()) {
			return "CheckBox";
		} else if (getEnumValue() == TextFormField.getEnumValue()) {
			return "TextFormField";
		} else if (getEnumValue() == DropDownFormField.getEnumValue()) {
			return "DropDownFormField";
		} else if (getEnumValue() == SeqField.getEnumValue()) {
			return "SeqField";
		} else if (getEnumValue() == EmbedField.getEnumValue()) {
			return "EmbedField";
		} else if (getEnumValue() == ControlField.getEnumValue()) {
			return "ControlField";
		} else if (getEnumValue() == BookmarkStart.getEnumValue()) {
			return "BookmarkStart";
		} else if (getEnumValue() == BookmarkEnd.getEnumValue()) {
			return "BookmarkEnd";
		} else if (getEnumValue() == ShapeObject.getEnumValue()) {
			return "ShapeObject";
		} else if (getEnumValue() == InlineShapeObject.getEnumValue()) {
			return "InlineShapeObject";
		} else if (getEnumValue() == Comment.getEnumValue()) {
			return "Comment";
		} else if (getEnumValue() == Footnote.getEnumValue()) {
			return "Footnote";
		} else if (getEnumValue() == TextBox.getEnumValue()) {
			return "TextBox";
		} else if (getEnumValue() == Break.getEnumValue()) {
			return "Break";
		} else if (getEnumValue() == Symbol.getEnumValue()) {
			return "Symbol";
		} else if (getEnumValue() == TOC.getEnumValue()) {
			return "TOC";
		} else if (getEnumValue() == OleObject.getEnumValue()) {
			return "OleObject";
		} else if (getEnumValue() == InlineContentControl.getEnumValue()) {
			return "InlineContentControl";
		} else if (getEnumValue() == Math.getEnumValue()) {
			return "Math";
		} else {
			// Unknown codes print as their decimal number, e.g. 40 gives "40", which
			// valueOf(String) does not accept.
			return String.valueOf(getEnumValue());
		}
	}

	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24 };
	}

	/**
	 * Exact, case-sensitive match against the names toString produces. "picture" or any other
	 * unlisted text throws IllegalArgumentException, and a null argument fails on the equals call
	 * with a NullPointerException.
	 */
	public static ParagraphItemType valueOf(String value) {
		if (value.equals("TextRange")) {
			return TextRange;
		}

		else if (value.equals("Picture")) {
			return Picture;
		}

		else if (value.equals("Field")) {
			return Field;
		}

		else if (value.equals("FieldMark")) {
			return FieldMark;
		}

		else if (value.equals("MergeField")) {
			return MergeField;
		}

		else if (value.equals("FormField")) {
			return FormField;
		}

		else if (value.equals("CheckBox")) {
			return CheckBox;
		}

		else if (value.equals("TextFormField")) {
			return TextFormField;
		}

		else if (value.equals("DropDownFormField")) {
			return DropDownFormField;
		}

		else if (value.equals("SeqField")) {
			return SeqField;
		}

		else if (value.equals("EmbedField")) {
			return EmbedField;
		}

		else if (value.equals("ControlField")) {
			return ControlField;
		}

		else if (value.equals("BookmarkStart")) {
			return BookmarkStart;
		}

		else if (value.equals("BookmarkEnd")) {
			return BookmarkEnd;
		}

		else if (value.equals("ShapeObject")) {
			return ShapeObject;
		}

		else if (value.equals("InlineShapeObject")) {
			return InlineShapeObject;
		}

		else if (value.equals("Comment")) {
			return Comment;
		}

		else if (value.equals("Footnote")) {
			return Footnote;
		}

		else if (value.equals("TextBox")) {
			return TextBox;
		}

		else if (value.equals("Break")) {
			return Break;
		}

		else if (value.equals("Symbol")) {
			return Symbol;
		}

		else if (value.equals("TOC")) {
			return TOC;
		}

		else if (value.equals("OleObject")) {
			return OleObject;
		}

		else if (value.equals("InlineContentControl")) {
			return InlineContentControl;
		}

		else if (value.equals("Math")) {
			return Math;
		} else {
			throw new IllegalArgumentException("Unknown ParagraphItemType name.");
		}
	}

	/**
	 * An existing instance is returned unchanged, and a boxed integer type is turned into a code
	 * and passed to valueOf(int); null returns null. The class checks use exact getClass equality,
	 * so only these exact box types take the direct paths.
	 */
	public static ParagraphItemType valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == ParagraphItemType.class) {
				return (ParagraphItemType) value;
			}

			else if (value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			}

			else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			}

			else if (value.getClass() == Long.class) {
				// A Long is narrowed with intValue, which keeps only its low 32 bits, so
				// 4294967298L becomes code 2 (Field).
				return valueOf(((Long) value).intValue());
			}

			else if (value.getClass() == Byte.class) {
				// Bytes are read as unsigned, so (byte) -1 becomes 255 and yields an unknown
				// instance rather than code -1.
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			} else {
				// Any other object is asked for a getEnumValue method declared on its own class,
				// which is then invoked reflectively; for example ParagraphJustify.Center returns
				// 1 and so maps to Picture. A missing method, a non-Integer result or any other
				// exception yields null instead of propagating.
				try {
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					Integer intValue = (Integer) method.invoke(value);
					return valueOf(intValue.intValue());
				} catch (Exception ex) {
					return null;
				}
			}
		} else {
			return null;
		}
	}

	/**
	 * Orders by code only and returns -1, 0 or 1; for example Field (2) compared with Break (19)
	 * gives -1.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof ParagraphItemType) {
			if (getEnumValue() == ((ParagraphItemType) obj).getEnumValue()) {
				return 0;
			} else if (getEnumValue() < ((ParagraphItemType) obj).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		} else {
			// A null argument or one of another type is not thrown to the caller: a stack trace is
			// printed and 0 is returned, which is the same value that equal codes produce.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();

				return 0;
			}
		}
	}
}
