package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

/**
 * specifies direct formatting of list level
 */
class WListLevel {

    //NullableSupport<ListLevelPattern> variable holds an ListLevelPattern
    protected NullableSupport<ListLevelPattern> listLevelPattern = NullableSupport.valueOf(ListLevelPattern.class, null);

    //NullableSupport<FollowCharacterType> variable holds an FollowCharacterType
    protected NullableSupport<FollowCharacterType> followCharacter = NullableSupport.valueOf(FollowCharacterType.class, null);

    //NullableSupport<Integer> variable holds an integer value
    protected NullableSupport<Integer> startAt = NullableSupport.valueOf(Integer.class, null);

    //NullableSupport<Integer> variable holds an integer value
    protected NullableSupport<Integer> restartLevel = NullableSupport.valueOf(Integer.class, null);

    /**
     * The bullet symbols are kept as exact strings, so comparisons with them must match every
     * character.
     */
    static final String DOTBULLET = "\uf0b7";
    static final String SQUAREBULLET = "\uf0a7";
    static final String ARROWBULLET = "\u27a4";
    /**
     * This one carries a trailing space, so its length is 2, not 1.
     */
    static final String CIRCLEBULLET = "\uF06F" + " ";

    //property id for listLevelPattern
    static final String ListLevelPatternProperty = "listLevelPattern";

    //property id for followCharacter
    static final String FollowCharacterProperty = "followCharacter";

    //property id for startAt
    static final String StartAtProperty = "startAt";

    //property id for restartLevel
    static final String RestartLevelProperty = "restartLevel";

    //property id for levelNumber
    static final String LevelNumberProperty = "levelNumber";

    //property id for paragraphFormat
    static final String ParagraphFormatProperty = "paragraphFormat";

    //property id for characterFormat
    static final String CharacterFormatProperty = "characterFormat";

    //property id for numberFormat
    static final String NumberFormatProperty = "numberFormat";

    //property value for _paragraphFormat
    protected WParagraphFormat _paragraphFormat;

    //property value for _characterFormat
    protected WCharacterFormat _characterFormat;

    //property value for _numberFormat
    protected String _numberFormat;

    /**
     * Specifies the list level pattern.
     * return type - ListLevelPattern
     */
    ListLevelPattern getListLevelPattern() throws Exception {
        // Call only when listLevelPattern.getHasValue() is true. WListLevelSerializer checks this
        // before reading.
        return listLevelPattern.getValue();
    }

    /**
     * Specifies the list level pattern.
     * param value - ListLevelPattern
     * return type - ListLevelPattern
     */
    ListLevelPattern setListLevelPattern(ListLevelPattern value) throws Exception {
        listLevelPattern.setValue(NullableSupport.valueOf(ListLevelPattern.class, value));
        return value;
    }

    /**
     * Specifies the type of character following the number text for the list level.
     * return type - FollowCharacterType
     */
    FollowCharacterType getFollowCharacter() throws Exception {
        return followCharacter.getValue();
    }

    /**
     * Specifies the type of character following the number text for the list level.
     * param value - FollowCharacterType
     * return type - FollowCharacterType
     */
    FollowCharacterType setFollowCharacter(FollowCharacterType value) throws Exception {
        followCharacter.setValue(NullableSupport.valueOf(FollowCharacterType.class, value));
        return value;
    }

    /**
     * Specifies the initial value of this level
     * return type - int
     */
    int getStartAt() throws Exception {
        // Call only when startAt.getHasValue() is true, because the value is unboxed to an int.
        return startAt.getValue();
    }

    /**
     * Specifies the initial value of this level
     * param value - int
     * return type - int
     */
    int setStartAt(int value) throws Exception {
        startAt.setValue(NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    /**
     * Specifies the level of the list at which the number of this level
     * shall be reset to start-at value when an occurrence of the higher-level is used.
     * return type - int
     */
    int getRestartLevel() throws Exception {
        // Call only when restartLevel.getHasValue() is true, because the value is unboxed to an
        // int.
        return restartLevel.getValue();
    }

    /**
     * Specifies the level of the list at which the number of this level
     * shall be reset to start-at value when an occurrence of the higher-level is used.
     * param value - int
     * return type - int
     */
    int setRestartLevel(int value) throws Exception {
        restartLevel.setValue(NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    /**
     * Gets paragraph format of the list level.
     * return type - WParagraphFormat
     */
    WParagraphFormat getParagraphFormat() throws Exception {
        // Holds the instance created by the constructor until dispose() sets it to null.
        return _paragraphFormat;
    }

    /**
     * Sets paragraph format of the list level.
     * param value - WParagraphFormat
     * return type - WParagraphFormat
     */
    WParagraphFormat setParagraphFormat(WParagraphFormat value) throws Exception {
        _paragraphFormat = value;
        return value;
    }

    /**
     * Gets character format of the list level.
     * return type - WCharacterFormat
     */
    WCharacterFormat getCharacterFormat() throws Exception {
        return _characterFormat;
    }

    /**
     * Sets character format of the list level.
     * param value - WCharacterFormat
     * return type - WCharacterFormat
     */
    WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception {
        _characterFormat = value;
        return value;
    }

    /**
     * Get the number format of the list level.
     * return type - String
     */
    String getNumberFormat() throws Exception {
        // Null or empty means no number format. WListLevelSerializer omits the key in both cases.
        return _numberFormat;
    }

    /**
     * Set the number format of the list level.
     * You can include plain strings or string literals as number formats.
     * param value - String
     * return type - String
     */
    String setNumberFormat(String value) throws Exception {
        _numberFormat = value;
        return value;
    }

    /**
     * WListLevel class constructor
     */
    WListLevel() throws Exception {
        // Both formats are created here because WListLevelSerializer calls hasValue() on them
        // without a null check.
        setParagraphFormat(new WParagraphFormat());
        setCharacterFormat(new WCharacterFormat());
    }


    /**
     * Clears the four nullable fields, then disposes and detaches both child formats. After this,
     * the level must not be serialized, because the child getters return null.
     */
    void dispose() throws Exception {
        this.listLevelPattern.setValue(NullableSupport.valueOf(ListLevelPattern.class, null));
        this.followCharacter.setValue(NullableSupport.valueOf(FollowCharacterType.class, null));
        this.startAt.setValue(NullableSupport.valueOf(Integer.class, null));
        this.restartLevel.setValue(NullableSupport.valueOf(Integer.class, null));
        // The null checks mean a second dispose() call skips the child formats.
        if (this.getCharacterFormat() != null) {
            // The child is disposed before its reference is dropped, since the getter returns null
            // once the setter clears it.
            this.getCharacterFormat().dispose();
            this.setCharacterFormat(null);
        }
        if (this.getParagraphFormat() != null) {
            this.getParagraphFormat().dispose();
            this.setParagraphFormat(null);
        }
    }
}
