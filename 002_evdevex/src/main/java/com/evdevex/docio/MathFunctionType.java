/*
 * Models eighteen kinds of math function as shared instances of a plain class that imitates a Java
 * enum, each holding an int code from 1 to 18; no constant uses 0. Codes come in through
 * valueOf(int), which the Object overload calls after reducing numbers or enum-like objects to an
 * int. valueOf(String) and toString convert between the constant names and the codes. compareTo
 * orders instances by code, so the declaration order from Accent through RunElement is also the
 * sort order.
 */
package com.evdevex.docio;

/**
 * Represents math function type.
 */
public class MathFunctionType implements Comparable<Object> 
{

    /** Accent function.
    */
    public static final MathFunctionType Accent = new MathFunctionType(1);

    /** Bar function.
    */
    public static final MathFunctionType Bar = new MathFunctionType(2);

    /** BorderBox function.
    */
    public static final MathFunctionType BorderBox = new MathFunctionType(3);

    /** Box function.
    */
    public static final MathFunctionType Box = new MathFunctionType(4);

    /** Delimiter function.
    */
    public static final MathFunctionType Delimiter = new MathFunctionType(5);

    /** EquationArray function.
    */
    public static final MathFunctionType EquationArray = new MathFunctionType(6);

    /** Fraction function.
    */
    public static final MathFunctionType Fraction = new MathFunctionType(7);

    /** Function function.
    */
    public static final MathFunctionType Function = new MathFunctionType(8);

    /** GroupCharacter function.
    */
    public static final MathFunctionType GroupCharacter = new MathFunctionType(9);

    /** Limit function.
    */
    public static final MathFunctionType Limit = new MathFunctionType(10);

    /** Matrix function.
    */
    public static final MathFunctionType Matrix = new MathFunctionType(11);

    /** NArray function.
    */
    public static final MathFunctionType NArray = new MathFunctionType(12);

    /** Phantom function.
    */
    public static final MathFunctionType Phantom = new MathFunctionType(13);

    /** Radical function.
    */
    public static final MathFunctionType Radical = new MathFunctionType(14);

    /** LeftSubSuperscript function.
    */
    public static final MathFunctionType LeftSubSuperscript = new MathFunctionType(15);

    /** SubSuperscript function.
    */
    public static final MathFunctionType SubSuperscript = new MathFunctionType(16);

    /** RightSubSuperscript function.
    */
    public static final MathFunctionType RightSubSuperscript = new MathFunctionType(17);

    /** RunElement function.
    */
    public static final MathFunctionType RunElement = new MathFunctionType(18);

    /**
     * Numeric code that every lookup, toString and compareTo read; package-private and not final.
     */
    int enumValue;

    /**
     * Private, so instances come only from the static constants and from valueOf(int) for unknown
     * codes.
     */
    private MathFunctionType(int value)
    {
        enumValue = value;
    }

    private MathFunctionType()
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
    public static MathFunctionType[] values()
    {
        // There are eighteen slots but codes start at 1, so slot i holds the constant with code i
        // + 1: values()[0] is Accent (1) and values()[17] is RunElement (18).
        MathFunctionType[] values = new MathFunctionType[18];
        values[0] = Accent;
        values[1] = Bar;
        values[2] = BorderBox;
        values[3] = Box;
        values[4] = Delimiter;
        values[5] = EquationArray;
        values[6] = Fraction;
        values[7] = Function;
        values[8] = GroupCharacter;
        values[9] = Limit;
        values[10] = Matrix;
        values[11] = NArray;
        values[12] = Phantom;
        values[13] = Radical;
        values[14] = LeftSubSuperscript;
        values[15] = SubSuperscript;
        values[16] = RightSubSuperscript;
        values[17] = RunElement;
        return values;
    }

    /**
     * Codes 1 to 18 return the shared constant, so == holds between them; 0, negatives and codes
     * above 18 get a fresh instance on every call, so valueOf(0) == valueOf(0) is false even
     * though both report code 0.
     */
    public static MathFunctionType valueOf(int value)
    {
        MathFunctionType enumObj;
        if (value == 1)
            enumObj = Accent;
        else if (value == 2)
            enumObj = Bar;
        else if (value == 3)
            enumObj = BorderBox;
        else if (value == 4)
            enumObj = Box;
        else if (value == 5)
            enumObj = Delimiter;
        else if (value == 6)
            enumObj = EquationArray;
        else if (value == 7)
            enumObj = Fraction;
        else if (value == 8)
            enumObj = Function;
        else if (value == 9)
            enumObj = GroupCharacter;
        else if (value == 10)
            enumObj = Limit;
        else if (value == 11)
            enumObj = Matrix;
        else if (value == 12)
            enumObj = NArray;
        else if (value == 13)
            enumObj = Phantom;
        else if (value == 14)
            enumObj = Radical;
        else if (value == 15)
            enumObj = LeftSubSuperscript;
        else if (value == 16)
            enumObj = SubSuperscript;
        else if (value == 17)
            enumObj = RightSubSuperscript;
        else if (value == 18)
            enumObj = RunElement;
        else
        {
            // The new instance carries the raw code, which toString prints as a number, e.g. "0"
            // or "19".
            enumObj = new MathFunctionType(value);
        }
        return enumObj;
    }

