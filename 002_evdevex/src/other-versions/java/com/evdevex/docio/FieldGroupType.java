/*
 * Holds three shared constants, FieldInstruction (0), FieldResult (1) and FieldInvalid (2), in a
 * package-private enum-like class that carries an integer. Lookups by number, name or object map
 * back to these constants, but numbers outside 0 to 2 produce fresh instances, so equality checks
 * should rely on getEnumValue().
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class FieldGroupType  implements Comparable<Object>{
    public static final FieldGroupType FieldInstruction = new FieldGroupType(0);

    public static final FieldGroupType FieldResult = new FieldGroupType(1);

    public static final FieldGroupType FieldInvalid = new FieldGroupType(2);

    int enumValue;

    private FieldGroupType(int value) {
        enumValue = value;
    }

    private FieldGroupType() {
    }

     
    public int getEnumValue() {
        return enumValue;
    }

    public static FieldGroupType[] values() {
        return new FieldGroupType[]{FieldInstruction, FieldResult, FieldInvalid};
    }

    public static FieldGroupType valueOf(int value) {
        switch (value) {
            case 0:
                return FieldInstruction;
            case 1:
                return FieldResult;
            case 2:
                return FieldInvalid;
        }

        // valueOf(-1) returns a new, distinct instance reporting -1 each time it is called.
        FieldGroupType invalidType = new FieldGroupType(value);

        return invalidType;
    }

     
    public String toString() {
        // Values outside the three constants print as their bare number, for example "-1".
        if (getEnumValue() == FieldInstruction.getEnumValue())
            return "FieldInstruction";
        else if (getEnumValue() == FieldResult.getEnumValue())
            return "FieldResult";
        else if (getEnumValue() == FieldInvalid.getEnumValue())
            return "FieldInvalid";

        return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        return new int[]{0, 1, 2};
    }

    public static FieldGroupType valueOf(String value) {
        // Names must match exactly, case included; anything else throws IllegalArgumentException.
        if (value.equals("FieldInstruction")) {
            return FieldInstruction;
        } else if (value.equals("FieldResult")) {
            return FieldResult;
        } else {
            if (value.equals("FieldInvalid")) {
                return FieldInvalid;
            } else {
			throw new IllegalArgumentException("Unknown FieldGroupType name.");
			}
        }
    }

	public static FieldGroupType valueOf(Object value) {
		if (value == null)
			return null;
		else if (value.getClass() == FieldGroupType.class) {
			return ((FieldGroupType) (value));
		} else if (value.getClass() == Integer.class) {
			return valueOf(((Integer) value).intValue());
		} else if (value.getClass() == Short.class) {
			return valueOf(((Short) value).intValue());
		} else if (value.getClass() == Long.class) {
			// intValue() keeps only the low 32 bits of a Long, and a Byte is read unsigned, so
			// (byte) -2 gives 254.
			return valueOf(((Long) value).intValue());
		} else if (value.getClass() == Byte.class) {
			return valueOf(Byte.toUnsignedInt(((Byte) (value))));
		} else {
			try {
				Class<?> aValue = value.getClass();
				// Reflection fallback for objects that declare their own getEnumValue; a missing
				// method, a failed call or a non-Integer result yields null.
				Method aMethod = aValue.getDeclaredMethod("getEnumValue");
				Object intResult = aMethod.invoke(value);
				return valueOf(((Integer) intResult).intValue());
			} catch (Exception ex) {
				return null;
			}
		}
	}

	public int compareTo(Object obj) {
		// Orders by numeric value, so FieldInstruction < FieldResult < FieldInvalid; any other
		// argument prints a stack trace and counts as equal.
		if (obj instanceof FieldGroupType) {
			if (this.getEnumValue() == ((FieldGroupType) obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((FieldGroupType) obj).getEnumValue())
				return -1;
			else
				return 1;
		} else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
}
