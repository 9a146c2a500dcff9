/*
 * Represents three footnote placement choices as a class around an int, so out-of-range numbers
 * survive a round trip. The three named constants are shared. Every valueOf overload funnels into
 * the int lookup or returns a constant directly. Equality and ordering rest on getEnumValue.
 */
package com.evdevex.docio;

public class FootnotePosition implements Comparable<Object>
{
    /**
     * Package-private and mutable. The shared constants stay correct only while nothing in the
     * package reassigns it.
     */
    int enumValue;
    public int getEnumValue() {
        return enumValue;
    }
    private FootnotePosition(int value)
    {
        enumValue = value;
    }

    public static final FootnotePosition PrintAsEndnotes = new FootnotePosition(0);
    public static final FootnotePosition PrintAtBottomOfPage = new FootnotePosition(1);
    public static final FootnotePosition PrintImmediatelyBeneathText = new FootnotePosition(2);

    public static FootnotePosition[] values()
    {
        return new FootnotePosition [] {PrintAsEndnotes,
            PrintAtBottomOfPage, PrintImmediatelyBeneathText};
    }

    /**
     * Only 0, 1 and 2 map to shared constants. For example, valueOf(3) allocates a fresh object on
     * every call, so identity checks against it fail.
     */
    public static FootnotePosition valueOf(int value)
    {
        if (value == 0)
            return PrintAsEndnotes;
        else if (value == 1)
            return PrintAtBottomOfPage;
        else if (value == 2)
            return PrintImmediatelyBeneathText;
        else
            return new FootnotePosition(value);
    }

    @Override
    public String toString()
    {
        // Numbers without a constant fall through to their decimal text, for example "3".
        if (getEnumValue() == PrintAsEndnotes.getEnumValue())
            return "PrintAsEndnotes";
        else if (getEnumValue() == PrintAtBottomOfPage.getEnumValue())
            return "PrintAtBottomOfPage";
        else if (getEnumValue() == PrintImmediatelyBeneathText.getEnumValue())
            return "PrintImmediatelyBeneathText";
        else
            return String.valueOf(getEnumValue());
    }

    /**
     * Mirrors the numbers of values(), in the same order.
     */
    public static int[] getValues()
    {
        int values[] = new int[3];
        values[0] = 0;
        values[1] = 1;
        values[2] = 2;
        return values;
    }

    public static FootnotePosition valueOf(String value)
    {
        // The match is exact and case-sensitive. A null argument throws NullPointerException.
        if (value.equals("PrintAsEndnotes"))
            return PrintAsEndnotes;
        else if (value.equals("PrintAtBottomOfPage"))
            return PrintAtBottomOfPage;
        else if (value.equals("PrintImmediatelyBeneathText"))
            return PrintImmediatelyBeneathText;
        else
            throw new IllegalArgumentException("Unknown FootnotePosition name.");
    }

    private FootnotePosition()
    {
    }

    /**
     * Returns null for null input and for any failure. Short and Integer pass through unchanged,
     * and Long is cut to its low 32 bits. Byte is widened unsigned, so (byte) 0x82 gives 130. For
     * any other class, a getEnumValue declared on that class itself is called reflectively, and
     * its boxed result is unboxed to int.
     */
    public static FootnotePosition valueOf(Object value) {
        try {
            if (value != null) {
                if (value.getClass() == FootnotePosition.class)
                    return ((FootnotePosition) value);
                else if (value.getClass() == Integer.class)
                    return FootnotePosition.valueOf((int) (Integer) value);
                else if (value.getClass() == Short.class)
                    return FootnotePosition.valueOf((int) (Short) value);
                else if (value.getClass() == Long.class)
                    return FootnotePosition.valueOf(((Long) value).intValue());
                else if (value.getClass() == Byte.class)
                    return FootnotePosition.valueOf(Byte.toUnsignedInt((byte) value));
                else {
                    return FootnotePosition.valueOf(((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)));
                }

            }
            return null;
        } catch (Exception e1) {

            return null;
        }

    }

    /**
     * Compares wrapped numbers, so PrintAsEndnotes sorts first. A foreign or null argument prints
     * a stack trace and is reported as equal (0).
     */
    @Override
    public int compareTo(Object obj) {
        if (obj instanceof FootnotePosition)
        {
            if (this.getEnumValue() == ((FootnotePosition) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((FootnotePosition) obj).getEnumValue())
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
