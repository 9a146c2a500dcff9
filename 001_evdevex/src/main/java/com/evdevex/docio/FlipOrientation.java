/*
 * Names the four flip states, None 0, Horizontal 1, Vertical 2 and Both 3, as shared constants
 * behind an int. Conversions in and out go through the valueOf overloads and toString, and
 * compareTo orders by that int. Numbers outside 0 to 3 are carried in new instances rather than
 * refused.
 */
package com.evdevex.docio;

class FlipOrientation implements Comparable  {

    public static final FlipOrientation None = new FlipOrientation(0);

    public static final FlipOrientation Horizontal = new FlipOrientation(1);

    public static final FlipOrientation Vertical = new FlipOrientation(2);

    /**
     * Both is 3, Horizontal plus Vertical, though nothing here treats the values as combinable
     * flags.
     */
    public static final FlipOrientation Both = new FlipOrientation(3);

    private FlipOrientation(int value)
    {
        enumValue = value;
    }

    private FlipOrientation()

    {

    }

    /**
     * The number behind each instance, which toString, compareTo and every valueOf path read
     * through getEnumValue.
     */
    int enumValue;

    public int getEnumValue()
    {
        return enumValue;
    }

    public static FlipOrientation[] values()
    {
        return new FlipOrientation[]
                {
                        None, Horizontal, Vertical, Both
                };
    }

    public static FlipOrientation valueOf(int value)
    {
        switch(value)
        {
            case 0:
                return None;
            case 1:
                return Horizontal;
            case 2:
                return Vertical;
            case 3:
                return Both;
            default:

                // valueOf(5) builds a fresh instance on each call, so two calls give objects that
                // compare 0 but are different references.
                FlipOrientation invalidType = new FlipOrientation(value);
                return invalidType;

        }
    }

    @Override
    public String toString()
    {
        if(this.getEnumValue()== None.getEnumValue())
            return "None";
        else if(this.getEnumValue()== Horizontal.getEnumValue())
            return "Horizontal";
        else if(this.getEnumValue()== Vertical.getEnumValue())
            return "Vertical";
        else if(this.getEnumValue()== Both.getEnumValue())
            return "Both";

        // Reached only for numbers outside 0 to 3, which print as digits, e.g. "5".
        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] {0, 1, 2, 3};
    }

    public static FlipOrientation valueOf(String value)
    {
        switch(value)
        {
            case "None":
                return None;
            case "Horizontal":
                return Horizontal;
            case "Vertical":
                return Vertical;
            case "Both":
                return Both;
            default:
                // Unlike valueOf(int), an unknown name is refused with IllegalArgumentException.
                throw new IllegalArgumentException("Unknown FlipOrientation name.");
        }
    }

    public static FlipOrientation valueOf(Object value)
    {
        if(null != value)
        {
            if (value.getClass()==FlipOrientation.class)
            {
                return (FlipOrientation)value;
            }
            if (value.getClass()==Integer.class)
            {
                return FlipOrientation.valueOf((int) value);
            }
            if (value.getClass()==Short.class)
            {
                return FlipOrientation.valueOf(((Short)value).intValue());
            }
            if (value.getClass()==Long.class)
            {
                // A Long goes through intValue, so 4294967297L keeps only its low bits, 1, and
                // maps to Horizontal.
                return FlipOrientation.valueOf(((Long)value).intValue());
            }
            if (value.getClass()==Byte.class){
                return FlipOrientation.valueOf(Byte.toUnsignedInt((byte) value));
            }
            try
            {
                // The reflective fallback reads getEnumValue declared on the value's own class, so
                // FillType.FillGradient (3) becomes Both; failure of the lookup, call or int cast
                // returns null.
                return FlipOrientation.valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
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

        if(obj instanceof FlipOrientation)
        {
            if (this.getEnumValue() == ((FlipOrientation) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((FlipOrientation) obj).getEnumValue()) {
                return -1;
            } else
                return 1;
        }
        else
        {
            // Mismatched or null arguments do not throw to the caller: a trace is printed and 0 is
            // returned.
            try
            {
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
