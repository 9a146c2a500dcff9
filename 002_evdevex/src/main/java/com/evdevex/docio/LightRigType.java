/*
 * Maps twenty-eight lighting rig presets to int codes 0 to 27, each a shared constant instance of
 * a class built in place of a Java enum. The switch in valueOf(int) is the hub: valueOf(Object)
 * reduces boxed numbers, or objects with a getEnumValue method, to an int and hands it over, while
 * valueOf(String) and toString translate between names and instances. The codes carry no
 * arithmetic meaning; they run in declaration order, and values(), getValues(), the switch and
 * both name chains all list them in that order, so adding a preset means adding it to each of
 * these lists with the same code. Unknown codes produce a new instance on every call.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
 Specifies the type property details.
*/
class LightRigType implements java.lang.Comparable<Object> {


    /**
     * Private, so the only instances are the twenty-eight constants and the per-call instances
     * valueOf(int) makes for unknown codes.
     */
    private LightRigType(int enumValue) { this.enumValue = enumValue; }
    private LightRigType() { }
    /**
     * Read by every lookup; since equals and hashCode are not overridden, two instances with the
     * same code are equal only when they are the same object, which holds for codes 0 to 27 but
     * not for others.
     */
    int enumValue;

    /** 
     Gets the enum value.
    
     @return The value.
    */
    public int getEnumValue() { return enumValue; }

    /** 
     Specifies the none lighting type.
    */
    public static final LightRigType None = new LightRigType(0);

    /** 
     Specifies the two-point lighting type.
    */
    public static final LightRigType TwoPt = new LightRigType(1);

    /** 
     Specifies the three-point lighting type.
    */
    public static final LightRigType ThreePt = new LightRigType(2);

    /** 
     Specifies the sunset lighting type.
    */
    public static final LightRigType SunSet = new LightRigType(3);

    /** 
     Specifies the sunrise lighting type.
    */
    public static final LightRigType SunRise = new LightRigType(4);

    /** 
     Specifies the soft lighting type.
    */
    public static final LightRigType Soft = new LightRigType(5);

    /** 
     Specifies the morning lighting type.
    */
    public static final LightRigType Morning = new LightRigType(6);

    /** 
     Specifies the legacy normal 1 lighting type.
    */
    public static final LightRigType LegacyNormal1 = new LightRigType(7);

    /** 
     Specifies the legacy normal 2 lighting type.
    */
    public static final LightRigType LegacyNormal2 = new LightRigType(8);

    /** 
     Specifies the legacy normal 3 lighting type.
    */
    public static final LightRigType LegacyNormal3 = new LightRigType(9);

    /** 
     Specifies the legacy normal 4 lighting type.
    */
    public static final LightRigType LegacyNormal4 = new LightRigType(10);

    /** 
     Specifies the legacy harsh 1 lighting type.
    */
    public static final LightRigType LegacyHarsh1 = new LightRigType(11);

    /** 
     Specifies the legacy harsh 2 lighting type.
    */
    public static final LightRigType LegacyHarsh2 = new LightRigType(12);

    /** 
     Specifies the legacy harsh 3 lighting type.
    */
    public static final LightRigType LegacyHarsh3 = new LightRigType(13);

    /** 
     Specifies the legacy harsh 4 lighting type.
    */
    public static final LightRigType LegacyHarsh4 = new LightRigType(14);

    /** 
     Specifies the legacy flat 1 lighting type.
    */
    public static final LightRigType LegacyFlat1 = new LightRigType(15);

    /** 
     Specifies the legacy flat 2 lighting type.
    */
    public static final LightRigType LegacyFlat2 = new LightRigType(16);

    /** 
     Specifies the legacy flat 3 lighting type.
    */
    public static final LightRigType LegacyFlat3 = new LightRigType(17);

    /** 
     Specifies the legacy flat 4 lighting type.
    */
    public static final LightRigType LegacyFlat4 = new LightRigType(18);

    /** 
     Specifies the harsh lighting type.
    */
    public static final LightRigType Harsh = new LightRigType(19);

    /** 
     Specifies the glow lighting type.
    */
    public static final LightRigType Glow = new LightRigType(20);

    /** 
     Specifies the freezing lighting type.
    */
    public static final LightRigType Freezing = new LightRigType(21);

    /** 
     Specifies the flood lighting type.
    */
    public static final LightRigType Flood = new LightRigType(22);

    /** 
     Specifies the flat lighting type.
    */
    public static final LightRigType Flat = new LightRigType(23);

    /** 
     Specifies the contrasting lighting type.
    */
    public static final LightRigType Contrasting = new LightRigType(24);

    /** 
     Specifies the chilly lighting type.
    */
    public static final LightRigType Chilly = new LightRigType(25);

