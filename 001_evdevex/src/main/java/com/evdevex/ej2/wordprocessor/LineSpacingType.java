/*
 * Emulates an enum as a plain class with three int-coded constants, AtLeast=0, Exactly=1 and
 * Multiple=2, so that codes outside that range can still be carried as instances. The static
 * constants are the shared instances. The valueOf overloads map ints, names, boxed numbers or any
 * object exposing getEnumValue back onto them. toString and compareTo work only on the int code.
 */
package com.evdevex.ej2.wordprocessor;

class LineSpacingType implements Comparable {
     public static final LineSpacingType AtLeast = new LineSpacingType(0);
     public static final LineSpacingType Exactly = new LineSpacingType(1);
    public static final  LineSpacingType Multiple = new LineSpacingType(2);
     /**
      * Integer code the instance stands for; toString and compareTo read it through getEnumValue.
      */
     int enumValue;


    private LineSpacingType(int value){
        enumValue = value;
    }


    private LineSpacingType(){
    }


    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a fresh array on each call, in code order, so a caller changing it does not affect
     * later calls.
     */
    public static  LineSpacingType[] values(){
        LineSpacingType[] enumValues = new  LineSpacingType[3];
        enumValues[0] = AtLeast;
        enumValues[1] = Exactly;
        enumValues[2] = Multiple;

        return enumValues;
    }

    /**
     * Codes 0 to 2 return the shared constants; any other code, e.g. 7, returns a new instance
     * whose toString is "7" and which is not == to any other instance.
     */
    public static  LineSpacingType valueOf(int value) {
        if(value == 0)
          return AtLeast;
        if(value == 1)
          return Exactly;
        if(value == 2)
          return Multiple;

        LineSpacingType invalidType = new LineSpacingType(value);
        return invalidType;
    }


    public String toString(){
        if(this.getEnumValue() == AtLeast.getEnumValue())
          return "AtLeast";
        if(this.getEnumValue() == Exactly.getEnumValue())
          return "Exactly";
        if(this.getEnumValue() == Multiple.getEnumValue())
          return "Multiple";
        return String.valueOf(getEnumValue());
    }



    public static int[] getValues(){
        int[] arrayValues = new int[3];
        arrayValues[0] = 0;
        arrayValues[1] = 1;
        arrayValues[2] = 2;

        return arrayValues;
    }


    /**
     * Names match case-sensitively, so "atleast" throws; a null argument throws
     * NullPointerException from the equals call.
     */
    public static LineSpacingType valueOf(String value) {
        if (value.equals("AtLeast"))
          return AtLeast;
        if (value.equals("Exactly"))
          return Exactly;
        if (value.equals("Multiple"))
          return Multiple;

        throw new IllegalArgumentException("Unknown LineSpacingType name.");
   }


    /**
     * Dispatch is on the exact runtime class, so subclasses of the listed types reach the
     * reflective branch. Long is narrowed with intValue, and Byte is read unsigned, so a byte of
     * -1 becomes 255 and yields a new non-constant instance.
     */
    public static LineSpacingType valueOf(Object value) {
        if (value != null){
           if(value.getClass() ==LineSpacingType.class)
              return ((LineSpacingType)value);
           else if(value.getClass() == Integer.class)
              return valueOf(((Integer)value).intValue());
           else if(value.getClass() == Short.class)
              return valueOf(((Short)value).intValue());
           else if(value.getClass() == Long.class)
              return valueOf(((Long)value).intValue());
           else if(value.getClass() == Byte.class)
              return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            else{
                   try {
                       // Reflection lets any type with a declared no-argument getEnumValue
                       // returning int, such as TextAlignment, be mapped by its code.
                       java.lang.reflect.Method getEnumValueMethod = value.getClass().getDeclaredMethod("getEnumValue");
                       int valueInt = (int)getEnumValueMethod.invoke(value);
                       return valueOf(valueInt);
                   }
                 catch (Exception e){
            }
       }
     }
       // Null input, or an object whose code cannot be read, gives null.
       return null;
   }


    /**
     * Orders by int code, e.g. AtLeast (0) against Multiple (2) gives -1.
     */
    public int compareTo(Object obj) {
        if (obj instanceof  LineSpacingType) {
            if (this.getEnumValue() == ((LineSpacingType)obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((LineSpacingType)obj).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            try{
              throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }catch (Exception e){
              e.printStackTrace();
            }
            return 0;
        }
    }

}
