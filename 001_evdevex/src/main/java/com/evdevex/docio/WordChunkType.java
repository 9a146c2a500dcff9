/*
 * Models Word chunk kinds as a closed set of shared constants, each holding an integer code from 0
 * to 20. Codes, names, and boxed or reflective objects can be converted back to those constants.
 * The values array, valueOf(int), toString, getValues and valueOf(String) each repeat the same 21
 * entries, so a new kind has to be added in every one of them. Codes outside 0 to 20 are not
 * rejected but wrapped in a new instance.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/// <summary>
	/// Defines types of Word chunks.
	/// </summary>
	public class WordChunkType implements Comparable
	{
		public static final WordChunkType Text = new WordChunkType(0);
		public static final WordChunkType ParagraphEnd = new WordChunkType(1);
		public static final WordChunkType SectionEnd = new WordChunkType(2);
		public static final WordChunkType PageBreak = new WordChunkType(3);
		public static final WordChunkType ColumnBreak = new WordChunkType(4);
		public static final WordChunkType DocumentEnd = new WordChunkType(5);
		public static final WordChunkType Image = new WordChunkType(6);
		public static final WordChunkType Shape = new WordChunkType(7);
		public static final WordChunkType Table = new WordChunkType(8);
		public static final WordChunkType TableRow = new WordChunkType(9);
		public static final WordChunkType TableCell = new WordChunkType(10);
		public static final WordChunkType Footnote = new WordChunkType(11);
		public static final WordChunkType FieldBeginMark = new WordChunkType(12);
		public static final WordChunkType FieldSeparator = new WordChunkType(13);
		public static final WordChunkType FieldEndMark = new WordChunkType(14);
		public static final WordChunkType Tab = new WordChunkType(15);
		public static final WordChunkType Annotation = new WordChunkType(16);
		public static final WordChunkType LineBreak = new WordChunkType(17);
		public static final WordChunkType Symbol = new WordChunkType(18);
		public static final WordChunkType CurrentPageNumber = new WordChunkType(19);
		public static final WordChunkType EndOfSubdocText = new WordChunkType(20);
		/**
		 * Integer code of the kind. Reference equality with a constant only holds for codes 0 to
		 * 20. Any other code gets a fresh instance on every valueOf call, so two such results are
		 * never the same object.
		 */
		int enumValue;

		/**  
		 * Private constructor for enum options
		 */
		private WordChunkType(int enumValue){this.enumValue = enumValue;}
		/**
		 * Leaves enumValue at 0, which is the code of Text, so toString on such an instance
		 * returns "Text".
		 */
		private WordChunkType(){}

		/**  
		 * Get enum value
		 */
		public int getEnumValue(){return enumValue;}

		/**  
		 * Get values of enum
		 */
		static public WordChunkType[] values() {
			// Index equals code, so Values[16] is Annotation with code 16; the length 21 must
			// track the number of constants.
			WordChunkType[] Values = new WordChunkType[21];
			Values[0] = Text;
			Values[1] = ParagraphEnd;
			Values[2] = SectionEnd;
			Values[3] = PageBreak;
			Values[4] = ColumnBreak;
			Values[5] = DocumentEnd;
			Values[6] = Image;
			Values[7] = Shape;
			Values[8] = Table;
			Values[9] = TableRow;
			Values[10] = TableCell;
			Values[11] = Footnote;
			Values[12] = FieldBeginMark;
			Values[13] = FieldSeparator;
			Values[14] = FieldEndMark;
			Values[15] = Tab;
			Values[16] = Annotation;
			Values[17] = LineBreak;
			Values[18] = Symbol;
			Values[19] = CurrentPageNumber;
			Values[20] = EndOfSubdocText;
			return Values;
		}

		/**  
		 * Get enum for corresponding int value
		 */
		static public WordChunkType valueOf(int enumValue) {
			// Returns the shared constant for codes 0 to 20 by testing each code in turn.
			if (enumValue == 0)
				return Text;
			if (enumValue == 1)
				return ParagraphEnd;
			if (enumValue == 2)
				return SectionEnd;
			if (enumValue == 3)
				return PageBreak;
			if (enumValue == 4)
				return ColumnBreak;
			if (enumValue == 5)
				return DocumentEnd;
			if (enumValue == 6)
				return Image;
			if (enumValue == 7)
				return Shape;
			if (enumValue == 8)
				return Table;
			if (enumValue == 9)
				return TableRow;
			if (enumValue == 10)
				return TableCell;
			if (enumValue == 11)
				return Footnote;
			if (enumValue == 12)
				return FieldBeginMark;
			if (enumValue == 13)
				return FieldSeparator;
			if (enumValue == 14)
				return FieldEndMark;
			if (enumValue == 15)
				return Tab;
			if (enumValue == 16)
				return Annotation;
			if (enumValue == 17)
				return LineBreak;
			if (enumValue == 18)
				return Symbol;
			if (enumValue == 19)
				return CurrentPageNumber;
			if (enumValue == 20)
				return EndOfSubdocText;
			else {
				// For example, valueOf(25) builds a new instance whose toString is "25" and which
				// matches no constant by reference.
				WordChunkType InvalidType = new WordChunkType(enumValue);
				return InvalidType;
			}
		}

		/**  
		 * Get name for corresponding enum option
		 */
		public String toString() {
			// Matches by code rather than by reference, so any instance holding 16 prints
			// "Annotation"; unknown codes print as decimal digits.
			if (this.getEnumValue() == Text.getEnumValue())
				return "Text";
			if (this.getEnumValue() == ParagraphEnd.getEnumValue())
				return "ParagraphEnd";
			if (this.getEnumValue() == SectionEnd.getEnumValue())
				return "SectionEnd";
			if (this.getEnumValue() == PageBreak.getEnumValue())
				return "PageBreak";
			if (this.getEnumValue() == ColumnBreak.getEnumValue())
				return "ColumnBreak";
			if (this.getEnumValue() == DocumentEnd.getEnumValue())
				return "DocumentEnd";
			if (this.getEnumValue() == Image.getEnumValue())
				return "Image";
			if (this.getEnumValue() == Shape.getEnumValue())
				return "Shape";
			if (this.getEnumValue() == Table.getEnumValue())
				return "Table";
			if (this.getEnumValue() == TableRow.getEnumValue())
				return "TableRow";
			if (this.getEnumValue() == TableCell.getEnumValue())
				return "TableCell";
			if (this.getEnumValue() == Footnote.getEnumValue())
				return "Footnote";
			if (this.getEnumValue() == FieldBeginMark.getEnumValue())
				return "FieldBeginMark";
			if (this.getEnumValue() == FieldSeparator.getEnumValue())
				return "FieldSeparator";
			if (this.getEnumValue() == FieldEndMark.getEnumValue())
				return "FieldEndMark";
			if (this.getEnumValue() == Tab.getEnumValue())
				return "Tab";
			if (this.getEnumValue() == Annotation.getEnumValue())
				return "Annotation";
			if (this.getEnumValue() == LineBreak.getEnumValue())
				return "LineBreak";
			if (this.getEnumValue() == Symbol.getEnumValue())
				return "Symbol";
			if (this.getEnumValue() == CurrentPageNumber.getEnumValue())
				return "CurrentPageNumber";
			if (this.getEnumValue() == EndOfSubdocText.getEnumValue())
				return "EndOfSubdocText";
			else
				return String.valueOf(getEnumValue());
		}

		/**  
		 * Get int values as an array
		 */
		static final public int[] getValues() {
			// Same codes, in the same order, as the array built by values.
			return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
					14, 15, 16, 17, 18, 19, 20 };
		}

		/**  
		 * Get enum for corresponding string name
		 */
		static public WordChunkType valueOf(String name) {
			// The match is exact and case-sensitive. An unknown name throws
			// IllegalArgumentException, and a null name throws NullPointerException at the first
			// equals call.
			if (name.equals("Text"))
				return Text;
			if (name.equals("ParagraphEnd"))
				return ParagraphEnd;
			if (name.equals("SectionEnd"))
				return SectionEnd;
			if (name.equals("PageBreak"))
				return PageBreak;
			if (name.equals("ColumnBreak"))
				return ColumnBreak;
			if (name.equals("DocumentEnd"))
				return DocumentEnd;
			if (name.equals("Image"))
				return Image;
			if (name.equals("Shape"))
				return Shape;
			if (name.equals("Table"))
				return Table;
			if (name.equals("TableRow"))
				return TableRow;
			if (name.equals("TableCell"))
				return TableCell;
			if (name.equals("Footnote"))
				return Footnote;
			if (name.equals("FieldBeginMark"))
				return FieldBeginMark;
			if (name.equals("FieldSeparator"))
				return FieldSeparator;
			if (name.equals("FieldEndMark"))
				return FieldEndMark;
			if (name.equals("Tab"))
				return Tab;
			if (name.equals("Annotation"))
				return Annotation;
			if (name.equals("LineBreak"))
				return LineBreak;
			if (name.equals("Symbol"))
				return Symbol;
			if (name.equals("CurrentPageNumber"))
				return CurrentPageNumber;
			if (name.equals("EndOfSubdocText"))
				return EndOfSubdocText;
			throw new IllegalArgumentException("Unknown WordChunkType name.");
		}

		/**  
		 * Get enum option for corresponding Object value
		 */
		static public WordChunkType valueOf(Object obj) {
			// A null argument yields null rather than an exception.
			if (obj != null) {
				if (obj.getClass() == WordChunkType.class)
					return (WordChunkType) obj;
				if (obj.getClass() == Integer.class)
					return valueOf(((Integer) obj).intValue());
				if (obj.getClass() == Short.class)
					return valueOf(((Short) obj).intValue());
				// intValue keeps only the low 32 bits, so 4294967297L becomes 1 and maps to
				// ParagraphEnd.
				if (obj.getClass() == Long.class)
					return valueOf(((Long) obj).intValue());
				// The byte is read as unsigned, so (byte)-1 gives 255, an out-of-range instance,
				// not -1.
				if (obj.getClass() == Byte.class)
					return valueOf(Byte.toUnsignedInt((Byte) obj));
				try {
					// Any other type must declare getEnumValue itself and return an Integer. A
					// missing, inaccessible or differently typed method makes the whole call
					// return null.
					Method method = obj.getClass().getDeclaredMethod("getEnumValue");
					return valueOf(((Integer) method.invoke(obj)).intValue());
				} catch (Exception e) {
					return null;
				}
			}
			return null;
		}

		/**  
		 * CompareTo method
		 */
		public int compareTo(Object obj) {
			// Orders by code: Text (0) against Annotation (16) gives -1, and the reverse gives 1.
			if (obj instanceof WordChunkType) {
				if (this.getEnumValue() == ((WordChunkType) obj).getEnumValue()) {
					return 0;
				} else if (this.getEnumValue() < ((WordChunkType) obj).getEnumValue())
					return -1;
				else
					return 1;
			} else {
				// Any argument that is not a WordChunkType, null included, only prints a stack
				// trace. The method then falls through and reports 0, as for equal codes.
				try {
					throw new Exception(" Object should not be null and it must be the same type as the enum ");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return 0;
		}
	}
