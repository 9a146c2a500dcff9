package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Specifies the built-in style name for lists or sequence output templates
 */
class BuiltinListStyle implements java.lang.Comparable
{
	/**
	 * Specifies the built-in style name for lists or sequence output templates ListBullet style
	 */
	public static final BuiltinListStyle ListBullet= new BuiltinListStyle(0);
	/**
	 * Specifies the built-in style name for lists or sequence output templates ListNumber style
	 */
	public static final BuiltinListStyle ListNumber= new BuiltinListStyle(1);
	/**
	 * Specifies the built-in style name for lists or sequence output templates ListBullet2 style
	 */
	public static final BuiltinListStyle ListBullet2= new BuiltinListStyle(2);
	/**
	 * Specifies the built-in style name for lists or sequence output templates ListBullet3 style
	 */
	public static final BuiltinListStyle ListBullet3= new BuiltinListStyle(3);
	/**
	 * Specifies the built-in style name for lists or sequence output templates ListBullet4 style
	 */
	public static final BuiltinListStyle ListBullet4= new BuiltinListStyle(4);
	/**
	 * Specifies the built-in style name for lists or sequence output templates ListBullet5 style
	 */
	public static final BuiltinListStyle ListBullet5= new BuiltinListStyle(5);
	/**
	 * Specifies the built-in style name for lists or sequence output templates ListNumber2 style
	 */
	public static final BuiltinListStyle ListNumber2= new BuiltinListStyle(6);
	/**
	 * Specifies the built-in style name for lists or sequence output templates ListNumber3 style
	 */
	public static final BuiltinListStyle ListNumber3= new BuiltinListStyle(7);
	/**
	 * Specifies the built-in style name for lists or sequence output templates ListNumber4 style
	 */
	public static final BuiltinListStyle ListNumber4= new BuiltinListStyle(8);
	/**
	 * Specifies the built-in style name for lists or sequence output templates ListNumber5 style
	 */
	public static final BuiltinListStyle ListNumber5= new BuiltinListStyle(9);

	/**
	 * Numeric identity of the member. Lookups, toString and compareTo all go by this number, so
	 * two instances with the same number behave alike even when they are different objects.
	 */
	int enumValue;

	private BuiltinListStyle(int v)
	{
		enumValue = v;
	}

	private BuiltinListStyle()
	{}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Builds a new array on every call, ordered so that values()[i].getEnumValue() equals i. A new
	 * member must be added here, in getValues and in both valueOf lookups.
	 */
	public static BuiltinListStyle[] values()
	{
		BuiltinListStyle[] enumArr = new BuiltinListStyle[10];
		enumArr[0] = ListBullet;
		enumArr[1] = ListNumber;
		enumArr[2] = ListBullet2;
		enumArr[3] = ListBullet3;
		enumArr[4] = ListBullet4;
		enumArr[5] = ListBullet5;
		enumArr[6] = ListNumber2;
		enumArr[7] = ListNumber3;
		enumArr[8] = ListNumber4;
		enumArr[9] = ListNumber5;
		return enumArr;
	}

	public static BuiltinListStyle valueOf(int v)
	{
		if (v == 0)
            return ListBullet;
		else if (v == 1)
            return ListNumber;
		else if (v == 2)
            return ListBullet2;
		else if (v == 3)
            return ListBullet3;
		else if (v == 4)
            return ListBullet4;
		else if (v == 5)
            return ListBullet5;
		else if (v == 6)
            return ListNumber2;
		else if (v == 7)
            return ListNumber3;
		else if (v == 8)
            return ListNumber4;
		else if (v == 9)
            return ListNumber5;
		else
		{
			// Numbers outside 0 to 9 get a fresh, unnamed instance instead of an error, so compare
			// with getEnumValue() and not ==. For example, valueOf(42) != valueOf(42).
			BuiltinListStyle enumValue = new BuiltinListStyle(v);
			return enumValue;
		}
	}

