/*
 * Represents the calendar kinds used for date display as a class with thirteen shared constants,
 * coded 0 to 12, rather than a Java enum. The valueOf overloads map an int code, an exact name or
 * a loosely typed object to a constant, and toString maps a constant back to its name. An int
 * outside 0..12 is not rejected. It yields a new instance that prints as its number. compareTo
 * orders instances by their code alone.
 */
package com.evdevex.docio;

/** 
    Specifies date displaying format with the help of calendar.
*/
public class CalendarType implements Comparable<Object>{

    /**
     displays Hijri date as Gregorian date.
    */
    public static final CalendarType Gregorian = new CalendarType(0);

    /**
     displays Hijri dates that range from January of 0622 of the A.D. calendar to the end of December of 0621 of the A.D. calendar as Arabic text.
    */
    public static final CalendarType GregorianArabic = new CalendarType(1);

    /**
     displays Hijri dates that range from January of 0622 of the A.D. calendar to the end of December of 0621 9999 as Arabic text that is transliterated into European A.D. calendar.
    */
    public static final CalendarType GregorianMiddleEastFrench = new CalendarType(2);

    /**
     displays dates in English using the A.D. calendar.
    */
    public static final CalendarType GregorianEnglish = new CalendarType(3);

    /**
     displays Hijri dates in A.D. calendar using English transliterated text.
    */
    public static final CalendarType GregorianTransliteratedEnglish = new CalendarType(4);

    /**
     displays Hijri dates in A.D. calendar using French transliterated text.
    */
    public static final CalendarType GregorianTransliteratedFrench = new CalendarType(5);

    /**
     displays date as Hebrew date.
    */
    public static final CalendarType Hebrew = new CalendarType(6);

    /**
     displays Gregorian date as Hijri date.
    */
    public static final CalendarType Hijri = new CalendarType(7);

    /**
     displays date as Japan date.
    */
    public static final CalendarType Japan = new CalendarType(8);

    /**
     Specifies date displays as Korean date.
    */
    public static final CalendarType Korean = new CalendarType(9);

    /**
     displays date as Taiwan date.
    */
    public static final CalendarType Taiwan = new CalendarType(10);

    /**
     displays date as Thai date.
    */
    public static final CalendarType Thai = new CalendarType(11);

    /**
     displays date as Saka date.
    */
    public static final CalendarType Saka = new CalendarType(12);

    /**
     * This integer code is what identifies the calendar kind. Compare by it rather than by
     * reference, since unknown codes produce a fresh object on each lookup.
     */
    int enumValue;

    /**
     * Only the constants and valueOf(int), for unknown codes, create instances through this
     * constructor.
     */
    private CalendarType(int enumValue) {
        this.enumValue = enumValue;
    }

    /**
     * An instance made here keeps the int default of 0, so it reads as Gregorian in toString and
     * compareTo.
     */
    private CalendarType() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    /**
     * A new array is returned on every call, listed in code order, so values()[7] is Hijri with
     * code 7.
     */
    public static CalendarType[] values() {
        return new CalendarType[] { Gregorian, GregorianArabic, GregorianMiddleEastFrench, GregorianEnglish, GregorianTransliteratedEnglish, GregorianTransliteratedFrench, Hebrew, Hijri, Japan, Korean, Taiwan, Thai, Saka };
    }

    /**
     * Codes 0..12 return the shared constant, so valueOf(12) == Saka holds by reference. Other
     * ints, negative ones included, go to the branch below.
     */
    public static CalendarType valueOf(int value) {
        if (value == 0) {
            return Gregorian;
        }
        if (value == 1) {
            return GregorianArabic;
        }
        if (value == 2) {
            return GregorianMiddleEastFrench;
        }
        if (value == 3) {
            return GregorianEnglish;
        }
        if (value == 4) {
            return GregorianTransliteratedEnglish;
        }
        if (value == 5) {
            return GregorianTransliteratedFrench;
        }
        if (value == 6) {
            return Hebrew;
        }
        if (value == 7) {
            return Hijri;
        }
        if (value == 8) {
            return Japan;
        }
        if (value == 9) {
            return Korean;
        }
        if (value == 10) {
            return Taiwan;
        }
        if (value == 11) {
            return Thai;
        }
        if (value == 12) {
            return Saka;
        }

        // The unknown code is preserved, not refused. For example, valueOf(-3) gives an instance
        // whose toString is "-3" and which sorts before Gregorian.
        CalendarType invalidType = new CalendarType(value);
        return invalidType;
    }

