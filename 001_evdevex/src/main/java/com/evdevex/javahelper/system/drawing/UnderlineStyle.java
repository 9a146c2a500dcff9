/*
 * Keeps a fixed set of named int codes as shared constant objects and converts between those
 * objects, their codes and their names. valueOf(int), valueOf(String) and valueOf(Object) look up
 * or build instances, while the two toString methods and getValues map instances back to names and
 * codes. An int that matches no constant still yields an instance holding that raw code, which
 * prints as its decimal form, so unknown codes survive a round trip through int but not through
 * String. The constants, values(), getValues() and the four if-chains must list the same codes, so
 * a new style needs an entry in each of them.
 */
package com.evdevex.javahelper.system.drawing;

import java.lang.reflect.Method;

/**
 * Natural ordering comes from compareTo on the int code; equals and hashCode are inherited from
 * Object, so two instances are equal only when they are the same object.
 */
public class UnderlineStyle implements Comparable {

    public static final UnderlineStyle None = new UnderlineStyle(0x00000000);

    public static final UnderlineStyle Single = new UnderlineStyle(0x00000001);

    public static final UnderlineStyle Words = new UnderlineStyle(0x00000002);

    public static final UnderlineStyle Double = new UnderlineStyle(0x00000003);

    public static final UnderlineStyle Dotted = new UnderlineStyle(0x00000004);

    public static final UnderlineStyle DotDot = new UnderlineStyle(0x00000005);

    public static final UnderlineStyle Thick = new UnderlineStyle(0x00000006);

    public static final UnderlineStyle Dash = new UnderlineStyle(0x00000007);

    public static final UnderlineStyle DashLong = new UnderlineStyle(0x00000027);

    public static final UnderlineStyle DotDash = new UnderlineStyle(0x00000009);

    public static final UnderlineStyle DotDotDash = new UnderlineStyle(0x0000000A);

    public static final UnderlineStyle Wavy = new UnderlineStyle(0x0000000B);

    public static final UnderlineStyle DottedHeavy = new UnderlineStyle(0x00000014);

    public static final UnderlineStyle DashHeavy = new UnderlineStyle(0x00000017);

    public static final UnderlineStyle DashLongHeavy = new UnderlineStyle(0x00000037);

    public static final UnderlineStyle DotDashHeavy = new UnderlineStyle(0x00000019);

    public static final UnderlineStyle DotDotDashHeavy = new UnderlineStyle(0x0000001A);

    public static final UnderlineStyle WavyHeavy = new UnderlineStyle(0x0000001B);

    public static final UnderlineStyle WavyDouble = new UnderlineStyle(0x0000002B);

    /**
     * The code this instance stands for; getEnumValue exposes it, and every name lookup and
     * comparison in the class reads it.
     */
    int enumValue;

    private UnderlineStyle(int value) {
        enumValue = value;
    }

    private UnderlineStyle() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a new 19-element array on each call, in declaration order, so a caller can change the
     * result without affecting other callers; index i pairs with getValues()[i].
     */
    public static UnderlineStyle[] values() {
        // The size must match the number of constants; a slot left unfilled would stay null.
        UnderlineStyle[] enumValues = new UnderlineStyle[19];
        enumValues[0] = UnderlineStyle.None;
        enumValues[1] = UnderlineStyle.Single;
        enumValues[2] = UnderlineStyle.Words;
        enumValues[3] = UnderlineStyle.Double;
        enumValues[4] = UnderlineStyle.Dotted;
        enumValues[5] = UnderlineStyle.DotDot;
        enumValues[6] = UnderlineStyle.Thick;
        enumValues[7] = UnderlineStyle.Dash;
        enumValues[8] = UnderlineStyle.DashLong;
        enumValues[9] = UnderlineStyle.DotDash;
        enumValues[10] = UnderlineStyle.DotDotDash;
        enumValues[11] = UnderlineStyle.Wavy;
        enumValues[12] = UnderlineStyle.DottedHeavy;
        enumValues[13] = UnderlineStyle.DashHeavy;
        enumValues[14] = UnderlineStyle.DashLongHeavy;
        enumValues[15] = UnderlineStyle.DotDashHeavy;
        enumValues[16] = UnderlineStyle.DotDotDashHeavy;
        enumValues[17] = UnderlineStyle.WavyHeavy;
        enumValues[18] = UnderlineStyle.WavyDouble;
        return enumValues;
    }

