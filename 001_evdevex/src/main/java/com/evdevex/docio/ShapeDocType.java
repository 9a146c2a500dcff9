/*
 * A hand-written enum-like type with two shared instances, Main (0) and HeaderFooter (1). It
 * converts from ints, names and boxed objects and orders instances by their integer value.
 * valueOf(int) returns the shared constants for 0 and 1 and a fresh instance for any other number,
 * so comparing with == only matches the two known values. toString prints the name for the known
 * values and the bare number otherwise.
 */
package com.evdevex.docio;

class ShapeDocType implements Comparable {
    public final static ShapeDocType Main= new ShapeDocType(0);
    public final static ShapeDocType HeaderFooter= new ShapeDocType(1);
    
    int enumValue;
    private ShapeDocType(){};
    private ShapeDocType(int value){enumValue=value;}
    public int getEnumValue(){return this.enumValue;}

    public static ShapeDocType[] values()
    {
        ShapeDocType[] enumValues= new ShapeDocType[2];
        enumValues[0]=ShapeDocType.Main;
        enumValues[1]=ShapeDocType.HeaderFooter;
        return enumValues;
    }

    public static ShapeDocType valueOf(int value)
    {
        if(value==0)
            return ShapeDocType.Main;
        else if(value==1)
            return ShapeDocType.HeaderFooter;
        // Any other number gets a new, unshared instance instead of an error; for example
        // valueOf(7) yields an object whose toString is "7" and which is not == to either
        // constant.
        ShapeDocType invalidType = new ShapeDocType(value);
        return invalidType;
    }

    @Override
    public String toString()
    {
        if(this.getEnumValue()== ShapeDocType.Main.getEnumValue())
            return "Main";
        else if(this.getEnumValue()== ShapeDocType.HeaderFooter.getEnumValue())
            return "HeaderFooter";
        else
            return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] {0,1};
    }

    public static ShapeDocType valueOf(String value)
    {
        if(value.equals("Main"))
            return ShapeDocType.Main;
        else if(value.equals("HeaderFooter"))
            return ShapeDocType.HeaderFooter;
        else
            throw new IllegalArgumentException("Unknown ShapeDocType name.");
    }

    /**
     * A null input, or an object whose value cannot be read, gives null rather than an exception.
     */
    public static ShapeDocType valueOf(Object value)
    {
        if(value != null){
            // Classes are compared exactly, so a subclass of any listed type falls through to the
            // reflection branch. Long is narrowed with intValue. Byte is read as unsigned, so
            // (byte)-1 becomes 255 and then an unnamed instance.
            if(value.getClass() == ShapeDocType.class)
                return (ShapeDocType)value;
            else if(value.getClass() == Integer.class)
                return ShapeDocType.valueOf(((Integer)value).intValue());
            else if(value.getClass() == Short.class)
                return ShapeDocType.valueOf(((Short)value).intValue());
            else if(value.getClass() == Long.class)
                return ShapeDocType.valueOf(((Long)value).intValue());
            else if(value.getClass() == Byte.class)
                return ShapeDocType.valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            else
            {
                try {
                    // Works for any object with a declared no-argument getEnumValue returning
                    // Integer. A missing method, failed call or wrong return type is swallowed
                    // here and ends at the null below.
                    return ShapeDocType.valueOf((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
                } catch (Exception e) {
                    //skip the exception
                }
            }
        }
        return null;
    }
    @Override
    public int compareTo(Object obj) {
        // Ordering follows getEnumValue, so Main (0) sorts before HeaderFooter (1), and an unnamed
        // instance for 5 sorts after both.
        if(obj instanceof ShapeDocType){
            if (this.getEnumValue() == ((ShapeDocType)obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((ShapeDocType)obj).getEnumValue())
            {
                return -1;
            }
            return 1;
        }
        else{
            // A null or foreign argument prints a stack trace and then compares as equal (0); it
            // does not throw to the caller.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
