/*
 * Mimics an enum of six RTF table kinds with shared constants numbered 0 to 5. valueOf turns an
 * int, a name or any object into an instance, and toString turns an instance back into its name.
 * Every comparison goes by the stored int and never by identity, so an instance built for an
 * unlisted number still prints and sorts in a consistent way.
 */
package com.evdevex.docio;

/**
 * Specifies RTF table types.
 */
public class RtfTableType implements Comparable
{
    /**
     * Font table.
     */
    public static final RtfTableType FontTable = new RtfTableType(0);
    /**
     * List table.
     */
    public static final RtfTableType ListTable = new RtfTableType(1);
    /**
     * Color table.
     */
    public static final RtfTableType ColorTable = new RtfTableType(2);
    /**
     * List override table.
     */
    public static final RtfTableType ListOverrideTable = new RtfTableType(3);
    /**
     * Style sheet.
     */
    public static final RtfTableType StyleSheet = new RtfTableType(4);
    /**
     * None table.
     */
    public static final RtfTableType None = new RtfTableType(5);

    /**
     * The only state; toString and compareTo both test this number rather than the instance.
     */
    int enumValue;

    // Constructor
    private RtfTableType(int value) {enumValue = value;}

    private RtfTableType() {}

    public int getEnumValue()
    {
       return enumValue;
    }

    public static RtfTableType[] values()
    {
        RtfTableType[] enumValues = new RtfTableType[6];
        enumValues[0] = FontTable;
        enumValues[1] = ListTable;
        enumValues[2] = ColorTable;
        enumValues[3] = ListOverrideTable;
        enumValues[4] = StyleSheet;
        enumValues[5] = None;
        return enumValues;
    }

    /**
     * Known numbers return the shared constants, so == works for them; any other number, e.g. 9,
     * yields a fresh instance on each call whose toString is "9", so such values must be compared
     * through getEnumValue.
     */
    public static RtfTableType valueOf(int value)
    {
        if (value == 0) {
            return FontTable;
        }
        if (value == 1) {
            return ListTable;
        }
        if (value == 2) {
            return ColorTable;
        }
        if (value == 3) {
            return ListOverrideTable;
        }
        if (value == 4) {
            return StyleSheet;
        }
        if (value == 5) {
            return None;
        }
        // Unlisted values are kept as their own instances.
        RtfTableType invalidType = new RtfTableType(value);
        return invalidType;
    }

    /**
     * Tests each constant in declaration order and falls back to the bare number, so only the six
     * listed values round-trip through valueOf(String).
     */
    public String toString()
    {
        if (this.getEnumValue() == this.FontTable.getEnumValue()) {
            return "FontTable";
        }
        if (this.getEnumValue() == this.ListTable.getEnumValue()) {
            return "ListTable";
        }

        if (this.getEnumValue() == this.ColorTable.getEnumValue()) {
            return "ColorTable";
        }

        if (this.getEnumValue() == this.ListOverrideTable.getEnumValue()) {
            return "ListOverrideTable";
        }

        if (this.getEnumValue() == this.StyleSheet.getEnumValue()) {
            return "StyleSheet";
        }

        if (this.getEnumValue() == this.None.getEnumValue()) {
            return "None";
        }

        return String.valueOf(this.getEnumValue());
    }

    /**
     * Same numbers in the same order as values(); both lists and valueOf must change together when
     * a table kind is added.
     */
    public static int[] getValues() {
        return new int[] {
            0,
            1,
            2,
            3,
            4,
            5};
    }

    /**
     * Matching is exact and case-sensitive; an unknown name throws IllegalArgumentException and a
     * null argument throws NullPointerException from equals.
     */
    public static RtfTableType valueOf(String value)
    {
        if (value.equals("FontTable")) {
            return FontTable;
        }
        if (value.equals("ListTable")) {
            return ListTable;
        }
        if (value.equals("ColorTable")) {
            return ColorTable;
        }
        if (value.equals("ListOverrideTable")) {
            return ListOverrideTable;
        }
        if (value.equals("StyleSheet")) {
            return StyleSheet;
        }
        if (value.equals("None")) {
            return None;
        }
        throw new IllegalArgumentException("Unknown RtfTableType name.");
    }

    /**
     * An instance is returned unchanged; Long is narrowed with intValue, dropping high bits, and
     * Byte is read unsigned, so (byte)-1 becomes 255 and a fresh instance; null gives null.
     */
    public static RtfTableType valueOf(Object value)
    {
        if (value != null) {
            if (value.getClass() == RtfTableType.class) {
                return (RtfTableType) value;
            }
            if (value.getClass() == Integer.class) {
                return valueOf(((Integer) value).intValue());
            }
            if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            }
            if (value.getClass() == Long.class) {
                return valueOf(((Long) value).intValue());
            }
            if (value.getClass() == Byte.class) {
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            }
            // Other enum-like types are converted through their getEnumValue method.
            try
            {
                // Needs a method declared directly on the argument's class that returns an
                // Integer; a missing method, another return type or any thrown exception gives
                // null.
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            }
            catch (Exception ex){return null;}
        }
        return null;
    }

    /**
     * Orders by the stored number, e.g. None (5) sorts after StyleSheet (4).
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof RtfTableType) {
            if (this.getEnumValue() == ((RtfTableType)obj).getEnumValue()) {
                return 0;
            }
            else if (this.getEnumValue() < ((RtfTableType)obj).getEnumValue()) {
                return -1;
            }
            else {
                return 1;
            }
        }
        else {
            // Any argument that is not an RtfTableType, null included, prints a stack trace and
            // then compares as equal by returning 0.
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e){e.printStackTrace();}
        }
        return 0;
    }
}
