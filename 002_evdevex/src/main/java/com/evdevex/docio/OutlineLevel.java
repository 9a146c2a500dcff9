/*
 * Models an enum of ten outline levels as shared instances: Level1 to Level9 hold 0 to 8, and
 * BodyText holds 9. The valueOf overloads resolve ints, names and boxed numbers to those shared
 * instances. An int outside 0–9 instead yields a new instance that keeps the raw number, which
 * toString prints as digits. compareTo orders instances by the held number, so BodyText sorts
 * after every heading level.
 */
package com.evdevex.docio;

public class OutlineLevel implements Comparable<Object>
{
    public static final OutlineLevel Level1 = new OutlineLevel(0);
    public static final OutlineLevel Level2 = new OutlineLevel(1);
    public static final OutlineLevel Level3 = new OutlineLevel(2);
    public static final OutlineLevel Level4 = new OutlineLevel(3);
    public static final OutlineLevel Level5 = new OutlineLevel(4);
    public static final OutlineLevel Level6 = new OutlineLevel(5);
    public static final OutlineLevel Level7 = new OutlineLevel(6);
    public static final OutlineLevel Level8 = new OutlineLevel(7);
    public static final OutlineLevel Level9 = new OutlineLevel(8);
    public static final OutlineLevel BodyText = new OutlineLevel(9);
    
    /**
     * The numeric key that toString, compareTo and the name lookups all read.
     */
    int enumValue;
    
    private OutlineLevel(int value)
    {
        this.enumValue = value;
    }
    
    /**
     * Leaves enumValue at 0, so an instance built this way prints and compares as Level1.
     */
    private OutlineLevel()
    {
    }
    
    public int getEnumValue()
    {
        return enumValue;
    }
    
    /**
     * Builds a new array on every call, in ascending enumValue order, so a caller that changes it
     * does not affect later calls.
     */
    public static OutlineLevel[] values() {
        OutlineLevel[] enumValues = new OutlineLevel[10];
        enumValues[0] = OutlineLevel.Level1;
        enumValues[1] = OutlineLevel.Level2;
        enumValues[2] = OutlineLevel.Level3;
        enumValues[3] = OutlineLevel.Level4;
        enumValues[4] = OutlineLevel.Level5;
        enumValues[5] = OutlineLevel.Level6;
        enumValues[6] = OutlineLevel.Level7;
        enumValues[7] = OutlineLevel.Level8;
        enumValues[8] = OutlineLevel.Level9;
        enumValues[9] = OutlineLevel.BodyText;
        return enumValues;
    }

    /**
     * Values 0 to 9 return the shared constants, so == holds for them. Any other value, for
     * example 12, gets a new instance on each call; it prints as "12" and is never identical to a
     * constant.
     */
    public static OutlineLevel valueOf(int value)
    {
        if (value == 0) return OutlineLevel.Level1;
        if (value == 1) return OutlineLevel.Level2;
        if (value == 2) return OutlineLevel.Level3;
        if (value == 3) return OutlineLevel.Level4;
        if (value == 4) return OutlineLevel.Level5;
        if (value == 5) return OutlineLevel.Level6;
        if (value == 6) return OutlineLevel.Level7;
        if (value == 7) return OutlineLevel.Level8;
        if (value == 8) return OutlineLevel.Level9;
        if (value == 9) return OutlineLevel.BodyText;
        
        OutlineLevel invalidType = new OutlineLevel(value);
        return invalidType;
    }
    
    @Override
    public String toString()
    {
        // Compares held numbers rather than identity, so an out-of-range instance falls through to
        // its digits.
        if (getEnumValue() == OutlineLevel.Level1.getEnumValue()) return "Level1";
        if (getEnumValue() == OutlineLevel.Level2.getEnumValue()) return "Level2";
        if (getEnumValue() == OutlineLevel.Level3.getEnumValue()) return "Level3";
        if (getEnumValue() == OutlineLevel.Level4.getEnumValue()) return "Level4";
        if (getEnumValue() == OutlineLevel.Level5.getEnumValue()) return "Level5";
        if (getEnumValue() == OutlineLevel.Level6.getEnumValue()) return "Level6";
        if (getEnumValue() == OutlineLevel.Level7.getEnumValue()) return "Level7";
        if (getEnumValue() == OutlineLevel.Level8.getEnumValue()) return "Level8";
        if (getEnumValue() == OutlineLevel.Level9.getEnumValue()) return "Level9";
        if (getEnumValue() == OutlineLevel.BodyText.getEnumValue()) return "BodyText";
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    }

    public static OutlineLevel valueOf(String value)
    {
        // Case-sensitive exact match on the names toString produces. A null argument throws
        // NullPointerException from equals.
        if(value.equals("Level1")) return Level1;
        if(value.equals("Level2")) return Level2;
        if(value.equals("Level3")) return Level3;
        if(value.equals("Level4")) return Level4;
        if(value.equals("Level5")) return Level5;
        if(value.equals("Level6")) return Level6;
        if(value.equals("Level7")) return Level7;
        if(value.equals("Level8")) return Level8;
        if(value.equals("Level9")) return Level9;
        if(value.equals("BodyText")) return BodyText;
        throw new IllegalArgumentException("Unknown OutlineLevel name.");
    }
    
    public static OutlineLevel valueOf(Object value) 
    {
        if(value != null) {
            if(value.getClass() == OutlineLevel.class) return (OutlineLevel) value;
            if(value.getClass() == Integer.class) return valueOf(((Integer)value).intValue());
            if(value.getClass() == Short.class) return valueOf(((Short)value).intValue());
            // intValue keeps only the low 32 bits, so 4294967297L becomes 1 and maps to Level2.
            if(value.getClass() == Long.class) return valueOf(((Long)value).intValue());
            // The byte is read as unsigned, so (byte) -1 becomes 255 and yields an out-of-range
            // instance.
            if(value.getClass() == Byte.class) return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            
            try {
                // getDeclaredMethod searches only the argument's own class, so an inherited
                // getEnumValue is not found and the result is null. A primitive int return is
                // boxed by invoke and passes the Integer cast.
                return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            } catch (Exception e) {
                // Objects without a usable getEnumValue() map to null
            }
        }
        
        return null;
    }
    
    @Override
    public int compareTo(Object obj) {
      if (obj instanceof OutlineLevel) {
        if (getEnumValue() == ((OutlineLevel) obj).getEnumValue()) return 0;
        return (getEnumValue() < ((OutlineLevel) obj).getEnumValue()) ? -1 : 1;
      }
      // Any other argument, including null, prints a stack trace and returns 0, so it compares as
      // equal.
      try {
        throw new Exception(" Object should not be null and it must be the same type as the enum ");
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      return 0;
    }
}
