package com.evdevex.docio;

/**
 * The class LineSpacingRule.
 */
public class LineSpacingRule implements Comparable<Object>
{
	/**
	 * The line spacing is always at least the specified amount. The amount can
	 * increase if text/graphics that require more space are on the line.
	 */
	public static final LineSpacingRule AtLeast = new LineSpacingRule(0);

	/**
	 * The line spacing is always exactly the specified amount. The amount does
	 * not change even if text/graphics that require more space are on the line.
	 * This means characters might be cut off.
	 */
	public static final LineSpacingRule Exactly = new LineSpacingRule(1);

	/**
	 * The line spacing is specified in lines.
	 */
	public static final LineSpacingRule Multiple = new LineSpacingRule(2);

	/**
	 * Holds enum value.
	 */
	int enumValue ;

	private LineSpacingRule(int value)
	{
			enumValue = value;
	}

	private LineSpacingRule()
	{
			enumValue = 0;
	}

	/**
	 * Gets the enum value.
	 * @return Enum value: Holds line spacing rule values .
	 */
	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Returns all the defined LineSpacingRule values.
	 * @return LineSpacingRule[]: Array of the defined line spacing rules.
	 */
	public static LineSpacingRule[] values()
	{
		// A new array is built on every call, so callers may change it without affecting the
		// constants. Its order matches getValues.
		LineSpacingRule[] enumValues = new LineSpacingRule[3];
		enumValues[0] = AtLeast;
		enumValues[1] = Exactly;
		enumValues[2] = Multiple;
		return enumValues;
	}

	 /**
	 * Finds the LineSpacingRule value given the int value.
	 * @param  value Holds line spacing rule values.
	 * @return LineSpacingRule: Holds line spacing rule values.
	 */
	public static LineSpacingRule valueOf(int value)
	{
		if(value == 0)
			return AtLeast;
		   
		if(value == 1)
			return Exactly;
		   
		if(value == 2)
			return Multiple;
		   // Values outside 0..2 get a fresh instance holding the raw number. LineDescriptor
		   // switches on toString, so setLineSpacingRule ignores such an instance and
		   // setLineSpacing throws.
		   LineSpacingRule invalidType = new LineSpacingRule(value);
		   return invalidType;
	}

	/**
	 * Converts the value to string.
	 * @return string: Value of Holds line spacing rule values as string.
	 */
	 public String toString()
	 {
		 // These strings are the switch labels in LineSpacingDescriptor, so changing one breaks
		 // its rule handling there.
		 if(getEnumValue() == AtLeast.getEnumValue())
			 return "AtLeast";
		 if(getEnumValue() == Exactly.getEnumValue())
			 return "Exactly";
		 if(getEnumValue() == Multiple.getEnumValue())
			 return "Multiple";
		 return String.valueOf(getEnumValue());
	 }

	 /**
	 * Returns an array of Enum values.
	 * @return integer[]: Returns an array of Holds line spacing rule values.
	 */
	public static int[] getValues()
	{
		return new int[]{0,1,2};
	}

	/**
	 * Finds the LineSpacingRule value given its name.
	 * @param value Name of the enum value.
	 * @return LineSpacingRule: The matching enum value.
	 */
	public static LineSpacingRule valueOf(String value)
	{
		if(value.equals("AtLeast"))
			return AtLeast;
		if(value.equals("Exactly"))
			return Exactly;
		if(value.equals("Multiple"))
			return Multiple;
		// Names are case-sensitive, and a null name throws NullPointerException before this line.
		throw new IllegalArgumentException("Unknown LineSpacingRule name.");
	}

	/**
	* Converts Object to LineSpacingRule.
	* @param obj Object needs to be converted to LineSpacingRule enum.
	* @return LineSpacingRule: Returns the enum value.
	*/
	 public static LineSpacingRule valueOf(Object  obj)
	{
		if(obj !=null)
		{
			if(obj.getClass() == LineSpacingRule.class)
			{
				return (LineSpacingRule)obj;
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
				// Only the low 32 bits of the long are kept, so 4294967298L maps to Multiple.
				return valueOf(((Long)obj).intValue());
			}
			else if(obj.getClass() == Byte.class)
			{
				// The byte is read unsigned, so (byte)-1 looks up 255, which is no defined rule.
				return valueOf(Byte.toUnsignedInt((Byte)obj));
			}
			
			else
			{
				try {
					// Other types work only if their own class declares getEnumValue returning
					// Integer. Any failure returns null.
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
		 if (obj instanceof LineSpacingRule)
		 {
			 if(getEnumValue() == ((LineSpacingRule)obj).getEnumValue())
			 {
				 return 0;
			 }
			 else
			 {
				 if(getEnumValue() < ((LineSpacingRule)obj).getEnumValue())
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
			// An argument that is not a LineSpacingRule, null included, prints a stack trace and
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
