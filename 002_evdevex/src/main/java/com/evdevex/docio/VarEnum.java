/*
 * Models a fixed set of named integer type codes as a class-based enumeration, where each constant
 * pairs a name with a distinct int and lookups convert between constants, their ints and their
 * names. valueOf(int) returns the shared constant for a known value and a fresh unnamed instance
 * otherwise. toString returns the name or the decimal value, and valueOf(String) accepts only the
 * exact names. valueOf(Object) sends boxed integers and other objects that expose getEnumValue
 * through valueOf(int), and compareTo orders instances by their int value.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
 The type of a Automation variable.
*/
class VarEnum implements Comparable<Object>
{
	/**
	 * Constants are declared in alphabetical order of name, and values() and getValues() list them
	 * in this same order, 44 entries each; all 44 ints are distinct, so no two names share a
	 * value.
	 */
	public static final VarEnum VT_ARRAY = new VarEnum(8192);

	public static final VarEnum VT_BLOB = new VarEnum(65);

	public static final VarEnum VT_BLOB_OBJECT = new VarEnum(70);

	public static final VarEnum VT_BOOL = new VarEnum(11);

	public static final VarEnum VT_BSTR = new VarEnum(8);

	/**
	 * VT_ARRAY, VT_VECTOR and VT_BYREF hold 8192, 4096 and 16384, far above every other value; a
	 * sum such as 8192 + 3 = 8195 matches no constant, so valueOf(int) returns an unnamed instance
	 * for it.
	 */
	public static final VarEnum VT_BYREF = new VarEnum(16384);

	public static final VarEnum VT_CARRAY = new VarEnum(28);

	public static final VarEnum VT_CF = new VarEnum(71);

	public static final VarEnum VT_CLSID = new VarEnum(72);

	public static final VarEnum VT_CY = new VarEnum(6);

	public static final VarEnum VT_DATE = new VarEnum(7);

	public static final VarEnum VT_DECIMAL = new VarEnum(14);

	public static final VarEnum VT_DISPATCH = new VarEnum(9);

	public static final VarEnum VT_EMPTY = new VarEnum(0);

	public static final VarEnum VT_ERROR = new VarEnum(10);

	public static final VarEnum VT_FILETIME = new VarEnum(64);

	public static final VarEnum VT_HRESULT = new VarEnum(25);

	public static final VarEnum VT_I1 = new VarEnum(16);

	public static final VarEnum VT_I2 = new VarEnum(2);

	public static final VarEnum VT_I4 = new VarEnum(3);

	public static final VarEnum VT_I8 = new VarEnum(20);

	public static final VarEnum VT_INT = new VarEnum(22);

	public static final VarEnum VT_LPSTR = new VarEnum(30);

	public static final VarEnum VT_LPWSTR = new VarEnum(31);

	public static final VarEnum VT_NULL = new VarEnum(1);

	public static final VarEnum VT_PTR = new VarEnum(26);

	public static final VarEnum VT_R4 = new VarEnum(4);

	public static final VarEnum VT_R8 = new VarEnum(5);

	public static final VarEnum VT_RECORD = new VarEnum(36);

	public static final VarEnum VT_SAFEARRAY = new VarEnum(27);

	public static final VarEnum VT_STORAGE = new VarEnum(67);

	public static final VarEnum VT_STORED_OBJECT = new VarEnum(69);

	public static final VarEnum VT_STREAM = new VarEnum(66);

	public static final VarEnum VT_STREAMED_OBJECT = new VarEnum(68);

	public static final VarEnum VT_UI1 = new VarEnum(17);

	public static final VarEnum VT_UI2 = new VarEnum(18);

	public static final VarEnum VT_UI4 = new VarEnum(19);

	public static final VarEnum VT_UI8 = new VarEnum(21);

	public static final VarEnum VT_UINT = new VarEnum(23);

	public static final VarEnum VT_UNKNOWN = new VarEnum(13);

