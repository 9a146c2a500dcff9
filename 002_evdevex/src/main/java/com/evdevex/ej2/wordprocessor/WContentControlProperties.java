/*
 * Six boolean flags sit in nullable holders, so an unset flag stays distinct from one set to
 * false, even though the getters return false for both. The nine strings are plain fields stored
 * as given, and the nested objects are created with the instance and changed through the
 * references their getters return. hasValue reads all three groups to tell whether the control
 * carries anything worth writing.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * The properties of a content control. The flags track whether they were set, so the serializer
 * writes only those that were; the states, list items, mapping and format are never null.
 */
class WContentControlProperties {
    /**
     * Protected and starting empty; getHasValue on a holder is the only way to tell a flag set to
     * false from an unset one, since the boolean getter returns false in both cases.
     */
    protected NullableSupport<Boolean> lockContentControl = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Boolean> lockContents = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Boolean> hasPlaceHolderText = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Boolean> multiline = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Boolean> isTemporary = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Boolean> isChecked = NullableSupport.valueOf(Boolean.class, null);
    /**
     * Stored verbatim; no code here checks the color, type or date format strings against any
     * expected form.
     */
    private String tag;
    private String color;
    private String title;
    private String appearance;
    private String type;
    private String dateCalendarType;
    private String dateStorageFormat;
    private String dateDisplayLocale;
    private String dateDisplayFormat;
    /**
     * No setters: callers change the states by calling setFont and setValue on the returned
     * objects.
     */
    private WCheckBoxState uncheckedState = new WCheckBoxState();
    private WCheckBoxState checkedState = new WCheckBoxState();
    /**
     * Starts empty; ListSupport is given the element class at construction.
     */
    private ListSupport<WContentControlListItems> contentControlListItems = new ListSupport<WContentControlListItems>(WContentControlListItems.class);
    private XmlMapping xmlMapping = new XmlMapping();
    private WCharacterFormat characterFormat;

    WContentControlProperties() throws Exception {
        // Built here rather than at the field declaration, but it still exists before any getter
        // runs, so getCharacterFormat never returns null.
        characterFormat = new WCharacterFormat();
    }

    boolean getLockContentControl() throws Exception {
        // Example: a fresh instance returns false, and after setLockContentControl(false) it still
        // returns false while hasValue turns true.
        return lockContentControl.getHasValue() ? lockContentControl.getValue().booleanValue() : false;
    }

    boolean setLockContentControl(boolean value) throws Exception {
        // Updates the existing holder rather than replacing the field, so the flag counts as set
        // from now on, whatever the boolean.
        lockContentControl.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    boolean getLockContents() throws Exception {
        return lockContents.getHasValue() ? lockContents.getValue().booleanValue() : false;
    }

    boolean setLockContents(boolean value) throws Exception {
        lockContents.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    boolean getHasPlaceHolderText() throws Exception {
        return hasPlaceHolderText.getHasValue() ? hasPlaceHolderText.getValue().booleanValue() : false;
    }

    boolean setHasPlaceHolderText(boolean value) throws Exception {
        hasPlaceHolderText.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    boolean getMultiline() throws Exception {
        return multiline.getHasValue() ? multiline.getValue().booleanValue() : false;
    }

    boolean setMultiline(boolean value) throws Exception {
        multiline.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    boolean getIsTemporary() throws Exception {
        return isTemporary.getHasValue() ? isTemporary.getValue().booleanValue() : false;
    }

    boolean setIsTemporary(boolean value) throws Exception {
        isTemporary.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    boolean getIsChecked() throws Exception {
        return isChecked.getHasValue() ? isChecked.getValue().booleanValue() : false;
    }

    boolean setIsChecked(boolean value) throws Exception {
        // Sets only the flag; it does not choose between checkedState and uncheckedState, which
        // are stored separately.
        isChecked.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    String getTag() throws Exception {
        return tag;
    }

    String setTag(String value) throws Exception {
        tag = value;
        return value;
    }

    String getColor() throws Exception {
        return color;
    }

    String setColor(String value) throws Exception {
        color = value;
        return value;
    }

    String getTitle() throws Exception {
        return title;
    }

    String setTitle(String value) throws Exception {
        title = value;
        return value;
    }

    String getAppearance() throws Exception {
        return appearance;
    }

    String setAppearance(String value) throws Exception {
        appearance = value;
        return value;
    }

    String getType() throws Exception {
        return type;
    }

    String setType(String value) throws Exception {
        type = value;
        return value;
    }

    String getDateCalendarType() throws Exception {
        return dateCalendarType;
    }

    String setDateCalendarType(String value) throws Exception {
        dateCalendarType = value;
        return value;
    }

    String getDateStorageFormat() throws Exception {
        return dateStorageFormat;
    }

    String setDateStorageFormat(String value) throws Exception {
        dateStorageFormat = value;
        return value;
    }

    String getDateDisplayLocale() throws Exception {
        return dateDisplayLocale;
    }

    String setDateDisplayLocale(String value) throws Exception {
        dateDisplayLocale = value;
        return value;
    }

    String getDateDisplayFormat() throws Exception {
        return dateDisplayFormat;
    }

    String setDateDisplayFormat(String value) throws Exception {
        dateDisplayFormat = value;
        return value;
    }

    /**
     * Returns the same object on every call, so changes made through it persist in this instance.
     */
    WCheckBoxState getUncheckedState() throws Exception {
        return uncheckedState;
    }

    WCheckBoxState getCheckedState() throws Exception {
        return checkedState;
    }

    ListSupport<WContentControlListItems> getContentControlListItems() throws Exception {
        return contentControlListItems;
    }

    /**
     * The same live object on every call; its own hasValue feeds into this class's hasValue.
     */
    XmlMapping getXmlMapping() throws Exception {
        return xmlMapping;
    }

    WCharacterFormat getCharacterFormat() throws Exception {
        return characterFormat;
    }

    /**
     * True once any flag, text, state, list item, mapping or character format is set.
     */
    boolean hasValue() throws Exception {
        // Checks in a fixed order and returns at the first hit: flags first, then strings, then
        // the nested objects.
        if (lockContentControl.getHasValue() || lockContents.getHasValue() || hasPlaceHolderText.getHasValue()
                || multiline.getHasValue() || isTemporary.getHasValue() || isChecked.getHasValue())
            return true;
        // An empty string counts as unset, the same as null.
        for (String text : new String[] { tag, color, title, appearance, type, dateCalendarType, dateStorageFormat, dateDisplayLocale, dateDisplayFormat })
            if (!StringSupport.isNullOrEmpty(text))
                return true;
        // A list item counts even when its own text and value are null, since only the item count
        // is tested; a fresh instance with nothing set returns false.
        return uncheckedState.hasValue() || checkedState.hasValue() || contentControlListItems.getCount() > 0
                || xmlMapping.hasValue() || characterFormat.hasValue();
    }
}
