/*
 * Enum-like type over the ints 0 to 4, with one shared instance per named value and conversions to
 * and from ints, names and boxed numbers. Any other number passed to valueOf(int) yields a new
 * unnamed instance, so compare values through getEnumValue or compareTo rather than by identity.
 */
package com.evdevex.docio;

/**
 * Defines different types of fields chracters
 */
public class FieldCharType implements Comparable
{
	/**
	 * Begin character
	 */
	public static final FieldCharType Begin = new FieldCharType(0);

	/**
	 * Seperate character
	 */
	public static final FieldCharType Seperate = new FieldCharType(1);

	/**
	 * End character
	 */
	public static final FieldCharType End = new FieldCharType(2);

	/**
	 * Unknown character
	 */
	public static final FieldCharType Unknown = new FieldCharType(3);

	/**
	 * Simple field
	 */
	public static final FieldCharType SimpleField = new FieldCharType(4);

	int enumValue;

	private FieldCharType(int value) { 
		enumValue = value; 
	}

	private FieldCharType() {
	}

	public int getEnumValue() { 
		return enumValue; 
	}

	public static FieldCharType[] values(){
		FieldCharType[] enumValues = new FieldCharType[5];
		enumValues[0] = Begin;
		enumValues[1] = Seperate;
		enumValues[2] = End;
		enumValues[3] = Unknown;
		enumValues[4] = SimpleField;
		return enumValues;
	}
	
	public static FieldCharType valueOf(int value){ 
		if (value == 0) 
			return Begin; 
		if (value == 1) 
			return Seperate; 
		if (value == 2) 
			return End; 
		if (value == 3) 
			return Unknown; 
		if (value == 4) 
			return SimpleField; 
		FieldCharType invalidType= new FieldCharType(value); 
		return invalidType;
	}

	@Override
	public String toString(){
		if (getEnumValue() == Begin.getEnumValue()) 
			return "Begin";
		if (getEnumValue() == Seperate.getEnumValue()) 
			return "Seperate";
		if (getEnumValue() == End.getEnumValue()) 
			return "End";
		if (getEnumValue() == Unknown.getEnumValue()) 
			return "Unknown";
		if (getEnumValue() == SimpleField.getEnumValue()) 
			return "SimpleField";
		// Values outside 0 to 4 print as their number.
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues(){
		return new int[] { 0, 1, 2, 3, 4 };
	}

	/**
	 * Names must match exactly, including the spelling "Seperate"; anything else throws
	 * IllegalArgumentException.
	 */
	public static FieldCharType valueOf(String value){
		if (value.equals("Begin")) 
			return Begin;
		if (value.equals("Seperate")) 
			return Seperate;
		if (value.equals("End")) 
			return End;
		if (value.equals("Unknown")) 
			return Unknown;
		if (value.equals("SimpleField")) 
			return SimpleField;
		throw new IllegalArgumentException("Unknown FieldCharType name.");
	}

	/**
	 * Checks the exact runtime class first; a Byte is read as unsigned and a Long is narrowed by
	 * intValue. Other types are asked, through reflection, for a getEnumValue method declared on
	 * their own class, and any failure there gives null, as null input does.
	 */
	public static FieldCharType valueOf(Object value){ 
		if (value != null) 
		{ 
			if (value.getClass() == FieldCharType.class)
			{ 
				return ((FieldCharType) value); 
			} 
			else if (value.getClass() == Integer.class) 
				return valueOf(((Integer)value).intValue()); 
			else if (value.getClass() == Short.class) 
				return valueOf(((Short)value).intValue()); 
			else if (value.getClass() == Long.class) 
				return valueOf(((Long)value).intValue()); 
			else if ((value.getClass() == Byte.class)) 
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue())); 
			else 
			{ 
				try
				{ 
					return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke((Object)value)).intValue()); 
				}
				catch(java.lang.Exception ex)
				{ 
					return null; 
				} 
			} 
		} 
		return null; 
	}

	/**
	 * Orders by numeric value; a null or foreign argument only prints a stack trace and compares
	 * as equal.
	 */
	@Override
	public int compareTo(Object obj)
	{ 
		if (obj instanceof FieldCharType)
		{ 
			if (getEnumValue() == ((FieldCharType)obj).getEnumValue()){
				return 0;
			}else if (getEnumValue() < ((FieldCharType)obj).getEnumValue()){
				return -1;
			}else{
				return 1;
			}
		}else{ 
			try{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}catch(Exception e){
				e.printStackTrace();
				return 0;
			}			
		} 
	} 
}
