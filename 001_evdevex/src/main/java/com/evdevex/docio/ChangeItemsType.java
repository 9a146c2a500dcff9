package com.evdevex.docio;

/** 
 Types of change that can occur in a collection.
*/
public class ChangeItemsType implements Comparable
{
	/** 
	 Occurs when new item of a collection is added.
	*/
	public static final ChangeItemsType Add = new ChangeItemsType(0);
	/** 
	 Occurs when an item of a collection is removed.
	*/
	public static final ChangeItemsType Remove = new ChangeItemsType(1);
	/** 
	 Occurs when a collection is cleared.
	*/
	public static final ChangeItemsType Clear = new ChangeItemsType(2);
	int enumValue;
	private ChangeItemsType(int value)
	{
		enumValue = value;
	}

	private ChangeItemsType()
	{
	}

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
	public static ChangeItemsType[] values()
	{
		// Array order matches the numeric values 0 to 2.
		ChangeItemsType[] objArray = { Add, Remove, Clear };
		return objArray;
	}

	/** 
	 Returns the Enum member for the given integer value.
	*/
	public static ChangeItemsType valueOf(int nValue)
	{
		// Numbers other than 0 to 2 get a new instance on each call, not identical to Add, Remove
		// or Clear; toString prints the number.
		if (nValue == 0)
		{
			return Add;
		}
		if (nValue == 1)
		{
			return Remove;
		}
		if (nValue == 2)
		{
			return Clear;
		}
		else
		{
	        return new ChangeItemsType(nValue);
		}
	}

	/** 
	 Returns the Enum string value.
	*/
	public String toString()
	{
		if (getEnumValue() == Add.getEnumValue())
		{
			return "Add";
		}
		;
		if (getEnumValue() == Remove.getEnumValue())
		{
			return "Remove";
		}
		;
		if (getEnumValue() == Clear.getEnumValue())
		{
			return "Clear";
		}
		;
		return String.valueOf(getEnumValue());
	}

	/** 
	 Returns the Enum values in integer.
	*/
	public static int[] getValues()
	{
		int[] EnumInt = { 0, 1, 2 };
		return EnumInt;
	}

	/** 
	 Returns the Enum member for the given name.
	*/
	public static ChangeItemsType valueOf(String value)
	{
		// Names match case-sensitively; a null name throws from equals.
		if (value.equals("Add"))
		{
			return Add;
		}
		if (value.equals("Remove"))
		{
			return Remove;
		}
		if (value.equals("Clear"))
		{
			return Clear;
		}
		else
		{
		throw new IllegalArgumentException("Unknown ChangeItemsType name.");
		}
	}

	/** 
	 Returns the Enum member from enum value.
	*/
	public static ChangeItemsType valueOf(Object objEnum)
	{
		// Null or an unconvertible object yields null.
		if (objEnum != null)
		{
			if (objEnum.getClass() == ChangeItemsType.class)
			{
				return (ChangeItemsType)objEnum;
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
				// A Long is narrowed to its low 32 bits.
				return valueOf(((Long)objEnum).intValue());
			}

			if (objEnum.getClass() == Byte.class)
			{
				// Bytes are read unsigned: (byte)-1 becomes 255.
				return valueOf(Byte.toUnsignedInt(((Byte)objEnum).byteValue()));
			}
			try
			{
				// Other types convert through a declared getEnumValue returning Integer; any
				// failure gives null.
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
        if(obj instanceof ChangeItemsType)
        {
            if(getEnumValue() == ((ChangeItemsType)obj).getEnumValue())
                return 0;
            else if(getEnumValue() < ((ChangeItemsType)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            // Null or foreign objects compare equal (0) after a printed stack trace.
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
