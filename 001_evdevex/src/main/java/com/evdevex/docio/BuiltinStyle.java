/*
 * Emulates a public enum of 106 style codes, 0 to 105, each a singleton static field whose printed
 * name is the field's own name. values(), getValues() and getNames() build fresh parallel arrays
 * in code order, and toString() and valueOf(String) pair them by position. The valueOf overloads
 * turn an int, a name, a boxed number or another object with a getEnumValue method back into a
 * constant, creating a new instance for an unlisted code. compareTo orders constants by code.
 */
package com.evdevex.docio;

/**
 * Built-in styles. Each code is the index of the style's name in
 * BuiltinStyleLoader.BuiltinStyleNames; User stands for a style that is not built in.
 */
public class BuiltinStyle implements Comparable
{
	/**
	 * Codes run from 0 without gaps and equal each constant's position in values(), so Heading1 is
	 * at position 1 and Toc1 at 19.
	 */
	public static final BuiltinStyle Normal = new BuiltinStyle(0);
	public static final BuiltinStyle Heading1 = new BuiltinStyle(1);
	public static final BuiltinStyle Heading2 = new BuiltinStyle(2);
	public static final BuiltinStyle Heading3 = new BuiltinStyle(3);
	public static final BuiltinStyle Heading4 = new BuiltinStyle(4);
	public static final BuiltinStyle Heading5 = new BuiltinStyle(5);
	public static final BuiltinStyle Heading6 = new BuiltinStyle(6);
	public static final BuiltinStyle Heading7 = new BuiltinStyle(7);
	public static final BuiltinStyle Heading8 = new BuiltinStyle(8);
	public static final BuiltinStyle Heading9 = new BuiltinStyle(9);
	public static final BuiltinStyle Index1 = new BuiltinStyle(10);
	public static final BuiltinStyle Index2 = new BuiltinStyle(11);
	public static final BuiltinStyle Index3 = new BuiltinStyle(12);
	public static final BuiltinStyle Index4 = new BuiltinStyle(13);
	public static final BuiltinStyle Index5 = new BuiltinStyle(14);
	public static final BuiltinStyle Index6 = new BuiltinStyle(15);
	public static final BuiltinStyle Index7 = new BuiltinStyle(16);
	public static final BuiltinStyle Index8 = new BuiltinStyle(17);
	public static final BuiltinStyle Index9 = new BuiltinStyle(18);
	public static final BuiltinStyle Toc1 = new BuiltinStyle(19);
	public static final BuiltinStyle Toc2 = new BuiltinStyle(20);
	public static final BuiltinStyle Toc3 = new BuiltinStyle(21);
	public static final BuiltinStyle Toc4 = new BuiltinStyle(22);
	public static final BuiltinStyle Toc5 = new BuiltinStyle(23);
	public static final BuiltinStyle Toc6 = new BuiltinStyle(24);
	public static final BuiltinStyle Toc7 = new BuiltinStyle(25);
	public static final BuiltinStyle Toc8 = new BuiltinStyle(26);
	public static final BuiltinStyle Toc9 = new BuiltinStyle(27);
	public static final BuiltinStyle NormalIndent = new BuiltinStyle(28);
	public static final BuiltinStyle FootnoteText = new BuiltinStyle(29);
	public static final BuiltinStyle CommentText = new BuiltinStyle(30);
	public static final BuiltinStyle Header = new BuiltinStyle(31);
	public static final BuiltinStyle Footer = new BuiltinStyle(32);
	public static final BuiltinStyle IndexHeading = new BuiltinStyle(33);
	public static final BuiltinStyle Caption = new BuiltinStyle(34);
	public static final BuiltinStyle TableOfFigures = new BuiltinStyle(35);
	public static final BuiltinStyle FootnoteReference = new BuiltinStyle(36);
	public static final BuiltinStyle CommentReference = new BuiltinStyle(37);
	public static final BuiltinStyle LineNumber = new BuiltinStyle(38);
	public static final BuiltinStyle PageNumber = new BuiltinStyle(39);
	public static final BuiltinStyle EndnoteReference = new BuiltinStyle(40);
	public static final BuiltinStyle EndnoteText = new BuiltinStyle(41);
	public static final BuiltinStyle TableOfAuthorities = new BuiltinStyle(42);
	public static final BuiltinStyle MacroText = new BuiltinStyle(43);
	public static final BuiltinStyle ToaHeading = new BuiltinStyle(44);
	public static final BuiltinStyle List = new BuiltinStyle(45);
	public static final BuiltinStyle ListBullet = new BuiltinStyle(46);
	public static final BuiltinStyle ListNumber = new BuiltinStyle(47);
	public static final BuiltinStyle List2 = new BuiltinStyle(48);
	public static final BuiltinStyle List3 = new BuiltinStyle(49);
	public static final BuiltinStyle List4 = new BuiltinStyle(50);
	public static final BuiltinStyle List5 = new BuiltinStyle(51);
	public static final BuiltinStyle ListBullet2 = new BuiltinStyle(52);
	public static final BuiltinStyle ListBullet3 = new BuiltinStyle(53);
	public static final BuiltinStyle ListBullet4 = new BuiltinStyle(54);
	public static final BuiltinStyle ListBullet5 = new BuiltinStyle(55);
	public static final BuiltinStyle ListNumber2 = new BuiltinStyle(56);
	public static final BuiltinStyle ListNumber3 = new BuiltinStyle(57);
	public static final BuiltinStyle ListNumber4 = new BuiltinStyle(58);
	public static final BuiltinStyle ListNumber5 = new BuiltinStyle(59);
	public static final BuiltinStyle Title = new BuiltinStyle(60);
	public static final BuiltinStyle Closing = new BuiltinStyle(61);
	public static final BuiltinStyle Signature = new BuiltinStyle(62);
	public static final BuiltinStyle DefaultParagraphFont = new BuiltinStyle(63);
	public static final BuiltinStyle BodyText = new BuiltinStyle(64);
	public static final BuiltinStyle BodyTextIndent = new BuiltinStyle(65);
	public static final BuiltinStyle ListContinue = new BuiltinStyle(66);
	public static final BuiltinStyle ListContinue2 = new BuiltinStyle(67);
	public static final BuiltinStyle ListContinue3 = new BuiltinStyle(68);
	public static final BuiltinStyle ListContinue4 = new BuiltinStyle(69);
	public static final BuiltinStyle ListContinue5 = new BuiltinStyle(70);
	public static final BuiltinStyle MessageHeader = new BuiltinStyle(71);
	public static final BuiltinStyle Subtitle = new BuiltinStyle(72);
	public static final BuiltinStyle Salutation = new BuiltinStyle(73);
	public static final BuiltinStyle Date = new BuiltinStyle(74);
	public static final BuiltinStyle BodyTextFirstIndent = new BuiltinStyle(75);
	public static final BuiltinStyle BodyTextFirstIndent2 = new BuiltinStyle(76);
	public static final BuiltinStyle NoteHeading = new BuiltinStyle(77);
	public static final BuiltinStyle BodyText2 = new BuiltinStyle(78);
	public static final BuiltinStyle BodyText3 = new BuiltinStyle(79);
	public static final BuiltinStyle BodyTextIndent2 = new BuiltinStyle(80);
	public static final BuiltinStyle BodyTextIndent3 = new BuiltinStyle(81);
	public static final BuiltinStyle BlockText = new BuiltinStyle(82);
	public static final BuiltinStyle Hyperlink = new BuiltinStyle(83);
	public static final BuiltinStyle FollowedHyperlink = new BuiltinStyle(84);
	public static final BuiltinStyle Strong = new BuiltinStyle(85);
	public static final BuiltinStyle Emphasis = new BuiltinStyle(86);
	public static final BuiltinStyle DocumentMap = new BuiltinStyle(87);
	public static final BuiltinStyle PlainText = new BuiltinStyle(88);
	public static final BuiltinStyle EmailSignature = new BuiltinStyle(89);
	public static final BuiltinStyle NormalWeb = new BuiltinStyle(90);
	public static final BuiltinStyle HtmlAcronym = new BuiltinStyle(91);
	public static final BuiltinStyle HtmlAddress = new BuiltinStyle(92);
	public static final BuiltinStyle HtmlCite = new BuiltinStyle(93);
	public static final BuiltinStyle HtmlCode = new BuiltinStyle(94);
	public static final BuiltinStyle HtmlDefinition = new BuiltinStyle(95);
	public static final BuiltinStyle HtmlKeyboard = new BuiltinStyle(96);
	public static final BuiltinStyle HtmlPreformatted = new BuiltinStyle(97);
	public static final BuiltinStyle HtmlSample = new BuiltinStyle(98);
	public static final BuiltinStyle HtmlTypewriter = new BuiltinStyle(99);
	public static final BuiltinStyle HtmlVariable = new BuiltinStyle(100);
	public static final BuiltinStyle CommentSubject = new BuiltinStyle(101);
	public static final BuiltinStyle NoList = new BuiltinStyle(102);
	public static final BuiltinStyle BalloonText = new BuiltinStyle(103);
	public static final BuiltinStyle User = new BuiltinStyle(104);
	/**
	 * NoStyle, code 105, is the last code; a new constant must be appended at the same position to
	 * values(), getValues() and getNames() so the lookups that pair them by position stay aligned.
	 */
	public static final BuiltinStyle NoStyle = new BuiltinStyle(105);