	public static final VarEnum VT_USERDEFINED = new VarEnum(29);

	public static final VarEnum VT_VARIANT = new VarEnum(12);

	public static final VarEnum VT_VECTOR = new VarEnum(4096);

	public static final VarEnum VT_VOID = new VarEnum(24);

	/**
	 * This is the only state. valueOf(int) reads it directly, and toString and compareTo read it
	 * through getEnumValue(). Because equals is not overridden, two instances that carry the same
	 * value are still distinct objects.
	 */
	int enumValue;

	/**
	 * Private, so outside this class new instances arise only from valueOf(int) for a value that
	 * matches no constant.
	 */
	private VarEnum(int value)
	{
		this.enumValue = value;
	}

	/**
	 * Leaves enumValue at its default 0, which is VT_EMPTY's value, so an instance built this way
	 * prints as VT_EMPTY and compares equal to it.
	 */
	private VarEnum()
	{

	}

	public int getEnumValue()
	{
		return this.enumValue;
	}

	public static VarEnum[] values()
	{
		// Builds a new array on each call, so callers may modify it; the order lines up index for
		// index with getValues(), e.g. index 0 is VT_ARRAY in one and 8192 in the other.
		return new VarEnum[] { VT_ARRAY, VT_BLOB, VT_BLOB_OBJECT, VT_BOOL, VT_BSTR, VT_BYREF, VT_CARRAY, VT_CF, VT_CLSID, VT_CY, VT_DATE, VT_DECIMAL, VT_DISPATCH, VT_EMPTY, VT_ERROR, VT_FILETIME, VT_HRESULT, VT_I1, VT_I2, VT_I4, VT_I8, VT_INT, VT_LPSTR, VT_LPWSTR, VT_NULL, VT_PTR, VT_R4, VT_R8, VT_RECORD, VT_SAFEARRAY, VT_STORAGE, VT_STORED_OBJECT, VT_STREAM, VT_STREAMED_OBJECT, VT_UI1, VT_UI2, VT_UI4, VT_UI8, VT_UINT, VT_UNKNOWN, VT_USERDEFINED, VT_VARIANT, VT_VECTOR, VT_VOID };
	}

