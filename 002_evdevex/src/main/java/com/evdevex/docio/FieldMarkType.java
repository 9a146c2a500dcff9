/*
 * Represents the two field marks, separator (0) and end (1), as shared constants of an enum-like
 * class that carries an integer. The valueOf overloads turn integers, names or other objects back
 * into those constants, so callers compare getEnumValue() rather than references.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

public class FieldMarkType implements Comparable<Object> {
    /// <summary>
    /// The field separator.
    /// </summary>
    public static final FieldMarkType FieldSeparator = new FieldMarkType(0);
    /// <summary>
    /// The field end.
    /// </summary>
    public static final FieldMarkType FieldEnd = new FieldMarkType(1);

    int enumValue;

    private FieldMarkType(int value) {
        enumValue = value;
    }

    private FieldMarkType() {
    }

     
    public int getEnumValue() {
        return enumValue;
    }

    public static FieldMarkType[] values() {
        return new FieldMarkType[]{FieldSeparator, FieldEnd};
    }

    public static FieldMarkType valueOf(int value) {
        switch (value) {
            case 0:
                return FieldSeparator;
            case 1:
                return FieldEnd;
        }

        // Any other number still yields an object: valueOf(5) returns a new instance that reports
        // 5 and whose toString() is "5".
        FieldMarkType invalidType = new FieldMarkType(value);

        return invalidType;
    }

     
    public String toString() {
        if (getEnumValue() == FieldSeparator.getEnumValue())
            return "FieldSeparator";
        else if (getEnumValue() == FieldEnd.getEnumValue())
            return "FieldEnd";

        return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        return new int[]{0, 1};
    }

    public static FieldMarkType valueOf(String value) {
        // Matching is exact and case-sensitive, so "fieldEnd" throws IllegalArgumentException, and
        // a null name fails at the equals call.
        if (value.equals("FieldSeparator")) {
            return FieldSeparator;
        } else {
            if (value.equals("FieldEnd")) {
                return FieldEnd;
            } else {
			throw new IllegalArgumentException("Unknown FieldMarkType name.");
			}
        }
    }

	public static FieldMarkType valueOf(Object value) {
		if (value == null)
			return null;
		else if (value.getClass() == FieldMarkType.class) {
			return ((FieldMarkType) (value));
		} else if (value.getClass() == Integer.class) {
			return valueOf(((Integer) value).intValue());
		} else if (value.getClass() == Short.class) {
			return valueOf(((Short) value).intValue());
		} else if (value.getClass() == Long.class) {
			return valueOf(((Long) value).intValue());
		} else if (value.getClass() == Byte.class) {
			// Byte is read unsigned, so (byte) -1 becomes 255 and an unlisted instance, while a
			// Long is cut to an int by intValue().
			return valueOf(Byte.toUnsignedInt(((Byte) (value))));
		} else {
			try {
				Class<?> aValue = value.getClass();
				// getDeclaredMethod sees only methods declared on the object's own class; any
				// failure, or a result that is not an Integer, returns null.
				Method aMethod = aValue.getDeclaredMethod("getEnumValue");
				Object intResult = aMethod.invoke(value);
				return valueOf(((Integer) intResult).intValue());
			} catch (Exception ex) {
				return null;
			}
		}
	}

	public int compareTo(Object obj) {
		if (obj instanceof FieldMarkType) {
			if (this.getEnumValue() == ((FieldMarkType) obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((FieldMarkType) obj).getEnumValue())
				return -1;
			else
				return 1;
		} else {
			// Any other argument, including null, only prints a stack trace and then compares as
			// equal (0).
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
}
