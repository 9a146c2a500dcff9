/*
 * Holds a check box form field's size type, size, default state and checked state in plain fields.
 * Each setter returns the value it stored.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.CheckBoxSizeType;

/**
 * The settings of a check box form field.
 */
class CheckboxFormField extends FormField {
    /**
     * The fields start unset: sizeType is null, size is 0 and both flags are false.
     */
    private CheckBoxSizeType sizeType;
    private int size;
    private boolean defaultValue;
    private boolean checked;

    CheckboxFormField() throws Exception {
    }

    CheckBoxSizeType getSizeType() throws Exception {
        return sizeType;
    }

    CheckBoxSizeType setSizeType(CheckBoxSizeType value) throws Exception {
        sizeType = value;
        return value;
    }

    int getSize() throws Exception {
        return size;
    }

    int setSize(int value) throws Exception {
        size = value;
        return value;
    }

    boolean getDefaultValue() throws Exception {
        return defaultValue;
    }

    boolean setDefaultValue(boolean value) throws Exception {
        defaultValue = value;
        return value;
    }

    boolean isChecked() throws Exception {
        return checked;
    }

    /**
     * Returning the stored value lets the call sit inside an assignment or another expression.
     */
    boolean setChecked(boolean value) throws Exception {
        checked = value;
        return value;
    }
}
