/*
 * Emulates an enum of watermark kinds (none, picture, text) with shared constant instances
 * carrying codes 0 to 2. valueOf overloads map codes, exact names and boxed or enum-like objects
 * back to the constants, toString gives the name or the bare code, and compareTo orders by code.
 */
package com.evdevex.docio;

/**
 Specifies the watermark type.
*/
public class WatermarkType implements Comparable
{
    /**
     * Specifies document with no watermark
     */
    public static final WatermarkType NoWatermark = new WatermarkType(0);
    /**
     * Specifies document with picture watermark
     */
    public static final WatermarkType PictureWatermark = new WatermarkType(1);
    /**
     * Specifies document with text watermark
     */
    public static final WatermarkType TextWatermark = new WatermarkType(2);

    /**
     * Package-visible and not final; toString, valueOf and compareTo all compare this code, so it
     * must not change after construction.
     */
    int enumValue;

    private WatermarkType(int value)
    {
        enumValue = value;
    }
    private WatermarkType()
    {

    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static WatermarkType[] values()
    {
        // Each call returns a new array in declaration order, matching getValues() position by
        // position.
        WatermarkType[] enumValues = new WatermarkType[3];
        enumValues[0] = NoWatermark;
        enumValues[1] = PictureWatermark;
        enumValues[2] = TextWatermark;
        return enumValues;
    }

    public static WatermarkType valueOf(int value)
    {
        if( value == 0 ) return NoWatermark;
        if( value == 1 ) return PictureWatermark;
        if( value == 2 ) return TextWatermark;

        // Unknown codes are accepted as new instances that are not identical to any constant.
        // valueOf(3) prints as "3" and compares greater than TextWatermark.
        WatermarkType invalidType = new WatermarkType(value);
        return invalidType;
    }

    public String toString()
    {
        // Compares codes rather than references, so an instance with a known code prints its name.
        if( getEnumValue() == NoWatermark.getEnumValue() ) return "NoWatermark";
        if( getEnumValue() == PictureWatermark.getEnumValue() ) return "PictureWatermark";
        if( getEnumValue() == TextWatermark.getEnumValue() ) return "TextWatermark";


        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] { 0 ,1 ,2 };
    }

    public static WatermarkType valueOf(String value)
    {
        // Names must match exactly, including case; a null argument fails on equals.
        if( value.equals("NoWatermark") ) return NoWatermark;
        if( value.equals("PictureWatermark") ) return PictureWatermark;
        if( value.equals("TextWatermark") ) return TextWatermark;

        throw new IllegalArgumentException("Unknown WatermarkType name.");
    }

    public static WatermarkType valueOf(Object value)
    {
        if( value != null )
        {
            if( value.getClass() == WatermarkType.class )
                return (WatermarkType)value;
            if( value.getClass() == Integer.class )
                return valueOf(((Integer)value).intValue());
            if( value.getClass() == Short.class )
                return valueOf(((Short)value).intValue());
            if( value.getClass() == Long.class )
                return valueOf(((Long)value).intValue());
            // Bytes are widened unsigned, so (byte)-2 looks up 254, an unknown code.
            if( value.getClass() == Byte.class )
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            try
            {
                // For other types, a getEnumValue declared by the object's own class is called
                // reflectively. A missing method, an access failure or a non-Integer result
                // returns null.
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
        if( obj instanceof WatermarkType )
        {
            // Ordering follows the code: NoWatermark < PictureWatermark < TextWatermark.
            if( getEnumValue() == ((WatermarkType)obj).getEnumValue() )
                return 0;
            else if( getEnumValue() < ((WatermarkType)obj).getEnumValue() )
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
