/*
 * Emulates an enumeration of three named constants, previous, current and next, carrying the
 * integers 0, 1 and 2. The int, name and Object conversions return those shared instances. An
 * unknown int yields a fresh unnamed instance that carries the number, so instances must be
 * compared through getEnumValue rather than by reference. toString and compareTo likewise work on
 * the integer.
 */
package com.evdevex.docio;

class SelectPage implements java.lang.Comparable {
    public static final SelectPage previous =
            new SelectPage(0);
    public static final SelectPage current =
            new SelectPage(1);
    public static final SelectPage next =
            new SelectPage(2);

    private SelectPage() {
    }

    int enumValue;

    private SelectPage(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static SelectPage[] values() {
        return new SelectPage[]{previous, current, next};
    }

    public static SelectPage valueOf(int value) {
        if (value == 0) return previous;

        if (value == 1) return current;

        if (value == 2) return next;

        // Unknown values are not rejected; each call builds a new object, so two such results are
        // distinct references even for equal numbers.
        SelectPage invalidType = new SelectPage(value);
        return invalidType;
    }

    @Override
    public String toString() {
        if (getEnumValue() == previous.getEnumValue())
            return "previous";
        if (getEnumValue() == current.getEnumValue())
            return "current";
        if (getEnumValue() == next.getEnumValue())
            return "next";
        // Instances made from unknown values print as their number, for example "7".
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        return new int[]{0, 1, 2};
    }

    /**
     * Matches exactly and with case, against the names toString produces; any other string throws.
     */
    public static SelectPage valueOf(String value) {
        if (value.equals("previous"))
            return previous;
        if (value.equals("current"))
            return current;
        if (value.equals("next"))
            return next;
        throw new IllegalArgumentException("Unknown SelectPage name.");
    }

    public static SelectPage valueOf(java.lang.Object value) {
        if (value == null) return null;
        if (value.getClass() == SelectPage.class)
            return (SelectPage) value;
        else if (value.getClass() == Integer.class) {
            return SelectPage.valueOf(((Integer) value).intValue());
        } else if (value.getClass() == Short.class) {
            return SelectPage.valueOf(((Short) value).intValue());
        } else if (value.getClass() == Long.class) {
            // Long is narrowed with intValue, so values outside the int range wrap before the
            // lookup.
            return SelectPage.valueOf(((Long) value).intValue());
        } else if (value.getClass() == Byte.class) {
            // Bytes are read unsigned, so (byte) -1 maps to 255 and gives an unnamed instance.
            return SelectPage.valueOf(
                    Byte.toUnsignedInt(((Byte) value).byteValue()));
        } else {
            try {
                // Other types are accepted if they declare a getEnumValue method whose result
                // boxes to Integer; any exception, such as a missing method, gives null.
                return SelectPage.valueOf(((Integer)
                        value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            } catch (Exception ex) {
                return null;
            }
        }
    }


    @Override
    public int compareTo(java.lang.Object obj) {
        // Orders by the integer value, so previous < current < next.
        if (obj instanceof SelectPage) {
            if (this.getEnumValue() == ((SelectPage) obj).getEnumValue()) {
                return 0;
            }

            if (this.getEnumValue() < ((SelectPage) obj).getEnumValue()) {
                return -1;
            }

            return 1;
        } else {
            // A non-SelectPage argument, null included, prints a stack trace and compares as equal
            // instead of throwing.
            try {
                throw new Exception(
                        " Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
