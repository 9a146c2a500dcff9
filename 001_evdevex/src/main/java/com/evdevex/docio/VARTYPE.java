/*
 * Represents a fixed set of type codes as shared instances of a class-based enumeration, using the
 * non-contiguous codes 0, 3, 7, 8, 11, 12, 22, 30, 31, 64 and 4096. The valueOf overloads map a
 * code, an exact name or a boxed or enum-like object back to those constants. Unknown codes
 * produce a fresh instance holding the raw number. toString names a known code directly and
 * otherwise hands the number to findInEnumSet, which reads each set bit as a position in values().
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Method;

class VARTYPE implements Comparable
{
	int enumValue;

	private VARTYPE(int value)
	{
		enumValue = value;
	}


	private VARTYPE()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}


			public static final VARTYPE VT_EMPTY = new VARTYPE(0);
			/**
			 * Codes differ from their positions in values(): VT_BOOL has code 11 but sits at
			 * position 4. Any list of constants must be kept the same in values, getValues, both
			 * valueOf overloads and toString.
			 */
			public static final VARTYPE VT_I4 = new VARTYPE(3);
			public static final VARTYPE VT_DATE = new VARTYPE(7);
			public static final VARTYPE VT_BSTR = new VARTYPE(8);
			public static final VARTYPE VT_BOOL = new VARTYPE(11);
			public static final VARTYPE VT_VARIANT = new VARTYPE(12);
			public static final VARTYPE VT_INT = new VARTYPE(22);
			public static final VARTYPE VT_LPSTR = new VARTYPE(30);
			public static final VARTYPE VT_LPWSTR = new VARTYPE(31);
			public static final VARTYPE VT_FILETIME = new VARTYPE(64);
			public static final VARTYPE VT_VECTOR = new VARTYPE(4096);

	public static VARTYPE[] values()
	{
		VARTYPE[] enumValues = new VARTYPE[11];


			enumValues[0] = VT_EMPTY;
			enumValues[1] = VT_I4;
			enumValues[2] = VT_DATE;
			enumValues[3] = VT_BSTR;
			enumValues[4] = VT_BOOL;
			enumValues[5] = VT_VARIANT;
			enumValues[6] = VT_INT;
			enumValues[7] = VT_LPSTR;
			enumValues[8] = VT_LPWSTR;
			enumValues[9] = VT_FILETIME;
			enumValues[10] = VT_VECTOR;

		return enumValues;
	}

	public static VARTYPE valueOf(int value){
				if (value == 0)
					return VT_EMPTY;
				if (value == 3)
					return VT_I4;
				if (value == 7)
					return VT_DATE;
				if (value == 8)
					return VT_BSTR;
				if (value == 11)
					return VT_BOOL;
				if (value == 12)
					return VT_VARIANT;
				if (value == 22)
					return VT_INT;
				if (value == 30)
					return VT_LPSTR;
				if (value == 31)
					return VT_LPWSTR;
				if (value == 64)
					return VT_FILETIME;
				if (value == 4096)
					return VT_VECTOR;
		// Unknown codes are not rejected; a new instance keeps the number, and its toString goes
		// through findInEnumSet.
		VARTYPE invalidType = new VARTYPE(value);
		return invalidType;
	}

	public String toString()
	{
					if (this.getEnumValue() == VT_EMPTY.getEnumValue())
						return "VT_EMPTY";
					if (this.getEnumValue() == VT_I4.getEnumValue())
						return "VT_I4";
					if (this.getEnumValue() == VT_DATE.getEnumValue())
						return "VT_DATE";
					if (this.getEnumValue() == VT_BSTR.getEnumValue())
						return "VT_BSTR";
					if (this.getEnumValue() == VT_BOOL.getEnumValue())
						return "VT_BOOL";
					if (this.getEnumValue() == VT_VARIANT.getEnumValue())
						return "VT_VARIANT";
					if (this.getEnumValue() == VT_INT.getEnumValue())
						return "VT_INT";
					if (this.getEnumValue() == VT_LPSTR.getEnumValue())
						return "VT_LPSTR";
					if (this.getEnumValue() == VT_LPWSTR.getEnumValue())
						return "VT_LPWSTR";
					if (this.getEnumValue() == VT_FILETIME.getEnumValue())
						return "VT_FILETIME";
					if (this.getEnumValue() == VT_VECTOR.getEnumValue())
						return "VT_VECTOR";
			// Reached only for codes outside the named set, so findInEnumSet never receives 0 from
			// here.
			return findInEnumSet(this.enumValue);
	}

