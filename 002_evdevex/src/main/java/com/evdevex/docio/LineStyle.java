package com.evdevex.docio;

/**
 * The class LineStyle.
 */
public class LineStyle implements Comparable<Object>
{
	/**
	 * A single line.
	 */
	public static final LineStyle Single = new LineStyle(1);

	/**
	 * More than one line style exists in the range.
	 */
	public static final LineStyle StyleMixed = new LineStyle(-2);

	/**
	 * Three lines, the thick one drawn between the thin ones.
	 */
	public static final LineStyle ThickBetweenThin = new LineStyle(5);

	/**
	 * Two lines, with the thick line before the thin one.
	 */
	public static final LineStyle ThickThin = new LineStyle(4);

	/**
	 * Two lines, with the thin line before the thick one.
	 */
	public static final LineStyle ThinThick = new LineStyle(3);

	/**
	 * Two thin lines.
	 */
	public static final LineStyle ThinThin = new LineStyle(2);

	/**
	 * Holds enum value.
	 */
	int enumValue ;

	private LineStyle(int value)
	{
			enumValue = value;
	}

	private LineStyle()
	{
			enumValue = 0;
	}

	/**
	 * Gets the enum value.
	 * @return Enum value: Holds line style values .
	 */
	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Returns all the defined LineStyle values.
	 * @return LineStyle[]: Array of the defined line styles.
	 */
	public static LineStyle[] values()
	{
		// The array keeps declaration order, not numeric order, matching getValues (1,-2,5,4,3,2).
		// A new array is built on every call, so callers may change it freely.
		LineStyle[] enumValues = new LineStyle[6];
		enumValues[0] = Single;
		enumValues[1] = StyleMixed;
		enumValues[2] = ThickBetweenThin;
		enumValues[3] = ThickThin;
		enumValues[4] = ThinThick;
		enumValues[5] = ThinThin;
		return enumValues;
	}

	 /**
	 * Finds the LineStyle value given the int value.
	 * @param  value Holds line style values.
	 * @return LineStyle: Holds line style values.
	 */
	public static LineStyle valueOf(int value)
	{
		if(value == 1)
			return Single;
		   
		// StyleMixed is the only negative value. -2 is reachable through int, Short and Long
		// arguments, but not through Byte.
		if(value == -2)
			return StyleMixed;
		   
		if(value == 5)
			return ThickBetweenThin;
		   
		if(value == 4)
			return ThickThin;
		   
		if(value == 3)
			return ThinThick;
		   
		if(value == 2)
			return ThinThin;
		   // Any other number (0, 6, -1...) gets a fresh instance holding it. It is never
		   // identical to a constant and prints as its number.
		   LineStyle invalidType = new LineStyle(value);
		   return invalidType;
	}

	/**
	 * Converts the value to string.
	 * @return string: Value of Holds line style values as string.
	 */
	 public String toString()
	 {
		 if(getEnumValue() == Single.getEnumValue())
			 return "Single";
		 if(getEnumValue() == StyleMixed.getEnumValue())
			 return "StyleMixed";
		 if(getEnumValue() == ThickBetweenThin.getEnumValue())
			 return "ThickBetweenThin";
		 if(getEnumValue() == ThickThin.getEnumValue())
			 return "ThickThin";
		 if(getEnumValue() == ThinThick.getEnumValue())
			 return "ThinThick";
		 if(getEnumValue() == ThinThin.getEnumValue())
			 return "ThinThin";
		 return String.valueOf(getEnumValue());
	 }

	 /**
	 * Returns an array of Enum values.
	 * @return integer[]: Returns an array of Holds line style values.
	 */
	public static int[] getValues()
	{
		return new int[]{1,-2,5,4,3,2};
	}

	/**
	 * Finds the LineStyle value given its name.
	 * @param value Name of the enum value.
	 * @return LineStyle: The matching enum value.
	 */
	public static LineStyle valueOf(String value)
	{
		if(value.equals("Single"))
			return Single;
		if(value.equals("StyleMixed"))
			return StyleMixed;
		if(value.equals("ThickBetweenThin"))
			return ThickBetweenThin;
		if(value.equals("ThickThin"))
			return ThickThin;
		if(value.equals("ThinThick"))
			return ThinThick;
		if(value.equals("ThinThin"))
			return ThinThin;
		// Names are case-sensitive, and a null name throws NullPointerException.
		throw new IllegalArgumentException("Unknown LineStyle name.");
	}

	/**
	* Converts Object to LineStyle.
	* @param obj Object needs to be converted to LineStyle enum.
	* @return LineStyle: Returns the enum value.
	*/
	 public static LineStyle valueOf(Object  obj)
	{
		if(obj !=null)
		{
			if(obj.getClass() == LineStyle.class)
			{
				return (LineStyle)obj;
			}
			else if(obj.getClass() == Integer.class)
			{
				return valueOf(((Integer)obj).intValue());
			}
			else if(obj.getClass() == Short.class)
			{
				return valueOf(((Short)obj).intValue());
			}
			else if(obj.getClass() == Long.class)
			{
				// Only the low 32 bits of the long are kept, so 4294967297L maps to Single.
				return valueOf(((Long)obj).intValue());
			}
			else if(obj.getClass() == Byte.class)
			{
				// The byte is read unsigned, so (byte)-2 becomes 254 and does not map to
				// StyleMixed.
				return valueOf(Byte.toUnsignedInt((Byte)obj));
			}
			
			else
			{
				try {
					// Other types work only if their own class declares getEnumValue returning
					// Integer. Any failure gives null.
					return valueOf(((Integer) obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj)).intValue());
				}
				catch (Exception e)
				{
					return null;
				}
			}
		}
		else
		{
			return null;
		}
	}

	 /**
	 * compares the object.
	 * @param obj Value to validate with in the enum.
	 * @return int: returns -1 if the enum Value is less than obj. returns 1 enum value is greater than obj.	 
	 */
	@Override
	 public int compareTo(Object obj)
	 {
		 if (obj instanceof LineStyle)
		 {
			 if(getEnumValue() == ((LineStyle)obj).getEnumValue())
			 {
				 return 0;
			 }
			 else
			 {
				 // Ordering follows the numbers, so StyleMixed sorts before Single and ThinThin
				 // before ThinThick. This differs from the order of values().
				 if(getEnumValue() < ((LineStyle)obj).getEnumValue())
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
			// An argument that is not a LineStyle, null included, prints a stack trace and then
			// compares as equal (0).
			try {
				throw new Exception(" Object should not be null" +
							" and it must be the same type as the enum ");
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
	return 0;
}
}
