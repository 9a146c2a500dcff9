/*
 * Emulates an enum with three shared instances keyed by an int code, ordered by that code. Lookups
 * accept an int, a name or an arbitrary object. Codes outside 0-2 still produce an object, which
 * prints as its number.
 */
package com.evdevex.docio;

class DropCapType
	implements Comparable<Object>
{
	public final static DropCapType None = new DropCapType(0);
	public final static DropCapType DropCap = new DropCapType(1);
	public final static DropCapType Margin = new DropCapType(2);

	int enumValue;

	private DropCapType(int value)
	{
		enumValue = value;
	}

	private DropCapType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static DropCapType[] values()
	{
		DropCapType[] enumValues = new DropCapType[3];
		enumValues[0] = None;
		enumValues[1] = DropCap;
		enumValues[2] = Margin;
		return enumValues;
	}

	public static DropCapType valueOf(int value)
	{
		if (value == 0)
			return None;
		if (value == 1)
			return DropCap;
		if (value == 2)
			return Margin;
		// Unknown codes get a fresh instance on each call, so compare them with getEnumValue or
		// compareTo rather than ==.
		DropCapType invalidEnum = new DropCapType(value);
		return invalidEnum;
	}

	@Override
	public String toString()
	{
		if (this.getEnumValue() == None.getEnumValue())
			return "None";
		if (this.getEnumValue() == DropCap.getEnumValue())
			return "DropCap";
		if (this.getEnumValue() == Margin.getEnumValue())
			return "Margin";
		return String.valueOf(this.getEnumValue());
	}

	public static int[] getValues()
	{
		return (new int[]
			{
			0,
			1,
			2
		});
	}

	public static DropCapType valueOf(String value)
	{
		if (value.equals("None"))
			return None;
		if (value.equals("DropCap"))
			return DropCap;
		if (value.equals("Margin"))
			return Margin;
		// Matching is exact and case-sensitive, and a null name throws NullPointerException from
		// equals.
		throw new IllegalArgumentException("Unknown DropCapType name.");
	}

	public static DropCapType valueOf(Object value) 
	{
	  if (value != null)
	  {
		// A Byte is read unsigned, so (byte)0xFF maps to code 255, and a Long is cut to its low 32
		// bits by intValue.
		if (value.getClass() == DropCapType.class)
		  return (DropCapType)value;
		else if (value.getClass() == Integer.class)
		  return valueOf(((Integer)value).intValue());
		else if (value.getClass() == Short.class)
		  return valueOf(((Short)value).intValue());
		else if (value.getClass() == Long.class)
		  return valueOf(((Long)value).intValue());
		else if (value.getClass() == Byte.class)
		  return valueOf(Byte.toUnsignedInt((Byte)value));
		// Any other type must expose a declared getEnumValue that returns an int; if the lookup or
		// the call fails, null is returned.
		try 
		{
		  int result = (int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
		  return valueOf(result);
		}
		catch(Exception e)
		{
		  return null;
		}
	  }
	  return null;
	}

	@Override
	public int compareTo(Object obj) 
	{ 
	  // Ordering follows the numeric code, so None (0) sorts before Margin (2).
	  if(obj instanceof DropCapType)
	  {
		 if(this.getEnumValue() == ((DropCapType)obj).getEnumValue())
			return 0;
		 if(this.getEnumValue() < ((DropCapType)obj).getEnumValue())
			return -1;
		return 1;
	  }
	  else
	  {
		  try {
			throw (new Exception(" Object should not be null" + " and it must be the same type as the enum "));
		} catch (Exception exception) {
			exception.printStackTrace();
			return 0;
		}
	  }
	}

}
