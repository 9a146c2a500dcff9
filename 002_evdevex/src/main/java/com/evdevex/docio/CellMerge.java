/*
 * Maps table-cell merge states to integer codes, with shared instances for 0, 1 and 2 and
 * conversions from ints, names and boxed or enum-like objects. An unrecognized code produces a
 * fresh instance that carries the raw number, so callers compare getEnumValue rather than object
 * identity, and toString falls back to printing that number.
 */
package com.evdevex.docio;

/**
 * Table cell merge type.
 */
public class CellMerge implements java.lang.Comparable<Object>
{
    /**
     * This cell is not merged to any other cell.
     */
    public final static CellMerge None = new CellMerge(0);

    /**
     * This cell is the first merged cell in a sequence of merged cells.
     */
    public final static CellMerge Start = new CellMerge(1);

    /**
     * This cell is merged to the (logically) preceding cell in the row.
     */
    public final static CellMerge Continue = new CellMerge(2);

    /**
     * Raw merge code and the only state. toString, compareTo and every comparison elsewhere are
     * based on it.
     */
    int enumValue;

    private CellMerge(int value)
    {
        enumValue = value;
    }

    private CellMerge()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static CellMerge[] values()
    {
        return new CellMerge[] { None, Start, Continue };
    }

    public static CellMerge valueOf(int value)
    {
        if (value == 0)
        {
            return None;
        }
        else if (value == 1)
        {
            return Start;
        }
        else if (value == 2)
        {
            return Continue;
        }
        else

        {
            // A code outside 0 to 2 is kept rather than rejected; for example, valueOf(5) yields
            // an instance whose toString is "5".
            CellMerge invalidType = new CellMerge(value);
            return invalidType;
        }
    }

    @Override
    public java.lang.String toString()
    {
        if (getEnumValue() == None.getEnumValue())
        {
            return "None";
        }
        else if (getEnumValue() == Start.getEnumValue())
        {
            return "Start";
        }
        else if (getEnumValue() == Continue.getEnumValue())
        {
            return "Continue";
        }

        return java.lang.String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] { 0, 1, 2 };
    }

    /**
     * Matching is case-sensitive, so "none" throws IllegalArgumentException; a null argument
     * throws NullPointerException.
     */
    public static CellMerge valueOf(String value)
    {
        if (value.equals("None"))
        {
            return None;
        }

        if (value.equals("Start"))
        {
            return Start;
        }

        if (value.equals("Continue"))
        {
            return Continue;
        }
        throw new IllegalArgumentException("Unknown CellMerge name.");
    }

    public static CellMerge valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == CellMerge.class)
            {
                return (CellMerge) value;
            }
            else if (value.getClass() == Integer.class)
            {
                return valueOf(((Integer) value).intValue());
            }
            else if (value.getClass() == Short.class)
            {
                return valueOf(((Short) value).intValue());
            }
            else if (value.getClass() == Long.class)
            {
                // A Long is narrowed with intValue, so bits above the low 32 are dropped.
                return valueOf(((Long) value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                // A Byte is read unsigned, so (byte)-1 becomes 255 and yields an unknown-code
                // instance.
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            }
            else
            {
                try
                {
                    // Any other type must declare a getEnumValue method returning Integer; a
                    // missing method, a non-Integer result or an invocation error makes this
                    // return null.
                    return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                }
                catch (Exception ex)
                {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public int compareTo(Object obj)
    {
        // Orders by code, so None < Start < Continue; a non-CellMerge argument prints a stack
        // trace and compares as 0.
        if (obj instanceof CellMerge)
        {
            if (getEnumValue() == ((CellMerge) obj).getEnumValue())
            {
                return 0;
            }
            else
            {
                return (getEnumValue() < ((CellMerge) obj).getEnumValue() ? -1 : 1);
            }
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
            }
        }
        return 0;
    }
}
