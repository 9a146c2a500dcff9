/*
 * Models a fixed set of thirteen bevel presets as a package-private class with shared constants,
 * whose codes run from 0 through 12 in declaration order. Instances convert to and from integer
 * codes, names and other boxed values, and they order themselves by code. A code outside the set
 * produces a separate object that keeps the raw number, so equality of presets should be tested on
 * getEnumValue rather than by reference.
 */
package com.evdevex.docio;

class BevelPresetType implements Comparable
{
    /**
     * Codes are consecutive from 0; adding a preset means updating values(), getValues(), both
     * named valueOf methods and toString together, because each one lists the members by hand.
     */
    public static final BevelPresetType None = new BevelPresetType(0);
    public static final BevelPresetType Angle = new BevelPresetType(1);
    public static final BevelPresetType ArtDeco = new BevelPresetType(2);
    public static final BevelPresetType Circle = new BevelPresetType(3);
    public static final BevelPresetType Convex = new BevelPresetType(4);
    public static final BevelPresetType CoolSlant = new BevelPresetType(5);
    public static final BevelPresetType Cross = new BevelPresetType(6);
    public static final BevelPresetType Divot = new BevelPresetType(7);
    public static final BevelPresetType HardEdge = new BevelPresetType(8);
    public static final BevelPresetType RelaxedInset = new BevelPresetType(9);
    public static final BevelPresetType Riblet = new BevelPresetType(10);
    public static final BevelPresetType Slope = new BevelPresetType(11);
    public static final BevelPresetType SoftRound = new BevelPresetType(12);
    /**
     * Code held by the instance; only valueOf(int) given an unknown number creates an instance
     * outside the thirteen constants.
     */
    int enumValue;
    private BevelPresetType(int value)
    {
        this.enumValue = value;
    }
    private BevelPresetType()
    {

    }
    public int getEnumValue()
    {
        return enumValue;
    }

