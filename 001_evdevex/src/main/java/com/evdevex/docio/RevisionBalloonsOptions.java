/*
 * Models revision balloon choices as enum-style constants whose codes are single bits, 1, 2 and 4,
 * so they can be combined. RevisionOptions ORs them together and passes the sum back through
 * valueOf(int); the conversions, naming and ordering work as in the other enum-style classes here.
 * There is no constant for 0.
 */
package com.evdevex.docio;

/** 
* <p><b>[OFF]</b> Describes the options for displaying revision balloons.</p>
*/
class RevisionBalloonsOptions implements java.lang.Comparable // internal
{

	public static final RevisionBalloonsOptions Inline = new RevisionBalloonsOptions(1);
	
	public static final RevisionBalloonsOptions Deletions = new RevisionBalloonsOptions(2);

	public static final RevisionBalloonsOptions Formatting = new RevisionBalloonsOptions(4);

	int enumValue ;

	private RevisionBalloonsOptions (int _enumValue)
	{
		enumValue = _enumValue;
	}
	
	private RevisionBalloonsOptions ()
	{
		
	}
	
	public int getEnumValue ()
	{
		return this.enumValue;
	}
	
	public static RevisionBalloonsOptions[] values ()
	{
		RevisionBalloonsOptions[] enumValues = new RevisionBalloonsOptions[3];
		enumValues[0] = Inline;
		enumValues[1] = Deletions;
		enumValues[2] = Formatting;
		return enumValues;		
	}
	
	/** 
	*	<p>Returns the RevisionBalloonsOptions for the numeric value.</p> 
	*/
	public static RevisionBalloonsOptions valueOf(int _value)
	{
		// Only the three single-bit codes map to constants. A combined code such as Inline |
		// Deletions, 3, which RevisionOptions builds when deletions are shown, returns a new
		// instance whose toString is "3" rather than a list of names.
		if(_value == 1) return Inline;
		else if(_value == 2) return Deletions;
		else if(_value == 4) return Formatting;
		
		RevisionBalloonsOptions invalidType = new RevisionBalloonsOptions(_value) ;

        return invalidType;
	}
	
	/** 
	*	<p>Returns names of the RevisionBalloonsOptions.</p> 
	*/
	public String toString ()
	{
		int currentValue = this.getEnumValue();
		if(currentValue == Inline.getEnumValue()) return "Inline" ;
		if(currentValue == Deletions.getEnumValue()) return "Deletions" ;
		if(currentValue == Formatting.getEnumValue()) return "Formatting" ;
		
		return String.valueOf(getEnumValue());		
	}
	
	/** 
	* <p>Returns backing field for the enumeration.</p> 
	*/
	public static int[] getValues ()
	{
		// Lists only the single-bit codes, so combined values produced by OR never appear here or
		// in values().
		return new int[]{1,2,4};
	}
	
	/** 
	* <p>Represents backing method to convert string value to enumeration.</p> 
	* @param value value
	* @return enum type
	*/
	public static RevisionBalloonsOptions valueOf(String value)// value - is RevisionBalloonsOptions string.
	{
		if (value.equals("Inline")) 
			return Inline;
		if (value.equals("Deletions")) 
			return Deletions;
		if (value.equals("Formatting")) 
			return Formatting;
		
		throw new IllegalArgumentException("Unknown RevisionBalloonsOptions name."); 
	}
	
	/** 
	* <p>Represents backing method to convert numeric value to enumeration.</p> 
	* @param value value
	* @return enum type
	*/
	public static RevisionBalloonsOptions valueOf(Object value)
	{
		if(value != null)
		{
			if (value.getClass() == RevisionBalloonsOptions.class)
			{
				return (RevisionBalloonsOptions) value;
			}
			else if (value.getClass() == Integer.class)
			{
				return valueOf(((Integer) value).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return valueOf(((Short) value).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				return valueOf(((Long) value).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
			 // Read unsigned, so a byte of 4 maps to Formatting and -1 to an unknown instance with
			 // code 255.
			 return valueOf(Byte.toUnsignedInt((Byte) value));
			}
			try {
				// Objects of other enum-style classes convert by code, so RevisionType.Deletions,
				// 4, becomes Formatting; failure yields null.
				return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			} 
			catch (Exception ex) 
			{ 
				return null;
			}
	
		}
		else
		{
			return null;
		}
	}
	
	public int compareTo(Object obj)
	{	
		if(obj instanceof RevisionBalloonsOptions)
		{
			if(this.getEnumValue() == ((RevisionBalloonsOptions)obj).getEnumValue()) return 0  ;
			// Ordering by raw code places a combined value such as 3 between Deletions and
			// Formatting.
			if(this.getEnumValue() < ((RevisionBalloonsOptions)obj).getEnumValue()) return -1  ;
			return 1;
		}
		else
		{
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ") ;
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		}
	}
}