    /**
     * For a known code this returns the shared constant, so the result can be compared with ==
     * against the constants.
     */
    public static UnderlineStyle valueOf(int value) {
        if (value == 0x00000000) {
            return None;
        }
        if (value == 0x00000001) {
            return Single;
        }
        if (value == 0x00000002) {
            return Words;
        }
        if (value == 0x00000003) {
            return Double;
        }
        if (value == 0x00000004) {
            return Dotted;
        }
        if (value == 0x00000005) {
            return DotDot;
        }
        if (value == 0x00000006) {
            return Thick;
        }
        if (value == 0x00000007) {
            return Dash;
        }
        if (value == 0x00000027) {
            return DashLong;
        }
        if (value == 0x00000009) {
            return DotDash;
        }
        if (value == 0x0000000A) {
            return DotDotDash;
        }
        if (value == 0x0000000B) {
            return Wavy;
        }
        if (value == 0x00000014) {
            return DottedHeavy;
        }
        if (value == 0x00000017) {
            return DashHeavy;
        }
        if (value == 0x00000037) {
            return DashLongHeavy;
        }
        if (value == 0x00000019) {
            return DotDashHeavy;
        }
        if (value == 0x0000001A) {
            return DotDotDashHeavy;
        }
        if (value == 0x0000001B) {
            return WavyHeavy;
        }
        if (value == 0x0000002B) {
            return WavyDouble;
        }
        // No constant matches, so a fresh instance holding the raw code is returned instead of
        // null or an exception; for example, valueOf(8) gives an object whose toString is "8" and
        // which is not == to any constant or to the result of another valueOf(8) call.
        UnderlineStyle invalidType = new UnderlineStyle(value);
        return invalidType;
    }

    /**
     * Package-private counterpart of toString() that also accepts null, returning an empty string
     * for it; for any other value it gives the same text as value.toString(), including the
     * decimal fallback.
     */
    static String toString(UnderlineStyle value) {
        if (value == null) {
            return "";
        }
        if (value.getEnumValue() == UnderlineStyle.None.getEnumValue()) {
            return "None";
        }
        if (value.getEnumValue() == UnderlineStyle.Single.getEnumValue()) {
            return "Single";
        }
        if (value.getEnumValue() == UnderlineStyle.Words.getEnumValue()) {
            return "Words";
        }
        if (value.getEnumValue() == UnderlineStyle.Double.getEnumValue()) {
            return "Double";
        }
        if (value.getEnumValue() == UnderlineStyle.Dotted.getEnumValue()) {
            return "Dotted";
        }
        if (value.getEnumValue() == UnderlineStyle.DotDot.getEnumValue()) {
            return "DotDot";
        }
        if (value.getEnumValue() == UnderlineStyle.Thick.getEnumValue()) {
            return "Thick";
        }
        if (value.getEnumValue() == UnderlineStyle.Dash.getEnumValue()) {
            return "Dash";
        }
        if (value.getEnumValue() == UnderlineStyle.DashLong.getEnumValue()) {
            return "DashLong";
        }
        if (value.getEnumValue() == UnderlineStyle.DotDash.getEnumValue()) {
            return "DotDash";
        }
        if (value.getEnumValue() == UnderlineStyle.DotDotDash.getEnumValue()) {
            return "DotDotDash";
        }
        if (value.getEnumValue() == UnderlineStyle.Wavy.getEnumValue()) {
            return "Wavy";
        }
        if (value.getEnumValue() == UnderlineStyle.DottedHeavy.getEnumValue()) {
            return "DottedHeavy";
        }
        if (value.getEnumValue() == UnderlineStyle.DashHeavy.getEnumValue()) {
            return "DashHeavy";
        }
        if (value.getEnumValue() == UnderlineStyle.DashLongHeavy.getEnumValue()) {
            return "DashLongHeavy";
        }
        if (value.getEnumValue() == UnderlineStyle.DotDashHeavy.getEnumValue()) {
            return "DotDashHeavy";
        }
        if (value.getEnumValue() == UnderlineStyle.DotDotDashHeavy.getEnumValue()) {
            return "DotDotDashHeavy";
        }
        if (value.getEnumValue() == UnderlineStyle.WavyHeavy.getEnumValue()) {
            return "WavyHeavy";
        }
        if (value.getEnumValue() == UnderlineStyle.WavyDouble.getEnumValue()) {
            return "WavyDouble"; //$NON-NLS-1$
        }
        // Fallback for codes that match no constant, for example 0x30 gives "48".
        return Integer.toString(value.getEnumValue());
    }

