/*
 * Enumeration-style class of nine border line styles, each a shared constant carrying an int from
 * 0 to 8. Lookup by int, by name or by a boxed value maps back to the shared constants, so known
 * styles can be compared by reference. An unknown int yields a fresh instance that only carries
 * its number. toString and valueOf(String) use the same nine names, and compareTo orders styles by
 * their numbers.
 */
package com.evdevex.docio;

class BorderLineStyle implements Comparable {
    /**
     Specifies that no border will be used.
     */
    public static final BorderLineStyle none = new BorderLineStyle(0);
    
    /**
     Specifies that the text/object will have a solid border.
     */
    public static final BorderLineStyle solid = new BorderLineStyle(1);
    
    /**
     Specifies that the text/object will have a Double border.
     */
    public static final BorderLineStyle Double = new BorderLineStyle(2);
    
    /**
     Specifies that the text/object will have a dotted border.
     */
    public static final BorderLineStyle dotted = new BorderLineStyle(3);
    
    /**
     Specifies that the text/object will have a dashed border.
     */
    public static final BorderLineStyle dashed = new BorderLineStyle(4);
    
    /**
     Specifies that the text/object will have a longdash border.
     */
    public static final BorderLineStyle longdash = new BorderLineStyle(5);
    
    /**
     Specifies that the text/object will have a dotdash border.
     */
    public static final BorderLineStyle dotdash = new BorderLineStyle(6);
    
    /**
     Specifies that the text/object will have a dotdotdash border.
     */
    public static final BorderLineStyle dotdotdash = new BorderLineStyle(7);
    
    /**
     Specifies that the text/object will have a wave border.
     */
    public static final BorderLineStyle wave = new BorderLineStyle(8);
    
    /**
     * Numeric code of the style; the lookups, toString and compareTo all work from this value
     * rather than from instance identity.
     */
    int enumValue;
    
    private BorderLineStyle(int value) {
        enumValue = value;
    }
    
    /**
     * Leaves enumValue at 0, the same number as none, but as a separate instance.
     */
    private BorderLineStyle() {
        
    }
    
    public int getEnumValue() {
        return enumValue;
    }
    
    /**
     * Builds a new array on each call, in code order, so callers may change it without affecting
     * the constants.
     */
    public static BorderLineStyle[] values() {
        BorderLineStyle[] enumValues = new BorderLineStyle[9];
        enumValues[0] = none;
        enumValues[1] = solid;
        enumValues[2] = Double;
        enumValues[3] = dotted;
        enumValues[4] = dashed;
        enumValues[5] = longdash;
        enumValues[6] = dotdash;
        enumValues[7] = dotdotdash;
        enumValues[8] = wave;
        return enumValues;
    }
    
    /**
     * Values outside 0 to 8 are not rejected. A new instance is made each time, so two lookups of
     * the same unknown value are different objects and match no constant by reference.
     */
    public static BorderLineStyle valueOf(int value)   {
        if(value==0)
            return none;
        if(value==1)
            return solid;
        if(value==2)
            return Double;
        if(value==3)
            return dotted;
        if(value==4)
            return dashed;
        if(value==5)
            return longdash;
        if(value==6)
            return dotdash;
        if(value==7)
            return dotdotdash;
        if(value==8)
            return wave;
        BorderLineStyle invalidType = new BorderLineStyle(value);
        return invalidType;
    }
    
    @Override
    public String toString() {
        if(getEnumValue()==none.getEnumValue())
            return "none";
        if(getEnumValue()==solid.getEnumValue())
            return "solid";
        if(getEnumValue()==Double.getEnumValue())
            return "Double";
        if(getEnumValue()==dotted.getEnumValue())
            return "dotted";
        if(getEnumValue()==dashed.getEnumValue())
            return "dashed";
        if(getEnumValue()==longdash.getEnumValue())
            return "longdash";
        if(getEnumValue()==dotdash.getEnumValue())
            return "dotdash";
        if(getEnumValue()==dotdotdash.getEnumValue())
            return "dotdotdash";
        if(getEnumValue()==wave.getEnumValue())
            return "wave";
        // Unknown codes print as their number, so a style with code 12 prints as 12.
        return String.valueOf(getEnumValue());
    }
    
    /**
     * Same codes as values(), in the same order.
     */
    public static int[] getValues() {
        return new int[]{0,1,2,3,4,5,6,7,8};
    }
    
    /**
     * Matching is exact and case-sensitive, so Solid is rejected with IllegalArgumentException,
     * and a null name throws NullPointerException from equals.
     */
    public static BorderLineStyle valueOf(String value) {
        if(value.equals("none"))
            return none;
        if(value.equals("solid"))
            return solid;
        if(value.equals("Double"))
            return Double;
        if(value.equals("dotted"))
            return dotted;
        if(value.equals("dashed"))
            return dashed;
        if(value.equals("longdash"))
            return longdash;
        if(value.equals("dotdash"))
            return dotdash;
        if(value.equals("dotdotdash"))
            return dotdotdash;
        if(value.equals("wave"))
            return wave;
        throw new IllegalArgumentException("Unknown BorderLineStyle name.");
    }
    
    public static BorderLineStyle valueOf(Object value) {
        if(value!=null) {
            // Exact class checks are used, so only these boxed types are converted directly. A
            // Long is narrowed, so 4294967297 becomes 1 and yields solid. A Byte is read unsigned,
            // so -1 becomes 255 and yields an unknown instance.
            if(value.getClass()==BorderLineStyle.class)
                return (BorderLineStyle)value;
            else if(value.getClass()==Integer.class)
                return valueOf(((Integer)value).intValue());
            else if(value.getClass()==Short.class)
                return valueOf((int)(((Short)value).shortValue()));
            else if(value.getClass()==Long.class)
                return valueOf((int)(((Long)value).longValue()));
            else if(value.getClass()==Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            else {
                try {
                    // Other types are asked reflectively for a getEnumValue method declared on
                    // their own class; a missing method, a failing call or a non-Integer result
                    // gives null.
                    return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                } catch(Exception ex) {
                    return null;
                }
            }
        }
        // Null input gives null rather than none.
        return null;
    }
    
    @Override
    public int compareTo(Object value) {
        
        // Orders by numeric code, so dotted (3) against wave (8) gives -1.
        if(value instanceof BorderLineStyle) {
            
            if(getEnumValue()==((BorderLineStyle)value).getEnumValue())
                return 0;
            else if (getEnumValue()<((BorderLineStyle)value).getEnumValue())
                return -1;
            else
                return 1;
        } else {
            try {
                // Null or another type does not throw to the caller: the stack trace is printed
                // and the two objects count as equal.
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch(Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }
        
    }
    
}
