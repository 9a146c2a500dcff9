/*
 * Models a lock kind as a class with shared constants LOCK_WRITE (1), LOCK_EXCLUSIVE (2) and
 * LOCK_ONLYONCE (4), in place of a Java enum. The valueOf overloads turn numbers, names and boxed
 * values into instances, toString turns an instance back into its name, and compareTo orders
 * instances by their number. Any other number, including 0 and 3, is wrapped in a new instance
 * that prints as its digits.
 */
package com.evdevex.docio;

//Define and implementation for LOCKTYPE enum class
class LOCKTYPE implements Comparable
{
    public static final LOCKTYPE LOCK_WRITE = new LOCKTYPE(1);
    public static final LOCKTYPE LOCK_EXCLUSIVE = new LOCKTYPE(2);
    public static final LOCKTYPE LOCK_ONLYONCE = new LOCKTYPE(4);

    /**
     * The number behind an instance; equality, naming and ordering here all compare this value,
     * not references.
     */
    int enumValue;
    private LOCKTYPE(int value)
    {
        enumValue=value;
    }
    
    private LOCKTYPE()
    {
        
    }
    
    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * Builds a new array on each call, listing the constants in the same order as getValues.
     */
    public static LOCKTYPE[] values()
    {
        LOCKTYPE[] enumValues = new LOCKTYPE[3];
        enumValues[0] = LOCK_WRITE;
        enumValues[1] = LOCK_EXCLUSIVE;
        enumValues[2] = LOCK_ONLYONCE;
        return enumValues;
    }
    
    public static LOCKTYPE valueOf(int value)
    {
       LOCKTYPE enumObjects = null;
        switch(value)
        {
           case 1:
               enumObjects = LOCK_WRITE ;
                break;
            case 2:
               enumObjects = LOCK_EXCLUSIVE ;
                break;
            case 4:
               enumObjects = LOCK_ONLYONCE ;
                break;
            default:
              // Reached for every number except 1, 2 and 4. For example, valueOf(3) returns a new
              // object holding 3, not a combination of two constants.
              enumObjects =  new LOCKTYPE(value);
               
        }
        return enumObjects;
    }
    
    /**
     * To get enum name.
     *
     * @return returns enum name.
     */
    public String toString()
    {
        if(getEnumValue() == LOCK_WRITE.getEnumValue())
            return "LOCK_WRITE";
         if(getEnumValue() == LOCK_EXCLUSIVE.getEnumValue())
            return "LOCK_EXCLUSIVE";
         if(getEnumValue() == LOCK_ONLYONCE.getEnumValue())
            return "LOCK_ONLYONCE";
        
        // Only numbers without a constant get here; an instance holding 3 prints "3".
        return String.valueOf(getEnumValue());
    }	

    /**
     * To get enum values.
     *
     * @return returns enum values as array.
     */
    public static int[] getValues()
    {
        return new int[]{ 1, 2, 4 };
    }

    /**
     * Names must match exactly, case included; a null argument throws NullPointerException from
     * the equals call.
     */
    public static LOCKTYPE valueOf(String value)
    {
        if(value.equals("LOCK_WRITE"))
            return LOCK_WRITE;
        if(value.equals("LOCK_EXCLUSIVE"))
            return LOCK_EXCLUSIVE;
        if(value.equals("LOCK_ONLYONCE"))
            return LOCK_ONLYONCE;
        throw new IllegalArgumentException("Unknown LOCKTYPE name.");
    }

    public static LOCKTYPE valueOf(Object value)
    {
        if(value != null)
        {
            if(value.getClass() == LOCKTYPE.class)
                return (LOCKTYPE)value;

            if(value.getClass() == Integer.class)
                return valueOf(((Integer)value).intValue());
            
            if(value.getClass() == Short.class)
                return valueOf(((Short)value).intValue());
            
            if(value.getClass() == Long.class){
                long val = ((Long)value).longValue();
                // The cast keeps only the low 32 bits, so 4294967298L becomes 2 and maps to
                // LOCK_EXCLUSIVE.
                return valueOf((int)val);
            }
            
            if(value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt((((Byte)value).byteValue())));
            
            try
            {
                // Other types are tried through a getEnumValue method declared directly on their
                // class; a missing, inaccessible or throwing method makes the result null.
                return  valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            } catch (Exception e)
            {
                return null;
            }
            
        }
        return null;
    }
    
    public int compareTo(Object obj)
    {
        if(obj instanceof LOCKTYPE)
        {
            // Orders by number, so LOCK_WRITE sorts before LOCK_EXCLUSIVE, which sorts before
            // LOCK_ONLYONCE.
            if(this.getEnumValue() == ((LOCKTYPE)obj).getEnumValue())return 0; else 
            if(this.getEnumValue()< ((LOCKTYPE)obj).getEnumValue())return -1; 
            else return 1;
        }else
        try {
            // For null or a foreign type, the exception is caught at once, its trace printed, and
            // the objects reported as equal.
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
