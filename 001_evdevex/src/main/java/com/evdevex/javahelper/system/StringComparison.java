/*
 * Emulates an enum of six string-comparison modes, CurrentCulture (0) through OrdinalIgnoreCase
 * (5), as shared constants keyed by an int enumValue. The valueOf overloads turn ints, exact
 * names, boxed integers, or objects with a getEnumValue method into a constant. An unknown int
 * gives a new instance that is not shared, an unknown name throws, and an object that cannot be
 * converted gives null. equals is not overridden, so identity holds only for the constants;
 * toString and compareTo compare numbers.
 */
package com.evdevex.javahelper.system;

import java.lang.reflect.Method;

public class StringComparison implements Comparable{

    public static final StringComparison CurrentCulture = new StringComparison(0);
    public static final StringComparison CurrentCultureIgnoreCase = new StringComparison(1);
    public static final StringComparison InvariantCulture = new StringComparison(2);
    public static final StringComparison InvariantCultureIgnoreCase = new StringComparison(3);
    public static final StringComparison Ordinal = new StringComparison(4);
    public static final StringComparison OrdinalIgnoreCase = new StringComparison(5);
    int enumValue;
    
    private StringComparison(int value) {
        this.enumValue = value;
    }

    /**
     * Leaves enumValue at 0, which toString and compareTo treat the same as CurrentCulture.
     */
    private StringComparison() {   }

    
    public int getEnumValue() {
        return this.enumValue;
    }

    public static StringComparison[] values() {
        // Each position equals the constant's enumValue, matching the order of getValues, and a
        // new array is built on every call.
        StringComparison[] enumValues =new StringComparison[6];
        enumValues[0] = CurrentCulture;
        enumValues[1] = CurrentCultureIgnoreCase;
        enumValues[2] = InvariantCulture;
        enumValues[3] = InvariantCultureIgnoreCase;
        enumValues[4] = Ordinal;
        enumValues[5] = OrdinalIgnoreCase;
        return enumValues;
    }

    public static StringComparison valueOf(int value) {
        if (value == 0) {
            return CurrentCulture;
        } else if (value == 1) {
            return CurrentCultureIgnoreCase;
        } else if (value == 2) {
            return InvariantCulture;
        } else if (value == 3) {
            return InvariantCultureIgnoreCase;
        } else if (value == 4) {
            return Ordinal;
        } else if (value == 5) {
            return OrdinalIgnoreCase;
        } else {
            // The number is kept, not rejected: valueOf(-1) returns a new instance whose toString
            // is "-1" and which is not identical to any constant.
            StringComparison invalidType = new StringComparison(value);
            return invalidType;
        }
    }

   
    @Override
    public String toString() {
        // Matching by number means that any instance holding 4 prints "Ordinal", and numbers
        // outside 0 to 5 print as digits.
        if (this.getEnumValue() == CurrentCulture.getEnumValue()) {
            return "CurrentCulture";
        } else if (this.getEnumValue() == CurrentCultureIgnoreCase.getEnumValue()) {
            return "CurrentCultureIgnoreCase";
        } else if (this.getEnumValue() == InvariantCulture.getEnumValue()) {
            return "InvariantCulture";
        } else if (this.getEnumValue() == InvariantCultureIgnoreCase.getEnumValue()) {
            return "InvariantCultureIgnoreCase";
        } else if (this.getEnumValue() == Ordinal.getEnumValue()) {
            return "Ordinal";
        } else if (this.getEnumValue() == OrdinalIgnoreCase.getEnumValue()) {
            return "OrdinalIgnoreCase";
        } else {
            return String.valueOf(this.getEnumValue());
        }
    }

    public static int[] getValues() {
        return new int[]{0, 1, 2, 3, 4, 5};
    }

    /**
     * Matches the names that toString produces, exactly and case-sensitively, so
     * valueOf(c.toString()) returns c for each constant. A null name throws NullPointerException.
     */
    public static StringComparison valueOf(String value) {
        if (value.equals("CurrentCulture")) {
            return CurrentCulture;
        } else if (value.equals("CurrentCultureIgnoreCase")) {
            return CurrentCultureIgnoreCase;
        } else if (value.equals("InvariantCulture")) {
            return InvariantCulture;
        } else if (value.equals("InvariantCultureIgnoreCase")) {
            return InvariantCultureIgnoreCase;
        } else if (value.equals("Ordinal")) {
            return Ordinal;
        } else if (value.equals("OrdinalIgnoreCase")) {
            return OrdinalIgnoreCase;
        } else {
            throw new IllegalArgumentException("Unknown StringComparison name.");
            
        }
    }
    
    public static StringComparison valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == StringComparison.class) {
                return (StringComparison) value;
            } else if (value.getClass() == Integer.class) {
                return valueOf(((Integer) value).intValue());
            }else if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            } else if (value.getClass() == Long.class) {
                // intValue keeps only the low 32 bits: 4294967300L becomes 4 and gives Ordinal.
                return valueOf(((Long) value).intValue());
            } else if (value.getClass() == Byte.class) {
                // Bytes are read unsigned, unlike in MidpointRounding: (byte) -1 becomes 255 and
                // yields a new out-of-range instance.
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            }
            else{
                try {
                    // Any other class, such as Float, Double or Character, is read through a
                    // getEnumValue method declared on that class itself. A missing method, a
                    // non-Integer result or an access error is caught and returns null.
                    Method method = value.getClass().getDeclaredMethod("getEnumValue");
                    Integer result = (Integer) method.invoke(
                            value);
                   return valueOf(result.intValue());
            } catch (Exception ex){
                    return null;
            } 
            }
        }
        return null;
    }

    @Override
    public int compareTo(Object obj) {
        // A null argument fails instanceof as well and takes the else branch.
        if (obj instanceof StringComparison) {

            if (this.getEnumValue() == ((StringComparison) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((StringComparison) obj).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            try {
                // Prints a stack trace and returns 0, so a sort that mixes in other types treats
                // them as equal to every constant.
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
            
        }
    }


}
