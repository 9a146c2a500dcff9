/*
 * Mimics an enum of four text transforms, none, lowercase, uppercase and capitalize, with codes 0
 * to 3. The names are lower case and must match exactly in valueOf(String), and toString returns
 * the same names, so each constant's name parses back to that constant. Unknown codes print as
 * digits, which valueOf(String) rejects. Numeric and object conversions go through valueOf(int),
 * which returns a constant for codes 0 to 3 and a new object otherwise.
 */
package com.evdevex.docio;

class Transform implements Comparable
{
    public static final Transform none = new Transform(0);

    public static final Transform lowercase = new Transform(1);

    public static final Transform uppercase = new Transform(2);

    public static final Transform capitalize = new Transform(3);

    /**
     * Every method here reads it through getEnumValue; no method here writes it after
     * construction.
     */
    int enumValue;

    private Transform(int enumVal)
    {
        enumValue = enumVal;
    }

    /**
     * Would leave enumValue at 0, so an instance made here reads as none.
     */
    private Transform()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static Transform[] values()
    {
        // The order matches getValues(), so values()[i].getEnumValue() equals getValues()[i].
        Transform[] enumValues = new Transform[4];
        enumValues[0] = none;
        enumValues[1] = lowercase;
        enumValues[2] = uppercase;
        enumValues[3] = capitalize;
        return enumValues;
    }

    public static Transform valueOf(int value)
    {
        if(value == 0)
        {
            return none;
        }
        else if(value == 1)
        {
            return lowercase;
        }
        else if(value == 2)
        {
            return uppercase;
        }
        else if(value == 3)
        {
            return capitalize;
        }
        else
        {
            // unknown values get their own instance
            Transform invalidType = new Transform(value);
            // valueOf(4) and valueOf(-1) both end here with a new object.
            return invalidType;
        }
    }

    @Override
    public String toString()
    {
        if(this.getEnumValue() == Transform.none.getEnumValue())
        {
            return "none";
        }
        else if(this.getEnumValue() == Transform.lowercase.getEnumValue())
        {
            return "lowercase";
        }
        else if(this.getEnumValue() == Transform.uppercase.getEnumValue())
        {
            return "uppercase";
        }
        else if(this.getEnumValue() == Transform.capitalize.getEnumValue())
        {
            return "capitalize";
        }
        else
        {
            // A new object from valueOf(5) prints as "5".
            return String.valueOf(this.getEnumValue());
        }
    }

    public static int[] getValues()
    {
        int[] enumArray = new int[4];
        enumArray[0] = 0;
        enumArray[1] = 1;
        enumArray[2] = 2;
        enumArray[3] = 3;
        return enumArray;
    }

    public static Transform valueOf(String value)
    {
        // Matching is exact: "Uppercase" or "UPPERCASE" throws IllegalArgumentException, and null
        // throws NullPointerException.
        if(value.equals("none"))
        {
            return none;
        }
        else if(value.equals("lowercase"))
        {
            return lowercase;
        }
        else if(value.equals("uppercase"))
        {
            return uppercase;
        }
        else if(value.equals("capitalize"))
        {
            return capitalize;
        }
        else
        {
            throw new IllegalArgumentException("Unknown Transform name.");
        }
    }

    public static Transform valueOf(Object value)
    {
        if(value != null)
        {
            if(value.getClass() == Transform.class)
            {
                return (Transform)value;
            }
            else if(value.getClass() == Integer.class)
            {
                return valueOf(((Integer)value).intValue());
            }
            else if(value.getClass() == Short.class)
            {
                // Short and Integer keep their sign, so -1 in either gives a new object with code
                // -1.
                return valueOf(((Short)value).intValue());
            }
            else if(value.getClass() == Long.class)
            {
                return valueOf(((Long)value).intValue());
            }
            else if(value.getClass() == Byte.class)
            {
                // (byte)3 gives capitalize; negative bytes become 128 to 255 and never match a
                // constant.
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            }
            else
            {
                // other enum-like types are read through their getEnumValue method
                try
                {
                    // Lets another enum-like class convert by code; for example, an object whose
                    // getEnumValue returns 2 becomes uppercase, and failures give null.
                    return valueOf(((Integer)value.getClass()
                    .getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                }
                catch(Exception ex)
                {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public int compareTo(Object obj)
    {
        // Compares codes: none < lowercase < uppercase < capitalize.
        if(obj instanceof Transform)
        {
            if(this.getEnumValue() == ((Transform)obj).getEnumValue())
            {
                return 0;
            }
            else if(this.getEnumValue() < ((Transform)obj).getEnumValue())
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
            // Non-Transform arguments, null included, get a printed trace and a result of 0.
            try
            {
                throw new Exception(
                " Object should not be null and it must be the same type as the enum ");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