    /** 
     Specifies the bright room lighting type.
    */
    public static final LightRigType BrightRoom = new LightRigType(26);

    /** 
     Specifies the balanced lighting type.
    */
    public static final LightRigType Balanced = new LightRigType(27);

    /** 
     Returns array of available enumerated values.
    
     @return The enumerated values array.
    */
    public static LightRigType[] values() {
     // Each call allocates a fresh array of 28; slot i holds the constant whose code is i, e.g.
     // slot 19 is Harsh.
     LightRigType[] enumValues = new LightRigType[28];
     enumValues[0] = None;
     enumValues[1] = TwoPt;
     enumValues[2] = ThreePt;
     enumValues[3] = SunSet;
     enumValues[4] = SunRise;
     enumValues[5] = Soft;
     enumValues[6] = Morning;
     enumValues[7] = LegacyNormal1;
     enumValues[8] = LegacyNormal2;
     enumValues[9] = LegacyNormal3;
     enumValues[10] = LegacyNormal4;
     enumValues[11] = LegacyHarsh1;
     enumValues[12] = LegacyHarsh2;
     enumValues[13] = LegacyHarsh3;
     enumValues[14] = LegacyHarsh4;
     enumValues[15] = LegacyFlat1;
     enumValues[16] = LegacyFlat2;
     enumValues[17] = LegacyFlat3;
     enumValues[18] = LegacyFlat4;
     enumValues[19] = Harsh;
     enumValues[20] = Glow;
     enumValues[21] = Freezing;
     enumValues[22] = Flood;
     enumValues[23] = Flat;
     enumValues[24] = Contrasting;
     enumValues[25] = Chilly;
     enumValues[26] = BrightRoom;
     enumValues[27] = Balanced;
     return enumValues;
    }

    /** 
     Converts from integer value to enumerated value.
    
     @param enumValueToConvert The enum value to convert.
     @return The enum value that matches passed value.
    */
    public static LightRigType valueOf(int enumValueToConvert) {
     // Known codes return shared constants, e.g. valueOf(23) is the very object Flat.
     switch (enumValueToConvert) {
      case 0:
       return LightRigType.None;
      case 1:
       return LightRigType.TwoPt;
      case 2:
       return LightRigType.ThreePt;
      case 3:
       return LightRigType.SunSet;
      case 4:
       return LightRigType.SunRise;
      case 5:
       return LightRigType.Soft;
      case 6:
       return LightRigType.Morning;
      case 7:
       return LightRigType.LegacyNormal1;
      case 8:
       return LightRigType.LegacyNormal2;
      case 9:
       return LightRigType.LegacyNormal3;
      case 10:
       return LightRigType.LegacyNormal4;
      case 11:
       return LightRigType.LegacyHarsh1;
      case 12:
       return LightRigType.LegacyHarsh2;
      case 13:
       return LightRigType.LegacyHarsh3;
      case 14:
       return LightRigType.LegacyHarsh4;
      case 15:
       return LightRigType.LegacyFlat1;
      case 16:
       return LightRigType.LegacyFlat2;
      case 17:
       return LightRigType.LegacyFlat3;
      case 18:
       return LightRigType.LegacyFlat4;
      case 19:
       return LightRigType.Harsh;
      case 20:
       return LightRigType.Glow;
      case 21:
       return LightRigType.Freezing;
      case 22:
       return LightRigType.Flood;
      case 23:
       return LightRigType.Flat;
      case 24:
       return LightRigType.Contrasting;
      case 25:
       return LightRigType.Chilly;
      case 26:
       return LightRigType.BrightRoom;
      case 27:
       return LightRigType.Balanced;
      default:
       // Codes such as 28 or -1 still succeed: each call builds a new instance carrying that
       // number, so valueOf(28) == valueOf(28) is false while compareTo between them returns 0.
       LightRigType invalidType = new LightRigType(enumValueToConvert);
       return invalidType;
     }
    }

