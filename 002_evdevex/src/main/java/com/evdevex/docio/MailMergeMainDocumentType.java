/*
 * Models the kinds of mail merge main document as seven shared instances with codes 0 to 6, in the
 * manner of an enum. The valueOf overloads map an int, a name or an object back to an instance,
 * toString maps the code to its name, and compareTo orders by code, with NotAMergeDocument (0)
 * lowest.
 */
package com.evdevex.docio;

class MailMergeMainDocumentType implements Comparable<Object> {
    public static final MailMergeMainDocumentType NotAMergeDocument = new MailMergeMainDocumentType(0);
    public static final MailMergeMainDocumentType FormLetters = new MailMergeMainDocumentType(1);
    public static final MailMergeMainDocumentType MailingLabels = new MailMergeMainDocumentType(2);
    public static final MailMergeMainDocumentType Envelopes = new MailMergeMainDocumentType(3);
    public static final MailMergeMainDocumentType Catalog = new MailMergeMainDocumentType(4);
    public static final MailMergeMainDocumentType EMail = new MailMergeMainDocumentType(5);
    public static final MailMergeMainDocumentType Fax = new MailMergeMainDocumentType(6);
    /**
     * Code that lookups, names and ordering are all derived from.
     */
    int enumValue;

    private MailMergeMainDocumentType(int value) {
        this.enumValue = value;
    }

    private MailMergeMainDocumentType() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Index i of this array matches index i of getValues(), and each index equals the code, e.g.
     * index 4 is Catalog with code 4.
     */
    public static MailMergeMainDocumentType[] values() {
        MailMergeMainDocumentType[] enumValues = new MailMergeMainDocumentType[7];
        enumValues[0] = NotAMergeDocument;
        enumValues[1] = FormLetters;
        enumValues[2] = MailingLabels;
        enumValues[3] = Envelopes;
        enumValues[4] = Catalog;
        enumValues[5] = EMail;
        enumValues[6] = Fax;
        return enumValues;
    }

    public static int[] getValues() {
        int[] enumValues = new int[7];
        enumValues[0] = 0;
        enumValues[1] = 1;
        enumValues[2] = 2;
        enumValues[3] = 3;
        enumValues[4] = 4;
        enumValues[5] = 5;
        enumValues[6] = 6;
        return enumValues;
    }

    /**
     * Codes 0 to 6 return the shared constants; any other, e.g. 7, creates a new instance each
     * time, which toString prints as "7" and which differs from every constant under ==.
     */
    public static MailMergeMainDocumentType valueOf(int value) {
        if (value == 0) {
            return NotAMergeDocument;
        } else if (value == 1) {
            return FormLetters;
        } else if (value == 2) {
            return MailingLabels;
        } else if (value == 3) {
            return Envelopes;
        } else if (value == 4) {
            return Catalog;
        } else if (value == 5) {
            return EMail;
        } else if (value == 6) {
            return Fax;
        } else {
            MailMergeMainDocumentType invalidType = new MailMergeMainDocumentType(value);
            return invalidType;
        }
    }

    /**
     * Names must match exactly, case included; "email" or "5" throws IllegalArgumentException and
     * a null argument fails on the equals call.
     */
    public static MailMergeMainDocumentType valueOf(String value) {
        if (value.equals("NotAMergeDocument")) {
            return NotAMergeDocument;
        } else if (value.equals("FormLetters")) {
            return FormLetters;
        } else if (value.equals("MailingLabels")) {
            return MailingLabels;
        } else if (value.equals("Envelopes")) {
            return Envelopes;
        } else if (value.equals("Catalog")) {
            return Catalog;
        } else if (value.equals("EMail")) {
            return EMail;
        } else if (value.equals("Fax")) {
            return Fax;
        } else {
            throw new IllegalArgumentException("Unknown MailMergeMainDocumentType name.");
        }
    }

    /**
     * Returns null when the argument is null or its code cannot be obtained.
     */
    public static MailMergeMainDocumentType valueOf(Object value) {
        MailMergeMainDocumentType invalidEnum = null;
        if (value != null) {
            if (value.getClass() == MailMergeMainDocumentType.class) {
                return (MailMergeMainDocumentType) value;
            } else if (value.getClass() == Integer.class) {
                return valueOf(((Integer) value).intValue());
            } else if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            } else if (value.getClass() == Long.class) {
                // A Long is narrowed with intValue, keeping only its low 32 bits: 4294967297L
                // becomes 1 and so FormLetters.
                return valueOf(((Long) value).intValue());
            } else if (value.getClass() == Byte.class) {
                // A byte is read as unsigned, so (byte) 5 maps to EMail but (byte) -1 becomes 255
                // and a fresh out-of-range instance.
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            }
            // Any other class is read through a getEnumValue method declared on that class itself;
            // a missing method, a thrown exception or a result that is not an Integer is
            // swallowed, leaving null.
            try {
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            } catch (Exception ex) {
            }
        }
        return invalidEnum;
    }

    /**
     * Each branch compares codes, not identity, so a fresh instance from valueOf(int) with code 6
     * still prints "Fax"; codes with no name print as digits.
     */
    public String toString() {
        if (this.getEnumValue() == MailMergeMainDocumentType.NotAMergeDocument.getEnumValue()) {
            return "NotAMergeDocument";
        } else if (this.getEnumValue() == MailMergeMainDocumentType.FormLetters.getEnumValue()) {
            return "FormLetters";
        } else if (this.getEnumValue() == MailMergeMainDocumentType.MailingLabels.getEnumValue()) {
            return "MailingLabels";
        } else if (this.getEnumValue() == MailMergeMainDocumentType.Envelopes.getEnumValue()) {
            return "Envelopes";
        } else if (this.getEnumValue() == MailMergeMainDocumentType.Catalog.getEnumValue()) {
            return "Catalog";
        } else if (this.getEnumValue() == MailMergeMainDocumentType.EMail.getEnumValue()) {
            return "EMail";
        } else if (this.getEnumValue() == MailMergeMainDocumentType.Fax.getEnumValue()) {
            return "Fax";
        } else {
            return String.valueOf(this.getEnumValue());
        }
    }

    /**
     * Returns -1, 0 or 1 by code, e.g. Envelopes (3) against Catalog (4) gives -1.
     */
    @Override
    public int compareTo(Object obj) {
        if (obj instanceof MailMergeMainDocumentType) {
            if (this.getEnumValue() == ((MailMergeMainDocumentType) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((MailMergeMainDocumentType) obj).getEnumValue())
                return -1;
            else
                return 1;
        } else {
            // For null or any other type, the exception exists only to print a stack trace; the
            // method then returns 0, so such arguments compare as equal.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }
}