    @Override
    public String toString() {
        // The branches match the code against each constant, so any instance with a known code
        // gets that constant's name.
        if (this.getEnumValue() == CalendarType.Gregorian.getEnumValue()) {
            return "Gregorian";
        }
        if (this.getEnumValue() == CalendarType.GregorianArabic.getEnumValue()) {
            return "GregorianArabic";
        }
        if (this.getEnumValue() == CalendarType.GregorianMiddleEastFrench.getEnumValue()) {
            return "GregorianMiddleEastFrench";
        }
        if (this.getEnumValue() == CalendarType.GregorianEnglish.getEnumValue()) {
            return "GregorianEnglish";
        }
        if (this.getEnumValue() == CalendarType.GregorianTransliteratedEnglish.getEnumValue()) {
            return "GregorianTransliteratedEnglish";
        }
        if (this.getEnumValue() == CalendarType.GregorianTransliteratedFrench.getEnumValue()) {
            return "GregorianTransliteratedFrench";
        }
        if (this.getEnumValue() == CalendarType.Hebrew.getEnumValue()) {
            return "Hebrew";
        }
        if (this.getEnumValue() == CalendarType.Hijri.getEnumValue()) {
            return "Hijri";
        }
        if (this.getEnumValue() == CalendarType.Japan.getEnumValue()) {
            return "Japan";
        }
        if (this.getEnumValue() == CalendarType.Korean.getEnumValue()) {
            return "Korean";
        }
        if (this.getEnumValue() == CalendarType.Taiwan.getEnumValue()) {
            return "Taiwan";
        }
        if (this.getEnumValue() == CalendarType.Thai.getEnumValue()) {
            return "Thai";
        }
        if (this.getEnumValue() == CalendarType.Saka.getEnumValue()) {
            return "Saka";
        }
        // Codes outside 0..12 print as decimal text, and valueOf(String) rejects that text with an
        // exception.
        return String.valueOf(this.getEnumValue());
    }


    @SuppressWarnings(value = "unused")
    public static int[] getValues() {
        // This list must be kept in the same order as values() and as the valueOf(int) branches.
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
    }

    @SuppressWarnings(value = "unused")
    public static CalendarType valueOf(String name) {
        // Only exact, case-sensitive names are accepted, so "Thai" works and "THAI" throws
        // IllegalArgumentException. A null name raises NullPointerException at the first equals
        // call.
        if (name.equals("Gregorian")) {
            return Gregorian;
        }
        if (name.equals("GregorianArabic")) {
            return GregorianArabic;
        }
        if (name.equals("GregorianMiddleEastFrench")) {
            return GregorianMiddleEastFrench;
        }
        if (name.equals("GregorianEnglish")) {
            return GregorianEnglish;
        }
        if (name.equals("GregorianTransliteratedEnglish")) {
            return GregorianTransliteratedEnglish;
        }
        if (name.equals("GregorianTransliteratedFrench")) {
            return GregorianTransliteratedFrench;
        }
        if (name.equals("Hebrew")) {
            return Hebrew;
        }
        if (name.equals("Hijri")) {
            return Hijri;
        }
        if (name.equals("Japan")) {
            return Japan;
        }
        if (name.equals("Korean")) {
            return Korean;
        }
        if (name.equals("Taiwan")) {
            return Taiwan;
        }
        if (name.equals("Thai")) {
            return Thai;
        }
        if (name.equals("Saka")) {
            return Saka;
        }
        throw new IllegalArgumentException("Unknown CalendarType name.");
    }

    @SuppressWarnings(value = "unused")
    public static CalendarType valueOf(Object Enum) {
        if (Enum != null) {
            if (Enum.getClass() == CalendarType.class) {
                return (CalendarType) Enum;
            }
            if (Enum.getClass() == Integer.class) {
                return valueOf(((Integer) Enum).intValue());
            }
            if (Enum.getClass() == Short.class) {
                return valueOf(((Short) Enum).intValue());
            }
            // A Long is narrowed by intValue to its low 32 bits, so 4294967297L becomes 1 and
            // resolves to GregorianArabic.
            if (Enum.getClass() == Long.class) {
                return valueOf(((Long) Enum).intValue());
            }
            if (Enum.getClass() == Byte.class) {
                // A Byte is taken as unsigned, so (byte) -2 becomes code 254, an unknown instance.
                return valueOf(Byte.toUnsignedInt(((Byte) Enum).byteValue()));
            }
            try {
                // Any other object must declare its own getEnumValue method returning an int. If
                // the lookup, the call or the Integer cast fails, the exception is swallowed and
                // null is returned.
                return valueOf(((Integer)Enum.getClass().getDeclaredMethod("getEnumValue").invoke(Enum)).intValue());
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    @SuppressWarnings(value = "unused")
    public int compareTo(Object Enum) {
        if (Enum instanceof CalendarType) {
            if (this.getEnumValue() == ((CalendarType) Enum).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((CalendarType) Enum).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            try {
                // Reached for null or a non-CalendarType argument. The local throw and catch only
                // prints a stack trace, and the method then reports 0, as if the values were
                // equal.
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
