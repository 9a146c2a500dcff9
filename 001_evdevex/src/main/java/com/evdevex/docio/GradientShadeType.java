package com.evdevex.docio;

/**
 	Represents the type of gradient shading within the bounding
 	shape.
*/
class GradientShadeType implements Comparable
{
   /**
    * Numbers 0 to 2 are the stored form. values(), getValues and valueOf(int) all rely on this
    * order.
    */
   public static final  GradientShadeType Circle = new  GradientShadeType(0);
   public static final  GradientShadeType Rectangle = new  GradientShadeType(1);
   public static final  GradientShadeType Shape = new  GradientShadeType(2);

   /**
    * The Enum Value.
    */
     int enumValue;
	 
	/**
	 * Constructor for GradientShadeType.
	 */
 	private GradientShadeType (int enumValue)
    {
        this.enumValue = enumValue;
    }
	
	private GradientShadeType()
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
	public static GradientShadeType[] values()
    {
		GradientShadeType [] input = new GradientShadeType[3];
		input[0] = Circle;
		input[1] = Rectangle;
		input[2] = Shape;
        return input;
    }
	
	/**
	 * Returns the Enum type for integer passed.
	 */
	public static GradientShadeType valueOf(int value)
    {
		if (value == 0){
			return Circle;
		}
		if (value == 1){
			return Rectangle;
		}
		if (value == 2){
			return Shape;
		}
        // An unknown number is not rejected. Each call returns a new unnamed instance holding it,
        // so identity comparison with == fails between two such results.
        GradientShadeType invalidType = new GradientShadeType(value);
        return invalidType;
    }
	
	/**
	 * Returns the Enum Name.
	 */
	public String toString()
    {
		if (getEnumValue() == Circle.getEnumValue()){
			return "Circle";
		}
		if (getEnumValue() == Rectangle.getEnumValue()){
			return "Rectangle";
		}
		if (getEnumValue() == Shape.getEnumValue()){
			return "Shape";
		}
        // A number with no named constant prints as digits, so 7 gives "7".
        return String.valueOf(this.getEnumValue());
    }
	
	/**
	 * Returns the Array of Integers with all values available in the Enum.
	 */
	public static int[] getValues()
    {
        return new int[]{0, 1, 2};
    }
	
	/**
	 * Returns the Enum value for the string passed.
	 */
	public static GradientShadeType valueOf(String value)
	{
		// Exact, case-sensitive names only. Null throws NullPointerException, and any other text
		// throws IllegalArgumentException.
		if (value.equals("Circle")){
			return Circle;
		}
		else if (value.equals("Rectangle")){
			return Rectangle;
		}
		else if (value.equals("Shape")){
			return Shape;
		}
		else{
			throw new java.lang.IllegalArgumentException("Unknown GradientShadeType name.");
		}
	}
	
	/**
	 * Returns the Enum type for the object passed.
	 */
	public static GradientShadeType valueOf(Object value)
	{
		if (value != null){
			if (value.getClass() == GradientShadeType.class){
				return (GradientShadeType)value;
			}
			else if (value.getClass() == Integer.class){
				return GradientShadeType.valueOf(((Integer)value).intValue() );
			}
			else if (value.getClass() == Short.class){
				return GradientShadeType.valueOf(((Short)value).intValue() );
			}
			else if (value.getClass() == Long.class){
				// A Long keeps only its low 32 bits.
				return GradientShadeType.valueOf(((Long)value).intValue() );
			}
			else if (value.getClass() == Byte.class){
				// A Byte is read as unsigned, so (byte)-1 becomes 255.
				return GradientShadeType.valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()) );
			}
			else{
				try{
					// Any other type is mapped by the number from a getEnumValue declared on its
					// own class. If the lookup, call or cast fails, null is returned.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					Integer type = (Integer) method.invoke(value);
					return GradientShadeType.valueOf((int) type );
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
        if (obj instanceof GradientShadeType)
        {
            // Comparison is by number, giving the order Circle, Rectangle, Shape.
            if (this.getEnumValue() == ((GradientShadeType)obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((GradientShadeType)obj).getEnumValue())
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
