/*
 * Represents a closed set of field-character kinds as shared static instances numbered 0 to 4,
 * each wrapping an int code. valueOf(int) maps a code back to its shared constant and builds a
 * fresh unnamed instance for any other code. valueOf(Object) reduces boxed numbers, and other
 * objects whose class declares getEnumValue, to that same int lookup. toString and compareTo use
 * only the stored code, so unnamed instances print as digits and sort among the named ones.
 */
package com.evdevex.docio;

/**
 * Specifies the types of field characters used in Microsoft Word documents.
 */
public class FieldCharType implements Comparable<Object>{

    /**
     * The field begins with this field character.
     */
    public static final FieldCharType Begin = new FieldCharType(0);
    /**
     * This character sperates the field code from the field result.
     */
    public static final FieldCharType Seperate = new FieldCharType(1);
    /**
     * This character ends the field.
     */
    public static final FieldCharType End = new FieldCharType(2);
    /**
     * This field end character has an ambiguous association; the result will 
     * be localized, or the field is a Set or Ask field.
     */
    public static final FieldCharType Unknown = new FieldCharType(3);
    /**
     * Simple Field.
     */
    public static final FieldCharType SimpleField = new FieldCharType(4);

    
    /**
     * The code every method reads. The named values run consecutively from 0, so each constant's
     * code equals its position in values() and getValues().
     */
    int enumValue;

    private FieldCharType(int enumValue)
    {
        this.enumValue = enumValue;
    }

    /**
     * Leaves enumValue at 0, which toString would report as Begin.
     */
    private FieldCharType()
    {
        //DO Nothing
    }

    public int getEnumValue()
    {
        return enumValue;
    }
    
    public static FieldCharType[] values() {
		return new FieldCharType[] { Begin, Seperate, End, Unknown,
				SimpleField };
	}
	
	
    /**
     * Returns the shared instance for codes 0 to 4, so == works against the constants for those
     * codes; anything else, such as -1 or 5, gets a new object on each call.
     */
    public static FieldCharType valueOf(int enumValue) 
    {

        if (enumValue == Begin.getEnumValue())
        {
            return Begin;
        }
        else if (enumValue == Seperate.getEnumValue())
        {
            return Seperate;
        }
        else if (enumValue == End.getEnumValue())
        {
            return End;
        }
        else if (enumValue == Unknown.getEnumValue())
        {
            return Unknown;
        }
        else if (enumValue == SimpleField.getEnumValue())
        {
            return SimpleField;
        }
        else 
        {
            FieldCharType invalidType = new FieldCharType(enumValue);
            return invalidType;
        }
        
    }

    /**
     * Matches by code, not identity, so an instance holding 2 prints "End" however it was created,
     * and one holding 7 prints "7".
     */
    public String toString() 
    {
        if (this.getEnumValue() == Begin.getEnumValue())
        {
            return "Begin";
        }
        else if (this.getEnumValue() == Seperate.getEnumValue())
        {
            return "Seperate";
        }
        else if (this.getEnumValue() == End.getEnumValue())
        {
            return "End";
        }
        else if (this.getEnumValue() == Unknown.getEnumValue())
        {
            return "Unknown";
        }
        else if (this.getEnumValue() == SimpleField.getEnumValue())
        {
            return "SimpleField";
        }
        else
        {
            return String.valueOf(this.getEnumValue());
        }
        
    }
	
	public static int[] getValues()
	{
        return new int[] { Begin.getEnumValue(), Seperate.getEnumValue(), End.getEnumValue(), Unknown.getEnumValue(),
                                SimpleField.getEnumValue() };
	}
	
    /**
     * Lookup is exact and case-sensitive, and the name must be spelled Seperate as declared.
     * "Separate" or "begin" throw IllegalArgumentException, and a null name throws
     * NullPointerException.
     */
    public static FieldCharType valueOf(String name) 
    {
        if (name.equals(Begin.toString()))
        {
            return Begin;
        }
        if (name.equals(Seperate.toString()))
        {
            return Seperate;
        }
        if (name.equals(End.toString()))
        {
            return End;
        }
        if (name.equals(Unknown.toString()))
        {
            return Unknown;
        }
        if (name.equals(SimpleField.toString()))
        {
            return SimpleField;
        }
        
        throw new IllegalArgumentException("Unknown FieldCharType name.");
    }
	
	public static FieldCharType valueOf(Object enumConstantObject) 
	{
        FieldCharType result = null;
        if (enumConstantObject != null)
        {
			Class<? extends Object> enumConstant = enumConstantObject.getClass();				
			if (enumConstant == FieldCharType.class)
			{
				result = (FieldCharType)enumConstantObject;
			}
			else if (enumConstant == Integer.class)
			{
				result = FieldCharType.valueOf((int)((Integer)enumConstantObject));
			}
			else if (enumConstant == Short.class)
			{
				result = FieldCharType.valueOf((int)((Short)enumConstantObject));
			}
			else if (enumConstant == Long.class)
			{
				// intValue drops the high 32 bits, so 4294967298L, which is 2^32 plus 2, maps to
				// End.
				result = FieldCharType.valueOf(((Long)enumConstantObject).intValue());
			}
			else if (enumConstant == Byte.class)
			{
                
                byte enumConstantByteValue = (Byte) enumConstantObject;
                // Unsigned masking leaves bytes 0 to 4 unchanged, while (byte) -1 becomes 255 and
                // yields an unnamed instance instead of a negative code.
                int enumConstantIntValue = 0xff & enumConstantByteValue;
				result = FieldCharType.valueOf(enumConstantIntValue);        
			}
			else
			{
				try
				{
                    // Reflective fallback: FOPTETransform.rotation, whose getEnumValue returns 4,
                    // maps to SimpleField. The method must be declared by the object's own class
                    // and must return an Integer.
                    java.lang.reflect.Method enumRefMethod = enumConstant.getDeclaredMethod("getEnumValue");
                    int tOrd = (int) enumRefMethod.invoke(enumConstantObject);
                    result = FieldCharType.valueOf(tOrd);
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
	 * Orders by code, so Begin sorts before End, and an unnamed instance holding 5 sorts after
	 * SimpleField.
	 */
	@Override
	public int compareTo(Object object) 
	{
		if (object instanceof FieldCharType)
        {
            // First compares to check the instance of the object,
            // because values are returned as 'Object' type.
            // Need to convert the object to the instance of this type.
            if (this.getEnumValue() == ((FieldCharType)object).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((FieldCharType)object).getEnumValue())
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
