package com.evdevex.docio;

/**
 * The class LineJoin.
 */
class LineJoin implements Comparable<Object>
{
	/**
	 * Connected lines are joined with a bevel.
	 */
	public static final LineJoin Bevel = new LineJoin(0);
	
	/**
	 * Connected lines are joined with a miter.
	 */
	public static final LineJoin Miter = new LineJoin(1);
	
	/**
	 * Connected lines are joined with a round corner.
	 */
	public static final LineJoin Round = new LineJoin(2);
	
	/**
	 * Holds enum value.
	 */
	int enumValue ;

	private LineJoin(int value)
	{
			enumValue = value;
	}

	private LineJoin()
	{
			enumValue = 0;
	}

	/**
	 * Gets the enum value.
	 * @return Enum value: Holds line join values .
	 */
	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Returns all the defined LineJoin values.
	 * @return LineJoin[]: Array of the defined line join values.
	 */
	public static LineJoin[] values()
	{
		// A new array is built on every call, so callers may change it without affecting the
		// constants. Its order matches getValues.
		LineJoin[] enumValues = new LineJoin[3];
		enumValues[0] = Bevel;
		enumValues[1] = Miter;
		enumValues[2] = Round;
		return enumValues;
	}

	 /**
	 * Finds the LineJoin value given the int value.
	 * @param  value Holds line join values.
	 * @return LineJoin: Holds line join values.
	 */
	public static LineJoin valueOf(int value)
	{
		if(value == 0)
			return Bevel;
		   
		if(value == 1)
			return Miter;
		   
		if(value == 2)
			return Round;

		// Values outside 0..2 get a new instance holding the raw number. It is never identical to
		// a constant and prints as that number.
		LineJoin invalidType = new LineJoin(value);
		return invalidType;
	}

	/**
	 * Converts the value to string.
	 * @return string: Value of Holds line join values as string.
	 */
	 public String toString()
	 {
		 if(getEnumValue() == Bevel.getEnumValue())
			 return "Bevel";
		 if(getEnumValue() == Miter.getEnumValue())
			 return "Miter";
		 if(getEnumValue() == Round.getEnumValue())
			 return "Round";
		 return String.valueOf(getEnumValue());
	 }

	 /**
	 * Returns an array of Enum values.
	 * @return integer[]: Returns an array of Holds line join values.
	 */
	public static int[] getValues()
	{
		return new int[]{0,1,2};
	}

	/**
	 * Finds the LineJoin value given its name.
	 * @param value Name of the enum value.
	 * @return LineJoin: The matching enum value.
	 */
	public static LineJoin valueOf(String value)
	{
		// Matching is case-sensitive. A null name throws NullPointerException before the
		// IllegalArgumentException is reached.
		if(value.equals("Bevel"))
			return Bevel;
		if(value.equals("Miter"))
			return Miter;
		if(value.equals("Round"))
			return Round;
		throw new IllegalArgumentException("Unknown LineJoin name.");
	}

	/**
	* Converts Object to LineJoin.
	* @param obj Object needs to be converted to LineJoin enum.
	* @return LineJoin: Returns the enum value.
	*/
	 public static LineJoin valueOf(Object  obj)
	{
		if (obj != null)
		{
			if (obj.getClass() == LineJoin.class)
			{
				return (LineJoin)obj;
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
						if (obj.getClass() == Long.class)
						{
							// Only the low 32 bits of the long are kept, so 4294967297L maps to
							// Miter.
							return valueOf(((Long)obj).intValue());
						}
						else
						{
							if (obj.getClass() == Byte.class)
							{
								// The byte is read unsigned, so (byte)-1 looks up 255, which is no
								// defined join.
								return valueOf(Byte.toUnsignedInt((Byte)obj));
							}
							else
							{
								try
								{
									// Other types work only if their own class declares
									// getEnumValue returning Integer. Any failure here returns
									// null.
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
		 if (obj instanceof LineJoin)
		 {
			 if (getEnumValue() == ((LineJoin)obj).getEnumValue())
			 {
				 return 0;
			 }
			 else
			 {
				 if (getEnumValue() < ((LineJoin)obj).getEnumValue())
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
			// Anything that is not a LineJoin, null included, prints a stack trace and then
			// compares as equal (0). No exception reaches the caller.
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
