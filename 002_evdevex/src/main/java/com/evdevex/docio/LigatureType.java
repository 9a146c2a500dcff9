/*
 * Represents sixteen ligature settings as shared constant instances of a class rather than a Java
 * enum, each carrying an int code from 0 to 15. Every lookup path leads into the int switch in
 * valueOf(int): valueOf(Object) unwraps boxed numbers or a reflected getEnumValue result and
 * passes the int on, while valueOf(String) and toString map between constant names and instances.
 * Each combined code is the sum of the single-feature codes its name lists, for example
 * StandardHistorical 5 = Standard 1 + Historical 4, yet no method does bit arithmetic; each
 * conversion is a plain table lookup. Codes outside 0 to 15 yield fresh, unshared instances that
 * carry the number but match no constant.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
 Specifies the ligature property details.
*/
public class LigatureType implements java.lang.Comparable<Object> {


    /**
     * Private, so instances come only from the sixteen constants below and from the fresh
     * instances valueOf(int) makes for unknown codes.
     */
    private LigatureType(int enumValue) { this.enumValue = enumValue; }
    private LigatureType() { }
    /**
     * Every comparison, conversion and name lookup reads this code; since equals is not
     * overridden, two instances with the same code are equal only if they are the same object.
     */
    int enumValue;

    /** 
     Gets the enum value.
    
     @return The value.
    */
    public int getEnumValue() { return enumValue; }

    /** 
     Specifies the ligatures should not be used.
    */
    public static final LigatureType None = new LigatureType(0);

    /** 
     Specifies the standard ligatures enabled.
    */
    public static final LigatureType Standard = new LigatureType(1);

    /** 
     Specifies the contextual ligatures enabled.
    */
    public static final LigatureType Contextual = new LigatureType(2);

    /** 
     Specifies the both standard and contextual ligatures enabled.
    */
    public static final LigatureType StandardContextual = new LigatureType(3);

    /** 
     Specifies the historical ligatures enabled.
    */
    public static final LigatureType Historical = new LigatureType(4);

    /** 
     Specifies the both standard and historical ligatures enabled.
    */
    public static final LigatureType StandardHistorical = new LigatureType(5);

    /** 
     Specifies the both contextual and historical ligatures enabled.
    */
    public static final LigatureType ContextualHistorical = new LigatureType(6);

    /** 
     Specifies the standard, contextual, historical ligatures enabled.
    */
    public static final LigatureType StandardContextualHistorical = new LigatureType(7);

    /** 
     Specifies the discretional ligatures enabled.
    */
    public static final LigatureType Discretional = new LigatureType(8);

    /** 
     Specifies the both standard and discretional ligatures enabled.
    */
    public static final LigatureType StandardDiscretional = new LigatureType(9);

    /** 
     Specifies the both contextual and discretional ligatures enabled.
    */
    public static final LigatureType ContextualDiscretional = new LigatureType(10);

    /** 
     Specifies the standard, contextual and discretional ligatures enabled.
    */
    public static final LigatureType StandardContextualDiscretional = new LigatureType(11);

    /** 
     Specifies the historical and discretional ligatures enabled.
    */
    public static final LigatureType HistoricalDiscretional = new LigatureType(12);

    /** 
     Specifies the all standard, historical and discretional ligatures enabled.
    */
    public static final LigatureType StandardHistoricalDiscretional = new LigatureType(13);

    /** 
     Specifies the all contextual, historical and discretional ligatures enabled.
    */
    public static final LigatureType ContextualHistoricalDiscretional = new LigatureType(14);

    /** 
     Specifies the all ligatures enabled.
    */
    public static final LigatureType All = new LigatureType(15);

    /** 
     Returns array of available enumerated values.
    
     @return The enumerated values array.
    */
    public static LigatureType[] values() {
     // Builds a new array on each call, so a caller that changes it affects no other caller; the
     // index of each slot equals the code of the constant stored there.
     LigatureType[] enumValues = new LigatureType[16];
     enumValues[0] = None;
     enumValues[1] = Standard;
     enumValues[2] = Contextual;
     enumValues[3] = StandardContextual;
     enumValues[4] = Historical;
     enumValues[5] = StandardHistorical;
     enumValues[6] = ContextualHistorical;
     enumValues[7] = StandardContextualHistorical;
     enumValues[8] = Discretional;
     enumValues[9] = StandardDiscretional;
     enumValues[10] = ContextualDiscretional;
     enumValues[11] = StandardContextualDiscretional;
     enumValues[12] = HistoricalDiscretional;
     enumValues[13] = StandardHistoricalDiscretional;
     enumValues[14] = ContextualHistoricalDiscretional;
     enumValues[15] = All;
     return enumValues;
    }

