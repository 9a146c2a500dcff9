/*
 * Mimics an enum of six kinds of RTF token, from group start and end through control words, text
 * and table entries to unknown, as shared constants numbered 0 to 5. Instances come from valueOf
 * overloads for an int, a name or any object and print their names through toString. Equality and
 * order use the stored number only, which keeps instances made for unlisted numbers usable.
 */
package com.evdevex.docio;

/**
 * Specifies RTF token types.
 */
public class RtfTokenType implements Comparable
{
    /**
     * Start of group.
     */
    public static final RtfTokenType GroupStart = new RtfTokenType(0);
    /**
     * End of group.
     */
    public static final RtfTokenType GroupEnd = new RtfTokenType(1);
    /**
     * Control word.
     */
    public static final RtfTokenType ControlWord = new RtfTokenType(2);
    /**
     * Plain text.
     */
    public static final RtfTokenType Text = new RtfTokenType(3);
    /**
     * Table entry.
     */
    public static final RtfTokenType TableEntry = new RtfTokenType(4);
    /**
     * Unknown
     */
    public static final RtfTokenType Unknown = new RtfTokenType(5);

    /**
     * Sole state of an instance; every check in this class reads this number.
     */
    int enumValue;

    // Constructor
    private RtfTokenType(int value) {enumValue = value;}

    private RtfTokenType() {}

    public int getEnumValue()
    {
       return enumValue;
    }

    public static RtfTokenType[] values()
    {
        RtfTokenType[] enumValues = new RtfTokenType[6];
        enumValues[0] = GroupStart;
        enumValues[1] = GroupEnd;
        enumValues[2] = ControlWord;
        enumValues[3] = Text;
        enumValues[4] = TableEntry;
        enumValues[5] = Unknown;
        return enumValues;
    }

    /**
     * The six known numbers give back the shared constants, so == is valid for them; e.g.
     * valueOf(7) builds a new instance on every call that prints as "7" and equals another only
     * through getEnumValue.
     */
    public static RtfTokenType valueOf(int value)
    {
        if (value == 0) {
            return GroupStart;
        }
        if (value == 1) {
            return GroupEnd;
        }
        if (value == 2) {
            return ControlWord;
        }
        if (value == 3) {
            return Text;
        }
        if (value == 4) {
            return TableEntry;
        }
        if (value == 5) {
            return Unknown;
        }
        // Unlisted values are kept as their own instances.
        RtfTokenType invalidType = new RtfTokenType(value);
        return invalidType;
    }

    /**
     * Falls back to the decimal number when no constant matches, so the output of an unlisted
     * value does not parse back with valueOf(String).
     */
    public String toString()
    {
        if (this.getEnumValue() == this.GroupStart.getEnumValue()) {
            return "GroupStart";
        }
        if (this.getEnumValue() == this.GroupEnd.getEnumValue()) {
            return "GroupEnd";
        }

        if (this.getEnumValue() == this.ControlWord.getEnumValue()) {
            return "ControlWord";
        }

        if (this.getEnumValue() == this.Text.getEnumValue()) {
            return "Text";
        }

        if (this.getEnumValue() == this.TableEntry.getEnumValue()) {
            return "TableEntry";
        }

        if (this.getEnumValue() == this.Unknown.getEnumValue()) {
            return "Unknown";
        }

        return String.valueOf(this.getEnumValue());
    }

    /**
     * Must list the same numbers as values() and the int valueOf.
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
     * Names must match exactly, case included; an unknown name throws IllegalArgumentException,
     * and null throws NullPointerException at equals.
     */
    public static RtfTokenType valueOf(String value)
    {
        if (value.equals("GroupStart")) {
            return GroupStart;
        }
        if (value.equals("GroupEnd")) {
            return GroupEnd;
        }
        if (value.equals("ControlWord")) {
            return ControlWord;
        }
        if (value.equals("Text")) {
            return Text;
        }
        if (value.equals("TableEntry")) {
            return TableEntry;
        }
        if (value.equals("Unknown")) {
            return Unknown;
        }
        throw new IllegalArgumentException("Unknown RtfTokenType name.");
    }

    /**
     * Boxed Short and Integer map directly, Long is cut to int, and Byte is taken as unsigned;
     * null yields null.
     */
    public static RtfTokenType valueOf(Object value)
    {
        if (value != null) {
            if (value.getClass() == RtfTokenType.class) {
                return (RtfTokenType) value;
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
                // Relies on a getEnumValue method declared on the argument's own class that
                // returns Integer; any failure of the lookup, the call or the cast yields null.
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            }
            catch (Exception ex){return null;}
        }
        return null;
    }

    /**
     * Ascending order follows the numbers, e.g. GroupStart (0) before Text (3).
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof RtfTokenType) {
            if (this.getEnumValue() == ((RtfTokenType)obj).getEnumValue()) {
                return 0;
            }
            else if (this.getEnumValue() < ((RtfTokenType)obj).getEnumValue()) {
                return -1;
            }
            else {
                return 1;
            }
        }
        else {
            // A null or foreign argument only prints a stack trace and is then reported as equal,
            // with 0.
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e){e.printStackTrace();}
        }
        return 0;
    }
}
