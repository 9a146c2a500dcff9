/*
 * Models a two-value protection setting, ReadOnly=0 and NoProtection=1, as an enum-like class
 * whose shared constants back every lookup of a known code. Codes, names, boxed numbers and
 * objects exposing getEnumValue are converted through the valueOf overloads. Unknown codes become
 * separate instances that keep their number.
 */
package com.evdevex.ej2.wordprocessor;

class ProtectionType implements Comparable {
     public static final ProtectionType ReadOnly = new ProtectionType(0);
     public static final ProtectionType NoProtection = new ProtectionType(1);
     /**
      * Code identifying the protection kind; all conversions and ordering go through it.
      */
     int enumValue;


    private ProtectionType(int value){
        enumValue = value;
    }


    private ProtectionType(){
    }


    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Allocates a new two-element array per call, ReadOnly first.
     */
    public static  ProtectionType[] values(){
        ProtectionType[] enumValues = new  ProtectionType[2];
        enumValues[0] = ReadOnly;
        enumValues[1] = NoProtection;

        return enumValues;
    }

    /**
     * 0 and 1 return the shared constants. Any other code, e.g. 5, produces a new instance whose
     * toString gives "5".
     */
    public static  ProtectionType valueOf(int value) {
        if(value == 0)
          return ReadOnly;
        if(value == 1)
          return NoProtection;

        ProtectionType invalidType = new ProtectionType(value);
        return invalidType;
    }


    /**
     * Falls back to the decimal code for instances made from unknown codes.
     */
    public String toString(){
        if(this.getEnumValue() == ReadOnly.getEnumValue())
          return "ReadOnly";
        if(this.getEnumValue() == NoProtection.getEnumValue())
          return "NoProtection";
        return String.valueOf(getEnumValue());
    }



    public static int[] getValues(){
        int[] arrayValues = new int[2];
        arrayValues[0] = 0;
        arrayValues[1] = 1;

        return arrayValues;
    }


    /**
     * Accepts only the exact spellings "ReadOnly" and "NoProtection"; other text throws
     * IllegalArgumentException.
     */
    public static ProtectionType valueOf(String value) {
        if (value.equals("ReadOnly"))
          return ReadOnly;
        if (value.equals("NoProtection"))
          return NoProtection;

        throw new IllegalArgumentException("Unknown ProtectionType name.");
   }


    /**
     * Branches on exact classes. A Long is cut to int before lookup, and a Byte is read unsigned,
     * so (byte)-1 yields code 255.
     */
    public static ProtectionType valueOf(Object value) {
        if (value != null){
           if(value.getClass() ==ProtectionType.class)
              return ((ProtectionType)value);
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
                       // Maps objects of other classes that declare getEnumValue by their code,
                       // e.g. TextAlignment.Left (1) becomes NoProtection.
                       java.lang.reflect.Method getEnumValueMethod = value.getClass().getDeclaredMethod("getEnumValue");
                       int valueInt = (int)getEnumValueMethod.invoke(value);
                       return valueOf(valueInt);
                   }
                 catch (Exception e){
            }
       }
     }
       return null;
   }


    /**
     * Orders by code, so ReadOnly sorts before NoProtection.
     */
    public int compareTo(Object obj) {
        if (obj instanceof  ProtectionType) {
            if (this.getEnumValue() == ((ProtectionType)obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((ProtectionType)obj).getEnumValue()) {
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