	/**
	 * The numeric code behind every lookup, comparison and printed name; it is not final, and the
	 * lookups assume it keeps its constructed value.
	 */
	int enumValue;

	/**
	 * Private, so new instances come only from the static fields and from valueOf(int) for an
	 * unlisted code.
	 */
	private BuiltinStyle(int value)
	{
		enumValue = value;
	}

	/**
	 * Leaves enumValue at 0, so such an instance prints as Normal and compares equal to Normal
	 * while being a separate object.
	 */
	private BuiltinStyle()
	{
	}

	/**
	 * AutoShapeConstant.valueOf(Object) reads this method by reflection, so renaming it or making
	 * it inaccessible would make that conversion return null.
	 */
	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * A fresh array per call, so callers may modify it; each toString() or valueOf call pays for
	 * building all 106 slots.
	 */
	public static BuiltinStyle[] values()
	{
		return new BuiltinStyle[] {
			Normal, Heading1, Heading2, Heading3, Heading4, Heading5, Heading6, Heading7, Heading8,
			Heading9, Index1, Index2, Index3, Index4, Index5, Index6, Index7, Index8, Index9, Toc1, Toc2,
			Toc3, Toc4, Toc5, Toc6, Toc7, Toc8, Toc9, NormalIndent, FootnoteText, CommentText, Header,
			Footer, IndexHeading, Caption, TableOfFigures, FootnoteReference, CommentReference, LineNumber,
			PageNumber, EndnoteReference, EndnoteText, TableOfAuthorities, MacroText, ToaHeading, List,
			ListBullet, ListNumber, List2, List3, List4, List5, ListBullet2, ListBullet3, ListBullet4,
			ListBullet5, ListNumber2, ListNumber3, ListNumber4, ListNumber5, Title, Closing, Signature,
			DefaultParagraphFont, BodyText, BodyTextIndent, ListContinue, ListContinue2, ListContinue3,
			ListContinue4, ListContinue5, MessageHeader, Subtitle, Salutation, Date, BodyTextFirstIndent,
			BodyTextFirstIndent2, NoteHeading, BodyText2, BodyText3, BodyTextIndent2, BodyTextIndent3,
			BlockText, Hyperlink, FollowedHyperlink, Strong, Emphasis, DocumentMap, PlainText,
			EmailSignature, NormalWeb, HtmlAcronym, HtmlAddress, HtmlCite, HtmlCode, HtmlDefinition,
			HtmlKeyboard, HtmlPreformatted, HtmlSample, HtmlTypewriter, HtmlVariable, CommentSubject,
			NoList, BalloonText, User, NoStyle
		};
	}

