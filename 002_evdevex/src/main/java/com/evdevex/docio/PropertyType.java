/*
 * Maps property type codes taken from VarEnum to shared PropertyType constants, with three array
 * types formed by OR-ing a base code with the Vector code. Known codes and names resolve to the
 * same static instances through the valueOf overloads. An unknown code yields a fresh instance,
 * which toString renders either as names picked by bit position or as a decimal number. values()
 * and getValues() list the 18 members in the same order, and findInEnumSet indexes that order by
 * bit position.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class PropertyType implements Comparable<Object> {

	public static final PropertyType Bool;

	public static final PropertyType Int;

	public static final PropertyType Int32;

	public static final PropertyType Int16;

	public static final PropertyType UInt32;

	public static final PropertyType String;

	public static final PropertyType AsciiString;

	public static final PropertyType DateTime;

	public static final PropertyType Blob;

	public static final PropertyType Vector;

	public static final PropertyType Object;

	public static final PropertyType Double;

	public static final PropertyType Empty;

	public static final PropertyType Null;

	public static final PropertyType ClipboardData;

	public static final PropertyType AsciiStringArray;

	public static final PropertyType StringArray;

	public static final PropertyType ObjectArray;
	int enumValue;

	static {
		Bool = new PropertyType(VarEnum.VT_BOOL.getEnumValue());
		Int = new PropertyType(VarEnum.VT_INT.getEnumValue());
		Int32 = new PropertyType(VarEnum.VT_I4.getEnumValue());
		Int16 = new PropertyType(VarEnum.VT_I2.getEnumValue());
		UInt32 = new PropertyType(VarEnum.VT_UI4.getEnumValue());
		String = new PropertyType(VarEnum.VT_LPWSTR.getEnumValue());
		AsciiString = new PropertyType(VarEnum.VT_LPSTR.getEnumValue()); // Ascii
		DateTime = new PropertyType(VarEnum.VT_FILETIME.getEnumValue());
		Blob = new PropertyType(VarEnum.VT_BLOB.getEnumValue());
		Vector = new PropertyType(VarEnum.VT_VECTOR.getEnumValue());
		Object = new PropertyType(VarEnum.VT_VARIANT.getEnumValue());
		Double = new PropertyType(VarEnum.VT_R8.getEnumValue());
		Empty = new PropertyType(VarEnum.VT_EMPTY.getEnumValue());
		Null = new PropertyType(VarEnum.VT_NULL.getEnumValue());
		ClipboardData = new PropertyType(VarEnum.VT_CF.getEnumValue());
		// Assignment order matters: these last three lines read AsciiString, String, Object and
		// Vector, which must already be set or the OR would throw a NullPointerException.
		AsciiStringArray = new PropertyType(AsciiString.getEnumValue() | Vector.getEnumValue());
		StringArray = new PropertyType(String.getEnumValue() | Vector.getEnumValue());
		ObjectArray = new PropertyType(Object.getEnumValue() | Vector.getEnumValue());
	}

	public int getEnumValue() {
		return this.enumValue;
	}

	/**
	 * A new array is built on each call; its index order must stay in step with getValues, and
	 * findInEnumSet relies on it.
	 */
	public static PropertyType[] values() {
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

	public static PropertyType valueOf(int value) {
		if (value == VarEnum.VT_BOOL.getEnumValue())
			return Bool;
		else if (value == VarEnum.VT_INT.getEnumValue())
			return Int;
		else if (value == VarEnum.VT_I4.getEnumValue())
			return Int32;
		else if (value == VarEnum.VT_I2.getEnumValue())
			return Int16;
		else if (value == VarEnum.VT_UI4.getEnumValue())
			return UInt32;
		else if (value == VarEnum.VT_LPWSTR.getEnumValue())
			return String;
		else if (value == VarEnum.VT_LPSTR.getEnumValue())
			return AsciiString;
		else if (value == VarEnum.VT_FILETIME.getEnumValue())
			return DateTime;
		else if (value == VarEnum.VT_BLOB.getEnumValue())
			return Blob;
		else if (value == VarEnum.VT_VECTOR.getEnumValue())
			return Vector;
		else if (value == VarEnum.VT_VARIANT.getEnumValue())
			return Object;
		else if (value == VarEnum.VT_R8.getEnumValue())
			return Double;
		else if (value == VarEnum.VT_EMPTY.getEnumValue())
			return Empty;
		else if (value == VarEnum.VT_NULL.getEnumValue())
			return Null;
		else if (value == VarEnum.VT_CF.getEnumValue())
			return ClipboardData;
		else if (value == (AsciiString.getEnumValue() | Vector.getEnumValue()))
			return AsciiStringArray;
		else if (value == (String.getEnumValue() | Vector.getEnumValue()))
			return StringArray;
		else if (value == (Object.getEnumValue() | Vector.getEnumValue()))
			return ObjectArray;

		// An unknown code is not rejected; each call returns a distinct object, so callers must
		// compare with getEnumValue or compareTo rather than ==.
		PropertyType invalidType = new PropertyType(value);
		return invalidType;
	}

	/**
	 * Returns a String representation of this type.
	 * @return Returns the string format of the type object.
	 */
	public String toString() {
		// Matches by code rather than identity, so any instance carrying a constant's code prints
		// that constant's name.
		if (this.getEnumValue() == PropertyType.Bool.getEnumValue())
			return "Bool";
		else if (this.getEnumValue() == PropertyType.Int.getEnumValue())
			return "Int";
		else if (this.getEnumValue() == PropertyType.Int32.getEnumValue())
			return "Int32";
		else if (this.getEnumValue() == PropertyType.Int16.getEnumValue())
			return "Int16";
		else if (this.getEnumValue() == PropertyType.UInt32.getEnumValue())
			return "UInt32";
		else if (this.getEnumValue() == PropertyType.String.getEnumValue())
			return "String";
		else if (this.getEnumValue() == PropertyType.AsciiString.getEnumValue())
			return "AsciiString";
		else if (this.getEnumValue() == PropertyType.DateTime.getEnumValue())
			return "DateTime";
		else if (this.getEnumValue() == PropertyType.Blob.getEnumValue())
			return "Blob";
		else if (this.getEnumValue() == PropertyType.Vector.getEnumValue())
			return "Vector";
		else if (this.getEnumValue() == PropertyType.Object.getEnumValue())
			return "Object";
		else if (this.getEnumValue() == PropertyType.Double.getEnumValue())
			return "Double";
		else if (this.getEnumValue() == PropertyType.Empty.getEnumValue())
			return "Empty";
		else if (this.getEnumValue() == PropertyType.Null.getEnumValue())
			return "Null";
		else if (this.getEnumValue() == PropertyType.ClipboardData.getEnumValue())
			return "ClipboardData";
		else if (this.getEnumValue() == PropertyType.AsciiStringArray.getEnumValue())
			return "AsciiStringArray";
		else if (this.getEnumValue() == PropertyType.StringArray.getEnumValue())
			return "StringArray";
		else if (this.getEnumValue() == PropertyType.ObjectArray.getEnumValue())
			return "ObjectArray";

		// Reached only for codes that match no constant.
		return findInEnumSet(this.enumValue);

	}

	/**
	 * Splits value into its set bits, lowest first, and uses each bit's position as an index into
	 * values(). For example, a value 5 that matches no constant gives positions 0 and 2, that is
	 * Bool and Int32. The list's text, built from each element's toString, then has its first and
	 * last character stripped.
	 */
	private static String findInEnumSet(int value) {
		try {
			int values = value;
			PropertyType[] allValues = PropertyType.values();
			ListSupport<PropertyType> list = new ListSupport<PropertyType>(PropertyType.class);
			while (values != 0) {
				int ordinal = Integer.numberOfTrailingZeros(values);
				// Clears the lowest set bit, so the loop runs once per set bit and leaves values
				// at zero.
				values ^= Integer.lowestOneBit(values);
				// A bit at position 18 or higher, including the sign bit of a negative value,
				// indexes past the array; the exception is caught below and the plain decimal code
				// is returned.
				list.add(allValues[ordinal]);
			}
			// The list is empty only when value was zero, so values is zero here too and the
			// result is "0".
			if(list.getCount() == 0)
			{
				return java.lang.String.valueOf(values);
			}
			else
			{
				String finalResult = list.toString();
				return finalResult.substring(1, finalResult.length() - 1);
			}
		} catch (Exception ex) {
			return java.lang.String.valueOf(value);
		}
	}

	private PropertyType(int value) {

		this.enumValue = value;

	}

	/**
	 * Leaves enumValue at Java's default of zero.
	 */
	private PropertyType() {

	}

	/**
	 * Same codes in the same order as values(), read from VarEnum on each call.
	 */
	public static int[] getValues() {
		return new int[] {VarEnum.VT_BOOL.getEnumValue(), VarEnum.VT_INT.getEnumValue(),
				VarEnum.VT_I4.getEnumValue(), VarEnum.VT_I2.getEnumValue(),
				VarEnum.VT_UI4.getEnumValue(), VarEnum.VT_LPWSTR.getEnumValue(),
				VarEnum.VT_LPSTR.getEnumValue(), VarEnum.VT_FILETIME.getEnumValue(),
				VarEnum.VT_BLOB.getEnumValue(), VarEnum.VT_VECTOR.getEnumValue(),
				VarEnum.VT_VARIANT.getEnumValue(), VarEnum.VT_R8.getEnumValue(),
				VarEnum.VT_EMPTY.getEnumValue(), VarEnum.VT_NULL.getEnumValue(),
				VarEnum.VT_CF.getEnumValue(),

				AsciiString.getEnumValue() | Vector.getEnumValue(),
				String.getEnumValue() | Vector.getEnumValue(),
				Object.getEnumValue() | Vector.getEnumValue() };
	}

	/**
	 * Names are matched exactly and case-sensitively against the strings toString returns. A null
	 * name throws a NullPointerException from equals, and an unknown name throws
	 * IllegalArgumentException.
	 */
	public static PropertyType valueOf(String value) {
		if (value.equals("Bool"))
			return Bool;
		else if (value.equals("Int"))
			return Int;
		else if (value.equals("Int32"))
			return Int32;
		else if (value.equals("Int16"))
			return Int16;
		else if (value.equals("UInt32"))
			return UInt32;
		else if (value.equals("String"))
			return String;
		else if (value.equals("AsciiString"))
			return AsciiString;
		else if (value.equals("DateTime"))
			return DateTime;
		else if (value.equals("Blob"))
			return Blob;
		else if (value.equals("Vector"))
			return Vector;
		else if (value.equals("Object"))
			return Object;
		else if (value.equals("Double"))
			return Double;
		else if (value.equals("Empty"))
			return Empty;
		else if (value.equals("Null"))
			return Null;
		else if (value.equals("ClipboardData"))
			return ClipboardData;
		else if (value.equals("AsciiStringArray"))
			return AsciiStringArray;
		else if (value.equals("StringArray"))
			return StringArray;
		else if (value.equals("ObjectArray"))
			return ObjectArray;

		throw new IllegalArgumentException("Unknown PropertyType name.");
	}

	/**
	 * Null input gives null. A Long is narrowed with intValue, keeping only its low 32 bits, and a
	 * Byte is read unsigned, so (byte)-1 becomes 255.
	 */
	public static PropertyType valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == PropertyType.class)
				return (PropertyType) value;
			else if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			else if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			// Other enum-like types are mapped through their getEnumValue method.
			try {
				// getDeclaredMethod finds only a getEnumValue declared directly on the object's
				// class, not an inherited one; a missing method or a non-Integer result is caught
				// and yields null.
				return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			} catch (Exception ex) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Compares this property type with another one by enum value.
	 * @param obj Specifies the object.
	 * @return Returns 0 if equal, -1 if less, 1 if greater.
	 */
	public int compareTo(Object obj) {
		// Orders by code, so the result follows VarEnum's numbers, not declaration order.
		if (obj instanceof PropertyType) {
			if (this.getEnumValue() == ((PropertyType) obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((PropertyType) obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		// Any other argument, null included, only prints a stack trace and reports equality (0)
		// instead of throwing.
		try {
			throw new Exception(
					" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
