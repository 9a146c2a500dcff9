package com.evdevex.docio;

/**
 * Enum-style type whose members are told apart by enumValue; values(), getValues() and every
 * valueOf overload must list the same numbers 0 to 6.
 */
class CellValueType implements java.lang.Comparable{

	public static final CellValueType Float = new CellValueType(0);
	/** 
	 The number is formatted as a percentage.
	*/
	public static final CellValueType Percentage = new CellValueType(1);
	/** 
	 The number is formatted as a currency amount.
	*/
	public static final CellValueType Currency = new CellValueType(2);
	/** 
	 The number is formatted as a date.
	*/
	public static final CellValueType Date = new CellValueType(3);
	/** 
	 The number is formatted as a time.
	*/
	public static final CellValueType Time = new CellValueType(4);
	/** 
	 The value is the string expression of a boolean value.
	*/
	public static final CellValueType Boolean = new CellValueType(5);
	/** 
	 The value is a string.
	*/
	public static final CellValueType String = new CellValueType(6);

	int enumValue;


    private CellValueType(int value){enumValue = value;}
    private CellValueType(){}
	/** 
	 Gets the enum Value
	*/
	public int getEnumValue()
	{
		return enumValue;
	}

	/** 
	 Enum Values 
	*/
	public static CellValueType[] values()
	{
		CellValueType[] objArray ={ Float, Percentage, Currency, Date, Time, Boolean, String};
		return objArray;
	}

	/** 
	 Returns the Enum member for the given integer value.
	*/
	public static CellValueType valueOf(int nValue)
	{
		// Any number outside 0 to 6 gets a new instance on each call, never identical to a
		// constant; toString then prints the bare number.
		if(nValue==0)
			return Float;
		if(nValue==1)
			return Percentage;
		if(nValue==2)
			return Currency;
		if(nValue==3)
			return Date;
		if(nValue==4)
			return Time;
		if(nValue==5)
			return Boolean;
		if(nValue==6)
			return String;
		else
		   return new CellValueType(nValue);
	}

	/** 
	 Returns the Enum string value.
	*/
	public String toString()
	{
		if(getEnumValue() == Float.getEnumValue()) return "Float";;
		if(getEnumValue() == Percentage.getEnumValue()) return "Percentage";;
		if(getEnumValue() == Currency.getEnumValue()) return "Currency";;
		if(getEnumValue() == Date.getEnumValue()) return "Date";;
		if(getEnumValue() == Time.getEnumValue()) return "Time";;
		if(getEnumValue() == Boolean.getEnumValue()) return "Boolean";;
		if(getEnumValue() == String.getEnumValue()) return "String";;
		return Integer.toString(getEnumValue());
	}

	/** 
	 Returns the Enum values in integer.
	*/
	public static int[] getValues()
	{
		int[] EnumInt={0, 1, 2, 3, 4, 5, 6};
		return EnumInt;
	}

	/** 
	 Returns the Enum member for the given name.
	*/
	public static CellValueType valueOf(String value)
	{
		// Names match case-sensitively; a null name throws from equals.
		if (value .equals("Float") )
		{
			return Float;
		}
		if (value .equals("Percentage") )
		{
			return Percentage;
		}
		if (value .equals("Currency") )
		{
			return Currency;
		}
		if (value .equals("Date") )
		{
			return Date;
		}
		if (value .equals("Time") )
		{
			return Time;
		}
		if (value .equals("Boolean") )
		{
			return Boolean;
		}
		if (value .equals("String") )
		{
			return String;
		}
		else
		{
			throw new IllegalArgumentException("Unknown CellValueType name.");
		}
	}

	/** 
	 Returns the Enum member from enum value.
	*/
	public static CellValueType valueOf(Object objEnum)
	{
		// Null or an unconvertible object yields null, never an exception.
		if (objEnum != null)
		{
			if (objEnum.getClass() == CellValueType.class)
			{
				return (CellValueType)objEnum;
			}
			if (objEnum.getClass() == Integer.class)
			{
				return valueOf(((Integer)objEnum).intValue());
			}

			if (objEnum.getClass() == Short.class)
			{
				return valueOf(((Short)objEnum).intValue());
			}

			if (objEnum.getClass() == Long.class)
			{
				// A Long is narrowed to its low 32 bits before lookup.
				return valueOf(((Long)objEnum).intValue());
			}

			if (objEnum.getClass() == Byte.class)
			{
				// Bytes are read unsigned, so (byte)-1 becomes 255 and maps to a new, unnamed
				// instance.
				return valueOf(Byte.toUnsignedInt(((Byte)objEnum).byteValue()));
			}
			try
			{
				// Other types convert through reflection if they declare getEnumValue returning an
				// Integer; any failure falls through to null.
				int value = (int)((Integer)objEnum.getClass().getDeclaredMethod("getEnumValue").invoke(objEnum));
				return valueOf(value);
			}
			catch(Exception ex){}
 		}
 		return null;
	}

	/** 
	 Compare the given two enum values
	*/
    public int compareTo(Object obj)
    {
        if(obj instanceof CellValueType)
        {
            if(getEnumValue() == ((CellValueType)obj).getEnumValue())
                return 0;
            else if(getEnumValue() < ((CellValueType)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            // A null or foreign object compares as equal (0) after a stack trace is printed.
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
