package com.evdevex.docio;

/**
 * Style collection with two fixed slots, 13 and 14, each tracked by a has-style flag and a name.
 */
public interface IStyleCollection extends ICollectionBase {
    // / Gets the <see cref="IStyle"/> with the specified index.
    IStyle get(int index) throws Exception;

    // / Gets or sets a value indicating whether the fixed index 13 has a style.
    boolean getFixedIndex13HasStyle() throws Exception;

    /**
     * Flag for slot 13, set separately from its name.
     */
    boolean setFixedIndex13HasStyle(boolean value) throws Exception;

    // / Gets or sets a value indicating whether the fixed index 14 has a style.
    boolean getFixedIndex14HasStyle() throws Exception;

    /**
     * Slot 14 counterpart of setFixedIndex13HasStyle.
     */
    boolean setFixedIndex14HasStyle(boolean value) throws Exception;

    // / Gets or sets the name of the style at the fixed index 13.
    String getFixedIndex13StyleName() throws Exception;

    /**
     * Name stored for slot 13; keep it consistent with the has-style flag.
     */
    String setFixedIndex13StyleName(String value) throws Exception;

    // / Gets or sets the name of the style at the fixed index 14.
    String getFixedIndex14StyleName() throws Exception;

    /**
     * Slot 14 counterpart of setFixedIndex13StyleName.
     */
    String setFixedIndex14StyleName(String value) throws Exception;

    // / Adds style from another document.
    int add(IStyle style) throws Exception;

    // / Finds style by name.
    IStyle findByName(String name) throws Exception;

    // / Finds style by name and type.
    IStyle findByName(String name, StyleType styleType) throws Exception;

    /**
     * Lookup by numeric id, alongside the name-based and name-plus-type finders.
     */
    IStyle findById(int id) throws Exception;
}
