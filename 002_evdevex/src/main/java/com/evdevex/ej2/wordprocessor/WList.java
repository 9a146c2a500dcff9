package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

import java.util.List;

/**
 * A list instance that refers to an abstract list and may carry per-level overrides.
 */
class WList {
    protected NullableSupport<Integer> abstractListId = NullableSupport.valueOf(Integer.class, null);
    /**
     * Unset ids read back as 0 through the getters, so 0 and unset look the same there. Check
     * getHasValue() to tell them apart.
     */
    protected NullableSupport<Integer> listId = NullableSupport.valueOf(Integer.class, null);
    /// <summary>
    /// Number of the list for which format to be applied.
    /// </summary>
    int getListId() throws Exception { return  ((listId.getHasValue()) ? listId.getValue() : 0); }
    int setListId(int value) throws Exception {
        listId.setValue(NullableSupport.valueOf(Integer.class, value));
        return value; }

    /// <summary>
    /// Defines the id of the abstract list to which the list override refers.
    /// </summary>
    int getAbstractListId() throws Exception { return  ((abstractListId.getHasValue()) ? abstractListId.getValue() : 0); }
    int setAbstractListId(int value) throws Exception {
        abstractListId.setValue(NullableSupport.valueOf(Integer.class, value));
        return value; }

    /// <summary>
    /// Holds base list override and the list of overrides.
    /// </summary>
    protected List<WLevelOverride> levelOverrides;
    static final String LevelOverridesProperty = "levelOverrides";
    List<WLevelOverride> getLevelOverrides() throws Exception { return  levelOverrides; }
    List<WLevelOverride> setLevelOverrides(List<WLevelOverride> value) throws Exception {
        levelOverrides = value;
        return value; }

    WList() throws Exception {
    }

    /// <summary>
    /// Disposes the instance of <see cref="WList"/> class.
    /// </summary>
    void dispose() throws Exception {

        if (getLevelOverrides() != null) {
            // The index stays at 0, so each pass removes the current first entry.
            for (int i = 0; i<getLevelOverrides().size(); i --, i++)
            {
                // Each override leaves the list before it is disposed, so an exception from its
                // dispose never leaves a disposed entry in the list.
                WLevelOverride levelOverride = getLevelOverrides().get(i);
                getLevelOverrides().remove(i);
                levelOverride.dispose();
            }
            // After dispose, getLevelOverrides() returns null, so later callers must check for
            // null.
            setLevelOverrides(null);
        }
    }

}
