/*
 * Maps VarEnum type codes onto an int-backed class of named property types, including three array
 * types formed by OR-ing a base code with the Vector flag. It converts between numbers, names and
 * objects. Codes with no named constant print as a list of the constants whose positions in
 * values() match their set bits. PropertySection uses it to read a property's type word and to
 * test the Vector flag.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Unknown codes produce fresh instances, so compare with getEnumValue rather than ==.
 */
public class PropertyType implements Comparable
{
	private PropertyType()
	{
	}
	private PropertyType(int value)
	{
		enumValue = value;
	}
	public static final PropertyType Bool = new PropertyType(VarEnum.VT_BOOL.getEnumValue());
	public static final PropertyType Int = new PropertyType(VarEnum.VT_INT.getEnumValue());
	public static final PropertyType Int32 = new PropertyType(VarEnum.VT_I4.getEnumValue());
	public static final PropertyType Int16 = new PropertyType(VarEnum.VT_I2.getEnumValue());
	public static final PropertyType UInt32 = new PropertyType(VarEnum.VT_UI4.getEnumValue());
	/**
	 * In expressions this constant hides java.lang.String, which is why toString and findInEnumSet
	 * write java.lang.String.valueOf.
	 */
	public static final PropertyType String = new PropertyType(VarEnum.VT_LPWSTR.getEnumValue());
	public static final PropertyType AsciiString = new PropertyType(VarEnum.VT_LPSTR.getEnumValue());
	public static final PropertyType DateTime = new PropertyType(VarEnum.VT_FILETIME.getEnumValue());
	public static final PropertyType Blob = new PropertyType(VarEnum.VT_BLOB.getEnumValue());
	public static final PropertyType Vector = new PropertyType(VarEnum.VT_VECTOR.getEnumValue());
	public static final PropertyType Object = new PropertyType(VarEnum.VT_VARIANT.getEnumValue());
	public static final PropertyType Double = new PropertyType(VarEnum.VT_R8.getEnumValue());
	public static final PropertyType Empty = new PropertyType(VarEnum.VT_EMPTY.getEnumValue());
	public static final PropertyType Null = new PropertyType(VarEnum.VT_NULL.getEnumValue());
	public static final PropertyType ClipboardData = new PropertyType(VarEnum.VT_CF.getEnumValue());
	/**
	 * Each array type is its base code with the Vector bit set, so valueOf on such a combined code
	 * returns one of these shared constants rather than a new instance.
	 */
	public static final PropertyType AsciiStringArray = new PropertyType((AsciiString.getEnumValue() | Vector.getEnumValue()));
	public static final PropertyType StringArray = new PropertyType((String.getEnumValue() | Vector.getEnumValue()));
	public static final PropertyType ObjectArray = new PropertyType((Object.getEnumValue() | Vector.getEnumValue()));
	int enumValue;
	public int getEnumValue()
	{
		return enumValue;
	}
	/**
	 * findInEnumSet indexes this array by bit position, so changing the order changes how unnamed
	 * codes print.
	 */
	public static PropertyType[] values()
	{
		PropertyType[] enumValues = new PropertyType[18];
		enumValues[0] = Bool;
		enumValues[1] = Int;
		enumValues[2] = Int32;
		enumValues[3] = Int16;
		enumValues[4] = UInt32;
		enumValues[5] = String;
		enumValues[6] = AsciiString;
		enumValues[7] = DateTime;
		enumValues[8] = Blob;
		enumValues[9] = Vector;
		enumValues[10] = Object;
		enumValues[11] = Double;
		enumValues[12] = Empty;
		enumValues[13] = Null;
		enumValues[14] = ClipboardData;
		enumValues[15] = AsciiStringArray;
		enumValues[16] = StringArray;
		enumValues[17] = ObjectArray;
		return enumValues;
	}
	/**
	 * Unknown codes, such as a base type OR-ed with Vector that has no named array constant, give
	 * a fresh instance whose toString goes through findInEnumSet.
	 */
	public static PropertyType valueOf(int value)
	{
		if (value == Bool.getEnumValue())
		{
			return Bool;
		}
		if (value == Int.getEnumValue())
		{
			return Int;
		}
		if (value == Int32.getEnumValue())
		{
			return Int32;
		}
		if (value == Int16.getEnumValue())
		{
			return Int16;
		}
		if (value == UInt32.getEnumValue())
		{
			return UInt32;
		}
		if (value == String.getEnumValue())
		{
			return String;
		}
		if (value == AsciiString.getEnumValue())
		{
			return AsciiString;
		}
		if (value == DateTime.getEnumValue())
		{
			return DateTime;
		}
		if (value == Blob.getEnumValue())
		{
			return Blob;
		}
		if (value == Vector.getEnumValue())
		{
			return Vector;
		}
		if (value == Object.getEnumValue())
		{
			return Object;
		}
		if (value == Double.getEnumValue())
		{
			return Double;
		}
		if (value == Empty.getEnumValue())
		{
			return Empty;
		}
		if (value == Null.getEnumValue())
		{
			return Null;
		}
		if (value == ClipboardData.getEnumValue())
		{
			return ClipboardData;
		}
		if (value == AsciiStringArray.getEnumValue())
		{
			return AsciiStringArray;
		}
		if (value == StringArray.getEnumValue())
		{
			return StringArray;
		}
		if (value == ObjectArray.getEnumValue())
		{
			return ObjectArray;
		}
		return new PropertyType(value);
	}
	@Override
	public String toString()
	{
		if (getEnumValue() == Bool.getEnumValue())
		{
			return "Bool";
		}
		if (getEnumValue() == Int.getEnumValue())
		{
			return "Int";
		}
		if (getEnumValue() == Int32.getEnumValue())
		{
			return "Int32";
		}
		if (getEnumValue() == Int16.getEnumValue())
		{
			return "Int16";
		}
		if (getEnumValue() == UInt32.getEnumValue())
		{
			return "UInt32";
		}
		if (getEnumValue() == String.getEnumValue())
		{
			return "String";
		}
		if (getEnumValue() == AsciiString.getEnumValue())
		{
			return "AsciiString";
		}
		if (getEnumValue() == DateTime.getEnumValue())
		{
			return "DateTime";
		}
		if (getEnumValue() == Blob.getEnumValue())
		{
			return "Blob";
		}
		if (getEnumValue() == Vector.getEnumValue())
		{
			return "Vector";
		}
		if (getEnumValue() == Object.getEnumValue())
		{
			return "Object";
		}
		if (getEnumValue() == Double.getEnumValue())
		{
			return "Double";
		}
		if (getEnumValue() == Empty.getEnumValue())
		{
			return "Empty";
		}
		if (getEnumValue() == Null.getEnumValue())
		{
			return "Null";
		}
		if (getEnumValue() == ClipboardData.getEnumValue())
		{
			return "ClipboardData";
		}
		if (getEnumValue() == AsciiStringArray.getEnumValue())
		{
			return "AsciiStringArray";
		}
		if (getEnumValue() == StringArray.getEnumValue())
		{
			return "StringArray";
		}
		if (getEnumValue() == ObjectArray.getEnumValue())
		{
			return "ObjectArray";
		}
		// Reached only for codes that match no named constant.
		return findInEnumSet(enumValue);
	}
	/**
	 * Splits the value into its set bits, lowest first, and names each bit by the constant at that
	 * bit's position in values(), not by that constant's own code; e.g. 5 has bits 0 and 2, giving
	 * Bool and Int32.
	 */
	private static String findInEnumSet(int value)
	{
		try
		{
			int code = value;
			PropertyType[] values = values();
			ListSupport<PropertyType> result = new ListSupport<PropertyType>(PropertyType.class);
			// Each pass clears the lowest set bit, so the loop runs once per set bit and ends,
			// negative values included.
			while (code != 0)
			{
				int ordinal = Integer.numberOfTrailingZeros(code);
				code ^= Integer.lowestOneBit(code);
				// A bit position of 18 or more lies past the end of values(); the resulting
				// exception is caught below and the plain number is returned.
				result.add(values[ordinal]);
			}
			// The list is empty only when the value had no set bits; code is then 0, so this
			// returns "0".
			if (result.getCount() == 0)
			{
				return java.lang.String.valueOf(code);
			}
			// Drops the first and last characters of the list's text and keeps the element names
			// between them.
			String finalResult = result.toString();
			return finalResult.substring(1, 1 + finalResult.length() - 2
			);
		}
		catch ( Exception ex)
		{
			return java.lang.String.valueOf(value);
		}
	}
	/**
	 * The same codes in the same order as values().
	 */
	public static int[] getValues()
	{
		return new int[] {VarEnum.VT_BOOL.getEnumValue(), VarEnum.VT_INT.getEnumValue(), VarEnum.VT_I4.getEnumValue(), VarEnum.VT_I2.getEnumValue(), VarEnum.VT_UI4.getEnumValue(), VarEnum.VT_LPWSTR.getEnumValue(), VarEnum.VT_LPSTR.getEnumValue(), VarEnum.VT_FILETIME.getEnumValue(), VarEnum.VT_BLOB.getEnumValue(), VarEnum.VT_VECTOR.getEnumValue(), VarEnum.VT_VARIANT.getEnumValue(), VarEnum.VT_R8.getEnumValue(), VarEnum.VT_EMPTY.getEnumValue(), VarEnum.VT_NULL.getEnumValue(), VarEnum.VT_CF.getEnumValue(), AsciiString.getEnumValue() | Vector.getEnumValue(), String.getEnumValue() | Vector.getEnumValue(), Object.getEnumValue() | Vector.getEnumValue()};
	}

