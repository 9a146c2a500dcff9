package com.evdevex.docio;

/**
  Specifies the line spacing rules for a paragraph
 */
public class LineSpacingRule implements Comparable {

    /**
     * Spacing will be at least as large as the amount of the spacing value specified.
     */
    public static final LineSpacingRule AtLeast = new LineSpacingRule(0);
    /**
     * Spacing between lines will be exactly the value specified.
     */
    public static final LineSpacingRule Exactly = new LineSpacingRule(1);
    /**
     * Spacing is specified in lines, where one line is equal to the largest font or object on the page.
     */
    public static final LineSpacingRule Multiple = new LineSpacingRule(2);

    /**
     * Integer code of each constant. Codes 0 to 2 map back to the shared instances.
     */
    int enumValue;

    private LineSpacingRule(int enValue) {
        this.enumValue = enValue;
    }

    private LineSpacingRule() {}

    /**
     * return the int value of the current enum.
     * 
     * @return the int value.
     */
    public int getEnumValue() {
        return this.enumValue;
    }

    /**
     * return an array of the LineSpacingRule items in the enum class.
     * 
     * @return return array of the LineSpacingRule items.
     */
    public static LineSpacingRule[] values() {
        // Each call returns a new array in code order, so changes to it stay local.
        LineSpacingRule[] enumItems = new LineSpacingRule[3];
        enumItems[0] = AtLeast;
        enumItems[1] = Exactly;
        enumItems[2] = Multiple;
        return enumItems;
    }

    /**
     * Return the LineSpacingRule from the integer value.
     * 
     * @param value The integer value.
     * @return the LineSpacingRule value of an integer.
     */
    public static LineSpacingRule valueOf(int value) {
        if (value == 0)
            return AtLeast;
        if (value == 1)
            return Exactly;
        if (value == 2)
            return Multiple;

        // Other codes yield a new instance every time. It is never == to AtLeast, Exactly or
        // Multiple, and toString gives its digits, so 4 gives "4".
        LineSpacingRule invalidType = new LineSpacingRule(value);
        return invalidType;
    }

    @Override
    public String toString() {
        if (this.getEnumValue() == AtLeast.getEnumValue())
            return "AtLeast";
        if (this.getEnumValue() == Exactly.getEnumValue())
            return "Exactly";
        if (this.getEnumValue() == Multiple.getEnumValue())
            return "Multiple";
        return String.valueOf(this.getEnumValue());
    }

    /**
     * Get an array of integers that contains all the values in the enum (not including the invalid types).
     * 
     * @return an array of integers that contains all the values in the enum.
     */
    public static int[] getValues() {
        int[] values = {
            AtLeast.getEnumValue(),
            Exactly.getEnumValue(),
            Multiple.getEnumValue()};
        return values;
    }

    /**
     * Return the LineSpacingRule from the string.
     * 
     * @param text the string.
     * @return the LineSpacingRule value of a string.
     */
    public static LineSpacingRule valueOf(String text) {
        // Only exact, case-sensitive names as printed by toString are accepted. "exactly" or "4"
        // throws, and null throws NullPointerException.
        if (text.equals("AtLeast"))
            return AtLeast;
        if (text.equals("Exactly"))
            return Exactly;
        if (text.equals("Multiple"))
            return Multiple;

        throw new IllegalArgumentException("Unknown LineSpacingRule name.");
    }

    /**
     * Return the LineSpacingRule From the Object.
     * 
     * @param object the Object that is being cast to a LineSpacingRule
     * @return the LineSpacingRule representation of the Object.
     */
    public static LineSpacingRule valueOf(Object object) {
        if (object != null) {
            if (object.getClass() == LineSpacingRule.class)
                return (LineSpacingRule) object;
            if (object.getClass() == Integer.class)
                return valueOf(((Integer) object).intValue());
            if (object.getClass() == Short.class)
                return valueOf(((Short) object).intValue());
            // intValue drops the high 32 bits, so 4294967296L becomes 0 and yields AtLeast.
            if (object.getClass() == Long.class)
                return valueOf(((Long) object).intValue());
            // The byte is widened as unsigned, so (byte)-1 becomes 255, an unknown code, not -1.
            if (object.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte) object).byteValue()));

            // The object's own class must declare getEnumValue returning an int. Any failure, such
            // as a missing method, access or cast error, or a throwing call, returns null.
            try {
                return valueOf(((Integer) object.getClass()
                        .getDeclaredMethod("getEnumValue").invoke(object))
                        .intValue());
            } catch (Exception ex) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Ordering is by code: AtLeast, Exactly, Multiple.
     */
    @Override
    public int compareTo(Object enum1) {
        if (enum1 instanceof LineSpacingRule) {
            if (this.getEnumValue() == ((LineSpacingRule) enum1)
                    .getEnumValue())
                return 0;
            if (this.getEnumValue() < ((LineSpacingRule) enum1)
                    .getEnumValue())
                return -1;
            return 1;
        } else {
            try {
                throw new Exception(
                        " Object should not be null and it must be the same type as the enum ");
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }
    }
}
