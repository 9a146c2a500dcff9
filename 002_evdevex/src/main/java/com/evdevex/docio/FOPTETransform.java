/*
 * Wraps int codes in an enum-like class with a single named constant, rotation, whose code is 4.
 * Any other number reaching valueOf(int), whether directly or through the boxed and reflective
 * paths of valueOf(Object), becomes a fresh unnamed instance that prints as its bare number.
 * Lookup by name accepts only "rotation", and compareTo orders instances by their stored code.
 */
package com.evdevex.docio;

public class FOPTETransform implements Comparable<Object>{

    public static final FOPTETransform rotation = new FOPTETransform(4);

    
    /**
     * Read by every lookup, print and comparison; a value of 4 is what makes an instance print as
     * rotation.
     */
    int enumValue;

    private  FOPTETransform(int enumValue)
    {
        this.enumValue = enumValue;
    }

    private  FOPTETransform()
    {
        //DO Nothing
    }

    public int getEnumValue()
    {
        return enumValue;
    }
    
    public static FOPTETransform[] values() {
		return new FOPTETransform[] { rotation };
	}
	
	
    public static FOPTETransform valueOf(int enumValue) 
    {

        if (enumValue == rotation.getEnumValue())
        {
            return rotation;
        }
        else 
        {
            // For example, valueOf(5) returns a new instance whose toString is "5" and which
            // compareTo ranks above rotation.
            FOPTETransform invalidType = new FOPTETransform(enumValue);
            return invalidType;
        }
        
    }

    public String toString() 
    {
        if (this.getEnumValue() == rotation.getEnumValue())
        {
            return "rotation";
        }
        else
        {
            return String.valueOf(this.getEnumValue());
        }
        
    }
	
	public static int[] getValues()
	{
        // A one-element array in the same order as values(), built fresh on each call.
        return new int[] { rotation.getEnumValue() };
	}
	
    public static FOPTETransform valueOf(String name) 
    {
        if (name.equals(rotation.toString()))
        {
            return rotation;
        }
        
        // Only the exact, case-sensitive name reaches rotation; digit strings such as "4" throw
        // here, and a null name throws NullPointerException from equals.
        throw new IllegalArgumentException("Unknown FOPTETransform name.");
    }
	
	public static FOPTETransform valueOf(Object enumConstantObject) 
	{
        FOPTETransform result = null;
        if (enumConstantObject != null)
        {
			Class<? extends Object> enumConstant = enumConstantObject.getClass();				
			if (enumConstant == FOPTETransform.class)
			{
				result = (FOPTETransform)enumConstantObject;
			}
			else if (enumConstant == Integer.class)
			{
				result = FOPTETransform.valueOf((int)((Integer)enumConstantObject));
			}
			else if (enumConstant == Short.class)
			{
				result = FOPTETransform.valueOf((int)((Short)enumConstantObject));
			}
			else if (enumConstant == Long.class)
			{
				// Only the low 32 bits survive intValue, so 4294967300L, which is 2^32 plus 4,
				// maps to rotation.
				result = FOPTETransform.valueOf(((Long)enumConstantObject).intValue());
			}
			else if (enumConstant == Byte.class)
			{
                
                byte enumConstantByteValue = (Byte) enumConstantObject;
                // The unsigned mask turns (byte) 4 into 4, which maps to rotation, while (byte) -4
                // becomes 252 and yields an unnamed instance.
                int enumConstantIntValue = 0xff & enumConstantByteValue;
				result = FOPTETransform.valueOf(enumConstantIntValue);        
			}
			else
			{
				try
				{
                    // Falls back to any object whose own class declares getEnumValue;
                    // FieldCharType.SimpleField returns 4 and so maps to rotation.
                    java.lang.reflect.Method enumRefMethod = enumConstant.getDeclaredMethod("getEnumValue");
                    int tOrd = (int) enumRefMethod.invoke(enumConstantObject);
                    result = FOPTETransform.valueOf(tOrd);
				}
				catch (Exception exe)
				{
					// Not an enum-like type; the result stays null.
				}
			}
        }
        return result;
	}
	
	/**
	 * Compares stored codes and returns -1, 0 or 1, so rotation against valueOf(7) gives -1.
	 */
	@Override
	public int compareTo(Object object) 
	{
		if (object instanceof FOPTETransform)
        {
            // First compares to check the instance of the object,
            // because values are returned as 'Object' type.
            // Need to convert the object to the instance of this type.
            if (this.getEnumValue() == ((FOPTETransform)object).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((FOPTETransform)object).getEnumValue())
            {
                return -1;
            }
            else
            {
                return 1;
            }         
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
        }
		return 0;
	}	

};
