/*
 * Represents the caption numbering formats as a class with fourteen shared constants, each holding
 * an integer code from 0 to 13, rather than as a Java enum. The valueOf overloads turn an int
 * code, an exact name or a loosely typed object into a constant, and toString turns a constant
 * back into its name, so a value stored as an int can go to its name and back. Unknown int codes
 * are not rejected. They become fresh instances that print as the bare number. compareTo orders
 * instances by their integer code alone.
 */
package com.evdevex.docio;

/**
 * Comparable is declared over Object rather than this type, so compareTo accepts any argument and
 * has to check the type itself.
 */
public class CaptionNumberingFormat implements Comparable<Object>{

    /**
     Specifies caption uses numbering system.
    */
    public static final CaptionNumberingFormat Number = new CaptionNumberingFormat(0);

    /**
     Specifies caption uses Roman letters as numbering format.
    */
    public static final CaptionNumberingFormat Roman = new CaptionNumberingFormat(1);

    /**
     Specifies caption uses alphabetical format.
    */
    public static final CaptionNumberingFormat Alphabetic = new CaptionNumberingFormat(2);

    /**
     Specifies caption numbering format as lower case Roman letters.
    */
    public static final CaptionNumberingFormat LowerRoman = new CaptionNumberingFormat(3);

    /**
     Specifies caption numbering format as lower case letters.
    */
    public static final CaptionNumberingFormat Lowercase = new CaptionNumberingFormat(4);

    /**
     Specifies caption numbering format as upper case letters.
    */
    public static final CaptionNumberingFormat Uppercase = new CaptionNumberingFormat(5);

    /**
     Specifies caption numbering format as lower case alphabetical letters.
    */
    public static final CaptionNumberingFormat LowerAlphabetic = new CaptionNumberingFormat(6);

    /**
     Specifies caption numbering format as ordinal.
    */
    public static final CaptionNumberingFormat Ordinal = new CaptionNumberingFormat(7);

    /**
     Specifies caption numbering format as cardinal text.
    */
    public static final CaptionNumberingFormat CardinalText = new CaptionNumberingFormat(8);

    /**
     Specifies caption numbering format as ordinal text.
    */
    public static final CaptionNumberingFormat OrdinalText = new CaptionNumberingFormat(9);

    /**
     Specifies caption numbering format as hexadecimal.
    */
    public static final CaptionNumberingFormat Hexa = new CaptionNumberingFormat(10);

    /**
     Specifies caption numbering format as text for $.
    */
    public static final CaptionNumberingFormat DollarText = new CaptionNumberingFormat(11);

    /**
     Specifies caption's first character is capital, and others are lowercase.
    */
    public static final CaptionNumberingFormat FirstCapital = new CaptionNumberingFormat(12);

    /**
     Specifies caption numbering format as each word's first character is capital, and others are lowercase.
    */
    public static final CaptionNumberingFormat TitleCase = new CaptionNumberingFormat(13);

    /**
     * This is the code that identifies the format. Compare instances by this value, not by
     * reference, because valueOf(int) creates a new object for each unknown code.
     */
    int enumValue;

    /**
     * Instances come only from the constants above and from valueOf(int) for unknown codes.
     */
    private CaptionNumberingFormat(int enumValue) {
        this.enumValue = enumValue;
    }

    /**
     * This constructor leaves enumValue at the int default of 0, so such an instance prints as
     * Number and compares equal to it.
     */
    private CaptionNumberingFormat() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    /**
     * A new array is built on each call, so callers may change it freely. Its order matches the
     * codes, so values()[i].getEnumValue() == i for every i from 0 to 13.
     */
    public static CaptionNumberingFormat[] values() {
        return new CaptionNumberingFormat[] { Number, Roman, Alphabetic, LowerRoman, Lowercase, Uppercase, LowerAlphabetic, Ordinal, CardinalText, OrdinalText, Hexa, DollarText, FirstCapital, TitleCase };
    }

    /**
     * Known codes return the shared constant, so valueOf(10) == Hexa holds by reference. Any other
     * int, including negatives, falls through to the branch below.
     */
    public static CaptionNumberingFormat valueOf(int value) {
        if (value == 0) {
            return Number;
        }
        if (value == 1) {
            return Roman;
        }
        if (value == 2) {
            return Alphabetic;
        }
        if (value == 3) {
            return LowerRoman;
        }
        if (value == 4) {
            return Lowercase;
        }
        if (value == 5) {
            return Uppercase;
        }
        if (value == 6) {
            return LowerAlphabetic;
        }
        if (value == 7) {
            return Ordinal;
        }
        if (value == 8) {
            return CardinalText;
        }
        if (value == 9) {
            return OrdinalText;
        }
        if (value == 10) {
            return Hexa;
        }
        if (value == 11) {
            return DollarText;
        }
        if (value == 12) {
            return FirstCapital;
        }
        if (value == 13) {
            return TitleCase;
        }

        // An unknown code is kept rather than rejected. For example, valueOf(20) yields a new
        // instance whose toString is "20". Two such calls give distinct objects, so use == only
        // for known codes.
        CaptionNumberingFormat invalidType = new CaptionNumberingFormat(value);
        return invalidType;
    }

