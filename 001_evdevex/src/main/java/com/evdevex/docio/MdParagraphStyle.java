/*
 * Emulates a closed enum of paragraph styles, with shared instances for values 0 to 7: None, six
 * heading levels and BlockQuote. Conversions go both ways: valueOf by int, name or boxed object
 * finds the shared constant, and toString gives back the name that MdParagraph.getCharForParaStyle
 * switches on. Numbers outside 0 to 7 are not rejected but wrapped in a new instance that prints
 * as its number. Ordering and equality checks go by the stored number, not by object identity.
 */
package com.evdevex.docio;

class MdParagraphStyle implements Comparable<Object>
{

    public static final MdParagraphStyle None = new MdParagraphStyle(0);

    public static final MdParagraphStyle Heading1 = new MdParagraphStyle(1);

    public static final MdParagraphStyle Heading2 = new MdParagraphStyle(2);

    public static final MdParagraphStyle Heading3 = new MdParagraphStyle(3);

    public static final MdParagraphStyle Heading4 = new MdParagraphStyle(4);

    public static final MdParagraphStyle Heading5 = new MdParagraphStyle(5);

    public static final MdParagraphStyle Heading6 = new MdParagraphStyle(6);

    public static final MdParagraphStyle BlockQuote = new MdParagraphStyle(7);

    /**
     * The number that toString, compareTo and every valueOf read. The methods here never compare
     * objects by reference.
     */
    int enumValue;

    private MdParagraphStyle(int value)
    {
        this.enumValue = value;
    }

    /**
     * Leaves enumValue at its default 0, which toString and compareTo treat the same as None.
     */
    private MdParagraphStyle()
    {
    }

    public int getEnumValue()
    {
        return this.enumValue;
    }

    /**
     * Builds a new array on each call, ordered by value so that each index equals getEnumValue.
     * getValues lists the same numbers in the same order.
     */
    public static MdParagraphStyle[] values()
    {
        MdParagraphStyle[] enumValues = new MdParagraphStyle[8];
        enumValues[0] = MdParagraphStyle.None;
        enumValues[1] = MdParagraphStyle.Heading1;
        enumValues[2] = MdParagraphStyle.Heading2;
        enumValues[3] = MdParagraphStyle.Heading3;
        enumValues[4] = MdParagraphStyle.Heading4;
        enumValues[5] = MdParagraphStyle.Heading5;
        enumValues[6] = MdParagraphStyle.Heading6;
        enumValues[7] = MdParagraphStyle.BlockQuote;
        return enumValues;
    }

    /**
     * Values 0 to 7 return the shared constants, so == works for them.
     */
    public static MdParagraphStyle valueOf(int value)
    {
        if (value == 0)
        {
            return MdParagraphStyle.None;
        }
        else if (value == 1)
        {
            return MdParagraphStyle.Heading1;
        }
        else if (value == 2)
        {
            return MdParagraphStyle.Heading2;
        }
        else if (value == 3)
        {
            return MdParagraphStyle.Heading3;
        }
        else if (value == 4)
        {
            return MdParagraphStyle.Heading4;
        }
        else if (value == 5)
        {
            return MdParagraphStyle.Heading5;
        }
        else if (value == 6)
        {
            return MdParagraphStyle.Heading6;
        }
        else if (value == 7)
        {
            return MdParagraphStyle.BlockQuote;
        }
        else
        {
            // Out-of-range input gets a fresh object each time, so valueOf(9) == valueOf(9) is
            // false, although compareTo returns 0 and toString gives "9".
            MdParagraphStyle invalidType = new MdParagraphStyle(value);
            return invalidType;
        }
    }

    public String toString()
    {
        if (getEnumValue() == MdParagraphStyle.None.getEnumValue())
        {
            return "None";
        }
        else if (getEnumValue() == MdParagraphStyle.Heading1.getEnumValue())
        {
            return "Heading1";
        }
        else if (getEnumValue() == MdParagraphStyle.Heading2.getEnumValue())
        {
            return "Heading2";
        }
        else if (getEnumValue() == MdParagraphStyle.Heading3.getEnumValue())
        {
            return "Heading3";
        }
        else if (getEnumValue() == MdParagraphStyle.Heading4.getEnumValue())
        {
            return "Heading4";
        }
        else if (getEnumValue() == MdParagraphStyle.Heading5.getEnumValue())
        {
            return "Heading5";
        }
        else if (getEnumValue() == MdParagraphStyle.Heading6.getEnumValue())
        {
            return "Heading6";
        }
        else if (getEnumValue() == MdParagraphStyle.BlockQuote.getEnumValue())
        {
            return "BlockQuote";
        }
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
    }

    /**
     * Names must match the toString output exactly and case-sensitively, for example "Heading1"
     * without a space, unlike the display names MdParagraph.applyParagraphStyle accepts. An
     * unknown name throws IllegalArgumentException, and null throws NullPointerException at
     * value.equals.
     */
    public static MdParagraphStyle valueOf(String value)
    {
        if (value.equals("None"))
        {
            return MdParagraphStyle.None;
        }
        else if (value.equals("Heading1"))
        {
            return MdParagraphStyle.Heading1;
        }
        else if (value.equals("Heading2"))
        {
            return MdParagraphStyle.Heading2;
        }
        else if (value.equals("Heading3"))
        {
            return MdParagraphStyle.Heading3;
        }
        else if (value.equals("Heading4"))
        {
            return MdParagraphStyle.Heading4;
        }
        else if (value.equals("Heading5"))
        {
            return MdParagraphStyle.Heading5;
        }
        else if (value.equals("Heading6"))
        {
            return MdParagraphStyle.Heading6;
        }
        else if (value.equals("BlockQuote"))
        {
            return MdParagraphStyle.BlockQuote;
        }
        else
        {
            throw new IllegalArgumentException("Unknown MdParagraphStyle name.");
        }
    }

    public static MdParagraphStyle valueOf(Object value)
    {

        if (value != null)
        {
            // Checks the exact class, not instanceof.
            if (value.getClass() == MdParagraphStyle.class)
            {
                return (MdParagraphStyle) value;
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
                // intValue keeps only the low 32 bits, so a Long of 4294967297 becomes 1 and maps
                // to Heading1.
                return valueOf(((Long) value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                // Bytes are read unsigned: (byte) -1 becomes 255 and yields a new out-of-range
                // instance rather than a negative value.
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            }
            // Any other type is tried by calling a getEnumValue method that its class declares
            // itself. A missing method, a non-Integer result or any thrown exception returns null,
            // as a null argument does.
            try
            {
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            }
            catch (Exception e)
            {
                return null;
            }
        }
        return null;
    }
    
    /**
     * Orders by numeric value, so None sorts before Heading1 and BlockQuote after Heading6. Any
     * other argument, null included, prints a stack trace and returns 0.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof MdParagraphStyle)
        {
            if (this.getEnumValue() == ((MdParagraphStyle) obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((MdParagraphStyle) obj).getEnumValue())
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
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return 0;
        }
    }
    
}
