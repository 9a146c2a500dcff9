package com.evdevex.docio;

/**
 * Specifies a linejoin.
 */
class LineJoin implements Comparable
{

    /**
     * Linejoin that joins path segments by cutting off the corner.
     */
    public static final LineJoin Bevel = new LineJoin(0);

    /**
     * Linejoin that joins path segments by extending their outside edges to meet at an angle.
     */
    public static final LineJoin Miter = new LineJoin(1);

    /**
     * Linejoin that joins path segments by drawing a circular arc between the 
     * segment ends and connecting the outlines.
     */
    public static final LineJoin Round = new LineJoin(2);

    /**
     * Integer code carried by each constant. valueOf(int) maps codes 0 to 2 back to the shared
     * constants, so those can be compared with ==.
     */
    int enumValue;

    private LineJoin(int enValue)
    {
        this.enumValue = enValue;
    }

    private LineJoin(){}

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
     * return an array of the LineJoin items in the enum class.
     * 
     * @return return array of the LineJoin items.
     */
    public static LineJoin[] values(){
        // A new array is built on each call, in code order, so a caller may change it without
        // affecting anyone else.
        LineJoin[] enumItems = new LineJoin[3];
        enumItems[0] = Bevel;
        enumItems[1] = Miter;
        enumItems[2] = Round;
        return enumItems;
    }

    /**
     * Return the LineJoin from the integer value
     * 
     * @param value The integer value.
     * @return the LineJoin value of an integer.
     */
    public static LineJoin valueOf(int value)
    {

        if (value == 0)
            return Bevel;

        if (value == 1)
            return Miter;

        if (value == 2)
            return Round;

        // Any other code gets a new instance on every call. It is never == to a constant, equals
        // does not match it, and toString prints the bare number, so 7 gives "7".
        LineJoin invalidType = new LineJoin(value);
        return invalidType;
    }

    @Override
    public String toString() {
        if (this.getEnumValue() == Bevel.getEnumValue())
            return "Bevel";

        if (this.getEnumValue() == Miter.getEnumValue())
            return "Miter";

        if (this.getEnumValue() == Round.getEnumValue())
            return "Round";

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
                Bevel.getEnumValue(),
                Miter.getEnumValue(),
                Round.getEnumValue()};
        return values;
    }


    /**
     * Return the LineJoin from the string.
     * 
     * @param text the string.
     * @return the LineJoin value of a string.
     */
    public static LineJoin valueOf(String text) {

        // Matching is exact and case-sensitive and uses the same names as toString. "bevel" or a
        // numeric string such as "7" throws, and a null text throws NullPointerException.
        if (text.equals("Bevel"))
            return Bevel;

        if (text.equals("Miter"))
            return Miter;

        if (text.equals("Round"))
            return Round;

        throw new IllegalArgumentException("Unknown LineJoin name.");
    }

    /**
     * Return the LineJoin From the Object.
     * 
     * @param object the Object that is being cast to a LineJoin
     * @return the LineJoin representation of the Object.
     */
    public static LineJoin valueOf(Object object)
    {
        if (object != null)
        {
            if (object.getClass() == LineJoin.class){
                return (LineJoin) object;
            }

            if (object.getClass() == Integer.class){
                return valueOf(((Integer) object).intValue());
            }

            if (object.getClass() == Short.class){
                return valueOf(((Short) object).intValue());
            }

            // intValue keeps only the low 32 bits, so 4294967297L becomes 1 and yields Miter.
            if (object.getClass() == Long.class){
                return valueOf(((Long) object).intValue());
            }

            // The byte is read as unsigned, so (byte)-1 becomes 255 and yields an unknown-code
            // instance rather than code -1.
            if (object.getClass() == Byte.class){
                return valueOf(Byte.toUnsignedInt(((Byte) object).byteValue()));
            }

            // Other types only work if their own class declares getEnumValue returning an int. A
            // missing, inherited or inaccessible method, or another return type, ends in null.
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
     * Ordering follows the integer code: Bevel, Miter, Round.
     */
    @Override
    public int compareTo(Object enum1) {
        if (enum1 instanceof LineJoin)
        {
            if (this.getEnumValue() == ((LineJoin) enum1).getEnumValue())
            {
                return 0;
            }

            if (this.getEnumValue() < ((LineJoin) enum1).getEnumValue())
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
