/*
 * Represents 44 variant type codes as shared constants, in the manner of an enum class. values()
 * and getValues() list the constants and their codes in name order. The valueOf overloads map
 * codes, names, boxed numbers or other objects to the shared constants, toString maps back to a
 * constant's name, and compareTo orders by numeric code. Every lookup is a linear chain of
 * comparisons, so the lists in values(), valueOf(int), toString, getValues() and valueOf(String)
 * have to be kept in step when a constant is added.
 */
package com.evdevex.docio;

class VarEnum implements Comparable
{

	/**
	 * Codes are distinct but not contiguous: they cover 0 to 14, 16 to 31, 36 and 64 to 72, while
	 * VT_VECTOR, VT_ARRAY and VT_BYREF use the single bits 4096, 8192 and 16384 above that range.
	 */
	public static final VarEnum VT_ARRAY = new VarEnum(8192);
	public static final VarEnum VT_BLOB = new VarEnum(65);
	public static final VarEnum VT_BLOB_OBJECT = new VarEnum(70);
	public static final VarEnum VT_BOOL = new VarEnum(11);
	public static final VarEnum VT_BSTR = new VarEnum(8);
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
	 * Numeric code that every lookup, toString and compareTo compare by; no two constants share
	 * one, so a code identifies at most one constant.
	 */
	int enumValue;

	private VarEnum(int value)
	{
		enumValue = value;
	}

	/**
	 * Leaves enumValue at its default 0, so such an instance prints as "VT_EMPTY" and compares
	 * equal to it.
	 */
	private VarEnum()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Builds a fresh array on each call, so callers may change it without touching the constants;
	 * entry i holds the constant whose code is getValues()[i].
	 */
	public static VarEnum[] values()
	{
		// The size has to equal the number of constants listed below, or a slot stays null or an
		// index runs past the end.
		VarEnum[] values = new VarEnum[44];
	
		values[0] = VT_ARRAY;
		values[1] = VT_BLOB;
		values[2] = VT_BLOB_OBJECT;
		values[3] = VT_BOOL;
		values[4] = VT_BSTR;
		values[5] = VT_BYREF;
		values[6] = VT_CARRAY;
		values[7] = VT_CF;
		values[8] = VT_CLSID;
		values[9] = VT_CY;
		values[10] = VT_DATE;
		values[11] = VT_DECIMAL;
		values[12] = VT_DISPATCH;
		values[13] = VT_EMPTY;
		values[14] = VT_ERROR;
		values[15] = VT_FILETIME;
		values[16] = VT_HRESULT;
		values[17] = VT_I1;
		values[18] = VT_I2;
		values[19] = VT_I4;
		values[20] = VT_I8;
		values[21] = VT_INT;
		values[22] = VT_LPSTR;
		values[23] = VT_LPWSTR;
		values[24] = VT_NULL;
		values[25] = VT_PTR;
		values[26] = VT_R4;
		values[27] = VT_R8;
		values[28] = VT_RECORD;
		values[29] = VT_SAFEARRAY;
		values[30] = VT_STORAGE;
		values[31] = VT_STORED_OBJECT;
		values[32] = VT_STREAM;
		values[33] = VT_STREAMED_OBJECT;
		values[34] = VT_UI1;
		values[35] = VT_UI2;
		values[36] = VT_UI4;
		values[37] = VT_UI8;
		values[38] = VT_UINT;
		values[39] = VT_UNKNOWN;
		values[40] = VT_USERDEFINED;
		values[41] = VT_VARIANT;
		values[42] = VT_VECTOR;
		values[43] = VT_VOID;

		return values;
	}