/**
 * Bit positions index values(), not codes. Code 5 (binary 101) sets bits 0 and 2, which give
 * values[0] VT_EMPTY and values[2] VT_DATE. Code 4098 sets bit 1 (VT_I4) and bit 12. Position 12
 * is past the 11 entries, so the index error is caught and "4098" is returned. Negative numbers
 * have bit 31 set and end the same way.
 */
private static String findInEnumSet(int value)
{
    try
    {
        int code = value;
        VARTYPE[] values = VARTYPE.values();
        ListSupport<VARTYPE> result = new ListSupport<VARTYPE>(VARTYPE.class);

        // treat each set bit as an index into values()
        while (code != 0)
        {
            int ordinal = Integer.numberOfTrailingZeros(code);
            // Clears the lowest set bit so the loop ends after one pass per set bit.
            code ^= Integer.lowestOneBit(code);
            result.add(values[ordinal]);
        }
        if (result.getCount() == 0)
        {
            // The loop has already driven code to 0, so this branch returns "0".
            return String.valueOf(code);
        }
        String finalResult = result.toString();
        // Drops the first and last characters of the list's text and keeps the joined names
        // between them.
        return finalResult.substring(1, finalResult.length()-1);
    }
    catch (Exception ex)
    {
        return String.valueOf(value);
    }
}

	public static int[] getValues()
	{
		// Lists the codes in the same order as values().
		return new int[] { 0, 3, 7, 8, 11, 12 , 22, 30, 31, 64, 4096 };
	}

    /**
     * Matching is exact and case sensitive; a null argument fails on equals.
     */
    public static VARTYPE valueOf(String value)
    {
                if (value.equals( "VT_EMPTY"))
                    return VT_EMPTY;
                if (value.equals( "VT_I4"))
                    return VT_I4;
                if (value.equals( "VT_DATE"))
                    return VT_DATE;
                if (value.equals( "VT_BSTR"))
                    return VT_BSTR;
                if (value.equals( "VT_BOOL"))
                    return VT_BOOL;
                if (value.equals( "VT_VARIANT"))
                    return VT_VARIANT;
                if (value.equals( "VT_INT"))
                    return VT_INT;
                if (value.equals( "VT_LPSTR"))
                    return VT_LPSTR;
                if (value.equals( "VT_LPWSTR"))
                    return VT_LPWSTR;
                if (value.equals( "VT_FILETIME"))
                    return VT_FILETIME;
                if (value.equals( "VT_VECTOR"))
                    return VT_VECTOR;
        throw new IllegalArgumentException("Unknown VARTYPE name.");
    }

	/**
	 * Returns null for null and for any object from which no code can be read.
	 */
	public static VARTYPE valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == VARTYPE.class) {
				return (VARTYPE)value;
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer)value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				return valueOf(((Long) value).intValue());
			} else if (value.getClass() == Byte.class) {
				// Bytes are read unsigned, so (byte)0x80 becomes 128, an unknown code, rather than
				// -128.
				return valueOf(Byte.toUnsignedInt((Byte)value));
			} else {
				try {
					// Uses only a getEnumValue declared by the object's own class. Any reflection
					// or cast failure gives null.
					Method ev=value.getClass().getDeclaredMethod("getEnumValue");
					return valueOf(((Integer)ev.invoke(value)).intValue());
				} catch (Exception e) {
				return null;}
			}
		}
		return null;
	}

            /**
             * Orders by numeric code, so VT_EMPTY (0) sorts first and VT_VECTOR (4096) sorts last.
             */
            @Override
            public int compareTo(Object obj)
            {
                if (obj instanceof VARTYPE)
                {
                    if (this.getEnumValue() == ((VARTYPE)obj).getEnumValue())
                        return 0;
                    else if (this.getEnumValue() < ((VARTYPE)obj).getEnumValue())
                        return -1;
                    return 1;
                }
                else
                {
                    // A null or foreign argument prints a stack trace and compares as equal (0).
                    try
                    {
                        throw new Exception(" Object should not be null and it must be the same type as the enum ");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                return 0;
            }


}