    /** 
     Converts from integer value to enumerated value.
    
     @param enumValueToConvert The enum value to convert.
     @return The enum value that matches passed value.
    */
    public static LigatureType valueOf(int enumValueToConvert) {
     // Codes 0 to 15 return the shared constants, so for these results an identity check with ==
     // against a constant works.
     switch (enumValueToConvert) {
      case 0:
       return LigatureType.None;
      case 1:
       return LigatureType.Standard;
      case 2:
       return LigatureType.Contextual;
      case 3:
       return LigatureType.StandardContextual;
      case 4:
       return LigatureType.Historical;
      case 5:
       return LigatureType.StandardHistorical;
      case 6:
       return LigatureType.ContextualHistorical;
      case 7:
       return LigatureType.StandardContextualHistorical;
      case 8:
       return LigatureType.Discretional;
      case 9:
       return LigatureType.StandardDiscretional;
      case 10:
       return LigatureType.ContextualDiscretional;
      case 11:
       return LigatureType.StandardContextualDiscretional;
      case 12:
       return LigatureType.HistoricalDiscretional;
      case 13:
       return LigatureType.StandardHistoricalDiscretional;
      case 14:
       return LigatureType.ContextualHistoricalDiscretional;
      case 15:
       return LigatureType.All;
      default:
       // An unknown code such as 20 is not rejected: it gets a new instance holding 20, distinct
       // from every constant and from any other instance made for 20, so such results must be
       // compared by getEnumValue or compareTo, not ==.
       LigatureType invalidType = new LigatureType(enumValueToConvert);
       return invalidType;
     }
    }

    /** 
     Returns the name of the enumerated item from its enumerated value as String.
    
     @return The value.
    */
    public String toString() {
     // Matches by code, not by identity, so any instance whose code equals a constant's code gets
     // that constant's name.
     if (this.getEnumValue() == LigatureType.None.getEnumValue()) {
      return "None";
     } else if (this.getEnumValue() == LigatureType.Standard.getEnumValue()) {
      return "Standard";
     } else if (this.getEnumValue() == LigatureType.Contextual.getEnumValue()) {
      return "Contextual";
     } else if (this.getEnumValue() == LigatureType.StandardContextual.getEnumValue()) {
      return "StandardContextual";
     } else if (this.getEnumValue() == LigatureType.Historical.getEnumValue()) {
      return "Historical";
     } else if (this.getEnumValue() == LigatureType.StandardHistorical.getEnumValue()) {
      return "StandardHistorical";
     } else if (this.getEnumValue() == LigatureType.ContextualHistorical.getEnumValue()) {
      return "ContextualHistorical";
     } else if (this.getEnumValue() == LigatureType.StandardContextualHistorical.getEnumValue()) {
      return "StandardContextualHistorical";
     } else if (this.getEnumValue() == LigatureType.Discretional.getEnumValue()) {
      return "Discretional";
     } else if (this.getEnumValue() == LigatureType.StandardDiscretional.getEnumValue()) {
      return "StandardDiscretional";
     } else if (this.getEnumValue() == LigatureType.ContextualDiscretional.getEnumValue()) {
      return "ContextualDiscretional";
     } else if (this.getEnumValue() == LigatureType.StandardContextualDiscretional.getEnumValue()) {
      return "StandardContextualDiscretional";
     } else if (this.getEnumValue() == LigatureType.HistoricalDiscretional.getEnumValue()) {
      return "HistoricalDiscretional";
     } else if (this.getEnumValue() == LigatureType.StandardHistoricalDiscretional.getEnumValue()) {
      return "StandardHistoricalDiscretional";
     } else if (this.getEnumValue() == LigatureType.ContextualHistoricalDiscretional.getEnumValue()) {
      return "ContextualHistoricalDiscretional";
     } else if (this.getEnumValue() == LigatureType.All.getEnumValue()) {
      return "All";
     } else {
      // Codes without a constant print as their digits, e.g. valueOf(20) prints "20";
      // valueOf(String) does not accept such text back and throws.
      return String.valueOf(this.getEnumValue());
     }
    }

