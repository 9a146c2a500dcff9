package com.evdevex.docio;

/**
 * Enum-like class with Always = 0 and OnCall = 1. Only these two are shared instances, so compare
 * by getEnumValue() rather than ==.
 */
class UpdateMode implements Comparable<Object>
{

    public static final UpdateMode Always = new UpdateMode(0);
    public static final UpdateMode OnCall = new UpdateMode(1);

    int enumValue;

    /**
     * This constructor of the enum is used for to create the enumeration from the enum constant
     */
    private UpdateMode(int value)
    {
        this.enumValue=value;
    }

    /**
     * This constructor of the enum is used for to create the enumeration from the enum constant
     */
    private UpdateMode()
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
    public static UpdateMode[] values()
    {
        UpdateMode[] enumValues = new UpdateMode[2];
        enumValues[0] = Always;
        enumValues[1] = OnCall;
        return enumValues;
    }

    /**
     * This method is used to get enum constant from the integer value.
     */
    public static UpdateMode valueOf(int value)
    {
       // Known codes return the shared constants.
       if (value ==0)
       {
           return Always;
       }
       else if (value ==1)
       {
           return OnCall;
       }
       else
       {
           // reflects that invalid value was passed in.
           UpdateMode invalidType = new UpdateMode(value);
           // Any other code is wrapped in a new object instead of being rejected. toString then
           // prints the number, for example "7".
           return invalidType;
       }
    }

    /**
     * This method is override to return name of the enum constants instead of values when throw the exception
     */
    @Override
    public String toString()
    {
       // Matching is by code, so an unknown code falls through to its decimal form.
       if(this.getEnumValue()==Always.getEnumValue())
       {
           return "Always";
       }
       else if(this.getEnumValue()==OnCall.getEnumValue())
       {
           return "OnCall";
       }
       else
           return String.valueOf(this.getEnumValue());
    }

    /**
     * This method is used to get values in array
     */
    public static int[] getValues()
    {
        return new int[]{0,1};
    }

    /**
     * This method is used to get enum constant from the name of enum constants.
     */
    public static UpdateMode valueOf(String value)
    {
        // Names must match exactly, including case. A null name throws NullPointerException and an
        // unknown name throws IllegalArgumentException.
        if (value.equals("Always"))
        {
            return Always;
        }
        else if (value.equals("OnCall"))
        {
            return OnCall;
        }
        else
           throw new IllegalArgumentException("Unknown UpdateMode name.");
    }

    /**
     * This method is used to get enum constant from the Object.
     */
    public static UpdateMode valueOf(Object value)
    {
         // Null input returns null. A Long is cut by intValue(), so 0x100000001L becomes 1
         // (OnCall). A Byte is read unsigned, so (byte)0xFF becomes 255, which is wrapped as an
         // unknown code.
         if (value !=null)
         {
             if(value.getClass() == UpdateMode.class)
             {
                return (UpdateMode)value;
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
                    // Finds getEnumValue only if that class declares it itself. Any failure
                    // returns null instead of throwing.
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
      // Orders instances by numeric code. A null or foreign argument prints a stack trace and
      // returns 0.
      if(obj instanceof UpdateMode)
      {
           if (this.getEnumValue()== ((UpdateMode) obj).getEnumValue())
            {
                 return 0;
            }
            else if (this.getEnumValue()<((UpdateMode) obj).getEnumValue())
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
