/*
 * Stands in for an enum of list pattern types, each constant wrapping an integer code. The codes
 * are not contiguous, so every lookup tests codes one by one. valueOf(int) returns the shared
 * constant for a known code and a new instance for any other; toString maps a code back to its
 * name or to its digits; valueOf(String) accepts only the exact names; valueOf(Object) converts
 * boxed numbers, instances of this class, or objects that declare getEnumValue. compareTo orders
 * by code.
 */
package com.evdevex.docio;

public class ListPatternType implements Comparable{
	
	public static final ListPatternType Arabic= new ListPatternType(0);
	public static final ListPatternType UpRoman= new ListPatternType(1);
	public static final ListPatternType LowRoman= new ListPatternType(2);
	public static final ListPatternType UpLetter= new ListPatternType(3);
	public static final ListPatternType LowLetter= new ListPatternType(4);
	public static final ListPatternType Ordinal= new ListPatternType(5);
	public static final ListPatternType Number= new ListPatternType(6);
	public static final ListPatternType OrdinalText= new ListPatternType(7);
	public static final ListPatternType LeadingZero= new ListPatternType(22);
	public static final ListPatternType Bullet= new ListPatternType(23);
	public static final ListPatternType FarEast= new ListPatternType(20);
	public static final ListPatternType Special= new ListPatternType(58);
	public static final ListPatternType ChineseCountingThousand= new ListPatternType(39);
	public static final ListPatternType KanjiDigit= new ListPatternType(11);
	public static final ListPatternType None= new ListPatternType(255);
	
	/**
	 * Holds the integer code; toString and compareTo go only by this value, never by identity.
	 */
	int enumValue; 
	private ListPatternType(int constantValue)
	{
		enumValue= constantValue; 
	}
	/**
	 * Leaves the code at 0, so such an instance prints and compares as Arabic.
	 */
	private ListPatternType()
	{
	}
	public int getEnumValue()
	{
		return enumValue; 
	}
	/**
	 * Follows declaration order, not numeric order: index 8 is LeadingZero (22) while index 10 is
	 * FarEast (20).
	 */
	public static ListPatternType[] values()
	{
		ListPatternType[] enumValues = new ListPatternType[15];
		enumValues[0] = Arabic;
		enumValues[1] = UpRoman;
		enumValues[2] = LowRoman;
		enumValues[3] = UpLetter;
		enumValues[4] = LowLetter;
		enumValues[5] = Ordinal;
		enumValues[6] = Number;
		enumValues[7] = OrdinalText;
		enumValues[8] = LeadingZero;
		enumValues[9] = Bullet;
		enumValues[10] = FarEast;
		enumValues[11] = Special;
		enumValues[12] = ChineseCountingThousand;
		enumValues[13] = KanjiDigit;
		enumValues[14] = None;
		return enumValues;
	}
	/**
	 * An unknown code such as 9 yields a new instance with code 9, not a shared constant, so ==
	 * against the constants fails and toString gives "9"; compare codes with getEnumValue instead.
	 */
	public static ListPatternType valueOf(int enumValue)
	{
		//Get the relevant Enum for int value
		if (enumValue==0)
			return Arabic;
		if (enumValue==1)
			return UpRoman;
		if (enumValue==2)
			return LowRoman;
		if (enumValue==3)
			return UpLetter;
		if (enumValue==4)
			return LowLetter;
		if (enumValue==5)
			return Ordinal;
		if (enumValue==6)
			return Number;
		if (enumValue==7)
			return OrdinalText;
		if (enumValue==22)
			return LeadingZero;
		if (enumValue==23)
			return Bullet;
		if (enumValue==20)
			return FarEast;
		if (enumValue==58)
			return Special;
		if (enumValue==39)
			return ChineseCountingThousand;
		if (enumValue==11)
			return KanjiDigit;
		if (enumValue==255)
			return None;
		//Instance for invalid return value
		ListPatternType invalidType = new ListPatternType(enumValue);
		return invalidType;

	}
	public String toString()
	{
		if(this.getEnumValue() == Arabic.getEnumValue())
			return "Arabic";
		if(this.getEnumValue() == UpRoman.getEnumValue())
			return "UpRoman";
		if(this.getEnumValue() == LowRoman.getEnumValue())
			return "LowRoman";
		if(this.getEnumValue() == UpLetter.getEnumValue())
			return "UpLetter";
		if(this.getEnumValue() == LowLetter.getEnumValue())
			return "LowLetter";
		if(this.getEnumValue() == Ordinal.getEnumValue())
			return "Ordinal";
		if(this.getEnumValue() == Number.getEnumValue())
			return "Number";
		if(this.getEnumValue() == OrdinalText.getEnumValue())
			return "OrdinalText";
		if(this.getEnumValue() == LeadingZero.getEnumValue())
			return "LeadingZero";
		if(this.getEnumValue() ==Bullet.getEnumValue())
			return "Bullet";
		if(this.getEnumValue() ==FarEast.getEnumValue())
			return "FarEast";
		if(this.getEnumValue() ==Special.getEnumValue())
			return "Special";
		if(this.getEnumValue() ==ChineseCountingThousand.getEnumValue())
			return "ChineseCountingThousand";
		if(this.getEnumValue() ==KanjiDigit.getEnumValue())
			return "KanjiDigit";
		if(this.getEnumValue() ==None.getEnumValue())
			return "None";
		return String.valueOf(this.getEnumValue());
	}
	/**
	 * Lists the codes in the same order as values().
	 */
	public static int[] getValues(){
		//Enumerate all the possible ENUM values.
		return new int[] {0,1,2,3,4,5,6,7,22,23,20,58,39,11,255};
	}

