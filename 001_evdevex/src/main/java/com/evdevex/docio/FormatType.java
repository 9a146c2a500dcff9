/*
 * Emulates an enumeration of document file formats with a class whose 25 shared constants each
 * carry a fixed integer code from 0 to 24, equal to the constant's index in values() and
 * getValues(). valueOf(int) and valueOf(String) map a code or an exact name back to the shared
 * constant, and valueOf(Object) routes boxed numbers, instances of this class or any object with
 * its own getEnumValue method into valueOf(int). toString is the inverse of valueOf(String) for
 * known codes, and compareTo orders instances by code. Because equals is not overridden, two
 * instances are equal only when they are the same object, so comparisons by format should go
 * through getEnumValue.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Specifies the type of Word document file format.
 */
public class FormatType implements Comparable {
	/**
	 * Specifies the Micrsoft Word 97-2003 Document (*.doc)
	 */
	public static final FormatType Doc = new FormatType(0);
	/**
	 * Specifies the Micrsoft Word 97-2003 Template (*.dot)
	 */
	public static final FormatType Dot = new FormatType(1);
	/**
	 * Specifies the Micrsoft Word Document (*.Docx)
	 */
	public static final FormatType Docx = new FormatType(2);
	/**
	 * Specifies the Micrsoft Word Strict Document (*.Docx)
	 */
	public static final FormatType StrictDocx = new FormatType(3);
	/**
	 * Specifies the Micrsoft Word Document (*.Docx)
	 */
	public static final FormatType Word2007 = new FormatType(4);
	/**
	 * Specifies the Micrsoft Word 2010 Document (*.Docx)
	 */
	public static final FormatType Word2010 = new FormatType(5);
	/**
	 * Specifies the Micrsoft Word 2013 Document (*.Docx)
	 */
	public static final FormatType Word2013 = new FormatType(6);
	/**
	 * Specifies the Micrsoft Word Template (*.dotx)
	 */
	public static final FormatType Word2007Dotx = new FormatType(7);
	/**
	 * Specifies the Micrsoft Word 2010 Template (*.dotx)
	 */
	public static final FormatType Word2010Dotx = new FormatType(8);
	/**
	 * Specifies the Micrsoft Word 2013 Template (*.dotx)
	 */
	public static final FormatType Word2013Dotx = new FormatType(9);
	/**
	 * Specifies the Micrsoft Word Template (*.Dotx)
	 */
	public static final FormatType Dotx = new FormatType(10);
	/**
	 * Specifies the Micrsoft Word Macro-Enabled Document (*.docm)
	 */
	public static final FormatType Word2007Docm = new FormatType(11);
	/**
	 * Specifies the Micrsoft Word 2010 Macro-Enabled Document (*.docm)
	 */
	public static final FormatType Word2010Docm = new FormatType(12);
	/**
	 * Specifies the Micrsoft Word 2013 Macro-Enabled Document (*.docm)
	 */
	public static final FormatType Word2013Docm = new FormatType(13);
	/**
	 * Specifies the Micrsoft Word Macro-Enabled Document (*.Docm)
	 */
	public static final FormatType Docm = new FormatType(14);
	/**
	 * Specifies the Micrsoft Word Macro-Enabled Template (*.dotm)
	 */
	public static final FormatType Word2007Dotm = new FormatType(15);
	/**
	 * Specifies the Micrsoft Word 2010 Macro-Enabled Template (*.dotm)
	 */
	public static final FormatType Word2010Dotm = new FormatType(16);
	/**
	 * Specifies the Micrsoft Word 2013 Macro-Enabled Template (*.dotm)
	 */
	public static final FormatType Word2013Dotm = new FormatType(17);
	/**
	 * Specifies the Micrsoft Word Macro-Enabled Template (*.Dotm)
	 */
	public static final FormatType Dotm = new FormatType(18);
	/**
	 * Specifies the Micrsoft Word 2003 WordML Document (*.xml)
	 */
	public static final FormatType WordML = new FormatType(19);
	/**
	 * Specifies the Rich Text Format (*.rtf)
	 */
	public static final FormatType Rtf = new FormatType(20);
	/**
	 * Specifies the Text Format (*.txt)
	 */
	public static final FormatType Txt = new FormatType(21);
	/**
	 * Specifies the Automatic Format
	 */
	public static final FormatType Automatic = new FormatType(22);
	/**
	 * Specifies the HTML Format (*.htm)
	 */
	public static final FormatType Html = new FormatType(23);
	/**
	 * Specifies the Open Document text Format (*.Odt)
	 */
	public static final FormatType Odt = new FormatType(24);
	/**
	 * Package-private and not final; toString and compareTo identify an instance only by this
	 * number, never by object identity.
	 */
	int enumValue;

