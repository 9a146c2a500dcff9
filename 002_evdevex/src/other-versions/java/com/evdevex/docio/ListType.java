/*
 * Enum-like type for list kinds, with shared constants for Numbered (0), Bulleted (1) and NoList
 * (2). Unknown integer values still produce an instance that carries the raw number, so callers
 * compare through getEnumValue rather than by identity. The conversion methods map ints, boxed
 * numbers, names and any object exposing getEnumValue onto these instances, and ordering follows
 * the numeric value.
 */
package com.evdevex.docio;

public class ListType  implements Comparable<Object>{
	public static final ListType Numbered = new ListType(0);
	public static final ListType Bulleted = new ListType(1);
	public static final ListType NoList = new ListType(2);
	int enumValue;
	private ListType(int value)
	{
		enumValue = value;
	}
	private ListType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}
	public static ListType[] values()
	{
		ListType[] enumValues = new ListType[3];
		enumValues[0] = Numbered;
		enumValues[1] = Bulleted;
		enumValues[2] = NoList;
		return enumValues;
	}
	/**
	 * Values 0 to 2 return the shared constants; any other value, e.g. 7, returns a new instance
	 * each call, so two results for 7 are not the same object.
	 */
	public static ListType valueOf(int value) {
		if (value == 0) {
			return Numbered;
		} else if (value == 1) {
			return Bulleted;
		} else if (value == 2) {
			return NoList;
		} else {
			ListType invalidType = new ListType(value);
			return invalidType;
		}
	}
	/**
	 * Unknown values print as their number, e.g. "7".
	 */
	@Override
	public String toString()
	{
		if(this.getEnumValue() == ListType.Numbered.getEnumValue())
		{
			return "Numbered";
		}
		else if(this.getEnumValue() == ListType.Bulleted.getEnumValue())
		{
			return "Bulleted";
		}
		else if(this.getEnumValue() == ListType.NoList.getEnumValue())
		{
			return "NoList";
		}
		else
		{
			return String.valueOf(this.getEnumValue());
		}
	}

	public static int[] getValues()
	{
		return new int[]{0, 1, 2};
	}
	/**
	 * Unlike valueOf(int), an unknown name throws instead of producing a new instance; a null
	 * argument fails on the equals call.
	 */
	public static ListType valueOf(String value)
	{
		if (value.equals("Numbered"))
			return Numbered;
		else if (value.equals("Bulleted"))
			return Bulleted;
		else if (value.equals("NoList"))
			return NoList;
		else
			throw new IllegalArgumentException("Unknown ListType name.");
	}
	/**
	 * Long values are cast to int first, so high bits are dropped; Byte is read unsigned, so a
	 * byte of -1 becomes 255 and yields a new unknown instance. Other types are converted through
	 * a declared getEnumValue method, and any failure there returns null.
	 */
	public static ListType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == ListType.class)
				return (ListType)value;

			else if (value.getClass() == Integer.class)
				return valueOf((int)value);
			else if (value.getClass() == Short.class)
				return valueOf((int)(short)value);
			else if (value.getClass() == Long.class)
				return valueOf((int)(long)value);

			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt((byte)value));
			else
			{
				try
				{
					return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}catch (Exception ex)
				{
					return null;
				}

			}

		}
		else
		{
			return null;
		}
	}
	/**
	 * Orders by numeric value; a non-ListType argument, including null, prints a stack trace and
	 * compares as equal (0).
	 */
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof ListType )
		{
			if (this.getEnumValue() == (((ListType) obj).getEnumValue()))
				return 0;
			if (this.getEnumValue() <  (((ListType) obj).getEnumValue()))
				return -1;
			return 1;
		}
		else
		{
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return 0;
	}
}
