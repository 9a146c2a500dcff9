/*
 * A hand-made enumeration of Word subdocument kinds: seven shared constants carry the integer
 * codes 0 to 6. The class converts codes, names and other objects into instances, and converts
 * instances back into names or codes. An unknown code still yields an object, a fresh one holding
 * that raw code, so instances must be compared by getEnumValue rather than by reference. toString,
 * compareTo and the conversions all work on that code alone.
 */
package com.evdevex.docio;

/** <summary>
 * Specifies the type of Word subdocument.
 * </summary>
 */
public class WordSubdocument implements Comparable {
    /**
     * Subdocument is the main document.
     */
    public static final WordSubdocument Main = new WordSubdocument(0);

    /**
     * Subdocument is footnote.
     */
    public static final WordSubdocument Footnote = new WordSubdocument(1);

    /**
     * Subdocument is header or footer.
     */
    public static final WordSubdocument HeaderFooter = new WordSubdocument(2);

    /**
     * Subdocument is endnote.
     */
    public static final WordSubdocument Endnote = new WordSubdocument(3);

    /**
     * Subdocument is annotation.
     */
    public static final WordSubdocument Annotation = new WordSubdocument(4);

    /**
     * Subdocument is a text box.
     */
    public static final WordSubdocument TextBox = new WordSubdocument(5);

    /**
     * Subdocument is a Header text box.
     */
    public static final WordSubdocument HeaderTextBox = new WordSubdocument(6);


    /**
     * The code that toString and compareTo read; it lies outside 0 to 6 only for instances that
     * valueOf(int) builds from an unknown code.
     */
    int enumValue;

    public int getEnumValue() {
        return enumValue;
    }


    private WordSubdocument(int value) {
        enumValue = value;
    }

    private WordSubdocument() {
    }


    /**
     * Builds a new array on each call, in code order, so a caller that edits the array leaves the
     * constants untouched.
     */
    public static WordSubdocument[] values() {
        WordSubdocument[] enumValues = new WordSubdocument[7];
        {
            enumValues[0] = Main;
            enumValues[1] = Footnote;
            enumValues[2] = HeaderFooter;
            enumValues[3] = Endnote;
            enumValues[4] = Annotation;
            enumValues[5] = TextBox;
            enumValues[6] = HeaderTextBox;
        }
        return enumValues;
    }


    /**
     * Codes 0 to 6 return the shared constant. Any other code returns a new instance on each call:
     * valueOf(9) twice gives two distinct objects, each printing as "9".
     */
    public static WordSubdocument valueOf(int value) {
        if (value == 0)
            return WordSubdocument.Main;
        else if (value == 1)
            return WordSubdocument.Footnote;
        else if (value == 2)
            return WordSubdocument.HeaderFooter;
        else if (value == 3)
            return WordSubdocument.Endnote;
        else if (value == 4)
            return WordSubdocument.Annotation;
        else if (value == 5)
            return WordSubdocument.TextBox;
        else if (value == 6)
            return WordSubdocument.HeaderTextBox;
        else {
            WordSubdocument invalidType = new WordSubdocument(value);
            return invalidType;
        }
    }

    /**
     * Compares codes rather than references, so an instance built from an unknown code is still
     * named when its code matches a constant, and otherwise prints as the bare number.
     */
    public String toString() {
        if (this.getEnumValue() == Main.getEnumValue()) {
            return "Main";
        } else if (this.getEnumValue() == Footnote.getEnumValue()) {
            return "Footnote";
        } else if (this.getEnumValue() == HeaderFooter.getEnumValue()) {
            return "HeaderFooter";
        } else if (this.getEnumValue() == Endnote.getEnumValue()) {
            return "Endnote";
        } else if (this.getEnumValue() == Annotation.getEnumValue()) {
            return "Annotation";
        } else if (this.getEnumValue() == TextBox.getEnumValue()) {
            return "TextBox";
        } else if (this.getEnumValue() == HeaderTextBox.getEnumValue()) {
            return "HeaderTextBox";
        } else {
            return String.valueOf(this.getEnumValue());
        }
    }

    /**
     * Lists the same codes as values(), in the same order.
     */
    public static int[] getValues() {
        return new int[]{0, 1, 2, 3, 4, 5, 6};
    }

    /**
     * Needs an exact, case-sensitive match with a name that toString returns. A null argument
     * fails on value.equals, and an unknown name throws IllegalArgumentException.
     */
    public static WordSubdocument valueOf(String value) {
        if (value.equals("Main")) {
            return WordSubdocument.Main;
        } else if (value.equals("Footnote")) {
            return WordSubdocument.Footnote;
        } else if (value.equals("HeaderFooter")) {
            return WordSubdocument.HeaderFooter;
        } else if (value.equals("Endnote")) {
            return WordSubdocument.Endnote;
        } else if (value.equals("Annotation")) {
            return WordSubdocument.Annotation;
        } else if (value.equals("TextBox")) {
            return WordSubdocument.TextBox;
        } else if (value.equals("HeaderTextBox")) {
            return WordSubdocument.HeaderTextBox;
        } else {
            throw new IllegalArgumentException("Unknown WordSubdocument name.");
        }
    }

    /**
     * Dispatches on the exact runtime class. A Long is narrowed with intValue, which drops its
     * high bits, and a Byte is read as unsigned, so (byte)-1 becomes code 255. Any other type goes
     * through reflection, and every failure there returns null.
     */
    public static WordSubdocument valueOf(Object value) {
        if (value == null) {
            return null;
        } else if (value.getClass() == WordSubdocument.class) {
            return ((WordSubdocument) value);
        } else if (value.getClass() == Integer.class) {
            return valueOf(((Integer) value).intValue());
        } else if (value.getClass() == Short.class) {
            return valueOf(((Short) value).intValue());
        } else if (value.getClass() == Long.class) {
            return valueOf(((Long) value).intValue());
        } else if (value.getClass() == Byte.class) {
            return valueOf(Byte.toUnsignedInt((Byte) value));
        } else {
            try {
                int res;
                Class<?> cls = value.getClass();

                // getDeclaredMethod finds only a method declared on that exact class, not an
                // inherited one. Invoking a non-public method throws, and the catch turns that
                // into null.
                java.lang.reflect.Method method = cls.getDeclaredMethod("getEnumValue");
                {
                    // An int result comes back boxed as Integer; any other return type fails the
                    // cast and ends in null.
                    res = ((Integer) method.invoke(value)).intValue();
                }
                return valueOf(res);
            } catch (Exception ex) {
                return null;
            }
        }
    }


    /**
     * Orders by code. Any other argument, null included, prints a stack trace and returns 0, the
     * same as equal.
     */
    public int compareTo(Object obj) {
        if (obj instanceof WordSubdocument) {
            if (this.getEnumValue() == ((WordSubdocument) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((WordSubdocument) obj).getEnumValue())
                return -1;
            else
                return 1;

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
