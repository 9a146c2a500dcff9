/*
 * Enum-like set of integer ids with five named constants. valueOf(int) maps a known id to its
 * shared constant and wraps any other id in a new instance, so test equality through getEnumValue
 * rather than ==. valueOf(String) accepts only the five names, and valueOf(Object) converts boxed
 * numbers or objects exposing getEnumValue. compareTo orders instances by id.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class BlipFopte implements Comparable {

    /**
     * The numeric id; toString also prints it for ids without a name.
     */
    int enumValue;

    private BlipFopte(int enumValue) {
        this.enumValue = enumValue;
    }


    private BlipFopte() { }


    public int getEnumValue() {
        return enumValue;
    }

    public final static BlipFopte pib = new BlipFopte(0X104);

    public final static BlipFopte pibName = new BlipFopte(0X105);

    public final static BlipFopte pibFlags = new BlipFopte(0X106);

    public final static BlipFopte pictureTransparent = new BlipFopte(0X107);

    public final static BlipFopte NoLineDrawDash = new BlipFopte(0X1FF);

    /**
     * Builds a new array on each call, holding the named constants in ascending id order.
     */
    public static BlipFopte[] values() {
        BlipFopte[] array = new BlipFopte[5];

        int i = 0;
        array[i++] = pib;
        array[i++] = pibName;
        array[i++] = pibFlags;
        array[i++] = pictureTransparent;
        array[i++] = NoLineDrawDash;
        return array;
    }

    public static BlipFopte valueOf(int value) {
        if (value == 0x104) return pib;
        if (value == 0x105) return pibName;
        if (value == 0x106) return pibFlags;
        if (value == 0x107) return pictureTransparent;
        if (value == 0x1ff) return NoLineDrawDash;
        // Unknown ids are kept, not rejected: valueOf(0x200) returns a new instance whose toString
        // is "512".
        BlipFopte obj = new BlipFopte(value);
        return obj;

    }

    public String toString() {
        if (this.getEnumValue() == BlipFopte.pib.getEnumValue()) {
            return "pib";
        }
        if (this.getEnumValue() == BlipFopte.pibName.getEnumValue()) {
            return "pibName";
        }
        if (this.getEnumValue() == BlipFopte.pibFlags.getEnumValue()) {
            return "pibFlags";
        }
        if (this.getEnumValue() == BlipFopte.pictureTransparent.getEnumValue()) {
            return "pictureTransparent";
        }
        if (this.getEnumValue() == BlipFopte.NoLineDrawDash.getEnumValue()) {
            return "NoLineDrawDash";
        } else {
            return String.valueOf(this.getEnumValue());
        }

    }

    /**
     * Unlike the int lookup, an unknown or differently cased name throws; a null name throws
     * NullPointerException from equals.
     */
    public static BlipFopte valueOf(String name) {
        if (name.equals("pib")) {
            return pib;
        }
        if (name.equals("pibName")) {
            return pibName;
        }
        if (name.equals("pibFlags")) {
            return pibFlags;
        }
        if (name.equals("pictureTransparent")) {
            return pictureTransparent;
        }
        if (name.equals("NoLineDrawDash")) {
            return NoLineDrawDash;
        }

        throw new IllegalArgumentException("Unknown BlipFopte name.");
    }

    public static int[] getValues() {
        return new int[]{pib.getEnumValue(), pibName.getEnumValue(), pibFlags.getEnumValue(), pictureTransparent.getEnumValue(), NoLineDrawDash.getEnumValue()};
    }

    //region Factory

    public static BlipFopte valueOf(Object value) {
        BlipFopte obj = null;
        // A null input yields null rather than an exception.
        if (value == null) {
            return obj;
        }


        // Classes are matched exactly, so other Number types such as Double fall through to the
        // reflective branch and end as null.
        if (value.getClass() == BlipFopte.class) {
            obj = (BlipFopte) value;
        } else if (value.getClass() == Integer.class) {
            obj = valueOf(((Integer) value).intValue());
        } else if (value.getClass() == Short.class) {
            obj = valueOf(((Short) value).intValue());
        } else if (value.getClass() == Long.class) {
            // intValue keeps only the low 32 bits, so 0x100000104L maps to pib.
            obj = valueOf(((Long) value).intValue());
        } else if (value.getClass() == Byte.class) {
            // Bytes are read unsigned, so (byte) -1 becomes id 255.
            obj = valueOf(Byte.toUnsignedInt((Byte) value));
        } else {
            try {
                // getDeclaredMethod finds only a method declared on the value's own class. A
                // missing method, or one that does not return an Integer, leaves the result null.
                Method method = value.getClass().getDeclaredMethod("getEnumValue");
                obj = valueOf(((Integer) method.invoke(value)).intValue());
            } catch (Exception e) {
                obj = null;
            }
        }
        return obj;
    }

    //endregion


    //region ----------|IComparable|----------

    @Override
    public int compareTo(Object obj) {
        // Orders by numeric id, so pib (0x104) comes before NoLineDrawDash (0x1FF).
        if (obj instanceof BlipFopte) {
            if (this.getEnumValue() == ((BlipFopte) obj).getEnumValue()) {
                return 0;
            } else {
                return (this.getEnumValue() < ((BlipFopte) obj).getEnumValue()) ? -1 : 1;
            }
        }
        // Any other argument, null included, prints a stack trace and compares as equal.
        try {
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //endregion
}
