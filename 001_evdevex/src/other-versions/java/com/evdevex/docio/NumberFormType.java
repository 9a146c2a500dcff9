/*
 * Imitates an enum of three number forms, Default 0, Lining 1 and OldStyle 2, using shared
 * constants. Conversions from int, name or boxed object return a constant for known numbers and a
 * new instance for others; names outside the three throw. Comparison and printing use the numeric
 * value.
 */
package com.evdevex.docio;

public class NumberFormType implements Comparable
{
	public static final NumberFormType Default = new NumberFormType(0);
	public static final NumberFormType Lining = new NumberFormType(1);
	public static final NumberFormType OldStyle = new NumberFormType(2);

	int enumValue;

	private NumberFormType(int value)
	{
		enumValue = value;
	}
	private NumberFormType()
	{
	}
	public int getEnumValue()
	{ 
		return enumValue; 
	}
	public static NumberFormType[] values()
	{
		return new NumberFormType[] 
		{
			Default,
			Lining,
			OldStyle
		};
	}
	public static NumberFormType valueOf(int value)
	{
		if(value==0) {
			return Default;
		}
		if(value==1) {
			return Lining;
		}
		if(value==2) {
			return OldStyle;
		}
		// Example: valueOf(3) returns a new instance holding 3, printed as "3" and never == to a
		// constant.
		NumberFormType invalidType = new NumberFormType(value);
		return invalidType;
	}
	public String toString()
	{
		if(getEnumValue() == Default.getEnumValue()) 
			return "Default";
		if(getEnumValue() == Lining.getEnumValue())
			return "Lining";
		if(getEnumValue() == OldStyle.getEnumValue())
			return "OldStyle";
		return String.valueOf(getEnumValue());
	}
	public static int[] getValues()
	{
		return new int[]
				{

				0, 1, 2
		};
	}
	public static NumberFormType valueOf(String value)
	{
		// Case-sensitive, and a null name throws NullPointerException.
		if (value.equals("Default"))
		{
			return NumberFormType.Default;
		}
		else if (value.equals(("Lining")))
		{
			return NumberFormType.Lining;
		}
		else if (value.equals(("OldStyle")))
		{
			return NumberFormType.OldStyle;
		}else {

			throw new IllegalArgumentException("Unknown NumberFormType name.");
		}
	}
	public static NumberFormType valueOf(Object value)
	{
		if (value != null)
		{
			if (NumberFormType.class.isInstance(value))
			{
				return (NumberFormType)value;
			}
			else if (Integer.class.isInstance(value))
			{
				return valueOf(((Integer)value).intValue());
			}
			else if (Short.class.isInstance(value))
			{
				return valueOf(((Short)value).intValue());
			}
			else if (Long.class.isInstance(value))
			{
				// Only the low 32 bits of a Long are kept.
				return valueOf(((Long)value).intValue());
			}
			else if (Byte.class.isInstance(value))
			{
				// Bytes are unsigned here: (byte)-2 becomes 254.
				return valueOf(Byte.toUnsignedInt((Byte)value));
			}
			else
			{
				try
				{
					// Any other type must declare getEnumValue itself and return an Integer;
					// otherwise null is returned.
					return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
				}
				catch (Exception ex)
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

	public int compareTo(Object obj)
	{
		try
		{
			if (obj instanceof NumberFormType)
			{
				if (this.getEnumValue() == ((NumberFormType)obj).getEnumValue())
				{
					return 0;
				}
				else if (this.getEnumValue() < ((NumberFormType)obj).getEnumValue())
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
				// Null or a foreign type ends here; the catch prints the trace and returns 0.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
}
