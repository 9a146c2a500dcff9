package com.evdevex.docio;

/**
 * Specifies the style of a border.
 */
public class LineStyle implements Comparable {

    /**
     * Border lines are single.
     */
    public static final LineStyle Single = new LineStyle(1);
    /**
     * Combination of border line styles is present in adjacent cells.
     */
    public static final LineStyle StyleMixed = new LineStyle(-2);
    /**
     * A thick line is present between two thin lines.
     */
    public static final LineStyle ThickBetweenThin = new LineStyle(5);
    /**
     * Two lines are present; a thick line outside and a thin one inside.
     */
    public static final LineStyle ThickThin = new LineStyle(4);
    /**
     * Two lines are present; a thin line outside and a thick one inside.
     */
    public static final LineStyle ThinThick = new LineStyle(3);
    /**
     * Two thin lines are present.
     */
    public static final LineStyle ThinThin = new LineStyle(2);

    /**
     * Integer code of each constant. The codes are -2 and 1 to 5, and they are not in declaration
     * order.
     */
    int enumValue;

    private LineStyle(int enValue) {
        this.enumValue = enValue;
    }

    private LineStyle() {}

    /**
     * return the int value of the current enum.
     * 
     * @return the int value.
     */
    public int getEnumValue() {
        return this.enumValue;
    }

    /**
     * return an array of the LineStyle items in the enum class.
     * 
     * @return return array of the LineStyle items.
     */
    public static LineStyle[] values() {
        // Listed in declaration order, not code order. A new array is returned each call.
        LineStyle[] enumItems = new LineStyle[6];
        enumItems[0] = Single;
        enumItems[1] = StyleMixed;
        enumItems[2] = ThickBetweenThin;
        enumItems[3] = ThickThin;
        enumItems[4] = ThinThick;
        enumItems[5] = ThinThin;
        return enumItems;
    }

    /**
     * Return the LineStyle from the integer value.
     * 
     * @param value The integer value.
     * @return the LineStyle value of an integer.
     */
    public static LineStyle valueOf(int value) {
        // Codes 0, -1 and anything outside -2 to 5 fall through and produce a new instance.
        if (value == 1)
            return Single;
        if (value == -2)
            return StyleMixed;
        if (value == 5)
            return ThickBetweenThin;
        if (value == 4)
            return ThickThin;
        if (value == 3)
            return ThinThick;
        if (value == 2)
            return ThinThin;

        // The new instance is never == to a constant, and toString prints its number, so 0 gives
        // "0".
        LineStyle invalidType = new LineStyle(value);
        return invalidType;
    }

    @Override
    public String toString() {
        if (this.getEnumValue() == Single.getEnumValue())
            return "Single";
        if (this.getEnumValue() == StyleMixed.getEnumValue())
            return "StyleMixed";
        if (this.getEnumValue() == ThickBetweenThin.getEnumValue())
            return "ThickBetweenThin";
        if (this.getEnumValue() == ThickThin.getEnumValue())
            return "ThickThin";
        if (this.getEnumValue() == ThinThick.getEnumValue())
            return "ThinThick";
        if (this.getEnumValue() == ThinThin.getEnumValue())
            return "ThinThin";
        return String.valueOf(this.getEnumValue());
    }

    /**
     * Get an array of integers that contains all the values in the enum (not including the invalid types).
     * 
     * @return an array of integers that contains all the values in the enum.
     */
    public static int[] getValues() {
        int[] values = {
            Single.getEnumValue(),
            StyleMixed.getEnumValue(),
            ThickBetweenThin.getEnumValue(),
            ThickThin.getEnumValue(),
            ThinThick.getEnumValue(),
            ThinThin.getEnumValue()};
        return values;
    }

    /**
     * Return the LineStyle from the string.
     * 
     * @param text the string.
     * @return the LineStyle value of a string.
     */
    public static LineStyle valueOf(String text) {
        // Exact, case-sensitive names mirroring toString. A null text throws NullPointerException.
        if (text.equals("Single"))
            return Single;
        if (text.equals("StyleMixed"))
            return StyleMixed;
        if (text.equals("ThickBetweenThin"))
            return ThickBetweenThin;
        if (text.equals("ThickThin"))
            return ThickThin;
        if (text.equals("ThinThick"))
            return ThinThick;
        if (text.equals("ThinThin"))
            return ThinThin;

        throw new IllegalArgumentException("Unknown LineStyle name.");
    }

    /**
     * Return the LineStyle From the Object.
     * 
     * @param object the Object that is being cast to a LineStyle
     * @return the LineStyle representation of the Object.
     */
    public static LineStyle valueOf(Object object) {
        if (object != null) {
            if (object.getClass() == LineStyle.class)
                return (LineStyle) object;
            if (object.getClass() == Integer.class)
                return valueOf(((Integer) object).intValue());
            // A Short keeps its sign, so (short)-2 reaches StyleMixed.
            if (object.getClass() == Short.class)
                return valueOf(((Short) object).intValue());
            // intValue keeps the low 32 bits, so 4294967297L becomes 1 and yields Single.
            if (object.getClass() == Long.class)
                return valueOf(((Long) object).intValue());
            // The unsigned read turns (byte)-2 into 254, so a Byte can never yield StyleMixed.
            // Integer or Short -2 can.
            if (object.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte) object).byteValue()));

            // The getEnumValue method has to be declared on the object's own class and return an
            // int. Otherwise the exception is caught and null returned.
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
     * Sorts by code, which differs from declaration order: StyleMixed, Single, ThinThin,
     * ThinThick, ThickThin, ThickBetweenThin.
     */
    @Override
    public int compareTo(Object enum1) {
        if (enum1 instanceof LineStyle) {
            if (this.getEnumValue() == ((LineStyle) enum1).getEnumValue())
                return 0;
            if (this.getEnumValue() < ((LineStyle) enum1).getEnumValue())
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
