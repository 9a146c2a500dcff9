/*
 * Models a text position of none, superscript or subscript as an enum-like class whose instances
 * carry the codes 0, 1 and 2. valueOf overloads map an int, a name, a boxed number or any object
 * with getEnumValue to the shared constants, and toString and compareTo work on the carried code
 * alone.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

public class SubSuperScript implements Comparable<Object>
{
	
	private SubSuperScript(int value)
	{
		
		this.enumValue = value;
	}
	
	private SubSuperScript() { } 
	
	int enumValue;
	
	public int getEnumValue()
	{
		
		return this.enumValue;
	}
	
	public static final SubSuperScript None = new SubSuperScript(0);
	public static final SubSuperScript SuperScript = new SubSuperScript(1);
	public static final SubSuperScript SubScript = new SubSuperScript(2);
	
	public static SubSuperScript[] values()
	{
		
		return new SubSuperScript[]{None,SuperScript,SubScript};
	}
	
	public static SubSuperScript valueOf(int value)
	{
		if (value == 0)
			return None;
		if (value == 1)
			return SuperScript;
		if (value == 2)
			return SubScript;
		
		// Codes other than 0..2 get a fresh instance on each call, so they never match a constant
		// by reference.
		SubSuperScript invalidType = new SubSuperScript(value);
		return invalidType;
	}
	
	//Override tostring method 
	@Override
	public String toString()
	{
		if (this.getEnumValue() == SubSuperScript.None.getEnumValue())
			return "None";
		if (this.getEnumValue() == SubSuperScript.SuperScript.getEnumValue())
			return "SuperScript";
		if (this.getEnumValue() == SubSuperScript.SubScript.getEnumValue())
			return "SubScript";
		
		// An unknown code prints as its number, for example "5".
		return String.valueOf(this.getEnumValue());
	}
	
	public static int[] getValues() {
		int[] ar = new int[]{0,1,2};
		return ar;
	}
	
	public static SubSuperScript valueOf(String value)
	{
		// Names must match exactly, case included; a null argument throws a NullPointerException.
		if (value.equals("None"))
			return None;
		if (value.equals("SuperScript"))
			return SuperScript;
		if (value.equals("SubScript"))
			return SubScript;
		
		throw new IllegalArgumentException("Unknown SubSuperScript name.");
	}
	
	public static SubSuperScript valueOf(Object value)
	{
		if(value != null)
		{
			if(value.getClass() == SubSuperScript.class)
			{
				return ((SubSuperScript)value);
			}
			else if(value.getClass() == Integer.class)
			{
				return SubSuperScript.valueOf((int)value);
			}
			else if(value.getClass() == Short.class)
			{
				return SubSuperScript.valueOf(((Short) value).intValue());
			}
			else if(value.getClass() == Long.class)
			{
				return SubSuperScript.valueOf(((Long)value).intValue());
			}
			else if(value.getClass() == Byte.class)
			{
				// Byte is read as unsigned, so (byte)-2 becomes 254 and produces a new instance
				// carrying 254.
				return SubSuperScript.valueOf(Byte.toUnsignedInt(((Byte)value)));
			}
			else
			{
				try 
				{
					// Only a getEnumValue declared on the value's own class is found; any failure
					// in the lookup, call or int cast leads to the null return below.
					Method method = value.getClass().getDeclaredMethod("getEnumValue");
					int enumValue = 	(int)method.invoke(value);
					return SubSuperScript.valueOf(enumValue);
				} 
				catch (Exception ex)
				{
				}
			}
		}
		return null;
	}
	
	//Compare To functionality
	@Override
	public int compareTo(Object obj)
	{
		if(obj instanceof SubSuperScript)
		{
			if(this.getEnumValue() == ((SubSuperScript)obj).getEnumValue())
				return 0;
			else if(this.getEnumValue() < ((SubSuperScript)obj).getEnumValue())
		    	return -1;
			else
			    return 1;
		}
		
		// For null or another type, a stack trace is printed and 0 is returned, as if the codes
		// were equal.
		try
		{
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
}
