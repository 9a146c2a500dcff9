/*
 * Holds a drop-down form field's item texts and the index of its selected item.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * The items and the selected index of a drop-down form field.
 */
class DropDownFormField extends FormField {
    /**
     * Starts as an empty array, so the indexed setter throws ArrayIndexOutOfBoundsException until
     * a large enough array has been set.
     */
    private String[] dropDownItems = new String[0];
    private int selectedIndex;

    DropDownFormField() throws Exception {
    }

    String[] getDropDownItems() throws Exception {
        return dropDownItems;
    }

    String[] setDropDownItems(String[] value) throws Exception {
        // The given array is kept, not copied, so later changes to it show up here.
        dropDownItems = value;
        return value;
    }

    /**
     * Sets the item at the index; the array must already hold that many items.
     */
    String setDropDownItems(String value, int index) throws Exception {
        dropDownItems[index] = value;
        return value;
    }

    int getSelectedIndex() throws Exception {
        return selectedIndex;
    }

    int setSelectedIndex(int value) throws Exception {
        // The index is stored exactly as given.
        selectedIndex = value;
        return value;
    }
}
