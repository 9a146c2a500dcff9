package com.evdevex.docio;

/**
 * Specifies the width of the line.
 */
class LineWidth implements Comparable
{

    /**
     * Word processing applications will choose the line width.
     */
    public static final LineWidth auto = new LineWidth(0);

    /**
     * A normal width.
     */
    public static final LineWidth normal = new LineWidth(1);

    /**
     * A bold width.
     */
    public static final LineWidth bold = new LineWidth(2);

    /**
     * A thin width.
     */
    public static final LineWidth thin = new LineWidth(3);

    /**
     * A dashed line.
     */
    public static final LineWidth dash = new LineWidth(4);

    /**
     * A medium width.
     */
    public static final LineWidth medium = new LineWidth(5);

    /**
     * A thick width.
     */
    public static final LineWidth thick = new LineWidth(6);

    /**
     * Integer code of each constant. Codes 0 to 6 map back to the shared instances.
     */
    int enumValue;

    private LineWidth(int enValue)
    {
        this.enumValue = enValue;
    }

    private LineWidth(){}

    /**
     * Return the int value of the current enum
     * 
     * @return return the int value
     */
    public int getEnumValue()
    {
        return this.enumValue;
    }

    /**
     * return an array of the LineWidth items in the enum class.
     * 
     * @return return array of the LineWidth items.
     */
    public static LineWidth[] values(){
        // A fresh array per call, in code order from auto (0) to thick (6), so edits stay with the
        // caller.
        LineWidth[] enumItems = new LineWidth[7];
        enumItems[0] = auto;
        enumItems[1] = normal;
        enumItems[2] = bold;
        enumItems[3] = thin;
        enumItems[4] = dash;
        enumItems[5] = medium;
        enumItems[6] = thick;
        return enumItems;
    }

    /**
     * Return the LineWidth from the integer value
     * 
     * @param value The integer value.
     * @return the LineWidth value of an integer.
     */
    public static LineWidth valueOf(int value)
    {

        if (value == 0)
            return auto;

        if (value == 1)
            return normal;

        if (value == 2)
            return bold;

        if (value == 3)
            return thin;

        if (value == 4)
            return dash;

        if (value == 5)
            return medium;

        if (value == 6)
            return thick;

        // Codes outside 0 to 6 give a new instance each call. It is never == to a constant, equals
        // does not match it, and toString returns its number, so 9 gives "9".
        LineWidth invalidType = new LineWidth(value);
        return invalidType;
    }

    @Override
    public String toString() {

        if (this.getEnumValue() == auto.getEnumValue())
            return "auto";

        if (this.getEnumValue() == normal.getEnumValue())
            return "normal";

        if (this.getEnumValue() == bold.getEnumValue())
            return "bold";

        if (this.getEnumValue() == thin.getEnumValue())
            return "thin";

        if (this.getEnumValue() == dash.getEnumValue())
            return "dash";

        if (this.getEnumValue() == medium.getEnumValue())
            return "medium";

        if (this.getEnumValue() == thick.getEnumValue())
            return "thick";

        return String.valueOf(this.getEnumValue());
    }

    /**
     * Get an array of integers that contains all the values in the enum (not including the invalid types).
     * 
     * @return an array of integers that contains all the values in the enum.
     */
    public static int [] getValues()
    {
        int[] values = {
                auto.getEnumValue(),
                normal.getEnumValue(),
                bold.getEnumValue(),
                thin.getEnumValue(),
                dash.getEnumValue(),
                medium.getEnumValue(),
                thick.getEnumValue()};
        return values;
    }


    /**
     * Return the LineWidth from the string.
     * 
     * @param text the string.
     * @return the LineWidth value of a string.
     */
    public static LineWidth valueOf(String text) {

        // Exact, lowercase, case-sensitive names matching toString. "Bold" or "9" throws, and a
        // null text throws NullPointerException.
        if (text.equals("auto"))
            return auto;

        if (text.equals("normal"))
            return normal;

        if (text.equals("bold"))
            return bold;

        if (text.equals("thin"))
            return thin;

        if (text.equals("dash"))
            return dash;

        if (text.equals("medium"))
            return medium;

        if (text.equals("thick"))
            return thick;

        throw new IllegalArgumentException("Unknown LineWidth name.");
    }

    /**
     * Return the LineWidth From the Object.
     * 
     * @param object the Object that is being cast to a LineWidth
     * @return the LineWidth representation of the Object.
     */
    public static LineWidth valueOf(Object object)
    {
        if (object != null)
        {
            if (object.getClass() == LineWidth.class){
                return (LineWidth) object;
            }

            if (object.getClass() == Integer.class){
                return valueOf(((Integer) object).intValue());
            }

            if (object.getClass() == Short.class){
                // A Short keeps its sign, so (short)-1 stays -1, an unknown code.
                return valueOf(((Short) object).intValue());
            }

            if (object.getClass() == Long.class){
                // intValue keeps the low 32 bits, so 4294967302L becomes 6 and yields thick.
                return valueOf(((Long) object).intValue());
            }

            if (object.getClass() == Byte.class){
                // The byte is read as unsigned, so (byte)-1 becomes 255 and (byte)6 stays 6, which
                // gives thick.
                return valueOf(Byte.toUnsignedInt(((Byte) object).byteValue()));
            }

            // This succeeds only when the object's own class declares getEnumValue returning an
            // int. A missing method, an access or cast error, or an exception from the call all
            // give null.
            try{
                return valueOf(((Integer)object.getClass().getDeclaredMethod("getEnumValue").invoke(object)).intValue());
            }catch (Exception ex){
                return null;
            }

        }
        else
        {
            return null;
        }
    }

    /**
     * Ordering follows the code, not width: auto, normal, bold, thin, dash, medium, thick.
     */
    @Override
    public int compareTo(Object enum1) {
        if (enum1 instanceof LineWidth)
        {
            if (this.getEnumValue() == ((LineWidth) enum1).getEnumValue())
            {
                return 0;
            }

            if (this.getEnumValue() < ((LineWidth) enum1).getEnumValue())
            {
                return -1;
            }
            return 1;
        }
        else
        {
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                return 0;
            }
        }
    }
}
