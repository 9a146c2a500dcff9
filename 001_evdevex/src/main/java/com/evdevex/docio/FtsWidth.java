package com.evdevex.docio;

/** 
 	Definition of Width Unit Value
 
*/
public class FtsWidth implements Comparable
{
   /** 
 	Indicates no width unit specified
   */
   public static final  FtsWidth None = new  FtsWidth(0);

   /** 
 	Indicates Table's Preferred width is Auto
   */
   public static final  FtsWidth Auto = new  FtsWidth(1);

   /** 
 	Indicates Table's preferred width in Percentage
   */
   public static final  FtsWidth Percentage = new  FtsWidth(2);

   /** 
 	Indicates Table's preferred width in Points
   */
   public static final  FtsWidth Point = new  FtsWidth(3);

   /**
    * The Enum Value.
    */
     int enumValue;
	 
	/**
	 * Constructor for FtsWidth.
	 */
 	private FtsWidth (int enumValue)
    {
        this.enumValue = enumValue;
    }
	
	private FtsWidth()
    {
    }
	
	/**
	 * Gets the Enum Value.
	 */
	public int getEnumValue()
    {
        return this.enumValue;
    }
	
	
	/**
	 * Returns the Array of Enum constants with associated values.
	 */
	public static FtsWidth[] values()
    {
		// The index equals the enum number 0 to 3. Keep this order in step with getValues and
		// valueOf(int).
		FtsWidth [] input = new FtsWidth[4];
		input[0] = None;
		input[1] = Auto;
		input[2] = Percentage;
		input[3] = Point;
        return input;
    }
	
	/**
	 * Returns the Enum type for integer passed.
	 */
	public static FtsWidth valueOf(int value)
    {
		if (value == 0){
			return None;
		}
		if (value == 1){
			return Auto;
		}
		if (value == 2){
			return Percentage;
		}
		if (value == 3){
			return Point;
		}
        // An unlisted number yields a fresh unnamed instance instead of an error, and its toString
        // is just the digits.
        FtsWidth invalidType = new FtsWidth(value);
        return invalidType;
    }
	
	/**
	 * Returns the Enum Name.
	 */
	public String toString()
    {
		if (getEnumValue() == None.getEnumValue()){
			return "None";
		}
		if (getEnumValue() == Auto.getEnumValue()){
			return "Auto";
		}
		if (getEnumValue() == Percentage.getEnumValue()){
			return "Percentage";
		}
		if (getEnumValue() == Point.getEnumValue()){
			return "Point";
		}
        return String.valueOf(this.getEnumValue());
    }
	
	/**
	 * Returns the Array of Integers with all values available in the Enum.
	 */
	public static int[] getValues()
    {
        return new int[]{0, 1, 2, 3};
    }
	
	/**
	 * Returns the Enum value for the string passed.
	 */
	public static FtsWidth valueOf(String value)
	{
		// Only exact, case-sensitive names are accepted. A null name throws NullPointerException,
		// and other names throw IllegalArgumentException.
		if (value.equals("None")){
			return None;
		}
		else if (value.equals("Auto")){
			return Auto;
		}
		else if (value.equals("Percentage")){
			return Percentage;
		}
		else if (value.equals("Point")){
			return Point;
		}
		else{
			throw new java.lang.IllegalArgumentException("Unknown FtsWidth name.");
		}
	}
	
	/**
	 * Returns the Enum type for the object passed.
	 */
	public static FtsWidth valueOf(Object value)
	{
		if (value != null){
			if (value.getClass() == FtsWidth.class){
				return (FtsWidth)value;
			}
			else if (value.getClass() == Integer.class){
				return FtsWidth.valueOf(((Integer)value).intValue() );
			}
			else if (value.getClass() == Short.class){
				return FtsWidth.valueOf(((Short)value).intValue() );
			}
			else if (value.getClass() == Long.class){
				// Only the low 32 bits of a Long are used.
				return FtsWidth.valueOf(((Long)value).intValue() );
			}
			else if (value.getClass() == Byte.class){
				// The byte is read as unsigned, so (byte)0x80 maps to 128, which has no named
				// constant.
				return FtsWidth.valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()) );
			}
			else{
				try{
					// Foreign types are mapped by the number from their own declared getEnumValue,
					// and any failure returns null.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					Integer type = (Integer) method.invoke(value);
					return FtsWidth.valueOf((int) type );
				}
				catch (Exception ex){
					return null;
				}
			}
		}
		return null;
	}
	
	/**
	 * Compares this value with the passed object.
	 */
    public int compareTo(Object obj)
    {
        if (obj instanceof FtsWidth)
        {
            // Comparison is by number, so None sorts before Point.
            if (this.getEnumValue() == ((FtsWidth)obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((FtsWidth)obj).getEnumValue())
            {
                return -1;
            }
            return 1;
        }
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
