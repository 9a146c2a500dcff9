package com.evdevex.docio;

/**
 * Enumeration written as a class. The named members are shared instances, but valueOf(int) returns
 * a new instance for any other number, so compare by getEnumValue rather than by identity.
 */
public class LineFormatType implements Comparable<Object>{
    public static final LineFormatType Gradient;

    static
    {
    // Assigning finals declared further down is legal because these are simple-name assignments,
    // not reads.
    Gradient = new LineFormatType(3);
            None = new LineFormatType(-2);
            Patterned = new LineFormatType(2);
            Solid = new LineFormatType(1);
    }

    public static final LineFormatType None;
    public static final LineFormatType Patterned;
    public static final LineFormatType Solid;
    int enumValue;

    private LineFormatType(int value)
    {
        enumValue = value;
    }
    private LineFormatType()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }

    // Get all of the possible enum members as an array
    public static LineFormatType[] values()
    {
        return new LineFormatType[] { Gradient, None, Patterned, Solid };
    }

    // Get the enum member corresponding to an integer.
    public static LineFormatType valueOf(int value)
    {
        if ((value == 3)) { return Gradient; }
        if ((value == -2)) { return None; }
        if ((value == 2)) { return Patterned; }
        if ((value == 1)) { return Solid; }
        // Unknown numbers are kept. valueOf(7) has value 7, and its toString gives "7".
        return new LineFormatType(value);
    }

    public String toString()
    {
        if (getEnumValue() == Gradient.getEnumValue()) { return "Gradient"; }
        if (getEnumValue() == None.getEnumValue()) { return "None"; }
        if (getEnumValue() == Patterned.getEnumValue()) { return "Patterned"; }
        if (getEnumValue() == Solid.getEnumValue()) { return "Solid"; }
        return String.valueOf(getEnumValue()); 
    }

    public static int[] getValues()
    {
        return new int[] { 3,-2,2,1 };
    }

    public static LineFormatType valueOf(String value)
    {
        // Names are matched case-sensitively, and an unknown name throws.
        if (value.equals("Gradient")) { return Gradient; }
        if (value.equals("None")) { return None; }
        if (value.equals("Patterned")) { return Patterned; }
        if (value.equals("Solid")) { return Solid; }
        throw new IllegalArgumentException("Unknown LineFormatType name.");
    }
    public static LineFormatType valueOf(Object value)
    {
        if( value != null )
        {
            if( value.getClass() ==  LineFormatType.class )
                return (LineFormatType)value;
                if( value.getClass() ==  Integer.class )
                return valueOf(((Integer)value).intValue());
              	  if( value.getClass() ==  Short.class )
            		return valueOf(((Short)value).intValue());
            	  // A Long is truncated to int before lookup.
            	  if( value.getClass() ==  Long.class )
            		return valueOf(((Long)value).intValue());
            	  // Bytes are read unsigned, so a Byte of -2 gives 254, not None.
            	  if( value.getClass() ==  Byte.class )
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            try
            {
                // Any other type works if it has a getEnumValue method returning an Integer;
                // otherwise null is returned.
                return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            }
            catch(Exception ex)
            {
                return null;
            }		
        }
        return null;
    }

 	/**
     * Compares the object implementing this interface with a value
     * compareTo method compares this LineFormatType instance with an instance of the same enum type and returns an integer <0 if this
     * instance precedes otherObject, an integer
     *  0 if they are equal, and an integer >0 if this instance follows otherObject. 
     * @param otherObject The object that this instance will be compared with.
     * @return A negative integer,0, or positive integer, indicating the ordering of items.
     */

    public int compareTo(Object otherObject)
    {
        // Orders by numeric value, None (-2) < Solid (1) < Patterned (2) < Gradient (3), not by
        // declaration order.
        if (otherObject instanceof LineFormatType)
        {
            if (this.getEnumValue() == ((LineFormatType)otherObject).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((LineFormatType)otherObject).getEnumValue())
            {
                return -1;
            }
            else
            {
                return 1;
            }
        }
        // Any other argument, null included, prints a stack trace and compares as equal (0).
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
