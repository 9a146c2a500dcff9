/*
 * Models storage-mode flags as a fixed set of shared instances, each wrapping one int, in the
 * style of an enum. valueOf maps ints, names or boxed numbers to those instances, toString maps
 * them back to names, and compareTo orders them by the int. Meaning rests on the int rather than
 * on the instance, because valueOf(int) builds a fresh instance for any int it does not recognise.
 * STGM_READ, STGM_FAILIFTHERE and STGM_DIRECT share the value 0, so every int-based lookup of 0
 * lands on STGM_READ, the first of them.
 */
package com.evdevex.docio;

public class CompoundSTGM implements Comparable<Object>
{
	public static final CompoundSTGM STGM_READ = new CompoundSTGM(0x0);
	public static final CompoundSTGM STGM_WRITE = new CompoundSTGM(0x1);
	public static final CompoundSTGM STGM_READWRITE = new CompoundSTGM(0x2);
	public static final CompoundSTGM STGM_SHARE_DENY_NONE = new CompoundSTGM(0x40);
	/**
	 * The share values 0x10 to 0x40 are distinct codes, not separate bits: 0x30 equals 0x10 |
	 * 0x20, so a bit-mask test for one share mode would also match STGM_SHARE_DENY_READ.
	 */
	public static final CompoundSTGM STGM_SHARE_DENY_READ = new CompoundSTGM(0x30);
	public static final CompoundSTGM STGM_SHARE_DENY_WRITE = new CompoundSTGM(0x20);
	public static final CompoundSTGM STGM_SHARE_EXCLUSIVE = new CompoundSTGM(0x10);
	public static final CompoundSTGM STGM_PRIORITY = new CompoundSTGM(0x40000);
	public static final CompoundSTGM STGM_CREATE = new CompoundSTGM(0x1000);
	public static final CompoundSTGM STGM_CONVERT = new CompoundSTGM(0x20000);
	/**
	 * Shares the value 0 with STGM_READ, so valueOf(0) and toString treat it as STGM_READ; only
	 * valueOf(String) returns this instance.
	 */
	public static final CompoundSTGM STGM_FAILIFTHERE = new CompoundSTGM(0x0);
	public static final CompoundSTGM STGM_DIRECT = new CompoundSTGM(0x0);
	public static final CompoundSTGM STGM_TRANSACTED = new CompoundSTGM(0x10000);
	public static final CompoundSTGM STGM_NOSCRATCH = new CompoundSTGM(0x100000);
	public static final CompoundSTGM STGM_NOSNAPSHOT = new CompoundSTGM(0x200000);
	public static final CompoundSTGM STGM_SIMPLE = new CompoundSTGM(0x8000000);
	public static final CompoundSTGM STGM_DIRECT_SWMR = new CompoundSTGM(0x400000);
	public static final CompoundSTGM STGM_DELETEONRELEASE = new CompoundSTGM(0x4000000);
	int enumValue;
	private CompoundSTGM(int value)
	{
		enumValue = value;
	}
	/**
	 * Leaves enumValue at its default of 0, which toString reports as STGM_READ.
	 */
	private CompoundSTGM()
	{
	}
	public int getEnumValue()
	{
		return enumValue;
	}
	/**
	 * Builds a new 18-element array on each call, so callers may change it without touching the
	 * constants; its order matches getValues index for index.
	 */
	public static CompoundSTGM[] values()
	{
		CompoundSTGM[] enumValues = new CompoundSTGM[18];
		enumValues[0] = STGM_READ;
		enumValues[1] = STGM_WRITE;
		enumValues[2] = STGM_READWRITE;
		enumValues[3] = STGM_SHARE_DENY_NONE;
		enumValues[4] = STGM_SHARE_DENY_READ;
		enumValues[5] = STGM_SHARE_DENY_WRITE;
		enumValues[6] = STGM_SHARE_EXCLUSIVE;
		enumValues[7] = STGM_PRIORITY;
		enumValues[8] = STGM_CREATE;
		enumValues[9] = STGM_CONVERT;
		enumValues[10] = STGM_FAILIFTHERE;
		enumValues[11] = STGM_DIRECT;
		enumValues[12] = STGM_TRANSACTED;
		enumValues[13] = STGM_NOSCRATCH;
		enumValues[14] = STGM_NOSNAPSHOT;
		enumValues[15] = STGM_SIMPLE;
		enumValues[16] = STGM_DIRECT_SWMR;
		enumValues[17] = STGM_DELETEONRELEASE;
		return enumValues;
	}
	/**
	 * Tests the known codes in declaration order and returns the first match. An unknown code such
	 * as 0x80 yields a new instance that is not one of the constants, so callers must compare
	 * through getEnumValue or compareTo rather than ==.
	 */
	public static CompoundSTGM valueOf(int value)
	{
		if (value == 0x0)
		{
			return STGM_READ;
		}
		if (value == 0x1)
		{
			return STGM_WRITE;
		}
		if (value == 0x2)
		{
			return STGM_READWRITE;
		}
		if (value == 0x40)
		{
			return STGM_SHARE_DENY_NONE;
		}
		if (value == 0x30)
		{
			return STGM_SHARE_DENY_READ;
		}
		if (value == 0x20)
		{
			return STGM_SHARE_DENY_WRITE;
		}
		if (value == 0x10)
		{
			return STGM_SHARE_EXCLUSIVE;
		}
		if (value == 0x40000)
		{
			return STGM_PRIORITY;
		}
		if (value == 0x1000)
		{
			return STGM_CREATE;
		}
		if (value == 0x20000)
		{
			return STGM_CONVERT;
		}
		if (value == 0x0)
		{
			return STGM_FAILIFTHERE;
		}
		if (value == 0x0)
		{
			return STGM_DIRECT;
		}
		if (value == 0x10000)
		{
			return STGM_TRANSACTED;
		}
		if (value == 0x100000)
		{
			return STGM_NOSCRATCH;
		}
		if (value == 0x200000)
		{
			return STGM_NOSNAPSHOT;
		}
		if (value == 0x8000000)
		{
			return STGM_SIMPLE;
		}
		if (value == 0x400000)
		{
			return STGM_DIRECT_SWMR;
		}
		if (value == 0x4000000)
		{
			return STGM_DELETEONRELEASE;
		}
		CompoundSTGM invalidType = new CompoundSTGM(value);
		return invalidType;
	}
	/**
	 * Compares values, not instances, so any instance holding 0 prints as STGM_READ, and an
	 * unrecognised value prints as its decimal number, for example 128 for 0x80.
	 */
	@Override
	public String toString()
	{
		if (getEnumValue() == STGM_READ.getEnumValue())
		{
			return "STGM_READ";
		}
		if (getEnumValue() == STGM_WRITE.getEnumValue())
		{
			return "STGM_WRITE";
		}
		if (getEnumValue() == STGM_READWRITE.getEnumValue())
		{
			return "STGM_READWRITE";
		}
		if (getEnumValue() == STGM_SHARE_DENY_NONE.getEnumValue())
		{
			return "STGM_SHARE_DENY_NONE";
		}
		if (getEnumValue() == STGM_SHARE_DENY_READ.getEnumValue())
		{
			return "STGM_SHARE_DENY_READ";
		}
		if (getEnumValue() == STGM_SHARE_DENY_WRITE.getEnumValue())
		{
			return "STGM_SHARE_DENY_WRITE";
		}
		if (getEnumValue() == STGM_SHARE_EXCLUSIVE.getEnumValue())
		{
			return "STGM_SHARE_EXCLUSIVE";
		}
		if (getEnumValue() == STGM_PRIORITY.getEnumValue())
		{
			return "STGM_PRIORITY";
		}
		if (getEnumValue() == STGM_CREATE.getEnumValue())
		{
			return "STGM_CREATE";
		}
		if (getEnumValue() == STGM_CONVERT.getEnumValue())
		{
			return "STGM_CONVERT";
		}
		if (getEnumValue() == STGM_FAILIFTHERE.getEnumValue())
		{
			return "STGM_FAILIFTHERE";
		}
		if (getEnumValue() == STGM_DIRECT.getEnumValue())
		{
			return "STGM_DIRECT";
		}
		if (getEnumValue() == STGM_TRANSACTED.getEnumValue())
		{
			return "STGM_TRANSACTED";
		}
		if (getEnumValue() == STGM_NOSCRATCH.getEnumValue())
		{
			return "STGM_NOSCRATCH";
		}
		if (getEnumValue() == STGM_NOSNAPSHOT.getEnumValue())
		{
			return "STGM_NOSNAPSHOT";
		}
		if (getEnumValue() == STGM_SIMPLE.getEnumValue())
		{
			return "STGM_SIMPLE";
		}
		if (getEnumValue() == STGM_DIRECT_SWMR.getEnumValue())
		{
			return "STGM_DIRECT_SWMR";
		}
		if (getEnumValue() == STGM_DELETEONRELEASE.getEnumValue())
		{
			return "STGM_DELETEONRELEASE";
		}
		return String.valueOf(getEnumValue());
	}
	/**
	 * Raw codes in the same order as values(), duplicates of 0 included, so index i here equals
	 * values()[i].getEnumValue().
	 */
	public static int[] getValues()
	{
		return new int[]{0x0, 0x1, 0x2, 0x40, 0x30, 0x20, 0x10, 0x40000, 0x1000, 0x20000, 0x0, 0x0, 0x10000,
				0x100000, 0x200000,
				0x8000000, 0x400000, 0x4000000};
	}
	/**
	 * Uses an exact, case-sensitive match on the constant names. Unlike valueOf(int), it throws
	 * IllegalArgumentException for an unknown name, and a null name throws on the first equals
	 * call.
	 */
	public static CompoundSTGM valueOf(String value)
	{
		if (value.equals("STGM_READ"))
		{
			return STGM_READ;
		}
		if (value.equals("STGM_WRITE"))
		{
			return STGM_WRITE;
		}
		if (value.equals("STGM_READWRITE"))
		{
			return STGM_READWRITE;
		}
		if (value.equals("STGM_SHARE_DENY_NONE"))
		{
			return STGM_SHARE_DENY_NONE;
		}
		if (value.equals("STGM_SHARE_DENY_READ"))
		{
			return STGM_SHARE_DENY_READ;
		}
		if (value.equals("STGM_SHARE_DENY_WRITE"))
		{
			return STGM_SHARE_DENY_WRITE;
		}
		if (value.equals("STGM_SHARE_EXCLUSIVE"))
		{
			return STGM_SHARE_EXCLUSIVE;
		}
		if (value.equals("STGM_PRIORITY"))
		{
			return STGM_PRIORITY;
		}
		if (value.equals("STGM_CREATE"))
		{
			return STGM_CREATE;
		}
		if (value.equals("STGM_CONVERT"))
		{
			return STGM_CONVERT;
		}
		if (value.equals("STGM_FAILIFTHERE"))
		{
			return STGM_FAILIFTHERE;
		}
		if (value.equals("STGM_DIRECT"))
		{
			return STGM_DIRECT;
		}
		if (value.equals("STGM_TRANSACTED"))
		{
			return STGM_TRANSACTED;
		}
		if (value.equals("STGM_NOSCRATCH"))
		{
			return STGM_NOSCRATCH;
		}
		if (value.equals("STGM_NOSNAPSHOT"))
		{
			return STGM_NOSNAPSHOT;
		}
		if (value.equals("STGM_SIMPLE"))
		{
			return STGM_SIMPLE;
		}
		if (value.equals("STGM_DIRECT_SWMR"))
		{
			return STGM_DIRECT_SWMR;
		}
		if (value.equals("STGM_DELETEONRELEASE"))
		{
			return STGM_DELETEONRELEASE;
		}
		throw new IllegalArgumentException("Unknown CompoundSTGM name.");
	}
	/**
	 * Accepts an instance, a boxed Integer, Short, Long or Byte, or any object with a no-argument
	 * getEnumValue method that returns an int; it returns null for null input or when that
	 * reflective call fails.
	 */
	public static CompoundSTGM valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == CompoundSTGM.class)
			{
				return (CompoundSTGM)value;
			}
			if (value.getClass() == Integer.class)
			{
				return CompoundSTGM.valueOf(((Integer)value).intValue());
			}
			if (value.getClass() == Short.class)
			{
				return CompoundSTGM.valueOf(((short)value));
			}
			// A Long is narrowed to its low 32 bits, so 0x100000001L maps to 1, which is
			// STGM_WRITE.
			if (value.getClass() == Long.class)
			{
				return CompoundSTGM.valueOf((int)(long)value);
			}
			// A Byte is read as unsigned, so (byte)0x80 gives 128 rather than -128.
			if (value.getClass() == Byte.class)
			{
				return CompoundSTGM.valueOf(Byte.toUnsignedInt((byte)value));
			}
			// getDeclaredMethod finds only methods declared on the object's own class, not
			// inherited ones; a missing method, a non-int result or any other failure is turned
			// into null.
			try
			{
				return CompoundSTGM.valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}
	/**
	 * Orders by raw value as signed ints. For any argument that is not a CompoundSTGM, null
	 * included, it prints a stack trace and returns 0, which reports the two as equal.
	 */
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof CompoundSTGM)
		{
			if (getEnumValue() == ((CompoundSTGM)obj).getEnumValue())
			{
				return 0;
			}
			if (getEnumValue() < ((CompoundSTGM)obj).getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}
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
				return 0;
			}
		}
	}
}