    /**
     * Returns a new array of the codes in the same order as values(), so getValues()[8] is 0x27,
     * the code of values()[8], DashLong.
     */
    public static int[] getValues() {
        int values[] = new int[] {
            0x00000000,
            0x00000001,
            0x00000002,
            0x00000003,
            0x00000004,
            0x00000005,
            0x00000006,
            0x00000007,
            0x00000027,
            0x00000009,
            0x0000000A,
            0x0000000B,
            0x00000014,
            0x00000017,
            0x00000037,
            0x00000019,
            0x0000001A,
            0x0000001B,
            0x0000002B
        };
        return values;
    }

    /**
     * Matching is exact and case-sensitive and accepts only the names the constants print as; the
     * decimal text that toString produces for an unknown code, such as "8", is rejected, and a
     * null argument throws NullPointerException from value.equals.
     */
    public static UnderlineStyle valueOf(String value) {
        if (value.equals("None")) //$NON-NLS-1$
        {
            return None;
        }
        if (value.equals("Single")) //$NON-NLS-1$
        {
            return Single;
        }
        if (value.equals("Words")) //$NON-NLS-1$
        {
            return Words;
        }
        if (value.equals("Double")) //$NON-NLS-1$
        {
            return Double;
        }
        if (value.equals("Dotted")) //$NON-NLS-1$
        {
            return Dotted;
        }
        if (value.equals("DotDot")) //$NON-NLS-1$
        {
            return DotDot;
        }
        if (value.equals("Thick")) //$NON-NLS-1$
        {
            return Thick;
        }
        if (value.equals("Dash")) //$NON-NLS-1$
        {
            return Dash;
        }
        if (value.equals("DashLong")) //$NON-NLS-1$
        {
            return DashLong;
        }
        if (value.equals("DotDash")) //$NON-NLS-1$
        {
            return DotDash;
        }
        if (value.equals("DotDotDash")) //$NON-NLS-1$
        {
            return DotDotDash;
        }
        if (value.equals("Wavy")) //$NON-NLS-1$
        {
            return Wavy;
        }
        if (value.equals("DottedHeavy")) //$NON-NLS-1$
        {
            return DottedHeavy;
        }
        if (value.equals("DashHeavy")) //$NON-NLS-1$
        {
            return DashHeavy;
        }
        if (value.equals("DashLongHeavy")) //$NON-NLS-1$
        {
            return DashLongHeavy;
        }
        if (value.equals("DotDashHeavy")) //$NON-NLS-1$
        {
            return DotDashHeavy;
        }
        if (value.equals("DotDotDashHeavy")) //$NON-NLS-1$
        {
            return DotDotDashHeavy;
        }
        if (value.equals("WavyHeavy")) //$NON-NLS-1$
        {
            return WavyHeavy;
        }
        if (value.equals("WavyDouble")) //$NON-NLS-1$
        {
            return WavyDouble;
        }

        // Unlike valueOf(int), an unknown input here is an error rather than a new instance.
        throw new IllegalArgumentException("Unknown UnderlineStyle name.");
    }

