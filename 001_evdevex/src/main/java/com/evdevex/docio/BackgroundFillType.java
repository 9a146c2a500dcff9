package com.evdevex.docio;

/**
 * Enum-style type for Escher background fill kinds: ten shared constants with values 0 to 9, plus
 * lookup by number, name or boxed object. A number outside that range produces a fresh instance
 * rather than a constant, so instances are best compared through getEnumValue or compareTo, not by
 * reference. toString and compareTo both work on the number alone, so such fresh instances still
 * print and order sensibly.
 */
class BackgroundFillType implements Comparable
{
    /**
     *  Gets the sequence of value of the enumeration
     */
    public int getEnumValue()
    {
        // The single value that equality checks, ordering and toString rely on.
        return this.enumValue;
    }

    /**
     *  Gets or sets the sequence of value of the enumeration 
     */
    int enumValue;

    /**
     * Private, so the only instances are the ten constants and the out-of-range ones that
     * valueOf(int) creates.
     */
    private BackgroundFillType(int value)
    {
        this.enumValue = value;
    }

    private BackgroundFillType() {}

    /**
     *  Paint interior with a solid color
     */
    public static final BackgroundFillType msofillSolid = new BackgroundFillType(0);

    /**
     *  Paint interior with a 2 color pattern
     */
    public static final BackgroundFillType msofillPattern = new BackgroundFillType(1);

    /**
     *  Paint interior with a pictured texture
     */
    public static final BackgroundFillType msofillTexture = new BackgroundFillType(2);

    /**
     *  Paint interior with a picture
     */
    public static final BackgroundFillType msofillPicture = new BackgroundFillType(3);

    /**
     *  Shade from start to end points
     */
    public static final BackgroundFillType msofillShade = new BackgroundFillType(4);

    /**
     *  Shade from bounding rectangle to end point.
     */
    public static final BackgroundFillType msofillShadeCenter = new BackgroundFillType(5);

    /**
     *  Shade from shape to end point.
     */
    public static final BackgroundFillType msofillShadeShape = new BackgroundFillType(6);

    /**
     *  Shade from one r,g,b to another a la PowerPoint.
     */
    public static final BackgroundFillType msofillShadeScale = new BackgroundFillType(7);

    /**
     *  Shade from title to bottom.
     */
    public static final BackgroundFillType msofillShadeTitle = new BackgroundFillType(8);

    /**
     *  Use the background fill color/pattern.
     */
    public static final BackgroundFillType msofillBackground = new BackgroundFillType(9);

    /**
     *  Gets the BackgroundFillType values
     */
    public static BackgroundFillType[] values() 
    {
        // Builds a new array on each call, in value order, so a caller may change it without
        // affecting later calls or the constants.
        BackgroundFillType[] enumValues = new BackgroundFillType[10];
        enumValues[0] = msofillSolid;
        enumValues[1] = msofillPattern;
        enumValues[2] = msofillTexture;
        enumValues[3] = msofillPicture;
        enumValues[4] = msofillShade;
        enumValues[5] = msofillShadeCenter;
        enumValues[6] = msofillShadeShape;
        enumValues[7] = msofillShadeScale;
        enumValues[8] = msofillShadeTitle;
        enumValues[9] = msofillBackground;
        return enumValues;
    }

    /**
     *  Converts a number to an BackgroundFillType
     */
    public static BackgroundFillType valueOf(int value)
    {
        // Maps 0 to 9 onto the shared constants, returning the same object every time for those
        // numbers.
        if (value == 0)
        {
            return BackgroundFillType.msofillSolid;
        }
        else if (value == 1)
        {
            return BackgroundFillType.msofillPattern;
        }
        else if (value == 2)
        {
            return BackgroundFillType.msofillTexture;
        }
        else if (value == 3)
        {
            return BackgroundFillType.msofillPicture;
        }
        else if (value == 4)
        {
            return BackgroundFillType.msofillShade;
        }
        else if (value == 5)
        {
            return BackgroundFillType.msofillShadeCenter;
        }
        else if (value == 6)
        {
            return BackgroundFillType.msofillShadeShape;
        }
        else if (value == 7)
        {
            return BackgroundFillType.msofillShadeScale;
        }
        else if (value == 8)
        {
            return BackgroundFillType.msofillShadeTitle;
        }
        else if (value == 9)
        {
            return BackgroundFillType.msofillBackground;
        }
        else 
        {
            // Any other number, negative or above 9, gets a new unshared instance carrying it, so
            // valueOf(12) == valueOf(12) is false although both report 12 from getEnumValue.
            BackgroundFillType invalidType = new BackgroundFillType(value);
            return invalidType;
        }
    }

