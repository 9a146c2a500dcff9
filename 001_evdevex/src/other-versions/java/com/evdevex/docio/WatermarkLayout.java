/*
 * Emulates an enum of watermark layouts with two shared constant instances carrying codes 0 and 1.
 * Static helpers convert between instances, codes and names, and valueOf(Object) unwraps boxed
 * numbers, instances, or any object whose class declares getEnumValue before delegating to
 * valueOf(int). compareTo orders by code.
 */
package com.evdevex.docio;

/** 
 Specifies the layout of the watermark.
*/
public class WatermarkLayout implements Comparable
{
    public static final WatermarkLayout Diagonal = new WatermarkLayout(0);
    public static final WatermarkLayout Horizontal = new WatermarkLayout(1);

    /**
     * Package-visible and not final; lookups and comparisons assume it keeps its constructed code.
     */
    int enumValue;

    private WatermarkLayout(int value)
    {
        enumValue = value;
    }
    private WatermarkLayout()
    {

    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static WatermarkLayout[] values()
    {
        // A new array is built on each call, in the same order as getValues().
        WatermarkLayout[] enumValues = new WatermarkLayout[2];
        enumValues[0] = Diagonal;
        enumValues[1] = Horizontal;
        return enumValues;
    }

    public static WatermarkLayout valueOf(int value)
    {
        if( value == 0 ) return Diagonal;
        if( value == 1 ) return Horizontal;

        // Unknown codes give a new, non-constant instance that keeps the raw code and prints as
        // the number, so valueOf(2) prints "2".
        WatermarkLayout invalidType = new WatermarkLayout(value);
        return invalidType;
    }

    public String toString()
    {
        if( getEnumValue() == Diagonal.getEnumValue() ) return "Diagonal";
        if( getEnumValue() == Horizontal.getEnumValue() ) return "Horizontal";


        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] { 0 ,1 };
    }

    public static WatermarkLayout valueOf(String value)
    {
        // Exact, case-sensitive match; a null argument fails on the equals call.
        if( value.equals("Diagonal") ) return Diagonal;
        if( value.equals("Horizontal") ) return Horizontal;

        throw new IllegalArgumentException("Unknown WatermarkLayout name.");
    }

    public static WatermarkLayout valueOf(Object value)
    {
        if( value != null )
        {
            if( value.getClass() == WatermarkLayout.class )
                return (WatermarkLayout)value;
            if( value.getClass() == Integer.class )
                return valueOf(((Integer)value).intValue());
            if( value.getClass() == Short.class )
                return valueOf(((Short)value).intValue());
            if( value.getClass() == Long.class )
                return valueOf(((Long)value).intValue());
            // Bytes are read unsigned, so (byte)-1 looks up 255.
            if( value.getClass() == Byte.class )
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            try
            {
                // Reflection fallback: the method must be declared by the value's own class and
                // return an Integer, and any failure yields null.
                int ret = (int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
                return valueOf(ret);
            }
            catch (Exception ex)
            {
                return null;
            }
        }
        else
            return null;
    }


    public int compareTo(Object obj)
    {
        if( obj instanceof WatermarkLayout )
        {
            // Diagonal (0) sorts before Horizontal (1).
            if( getEnumValue() == ((WatermarkLayout)obj).getEnumValue() )
                return 0;
            else if( getEnumValue() < ((WatermarkLayout)obj).getEnumValue() )
                return -1;
            else
                return 1;

        }
        else
        {
            try{
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return 0;
    }
}
