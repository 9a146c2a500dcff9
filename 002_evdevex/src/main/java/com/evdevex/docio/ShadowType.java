/*
 * Defines a fixed set of six shadow kinds as shared constants, each carrying an integer code from
 * 0 to 5, in the style of an int-backed enum. Lookups go from an int, a name, or an arbitrary
 * object back to a constant. Codes outside 0–5 are kept rather than rejected: they get a fresh
 * instance that carries the raw number. Equality of kinds is by code, so comparison and toString
 * work on the number, not on object identity.
 */
package com.evdevex.docio;

class ShadowType implements Comparable<Object>
{
    int enumValue;

    private ShadowType(int val)
    {
        this.enumValue = val;
    }
    private  ShadowType() {}

    public int getEnumValue() { return enumValue; }
    /**
     * Codes run 0 to 5 in declaration order, so values()[i] has code i.
     */
    public static final ShadowType Single = new ShadowType(0);
    public static final ShadowType Double = new ShadowType(1);
    public static final ShadowType Perspective = new ShadowType(2);
    public static final ShadowType ShapeRelative = new ShadowType(3);
    public static final ShadowType DrawingRelative = new ShadowType(4);
    public static final ShadowType Emboss = new ShadowType(5);

    /**
     * Builds a new array on each call, so callers may modify it without affecting the shared
     * constants.
     */
    public static ShadowType[] values()  {
        ShadowType[] items = new ShadowType[6];
        items[0] = Single  ;
        items[1] = Double  ;
        items[2] = Perspective  ;
        items[3] = ShapeRelative  ;
        items[4] = DrawingRelative  ;
        items[5] = Emboss  ;return items; }

    /**
     * A code outside 0–5 gets a new object each time, so two calls with 7 give distinct instances
     * with equal codes; compare with getEnumValue or compareTo, not ==.
     */
    public static ShadowType valueOf(int val)
    {
        if(val==0)
            return  Single;
        else if(val==1)
            return  Double;
        else if(val==2)
            return  Perspective;
        else if(val==3)
            return  ShapeRelative;
        else if(val==4)
            return  DrawingRelative;
        else if(val==5)
            return  Emboss;
        else
            return new ShadowType(val);
    }

    /**
     * Known codes print as their constant name; any other code prints as its number, for example 9
     * prints as "9".
     */
    public String toString()
    {
        if(this.getEnumValue()==this.Single.getEnumValue())
            return "Single";
        else if(this.getEnumValue()==this.Double.getEnumValue())
            return "Double";
        else if(this.getEnumValue()==this.Perspective.getEnumValue())
            return "Perspective";
        else if(this.getEnumValue()==this.ShapeRelative.getEnumValue())
            return "ShapeRelative";
        else if(this.getEnumValue()==this.DrawingRelative.getEnumValue())
            return "DrawingRelative";
        else if(this.getEnumValue()==this.Emboss.getEnumValue())
            return "Emboss";
        else
            return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues()  {
        int[] values = new int[6];
        values[0] = 0;
        values[1] = 1;
        values[2] = 2;
        values[3] = 3;
        values[4] = 4;
        values[5] = 5;return values; }

    /**
     * Matching is exact and case-sensitive, so "single" throws IllegalArgumentException; a null
     * argument fails on the equals call.
     */
    public static ShadowType valueOf(String value)  {
        if (value.equals("Single"))        return Single;        if (value.equals("Double"))        return Double;        if (value.equals("Perspective"))        return Perspective;        if (value.equals("ShapeRelative"))        return ShapeRelative;        if (value.equals("DrawingRelative"))        return DrawingRelative;        if (value.equals("Emboss"))        return Emboss;        throw new IllegalArgumentException("Unknown ShadowType name."); }

    /**
     * Matching is by exact runtime class. Long is narrowed with intValue, and Byte is read
     * unsigned, so byte -1 maps to code 255.
     */
    public static ShadowType valueOf(Object obj)  {
        if (obj == null) return null;
        if (obj.getClass() == ShadowType.class) return (ShadowType)obj ;
        else if(obj.getClass() == Integer.class) return valueOf(((Integer)obj).intValue());
        else if(obj.getClass() == Short.class) return valueOf(((Short)obj).intValue());
        else if(obj.getClass() == Long.class) return valueOf(((Long)obj).intValue());
        else if(obj.getClass() == Byte.class) return valueOf(Byte.toUnsignedInt((byte)obj));
            // Any other type is accepted if it declares a getEnumValue method returning an
            // Integer, as another int-backed enum of this style does.
            try  {
            int retVal = (Integer)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj);
            ShadowType val = ShadowType.valueOf(retVal); return val;
        }
        catch (Exception ex)  {
            // Any reflection or cast failure yields null instead of an exception.
            return null;
        }
    }

    /**
     * Orders by code: Single (0) sorts before Emboss (5).
     */
    public int compareTo(Object param) {
        if (param instanceof ShadowType && ((ShadowType)param) != null) {
            if (this.getEnumValue() == ((ShadowType)param).getEnumValue()) {
                return 0;
            }
            else if (this.getEnumValue() < ((ShadowType)param).getEnumValue()) {
                return -1;
            }
            else {
                return 1;
            }
        }
        else {
            // Any argument that is not a ShadowType, null included, prints a stack trace and
            // reports equal (0).
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

}
