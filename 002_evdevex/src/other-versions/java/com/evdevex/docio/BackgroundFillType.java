package com.evdevex.docio;

/**
 * Class-based enumeration of fill types numbered 0 to 9. Instances compare by number and can carry
 * numbers outside that range.
 */
class BackgroundFillType implements Comparable<Object>
{
		/**
	   Solid fill with one color (normal mode).
	 */
	public static final BackgroundFillType msofillSolid = new BackgroundFillType(0);
	public static final BackgroundFillType msofillPattern = new BackgroundFillType(1);
	public static final BackgroundFillType msofillTexture = new BackgroundFillType(2);
	public static final BackgroundFillType msofillPicture = new BackgroundFillType(3);
	public static final BackgroundFillType msofillShade = new BackgroundFillType(4);
	/**
	   Shade from the center (center mode).
	 */
	public static final BackgroundFillType msofillShadeCenter = new BackgroundFillType(5);
	/**
	   Shade using a rectangle centered in the shape as a boundary.
	 */
	public static final BackgroundFillType msofillShadeShape = new BackgroundFillType(6);
	public static final BackgroundFillType msofillShadeScale = new BackgroundFillType(7);
	/**
	   Shade from the title of the object. The title of an object is a color string in bold type at the top of a menu or scroll bar.
	 */
	public static final BackgroundFillType msofillShadeTitle = new BackgroundFillType(8);
	public static final BackgroundFillType msofillBackground = new BackgroundFillType(9);
	int enumValue;

	/**
	 Initializes a new instance of this class.
	 
	  @param value    - int value
	*/
	private BackgroundFillType(int value)
	{
		enumValue = value;
	}
	
	private BackgroundFillType()
	{
	}

	/**
	 Gets a int value of this class.
	 
	*/
	public int getEnumValue()
	{
		return enumValue;
	}
	
	public static BackgroundFillType[] values()
	{
		BackgroundFillType []enumValues = new BackgroundFillType[10];
		enumValues[0] = msofillSolid;
		enumValues[1] = msofillPattern;
		enumValues[2] = msofillTexture;
		enumValues[3] = msofillPicture;
		enumValues[4] = msofillShade;
		enumValues[5] = msofillShadeCenter;
		enumValues[6] = msofillShadeShape;
		enumValues[7] = msofillShadeScale;
		enumValues[8] = msofillShadeTitle;
		enumValues[9] = msofillBackground;
		return enumValues;
	}

	/**
	 Converts the int to BackgroundFillType Enum.
	 
	  @param value     - int value 
	 @return Corresponding BackgroundFillType Value.
	*/
	public static BackgroundFillType valueOf(int value)
	{
		// Numbers 0 to 9 return the shared constants, so == comparison works for them.
		if(value == 0)
			return msofillSolid;
		else if(value == 1)
			return msofillPattern;
		else if(value == 2)
			return msofillTexture;
		else if(value == 3)
			return msofillPicture;
		else if(value == 4)
			return msofillShade;
		else if(value == 5)
			return msofillShadeCenter;
		else if(value == 6)
			return msofillShadeShape;
		else if(value == 7)
			return msofillShadeScale;
		else if(value == 8)
			return msofillShadeTitle;
		else if(value == 9)
			return msofillBackground;
		else
		{
			// Each call with an unknown number, such as 12, creates a separate object. It equals
			// no constant by reference and prints as "12".
			BackgroundFillType invalidType = new BackgroundFillType(value);
			return invalidType;
		}
	}