    @Override
    public String toString() {
        // Each branch matches on the code, not on identity, so an instance made by the private
        // constructor with a known code still gets the constant's name.
        if (this.getEnumValue() == CaptionNumberingFormat.Number.getEnumValue()) {
            return "Number";
        }
        if (this.getEnumValue() == CaptionNumberingFormat.Roman.getEnumValue()) {
            return "Roman";
        }
        if (this.getEnumValue() == CaptionNumberingFormat.Alphabetic.getEnumValue()) {
            return "Alphabetic";
        }
        if (this.getEnumValue() == CaptionNumberingFormat.LowerRoman.getEnumValue()) {
            return "LowerRoman";
        }
        if (this.getEnumValue() == CaptionNumberingFormat.Lowercase.getEnumValue()) {
            return "Lowercase";
        }
        if (this.getEnumValue() == CaptionNumberingFormat.Uppercase.getEnumValue()) {
            return "Uppercase";
        }
        if (this.getEnumValue() == CaptionNumberingFormat.LowerAlphabetic.getEnumValue()) {
            return "LowerAlphabetic";
        }
        if (this.getEnumValue() == CaptionNumberingFormat.Ordinal.getEnumValue()) {
            return "Ordinal";
        }
        if (this.getEnumValue() == CaptionNumberingFormat.CardinalText.getEnumValue()) {
            return "CardinalText";
        }
        if (this.getEnumValue() == CaptionNumberingFormat.OrdinalText.getEnumValue()) {
            return "OrdinalText";
        }
        if (this.getEnumValue() == CaptionNumberingFormat.Hexa.getEnumValue()) {
            return "Hexa";
        }
        if (this.getEnumValue() == CaptionNumberingFormat.DollarText.getEnumValue()) {
            return "DollarText";
        }
        if (this.getEnumValue() == CaptionNumberingFormat.FirstCapital.getEnumValue()) {
            return "FirstCapital";
        }
        if (this.getEnumValue() == CaptionNumberingFormat.TitleCase.getEnumValue()) {
            return "TitleCase";
        }
        // This fallback covers codes outside 0..13 and prints the decimal code, which
        // valueOf(String) will not accept back.
        return String.valueOf(this.getEnumValue());
    }

    @SuppressWarnings(value = "unused")
    public static int[] getValues() {
        // These codes must stay in step with values() and with the valueOf(int) branches when a
        // constant is added.
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };
    }

    @SuppressWarnings(value = "unused")
    public static CaptionNumberingFormat valueOf(String name) {
        // The match is exact and case-sensitive against the names toString produces, so "Hexa"
        // resolves and "hexa" throws. A null name fails on the first equals call with a
        // NullPointerException.
        if (name.equals("Number")) {
            return Number;
        }
        if (name.equals("Roman")) {
            return Roman;
        }
        if (name.equals("Alphabetic")) {
            return Alphabetic;
        }
        if (name.equals("LowerRoman")) {
            return LowerRoman;
        }
        if (name.equals("Lowercase")) {
            return Lowercase;
        }
        if (name.equals("Uppercase")) {
            return Uppercase;
        }
        if (name.equals("LowerAlphabetic")) {
            return LowerAlphabetic;
        }
        if (name.equals("Ordinal")) {
            return Ordinal;
        }
        if (name.equals("CardinalText")) {
            return CardinalText;
        }
        if (name.equals("OrdinalText")) {
            return OrdinalText;
        }
        if (name.equals("Hexa")) {
            return Hexa;
        }
        if (name.equals("DollarText")) {
            return DollarText;
        }
        if (name.equals("FirstCapital")) {
            return FirstCapital;
        }
        if (name.equals("TitleCase")) {
            return TitleCase;
        }
        throw new IllegalArgumentException("Unknown CaptionNumberingFormat name.");
    }

    @SuppressWarnings(value = "unused")
    public static CaptionNumberingFormat valueOf(Object Enum) {
        if (Enum != null) {
            if (Enum.getClass() == CaptionNumberingFormat.class) {
                return (CaptionNumberingFormat) Enum;
            }
            if (Enum.getClass() == Integer.class) {
                return valueOf(((Integer) Enum).intValue());
            }
            if (Enum.getClass() == Short.class) {
                return valueOf(((Short) Enum).intValue());
            }
            if (Enum.getClass() == Long.class) {
                // intValue keeps only the low 32 bits of a Long. For example, 4294967298L becomes
                // 2 and resolves to Alphabetic.
                return valueOf(((Long) Enum).intValue());
            }
            if (Enum.getClass() == Byte.class) {
                // A Byte is read as unsigned, so (byte) -1 becomes code 255 and produces an
                // unknown instance, not one with code -1.
                return valueOf(Byte.toUnsignedInt(((Byte) Enum).byteValue()));
            }
            try {
                // For any other type, the object's own declared getEnumValue method is called by
                // reflection. The boxed result must be an Integer. A missing or inherited-only
                // method, a failed call or a non-Integer result is caught and turns into null.
                return valueOf(((Integer)Enum.getClass().getDeclaredMethod("getEnumValue").invoke(Enum)).intValue());
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    @SuppressWarnings(value = "unused")
    public int compareTo(Object Enum) {
        if (Enum instanceof CaptionNumberingFormat) {
            if (this.getEnumValue() == ((CaptionNumberingFormat) Enum).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((CaptionNumberingFormat) Enum).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            try {
                // A null argument or one of another type lands here. The exception is thrown and
                // caught on the spot only to print a stack trace to standard error, and the caller
                // then receives 0 as if the two were equal.
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
