package com.evdevex.docio;

/**
 * Specifies the line numbering mode.
 */
public class LineNumberingMode implements Comparable {

    /**
     * Line numbers are reset to 1 on each page.
     */
    public static final LineNumberingMode RestartPage = new LineNumberingMode(0);
    /**
     * Line numbers are reset to 1 in each section.
     */
    public static final LineNumberingMode RestartSection = new LineNumberingMode(1);
    /**
     * Paragraphs are numbered in increasing order through the document.
     */
    public static final LineNumberingMode Continuous = new LineNumberingMode(2);
    /**
     * No line numbering.
     */
    public static final LineNumberingMode None = new LineNumberingMode(255);

    /**
     * Integer code of each constant. The mapped codes are 0, 1, 2 and 255, with a gap between 2
     * and 255.
     */
    int enumValue;

    private LineNumberingMode(int enValue) {
        this.enumValue = enValue;
    }

    private LineNumberingMode() {}

    /**
     * return the int value of the current enum.
     * 
     * @return the int value.
     */
    public int getEnumValue() {
        return this.enumValue;
    }

    /**
     * return an array of the LineNumberingMode items in the enum class.
     * 
     * @return return array of the LineNumberingMode items.
     */
    public static LineNumberingMode[] values() {
        // Built anew on each call in declaration order, which here is also ascending code order.
        LineNumberingMode[] enumItems = new LineNumberingMode[4];
        enumItems[0] = RestartPage;
        enumItems[1] = RestartSection;
        enumItems[2] = Continuous;
        enumItems[3] = None;
        return enumItems;
    }

    /**
     * Return the LineNumberingMode from the integer value.
     * 
     * @param value The integer value.
     * @return the LineNumberingMode value of an integer.
     */
    public static LineNumberingMode valueOf(int value) {
        if (value == 0)
            return RestartPage;
        if (value == 1)
            return RestartSection;
        if (value == 2)
            return Continuous;
        if (value == 255)
            return None;

        // Codes 3 to 254, negatives and anything above 255 give a new instance each call. It is
        // not == to any constant and its toString is the number, so 3 gives "3".
        LineNumberingMode invalidType = new LineNumberingMode(value);
        return invalidType;
    }

    @Override
    public String toString() {
        if (this.getEnumValue() == RestartPage.getEnumValue())
            return "RestartPage";
        if (this.getEnumValue() == RestartSection.getEnumValue())
            return "RestartSection";
        if (this.getEnumValue() == Continuous.getEnumValue())
            return "Continuous";
        if (this.getEnumValue() == None.getEnumValue())
            return "None";
        return String.valueOf(this.getEnumValue());
    }

    /**
     * Get an array of integers that contains all the values in the enum (not including the invalid types).
     * 
     * @return an array of integers that contains all the values in the enum.
     */
    public static int[] getValues() {
        int[] values = {
            RestartPage.getEnumValue(),
            RestartSection.getEnumValue(),
            Continuous.getEnumValue(),
            None.getEnumValue()};
        return values;
    }

    /**
     * Return the LineNumberingMode from the string.
     * 
     * @param text the string.
     * @return the LineNumberingMode value of a string.
     */
    public static LineNumberingMode valueOf(String text) {
        // Case-sensitive names identical to toString output. A null text throws
        // NullPointerException, and an unknown name throws IllegalArgumentException.
        if (text.equals("RestartPage"))
            return RestartPage;
        if (text.equals("RestartSection"))
            return RestartSection;
        if (text.equals("Continuous"))
            return Continuous;
        if (text.equals("None"))
            return None;

        throw new IllegalArgumentException("Unknown LineNumberingMode name.");
    }

    /**
     * Return the LineNumberingMode From the Object.
     * 
     * @param object the Object that is being cast to a LineNumberingMode
     * @return the LineNumberingMode representation of the Object.
     */
    public static LineNumberingMode valueOf(Object object) {
        if (object != null) {
            if (object.getClass() == LineNumberingMode.class)
                return (LineNumberingMode) object;
            if (object.getClass() == Integer.class)
                return valueOf(((Integer) object).intValue());
            // A Short keeps its sign, so (short)-1 stays -1 and is not None.
            if (object.getClass() == Short.class)
                return valueOf(((Short) object).intValue());
            // intValue truncates to the low 32 bits, so 4294967298L becomes 2 and gives
            // Continuous.
            if (object.getClass() == Long.class)
                return valueOf(((Long) object).intValue());
            // Reading the byte as unsigned is what lets (byte)-1 reach 255 and give None. A signed
            // read would give -1, an unknown code.
            if (object.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte) object).byteValue()));

            // This works only when getEnumValue is declared on the object's own class and returns
            // an int. Otherwise the caught exception turns into null.
            try {
                return valueOf(((Integer) object.getClass()
                        .getDeclaredMethod("getEnumValue").invoke(object))
                        .intValue());
            } catch (Exception ex) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Orders by code, so None (255) sorts after RestartPage, RestartSection and Continuous.
     */
    @Override
    public int compareTo(Object enum1) {
        if (enum1 instanceof LineNumberingMode) {
            if (this.getEnumValue() == ((LineNumberingMode) enum1)
                    .getEnumValue())
                return 0;
            if (this.getEnumValue() < ((LineNumberingMode) enum1)
                    .getEnumValue())
                return -1;
            return 1;
        } else {
            try {
                throw new Exception(
                        " Object should not be null and it must be the same type as the enum ");
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }
    }
}