	@Override
	public java.lang.String toString()
	{
		if (getEnumValue() == ListBullet.getEnumValue())
		{
			return "ListBullet";
		}
		else if (getEnumValue() == ListNumber.getEnumValue())
		{
			return "ListNumber";
		}
		else if (getEnumValue() == ListBullet2.getEnumValue())
		{
			return "ListBullet2";
		}
		else if (getEnumValue() == ListBullet3.getEnumValue())
		{
			return "ListBullet3";
		}
		else if (getEnumValue() == ListBullet4.getEnumValue())
		{
			return "ListBullet4";
		}
		else if (getEnumValue() == ListBullet5.getEnumValue())
		{
			return "ListBullet5";
		}
		else if (getEnumValue() == ListNumber2.getEnumValue())
		{
			return "ListNumber2";
		}
		else if (getEnumValue() == ListNumber3.getEnumValue())
		{
			return "ListNumber3";
		}
		else if (getEnumValue() == ListNumber4.getEnumValue())
		{
			return "ListNumber4";
		}
		else if (getEnumValue() == ListNumber5.getEnumValue())
		{
			return "ListNumber5";
		}
		else
		{
			// Unnamed numbers print as digits, e.g. valueOf(42).toString() gives "42".
			return String.valueOf(getEnumValue());
		}
	}

	public static int[] getValues()
	{
		int[] retVal = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
		return retVal;
	}

	public static BuiltinListStyle valueOf(String v)
	{
		// Names match exactly and case-sensitively, as toString prints them. A null argument
		// throws NullPointerException from v.equals.
		if (v.equals("ListBullet"))
            return ListBullet;
		else if (v.equals("ListNumber"))
            return ListNumber;
		else if (v.equals("ListBullet2"))
            return ListBullet2;
		else if (v.equals("ListBullet3"))
            return ListBullet3;
		else if (v.equals("ListBullet4"))
            return ListBullet4;
		else if (v.equals("ListBullet5"))
            return ListBullet5;
		else if (v.equals("ListNumber2"))
            return ListNumber2;
		else if (v.equals("ListNumber3"))
            return ListNumber3;
		else if (v.equals("ListNumber4"))
            return ListNumber4;
		else if (v.equals("ListNumber5"))
            return ListNumber5;
		else
			throw new java.lang.IllegalArgumentException("Unknown BuiltinListStyle name.");
	}

	/**
	 * Orders members by number, so ListBullet5 (5) sorts before ListNumber2 (6).
	 */
	@Override
	public int compareTo(Object enumObj)
    {
        if (enumObj instanceof BuiltinListStyle)
            return getEnumValue() == ((BuiltinListStyle) enumObj).getEnumValue() ? 0 : getEnumValue() < ((BuiltinListStyle) enumObj).getEnumValue() ? -1 : 1;
        try {
            throw new java.lang.Exception(" Object should not be null and it must be the same type as the enum ");
        } catch (Exception e) {e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null for null input, or when no branch can produce a number.
     */
    public static BuiltinListStyle valueOf(Object value)
    {
        BuiltinListStyle enumObject = null;
        if (value != null)
        {
            // Long is narrowed with intValue(), which keeps the low 32 bits: 4294967297L becomes
            // 1, ListNumber. Byte is read unsigned, so (byte) -1 becomes 255, an unnamed instance.
            if (value.getClass() == BuiltinListStyle.class)
                return (BuiltinListStyle)value;
            else if (value.getClass() == Integer.class)
                enumObject = valueOf(((Integer)value).intValue());
            else if (value.getClass() == Short.class)
                enumObject = valueOf(((Short)value).intValue());
            else if (value.getClass() == Long.class)
                enumObject = valueOf(((Long)value).intValue());
            else if (value.getClass() == Byte.class)
                enumObject = valueOf(java.lang.Byte.toUnsignedInt(((Byte)value).byteValue()));
			else
			{
				// Fall back to any enum-like type exposing getEnumValue()
				try
				{
					// Only a method declared by the value's own class is found. Its result must be
					// an Integer, and any failure in lookup, call or cast yields null.
					Method method = value.getClass().getDeclaredMethod("getEnumValue");
					enumObject = valueOf(((Integer)method.invoke(value)).intValue());
				}
				catch (Exception ex)
				{
					enumObject = null;
				}
			}
        }

        return enumObject;
    }
}
