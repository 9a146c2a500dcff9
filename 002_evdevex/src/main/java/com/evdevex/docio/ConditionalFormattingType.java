/*
 * Names the twelve table regions a conditional table style can target, each a shared constant
 * wrapping a code from 0 to 11. Conversions from an int, a name, a boxed number or any object with
 * a getEnumValue method resolve known codes to those constants, while an unknown int yields a new
 * instance holding it. ConditionalFormattingStyleCollection matches styles by comparing
 * getEnumValue, so such new instances still compare by number, and compareTo orders by the same
 * number.
 */
package com.evdevex.docio;

/*
 * <summary> The ConditionalFormattingType determines type of formatting for the selected cells into the Table.
 * </summary>
 */
public class ConditionalFormattingType implements Comparable<Object> {  

	private ConditionalFormattingType(int enumValue)
	{
		this.enumValue = enumValue;
	}//ctor
	private ConditionalFormattingType()
	{
	}//ctor

	/**
	 * Left at 0 by the private no-arg constructor, which equals the code of FirstRow.
	 */
	int enumValue = 0;

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Codes run 0 through 11 with no gaps, so each constant sits in values() at the index equal to
	 * its code; for example, values()[9] is FirstRowFirstCell.
	 */
	public final static ConditionalFormattingType FirstRow = new ConditionalFormattingType(0);
	public final static ConditionalFormattingType LastRow = new ConditionalFormattingType(1);
	public final static ConditionalFormattingType OddRowBanding = new ConditionalFormattingType(2);
	public final static ConditionalFormattingType EvenRowBanding = new ConditionalFormattingType(3);
	public final static ConditionalFormattingType FirstColumn = new ConditionalFormattingType(4);
	public final static ConditionalFormattingType LastColumn = new ConditionalFormattingType(5);
	public final static ConditionalFormattingType OddColumnBanding = new ConditionalFormattingType(6);
	public final static ConditionalFormattingType EvenColumnBanding = new ConditionalFormattingType(7);
	public final static ConditionalFormattingType FirstRowLastCell = new ConditionalFormattingType(8);
	public final static ConditionalFormattingType FirstRowFirstCell = new ConditionalFormattingType(9);
	public final static ConditionalFormattingType LastRowLastCell = new ConditionalFormattingType(10);
	public final static ConditionalFormattingType LastRowFirstCell = new ConditionalFormattingType(11);

	/**
	 *  return all the ConditionalFormattingType values.
	 */
	public static ConditionalFormattingType[] values()
	{
		// A new array is built on each call, so a caller may change its copy without affecting the
		// constants or other callers.
		ConditionalFormattingType[] enumValues = new ConditionalFormattingType[12];
		enumValues[0] = FirstRow;
		enumValues[1] = LastRow;
		enumValues[2] = OddRowBanding;
		enumValues[3] = EvenRowBanding;
		enumValues[4] = FirstColumn;
		enumValues[5] = LastColumn;
		enumValues[6] = OddColumnBanding;
		enumValues[7] = EvenColumnBanding;
		enumValues[8] = FirstRowLastCell;
		enumValues[9] = FirstRowFirstCell;
		enumValues[10] = LastRowLastCell;
		enumValues[11] = LastRowFirstCell;
		return enumValues;
	}

	/**
	 *  return ConditionalFormattingType value for the given int.
	 */
	public static ConditionalFormattingType valueOf(int enumValue)
	{
		if (enumValue== 0) { return FirstRow; }
		if (enumValue== 1) { return LastRow; }
		if (enumValue== 2) { return OddRowBanding; }
		if (enumValue== 3) { return EvenRowBanding; }
		if (enumValue== 4) { return FirstColumn; }
		if (enumValue== 5) { return LastColumn; }
		if (enumValue== 6) { return OddColumnBanding; }
		if (enumValue== 7) { return EvenColumnBanding; }
		if (enumValue== 8) { return FirstRowLastCell; }
		if (enumValue== 9) { return FirstRowFirstCell; }
		if (enumValue== 10) { return LastRowLastCell; }
		if (enumValue== 11) { return LastRowFirstCell; }

		// Codes outside 0..11 get a fresh object each time, so two valueOf(12) results are
		// distinct references holding the same value; compare them with getEnumValue, not ==.
		ConditionalFormattingType invalidType = new ConditionalFormattingType(enumValue);
		return invalidType; 
	}

