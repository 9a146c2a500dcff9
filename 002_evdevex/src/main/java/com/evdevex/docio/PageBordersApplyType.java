/*
 * Models the three page-border placements as shared constants with integer codes 0, 1 and 2, in
 * the manner of an enum. The valueOf overloads turn an int, a name, a boxed number or another
 * enum-like object into an instance: a known code gives the shared constant and any other code
 * gives a new instance. toString and compareTo both work from the stored code, so == only holds
 * between instances of the three known codes.
 */
package com.evdevex.docio;

/** 
 	Specifies whether the page borders appear on all pages in the section, 
 	only the first page of the section, only the first page of the section, 
 	all pages except for the first page in this section
*/

public class PageBordersApplyType implements Comparable<Object>
{
    /** 
 	 Applies borders to all pages in the section
 	*/
    public static final PageBordersApplyType AllPages = new PageBordersApplyType(0);

    /** 
 	 Applies borders to the first page of the section
 	*/
    public static final PageBordersApplyType FirstPage = new PageBordersApplyType(1);

    /** 
 	 Applies borders to all pages except for the first page of the section
 	*/
    public static final PageBordersApplyType AllExceptFirstPage = new PageBordersApplyType(2);

    /**
     * Numeric code of the placement; it is package-visible and not final, so code in this package
     * can reassign it after construction.
     */
    int enumValue;


    private PageBordersApplyType(int typeValue)
    {
        this.enumValue = typeValue;
    }

    /**
     * Leaves enumValue at 0, the same code as AllPages.
     */
    private PageBordersApplyType()
    {
    }


    public int getEnumValue()
    {
        return this.enumValue;
    } 

    /**
     * Builds a new array on each call, in the same order as the codes returned by getValues.
     */
    public static PageBordersApplyType[] values()
    {
        return new PageBordersApplyType[]{ AllPages, FirstPage, AllExceptFirstPage };
    } 

    /**
     * Unknown codes are not rejected: valueOf(7) returns a new instance whose toString is "7" and
     * which is not == to any constant.
     */
    public static PageBordersApplyType valueOf(int intValue)
    {
        if (intValue == 0)
            return AllPages;
        if (intValue == 1)
            return FirstPage;
        if (intValue == 2)
            return AllExceptFirstPage;
        return new PageBordersApplyType(intValue);
    }

   @Override
    public String toString()
    {
        // Matches by code, not by reference, so any instance holding 1 prints FirstPage.
        if (this.getEnumValue() == PageBordersApplyType.AllPages.getEnumValue())
            return "AllPages";
        if (this.getEnumValue() == PageBordersApplyType.FirstPage.getEnumValue())
            return "FirstPage";
        if (this.getEnumValue() == PageBordersApplyType.AllExceptFirstPage.getEnumValue())
            return "AllExceptFirstPage";
        return String.valueOf(this.getEnumValue());
    } 
    

    public static int[] getValues()
    {
        return new int[]
        {
            0,1,2
        };

    }

    /**
     * Matching is exact and case-sensitive: "allpages" throws, and a null name throws
     * NullPointerException from equals.
     */
    public static PageBordersApplyType valueOf(String name)
    {
        if (name.equals("AllPages"))
            return AllPages;
        else if (name.equals("FirstPage"))
            return FirstPage;
        else if (name.equals("AllExceptFirstPage"))
            return AllExceptFirstPage;

        throw new IllegalArgumentException("Unknown PageBordersApplyType name.");
    }


    public static PageBordersApplyType valueOf(Object objEnum)
    {
        if (objEnum == null)
            return null;

        // The class must match exactly, so a subclass instance falls through to the reflective
        // branch. A Long is narrowed to its low 32 bits (4294967296L becomes 0, giving AllPages),
        // and a Byte is read unsigned ((byte)-1 becomes 255, giving a new instance).
        if (objEnum.getClass() == PageBordersApplyType.class)
            return (PageBordersApplyType) objEnum;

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
                // getDeclaredMethod only sees methods declared on the object's own class, not
                // inherited ones. A missing method, a result that is not an Integer, or any
                // failure in the call ends in the catch and returns null.
                Object toGetEnumValue = objEnum.getClass().getDeclaredMethod("getEnumValue").invoke(objEnum);
                return valueOf(((Integer)toGetEnumValue).intValue());
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Orders by code ascending. For an argument of any other type, null included, it prints a
     * stack trace and returns 0, so that argument compares as equal.
     */
    @Override
    public int compareTo(Object enumToCompare)
    {
        if (enumToCompare instanceof PageBordersApplyType)
        {

            if (this.getEnumValue() == ((PageBordersApplyType) enumToCompare).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((PageBordersApplyType) enumToCompare).getEnumValue())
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
