package com.evdevex.docio;

/**
 * Specifies the SyncMath justification type.
 */
public class MathJustification implements Comparable<Object> 
{

    /// Specifies that the alignment will be the default for the current operation.
    public static final MathJustification CenterGroup = new MathJustification(0);

    /// Specifies that the alignment will be center.
    public static final MathJustification Center = new MathJustification(1);

    /// Specifies that the alignment will be left.
    public static final MathJustification Left = new MathJustification(2);

    /// Specifies that the alignment will be Right.
    public static final MathJustification Right = new MathJustification(3);

    /**
     * Codes 0 to 3. CenterGroup (0) and Center (1) are separate values, and Center's code differs
     * from MathHorizontalAlignment.Center (0). equals is identity, so compare getEnumValue()
     * results for instances built from unknown codes.
     */
    int enumValue;

    private MathJustification(int value)
    {
        enumValue = value;
    }

    /**
     * Leaves enumValue at 0, the code of CenterGroup.
     */
    private MathJustification()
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
    public static MathJustification[] values()
    {
        // A new array on each call. Index i holds code i.
        MathJustification[] values = new MathJustification[4];
        values[0] = CenterGroup;
        values[1] = Center;
        values[2] = Left;
        values[3] = Right;
        return values;
    }

    public static MathJustification valueOf(int value)
    {
        MathJustification enumObj;
        if (value == 0)
            enumObj = CenterGroup;
        else if (value == 1)
            enumObj = Center;
        else if (value == 2)
            enumObj = Left;
        else if (value == 3)
            enumObj = Right;
        else
        {
            // Unknown codes are not rejected. Each call makes a new instance, and valueOf(4)
            // prints "4".
            enumObj = new MathJustification(value);
        }
        return enumObj;
    }

	/** Get the string representation of this enum instance.
    */
    public String toString()
    {
        if (this.getEnumValue() == CenterGroup.getEnumValue())
            return "CenterGroup";
        else if (this.getEnumValue() == Center.getEnumValue())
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
        return new int[]{ 0, 1, 2, 3 };
    }

    public static MathJustification valueOf(String text) 
    {
        // "CenterGroup" and "Center" are distinct exact, case-sensitive matches. A null text
        // throws NullPointerException.
        if (text.equals("CenterGroup"))
            return CenterGroup;
        else if (text.equals("Center"))
            return Center;
        else if (text.equals("Left"))
            return Left;
        else if (text.equals("Right"))
            return Right;
        else
        {
            throw new IllegalArgumentException("Unknown MathJustification name.");
        }
    }

    public static MathJustification valueOf(Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj.getClass() == MathJustification.class)
        {
            return (MathJustification)obj;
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
            // Low 32 bits only: 4294967299L maps to 3, which is Right.
            return valueOf(((Long)obj).intValue());
        }
        else if (obj.getClass() == Byte.class)
        {
            // Unsigned read: (byte)-1 becomes 255.
            return valueOf(java.lang.Byte.toUnsignedInt(((Byte)obj).byteValue()));
        }
        else 
        {
            try
            {
                // Other types map by code alone. MathHorizontalAlignment.Left, code 1, becomes
                // Center here, not Left. Any failure, including an inherited-only method, returns
                // null.
                Object res = obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj);
                return valueOf(((Integer)res).intValue());
            }
            catch (Exception ex)
            {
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
        if (obj instanceof MathJustification)
        {
            if (this.getEnumValue() == ((MathJustification)obj).getEnumValue())
            {
                return 0;
            }
            if (this.getEnumValue() < ((MathJustification)obj).getEnumValue())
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
            // Null or another type prints a stack trace and returns 0, so the pair ranks as equal.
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
