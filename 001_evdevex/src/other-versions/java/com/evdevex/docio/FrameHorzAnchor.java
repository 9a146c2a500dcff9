/*
 * Emulates an enumeration of four horizontal frame anchors, Text, Margin, Page and None, with
 * codes 0 to 3 assigned in the static block at the end of the class. valueOf(int) and
 * valueOf(String) map a code or an exact name to the shared constant, valueOf(Object) funnels
 * other values into valueOf(int), and toString and compareTo work only from the code. Unknown
 * codes produce fresh instances rather than an error, and since equals is not overridden,
 * instances are equal only when they are the same object.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class FrameHorzAnchor implements Comparable
{
    public static final FrameHorzAnchor Text;
    public static final FrameHorzAnchor Margin;
    public static final FrameHorzAnchor Page;
    public static final FrameHorzAnchor None;
    /**
     * Package-private and not final; it is the only thing toString, compareTo and valueOf(Object)
     * use to identify an instance.
     */
    int enumValue;
    
    private FrameHorzAnchor(int value) {
        this.enumValue = value;
    }
    
    private FrameHorzAnchor() {
    }
    
    public int getEnumValue() {
        return this.enumValue;
    }
    
    public static FrameHorzAnchor[] values() {
        final FrameHorzAnchor[] enumValues = new FrameHorzAnchor[4];
        enumValues[0] = FrameHorzAnchor.Text;
        enumValues[1] = FrameHorzAnchor.Margin;
        enumValues[2] = FrameHorzAnchor.Page;
        enumValues[3] = FrameHorzAnchor.None;
        return enumValues;
    }
    
    /**
     * Any code other than 0 to 3 gets a new instance, for example 7 yields an object whose
     * toString is "7", and valueOf(String) on that text then throws.
     */
    public static FrameHorzAnchor valueOf(final int value) {
        if (value == 0) {
            return Text;
        }
        if (value == 1) {
            return Margin;
        }
        if (value == 2) {
            return Page;
        }
        if (value == 3) {
            return None;
        }
        final FrameHorzAnchor _invalidType = new FrameHorzAnchor(value);
        return _invalidType;
    }
    
    @Override
    public String toString() {
        if (this.getEnumValue() == FrameHorzAnchor.Text.getEnumValue()) {
            return "Text";
        }
        if (this.getEnumValue() == FrameHorzAnchor.Margin.getEnumValue()) {
            return "Margin";
        }
        if (this.getEnumValue() == FrameHorzAnchor.Page.getEnumValue()) {
            return "Page";
        }
        if (this.getEnumValue() == FrameHorzAnchor.None.getEnumValue()) {
            return "None";
        }
        return String.valueOf(this.getEnumValue());
    }
    
    /**
     * Codes here equal array indices, so getValues()[i] == values()[i].getEnumValue().
     */
    public static int[] getValues() {
        return new int[] { 0, 1, 2, 3 };
    }
    
    public static FrameHorzAnchor valueOf(final String value) {
        if (value.equals("Text")) {
            return Text;
        }
        if (value.equals("Margin")) {
            return Margin;
        }
        if (value.equals("Page")) {
            return Page;
        }
        if (value.equals("None")) {
            return None;
        }
        throw new IllegalArgumentException("Unknown FrameHorzAnchor name.");
    }
    
    /**
     * Integer is unboxed by the cast, Long is narrowed with intValue, and Byte is read unsigned,
     * so (byte)-1 becomes 255 and yields an unknown-code instance.
     */
    public static FrameHorzAnchor valueOf(final Object value) {
        if (value == null) {
            return null;
        }
        if (value.getClass() == FrameHorzAnchor.class) {
            return (FrameHorzAnchor)value;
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
        try {
            // The empty Class arrays mean no parameter types and no call arguments; the method
            // must be declared on the value's own class, and any failure, including a null or
            // non-Integer result, returns null.
            final Method myMethod = value.getClass().getDeclaredMethod("getEnumValue", (Class<?>[])new Class[0]);
            final Integer enumInt = (Integer)myMethod.invoke(value, new Class[0]);
            return valueOf(enumInt.intValue());
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    /**
     * Orders by code, Text < Margin < Page < None; a null or foreign argument prints a stack trace
     * and counts as equal.
     */
    @Override
    public int compareTo(final Object obj) {
        if (obj instanceof FrameHorzAnchor) {
            if (this.getEnumValue() == ((FrameHorzAnchor)obj).getEnumValue()) {
                return 0;
            }
            if (this.getEnumValue() < ((FrameHorzAnchor)obj).getEnumValue()) {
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
        // The constants are created in the static initializer, which finishes during class
        // initialization before values() or valueOf can run, so those methods do not see them as
        // null.
        Text = new FrameHorzAnchor(0);
        Margin = new FrameHorzAnchor(1);
        Page = new FrameHorzAnchor(2);
        None = new FrameHorzAnchor(3);
    }
}
