/*
 * Holds a paragraph's list reference: the list id and the level within that list, each in a
 * nullable holder. The int getters fall back to 0 when a value is unset. hasValue and
 * WListFormatSerializer read the holders to learn what was actually set.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

/**
 * Represents list format of a Word paragraph
 */
class WListFormat  {
    /**
     * List ID
     */
    protected NullableSupport<Integer> listId = NullableSupport.valueOf(Integer.class,null);

    /**
     * List Level Number
     */
    protected NullableSupport<Integer> listLevelNumber = NullableSupport.valueOf(Integer.class,null);

    /**
     * These keys are the JSON property names WListFormatSerializer writes.
     */
    static final String ListIdProperty = "listId";

    static final String ListLevelNumberProperty = "listLevelNumber";

   /**
     * Gets or sets List unique identifier
     */
    int getListId() throws Exception {
        return ((listId.getHasValue()) ? (listId.getValue()) : ((int)0));
    }
    int setListId(int value) throws Exception {
        listId.setValue(NullableSupport.valueOf(Integer.class,value));
        return value;
    }

    /**
     * Gets or sets List Level Number
     */
    int getListLevelNumber() throws Exception {
        return ((listLevelNumber.getHasValue()) ? (listLevelNumber.getValue()) : ((int)0));
    }
    int setListLevelNumber(int value) throws Exception {
        listLevelNumber.setValue(NullableSupport.valueOf(Integer.class,value));
        return value;
    }

    WListFormat() throws Exception {}

    boolean hasValue() throws Exception {
        // True when at least one of the two values is set, so a format with only a level number
        // still counts as having a value.
        return (listLevelNumber.getHasValue() || listId.getHasValue());
    }

    /**
     * Destroy the internal objects
     */
    void dispose() throws Exception {
        listId.setValue(NullableSupport.valueOf(Integer.class,null));
        listLevelNumber.setValue(NullableSupport.valueOf(Integer.class,null));
    }

}
