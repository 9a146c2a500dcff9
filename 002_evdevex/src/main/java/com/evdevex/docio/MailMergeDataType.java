/*
 * Models the kinds of mail merge data source as seven shared instances, each holding one integer
 * code from -1 to 5, in the manner of an enum. The valueOf overloads turn an int, a name or an
 * object back into an instance, toString turns the code back into its name, and compareTo orders
 * instances by code.
 */
package com.evdevex.docio;

class MailMergeDataType implements Comparable<Object> {
    public static final MailMergeDataType None = new MailMergeDataType(-1);
    public static final MailMergeDataType TextFile = new MailMergeDataType(0);
    public static final MailMergeDataType Database = new MailMergeDataType(1);
    public static final MailMergeDataType Spreadsheet = new MailMergeDataType(2);
    public static final MailMergeDataType Query = new MailMergeDataType(3);
    public static final MailMergeDataType ODBC = new MailMergeDataType(4);
    public static final MailMergeDataType Native = new MailMergeDataType(5);

    /**
     * Code that every lookup, name and comparison is worked out from; two instances with the same
     * code compare as 0 and print the same name.
     */
    int enumValue;

    private MailMergeDataType(int value) {
        this.enumValue = value;
    }

    private MailMergeDataType() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Returns the instances in ascending code order, so index i lines up with index i of
     * getValues(); index 0 is None with code -1.
     */
    public static MailMergeDataType[] values() {
        MailMergeDataType[] enumValues = new MailMergeDataType[7];
        enumValues[0] = None;
        enumValues[1] = TextFile;
        enumValues[2] = Database;
        enumValues[3] = Spreadsheet;
        enumValues[4] = Query;
        enumValues[5] = ODBC;
        enumValues[6] = Native;
        return enumValues;
    }

    public static int[] getValues() {
        int[] enumValues = new int[7];
        enumValues[0] = -1;
        enumValues[1] = 0;
        enumValues[2] = 1;
        enumValues[3] = 2;
        enumValues[4] = 3;
        enumValues[5] = 4;
        enumValues[6] = 5;
        return enumValues;
    }

    /**
     * Known codes return the shared constants, so those can be compared with ==; any other code,
     * e.g. 9, gets a fresh instance on each call, which toString prints as "9".
     */
    public static MailMergeDataType valueOf(int value) {
        if (value == -1) {
            return None;
        } else if (value == 0) {
            return TextFile;
        } else if (value == 1) {
            return Database;
        } else if (value == 2) {
            return Spreadsheet;
        } else if (value == 3) {
            return Query;
        } else if (value == 4) {
            return ODBC;
        } else if (value == 5) {
            return Native;
        } else {
            MailMergeDataType invalidType = new MailMergeDataType(value);
            return invalidType;
        }
    }

    /**
     * Accepts only the exact, case-sensitive names that toString produces; anything else,
     * including digits such as "9" or "none", throws IllegalArgumentException, and a null argument
     * fails on the equals call.
     */
    public static MailMergeDataType valueOf(String value) {
        if (value.equals("None")) {
            return None;
        } else if (value.equals("TextFile")) {
            return TextFile;
        } else if (value.equals("Database")) {
            return Database;
        } else if (value.equals("Spreadsheet")) {
            return Spreadsheet;
        } else if (value.equals("Query")) {
            return Query;
        } else if (value.equals("ODBC")) {
            return ODBC;
        } else if (value.equals("Native")) {
            return Native;
        } else {
            throw new IllegalArgumentException("Unknown MailMergeDataType name.");
        }
    }

    /**
     * Yields null when the argument is null or its code cannot be read.
     */
    public static MailMergeDataType valueOf(Object value) {
        MailMergeDataType invalidEnum = null;
        if (value != null) {
            if (value.getClass() == MailMergeDataType.class) {
                return (MailMergeDataType) value;
            } else if (value.getClass() == Integer.class) {
                return valueOf(((Integer) value).intValue());
            } else if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            } else if (value.getClass() == Long.class) {
                return valueOf(((Long) value).intValue());
            } else if (value.getClass() == Byte.class) {
                // A byte is read as unsigned, so (byte) -1 becomes 255 and yields a fresh instance
                // rather than None.
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            }
            // Any other class is read through a getEnumValue method declared on that class itself;
            // if it is missing, throws, or does not return an Integer, the exception is swallowed
            // and null is returned.
            try {
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            } catch (Exception ex) {
            }
        }
        return invalidEnum;
    }

    /**
     * Out-of-range codes fall through to the last branch and print as plain digits.
     */
    public String toString() {
        if (this.getEnumValue() == MailMergeDataType.None.getEnumValue()) {
            return "None";
        } else if (this.getEnumValue() == MailMergeDataType.TextFile.getEnumValue()) {
            return "TextFile";
        } else if (this.getEnumValue() == MailMergeDataType.Database.getEnumValue()) {
            return "Database";
        } else if (this.getEnumValue() == MailMergeDataType.Spreadsheet.getEnumValue()) {
            return "Spreadsheet";
        } else if (this.getEnumValue() == MailMergeDataType.Query.getEnumValue()) {
            return "Query";
        } else if (this.getEnumValue() == MailMergeDataType.ODBC.getEnumValue()) {
            return "ODBC";
        } else if (this.getEnumValue() == MailMergeDataType.Native.getEnumValue()) {
            return "Native";
        } else {
            return String.valueOf(this.getEnumValue());
        }
    }

    /**
     * Orders by code, so None (-1) sorts first and Native (5) last.
     */
    @Override
    public int compareTo(Object obj) {
        if (obj instanceof MailMergeDataType) {
            if (this.getEnumValue() == ((MailMergeDataType) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((MailMergeDataType) obj).getEnumValue())
                return -1;
            else
                return 1;
        } else {
            // A null or foreign argument is not rejected: the exception is built and caught here
            // only to print its stack trace, and the method then reports 0, as if equal.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }
}