    /** 
     Returns the name of the enumerated item from its enumerated value as String.
    
     @return The value.
    */
    public String toString() {
     // Compares codes, so the name is found for any instance whose code matches a constant,
     // whichever object it is.
     if (this.getEnumValue() == LightRigType.None.getEnumValue()) {
      return "None";
     } else if (this.getEnumValue() == LightRigType.TwoPt.getEnumValue()) {
      return "TwoPt";
     } else if (this.getEnumValue() == LightRigType.ThreePt.getEnumValue()) {
      return "ThreePt";
     } else if (this.getEnumValue() == LightRigType.SunSet.getEnumValue()) {
      return "SunSet";
     } else if (this.getEnumValue() == LightRigType.SunRise.getEnumValue()) {
      return "SunRise";
     } else if (this.getEnumValue() == LightRigType.Soft.getEnumValue()) {
      return "Soft";
     } else if (this.getEnumValue() == LightRigType.Morning.getEnumValue()) {
      return "Morning";
     } else if (this.getEnumValue() == LightRigType.LegacyNormal1.getEnumValue()) {
      return "LegacyNormal1";
     } else if (this.getEnumValue() == LightRigType.LegacyNormal2.getEnumValue()) {
      return "LegacyNormal2";
     } else if (this.getEnumValue() == LightRigType.LegacyNormal3.getEnumValue()) {
      return "LegacyNormal3";
     } else if (this.getEnumValue() == LightRigType.LegacyNormal4.getEnumValue()) {
      return "LegacyNormal4";
     } else if (this.getEnumValue() == LightRigType.LegacyHarsh1.getEnumValue()) {
      return "LegacyHarsh1";
     } else if (this.getEnumValue() == LightRigType.LegacyHarsh2.getEnumValue()) {
      return "LegacyHarsh2";
     } else if (this.getEnumValue() == LightRigType.LegacyHarsh3.getEnumValue()) {
      return "LegacyHarsh3";
     } else if (this.getEnumValue() == LightRigType.LegacyHarsh4.getEnumValue()) {
      return "LegacyHarsh4";
     } else if (this.getEnumValue() == LightRigType.LegacyFlat1.getEnumValue()) {
      return "LegacyFlat1";
     } else if (this.getEnumValue() == LightRigType.LegacyFlat2.getEnumValue()) {
      return "LegacyFlat2";
     } else if (this.getEnumValue() == LightRigType.LegacyFlat3.getEnumValue()) {
      return "LegacyFlat3";
     } else if (this.getEnumValue() == LightRigType.LegacyFlat4.getEnumValue()) {
      return "LegacyFlat4";
     } else if (this.getEnumValue() == LightRigType.Harsh.getEnumValue()) {
      return "Harsh";
     } else if (this.getEnumValue() == LightRigType.Glow.getEnumValue()) {
      return "Glow";
     } else if (this.getEnumValue() == LightRigType.Freezing.getEnumValue()) {
      return "Freezing";
     } else if (this.getEnumValue() == LightRigType.Flood.getEnumValue()) {
      return "Flood";
     } else if (this.getEnumValue() == LightRigType.Flat.getEnumValue()) {
      return "Flat";
     } else if (this.getEnumValue() == LightRigType.Contrasting.getEnumValue()) {
      return "Contrasting";
     } else if (this.getEnumValue() == LightRigType.Chilly.getEnumValue()) {
      return "Chilly";
     } else if (this.getEnumValue() == LightRigType.BrightRoom.getEnumValue()) {
      return "BrightRoom";
     } else if (this.getEnumValue() == LightRigType.Balanced.getEnumValue()) {
      return "Balanced";
     } else {
      // Fallback for codes without a constant: an instance built for 28 prints "28", which
      // valueOf(String) then rejects.
      return String.valueOf(this.getEnumValue());
     }
    }