    public static BevelPresetType[] values()
    {
        // The array length must match the member count; the index equals the code for every
        // member, so values()[4] is Convex.
        BevelPresetType[] enumValues = new BevelPresetType[13];
        int index = 0;
        enumValues[index++] = None;
        enumValues[index++] = Angle;
        enumValues[index++] = ArtDeco;
        enumValues[index++] = Circle;
        enumValues[index++] = Convex;
        enumValues[index++] = CoolSlant;
        enumValues[index++] = Cross;
        enumValues[index++] = Divot;
        enumValues[index++] = HardEdge;
        enumValues[index++] = RelaxedInset;
        enumValues[index++] = Riblet;
        enumValues[index++] = Slope;
        enumValues[index++] = SoftRound;
       
        return enumValues;
    }
    public static BevelPresetType valueOf(int value)
    {
            // Checks run in sequence from 0 upward; for example, 9 passes nine failed tests before
            // returning RelaxedInset.
            if(value == 0)
        {
            return None;
        }
        else if(value == 1)
        {
            return Angle;
        }
        else if(value == 2)
        {
            return ArtDeco;
        }
        else if(value == 3)
        {
            return Circle;
        }
        else if(value == 4)
        {
            return Convex;
        }
        else if(value == 5)
        {
            return CoolSlant;
        }
        else if(value == 6)
        {
            return Cross;
        }
        else if(value == 7)
        {
            return Divot;
        }
        else if(value == 8)
        {
            return HardEdge;
        }
        else if(value == 9)
        {
            return RelaxedInset;
        }
        else if(value == 10)
        {
            return Riblet;
        }
        else if(value == 11)
        {
            return Slope;
        }
        else if(value == 12)
        {
            return SoftRound;
        }
        
        // Unknown codes such as 13 or -1 do not throw; they give a new instance that prints as its
        // number and sorts by it.
        BevelPresetType invalidType = new BevelPresetType(value);
        return invalidType;
    }
    @Override
    public String toString()
    {
            // Matching is by code, so any instance with code 8 prints "HardEdge", whether or not
            // it is the shared constant.
            if (getEnumValue() == BevelPresetType.None.getEnumValue())
        {
            return "None";
        }
        else if (getEnumValue() == BevelPresetType.Angle.getEnumValue())
        {
            return "Angle";
        }
        else if (getEnumValue() == BevelPresetType.ArtDeco.getEnumValue())
        {
            return "ArtDeco";
        }
        else if (getEnumValue() == BevelPresetType.Circle.getEnumValue())
        {
            return "Circle";
        }
        else if (getEnumValue() == BevelPresetType.Convex.getEnumValue())
        {
            return "Convex";
        }
        else if (getEnumValue() == BevelPresetType.CoolSlant.getEnumValue())
        {
            return "CoolSlant";
        }
        else if (getEnumValue() == BevelPresetType.Cross.getEnumValue())
        {
            return "Cross";
        }
        else if (getEnumValue() == BevelPresetType.Divot.getEnumValue())
        {
            return "Divot";
        }
        else if (getEnumValue() == BevelPresetType.HardEdge.getEnumValue())
        {
            return "HardEdge";
        }
        else if (getEnumValue() == BevelPresetType.RelaxedInset.getEnumValue())
        {
            return "RelaxedInset";
        }
        else if (getEnumValue() == BevelPresetType.Riblet.getEnumValue())
        {
            return "Riblet";
        }
        else if (getEnumValue() == BevelPresetType.Slope.getEnumValue())
        {
            return "Slope";
        }
        else if (getEnumValue() == BevelPresetType.SoftRound.getEnumValue())
        {
            return "SoftRound";
        }
       
        // This is the fallback for unknown codes: an instance built from 20 prints "20".
        return String.valueOf(getEnumValue());
    }
    public static int[] getValues()
    {
        // Same codes, in the same order, as values().
        return new int[]{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
    }
    public static BevelPresetType valueOf(String value)
    {
            // Matches exactly, case included, the names that toString produces, so
            // valueOf(x.toString()) returns the shared constant for each known member; "convex" or
            // a numeric string such as "13" throws, and a null name fails at equals.
            if (value.equals("None"))
        {
            return BevelPresetType.None;
        }
        else if (value.equals("Angle"))
        {
            return BevelPresetType.Angle;
        }
        else if (value.equals("ArtDeco"))
        {
            return BevelPresetType.ArtDeco;
        }
        else if (value.equals("Circle"))
        {
            return BevelPresetType.Circle;
        }
        else if (value.equals("Convex"))
        {
            return BevelPresetType.Convex;
        }
        else if (value.equals("CoolSlant"))
        {
            return BevelPresetType.CoolSlant;
        }
        else if (value.equals("Cross"))
        {
            return BevelPresetType.Cross;
        }
        else if (value.equals("Divot"))
        {
            return BevelPresetType.Divot;
        }
        else if (value.equals("HardEdge"))
        {
            return BevelPresetType.HardEdge;
        }
        else if (value.equals("RelaxedInset"))
        {
            return BevelPresetType.RelaxedInset;
        }
        else if (value.equals("Riblet"))
        {
            return BevelPresetType.Riblet;
        }
        else if (value.equals("Slope"))
        {
            return BevelPresetType.Slope;
        }
        else if (value.equals("SoftRound"))
        {
            return BevelPresetType.SoftRound;
        }
      
        throw new IllegalArgumentException("Unknown BevelPresetType name.");
    }
    public static BevelPresetType valueOf(Object value)
    {
            if (value == null)
        {
            return null;
        }

        // Uses a getClass comparison rather than instanceof; a BevelPresetType is returned as it
        // is, including an unknown-code instance.
        if (value.getClass() == BevelPresetType.class)
        {
            return (BevelPresetType) value;
        }
        else if(value.getClass() == Integer.class)
        {
            return valueOf(((Integer) value).intValue());
        }
        else if(value.getClass() == Short.class)
        {
            return valueOf(((Short) value).intValue());
        }
        else if(value.getClass() == Long.class)
        {
            // A Long is narrowed with intValue before the lookup, so 4294967300L wraps to 4 and
            // gives Convex.
            return valueOf(((Long) value).intValue());
        }
        else if(value.getClass() == Byte.class)
        {
            // A Byte is read unsigned: (byte)12 gives SoftRound, while (byte)-1 becomes 255 and
            // yields an unknown-code instance.
            return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
        }
        else
        {
            try
            {
                // Any other object must have a class that itself declares getEnumValue; for
                // example, BiDirectionalOverride.RTL returns 2 and maps to ArtDeco. Inherited
                // methods are not found by getDeclaredMethod, and any reflective or cast failure
                // returns null.
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            }
            catch (Exception ex)
            {
                return null;
            }
        }
    }
    @Override
    public int compareTo(Object obj)
    {
        // Orders by code, so None sorts first and SoftRound last; calling compareTo(Angle) on
        // Circle returns 1.
        if(obj instanceof BevelPresetType)
        {
            if(getEnumValue() ==  ((BevelPresetType)obj).getEnumValue())
            {
                return 0;
            }
            else if(getEnumValue() <  ((BevelPresetType)obj).getEnumValue())
            {
                return -1;
            }
            else
            {
                return 1;

            }
        }
        else
            try
            {
                // An argument of any other type, null included, only prints a stack trace and
                // falls through to 0, so it ranks as equal.
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        return 0;
    }
}
