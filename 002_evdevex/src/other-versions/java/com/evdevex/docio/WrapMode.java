package com.evdevex.docio;

// Summary:
//     Specifies how text wraps around a drawing object.

public class WrapMode implements Comparable<Object>
{
	/**
	 * Text wraps evenly around all sides of the bounding box.
	 */
    public static final WrapMode Square = new WrapMode(0);

	/**
	 *  Text wraps tightly around the contours of the drawing object.
	 */
    public static final WrapMode ByPoints = new WrapMode(1);

	/**
	 * No text wrapping. The text is ignored for this drawing object.
	 */
    public static final WrapMode None = new WrapMode(2);

	/**
	 * Text wraps only at the top and bottom of the drawing object.
	 */
    public static final WrapMode TopBottom = new WrapMode(3);

	/**
	 * Text wraps through all the drawing objects within the shape and wrapping the text.
	 */
    public static final WrapMode Through = new WrapMode(4);

    /**
     * Two WrapMode objects are the same mode when this integer matches. valueOf(int) creates a new
     * object for unknown values, so compare with getEnumValue or compareTo, not with ==.
     */
    int enumValue;

    private WrapMode(int val)
    {
        enumValue = val;
    }

    private  WrapMode()
    {

    }

	/**
	 * Gets the value of the enumeration member.
	 * @return Integer value of the Enumeration member.
	 */
    public int getEnumValue(){
        return enumValue;
    }

	/**
	 * Returns an array that represents the enumeration constant.
	 * @return Enumeration constant array.
	 */
    public static WrapMode[] values(){
        // The array order follows the integer codes 0 to 4 and matches getValues(). A new array is
        // built on each call.
        WrapMode[] tempArray = new WrapMode[5];
        tempArray[0] = Square;
        tempArray[1] = ByPoints;
        tempArray[2] = None;
        tempArray[3] = TopBottom;
        tempArray[4] = Through;
        return tempArray;
    }

	/**
	 * Convert the enumeration integer value to Enumeration object.
	 * @return Enumeration object.
	 */
    public static WrapMode valueOf(int value){
        if (value == 0)
            return Square;
        else if (value == 1)
            return ByPoints;
        else if (value == 2)
            return None;
        else if (value == 3)
            return TopBottom;
        else if (value == 4)
        	return Through;
        else
        {
            // Out-of-range values are not rejected. Each call returns a distinct object, and
            // toString prints the bare number, so valueOf(7) gives "7".
            WrapMode tempObj = new WrapMode(value);
            return tempObj;
        }
    }

    public  String toString(){
        if (this.getEnumValue() == Square.getEnumValue())
            return "Square";
        else if (this.getEnumValue() == ByPoints.getEnumValue())
            return "ByPoints";
        else if (this.getEnumValue() == None.getEnumValue())
            return "None";
        else if (this.getEnumValue() == TopBottom.getEnumValue())
            return "TopBottom";
        else if (this.getEnumValue() == Through.getEnumValue())
        	return "Through";
        else
            return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3, 4 };
    }

	/**
	 * Convert string to corresponding Enumeration value.
	 * @return Enumeration object.
	 */
    public static WrapMode valueOf(String name){
        // The match is case-sensitive and must equal the toString text exactly. A null name fails
        // on equals with NullPointerException.
        if(name.equals("Square"))
            return Square;
        else if(name.equals("ByPoints"))
            return ByPoints;
        else if(name.equals("None"))
            return None;
        else if(name.equals("TopBottom"))
            return TopBottom;
        else if(name.equals("Through"))
        	return Through;
        else
            throw new  IllegalArgumentException ("Unknown WrapMode name.");
    }

	/**
	 * Convert the object value to Enumeration value.
	 * @param obj Object value.
	 * @return Enumeration value based on matching member.
	 */
    public static WrapMode valueOf(Object obj){
        if(obj != null){
            if(obj.getClass() == WrapMode.class){
                return (WrapMode)obj;
            }else if(obj.getClass() == Integer.class){
                return valueOf(((Integer)obj).intValue());
            }else if(obj.getClass() == Short.class){
                return valueOf(((Short)obj).intValue());
            }else if(obj.getClass() == Long.class){
                // Long is narrowed by intValue, which keeps only the low 32 bits. For example,
                // 4294967296L becomes 0, which is Square.
                return valueOf(((Long)obj).intValue());
            }else if(obj.getClass() == Byte.class){
                // Bytes are read as unsigned, so (byte)-1 becomes 255 rather than -1.
                return valueOf(Byte.toUnsignedInt(((Byte)obj).byteValue()));
            }else{
                try
                {
                    // Any other type is asked, through reflection, for a getEnumValue method
                    // declared on its own class. Inherited methods are not found. Any failure
                    // returns null instead of throwing.
                    return valueOf(((Integer)(obj.getClass().getDeclaredMethod("getEnumValue")).invoke(obj)).intValue());
                }
                catch(Exception ex){
                    return null;
                }
            }
        }
        else{
            return null;
        }
    }

	/**
	 * Compare the enumeration values
	 * @param enumVal - Enumeration value.
	 * @return If the values are same, return 0. If the given value is greater, return -1. If the given value is lesser, return 1.
	 */
    @Override
	public int compareTo (Object enumVal)
    {
        // A null or non-WrapMode argument is treated as equal. A stack trace is printed and 0 is
        // returned, and no exception reaches the caller.
        if (enumVal instanceof WrapMode)
        {
            if (this.getEnumValue() == ((WrapMode)enumVal).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((WrapMode)enumVal).getEnumValue())
                return -1;
            else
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
            return  0;
        }
    }

}
