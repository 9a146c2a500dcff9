/*
 * Represents three table transition states (no change, entering and leaving) as shared constants
 * wrapping codes 0 to 2. Lookups by code, name or object return those constants, toString gives
 * the constant's name or the bare number, and compareTo orders by code.
 */
package com.evdevex.docio;

class PrepareTableState implements Comparable
{
	/// <summary>
    /// Indicates that the new table will be continued.
    /// </summary>
    public static final PrepareTableState NoChange = new PrepareTableState(0);

    /// <summary>
    /// Indicates that the new table will be started.
    /// </summary>
    public static final PrepareTableState EnterTable = new PrepareTableState(1);

    /// <summary>
    /// Indicates that the table will be ended.
    /// </summary>
    public static final PrepareTableState LeaveTable = new PrepareTableState(2);

	int enumValue;
	
	private PrepareTableState(int enumVal)
	{
		enumValue = enumVal;
	}
	
    private PrepareTableState(){}


	public int getEnumValue()
	{
		return enumValue;
	}

	public static PrepareTableState[] values()
	{
		// A new array is built on each call, indexed by code, so altering it leaves the constants
		// untouched.
		PrepareTableState[] enumValues = new PrepareTableState[3];
		enumValues[0] = NoChange;
		enumValues[1] = EnterTable;
		enumValues[2] = LeaveTable;
		return enumValues;
	}

	/**
	 * An out-of-range code such as 3 or -1 yields a new instance holding that code, rather than
	 * null or an exception.
	 */
	public static PrepareTableState valueOf(int enumVal)
	{
		if(enumVal == 0) return NoChange;
		if(enumVal == 1) return EnterTable;
		if(enumVal == 2) return LeaveTable;
		PrepareTableState invalidType = new PrepareTableState(enumVal);
		return  invalidType;
	}
	
	@Override
	public String toString()
	{
		if(getEnumValue() == NoChange.getEnumValue()) return "NoChange";
		if(getEnumValue() == EnterTable.getEnumValue()) return "EnterTable";
		if(getEnumValue() == LeaveTable.getEnumValue()) return "LeaveTable";

		return String.valueOf(getEnumValue());
	}
	
	public static int[] getValues()
	{
		return new int[] { 0,1,2 };
	}

	/**
	 * Names must match exactly, including case; a null name throws NullPointerException from the
	 * equals call.
	 */
	public static PrepareTableState valueOf(String val)
	{
		if(val.equals("NoChange")) return NoChange;
		if(val.equals("EnterTable")) return EnterTable;
		if(val.equals("LeaveTable")) return LeaveTable;
		throw new IllegalArgumentException("Unknown PrepareTableState name.");
	}
	
	public static PrepareTableState valueOf(Object val)
	{
		if (val != null)
		{
			if (val.getClass() == PrepareTableState.class)
				return (PrepareTableState)val;
			else if (val.getClass() == Integer.class)
				return valueOf(((Integer)val).intValue());
			else if (val.getClass() == Short.class)
				return valueOf(((Short)val).intValue());
			else if (val.getClass() == Long.class)
				return valueOf(((Long)val).intValue());
			else if (val.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte)val).byteValue()));
			else
			{
				try {
					// Falls back to reflection for any other type. The value's own class must
					// declare a no-argument getEnumValue returning an int or Integer. Any
					// exception, including a missing method or a wrong return type, is swallowed
					// and the method ends in null.
					return valueOf(((Integer)val.getClass().getDeclaredMethod("getEnumValue").invoke(val)).intValue());
				} catch (Exception e) {
				}
			}
		}
		return null;
	}	
	
	public int compareTo(Object obj)
	{
		if (obj instanceof PrepareTableState) 
		{
			if (getEnumValue() == ((PrepareTableState)obj).getEnumValue()) 
				return 0;
			else if (getEnumValue() < ((PrepareTableState)obj).getEnumValue()) 
				return -1;
			else 
				return 1;
		} 
		else 
		{
			try 
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		return 0;
	}
}
