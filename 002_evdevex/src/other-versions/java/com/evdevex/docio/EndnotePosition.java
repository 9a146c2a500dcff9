/*
 * Mimics an enum of endnote positions with two shared constants, codes 0 and 3, while still
 * carrying any other integer code. The valueOf overloads turn ints, names, boxed numbers or
 * objects exposing getEnumValue into instances. compareTo, toString and getValues all work from
 * the numeric code, so equality should be tested by code rather than by reference.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

// Endnote Positions
/**
 * Specifies the position of document endnotes.
 */
public class EndnotePosition implements Comparable<Object> {
    /**
     * Display endnotes at the end of the current section.
     */
    public static final EndnotePosition DisplayEndOfSection = new EndnotePosition(0); 

    /**
     * Display endnotes at the end of the document.
     */
    public static final EndnotePosition DisplayEndOfDocument = new EndnotePosition(3); 

    int enumValue;

    private EndnotePosition(int value) {
        enumValue = value;
    }

    /**
     * Leaves enumValue at 0, the same code as DisplayEndOfSection.
     */
    private EndnotePosition() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static EndnotePosition[] values() {
        EndnotePosition[] values = new EndnotePosition[2];
        values[0] = DisplayEndOfSection;
        values[1] = DisplayEndOfDocument;
        return values;
    }

    public static EndnotePosition valueOf(int value) {
        if (value == 0) {
            return DisplayEndOfSection;
        }
        else if (value == 3) {
            return DisplayEndOfDocument;
        } else {
            // Each unknown code yields a new instance, so valueOf(5) == valueOf(5) is false;
            // compare by getEnumValue.
            EndnotePosition customType = new EndnotePosition(value);
            return customType;
        }
    }

    @Override
    public String toString() {
        // Matched by code, so a fresh instance built with 3 still prints DisplayEndOfDocument,
        // while a code like 7 prints as "7".
        if (this.getEnumValue() == DisplayEndOfSection.getEnumValue()) {
            return "DisplayEndOfSection";
        } else if (this
                .getEnumValue() == DisplayEndOfDocument.getEnumValue()) {
            return "DisplayEndOfDocument";
        } else {
            return String.valueOf(this.getEnumValue());
        }
    }

    public static int[] getValues() {
        int[] validValues = new int[2];
        validValues[0] = 0;
        validValues[1] = 3;
        return validValues;
    }

    /**
     * Matching is exact and case sensitive; a null name throws NullPointerException.
     */
    public static EndnotePosition valueOf(String str) {
        if (str.equals("DisplayEndOfSection")) {
            return EndnotePosition.DisplayEndOfSection;
        }
        else if (str.equals("DisplayEndOfDocument")) {
            return EndnotePosition.DisplayEndOfDocument;
        }
        else {
            throw new IllegalArgumentException("Unknown EndnotePosition name.");
        }

    }

    public static EndnotePosition valueOf(Object ob) {
        if (ob != null) {
            if (ob.getClass() == EndnotePosition.class) {
                return (EndnotePosition) ob;
            } else if (ob.getClass() == Integer.class) {
                return valueOf(((Integer) ob).intValue());
            } else if (ob.getClass() == Short.class) {
                return valueOf(((Short) ob).intValue());
            } else if (ob.getClass() == Long.class) {
                // intValue keeps only the low 32 bits, so 4294967299L becomes 3 and maps to
                // DisplayEndOfDocument.
                return valueOf(((Long) ob).intValue());
            } else if (ob.getClass() == Byte.class) {
                // Bytes are read unsigned: (byte) -1 becomes 255, a custom code, not -1.
                byte b = ((Byte) ob).byteValue();
                int i = Byte.toUnsignedInt(b);
                return valueOf(i);
            }

            // Any other type must declare its own getEnumValue returning an int; a missing,
            // inaccessible or failing method gives null.
            try {
                Method md = ob.getClass().getDeclaredMethod("getEnumValue");
                int i = ((Integer) md.invoke(ob)).intValue();
                return valueOf(i);

            } catch (Exception mex) {
                return null;
            }

        }
        return null;
    }

    @Override
    public int compareTo(Object ob) {
        if (ob instanceof EndnotePosition) {
            if (this.getEnumValue() == ((EndnotePosition) ob).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((EndnotePosition) ob)
                    .getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            // Null or another type is reported by printing a stack trace and then treated as
            // equal, returning 0.
            try {
                throw new Exception(
                        " Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return 0;

        }
    }
}
