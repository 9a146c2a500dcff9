/*
 * Mimics an enum with a fixed set of instances, each carrying an integer code from 0 to 36 that
 * equals its position. Three parallel lists tie the constants together: the names array, values()
 * and getValues(), all in the same order, so entry i of each describes the constant with code i.
 * The valueOf overloads turn a code, a name or an arbitrary object into an instance, and toString
 * maps an instance back to its name, falling back to the number for a code outside the set.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Shading textures, written to SFDT by name.
 */
class TextureStyle implements Comparable<Object> {
    /**
     * Adding a constant means appending it to names, values() and getValues() at the same index; a
     * mismatch makes toString and valueOf(String) pair the wrong name with a code.
     */
    public static final TextureStyle TextureNone = new TextureStyle(0);
    public static final TextureStyle TextureSolid = new TextureStyle(1);
    public static final TextureStyle Texture5Percent = new TextureStyle(2);
    public static final TextureStyle Texture10Percent = new TextureStyle(3);
    public static final TextureStyle Texture12Pt5Percent = new TextureStyle(4);
    public static final TextureStyle Texture15Percent = new TextureStyle(5);
    public static final TextureStyle Texture20Percent = new TextureStyle(6);
    public static final TextureStyle Texture25Percent = new TextureStyle(7);
    public static final TextureStyle Texture30Percent = new TextureStyle(8);
    public static final TextureStyle Texture35Percent = new TextureStyle(9);
    public static final TextureStyle Texture37Pt5Percent = new TextureStyle(10);
    public static final TextureStyle Texture40Percent = new TextureStyle(11);
    public static final TextureStyle Texture45Percent = new TextureStyle(12);
    public static final TextureStyle Texture50Percent = new TextureStyle(13);
    public static final TextureStyle Texture55Percent = new TextureStyle(14);
    public static final TextureStyle Texture60Percent = new TextureStyle(15);
    public static final TextureStyle Texture62Pt5Percent = new TextureStyle(16);
    public static final TextureStyle Texture65Percent = new TextureStyle(17);
    public static final TextureStyle Texture70Percent = new TextureStyle(18);
    public static final TextureStyle Texture75Percent = new TextureStyle(19);
    public static final TextureStyle Texture80Percent = new TextureStyle(20);
    public static final TextureStyle Texture85Percent = new TextureStyle(21);
    public static final TextureStyle Texture87Pt5Percent = new TextureStyle(22);
    public static final TextureStyle Texture90Percent = new TextureStyle(23);
    public static final TextureStyle Texture95Percent = new TextureStyle(24);
    public static final TextureStyle TextureDarkHorizontal = new TextureStyle(25);
    public static final TextureStyle TextureDarkVertical = new TextureStyle(26);
    public static final TextureStyle TextureDarkDiagonalDown = new TextureStyle(27);
    public static final TextureStyle TextureDarkDiagonalUp = new TextureStyle(28);
    public static final TextureStyle TextureDarkCross = new TextureStyle(29);
    public static final TextureStyle TextureDarkDiagonalCross = new TextureStyle(30);
    public static final TextureStyle TextureHorizontal = new TextureStyle(31);
    public static final TextureStyle TextureVertical = new TextureStyle(32);
    public static final TextureStyle TextureDiagonalDown = new TextureStyle(33);
    public static final TextureStyle TextureDiagonalUp = new TextureStyle(34);
    public static final TextureStyle TextureCross = new TextureStyle(35);
    public static final TextureStyle TextureDiagonalCross = new TextureStyle(36);
    /**
     * Indexed in parallel with values(): valueOf(String) and toString both rely on names[i]
     * belonging to the constant at position i.
     */
    private static final String[] names = { "TextureNone", "TextureSolid", "Texture5Percent", "Texture10Percent", "Texture12Pt5Percent", "Texture15Percent", "Texture20Percent", "Texture25Percent", "Texture30Percent", "Texture35Percent", "Texture37Pt5Percent", "Texture40Percent", "Texture45Percent", "Texture50Percent", "Texture55Percent", "Texture60Percent", "Texture62Pt5Percent", "Texture65Percent", "Texture70Percent", "Texture75Percent", "Texture80Percent", "Texture85Percent", "Texture87Pt5Percent", "Texture90Percent", "Texture95Percent", "TextureDarkHorizontal", "TextureDarkVertical", "TextureDarkDiagonalDown", "TextureDarkDiagonalUp", "TextureDarkCross", "TextureDarkDiagonalCross", "TextureHorizontal", "TextureVertical", "TextureDiagonalDown", "TextureDiagonalUp", "TextureCross", "TextureDiagonalCross" };
    /**
     * Package-visible and read directly by valueOf, toString and compareTo; equals is not
     * overridden, so two instances with the same code are still different objects.
     */
    int enumValue;

