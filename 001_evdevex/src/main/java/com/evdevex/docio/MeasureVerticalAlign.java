/*
 * Models vertical measure alignment as a class with four shared constants, Automatic, Above, Below
 * and Center, for codes 0 to 3. Codes, names, boxed integers and foreign objects with a
 * getEnumValue method are converted to these constants by the valueOf overloads, and toString
 * returns the name. Any other code produces a new instance carrying that number, which prints as
 * the number and sorts by it but is not identical to any constant.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class MeasureVerticalAlign implements Comparable {
    public static final MeasureVerticalAlign Automatic = new MeasureVerticalAlign(0);

    public static final MeasureVerticalAlign Above = new MeasureVerticalAlign(1);

    public static final MeasureVerticalAlign Below = new MeasureVerticalAlign(2);

    public static final MeasureVerticalAlign Center = new MeasureVerticalAlign(3);

    private MeasureVerticalAlign(int value) {
        enumValue = value;
    }

    private MeasureVerticalAlign() {

    }

    int enumValue;

    public int getEnumValue() {
        return enumValue;
    }

    public static MeasureVerticalAlign[] values() {

        MeasureVerticalAlign[] enumValues = new MeasureVerticalAlign[4];
        enumValues[0] = Automatic;
        enumValues[1] = Above;
        enumValues[2] = Below;
        enumValues[3] = Center;

        return enumValues;
    }

    /**
     * Codes 0 to 3 return the shared constants, so identity checks hold; valueOf(9) returns a new
     * instance with code 9.
     */
    public static MeasureVerticalAlign valueOf(int value) {
        if (value == 0)
            return Automatic;
        if (value == 1)
            return Above;
        if (value == 2)
            return Below;
        if (value == 3)
            return Center;
        MeasureVerticalAlign  invalidType = new MeasureVerticalAlign (value);
        return invalidType;
    }


    public String toString() {
        if (this.getEnumValue() == Automatic.getEnumValue())
            return "Automatic";
        if (this.getEnumValue() == Above.getEnumValue())
            return "Above";
        if (this.getEnumValue() == Below.getEnumValue())
            return "Below";
        if (this.getEnumValue() == Center.getEnumValue())
            return "Center";
        return String.valueOf(this.getEnumValue());

    }

    public static int[] getValues() {
        int[] values = new int[4];
        values[0] = 0;
        values[1] = 1;
        values[2] = 2;
        values[3] = 3;
        return values;
    }

    /**
     * Names must match exactly and case-sensitively; "center" throws IllegalArgumentException, and
     * a null name throws from the equals call.
     */
    public static MeasureVerticalAlign valueOf(String enumName) {

        if (enumName.equals("Automatic"))
            return Automatic;
        if (enumName.equals("Above"))
            return Above;
        if (enumName.equals("Below"))
            return Below;
        if (enumName.equals("Center"))
            return Center;
        throw new IllegalArgumentException("Unknown MeasureVerticalAlign name.");

    }

    /**
     * Exact getClass comparisons mean subclasses and boxed types not listed here, such as Float,
     * go to the reflective branch.
     */
    public static MeasureVerticalAlign valueOf(Object value) {
        if (value == null) {
            return null;
        } else if (value.getClass() == MeasureVerticalAlign.class) {
            return (MeasureVerticalAlign) value;
        } else if (value.getClass() == Integer.class) {
            return MeasureVerticalAlign.valueOf(((Integer) value).intValue());
        } else if (value.getClass() == Short.class) {
            return MeasureVerticalAlign.valueOf(((Short) value).intValue());
        } else if (value.getClass() == Long.class) {
            // Long values keep only their low 32 bits, so 4294967298L becomes code 2, Below.
            return MeasureVerticalAlign.valueOf(((Long) value).intValue());
        } else if (value.getClass() == Byte.class) {
            // The byte is taken as unsigned, so (byte)-3 becomes 253 and yields a new out-of-range
            // instance.
            return MeasureVerticalAlign.valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
        } else {
            try {
                // Only a method declared directly on the argument's class is found; a failed
                // lookup, a non-Integer return or an invocation error returns null.
                Method method = value.getClass().getDeclaredMethod("getEnumValue");
                int rawValue = ((Integer) method.invoke(value)).intValue();
                return MeasureVerticalAlign.valueOf(rawValue);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Sorts by raw code, Automatic first and Center last; a null or foreign argument prints a
     * stack trace and compares as equal, returning 0.
     */
    @Override
    public int compareTo(Object obj) {
        // Check whether the object is an instance of enum.
        if (obj instanceof MeasureVerticalAlign) {
            //compare the EnumValues
            if (this.getEnumValue() == ((MeasureVerticalAlign) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((MeasureVerticalAlign) obj).getEnumValue()) {
                return -1;
            } else
                return 1;
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
