/*
 * Models the repeating state of content as a class-based enumeration with three shared constants
 * for codes 0 to 2, and converts between codes, names and boxed numbers the same way
 * ContentControlType does. Unknown codes produce new, unshared instances that print as their
 * number.
 */
package com.evdevex.docio;

class ContentRepeatingType implements Comparable<Object>
{
	public final static ContentRepeatingType None = new ContentRepeatingType(0);

	public final static ContentRepeatingType RepeatingSection = new ContentRepeatingType(1);

	public final static ContentRepeatingType RepeatingSectionItem = new ContentRepeatingType(2);

	/**
	 * The code that compareTo, toString and the lookups compare; the constants use 0, 1 and 2.
	 */
	int enumValue;

	private ContentRepeatingType(int enumValue)
	{
		this.enumValue = enumValue;
	}

	private ContentRepeatingType()
	{
	}

	public int getEnumValue()
	{
		return this.enumValue;
	}

	public static ContentRepeatingType[] values()
	{
		ContentRepeatingType[] enumValues = new ContentRepeatingType[3];
		enumValues[0] = None;
		enumValues[1] = RepeatingSection;
		enumValues[2] = RepeatingSectionItem;
		return enumValues;
	}

	public static ContentRepeatingType valueOf(int enumValue)
	{
		if (enumValue == 0) return None;
		if (enumValue == 1) return RepeatingSection;
		if (enumValue == 2) return RepeatingSectionItem;
		// valueOf(5) gives a new object on each call, and two such objects compare as 0 by code
		// although they are different references.
		ContentRepeatingType enumObj = new ContentRepeatingType(enumValue); return enumObj;
	}

	public String toString()
	{
		if (getEnumValue() == None.getEnumValue()) return "None";
		if (getEnumValue() == RepeatingSection.getEnumValue()) return "RepeatingSection";
		if (getEnumValue() == RepeatingSectionItem.getEnumValue()) return "RepeatingSectionItem";
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[] { 0,1,2};
	}

	public static ContentRepeatingType valueOf(String name)
	{
		// Matching is exact and case-sensitive, and unknown names throw IllegalArgumentException.
		if (name.equals("None")) return None;
		if (name.equals("RepeatingSection")) return RepeatingSection;
		if (name.equals("RepeatingSectionItem")) return RepeatingSectionItem;
		throw new IllegalArgumentException("Unknown ContentRepeatingType name.");
	}

	public static ContentRepeatingType valueOf(Object obj)
	{		
		try
		{
			if (obj!=null)
			{
				// A Long keeps only its low 32 bits and a Byte is read unsigned before the int
				// lookup. Any failure inside, including a class without its own getEnumValue,
				// returns null.
				if ( obj.getClass() == ContentRepeatingType.class) return (ContentRepeatingType) obj;
				else if ( obj.getClass() == Integer.class) return valueOf((int)obj);
				else if ( obj.getClass() == Short.class) return valueOf((short)obj);
				else if ( obj.getClass() == Long.class) return valueOf((int)(long)obj);
				else if ( obj.getClass() == Byte.class) return valueOf(Byte.toUnsignedInt((Byte)obj));
				else return valueOf((int) obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
			}
			return null;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	@Override
	public int compareTo(Object obj)
	{
		if(obj instanceof ContentRepeatingType)
		{
			if (getEnumValue() == ((ContentRepeatingType)obj).getEnumValue()) return 0;
			else if (getEnumValue() < ((ContentRepeatingType)obj).getEnumValue()) return -1;
			else return 1;
		}
		else
		{
			try 
			{
				// A null or non-matching argument only prints a stack trace and then counts as
				// equal, returning 0.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return 0;
		}
	}
}
