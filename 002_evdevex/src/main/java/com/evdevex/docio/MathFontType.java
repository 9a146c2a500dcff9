package com.evdevex.docio;

/**
 * Represents math font type.
 */
public class MathFontType implements Comparable<Object> 
{

    /** Convert math text to double struck style. Ex: Converts x to 𝕩
    */
    public static final MathFontType DoubleStruck = new MathFontType(0);

    /** Convert math text to Fraktur style. Ex: Converts x to 𝔵
    */
    public static final MathFontType Fraktur = new MathFontType(1);

    /** Convert math text to monospace style.
    */
    public static final MathFontType Monospace = new MathFontType(2);

    /** Convert math text to Roman style.
    */
    public static final MathFontType Roman = new MathFontType(3);

    /** Convert math text to sans serif style.
    */
    public static final MathFontType SansSerif = new MathFontType(4);

    /** Convert math text to script style. Ex: Converts x to 𝓍
    */
    public static final MathFontType Script = new MathFontType(5);

    /**
     * Each constant holds a fixed code from 0 to 5. equals is not overridden, so only the same
     * object compares equal. Compare getEnumValue() results when an instance may come from
     * valueOf(int) with an unknown code.
     */
    int enumValue;

    private MathFontType(int value)
    {
        enumValue = value;
    }

    /**
     * Leaves enumValue at 0, so such an instance prints and compares as DoubleStruck.
     */
    private MathFontType()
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
    public static MathFontType[] values()
    {
        // A new array is built on each call, so callers may change it. Index i holds code i.
        MathFontType[] values = new MathFontType[6];
        values[0] = DoubleStruck;
        values[1] = Fraktur;
        values[2] = Monospace;
        values[3] = Roman;
        values[4] = SansSerif;
        values[5] = Script;
        return values;
    }

    public static MathFontType valueOf(int value)
    {
        MathFontType enumObj;
        if (value == 0)
            enumObj = DoubleStruck;
        else if (value == 1)
            enumObj = Fraktur;
        else if (value == 2)
            enumObj = Monospace;
        else if (value == 3)
            enumObj = Roman;
        else if (value == 4)
            enumObj = SansSerif;
        else if (value == 5)
            enumObj = Script;
        else
        {
            // Codes outside 0..5 are kept, not rejected. Each call returns a fresh instance whose
            // toString is the number; valueOf(9) prints "9".
            enumObj = new MathFontType(value);
        }
        return enumObj;
    }

	/** Get the string representation of this enum instance.
    */
    public String toString()
    {
        if (this.getEnumValue() == DoubleStruck.getEnumValue())
            return "DoubleStruck";
        else if (this.getEnumValue() == Fraktur.getEnumValue())
            return "Fraktur";
        else if (this.getEnumValue() == Monospace.getEnumValue())
            return "Monospace";
        else if (this.getEnumValue() == Roman.getEnumValue())
            return "Roman";
        else if (this.getEnumValue() == SansSerif.getEnumValue())
            return "SansSerif";
        else if (this.getEnumValue() == Script.getEnumValue())
            return "Script";
        else
            return String.valueOf(this.getEnumValue());
	}

    /** Gets the array of integral values of this enum type.
    */
    public static int[] getValues() 
    {
        return new int[]{ 0, 1, 2, 3, 4, 5 };
    }

    public static MathFontType valueOf(String text) 
    {
        // Names match exactly and are case sensitive. A null text throws NullPointerException.
        if (text.equals("DoubleStruck"))
            return DoubleStruck;
        else if (text.equals("Fraktur"))
            return Fraktur;
        else if (text.equals("Monospace"))
            return Monospace;
        else if (text.equals("Roman"))
            return Roman;
        else if (text.equals("SansSerif"))
            return SansSerif;
        else if (text.equals("Script"))
            return Script;
        else
        {
            throw new IllegalArgumentException("Unknown MathFontType name.");
        }
    }

    public static MathFontType valueOf(Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj.getClass() == MathFontType.class)
        {
            return (MathFontType)obj;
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
            // intValue keeps only the low 32 bits, so 4294967296L maps to 0, which is
            // DoubleStruck.
            return valueOf(((Long)obj).intValue());
        }
        else if (obj.getClass() == Byte.class)
        {
            // Bytes are read unsigned, while Short and Integer keep their sign. (byte)-1 becomes
            // 255; (short)-1 stays -1.
            return valueOf(java.lang.Byte.toUnsignedInt(((Byte)obj).byteValue()));
        }
        else 
        {
            try
            {
                // Other types map by the number from getEnumValue declared on their own class, not
                // by name. An inherited method, a missing method, a non-Integer result or a failed
                // call gives null.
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
        if (obj instanceof MathFontType)
        {
            if (this.getEnumValue() == ((MathFontType)obj).getEnumValue())
            {
                return 0;
            }
            if (this.getEnumValue() < ((MathFontType)obj).getEnumValue())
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
            // A null or foreign argument only prints a stack trace and compares as equal (0), so
            // sorting a mixed list does not throw here.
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
