/*
 * Models section break codes as five shared instances, NoBreak (0) to Oddpage (4), in place of a
 * Java enum. The int code is what counts: the object overload of valueOf funnels into the int
 * lookup, and toString and compareTo read only that code.
 */
package com.evdevex.docio;

public class SectionBreakCode implements Comparable<Object> {
	public static final SectionBreakCode NoBreak = new SectionBreakCode(0);
	public static final SectionBreakCode NewColumn = new SectionBreakCode(1);
	public static final SectionBreakCode NewPage = new SectionBreakCode(2);
	public static final SectionBreakCode EvenPage = new SectionBreakCode(3);
	public static final SectionBreakCode Oddpage = new SectionBreakCode(4);
	int enumValue;

	private SectionBreakCode(int value) {
		enumValue = value;
	}

	/**
	 * Leaves enumValue at the int default 0, which is the same code as NoBreak.
	 */
	private SectionBreakCode() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	public static SectionBreakCode[] values() {
		SectionBreakCode[] enumValues = new SectionBreakCode[5];
		enumValues[0] = NoBreak;
		enumValues[1] = NewColumn;
		enumValues[2] = NewPage;
		enumValues[3] = EvenPage;
		enumValues[4] = Oddpage;
		return enumValues;
	}

	/**
	 * Only 0..4 map to the shared constants. For example, 5 yields a new instance whose toString
	 * is "5".
	 */
	public static SectionBreakCode valueOf(int value) {

		if (value == 0)
			return NoBreak;
		else if (value == 1)
			return NewColumn;
		else if (value == 2)
			return NewPage;
		else if (value == 3)
			return EvenPage;
		else if (value == 4)
			return Oddpage;
		else {
			SectionBreakCode invalidType = new SectionBreakCode(value);
			return invalidType;
		}
	}

	public String toString() {
		if (getEnumValue() == NoBreak.getEnumValue())
			return "NoBreak";
		else if (getEnumValue() == NewColumn.getEnumValue())
			return "NewColumn";
		else if (getEnumValue() == NewPage.getEnumValue())
			return "NewPage";
		else if (getEnumValue() == EvenPage.getEnumValue())
			return "EvenPage";
		else if (getEnumValue() == Oddpage.getEnumValue())
			return "Oddpage";
		else
			return String.valueOf(getEnumValue());
	}

	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4 };
	}

	/**
	 * Spelling must match exactly, including the lowercase p in Oddpage. Anything else throws
	 * IllegalArgumentException.
	 */
	public static SectionBreakCode valueOf(String value) {
		if (value.equals("NoBreak"))
			return NoBreak;
		else if (value.equals("NewColumn"))
			return NewColumn;
		else if (value.equals("NewPage"))
			return NewPage;
		else if (value.equals("EvenPage"))
			return EvenPage;
		else if (value.equals("Oddpage"))
			return Oddpage;
		else
			throw new IllegalArgumentException("Unknown SectionBreakCode name.");
	}

	/**
	 * Null yields null, and a SectionBreakCode is returned as is. Boxed integer types are
	 * converted to int first, with a Byte read as unsigned.
	 */
	public static SectionBreakCode valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == SectionBreakCode.class)
				return (SectionBreakCode) value;
			else if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			else if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			// Last resort for other types that declare their own getEnumValue. Failures are
			// swallowed and null comes back.
			try {
				return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			} catch (Exception ex) {
			}
		}
		return null;
	}

	/**
	 * Equal codes give 0, a lower code -1 and a higher one 1. Other argument types print a stack
	 * trace and give 0.
	 */
	public int compareTo(Object obj) {

		if (obj instanceof SectionBreakCode) {
			if (getEnumValue() == ((SectionBreakCode) obj).getEnumValue())
				return 0;
			if (getEnumValue() < ((SectionBreakCode) obj).getEnumValue())
				return -1;
			else
				return 1;
		} else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
	}

}
