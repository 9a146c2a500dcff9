/*
 * Emulates a two-value enum for row height rules, AtLeast as 0 and Exactly as 1, with conversions
 * from ints, names and boxed numbers. Any other code gets a fresh instance from valueOf(int)
 * instead of an error, so comparisons should use getEnumValue rather than reference equality.
 */
package com.evdevex.docio;

/** 
 Specifies whether table rows can grow to fit the contents of the cell with the most height.

*/
public class TableRowHeightType implements Comparable
/** 
 Row height can grow to fit the contents of the cell with the most height.

*/
{ public static final TableRowHeightType AtLeast = new TableRowHeightType(0);
/** 
 Row height can not grow to fit the contents of the cell with the most height.

*/
	public static final TableRowHeightType Exactly = new TableRowHeightType(1);
	int enumValue;
	private TableRowHeightType(int value)
	{
		enumValue = value;
	}
	private TableRowHeightType() {}
	public int getEnumValue()
	{
		return this.enumValue;
	}
	public static TableRowHeightType[] values() {
		TableRowHeightType[] enumValues = new TableRowHeightType[2];
		enumValues[0] = AtLeast;
		enumValues[1] = Exactly;
		return enumValues;
	}
	/**
	 * For example valueOf(7) returns a new object whose toString is "7"; two such calls give
	 * distinct objects with equal codes.
	 */
	public static TableRowHeightType valueOf(int value)
	{
		if(value == 0) return AtLeast;
		if(value == 1) return Exactly;
		else
		{
			TableRowHeightType invalidType = new TableRowHeightType(value);
			return invalidType;
		}

	}
	public String toString()
	{
		if(this.getEnumValue() == AtLeast.getEnumValue()) return "AtLeast";
		else if(this.getEnumValue() == Exactly.getEnumValue()) return "Exactly";
		else return String.valueOf(this.getEnumValue());
	}
	public static int[] getValues() {
		return new int[] { 0, 1 };
	}
	/**
	 * Names must match exactly, case included; a null argument raises NullPointerException.
	 */
	public static TableRowHeightType valueOf(String value)
	{
		if (value.equals("AtLeast")) return AtLeast;
		if (value.equals("Exactly")) return Exactly;
		else throw new IllegalArgumentException("Unknown TableRowHeightType name.");
	}

	/**
	 * A Short of 1 yields Exactly and a Byte of -1 is read unsigned as 255, giving an unknown
	 * instance; other types are probed for a declared getEnumValue method and return null if that
	 * fails.
	 */
	public static TableRowHeightType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == TableRowHeightType.class) return (TableRowHeightType)value;
			else if (value.getClass() == Integer.class) return valueOf(((Integer)value).intValue());
			else if (value.getClass() == Short.class) return valueOf(((Short)value).intValue());
			else if (value.getClass() == Long.class) return valueOf(((Long)value).intValue());
			else if (value.getClass() == Byte.class) return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			else
			{
				try {
					return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
				} catch (Exception ex) {}
					return null;
				}
			}
		return null;
	}
/**
 * Orders by code; a non-matching or null argument only prints a stack trace and returns 0.
 */
public int compareTo(Object obj)
	{
		if(obj instanceof TableRowHeightType)
		{
			if(this.getEnumValue() ==((TableRowHeightType)obj).getEnumValue()) return 0;
			else if(this.getEnumValue() <((TableRowHeightType)obj).getEnumValue()) return -1;
			else return 1;
		}
		else{
			try{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return 0;
		}
	}
}
