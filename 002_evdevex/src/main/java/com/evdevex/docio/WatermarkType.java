/*
 * Enum-like class for the three watermark kinds: NoWatermark (0), PictureWatermark (1) and
 * TextWatermark (2). It converts from ints, names and other objects and orders values numerically.
 * Known numbers return the shared constants. Any other number gets a new instance that keeps that
 * number, which toString prints.
 */
package com.evdevex.docio;

public class WatermarkType implements Comparable<Object>
{
	public static final WatermarkType NoWatermark = new WatermarkType(0);
	public static final WatermarkType PictureWatermark = new WatermarkType(1);
	public static final WatermarkType TextWatermark = new WatermarkType(2);
	int enumValue;
	private WatermarkType(int value)
	{
		enumValue = value;
	}
	private WatermarkType(){}
	
	public int getEnumValue()
	{
		return enumValue;
	}
	
	public static WatermarkType[] values()
	{
		WatermarkType[] enumValues = new WatermarkType[3];
		enumValues[0] = NoWatermark;
		enumValues[1] = PictureWatermark;
		enumValues[2] = TextWatermark;
		return enumValues;
	}
	
	public static WatermarkType valueOf(int value)
	{
		if(value == 0)
		{
			return NoWatermark;
		}
		else if(value == 1)
		{
			return PictureWatermark;
		}
		else if(value == 2)
		{
			return TextWatermark;
		}
		// A new instance is made per call, so unknown values must be compared with getEnumValue.
		WatermarkType invalidType = new WatermarkType(value);
		return invalidType;
	}
	
	public String toString()
	{
		if(getEnumValue() == NoWatermark.getEnumValue())
		{
			return "NoWatermark";
		}
		else if(getEnumValue() == PictureWatermark.getEnumValue())
		{
			return "PictureWatermark";
		}
		else if(getEnumValue() == TextWatermark.getEnumValue())
		{
			return "TextWatermark";
		}
		return String.valueOf(getEnumValue());
	}
	
	public static int[] getValues()
	{
		return new int[]{0,1,2};
	}
	
	public static WatermarkType valueOf(String value)
	{
		// Names are matched exactly and case-sensitively; other names throw
		// IllegalArgumentException.
		if(value.equals("NoWatermark"))
		{
			return NoWatermark;
		}
		else if(value.equals("PictureWatermark"))
		{
			return PictureWatermark;
		}
		else if(value.equals("TextWatermark"))
		{
			return TextWatermark;
		}
		throw new IllegalArgumentException("Unknown WatermarkType name.");
	}
	
	public static WatermarkType valueOf(Object value)
	{
		if(value != null)
		{
			if(value.getClass() == WatermarkType.class)
			{
				return (WatermarkType)value;
			}
			if(value.getClass() == Integer.class)
			{
				return valueOf(((Integer)value).intValue());
			}
			if(value.getClass() == Short.class)
			{
				return valueOf(((Short)value).intValue());
			}
			// Long values are narrowed with intValue; bytes below are read unsigned.
			if(value.getClass() == Long.class)
			{
				return valueOf(((Long)value).intValue());
			}
			if(value.getClass() == Byte.class)
			{
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			}
			try
			{
				// Other objects need a declared getEnumValue returning Integer; any failure gives
				// null.
				return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			}
			catch(Exception ex)
			{
				return null;
			}
		}
		return null;
	}
	
	public int compareTo(Object obj)
	{
		if (obj instanceof WatermarkType)
		{
			if (getEnumValue() == ((WatermarkType)obj).getEnumValue())
			{
				return 0;
			}
			else if (getEnumValue() < ((WatermarkType)obj).getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}
			
		}
		// Any other argument, including null, prints a stack trace and compares as 0.
		try
		{
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
}
