/*
 * Emulates an enum of eight writing-mode constants, each wrapping an int code from 0 to 7, with
 * lookups by int, by name and by boxed object. valueOf(int) returns the shared constant for 0–7
 * and a new instance for any other code. Identity comparison therefore holds only for known codes,
 * and toString falls back to the number. compareTo orders instances by their code.
 */
package com.evdevex.docio;

class WritingMode implements Comparable
{
	private WritingMode(int value)
	{
		enumValue = value;
	}
	private WritingMode()
	{
	}
	public static final WritingMode LRTB = new WritingMode(0);
	public static final WritingMode RLTB = new WritingMode(1);
	public static final WritingMode TBRL = new WritingMode(2);
	public static final WritingMode TBLR = new WritingMode(3);
	public static final WritingMode LR = new WritingMode(4);
	public static final WritingMode RL = new WritingMode(5);
	public static final WritingMode TB = new WritingMode(6);
	public static final WritingMode Page = new WritingMode(7);
	/**
	 * The integer code; printing, lookup and ordering all compare this value rather than object
	 * identity.
	 */
	int enumValue;
	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Builds a new array on each call, in code order 0 to 7.
	 */
	public static WritingMode[] values()
	{
		WritingMode[] enumValues = new WritingMode[8];
		enumValues[0] = LRTB;
		enumValues[1] = RLTB;
		enumValues[2] = TBRL;
		enumValues[3] = TBLR;
		enumValues[4] = LR;
		enumValues[5] = RL;
		enumValues[6] = TB;
		enumValues[7] = Page;
		return enumValues;
	}

	public static WritingMode valueOf(int value)
	{
		if (value == 0)
			return LRTB;
		if (value == 1)
			return RLTB;
		if (value == 2)
			return TBRL;
		if (value == 3)
			return TBLR;
		if (value == 4)
			return LR;
		if (value == 5)
			return RL;
		if (value == 6)
			return TB;
		if (value == 7)
			return Page;
		// An unknown code still yields an object: valueOf(9) gives a fresh instance whose toString
		// is "9", and two such calls return distinct objects.
		WritingMode invalidType = new WritingMode(value);
		return invalidType;
	}
	public String toString()
	{
		if (this.getEnumValue() == LRTB.getEnumValue())
		{
			return "LRTB";
		}
		if (this.getEnumValue() == RLTB.getEnumValue())
		{
			return "RLTB";
		}
		if (this.getEnumValue() == TBRL.getEnumValue())
		{
			return "TBRL";
		}
		if (this.getEnumValue() == TBLR.getEnumValue())
		{
			return "TBLR";
		}
		if (this.getEnumValue() == LR.getEnumValue())
		{
			return "LR";
		}
		if (this.getEnumValue() == RL.getEnumValue())
		{
			return "RL";
		}
		if (this.getEnumValue() == TB.getEnumValue())
		{
			return "TB";
		}
		if (this.getEnumValue() == Page.getEnumValue())
		{
			return "Page";
		}
		else
		{
			return String.valueOf(this.getEnumValue());
		}
	}
	public static int[] getValues()
	{
		return new int[] {0, 1, 2, 3, 4, 5, 6, 7};
	}

	/**
	 * Exact, case-sensitive match on the constant names; an unknown name throws
	 * IllegalArgumentException, and a null argument fails on the first equals call.
	 */
	public static WritingMode valueOf(String value)
	{
		if (value.equals("LRTB"))
		{
			return LRTB;
		}
		if (value.equals("RLTB"))
		{
			return RLTB;
		}
		if (value.equals("TBRL"))
		{
			return TBRL;
		}
		if (value.equals("TBLR"))
		{
			return TBLR;
		}
		if (value.equals("LR"))
		{
			return LR;
		}
		if (value.equals("RL"))
		{
			return RL;
		}
		if (value.equals("TB"))
		{
			return TB;
		}
		if (value.equals("Page"))
		{
			return Page;
		}
		throw new IllegalArgumentException("Unknown WritingMode name.");
	}

	public static WritingMode valueOf(Object value)
	{
		if (value == null) return null;
		// Matches on the exact runtime class, then on the boxed integer types.
		if (value.getClass() == WritingMode.class)
			return (WritingMode)value;
		if (value.getClass() == Integer.class)
			return valueOf(((Integer)value).intValue());
		if (value.getClass() == Short.class)
			return valueOf(((Short)value).intValue());
		// Only the low 32 bits of a Long are kept, so 4294967296L becomes 0 and maps to LRTB.
		if (value.getClass() == Long.class)
			return valueOf(((Long)value).intValue());
		// A Byte is read unsigned, so (byte) -1 becomes 255 and produces a new out-of-range
		// instance.
		if (value.getClass() == Byte.class)
			return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
		try
		{
			// Any other object with its own declared getEnumValue method returning an int is
			// converted through that code; a missing method, a non-int result or an access failure
			// returns null.
			return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
		}
		catch (Exception ex)
		{
			return null;
		}
	}

	public int compareTo(Object obj)
	{
		// Anything that is not a WritingMode, including null, prints a stack trace and then
		// compares as equal by returning 0.
		if (obj instanceof WritingMode)
		{
			if (this.getEnumValue() == ((WritingMode)obj).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((WritingMode)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
		{
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
		return 0;
	}
}
