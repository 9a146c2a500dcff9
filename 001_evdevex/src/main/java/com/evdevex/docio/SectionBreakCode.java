/*
 * Models the five section break kinds as a class-based enum, with each instance wrapping an int
 * code from 0 to 4. Callers obtain instances from ints, names or other objects through the valueOf
 * overloads, and the instances are ordered by their int code. An unknown int code produces a new
 * instance that carries that code, and toString prints such an instance as a bare number. An
 * unknown name throws, and an unconvertible object yields null.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

public class SectionBreakCode implements Comparable
{
    public static final SectionBreakCode NoBreak = new SectionBreakCode(0);
    public static final SectionBreakCode NewColumn = new SectionBreakCode(1);
    public static final SectionBreakCode NewPage = new SectionBreakCode(2);
    public static final SectionBreakCode EvenPage = new SectionBreakCode(3);
    public static final SectionBreakCode Oddpage = new SectionBreakCode(4);

    /**
     * Holds the int code; toString, compareTo and the getEnumValue accessor all read this value.
     */
    int enumValue;

    private SectionBreakCode(int value)
    {
        enumValue = value;
    }

    private SectionBreakCode()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    // Returns an array with the enum elements.
    public static SectionBreakCode[] values()
    {
        // Builds a new array on every call, so a caller that changes the returned array does not
        // affect other callers; the order matches getValues.
        SectionBreakCode enumValues[] = new SectionBreakCode[5];

        enumValues[0] = NoBreak;
        enumValues[1] = NewColumn;
        enumValues[2] = NewPage;
        enumValues[3] = EvenPage;
        enumValues[4] = Oddpage;

        return enumValues;
    }

    // Converts an integer value into an enum element.
    public static SectionBreakCode valueOf(int value)
    {
        if (value == 0) return NoBreak;
        if (value == 1) return NewColumn;
        if (value == 2) return NewPage;
        if (value == 3) return EvenPage;
        if (value == 4) return Oddpage;

        // Out-of-range codes are not rejected: valueOf(7) returns a new instance whose code is 7
        // and whose toString is "7"; each such call creates a distinct object, so compare these
        // with getEnumValue or compareTo rather than ==.
        SectionBreakCode invalidType = new SectionBreakCode(value);

        return invalidType;
    }

    // Gets the string representation of this enum.
    public String toString()
    {
        // Compares codes rather than references, so any instance with code 0 through 4 prints its
        // name.
        if (getEnumValue() == NoBreak.getEnumValue()) return "NoBreak";
        if (getEnumValue() == NewColumn.getEnumValue()) return "NewColumn";
        if (getEnumValue() == NewPage.getEnumValue()) return "NewPage";
        if (getEnumValue() == EvenPage.getEnumValue()) return "EvenPage";
        if (getEnumValue() == Oddpage.getEnumValue()) return "Oddpage";
        else return String.valueOf(getEnumValue());
    }

    // Gets an array of integers with the values of the type.
    public static int[] getValues()
    {
        return new int[]
				{
                    0,
                    1,
                    2,
                    3,
                    4

				};
    }

    // Converts a string into an enum element.
    public static SectionBreakCode valueOf(String value)
    {
        // Matching is exact and case-sensitive; a null argument throws NullPointerException from
        // the equals call.
        if (value.equals("NoBreak")) return NoBreak;
        if (value.equals("NewColumn")) return NewColumn;
        if (value.equals("NewPage")) return NewPage;
        if (value.equals("EvenPage")) return EvenPage;
        if (value.equals("Oddpage")) return Oddpage;
        else throw new IllegalArgumentException("Unknown SectionBreakCode name.");
    }

    // Converts an object into an enum element.
    public static SectionBreakCode valueOf(Object value)
    {
        SectionBreakCode enumValue = null;

        if (value != null)
        {
            // Exact class checks route boxed numbers to valueOf(int); a Long is truncated by
            // intValue, so 4294967298L becomes 2 (NewPage), and a Byte is read unsigned, so
            // (byte)-1 becomes 255 and gives an out-of-range instance.
            if (value.getClass() == SectionBreakCode.class) enumValue = (SectionBreakCode)value;
            else if (value.getClass() == java.lang.Integer.class) enumValue = SectionBreakCode.valueOf(((java.lang.Integer)value).intValue());
            else if (value.getClass() == java.lang.Short.class) enumValue = SectionBreakCode.valueOf(((java.lang.Short)value).intValue());
            else if (value.getClass() == java.lang.Long.class) enumValue = SectionBreakCode.valueOf(((java.lang.Long)value).intValue());
            else if (value.getClass() == java.lang.Byte.class) enumValue = SectionBreakCode.valueOf(Byte.toUnsignedInt(((java.lang.Byte) value)));
            else try
            {
                // Any other type is tried reflectively through a getEnumValue method declared on
                // its own class that returns an Integer; any failure during lookup, access or the
                // cast is swallowed, leaving null.
                Method method = value.getClass().getDeclaredMethod("getEnumValue");

                enumValue = SectionBreakCode.valueOf(((java.lang.Integer)method.invoke(value)).intValue());
            }
            catch (Exception exc) { }
        }

        return enumValue;
    }

    // Compares this object with the specified object for order.
    public int compareTo(Object obj)
    {
        // A null argument is not an instance, so it takes the else branch: a stack trace is
        // printed and 0 is returned, as if the values were equal.
        if (obj instanceof SectionBreakCode)
        {
            if (getEnumValue() == ((SectionBreakCode)obj).getEnumValue()) return 0;
            else if (getEnumValue() < ((SectionBreakCode)obj).getEnumValue()) return -1;
            else return 1;
        }
        else
        {
            try { throw new Exception(" Object should not be null and it must be the same type as the enum "); }
            catch (Exception e) { e.printStackTrace(); }
        }
        return 0;
    }

}
