/*
 * Models three horizontal alignments as shared instances of a plain class that imitates a Java
 * enum, with code 0 for Center, 1 for Left and 2 for Right. The valueOf overloads resolve
 * integers, other enum-like objects and names to these constants, and toString and compareTo work
 * from the stored code.
 */
package com.evdevex.docio;

/**
 * Represents math horizontal alignment type.
 */
public class MathHorizontalAlignment implements Comparable<Object> 
{

    /** Center horizontal alignment.
    */
    public static final MathHorizontalAlignment Center = new MathHorizontalAlignment(0);

    /** Left horizontal alignment.
    */
    public static final MathHorizontalAlignment Left = new MathHorizontalAlignment(1);

    /** Right horizontal alignment.
    */
    public static final MathHorizontalAlignment Right = new MathHorizontalAlignment(2);

    /**
     * Package-private, non-final numeric code; the value every comparison in this class reads.
     */
    int enumValue;

    private MathHorizontalAlignment(int value)
    {
        enumValue = value;
    }

    private MathHorizontalAlignment()
    {
    }

    /** Get the int constant of enum element.
    */
    public int getEnumValue()
    {
        return enumValue;
    }

    /** Get the array of enum values.
    */
    public static MathHorizontalAlignment[] values()
    {
        // Each call builds a new array, with slot i holding the constant whose code is i.
        MathHorizontalAlignment[] values = new MathHorizontalAlignment[3];
        values[0] = Center;
        values[1] = Left;
        values[2] = Right;
        return values;
    }

    /**
     * Codes 0 to 2 return the shared constant; any other code, e.g. 5, produces a new instance on
     * each call, which toString shows as "5".
     */
    public static MathHorizontalAlignment valueOf(int value)
    {
        MathHorizontalAlignment enumObj;
        if (value == 0)
            enumObj = Center;
        else if (value == 1)
            enumObj = Left;
        else if (value == 2)
            enumObj = Right;
        else
        {
            enumObj = new MathHorizontalAlignment(value);
        }
        return enumObj;
    }

	/** Get the string representation of this enum instance.
    */
    public String toString()
    {
        if (this.getEnumValue() == Center.getEnumValue())
            return "Center";
        else if (this.getEnumValue() == Left.getEnumValue())
            return "Left";
        else if (this.getEnumValue() == Right.getEnumValue())
            return "Right";
        else
            return String.valueOf(this.getEnumValue());
	}

    /** Gets the array of integral values of this enum type.
    */
    public static int[] getValues() 
    {
        return new int[]{ 0, 1, 2 };
    }

    /**
     * Names must match exactly, including case, so "center" throws IllegalArgumentException; a
     * null text throws NullPointerException.
     */
    public static MathHorizontalAlignment valueOf(String text) 
    {
        if (text.equals("Center"))
            return Center;
        else if (text.equals("Left"))
            return Left;
        else if (text.equals("Right"))
            return Right;
        else
        {
            throw new IllegalArgumentException("Unknown MathHorizontalAlignment name.");
        }
    }

    public static MathHorizontalAlignment valueOf(Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj.getClass() == MathHorizontalAlignment.class)
        {
            return (MathHorizontalAlignment)obj;
        }
        else if (obj.getClass() == Integer.class)
        {
            return valueOf(((Integer)obj).intValue());
        }
        else if (obj.getClass() == Short.class)
        {
            return valueOf(((Short)obj).intValue());
        }
        else if (obj.getClass() == Long.class)
        {
            // Only the low 32 bits survive intValue, so 4294967297L becomes 1, Left.
            return valueOf(((Long)obj).intValue());
        }
        else if (obj.getClass() == Byte.class)
        {
            // Read unsigned, so (byte)-2 becomes 254 and yields a new unknown-code instance.
            return valueOf(java.lang.Byte.toUnsignedInt(((Byte)obj).byteValue()));
        }
        else 
        {
            try
            {
                // Other types convert through a getEnumValue declared on their own class, so
                // MathFractionType.SkewedFractionBar (code 2) yields Right.
                Object res = obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj);
                return valueOf(((Integer)res).intValue());
            }
            catch (Exception ex)
            {
                // No such method, a failed call or a non-Integer result all return null.
                return null;
            }
        }
    }

    /// <summary>
    /// Compares this instance to a specified object 
    /// and returns an indication of their relative values.
    /// </summary>
    /// <param name="obj"> An object to compare, or a null reference.</param>
    public int compareTo(Object obj)
    {
        if (obj instanceof MathHorizontalAlignment)
        {
            if (this.getEnumValue() == ((MathHorizontalAlignment)obj).getEnumValue())
            {
                return 0;
            }
            // Orders by code only, giving -1 for Center against Right.
            if (this.getEnumValue() < ((MathHorizontalAlignment)obj).getEnumValue())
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
            try
            {
                // Thrown only to be caught and printed; the result is 0, so null or a foreign
                // object counts as equal.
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
