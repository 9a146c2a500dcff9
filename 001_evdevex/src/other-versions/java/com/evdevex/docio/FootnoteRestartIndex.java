package com.evdevex.docio;

/** 
 * Specifies index for footnote number.
*/
public class FootnoteRestartIndex implements Comparable  {
	/**
	 * Specifies footnote should not restart number.
	 */
	public static final FootnoteRestartIndex DoNotRestart  = new FootnoteRestartIndex(0);

	/**
	 * Specifies footnote should restart number for each section.
	 */
	public static final FootnoteRestartIndex RestartForEachSection  = new FootnoteRestartIndex(1);

	/**
	 * Specifies footnote should restart number for each page.
	 */
	public static final FootnoteRestartIndex RestartForEachPage  = new FootnoteRestartIndex(2); 

	/**
	 * Numeric code of this restart rule. The constants use 0 to 2, and valueOf(int) may hold any
	 * other int.
	 */
	int enumValue;
	private FootnoteRestartIndex(int value){
		enumValue = value;
	}
	private FootnoteRestartIndex(){}
	
	/**
	 * Specifies index for footnote and endnote number.
	 */
	public int getEnumValue(){
		return enumValue;
	}

	/**
	 * Returns an array of FootnoteRestartIndex objects being the enum values.
	 * @return An array of the enum values.
	 */
	public static FootnoteRestartIndex[] values(){
		// A fresh array on each call, ordered like getValues().
		FootnoteRestartIndex[] enumValues = new FootnoteRestartIndex[3]; 
		enumValues[0] = DoNotRestart;
	   enumValues[1] = RestartForEachSection;
	   enumValues[2] = RestartForEachPage;
		return enumValues;
	}
	
	/**
	 * Returns an FootnoteRestartIndex object of the enum value
	 * @param value An int enum value.
	 * @return The matching value, or a new instance holding the value if it is not defined.
	 */
	public static FootnoteRestartIndex valueOf(int value) {
		if (value == 0) return FootnoteRestartIndex.DoNotRestart;
		if (value == 1) return FootnoteRestartIndex.RestartForEachSection;
		if (value == 2) return FootnoteRestartIndex.RestartForEachPage;		
		// Unknown codes are kept rather than rejected, so a new instance results each time.
		// Compare with getEnumValue(), not ==.
		FootnoteRestartIndex invalidType = new FootnoteRestartIndex(value);
		return invalidType;
	}
	
	/**
	 * Returns the string representation of this instance. For example, if the value of
	 * DoNotRestart enumeration value is DoNotRestart(0), it returns "DoNotRestart."
	 * @return The string representation of this instance.
	 */
	public String toString()
	{
		if (this.getEnumValue() == FootnoteRestartIndex.DoNotRestart.getEnumValue()) return "DoNotRestart";
		if (this.getEnumValue() == FootnoteRestartIndex.RestartForEachSection.getEnumValue()) return "RestartForEachSection";
		if (this.getEnumValue() == FootnoteRestartIndex.RestartForEachPage.getEnumValue()) return "RestartForEachPage";		
		// Unknown codes print as the plain number, so valueOf(3).toString() gives "3".
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Returns the values as an array of integers.
	 * @return An array of integer values.
	 */
	public static int[] getValues()
	{
		return new int[] {DoNotRestart.getEnumValue(),RestartForEachSection.getEnumValue(),RestartForEachPage.getEnumValue()};
	}

	/**
	 * Returns an FootnoteRestartIndex object of the corresponding name.
	 * @param value An string object of the corresponding name.
	 * @return The matching value.
	 * @throws IllegalArgumentException if the name is unknown.
	 */
	public static FootnoteRestartIndex valueOf(String value) {
		// Exact, case-sensitive name match. A null argument throws NullPointerException.
		if (value.equals("DoNotRestart")) return FootnoteRestartIndex.DoNotRestart;
		if (value.equals("RestartForEachSection")) return FootnoteRestartIndex.RestartForEachSection;
		if (value.equals("RestartForEachPage")) return FootnoteRestartIndex.RestartForEachPage;		
		throw new IllegalArgumentException("Unknown FootnoteRestartIndex name.");
	}
	
	/**
	 * Returns an FootnoteRestartIndex object of the enum value.
	 * @param value An object representation of the enum value.
	 * @return The matching value, or null if the value is null or cannot be converted.
	 */
	public static FootnoteRestartIndex valueOf(Object value)
	{
		if (value != null)
		{
			// A Long contributes only its low 32 bits. A Byte is taken as unsigned, so (byte)-1
			// becomes the undefined code 255.
			if (value.getClass() == FootnoteRestartIndex.class)
				return (FootnoteRestartIndex)value;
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
					// The fallback requires a getEnumValue declared on the value's own class that
					// returns an int. Any exception here yields null.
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
		if (obj instanceof FootnoteRestartIndex)
		{
			 // Compares numeric codes only, so DoNotRestart sorts first.
			 if (this.getEnumValue() == ((FootnoteRestartIndex) obj).getEnumValue())
                 return 0;

             if (this.getEnumValue() < ((FootnoteRestartIndex) obj).getEnumValue())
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