	/**
	 * Codes in values() order; getValues()[i] equals values()[i].getEnumValue(), which here is
	 * simply i.
	 */
	public static int[] getValues()
	{
		return new int[] {
			0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
			26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49,
			50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73,
			74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97,
			98, 99, 100, 101, 102, 103, 104, 105
		};
	}

	/**
	 * Private and in values() order; toString() and valueOf(String) index it with a position from
	 * values(), so "Heading3" must stay at position 3.
	 */
	private static String[] getNames()
	{
		return new String[] {
			"Normal", "Heading1", "Heading2", "Heading3", "Heading4", "Heading5", "Heading6", "Heading7",
			"Heading8", "Heading9", "Index1", "Index2", "Index3", "Index4", "Index5", "Index6", "Index7",
			"Index8", "Index9", "Toc1", "Toc2", "Toc3", "Toc4", "Toc5", "Toc6", "Toc7", "Toc8", "Toc9",
			"NormalIndent", "FootnoteText", "CommentText", "Header", "Footer", "IndexHeading", "Caption",
			"TableOfFigures", "FootnoteReference", "CommentReference", "LineNumber", "PageNumber",
			"EndnoteReference", "EndnoteText", "TableOfAuthorities", "MacroText", "ToaHeading", "List",
			"ListBullet", "ListNumber", "List2", "List3", "List4", "List5", "ListBullet2", "ListBullet3",
			"ListBullet4", "ListBullet5", "ListNumber2", "ListNumber3", "ListNumber4", "ListNumber5",
			"Title", "Closing", "Signature", "DefaultParagraphFont", "BodyText", "BodyTextIndent",
			"ListContinue", "ListContinue2", "ListContinue3", "ListContinue4", "ListContinue5",
			"MessageHeader", "Subtitle", "Salutation", "Date", "BodyTextFirstIndent",
			"BodyTextFirstIndent2", "NoteHeading", "BodyText2", "BodyText3", "BodyTextIndent2",
			"BodyTextIndent3", "BlockText", "Hyperlink", "FollowedHyperlink", "Strong", "Emphasis",
			"DocumentMap", "PlainText", "EmailSignature", "NormalWeb", "HtmlAcronym", "HtmlAddress",
			"HtmlCite", "HtmlCode", "HtmlDefinition", "HtmlKeyboard", "HtmlPreformatted", "HtmlSample",
			"HtmlTypewriter", "HtmlVariable", "CommentSubject", "NoList", "BalloonText", "User", "NoStyle"
		};
	}

