package com.evdevex.docio;

/**
 * Enum-like type keyed by its int value: Left 0, Center 1, Right 2, Justify 3. Adding a constant
 * means updating values(), getValues(), both valueOf overloads and toString() together.
 */
class TextAreaHAlign implements Comparable {
    /**
    * Specifies the text is left-aligned in the text area.
    */
    public static final TextAreaHAlign Left = new TextAreaHAlign(0);
    /**
     * Specifies centralized text alignment.
     */
    public static final TextAreaHAlign Center = new TextAreaHAlign(1);
    /**
     * Specifies the text is right-aligned in the text area.
     */
    public static final TextAreaHAlign Right = new TextAreaHAlign(2);
    /**
     * Specifies justified text alignment.
     */
    public static final TextAreaHAlign Justify = new TextAreaHAlign(3);
    int enumValue;

    private TextAreaHAlign(int enumval) {
        this.enumValue = enumval;
    }

    private TextAreaHAlign() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static TextAreaHAlign[] values() {
        TextAreaHAlign[] values = new TextAreaHAlign[4]; 
        values[0] = Left;
        values[1] = Center;
        values[2] = Right;
        values[3] = Justify;
        return values;
    }

    public static TextAreaHAlign valueOf(int enumVal)
    {
        if (enumVal == 0) return Left;
        else if (enumVal == 1) return Center;
        else if (enumVal == 2) return Right;
        else if (enumVal == 3) return Justify;
        else {
            // Numbers outside 0..3 are not rejected. Each call builds a new instance, so identity
            // checks fail; compare getEnumValue() instead.
            TextAreaHAlign unknown = new TextAreaHAlign(enumVal);
            return unknown;
        }
    }

    public String toString()
    {
        // An unknown value prints as its number, e.g. "9".
        if (getEnumValue() == Left.getEnumValue()) return "Left";
        else if (getEnumValue() == Center.getEnumValue()) return "Center";
        else if (getEnumValue() == Right.getEnumValue()) return "Right";
        else if (getEnumValue() == Justify.getEnumValue()) return "Justify";
        else return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        int[] values = {0, 1, 2, 3};
        return values;
    }

    public static TextAreaHAlign valueOf(String enumString) {
        // Names are matched exactly and case-sensitively, so "left" throws
        // IllegalArgumentException. A null name throws NullPointerException.
        if (enumString.equals("Left")) {
            return Left;
        }
        else if (enumString.equals("Center")) {
            return Center;
        }
        else if (enumString.equals("Right")) {
            return Right;
        }
        else if (enumString.equals("Justify")) {
            return Justify;
        }
        throw new IllegalArgumentException("Unknown TextAreaHAlign name.");
    }

    /**Returns the enum constant corresponding to the specified value.
     * This method allows to retrieve the current constant using its value.
     * This method can be used with the enumValue object.
     * @param Object enumobject: relates to enumValue object.
     * @return TextAreaHAlign:Returns the enum constant corresponding to the specified value.
     */
    public static TextAreaHAlign valueOf(Object enumobject) {
        // Long input is narrowed to its low 32 bits. Byte input is unsigned, so (byte)-2 maps to
        // 254.
        if(enumobject == null)
            return null;
        else if (enumobject.getClass() == TextAreaHAlign.class)
            return (TextAreaHAlign)enumobject;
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
                // getDeclaredMethod ignores inherited methods. A missing method, a failed call or
                // a non-Integer result all end in null.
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
    	// Orders by int value: Left < Center < Right < Justify.
    	if(enumobject instanceof TextAreaHAlign) {
    		if(this.getEnumValue() == ((TextAreaHAlign)enumobject).getEnumValue()) {
    			return 0;
    		}
    		else if(this.getEnumValue() < ((TextAreaHAlign)enumobject).getEnumValue()) {
    			return -1;
    		}
    		else return 1;
    	}
    	else {
    		// Null or a foreign type only logs a stack trace and returns 0, the same result as
    		// equality.
    		try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {				
				e.printStackTrace();
			}
    	}
    	return 0;
    }
}
