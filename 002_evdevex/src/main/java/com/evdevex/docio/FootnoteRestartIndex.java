/*
 * Represents three footnote-numbering restart rules as a class around an int. It keeps unnamed
 * numbers as distinct instances rather than rejecting them. The constants are shared, and the
 * valueOf overloads resolve ints, exact names or boxed numbers to them. toString and compareTo go
 * by the wrapped number.
 */
package com.evdevex.docio;

public class FootnoteRestartIndex implements Comparable<Object>
{
    /**
     * Not final and visible to the package. Reassigning it on a shared constant would change that
     * constant everywhere.
     */
    int enumValue;
    public int getEnumValue() {
        return enumValue;
    }
    private FootnoteRestartIndex(int value)
    {
        enumValue = value;
    }

    public static final FootnoteRestartIndex DoNotRestart = new FootnoteRestartIndex(0);
    public static final FootnoteRestartIndex RestartForEachSection = new FootnoteRestartIndex(1);
    public static final FootnoteRestartIndex RestartForEachPage = new FootnoteRestartIndex(2);

    /**
     * Returns a new array per call, ordered 0, 1, 2.
     */
    public static FootnoteRestartIndex[] values()
    {
        return new FootnoteRestartIndex [] {DoNotRestart,
            RestartForEachSection, RestartForEachPage};
    }

    /**
     * Returns a constant for 0 to 2. Anything else, even a negative number, yields a new unshared
     * instance, so compare via getEnumValue rather than ==.
     */
    public static FootnoteRestartIndex valueOf(int value)
    {
        if (value == 0)
            return DoNotRestart;
        else if (value == 1)
            return RestartForEachSection;
        else if (value == 2)
            return RestartForEachPage;
        else
            return new FootnoteRestartIndex(value);
    }

    @Override
    public String toString()
    {
        // Unnamed numbers print as digits, so valueOf(-1) prints "-1".
        if (getEnumValue() == DoNotRestart.getEnumValue())
            return "DoNotRestart";
        else if (getEnumValue() == RestartForEachSection.getEnumValue())
            return "RestartForEachSection";
        else if (getEnumValue() == RestartForEachPage.getEnumValue())
            return "RestartForEachPage";
        else
            return String.valueOf(getEnumValue());
    }

    /**
     * Same numbers and order as values(), in a fresh array.
     */
    public static int[] getValues()
    {
        int values[] = new int[3];
        values[0] = 0;
        values[1] = 1;
        values[2] = 2;
        return values;
    }

    public static FootnoteRestartIndex valueOf(String value)
    {
        // Case matters: "donotrestart" throws IllegalArgumentException, and null throws
        // NullPointerException.
        if (value.equals("DoNotRestart"))
            return DoNotRestart;
        else if (value.equals("RestartForEachSection"))
            return RestartForEachSection;
        else if (value.equals("RestartForEachPage"))
            return RestartForEachPage;
        else
            throw new IllegalArgumentException("Unknown FootnoteRestartIndex name.");
    }

    private FootnoteRestartIndex()
    {
    }

    /**
     * Yields null for null or on any exception. A Long keeps only its low 32 bits, and a Byte is
     * read unsigned, so (byte) -2 gives 254. Other classes must declare getEnumValue themselves,
     * and it is found by reflection. If none is found or the call fails, the result is null.
     */
    public static FootnoteRestartIndex valueOf(Object value) {
        try {
            if (value != null) {
                if (value.getClass() == FootnoteRestartIndex.class)
                    return ((FootnoteRestartIndex) value);
                else if (value.getClass() == Integer.class)
                    return FootnoteRestartIndex.valueOf((int) (Integer) value);
                else if (value.getClass() == Short.class)
                    return FootnoteRestartIndex.valueOf((int) (Short) value);
                else if (value.getClass() == Long.class)
                    return FootnoteRestartIndex.valueOf(((Long) value).intValue());
                else if (value.getClass() == Byte.class)
                    return FootnoteRestartIndex.valueOf(Byte.toUnsignedInt((byte) value));
                else {
                    return FootnoteRestartIndex.valueOf(((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)));
                }

            }
            return null;
        } catch (Exception e1) {

            return null;
        }

    }

    /**
     * Sorts by the wrapped number. A null or foreign argument is logged with a stack trace and
     * treated as equal.
     */
    @Override
    public int compareTo(Object obj) {
        if (obj instanceof FootnoteRestartIndex)
        {
            if (this.getEnumValue() == ((FootnoteRestartIndex) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((FootnoteRestartIndex) obj).getEnumValue())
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
