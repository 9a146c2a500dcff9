package com.evdevex.docio;

/**
 * Two-valued enum-like type: none 0, ideographalpha 1. Every lookup and listing method hard-codes
 * these two values.
 */
class TextAutoSpace implements Comparable {
    /**
    * Specifies no automatic spacing.
    */
    public static final TextAutoSpace none = new TextAutoSpace(0);
    /**
     * Specifies spacing between ideographic and alphabetic characters.
     */
    public static final TextAutoSpace ideographalpha = new TextAutoSpace(1);
    int enumValue;

    private TextAutoSpace(int enumval) {
        this.enumValue = enumval;
    }

    private TextAutoSpace() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static TextAutoSpace[] values() {
        TextAutoSpace[] values = new TextAutoSpace[2]; 
        values[0] = none;
        values[1] = ideographalpha;
        return values;
    }

    /**
     * Never returns null.
     */
    public static TextAutoSpace valueOf(int enumVal) {
        if (enumVal == 0) return none;
        else if (enumVal == 1) return ideographalpha;
        else {
            // Values other than 0 and 1, e.g. 2, produce a new unnamed instance whose toString()
            // is "2".
            TextAutoSpace unknown = new TextAutoSpace(enumVal);
            return unknown;
        }
    }

    public String toString() {
    	if (getEnumValue() == none.getEnumValue()) return "none";
        else if (getEnumValue() == ideographalpha.getEnumValue()) return "ideographalpha";
        else return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        int[] values = {0, 1};
        return values;
    }

    public static TextAutoSpace valueOf(String enumString) {
        // Lower-case names only. "None" throws IllegalArgumentException and null throws
        // NullPointerException.
        if (enumString.equals("none")) {
            return none;
        }
        else if (enumString.equals("ideographalpha")) {
            return ideographalpha;
        }
        throw new IllegalArgumentException("Unknown TextAutoSpace name.");
    }

    /**Returns the enum constant corresponding to the specified value.
     * This method allows to retrieve the current constant using its value.
     * This method can be used with the enumValue object.
     * @param Object enumobject: relates to enumValue object.
     * @return TextAutoSpace:Returns the enum constant corresponding to the specified value.
     */
    public static TextAutoSpace valueOf(Object enumobject) {
        // Accepts the type itself, boxed integers, or any object declaring getEnumValue();
        // anything else gives null. Long is cut to its low 32 bits and Byte is read unsigned, so
        // (byte)-1 gives 255.
        if(enumobject == null)
            return null;
        else if (enumobject.getClass() == TextAutoSpace.class)
            return (TextAutoSpace)enumobject;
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
    	// Orders by int value, so none sorts before ideographalpha.
    	if(enumobject instanceof TextAutoSpace) {
    		if(this.getEnumValue() == ((TextAutoSpace)enumobject).getEnumValue()) {
    			return 0;
    		}
    		else if(this.getEnumValue() < ((TextAutoSpace)enumobject).getEnumValue()) {
    			return -1;
    		}
    		else return 1;
    	}
    	else {
    		// Non-matching arguments, null included, only log a stack trace and return 0.
    		try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {				
				e.printStackTrace();
			}
    	}
    	return 0;
    }
}
