package com.evdevex.docio;

/**
 * Enum-like class: only the three constants are shared instances. Compare instances by
 * getEnumValue, not by reference, because valueOf(int) can create new ones.
 */
public class AutoFitType implements Comparable
{
    /**
     *  Gets the sequence of value of the enumeration
     */
    public int getEnumValue()
    {
        return this.enumValue;
    }

    /**
     *  Gets or sets the sequence of value of the enumeration 
     */
    int enumValue;

    private AutoFitType(int value)
    {
        this.enumValue = value;
    }

    private AutoFitType() {}

    /**
     *  The AutoFit is based on the contents of its cells
     */
    public static final AutoFitType FitToContent = new AutoFitType(0);

    /**
     *  The AutoFit fits the table to fixed column width and enables the boundaries to extend for the window size
     */
    public static final AutoFitType FitToWindow = new AutoFitType(1);

    /**
     *  The column size remains fixed
     */
    public static final AutoFitType FixedColumnWidth = new AutoFitType(2);

    /**
     *  Gets the AutoFitType values
     */
    public static AutoFitType[] values() 
    {
        // A new array is built on each call, so callers may change it freely. Each index equals
        // the constant's numeric value.
        AutoFitType[] enumValues = new AutoFitType[3];
        enumValues[0] = FitToContent;
        enumValues[1] = FitToWindow;
        enumValues[2] = FixedColumnWidth;
        return enumValues;
    }

    /**
     *  Converts a number to an AutoFitType
     */
    public static AutoFitType valueOf(int value)
    {
        if (value == 0)
        {
            return AutoFitType.FitToContent;
        }
        else if (value == 1)
        {
            return AutoFitType.FitToWindow;
        }
        else if (value == 2)
        {
            return AutoFitType.FixedColumnWidth;
        }
        else 
        {
            // Any value outside 0..2 gets a new instance on every call, never the same reference
            // as a constant. toString renders it as its number, e.g. 5 gives "5".
            AutoFitType invalidType = new AutoFitType(value);
            return invalidType;
        }
    }

    @Override
    public String toString()
    {
        if (this.getEnumValue() == AutoFitType.FitToContent.getEnumValue())
        {
            return "FitToContent";
        }
        else if (this.getEnumValue() == AutoFitType.FitToWindow.getEnumValue())
        {
            return "FitToWindow";
        }
        else if (this.getEnumValue() == AutoFitType.FixedColumnWidth.getEnumValue())
        {
            return "FixedColumnWidth";
        }
        else
            return String.valueOf(this.getEnumValue());
    }

    /**
     *  Gets the numeric values of the enumeration
     */
    public static int[] getValues()
    {
        return (new int[]{0, 1, 2});
    }

    /**
     *  return the struct based on the name of enum
     */
    public static AutoFitType valueOf(String value)
    {
        // Names are matched exactly and case-sensitively. A null name throws NullPointerException.
        if (value.equals("FitToContent"))
        {
            return AutoFitType.FitToContent;
        }
        else if (value.equals("FitToWindow"))
        {
            return AutoFitType.FitToWindow;
        }
        else if (value.equals("FixedColumnWidth"))
        {
            return AutoFitType.FixedColumnWidth;
        }
        else 
        { 
            throw new IllegalArgumentException("Unknown AutoFitType name.");
        }
    }

    /**
     *  Return the struct value based on the object passed.
     */
    public static AutoFitType valueOf(Object value)
    {
        AutoFitType newType = null;
        if (value != null)
        {
            // A Long is narrowed with intValue, so only its low 32 bits count. A Byte is read
            // unsigned: (byte)-1 becomes 255 and yields a non-constant instance.
            Class enumType = value.getClass();
            if (enumType == AutoFitType.class)
                return (AutoFitType)value;
            else if (enumType == Integer.class)
                return valueOf(((Integer)value).intValue());
            else if (enumType == Short.class)
                return valueOf(((Short)value).intValue());
            else if (enumType == Long.class)
                return valueOf(((Long)value).intValue());
            else  if (enumType == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            else 
            {
                try {
                    // Any other type must declare its own int getEnumValue; getDeclaredMethod does
                    // not find inherited methods. Any failure here returns null.
                    return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                } catch (Exception ex) {
                    return null;
                }
            }
        }
        // Reached only for a null argument, which maps to null.
        return newType;
    }

    /**
     *  Compares two AutoFitType objects.
     */
     public int compareTo(Object obj)
     {
         // Orders by numeric value. Any other argument, null included, prints a stack trace and
         // compares as equal (0).
         if (obj instanceof AutoFitType)
         {
             if (this.getEnumValue() == ((AutoFitType)obj).getEnumValue())
                 return 0;
             else if (this.getEnumValue() < ((AutoFitType)obj).getEnumValue())
                 return -1;
             else
                 return 1;
         }
         try 
         { 
             throw new Exception(" Object should not be null and it must be the same type as the enum "); 
         }
         catch (Exception e) 
         {
             e.printStackTrace();
         }
         return 0;
     }
}
