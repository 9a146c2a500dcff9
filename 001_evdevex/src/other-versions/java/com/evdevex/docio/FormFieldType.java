/*
 * Stands in for an enumeration of form-field kinds with three fixed instances, TextInput 0,
 * CheckBox 1 and DropDown 2, compared by their numeric value. Unknown numbers are kept as fresh
 * instances rather than rejected, so they survive conversion and print as their number. Callers
 * compare with getEnumValue instead of reference equality because of those extra instances.
 */
package com.evdevex.docio;

/** 
 Class representation of enumeration field type.         
*/
public class FormFieldType implements Comparable
{
	public static final FormFieldType TextInput = new FormFieldType(0);
	public static final FormFieldType CheckBox = new FormFieldType(1);
	public static final FormFieldType DropDown = new FormFieldType(2);
	int enumValue;

	private FormFieldType(int value)
	{
		enumValue = value;
	}

	private FormFieldType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static FormFieldType[] values()
	{
		FormFieldType[] enumValues = new FormFieldType[3];
		enumValues[0] = TextInput;
		enumValues[1] = CheckBox;
		enumValues[2] = DropDown;
		return enumValues;
	}

	public static FormFieldType valueOf(int value)
	{
		if (value == 0)
			return TextInput;
		if (value == 1)
			return CheckBox;
		if (value == 2)
			return DropDown;
		// An unknown number gives a new, distinct instance each call, so two instances for 7 are
		// equal only by getEnumValue.
		FormFieldType invalidType = new FormFieldType(value);
		return invalidType;
	}

	public String toString()
	{
		if (getEnumValue() == TextInput.getEnumValue())
			return "TextInput";
		if (getEnumValue() == CheckBox.getEnumValue())
			return "CheckBox";
		if (getEnumValue() == DropDown.getEnumValue())
			return "DropDown";
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[]{0, 1, 2};
	}

	public static FormFieldType valueOf(String value)
	{
		if (value.equals("TextInput"))
			return TextInput;
		if (value.equals("CheckBox"))
			return CheckBox;
		if (value.equals("DropDown"))
			return DropDown;
		throw new IllegalArgumentException("Unknown FormFieldType name.");
	}

	public static FormFieldType valueOf(Object value)
	{
		if (value == null)
			return null;
		else if (value.getClass() == FormFieldType.class)
			return ((FormFieldType)value);
		else if (value.getClass() == Integer.class)
			return valueOf((int)((Integer)value));
		else if (value.getClass() == Short.class)
			return valueOf((int)((Short)value));
		else if (value.getClass() == Long.class)
			return valueOf(((Long)value).intValue());
		else if (value.getClass() == Byte.class)
			return valueOf(Byte.toUnsignedInt((Byte)value));
		try
		{
			// Any other type is accepted if it has its own getEnumValue method; otherwise the
			// result is null rather than an exception.
			return valueOf((int)(int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
		}
		catch (Exception e)
		{
			return null;
		}

	}

	public int compareTo(Object obj)
	{
		if (obj instanceof FormFieldType)
		{
			if (getEnumValue() == ((FormFieldType)obj).getEnumValue())
				return 0;
			if (getEnumValue() < ((FormFieldType)obj).getEnumValue())
				return -1;
			return 1;
		}
		else
		{
			// A non-matching argument, null included, only prints a stack trace and compares as
			// equal (0).
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum " );
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return 0;
		}

	}
}