	/**
	 * Listed codes return the shared constant, so identity comparison with == works for them; 15,
	 * for one, is not listed.
	 */
	public static VarEnum valueOf(int value)
	{ 
		if (value == 8192)
			return VT_ARRAY;
		if (value == 65)
			return VT_BLOB;
		if (value == 70)
			return VT_BLOB_OBJECT;
		if (value == 11)
			return VT_BOOL;
		if (value == 8)
			return VT_BSTR;
		if (value == 16384)
			return VT_BYREF;
		if (value == 28)
			return VT_CARRAY;
		if (value == 71)
			return VT_CF;
		if (value == 72)
			return VT_CLSID;
		if (value == 6)
			return VT_CY;
		if (value == 7)
			return VT_DATE;
		if (value == 14)
			return VT_DECIMAL;
		if (value == 9)
			return VT_DISPATCH;
		if (value == 0)
			return VT_EMPTY;
		if (value == 10)
			return VT_ERROR;
		if (value == 64)
			return VT_FILETIME;
		if (value == 25)
			return VT_HRESULT;
		if (value == 16)
			return VT_I1;
		if (value == 2)
			return VT_I2;
		if (value == 3)
			return VT_I4;
		if (value == 20)
			return VT_I8;
		if (value == 22)
			return VT_INT;
		if (value == 30)
			return VT_LPSTR;
		if (value == 31)
			return VT_LPWSTR;
		if (value == 1)
			return VT_NULL;
		if (value == 26)
			return VT_PTR;
		if (value == 4)
			return VT_R4;
		if (value == 5)
			return VT_R8;
		if (value == 36)
			return VT_RECORD;
		if (value == 27)
			return VT_SAFEARRAY;
		if (value == 67)
			return VT_STORAGE;
		if (value == 69)
			return VT_STORED_OBJECT;
		if (value == 66)
			return VT_STREAM;
		if (value == 68)
			return VT_STREAMED_OBJECT;
		if (value == 17)
			return VT_UI1;
		if (value == 18)
			return VT_UI2;
		if (value == 19)
			return VT_UI4;
		if (value == 21)
			return VT_UI8;
		if (value == 23)
			return VT_UINT;
		if (value == 13)
			return VT_UNKNOWN;
		if (value == 29)
			return VT_USERDEFINED;
		if (value == 12)
			return VT_VARIANT;
		if (value == 4096)
			return VT_VECTOR;
		if (value == 24)
			return VT_VOID;

		// Unlisted codes, such as 8209 (the codes of VT_ARRAY and VT_UI1 added, 8192 + 17), get a
		// new instance on every call; its toString prints "8209", and valueOf(String) cannot map
		// that back.
		VarEnum e = new VarEnum(value);

		return e;
	}

	/**
	 * Compares codes rather than identity, so any instance holding a listed code prints that
	 * constant's name, whichever way it was created.
	 */
	public String toString()
	{ 
		 if (this.getEnumValue() == VT_ARRAY.getEnumValue())
			return "VT_ARRAY";
		 if (this.getEnumValue() == VT_BLOB.getEnumValue())
			return "VT_BLOB";
		 if (this.getEnumValue() == VT_BLOB_OBJECT.getEnumValue())
			return "VT_BLOB_OBJECT";
		 if (this.getEnumValue() == VT_BOOL.getEnumValue())
			return "VT_BOOL";
		 if (this.getEnumValue() == VT_BSTR.getEnumValue())
			return "VT_BSTR";
		 if (this.getEnumValue() == VT_BYREF.getEnumValue())
			return "VT_BYREF";
		 if (this.getEnumValue() == VT_CARRAY.getEnumValue())
			return "VT_CARRAY";
		 if (this.getEnumValue() == VT_CF.getEnumValue())
			return "VT_CF";
		 if (this.getEnumValue() == VT_CLSID.getEnumValue())
			return "VT_CLSID";
		 if (this.getEnumValue() == VT_CY.getEnumValue())
			return "VT_CY";
		 if (this.getEnumValue() == VT_DATE.getEnumValue())
			return "VT_DATE";
		 if (this.getEnumValue() == VT_DECIMAL.getEnumValue())
			return "VT_DECIMAL";
		 if (this.getEnumValue() == VT_DISPATCH.getEnumValue())
			return "VT_DISPATCH";
		 if (this.getEnumValue() == VT_EMPTY.getEnumValue())
			return "VT_EMPTY";
		 if (this.getEnumValue() == VT_ERROR.getEnumValue())
			return "VT_ERROR";
		 if (this.getEnumValue() == VT_FILETIME.getEnumValue())
			return "VT_FILETIME";
		 if (this.getEnumValue() == VT_HRESULT.getEnumValue())
			return "VT_HRESULT";
		 if (this.getEnumValue() == VT_I1.getEnumValue())
			return "VT_I1";
		 if (this.getEnumValue() == VT_I2.getEnumValue())
			return "VT_I2";
		 if (this.getEnumValue() == VT_I4.getEnumValue())
			return "VT_I4";
		 if (this.getEnumValue() == VT_I8.getEnumValue())
			return "VT_I8";
		 if (this.getEnumValue() == VT_INT.getEnumValue())
			return "VT_INT";
		 if (this.getEnumValue() == VT_LPSTR.getEnumValue())
			return "VT_LPSTR";
		 if (this.getEnumValue() == VT_LPWSTR.getEnumValue())
			return "VT_LPWSTR";
		 if (this.getEnumValue() == VT_NULL.getEnumValue())
			return "VT_NULL";
		 if (this.getEnumValue() == VT_PTR.getEnumValue())
			return "VT_PTR";
		 if (this.getEnumValue() == VT_R4.getEnumValue())
			return "VT_R4";
		 if (this.getEnumValue() == VT_R8.getEnumValue())
			return "VT_R8";
		 if (this.getEnumValue() == VT_RECORD.getEnumValue())
			return "VT_RECORD";
		 if (this.getEnumValue() == VT_SAFEARRAY.getEnumValue())
			return "VT_SAFEARRAY";
		 if (this.getEnumValue() == VT_STORAGE.getEnumValue())
			return "VT_STORAGE";
		 if (this.getEnumValue() == VT_STORED_OBJECT.getEnumValue())
			return "VT_STORED_OBJECT";
		 if (this.getEnumValue() == VT_STREAM.getEnumValue())
			return "VT_STREAM";
		 if (this.getEnumValue() == VT_STREAMED_OBJECT.getEnumValue())
			return "VT_STREAMED_OBJECT";
		 if (this.getEnumValue() == VT_UI1.getEnumValue())
			return "VT_UI1";
		 if (this.getEnumValue() == VT_UI2.getEnumValue())
			return "VT_UI2";
		 if (this.getEnumValue() == VT_UI4.getEnumValue())
			return "VT_UI4";
		 if (this.getEnumValue() == VT_UI8.getEnumValue())
			return "VT_UI8";
		 if (this.getEnumValue() == VT_UINT.getEnumValue())
			return "VT_UINT";
		 if (this.getEnumValue() == VT_UNKNOWN.getEnumValue())
			return "VT_UNKNOWN";
		 if (this.getEnumValue() == VT_USERDEFINED.getEnumValue())
			return "VT_USERDEFINED";
		 if (this.getEnumValue() == VT_VARIANT.getEnumValue())
			return "VT_VARIANT";
		 if (this.getEnumValue() == VT_VECTOR.getEnumValue())
			return "VT_VECTOR";
		 if (this.getEnumValue() == VT_VOID.getEnumValue())
			return "VT_VOID";
		return String.valueOf(getEnumValue());
	}

