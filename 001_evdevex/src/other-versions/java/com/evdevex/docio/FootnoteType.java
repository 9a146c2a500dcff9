package com.evdevex.docio;

/** 
 * Specifies the type of footnote in the document.
*/
public class FootnoteType implements Comparable  {
	/**
	 * Specifies the footnote should print as footnote.
	 */
	public static final FootnoteType Footnote  = new FootnoteType(0);

	/**
	 * Specifies the endnote should print as endnote.
	 */
	public static final FootnoteType Endnote  = new FootnoteType(1); 

	/**
	 * Numeric code of this type. Footnote is 0 and Endnote is 1; valueOf(int) may hold any other
	 * int.
	 */
	int enumValue;
	private FootnoteType(int value){
		enumValue = value;
	}
	private FootnoteType(){}
	
	/**
	 * Specifies type of footnote in a document.
	 */
	public int getEnumValue(){
		return enumValue;
	}

	/**
	 * Returns an array of FootnoteType objects being the enum values.
	 * @return An array of the enum values.
	 */
	public static FootnoteType[] values(){
		// New array per call, in the same order as getValues().
		FootnoteType[] enumValues = new FootnoteType[2]; 
		enumValues[0] = Footnote;
	   enumValues[1] = Endnote;
		return enumValues;
	}
	
	/**
	 * Returns an FootnoteType object of the enum value.
	 * @param value An int enum value.
	 * @return The matching value, or a new instance holding the value if it is not defined.
	 */
	public static FootnoteType valueOf(int value) {
		if (value == 0) return FootnoteType.Footnote;
		if (value == 1) return FootnoteType.Endnote;		
		// Codes other than 0 and 1 yield a new instance each time, so identity checks against the
		// constants fail for them.
		FootnoteType invalidType = new FootnoteType(value);
		return invalidType;
	}
	
	/**
	 * Returns the string representation of this instance. For example, if the value of
	 * Footnote enumeration value is Footnote(0), it returns "Footnote."
	 * @return The string representation of this instance.
	 */
	public String toString()
	{
		if (this.getEnumValue() == FootnoteType.Footnote.getEnumValue()) return "Footnote";
		if (this.getEnumValue() == FootnoteType.Endnote.getEnumValue()) return "Endnote";		
		// Undefined codes print as the number itself, for example "2".
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Returns the values as an array of integers.
	 * @return An array of integer values.
	 */
	public static int[] getValues()
	{
		return new int[] {Footnote.getEnumValue(),Endnote.getEnumValue()};
	}

	/**
	 * Returns an FootnoteType object of the corresponding name.
	 * @param value An string object of the corresponding name.
	 * @return The matching value.
	 * @throws IllegalArgumentException if the name is unknown.
	 */
	public static FootnoteType valueOf(String value) {
		// Exact, case-sensitive match. A null name throws NullPointerException.
		if (value.equals("Footnote")) return FootnoteType.Footnote;
		if (value.equals("Endnote")) return FootnoteType.Endnote;		
		throw new IllegalArgumentException("Unknown FootnoteType name.");
	}
	
	/**
	 * Returns an FootnoteType object of the enum value.
	 * @param value An object representation of the enum value.
	 * @return The matching value, or null if the value is null or cannot be converted.
	 */
	public static FootnoteType valueOf(Object value)
	{
		if (value != null)
		{
			// A Long is cut to its low 32 bits, and a Byte is read unsigned.
			if (value.getClass() == FootnoteType.class)
				return (FootnoteType)value;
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
					// Other types need their own declared getEnumValue returning an int. Any
					// failure returns null.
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
		if (obj instanceof FootnoteType)
		{
			 // Ordered by numeric code, so Footnote sorts before Endnote.
			 if (this.getEnumValue() == ((FootnoteType) obj).getEnumValue())
                 return 0;

             if (this.getEnumValue() < ((FootnoteType) obj).getEnumValue())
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
