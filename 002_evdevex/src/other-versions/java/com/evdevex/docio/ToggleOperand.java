package com.evdevex.docio;

/**
 * Enum-like class for the codes 0, 1, 128 and 129. Only the four constants are shared instances.
 * valueOf(int) wraps any other code in a new object, so compare by getEnumValue() rather than ==.
 */
class ToggleOperand implements Comparable<Object>
{

    /**
    * Specifies the False, ToggleOperand.
    */
    public static final ToggleOperand False = new ToggleOperand(0);
    /**
    * Specifies the True, ToggleOperand.
    */
    public static final ToggleOperand True = new ToggleOperand(1);
    /**
    * Specifies the PositiveComplexValue, ToggleOperand.
    */
    public static final ToggleOperand PositiveComplexValue = new ToggleOperand(128);
    /**
    * Specifies the NegativeComplexValue, ToggleOperand.
    */
    public static final ToggleOperand NegativeComplexValue = new ToggleOperand(129);

    /**
     * The private no-arg constructor leaves this at 0, the same code as False.
     */
    int enumValue;

    /**
     * This constructor of the enum is used for to create the enumeration from the enum constant
     */
    private ToggleOperand(int value)
    {
        this.enumValue=value;
    }

    /**
     * This constructor of the enum is used for to create the enumeration from the enum constant
     */
    private ToggleOperand()
    {
    }

    /**
     * This method is used to get the integer value of the enum constant.
     */
    public int getEnumValue()
    {
        return this.enumValue;
    }

    /**
     * This method is used to get the array of enum constants.
     */
    public static ToggleOperand[] values()
    {
        ToggleOperand[] enumValues = new ToggleOperand[4];
        enumValues[0] = False;
        enumValues[1] = True;
        enumValues[2] = PositiveComplexValue;
        enumValues[3] = NegativeComplexValue;
        return enumValues;
    }

    /**
     * This method is used to get enum constant from the integer value.
     */
    public static ToggleOperand valueOf(int value)
    {
       // Known codes return the shared constants, so == works for them.
       if (value ==0)
       {
           return False;
       }
       else if (value ==1)
       {
           return True;
       }
       else if (value ==128)
       {
           return PositiveComplexValue;
       }
       else if (value ==129)
       {
           return NegativeComplexValue;
       }
       else
       {
           // reflects that invalid value was passed in.
           ToggleOperand invalidType = new ToggleOperand(value);
           // Unknown codes are wrapped rather than rejected. Each call makes a distinct object,
           // and toString prints its number.
           return invalidType;
       }
    }

    /**
     * This method is override to return name of the enum constants instead of values when throw the exception
     */
    @Override
    public String toString()
    {
       // Matching is by code, so any instance whose code is 1 prints "True". An unknown code such
       // as 5 prints "5".
       if(this.getEnumValue()==False.getEnumValue())
       {
           return "False";
       }
       else if(this.getEnumValue()==True.getEnumValue())
       {
           return "True";
       }
       else if(this.getEnumValue()==PositiveComplexValue.getEnumValue())
       {
           return "PositiveComplexValue";
       }
       else if(this.getEnumValue()==NegativeComplexValue.getEnumValue())
       {
           return "NegativeComplexValue";
       }
       else
           return String.valueOf(this.getEnumValue());
    }

    /**
     * This method is used to get values in array
     */
    public static int[] getValues()
    {
        // Same order as values().
        return new int[]{0,1,128,129};
    }

    /**
     * This method is used to get enum constant from the name of enum constants.
     */
    public static ToggleOperand valueOf(String value)
    {
        // Names must match exactly, including case. A null name throws NullPointerException and an
        // unknown name throws IllegalArgumentException, unlike valueOf(int).
        if (value.equals("False"))
        {
            return False;
        }
        else if (value.equals("True"))
        {
            return True;
        }
        else if (value.equals("PositiveComplexValue"))
        {
            return PositiveComplexValue;
        }
        else if (value.equals("NegativeComplexValue"))
        {
            return NegativeComplexValue;
        }
        else
           throw new IllegalArgumentException("Unknown ToggleOperand name.");
    }

    /**
     * This method is used to get enum constant from the Object.
     */
    public static ToggleOperand valueOf(Object value)
    {
         // Null input returns null. Class tests are exact, so only these boxed types take the
         // numeric path. A Long is cut by intValue(), so 0x100000001L becomes 1 (True). A Byte is
         // read unsigned, so (byte)0x80 becomes 128 (PositiveComplexValue).
         if (value !=null)
         {
             if(value.getClass() == ToggleOperand.class)
             {
                return (ToggleOperand)value;
             }
             else if (value.getClass()==Integer.class)
             {
                return valueOf(((Integer) value).intValue());
             }
             else if (value.getClass()==Short.class)
             {
                return valueOf(((Short) value).intValue());
             }
             else if (value.getClass()==Long.class)
             {
                return valueOf(((Long) value).intValue());
             }
             else if (value.getClass()==Byte.class)
             {
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
             }
             else
             {
                 try
                 {
                    // getDeclaredMethod sees only methods declared on that class itself, not
                    // inherited ones. Any failure, such as a missing method, a non-Integer result
                    // or denied access, returns null.
                    java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
                    return valueOf(((Integer)method.invoke(value)).intValue());
                 }
                 catch (Exception ex)
                 {
                     return null;
                 }
             }
         }
         else
         {
             return null;
         }
    }

    /**
     * This method is used to compare the currect enum instance
     */
    @Override
    public int compareTo(Object obj)
    {
      // Orders instances by numeric code. Any other argument, null included, prints a stack trace
      // and compares as equal (0) instead of throwing.
      if(obj instanceof ToggleOperand)
      {
           if (this.getEnumValue()== ((ToggleOperand) obj).getEnumValue())
            {
                 return 0;
            }
            else if (this.getEnumValue()<((ToggleOperand) obj).getEnumValue())
            {
                return -1;
             }
            else
                return 1;
      }
      else
      {
          try
          {
             throw new Exception(" Object should not be null and it must be the same type as the enum ");
          }
          catch(Exception ex)
          {
             ex.printStackTrace();
          }
          return 0;
      }
    }

}
