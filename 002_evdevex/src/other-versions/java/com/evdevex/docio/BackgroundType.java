/*
 * Models the five background kinds as a class of shared constants numbered 0 to 4 instead of a
 * Java enum. Instances can be looked up by number, by name or from another object, print their
 * name through toString, and sort by their number. The five constants are the only shared
 * instances; a lookup with any other number builds a fresh object each time, so compare by
 * getEnumValue rather than by identity.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Enumeration identifying different types of background.
 */
public class BackgroundType implements Comparable<Object> {
    /**
     * Nobackground--No fill.
     */
    public static final BackgroundType NoBackground = new BackgroundType(0);

    /**
     * Gradient--Gradient fill.
     */
    public static final BackgroundType Gradient = new BackgroundType(1);

    /**
     * Picture--Picture fill.
     */
    public static final BackgroundType Picture = new BackgroundType(2);

    /**
     * Texture--Texture fill.
     */
    public static final BackgroundType Texture = new BackgroundType(3);

    /**
     * Color--Solid fill.
     */
    public static final BackgroundType Color = new BackgroundType(4);


    /**
     * Get the index of enum.
     */
    int enumValue;

    /**
     * Intialization for enum values.
     */
    private BackgroundType(int value) {
        // The stored number is what toString, compareTo and valueOf(Object) read; there is no
        // equals override, so two instances built for the same unknown number are distinct
        // objects.
        enumValue = value;
    }

    /**
     * Leaves enumValue at its default 0, which is the same number as NoBackground, so such an
     * instance prints and compares as NoBackground.
     */
    private BackgroundType() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static BackgroundType[] values() {
        // Builds a new array on each call in number order, so index i holds the constant whose
        // number is i; callers can change the array without touching the constants.
        BackgroundType array[] = new BackgroundType[5];
        array[0] = NoBackground;
        array[1] = Gradient;
        array[2] = Picture;
        array[3] = Texture;
        array[4] = Color;
        return array;
    }

    /**
     * Numbers 0 to 4 return the shared constants; any other, for example 7, returns a new instance
     * holding 7 whose toString gives "7".
     */
    public static BackgroundType valueOf(int value) {
        if (value == 0)
            return BackgroundType.NoBackground;
        if (value == 1)
            return BackgroundType.Gradient;
        if (value == 2)
            return BackgroundType.Picture;
        if (value == 3)
            return BackgroundType.Texture;
        if (value == 4)
            return BackgroundType.Color;
        BackgroundType val = new BackgroundType(value);
        return val;
    }

    @Override
    public String toString() {
        // Matches by number, so a fresh instance made for 2 still prints "Picture"; numbers
        // outside 0 to 4 fall through to their decimal text.
        if (this.getEnumValue() == NoBackground.getEnumValue())
            return "NoBackground";
        if (this.getEnumValue() == Gradient.getEnumValue())
            return "Gradient";
        if (this.getEnumValue() == Picture.getEnumValue())
            return "Picture";
        if (this.getEnumValue() == Texture.getEnumValue())
            return "Texture";
        if (this.getEnumValue() == Color.getEnumValue())
            return "Color";
        return String.valueOf(this.getEnumValue());
    }

    /**
     * Lines up index by index with values(), so getValues()[i] equals values()[i].getEnumValue().
     */
    public static int[] getValues() {
        int array[] = new int[5];
        array[0] = 0;
        array[1] = 1;
        array[2] = 2;
        array[3] = 3;
        array[4] = 4;
        return array;
    }

    /**
     * String.equals makes the match exact and case-sensitive, so "color" throws
     * IllegalArgumentException, and a null name throws NullPointerException.
     */
    public static BackgroundType valueOf(String name) {
        if (name.equals("NoBackground"))
            return BackgroundType.NoBackground;
        if (name.equals("Gradient"))
            return BackgroundType.Gradient;
        if (name.equals("Picture"))
            return BackgroundType.Picture;
        if (name.equals("Texture"))
            return BackgroundType.Texture;
        if (name.equals("Color"))
            return BackgroundType.Color;
        throw new IllegalArgumentException("Unknown BackgroundType name.");
    }

    @SuppressWarnings("all")
    public static BackgroundType valueOf(Object value) {
        // Classes are matched exactly with getClass, not instanceof. Long goes through intValue,
        // so high bits are dropped, and Byte is read unsigned, so (byte) -1 becomes 255 and yields
        // a new instance. Any other type is read through its own declared getEnumValue; a
        // BaseLineAlignment.Center, number 1, gives Gradient. If that method is missing, is only
        // inherited or does not return an Integer, the result is null.
        if (value != null) {
            if (value.getClass() == BackgroundType.class)
                return (BackgroundType) value;
            else if (value.getClass() == Integer.class)
                return valueOf(((Integer) value).intValue());
            else if (value.getClass() == Short.class)
                return valueOf(((Short) value).intValue());
            else if (value.getClass() == Long.class)
                return valueOf(((Long) value).intValue());
            else if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            else
                try {
                    Class<?> cls = value.getClass();
                    Method method = cls.getDeclaredMethod("getEnumValue");
                    return valueOf(((Integer) method.invoke(value)).intValue());
                } catch (Exception exc) {
                    return null;
                }
        } else
            return null;
    }

    @Override
    public int compareTo(Object obj) {
        // Orders by number. Any other argument, including null, prints a stack trace and returns
        // 0, so it counts as equal instead of throwing.
        if (obj instanceof BackgroundType) {
            if (this.getEnumValue() == ((BackgroundType) obj).getEnumValue())
                return 0;
            if (this.getEnumValue() < ((BackgroundType) obj).getEnumValue())
                return -1;
            else
                return 1;
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
