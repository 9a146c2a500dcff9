/*
 * Defines a fixed set of eight line-end codes, 0 to 7, as an int-backed enum-like class with one
 * shared constant per code. The valueOf overloads turn ints, constant names or boxed numbers into
 * instances. The int form hands back a shared constant for a known code and a new instance for any
 * other code. toString and compareTo both go by the numeric code alone, so unknown codes still
 * print and sort.
 */
package com.evdevex.docio;

class LineEnd implements Comparable {
    public static final LineEnd NoEnd = new LineEnd(0);
    public static final LineEnd ArrowEnd = new LineEnd(1);
    public static final LineEnd ArrowStealthEnd = new LineEnd(2);
    public static final LineEnd ArrowDiamondEnd = new LineEnd(3);
    public static final LineEnd ArrowOvalEnd = new LineEnd(4);
    public static final LineEnd ArrowOpenEnd = new LineEnd(5);
    public static final LineEnd ArrowChevronEnd = new LineEnd(6);
    public static final LineEnd ArrowDoubleChevronEnd = new LineEnd(7);
    /**
     * Numeric code of this instance; name lookup in toString and ordering in compareTo read
     * nothing else.
     */
    int enumValue;
    private LineEnd (int enumValue) {
        this.enumValue = enumValue;
    }
    private LineEnd () {
    }
    public int getEnumValue() {
        return this.enumValue;
    }

    /**
     * Builds a new array on each call, in the same ascending order as getValues, so a caller can
     * overwrite it without affecting later calls.
     */
    public static LineEnd[] values() {
        return new LineEnd[] { NoEnd, ArrowEnd, ArrowStealthEnd, ArrowDiamondEnd, ArrowOvalEnd, ArrowOpenEnd, ArrowChevronEnd, ArrowDoubleChevronEnd };
    }

    /**
     * Codes 0 to 7 return the shared constants, so valueOf(3) == ArrowDiamondEnd holds. Any other
     * code, negatives included, gets a new object on every call, so two valueOf(9) results are
     * different objects that compareTo still reports as equal.
     */
    public static LineEnd valueOf(int value) {
        if (value == 0)
            return NoEnd;
        if (value == 1)
            return ArrowEnd;
        if (value == 2)
            return ArrowStealthEnd;
        if (value == 3)
            return ArrowDiamondEnd;
        if (value == 4)
            return ArrowOvalEnd;
        if (value == 5)
            return ArrowOpenEnd;
        if (value == 6)
            return ArrowChevronEnd;
        if (value == 7)
            return ArrowDoubleChevronEnd;

        return new LineEnd(value);
    }

    /**
     * Matches on the code rather than on identity, so a separately built instance with code 4
     * still prints ArrowOvalEnd, and code 12 prints as "12".
     */
    public String toString() {
        if (this.getEnumValue() == LineEnd.NoEnd.getEnumValue())
            return "NoEnd";
        if (this.getEnumValue() == LineEnd.ArrowEnd.getEnumValue())
            return "ArrowEnd";
        if (this.getEnumValue() == LineEnd.ArrowStealthEnd.getEnumValue())
            return "ArrowStealthEnd";
        if (this.getEnumValue() == LineEnd.ArrowDiamondEnd.getEnumValue())
            return "ArrowDiamondEnd";
        if (this.getEnumValue() == LineEnd.ArrowOvalEnd.getEnumValue())
            return "ArrowOvalEnd";
        if (this.getEnumValue() == LineEnd.ArrowOpenEnd.getEnumValue())
            return "ArrowOpenEnd";
        if (this.getEnumValue() == LineEnd.ArrowChevronEnd.getEnumValue())
            return "ArrowChevronEnd";
        if (this.getEnumValue() == LineEnd.ArrowDoubleChevronEnd.getEnumValue())
            return "ArrowDoubleChevronEnd";
        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues() {
        return new int[] {0, 1, 2, 3, 4, 5, 6, 7 };
    }

    /**
     * Matching is exact and case-sensitive against the eight constant names only, so "arrowend" or
     * the digit string "12" throws, and a null name fails with NullPointerException at the first
     * equals.
     */
    public static LineEnd valueOf(String name) {
        if (name.equals("NoEnd"))
            return NoEnd;
        if (name.equals("ArrowEnd"))
            return ArrowEnd;
        if (name.equals("ArrowStealthEnd"))
            return ArrowStealthEnd;
        if (name.equals("ArrowDiamondEnd"))
            return ArrowDiamondEnd;
        if (name.equals("ArrowOvalEnd"))
            return ArrowOvalEnd;
        if (name.equals("ArrowOpenEnd"))
            return ArrowOpenEnd;
        if (name.equals("ArrowChevronEnd"))
            return ArrowChevronEnd;
        if (name.equals("ArrowDoubleChevronEnd"))
            return ArrowDoubleChevronEnd;

        throw new IllegalArgumentException("Unknown LineEnd name.");
    }

    public static LineEnd valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == LineEnd.class)
                return (LineEnd)value;
            if (value.getClass() == Integer.class)
                return valueOf((int)value);
            if (value.getClass() == Short.class)
                return valueOf((int)((short)value));
            // The int cast keeps only the low 32 bits, so 4294967297L maps to code 1, ArrowEnd.
            if (value.getClass() == Long.class)
                return valueOf((int)((long)value));
            // Bytes are read unsigned: (byte)-1 becomes 255 and yields a new instance with that
            // code.
            if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt((byte)value));

            // other enum-like types are read through their getEnumValue method
            try {
                // getDeclaredMethod sees only methods declared on the value's own class; a missing
                // method or a non-Integer result ends in the catch and returns null.
                return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
            }
            catch(Exception ex) {
                return null;
            }
        }
        return null;
    }

    public int compareTo(Object obj)
    {
        // Orders by code, so ArrowEnd (1) against ArrowOvalEnd (4) gives -1.
        if (obj instanceof LineEnd) {
            LineEnd type = (LineEnd) obj;
            if (getEnumValue() == type.getEnumValue()) return 0;
            else if (getEnumValue() < type.getEnumValue()) return -1;
            else return 1;
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }
}
