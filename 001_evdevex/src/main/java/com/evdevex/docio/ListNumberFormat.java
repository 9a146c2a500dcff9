package com.evdevex.docio;

/**
 * Hand-written enum over the codes 0 to 5. The int code is the identity. Instances that
 * valueOf(int) makes for other codes are separate objects, so compare with getEnumValue or
 * compareTo rather than ==.
 */
class ListNumberFormat implements Comparable{
	public static final ListNumberFormat Decimal=new ListNumberFormat(0);
	public static final ListNumberFormat LowerLetter=new ListNumberFormat(1);
	public static final ListNumberFormat UpperLetter=new ListNumberFormat(2);
	public static final ListNumberFormat LowerRoman=new ListNumberFormat(3);
	public static final ListNumberFormat UpperRoman=new ListNumberFormat(4);
	public static final ListNumberFormat Bullet=new ListNumberFormat(5);
	
	int enumValue; 
	private ListNumberFormat(int constantValue)
	{
		enumValue= constantValue; 
	}
	private ListNumberFormat()
	{
	}
	public int getEnumValue()
	{
		return enumValue; 
	}
	/**
	 * Builds a new array on every call, in the same order as getValues and the numeric codes.
	 */
	public static ListNumberFormat[] values()
	{
		ListNumberFormat[] enumValues = new ListNumberFormat[6];
		enumValues[0] = Decimal;
		enumValues[1] = LowerLetter;
		enumValues[2] = UpperLetter;
		enumValues[3] = LowerRoman;
		enumValues[4] = UpperRoman;
		enumValues[5] = Bullet;
		return enumValues;
	}
	/**
	 * A code outside 0 to 5 never yields null. Each call builds a new instance holding that code,
	 * so valueOf(9) twice gives two different objects whose toString is "9".
	 */
	public static ListNumberFormat valueOf(int enumValue)
	{
		//Get the relevant Enum for int value
		if (enumValue==0)
		{
			return Decimal;
		}
		if (enumValue==1)
		{
			return LowerLetter;
		}
		if (enumValue==2)
		{
			return UpperLetter;
		}
		if (enumValue==3)
		{
			return LowerRoman;
		}
		if (enumValue==4)
		{
			return UpperRoman;
		}
		if (enumValue==5)
		{
			return Bullet;
		}
		//Instance for invalid return value
		ListNumberFormat invalidType = new ListNumberFormat(enumValue);
		return invalidType;

	}
	public String toString()
	{
		if(this.getEnumValue() ==Decimal.getEnumValue())
		{
			return "Decimal";
		}
		if(this.getEnumValue() ==LowerLetter.getEnumValue())
		{
			return "LowerLetter";
		}
		if(this.getEnumValue() ==UpperLetter.getEnumValue())
		{
			return "UpperLetter";
		}
		if(this.getEnumValue() ==LowerRoman.getEnumValue())
		{
			return "LowerRoman";
		}
		if(this.getEnumValue() ==UpperRoman.getEnumValue())
		{
			return "UpperRoman";
		}
		if(this.getEnumValue() ==Bullet.getEnumValue())
			return "Bullet";
		// Fallback for instances created for unknown codes.
		return String.valueOf(this.getEnumValue());
	}
	public static int[] getValues()
	{
		//Enumerate all the possible ENUM values.
		return new int[] {0,1,2,3,4,5};
	}

	/**
	 * Exact, case-sensitive match on the names toString returns. A null name throws
	 * NullPointerException.
	 */
	public static ListNumberFormat valueOf(String enumName)
	{
		//Get the relevant Enum for its name
		if (enumName.equals("Decimal"))
		{
			return Decimal;
		}
		if (enumName.equals("LowerLetter"))
		{
			return LowerLetter;
		}
		if (enumName.equals("UpperLetter"))
		{
			return UpperLetter;
		}
		if (enumName.equals("LowerRoman"))
		{
			return LowerRoman;
		}
		if (enumName.equals("UpperRoman"))
		{
			return UpperRoman;
		}
		if (enumName.equals("Bullet"))
		{
			return Bullet;
		}
		throw new IllegalArgumentException("Unknown ListNumberFormat name.");
	}

	public static ListNumberFormat valueOf(Object enumValue){
		if (enumValue!=null)
		{
			//Return the same instance if it is already has instance of the class
			if (enumValue.getClass()==ListNumberFormat.class)
			{
				return (ListNumberFormat)enumValue;
			}
			/*Return the relevant enum representation of the type which holds the enum instance.
			 *If that type holds an int value of Enum instance.
			 */
			if(enumValue.getClass()==Integer.class)
			{
				return valueOf(((Integer)enumValue).intValue());
			}
			if(enumValue.getClass()==Short.class)
			{
				return valueOf(((Short)enumValue).intValue());
			}
			if(enumValue.getClass()==Long.class)
			{
				// intValue keeps only the low 32 bits, so a Long of 4294967297 maps to code 1,
				// LowerLetter.
				return valueOf(((Long)enumValue).intValue());
			}
			if(enumValue.getClass()==Byte.class)
			{
				// Bytes are read unsigned, so a Byte of -1 becomes 255, which here is an unknown
				// code.
				return valueOf(Byte.toUnsignedInt((byte)enumValue));
			}
			try {
				/* If it holds the GetEnumValue method, enum instance is created.
				 */
				java.lang.reflect.Method methodInfo=enumValue.getClass().getDeclaredMethod("getEnumValue");
				return valueOf((Integer)(methodInfo.invoke(enumValue)));
			}
			catch(Exception ex)
			{
				//Return null if the enumValue is not the same type as this enum type or it does not return int getEnumValue method.
				return null;
			}
		}
		else{
			//Return null if the enumValue is null
			return null;
		}
	}

	@Override
	public int compareTo(Object obj) {
		if (obj instanceof ListNumberFormat)
		{
			if (this.getEnumValue() ==((ListNumberFormat)obj).getEnumValue()) 
			{
				return 0;
			} 
			else if(this.getEnumValue() <((ListNumberFormat)obj).getEnumValue())
			{
				return -1; 
			}
			else{
				return 1; 
			}
		}
		else{
			try {
				throw new Exception(" Object should not be null and it must be the same type"
						+" as the enum "); }
			catch (Exception e) {
				e.printStackTrace(); 
			}
		}
		return 0; 
	}
}
