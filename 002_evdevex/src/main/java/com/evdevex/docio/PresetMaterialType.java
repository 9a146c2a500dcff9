/*
 * An enum-like type for preset material kinds, with sixteen shared constants numbered 0 to 15 in
 * declaration order. Instances come from an int, a name or a boxed number, and map back through
 * getEnumValue and toString. An unknown int becomes a new, unnamed instance that prints as its
 * number. values(), getValues(), toString and the int and name lookups each list the constants by
 * hand, so all of them must change together when a constant is added.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class PresetMaterialType implements Comparable<Object>
{
    /**
     * Each constant's number equals its index in values() and its position in getValues();
     * valueOf(int) relies on that numbering.
     */
    public static final PresetMaterialType None = new PresetMaterialType(0);
    public static final PresetMaterialType Clear = new PresetMaterialType(1);
    public static final PresetMaterialType DarkEdge = new PresetMaterialType(2);
    public static final PresetMaterialType Flat = new PresetMaterialType(3);
    public static final PresetMaterialType LegacyMatte = new PresetMaterialType(4);
    public static final PresetMaterialType LegacyMetal = new PresetMaterialType(5);
    public static final PresetMaterialType LegacyPlastic = new PresetMaterialType(6);
    public static final PresetMaterialType LegacyWireframe = new PresetMaterialType(7);
    public static final PresetMaterialType Matte = new PresetMaterialType(8);
    public static final PresetMaterialType Metal = new PresetMaterialType(9);
    public static final PresetMaterialType Plastic = new PresetMaterialType(10);
    public static final PresetMaterialType Powder = new PresetMaterialType(11);
    public static final PresetMaterialType SoftEdge = new PresetMaterialType(12);
    public static final PresetMaterialType SoftMetal = new PresetMaterialType(13);
    public static final PresetMaterialType TranslucentPowder = new PresetMaterialType(14);
    public static final PresetMaterialType WarmMatte = new PresetMaterialType(15);
    /**
     * The numeric value alone decides what toString prints and how compareTo orders.
     */
    int enumValue;
    private PresetMaterialType(int value)
    {
        enumValue = value;
    }
    /**
     * Leaves enumValue at 0, so an instance built this way prints as None and compares equal to
     * it.
     */
    private PresetMaterialType()
    {
    }
    public int getEnumValue()
    {
        return this.enumValue;
    }
    /**
     * Builds a new 16-element array on every call, in value order, so values()[n] holds the
     * constant whose value is n.
     */
    public static PresetMaterialType[] values()
    {
        PresetMaterialType[] enumValues = new PresetMaterialType[16];
        enumValues[0] = PresetMaterialType.None;
        enumValues[1] = PresetMaterialType.Clear;
        enumValues[2] = PresetMaterialType.DarkEdge;
        enumValues[3] = PresetMaterialType.Flat;
        enumValues[4] = PresetMaterialType.LegacyMatte;
        enumValues[5] = PresetMaterialType.LegacyMetal;
        enumValues[6] = PresetMaterialType.LegacyPlastic;
        enumValues[7] = PresetMaterialType.LegacyWireframe;
        enumValues[8] = PresetMaterialType.Matte;
        enumValues[9] = PresetMaterialType.Metal;
        enumValues[10] = PresetMaterialType.Plastic;
        enumValues[11] = PresetMaterialType.Powder;
        enumValues[12] = PresetMaterialType.SoftEdge;
        enumValues[13] = PresetMaterialType.SoftMetal;
        enumValues[14] = PresetMaterialType.TranslucentPowder;
        enumValues[15] = PresetMaterialType.WarmMatte;
        return enumValues;
    }
    /**
     * Maps 0 to 15 onto the shared constants; for example, 9 returns Metal. Any other number, such
     * as -1 or 16, returns a new instance holding that number instead of throwing.
     */
    public static PresetMaterialType valueOf(int value)
    {
        if (value == 0)
        {
            return PresetMaterialType.None;
        }
        else if (value == 1)
        {
            return PresetMaterialType.Clear;
        }
        else if (value == 2)
        {
            return PresetMaterialType.DarkEdge;
        }
        else if (value == 3)
        {
            return PresetMaterialType.Flat;
        }
        else if (value == 4)
        {
            return PresetMaterialType.LegacyMatte;
        }
        else if (value == 5)
        {
            return PresetMaterialType.LegacyMetal;
        }
        else if (value == 6)
        {
            return PresetMaterialType.LegacyPlastic;
        }
        else if (value == 7)
        {
            return PresetMaterialType.LegacyWireframe;
        }
        else if (value == 8)
        {
            return PresetMaterialType.Matte;
        }
        else if (value == 9)
        {
            return PresetMaterialType.Metal;
        }
        else if (value == 10)
        {
            return PresetMaterialType.Plastic;
        }
        else if (value == 11)
        {
            return PresetMaterialType.Powder;
        }
        else if (value == 12)
        {
            return PresetMaterialType.SoftEdge;
        }
        else if (value == 13)
        {
            return PresetMaterialType.SoftMetal;
        }
        else if (value == 14)
        {
            return PresetMaterialType.TranslucentPowder;
        }
        else if (value == 15)
        {
            return PresetMaterialType.WarmMatte;

        }
        else
        {
            // Unknown numbers are not cached, so repeated lookups of 20 return different objects,
            // which still compare as 0 with each other.
            PresetMaterialType invalidType = new PresetMaterialType(value);
            return invalidType;
        }
    }
    @Override
    public String toString()
    {
        // Tests values from 0 upward rather than identity; an instance whose value lies outside 0
        // to 15 falls through to its decimal string, so 16 prints "16".
        if (this.getEnumValue() ==  PresetMaterialType.None.getEnumValue())
        {
            return "None";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.Clear.getEnumValue())
        {
            return "Clear";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.DarkEdge.getEnumValue())
        {
            return "DarkEdge";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.Flat.getEnumValue())
        {
            return "Flat";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.LegacyMatte.getEnumValue())
        {
            return "LegacyMatte";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.LegacyMetal.getEnumValue())
        {
            return "LegacyMetal";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.LegacyPlastic.getEnumValue())
        {
            return "LegacyPlastic";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.LegacyWireframe.getEnumValue())
        {
            return "LegacyWireframe";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.Matte.getEnumValue())
        {
            return "Matte";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.Metal.getEnumValue())
        {
            return "Metal";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.Plastic.getEnumValue())
        {
            return "Plastic";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.Powder.getEnumValue())
        {
            return "Powder";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.SoftEdge.getEnumValue())
        {
            return "SoftEdge";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.SoftMetal.getEnumValue())
        {
            return "SoftMetal";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.TranslucentPowder.getEnumValue())
        {
            return "TranslucentPowder";
        }
        else if (this.getEnumValue() ==  PresetMaterialType.WarmMatte.getEnumValue())
        {
            return "WarmMatte";
        }
        else
        {
            return String.valueOf(this.getEnumValue());
        }
    }
    /**
     * Must list the same numbers as the constants, in the order values() uses.
     */
    public static int[] getValues()
    {
        return new int[] { 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15 };
    }
    /**
     * Names must match exactly, including case, so "matte" throws IllegalArgumentException. Every
     * named constant's toString output comes back through here, but the number string that an
     * unknown value prints does not.
     */
    public static PresetMaterialType valueOf(String value)
    {
        if (value.equals("None"))
            return PresetMaterialType.None;
        else if (value.equals("Clear"))
            return PresetMaterialType.Clear;
        else if (value.equals("DarkEdge"))
            return PresetMaterialType.DarkEdge;
        else if (value.equals("Flat"))
            return PresetMaterialType.Flat;
        else if (value.equals("LegacyMatte"))
            return PresetMaterialType.LegacyMatte;
        else if (value.equals("LegacyMetal"))
            return PresetMaterialType.LegacyMetal;
        else if (value.equals("LegacyPlastic"))
            return PresetMaterialType.LegacyPlastic;
        else if (value.equals("LegacyWireframe"))
            return PresetMaterialType.LegacyWireframe;
        else if (value.equals("Matte"))
            return PresetMaterialType.Matte;
        else if (value.equals("Metal"))
            return PresetMaterialType.Metal;
        else if (value.equals("Plastic"))
            return PresetMaterialType.Plastic;
        else if (value.equals("Powder"))
            return PresetMaterialType.Powder;
        else if (value.equals("SoftEdge"))
            return PresetMaterialType.SoftEdge;
        else if (value.equals("SoftMetal"))
            return PresetMaterialType.SoftMetal;
        else if (value.equals("TranslucentPowder"))
            return PresetMaterialType.TranslucentPowder;
        else if (value.equals("WarmMatte"))
            return PresetMaterialType.WarmMatte;
        else
           throw new IllegalArgumentException("Unknown PresetMaterialType name.");
    }
    /**
     * A null argument returns null instead of throwing, and a PresetMaterialType is returned
     * unchanged.
     */
    public static PresetMaterialType valueOf(Object value)
    {
        if ((value != null))
        {
            Class<?> declaringType = value.getClass();
            if (declaringType == PresetMaterialType.class)
            {
                return (PresetMaterialType)value;
            }
            // Integer, Short and Long go through valueOf(int). A Long is narrowed by intValue, so
            // 4294967305L (2^32 + 9) becomes 9 and returns Metal.
            if (declaringType == Integer.class)
            {
                return valueOf(((Integer)value).intValue());
            }
            if (declaringType == Short.class)
            {
                return valueOf(((Short)value).intValue());
            }
            if (declaringType == Long.class)
            {
                return valueOf(((Long)value).intValue());
            }
            // A Byte is read unsigned, so (byte)-1 becomes 255 and yields a new unknown instance
            // rather than a constant.
            if (declaringType == Byte.class)
            {
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            }
            // Other types are read through a getEnumValue method declared on their exact class, so
            // another enum-like type converts by number; for example, PrepareTableState.LeaveTable
            // (2) would map to DarkEdge if the call succeeds. A missing method, a non-Integer
            // result or a failed call gives null.
            try
            {
                Method method;
                method = declaringType.getDeclaredMethod("getEnumValue");
                return valueOf(((Integer) method.invoke(value)).intValue());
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
        // Orders by numeric value, so Clear (1) sorts before WarmMatte (15).
        if (obj instanceof PresetMaterialType)
        {
            if (this.getEnumValue() == ((PresetMaterialType)obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((PresetMaterialType)obj).getEnumValue())
            {
                return -1;
            }
            else
            {
                return 1;
            }
        }
        else
        {
            // Other arguments, null included, are not rejected: the exception is built only to
            // print a stack trace, and the method then reports them as equal (0).
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
