/*
 * Imitates a two-value enum, Red as 0 and Black as 1, with shared constants. It converts from int,
 * name or boxed object, compares by number, and prints the constant's name or, for other numbers,
 * the number itself.
 */
package com.evdevex.docio;

class NodeColor implements Comparable
{
    public static final NodeColor Red = new NodeColor(0);
    public static final NodeColor Black = new NodeColor(1);

    int enumValue;

    private NodeColor(int value)
    {
        enumValue = value;
    }
    private NodeColor()
    {
    }
    public int getEnumValue()
    { 
        return enumValue; 
    }
    public static NodeColor[] values()
    {
        // A new array on each call.
        return new NodeColor[] 
        {
            Red,
            Black
        };
    }
    public static NodeColor valueOf(int value)
    {
    	// Only 0 and 1 return shared constants; any other number, e.g. 5, returns a new instance
    	// holding 5 that equals neither constant by ==.
    	if(value==0) {
    		return Red;
    	}
    	if(value==1) {
    		return Black;
    	}	
        NodeColor invalidType = new NodeColor(value);
        return invalidType;
    }
    public String toString()
    {
        if(getEnumValue() == Red.getEnumValue()) 
            return "Red";
    	if(getEnumValue() == Black.getEnumValue())
            return "Black";
        // Unknown values print as digits, e.g. "5".
        return String.valueOf(getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[]
        {

            0, 1
        };
    }
    public static NodeColor valueOf(String value)
    {
        // Case-sensitive; "red" throws IllegalArgumentException.
        if (value.equals("Red"))
        {
            return NodeColor.Red;
        }
        else if (value.equals(("Black")))
        {
            return NodeColor.Black;
        }else {
        	
            throw new IllegalArgumentException("Unknown NodeColor name.");
        }
    }
    public static NodeColor valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == NodeColor.class)
            {
                return (NodeColor)value;
            }
            else if (value.getClass() == Integer.class)
            {
                return valueOf(((Integer)value).intValue());
            }
            else if (value.getClass() == Short.class)
            {
                return valueOf(((Short)value).intValue());
            }
            else if (value.getClass() == Long.class)
            {
                // Narrowed with intValue: 4294967296L keeps low 32 bits of 0 and gives Red.
                return valueOf(((Long)value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                // Read unsigned, so (byte)-1 becomes 255 and yields a new non-constant instance.
                return valueOf(Byte.toUnsignedInt((Byte)value));
            }
            else
            {
                try
                {
                    // Falls back to a getEnumValue method declared on the value's own class; any
                    // reflection failure or non-Integer result returns null.
                    return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                }
                catch (Exception ex)
                {
                    return null;
                }
            }
        }
        else
        {
            return null;
        }
    }

    public int compareTo(Object obj)
    {
        try
        {
            if (obj instanceof NodeColor)
            {
                if (this.getEnumValue() == ((NodeColor)obj).getEnumValue())
                {
                    return 0;
                }
                else if (this.getEnumValue() < ((NodeColor)obj).getEnumValue())
                {
                    return -1;
                }
                else
                {
                    return 1;
                }
            }
            else
            {
                // Reached for null or foreign types; the catch below prints the trace and returns
                // 0, treating them as equal.
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
        }
        catch (Exception e)
        {
			e.printStackTrace();
			return 0;
        }
    }
}
