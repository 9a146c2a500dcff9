/*
 * Enum-like set of compression kinds numbered 0 to 4. valueOf(int) returns the shared constant for
 * those ids and a new instance for any other, so compare instances through getEnumValue instead of
 * ==. The String, int and Object lookups and toString all key off the same five ids, and compareTo
 * sorts by id.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class BlipCompressionType implements Comparable {

    /**
     * The numeric id; toString falls back to it for ids outside 0 to 4.
     */
    int enumValue;

    private BlipCompressionType(int enumValue) {
        this.enumValue = enumValue;
    }


    private BlipCompressionType() { }


    public int getEnumValue() {
        return enumValue;
    }

    public final static BlipCompressionType None = new BlipCompressionType(0);

    public final static BlipCompressionType Email = new BlipCompressionType(1);

    public final static BlipCompressionType Print = new BlipCompressionType(2);

    public final static BlipCompressionType Screen = new BlipCompressionType(3);

    public final static BlipCompressionType Hqprint = new BlipCompressionType(4);

    /**
     * Builds a fresh array on each call, in id order 0 through 4.
     */
    public static BlipCompressionType[] values() {
        BlipCompressionType[] array = new BlipCompressionType[5];

        int i = 0;
        array[i++] = None;
        array[i++] = Email;
        array[i++] = Print;
        array[i++] = Screen;
        array[i++] = Hqprint;
        return array;
    }

    public static BlipCompressionType valueOf(int value) {
        if (value == 0) return None;
        if (value == 1) return Email;
        if (value == 2) return Print;
        if (value == 3) return Screen;
        if (value == 4) return Hqprint;
        // Out-of-range ids such as -1 or 7 are accepted, and each call builds a new instance.
        BlipCompressionType obj = new BlipCompressionType(value);
        return obj;

    }

    public String toString() {
        if (this.getEnumValue() == BlipCompressionType.None.getEnumValue()) {
            return "None";
        }
        if (this.getEnumValue() == BlipCompressionType.Email.getEnumValue()) {
            return "Email";
        }
        if (this.getEnumValue() == BlipCompressionType.Print.getEnumValue()) {
            return "Print";
        }
        if (this.getEnumValue() == BlipCompressionType.Screen.getEnumValue()) {
            return "Screen";
        }
        if (this.getEnumValue() == BlipCompressionType.Hqprint.getEnumValue()) {
            return "Hqprint";
        } else {
            // Example: an instance made from 7 prints "7".
            return String.valueOf(this.getEnumValue());
        }

    }

    /**
     * The name match is exact and case-sensitive; an unknown name throws IllegalArgumentException.
     */
    public static BlipCompressionType valueOf(String name) {
        if (name.equals("None")) {
            return None;
        }
        if (name.equals("Email")) {
            return Email;
        }
        if (name.equals("Print")) {
            return Print;
        }
        if (name.equals("Screen")) {
            return Screen;
        }
        if (name.equals("Hqprint")) {
            return Hqprint;
        }

        throw new IllegalArgumentException("Unknown BlipCompressionType name.");
    }

    public static int[] getValues() {
        return new int[]{None.getEnumValue(), Email.getEnumValue(), Print.getEnumValue(), Screen.getEnumValue(), Hqprint.getEnumValue()};
    }

    //region Factory

    public static BlipCompressionType valueOf(Object value) {
        BlipCompressionType obj = null;
        // Null converts to null.
        if (value == null) {
            return obj;
        }


        if (value.getClass() == BlipCompressionType.class) {
            obj = (BlipCompressionType) value;
        } else if (value.getClass() == Integer.class) {
            obj = valueOf(((Integer) value).intValue());
        } else if (value.getClass() == Short.class) {
            obj = valueOf(((Short) value).intValue());
        } else if (value.getClass() == Long.class) {
            // Long values keep only their low 32 bits, so 4294967297L becomes 1, which is Email.
            obj = valueOf(((Long) value).intValue());
        } else if (value.getClass() == Byte.class) {
            // Bytes are read unsigned: (byte) 0x83 gives 131, which is outside 0 to 4 and so
            // yields a new instance.
            obj = valueOf(Byte.toUnsignedInt((Byte) value));
        } else {
            try {
                // Any type without its own getEnumValue returning an Integer ends as null. This
                // includes other Number types such as Double.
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
        // Orders by id, so None sorts before Hqprint.
        if (obj instanceof BlipCompressionType) {
            if (this.getEnumValue() == ((BlipCompressionType) obj).getEnumValue()) {
                return 0;
            } else {
                return (this.getEnumValue() < ((BlipCompressionType) obj).getEnumValue()) ? -1 : 1;
            }
        }
        // A non-matching or null argument only prints a stack trace and then reports 0, as if
        // equal.
        try {
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //endregion
}