	/**
	 * Private, so code outside this class cannot create instances and must go through the
	 * constants or the valueOf methods.
	 */
	private FormatType(int value) {
		this.enumValue = value;
	}

	/**
	 * An instance built here keeps enumValue at its default 0, so toString names it Doc and
	 * compareTo treats it as equal to Doc, although it is not the same object as Doc.
	 */
	private FormatType() {
	}

	public int getEnumValue() {
		return this.enumValue;
	}

	/**
	 * Builds a new array on every call, so callers may reorder or overwrite it without affecting
	 * the constants; index i holds the constant whose code is i.
	 */
	public static FormatType[] values() {
		FormatType[] enumValues = new FormatType[25];
		enumValues[0] = Doc;
		enumValues[1] = Dot;
		enumValues[2] = Docx;
		enumValues[3] = StrictDocx;
		enumValues[4] = Word2007;
		enumValues[5] = Word2010;
		enumValues[6] = Word2013;
		enumValues[7] = Word2007Dotx;
		enumValues[8] = Word2010Dotx;
		enumValues[9] = Word2013Dotx;
		enumValues[10] = Dotx;
		enumValues[11] = Word2007Docm;
		enumValues[12] = Word2010Docm;
		enumValues[13] = Word2013Docm;
		enumValues[14] = Docm;
		enumValues[15] = Word2007Dotm;
		enumValues[16] = Word2010Dotm;
		enumValues[17] = Word2013Dotm;
		enumValues[18] = Dotm;
		enumValues[19] = WordML;
		enumValues[20] = Rtf;
		enumValues[21] = Txt;
		enumValues[22] = Automatic;
		enumValues[23] = Html;
		enumValues[24] = Odt;
		return enumValues;
	}

	/**
	 * Checks the codes in order and returns the shared constant; any other code, such as 25 or -1,
	 * gets a fresh instance carrying that code, so two calls with 25 return different objects
	 * whose toString is "25".
	 */
	public static FormatType valueOf(int value) {
		if (value == 0)
			return Doc;
		if (value == 1)
			return Dot;
		if (value == 2)
			return Docx;
		if (value == 3)
			return StrictDocx;
		if (value == 4)
			return Word2007;
		if (value == 5)
			return Word2010;
		if (value == 6)
			return Word2013;
		if (value == 7)
			return Word2007Dotx;
		if (value == 8)
			return Word2010Dotx;
		if (value == 9)
			return Word2013Dotx;
		if (value == 10)
			return Dotx;
		if (value == 11)
			return Word2007Docm;
		if (value == 12)
			return Word2010Docm;
		if (value == 13)
			return Word2013Docm;
		if (value == 14)
			return Docm;
		if (value == 15)
			return Word2007Dotm;
		if (value == 16)
			return Word2010Dotm;
		if (value == 17)
			return Word2013Dotm;
		if (value == 18)
			return Dotm;
		if (value == 19)
			return WordML;
		if (value == 20)
			return Rtf;
		if (value == 21)
			return Txt;
		if (value == 22)
			return Automatic;
		if (value == 23)
			return Html;
		if (value == 24)
			return Odt;
		FormatType invalidType = new FormatType(value);
		return invalidType;
	}

