/*
 * Mimics an enum of four tile flip modes, None, XY, Y and X, with the codes 0 to 3 held in
 * enumValue. Each valueOf overload turns an int, a name, or a boxed or enum-like object into one
 * of the shared constants, and toString and getValues go back to names and codes. Codes outside 0
 * to 3 still yield an object, so code must compare by getEnumValue rather than by reference.
 * compareTo orders by the code.
 */
package com.evdevex.docio;

class TileFlipMode implements Comparable
{
    public static final TileFlipMode None = new TileFlipMode(0);

    public static final TileFlipMode XY = new TileFlipMode(1);

    public static final TileFlipMode Y = new TileFlipMode(2);

    public static final TileFlipMode X = new TileFlipMode(3);

    /**
     * Package-visible and not final; every method here reads it through getEnumValue.
     */
    int enumValue;

    private TileFlipMode(int enumVal)
    {
        enumValue = enumVal;
    }

    private TileFlipMode()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static TileFlipMode[] values()
    {
        // A new array is built on each call, so callers may change it without touching the
        // constants.
        TileFlipMode[] enumValues = new TileFlipMode[4];
        enumValues[0] = None;
        enumValues[1] = XY;
        enumValues[2] = Y;
        enumValues[3] = X;
        return enumValues;
    }

    public static TileFlipMode valueOf(int value)
    {
        if(value == 0)
        {
            return None;
        }
        else if(value == 1)
        {
            return XY;
        }
        else if(value == 2)
        {
            return Y;
        }
        else if(value == 3)
        {
            return X;
        }
        else
        {
            // unknown values get their own instance
            TileFlipMode invalidType = new TileFlipMode(value);
            // For example, valueOf(9) returns a new object whose toString is "9" and which is not
            // == to any constant.
            return invalidType;
        }
    }

    @Override
    public String toString()
    {
        if(this.getEnumValue() == TileFlipMode.None.getEnumValue())
        {
            return "None";
        }
        else if(this.getEnumValue() == TileFlipMode.XY.getEnumValue())
        {
            return "XY";
        }
        else if(this.getEnumValue() == TileFlipMode.Y.getEnumValue())
        {
            return "Y";
        }
        else if(this.getEnumValue() == TileFlipMode.X.getEnumValue())
        {
            return "X";
        }
        else
        {
            // Reached only for codes outside 0 to 3, which are printed as decimal digits.
            return String.valueOf(this.getEnumValue());
        }
    }

    public static int[] getValues()
    {
        int[] enumArray = new int[4];
        enumArray[0] = 0;
        enumArray[1] = 1;
        enumArray[2] = 2;
        enumArray[3] = 3;
        return enumArray;
    }

    public static TileFlipMode valueOf(String value)
    {
        // Names are matched case-sensitively, so "xy" throws; a null argument throws
        // NullPointerException from equals.
        if(value.equals("None"))
        {
            return None;
        }
        else if(value.equals("XY"))
        {
            return XY;
        }
        else if(value.equals("Y"))
        {
            return Y;
        }
        else if(value.equals("X"))
        {
            return X;
        }
        else
        {
            throw new IllegalArgumentException("Unknown TileFlipMode name.");
        }
    }

    public static TileFlipMode valueOf(Object value)
    {
        if(value != null)
        {
            if(value.getClass() == TileFlipMode.class)
            {
                return (TileFlipMode)value;
            }
            else if(value.getClass() == Integer.class)
            {
                return valueOf(((Integer)value).intValue());
            }
            else if(value.getClass() == Short.class)
            {
                return valueOf(((Short)value).intValue());
            }
            else if(value.getClass() == Long.class)
            {
                // intValue keeps the low 32 bits: 4294967297L becomes 1 and maps to XY.
                return valueOf(((Long)value).intValue());
            }
            else if(value.getClass() == Byte.class)
            {
                // Bytes are read unsigned, so (byte)-1 becomes 255 and yields a new non-constant
                // instance.
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            }
            else
            {
                // other enum-like types are read through their getEnumValue method
                try
                {
                    // getDeclaredMethod only finds a method declared on the object's own class; a
                    // missing method, a failing call or a non-Integer result is caught and gives
                    // null.
                    return valueOf(((Integer)value.getClass()
                    .getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                }
                catch(Exception ex)
                {
                    return null;
                }
            }
        }
        // A null argument gives null instead of an exception.
        return null;
    }

    @Override
    public int compareTo(Object obj)
    {
        // Orders by code, so None < XY < Y < X.
        if(obj instanceof TileFlipMode)
        {
            if(this.getEnumValue() == ((TileFlipMode)obj).getEnumValue())
            {
                return 0;
            }
            else if(this.getEnumValue() < ((TileFlipMode)obj).getEnumValue())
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
            // Any other argument, null included, prints a stack trace and returns 0 as if equal.
            try
            {
                throw new Exception(
                " Object should not be null and it must be the same type as the enum ");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
