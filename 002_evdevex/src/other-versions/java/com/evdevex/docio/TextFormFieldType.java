package com.evdevex.docio;

/** 
 Specifies the type of text form field
 
 <p>
  Fields.TextFormFieldType : Option
 <table>
 <tr><th>Type Value</th><th>EnumValue</th><th>Description</th></tr>
 <tr>
 <td>{@link com.evdevex.docio.TextFormFieldType#RegularText}</td>
 <td>0</td>
 <td>A regular text form field type indicates that any text can be entered as the answer.</td>
 </tr>
 <tr>
 <td>{@link com.evdevex.docio.TextFormFieldType#NumberText}</td>
 <td>1</td>
 <td>A number text form field type indicates that only numbers can be entered as the answer.</td>
 </tr>
 <tr>
 <td>{@link com.evdevex.docio.TextFormFieldType#DateText}</td>
 <td>2</td>
 <td>A date text form field type indicates that only date can be entered as the answer.</td>
 </tr>
 <tr>
 <td>{@link com.evdevex.docio.TextFormFieldType#CurrentDateText}</td>
 <td>3</td>
 <td>A current date text form field type.</td>
 </tr>
 <tr>
 <td>{@link com.evdevex.docio.TextFormFieldType#CurrentTimeText}</td>
 <td>4</td>
 <td>A current time text form field type.</td>
 </tr>
 <tr>
 <td>{@link com.evdevex.docio.TextFormFieldType#Calculation}</td>
 <td>5</td>
 <td>A calculation text form field type indicates that calculation can be done based on any numeric field(s) or bookmarks.</td>
 </tr>
 </table>
 </p>
*/
public class TextFormFieldType implements Comparable<Object>{

	/**
	 * Enum-like class for form field types 0..5. Named constants are shared instances, but
	 * valueOf(int) wraps any other number in a new instance, so test with getEnumValue().
	 */
	public static final TextFormFieldType RegularText = new TextFormFieldType(0);

	public static final TextFormFieldType NumberText = new TextFormFieldType(1);

	public static final TextFormFieldType DateText = new TextFormFieldType(2);

	public static final TextFormFieldType CurrentDateText = new TextFormFieldType(3);

	public static final TextFormFieldType CurrentTimeText = new TextFormFieldType(4);

	public static final TextFormFieldType Calculation = new TextFormFieldType(5);

	int enumValue;

	private TextFormFieldType (int value) { 

		enumValue = value; 

	} 

	private TextFormFieldType() {


	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Creates a fresh array on every call, with each position matching the enum value.
	 */
	public static TextFormFieldType[] values() {
		TextFormFieldType[] enumValues = new TextFormFieldType[6];
		enumValues[0 ] = RegularText;
		enumValues[1 ] = NumberText;
		enumValues[2 ] = DateText;
		enumValues[3 ] = CurrentDateText;
		enumValues[4 ] = CurrentTimeText;
		enumValues[5 ] = Calculation;
		return enumValues;

	}

	/**
	 * Unknown numbers such as 7 are kept rather than rejected, and toString() then yields "7".
	 */
	public static TextFormFieldType valueOf(int value) {

		if (value == 0)
			return RegularText;
		if (value == 1)
			return NumberText;
		if (value == 2)
			return DateText;
		if (value == 3)
			return CurrentDateText;
		if (value == 4)
			return CurrentTimeText;
		if (value == 5)
			return Calculation;
		TextFormFieldType invalidType = new TextFormFieldType(value);
		return invalidType;
	}

	@Override
	public String toString(){

		if (getEnumValue() == RegularText.getEnumValue()) 
			return "RegularText"; 
		if (getEnumValue() == NumberText.getEnumValue()) 
			return "NumberText"; 
		if (getEnumValue() == DateText.getEnumValue()) 
			return "DateText"; 
		if (getEnumValue() == CurrentDateText.getEnumValue()) 
			return "CurrentDateText"; 
		if (getEnumValue() == CurrentTimeText.getEnumValue()) 
			return "CurrentTimeText"; 
		if (getEnumValue() == Calculation.getEnumValue()) 
			return "Calculation"; 

		return String.valueOf(getEnumValue());

	}

	/**
	 * Keep this list, values() and the constants in step.
	 */
	public static int[] getValues() {
		return new int [] {
				0,				1,				2,				3,				4,				5			
		};
	}

	/**
	 * Case-sensitive. Null input throws NullPointerException and an unknown name throws
	 * IllegalArgumentException.
	 */
	public static TextFormFieldType valueOf(String value){

		if( value.equals("RegularText"))
			return RegularText;
		if( value.equals("NumberText"))
			return NumberText;
		if( value.equals("DateText"))
			return DateText;
		if( value.equals("CurrentDateText"))
			return CurrentDateText;
		if( value.equals("CurrentTimeText"))
			return CurrentTimeText;
		if( value.equals("Calculation"))
			return Calculation;

		throw new IllegalArgumentException("Unknown TextFormFieldType name.");
	}

	/**
	 * Null or unconvertible input gives null. A Long is narrowed to int and a Byte is read
	 * unsigned, so (byte)-2 becomes 254. Other classes need a declared getEnumValue() returning an
	 * int.
	 */
	public static TextFormFieldType valueOf(Object value) { 
		if (value != null) { 
			if (value.getClass() == TextFormFieldType.class) 
				return (TextFormFieldType)value; 
			if (value.getClass() == Integer.class) 
				return valueOf(((Integer)value).intValue()); 
			if (value.getClass() == Short.class) 
				return valueOf(((Short)value).intValue()); 
			if (value.getClass() == Long.class) 
				return valueOf((int)(long)(Long)value); 
			if (value.getClass() == Byte.class) 
				return valueOf(Byte.toUnsignedInt((Byte)value)); 
			try { 
				return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)); 
			} catch (Exception ex) { } 
		} return null; 
	}

	/**
	 * Ordering follows getEnumValue(), so separate instances carrying the same number compare as
	 * 0.
	 */
	@Override
	public int compareTo(Object obj) {
		if(obj instanceof TextFormFieldType)
		{
			if(getEnumValue() == ((TextFormFieldType)obj).getEnumValue()){
				return 0;
			}else if(getEnumValue() < ((TextFormFieldType)obj).getEnumValue()){
				return -1;
			}else{
				return 1;
			}
		}
		else{
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();	

			}
		}
		return 0;

	} 


}