	/**
	 * Chooses the name by code rather than by identity; the names match the strings
	 * valueOf(String) accepts, so valueOf(toString()) returns the same constant for codes 0 to 24.
	 */
	public String toString() {
		if (getEnumValue() == Doc.getEnumValue())
			return "Doc";
		if (getEnumValue() == Dot.getEnumValue())
			return "Dot";
		if (getEnumValue() == Docx.getEnumValue())
			return "Docx";
		if (getEnumValue() == StrictDocx.getEnumValue())
			return "StrictDocx";
		if (getEnumValue() == Word2007.getEnumValue())
			return "Word2007";
		if (getEnumValue() == Word2010.getEnumValue())
			return "Word2010";
		if (getEnumValue() == Word2013.getEnumValue())
			return "Word2013";
		if (getEnumValue() == Word2007Dotx.getEnumValue())
			return "Word2007Dotx";
		if (getEnumValue() == Word2010Dotx.getEnumValue())
			return "Word2010Dotx";
		if (getEnumValue() == Word2013Dotx.getEnumValue())
			return "Word2013Dotx";
		if (getEnumValue() == Dotx.getEnumValue())
			return "Dotx";
		if (getEnumValue() == Word2007Docm.getEnumValue())
			return "Word2007Docm";
		if (getEnumValue() == Word2010Docm.getEnumValue())
			return "Word2010Docm";
		if (getEnumValue() == Word2013Docm.getEnumValue())
			return "Word2013Docm";
		if (getEnumValue() == Docm.getEnumValue())
			return "Docm";
		if (getEnumValue() == Word2007Dotm.getEnumValue())
			return "Word2007Dotm";
		if (getEnumValue() == Word2010Dotm.getEnumValue())
			return "Word2010Dotm";
		if (getEnumValue() == Word2013Dotm.getEnumValue())
			return "Word2013Dotm";
		if (getEnumValue() == Dotm.getEnumValue())
			return "Dotm";
		if (getEnumValue() == WordML.getEnumValue())
			return "WordML";
		if (getEnumValue() == Rtf.getEnumValue())
			return "Rtf";
		if (getEnumValue() == Txt.getEnumValue())
			return "Txt";
		if (getEnumValue() == Automatic.getEnumValue())
			return "Automatic";
		if (getEnumValue() == Html.getEnumValue())
			return "Html";
		if (getEnumValue() == Odt.getEnumValue())
			return "Odt";
		// Codes outside 0 to 24 fall through to their decimal form, for example 30 gives "30",
		// which valueOf(String) rejects with IllegalArgumentException.
		return String.valueOf(getEnumValue());
	}

	/**
	 * Returns a new array on each call whose element i equals values()[i].getEnumValue(); it has
	 * to stay in step with values() and the constants when a format is added.
	 */
	public static int[] getValues() {
		int[] tempArray = new int[25];
		tempArray[0] = 0;
		tempArray[1] = 1;
		tempArray[2] = 2;
		tempArray[3] = 3;
		tempArray[4] = 4;
		tempArray[5] = 5;
		tempArray[6] = 6;
		tempArray[7] = 7;
		tempArray[8] = 8;
		tempArray[9] = 9;
		tempArray[10] = 10;
		tempArray[11] = 11;
		tempArray[12] = 12;
		tempArray[13] = 13;
		tempArray[14] = 14;
		tempArray[15] = 15;
		tempArray[16] = 16;
		tempArray[17] = 17;
		tempArray[18] = 18;
		tempArray[19] = 19;
		tempArray[20] = 20;
		tempArray[21] = 21;
		tempArray[22] = 22;
		tempArray[23] = 23;
		tempArray[24] = 24;

		return tempArray;
	}

