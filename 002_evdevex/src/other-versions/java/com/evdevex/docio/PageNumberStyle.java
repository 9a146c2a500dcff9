/*
 * Models the five page-number formats, Arabic, upper and lower Roman and upper and lower letters,
 * as shared constants with codes 0 to 4, in the manner of an enum. Each valueOf overload funnels
 * into valueOf(int), which returns the shared constant for a known code and a new instance for any
 * other, so == is only reliable for the five constants. toString and compareTo rely on the stored
 * code rather than on object identity.
 */
package com.evdevex.docio;

public class PageNumberStyle implements Comparable<Object>
{
    /** 
 	 Formats starting page number using Arabic numbers
 	*/
    public static final PageNumberStyle Arabic = new PageNumberStyle(0);

    /** 
 	 Formats starting page number using uppercase Roman numerals
 	*/
    public static final PageNumberStyle RomanUpper = new PageNumberStyle(1);

    /** 
 	 Formats starting page numbers using lowercase Roman numerals
 	*/
    public static final PageNumberStyle RomanLower = new PageNumberStyle(2);

    /** 
 	 Formats starting page numbers using uppercase letters
 	*/
    public static final PageNumberStyle LetterUpper = new PageNumberStyle(3);

    /** 
 	 Formats starting page numbers using lowercase letters
 	*/
    public static final PageNumberStyle LetterLower = new PageNumberStyle(4);

    /**
     * Format code; package-visible and not final, and 0 (Arabic's code) when the no-argument
     * constructor is used.
     */
    int enumValue;


    private PageNumberStyle(int typeValue)
    {
        this.enumValue = typeValue;
    }

    private PageNumberStyle()
    {
    }


    public int getEnumValue()
    {
        return this.enumValue;
    } 

    /**
     * Returns a fresh array each time, matching getValues position by position.
     */
    public static PageNumberStyle[] values()
    {
        return new PageNumberStyle[]{ Arabic, RomanUpper, RomanLower, LetterUpper, LetterLower };
    } 

    /**
     * Out-of-range codes produce new instances: valueOf(9) is not == to any constant and prints
     * "9".
     */
    public static PageNumberStyle valueOf(int intValue)
    {
        if (intValue == 0)
            return Arabic;
        if (intValue == 1)
            return RomanUpper;
        if (intValue == 2)
            return RomanLower;
        if (intValue == 3)
            return LetterUpper;
        if (intValue == 4)
            return LetterLower;
        return new PageNumberStyle(intValue);
    }

   @Override
    public String toString()
    {
        // Compares codes, so an instance built separately with code 3 still prints LetterUpper.
        if (this.getEnumValue() == PageNumberStyle.Arabic.getEnumValue())
            return "Arabic";
        if (this.getEnumValue() == PageNumberStyle.RomanUpper.getEnumValue())
            return "RomanUpper";
        if (this.getEnumValue() == PageNumberStyle.RomanLower.getEnumValue())
            return "RomanLower";
        if (this.getEnumValue() == PageNumberStyle.LetterUpper.getEnumValue())
            return "LetterUpper";
        if (this.getEnumValue() == PageNumberStyle.LetterLower.getEnumValue())
            return "LetterLower";
        return String.valueOf(this.getEnumValue());
    } 
    

    public static int[] getValues()
    {
        return new int[]
        {
            0,1,2,3,4
        };

    }

    /**
     * Names must match exactly, case included; "arabic" throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static PageNumberStyle valueOf(String name)
    {
        if (name.equals("Arabic"))
            return Arabic;
        else if (name.equals("RomanUpper"))
            return RomanUpper;
        else if (name.equals("RomanLower"))
            return RomanLower;
        else if (name.equals("LetterUpper"))
            return LetterUpper;
        else if (name.equals("LetterLower"))
            return LetterLower;

        throw new IllegalArgumentException("Unknown PageNumberStyle name.");
    }


    public static PageNumberStyle valueOf(Object objEnum)
    {
        if (objEnum == null)
            return null;

        // Exact class match only, so subclasses go to the reflective branch. A Long keeps its low
        // 32 bits, so 4294967298L gives 2, RomanLower. A Byte is read unsigned: (byte)-2 becomes
        // 254, a new instance.
        if (objEnum.getClass() == PageNumberStyle.class)
            return (PageNumberStyle) objEnum;

        else if (objEnum.getClass() == Integer.class)
            return valueOf(((Integer) objEnum).intValue());
        else if (objEnum.getClass() == Short.class)
            return valueOf(((Short) objEnum).intValue());
        else if (objEnum.getClass() == Long.class)
            return valueOf(((Long) objEnum).intValue());
        else if (objEnum.getClass() == Byte.class)
            return valueOf(Byte.toUnsignedInt(((Byte) objEnum).byteValue()));
        else
        {
            try
            {
                // Looks only at methods declared on the argument's own class. When the method is
                // absent, returns something other than an Integer, or throws, the catch returns
                // null.
                Object toGetEnumValue = objEnum.getClass().getDeclaredMethod("getEnumValue").invoke(objEnum);
                return valueOf(((Integer)toGetEnumValue).intValue());
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Orders by code, Arabic first. Any argument that is not a PageNumberStyle, null included,
     * prints a stack trace and compares as 0.
     */
    @Override
    public int compareTo(Object enumToCompare)
    {
        if (enumToCompare instanceof PageNumberStyle)
        {

            if (this.getEnumValue() == ((PageNumberStyle) enumToCompare).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((PageNumberStyle) enumToCompare).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }
}
