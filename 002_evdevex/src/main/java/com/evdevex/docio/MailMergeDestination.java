/*
 * Models mail merge output destinations as four shared instances with codes 0 to 3, in the manner
 * of an enum. The valueOf overloads turn an int, a name or an object back into an instance,
 * toString gives the name, and compareTo orders by code.
 */
package com.evdevex.docio;

class MailMergeDestination implements Comparable<Object> {
    public static final MailMergeDestination NewDocument = new MailMergeDestination(0);
    public static final MailMergeDestination Printer = new MailMergeDestination(1);
    public static final MailMergeDestination EMail = new MailMergeDestination(2);
    public static final MailMergeDestination Fax = new MailMergeDestination(3);
    int enumValue;

    private MailMergeDestination(int value) {
        this.enumValue = value;
    }

    private MailMergeDestination() {

    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Index i holds the instance whose code is getValues()[i]; here index and code happen to
     * coincide.
     */
    public static MailMergeDestination[] values() {
        MailMergeDestination[] enumValues = new MailMergeDestination[4];
        enumValues[0] = NewDocument;
        enumValues[1] = Printer;
        enumValues[2] = EMail;
        enumValues[3] = Fax;
        return enumValues;
    }

    public static int[] getValues() {
        int[] enumValues = new int[4];
        enumValues[0] = 0;
        enumValues[1] = 1;
        enumValues[2] = 2;
        enumValues[3] = 3;
        return enumValues;
    }

    /**
     * Codes 0 to 3 return the shared constants; any other, e.g. -1, builds a new instance on each
     * call, which toString prints as "-1".
     */
    public static MailMergeDestination valueOf(int value) {
        if (value == 0) {
            return NewDocument;
        } else if (value == 1) {
            return Printer;
        } else if (value == 2) {
            return EMail;
        } else if (value == 3) {
            return Fax;
        } else {
            MailMergeDestination invalidType = new MailMergeDestination(value);
            return invalidType;
        }
    }

    /**
     * Only the exact names printed by toString are accepted; other text throws
     * IllegalArgumentException.
     */
    public static MailMergeDestination valueOf(String value) {
        if (value.equals("NewDocument")) {
            return NewDocument;
        } else if (value.equals("Printer")) {
            return Printer;
        } else if (value.equals("EMail")) {
            return EMail;
        } else if (value.equals("Fax")) {
            return Fax;
        } else {
            throw new IllegalArgumentException("Unknown MailMergeDestination name.");
        }
    }

    /**
     * Returns null for null input or for an object whose code cannot be read.
     */
    public static MailMergeDestination valueOf(Object value) {
        MailMergeDestination invalidEnum = null;
        if (value != null) {
            if (value.getClass() == MailMergeDestination.class) {
                return (MailMergeDestination) value;
            } else if (value.getClass() == Integer.class) {
                return valueOf(((Integer) value).intValue());
            } else if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            } else if (value.getClass() == Long.class) {
                // A Long is narrowed with intValue, so only its low 32 bits decide the result.
                return valueOf(((Long) value).intValue());
            } else if (value.getClass() == Byte.class) {
                // Bytes are read unsigned, so (byte) -2 gives code 254 and a fresh instance rather
                // than a negative code.
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            }
            // Other classes are read through a getEnumValue method declared directly on them; any
            // failure on the way is swallowed and null results.
            try {
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            } catch (Exception ex) {
            }
        }
        return invalidEnum;
    }

    public String toString() {
        if (this.getEnumValue() == MailMergeDestination.NewDocument.getEnumValue()) {
            return "NewDocument";
        } else if (this.getEnumValue() == MailMergeDestination.Printer.getEnumValue()) {
            return "Printer";
        } else if (this.getEnumValue() == MailMergeDestination.EMail.getEnumValue()) {
            return "EMail";
        } else if (this.getEnumValue() == MailMergeDestination.Fax.getEnumValue()) {
            return "Fax";
        } else {
            return String.valueOf(this.getEnumValue());
        }
    }

    /**
     * Compares codes only: Printer (1) against Fax (3) gives -1.
     */
    @Override
    public int compareTo(Object obj) {
        if (obj instanceof MailMergeDestination) {
            if (this.getEnumValue() == ((MailMergeDestination) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((MailMergeDestination) obj).getEnumValue())
                return -1;
            else
                return 1;
        } else {
            // Any argument that is not a destination, null included, only gets a printed stack
            // trace and compares as 0.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }
}
