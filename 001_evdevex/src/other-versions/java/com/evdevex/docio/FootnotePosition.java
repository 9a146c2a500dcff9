package com.evdevex.docio;

/** 
Specifies the position of footnote in the document.
*/
public class FootnotePosition implements Comparable  {
	/**
	 * Specifies the footnote should print as endnote.
	 */
	public static final FootnotePosition PrintAsEndnotes  = new FootnotePosition(0);

	/**
	 * Specifies the footnote should print at the bottom of the page.
	 */
	public static final FootnotePosition PrintAtBottomOfPage  = new FootnotePosition(1);

	/**
	 * Specifies the footnote should print immediately beneath the text.
	 */
	public static final FootnotePosition PrintImmediatelyBeneathText  = new FootnotePosition(2); 

	/**
	 * Numeric code of this position. The constants use 0 to 2, and valueOf(int) may hold any other
	 * int.
	 */
	int enumValue;
	private FootnotePosition(int value){
		enumValue = value;
	}
	private FootnotePosition(){}
	
	/**
	 * Specifies the position of footnote in the document
	 */
	public int getEnumValue(){
		return enumValue;
	}

	/**
	 * Returns an array of FootnotePosition objects being the enum values.
	 * @return An array of the enum values.
	 */
	public static FootnotePosition[] values(){
		// Returns a new array on every call, in the same order as getValues().
		FootnotePosition[] enumValues = new FootnotePosition[3]; 
		enumValues[0] = PrintAsEndnotes;
	   enumValues[1] = PrintAtBottomOfPage;
	   enumValues[2] = PrintImmediatelyBeneathText;
		return enumValues;
	}
	
	/**
	 * Returns an FootnotePosition object of the enum value
	 * @param value An int enum value.
	 * @return The matching value, or a new instance holding the value if it is not defined.
	 */
	public static FootnotePosition valueOf(int value) {
		if (value == 0) return FootnotePosition.PrintAsEndnotes;
		if (value == 1) return FootnotePosition.PrintAtBottomOfPage;
		if (value == 2) return FootnotePosition.PrintImmediatelyBeneathText;		
		// Codes outside 0 to 2 produce a new instance each time instead of failing, so compare
		// positions with getEnumValue(), not by identity.
		FootnotePosition invalidType = new FootnotePosition(value);
		return invalidType;
	}
	
	/**
	 * Returns the string representation of this instance. For example, if the value of
	 * PrintAsEndnotes enumeration value is PrintAsEndnotes(0), it returns "PrintAsEndnotes."
	 * @return The string representation of this instance.
	 */
	public String toString()
	{
		if (this.getEnumValue() == FootnotePosition.PrintAsEndnotes.getEnumValue()) return "PrintAsEndnotes";
		if (this.getEnumValue() == FootnotePosition.PrintAtBottomOfPage.getEnumValue()) return "PrintAtBottomOfPage";
		if (this.getEnumValue() == FootnotePosition.PrintImmediatelyBeneathText.getEnumValue()) return "PrintImmediatelyBeneathText";		
		// Undefined codes print as their number, for example "5".
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Returns the values as an array of integers.
	 * @return An array of integer values.
	 */
	public static int[] getValues()
	{
		return new int[] {PrintAsEndnotes.getEnumValue(),PrintAtBottomOfPage.getEnumValue(),PrintImmediatelyBeneathText.getEnumValue()};
	}

	/**
	 * Returns an FootnotePosition object of the corresponding name.
	 * @param value An string object of the corresponding name.
	 * @return The matching value.
	 * @throws IllegalArgumentException if the name is unknown.
	 */
	public static FootnotePosition valueOf(String value) {
		// Names must match exactly, including case. A null name throws NullPointerException.
		if (value.equals("PrintAsEndnotes")) return FootnotePosition.PrintAsEndnotes;
		if (value.equals("PrintAtBottomOfPage")) return FootnotePosition.PrintAtBottomOfPage;
		if (value.equals("PrintImmediatelyBeneathText")) return FootnotePosition.PrintImmediatelyBeneathText;		
		throw new IllegalArgumentException("Unknown FootnotePosition name.");
	}
	
	/**
	 * Returns an FootnotePosition object of the enum value.
	 * @param value An object representation of the enum value.
	 * @return The matching value, or null if the value is null or cannot be converted.
	 */
	public static FootnotePosition valueOf(Object value)
	{
		if (value != null)
		{
			// A Long is narrowed to its low 32 bits, and a Byte is widened unsigned, so (byte)-2
			// becomes code 254.
			if (value.getClass() == FootnotePosition.class)
				return (FootnotePosition)value;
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
					// Other types must declare getEnumValue themselves and return an int.
					// Otherwise the caught exception turns into a null result.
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
		if (obj instanceof FootnotePosition)
		{
			 // Ordering follows the numeric code, so PrintAsEndnotes sorts before
			 // PrintAtBottomOfPage.
			 if (this.getEnumValue() == ((FootnotePosition) obj).getEnumValue())
                 return 0;

             if (this.getEnumValue() < ((FootnotePosition) obj).getEnumValue())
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
