/*
 * Enum-like class for the two watermark layouts, Diagonal (0) and Horizontal (1). Conversions from
 * ints, names and other objects map known values to the shared constants. An unknown number yields
 * a new instance that keeps the number, which toString then prints. Ordering is by numeric value.
 */
package com.evdevex.docio;

public class WatermarkLayout implements Comparable<Object>
{
    public static final WatermarkLayout Diagonal = new WatermarkLayout(0);
    public static final WatermarkLayout Horizontal = new WatermarkLayout(1);
    int enumValue;
    private WatermarkLayout(int value)
    {
        enumValue = value;
    }
    private WatermarkLayout(){}
    
    public int getEnumValue()
    {
        return enumValue;
    }
    
    public static WatermarkLayout[] values()
    {
        WatermarkLayout[] enumValues = new WatermarkLayout[2];
        enumValues[0] = Diagonal;
        enumValues[1] = Horizontal;
        return enumValues;
    }
    
    public static WatermarkLayout valueOf(int value)
    {
        if (value == 0)
        {
            return Diagonal;
        }
        if (value == 1)
        {
            return Horizontal;
        }
        // Each call makes a fresh instance, so unknown values must be compared by getEnumValue,
        // not by reference.
        WatermarkLayout invalidType = new WatermarkLayout(value);
        return invalidType;
    }
    
    public String toString()
    {
        if (getEnumValue() == Diagonal.getEnumValue())
        {
            return "Diagonal";
        }
        if (getEnumValue() == Horizontal.getEnumValue())
        {
            return "Horizontal";
        }
        return String.valueOf(getEnumValue());
    }
    
    public static int[] getValues()
    {
        return new int[]{0,1};
    }
    
    public static WatermarkLayout valueOf(String value)
    {
        // Names are matched exactly and case-sensitively; any other name throws
        // IllegalArgumentException.
        if (value.equals("Diagonal"))
        {
            return Diagonal;
        }
        if (value.equals("Horizontal"))
        {
            return Horizontal;
        }
        throw new IllegalArgumentException("Unknown WatermarkLayout name.");
    }
    
    public static WatermarkLayout valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == WatermarkLayout.class)
            {
                return (WatermarkLayout)value;
            }
            if (value.getClass() == Integer.class)
            {
                return valueOf(((Integer)value).intValue());
            }
            if (value.getClass() == Short.class)
            {
                return valueOf(((Short)value).intValue());
            }
            if (value.getClass() == Long.class)
            {
                // Long values are narrowed with intValue before the lookup.
                return valueOf(((Long)value).intValue());
            }
            if (value.getClass() == Byte.class)
            {
                // Bytes are read unsigned, so (byte) -1 becomes 255 and maps to an unknown
                // instance.
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            }
            try
            {
                // Any other type must declare its own getEnumValue returning an Integer. A missing
                // method, a failed call or a wrong result type gives null.
                return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            }
            catch(Exception ex)
            {
                return null;
            }
        }
        return null;
    }
    
    public int compareTo(Object obj)
    {
        if (obj instanceof WatermarkLayout)
        {
            if (getEnumValue() == ((WatermarkLayout)obj).getEnumValue())
            {
                return 0;
            }
            else if (getEnumValue() < ((WatermarkLayout)obj).getEnumValue())
            {
                return -1;
            }
            else
            {
                return 1;
            }
            
        }
        // Any non-layout argument, null included, prints a stack trace and compares as equal.
        try
        {
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return 0;
        }
    }
}
