/*
 * Models the four fraction layouts as shared instances of a plain class that imitates a Java enum,
 * each holding an int code from 0 to 3. valueOf(int) maps a code to its constant, and
 * valueOf(String) and toString translate between constant names and codes. The Object overload
 * reduces numbers or other enum-like objects to a code before handing it to valueOf(int).
 * Comparison and naming work on the stored code rather than on object identity.
 */
package com.evdevex.docio;

/**
 * Represents math fraction type.
 */
public class MathFractionType implements Comparable<Object> 
{

    /** Fraction is stacked.
    */
    public static final MathFractionType NormalFractionBar = new MathFractionType(0);

    /** Fraction is stacked with no bar.
    */
    public static final MathFractionType NoFractionBar = new MathFractionType(1);

    /** Fraction is slanted.
    */
    public static final MathFractionType SkewedFractionBar = new MathFractionType(2);

    /** Fraction is inline with text.
    */
    public static final MathFractionType FractionInline = new MathFractionType(3);

    /**
     * Numeric code read by toString, compareTo and getEnumValue; it is package-private and not
     * final.
     */
    int enumValue;

    private MathFractionType(int value)
    {
        enumValue = value;
    }

    private MathFractionType()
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
    public static MathFractionType[] values()
    {
        // Built fresh on every call, with slot i holding the constant whose code is i, in the same
        // order as getValues.
        MathFractionType[] values = new MathFractionType[4];
        values[0] = NormalFractionBar;
        values[1] = NoFractionBar;
        values[2] = SkewedFractionBar;
        values[3] = FractionInline;
        return values;
    }

    /**
     * Codes 0 to 3 return the shared constant, so == works for them; any other code, say 9, builds
     * a new instance on each call, which toString renders as "9".
     */
    public static MathFractionType valueOf(int value)
    {
        MathFractionType enumObj;
        if (value == 0)
            enumObj = NormalFractionBar;
        else if (value == 1)
            enumObj = NoFractionBar;
        else if (value == 2)
            enumObj = SkewedFractionBar;
        else if (value == 3)
            enumObj = FractionInline;
        else
        {
            enumObj = new MathFractionType(value);
        }
        return enumObj;
    }

	/** Get the string representation of this enum instance.
    */
    public String toString()
    {
        if (this.getEnumValue() == NormalFractionBar.getEnumValue())
            return "NormalFractionBar";
        else if (this.getEnumValue() == NoFractionBar.getEnumValue())
            return "NoFractionBar";
        else if (this.getEnumValue() == SkewedFractionBar.getEnumValue())
            return "SkewedFractionBar";
        else if (this.getEnumValue() == FractionInline.getEnumValue())
            return "FractionInline";
        else
            return String.valueOf(this.getEnumValue());
	}

    /** Gets the array of integral values of this enum type.
    */
    public static int[] getValues() 
    {
        return new int[]{ 0, 1, 2, 3 };
    }

    /**
     * Matching is exact and case-sensitive: "skewedFractionBar" throws IllegalArgumentException,
     * and a null text throws NullPointerException from text.equals.
     */
    public static MathFractionType valueOf(String text) 
    {
        if (text.equals("NormalFractionBar"))
            return NormalFractionBar;
        else if (text.equals("NoFractionBar"))
            return NoFractionBar;
        else if (text.equals("SkewedFractionBar"))
            return SkewedFractionBar;
        else if (text.equals("FractionInline"))
            return FractionInline;
        else
        {
            throw new IllegalArgumentException("Unknown MathFractionType name.");
        }
    }

    public static MathFractionType valueOf(Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj.getClass() == MathFractionType.class)
        {
            return (MathFractionType)obj;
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
            // intValue keeps only the low 32 bits, so 4294967298L narrows to 2 and yields
            // SkewedFractionBar.
            return valueOf(((Long)obj).intValue());
        }
        else if (obj.getClass() == Byte.class)
        {
            // The byte is read unsigned, so (byte)-1 becomes 255 and yields an unknown-code
            // instance rather than -1.
            return valueOf(java.lang.Byte.toUnsignedInt(((Byte)obj).byteValue()));
        }
        else 
        {
            try
            {
                // Any other type is tried for a getEnumValue method declared on its own class;
                // getDeclaredMethod does not find inherited methods.
                Object res = obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj);
                return valueOf(((Integer)res).intValue());
            }
            catch (Exception ex)
            {
                // A missing method, a failed invocation or a non-Integer result all end here and
                // yield null.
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
        // A null argument fails instanceof and takes the else branch.
        if (obj instanceof MathFractionType)
        {
            if (this.getEnumValue() == ((MathFractionType)obj).getEnumValue())
            {
                return 0;
            }
            if (this.getEnumValue() < ((MathFractionType)obj).getEnumValue())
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
                // Thrown and caught at once just to print a stack trace; the caller then gets 0,
                // so a null or foreign object compares as equal instead of raising an error.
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