	/**
	 * Here String is a type and means java.lang.String. Names must match exactly, case included;
	 * any other name throws IllegalArgumentException.
	 */
	public static PropertyType valueOf(String value)
	{
		if (value.equals("Bool"))
		{
			return Bool;
		}
		if (value.equals("Int"))
		{
			return Int;
		}
		if (value.equals("Int32"))
		{
			return Int32;
		}
		if (value.equals("Int16"))
		{
			return Int16;
		}
		if (value.equals("UInt32"))
		{
			return UInt32;
		}
		if (value.equals("String"))
		{
			return String;
		}
		if (value.equals("AsciiString"))
		{
			return AsciiString;
		}
		if (value.equals("DateTime"))
		{
			return DateTime;
		}
		if (value.equals("Blob"))
		{
			return Blob;
		}
		if (value.equals("Vector"))
		{
			return Vector;
		}
		if (value.equals("Object"))
		{
			return Object;
		}
		if (value.equals("Double"))
		{
			return Double;
		}
		if (value.equals("Empty"))
		{
			return Empty;
		}
		if (value.equals("Null"))
		{
			return Null;
		}
		if (value.equals("ClipboardData"))
		{
			return ClipboardData;
		}
		if (value.equals("AsciiStringArray"))
		{
			return AsciiStringArray;
		}
		if (value.equals("StringArray"))
		{
			return StringArray;
		}
		if (value.equals("ObjectArray"))
		{
			return ObjectArray;
		}
		throw new IllegalArgumentException("Unknown PropertyType name.");
	}
	/**
	 * Accepts a constant, a boxed Integer, Short, Long or Byte, or an object whose own class
	 * declares getEnumValue. Long is narrowed, Byte is read unsigned, and null or any reflective
	 * failure gives null.
	 */
	public static PropertyType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == PropertyType.class)
				return (PropertyType)value;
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
	 * Orders by the raw code, so the array types compare by their combined value.
	 */
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof PropertyType)
		{
			if (getEnumValue() == ((PropertyType)obj).getEnumValue())
				return 0;
			else if (getEnumValue() < ((PropertyType)obj).getEnumValue())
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
