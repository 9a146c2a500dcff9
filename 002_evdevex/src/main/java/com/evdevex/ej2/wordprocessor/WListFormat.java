package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

/**
 * specifies list format of the paragraph
 */
class WListFormat {

    //NullableSupport<Integer> variable holds an integer value
    protected NullableSupport<Integer> listId = NullableSupport.valueOf(Integer.class, null);

    //NullableSupport<Integer> variable holds an integer value
    protected NullableSupport<Integer> listLevelNumber = NullableSupport.valueOf(Integer.class, null);

    //property id for listId
    static final String ListIdProperty = "listId";

    //property id for listLevelNumber
    static final String ListLevelNumberProperty = "listLevelNumber";

    /**
     * Get the list id of the current paragraph.
     * return type - int
     */
    int getListId() throws Exception {
        // Call only when listId.getHasValue() is true. The serializer checks this first, and the
        // value is unboxed to an int.
        return listId.getValue();
    }

    /**
     * Set the list id of the current paragraph.
     * param value - int
     * return type - int
     */
    int setListId(int value) throws Exception {
        // Returns the argument unchanged, so a call can be used in an assignment.
        listId.setValue(NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    /**
     * Get the level number of the current paragraph.
     * return type - int
     */
    int getListLevelNumber() throws Exception {
        return listLevelNumber.getValue();
    }

    /**
     * Set the level number of the current paragraph.
     * param value - int
     * return type - int
     */
    int setListLevelNumber(int value) throws Exception {
        listLevelNumber.setValue(NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    /**
     * WListFormat class constructor
     */
    WListFormat() throws Exception {

    }

    /**
     * True when either field is set. WListFormatSerializer returns null for a format where this is
     * false.
     */
    boolean hasValue() throws Exception {
        return this.listLevelNumber.getHasValue() || this.listId.getHasValue();
    }

    /**
     * Returns both fields to the same empty state the field initializers give, so hasValue() reads
     * false afterwards.
     */
    void dispose() throws Exception {
        this.listId.setValue(NullableSupport.valueOf(Integer.class, null));
        this.listLevelNumber.setValue(NullableSupport.valueOf(Integer.class, null));
    }
}
