/*
 * Provides three constants, Tab 0, Space 1 and Nothing 2, behind an int, used like an enum. The
 * valueOf overloads map numbers, names and boxed or enum-like values to them, and toString names
 * them. compareTo orders by the number, so Tab sorts before Space and Nothing. Other numbers are
 * kept in unnamed instances.
 */
package com.evdevex.docio;

public class FollowCharacterType implements Comparable {

    public static final FollowCharacterType Nothing = new FollowCharacterType(2);

    public static final FollowCharacterType Space = new FollowCharacterType(1);

    public static final FollowCharacterType Tab = new FollowCharacterType(0);

    private FollowCharacterType(int value)
    {
        enumValue = value;
    }

    private FollowCharacterType()

    {

    }

    int enumValue;

    public int getEnumValue()
    {
        return enumValue;
    }

    public static FollowCharacterType[] values()
    {
        // Returned in numeric order, matching getValues, though the constants are declared in the
        // reverse order.
        return new FollowCharacterType[]
                {
                        Tab, Space, Nothing
                };
    }

    public static FollowCharacterType valueOf(int value)
    {
        switch(value)
        {
            case 2:
                return Nothing;
            case 1:
                return Space;
            case 0:
                return Tab;
            default:

                // Numbers above 2 or below 0 get a new instance per call, so identity checks
                // against the constants fail for them.
                FollowCharacterType invalidType = new FollowCharacterType(value);
                return invalidType;

        }
    }

    @Override
    public String toString()
    {
        if(this.getEnumValue()== Nothing.getEnumValue())
            return "Nothing";
        else if(this.getEnumValue()== Space.getEnumValue())
            return "Space";
        else if(this.getEnumValue()== Tab.getEnumValue())
            return "Tab";

        // Any number without a constant prints as its digits, e.g. "-1".
        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] {0, 1, 2};
    }

    public static FollowCharacterType valueOf(String value)
    {
        // A null name throws NullPointerException from the String switch, and unknown names throw
        // IllegalArgumentException.
        switch(value)
        {
            case "Nothing":
                return Nothing;
            case "Space":
                return Space;
            case "Tab":
                return Tab;
            default:
                throw new IllegalArgumentException("Unknown FollowCharacterType name.");
        }
    }

    public static FollowCharacterType valueOf(Object value)
    {
        if(null != value)
        {
            if (value.getClass()==FollowCharacterType.class)
            {
                return (FollowCharacterType)value;
            }
            if (value.getClass()==Integer.class)
            {
                return FollowCharacterType.valueOf((int) value);
            }
            if (value.getClass()==Short.class)
            {
                return FollowCharacterType.valueOf(((Short)value).intValue());
            }
            if (value.getClass()==Long.class)
            {
                return FollowCharacterType.valueOf(((Long)value).intValue());
            }
            // Bytes convert unsigned, so (byte)-1 reads as 255 and becomes an unnamed instance.
            if (value.getClass()==Byte.class){
                return FollowCharacterType.valueOf(Byte.toUnsignedInt((byte) value));
            }
            try
            {
                // Last resort for other types: a getEnumValue declared on the value's own class
                // supplies the number, so FillRule.EvenOdd yields Space; any failure there gives
                // null, as a null argument does.
                return FollowCharacterType.valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
            }
            catch(Exception exception)
            {
                return null;
            }
        }
        return null;
    }

    @Override
    public int compareTo(Object obj) {

        if(obj instanceof FollowCharacterType)
        {
            if (this.getEnumValue() == ((FollowCharacterType) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((FollowCharacterType) obj).getEnumValue()) {
                return -1;
            } else
                return 1;
        }
        else
        {
            try
            {
                // Only a stack trace marks the mismatch, and the method returns 0 for a foreign or
                // null argument.
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            return 0;
        }

    }
}
