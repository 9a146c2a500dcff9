/*
 * Imitates an enum of twelve style families, Paragraph through Chart, numbered 0 to 11 in
 * declaration order, with shared static instances and a private constructor. valueOf maps an int,
 * a name or a boxed number to an instance and toString maps back to the name, while values and
 * getValues list instances and numbers in the same order. Numbers outside 0 to 11 are not rejected
 * but give new instances that print as digits. Instances compare by number alone.
 */
package com.evdevex.docio;

class ODFFontFamily implements Comparable {
    /**
     * The sole state; toString and compareTo work from it, never from identity.
     */
    int enumValue;

    private ODFFontFamily(int enumValue) {
        this.enumValue = enumValue;
    }

    /**
     * Leaves enumValue at its default 0, so an object made this way reads as Paragraph.
     */
    private ODFFontFamily() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    /* Enums Values */
    public static final ODFFontFamily Paragraph = new ODFFontFamily(0);
    public static final ODFFontFamily Text = new ODFFontFamily(1);
    public static final ODFFontFamily Table = new ODFFontFamily(2);
    public static final ODFFontFamily Table_Column = new ODFFontFamily(3);
    public static final ODFFontFamily Table_Row = new ODFFontFamily(4);
    public static final ODFFontFamily Table_Cell = new ODFFontFamily(5);
    public static final ODFFontFamily Section = new ODFFontFamily(6);
    public static final ODFFontFamily Ruby = new ODFFontFamily(7);
    public static final ODFFontFamily Graphic = new ODFFontFamily(8);
    public static final ODFFontFamily Presentation = new ODFFontFamily(9);
    public static final ODFFontFamily DrawingPage = new ODFFontFamily(10);
    public static final ODFFontFamily Chart = new ODFFontFamily(11);

    /**
     * A new array per call, ordered so values()[i] has number i, e.g. values()[5] is Table_Cell.
     */
    public static ODFFontFamily[] values() {
        return new ODFFontFamily[]
                {Paragraph, Text, Table, Table_Column, Table_Row, Table_Cell, Section, Ruby, Graphic, Presentation, DrawingPage, Chart};
    }

    /**
     * Checks each known number in turn, so valueOf(10) returns the shared DrawingPage constant
     * itself.
     */
    public static ODFFontFamily valueOf(int value) {
        if (value == 0)
            return Paragraph;
        if (value == 1)
            return Text;
        if (value == 2)
            return Table;
        if (value == 3)
            return Table_Column;
        if (value == 4)
            return Table_Row;
        if (value == 5)
            return Table_Cell;
        if (value == 6)
            return Section;
        if (value == 7)
            return Ruby;
        if (value == 8)
            return Graphic;
        if (value == 9)
            return Presentation;
        if (value == 10)
            return DrawingPage;
        if (value == 11)
            return Chart;

        // Anything else, e.g. 12 or -1, is wrapped in a fresh instance instead of being rejected.
        ODFFontFamily mODFFontFamily = new ODFFontFamily(value);
        return mODFFontFamily;
    }

    /**
     * Names print with underscores as declared, e.g. Table_Row; an unknown number such as 40
     * prints as "40", which valueOf(String) would then reject.
     */
    public String toString() {
        String result = "";
        if (this.getEnumValue() == Paragraph.getEnumValue())
            result = "Paragraph";
        else if (this.getEnumValue() == Text.getEnumValue())
            result = "Text";
        else if (this.getEnumValue() == Table.getEnumValue())
            result = "Table";
        else if (this.getEnumValue() == Table_Column.getEnumValue())
            result = "Table_Column";
        else if (this.getEnumValue() == Table_Row.getEnumValue())
            result = "Table_Row";
        else if (this.getEnumValue() == Table_Cell.getEnumValue())
            result = "Table_Cell";
        else if (this.getEnumValue() == Section.getEnumValue())
            result = "Section";
        else if (this.getEnumValue() == Ruby.getEnumValue())
            result = "Ruby";
        else if (this.getEnumValue() == Graphic.getEnumValue())
            result = "Graphic";
        else if (this.getEnumValue() == Presentation.getEnumValue())
            result = "Presentation";
        else if (this.getEnumValue() == DrawingPage.getEnumValue())
            result = "DrawingPage";
        else if (this.getEnumValue() == Chart.getEnumValue())
            result = "Chart";
        else
            result = String.valueOf(this.getEnumValue());
        return result;
    }

    /**
     * Kept in step with values(), so getValues()[i] equals values()[i].getEnumValue().
     */
    public static int[] getValues() {
        return new int[]
                {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    }

    /* Returns an enum' value from an enum string constant */
    public static ODFFontFamily valueOf(String value) {
        // Requires the exact, case-sensitive name toString prints, underscores included:
        // "Table_Cell" works, "Table Cell" throws IllegalArgumentException.
        if (value.equals("Paragraph"))
            return Paragraph;
        if (value.equals("Text"))
            return Text;
        if (value.equals("Table"))
            return Table;
        if (value.equals("Table_Column"))
            return Table_Column;
        if (value.equals("Table_Row"))
            return Table_Row;
        if (value.equals("Table_Cell"))
            return Table_Cell;
        if (value.equals("Section"))
            return Section;
        if (value.equals("Ruby"))
            return Ruby;
        if (value.equals("Graphic"))
            return Graphic;
        if (value.equals("Presentation"))
            return Presentation;
        if (value.equals("DrawingPage"))
            return DrawingPage;
        if (value.equals("Chart"))
            return Chart;
        throw new IllegalArgumentException("Unknown ODFFontFamily name.");
    }

    /* Returns an enum' value from an enum object or a number */
    public static ODFFontFamily valueOf(Object value) {
        if (value == null)
            return null;
        if (value.getClass() == ODFFontFamily.class)
            return (ODFFontFamily) value;
        if (value.getClass() == Integer.class)
            return valueOf(((Integer) value).intValue());
        // Short and Long keep their sign, so (short)-1 gives an unknown instance numbered -1,
        // unlike Byte below.
        if (value.getClass() == Short.class)
            return valueOf(((Short) value).intValue());
        // Only the low 32 bits of a Long count: 4294967299L gives 3, Table_Column.
        if (value.getClass() == Long.class)
            return valueOf(((Long) value).intValue());
        // Bytes are widened unsigned: (byte)-2 becomes 254.
        if (value.getClass() == Byte.class)
            return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
        try {
            // Any object whose own class declares getEnumValue is converted by the number it
            // returns; if the call fails or does not return an Integer, null results.
            Object i = value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
            return valueOf(((Integer) i).intValue());
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public int compareTo(Object obj) {
        // Orders by number; a null or other-type argument gets a printed stack trace and a result
        // of 0.
        if (obj instanceof ODFFontFamily) {
            if ((this.getEnumValue() == ((ODFFontFamily) obj).getEnumValue()))
                return 0;
            else if ((this.getEnumValue() < ((ODFFontFamily) obj).getEnumValue()))
                return -1;
            else
                return 1;
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }


}
