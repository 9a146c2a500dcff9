/*
 * Models six kinds of text form field, RegularText through Calculation, as constants holding codes
 * 0 to 5, with conversions to and from ints, names and other objects. Known codes resolve to the
 * shared static instances, while toString falls back to the decimal code for anything else. A
 * round trip through toString and valueOf(String) therefore works only for codes 0 to 5.
 */
package com.evdevex.docio;

public class TextFormFieldType  implements Comparable
{
	public static final TextFormFieldType RegularText = new TextFormFieldType(0);
	public static final TextFormFieldType NumberText = new TextFormFieldType(1);
	public static final TextFormFieldType DateText = new TextFormFieldType(2);
	public static final TextFormFieldType CurrentDateText = new TextFormFieldType(3);
	public static final TextFormFieldType CurrentTimeText = new TextFormFieldType(4);
	public static final TextFormFieldType Calculation = new TextFormFieldType(5);
	/**
	 * Set once by the int constructor and compared by value in toString and compareTo.
	 */
	int enumValue;
	public int getEnumValue()
	{
		return enumValue;
	}
	
	private TextFormFieldType(int val)
	{
		this.enumValue = val;
	}

	/**
	 * An instance built here keeps enumValue at 0 and so acts as RegularText in toString and
	 * compareTo.
	 */
	private TextFormFieldType()
	{
	}
	
	public static  TextFormFieldType[] values()
	{
		TextFormFieldType[] values = new TextFormFieldType[6];
		
		values[0] = RegularText;
		values[1] = NumberText;
		values[2] = DateText;
		values[3] = CurrentDateText;
		values[4] = CurrentTimeText;
		values[5] = Calculation;
		return values;
	}
	
	/**
	 * Codes are checked in ascending order; e.g. 5 returns Calculation, while -1 or 6 yields a
	 * fresh instance carrying that code.
	 */
	public static TextFormFieldType valueOf(int value)
	{
		if (value == 0)
			return RegularText;
		if(value == 1)
			return NumberText;
		if(value == 2)
			return DateText;
		if(value == 3)
			return CurrentDateText;
		if(value == 4)
			return CurrentTimeText;
		if(value == 5)
			return Calculation;

		// Unknown values get an instance of their own
		TextFormFieldType invalidType = new TextFormFieldType(value);
		return invalidType;
	}
	
	
	@Override
	public String toString()
	{
		
		if (this.getEnumValue() == RegularText.getEnumValue())
			return "RegularText";
		else if (this.getEnumValue() == NumberText.getEnumValue())
			return "NumberText";
		else if (this.getEnumValue() == DateText.getEnumValue())
			return "DateText";		
		else if (this.getEnumValue() == CurrentDateText.getEnumValue())
			return "CurrentDateText";
		else if (this.getEnumValue() == CurrentTimeText.getEnumValue())
			return "CurrentTimeText";
		else if (this.getEnumValue() == Calculation.getEnumValue())
			return "Calculation";
		else 
			return String.valueOf(this.getEnumValue());
	}
	
	
	/**
	 * Hard-coded list that has to stay in step with the constants and with values() whenever a
	 * field type is added.
	 */
	public static int[] getValues()
	{
	   return new int[]{ 0, 1, 2, 3, 4, 5 };	
	}
	
	public static TextFormFieldType valueOf(String enumname)
	{
		
		if(enumname.equals("RegularText"))
			return RegularText;
		else if(enumname.equals("NumberText"))
			return NumberText;
		else if(enumname.equals("DateText"))
			return DateText;	
		else if(enumname.equals("CurrentDateText"))
			return CurrentDateText;
		else if(enumname.equals("CurrentTimeText"))
			return CurrentTimeText;
		else if(enumname.equals("Calculation"))
			return Calculation;	
		else
			throw new IllegalArgumentException("Unknown TextFormFieldType name.");
	}
	
	
	 /**
	  * Short and Integer keep their sign, but Byte goes through toUnsignedInt, so a byte of -128
	  * looks up code 128 and returns a new unknown instance.
	  */
	 public static TextFormFieldType valueOf(Object obj) 
	 {
		int num = -1;
		if (obj == null) {
			return null;
		} else if (obj.getClass() == TextFormFieldType.class) {
			return (TextFormFieldType) obj;
		} else if (obj.getClass() == Integer.class) {
			num = (Integer) obj;
			return TextFormFieldType.valueOf(num);
		} else if (obj.getClass() == Short.class) {
			num = ((Short) obj).intValue();
			return TextFormFieldType.valueOf(num);
		} else if (obj.getClass() == Long.class) {
			num = ((Long) obj).intValue();
			return TextFormFieldType.valueOf(num);
		} else if (obj.getClass() == Byte.class) {
			num = Byte.toUnsignedInt(((Byte) obj).byteValue());
			return TextFormFieldType.valueOf(num);
		} else {
			try {
				int value = ((Integer) obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj)).intValue();
				return TextFormFieldType.valueOf(value);

			} catch (Exception e) {
				return null;
			}
		}
	}
	
	/**
	 * Orders by code only: DateText (2) compared with NumberText (1) returns 1.
	 */
	@Override
	public int compareTo(Object obj)
	{
		if(obj instanceof TextFormFieldType)
		{
			if (this.getEnumValue() == ((TextFormFieldType)obj).getEnumValue())
				return 0;
			else
				return (this.getEnumValue()) < ((TextFormFieldType)obj).getEnumValue() ? -1 : 1;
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
