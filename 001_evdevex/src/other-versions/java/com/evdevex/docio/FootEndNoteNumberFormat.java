package com.evdevex.docio;

/** 
 * Specifies the number format of footnotes or endnotes.
*/
public class FootEndNoteNumberFormat implements Comparable  {
	/**
	 * Specifies Arabic amount.
	 */
	public static final FootEndNoteNumberFormat Arabic  = new FootEndNoteNumberFormat(0);

	/**
	 * Specifies uppercase roman amount.
	 */
	public static final FootEndNoteNumberFormat UpperCaseRoman  = new FootEndNoteNumberFormat(1);

	/**
	 * Specifies lowercase roman amount.
	 */
	public static final FootEndNoteNumberFormat LowerCaseRoman  = new FootEndNoteNumberFormat(2);

	/**
	 * Specifies uppercase letter amount.
	 */
	public static final FootEndNoteNumberFormat UpperCaseLetter  = new FootEndNoteNumberFormat(3);

	/**
	 * Specifies lowercase letter amount.
	 */
	public static final FootEndNoteNumberFormat LowerCaseLetter  = new FootEndNoteNumberFormat(4); 

	/**
	 * Numeric code of this format. The constants use 0 to 4, and valueOf(int) can create instances
	 * holding any other int.
	 */
	int enumValue;
	private FootEndNoteNumberFormat(int value){
		enumValue = value;
	}
	private FootEndNoteNumberFormat(){}
	
	/**
	 * Specifies the number format of footnotes or endnotes.
	 */
	public int getEnumValue(){
		return enumValue;
	}

	/**
	 * Returns an array of FootEndNoteNumberFormat objects being the enum values.
	 * @return An array of the enum values.
	 */
	public static FootEndNoteNumberFormat[] values(){
		// Builds a new array on each call, so a caller may change it without affecting others. The
		// order matches getValues().
		FootEndNoteNumberFormat[] enumValues = new FootEndNoteNumberFormat[5]; 
		enumValues[0] = Arabic;
	   enumValues[1] = UpperCaseRoman;
	   enumValues[2] = LowerCaseRoman;
	   enumValues[3] = UpperCaseLetter;
	   enumValues[4] = LowerCaseLetter;
		return enumValues;
	}
	
	/**
	 * Returns an FootEndNoteNumberFormat object of the enum value
	 * @param value An int enum value.
	 * @return The matching value, or a new instance holding the value if it is not defined.
	 */
	public static FootEndNoteNumberFormat valueOf(int value) {
		if (value == 0) return FootEndNoteNumberFormat.Arabic;
		if (value == 1) return FootEndNoteNumberFormat.UpperCaseRoman;
		if (value == 2) return FootEndNoteNumberFormat.LowerCaseRoman;
		if (value == 3) return FootEndNoteNumberFormat.UpperCaseLetter;
		if (value == 4) return FootEndNoteNumberFormat.LowerCaseLetter;		
		// An undefined code gets a fresh instance rather than an error. Two lookups of the same
		// unknown code therefore give different objects, so compare with getEnumValue(), not ==.
		FootEndNoteNumberFormat invalidType = new FootEndNoteNumberFormat(value);
		return invalidType;
	}
	
	/**
	 * Returns the string representation of this instance. For example, if the value of
	 * Arabic enumeration value is Arabic(0), it returns "Arabic."
	 * @return The string representation of this instance.
	 */
	public String toString()
	{
		if (this.getEnumValue() == FootEndNoteNumberFormat.Arabic.getEnumValue()) return "Arabic";
		if (this.getEnumValue() == FootEndNoteNumberFormat.UpperCaseRoman.getEnumValue()) return "UpperCaseRoman";
		if (this.getEnumValue() == FootEndNoteNumberFormat.LowerCaseRoman.getEnumValue()) return "LowerCaseRoman";
		if (this.getEnumValue() == FootEndNoteNumberFormat.UpperCaseLetter.getEnumValue()) return "UpperCaseLetter";
		if (this.getEnumValue() == FootEndNoteNumberFormat.LowerCaseLetter.getEnumValue()) return "LowerCaseLetter";		
		// An undefined code prints as the bare number, so valueOf(9).toString() gives "9".
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Returns the values as an array of integers.
	 * @return An array of integer values.
	 */
	public static int[] getValues()
	{
		return new int[] {Arabic.getEnumValue(),UpperCaseRoman.getEnumValue(),LowerCaseRoman.getEnumValue(),UpperCaseLetter.getEnumValue(),LowerCaseLetter.getEnumValue()};
	}

	/**
	 * Returns an FootEndNoteNumberFormat object of the corresponding name.
	 * @param value An string object of the corresponding name.
	 * @return The matching value.
	 * @throws IllegalArgumentException if the name is unknown.
	 */
	public static FootEndNoteNumberFormat valueOf(String value) {
		// Matching is exact and case-sensitive. A null name throws NullPointerException from
		// equals.
		if (value.equals("Arabic")) return FootEndNoteNumberFormat.Arabic;
		if (value.equals("UpperCaseRoman")) return FootEndNoteNumberFormat.UpperCaseRoman;
		if (value.equals("LowerCaseRoman")) return FootEndNoteNumberFormat.LowerCaseRoman;
		if (value.equals("UpperCaseLetter")) return FootEndNoteNumberFormat.UpperCaseLetter;
		if (value.equals("LowerCaseLetter")) return FootEndNoteNumberFormat.LowerCaseLetter;		
		throw new IllegalArgumentException("Unknown FootEndNoteNumberFormat name.");
	}
	
	/**
	 * Returns an FootEndNoteNumberFormat object of the enum value.
	 * @param value An object representation of the enum value.
	 * @return The matching value, or null if the value is null or cannot be converted.
	 */
	public static FootEndNoteNumberFormat valueOf(Object value)
	{
		if (value != null)
		{
			// Class checks are exact. A Long keeps only its low 32 bits, and a Byte is read
			// unsigned, so (byte)-1 maps to code 255, which is undefined.
			if (value.getClass() == FootEndNoteNumberFormat.class)
				return (FootEndNoteNumberFormat)value;
			else if (value.getClass() == Integer.class)
				return valueOf((int)value);
			else if (value.getClass() == Short.class)
				return valueOf(((Short)value).intValue());
			else if (value.getClass() == Long.class)
				return valueOf(((Long)value).intValue());
			else if (value.getClass() == Byte.class)
				return valueOf((int) Byte.toUnsignedInt((byte)value));
			else
			{
				try {
					// Any other type needs its own declared getEnumValue returning an int, because
					// getDeclaredMethod ignores inherited methods. Any failure, including a null
					// or non-Integer result, gives null.
					return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}catch (Exception ex) {
					return null;
				}
			}
		}
		else
			return null;
	}
	
	// This method compare two enumeration values
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof FootEndNoteNumberFormat)
		{
			 // Orders by numeric code only, so an undefined instance compares equal to a constant
			 // holding the same code.
			 if (this.getEnumValue() == ((FootEndNoteNumberFormat) obj).getEnumValue())
                 return 0;

             if (this.getEnumValue() < ((FootEndNoteNumberFormat) obj).getEnumValue())
                 return -1;

             return 1;
		}
		else
		{
			 try
		        {
		            throw new Exception(" Object should not be null and it must be the same type as the enum ");
		            
		        }
		        catch (Exception e)
		        {
		            e.printStackTrace();
		        }
		        return 0;
		}
	}
}
