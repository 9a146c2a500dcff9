package com.evdevex.docio;

/**
 * Enum-like type keyed by its int value: Top 0, Middle 1, Bottom 2, Justify 3. The arrays in
 * values() and getValues() follow the same index order.
 */
class TextAreaVAlign implements Comparable {
    /**
    * Specifies the text is top-aligned in the text area.
    */
    public static final TextAreaVAlign Top = new TextAreaVAlign(0);
    /**
     * Specifies the middle-aligned text in the text area.
     */
    public static final TextAreaVAlign Middle = new TextAreaVAlign(1);
    /**
     * Specifies that the text is bottom-aligned in a text area.
     */
    public static final TextAreaVAlign Bottom = new TextAreaVAlign(2);
    /**
     * Specifies justified text alignment.
     */
    public static final TextAreaVAlign Justify = new TextAreaVAlign(3);
    int enumValue;

    private TextAreaVAlign(int enumval) {
        this.enumValue = enumval;
    }

    private TextAreaVAlign() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * A new array is built on each call, so callers may modify it without affecting later calls.
     */
    public static TextAreaVAlign[] values() {
        TextAreaVAlign[] values = new TextAreaVAlign[4]; 
        values[0] = Top;
        values[1] = Middle;
        values[2] = Bottom;
        values[3] = Justify;
        return values;
    }

    public static TextAreaVAlign valueOf(int enumVal)
    {
        if (enumVal == 0) return Top;
        else if (enumVal == 1) return Middle;
        else if (enumVal == 2) return Bottom;
        else if (enumVal == 3) return Justify;
        else {
            // Unmatched numbers are wrapped rather than rejected. The wrapper is new each time and
            // equals() is Object's, so only getEnumValue() compares reliably.
            TextAreaVAlign unknown = new TextAreaVAlign(enumVal);
            return unknown;
        }
    }

    public String toString()
    {
        if (getEnumValue() == Top.getEnumValue()) return "Top";
        else if (getEnumValue() == Middle.getEnumValue()) return "Middle";
        else if (getEnumValue() == Bottom.getEnumValue()) return "Bottom";
        else if (getEnumValue() == Justify.getEnumValue()) return "Justify";
        else return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        int[] values = {0, 1, 2, 3};
        return values;
    }

    public static TextAreaVAlign valueOf(String enumString) {
        // Accepts exactly the names toString() returns for the four constants; anything else
        // throws.
        if (enumString.equals("Top")) {
            return Top;
        }
        else if (enumString.equals("Middle")) {
            return Middle;
        }
        else if (enumString.equals("Bottom")) {
            return Bottom;
        }
        else if (enumString.equals("Justify")) {
            return Justify;
        }
        throw new IllegalArgumentException("Unknown TextAreaVAlign name.");
    }

    /**Returns the enum constant corresponding to the specified value.
     * This method allows to retrieve the current constant using its value.
     * This method can be used with the enumValue object.
     * @param Object enumobject: relates to enumValue object.
     * @return TextAreaVAlign:Returns the enum constant corresponding to the specified value.
     */
    public static TextAreaVAlign valueOf(Object enumobject) {
        // A null argument returns null instead of throwing. Long keeps its low 32 bits, and Byte
        // is unsigned, so (byte)-128 yields 128.
        if(enumobject == null)
            return null;
        else if (enumobject.getClass() == TextAreaVAlign.class)
            return (TextAreaVAlign)enumobject;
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
                // Any exception here is swallowed and the method returns null.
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
    	if(enumobject instanceof TextAreaVAlign) {
    		if(this.getEnumValue() == ((TextAreaVAlign)enumobject).getEnumValue()) {
    			return 0;
    		}
    		else if(this.getEnumValue() < ((TextAreaVAlign)enumobject).getEnumValue()) {
    			return -1;
    		}
    		else return 1;
    	}
    	else {
    		// Null or a foreign type logs a stack trace and compares as 0.
    		try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {				
				e.printStackTrace();
			}
    	}
    	return 0;
    }
}
