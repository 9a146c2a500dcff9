/*
 * Mimics an enum of three tracked-change kinds: None 0, IsDelete 1 and IsInsert 2. The valueOf
 * overloads map an int, a constant name or another object onto the shared constants, and toString
 * maps back to the name. values() and getValues() list the members and codes in the same order.
 * Codes other than 0 to 2 still give an instance, so equality should be tested through
 * getEnumValue.
 */
package com.evdevex.docio;

class TrackChangeType implements Comparable
{
    public static final TrackChangeType None = new TrackChangeType(0);

    public static final TrackChangeType IsDelete = new TrackChangeType(1);

    public static final TrackChangeType IsInsert = new TrackChangeType(2);

    /**
     * Not final and package-visible; compareTo and toString read it through getEnumValue.
     */
    int enumValue;

    private TrackChangeType(int enumVal)
    {
        enumValue = enumVal;
    }

    private TrackChangeType()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static TrackChangeType[] values()
    {
        // There are three members, so both arrays have length 3; a new array is built on each
        // call.
        TrackChangeType[] enumValues = new TrackChangeType[3];
        enumValues[0] = None;
        enumValues[1] = IsDelete;
        enumValues[2] = IsInsert;
        return enumValues;
    }

    public static TrackChangeType valueOf(int value)
    {
        if(value == 0)
        {
            return None;
        }
        else if(value == 1)
        {
            return IsDelete;
        }
        else if(value == 2)
        {
            return IsInsert;
        }
        else
        {
            // unknown values get their own instance
            TrackChangeType invalidType = new TrackChangeType(value);
            // valueOf(3) returns a distinct object each time, so two such results are not == even
            // with equal codes.
            return invalidType;
        }
    }

    @Override
    public String toString()
    {
        if(this.getEnumValue() == TrackChangeType.None.getEnumValue())
        {
            return "None";
        }
        else if(this.getEnumValue() == TrackChangeType.IsDelete.getEnumValue())
        {
            return "IsDelete";
        }
        else if(this.getEnumValue() == TrackChangeType.IsInsert.getEnumValue())
        {
            return "IsInsert";
        }
        else
        {
            // For code -1 the result is "-1".
            return String.valueOf(this.getEnumValue());
        }
    }

    public static int[] getValues()
    {
        int[] enumArray = new int[3];
        enumArray[0] = 0;
        enumArray[1] = 1;
        enumArray[2] = 2;
        return enumArray;
    }

    public static TrackChangeType valueOf(String value)
    {
        // A null argument throws NullPointerException; an unmatched name such as "Insert" throws
        // IllegalArgumentException.
        if(value.equals("None"))
        {
            return None;
        }
        else if(value.equals("IsDelete"))
        {
            return IsDelete;
        }
        else if(value.equals("IsInsert"))
        {
            return IsInsert;
        }
        else
        {
            throw new IllegalArgumentException("Unknown TrackChangeType name.");
        }
    }

    public static TrackChangeType valueOf(Object value)
    {
        if(value != null)
        {
            if(value.getClass() == TrackChangeType.class)
            {
                // A TrackChangeType is returned as is, including a non-constant instance from
                // valueOf(int).
                return (TrackChangeType)value;
            }
            else if(value.getClass() == Integer.class)
            {
                return valueOf(((Integer)value).intValue());
            }
            else if(value.getClass() == Short.class)
            {
                return valueOf(((Short)value).intValue());
            }
            else if(value.getClass() == Long.class)
            {
                // Truncates to the low 32 bits: 4294967298L becomes 2 and maps to IsInsert.
                return valueOf(((Long)value).intValue());
            }
            else if(value.getClass() == Byte.class)
            {
                // (byte)2 gives IsInsert; (byte)-2 is read as 254 and gives a new instance.
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            }
            else
            {
                // other enum-like types are read through their getEnumValue method
                try
                {
                    return valueOf(((Integer)value.getClass()
                    .getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                }
                catch(Exception ex)
                {
                    // Any failure to find, call or cast the reflected method yields null rather
                    // than an exception.
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public int compareTo(Object obj)
    {
        // Sort order follows the codes: None, IsDelete, IsInsert.
        if(obj instanceof TrackChangeType)
        {
            if(this.getEnumValue() == ((TrackChangeType)obj).getEnumValue())
            {
                return 0;
            }
            else if(this.getEnumValue() < ((TrackChangeType)obj).getEnumValue())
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
            // Non-matching arguments, null included, print a stack trace and compare as equal.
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
