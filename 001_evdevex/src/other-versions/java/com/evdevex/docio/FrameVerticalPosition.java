/*
 * Emulates an enumeration of six vertical frame positions whose codes are not indices: Inline 0,
 * Top -4, Center -8, Bottom -12, Inside -16 and Outside -20, set in the static block at the end.
 * valueOf(int) accepts only these exact codes and wraps any other number, including in-between
 * values such as -6, in a fresh instance. Lookups by name and by object, toString and compareTo
 * all go by the code. A constant's position in values() and its code therefore differ and must not
 * be mixed up.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class FrameVerticalPosition implements Comparable
{
    public static final FrameVerticalPosition Inline;
    public static final FrameVerticalPosition Top;
    public static final FrameVerticalPosition Center;
    public static final FrameVerticalPosition Bottom;
    public static final FrameVerticalPosition Inside;
    public static final FrameVerticalPosition Outside;
    /**
     * Holds the code, a non-positive multiple of 4 for every constant; toString and compareTo
     * identify an instance only by it.
     */
    int enumValue;
    
    private FrameVerticalPosition(int value) {
        this.enumValue = value;
    }
    
    private FrameVerticalPosition() {
    }
    
    public int getEnumValue() {
        return this.enumValue;
    }
    
    /**
     * Index i here is not the code: values()[1] is Top with code -4, so index-based and code-based
     * lookups give different results.
     */
    public static FrameVerticalPosition[] values() {
        final FrameVerticalPosition[] enumValues = new FrameVerticalPosition[6];
        enumValues[0] = FrameVerticalPosition.Inline;
        enumValues[1] = FrameVerticalPosition.Top;
        enumValues[2] = FrameVerticalPosition.Center;
        enumValues[3] = FrameVerticalPosition.Bottom;
        enumValues[4] = FrameVerticalPosition.Inside;
        enumValues[5] = FrameVerticalPosition.Outside;
        return enumValues;
    }
    
    /**
     * A value such as -4 maps to Top, but 4 or -5 produce new instances whose toString is "4" or
     * "-5".
     */
    public static FrameVerticalPosition valueOf(final int value) {
        if (value == 0) {
            return Inline;
        }
        if (value == -4) {
            return Top;
        }
        if (value == -8) {
            return Center;
        }
        if (value == -12) {
            return Bottom;
        }
        if (value == -16) {
            return Inside;
        }
        if (value == -20) {
            return Outside;
        }
        final FrameVerticalPosition _invalidType = new FrameVerticalPosition(value);
        return _invalidType;
    }
    
    @Override
    public String toString() {
        if (this.getEnumValue() == FrameVerticalPosition.Inline.getEnumValue()) {
            return "Inline";
        }
        if (this.getEnumValue() == FrameVerticalPosition.Top.getEnumValue()) {
            return "Top";
        }
        if (this.getEnumValue() == FrameVerticalPosition.Center.getEnumValue()) {
            return "Center";
        }
        if (this.getEnumValue() == FrameVerticalPosition.Bottom.getEnumValue()) {
            return "Bottom";
        }
        if (this.getEnumValue() == FrameVerticalPosition.Inside.getEnumValue()) {
            return "Inside";
        }
        if (this.getEnumValue() == FrameVerticalPosition.Outside.getEnumValue()) {
            return "Outside";
        }
        return String.valueOf(this.getEnumValue());
    }
    
    /**
     * Parallel to values(): element i is the code of values()[i], so getValues()[3] is -12 for
     * Bottom.
     */
    public static int[] getValues() {
        return new int[] { 0, -4, -8, -12, -16, -20 };
    }
    
    public static FrameVerticalPosition valueOf(final String value) {
        if (value.equals("Inline")) {
            return Inline;
        }
        if (value.equals("Top")) {
            return Top;
        }
        if (value.equals("Center")) {
            return Center;
        }
        if (value.equals("Bottom")) {
            return Bottom;
        }
        if (value.equals("Inside")) {
            return Inside;
        }
        if (value.equals("Outside")) {
            return Outside;
        }
        throw new IllegalArgumentException("Unknown FrameVerticalPosition name.");
    }
    
    /**
     * Short and Long keep their sign, so (short)-8 gives Center, and Long is narrowed with
     * intValue; Byte is read unsigned, so (byte)-4 becomes 252 and gives an unknown-code instance
     * instead of Top.
     */
    public static FrameVerticalPosition valueOf(final Object value) {
        if (value == null) {
            return null;
        }
        if (value.getClass() == FrameVerticalPosition.class) {
            return (FrameVerticalPosition)value;
        }
        if (value.getClass() == Integer.class) {
            return valueOf((int)value);
        }
        if (value.getClass() == Short.class) {
            return valueOf(((Short)value).intValue());
        }
        if (value.getClass() == Long.class) {
            return valueOf(((Long)value).intValue());
        }
        if (value.getClass() == Byte.class) {
            return valueOf(Byte.toUnsignedInt(((Byte)value)));
        }
        // Other classes are converted by a getEnumValue declared on their own class; a missing
        // method, a non-Integer or null result, or any thrown exception yields null.
        try {
            final Method myMethod = value.getClass().getDeclaredMethod("getEnumValue", (Class<?>[])new Class[0]);
            final Integer enumInt = (Integer)myMethod.invoke(value, new Class[0]);
            return valueOf(enumInt.intValue());
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    /**
     * Comparison is by code, so after Inline the order runs opposite to declaration: Outside (-20)
     * < Inside < Bottom < Center < Top (-4) < Inline (0), and sorting values() does not keep its
     * order; a null or foreign argument prints a stack trace and returns 0.
     */
    @Override
    public int compareTo(final Object obj) {
        if (obj instanceof FrameVerticalPosition) {
            if (this.getEnumValue() == ((FrameVerticalPosition)obj).getEnumValue()) {
                return 0;
            }
            if (this.getEnumValue() < ((FrameVerticalPosition)obj).getEnumValue()) {
                return -1;
            }
            return 1;
        }
        else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
    
    static {
        // The six constants are set here during class initialization, which completes before the
        // static lookups of this class run.
        Inline = new FrameVerticalPosition(0);
        Top = new FrameVerticalPosition(-4);
        Center = new FrameVerticalPosition(-8);
        Bottom = new FrameVerticalPosition(-12);
        Inside = new FrameVerticalPosition(-16);
        Outside = new FrameVerticalPosition(-20);
    }
}
