/*
 * Models five text box border line styles as a class with integer codes 0 to 4, held in public
 * static constants. Lookups by int, name or boxed object map back to those shared constants. An
 * int outside 0-4 instead yields a fresh instance carrying that code, which toString prints as a
 * number. compareTo orders instances by code, matching the order of values().
 */
package com.evdevex.docio;

public class TextBoxLineStyle implements Comparable {
    /**
     * Represents single-line border style.
     */
    public static final TextBoxLineStyle Simple = new TextBoxLineStyle(0);
    /**
     * Represents double-line border style.
     */
    public static final TextBoxLineStyle Double = new TextBoxLineStyle(1);
    /**
     * Represents thickThin-line border style.
     */
    public static final TextBoxLineStyle ThickThin = new TextBoxLineStyle(2);
    /**
     * Represents thinThick-line border style.
     */
    public static final TextBoxLineStyle ThinThick = new TextBoxLineStyle(3);
    /**
     * Represents triple-line border style.
     */
    public static final TextBoxLineStyle Triple = new TextBoxLineStyle(4);
    /**
     * toString and compareTo read this code rather than object identity; it is package-visible and
     * not final.
     */
    int enumValue;

    private TextBoxLineStyle(int enumval) {
        this.enumValue = enumval;
    }

    /**
     * Leaves enumValue at the int default 0, so an instance built this way reports the same code
     * as Simple.
     */
    private TextBoxLineStyle() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static TextBoxLineStyle[] values() {
        // A new array is built on each call, so changing it does not affect the constants; its
        // order matches codes 0-4.
        TextBoxLineStyle[] values = new TextBoxLineStyle[5]; 
        values[0] = Simple;
        values[1] = Double;
        values[2] = ThickThin;
        values[3] = ThinThick;
        values[4] = Triple;
        return values;
    }

    public static TextBoxLineStyle valueOf(int enumVal) {
        // Codes 0-4 return the shared constants; any other code returns a new instance each call,
        // so valueOf(9) != valueOf(9) by reference though both print 9.
        if (enumVal == 0) return Simple;
        else if (enumVal == 1) return Double;
        else if (enumVal == 2) return ThickThin;
        else if (enumVal == 3) return ThinThick;
        else if (enumVal == 4) return Triple;
        else {
            TextBoxLineStyle unknown = new TextBoxLineStyle(enumVal);
            return unknown;
        }
    }

    public String toString() {
    	if (getEnumValue() == Simple.getEnumValue()) return "Simple";
        else if (getEnumValue() == Double.getEnumValue()) return "Double";
        else if (getEnumValue() == ThickThin.getEnumValue()) return "ThickThin";
        else if (getEnumValue() == ThinThick.getEnumValue()) return "ThinThick";
        else if (getEnumValue() == Triple.getEnumValue()) return "Triple";
        else return String.valueOf(getEnumValue());
    }
    
    public static int[] getValues()
    {
        // Returns a new array each call listing the same codes as values(), in the same order.
        int[] values = { 0,1,2,3,4 };
        return values;
    }

    public static TextBoxLineStyle valueOf(String enumString) {
        // Matching is exact and case-sensitive; an unmatched name throws IllegalArgumentException,
        // and a null name throws NullPointerException from the equals call.
        if (enumString.equals("Simple")) {
            return Simple;
        }
        else if (enumString.equals("Double")) {
            return Double;
        }
        else if (enumString.equals("ThickThin")) {
            return ThickThin;
        }
        else if (enumString.equals("ThinThick")) {
            return ThinThick;
        }
        else if (enumString.equals("Triple")) {
            return Triple;
        }
        throw new IllegalArgumentException("Unknown TextBoxLineStyle name.");
    }

    /**Returns the enum constant corresponding to the specified value.
     * This method allows to retrieve the current constant using its value.
     * This method can be used with the enumValue object.
     * @param Object enumobject: relates to enumValue object.
     * @return TextBoxLineStyle:Returns the enum constant corresponding to the specified value.
     */
    public static TextBoxLineStyle valueOf(Object enumobject) {
        // Dispatch uses exact class equality; Long is narrowed with intValue, and Byte is read
        // unsigned, so a byte of -1 becomes 255 and yields an unknown instance with code 255.
        if(enumobject == null)
            return null;
        else if (enumobject.getClass() == TextBoxLineStyle.class)
            return (TextBoxLineStyle)enumobject;
        else if (enumobject.getClass() == Integer.class)
            return valueOf(((Integer)enumobject).intValue());
        else if (enumobject.getClass() == Short.class)
            return valueOf(((Short)enumobject).intValue());
        else if (enumobject.getClass() == Long.class)
            return valueOf(((Long)enumobject).intValue());
        else if (enumobject.getClass() == Byte.class)
            return valueOf(Byte.toUnsignedInt(((Byte)enumobject).byteValue()));
        else {
            try {
                // Any other type must itself declare getEnumValue returning an Integer, since
                // getDeclaredMethod skips inherited methods; a missing method, failed call or bad
                // cast is swallowed and ends in the null return.
                java.lang.reflect.Method method = enumobject.getClass().getDeclaredMethod("getEnumValue");
                int value = (Integer)method.invoke(enumobject);
                return valueOf(value);
            }
            catch(Exception e) {
            }
        }
        return null;        
    }
    /**Compares two objects enumValues.
     * @return 0 if they are equal.
     * else returns <0 or >0.
     * <0 if first object is less.
     * >0 if first object is bigger.
     */
    public int compareTo(Object enumobject) {
    	if(enumobject instanceof TextBoxLineStyle) {
    		// Returns -1, 0 or 1 from the codes, so Simple.compareTo(Triple) gives -1.
    		if(this.getEnumValue() == ((TextBoxLineStyle)enumobject).getEnumValue()) {
    			return 0;
    		}
    		else if(this.getEnumValue() < ((TextBoxLineStyle)enumobject).getEnumValue()) {
    			return -1;
    		}
    		else return 1;
    	}
    	else {
    		// An argument of another type, or null, is not rejected: the exception is caught at
    		// once, its stack trace printed, and 0 is returned as if equal.
    		try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {				
				e.printStackTrace();
			}
    	}
    	return 0;
    }
}
