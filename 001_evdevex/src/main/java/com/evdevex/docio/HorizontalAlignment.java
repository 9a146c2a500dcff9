package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Specifies the horizontal alignment.
 */
public class HorizontalAlignment implements Comparable{

	/**
	 *Left align the table inside the margin.
	 */
	public static final HorizontalAlignment Left = new HorizontalAlignment(0);
	/**
	 *Centers the table inside the margin.
	 */
	public static final HorizontalAlignment Center = new HorizontalAlignment(1);
	/**
	 *Right align the table inside the margin.
	 */
	public static final HorizontalAlignment Right = new HorizontalAlignment(2);
	/**
	 *Paragraph is justified (flush right and left) with text stretched out to page width.
	 */
	public static final HorizontalAlignment Justify = new HorizontalAlignment(3);
	/**
	 *Paragraph is distributed with all lines justified.
	 */
	public static final HorizontalAlignment Distribute = new HorizontalAlignment(4);
	/**
	 *Paragraph is justified (flush right and left) but with condensed spacing between words.
	 */
	public static final HorizontalAlignment JustifyMedium = new HorizontalAlignment(5);
	/**
	 *Paragraph is justified with maximum character compression used to fit whole words on adjacent lines.
	 */
	public static final HorizontalAlignment JustifyHigh = new HorizontalAlignment(7);
	/**
	 *Paragraph is justified with minimal character compression used to fit whole words on adjacent lines.
	 */
	public static final HorizontalAlignment JustifyLow = new HorizontalAlignment(8);
	/**
	 *Paragraph is justified for Thai text.
	 */
	public static final HorizontalAlignment ThaiJustify = new HorizontalAlignment(9);

	/**
	 * Enum Value Field
	 */
	int enumValue;
	
	/**
	 * Private, so the nine constants and the instances valueOf(int) creates for unlisted numbers
	 * are the only objects.
	 */
	private HorizontalAlignment(int value)
	{
		enumValue = value;
	}
	
	private HorizontalAlignment()
	{
	}
	
	/** Get the value.*/
	public int getEnumValue()
	{
		return enumValue;
	}

	/** Returns Enum values of HorizontalAlignment type.*/
	public static HorizontalAlignment[] values() {
		
		// Value 6 has no constant, so from index 6 on the index is one below the value:
		// JustifyHigh (7) is at index 6, ThaiJustify (9) at index 8. Look up by value with
		// valueOf(int), not by indexing this array.
		HorizontalAlignment[] enumValues = new HorizontalAlignment[9];
		enumValues[0] = Left;
		enumValues[1] = Center;
		enumValues[2] = Right;
		enumValues[3] = Justify;
		enumValues[4] = Distribute;
		enumValues[5] = JustifyMedium;
		enumValues[6] = JustifyHigh;
		enumValues[7] = JustifyLow;
		enumValues[8] = ThaiJustify;
		
		return enumValues;
	} 

	/**
	* Get HorizontalAlignment instance from integer value.
	*/
	 public static HorizontalAlignment valueOf(int value) 
	{
  		// Only the listed numbers return the shared constants that == can match; 6 is not among
  		// them.
  		if(value == 0)
  		{
    			return Left;
  		}
  		if(value == 1)
  		{
    			return Center;
  		}
  		if(value == 2)
  		{
    			return Right;
  		}
  		if(value == 3)
  		{
    			return Justify;
  		}
  		if(value == 4)
  		{
    			return Distribute;
  		}
  		if(value == 5)
  		{
    			return JustifyMedium;
  		}
  		if(value == 7)
  		{
    			return JustifyHigh;
  		}
  		if(value == 8)
  		{
    			return JustifyLow;
  		}
  		if(value == 9)
  		{
    			return ThaiJustify;
  		}
  		
  		// Unlisted numbers, 6 included, get a new instance on each call, never == to a constant or
  		// to another result for the same number.
  		HorizontalAlignment invalidType = new HorizontalAlignment(value);
  		
  		return invalidType;
		
	}

