/*
 * Represents the four text grid pitch types as fixed constants with codes 0 to 3, converted to and
 * from codes, names and boxed numbers by the valueOf overloads, getEnumValue and toString.
 * compareTo orders by code, and codes outside the range are wrapped in new instances rather than
 * refused.
 */
package com.evdevex.docio;

/**
 		 Supported types of grid pitch for text.
 */
public class GridPitchType implements Comparable 
{

	
    /**
    	no grid
    */
    public static final GridPitchType NoGrid = new GridPitchType(0);

    /**
    	chars and lines
    */
    public static final GridPitchType CharsAndLine = new GridPitchType(1);

    /**
    	lines only
    */
    public static final GridPitchType LinesOnly = new GridPitchType(2);

    /**
    	snap to chars
    */
    public static final GridPitchType SnapToChars = new GridPitchType(3);

    int enumValue = 0;

    private GridPitchType(int value)
    {
	    enumValue = value;
    }

    /**
     * Code defaults to 0, the same as NoGrid.
     */
    private GridPitchType()
    {
		
    }

    public int getEnumValue()
    {
	    return enumValue;
    }

    /**
     * Fresh array per call, indexed by code.
     */
    public static GridPitchType[] values()
    {
	    GridPitchType []values = new GridPitchType[4];
	    values[0] = NoGrid;
	    values[1] = CharsAndLine;
	    values[2] = LinesOnly;
	    values[3] = SnapToChars;
	
	    return values;
    }

    /**
     * For example valueOf(2) returns the shared LinesOnly, while valueOf(5) builds a new instance
     * holding 5 on each call.
     */
    public static GridPitchType valueOf(int value)
    {
	    switch (value)
	        {
	
	        case 0:
	            return NoGrid;
	
	        case 1:
	            return CharsAndLine;
	
	        case 2:
	            return LinesOnly;
	
	        case 3:
	            return SnapToChars;

	        default:
	            GridPitchType  invalidType = new GridPitchType(value);
	            return invalidType;
	        }
    }

    /**
     * Uses codes, so a separately built instance with code 3 still prints SnapToChars; code 5
     * prints "5".
     */
    public String toString()
    {
        if (getEnumValue() == NoGrid.getEnumValue())
        {
            return "NoGrid";
        }
        if (getEnumValue() == CharsAndLine.getEnumValue())
        {
            return "CharsAndLine";
        }
        if (getEnumValue() == LinesOnly.getEnumValue())
        {
            return "LinesOnly";
        }
        if (getEnumValue() == SnapToChars.getEnumValue())
        {
            return "SnapToChars";
        }

        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] { 0,1,2,3 };
    }

    /**
     * The constant names are matched exactly and case-sensitively; others throw
     * IllegalArgumentException and null fails on equals.
     */
    public static GridPitchType valueOf(String strEnum)
    {
        if (strEnum.equals("NoGrid"))
        {
            return NoGrid;
        }
        if (strEnum.equals("CharsAndLine"))
        {
            return CharsAndLine;
        }
        if (strEnum.equals("LinesOnly"))
        {
            return LinesOnly;
        }
        if (strEnum.equals("SnapToChars"))
        {
            return SnapToChars;
        }

        throw new IllegalArgumentException("Unknown GridPitchType name.");
    }

    /**
     * Short and Long are narrowed through intValue, Byte is read unsigned; other classes need a
     * no-argument getEnumValue declared on the class itself returning Integer. Null, or any
     * exception from that reflective call, yields null.
     */
    public static GridPitchType valueOf(Object enumExpr)
    {
        if (enumExpr != null)
        {
            if (enumExpr.getClass() == GridPitchType.class)
                return (GridPitchType)enumExpr;
            if (enumExpr.getClass() == Integer.class)
                return valueOf(((Integer)enumExpr).intValue());
            if (enumExpr.getClass() == Short.class)
                return valueOf(((Short)enumExpr).intValue());
            if (enumExpr.getClass() == Long.class)
                return valueOf(((Long)enumExpr).intValue());
            if (enumExpr.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte)enumExpr).byteValue()));

            try 
            {

                int enumValue = ((Integer) enumExpr.getClass().getDeclaredMethod("getEnumValue").invoke(enumExpr)).intValue();
                return valueOf(enumValue);
			}
            catch (Exception e){}
        }
	    
        return null;
    }
  
    /**
     * CharsAndLine (1) against LinesOnly (2) gives -1; a null or mismatched argument prints a
     * stack trace and returns 0.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof GridPitchType)
        {
            if (getEnumValue() == ((GridPitchType)obj).getEnumValue())
                return 0;
            else if (getEnumValue() < ((GridPitchType)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
