/*
 * Enumerates fill kinds as shared constants keyed by int codes that are not contiguous: -2 for
 * FillMixed, 0 for None and 1 to 6 for the rest. valueOf maps codes, names and boxed numbers to
 * the constants, and toString maps them back to names. compareTo sorts by code, so FillMixed sorts
 * first. Codes outside the set are kept as separate instances rather than rejected.
 */
package com.evdevex.docio;

public class FillType implements Comparable {
    public static final FillType FillBackground = new FillType(5);

    public static final FillType FillGradient = new FillType(3);

    public static final FillType FillMixed = new FillType(-2);

    public static final FillType FillPatterned = new FillType(2);

    public static final FillType FillPicture = new FillType(6);

    public static final FillType FillSolid = new FillType(1);

    public static final FillType FillTextured = new FillType(4);

    public static final FillType None = new FillType(0);

    private FillType(int value)
    {
        enumValue = value;
    }

    private FillType()

    {

    }

    int enumValue;

    public int getEnumValue()
    {
        return enumValue;
    }

    public static FillType[] values()
    {
        // Listed in declaration order, not code order; getValues returns the codes in this same
        // order, so index i of one matches index i of the other.
        return new FillType[]
                {
                        FillBackground, FillGradient, FillMixed, FillPatterned, FillPicture, FillSolid, FillTextured, None
                };
    }

    public static FillType valueOf(int value)
    {
        switch(value)
        {
            case 5:
                return FillBackground;
            case 3:
                return FillGradient;
            case -2:
                return FillMixed;
            case 2:
                return FillPatterned;
            case 6:
                return FillPicture;
            case 1:
                return FillSolid;
            case 4:
                return FillTextured;
            case 0:
                return None;
            default:

                // A code such as 9 is wrapped in a new, unnamed instance, which compares by code
                // like the constants but is never reference-equal to one.
                FillType invalidType = new FillType(value);
                return invalidType;

        }
    }

    @Override
    public String toString()
    {
        // Tested in declaration order; the first constant whose code matches supplies the name,
        // otherwise the bare code is printed.
        if(this.getEnumValue()== FillBackground.getEnumValue())
            return "FillBackground";
        else if(this.getEnumValue()== FillGradient.getEnumValue())
            return "FillGradient";
        else if(this.getEnumValue()== FillMixed.getEnumValue())
            return "FillMixed";
        else if(this.getEnumValue()== FillPatterned.getEnumValue())
            return "FillPatterned";
        else if(this.getEnumValue()== FillPicture.getEnumValue())
            return "FillPicture";
        else if(this.getEnumValue()== FillSolid.getEnumValue())
            return "FillSolid";
        else if(this.getEnumValue()== FillTextured.getEnumValue())
            return "FillTextured";
        else if(this.getEnumValue()== None.getEnumValue())
            return "None";

        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] {5, 3, -2, 2, 6, 1, 4, 0};
    }

    public static FillType valueOf(String value)
    {
        switch(value)
        {
            case "FillBackground":
                return FillBackground;
            case "FillGradient":
                return FillGradient;
            case "FillMixed":
                return FillMixed;
            case "FillPatterned":
                return FillPatterned;
            case "FillPicture":
                return FillPicture;
            case "FillSolid":
                return FillSolid;
            case "FillTextured":
                return FillTextured;
            case "None":
                return None;
            default:
                // Names must match the constant names exactly, and unknown names throw instead of
                // producing an instance as valueOf(int) does.
                throw new IllegalArgumentException("Unknown FillType name.");
        }
    }

    public static FillType valueOf(Object value) {
        if (null != value) {
            if (value.getClass() == FillType.class) {
                return (FillType) value;
            }
            if (value.getClass()==Integer.class)
            {
                return FillType.valueOf((int)value);
            }
            if (value.getClass()==Short.class)
            {
                return FillType.valueOf(((Short)value).intValue());
            }
            if (value.getClass()==Long.class)
            {
                // A Long is narrowed with intValue, which keeps only the low 32 bits before the
                // lookup.
                return FillType.valueOf(((Long)value).intValue());
            }
            if (value.getClass()==Byte.class){
                // The unsigned conversion means no Byte can reach FillMixed: (byte)-2 becomes 254
                // and yields an unnamed instance.
                return FillType.valueOf(Byte.toUnsignedInt((byte) value));
            }
            try {
                // Fallback for other enum-like classes: the value's own declared getEnumValue
                // result is cast to int and looked up, and a missing method or a failed cast or
                // call returns null.
                return FillType.valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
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

        if(obj instanceof FillType)
        {
            if (this.getEnumValue() == ((FillType) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((FillType) obj).getEnumValue()) {
                return -1;
            } else
                return 1;
        }
        else
        {
            try
            {
                // The exception is thrown and caught on the spot only to print a trace, and the
                // caller gets 0, as if the values were equal.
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
