package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
 Specifies the direction property details.
*/
class LightRigDirection implements java.lang.Comparable<Object> {


    /**
     * The constructors are private, so instances come only from the constants below and from
     * valueOf(int) for unknown numbers.
     */
    private LightRigDirection(int enumValue) { this.enumValue = enumValue; }
    private LightRigDirection() { }
    int enumValue;

    /** 
     Gets the enum value.
    
     @return The value.
    */
    public int getEnumValue() { return enumValue; }

    /** 
     Specifies the top lighting direction.
    */
    public static final LightRigDirection T = new LightRigDirection(0);

    /** 
     Specifies the top-left lighting direction.
    */
    public static final LightRigDirection TL = new LightRigDirection(1);

    /** 
     Specifies the top-right lighting direction.
    */
    public static final LightRigDirection TR = new LightRigDirection(2);

    /** 
     Specifies the center lighting direction.
    */
    public static final LightRigDirection C = new LightRigDirection(3);

    /** 
     Specifies the bottom lighting direction.
    */
    public static final LightRigDirection B = new LightRigDirection(4);

    /** 
     Specifies the bottom-left lighting direction.
    */
    public static final LightRigDirection BL = new LightRigDirection(5);

    /** 
     Specifies the bottom-right lighting direction.
    */
    public static final LightRigDirection BR = new LightRigDirection(6);

    /** 
     Specifies the left lighting direction.
    */
    public static final LightRigDirection L = new LightRigDirection(7);

    /** 
     Specifies the right lighting direction.
    */
    public static final LightRigDirection R = new LightRigDirection(8);

    /** 
     Returns array of available enumerated values.
    
     @return The enumerated values array.
    */
    public static LightRigDirection[] values() {
     // Each slot index equals the constant's number, so values()[n] is the same object as
     // valueOf(n) for 0 to 8, e.g. values()[3] is C. A new array is built on every call.
     LightRigDirection[] enumValues = new LightRigDirection[9];
     enumValues[0] = T;
     enumValues[1] = TL;
     enumValues[2] = TR;
     enumValues[3] = C;
     enumValues[4] = B;
     enumValues[5] = BL;
     enumValues[6] = BR;
     enumValues[7] = L;
     enumValues[8] = R;
     return enumValues;
    }

    /** 
     Converts from integer value to enumerated value.
    
     @param enumValueToConvert The enum value to convert.
     @return The enum value that matches passed value.
    */
    public static LightRigDirection valueOf(int enumValueToConvert) {
     switch (enumValueToConvert) {
      case 0:
       return LightRigDirection.T;
      case 1:
       return LightRigDirection.TL;
      case 2:
       return LightRigDirection.TR;
      case 3:
       return LightRigDirection.C;
      case 4:
       return LightRigDirection.B;
      case 5:
       return LightRigDirection.BL;
      case 6:
       return LightRigDirection.BR;
      case 7:
       return LightRigDirection.L;
      case 8:
       return LightRigDirection.R;
      default:
       // A number outside 0 to 8 is kept rather than rejected. Each call returns a new instance
       // holding it, and toString prints its digits, e.g. "9".
       LightRigDirection invalidType = new LightRigDirection(enumValueToConvert);
       return invalidType;
     }
    }

    /** 
     Returns the name of the enumerated item from its enumerated value as String.
    
     @return The value.
    */
    public String toString() {
     // Comparing numbers rather than references gives the name to any instance holding a known
     // number.
     if (this.getEnumValue() == LightRigDirection.T.getEnumValue()) {
      return "T";
     } else if (this.getEnumValue() == LightRigDirection.TL.getEnumValue()) {
      return "TL";
     } else if (this.getEnumValue() == LightRigDirection.TR.getEnumValue()) {
      return "TR";
     } else if (this.getEnumValue() == LightRigDirection.C.getEnumValue()) {
      return "C";
     } else if (this.getEnumValue() == LightRigDirection.B.getEnumValue()) {
      return "B";
     } else if (this.getEnumValue() == LightRigDirection.BL.getEnumValue()) {
      return "BL";
     } else if (this.getEnumValue() == LightRigDirection.BR.getEnumValue()) {
      return "BR";
     } else if (this.getEnumValue() == LightRigDirection.L.getEnumValue()) {
      return "L";
     } else if (this.getEnumValue() == LightRigDirection.R.getEnumValue()) {
      return "R";
     } else {
      return String.valueOf(this.getEnumValue());
     }
    }

    /** 
     Return the values of the enumerated item.
    */
    public static int[] getValues() {
     // Must hold the same numbers as values() and the constants, in the same order.
     int[] enum_values = {0,1,2,3,4,5,6,7,8};
     return enum_values;
    }

    /** 
     Convert from enum name string to enum.
    
     @param stringValue The string name equivalent of enum.
     @return The enum value of name that matches passed String.
    */
    public static LightRigDirection valueOf(String stringValue) {
     // Matching is exact and case-sensitive against the names toString returns. Null throws a
     // NullPointerException, and digit strings for unknown numbers are rejected.
     if (stringValue.equals("T"))
      return LightRigDirection.T;
     else if (stringValue.equals("TL"))
      return LightRigDirection.TL;
     else if (stringValue.equals("TR"))
      return LightRigDirection.TR;
     else if (stringValue.equals("C"))
      return LightRigDirection.C;
     else if (stringValue.equals("B"))
      return LightRigDirection.B;
     else if (stringValue.equals("BL"))
      return LightRigDirection.BL;
     else if (stringValue.equals("BR"))
      return LightRigDirection.BR;
     else if (stringValue.equals("L"))
      return LightRigDirection.L;
     else if (stringValue.equals("R"))
      return LightRigDirection.R;
     else throw new IllegalArgumentException("Unknown LightRigDirection name.");
    }



    public static LightRigDirection valueOf(Object value)
    {
     // Null gives null. A Long keeps only its low 32 bits, and a Byte is read unsigned, so (byte)
     // -1 becomes 255, an unknown number.
     if (value == null)
      return null;
     else if (value.getClass() == LightRigDirection.class)
      return (LightRigDirection) value;
     else if (value.getClass() == Integer.class)
      return LightRigDirection.valueOf(((Integer) value).intValue());
     else if (value.getClass() == Short.class)
      return LightRigDirection.valueOf(((Short) value).intValue());
     else if (value.getClass() == Long.class)
      return LightRigDirection.valueOf(((Long) value).intValue());
     else if (value.getClass() == Byte.class)
      return LightRigDirection.valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
     else
     {
        try
        {
            // Only a getEnumValue declared on the value's own class is found. Any failure here, or
            // a non-Integer result, gives null.
            Method method = value.getClass().getDeclaredMethod("getEnumValue");
            Object internalValue = method.invoke(value);

            if (internalValue instanceof Integer)
            {
                int internalInt = ((Integer)internalValue).intValue();
                return LightRigDirection.valueOf(internalInt);
            }
        }
        catch (Exception e)
        {
            return null;
        }
     }
     return null;
    }



    @Override
    public int compareTo(Object obj)
    {
     // Orders by numeric value, matching the order of values().
     if (obj instanceof LightRigDirection)
     {
      if (this.getEnumValue() == ((LightRigDirection) obj).getEnumValue())
       return 0;
      else if (this.getEnumValue() < ((LightRigDirection) obj).getEnumValue())
       return -1;
      else
       return 1;
     }else
      {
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


}
