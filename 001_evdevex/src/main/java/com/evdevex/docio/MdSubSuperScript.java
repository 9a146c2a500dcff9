/*
 * Emulates a closed enum for the sub/superscript setting of text formatting, with shared constants
 * None (0), SuperScript (1) and SubScript (2). It uses the same conversion rules as
 * MdParagraphStyle: valueOf by int, name or boxed object, toString back to the name, and
 * comparison by the stored number. MdTextFormat starts each format at valueOf(0), which is None.
 */
package com.evdevex.docio;

class MdSubSuperScript implements Comparable<Object>
{

    public static final MdSubSuperScript None = new MdSubSuperScript(0);

    public static final MdSubSuperScript SuperScript = new MdSubSuperScript(1);

    public static final MdSubSuperScript SubScript = new MdSubSuperScript(2);

    /**
     * Every conversion and comparison reads this number, not object identity.
     */
    int enumValue;

    private MdSubSuperScript(int value)
    {
        this.enumValue = value;
    }

    /**
     * Leaves enumValue at 0, which compares and prints the same as None.
     */
    private MdSubSuperScript()
    {
    }

    public int getEnumValue()
    {
        return this.enumValue;
    }

    /**
     * Returns a new array on each call, indexed by value.
     */
    public static MdSubSuperScript[] values()
    {
        MdSubSuperScript[] enumValues = new MdSubSuperScript[3];
        enumValues[0] = MdSubSuperScript.None;
        enumValues[1] = MdSubSuperScript.SuperScript;
        enumValues[2] = MdSubSuperScript.SubScript;
        return enumValues;
    }

    public static MdSubSuperScript valueOf(int value)
    {
        if (value == 0)
        {
            return MdSubSuperScript.None;
        }
        else if (value == 1)
        {
            return MdSubSuperScript.SuperScript;
        }
        else if (value == 2)
        {
            return MdSubSuperScript.SubScript;
        }
        else
        {
            // Unknown numbers are wrapped in a new instance each time. valueOf(5).toString() gives
            // "5", and two such calls return different objects that compareTo still reports as
            // equal.
            MdSubSuperScript invalidType = new MdSubSuperScript(value);
            return invalidType;
        }
    }

    public String toString()
    {
        if (getEnumValue() == MdSubSuperScript.None.getEnumValue())
        {
            return "None";
        }
        else if (getEnumValue() == MdSubSuperScript.SuperScript.getEnumValue())
        {
            return "SuperScript";
        }
        else if (getEnumValue() == MdSubSuperScript.SubScript.getEnumValue())
        {
            return "SubScript";
        }
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] { 0, 1, 2 };
    }

    /**
     * Requires an exact, case-sensitive match on the toString names. "Superscript" with a
     * lower-case s throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static MdSubSuperScript valueOf(String value)
    {
        if (value.equals("None"))
        {
            return MdSubSuperScript.None;
        }
        else if (value.equals("SuperScript"))
        {
            return MdSubSuperScript.SuperScript;
        }
        else if (value.equals("SubScript"))
        {
            return MdSubSuperScript.SubScript;
        }
        else
        {
            throw new IllegalArgumentException("Unknown MdSubSuperScript name.");
        }
    }

    public static MdSubSuperScript valueOf(Object value)
    {

        if (value != null)
        {
            if (value.getClass() == MdSubSuperScript.class)
            {
                return (MdSubSuperScript) value;
            }
            else if (value.getClass() == Integer.class)
            {               
                return valueOf(((Integer) value).intValue());
            }
            else if (value.getClass() == Short.class)
            {
                return valueOf(((Short) value).intValue());
            }
            else if (value.getClass() == Long.class)
            {
                // Only the low 32 bits of a Long survive intValue, so 4294967298 maps to
                // SubScript.
                return valueOf(((Long) value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                // Bytes are read unsigned, so (byte) -2 becomes 254, an out-of-range instance.
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            }
            // Other types fall back to a reflective getEnumValue call. Any failure, including a
            // non-Integer result, returns null.
            try
            {
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            }
            catch (Exception e)
            {
                return null;
            }
        }
        return null;
    }
    
    /**
     * Gives -1, 0 or 1 by numeric value. A non-MdSubSuperScript argument prints a stack trace and
     * yields 0.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof MdSubSuperScript)
        {
            if (this.getEnumValue() == ((MdSubSuperScript) obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((MdSubSuperScript) obj).getEnumValue())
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
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return 0;
        }
    }
    
}