    /**
     * Private, so only the constants and valueOf(int) for an unknown code create instances.
     */
    private TextureStyle(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static TextureStyle[] values() {
        // Builds a new array on each call, so a caller that changes it does not affect the
        // constants or later calls.
        return new TextureStyle[] { TextureNone, TextureSolid, Texture5Percent, Texture10Percent, Texture12Pt5Percent, Texture15Percent, Texture20Percent, Texture25Percent, Texture30Percent, Texture35Percent, Texture37Pt5Percent, Texture40Percent, Texture45Percent, Texture50Percent, Texture55Percent, Texture60Percent, Texture62Pt5Percent, Texture65Percent, Texture70Percent, Texture75Percent, Texture80Percent, Texture85Percent, Texture87Pt5Percent, Texture90Percent, Texture95Percent, TextureDarkHorizontal, TextureDarkVertical, TextureDarkDiagonalDown, TextureDarkDiagonalUp, TextureDarkCross, TextureDarkDiagonalCross, TextureHorizontal, TextureVertical, TextureDiagonalDown, TextureDiagonalUp, TextureCross, TextureDiagonalCross };
    }

    public static int[] getValues() {
        // Returns the codes in the same order as values(); each code equals its index.
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36 };
    }

    /**
     * An unknown code gives a new instance that is equal to no constant and prints as its number.
     */
    public static TextureStyle valueOf(int value) {
        // Linear scan over all 37 constants: valueOf(13) returns Texture50Percent, while
        // valueOf(40) returns a fresh instance on each call, so two such calls give different
        // objects.
        for (TextureStyle item : values())
            if (item.enumValue == value)
                return item;
        return new TextureStyle(value);
    }

    /**
     * Matches the constant name, case-sensitively; an unknown name throws IllegalArgumentException.
     */
    public static TextureStyle valueOf(String value) {
        TextureStyle[] items = values();
        // A null name matches no entry and also ends in the exception.
        for (int i = 0; i < items.length; i++)
            if (names[i].equals(value))
                return items[i];
        throw new IllegalArgumentException("Unknown TextureStyle name.");
    }

    /**
     * Accepts a constant, a boxed integer code or any object with getEnumValue(); else null.
     */
    public static TextureStyle valueOf(Object value) {
        if (value == null)
            return null;
        if (value instanceof TextureStyle)
            return (TextureStyle) value;
        if (value instanceof Number)
            return valueOf(((Number) value).intValue());
        try {
            // Reflection finds only a public getEnumValue, and the (int) cast unboxes an Integer
            // result. A missing method, a result of another type or a failing call throws, and the
            // catch turns any of these into null.
            return valueOf((int) value.getClass().getMethod("getEnumValue").invoke(value));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        TextureStyle[] items = values();
        // Scans by code instead of indexing names with it, so a code outside 0 to 36 does not
        // throw.
        for (int i = 0; i < items.length; i++)
            if (items[i].enumValue == enumValue)
                return names[i];
        // For example, valueOf(40).toString() gives 40 as text.
        return String.valueOf(enumValue);
    }

    /**
     * Orders by code.
     */
    public int compareTo(Object obj) {
        // Integer.compare avoids the overflow a subtraction could give with extreme codes; a null
        // argument throws NullPointerException and any other type throws ClassCastException.
        return Integer.compare(enumValue, ((TextureStyle) obj).enumValue);
    }
}