    @Override
    public String toString()
    {
        // Compares by number, not identity, so a fresh instance with value 4 still prints
        // msofillShade, while an out-of-range one prints its number, such as "12".
        if (this.getEnumValue() == BackgroundFillType.msofillSolid.getEnumValue())
        {
            return "msofillSolid";
        }
        else if (this.getEnumValue() == BackgroundFillType.msofillPattern.getEnumValue())
        {
            return "msofillPattern";
        }
        else if (this.getEnumValue() == BackgroundFillType.msofillTexture.getEnumValue())
        {
            return "msofillTexture";
        }
        else if (this.getEnumValue() == BackgroundFillType.msofillPicture.getEnumValue())
        {
            return "msofillPicture";
        }
        else if (this.getEnumValue() == BackgroundFillType.msofillShade.getEnumValue())
        {
            return "msofillShade";
        }
        else if (this.getEnumValue() == BackgroundFillType.msofillShadeCenter.getEnumValue())
        {
            return "msofillShadeCenter";
        }
        else if (this.getEnumValue() == BackgroundFillType.msofillShadeShape.getEnumValue())
        {
            return "msofillShadeShape";
        }
        else if (this.getEnumValue() == BackgroundFillType.msofillShadeScale.getEnumValue())
        {
            return "msofillShadeScale";
        }
        else if (this.getEnumValue() == BackgroundFillType.msofillShadeTitle.getEnumValue())
        {
            return "msofillShadeTitle";
        }
        else if (this.getEnumValue() == BackgroundFillType.msofillBackground.getEnumValue())
        {
            return "msofillBackground";
        }
        else
            return String.valueOf(this.getEnumValue());
    }

    /**
     *  Gets the numeric values of the enumeration
     */
    public static int[] getValues()
    {
        // Same numbers in the same order as values(), as a fresh array on each call.
        return (new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9});
    }

    /**
     *  return the struct based on the name of enum
     */
    public static BackgroundFillType valueOf(String value)
    {
        // Matching is exact and case-sensitive, so "MsofillSolid" throws IllegalArgumentException,
        // and a null name throws NullPointerException from value.equals.
        if (value.equals("msofillSolid"))
        {
            return BackgroundFillType.msofillSolid;
        }
        else if (value.equals("msofillPattern"))
        {
            return BackgroundFillType.msofillPattern;
        }
        else if (value.equals("msofillTexture"))
        {
            return BackgroundFillType.msofillTexture;
        }
        else if (value.equals("msofillPicture"))
        {
            return BackgroundFillType.msofillPicture;
        }
        else if (value.equals("msofillShade"))
        {
            return BackgroundFillType.msofillShade;
        }
        else if (value.equals("msofillShadeCenter"))
        {
            return BackgroundFillType.msofillShadeCenter;
        }
        else if (value.equals("msofillShadeShape"))
        {
            return BackgroundFillType.msofillShadeShape;
        }
        else if (value.equals("msofillShadeScale"))
        {
            return BackgroundFillType.msofillShadeScale;
        }
        else if (value.equals("msofillShadeTitle"))
        {
            return BackgroundFillType.msofillShadeTitle;
        }
        else if (value.equals("msofillBackground"))
        {
            return BackgroundFillType.msofillBackground;
        }
        else 
        { 
            throw new IllegalArgumentException("Unknown BackgroundFillType name.");
        }
    }

    /**
     *  Return the struct value based on the object passed.
     */
    public static BackgroundFillType valueOf(Object value)
    {
        // A null argument returns this null.
        BackgroundFillType newType = null;
        if (value != null)
        {
            // Dispatch is on the exact runtime class, so only the four listed wrapper types take
            // the numeric paths. Long is cut to its low 32 bits, so 4294967299L becomes 3 and
            // msofillPicture; Byte is read unsigned, so (byte)-1 becomes 255, an out-of-range
            // instance.
            Class enumType = value.getClass();
            // An instance of this class, out-of-range ones included, is returned unchanged.
            if (enumType == com.evdevex.docio.BackgroundFillType.class)
                return (BackgroundFillType)value;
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
                    // Any other object must declare its own getEnumValue method returning an
                    // Integer; it is called reflectively and the number goes through valueOf(int).
                    return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                } catch (Exception ex) {
                    // A missing method, a failing call or a non-Integer result all end here with
                    // null.
                    return null;
                }
            }
        }
        return newType;
    }

    /**
     *  Compares two BackgroundFillType objects.
     */
     public int compareTo(Object obj)
     {
         // Orders by numeric value, so msofillSolid (0) sorts before msofillBackground (9).
         if (obj instanceof BackgroundFillType)
         {
             if (this.getEnumValue() == ((BackgroundFillType)obj).getEnumValue())
                 return 0;
             else if (this.getEnumValue() < ((BackgroundFillType)obj).getEnumValue())
                 return -1;
             else
                 return 1;
         }
         // Anything that is not a BackgroundFillType, null included, gets a printed stack trace
         // and compares as 0, the same result as equal.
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
