package com.evdevex.docio;

/**
 * Represents tight wrap mode option for textbox 
 */
class TextboxTightWrapOptions implements Comparable<Object>
{
	/**
	 * Assigned in the static blocks after each constant, and those blocks run in declaration
	 * order.
	 */
	int enumValue;


	private TextboxTightWrapOptions(int value)
	{
		this.enumValue = value;
	}

	private TextboxTightWrapOptions()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Tight wrap mode None is Used
	 */
	public static final TextboxTightWrapOptions None = new TextboxTightWrapOptions();

	static
	{
		None.enumValue = 0;
	}

	/**
	 * All lines of text should be wrapped as tightly as possible
	 */
	public static final TextboxTightWrapOptions AllLines = new TextboxTightWrapOptions();

	static
	{
		AllLines.enumValue = 1;
	}

	/**
	 * Only the First and Last lines of text should be wrapped tightly
	 */
	public static final TextboxTightWrapOptions FirstAndLastLine = new TextboxTightWrapOptions();

	static
	{
		FirstAndLastLine.enumValue = 2;
	}

	/**
	 * Only the First line of text should be wrapped tightly
	 */
	public static final TextboxTightWrapOptions FirstLineOnly = new TextboxTightWrapOptions();

	static
	{
		FirstLineOnly.enumValue = 3;
	}

	/**
	 * Only the Last line of text should be wrapped tightly
	 */
	public static final TextboxTightWrapOptions LastLineOnly = new TextboxTightWrapOptions();

	static
	{
		LastLineOnly.enumValue = 4;
	}

	/**
	 * Returns all the enum values of this type
	 */
	public static TextboxTightWrapOptions[] values()
	{
		TextboxTightWrapOptions[] enumValues = new TextboxTightWrapOptions[5];
		enumValues[0] = None;
		enumValues[1] = AllLines;
		enumValues[2] = FirstAndLastLine;
		enumValues[3] = FirstLineOnly;
		enumValues[4] = LastLineOnly;
		return enumValues;
	}

	/**
	 * Returns the enum type for the corresponding integer enum value
	 *
	 * @param value
	 * @return
	 */
	public static TextboxTightWrapOptions valueOf(int value)
    {
        if (value == 0) return None;
        if (value == 1) return AllLines;
        if (value == 2) return FirstAndLastLine;
        if (value == 3) return FirstLineOnly;
        if (value == 4) return LastLineOnly;
        else {
            // Values other than 0 to 4 produce a new, distinct instance each call, so equality
            // must use getEnumValue.
            TextboxTightWrapOptions invalidType = new TextboxTightWrapOptions(value);
            return invalidType;
        }
    }

	public String toString()
	{
		if (this.getEnumValue() == None.getEnumValue())
			return "None";

		else if (this.getEnumValue() == AllLines.getEnumValue())
			return "AllLines";

		else if (this.getEnumValue() == FirstAndLastLine.getEnumValue())
			return "FirstAndLastLine";

		else if (this.getEnumValue() == FirstLineOnly.getEnumValue())
			return "FirstLineOnly";

		else if (this.getEnumValue() == LastLineOnly.getEnumValue())
			return "LastLineOnly";

		// Unknown values print as their number.
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Returns the array of integer enum values for the particular type of enum
	 */
	public static int[] getValues()
    {
        // These must list the same numbers, in the same order, as values().
        return new int[]{0, 1, 2, 3, 4};
    }

	/**
	 * Returns the enum type for the corresponding name
	 *
	 * @param value
	 * @return
	 */
	public static TextboxTightWrapOptions valueOf(String value)
    {
        // A null name throws NullPointerException, and an unrecognised name throws
        // IllegalArgumentException.
        if (value.equals("None")) return None;
        if (value.equals("AllLines")) return AllLines;
        if (value.equals("FirstAndLastLine")) return FirstAndLastLine;
        if (value.equals("FirstLineOnly")) return FirstLineOnly;
        if (value.equals("LastLineOnly")) return LastLineOnly;
        throw new IllegalArgumentException("Unknown TextboxTightWrapOptions name.");
    }


	/**
	 * Returns the enum type for the corresponding object
	 *
	 * @param value
	 * @return
	 */
	public static TextboxTightWrapOptions valueOf(Object value)
    {
        if(value != null) {
            if (value.getClass() == TextboxTightWrapOptions.class)
                return (TextboxTightWrapOptions) value;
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
                    // This only works if the object's own class declares getEnumValue returning
                    // Integer. Any failure gives null.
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
		if (obj instanceof TextboxTightWrapOptions)
		{
			if (this.getEnumValue() == (((TextboxTightWrapOptions) obj).getEnumValue()))
				return 0;

			else if (this.getEnumValue() < (((TextboxTightWrapOptions) obj).getEnumValue()))
				return -1;

			else
				return 1;
		}
		else
		{
			// A null or foreign object only has a stack trace printed and is then treated as
			// equal, returning 0.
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
