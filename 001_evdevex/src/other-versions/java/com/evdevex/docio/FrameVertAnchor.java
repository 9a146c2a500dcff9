/*
 * Emulates an enumeration of four vertical frame anchors with codes Margin 0, Page 1, Text 2 and
 * None 3, set in the static block at the end. Lookups by code, exact name or arbitrary object end
 * in the shared constants, or in a fresh instance for an unknown code, and toString and compareTo
 * rely only on the code. The names repeat those of FrameHorzAnchor but their codes differ, so
 * converting between the two goes by code, not by name.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class FrameVertAnchor implements Comparable
{
    public static final FrameVertAnchor Margin;
    public static final FrameVertAnchor Page;
    public static final FrameVertAnchor Text;
    public static final FrameVertAnchor None;
    int enumValue;
    
    private FrameVertAnchor(int value) {
        this.enumValue = value;
    }
    
    private FrameVertAnchor() {
    }
    
    public int getEnumValue() {
        return this.enumValue;
    }
    
    public static FrameVertAnchor[] values() {
        final FrameVertAnchor[] enumValues = new FrameVertAnchor[4];
        enumValues[0] = FrameVertAnchor.Margin;
        enumValues[1] = FrameVertAnchor.Page;
        enumValues[2] = FrameVertAnchor.Text;
        enumValues[3] = FrameVertAnchor.None;
        return enumValues;
    }
    
    /**
     * Codes outside 0 to 3 get a new instance carrying that code instead of an error, so identity
     * checks against the constants fail for them.
     */
    public static FrameVertAnchor valueOf(final int value) {
        if (value == 0) {
            return Margin;
        }
        if (value == 1) {
            return Page;
        }
        if (value == 2) {
            return Text;
        }
        if (value == 3) {
            return None;
        }
        final FrameVertAnchor _invalidType = new FrameVertAnchor(value);
        return _invalidType;
    }
    
    @Override
    public String toString() {
        if (this.getEnumValue() == FrameVertAnchor.Margin.getEnumValue()) {
            return "Margin";
        }
        if (this.getEnumValue() == FrameVertAnchor.Page.getEnumValue()) {
            return "Page";
        }
        if (this.getEnumValue() == FrameVertAnchor.Text.getEnumValue()) {
            return "Text";
        }
        if (this.getEnumValue() == FrameVertAnchor.None.getEnumValue()) {
            return "None";
        }
        return String.valueOf(this.getEnumValue());
    }
    
    /**
     * Matches the index order of values(), where element i has code i.
     */
    public static int[] getValues() {
        return new int[] { 0, 1, 2, 3 };
    }
    
    /**
     * Exact, case-sensitive names; "margin" throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static FrameVertAnchor valueOf(final String value) {
        if (value.equals("Margin")) {
            return Margin;
        }
        if (value.equals("Page")) {
            return Page;
        }
        if (value.equals("Text")) {
            return Text;
        }
        if (value.equals("None")) {
            return None;
        }
        throw new IllegalArgumentException("Unknown FrameVertAnchor name.");
    }
    
    /**
     * Because other classes are converted by their getEnumValue code, FrameHorzAnchor.Text (code
     * 0) passed here becomes Margin, not Text, and FrameHorzAnchor.Margin (code 1) becomes Page.
     */
    public static FrameVertAnchor valueOf(final Object value) {
        if (value == null) {
            return null;
        }
        if (value.getClass() == FrameVertAnchor.class) {
            return (FrameVertAnchor)value;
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
        // getDeclaredMethod finds only a method declared on the value's own class; a missing
        // method, a non-Integer or null result, or any other exception returns null.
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
     * Orders by code, Margin < Page < Text < None; null or another type is logged with a stack
     * trace and reported as 0.
     */
    @Override
    public int compareTo(final Object obj) {
        if (obj instanceof FrameVertAnchor) {
            if (this.getEnumValue() == ((FrameVertAnchor)obj).getEnumValue()) {
                return 0;
            }
            if (this.getEnumValue() < ((FrameVertAnchor)obj).getEnumValue()) {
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
        // Each final constant is set once here during class initialization, before any lookup in
        // this class can run.
        Margin = new FrameVertAnchor(0);
        Page = new FrameVertAnchor(1);
        Text = new FrameVertAnchor(2);
        None = new FrameVertAnchor(3);
    }
}