    /**
     * The name is chosen by comparing codes against each constant in turn; all 19 codes are
     * distinct, so at most one branch can match.
     */
    @Override
    public String toString() {
        if (this.getEnumValue() == UnderlineStyle.None.getEnumValue()){
            return "None";
        }
        if (this.getEnumValue() == UnderlineStyle.Single.getEnumValue()) {
            return "Single";
        }
        if (this.getEnumValue() == UnderlineStyle.Words.getEnumValue()) {
            return "Words";
        }
        if (this.getEnumValue() == UnderlineStyle.Double.getEnumValue()) {
            return "Double";
        }
        if (this.getEnumValue() == UnderlineStyle.Dotted.getEnumValue()) {
            return "Dotted";
        }
        if (this.getEnumValue() == UnderlineStyle.DotDot.getEnumValue()) {
            return "DotDot";
        }
        if (this.getEnumValue() == UnderlineStyle.Thick.getEnumValue()) {
            return "Thick";
        }
        if (this.getEnumValue() == UnderlineStyle.Dash.getEnumValue()) {
            return "Dash";
        }
        if (this.getEnumValue() == UnderlineStyle.DashLong.getEnumValue()) {
            return "DashLong";
        }
        if (this.getEnumValue() == UnderlineStyle.DotDash.getEnumValue()) {
            return "DotDash";
        }
        if (this.getEnumValue() == UnderlineStyle.DotDotDash.getEnumValue()) {
            return "DotDotDash";
        }
        if (this.getEnumValue() == UnderlineStyle.Wavy.getEnumValue()) {
            return "Wavy";
        }
        if (this.getEnumValue() == UnderlineStyle.DottedHeavy.getEnumValue()) {
            return "DottedHeavy";
        }
        if (this.getEnumValue() == UnderlineStyle.DashHeavy.getEnumValue()) {
            return "DashHeavy";
        }
        if (this.getEnumValue() == UnderlineStyle.DashLongHeavy.getEnumValue()) {
            return "DashLongHeavy";
        }
        if (this.getEnumValue() == UnderlineStyle.DotDashHeavy.getEnumValue()) {
            return "DotDashHeavy";
        }
        if (this.getEnumValue() == UnderlineStyle.DotDotDashHeavy.getEnumValue()) {
            return "DotDotDashHeavy";
        }
        if (this.getEnumValue() == UnderlineStyle.WavyHeavy.getEnumValue()) {
            return "WavyHeavy";
        }
        if (this.getEnumValue() == UnderlineStyle.WavyDouble.getEnumValue()) {
            return "WavyDouble";
        }

        return Integer.toString(this.getEnumValue());
    }

    /**
     * Accepts an UnderlineStyle, one of four boxed integer types, or any object whose own class
     * declares a no-argument getEnumValue; the last two kinds are converted through valueOf(int),
     * and null or anything else gives null.
     */
    public static UnderlineStyle valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == UnderlineStyle.class) {
                return (UnderlineStyle) value;
            } else {
                // Only these four boxed types are converted directly. A Long is narrowed by
                // intValue, which keeps its low 32 bits, so 0x100000001L becomes 1 and maps to
                // Single. Float, BigInteger and other Number types fall through to the reflective
                // path below, where they end in null.
                if (value.getClass() == Integer.class || value.getClass() == Byte.class
                    || value.getClass() == Short.class || value.getClass() == Long.class) {
                    return UnderlineStyle.valueOf(((Number) value).intValue());
                } else {
                    try {
                        // getDeclaredMethod finds only methods declared by the object's own class,
                        // not inherited ones. A missing method, a failing call or a non-Integer
                        // result each throws and ends in the catch, giving null. For example,
                        // passing PathPointType.Line, whose getEnumValue returns 1, yields Single.
                        Method method = value.getClass().getDeclaredMethod("getEnumValue");
                        Object obj = method.invoke(value);
                        return UnderlineStyle.valueOf(((Integer) obj).intValue());
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        } else
            return null;
    }

    /**
     * Orders by int code, not by position in values(): DashLong (0x27 = 39) compares greater than
     * DotDash (9), although it comes before it in values().
     */
    @Override
    public int compareTo(Object obj) {
        if (obj instanceof UnderlineStyle) {
            if (this.getEnumValue() == ((UnderlineStyle) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((UnderlineStyle) obj).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            // For null or an object of another type no exception escapes: a stack trace is printed
            // and 0 is returned, so such an argument compares as equal.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
