package com.evdevex.docio;

/** 
 	Specifies how a frame can be wrapped with surroundings.
 
*/
class FrameWrapMode implements Comparable
{
   /** 
 	Frame uses automatic text wrapping setting. 
   */
   public static final  FrameWrapMode Auto = new  FrameWrapMode(0);

   /** 
 	Frame wraps only when there is no enough space to render. For example, only when there is no 
 	enough space to draw rectangular or irregular text. 
   */
   public static final  FrameWrapMode NotBeside = new  FrameWrapMode(1);

   /** 
 	Wrap surrounding text around the bounding box. 
   */
   public static final  FrameWrapMode Around = new  FrameWrapMode(2);

   /** 
 	No wrap surrounding text. Frame is drawn above or below it. 
   */
   public static final  FrameWrapMode None = new  FrameWrapMode(3);

   /** 
 	Wrap surrounding text to fit frame's real format. 
   */
   public static final  FrameWrapMode Tight = new  FrameWrapMode(4);

   /** 
 	Wrap surrounding text across a horizontal band of page and allows the overlapping/collision. 
   */
   public static final  FrameWrapMode Through = new  FrameWrapMode(5);

   /**
    * The Enum Value.
    */
     int enumValue;
	 
	/**
	 * Constructor for FrameWrapMode.
	 */
 	private FrameWrapMode (int enumValue)
    {
        this.enumValue = enumValue;
    }
	
	private FrameWrapMode()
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
	public static FrameWrapMode[] values()
    {
		// The array index equals each constant's number (0 to 5), and the order must stay in step
		// with getValues and valueOf(int).
		FrameWrapMode [] input = new FrameWrapMode[6];
		input[0] = Auto;
		input[1] = NotBeside;
		input[2] = Around;
		input[3] = None;
		input[4] = Tight;
		input[5] = Through;
        return input;
    }
	
	/**
	 * Returns the Enum type for integer passed.
	 */
	public static FrameWrapMode valueOf(int value)
    {
		if (value == 0){
			return Auto;
		}
		if (value == 1){
			return NotBeside;
		}
		if (value == 2){
			return Around;
		}
		if (value == 3){
			return None;
		}
		if (value == 4){
			return Tight;
		}
		if (value == 5){
			return Through;
		}
        // Numbers outside 0 to 5 are not rejected. Each call wraps them in a new instance, so two
        // results with the same number are different objects and only getEnumValue shows they
        // match.
        FrameWrapMode invalidType = new FrameWrapMode(value);
        return invalidType;
    }
	
	/**
	 * Returns the Enum Name.
	 */
	public String toString()
    {
		if (getEnumValue() == Auto.getEnumValue()){
			return "Auto";
		}
		if (getEnumValue() == NotBeside.getEnumValue()){
			return "NotBeside";
		}
		if (getEnumValue() == Around.getEnumValue()){
			return "Around";
		}
		if (getEnumValue() == None.getEnumValue()){
			return "None";
		}
		if (getEnumValue() == Tight.getEnumValue()){
			return "Tight";
		}
		if (getEnumValue() == Through.getEnumValue()){
			return "Through";
		}
        // A number with no named constant prints as its decimal digits, so 9 gives "9".
        return String.valueOf(this.getEnumValue());
    }
	
	/**
	 * Returns the Array of Integers with all values available in the Enum.
	 */
	public static int[] getValues()
    {
        return new int[]{0, 1, 2, 3, 4, 5};
    }
	
	/**
	 * Returns the Enum value for the string passed.
	 */
	public static FrameWrapMode valueOf(String value)
	{
		// Names must match exactly and case-sensitively. A null name throws NullPointerException
		// from equals, and any other unknown name throws IllegalArgumentException.
		if (value.equals("Auto")){
			return Auto;
		}
		else if (value.equals("NotBeside")){
			return NotBeside;
		}
		else if (value.equals("Around")){
			return Around;
		}
		else if (value.equals("None")){
			return None;
		}
		else if (value.equals("Tight")){
			return Tight;
		}
		else if (value.equals("Through")){
			return Through;
		}
		else{
			throw new java.lang.IllegalArgumentException("Unknown FrameWrapMode name.");
		}
	}
	
	/**
	 * Returns the Enum type for the object passed.
	 */
	public static FrameWrapMode valueOf(Object value)
	{
		if (value != null){
			if (value.getClass() == FrameWrapMode.class){
				return (FrameWrapMode)value;
			}
			else if (value.getClass() == Integer.class){
				return FrameWrapMode.valueOf(((Integer)value).intValue() );
			}
			else if (value.getClass() == Short.class){
				return FrameWrapMode.valueOf(((Short)value).intValue() );
			}
			else if (value.getClass() == Long.class){
				// A Long is narrowed with intValue, so only its low 32 bits are matched.
				return FrameWrapMode.valueOf(((Long)value).intValue() );
			}
			else if (value.getClass() == Byte.class){
				// A Byte is read as unsigned, so (byte)-1 becomes 255 rather than -1 and maps to
				// no named constant.
				return FrameWrapMode.valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()) );
			}
			else{
				try{
					// Other types are mapped by number through a getEnumValue declared on their
					// own class. An inherited one is not found, and any reflection or cast failure
					// yields null.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					Integer type = (Integer) method.invoke(value);
					return FrameWrapMode.valueOf((int) type );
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
        if (obj instanceof FrameWrapMode)
        {
            // Ordering follows the numbers, so Auto sorts first and Through last.
            if (this.getEnumValue() == ((FrameWrapMode)obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((FrameWrapMode)obj).getEnumValue())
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
