package com.evdevex.docio;

/**
 * Enum-like type keyed by its int value (start 0, center 1, justify 2). values(), getValues() and
 * toString() must agree on that mapping.
 */
class TextAlignLast implements Comparable {
   /**
    * Specifies that the text is aligned at the start of the line.
    */
    public static final TextAlignLast start = new TextAlignLast(0);
    /**
     * Specifies centralized text alignment.
     */
    public static final TextAlignLast center = new TextAlignLast(1);
    /**
     * Specifies justified text alignment.
     */
    public static final TextAlignLast justify = new TextAlignLast(2);
    int enumValue;

    private TextAlignLast(int enumval) {
        this.enumValue = enumval;
    }

    private TextAlignLast() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static TextAlignLast[] values() {
        TextAlignLast[] values = new TextAlignLast[3]; 
        values[0] = start;
        values[1] = center;
        values[2] = justify;
        return values;
    }

    public static TextAlignLast valueOf(int enumVal) {
        if (enumVal == 0) return start;
        else if (enumVal == 1) return center;
        else if (enumVal == 2) return justify;
        else {
            // Other numbers get a fresh instance on every call, so two results for 7 are never ==.
            // Compare getEnumValue() instead.
            TextAlignLast unknown = new TextAlignLast(enumVal);
            return unknown;
        }
    }

    public String toString() {
    	if (getEnumValue() == start.getEnumValue()) return "start";
        else if (getEnumValue() == center.getEnumValue()) return "center";
        else if (getEnumValue() == justify.getEnumValue()) return "justify";
        else return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        int[] values = {0, 1, 2};
        return values;
    }

    public static TextAlignLast valueOf(String enumString) {
        // Matching is case-sensitive, and a null name throws NullPointerException. The digits that
        // toString() gives for unknown values are rejected.
        if (enumString.equals("start")) {
            return start;
        }
        else if (enumString.equals("center")) {
            return center;
        }
        else if (enumString.equals("justify")) {
            return justify;
        }
        throw new IllegalArgumentException("Unknown TextAlignLast name.");
    }

    /**Returns the enum constant corresponding to the specified value.
     * This method allows to retrieve the current constant using its value.
     * This method can be used with the enumValue object.
     * @param Object enumobject: relates to enumValue object.
     * @return TextAlignLast:Returns the enum constant corresponding to the specified value.
     */
    public static TextAlignLast valueOf(Object enumobject) {
        // A Long keeps only its low 32 bits. A Byte is read unsigned, so (byte)-1 becomes 255.
        if(enumobject == null)
            return null;
        else if (enumobject.getClass() == TextAlignLast.class)
            return (TextAlignLast)enumobject;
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
                // Only a method declared on the argument's own class is found, and any failure
                // yields null.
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
    	if(enumobject instanceof TextAlignLast) {
    		if(this.getEnumValue() == ((TextAlignLast)enumobject).getEnumValue()) {
    			return 0;
    		}
    		else if(this.getEnumValue() < ((TextAlignLast)enumobject).getEnumValue()) {
    			return -1;
    		}
    		else return 1;
    	}
    	else {
    		// Null or another type is printed to the error stream and compares as 0.
    		try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {				
				e.printStackTrace();
			}
    	}
    	return 0;
    }
}
