/*
 * Holds a shape's fill color string and a fill flag kept in a nullable holder, so an unset flag
 * can be told apart from false.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

/**
 * The fill of a shape: its color and whether it is filled at all.
 */
class WFillFormat {
    private String color;
    protected NullableSupport<Boolean> fill = NullableSupport.valueOf(Boolean.class, null);

    String getColor() throws Exception {
        return color;
    }

    String setColor(String value) throws Exception {
        color = value;
        return value;
    }

    boolean getFill() throws Exception {
        return fill.getHasValue() ? fill.getValue().booleanValue() : false;
    }

    boolean setFill(boolean value) throws Exception {
        fill.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * The flag's presence counts, not its value: setFill(false) alone makes this true, and a fresh
     * instance gives false.
     */
    boolean hasValue() throws Exception {
        return !StringSupport.isNullOrEmpty(color) || fill.getHasValue();
    }
}
