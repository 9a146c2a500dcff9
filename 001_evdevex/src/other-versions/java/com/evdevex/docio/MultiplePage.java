/*
 * Imitates an enum of five page-layout modes numbered 0 to 4, using shared constant instances.
 * Conversions from int, name string or boxed object return those constants when the value is
 * known; an unknown number yields a new instance carrying that number, while an unknown name
 * throws. Ordering and display both follow the numeric value.
 */
package com.evdevex.docio;

class MultiplePage implements Comparable
{
    public static final MultiplePage Normal = new MultiplePage(0);
    public static final MultiplePage MirrorMargins = new MultiplePage(1);
    public static final MultiplePage TwoPagesPerSheet = new MultiplePage(2);
    public static final MultiplePage BookFold = new MultiplePage(3);
    public static final MultiplePage ReverseBookFold = new MultiplePage(4);

    int enumValue;

    private MultiplePage(int value)
    {
        enumValue = value;
    }
    private MultiplePage()
    {
    }
    public int getEnumValue()
    { 
        return enumValue; 
    }
    /**
     * Builds a new array on each call, so callers may change it without affecting later calls.
     */
    public static MultiplePage[] values()
    {
        return new MultiplePage[] 
        {
            Normal,
            MirrorMargins,
            TwoPagesPerSheet,
            BookFold,
            ReverseBookFold
        };
    }
    public static MultiplePage valueOf(int value)
    {
        switch( ((Integer)value).intValue() )
        {
            case 0:
                return Normal;
            case 1:
                return MirrorMargins;
            case 2:
                return TwoPagesPerSheet;
            case 3:
                return BookFold;
            case 4:
                return ReverseBookFold;

        }
        // Unknown numbers keep their value but are new objects, so == against a constant fails;
        // compare with getEnumValue or compareTo instead. Example: valueOf(9) called twice gives
        // two distinct instances.
        MultiplePage invalidType = new MultiplePage(value);
        return invalidType;
    }
    public String toString()
    {
        if(getEnumValue() == Normal.getEnumValue()) 
            return "Normal";
    	if(getEnumValue() == MirrorMargins.getEnumValue())
            return "MirrorMargins";
    	if(getEnumValue() == TwoPagesPerSheet.getEnumValue())
            return "TwoPagesPerSheet";
    	if(getEnumValue() == BookFold.getEnumValue())
            return "BookFold";
    	if(getEnumValue() == ReverseBookFold.getEnumValue())
            return "ReverseBookFold";
        // Unknown values print as their number, e.g. an instance built from 9 prints "9".
        return String.valueOf(getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[]
        {

            0, 1, 2, 3, 4
        };
    }
    public static MultiplePage valueOf(String value)
    {
        // Exact, case-sensitive match; "normal" throws, and a null name throws
        // NullPointerException from equals.
        if (value.equals("Normal"))
        {
            return MultiplePage.Normal;
        }
        else if (value.equals(("MirrorMargins")))
        {
            return MultiplePage.MirrorMargins;
        }
        else if (value.equals(("TwoPagesPerSheet")))
        {
            return MultiplePage.TwoPagesPerSheet;
        }
        else if (value.equals(("BookFold")))
        {
            return MultiplePage.BookFold;
        }
        else if (value.equals(("ReverseBookFold")))
        {
            return MultiplePage.ReverseBookFold;
        }else {
        	
            throw new IllegalArgumentException("Unknown MultiplePage name.");
        }
    }
    public static MultiplePage valueOf(Object value)
    {
        if (value != null)
        {
            // Exact class comparison, not instanceof.
            if (value.getClass() == MultiplePage.class)
            {
                return (MultiplePage)value;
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
                // intValue keeps only the low 32 bits, so 4294967297L maps to 1 and returns
                // MirrorMargins.
                return valueOf(((Long)value).intValue());
            }
            else if (value.getClass() == Byte.class)            
            {
                // Bytes are read unsigned: (byte)-1 becomes 255, an unknown value.
                return valueOf(Byte.toUnsignedInt((Byte)value));
            	}
            else
            {
                try
                {
                    // Other types are tried for a getEnumValue method declared directly on their
                    // own class; a missing method, a non-Integer result or any invocation error
                    // gives null.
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
            if (obj instanceof MultiplePage)
            {
                if (this.getEnumValue() == ((MultiplePage)obj).getEnumValue())
                {
                    return 0;
                }
                else if (this.getEnumValue() < ((MultiplePage)obj).getEnumValue())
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
                // Null and other types land here; the catch prints the trace and reports them as
                // equal.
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