	/**
	 * Returns a new array on each call, in the same name order as values(), so VT_ARRAY's 8192
	 * comes first and VT_VOID's 24 last.
	 */
	public static int[] getValues()
	{
		return new int[] { 8192, 65, 70, 11, 8, 16384, 28, 71, 72, 6, 7, 14, 9, 0, 10, 64, 25, 16, 2, 3, 20, 22, 30, 31, 1, 26, 4, 5, 36, 27, 67, 69, 66, 68, 17, 18, 19, 21, 23, 13, 29, 12, 4096, 24 };
	}

	/**
	 * Matches exact, case-sensitive names including the VT_ prefix; a null name throws
	 * NullPointerException from the first equals, and an unknown name throws instead of building
	 * an instance as valueOf(int) does.
	 */
	public static VarEnum valueOf(String value)
	{ 
		if (value.equals("VT_ARRAY"))
			return VT_ARRAY;
		if (value.equals("VT_BLOB"))
			return VT_BLOB;
		if (value.equals("VT_BLOB_OBJECT"))
			return VT_BLOB_OBJECT;
		if (value.equals("VT_BOOL"))
			return VT_BOOL;
		if (value.equals("VT_BSTR"))
			return VT_BSTR;
		if (value.equals("VT_BYREF"))
			return VT_BYREF;
		if (value.equals("VT_CARRAY"))
			return VT_CARRAY;
		if (value.equals("VT_CF"))
			return VT_CF;
		if (value.equals("VT_CLSID"))
			return VT_CLSID;
		if (value.equals("VT_CY"))
			return VT_CY;
		if (value.equals("VT_DATE"))
			return VT_DATE;
		if (value.equals("VT_DECIMAL"))
			return VT_DECIMAL;
		if (value.equals("VT_DISPATCH"))
			return VT_DISPATCH;
		if (value.equals("VT_EMPTY"))
			return VT_EMPTY;
		if (value.equals("VT_ERROR"))
			return VT_ERROR;
		if (value.equals("VT_FILETIME"))
			return VT_FILETIME;
		if (value.equals("VT_HRESULT"))
			return VT_HRESULT;
		if (value.equals("VT_I1"))
			return VT_I1;
		if (value.equals("VT_I2"))
			return VT_I2;
		if (value.equals("VT_I4"))
			return VT_I4;
		if (value.equals("VT_I8"))
			return VT_I8;
		if (value.equals("VT_INT"))
			return VT_INT;
		if (value.equals("VT_LPSTR"))
			return VT_LPSTR;
		if (value.equals("VT_LPWSTR"))
			return VT_LPWSTR;
		if (value.equals("VT_NULL"))
			return VT_NULL;
		if (value.equals("VT_PTR"))
			return VT_PTR;
		if (value.equals("VT_R4"))
			return VT_R4;
		if (value.equals("VT_R8"))
			return VT_R8;
		if (value.equals("VT_RECORD"))
			return VT_RECORD;
		if (value.equals("VT_SAFEARRAY"))
			return VT_SAFEARRAY;
		if (value.equals("VT_STORAGE"))
			return VT_STORAGE;
		if (value.equals("VT_STORED_OBJECT"))
			return VT_STORED_OBJECT;
		if (value.equals("VT_STREAM"))
			return VT_STREAM;
		if (value.equals("VT_STREAMED_OBJECT"))
			return VT_STREAMED_OBJECT;
		if (value.equals("VT_UI1"))
			return VT_UI1;
		if (value.equals("VT_UI2"))
			return VT_UI2;
		if (value.equals("VT_UI4"))
			return VT_UI4;
		if (value.equals("VT_UI8"))
			return VT_UI8;
		if (value.equals("VT_UINT"))
			return VT_UINT;
		if (value.equals("VT_UNKNOWN"))
			return VT_UNKNOWN;
		if (value.equals("VT_USERDEFINED"))
			return VT_USERDEFINED;
		if (value.equals("VT_VARIANT"))
			return VT_VARIANT;
		if (value.equals("VT_VECTOR"))
			return VT_VECTOR;
		if (value.equals("VT_VOID"))
			return VT_VOID;

		throw new IllegalArgumentException("Unknown VarEnum name.");
	}