	public static VarEnum valueOf(int value)
	{
		// Checks each constant in turn. Because the 44 values are distinct, the order of the tests
		// does not change the result. A match always returns the shared instance, so comparing by
		// identity with a constant works for known values.
		if (value == VT_ARRAY.enumValue)
		{
			return VT_ARRAY;
		}
		else if (value == VT_BLOB.enumValue)
		{
			return VT_BLOB;
		}
		else if (value == VT_BLOB_OBJECT.enumValue)
		{
			return VT_BLOB_OBJECT;
		}
		else if (value == VT_BOOL.enumValue)
		{
			return VT_BOOL;
		}
		else if (value == VT_BSTR.enumValue)
		{
			return VT_BSTR;
		}
		else if (value == VT_BYREF.enumValue)
		{
			return VT_BYREF;
		}
		else if (value == VT_CARRAY.enumValue)
		{
			return VT_CARRAY;
		}
		else if (value == VT_CF.enumValue)
		{
			return VT_CF;
		}
		else if (value == VT_CLSID.enumValue)
		{
			return VT_CLSID;
		}
		else if (value == VT_CY.enumValue)
		{
			return VT_CY;
		}
		else if (value == VT_DATE.enumValue)
		{
			return VT_DATE;
		}
		else if (value == VT_DECIMAL.enumValue)
		{
			return VT_DECIMAL;
		}
		else if (value == VT_DISPATCH.enumValue)
		{
			return VT_DISPATCH;
		}
		else if (value == VT_EMPTY.enumValue)
		{
			return VT_EMPTY;
		}
		else if (value == VT_ERROR.enumValue)
		{
			return VT_ERROR;
		}
		else if (value == VT_FILETIME.enumValue)
		{
			return VT_FILETIME;
		}
		else if (value == VT_HRESULT.enumValue)
		{
			return VT_HRESULT;
		}
		else if (value == VT_I1.enumValue)
		{
			return VT_I1;
		}
		else if (value == VT_I2.enumValue)
		{
			return VT_I2;
		}
		else if (value == VT_I4.enumValue)
		{
			return VT_I4;
		}
		else if (value == VT_I8.enumValue)
		{
			return VT_I8;
		}
		else if (value == VT_INT.enumValue)
		{
			return VT_INT;
		}
		else if (value == VT_LPSTR.enumValue)
		{
			return VT_LPSTR;
		}
		else if (value == VT_LPWSTR.enumValue)
		{
			return VT_LPWSTR;
		}
		else if (value == VT_NULL.enumValue)
		{
			return VT_NULL;
		}
		else if (value == VT_PTR.enumValue)
		{
			return VT_PTR;
		}
		else if (value == VT_R4.enumValue)
		{
			return VT_R4;
		}
		else if (value == VT_R8.enumValue)
		{
			return VT_R8;
		}
		else if (value == VT_RECORD.enumValue)
		{
			return VT_RECORD;
		}
		else if (value == VT_SAFEARRAY.enumValue)
		{
			return VT_SAFEARRAY;
		}
		else if (value == VT_STORAGE.enumValue)
		{
			return VT_STORAGE;
		}
		else if (value == VT_STORED_OBJECT.enumValue)
		{
			return VT_STORED_OBJECT;
		}
		else if (value == VT_STREAM.enumValue)
		{
			return VT_STREAM;
		}
		else if (value == VT_STREAMED_OBJECT.enumValue)
		{
			return VT_STREAMED_OBJECT;
		}
		else if (value == VT_UI1.enumValue)
		{
			return VT_UI1;
		}
		else if (value == VT_UI2.enumValue)
		{
			return VT_UI2;
		}
		else if (value == VT_UI4.enumValue)
		{
			return VT_UI4;
		}
		else if (value == VT_UI8.enumValue)
		{
			return VT_UI8;
		}
		else if (value == VT_UINT.enumValue)
		{
			return VT_UINT;
		}
		else if (value == VT_UNKNOWN.enumValue)
		{
			return VT_UNKNOWN;
		}
		else if (value == VT_USERDEFINED.enumValue)
		{
			return VT_USERDEFINED;
		}
		else if (value == VT_VARIANT.enumValue)
		{
			return VT_VARIANT;
		}
		else if (value == VT_VECTOR.enumValue)
		{
			return VT_VECTOR;
		}
		else if (value == VT_VOID.enumValue)
		{
			return VT_VOID;
		}
		else
		{
			// An unknown value gets a new instance on every call: valueOf(99) twice yields two
			// different objects that both print as 99 and compare as 0 with each other, but are
			// not == and not equal under the inherited equals.
			VarEnum invalidType = new VarEnum(value);
			return invalidType;
		}
	}

