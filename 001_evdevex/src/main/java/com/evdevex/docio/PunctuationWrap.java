package com.evdevex.docio;

/**
 *  Specifies the behavior of how punctuation is handled when exceeding a cell limit. 
 */
class PunctuationWrap implements Comparable 
{
	/**
	  * Specifies the hanging word is hidden. 
	  */
	public static final PunctuationWrap simple = new PunctuationWrap(0);
	/**
	  * Specifies the hanging word is allowed to exceed the cell's dimensions. 
	  */
	public static final PunctuationWrap hanging = new PunctuationWrap(1);
	int enumValue;
	private PunctuationWrap(int value)
	{
		enumValue = value;
	}
	private PunctuationWrap(){
		
	}
	
	public int getEnumValue() {
		return this.enumValue;
	}
		
	/**
	 * Returns an array of all enum values.
	 * @return An array of all enum values.
	 */
	public static PunctuationWrap[] values()
	{
		// Array order matches getValues and the numbers: index 0 is simple, index 1 is hanging.
		return new PunctuationWrap[]{simple,hanging};
	}
	
	/**
	 * Returns the enum value of given value.
	 * @param value The type to be converted.
	 * @return The corresponding enum value of the given enum type.
	 */
	public static PunctuationWrap valueOf(int value) {
		if(value==0)
			return simple;
		if(value==1)
			return hanging;
		// Any other number yields a new, unshared instance. toString prints it as digits, e.g. 2
		// gives "2".
		PunctuationWrap invalidType = new PunctuationWrap(value);
		return invalidType;
	}
	
	/**
	 * Returns a string represent the enum value.
	 * @return A string represent the enum value.
	 */
	@Override
	public String toString()
	{
		
		if(getEnumValue()==simple.getEnumValue())
			return "simple";
		if(getEnumValue()==hanging.getEnumValue())
			return "hanging";
		return String.valueOf(getEnumValue());
	}
	
	/**
	 * Returns array of constants of PunctuationWrap.
	 * @return array of constants of PunctuationWrap.
	 */
	public static int[] getValues()
	{
		int[] values = new int[2];
		values[0] = 0;
		values[1] = 1;
		return values;
	}
	
	/**
	 * Returns the enum value of given string.
	 * @param name The string to be converted.
	 * @return The corresponding enum value of the string.
	 */
	public static PunctuationWrap valueOf (String name)
	{
		// Names are the lower-case constant names and must match exactly, so "Simple" throws.
		if (name.equals("simple"))
			return simple;
		if (name.equals("hanging"))
			return hanging;
		throw new IllegalArgumentException("Unknown PunctuationWrap name.");
	}
	
	/**
	 * Returns the enum value of given value
	 * @param value An object to compare to the enum type.
	 * @return The corresponding enum value of the given object, null if the object
	 * is not a type of the current enum type.
	 */
	public static PunctuationWrap valueOf(Object value)
	{
		if (value == null)
			return null;
		if (value.getClass() == PunctuationWrap.class)
			return (PunctuationWrap)value;
		
		if (value.getClass() == Integer.class)
			return valueOf(((Integer)value).intValue());
		
		if (value.getClass() == Short.class)
			return valueOf(((Short)value).intValue());
		
		// A Long keeps only its low 32 bits before mapping.
		if (value.getClass() == Long.class)
			return valueOf(((Long)value).intValue());
		
		// Bytes are read unsigned. (byte)1 maps to hanging, and any negative byte maps to an
		// unlisted number of 128 or more.
		if (value.getClass() == Byte.class)
			return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
		
		try
		{
			java.lang.reflect.Method method;
			// Only a getEnumValue declared on the value's own class is found. Any reflective
			// failure falls through to null.
			method = value.getClass().getDeclaredMethod("getEnumValue");
			int enumID = ((Integer)method.invoke(value)).intValue();
			return valueOf(enumID);
			
			}catch (Exception ex){}
				
		return null;
		}
	
	/**
	 * Compares two instance of this enum
	 * @param obj An object to compare to the enum type.
	 */
	@Override
	public int compareTo(Object obj) {

		// Ordering follows the numbers, so simple (0) comes before hanging (1).
		if (obj instanceof PunctuationWrap) {

			if (getEnumValue() == ((PunctuationWrap)obj).getEnumValue())
				   //if equal
				  return 0;

			else if (getEnumValue() < ((PunctuationWrap)obj).getEnumValue())
				   //if smaller
				   return -1;
			 
			else
				   //if greater
				   return 1;

		}
		try
		{
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		}
		 catch(Exception ex)
		 {
			ex.printStackTrace();
		 } 
		return 0;
		
		}
}
