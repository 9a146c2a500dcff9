/*
 * Defines eight value kinds as an int-backed class with shared constants numbered 0 to 7, plus
 * conversions from an int, a name or an arbitrary object back to those constants, and back to
 * names through toString.
 */
package com.evdevex.docio;

/**
 * Instances compare by number, not identity: valueOf on an unknown int builds a new instance, so
 * == matches only the shared constants.
 */
public class PropertyValueType implements Comparable
{
	private PropertyValueType()
	{
	}
	private PropertyValueType(int value)
	{
		enumValue = value;
	}
	public static final PropertyValueType Boolean = new PropertyValueType(0);
	public static final PropertyValueType Date = new PropertyValueType(1);
	public static final PropertyValueType Float = new PropertyValueType(2);
	public static final PropertyValueType Double = new PropertyValueType(3);
	public static final PropertyValueType Int = new PropertyValueType(4);
	/**
	 * In expressions the constant named String hides java.lang.String, so the class writes
	 * java.lang.String.valueOf wherever it needs the library method.
	 */
	public static final PropertyValueType String = new PropertyValueType(5);
	public static final PropertyValueType ByteArray = new PropertyValueType(6);
	public static final PropertyValueType ClipData = new PropertyValueType(7);
	int enumValue;
	public int getEnumValue()
	{
		return enumValue;
	}
	/**
	 * Builds a new array on each call, in declaration order, so each constant's number equals its
	 * index.
	 */
	public static PropertyValueType[] values()
	{
		PropertyValueType[] enumValues = new PropertyValueType[8];
		enumValues[0] = Boolean;
		enumValues[1] = Date;
		enumValues[2] = Float;
		enumValues[3] = Double;
		enumValues[4] = Int;
		enumValues[5] = String;
		enumValues[6] = ByteArray;
		enumValues[7] = ClipData;
		return enumValues;
	}
	public static PropertyValueType valueOf(int value)
	{
		if (value == Boolean.getEnumValue())
		{
			return Boolean;
		}
		if (value == Date.getEnumValue())
		{
			return Date;
		}
		if (value == Float.getEnumValue())
		{
			return Float;
		}
		if (value == Double.getEnumValue())
		{
			return Double;
		}
		if (value == Int.getEnumValue())
		{
			return Int;
		}
		if (value == String.getEnumValue())
		{
			return String;
		}
		if (value == ByteArray.getEnumValue())
		{
			return ByteArray;
		}
		if (value == ClipData.getEnumValue())
		{
			return ClipData;
		}
		// Unknown numbers are kept rather than rejected; e.g. valueOf(9) returns a new instance
		// whose toString is "9".
		return new PropertyValueType(value);
	}
	@Override
	public String toString()
	{
		if (getEnumValue() == Boolean.getEnumValue())
		{
			return "Boolean";
		}
		if (getEnumValue() == Date.getEnumValue())
		{
			return "Date";
		}
		if (getEnumValue() == Float.getEnumValue())
		{
			return "Float";
		}
		if (getEnumValue() == Double.getEnumValue())
		{
			return "Double";
		}
		if (getEnumValue() == Int.getEnumValue())
		{
			return "Int";
		}
		if (getEnumValue() == String.getEnumValue())
		{
			return "String";
		}
		if (getEnumValue() == ByteArray.getEnumValue())
		{
			return "ByteArray";
		}
		if (getEnumValue() == ClipData.getEnumValue())
		{
			return "ClipData";
		}
		return java.lang.String.valueOf(getEnumValue());
	}
	public static int[] getValues()
	{
		return new int[] {0, 1, 2, 3, 4, 5, 6, 7};
	}

	/**
	 * Here String sits in a type position and means java.lang.String. Names must match exactly,
	 * case included; any other name, such as "int", throws IllegalArgumentException.
	 */
	public static PropertyValueType valueOf(String value)
	{
		if (value.equals("Boolean"))
		{
			return Boolean;
		}
		if (value.equals("Date"))
		{
			return Date;
		}
		if (value.equals("Float"))
		{
			return Float;
		}
		if (value.equals("Double"))
		{
			return Double;
		}
		if (value.equals("Int"))
		{
			return Int;
		}
		if (value.equals("String"))
		{
			return String;
		}
		if (value.equals("ByteArray"))
		{
			return ByteArray;
		}
		if (value.equals("ClipData"))
		{
			return ClipData;
		}
		throw new IllegalArgumentException("Unknown PropertyValueType name.");
	}
	/**
	 * Accepts a constant, a boxed Integer, Short, Long or Byte, or any object whose own class
	 * declares getEnumValue. Long is narrowed with intValue, and Byte is read unsigned, so
	 * (byte)-1 gives 255. Null input or any reflective failure gives null, and getDeclaredMethod
	 * does not see inherited methods.
	 */
	public static PropertyValueType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == PropertyValueType.class)
				return (PropertyValueType)value;
			if (value.getClass() == Integer.class)
				return valueOf(((Integer)value).intValue());
			if (value.getClass() == Short.class)
				return valueOf(((Short)value).intValue());
			if (value.getClass() == Long.class)
				return valueOf(((Long)value).intValue());
			if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt((Byte)value));
			try
			{
				return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			}
			catch ( Exception ex)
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
	 * Orders by number, so Boolean sorts before ClipData.
	 */
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof PropertyValueType)
		{
			if (getEnumValue() == ((PropertyValueType)obj).getEnumValue())
				return 0;
			else if (getEnumValue() < ((PropertyValueType)obj).getEnumValue())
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
			catch( Exception e)
			{
				e.printStackTrace();
				return 0;
			}
		}
	}
}