	@Override
	public String toString()
	{
		// Matches by value rather than identity, so any instance holding a known value prints its
		// constant name.
		if (this.getEnumValue() == VT_ARRAY.getEnumValue())
		{
			return "VT_ARRAY";
		}
		else if (this.getEnumValue() == VT_BLOB.getEnumValue())
		{
			return "VT_BLOB";
		}
		else if (this.getEnumValue() == VT_BLOB_OBJECT.getEnumValue())
		{
			return "VT_BLOB_OBJECT";
		}
		else if (this.getEnumValue() == VT_BOOL.getEnumValue())
		{
			return "VT_BOOL";
		}
		else if (this.getEnumValue() == VT_BSTR.getEnumValue())
		{
			return "VT_BSTR";
		}
		else if (this.getEnumValue() == VT_BYREF.getEnumValue())
		{
			return "VT_BYREF";
		}
		else if (this.getEnumValue() == VT_CARRAY.getEnumValue())
		{
			return "VT_CARRAY";
		}
		else if (this.getEnumValue() == VT_CF.getEnumValue())
		{
			return "VT_CF";
		}
		else if (this.getEnumValue() == VT_CLSID.getEnumValue())
		{
			return "VT_CLSID";
		}
		else if (this.getEnumValue() == VT_CY.getEnumValue())
		{
			return "VT_CY";
		}
		else if (this.getEnumValue() == VT_DATE.getEnumValue())
		{
			return "VT_DATE";
		}
		else if (this.getEnumValue() == VT_DECIMAL.getEnumValue())
		{
			return "VT_DECIMAL";
		}
		else if (this.getEnumValue() == VT_DISPATCH.getEnumValue())
		{
			return "VT_DISPATCH";
		}
		else if (this.getEnumValue() == VT_EMPTY.getEnumValue())
		{
			return "VT_EMPTY";
		}
		else if (this.getEnumValue() == VT_ERROR.getEnumValue())
		{
			return "VT_ERROR";
		}
		else if (this.getEnumValue() == VT_FILETIME.getEnumValue())
		{
			return "VT_FILETIME";
		}
		else if (this.getEnumValue() == VT_HRESULT.getEnumValue())
		{
			return "VT_HRESULT";
		}
		else if (this.getEnumValue() == VT_I1.getEnumValue())
		{
			return "VT_I1";
		}
		else if (this.getEnumValue() == VT_I2.getEnumValue())
		{
			return "VT_I2";
		}
		else if (this.getEnumValue() == VT_I4.getEnumValue())
		{
			return "VT_I4";
		}
		else if (this.getEnumValue() == VT_I8.getEnumValue())
		{
			return "VT_I8";
		}
		else if (this.getEnumValue() == VT_INT.getEnumValue())
		{
			return "VT_INT";
		}
		else if (this.getEnumValue() == VT_LPSTR.getEnumValue())
		{
			return "VT_LPSTR";
		}
		else if (this.getEnumValue() == VT_LPWSTR.getEnumValue())
		{
			return "VT_LPWSTR";
		}
		else if (this.getEnumValue() == VT_NULL.getEnumValue())
		{
			return "VT_NULL";
		}
		else if (this.getEnumValue() == VT_PTR.getEnumValue())
		{
			return "VT_PTR";
		}
		else if (this.getEnumValue() == VT_R4.getEnumValue())
		{
			return "VT_R4";
		}
		else if (this.getEnumValue() == VT_R8.getEnumValue())
		{
			return "VT_R8";
		}
		else if (this.getEnumValue() == VT_RECORD.getEnumValue())
		{
			return "VT_RECORD";
		}
		else if (this.getEnumValue() == VT_SAFEARRAY.getEnumValue())
		{
			return "VT_SAFEARRAY";
		}
		else if (this.getEnumValue() == VT_STORAGE.getEnumValue())
		{
			return "VT_STORAGE";
		}
		else if (this.getEnumValue() == VT_STORED_OBJECT.getEnumValue())
		{
			return "VT_STORED_OBJECT";
		}
		else if (this.getEnumValue() == VT_STREAM.getEnumValue())
		{
			return "VT_STREAM";
		}
		else if (this.getEnumValue() == VT_STREAMED_OBJECT.getEnumValue())
		{
			return "VT_STREAMED_OBJECT";
		}
		else if (this.getEnumValue() == VT_UI1.getEnumValue())
		{
			return "VT_UI1";
		}
		else if (this.getEnumValue() == VT_UI2.getEnumValue())
		{
			return "VT_UI2";
		}
		else if (this.getEnumValue() == VT_UI4.getEnumValue())
		{
			return "VT_UI4";
		}
		else if (this.getEnumValue() == VT_UI8.getEnumValue())
		{
			return "VT_UI8";
		}
		else if (this.getEnumValue() == VT_UINT.getEnumValue())
		{
			return "VT_UINT";
		}
		else if (this.getEnumValue() == VT_UNKNOWN.getEnumValue())
		{
			return "VT_UNKNOWN";
		}
		else if (this.getEnumValue() == VT_USERDEFINED.getEnumValue())
		{
			return "VT_USERDEFINED";
		}
		else if (this.getEnumValue() == VT_VARIANT.getEnumValue())
		{
			return "VT_VARIANT";
		}
		else if (this.getEnumValue() == VT_VECTOR.getEnumValue())
		{
			return "VT_VECTOR";
		}
		else if (this.getEnumValue() == VT_VOID.getEnumValue())
		{
			return "VT_VOID";
		}
		else
		{
			// Unknown values print in decimal, e.g. 8195 gives "8195"; passing that text back to
			// valueOf(String) throws, so only named values survive a round trip through text.
			return String.valueOf(this.getEnumValue());
		}
	}

