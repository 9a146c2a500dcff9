/*
 * Enum-like type for page number styles, built as a class with fourteen shared constants numbered
 * 0 through 13. valueOf looks a style up by int, by exact name, or from any object carrying an int
 * or a getEnumValue method. toString gives the constant's name back, and compareTo orders by the
 * int. Known numbers always return the shared constant, so == works for them, while each unknown
 * int gets a fresh instance.
 */
package com.evdevex.docio;

class PageNumberFormat implements Comparable {
    /**
     * Specifies the page number 1,2,3,...
     */
    public static final PageNumberFormat Numerical = new PageNumberFormat(0);

    /**
     * Specifies the page number i,ii,iii...
     */
    public static final PageNumberFormat LowerRoman = new PageNumberFormat(1);

    /**
     * Specifies the page number I,II,III...
     */
    public static final PageNumberFormat UpperRoman = new PageNumberFormat(2);

    /**
     * Specifies the page number a,b,c,...
     */
    public static final PageNumberFormat LowerCase = new PageNumberFormat(3);

    /**
     * Specifies the page number A,B,C,...
     */
    public static final PageNumberFormat UpperCase = new PageNumberFormat(4);

    /**
     * Specifies the page number starts with A to Z
     */
    public static final PageNumberFormat UpperAlphabet = new PageNumberFormat(5);

    /**
     * Specifies the page number starts with a to z
     */
    public static final PageNumberFormat LowerAlphabet = new PageNumberFormat(6);

    /**
     * Value 7, and the arrays in values() and getValues() keep this position. Inserting a constant
     * means updating both arrays, both name and number branches of valueOf, and toString.
     */
    public static final PageNumberFormat Arabic = new PageNumberFormat(7);

    /**
     * Specifies the page number starts with 1st,2nd,3rd,...
     */
    public static final PageNumberFormat Ordinal = new PageNumberFormat(8);

    /**
     * Specifies the page number starts with One,Two,Three,...
     */
    public static final PageNumberFormat CardinalText = new PageNumberFormat(9);

    /**
     * Specifies the page number with first,second,third,...
     */
    public static final PageNumberFormat OrdinalText = new PageNumberFormat(10);

    /**
     * Specifies the page number with hexadecimal number system.
     */
    public static final PageNumberFormat Hexa = new PageNumberFormat(11);

    /**
     * Specifies the page number with Dollor symbol(i.e $)
     */
    public static final PageNumberFormat DollorText = new PageNumberFormat(12);

    /**
     * Specifies the page number with Arabic dash symbol(i.e -1-, -2-, ...)
     */
    public static final PageNumberFormat ArabicDash = new PageNumberFormat(13);

    /**
     * The only state. compareTo and toString judge an instance by this int, not by object
     * identity.
     */
    int enumValue;

    private PageNumberFormat(int value) {
        enumValue = value;
    }

    private PageNumberFormat() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a new array on each call, so callers may change it without affecting the constants;
     * each index equals that constant's value.
     */
    public static PageNumberFormat[] values() {
        PageNumberFormat[] enumValues = new PageNumberFormat[14];
        enumValues[0] = Numerical;
        enumValues[1] = LowerRoman;
        enumValues[2] = UpperRoman;
        enumValues[3] = LowerCase;
        enumValues[4] = UpperCase;
        enumValues[5] = UpperAlphabet;
        enumValues[6] = LowerAlphabet;
        enumValues[7] = Arabic;
        enumValues[8] = Ordinal;
        enumValues[9] = CardinalText;
        enumValues[10] = OrdinalText;
        enumValues[11] = Hexa;
        enumValues[12] = DollorText;
        enumValues[13] = ArabicDash;
        return enumValues;
    }

    public static PageNumberFormat valueOf(int value) {
        if (value == 0)
            return Numerical;
        if (value == 1)
            return LowerRoman;
        if (value == 2)
            return UpperRoman;
        if (value == 3)
            return LowerCase;
        if (value == 4)
            return UpperCase;
        if (value == 5)
            return UpperAlphabet;
        if (value == 6)
            return LowerAlphabet;
        if (value == 7)
            return Arabic;
        if (value == 8)
            return Ordinal;
        if (value == 9)
            return CardinalText;
        if (value == 10)
            return OrdinalText;
        if (value == 11)
            return Hexa;
        if (value == 12)
            return DollorText;
        if (value == 13)
            return ArabicDash;
        // Unknown numbers are wrapped in a new instance rather than rejected. valueOf(20) returns
        // an object whose toString is "20" and which is not == to any constant or to another
        // valueOf(20) result, though compareTo reports the two as equal.
        PageNumberFormat invalidType = new PageNumberFormat(value);
        return invalidType;

    }

