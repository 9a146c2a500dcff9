package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * FormFieldType enum represent the type of the form field
 * members:  TextInput | CheckBox | DropDown
 */
public class FormFieldType implements Comparable<Object> {

	/**
	 * Represent TextInput
	 */
	public static final FormFieldType TextInput = new FormFieldType(0);
	/**
	 * Represent CheckBox
	 */
	public static final FormFieldType CheckBox = new FormFieldType(1);
	/**
	 * Represent DropDown
	 */
	public static final FormFieldType DropDown = new FormFieldType(2);


	/**
	 * Identity is by this value: valueOf(int) creates a new instance for anything outside 0 to 2,
	 * so == is only reliable for the three constants.
	 */
	int enumValue;

	private FormFieldType(int value) {
		enumValue = value;
	}

	/**
	 * Leaves enumValue at 0, so the instance matches TextInput in toString and compareTo.
	 */
	private FormFieldType() {
	}

	/**
	 * Gets the enum value of FormFieldType
	 * @return int value of the enum.
	 */
	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Returns array of FormFieldType
	 * @return array of enum value.
	 */
	public static FormFieldType[] values() {
		FormFieldType[] values = new FormFieldType[3];
		values[0] = TextInput;
		values[1] = CheckBox;
		values[2] = DropDown;
		return values;
	}

	/**
	 * Gets the FormFieldType value of given int value
	 * @param val
	 * @return FormFieldType value.
	 */
	public static FormFieldType valueOf(int val) {
		if (val == 0)
			return TextInput;
		if (val == 1)
			return CheckBox;
		if (val == 2)
			return DropDown;
		// Out-of-range values are kept, not rejected; valueOf(7).toString() returns "7".
		return new FormFieldType(val);

	}

	/**
	 * Get the string value of FormFieldType
	 * @return string value of enum.
	 */
	public String toString() {
		if (this.getEnumValue() == TextInput.getEnumValue()) {
			return "TextInput";
		}
		if (this.getEnumValue() == CheckBox.getEnumValue()) {
			return "CheckBox";
		}
		if (this.getEnumValue() == DropDown.getEnumValue()) {
			return "DropDown";
		}
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Returns array of FormFieldType
	 * @return array of int value.
	 */
	public static int[] getValues() {
		return new int[] { 0,
			1,
			2
			};	
	}

	/**
	 * Get the FormFieldType value of given string name
	 * @param strVal
	 * @return FormFieldType value.
	 */
	public static FormFieldType valueOf(String strVal) {
		// Matching is exact and case-sensitive; "checkbox" throws, and so does a null name.
		if(strVal.equals("TextInput")){
			return TextInput;
		}
		if(strVal.equals("CheckBox")){
			return CheckBox;
		}
		if(strVal.equals("DropDown")){
			return DropDown;
		}
		throw new IllegalArgumentException("Unknown FormFieldType name.");	
	}

	/**
	 * Gets the enum value from object type
	 * @param object
	 * @return FormFieldType value
	 */
	public static FormFieldType valueOf(Object object) {
		if (object != null) {
			if (object.getClass() == FormFieldType.class) {
				return (FormFieldType) object;
			}
			if(object.getClass() == Integer.class) {
				return valueOf(((Integer)object).intValue());
			}
			if(object.getClass() == Short.class) {
				return valueOf(((Short)object).intValue());
			}
			if(object.getClass() == Long.class) {
				// Only the low 32 bits survive intValue, so a large long maps to an unrelated
				// value.
				return valueOf(((Long)object).intValue());
			}
			if(object.getClass() == Byte.class) {
				// Bytes are taken as unsigned, giving 0 to 255; (byte)-2 becomes 254.
				return valueOf(Byte.toUnsignedInt(((Byte)object).byteValue()));
			}
			try {
        		// Any type that declares getEnumValue itself can be converted; if the method is
        		// missing or does not return an Integer, the result is null.
        		Method method = object.getClass().getDeclaredMethod("getEnumValue", new Class[0]);
        		return valueOf(((Integer) method.invoke(object, new Object[0])).intValue());
        	} catch (Exception e) {
        	}
        	return null;
		} else {
			return null;
		}

	}

	/**
	 * Orders by enumValue, TextInput before CheckBox before DropDown; an argument of another type,
	 * or null, compares as 0.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof FormFieldType) {
			if (this.getEnumValue() == ((FormFieldType) obj).getEnumValue()) {
				return 0;

			} else if (this.getEnumValue() < ((FormFieldType) obj).getEnumValue()) {
				return -1;

			} else {
				return 1;
			}
		}
		
		else
		{
			
			try 
			{
   			throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}catch (Exception e)
			{
				e.printStackTrace();    
			}
			return 0;
		}
	}

}