    /** 
     Return the values of the enumerated item.
    */
    public static int[] getValues() {
     // Returns a new array each call, holding the codes in the same order as values().
     int[] enum_values = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15};
     return enum_values;
    }

    /** 
     Convert from enum name string to enum.
    
     @param stringValue The string name equivalent of enum.
     @return The enum value of name that matches passed String.
    */
    public static LigatureType valueOf(String stringValue) {
     // Matching is exact and case-sensitive, so "none" or " None" throws IllegalArgumentException,
     // and a null argument throws NullPointerException from the equals call; only the sixteen
     // names toString gives for known codes round-trip.
     if (stringValue.equals("None"))
      return LigatureType.None;
     else if (stringValue.equals("Standard"))
      return LigatureType.Standard;
     else if (stringValue.equals("Contextual"))
      return LigatureType.Contextual;
     else if (stringValue.equals("StandardContextual"))
      return LigatureType.StandardContextual;
     else if (stringValue.equals("Historical"))
      return LigatureType.Historical;
     else if (stringValue.equals("StandardHistorical"))
      return LigatureType.StandardHistorical;
     else if (stringValue.equals("ContextualHistorical"))
      return LigatureType.ContextualHistorical;
     else if (stringValue.equals("StandardContextualHistorical"))
      return LigatureType.StandardContextualHistorical;
     else if (stringValue.equals("Discretional"))
      return LigatureType.Discretional;
     else if (stringValue.equals("StandardDiscretional"))
      return LigatureType.StandardDiscretional;
     else if (stringValue.equals("ContextualDiscretional"))
      return LigatureType.ContextualDiscretional;
     else if (stringValue.equals("StandardContextualDiscretional"))
      return LigatureType.StandardContextualDiscretional;
     else if (stringValue.equals("HistoricalDiscretional"))
      return LigatureType.HistoricalDiscretional;
     else if (stringValue.equals("StandardHistoricalDiscretional"))
      return LigatureType.StandardHistoricalDiscretional;
     else if (stringValue.equals("ContextualHistoricalDiscretional"))
      return LigatureType.ContextualHistoricalDiscretional;
     else if (stringValue.equals("All"))
      return LigatureType.All;
     else throw new IllegalArgumentException("Unknown LigatureType name.");
    }



    /**
     * Accepts any object and returns null instead of throwing for null input, unsupported types or
     * a failed reflective call.
     */
    public static LigatureType valueOf(Object value)
    {
     // Class checks use exact getClass equality, not instanceof. A Long is narrowed with intValue,
     // keeping only its low 32 bits, so 4294967297L becomes 1 and maps to Standard; a Byte is read
     // unsigned, so (byte)-1 becomes 255 and yields a fresh unknown-code instance.
     if (value == null)
      return null;
     else if (value.getClass() == LigatureType.class)
      return (LigatureType) value;
     else if (value.getClass() == Integer.class)
      return LigatureType.valueOf(((Integer) value).intValue());
     else if (value.getClass() == Short.class)
      return LigatureType.valueOf(((Short) value).intValue());
     else if (value.getClass() == Long.class)
      return LigatureType.valueOf(((Long) value).intValue());
     else if (value.getClass() == Byte.class)
      return LigatureType.valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
     else
     {
        // Other types are treated as objects that expose an int code through getEnumValue; a
        // String declares no such method, so the lookup throws and the catch below returns null.
        try
        {
            // getDeclaredMethod sees only methods declared on the value's own runtime class, not
            // inherited ones, and needs the no-argument signature.
            Method method = value.getClass().getDeclaredMethod("getEnumValue");
            // Reflection boxes an int return value into an Integer, which the check below relies
            // on.
            Object internalValue = method.invoke(value);

            // A getEnumValue returning another type, such as a long or a String, skips this branch
            // and falls through to the final null.
            if (internalValue instanceof Integer)
            {
                int internalInt = ((Integer)internalValue).intValue();
                // Only the number carries over: passing LightRigType.Soft (code 5) returns Integer
                // 5, which maps to StandardHistorical.
                return LigatureType.valueOf(internalInt);
            }
        }
        catch (Exception e)
        {
            // Catches a missing method as well as access failures and exceptions thrown inside
            // getEnumValue.
            return null;
        }
     }
     // Reached only when the reflected method returned something other than an Integer.
     return null;
    }



    /**
     * Orders instances by code, so the order matches values() and getValues().
     */
    @Override
    public int compareTo(Object obj)
    {
     // instanceof is false for null, so null takes the else branch just like a foreign type.
     if (obj instanceof LigatureType)
     {
      // An unknown-code instance such as 20 sorts after All (15), and two separate instances built
      // for 20 compare as 0.
      if (this.getEnumValue() == ((LigatureType) obj).getEnumValue())
       return 0;
      else if (this.getEnumValue() < ((LigatureType) obj).getEnumValue())
       return -1;
      else
       return 1;
     }else
      {
          // A non-matching argument does not throw to the caller; the exception is created and
          // caught here only to print its stack trace to standard error.
          try
          {
              throw new Exception(" Object should not be null and it must be the same type as the enum ");
          }
          catch (Exception e)
          {
              e.printStackTrace();
          }
        // Returns 0, so a null or foreign-type argument ranks as equal to this instance.
        return 0;
      }
    }


}