	public static int[] getValues()
	{
		// Must stay in step with values() and the constant declarations: adding a constant means
		// adding its value here at the matching index.
		return new int[] { 8192, 65, 70, 11, 8, 16384, 28, 71, 72, 6, 7, 14, 9, 0, 10, 64, 25, 16, 2, 3, 20, 22, 30, 31, 1, 26, 4, 5, 36, 27, 67, 69, 66, 68, 17, 18, 19, 21, 23, 13, 29, 12, 4096, 24 };
	}

	public static VarEnum valueOf(String value)
	{
		// Matching is exact and case-sensitive, so "vt_bool" throws; a null argument fails on the
		// first equals call with a NullPointerException.
		if (value.equals("VT_ARRAY"))
		{
			return VT_ARRAY;
		}
		else if (value.equals("VT_BLOB"))
		{
			return VT_BLOB;
		}
		else if (value.equals("VT_BLOB_OBJECT"))
		{
			return VT_BLOB_OBJECT;
		}
		else if (value.equals("VT_BOOL"))
		{
			return VT_BOOL;
		}
		else if (value.equals("VT_BSTR"))
		{
			return VT_BSTR;
		}
		else if (value.equals("VT_BYREF"))
		{
			return VT_BYREF;
		}
		else if (value.equals("VT_CARRAY"))
		{
			return VT_CARRAY;
		}
		else if (value.equals("VT_CF"))
		{
			return VT_CF;
		}
		else if (value.equals("VT_CLSID"))
		{
			return VT_CLSID;
		}
		else if (value.equals("VT_CY"))
		{
			return VT_CY;
		}
		else if (value.equals("VT_DATE"))
		{
			return VT_DATE;
		}
		else if (value.equals("VT_DECIMAL"))
		{
			return VT_DECIMAL;
		}
		else if (value.equals("VT_DISPATCH"))
		{
			return VT_DISPATCH;
		}
		else if (value.equals("VT_EMPTY"))
		{
			return VT_EMPTY;
		}
		else if (value.equals("VT_ERROR"))
		{
			return VT_ERROR;
		}
		else if (value.equals("VT_FILETIME"))
		{
			return VT_FILETIME;
		}
		else if (value.equals("VT_HRESULT"))
		{
			return VT_HRESULT;
		}
		else if (value.equals("VT_I1"))
		{
			return VT_I1;
		}
		else if (value.equals("VT_I2"))
		{
			return VT_I2;
		}
		else if (value.equals("VT_I4"))
		{
			return VT_I4;
		}
		else if (value.equals("VT_I8"))
		{
			return VT_I8;
		}
		else if (value.equals("VT_INT"))
		{
			return VT_INT;
		}
		else if (value.equals("VT_LPSTR"))
		{
			return VT_LPSTR;
		}
		else if (value.equals("VT_LPWSTR"))
		{
			return VT_LPWSTR;
		}
		else if (value.equals("VT_NULL"))
		{
			return VT_NULL;
		}
		else if (value.equals("VT_PTR"))
		{
			return VT_PTR;
		}
		else if (value.equals("VT_R4"))
		{
			return VT_R4;
		}
		else if (value.equals("VT_R8"))
		{
			return VT_R8;
		}
		else if (value.equals("VT_RECORD"))
		{
			return VT_RECORD;
		}
		else if (value.equals("VT_SAFEARRAY"))
		{
			return VT_SAFEARRAY;
		}
		else if (value.equals("VT_STORAGE"))
		{
			return VT_STORAGE;
		}
		else if (value.equals("VT_STORED_OBJECT"))
		{
			return VT_STORED_OBJECT;
		}
		else if (value.equals("VT_STREAM"))
		{
			return VT_STREAM;
		}
		else if (value.equals("VT_STREAMED_OBJECT"))
		{
			return VT_STREAMED_OBJECT;
		}
		else if (value.equals("VT_UI1"))
		{
			return VT_UI1;
		}
		else if (value.equals("VT_UI2"))
		{
			return VT_UI2;
		}
		else if (value.equals("VT_UI4"))
		{
			return VT_UI4;
		}
		else if (value.equals("VT_UI8"))
		{
			return VT_UI8;
		}
		else if (value.equals("VT_UINT"))
		{
			return VT_UINT;
		}
		else if (value.equals("VT_UNKNOWN"))
		{
			return VT_UNKNOWN;
		}
		else if (value.equals("VT_USERDEFINED"))
		{
			return VT_USERDEFINED;
		}
		else if (value.equals("VT_VARIANT"))
		{
			return VT_VARIANT;
		}
		else if (value.equals("VT_VECTOR"))
		{
			return VT_VECTOR;
		}
		else if (value.equals("VT_VOID"))
		{
			return VT_VOID;
		}
		else
		{
			throw new IllegalArgumentException("Unknown VarEnum name.");
		}
	}

