/*
 * Enum-like set of three page choices: AllPages (0), FirstPage (1) and AllExceptFirstPage (2).
 * Shared constants stand for the known numbers. valueOf converts from an int, a name or an object,
 * toString returns the name or the bare number, and compareTo orders by number.
 */
package com.evdevex.docio;

public class PageBordersApplyType implements Comparable {

    public static final PageBordersApplyType AllPages = new PageBordersApplyType(0);

    public static final PageBordersApplyType FirstPage = new PageBordersApplyType(1);

    public static final PageBordersApplyType AllExceptFirstPage = new PageBordersApplyType(2);

    int enumValue;

    private PageBordersApplyType(int value) {
        enumValue = value;
    }

    private PageBordersApplyType() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Returns a new array on each call, indexed by value, so index 2 is AllExceptFirstPage.
     */
    public static PageBordersApplyType[] values() {
        PageBordersApplyType[] enumValues = new PageBordersApplyType[3];
        enumValues[0] = AllPages;
        enumValues[1] = FirstPage;
        enumValues[2] = AllExceptFirstPage;
        return enumValues;
    }

    public static PageBordersApplyType valueOf(int value) {
        if (value == 0)
            return AllPages;
        if (value == 1)
            return FirstPage;
        if (value == 2)
            return AllExceptFirstPage;
        // Out-of-range numbers are not rejected: valueOf(-1) returns a new instance whose toString
        // is "-1" and which is not == to any constant.
        PageBordersApplyType invalidType = new PageBordersApplyType(value);
        return invalidType;

    }

    @Override
    public String toString() {
        if (getEnumValue() == AllPages.getEnumValue())
            return "AllPages";
        if (getEnumValue() == FirstPage.getEnumValue())
            return "FirstPage";
        if (getEnumValue() == AllExceptFirstPage.getEnumValue())
            return "AllExceptFirstPage";
        return String.valueOf(getEnumValue());
    }

    /**
     * When adding a constant, keep this array in the same order as values() and add matching
     * branches to both valueOf methods and to toString.
     */
    public static int[] getValues() {
        return new int[]{0, 1, 2};
    }

    /**
     * Names must match exactly, case included. Anything else throws IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static PageBordersApplyType valueOf(String value) {
        if (value.equals("AllPages"))
            return AllPages;
        if (value.equals("FirstPage"))
            return FirstPage;
        if (value.equals("AllExceptFirstPage"))
            return AllExceptFirstPage;
        throw new IllegalArgumentException("Unknown PageBordersApplyType name.");
    }

    /**
     * Null and unconvertible objects give null. Short 2 maps to AllExceptFirstPage, and a Long is
     * cut to its low 32 bits first.
     */
    public static PageBordersApplyType valueOf(Object value) {
        if ((value) != null) {
            if (value.getClass() == PageBordersApplyType.class)
                return (PageBordersApplyType) value;
            else {
                if (value.getClass() == java.lang.Integer.class)
                    return valueOf(((Integer) value).intValue());
                if (value.getClass() == java.lang.Short.class)
                    return valueOf(((Short) value).intValue());
                if (value.getClass() == java.lang.Long.class)
                    return valueOf(((Long) value).intValue());
                if (value.getClass() == java.lang.Byte.class)
                    return valueOf(java.lang.Byte.toUnsignedInt(((Byte) value).byteValue()));
                // Any other object is read through its declared getEnumValue, so
                // PageNumberFormat.UpperRoman (2) becomes AllExceptFirstPage. A missing method or
                // a non-Integer result is caught and gives null.
                try {
                    Object obj = value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
                    return valueOf(((Integer) obj).intValue());
                } catch (Exception ex) {
                    return null;
                }
            }
        } else return null;

    }

    /**
     * Orders by number: FirstPage compared with AllPages returns 1.
     */
    public int compareTo(Object obj) {
        if (obj instanceof PageBordersApplyType) {
            if (getEnumValue() == ((PageBordersApplyType) obj).getEnumValue()) {
                return 0;
            } else if (getEnumValue() < ((PageBordersApplyType) obj).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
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