	/**
	 * Unknown codes are kept rather than rejected, in a new instance that toString() prints as its
	 * number, so compare by getEnumValue() rather than by reference.
	 */
	public static BuiltinStyle valueOf(int value)
	{
		// Listed codes return the shared field, e.g. valueOf(1) is Heading1 itself; the scan is
		// linear over 106 entries.
		for (BuiltinStyle item : values())
		{
			if (item.enumValue == value)
				return item;
		}
		// Any code outside 0 to 105 gets a new object on each call, e.g. valueOf(300) prints "300"
		// and is == to no field.
		return new BuiltinStyle(value);
	}

	public String toString()
	{
		// Finds the matching position by code and prints the name there: code 104 prints "User"
		// and code 300 prints "300".
		BuiltinStyle[] items = values();
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].enumValue == enumValue)
				return getNames()[i];
		}
		return String.valueOf(enumValue);
	}

	/**
	 * The match is exact and case-sensitive; any other name throws.
	 */
	public static BuiltinStyle valueOf(String value)
	{
		// Null matches no name, since names[i].equals(null) is false, so it ends in the
		// IllegalArgumentException rather than a NullPointerException; "Heading1" returns Heading1
		// and "heading1" throws.
		String[] names = getNames();
		for (int i = 0; i < names.length; i++)
		{
			if (names[i].equals(value))
				return values()[i];
		}
		throw new IllegalArgumentException("Unknown BuiltinStyle name.");
	}

	/**
	 * Returns null rather than throwing for null or anything it cannot convert; getClass() ==
	 * matches only the exact listed classes.
	 */
	public static BuiltinStyle valueOf(Object value)
	{
		if (value != null)
		{
			// A Long is narrowed by intValue() to its low 32 bits, so 4294967297L becomes 1 and
			// returns Heading1; a Byte is read unsigned, so (byte)-1 gives 255, an unlisted code;
			// Short and Integer keep their sign.
			if (value.getClass() == BuiltinStyle.class)
				return (BuiltinStyle) value;
			else if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			else if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt((Byte) value));
			else
			{
				// Other classes are read through a getEnumValue method declared on the class
				// itself; an AutoShapeConstant such as Index_2 passes and returns Heading2, code
				// 2.
				try
				{
					// The (int) cast needs an Integer result; a missing method, a failed invoke or
					// a wrong return type is caught and leads to null.
					return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}
				catch (Exception e)
				{
				}
			}
		}
		// Shared exit for null input and every failed conversion.
		return null;
	}

	/**
	 * Orders by numeric code. A null or foreign argument prints a stack trace and returns 0.
	 */
	public int compareTo(Object obj)
	{
		// null fails instanceof and takes the printing path; Heading1 against Toc1 compares 1 with
		// 19 and is negative.
		if (obj instanceof BuiltinStyle)
			return Integer.compare(enumValue, ((BuiltinStyle) obj).enumValue);
		// Printed rather than thrown, so sorting carries on and a foreign element is treated as
		// equal.
		new Exception(" Object should not be null and it must be the same type as the enum ").printStackTrace();
		return 0;
	}
}
