/*
 * Holds a numbered list's id, its abstract list id and its level overrides, and disposes the
 * overrides it owns. Both ids sit in nullable holders. The int getters return 0 when an id is
 * unset, so only the holders, which WListSerializer reads directly, can tell an unset id from 0.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

import java.util.List;

class WList {
    /**
     * to hold AbstractList Id of the list
     */
    protected NullableSupport<Integer> abstractListId = NullableSupport.valueOf(Integer.class,null);

    /**
     * to hold List Id of the list
     */
    protected NullableSupport<Integer> listId = NullableSupport.valueOf(Integer.class,null);

    /**
     * Returns the list level override in list
     */
    protected List<WLevelOverride> levelOverrides;

    /**
     * Gets or sets the list ID
     */
     int getListId() throws Exception {
        return ((listId.getHasValue()) ? (listId.getValue()) : ((int)0));
    }
    int setListId(int value) throws Exception {
        listId.setValue(NullableSupport.valueOf(Integer.class,value));
        return value;
    }

     int getAbstractListId() throws Exception {
        return ((abstractListId.getHasValue()) ? (abstractListId.getValue()) : ((int)0));
    }
    int setAbstractListId(int value) throws Exception {
        abstractListId.setValue(NullableSupport.valueOf(Integer.class,value));
        return value;
    }

    List<WLevelOverride> getLevelOverrides() throws Exception {
        return levelOverrides;
    }
    List<WLevelOverride> setLevelOverrides(List<WLevelOverride> value) throws Exception {
        levelOverrides = value;
        return value;
    }

    WList() throws Exception {
    }

    /**
     * Disposes the internal objects
     */
    void dispose() throws Exception {
        if (getLevelOverrides() != null) {
            // i-- then i++ leaves i at 0, so every pass takes the head, removes it and then
            // disposes it, until the list is empty.
            for (int i = 0; i < getLevelOverrides().size(); i--, i++) {
                WLevelOverride levelOverride = getLevelOverrides().get(i);
                getLevelOverrides().remove(i);
                levelOverride.dispose();
            }

            // levelOverrides starts null until setLevelOverrides is called and is null again here,
            // so getLevelOverrides can return null at either point.
            setLevelOverrides((List<WLevelOverride>)null);
        }
    }

}
