package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Specifies the horizontal alignment of a paragraph
 */
public class HorizontalAlignment implements Comparable<Object>
{
	/**
	 * The paragraph is left aligned.
	 */
	public static final HorizontalAlignment Left = new HorizontalAlignment(0);

	/**
	 * The paragraph is centered.
	 */
	public static final HorizontalAlignment Center = new HorizontalAlignment(1);

	/**
	 * The paragraph is right aligned.
	 */
	public static final HorizontalAlignment Right = new HorizontalAlignment(2);

	/**
	 * The lines in the paragraph between the first and last line are aligned with both the left and right margins of the paragraph.
	 */
	public static final HorizontalAlignment Justify = new HorizontalAlignment(3);

	/**
	 * The lines in the paragraph between the first and last line are
	 * aligned with both the left and the right margin of the paragraph.
	 * If a line consists of only one word then white space is evenly distributed between
	 * each of the characters in each word on the line.
	 */
	public static final HorizontalAlignment Distribute = new HorizontalAlignment(4);

	/**
	 * On lines less than the minimum text length for this alignment, the white space is distributed between words.
	 * Otherwise, the white space is distributed between all characters on the line.
	 */
	public static final HorizontalAlignment JustifyMedium = new HorizontalAlignment(5);

	/**
	 * All of the words fill the line. This alignment is similar to Justify, except no white space is added between words on lines that are a line height short of filling the maximum width.
	 */
	public static final HorizontalAlignment JustifyHigh = new HorizontalAlignment(7);

	/**
	 * The lines in the paragraph between the first and last line are
	 * aligned with both the left and right margins of the paragraph.
	 * Justification is applied by evenly distributing white space along the length of the line.
	 */
	public static final HorizontalAlignment JustifyLow = new HorizontalAlignment(8);

	/**
	 * The lines in the paragraph between the first and last line are
	 * aligned with both the left and right margins of the paragraph.
	 * Justification is applied when Thai text lines are long enough to require wrapping.
	 */
	public static final HorizontalAlignment ThaiJustify = new HorizontalAlignment(9);

    /**
     * Raw alignment number. The named constants use 0 to 5 and 7 to 9, and no constant uses 6.
     */
    int enumValue;

    private HorizontalAlignment(int value)
    {
        enumValue = value;
    }

    private HorizontalAlignment()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static HorizontalAlignment[] values()
    {
        // Nine slots, not ten, because no constant uses 6. Index and number therefore diverge from
        // JustifyHigh on: index 6 holds number 7.
        HorizontalAlignment[] enumValues = new HorizontalAlignment[9];
        enumValues[0] = Left;
        enumValues[1] = Center;
        enumValues[2] = Right;
        enumValues[3] = Justify;
        enumValues[4] = Distribute;
        enumValues[5] = JustifyMedium;
        enumValues[6] = JustifyHigh;
        enumValues[7] = JustifyLow;
        enumValues[8] = ThaiJustify;
        return enumValues;
    }

    /**
     * Maps each listed number to its shared constant. 6, like any other unlisted number, yields a
     * new instance each call, which is not == to any constant.
     */
    public static HorizontalAlignment valueOf(int value)
    {
        if (value == 0)
            return Left;
        else if (value == 1)
            return Center;
        else if (value == 2)
            return Right;
        else if (value == 3)
            return Justify;
        else if (value == 4)
            return Distribute;
        else if (value == 5)
            return JustifyMedium;
        else if (value == 7)
            return JustifyHigh;
        else if (value == 8)
            return JustifyLow;
        else if (value == 9)
            return ThaiJustify;
        // Because these instances are never cached, two calls with 6 return two distinct objects.
        HorizontalAlignment InvalidType = new HorizontalAlignment(value);
        return InvalidType;
    }

    @Override
    public String toString()
    {
        if (getEnumValue() == Left.getEnumValue())
            return "Left";
        else if (getEnumValue() == Center.getEnumValue())
            return "Center";
        else if (getEnumValue() == Right.getEnumValue())
            return "Right";
        else if (getEnumValue() == Justify.getEnumValue())
            return "Justify";
        else if (getEnumValue() == Distribute.getEnumValue())
            return "Distribute";
        else if (getEnumValue() == JustifyMedium.getEnumValue())
            return "JustifyMedium";
        else if (getEnumValue() == JustifyHigh.getEnumValue())
            return "JustifyHigh";
        else if (getEnumValue() == JustifyLow.getEnumValue())
            return "JustifyLow";
        else if (getEnumValue() == ThaiJustify.getEnumValue())
            return "ThaiJustify";
        // Only instances from valueOf(int) with an unlisted number get here, so 6 prints as "6".
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        // Lists the same numbers as values() in the same order, skipping 6. Each call returns a
        // new array.
        return new int[] { 0, 1, 2, 3, 4, 5, 7, 8, 9 };
    }

    public static HorizontalAlignment valueOf(String value)
    {
        // Exact, case-sensitive match on the constant names. "justify" or an unknown name throws
        // IllegalArgumentException.
        if (value.equals("Left"))
            return Left;
        else if (value.equals("Center"))
            return Center;
        else if (value.equals("Right"))
            return Right;
        else if (value.equals("Justify"))
            return Justify;
        else if (value.equals("Distribute"))
            return Distribute;
        else if (value.equals("JustifyMedium"))
            return JustifyMedium;
        else if (value.equals("JustifyHigh"))
            return JustifyHigh;
        else if (value.equals("JustifyLow"))
            return JustifyLow;
        else if (value.equals("ThaiJustify"))
            return ThaiJustify;
        throw new IllegalArgumentException("Unknown HorizontalAlignment name.");
    }

    /**
     * Converts a HorizontalAlignment, a boxed integer type, or any object with its own
     * getEnumValue. Null input returns null.
     */
    public static HorizontalAlignment valueOf(Object value)
    {
        if (value != null)
        {
            // Long keeps its low 32 bits through intValue. Byte is read unsigned, so (byte) -1
            // becomes 255, which maps to a fresh unlisted instance.
            if (value.getClass() == HorizontalAlignment.class)
                return (HorizontalAlignment)value;
            else if (value.getClass() == Integer.class)
                return valueOf(((Integer)value).intValue());
            else if (value.getClass() == Short.class)
                return valueOf(((Short)value).intValue());
            else if (value.getClass() == Long.class)
                return valueOf(((Long)value).intValue());
            else if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            else
            {
                try
                {
                    // getDeclaredMethod finds getEnumValue only on the argument's own class, not
                    // on a superclass.
                    Method getEnumValueMethod = value.getClass().getDeclaredMethod("getEnumValue");
                    int enumValue = (int)getEnumValueMethod.invoke(value);
                    return valueOf(enumValue);
                }
                catch (Exception e)
                {
                    // Any reflective or cast failure returns null rather than propagating.
                    return null;
                }
            }
        }
        else
            return null;
    }

    @Override
    public int compareTo(Object obj)
    {
        // Orders by raw number, not by position in values(), so JustifyMedium (5) sorts before
        // JustifyHigh (7).
        if (obj instanceof HorizontalAlignment)
        {
            if (this.getEnumValue() == ((HorizontalAlignment)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((HorizontalAlignment)obj).getEnumValue())
                return -1;
            else
                return 1;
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
