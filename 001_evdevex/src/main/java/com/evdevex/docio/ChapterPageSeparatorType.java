package com.evdevex.docio;

/** 
 Defines the chapter page separator for a chapter page number.
*/
public class ChapterPageSeparatorType implements Comparable
{

	/** 
	 Specifies that a dash will appear between the page number and the chapter number.
	*/
	public static final ChapterPageSeparatorType Hyphen = new ChapterPageSeparatorType(0);
	/** 
	 Specifies that a period will appear between the page number and the chapter number.
	*/
	public static final ChapterPageSeparatorType Period = new ChapterPageSeparatorType(1);
	/** 
	Specifies that a colon will appear between the page number and the chapter number.
	*/
	public static final ChapterPageSeparatorType Colon = new ChapterPageSeparatorType(2);
	/** 
	Specifies that an em dash will appear between the page number and the chapter number.
	*/
	public static final ChapterPageSeparatorType EmDash = new ChapterPageSeparatorType(3);
	/** 
	Specifies that an en dash will appear between the page number and the chapter number.
	*/
	public static final ChapterPageSeparatorType EnDash = new ChapterPageSeparatorType(4);

	int enumValue;
	private ChapterPageSeparatorType(int value)
	{
		enumValue = value;
	}

	private ChapterPageSeparatorType()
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
	public static ChapterPageSeparatorType[] values()
	{
		// Order matches the numbers 0 to 4, so values()[n] equals valueOf(n) for those n.
		ChapterPageSeparatorType[] objArray = { Hyphen, Period, Colon, EmDash, EnDash };
		return objArray;
	}

	/** 
	 Returns the Enum member for the given integer value.
	*/
	public static ChapterPageSeparatorType valueOf(int nValue)
	{
		// Numbers other than 0 to 4 get a new instance on each call, never identical to a named
		// separator, so compare with getEnumValue or compareTo rather than ==; toString prints the
		// number.
		if (nValue == 0)
		{
			return Hyphen;
		}
		if (nValue == 1)
		{
			return Period;
		}
		if (nValue == 2)
		{
			return Colon;
		}
		if (nValue == 3)
		{
			return EmDash;
		}
		if (nValue == 4)
		{
			return EnDash;
		}
		else
		{
           return new ChapterPageSeparatorType(nValue);
		}
	}

	/** 
	 Returns the Enum string value.
	*/
	public String toString()
	{
		if (getEnumValue() == Hyphen.getEnumValue())
		{
			return "Hyphen";
		}
		;
		if (getEnumValue() == Period.getEnumValue())
		{
			return "Period";
		}
		;
		if (getEnumValue() == Colon.getEnumValue())
		{
			return "Colon";
		}
		;
		if (getEnumValue() == EmDash.getEnumValue())
		{
			return "EmDash";
		}
		;
		if (getEnumValue() == EnDash.getEnumValue())
		{
			return "EnDash";
		}
		;
		return String.valueOf(getEnumValue());
	}

	/** 
	 Returns the Enum values in integer.
	*/
	public static int[] getValues()
	{
		// Must list the same numbers as the constants and valueOf(int).
		int[] EnumInt = { 0, 1, 2, 3, 4 };
		return EnumInt;
	}

	/** 
	 Returns the Enum member for the given name.
	*/
	public static ChapterPageSeparatorType valueOf(String value)
	{
		// Names match case-sensitively; a null name throws from equals.
		if (value.equals("Hyphen"))
		{
			return Hyphen;
		}
		if (value.equals("Period"))
		{
			return Period;
		}
		if (value.equals("Colon"))
		{
			return Colon;
		}
		if (value.equals("EmDash"))
		{
			return EmDash;
		}
		if (value.equals("EnDash"))
		{
			return EnDash;
		}
		else
		{
			throw new IllegalArgumentException("Unknown ChapterPageSeparatorType name.");
		}
	}

	/** 
	 Returns the Enum member from enum value.
	*/
	public static ChapterPageSeparatorType valueOf(Object objEnum)
	{
		// Null or an unconvertible object yields null.
		if (objEnum != null)
		{
			if (objEnum.getClass() == ChapterPageSeparatorType.class)
			{
				return (ChapterPageSeparatorType)objEnum;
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
				// Bytes are read unsigned, so (byte)-1 becomes 255 and maps to an unnamed
				// instance.
				return valueOf(Byte.toUnsignedInt(((Byte)objEnum).byteValue()));
			}
			try
			{
				// Other types convert through a declared getEnumValue returning Integer; any
				// failure falls through to null.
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
        if(obj instanceof ChapterPageSeparatorType)
        {
            if(getEnumValue() == ((ChapterPageSeparatorType)obj).getEnumValue())
                return 0;
            else if(getEnumValue() < ((ChapterPageSeparatorType)obj).getEnumValue())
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
