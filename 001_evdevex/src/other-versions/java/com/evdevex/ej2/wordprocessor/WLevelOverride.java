package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

/**
 * Represents ListOverride in Word document
 */
class WLevelOverride {

    /**
     * Store the start value to the overridded list
     */
    protected NullableSupport<Integer> startAt = NullableSupport.valueOf(Integer.class,null);

    /**
     * Store the levelNumber value to the overridden list
     */
    protected NullableSupport<Integer> levelNumber = NullableSupport.valueOf(Integer.class,null);

    /**
     * Property name of the override list level
     */
    static final String OverrideListLevelProperty = "overrideListLevel";

    protected WListLevel overrideListLevel;

    /**
     * Gets or sets the start value
     */
    int getStartAt() throws Exception {
        // An unset start reads as 0, the same as an explicit 0. Serializers check
        // startAt.getHasValue() to tell them apart.
        return ((startAt.getHasValue()) ? (startAt.getValue()) : ((int)0));
    }
    int setStartAt(int value) throws Exception {
        startAt.setValue(NullableSupport.valueOf(Integer.class,value));
        return value;
    }

    /**
     * Gets or sets the levelNumber
     */
    int getLevelNumber() throws Exception {
        // An unset level number also reads as 0, indistinguishable here from level 0.
        return ((levelNumber.getHasValue()) ? (levelNumber.getValue()) : ((int)0));
    }
    int setLevelNumber(int value) throws Exception {
        levelNumber.setValue(NullableSupport.valueOf(Integer.class,value));
        return value;
    }

    /**
     * Gets or sets the overridden list level
     */
    WListLevel getOverrideListLevel() throws Exception {
        return overrideListLevel;
    }
    WListLevel setOverrideListLevel(WListLevel value) throws Exception {
        overrideListLevel = value;
        return value;
    }

    WLevelOverride() throws Exception {
    }
    
    /**
     * Disposes the internal objects
     */
    void dispose() throws Exception {
        startAt.setValue(NullableSupport.valueOf(Integer.class,null));
        levelNumber.setValue(NullableSupport.valueOf(Integer.class,null));
        if (getOverrideListLevel() != null) {
            getOverrideListLevel().dispose();
            setOverrideListLevel((WListLevel)null);
        }
    }
}
