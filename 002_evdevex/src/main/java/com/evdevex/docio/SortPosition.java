/*
 * Mimics an enum of three sort positions, X, Y and Bottom, which wrap the int codes 0, 1 and 2.
 * The static instances are the canonical values. The valueOf overloads map an int, a name or a
 * boxed number back to them. toString and compareTo look only at the wrapped code, so two
 * instances with equal codes behave alike even when they are different objects.
 */
package com.evdevex.docio;

class SortPosition implements Comparable<Object>
{
	public static final SortPosition X;
	public static final SortPosition Y;
	public static final SortPosition Bottom;
	static
	{
		X = new SortPosition(0);
		Y = new SortPosition(1);
		Bottom = new SortPosition(2);
	}

	public int getEnumValue()
	{
		return this.enumValue;
	}
	/**
	 * Package-private and left unset by the no-argument constructor, where it stays 0 and so reads
	 * as X.
	 */
	int enumValue;

	private SortPosition(int value)
	{
		this.enumValue = value;
	}

	private SortPosition()
	{
	}

	public static SortPosition[] values()
	{
		SortPosition[] enumValues = new SortPosition[3];
		enumValues[0] = X;
		enumValues[1] = Y;
		enumValues[2] = Bottom;
		return enumValues;
	}

	public static SortPosition valueOf(int value)
	{
		if (value == 0)
		{
			return X;
		}
		if (value == 1)
		{
			return Y;
		}
		if (value == 2)
		{
			return Bottom;
		}
		// An unknown code gets a fresh instance rather than an error; for example valueOf(7)
		// yields an object whose toString is "7".
		SortPosition invalidType = new SortPosition(value);
		return invalidType;
	}

	@Override
	public String toString()
	{
		if (getEnumValue() == X.getEnumValue())
		{
			return "X";
		}
		if (getEnumValue() == Y.getEnumValue())
		{
			return "Y";
		}
		if (getEnumValue() == Bottom.getEnumValue())
		{
			return "Bottom";
		}
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[] { 0, 1, 2 };
	}

	public static SortPosition valueOf(String value)
	{
		if (value.equals("X"))
		{
			return X;
		}
		if (value.equals("Y"))
		{
			return Y;
		}
		if (value.equals("Bottom"))
		{
			return Bottom;
		}
		// Names must match exactly, case included; a null name throws NullPointerException from
		// equals.
		throw new IllegalArgumentException("Unknown SortPosition name.");
	}

	public static SortPosition valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == SortPosition.class)
			{
				return (SortPosition)value;
			}
			else if (value.getClass() == Integer.class)
			{
				return SortPosition.valueOf(((Integer)value).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return SortPosition.valueOf(((Short)value).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				// Long is narrowed with intValue, so a value outside int range wraps before the
				// lookup.
				return SortPosition.valueOf(((Long)value).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
				// Bytes are read unsigned, so (byte)-1 looks up code 255 and yields a new unlisted
				// instance.
				return SortPosition.valueOf(Byte.toUnsignedInt((Byte)value));
			}
			try
			{
				// Any other type is tried by reflection on a declared getEnumValue method
				// returning Integer; a missing method or a failed cast lands in the catch and
				// yields null.
				return SortPosition.valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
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

	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof SortPosition)
		{
			if (this.getEnumValue() == ((SortPosition)obj).getEnumValue())
			{
				return 0;
			}
			if (this.getEnumValue() < ((SortPosition)obj).getEnumValue())
			{
				return -1;
			}
			return 1;
		}
		// A non-SortPosition argument, null included, prints a stack trace and compares as equal
		// (0) instead of throwing.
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