	/**
	 * Case-sensitive exact match on the constant names, so "docx" or " Docx" is rejected; a null
	 * argument fails with NullPointerException at the first equals call.
	 */
	public static FormatType valueOf(String value) {
		if (value.equals("Doc"))
			return Doc;
		if (value.equals("Dot"))
			return Dot;
		if (value.equals("Docx"))
			return Docx;
		if (value.equals("StrictDocx"))
			return StrictDocx;
		if (value.equals("Word2007"))
			return Word2007;
		if (value.equals("Word2010"))
			return Word2010;
		if (value.equals("Word2013"))
			return Word2013;
		if (value.equals("Word2007Dotx"))
			return Word2007Dotx;
		if (value.equals("Word2010Dotx"))
			return Word2010Dotx;
		if (value.equals("Word2013Dotx"))
			return Word2013Dotx;
		if (value.equals("Dotx"))
			return Dotx;
		if (value.equals("Word2007Docm"))
			return Word2007Docm;
		if (value.equals("Word2010Docm"))
			return Word2010Docm;
		if (value.equals("Word2013Docm"))
			return Word2013Docm;
		if (value.equals("Docm"))
			return Docm;
		if (value.equals("Word2007Dotm"))
			return Word2007Dotm;
		if (value.equals("Word2010Dotm"))
			return Word2010Dotm;
		if (value.equals("Word2013Dotm"))
			return Word2013Dotm;
		if (value.equals("Dotm"))
			return Dotm;
		if (value.equals("WordML"))
			return WordML;
		if (value.equals("Rtf"))
			return Rtf;
		if (value.equals("Txt"))
			return Txt;
		if (value.equals("Automatic"))
			return Automatic;
		if (value.equals("Html"))
			return Html;
		if (value.equals("Odt"))
			return Odt;
		// Unknown names throw rather than produce an instance, unlike valueOf(int), which accepts
		// any code.
		throw new IllegalArgumentException("Unknown FormatType name.");
	}

	/**
	 * Class checks are exact: a FormatType returns itself, Integer and Short go to valueOf(int)
	 * unchanged, Long is narrowed with intValue so only its low 32 bits count (4294967298L becomes
	 * 2, Docx), and Byte is read unsigned, so (byte)-1 becomes 255 and yields an unknown-code
	 * instance rather than a constant.
	 */
	public static FormatType valueOf(Object value) {
		// Null gives null here instead of an exception, unlike valueOf(String).
		if (value == null)
			return null;
		else if (value.getClass() == FormatType.class)
			return (FormatType) value;
		else if (value.getClass() == Integer.class) 
			return valueOf(((Integer) value).intValue());
		else if (value.getClass() == Short.class) 
			return valueOf(((Short) value).intValue());
		else if (value.getClass() == Long.class) 
			return valueOf(((Long) value).intValue());
		else if (value.getClass() == Byte.class) 
			return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
		else {
			// Any other class is asked for a no-argument getEnumValue declared on that class
			// itself, since getDeclaredMethod does not find inherited methods; conversion goes by
			// code alone, so FrameHorzAnchor.Page, code 2, becomes Docx.
			try{
				Method myMethod = value.getClass().getDeclaredMethod("getEnumValue");
				Integer enumInt = (Integer)myMethod.invoke(value);
				return valueOf(enumInt.intValue());
			}
			catch (Exception ex) {
				// A missing method, a failed call, a non-Integer result or a null result all end
				// here and give null instead of an exception.
				return null;
			}
		}
	}

	/**
	 * Orders by code, so sorting values() keeps declaration order, Doc first and Odt last.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof FormatType) {
			if (getEnumValue() == ((FormatType) obj).getEnumValue())
				return 0;
			if (getEnumValue() < ((FormatType) obj).getEnumValue())
				return -1;
			return 1;
		}
		// Any other argument, including null because instanceof is false for it, is reported by
		// printing a stack trace and treated as equal (0) instead of throwing.
		try {
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
