/*
 * Emulates an enum with three shared instances for the values 0, 1 and 2. It supports lookup by
 * number, name or arbitrary object, and orders values numerically. Numbers outside 0-2 are kept
 * rather than rejected, as fresh instances that print as their number.
 */
package com.evdevex.docio;

public class SubSuperScript implements Comparable {
    public static final SubSuperScript None = new SubSuperScript(0);
    public static final SubSuperScript SuperScript = new SubSuperScript(1);
    public static final SubSuperScript SubScript = new SubSuperScript(2);
    int enumValue;

    private SubSuperScript(int value) {
        this.enumValue = value;
    }

    private SubSuperScript() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    public static SubSuperScript[] values() {
        SubSuperScript[] enumValues = new SubSuperScript[3];
        enumValues[0] = None;
        enumValues[1] = SuperScript;
        enumValues[2] = SubScript;
        return enumValues;
    }

    /**
     * Values 0-2 return the shared constants; any other value builds a new instance on each call,
     * so two lookups of 5 give distinct objects that match only through getEnumValue or compareTo.
     */
    public static SubSuperScript valueOf(int value) {
        if (value == 0) {
            return None;
        }
        if (value == 1) {
            return SuperScript;
        }
        if (value == 2) {
            return SubScript;
        }
        SubSuperScript invalidType = new SubSuperScript(value);
        return invalidType;
    }

    public String toString() {
        if (getEnumValue() == None.getEnumValue()) {
            return "None";
        }
        if (getEnumValue() == SuperScript.getEnumValue()) {
            return "SuperScript";
        }
        if (getEnumValue() == SubScript.getEnumValue()) {
            return "SubScript";
        }
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        int[] retValues = {0, 1, 2};
        return retValues;
    }

    /**
     * Matches the three names exactly and case-sensitively; any other string throws, and null
     * throws on the equals call.
     */
    public static SubSuperScript valueOf(String value) {
        if (value.equals("None")) {
            return None;
        }
        if (value.equals("SuperScript")) {
            return SuperScript;
        }
        if (value.equals("SubScript")) {
            return SubScript;
        }
        throw new IllegalArgumentException("Unknown SubSuperScript name.");
    }

    /**
     * Accepts the enum itself or a boxed integer type; a Long is narrowed by intValue and a Byte
     * is read as unsigned, so (byte) -1 becomes 255. Any other object must declare its own
     * no-argument getEnumValue returning an Integer-compatible value; any failure there yields
     * null.
     */
    public static SubSuperScript valueOf(Object value) {
        if (value == null) {
            return null;
        }
        if (value.getClass() == SubSuperScript.class) {
            return (SubSuperScript) value;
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
        try {
            return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue", new Class[0]).invoke(value, new Object[0])).intValue());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int compareTo(Object obj) {
        if (!(obj instanceof SubSuperScript)) {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } else if (getEnumValue() == ((SubSuperScript) obj).getEnumValue()) {
            return 0;
        } else {
            if (getEnumValue() < ((SubSuperScript) obj).getEnumValue()) {
                return -1;
            }
            return 1;
        }
    }
}
