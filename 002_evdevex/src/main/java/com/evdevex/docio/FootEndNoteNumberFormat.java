/*
 * Represents the five footnote and endnote numbering styles as a class that wraps an int, so
 * numbers outside 0..4 can still be carried. The named constants are shared instances. The valueOf
 * overloads map ints, names or boxed numbers onto them. toString and compareTo work on the wrapped
 * number, never on object identity.
 */
package com.evdevex.docio;

public class FootEndNoteNumberFormat implements Comparable<Object>
{
    /**
     * This field is package-private and not final, and the shared constants depend on it keeping
     * the value set at construction.
     */
    int enumValue;
    public int getEnumValue() {
        return enumValue;
    }
    private FootEndNoteNumberFormat(int value)
    {
        enumValue = value;
    }

    public static final FootEndNoteNumberFormat Arabic = new FootEndNoteNumberFormat(0);
    public static final FootEndNoteNumberFormat UpperCaseRoman = new FootEndNoteNumberFormat(1);
    public static final FootEndNoteNumberFormat LowerCaseRoman = new FootEndNoteNumberFormat(2);
    public static final FootEndNoteNumberFormat UpperCaseLetter = new FootEndNoteNumberFormat(3);
    public static final FootEndNoteNumberFormat LowerCaseLetter = new FootEndNoteNumberFormat(4);

    /**
     * Builds a new array on each call, so a caller can change it without affecting anyone else.
     * The order follows the numeric values.
     */
    public static FootEndNoteNumberFormat[] values()
    {
        return new FootEndNoteNumberFormat [] {Arabic,
            UpperCaseRoman, LowerCaseRoman, UpperCaseLetter, LowerCaseLetter};
    }

    /**
     * Values 0 to 4 return the shared constant. Any other value builds a new instance on every
     * call, so two results of valueOf(9) are not ==. Compare with getEnumValue or compareTo
     * instead.
     */
    public static FootEndNoteNumberFormat valueOf(int value)
    {
        if (value == 0)
            return Arabic;
        else if (value == 1)
            return UpperCaseRoman;
        else if (value == 2)
            return LowerCaseRoman;
        else if (value == 3)
            return UpperCaseLetter;
        else if (value == 4)
            return LowerCaseLetter;
        else
            return new FootEndNoteNumberFormat(value);
    }

    @Override
    public String toString()
    {
        // A value with no name prints as its number, so valueOf(9) prints "9".
        if (getEnumValue() == Arabic.getEnumValue())
            return "Arabic";
        else if (getEnumValue() == UpperCaseRoman.getEnumValue())
            return "UpperCaseRoman";
        else if (getEnumValue() == LowerCaseRoman.getEnumValue())
            return "LowerCaseRoman";
        else if (getEnumValue() == UpperCaseLetter.getEnumValue())
            return "UpperCaseLetter";
        else if (getEnumValue() == LowerCaseLetter.getEnumValue())
            return "LowerCaseLetter";
        else
            return String.valueOf(getEnumValue());
    }

    /**
     * Gives the wrapped numbers in the same order as values(), in a fresh array each time.
     */
    public static int[] getValues()
    {
        int values[] = new int[5];
        values[0] = 0;
        values[1] = 1;
        values[2] = 2;
        values[3] = 3;
        values[4] = 4;
        return values;
    }

    public static FootEndNoteNumberFormat valueOf(String value)
    {
        // Names must match exactly, including case. A null argument throws NullPointerException
        // rather than IllegalArgumentException.
        if (value.equals("Arabic"))
            return Arabic;
        else if (value.equals("UpperCaseRoman"))
            return UpperCaseRoman;
        else if (value.equals("LowerCaseRoman"))
            return LowerCaseRoman;
        else if (value.equals("UpperCaseLetter"))
            return UpperCaseLetter;
        else if (value.equals("LowerCaseLetter"))
            return LowerCaseLetter;
        else
            throw new IllegalArgumentException("Unknown FootEndNoteNumberFormat name.");
    }

    private FootEndNoteNumberFormat()
    {
    }

    /**
     * Null input, or any exception, yields null. Long values are truncated by intValue, so
     * 4294967296L maps to 0, which is Arabic. Byte values are read unsigned, so (byte) -1 becomes
     * 255, which yields a new unnamed instance. Any other type must declare getEnumValue on its
     * own class, looked up by reflection; an inherited method is not found, and the result is
     * null.
     */
    public static FootEndNoteNumberFormat valueOf(Object value) {
        try {
            if (value != null) {
                if (value.getClass() == FootEndNoteNumberFormat.class)
                    return ((FootEndNoteNumberFormat) value);
                else if (value.getClass() == Integer.class)
                    return FootEndNoteNumberFormat.valueOf((int) (Integer) value);
                else if (value.getClass() == Short.class)
                    return FootEndNoteNumberFormat.valueOf((int) (Short) value);
                else if (value.getClass() == Long.class)
                    return FootEndNoteNumberFormat.valueOf(((Long) value).intValue());
                else if (value.getClass() == Byte.class)
                    return FootEndNoteNumberFormat.valueOf(Byte.toUnsignedInt((byte) value));
                else {
                    return FootEndNoteNumberFormat.valueOf(((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)));
                }

            }
            return null;
        } catch (Exception e1) {

            return null;
        }

    }

    /**
     * Orders by the wrapped number. An argument of another type, or null, only prints a stack
     * trace and returns 0, so it compares as equal instead of throwing.
     */
    @Override
    public int compareTo(Object obj) {
        if (obj instanceof FootEndNoteNumberFormat)
        {
            if (this.getEnumValue() == ((FootEndNoteNumberFormat) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((FootEndNoteNumberFormat) obj).getEnumValue())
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
