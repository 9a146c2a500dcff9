/*
 * Emulates an enum of five text-case formats with codes 0 to 4, held in static constants. The
 * valueOf overloads turn an int, a name, or a boxed or enum-like object into a constant. toString
 * turns a code back into its name, and compareTo orders by code. An out-of-range code is kept
 * rather than rejected, as a new instance that prints as its number and is never identical to a
 * constant.
 */
package com.evdevex.docio;

/**
* DocIO TextFormat.
*/
public   class  DocIOTextFormat implements Comparable
{
    /**
     * Retains the value of each enum 
     */
    int enumValue;

    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * No text format.
     */
    public static final DocIOTextFormat None = new DocIOTextFormat(0);

    /**
     * The text is converted to uppercase.
     */
    public static final DocIOTextFormat Uppercase = new DocIOTextFormat(1);

    /**
     * The text is converted to lowercase.
     */
    public static final DocIOTextFormat Lowercase = new DocIOTextFormat(2);

    /**
     * Only the first character of first word in a sentence is capitalized.
     */
    public static final DocIOTextFormat FirstCapital = new DocIOTextFormat(3);

    /**
     * The first letter of each word is capitalized.
     */
    public static final DocIOTextFormat Titlecase = new DocIOTextFormat(4);

    /**
     * Initialize a new instance for DocIOTextFormat
     * 
     */
    private DocIOTextFormat(int value)
    {
        enumValue = value;
    }

    private DocIOTextFormat()
    {
    }

    public static  DocIOTextFormat[] values()
    {
        // A new array is built on each call, with each constant at the index equal to its code,
        // e.g. values()[3] is FirstCapital.
        DocIOTextFormat[] values = new DocIOTextFormat[5];
        values[0] = None;
        values[1] = Uppercase;
        values[2] = Lowercase;
        values[3] = FirstCapital;
        values[4] = Titlecase;
        return values;
    }

    public static  DocIOTextFormat valueOf(int enumVal)
    {
        // valueOf(4) returns Titlecase, while valueOf(5) returns a new instance with code 5; two
        // such calls give two distinct objects.
        if (enumVal == 0)
            return DocIOTextFormat.None;
        if (enumVal == 1)
            return DocIOTextFormat.Uppercase;
        if (enumVal == 2)
            return DocIOTextFormat.Lowercase;
        if (enumVal == 3)
            return DocIOTextFormat.FirstCapital;
        if (enumVal == 4)
            return DocIOTextFormat.Titlecase;
        DocIOTextFormat enumType = new DocIOTextFormat(enumVal);
        return enumType;
    }

    @Override
    public String toString()
    {
        // Unknown codes fall through every check, so valueOf(7).toString() returns "7".
        if (getEnumValue() == None.getEnumValue())
            return "None";
        if (getEnumValue() == Uppercase.getEnumValue())
            return "Uppercase";
        if (getEnumValue() == Lowercase.getEnumValue())
            return "Lowercase";
        if (getEnumValue() == FirstCapital.getEnumValue())
            return "FirstCapital";
        if (getEnumValue() == Titlecase.getEnumValue())
            return "Titlecase";
        return String.valueOf(getEnumValue());
    }

    /**
     * Returns all valid values in a new array
     * 
     */
    public static  int[] getValues()
    {
        // Lists just the five defined codes.
        int[] values = new int[5];
        values[0] = 0;
        values[1] = 1;
        values[2] = 2;
        values[3] = 3;
        values[4] = 4;
        return values;
    }

    public static  DocIOTextFormat valueOf(String enumName)
    {
        // Names must match exactly, including case: "uppercase" throws IllegalArgumentException,
        // and null throws NullPointerException.
        if (enumName.equals("None"))
            return DocIOTextFormat.None;
        if (enumName.equals("Uppercase"))
            return DocIOTextFormat.Uppercase;
        if (enumName.equals("Lowercase"))
            return DocIOTextFormat.Lowercase;
        if (enumName.equals("FirstCapital"))
            return DocIOTextFormat.FirstCapital;
        if (enumName.equals("Titlecase"))
            return DocIOTextFormat.Titlecase;
        throw new IllegalArgumentException("Unknown DocIOTextFormat name.");
    }

    public static  DocIOTextFormat valueOf(Object enumVal)
    {
        if (enumVal != null)
        {
            if (enumVal.getClass() == DocIOTextFormat.class)
                return (DocIOTextFormat)enumVal;
            if (enumVal.getClass() == Integer.class)
                return DocIOTextFormat.valueOf(((Integer)enumVal).intValue());
            if (enumVal.getClass() == Short.class)
                return DocIOTextFormat.valueOf(((Short)enumVal).intValue());
            if (enumVal.getClass() == Long.class)
                return DocIOTextFormat.valueOf(((Long)enumVal).intValue());
            // Byte is widened as unsigned, so (byte)-2 looks up 254 and yields an unknown
            // instance.
            if (enumVal.getClass() == Byte.class)
                return DocIOTextFormat.valueOf(Byte.toUnsignedInt(((Byte)enumVal)));
            try
            {
                // Other types are converted through a getEnumValue declared directly on their
                // class, e.g. a DocTextDirection converts by its code. Anything without that
                // method, or whose result is not an Integer, gives null.
                java.lang.reflect.Method method = enumVal.getClass().getDeclaredMethod("getEnumValue");
                int enumValue = (int)method.invoke(enumVal);
                return DocIOTextFormat.valueOf(enumValue);
            }
            catch (Exception e)
            {
                return null;
            }
        }
        return null;
    }

    @Override
    public int compareTo(Object thisEnum)
    {
        // Example: Lowercase (2) compared with None (0) returns 1.
        if (thisEnum instanceof DocIOTextFormat )
        {
            if (getEnumValue() == ((DocIOTextFormat )thisEnum).getEnumValue())
                return 0;
            if (getEnumValue() < ((DocIOTextFormat )thisEnum).getEnumValue())
                return -1;
            return 1;
        }
        else
        {
            // A null or foreign argument prints a stack trace and compares as 0 rather than
            // throwing.
            try
            {
                throw new Exception (" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