	/**
	 Converts the enum to string.
	 
	  @return Corresponding string value.
	*/
	public String toString()
	{
		// Compares numbers rather than references, so any instance holding 3 prints
		// "msofillPicture".
		if(this.getEnumValue() == msofillSolid.getEnumValue())
			return "msofillSolid";
		else if(this.getEnumValue() == msofillPattern.getEnumValue())
			return "msofillPattern";
		else if(this.getEnumValue() == msofillTexture.getEnumValue())
			return "msofillTexture";
		else if(this.getEnumValue() == msofillPicture.getEnumValue())
			return "msofillPicture";
		else if(this.getEnumValue() == msofillShade.getEnumValue())
			return "msofillShade";
		else if(this.getEnumValue() == msofillShadeCenter.getEnumValue())
			return "msofillShadeCenter";
		else if(this.getEnumValue() == msofillShadeShape.getEnumValue())
			return "msofillShadeShape";
		else if(this.getEnumValue() == msofillShadeScale.getEnumValue())
			return "msofillShadeScale";
		else if(this.getEnumValue() == msofillShadeTitle.getEnumValue())
			return "msofillShadeTitle";
		else if(this.getEnumValue() == msofillBackground.getEnumValue())
			return "msofillBackground";
		else
			return String.valueOf(this.getEnumValue());
	}

	/**
	 Gets all the int value of BackgroundFillType.
	 
	  @return Collection of int value
	*/
	public static int[] getValues()
	{
		// Must stay in step with values() and valueOf(int); index i holds value i.
		return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
	}


	/**
	 Converts the String to BackgroundFillType.
	 
	  @param value - String value.
	  @return Corresponding enum value for the specified string value.
	*/
	public static BackgroundFillType valueOf(String value)
	{
		// Names are the constant names, case-sensitive. A null value throws NullPointerException,
		// and an unknown name throws instead of producing an unnumbered instance.
		if(value.equals("msofillSolid"))
			return msofillSolid;
		else if(value.equals("msofillPattern"))
			return msofillPattern;
		else if(value.equals("msofillTexture"))
			return msofillTexture;
		else if(value.equals("msofillPicture"))
			return msofillPicture;
		else if(value.equals("msofillShade"))
			return msofillShade;
		else if(value.equals("msofillShadeCenter"))
			return msofillShadeCenter;
		else if(value.equals("msofillShadeShape"))
			return msofillShadeShape;
		else if(value.equals("msofillShadeScale"))
			return msofillShadeScale;
		else if(value.equals("msofillShadeTitle"))
			return msofillShadeTitle;
		else if(value.equals("msofillBackground"))
			return msofillBackground;
		else
			throw new IllegalArgumentException("Unknown BackgroundFillType name.");
	}

	/**
	 Converts the object to BackgroundFillType.
	 
	  @param value     - object value.
	  @return Corresponding enum value from object refered enum class.
	*/
	public static BackgroundFillType valueOf(Object value)
	{
		if(value != null)
		{
			// Exact runtime class comparison; a subclass of Integer or of this class would not
			// match these branches.
			if(value.getClass() == BackgroundFillType.class)
				return (BackgroundFillType)value;
			else if(value.getClass() == Integer.class)
				return valueOf(((Integer)value).intValue());
			else if(value.getClass() == Short.class)
			{
				int s = ((Short)value).intValue();
				return valueOf(s);
			}
			else if(value.getClass() == Long.class)
			{
				// The long is truncated to its low 32 bits; 4294967300L becomes 4, giving
				// msofillShade.
				int i = ((Long)value).intValue();
				return valueOf(i);
			}
			else if(value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt((Byte)value));
			else
			{
				try
				{
					// Falls back to a getEnumValue method declared directly on the value's class.
					// Any failure, including a non-Integer result, yields null.
					int i = ((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue();
					return valueOf(i);
				}
				catch(Exception ex)
				{
					return null;
				}
			}
		}
		else
			return null;
	}

	/**
	 Compares the int value of this instance with the specified object.
	 
	  @return -1, 0 or 1
	*/
	public int compareTo(Object obj)
	{
		// Orders by number: msofillSolid (0) sorts before msofillBackground (9).
		if(obj instanceof BackgroundFillType)
		{
			if(getEnumValue() == ((BackgroundFillType)obj).getEnumValue())
				return 0;
			else
			{ 
				if(getEnumValue() < ((BackgroundFillType)obj).getEnumValue())
					return -1;
				else
					return 1;
			}
		}
		else
		{
			// Null or another type prints a stack trace and returns 0, the same as equality.
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return 0;
		}
	}
}
