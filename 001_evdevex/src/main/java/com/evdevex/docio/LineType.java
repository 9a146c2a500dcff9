package com.evdevex.docio;

/**
 * The LineType enum
 */
class LineType implements Comparable
{

    /**
     * No lines are present in the borders.
     */
    public static final LineType none = new LineType(0);

    /**
     * A single line is present in the borders.
     */
    public static final LineType single = new LineType(1);

    /**
     * Two lines are present in the borders.
     */
    public static final LineType Double = new LineType(2);

    /**
     * Integer code of each constant. Codes 0 to 2 map back to the shared instances.
     */
    int enumValue;

    private LineType(int enValue)
    {
        this.enumValue = enValue;
    }

    private LineType(){}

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
     * return an array of the LineType items in the enum class.
     * 
     * @return return array of the LineType items.
     */
    public static LineType[] values(){
        // A new array per call, in code order, so callers may alter it.
        LineType[] enumItems = new LineType[3];
        enumItems[0] = none;
        enumItems[1] = single;
        enumItems[2] = Double;
        return enumItems;
    }

    /**
     * Return the LineType from the integer value
     * 
     * @param value The integer value.
     * @return the LineType value of an integer.
     */
    public static LineType valueOf(int value)
    {

        if (value == 0)
            return none;

        if (value == 1)
            return single;

        // Inside this class the simple name Double means this constant, not java.lang.Double. A
        // call such as Double.valueOf(x) written here would reach LineType.valueOf.
        if (value == 2)
            return Double;

        // Other codes produce a new instance each time. It is not == to any constant and toString
        // prints the number, so 3 gives "3".
        LineType invalidType = new LineType(value);
        return invalidType;
    }

    @Override
    public String toString() {
        if (this.getEnumValue() == none.getEnumValue())
            return "none";

        if (this.getEnumValue() == single.getEnumValue())
            return "single";

        if (this.getEnumValue() == Double.getEnumValue())
            return "Double";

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
                none.getEnumValue(),
                single.getEnumValue(),
                Double.getEnumValue()};
        return values;
    }


    /**
     * Return the LineType from the string.
     * 
     * @param text the string.
     * @return the LineType value of a string.
     */
    public static LineType valueOf(String text) {

        // Names are case-sensitive and mixed in case: "none" and "single" are lowercase, while
        // "Double" is capitalized. A null text throws NullPointerException.
        if (text.equals("none"))
            return none;

        if (text.equals("single"))
            return single;

        if (text.equals("Double"))
            return Double;

        throw new IllegalArgumentException("Unknown LineType name.");
    }

    /**
     * Return the LineType From the Object.
     * 
     * @param object the Object that is being cast to a LineType
     * @return the LineType representation of the Object.
     */
    public static LineType valueOf(Object object)
    {
        if (object != null)
        {
            if (object.getClass() == LineType.class){
                return (LineType) object;
            }

            if (object.getClass() == Integer.class){
                return valueOf(((Integer) object).intValue());
            }

            if (object.getClass() == Short.class){
                return valueOf(((Short) object).intValue());
            }

            if (object.getClass() == Long.class){
                // Only the low 32 bits of intValue remain, so 4294967298L becomes 2 and gives
                // Double.
                return valueOf(((Long) object).intValue());
            }

            if (object.getClass() == Byte.class){
                // An unsigned read, so (byte)-1 becomes 255, an unknown code.
                return valueOf(Byte.toUnsignedInt(((Byte) object).byteValue()));
            }

            // This requires getEnumValue declared on the object's own class and returning an int.
            // Any failure returns null.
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
     * Orders by code: none, single, Double.
     */
    @Override
    public int compareTo(Object enum1) {
        if (enum1 instanceof LineType)
        {
            if (this.getEnumValue() == ((LineType) enum1).getEnumValue())
            {
                return 0;
            }

            if (this.getEnumValue() < ((LineType) enum1).getEnumValue())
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
