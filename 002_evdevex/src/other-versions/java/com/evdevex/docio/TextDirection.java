package com.evdevex.docio;

/** 
 Specifies character orientation in a block, table cell, or text frame.
*/
public class TextDirection implements Comparable<Object>
{
 	/** 
 	 Represents the text flowing from left to right and top to bottom.
	*/
	public static final TextDirection Horizontal = new TextDirection(0);
 	/** 
 	 Represents the text flowing from top to bottom and right to left. Each character is rotated 90 degrees clockwise.
	*/
	public static final TextDirection VerticalFarEast = new TextDirection(1);
 	/** 
 	 Represents the text flowing from bottom to top and left to right. Each character is rotated 90 degrees clockwise.
	*/
	public static final TextDirection VerticalBottomToTop = new TextDirection(2);
 	/** 
 	 Represents the text flowing from top to bottom and right to left. Each character remains in a fixed orientation in the horizontal plane.
	*/
	public static final TextDirection VerticalTopToBottom = new TextDirection(3);
 	/** 
 	 Represents the text flowing from top to bottom and right to left. Each character remains in a fixed orientation in the vertical plane.
	*/
	public static final TextDirection HorizontalFarEast = new TextDirection(4);
 	/** 
 	 Represents the text flowing from top to bottom and left to right. Each character is rotated 90 degrees clockwise.
	*/
	public static final TextDirection Vertical = new TextDirection(5);

	int enumValue;


	private TextDirection(int value)
	{
		enumValue = value;
	}

	private TextDirection()
	{

	}

	/** 
	 An enumeration value.
	*/
	public int getEnumValue()
	{
		return enumValue;
	}

	public static TextDirection[] values()
	{
		TextDirection[] enumValues = new TextDirection[6];
		enumValues[0] = Horizontal;
		enumValues[1] = VerticalFarEast;
		enumValues[2] = VerticalBottomToTop;
		enumValues[3] = VerticalTopToBottom;
		enumValues[4] = HorizontalFarEast;
		enumValues[5] = Vertical;
		return enumValues;
	}

	public static TextDirection valueOf(int value)
	{
	if (value == 0)
		return Horizontal;
	if (value == 1)
		return VerticalFarEast;
	if (value == 2)
		return VerticalBottomToTop;
	if (value == 3)
		return VerticalTopToBottom;
	if (value == 4)
		return HorizontalFarEast;
	if (value == 5)
		return Vertical;

	// An unknown number gets a fresh instance. It is not identical to any constant, and toString
	// prints the number.
	TextDirection invalidType = new TextDirection(value);
	return invalidType;
	}

	@Override
	public String toString()
	{
	if (getEnumValue() == Horizontal.getEnumValue())
		return "Horizontal";
	if (getEnumValue() == VerticalFarEast.getEnumValue())
		return "VerticalFarEast";
	if (getEnumValue() == VerticalBottomToTop.getEnumValue())
		return "VerticalBottomToTop";
	if (getEnumValue() == VerticalTopToBottom.getEnumValue())
		return "VerticalTopToBottom";
	if (getEnumValue() == HorizontalFarEast.getEnumValue())
		return "HorizontalFarEast";
	if (getEnumValue() == Vertical.getEnumValue())
		return "Vertical";

	return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		// Same order as values().
		return new int[] { 0,1,2,3,4,5};
	}

	public static TextDirection valueOf(String value)
	{
		// Throws for unknown names; a null name throws NullPointerException.
		if (value.equals("Horizontal"))
			return Horizontal;
		if (value.equals("VerticalFarEast"))
			return VerticalFarEast;
		if (value.equals("VerticalBottomToTop"))
			return VerticalBottomToTop;
		if (value.equals("VerticalTopToBottom"))
			return VerticalTopToBottom;
		if (value.equals("HorizontalFarEast"))
			return HorizontalFarEast;
		if (value.equals("Vertical"))
			return Vertical;

		throw new IllegalArgumentException("Unknown TextDirection name.");
	}
	
	public static TextDirection valueOf(Object value)
	{
		if (value == null)
			return null;

		// Matches exact classes only, so subclasses fall through to the reflective lookup.
		if (value.getClass() == TextDirection.class)
			return (TextDirection)value;
		
		if (value.getClass() == Integer.class)
			return valueOf(((Integer)value).intValue());
	
		if (value.getClass() == Short.class)
			return valueOf(((Short)value).intValue());
	
		// Long values are truncated by intValue(): 4294967296L becomes 0, which is Horizontal.
		if (value.getClass() == Long.class)
			return valueOf(((Long)value).intValue());
	
		// Bytes are read unsigned: (byte) -1 becomes 255, an unknown value.
		if (value.getClass() == Byte.class)
			return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));

		try {
		  // Accepts any object declaring getEnumValue() that returns an Integer. Any failure is
		  // swallowed and yields null.
		  return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
		} catch(Exception ex) {
		}

		return null;
	}
		

	/** 
	 Compares this value with another TextDirection by enumeration value.
	*/
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof TextDirection)
		{
			if (getEnumValue() == ((TextDirection)obj).getEnumValue())
				return 0;
			if (getEnumValue() < ((TextDirection)obj).getEnumValue())
				return -1;
			return 1;
		}


		// Comparing with anything that is not a TextDirection prints a stack trace and returns 0,
		// as if equal.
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
