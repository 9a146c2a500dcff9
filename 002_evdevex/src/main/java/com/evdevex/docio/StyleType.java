/*
 * Stands in for an enumeration of five style kinds with int values 0 to 4, held in shared static
 * instances. The valueOf overloads map ints, names and boxed numbers back to those instances, and
 * toString maps them to names. An unknown int yields a fresh instance carrying the raw value, so
 * equality must go through getEnumValue rather than reference comparison.
 */
package com.evdevex.docio;

public class StyleType implements Comparable<Object>
{
	int enumValue; 
	
	public int getEnumValue()
	{
		return enumValue;
	}
		
	private StyleType(int value)
	{
		enumValue = value;
	}
	
	private StyleType()
	{
	}
	

	public static final StyleType ParagraphStyle = new StyleType(0); 
	public static final StyleType CharacterStyle = new StyleType(1); 
	public static final StyleType TableStyle = new StyleType(2); 
	public static final StyleType NumberingStyle = new StyleType(3); 
	public static final StyleType OtherStyle = new StyleType(4); 
		
	
	public static StyleType[]  values()
	{
		StyleType[] enumValues  = new StyleType[5];
		enumValues[0] = ParagraphStyle;
		enumValues[1] = CharacterStyle;
		enumValues[2] = TableStyle;
		enumValues[3] = NumberingStyle;
		enumValues[4] = OtherStyle;
		 return  enumValues; 
	}
	
	/**
	 * Any other int, such as 7, returns a new StyleType whose toString is "7"; it is never one of
	 * the shared instances.
	 */
	public static StyleType valueOf(int value)
	{
		if (value == 0) return ParagraphStyle;
		if (value == 1) return CharacterStyle;
		if (value == 2) return TableStyle;
		if (value == 3) return NumberingStyle;
		if (value == 4) return OtherStyle;
		
		else
		{
			StyleType invalidType = new StyleType(value);
			return invalidType;
		}
	}
	
	@Override public String toString()
	{
		if (this.getEnumValue() == ParagraphStyle.getEnumValue()) return "ParagraphStyle";
		if (this.getEnumValue() == CharacterStyle.getEnumValue()) return "CharacterStyle";
		if (this.getEnumValue() == TableStyle.getEnumValue()) return "TableStyle";
		if (this.getEnumValue() == NumberingStyle.getEnumValue()) return "NumberingStyle";
		if (this.getEnumValue() == OtherStyle.getEnumValue()) return "OtherStyle";
		
		return String.valueOf(getEnumValue());
	}
	
	public static int[] getValues()
	{
		return new int[] {0, 1, 2, 3, 4 };
	}

	/**
	 * Names must match exactly through equals; an unknown name throws IllegalArgumentException,
	 * and null throws NullPointerException.
	 */
	public static StyleType valueOf(String value)
	{

		if (value.equals("ParagraphStyle")) return ParagraphStyle;
		if (value.equals("CharacterStyle")) return CharacterStyle;

		if (value.equals("TableStyle")) return TableStyle;

		if (value.equals("NumberingStyle")) return NumberingStyle;

		if (value.equals("OtherStyle")) return OtherStyle;

		throw new IllegalArgumentException("Unknown StyleType name.");
	}

	
	/**
	 * The class tests are exact, so subclasses of the listed types fall through to the reflection
	 * branch. Long values pass through intValue, which keeps only the low 32 bits, and a Byte of
	 * -1 becomes 255. Any failure of the reflective getEnumValue call returns null.
	 */
	public static StyleType valueOf(Object value)
	{ 
		if (value != null)
		{
			if(value.getClass() == StyleType.class)
				return (StyleType)value;
			else if (value.getClass() == Integer.class)
				return valueOf(( (Integer) value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf(( (Short) value).intValue());
			else if (value.getClass() == Long.class)
				return valueOf(( (Long) value).intValue());
			// Bytes are read as unsigned values.
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(( (Byte) value).byteValue()));
			else
			{
				try 
				{ 
					return valueOf( ( (Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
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
	 * Orders by int value; any other argument, including null, prints a stack trace and compares
	 * as equal.
	 */
	@Override public int compareTo(Object obj) 
	{
		if (obj instanceof StyleType)
		{
			if (this.getEnumValue() == ((StyleType)obj).getEnumValue()) return 0;
			if (this.getEnumValue() < ((StyleType)obj).getEnumValue()) return -1;
			 return 1;
		}
		else
		{
			try 
			{ 
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
				} 
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
		}
		return 0;
	}
	
}
