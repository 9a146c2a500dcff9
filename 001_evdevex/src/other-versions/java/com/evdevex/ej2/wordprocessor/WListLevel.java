/*
 * Describes one level of a list: pattern, follow character, start value, restart level, number
 * format text, and the paragraph and character formats for that level. Scalar settings live in
 * nullable holders so WListLevelSerializer can write only the ones that were set, while the
 * getters substitute fallbacks. The constructor creates both formats so that serialization can
 * call hasValue on them directly. dispose clears the holders, then disposes both formats and nulls
 * them, so a level has to be serialized before it is disposed.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

/**
 * Represents the list level format in Word
 */
class WListLevel {

    /**
     * Define the List level pattern in list level
     */
    protected NullableSupport<ListLevelPattern> listLevelPattern = NullableSupport.valueOf(ListLevelPattern.class, null);

    /**
     * Define the list level follow character
     */
    protected NullableSupport<FollowCharacterType> followCharacter = NullableSupport.valueOf(FollowCharacterType.class, null);

    /**
     * Define the start value of list level
     */
    protected NullableSupport<Integer> startAt = NullableSupport.valueOf(Integer.class,null);

    /**
     * Define the restart value for list level
     */
    protected NullableSupport<Integer> restartLevel = NullableSupport.valueOf(Integer.class,null);

    /**
     * Bullet text constants. CIRCLEBULLET has a trailing space that the others lack, so any
     * comparison against it must include that space.
     */
    static final String DOTBULLET = "\uf0b7";
    static final String SQUAREBULLET = "\uf0a7";
    static final String ARROWBULLET = "\u27a4";
    static final String CIRCLEBULLET = StringSupport.concat("\uf06f", " ");

    /**
     * These key names match the literals WListLevelSerializer uses for pattern, follow character,
     * start, restart, number format and both formats.
     */
    static final String ListLevelPatternProperty = "listLevelPattern";

    static final String FollowCharacterProperty = "followCharacter";

    static final String StartAtProperty = "startAt";

    static final String RestartLevelProperty = "restartLevel";

    static final String LevelNumberProperty = "levelNumber";

    static final String ParagraphFormatProperty = "paragraphFormat";

    static final String CharacterFormatProperty = "characterFormat";

    static final String NumberFormatProperty = "numberFormat";

    protected WParagraphFormat _paragraphFormat;
    protected WCharacterFormat _characterFormat;
    protected String _numberFormat;

    /**
     * List Level Pattern
     */
    ListLevelPattern getListLevelPattern() throws Exception {
        // An unset pattern falls back to the holder's getValueOrDefault result rather than to a
        // fixed pattern.
        return ((listLevelPattern.getHasValue()) ? (listLevelPattern.getValue()) : (listLevelPattern.getValueOrDefault()));
    }
    ListLevelPattern setListLevelPattern(ListLevelPattern value) throws Exception {
        listLevelPattern.setValue(NullableSupport.valueOf(ListLevelPattern.class, value));
        return value;
    }

    /**
     * Follow Character Type
     */
    FollowCharacterType getFollowCharacter() throws Exception {
        // An unset follow character reads as Tab, but the serializer writes nothing for it in that
        // case.
        return ((followCharacter.getHasValue()) ? (followCharacter.getValue()) : (FollowCharacterType.Tab));
    }
    FollowCharacterType setFollowCharacter(FollowCharacterType value) throws Exception {
        followCharacter.setValue(NullableSupport.valueOf(FollowCharacterType.class, value));
        return value;
    }

    /**
     * The start value of this list level
     */
    int getStartAt() throws Exception {
        // Unset start and restart values read as 0, while their holders still show them as unset.
        return ((startAt.getHasValue()) ? (startAt.getValue()) : ((int)0));
    }
    int setStartAt(int value) throws Exception {
        startAt.setValue(NullableSupport.valueOf(Integer.class,value));
        return value;
    }


    /**
     * The restart level of this list level
     */
    int getRestartLevel() throws Exception {
        return ((restartLevel.getHasValue()) ? (restartLevel.getValue()) : ((int)0));
    }
    int setRestartLevel(int value) throws Exception {
        restartLevel.setValue(NullableSupport.valueOf(Integer.class,value));
        return value;
    }

    /**
     * Paragraph Format
     */
    WParagraphFormat getParagraphFormat() throws Exception {
        return _paragraphFormat;
    }
    WParagraphFormat setParagraphFormat(WParagraphFormat value) throws Exception {
        _paragraphFormat = value;
        return value;
    }

    /**
     * Character Format
     */
    WCharacterFormat getCharacterFormat() throws Exception {
        return _characterFormat;
    }
    WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception {
        _characterFormat = value;
        return value;
    }

    /**
     * The number format for this list level
     */
    String getNumberFormat() throws Exception {
        // The number format may be null; the serializer skips it when it is null or empty.
        return _numberFormat;
    }
    String setNumberFormat(String value) throws Exception {
        _numberFormat = value;
        return value;
    }

    WListLevel() throws Exception {
        setParagraphFormat(new WParagraphFormat());
        setCharacterFormat(new WCharacterFormat());
    } 

    /**
     * Destroy the internal objects
     */
    void dispose() throws Exception {
        // Resetting the holders to null makes every scalar read back as its fallback and keeps it
        // out of later serialization.
        listLevelPattern.setValue(NullableSupport.valueOf(ListLevelPattern.class, null));
        followCharacter.setValue(NullableSupport.valueOf(FollowCharacterType.class, null));
        startAt.setValue(NullableSupport.valueOf(Integer.class,null));
        restartLevel.setValue(NullableSupport.valueOf(Integer.class,null));
        // Each format is disposed before its reference is nulled, because after nulling it can no
        // longer be reached from here.
        if (getCharacterFormat() != null) {
            getCharacterFormat().dispose();
            setCharacterFormat((WCharacterFormat)null);
        }
        if (getParagraphFormat() != null) {
            getParagraphFormat().dispose();
            setParagraphFormat((WParagraphFormat)null);
        }
    }
}