	/**
	 * Print HorizontalAlignment instance.
	 * @return string value
	 */
 	public String toString() 
	{
 		if(getEnumValue() == HorizontalAlignment.Left.getEnumValue())
  		{
    			return "Left";
  		}
  		else if(getEnumValue() == HorizontalAlignment.Center.getEnumValue())
  		{
    			return "Center";
  		}
  		else if(getEnumValue() == HorizontalAlignment.Right.getEnumValue())
  		{
    			return "Right";
  		}
  		else if(getEnumValue() == HorizontalAlignment.Justify.getEnumValue())
  		{
    			return "Justify";
  		}
  		else if(getEnumValue() == HorizontalAlignment.Distribute.getEnumValue())
  		{
    			return "Distribute";
  		}
  		else if(getEnumValue() == HorizontalAlignment.JustifyMedium.getEnumValue())
  		{
    			return "JustifyMedium";
  		}
  		else if(getEnumValue() == HorizontalAlignment.JustifyHigh.getEnumValue())
  		{
    			return "JustifyHigh";
  		}
  		else if(getEnumValue() == HorizontalAlignment.JustifyLow.getEnumValue())
  		{
    			return "JustifyLow";
  		}
  		else if(getEnumValue() == HorizontalAlignment.ThaiJustify.getEnumValue())
  		{
    			return "ThaiJustify";
  		}
		
  		
		// Unlisted numbers print as decimal text, for example "6", which valueOf(String) rejects.
		return String.valueOf(getEnumValue());
	}

 	/**
	 * Returns the values of the HorizontalAlignment.
	 */ 
	public static int[] getValues() 
	{
		
		// Same order as values(); entry 6 holds 7 because 6 is skipped.
		int[] enumValues = new int[9];
		enumValues[0] = 0;
		enumValues[1] = 1;
		enumValues[2] = 2;
		enumValues[3] = 3;
		enumValues[4] = 4;
		enumValues[5] = 5;
		enumValues[6] = 7;
		enumValues[7] = 8;
		enumValues[8] = 9;
		
		return enumValues;
   	}

	/**
	 * Get HorizontalAlignment instance from string.
	 */
  	 public static HorizontalAlignment valueOf(String value) 
	{
  		// Names must match exactly, case included; null throws NullPointerException.
  		if(value.equals("Left"))
  		{
    			return Left;
  		}
  		if(value.equals("Center"))
  		{
    			return Center;
  		}
  		if(value.equals("Right"))
  		{
    			return Right;
  		}
  		if(value.equals("Justify"))
  		{
    			return Justify;
  		}
  		if(value.equals("Distribute"))
  		{
    			return Distribute;
  		}
  		if(value.equals("JustifyMedium"))
  		{
    			return JustifyMedium;
  		}
  		if(value.equals("JustifyHigh"))
  		{
    			return JustifyHigh;
  		}
  		if(value.equals("JustifyLow"))
  		{
    			return JustifyLow;
  		}
  		if(value.equals("ThaiJustify"))
  		{
    			return ThaiJustify;
  		}
		
  		throw new IllegalArgumentException("Unknown HorizontalAlignment name.");
	}
	
	/**
	 * Get HorizontalAlignment instance from an object.
	 */
	public static HorizontalAlignment valueOf(Object value)
	{
		// Null in gives null out, unlike the int and String overloads.
		if(value == null)
		{
			return null;
		}
		else if(value.getClass() == HorizontalAlignment.class)
		{
			return (HorizontalAlignment)value;
		}
		else if(value.getClass() == Integer.class)
		{
			return valueOf(((Integer)value).intValue());
		}
		else if(value.getClass() == Short.class)
		{
			return valueOf(((Short)value).intValue());
		}
		else if(value.getClass() == Long.class)
		{
			// Long keeps only its low 32 bits: 4294967299L becomes 3, giving Justify.
			return valueOf(((Long)value).intValue());
		}
		else if(value.getClass() == Byte.class)
		{
			// Byte is read unsigned, so (byte)-1 becomes 255 and yields an unlisted instance.
			return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
		}
		
		// Other types must declare getEnumValue() on their own class, and only the number carries
		// over: HorizontalAlign.Margin (3) becomes Justify here. A missing method, a non-Integer
		// result or any exception returns null.
		try
		{
			Class valueClass = value.getClass();
			Method getEnumValue = valueClass.getDeclaredMethod("getEnumValue");
			return HorizontalAlignment.valueOf(((Integer)getEnumValue.invoke(value)).intValue());
		}
		catch(Exception ex)
		{
			return null;
		}
	}
	
	/**
	 * Returns an integer, whether the current HorizontalAlignment object is greater, less or equal than specified HorizontalAlignment .	 
	 */
	@Override
	public int compareTo(Object obj) {
		// Ordering is by value, so JustifyMedium (5) sorts directly before JustifyHigh (7).
		if(obj instanceof HorizontalAlignment){
			if(this.getEnumValue() == ((HorizontalAlignment)obj).getEnumValue())
				return 0;
			if(this.getEnumValue() < ((HorizontalAlignment)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		// A foreign or null argument prints a stack trace and compares as 0, the same as equal.
		try {
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

}
