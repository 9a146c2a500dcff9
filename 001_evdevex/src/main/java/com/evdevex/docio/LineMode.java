package com.evdevex.docio;

/**
 *LineMode
 */
class LineMode implements Comparable
{

    /**
     * Continuous line mode.
     */
    public static final LineMode continuous = new LineMode(0);

    /**
     * Skip whitespace line mode.
     */
    public static final LineMode skipwhitespace = new LineMode(1);

    /**
     * Integer code of each constant. Only 0 and 1 map back to the shared constants.
     */
    int enumValue;

    private LineMode(int enValue)
    {
        this.enumValue = enValue;
    }

    private LineMode(){}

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
     * return an array of the LineMode items in the enum class.
     * 
     * @return return array of the LineMode items.
     */
    public static LineMode[] values(){
        // A fresh array on every call, so callers may modify it freely.
        LineMode[] enumItems = new LineMode[2];
        enumItems[0] = continuous;
        enumItems[1] = skipwhitespace;
        return enumItems;
    }

    /**
     * Return the LineMode from the integer value
     * 
     * @param value The integer value.
     * @return the LineMode value of an integer.
     */
    public static LineMode valueOf(int value)
    {

        if (value == 0)
            return continuous;

        if (value == 1)
            return skipwhitespace;

        // Codes other than 0 and 1 produce a new instance each time. It is never == to continuous
        // or skipwhitespace, and toString shows its number, so 5 gives "5".
        LineMode invalidType = new LineMode(value);
        return invalidType;
    }

    @Override
    public String toString() {
        if (this.getEnumValue() == continuous.getEnumValue())
            return "continuous";

        if (this.getEnumValue() == skipwhitespace.getEnumValue())
            return "skipwhitespace";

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
                continuous.getEnumValue(),
                skipwhitespace.getEnumValue()};
        return values;
    }


    /**
     * Return the LineMode from the string.
     * 
     * @param text the string.
     * @return the LineMode value of a string.
     */
    public static LineMode valueOf(String text) {

        // Exact, case-sensitive names matching toString. "Continuous" throws, and a null text
        // throws NullPointerException.
        if (text.equals("continuous"))
            return continuous;

        if (text.equals("skipwhitespace"))
            return skipwhitespace;

        throw new IllegalArgumentException("Unknown LineMode name.");
    }

    /**
     * Return the LineMode From the Object.
     * 
     * @param object the Object that is being cast to a LineMode
     * @return the LineMode representation of the Object.
     */
    public static LineMode valueOf(Object object)
    {
        if (object != null)
        {
            if (object.getClass() == LineMode.class){
                return (LineMode) object;
            }

            if (object.getClass() == Integer.class){
                return valueOf(((Integer) object).intValue());
            }

            if (object.getClass() == Short.class){
                return valueOf(((Short) object).intValue());
            }

            // Only the low 32 bits survive intValue, so 4294967297L becomes 1, which is
            // skipwhitespace.
            if (object.getClass() == Long.class){
                return valueOf(((Long) object).intValue());
            }

            // An unsigned read, so (byte)-1 becomes 255, an unknown code.
            if (object.getClass() == Byte.class){
                return valueOf(Byte.toUnsignedInt(((Byte) object).byteValue()));
            }

            // The getEnumValue method must be declared on the object's own class and return an
            // int. Otherwise the exception is swallowed and null comes back.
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
     * Sorted by code, continuous before skipwhitespace.
     */
    @Override
    public int compareTo(Object enum1) {
        if (enum1 instanceof LineMode)
        {
            if (this.getEnumValue() == ((LineMode) enum1).getEnumValue())
            {
                return 0;
            }

            if (this.getEnumValue() < ((LineMode) enum1).getEnumValue())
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
