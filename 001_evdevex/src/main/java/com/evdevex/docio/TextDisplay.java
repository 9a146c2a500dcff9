/*
 * Mimics an enum of three display kinds (True, none, condition) with fixed int codes 0 to 2, and
 * converts between instances, codes, names and loosely typed objects. The three constants are
 * shared singletons, so valueOf(int) and the name lookup return those same objects. Codes outside
 * 0 to 2 give fresh instances that carry the code, and compareTo and toString work from the code
 * alone.
 */
package com.evdevex.docio;

class TextDisplay implements Comparable
{
	public static final TextDisplay True = new TextDisplay(0);
	public static final TextDisplay none = new TextDisplay(1);
	public static final TextDisplay condition = new TextDisplay(2);

	/**
	 * Numeric code, set only through the private constructor; every lookup and comparison uses it
	 * instead of object identity.
	 */
	int enumValue;
	public int getEnumValue()
	{
		return enumValue;
	}
	
	private TextDisplay(int val)
	{
		this.enumValue = val;
	}

	private TextDisplay()
	{
	}
	
	public static  TextDisplay[] values()
	{
		TextDisplay[] values = new TextDisplay[3];
		
		values[0] = True;
		values[1] = none;
		values[2] = condition;
		return values;
	}
	
	public static TextDisplay valueOf(int value)
	{
		if (value == 0)
			return True;
		if(value == 1)
			return none;
		if(value == 2)
			return condition;

		// Unknown values get an instance of their own
		TextDisplay invalidType = new TextDisplay(value);
		return invalidType;
	}
	
	
	@Override
	public String toString()
	{
		
		if (this.getEnumValue() == True.getEnumValue())
			return "True";
		else if (this.getEnumValue() == none.getEnumValue())
			return "none";
		else if (this.getEnumValue() == condition.getEnumValue())
			return "condition";		
		else 
			return String.valueOf(this.getEnumValue());
	}
	
	
	public static int[] getValues()
	{
	   return new int[]{ 0, 1, 2 };	
	}
	
	public static TextDisplay valueOf(String enumname)
	{
		
		if(enumname.equals("True"))
			return True;
		else if(enumname.equals("none"))
			return none;
		else if(enumname.equals("condition"))
			return condition;	
		else
			throw new IllegalArgumentException("Unknown TextDisplay name.");
	}
	
	
	 /**
	  * Accepts a TextDisplay, a boxed integer type or any object with a declared getEnumValue
	  * method returning int; null input and any reflection failure give null. Byte is read
	  * unsigned, so (byte)-1 maps to 255, and Long is narrowed with intValue, so 4294967296L
	  * becomes 0 and returns True.
	  */
	 public static TextDisplay valueOf(Object obj) 
	 {
		int num = -1;
		if (obj == null) {
			return null;
		} else if (obj.getClass() == TextDisplay.class) {
			return (TextDisplay) obj;
		} else if (obj.getClass() == Integer.class) {
			num = (Integer) obj;
			return TextDisplay.valueOf(num);
		} else if (obj.getClass() == Short.class) {
			num = ((Short) obj).intValue();
			return TextDisplay.valueOf(num);
		} else if (obj.getClass() == Long.class) {
			num = ((Long) obj).intValue();
			return TextDisplay.valueOf(num);
		} else if (obj.getClass() == Byte.class) {
			num = Byte.toUnsignedInt(((Byte) obj).byteValue());
			return TextDisplay.valueOf(num);
		} else {
			try {
				int value = ((Integer) obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj)).intValue();
				return TextDisplay.valueOf(value);

			} catch (Exception e) {
				return null;
			}
		}
	}
	
	/**
	 * Orders by code, e.g. none (1) against condition (2) gives -1; any other argument, null
	 * included, prints a stack trace and returns 0, so it counts as equal.
	 */
	@Override
	public int compareTo(Object obj)
	{
		if(obj instanceof TextDisplay)
		{
			if (this.getEnumValue() == ((TextDisplay)obj).getEnumValue())
				return 0;
			else
				return (this.getEnumValue()) < ((TextDisplay)obj).getEnumValue() ? -1 : 1;
		}
		else
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		return 0;
	}

}
