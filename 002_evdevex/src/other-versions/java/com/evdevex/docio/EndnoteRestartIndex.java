/*
 * Mimics an enum of endnote numbering-restart rules: DoNotRestart holds code 0 and
 * RestartForEachSection code 1, and any other integer still gets its own instance. Conversions
 * come in through the valueOf overloads from ints, names, boxed numbers or objects with a
 * getEnumValue method. toString, compareTo and getValues rely only on the numeric code, so
 * instances should be compared by code, not reference.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

// Endnote Restart Index
/**
 * Specifies the rule that determines restart numbering.
 */
public class EndnoteRestartIndex implements Comparable<Object> {
    /**
     * Do not reset endnote numbering.
     */
    public static final EndnoteRestartIndex DoNotRestart = new EndnoteRestartIndex(0); 

    /**
     * Restart endnote numbering in every section of the document.
     */
    public static final EndnoteRestartIndex RestartForEachSection = new EndnoteRestartIndex(1); 

    int enumValue;

    private EndnoteRestartIndex(int value) {
        enumValue = value;
    }

    /**
     * Leaves enumValue at 0, the code DoNotRestart also uses.
     */
    private EndnoteRestartIndex() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static EndnoteRestartIndex[] values() {
        EndnoteRestartIndex[] values = new EndnoteRestartIndex[2];
        values[0] = DoNotRestart;
        values[1] = RestartForEachSection;
        return values;
    }

    public static EndnoteRestartIndex valueOf(int value) {
        if (value == 0) {
            return DoNotRestart;
        }
        else if (value == 1) {
            return RestartForEachSection;
        } else {
            // A new object per call for unknown codes, so two valueOf(2) results are distinct
            // references with equal codes.
            EndnoteRestartIndex customType = new EndnoteRestartIndex(value);
            return customType;
        }
    }

    @Override
    public String toString() {
        // Compared by code, so valueOf(1) prints RestartForEachSection and code 9 prints "9".
        if (this.getEnumValue() == DoNotRestart.getEnumValue()) {
            return "DoNotRestart";
        } else if (this
                .getEnumValue() == RestartForEachSection.getEnumValue()) {
            return "RestartForEachSection";
        } else {
            return String.valueOf(this.getEnumValue());
        }
    }

    /**
     * Codes of the named constants only, in the same order as values().
     */
    public static int[] getValues() {
        int[] validValues = new int[2];
        validValues[0] = 0;
        validValues[1] = 1;
        return validValues;
    }

    /**
     * Only the two exact, case-sensitive names are accepted; null throws NullPointerException.
     */
    public static EndnoteRestartIndex valueOf(String str) {
        if (str.equals("DoNotRestart")) {
            return EndnoteRestartIndex.DoNotRestart;
        }
        else if (str.equals("RestartForEachSection")) {
            return EndnoteRestartIndex.RestartForEachSection;
        }
        else {
            throw new IllegalArgumentException("Unknown EndnoteRestartIndex name.");
        }

    }

    public static EndnoteRestartIndex valueOf(Object ob) {
        if (ob != null) {
            if (ob.getClass() == EndnoteRestartIndex.class) {
                return (EndnoteRestartIndex) ob;
            } else if (ob.getClass() == Integer.class) {
                return valueOf(((Integer) ob).intValue());
            } else if (ob.getClass() == Short.class) {
                return valueOf(((Short) ob).intValue());
            } else if (ob.getClass() == Long.class) {
                // Narrowed to the low 32 bits: 4294967297L becomes 1, RestartForEachSection.
                return valueOf(((Long) ob).intValue());
            } else if (ob.getClass() == Byte.class) {
                // Read as unsigned, so (byte) -1 gives code 255 rather than -1.
                byte b = ((Byte) ob).byteValue();
                int i = Byte.toUnsignedInt(b);
                return valueOf(i);
            }

            // Fallback for other types: a declared getEnumValue returning int is called
            // reflectively; lookup, access or cast failures all yield null.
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
        if (ob instanceof EndnoteRestartIndex) {
            if (this.getEnumValue() == ((EndnoteRestartIndex) ob)
                    .getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((EndnoteRestartIndex) ob)
                    .getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            // A null or foreign argument only prints a stack trace and compares as equal (0).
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
