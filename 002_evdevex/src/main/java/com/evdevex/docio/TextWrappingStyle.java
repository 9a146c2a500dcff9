package com.evdevex.docio;

/**
Specifies the text wrapping style.
*/
public class TextWrappingStyle implements java.lang.Comparable<Object>
{

	/**
	 * The package-visible value is assigned in the static blocks below. Those blocks run in
	 * textual order, each right after its constant is created.
	 */
	int enumValue;


	private TextWrappingStyle(int value)
	{
		this.enumValue = value;
	}

	private TextWrappingStyle()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 Represents an inline wrapping type.
	 */
	public static final TextWrappingStyle Inline = new TextWrappingStyle();

	static
	{
		Inline.enumValue = 0;
	}

	/** <p>Represents a wrapping type that forces text before and after the picture to be
	 * displayed on top of each other and not beside it.</p><p>Depending on the length of the
	 * blocks of text before and after the picture, there will be more or less empty space
	 * between the text above the picture and the text below it. Text will start on a blank line
	 * closest to the picture.</p> */
	public static final TextWrappingStyle TopAndBottom = new TextWrappingStyle();

	static
	{
		TopAndBottom.enumValue = 1;
	}

	/** <p>Represents a wrapping type that wraps text on all sides of the picture.</p> */
	public static final TextWrappingStyle Square = new TextWrappingStyle();

	static
	{
		Square.enumValue = 2;
	}

	/** <p>Represents a wrapping type that wraps text on the front of a picture, so that the picture
	 * is placed behind the text.</p><p>The picture is displayed in front of the text.</p> */
	public static final TextWrappingStyle InFrontOfText = new TextWrappingStyle();

	static
	{
		InFrontOfText.enumValue = 3;
	}

	/** <p>Represents a wrapping type that wraps text tightly around the picture.</p> */
	public static final TextWrappingStyle Tight = new TextWrappingStyle();

	static
	{
		Tight.enumValue = 4;
	}

	/**
	 Represents a wrapping type that wraps text tightly around the picture.
	 Text can also wrap inside open spaces in the picture.
	 */
	public static final TextWrappingStyle Through = new TextWrappingStyle();

	static
	{
		Through.enumValue = 5;
	}

	/** <p>Represents a wrapping type that has the picture behind the text.</p><p>Text can
	 * overlap and will appear in front of the picture.</p> */
	public static final TextWrappingStyle Behind = new TextWrappingStyle();

	static
	{
		Behind.enumValue = 6;
	}

	/** Returns all the enum values of this type */
	public static TextWrappingStyle[] values()
	{
		TextWrappingStyle[] enumValues = new TextWrappingStyle[7];
		enumValues[0] = Inline;
		enumValues[1] = TopAndBottom;
		enumValues[2] = Square;
		enumValues[3] = InFrontOfText;
		enumValues[4] = Tight;
		enumValues[5] = Through;
		enumValues[6] = Behind;
		return enumValues;
	}

	/** Returns the enum type for the corresponding integer enum value
	 * @param value
	 * @return
	 */
	public static TextWrappingStyle valueOf(int value)
    {
        if (value == 0) return Inline;
        if (value == 1) return TopAndBottom;
        if (value == 2) return Square;
        if (value == 3) return InFrontOfText;
        if (value == 4) return Tight;
        if (value == 5) return Through;
        if (value == 6) return Behind;
        else {
            // An unknown number yields a new instance that matches none of the constants by
            // identity, so compare by getEnumValue rather than ==.
            TextWrappingStyle invalidType = new TextWrappingStyle(value);
            return invalidType;
        }
    }

	public String toString()
	{
		if (this.getEnumValue() == Inline.getEnumValue())
			return "Inline";

		else if (this.getEnumValue() == TopAndBottom.getEnumValue())
			return "TopAndBottom";

		else if (this.getEnumValue() == Square.getEnumValue())
			return "Square";

		else if (this.getEnumValue() == InFrontOfText.getEnumValue())
			return "InFrontOfText";

		else if (this.getEnumValue() == Tight.getEnumValue())
			return "Tight";

		else if (this.getEnumValue() == Through.getEnumValue())
			return "Through";

		else if (this.getEnumValue() == Behind.getEnumValue())
			return "Behind";

		// A value outside 0 to 6 prints as its number.
		return String.valueOf(this.getEnumValue());
	}

	/** Returns the array of integer enum values for the particular type of enum */
	public static int[] getValues()
    {
        // These numbers must stay in the same order as values().
        return new int[]{0, 1, 2, 3, 4, 5, 6};
    }

	/** Returns the enum type for the corresponding name
	 * @param value
	 * @return
	 */
	public static TextWrappingStyle valueOf(String value)
    {
        // A null name throws NullPointerException, and an unknown name throws
        // IllegalArgumentException.
        if (value.equals("Inline")) return Inline;
        if (value.equals("TopAndBottom")) return TopAndBottom;
        if (value.equals("Square")) return Square;
        if (value.equals("InFrontOfText")) return InFrontOfText;
        if (value.equals("Tight")) return Tight;
        if (value.equals("Through")) return Through;
        if (value.equals("Behind")) return Behind;
        throw new IllegalArgumentException("Unknown TextWrappingStyle name.");
    }


	/** Returns the enum type for the corresponding object
	 * @param value
	 * @return
	 */
	public static TextWrappingStyle valueOf(Object value)
    {
        if(value != null) {
            if (value.getClass() == TextWrappingStyle.class)
                return (TextWrappingStyle) value;
            else if (value.getClass() == Integer.class)
                return valueOf(((Integer) value).intValue());
            else if (value.getClass() == Short.class)
                return valueOf(((Short) value).intValue());
            else if (value.getClass() == Long.class)
                return valueOf(((Long) value).intValue());
            else if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt((Byte) value));
            else
                try {
                    // getDeclaredMethod only finds a getEnumValue declared on the exact class. A
                    // missing or failing method returns null.
                    return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                }
                catch (Exception ex) {
                    return null;
                }
        }
        return null;
    }


	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof TextWrappingStyle)
		{
			if (this.getEnumValue() == (((TextWrappingStyle) obj).getEnumValue()))
				return 0;

			else if (this.getEnumValue() < (((TextWrappingStyle) obj).getEnumValue()))
				return -1;

			else
				return 1;
		}
		else
		{
			// For a null or foreign object, a stack trace is printed and the objects compare as
			// equal (0).
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		return 0;
	}
}
