package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

/**
 * A formatting override for one level of a list.
 */
class WLevelOverride {
    /**
     * Both values stay unset until their setters run. Read them through the getters only after
     * getHasValue() is true, as WLevelOverrideSerializer does.
     */
    protected NullableSupport<Integer> startAt = NullableSupport.valueOf(Integer.class, null);
    protected NullableSupport<Integer> levelNumber = NullableSupport.valueOf(Integer.class, null);
    /// <summary>
    /// Indicates the starting value of the list.
    /// </summary>
    int getStartAt() throws Exception { return  startAt.getValue(); }
    int setStartAt(int value) throws Exception {
        startAt.setValue(NullableSupport.valueOf(Integer.class, value));
        return value; }

    /// <summary>
    /// Indicates the level being overridden.
    /// </summary>
    int getLevelNumber() throws Exception { return  levelNumber.getValue(); }
    int setLevelNumber(int value) throws Exception {
        levelNumber.setValue(NullableSupport.valueOf(Integer.class, value));
        return value; }

    /// <summary>
    /// Overrides all the levels in the list by the level formatting specified.
    /// </summary>
    protected WListLevel overrideListLevel;
    static final String OverrideListLevelProperty = "overrideListLevel";
    WListLevel getOverrideListLevel() throws Exception { return  overrideListLevel; }
    WListLevel setOverrideListLevel(WListLevel value) throws Exception {
        overrideListLevel = value;
        return value; }

    WLevelOverride() throws Exception {
    }

    /// <summary>
    /// Disposes the instance of <see cref="WLevelOverride"/> class.
    /// </summary>
    void dispose() throws Exception {
        // Resetting both to unset means a later serialization omits them. Clearing the override
        // level after disposing it makes a second dispose skip it.
        startAt.setValue(NullableSupport.valueOf(Integer.class, null));
        levelNumber.setValue(NullableSupport.valueOf(Integer.class, null));
        if (getOverrideListLevel() != null) {
            getOverrideListLevel().dispose();
            setOverrideListLevel(null);
        }
    }

}