	public static VarEnum valueOf(Object value)
	{
		// Returns null for a null argument, unlike the String overload, which throws.
		if (value != null)
		{
			// Class tests are exact, and each numeric branch ends in valueOf(int). A Short widens
			// to int. A Long keeps only its low 32 bits, e.g. 4294967298L becomes 2 and yields
			// VT_I2. A Byte is read unsigned, so (byte)-1 becomes 255 and yields an unnamed
			// instance.
			if(value.getClass() == VarEnum.class)
				return (VarEnum)value;
			else if(value.getClass() == Integer.class)
				return VarEnum.valueOf((int)value);
			else if(value.getClass() == Short.class)
				return VarEnum.valueOf((short)value);
			else if(value.getClass() == Long.class)
				return VarEnum.valueOf((int)(long)value);
			else if(value.getClass() == Byte.class)
				return VarEnum.valueOf(Byte.toUnsignedInt((byte)value));
			
			// Any other object is accepted only if its own class declares a no-argument
			// getEnumValue whose result unboxes to int. An inherited method is not found by this
			// lookup. That case, and any exception in the lookup, the invocation or the cast,
			// makes the method return null instead of throwing.
			try
			{
				Method m = value.getClass().getDeclaredMethod("getEnumValue");
				int val = (int)m.invoke(value);
				return valueOf(val);
			}
			catch(Exception ex)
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
		// Orders by int value, e.g. VT_I2 (2) against VT_I4 (3) gives -1; a null or non-VarEnum
		// argument prints a stack trace and yields 0, so it counts as equal rather than throwing.
		if (obj instanceof VarEnum)
		{
			if (this.getEnumValue() == ((VarEnum)obj).getEnumValue())
			{
				return 0;
			}
			else if (this.getEnumValue() < ((VarEnum)obj).getEnumValue())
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
			catch(Exception e)
			{
				e.printStackTrace();
			}

		}
		
		return 0;
	}
}