	/**
	 * Matching is exact and case-sensitive; a null name throws NullPointerException from the
	 * equals call, and an unknown name throws IllegalArgumentException.
	 */
	public static ListPatternType valueOf(String enumName)
	{
		//Get the relevant Enum for its name
		if (enumName.equals("Arabic"))
			return Arabic;
		if (enumName.equals("UpRoman"))
			return UpRoman;
		if (enumName.equals("LowRoman"))
			return LowRoman;
		if (enumName.equals("UpLetter"))
			return UpLetter;
		if (enumName.equals("LowLetter"))
			return LowLetter;
		if (enumName.equals("Ordinal"))
			return Ordinal;
		if (enumName.equals("Number"))
			return Number;
		if (enumName.equals("OrdinalText"))
			return OrdinalText;
		if (enumName.equals("LeadingZero"))
			return LeadingZero;
		if (enumName.equals("Bullet"))
			return Bullet;
		if (enumName.equals("FarEast"))
			return FarEast;
		if (enumName.equals("Special"))
			return Special;
		if (enumName.equals("ChineseCountingThousand"))
			return ChineseCountingThousand;
		if (enumName.equals("KanjiDigit"))
			return KanjiDigit;
		if (enumName.equals("None"))
			return None;
		throw new IllegalArgumentException("Unknown ListPatternType name.");
	}

	/**
	 * Class tests use getClass equality, so a subclass instance skips the first branch and goes to
	 * the reflection path. Any failure there, such as no declared getEnumValue, a non-Integer
	 * result or an inaccessible method, is caught and gives null.
	 */
	public static ListPatternType valueOf(Object enumValue){
		if (enumValue!=null)
		{
			//Return the same instance if it is already has instance of the class
			if (enumValue.getClass()==ListPatternType.class)
			{
				return (ListPatternType)enumValue;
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
				// intValue keeps only the low 32 bits, so 4294967297L becomes 1 and maps to
				// UpRoman.
				return valueOf(((Long)enumValue).intValue());
			}
			if(enumValue.getClass()==Byte.class)
			{
				// The byte is read as unsigned, so (byte)-1 becomes 255 and maps to None.
				return valueOf(Byte.toUnsignedInt((Byte)enumValue));
			}
			try {
				//If it holds the GetEnumValue method, enum instance is created.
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

	
	/**
	 * Orders by code, not declaration order, so FarEast (20) sorts before LeadingZero (22). Any
	 * other argument, null included, prints a stack trace and returns 0, as if the two were equal.
	 */
	@Override
	public int compareTo(Object obj) {
		if (obj instanceof ListPatternType)
		{
			if (this.getEnumValue() ==((ListPatternType)obj).getEnumValue()) 
			{
				return 0;
			} 
			else if(this.getEnumValue() <((ListPatternType)obj).getEnumValue())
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