	/** Get the string representation of this enum instance.
    */
    public String toString()
    {
        // Each branch compares codes, not references, so an instance whose code equals a
        // constant's still gets that constant's name.
        if (this.getEnumValue() == Accent.getEnumValue())
            return "Accent";
        else if (this.getEnumValue() == Bar.getEnumValue())
            return "Bar";
        else if (this.getEnumValue() == BorderBox.getEnumValue())
            return "BorderBox";
        else if (this.getEnumValue() == Box.getEnumValue())
            return "Box";
        else if (this.getEnumValue() == Delimiter.getEnumValue())
            return "Delimiter";
        else if (this.getEnumValue() == EquationArray.getEnumValue())
            return "EquationArray";
        else if (this.getEnumValue() == Fraction.getEnumValue())
            return "Fraction";
        else if (this.getEnumValue() == Function.getEnumValue())
            return "Function";
        else if (this.getEnumValue() == GroupCharacter.getEnumValue())
            return "GroupCharacter";
        else if (this.getEnumValue() == Limit.getEnumValue())
            return "Limit";
        else if (this.getEnumValue() == Matrix.getEnumValue())
            return "Matrix";
        else if (this.getEnumValue() == NArray.getEnumValue())
            return "NArray";
        else if (this.getEnumValue() == Phantom.getEnumValue())
            return "Phantom";
        else if (this.getEnumValue() == Radical.getEnumValue())
            return "Radical";
        else if (this.getEnumValue() == LeftSubSuperscript.getEnumValue())
            return "LeftSubSuperscript";
        else if (this.getEnumValue() == SubSuperscript.getEnumValue())
            return "SubSuperscript";
        else if (this.getEnumValue() == RightSubSuperscript.getEnumValue())
            return "RightSubSuperscript";
        else if (this.getEnumValue() == RunElement.getEnumValue())
            return "RunElement";
        else
            return String.valueOf(this.getEnumValue());
	}

    /** Gets the array of integral values of this enum type.
    */
    public static int[] getValues() 
    {
        // Same order as values(), so getValues()[i] is the code of values()[i]; the list starts at
        // 1, matching the constants.
        return new int[]{ 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18 };
    }

    /**
     * Case-sensitive exact match on the constant names; "accent" or any unlisted name throws
     * IllegalArgumentException, and a null text throws NullPointerException from text.equals.
     */
    public static MathFunctionType valueOf(String text) 
    {
        if (text.equals("Accent"))
            return Accent;
        else if (text.equals("Bar"))
            return Bar;
        else if (text.equals("BorderBox"))
            return BorderBox;
        else if (text.equals("Box"))
            return Box;
        else if (text.equals("Delimiter"))
            return Delimiter;
        else if (text.equals("EquationArray"))
            return EquationArray;
        else if (text.equals("Fraction"))
            return Fraction;
        else if (text.equals("Function"))
            return Function;
        else if (text.equals("GroupCharacter"))
            return GroupCharacter;
        else if (text.equals("Limit"))
            return Limit;
        else if (text.equals("Matrix"))
            return Matrix;
        else if (text.equals("NArray"))
            return NArray;
        else if (text.equals("Phantom"))
            return Phantom;
        else if (text.equals("Radical"))
            return Radical;
        else if (text.equals("LeftSubSuperscript"))
            return LeftSubSuperscript;
        else if (text.equals("SubSuperscript"))
            return SubSuperscript;
        else if (text.equals("RightSubSuperscript"))
            return RightSubSuperscript;
        else if (text.equals("RunElement"))
            return RunElement;
        else
        {
            throw new IllegalArgumentException("Unknown MathFunctionType name.");
        }
    }

    /**
     * Reduces obj to a code and delegates to valueOf(int); null in gives null out.
     */
    public static MathFunctionType valueOf(Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj.getClass() == MathFunctionType.class)
        {
            // The getClass test requires this exact class, and the object is returned unchanged,
            // even an unknown-code instance.
            return (MathFunctionType)obj;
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
            // intValue drops the high 32 bits, so 4294967303L narrows to 7 and gives Fraction.
            return valueOf(((Long)obj).intValue());
        }
        else if (obj.getClass() == Byte.class)
        {
            // The byte is taken as unsigned, so (byte)-1 maps to 255, an unknown code, while
            // (byte)18 maps to RunElement.
            return valueOf(java.lang.Byte.toUnsignedInt(((Byte)obj).byteValue()));
        }
        else 
        {
            try
            {
                // For any other type, a getEnumValue method declared directly on the object's
                // class is called reflectively, so another enum-like class converts by code:
                // passing MathHorizontalAlignment.Right (code 2) yields Bar. An inherited method
                // is not found.
                Object res = obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj);
                // The result must be an Integer; any other type throws ClassCastException, which
                // the catch below turns into null.
                return valueOf(((Integer)res).intValue());
            }
            catch (Exception ex)
            {
                // Any failure to find, call or cast the method ends with null rather than an
                // exception.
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
        // A null obj fails instanceof and falls to the else branch.
        if (obj instanceof MathFunctionType)
        {
            if (this.getEnumValue() == ((MathFunctionType)obj).getEnumValue())
            {
                return 0;
            }
            // Returns -1 or 1 rather than a difference of codes, e.g. Bar (2) against Matrix (11)
            // gives -1.
            if (this.getEnumValue() < ((MathFunctionType)obj).getEnumValue())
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
                // The exception exists only to be caught at once and have its stack trace printed;
                // the method then returns 0, so null or another type compares as equal to every
                // MathFunctionType.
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