    /**
     * Matches on the int, so an unknown instance prints its number, and any instance holding 3
     * prints "LowerCase" whichever object it is.
     */
    @Override
    public String toString() {
        if (getEnumValue() == Numerical.getEnumValue())
            return "Numerical";
        if (getEnumValue() == LowerRoman.getEnumValue())
            return "LowerRoman";
        if (getEnumValue() == UpperRoman.getEnumValue())
            return "UpperRoman";
        if (getEnumValue() == LowerCase.getEnumValue())
            return "LowerCase";
        if (getEnumValue() == UpperCase.getEnumValue())
            return "UpperCase";
        if (getEnumValue() == UpperAlphabet.getEnumValue())
            return "UpperAlphabet";
        if (getEnumValue() == LowerAlphabet.getEnumValue())
            return "LowerAlphabet";
        if (getEnumValue() == Arabic.getEnumValue())
            return "Arabic";
        if (getEnumValue() == Ordinal.getEnumValue())
            return "Ordinal";
        if (getEnumValue() == CardinalText.getEnumValue())
            return "CardinalText";
        if (getEnumValue() == OrdinalText.getEnumValue())
            return "OrdinalText";
        if (getEnumValue() == Hexa.getEnumValue())
            return "Hexa";
        if (getEnumValue() == DollorText.getEnumValue())
            return "DollorText";
        if (getEnumValue() == ArabicDash.getEnumValue())
            return "ArabicDash";
        return String.valueOf(getEnumValue());
    }

    /**
     * Must stay in step with values(): the same numbers in the same order, 0 to 13.
     */
    public static int[] getValues() {
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    }

    /**
     * Case-sensitive exact match on the names toString produces, so valueOf(x.toString()) gives
     * back the constant for any known x. "numerical" or an unknown name throws
     * IllegalArgumentException, and a null argument throws NullPointerException from equals.
     */
    public static PageNumberFormat valueOf(String value) {
        if (value.equals("Numerical"))
            return Numerical;
        if (value.equals("LowerRoman"))
            return LowerRoman;
        if (value.equals("UpperRoman"))
            return UpperRoman;
        if (value.equals("LowerCase"))
            return LowerCase;
        if (value.equals("UpperCase"))
            return UpperCase;
        if (value.equals("UpperAlphabet"))
            return UpperAlphabet;
        if (value.equals("LowerAlphabet"))
            return LowerAlphabet;
        if (value.equals("Arabic"))
            return Arabic;
        if (value.equals("Ordinal"))
            return Ordinal;
        if (value.equals("CardinalText"))
            return CardinalText;
        if (value.equals("OrdinalText"))
            return OrdinalText;
        if (value.equals("Hexa"))
            return Hexa;
        if (value.equals("DollorText"))
            return DollorText;
        if (value.equals("ArabicDash"))
            return ArabicDash;
        throw new IllegalArgumentException("Unknown PageNumberFormat name.");
    }

    /**
     * Returns null for null input and for objects it cannot convert, instead of throwing. Boxed
     * Integer, Short and Long are narrowed to int, and a Long beyond int range wraps: 4294967297L
     * maps to 1, LowerRoman.
     */
    public static PageNumberFormat valueOf(Object value) {
        if ((value) != null) {
            if (value.getClass() == PageNumberFormat.class)
                return (PageNumberFormat) value;
            else {
                if (value.getClass() == java.lang.Integer.class)
                    return valueOf(((Integer) value).intValue());
                if (value.getClass() == java.lang.Short.class)
                    return valueOf(((Short) value).intValue());
                if (value.getClass() == java.lang.Long.class)
                    return valueOf(((Long) value).intValue());
                // Bytes are taken unsigned: (byte) 5 gives UpperAlphabet, while (byte) -1 becomes
                // 255 and yields a fresh instance holding 255.
                if (value.getClass() == java.lang.Byte.class)
                    return valueOf(java.lang.Byte.toUnsignedInt(((Byte) value).byteValue()));
                // Any other type is tried by reflection. A declared, accessible getEnumValue
                // returning an Integer is used, so PageBorderOffsetFrom.PageEdge (1) converts to
                // LowerRoman. A missing method, an access failure or a non-Integer result ends in
                // null.
                try {
                    Object obj = value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
                    return valueOf(((Integer) obj).intValue());
                } catch (Exception ex) {
                    return null;
                }
            }
        } else return null;

    }

    /**
     * Orders by the int value: LowerRoman (1) compared with Hexa (11) gives -1.
     */
    public int compareTo(Object obj) {
        if (obj instanceof PageNumberFormat) {
            if (getEnumValue() == ((PageNumberFormat) obj).getEnumValue()) {
                return 0;
            } else if (getEnumValue() < ((PageNumberFormat) obj).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

}
