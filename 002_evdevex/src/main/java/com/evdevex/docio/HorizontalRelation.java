package com.evdevex.docio;

/** 
 * Specifies the horizontal origin of an anchored shape.
 */
public class HorizontalRelation implements Comparable<Object>
{

	/** 
	 * The horizontal origin of the anchor is the edge of the column enclosing the anchored shape.
	 */
	public static final HorizontalRelation Column = new HorizontalRelation(0);
	/** 
	 * The horizontal origin of the anchor is the left or right margin.
	 */
	public static final HorizontalRelation Margin = new HorizontalRelation(1);
	/** 
	 * The horizontal origin of the anchor is the leftmost edge of the page. 		
	 */
	public static final HorizontalRelation Page = new HorizontalRelation(2);

	/** 
	 * Gets the integer constant value. 
	 */	
	int enumValue;
	/**
	 * Private, so instances come only from the constants here and from valueOf(int) for unknown
	 * numbers.
	 */
	private HorizontalRelation(int value)
	{
		enumValue = value;
	}
	private HorizontalRelation()
	{
	}

	/** 
	 * Gets the int enum value of this enum item.
	 * @return The enum item value.
	 */	
	public int getEnumValue()
	{
		return enumValue;		
	}

	/** 
	 * Gets all items list of this enum.
	 * @return The enum items list.
	 */	
	public static HorizontalRelation[] values()
	{
		// A fresh array is built on every call, so a caller that edits the result does not change
		// later calls.
		HorizontalRelation[] enumValues = new HorizontalRelation[3]; 
		enumValues[0] = Column; 
		enumValues[1] = Margin; 
		enumValues[2] = Page; 
		return enumValues; 
	}

	/** 
	 * Gets the enum item specified the value.
	 * @param value The specified value.
	 * @return The specified enum item value.
	 */	
	public static HorizontalRelation valueOf(int value)
	{
		if (value == 0)
			return Column;
		if (value == 1)
			return Margin;
		if (value == 2)
			return Page;
		// An unknown number gets a new instance, not one of the constants. Compare these by
		// getEnumValue, not by ==; toString prints the bare number, for example "7".
		HorizontalRelation invalidType = new HorizontalRelation(value);
		return invalidType;
	}

	/** 
	 * Gets the name of an enum item.
	 * @return A string represents the enum item name.
	 */	
	public String toString()
	{
		if (getEnumValue() == HorizontalRelation.Column.getEnumValue())
			return "Column";
		if (getEnumValue() == HorizontalRelation.Margin.getEnumValue())
			return "Margin";
		if (getEnumValue() == HorizontalRelation.Page.getEnumValue())
			return "Page";

		return String.valueOf(getEnumValue());
	}

	/** 
	 * Gets all integer values list of this enum.
	 * @return The enum items integer value list.
	 */	
	public static int[] getValues()
	{
		// Must list the same numbers as the constants above.
		return new int[]{0,1,2};
	}

	/** 
	 * Gets the enum item specified the name.
	 * @param name The specified name.
	 * @return The enum item value.
	 */	
	public static HorizontalRelation valueOf(String name)
	{
		// Names must match exactly, including case. A null name throws NullPointerException.
		if (name.equals("Column"))
			return Column;
		if (name.equals("Margin"))
			return Margin;
		if (name.equals("Page"))
			return Page;
		throw new IllegalArgumentException("Unknown HorizontalRelation name.");
	}


	/** 
	 * Gets the enum item from an enum item, a boxed integer value or an object exposing getEnumValue.
	 */	
	public static HorizontalRelation valueOf(Object obj){
		if (obj != null)
		{
			if (obj.getClass() == HorizontalRelation.class)
				return (HorizontalRelation)obj;
			else if (obj.getClass() == Integer.class)
			{
				return valueOf(((Integer)obj).intValue());
			}
			else if (obj.getClass() == Short.class)
			{
				return valueOf(((Short)obj).intValue());
			}
			else if (obj.getClass() == Long.class)
			{
				// A Long is narrowed to its low 32 bits before lookup.
				return valueOf(((Long)obj).intValue());
			}
			else if (obj.getClass() == Byte.class)
			{
				// Bytes are read unsigned, so (byte)-1 becomes 255, which is an unknown value.
				return valueOf(Byte.toUnsignedInt((Byte)obj));
			}
			else
			{
				try{
					// getDeclaredMethod finds only a method declared on the object's own class,
					// not an inherited one. Any failure, including a result that is not an
					// Integer, yields null.
					return valueOf((int)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
				}

				catch(Exception e){
					return null;
				}
			}
		}
		else
		{
			return null;
		}

	}

	@Override
	public int compareTo(Object obj) {
		// Any other type, or null, prints a stack trace and compares as equal (0).
		if (obj instanceof HorizontalRelation)
		{
			if (getEnumValue() == (((HorizontalRelation)obj)).getEnumValue())
				return 0;
			return (getEnumValue() < ((HorizontalRelation)obj).getEnumValue()) ? -1 : 1;
		}
		else
		{
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}



}
