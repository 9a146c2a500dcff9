/*
 * Holds the outline settings of a shape: plain fields plus one weight that can be left unset.
 * hasValue() checks all of them at once, so a caller can tell whether any outline setting was made
 * at all.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

/**
 * The outline of a shape: whether it has one, its type, color, weight and dash style.
 */
class WLineFormat {
    private boolean line;
    private String lineFormatType;
    private String color;
    /**
     * Starts with no value, so an explicit weight of 0 can still be told apart from a weight never
     * set. Code in the package and in subclasses can test getHasValue() on it directly.
     */
    protected NullableSupport<Float> weight = NullableSupport.valueOf(Float.class, null);
    private String lineDashing;

    boolean getLine() throws Exception {
        return line;
    }

    boolean setLine(boolean value) throws Exception {
        line = value;
        return value;
    }

    String getLineFormatType() throws Exception {
        return lineFormatType;
    }

    String setLineFormatType(String value) throws Exception {
        lineFormatType = value;
        return value;
    }

    String getColor() throws Exception {
        return color;
    }

    String setColor(String value) throws Exception {
        color = value;
        return value;
    }

    float getWeight() throws Exception {
        // An unset weight reads as 0, the same as a weight set to 0; only the holder's
        // getHasValue() separates the two.
        return weight.getHasValue() ? weight.getValue().floatValue() : 0.0F;
    }

    float setWeight(float value) throws Exception {
        // The field is never reassigned; setValue is called on the existing holder with a freshly
        // built one.
        weight.setValue(NullableSupport.valueOf(Float.class, value));
        return value;
    }

    String getLineDashing() throws Exception {
        return lineDashing;
    }

    String setLineDashing(String value) throws Exception {
        lineDashing = value;
        return value;
    }

    /**
     * True once the line is on or any other property is set.
     */
    boolean hasValue() throws Exception {
        // Empty strings count as unset, just like null, and a line flag of false counts as unset
        // too.
        return line || !StringSupport.isNullOrEmpty(lineFormatType) || !StringSupport.isNullOrEmpty(color)
                || weight.getHasValue() || !StringSupport.isNullOrEmpty(lineDashing);
    }
}
