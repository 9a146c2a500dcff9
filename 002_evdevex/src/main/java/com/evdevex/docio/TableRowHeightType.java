/*
 * Models the two table row height rules as a small hand-written enum. Each instance carries an
 * integer code: 0 is AtLeast and 1 is Exactly. The valueOf overloads turn an int, a name or a
 * boxed or enum-like object into an instance, and unknown integer codes still produce an instance.
 * toString and compareTo work only on the code.
 */
package com.evdevex.docio;

public class TableRowHeightType implements Comparable<Object>
{

	/**
	 * Raw integer code. It is not final, and toString, compareTo and getEnumValue all read it.
	 */
	int enumValue;

	/** 
	 Specifies that the height must be at least the specified value.
	*/
	public static final TableRowHeightType AtLeast = new TableRowHeightType(0);

	/** 
	 Specifies that the height must be exactly the specified value.
	*/
	public static final TableRowHeightType Exactly = new TableRowHeightType(1);

	private TableRowHeightType(int value)
	{
		enumValue = value;
	}

	/**
	 * Leaves enumValue at 0, so such an instance prints and compares as AtLeast, but it is not the
	 * same object as AtLeast.
	 */
	private TableRowHeightType(){

	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Builds a new array on each call, in code order, matching getValues().
	 */
	public static TableRowHeightType[] values()
	{
		TableRowHeightType[] enumValues = new TableRowHeightType[2];
		enumValues[0] = AtLeast;
		enumValues[1] = Exactly;
		return enumValues;
	}

	public static TableRowHeightType valueOf(int value)
	{
		if (value == 0)
		{
			return AtLeast;
		}
		else if (value == 1)
		{
			return Exactly;
		}
		else
		{
			// An unknown code gets a fresh instance on every call, so == against the constants
			// fails, and toString prints the number; for example, valueOf(5).toString() gives "5".
			TableRowHeightType invalidType = new TableRowHeightType(value);
			return invalidType;
		}
	}

	public String toString()
	{
		if (getEnumValue() == AtLeast.getEnumValue())
		{
			return "AtLeast";
		}
		else if (getEnumValue() == Exactly.getEnumValue())
		{
			return "Exactly";
		}
		else
		{
			return String.valueOf(getEnumValue());
		}
	}

	public static int[] getValues(){
		return new int[] { 0, 1 };
	}

	public static TableRowHeightType valueOf(String value)
	{
		// Names are case-sensitive, and a null name throws NullPointerException at equals.
		if (value.equals("AtLeast"))
		{
			return AtLeast;
		}
		else if (value.equals("Exactly"))
		{
			return Exactly;
		}
		else
		{
			throw new IllegalArgumentException("Unknown TableRowHeightType name.");
		}
	}

	public static TableRowHeightType valueOf(Object value){
		if(value != null){
			// Matches exact classes only. A Long is truncated by intValue, and a Byte is read
			// unsigned, so (byte)-1 becomes 255 and yields an unknown-code instance.
			if (value.getClass().equals(TableRowHeightType.class))
			return (TableRowHeightType)value;
			else if (value.getClass().equals(Integer.class))
			return valueOf((int)(Integer)value);
			else if (value.getClass().equals(Short.class))
			return valueOf((int)(Short)value);
			else if (value.getClass().equals(Long.class))
			return valueOf(((Long)value).intValue());
			else if (value.getClass().equals(Byte.class))
			return valueOf(Byte.toUnsignedInt((Byte)value));
			else{
				try
				{
					// Any other type must declare its own getEnumValue returning an int; if
					// lookup, invocation or unboxing fails, the result is null.
					return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}
				catch (Exception ex)
				{
					return null;
				}
			}
		}
		return null;
	}

	public int compareTo(Object obj)
	{
		if (obj instanceof TableRowHeightType)
		{
			// Orders by code, so AtLeast (0) sorts before Exactly (1).
			if (this.getEnumValue() == ((TableRowHeightType)obj).getEnumValue())
			{
				return 0;
			}
			else if (this.getEnumValue() < ((TableRowHeightType)obj).getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}
		}
		else
		{
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;

	}

}
