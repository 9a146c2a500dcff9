/*
 * Represents the font pitch setting (default, fixed or variable) as a class around an int, which
 * lets unknown numbers pass through as their own instances. The constants are shared. Every
 * valueOf overload ends at the int lookup or a constant, and comparisons use the number.
 */
package com.evdevex.docio;

public class FontPitchType implements Comparable<Object>
{
    /**
     * Package-visible and reassignable, so the three constants keep their meaning only while no
     * code in the package changes it.
     */
    int enumValue;
    public int getEnumValue() {
        return enumValue;
    }
    private FontPitchType(int value)
    {
        enumValue = value;
    }

    public static final FontPitchType Default = new FontPitchType(0);
    public static final FontPitchType Fixed = new FontPitchType(1);
    public static final FontPitchType Variable = new FontPitchType(2);

    public static FontPitchType[] values()
    {
        return new FontPitchType [] {Default,
            Fixed, Variable};
    }

    /**
     * Numbers 0 to 2 give the shared constant. Others, such as 5, build a new object each call, so
     * == between two such results is false.
     */
    public static FontPitchType valueOf(int value)
    {
        if (value == 0)
            return Default;
        else if (value == 1)
            return Fixed;
        else if (value == 2)
            return Variable;
        else
            return new FontPitchType(value);
    }

    @Override
    public String toString()
    {
        // With no matching constant, the number itself is printed.
        if (getEnumValue() == Default.getEnumValue())
            return "Default";
        else if (getEnumValue() == Fixed.getEnumValue())
            return "Fixed";
        else if (getEnumValue() == Variable.getEnumValue())
            return "Variable";
        else
            return String.valueOf(getEnumValue());
    }

    /**
     * Parallel to values(): index i holds the number of the i-th constant.
     */
    public static int[] getValues()
    {
        int values[] = new int[3];
        values[0] = 0;
        values[1] = 1;
        values[2] = 2;
        return values;
    }

    public static FontPitchType valueOf(String value)
    {
        // Exact, case-sensitive names only. A null argument throws NullPointerException.
        if (value.equals("Default"))
            return Default;
        else if (value.equals("Fixed"))
            return Fixed;
        else if (value.equals("Variable"))
            return Variable;
        else
            throw new IllegalArgumentException("Unknown FontPitchType name.");
    }

    private FontPitchType()
    {
    }

    /**
     * Null input and any exception give null. A Long is narrowed with intValue, and a Byte is
     * widened unsigned, so (byte) -128 gives 128. Any other class must declare its own
     * getEnumValue, which is called reflectively.
     */
    public static FontPitchType valueOf(Object value) {
        try {
            if (value != null) {
                if (value.getClass() == FontPitchType.class)
                    return ((FontPitchType) value);
                else if (value.getClass() == Integer.class)
                    return FontPitchType.valueOf((int) (Integer) value);
                else if (value.getClass() == Short.class)
                    return FontPitchType.valueOf((int) (Short) value);
                else if (value.getClass() == Long.class)
                    return FontPitchType.valueOf(((Long) value).intValue());
                else if (value.getClass() == Byte.class)
                    return FontPitchType.valueOf(Byte.toUnsignedInt((byte) value));
                else {
                    return FontPitchType.valueOf(((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)));
                }

            }
            return null;
        } catch (Exception e1) {

            return null;
        }

    }



    /**
     * Ordering follows the wrapped numbers, so Default < Fixed < Variable. A mismatched or null
     * argument prints a stack trace and counts as equal.
     */
    @Override
    public int compareTo(Object obj) {
        if (obj instanceof FontPitchType)
        {
            if (this.getEnumValue() == ((FontPitchType) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((FontPitchType) obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
             catch (Exception e) {

                 e.printStackTrace();

             }

        }
        return  0;

    }

}
