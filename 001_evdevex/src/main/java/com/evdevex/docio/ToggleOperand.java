/*
 * Mimics an enum of toggle operand codes: False 0, True 1, PositiveComplexValue 128 and
 * NegativeComplexValue 129. Conversion from ints, names or other objects returns the matching
 * shared constant, and toString and getValues give the names and codes back in the same order as
 * values(). The codes are not contiguous, so a position in values() is not the code. Any other
 * code, such as 2, still produces an object, which makes getEnumValue the only reliable way to
 * compare.
 */
package com.evdevex.docio;

class ToggleOperand implements Comparable
{
    public static final ToggleOperand False = new ToggleOperand(0);

    public static final ToggleOperand True = new ToggleOperand(1);

    public static final ToggleOperand PositiveComplexValue = new ToggleOperand(
    128);

    public static final ToggleOperand NegativeComplexValue = new ToggleOperand(
    129);

    /**
     * Holds the code; no method here changes it after construction.
     */
    int enumValue;

    private ToggleOperand(int enumVal)
    {
        enumValue = enumVal;
    }

    /**
     * Leaves enumValue at 0, which toString would print as "False".
     */
    private ToggleOperand()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static ToggleOperand[] values()
    {
        // Index 2 holds code 128, so values()[i] and getValues()[i] match by position, not by i.
        ToggleOperand[] enumValues = new ToggleOperand[4];
        enumValues[0] = False;
        enumValues[1] = True;
        enumValues[2] = PositiveComplexValue;
        enumValues[3] = NegativeComplexValue;
        return enumValues;
    }

    public static ToggleOperand valueOf(int value)
    {
        if(value == 0)
        {
            return False;
        }
        else if(value == 1)
        {
            return True;
        }
        else if(value == 128)
        {
            return PositiveComplexValue;
        }
        else if(value == 129)
        {
            return NegativeComplexValue;
        }
        else
        {
            // unknown values get their own instance
            ToggleOperand invalidType = new ToggleOperand(value);
            // valueOf(2) lands here, since codes 2 to 127 are not members.
            return invalidType;
        }
    }

    @Override
    public String toString()
    {
        if(this.getEnumValue() == ToggleOperand.False.getEnumValue())
        {
            return "False";
        }
        else if(this.getEnumValue() == ToggleOperand.True.getEnumValue())
        {
            return "True";
        }
        else if(this.getEnumValue() == ToggleOperand.PositiveComplexValue
        .getEnumValue())
        {
            return "PositiveComplexValue";
        }
        else if(this.getEnumValue() == ToggleOperand.NegativeComplexValue
        .getEnumValue())
        {
            return "NegativeComplexValue";
        }
        else
        {
            // An unknown code such as 130 is printed as "130".
            return String.valueOf(this.getEnumValue());
        }
    }

    public static int[] getValues()
    {
        int[] enumArray = new int[4];
        enumArray[0] = 0;
        enumArray[1] = 1;
        enumArray[2] = 128;
        enumArray[3] = 129;
        return enumArray;
    }

    public static ToggleOperand valueOf(String value)
    {
        // Only the exact constant names are accepted; "true" in lower case throws
        // IllegalArgumentException.
        if(value.equals("False"))
        {
            return False;
        }
        else if(value.equals("True"))
        {
            return True;
        }
        else if(value.equals("PositiveComplexValue"))
        {
            return PositiveComplexValue;
        }
        else if(value.equals("NegativeComplexValue"))
        {
            return NegativeComplexValue;
        }
        else
        {
            throw new IllegalArgumentException("Unknown ToggleOperand name.");
        }
    }

    public static ToggleOperand valueOf(Object value)
    {
        if(value != null)
        {
            if(value.getClass() == ToggleOperand.class)
            {
                return (ToggleOperand)value;
            }
            else if(value.getClass() == Integer.class)
            {
                return valueOf(((Integer)value).intValue());
            }
            else if(value.getClass() == Short.class)
            {
                // Short values keep their sign, so (short)128 maps to PositiveComplexValue while
                // (short)-128 gives a new object with code -128.
                return valueOf(((Short)value).intValue());
            }
            else if(value.getClass() == Long.class)
            {
                return valueOf(((Long)value).intValue());
            }
            else if(value.getClass() == Byte.class)
            {
                // Read unsigned so a byte can reach the complex codes: (byte)0x80 becomes 128,
                // PositiveComplexValue, and (byte)0x81 becomes 129, NegativeComplexValue.
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            }
            else
            {
                // other enum-like types are read through their getEnumValue method
                try
                {
                    // The reflected getEnumValue must return an int or Integer; any exception
                    // here, including a failed cast, turns into null.
                    return valueOf(((Integer)value.getClass()
                    .getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                }
                catch(Exception ex)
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
        // Orders by code: False < True < PositiveComplexValue < NegativeComplexValue.
        if(obj instanceof ToggleOperand)
        {
            if(this.getEnumValue() == ((ToggleOperand)obj).getEnumValue())
            {
                return 0;
            }
            else if(this.getEnumValue() < ((ToggleOperand)obj).getEnumValue())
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
                // The exception is thrown and caught locally, so callers see only a printed trace
                // and a result of 0.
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