    /** 
     Return the values of the enumerated item.
    */
    public static int[] getValues() {
     // New array on each call, listing the same 28 codes in the order of values().
     int[] enum_values = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27};
     return enum_values;
    }

    /** 
     Convert from enum name string to enum.
    
     @param stringValue The string name equivalent of enum.
     @return The enum value of name that matches passed String.
    */
    public static LightRigType valueOf(String stringValue) {
     // Uses case-sensitive equals, so "sunset" fails while "SunSet" succeeds; a null argument
     // throws NullPointerException and an unknown name IllegalArgumentException. Each name tested
     // here is exactly what toString returns for that constant.
     if (stringValue.equals("None"))
      return LightRigType.None;
     else if (stringValue.equals("TwoPt"))
      return LightRigType.TwoPt;
     else if (stringValue.equals("ThreePt"))
      return LightRigType.ThreePt;
     else if (stringValue.equals("SunSet"))
      return LightRigType.SunSet;
     else if (stringValue.equals("SunRise"))
      return LightRigType.SunRise;
     else if (stringValue.equals("Soft"))
      return LightRigType.Soft;
     else if (stringValue.equals("Morning"))
      return LightRigType.Morning;
     else if (stringValue.equals("LegacyNormal1"))
      return LightRigType.LegacyNormal1;
     else if (stringValue.equals("LegacyNormal2"))
      return LightRigType.LegacyNormal2;
     else if (stringValue.equals("LegacyNormal3"))
      return LightRigType.LegacyNormal3;
     else if (stringValue.equals("LegacyNormal4"))
      return LightRigType.LegacyNormal4;
     else if (stringValue.equals("LegacyHarsh1"))
      return LightRigType.LegacyHarsh1;
     else if (stringValue.equals("LegacyHarsh2"))
      return LightRigType.LegacyHarsh2;
     else if (stringValue.equals("LegacyHarsh3"))
      return LightRigType.LegacyHarsh3;
     else if (stringValue.equals("LegacyHarsh4"))
      return LightRigType.LegacyHarsh4;
     else if (stringValue.equals("LegacyFlat1"))
      return LightRigType.LegacyFlat1;
     else if (stringValue.equals("LegacyFlat2"))
      return LightRigType.LegacyFlat2;
     else if (stringValue.equals("LegacyFlat3"))
      return LightRigType.LegacyFlat3;
     else if (stringValue.equals("LegacyFlat4"))
      return LightRigType.LegacyFlat4;
     else if (stringValue.equals("Harsh"))
      return LightRigType.Harsh;
     else if (stringValue.equals("Glow"))
      return LightRigType.Glow;
     else if (stringValue.equals("Freezing"))
      return LightRigType.Freezing;
     else if (stringValue.equals("Flood"))
      return LightRigType.Flood;
     else if (stringValue.equals("Flat"))
      return LightRigType.Flat;
     else if (stringValue.equals("Contrasting"))
      return LightRigType.Contrasting;
     else if (stringValue.equals("Chilly"))
      return LightRigType.Chilly;
     else if (stringValue.equals("BrightRoom"))
      return LightRigType.BrightRoom;
     else if (stringValue.equals("Balanced"))
      return LightRigType.Balanced;
     else throw new IllegalArgumentException("Unknown LightRigType name.");
    }



    /**
     * Returns null instead of throwing for null, unsupported types or failed reflection, and
     * otherwise defers to valueOf(int).
     */
    public static LightRigType valueOf(Object value)
    {
     // Exact class comparison means only these four box types are unwrapped directly. A Long keeps
     // just its low 32 bits, so 4294967299L becomes 3 and maps to SunSet; a Byte is widened
     // unsigned, so (byte)-128 becomes 128 and produces an unknown-code instance; a Double goes to
     // reflection and ends as null.
     if (value == null)
      return null;
     else if (value.getClass() == LightRigType.class)
      return (LightRigType) value;
     else if (value.getClass() == Integer.class)
      return LightRigType.valueOf(((Integer) value).intValue());
     else if (value.getClass() == Short.class)
      return LightRigType.valueOf(((Short) value).intValue());
     else if (value.getClass() == Long.class)
      return LightRigType.valueOf(((Long) value).intValue());
     else if (value.getClass() == Byte.class)
      return LightRigType.valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
     else
     {
        // Remaining types are read through a no-argument getEnumValue method, the accessor that
        // this class and the other code classes here expose.
        try
        {
            // Only methods declared directly on the runtime class are found; an inherited
            // getEnumValue causes NoSuchMethodException and ends in the catch.
            Method method = value.getClass().getDeclaredMethod("getEnumValue");
            // An int result comes back boxed as an Integer.
            Object internalValue = method.invoke(value);

            // Other return types, including Long, bypass the conversion and reach the final return
            // null.
            if (internalValue instanceof Integer)
            {
                int internalInt = ((Integer)internalValue).intValue();
                // Example: LigatureType.All (code 15) becomes LegacyFlat1 here, since only the
                // number carries over, not its meaning.
                return LightRigType.valueOf(internalInt);
            }
        }
        catch (Exception e)
        {
            // The exception is dropped, so a missing method, an access failure or an exception
            // inside getEnumValue all yield null with no output.
            return null;
        }
     }
     // Reached only when getEnumValue returned something other than an Integer.
     return null;
    }



    /**
     * Natural order follows the code, matching the order of values().
     */
    @Override
    public int compareTo(Object obj)
    {
     // null fails instanceof too, so it is handled with foreign types below.
     if (obj instanceof LightRigType)
     {
      // Example: SunRise (4) against Glow (20) returns -1, and an unknown-code instance of 30
      // ranks after Balanced (27).
      if (this.getEnumValue() == ((LightRigType) obj).getEnumValue())
       return 0;
      else if (this.getEnumValue() < ((LightRigType) obj).getEnumValue())
       return -1;
      else
       return 1;
     }else
      {
          // The try block exists only to build an exception and print it; nothing propagates to
          // the caller.
          try
          {
              throw new Exception(" Object should not be null and it must be the same type as the enum ");
          }
          catch (Exception e)
          {
              // Writes a stack trace to standard error on each mismatched call.
              e.printStackTrace();
          }
        // A null or foreign argument compares as 0, so callers cannot tell it from an equal code
        // by the result alone.
        return 0;
      }
    }


}