	/**
	 * Dispatches on the exact runtime class via getClass(), so only the box types named here take
	 * the numeric paths; null passes through as null.
	 */
	public static VarEnum valueOf(Object obj)
	{ 
		if (obj == null)
			return null;

		// A VarEnum is returned as is, without checking its code against the list.
		if (obj.getClass() == VarEnum.class)
			return (VarEnum)obj;

		// Integer codes take the same path as valueOf(int), unlisted ones included.
		if (obj.getClass() == Integer.class)
			return valueOf((int)obj);

		// Shorts are sign-extended, so (short)-1 becomes -1, which is unlisted and yields a new
		// instance.
		if (obj.getClass() == Short.class)
			return valueOf((int)(short)obj);

		// The int cast keeps only the low 32 bits, so 4294967313L (2^32 + 17) maps to 17 and
		// returns VT_UI1.
		if (obj.getClass() == Long.class)
			return valueOf((int)(long)obj);

		// Bytes are read unsigned, so (byte)-1 becomes 255, an unlisted code and a new instance,
		// while (byte)65 still gives VT_BLOB.
		if (obj.getClass() ==  Byte.class)
			return valueOf(Byte.toUnsignedInt((byte)obj));

		// Other types are asked reflectively for a getEnumValue declared on their own class, since
		// getDeclaredMethod skips inherited methods; a missing method, a failing call or a result
		// that does not unbox to int all give null.
		try
		{
			return valueOf((int)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
		}
		catch (Exception ex)
		{
			return null;
		}
	}

	/**
	 * Orders by numeric code, not by values() order: VT_EMPTY (0) sorts before VT_NULL (1) and
	 * VT_BYREF (16384) last, although VT_ARRAY comes first in values().
	 */
	public int compareTo(Object obj)
	{
		if(obj instanceof VarEnum)
		{
			// Equal codes give 0; for listed codes this matches identity, since valueOf(int)
			// returns the shared constant for them.
			if(this.getEnumValue() == ((VarEnum)obj).getEnumValue())
				return 0;
			else if(this.getEnumValue() < ((VarEnum)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
		{
			// Any non-VarEnum argument, null included, raises and catches an exception only to
			// print its stack trace to standard error, then returns 0, so it compares as equal
			// instead of the call failing.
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
}
