package com.evdevex.docio;

/**
 * The class LineNumberingMode.
 */
public class LineNumberingMode implements Comparable<Object>
{
	/**
	 * Line numbers begin with 1 on each page.
	 */
	public static final LineNumberingMode RestartPage = new LineNumberingMode(0);

	/**
	 * Line numbers begin with 1 on each section.
	 */
	public static final LineNumberingMode RestartSection = new LineNumberingMode(1);

	/**
	 * Line numbers increment continuously without restarts.
	 */
	public static final LineNumberingMode Continuous = new LineNumberingMode(2);

	/**
	 * No line numbers.
	 */
	public static final LineNumberingMode None = new LineNumberingMode(255);

	/**
	 * Holds enum value.
	 */
	int enumValue ;

	private LineNumberingMode(int value)
	{
		enumValue = value;
	}

	private LineNumberingMode()
	{
		enumValue = 0;
	}

	/**
	 * Gets the enum value.
	 * @return Enum value: Holds line numbering mode values .
	 */
	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Returns all the defined LineNumberingMode values.
	 * @return LineNumberingMode[]: Array of the defined line numbering modes.
	 */
	public static LineNumberingMode[] values()
	{
		// A new array is built on every call, so callers may change it freely. Its order matches
		// getValues, with None (255) last.
		LineNumberingMode[] enumValues = new LineNumberingMode[4];
		enumValues[0] = RestartPage;
		enumValues[1] = RestartSection;
		enumValues[2] = Continuous;
		enumValues[3] = None;
		return enumValues;
	}

	 /**
	 * Finds the LineNumberingMode value given the int value.
	 * @param  value Holds line numbering mode values.
	 * @return LineNumberingMode: Holds line numbering mode values.
	 */
	public static LineNumberingMode valueOf(int value)
	{
		if(value == 0)
			return RestartPage;

		if(value == 1)
			return RestartSection;

		if(value == 2)
			return Continuous;

		// None is 255 rather than 3, so 3..254 and negatives all fall through to an unnamed
		// instance.
		if(value == 255)
			return None;
		// That instance is never identical to a constant. toString prints its number, and
		// compareTo orders it by that number.
		LineNumberingMode invalidType = new LineNumberingMode(value);
		return invalidType;
	}

	/**
	 * Converts the value to string.
	 * @return string: Value of Holds line numbering mode values as string.
	 */
	 public String toString()
	 {
		 if(getEnumValue() == RestartPage.getEnumValue())
			 return "RestartPage";
		 if(getEnumValue() == RestartSection.getEnumValue())
			 return "RestartSection";
		 if(getEnumValue() == Continuous.getEnumValue())
			 return "Continuous";
		 if(getEnumValue() == None.getEnumValue())
			 return "None";
		 return String.valueOf(getEnumValue());
	 }

	 /**
	 * Returns an array of Enum values.
	 * @return integer[]: Returns an array of Holds line numbering mode values.
	 */
	public static int[] getValues()
	{
		return new int[]{0,1,2,255};
	}

	/**
	 * Finds the LineNumberingMode value given its name.
	 * @param value Name of the enum value.
	 * @return LineNumberingMode: The matching enum value.
	 */
	public static LineNumberingMode valueOf(String value)
	{
		if(value.equals("RestartPage"))
			return RestartPage;
		if(value.equals("RestartSection"))
			return RestartSection;
		if(value.equals("Continuous"))
			return Continuous;
		if(value.equals("None"))
			return None;
		// Names are case-sensitive, and a null name throws NullPointerException.
		throw new IllegalArgumentException("Unknown LineNumberingMode name.");
	}

	/**
	* Converts Object to LineNumberingMode.
	* @param obj Object needs to be converted to LineNumberingMode enum.
	* @return LineNumberingMode: Returns the enum value.
	*/
	 public static LineNumberingMode valueOf(Object  obj)
	{
		if (obj != null)
		{
			if (obj.getClass() == LineNumberingMode.class)
			{
				return (LineNumberingMode)obj;
			}
			else
			{
				if (obj.getClass() == Integer.class)
				{
					return valueOf(((Integer)obj).intValue());
				}
				else
				{
					if (obj.getClass() == Short.class)
					{
						return valueOf(((Short)obj).intValue());
					}
					else
					{
						if(obj.getClass() == Long.class)
						{
							// Only the low 32 bits of the long are kept, so 4294967551L becomes
							// 255 and maps to None.
							return valueOf(((Long)obj).intValue());
						}
						else
						{
							if(obj.getClass() == Byte.class)
							{
								// The byte is read unsigned, so (byte)-1 is 255 and maps to None.
								return valueOf(Byte.toUnsignedInt((Byte)obj));
							}
							else
							{
								try
								{
									// Other types work only if their own class declares
									// getEnumValue returning Integer. Any failure gives null.
									return valueOf(((Integer) obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj)).intValue());
								}
								catch (Exception e)
								{
									return null;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	 /**
	 * compares the object.
	 * @param obj Value to validate with in the enum.
	 * @return int: returns -1 if the enum Value is less than obj. returns 1 enum value is greater than obj.	 
	 */
	@Override
	 public int compareTo(Object obj)
	 {
		 if (obj instanceof LineNumberingMode)
		 {
			 if(getEnumValue() == ((LineNumberingMode)obj).getEnumValue())
			 {
				 return 0;
			 }
			 else
			 {
				 if(getEnumValue() < ((LineNumberingMode)obj).getEnumValue())
				 {
					 return -1;
				 }
				 else
				 {
					 return 1;
				 }
			 }
		 }
		 else
		 {
			// An argument that is not a LineNumberingMode, null included, only prints a stack
			// trace and then compares as equal (0).
			try
			{
				throw new Exception(" Object should not be null" +
							" and it must be the same type as the enum ");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	return 0;
}
}