	public String toString()
	{
		if (getEnumValue() == FirstRow.getEnumValue()){ return "FirstRow"; }
		if (getEnumValue() == LastRow.getEnumValue()){ return "LastRow"; }
		if (getEnumValue() == OddRowBanding.getEnumValue()){ return "OddRowBanding"; }
		if (getEnumValue() == EvenRowBanding.getEnumValue()){ return "EvenRowBanding"; }
		if (getEnumValue() == FirstColumn.getEnumValue()){ return "FirstColumn"; }
		if (getEnumValue() == LastColumn.getEnumValue()){ return "LastColumn"; }
		if (getEnumValue() == OddColumnBanding.getEnumValue()){ return "OddColumnBanding"; }
		if (getEnumValue() == EvenColumnBanding.getEnumValue()){ return "EvenColumnBanding"; }
		if (getEnumValue() == FirstRowLastCell.getEnumValue()){ return "FirstRowLastCell"; }
		if (getEnumValue() == FirstRowFirstCell.getEnumValue()){ return "FirstRowFirstCell"; }
		if (getEnumValue() == LastRowLastCell.getEnumValue()){ return "LastRowLastCell"; }
		if (getEnumValue() == LastRowFirstCell.getEnumValue()){ return "LastRowFirstCell"; }
		// Reached only for codes outside the named set, and prints the number itself, such as
		// "12".
		return String.valueOf(getEnumValue());
	}

	/**
	 *  return a int array for the ConditionalFormattingType enum.
	 */
	public static int[] getValues()
	{
		// Mirrors the constants in declaration order, and, like values(), builds a new array on
		// each call.
		int[] values = {
			0,
			1,
			2,
			3,
			4,
			5,
			6,
			7,
			8,
			9,
			10,
			11
	};
		return values;
	}

	/**
	 *  return ConditionalFormattingType value for the given name.
	 */
	public static ConditionalFormattingType valueOf(String name)
	{
		// Matching is exact and case-sensitive, so "firstrow" throws; a null name throws
		// NullPointerException because equals is called on it.
		if (name.equals("FirstRow")) { return FirstRow; }
		if (name.equals("LastRow")) { return LastRow; }
		if (name.equals("OddRowBanding")) { return OddRowBanding; }
		if (name.equals("EvenRowBanding")) { return EvenRowBanding; }
		if (name.equals("FirstColumn")) { return FirstColumn; }
		if (name.equals("LastColumn")) { return LastColumn; }
		if (name.equals("OddColumnBanding")) { return OddColumnBanding; }
		if (name.equals("EvenColumnBanding")) { return EvenColumnBanding; }
		if (name.equals("FirstRowLastCell")) { return FirstRowLastCell; }
		if (name.equals("FirstRowFirstCell")) { return FirstRowFirstCell; }
		if (name.equals("LastRowLastCell")) { return LastRowLastCell; }
		if (name.equals("LastRowFirstCell")) { return LastRowFirstCell; }
		throw new IllegalArgumentException("Unknown ConditionalFormattingType name.");
	}

	public static ConditionalFormattingType valueOf(Object obj) {
		if (obj != null) {
			if(obj.getClass() == ConditionalFormattingType.class) {
				return (ConditionalFormattingType)obj;
			} else if(obj.getClass() == Integer.class) {
				return ConditionalFormattingType.valueOf(((Integer) obj).intValue());
			} else if(obj.getClass() == Short.class) {
				return ConditionalFormattingType.valueOf(((Short) obj).intValue());
			} else if(obj.getClass() == Long.class) {
				// The long is narrowed to its low 32 bits, so 4294967297L becomes 1 and resolves
				// to LastRow.
				return ConditionalFormattingType.valueOf((int)((Long) obj).longValue());
			} else if(obj.getClass() == Byte.class) {
				// Byte values are taken unsigned: (byte)-1 becomes 255, which is outside the set,
				// so a new instance with value 255 comes back.
				return ConditionalFormattingType.valueOf(((Byte) obj).toUnsignedInt((Byte)(obj)));
			} else {
				try {
					// Any other type is probed by reflection for a getEnumValue method declared
					// directly on its own class. The result is cast to int, and any failure, such
					// as a missing method or a non-Integer return, yields null.
					return ConditionalFormattingType.valueOf((int)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
				} catch (Exception e) {
					return null;
				}
			}
		}
		return null;
	}
	@Override
	public int compareTo(Object compareObj)
	{
		// A null argument fails instanceof and lands in the else branch, like any object of
		// another type.
		if ( compareObj instanceof ConditionalFormattingType)
		{
			if (getEnumValue() == ((ConditionalFormattingType)compareObj).getEnumValue()) {
				return 0;
			}else if (getEnumValue()  < ( (ConditionalFormattingType) compareObj ).getEnumValue()) {
				return -1;
			}
			else {
				return 1;
			}
		}
		else {
			// The exception is thrown and caught here only to print a stack trace; the method then
			// reports 0, the same result as for equal values.
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");

			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			return 0;
		}
	}	
}
