package com.evdevex.ej2.wordprocessor;

/**
 * The file formats that WordProcessorHelper loads and saves; each maps to DocIO's FormatType of
 * the same name.
 */
public class FormatType implements Comparable<Object> {
    public static final FormatType Docx = new FormatType(0);
    public static final FormatType Rtf = new FormatType(1);
    public static final FormatType WordML = new FormatType(2);
    public static final FormatType Html = new FormatType(3);
    public static final FormatType Txt = new FormatType(4);
    private static final String[] names = { "Docx", "Rtf", "WordML", "Html", "Txt" };
    int enumValue;

    private FormatType(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static FormatType[] values() {
        return new FormatType[] { Docx, Rtf, WordML, Html, Txt };
    }

    public static int[] getValues() {
        return new int[] { 0, 1, 2, 3, 4 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static FormatType valueOf(int value) {
        for (FormatType item : values())
            if (item.enumValue == value)
                return item;
        return new FormatType(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static FormatType valueOf(String value) {
        FormatType[] items = values();
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        throw new IllegalArgumentException("Unknown FormatType name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static FormatType valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof FormatType)
            return (FormatType) value;
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        FormatType[] items = values();
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        return Integer.compare(enumValue, ((FormatType) obj).enumValue);
    }
}
