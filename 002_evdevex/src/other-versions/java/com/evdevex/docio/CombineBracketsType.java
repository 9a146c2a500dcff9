/*
 * Enum-like type with five shared instances: None (0), Round (1), Square (2), Angle (3) and Curly
 * (4). valueOf turns ints, exact names or boxed numbers into these instances and creates a new
 * instance for an unmatched int. toString maps values back to names or digits, and compareTo
 * orders instances by their int.
 */
package com.evdevex.docio;

class CombineBracketsType implements Comparable<Object> {

    public final static CombineBracketsType None = new CombineBracketsType(0);
    public final static CombineBracketsType Round = new CombineBracketsType(1);

    /**
     * The [ symbol.
     */
    public final static CombineBracketsType Square = new CombineBracketsType(2);

    /**
     * The angle bracket symbol.
     */
    public final static CombineBracketsType Angle = new CombineBracketsType(3);

    /**
     * The { curly symbol.
     */
    public final static CombineBracketsType Curly = new CombineBracketsType(4);
    /**
     * toString and compareTo use this int rather than object identity in every comparison.
     */
    int enumValue;

    private CombineBracketsType(int value) {
        enumValue = value;
    }

    private CombineBracketsType() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static CombineBracketsType[] values() {
        // Built fresh on each call, in ascending value order to match getValues.
        CombineBracketsType[] enumValues = new CombineBracketsType[5];
        enumValues[0] = None;
        enumValues[1] = Round;
        enumValues[2] = Square;
        enumValues[3] = Angle;
        enumValues[4] = Curly;
        return enumValues;
    }

    // Unknown values get a new instance carrying the raw value.
    public static CombineBracketsType valueOf(int value) {
        if (value == 0)
            return None;
        if (value == 1)
            return Round;
        if (value == 2)
            return Square;
        if (value == 3)
            return Angle;
        if (value == 4)
            return Curly;
        // An out-of-range int such as 7 gives a new instance each time; its toString is 7 and
        // compareTo ranks it after Curly.
        CombineBracketsType invalidType = new CombineBracketsType(value);
        return invalidType;
    }

    /**
     * To return the values of the enum type
     */

    public static int[] getValues() {
        return new int[]
                {
                        0, 1, 2, 3, 4,
                };
    }

    /**
     * To return the string values of the enum type
     */
    public String toString() {
        if (getEnumValue() == CombineBracketsType.None.getEnumValue())
            return "None";
        if (getEnumValue() == CombineBracketsType.Round.getEnumValue())
            return "Round";
        if (getEnumValue() == CombineBracketsType.Square.getEnumValue())
            return "Square";
        if (getEnumValue() == CombineBracketsType.Angle.getEnumValue())
            return "Angle";
        if (getEnumValue() == CombineBracketsType.Curly.getEnumValue())
            return "Curly";
        // Reached only for instances made from unmatched ints.
        return String.valueOf(getEnumValue());
    }

    public static CombineBracketsType valueOf(String value) {
        if (value.equals("None"))
            return None;
        if (value.equals("Round"))
            return Round;
        if (value.equals("Square"))
            return Square;
        if (value.equals("Angle"))
            return Angle;
        if (value.equals("Curly"))
            return Curly;
        // Unlisted names are rejected, including the same names in other letter case such as
        // round.
        throw new IllegalArgumentException("Unknown CombineBracketsType name.");
    }

    // Accepts an instance, a boxed integral value or any object exposing getEnumValue().
    public static CombineBracketsType valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == CombineBracketsType.class)
                return (CombineBracketsType) value;
            if (value.getClass() == Integer.class)
                return valueOf(((Integer) value).intValue());
            // Short 3, for example, goes through valueOf(int) and returns Angle.
            if (value.getClass() == Short.class)
                return valueOf(((Short) value).intValue());
            if (value.getClass() == Long.class)
                return valueOf(((Long) value).intValue());
            // The byte is read unsigned, so byte 2 gives Square but byte -2 gives 254 and a new
            // instance.
            if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            try {
                // Falls back to a getEnumValue method declared on the argument's own class, whose
                // boxed result must be an Integer; any reflection or cast failure yields null.
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    @Override
    public int compareTo(Object obj) {
        if (obj instanceof CombineBracketsType) {
            if (getEnumValue() == ((CombineBracketsType) obj).getEnumValue()) {
                return 0;
            } else if (getEnumValue() < ((CombineBracketsType) obj).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            try {
                // Throwing and catching at once only prints a stack trace; the result 0 makes any
                // argument that is not a CombineBracketsType, null included, compare as equal.
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

}
