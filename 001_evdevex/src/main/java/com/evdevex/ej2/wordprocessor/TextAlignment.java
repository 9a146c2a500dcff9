/*
 * Stands in for an enum of four text alignments coded Center=0, Left=1, Right=2 and Justify=3,
 * built as a class so unknown codes survive as instances. The four static constants are the shared
 * instances that every successful lookup returns. The valueOf overloads resolve codes, exact
 * names, boxed integers and foreign objects exposing getEnumValue. toString and compareTo rely
 * only on the stored code.
 */
package com.evdevex.ej2.wordprocessor;

class TextAlignment implements Comparable {
     public static final TextAlignment Center = new TextAlignment(0);
     public static final TextAlignment Left = new TextAlignment(1);
     public static final TextAlignment Right = new TextAlignment(2);
     public static final TextAlignment Justify = new TextAlignment(3);
     /**
      * Numeric code of this alignment, read through getEnumValue by every comparison and name
      * lookup.
      */
     int enumValue;


    private TextAlignment(int value){
        enumValue = value;
    }


    private TextAlignment(){
    }


    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Returns a newly allocated array on every call, ordered Center, Left, Right, Justify to match
     * their codes.
     */
    public static  TextAlignment[] values(){
        TextAlignment[] enumValues = new  TextAlignment[4];
        enumValues[0] = Center;
        enumValues[1] = Left;
        enumValues[2] = Right;
        enumValues[3] = Justify;

        return enumValues;
    }

    /**
     * Only 0 to 3 map to the shared constants. A code such as -1 gets its own fresh instance,
     * printed as "-1", so two lookups of -1 give distinct objects.
     */
    public static  TextAlignment valueOf(int value) {
        if(value == 0)
          return Center;
        if(value == 1)
          return Left;
        if(value == 2)
          return Right;
        if(value == 3)
          return Justify;

        TextAlignment invalidType = new TextAlignment(value);
        return invalidType;
    }


    /**
     * Compares codes rather than references, so an instance built elsewhere with code 1 still
     * prints "Left".
     */
    public String toString(){
        if(this.getEnumValue() == Center.getEnumValue())
          return "Center";
        if(this.getEnumValue() == Left.getEnumValue())
          return "Left";
        if(this.getEnumValue() == Right.getEnumValue())
          return "Right";
        if(this.getEnumValue() == Justify.getEnumValue())
          return "Justify";
        return String.valueOf(getEnumValue());
    }



    /**
     * Lists the raw codes in the same order as values(), as plain ints.
     */
    public static int[] getValues(){
        int[] arrayValues = new int[4];
        arrayValues[0] = 0;
        arrayValues[1] = 1;
        arrayValues[2] = 2;
        arrayValues[3] = 3;

        return arrayValues;
    }


    /**
     * Exact, case-sensitive match against the constant names; "center" or an unknown name throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static TextAlignment valueOf(String value) {
        if (value.equals("Center"))
          return Center;
        if (value.equals("Left"))
          return Left;
        if (value.equals("Right"))
          return Right;
        if (value.equals("Justify"))
          return Justify;

        throw new IllegalArgumentException("Unknown TextAlignment name.");
   }


    /**
     * Uses getClass equality, not instanceof, so only exact types match each branch. Long values
     * go through intValue, and a Byte is widened unsigned, e.g. (byte)-2 becomes 254.
     */
    public static TextAlignment valueOf(Object value) {
        if (value != null){
           if(value.getClass() ==TextAlignment.class)
              return ((TextAlignment)value);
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
                       // Any class declaring getEnumValue, such as LineSpacingType, converts by
                       // its code. With that class, Multiple (2) maps to Right.
                       java.lang.reflect.Method getEnumValueMethod = value.getClass().getDeclaredMethod("getEnumValue");
                       int valueInt = (int)getEnumValueMethod.invoke(value);
                       return valueOf(valueInt);
                   }
                 catch (Exception e){
            }
       }
     }
       // Reached for null input or when reflection cannot find or invoke getEnumValue.
       return null;
   }


    /**
     * Returns -1, 0 or 1 from the codes, e.g. Right (2) against Left (1) gives 1.
     */
    public int compareTo(Object obj) {
        if (obj instanceof  TextAlignment) {
            if (this.getEnumValue() == ((TextAlignment)obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((TextAlignment)obj).getEnumValue()) {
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
