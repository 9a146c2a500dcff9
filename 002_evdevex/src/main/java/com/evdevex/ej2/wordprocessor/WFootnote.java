/*
 * Holds an inline note's data: an optional type, the character format for its marker, its own list
 * of content blocks, a symbol code, a symbol font name and a custom marker. The constructor gives
 * each new note an empty format and an empty block list. WInlineSerializer reads these members,
 * some of them directly, to build the note's JSON. dispose releases only the marker format, so a
 * note must be serialized before it is disposed.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

import java.util.ArrayList;
import java.util.List;

class WFootnote extends com.evdevex.ej2.wordprocessor.WInline {
    /**
     * Starts unset, and the serializer writes footnoteType only when getHasValue reports a value.
     */
    protected NullableSupport<FootnoteType> footnoteType = NullableSupport.valueOf(FootnoteType.class, null);
    static final String FootnoteTypeProperty = "footnoteType";
    FootnoteType getFootnoteType() throws Exception { return  footnoteType.getValue(); }
    FootnoteType setFootnoteType(FootnoteType value) throws Exception {
        // Wraps the value in a fresh holder and copies it in through setValue, so the field keeps
        // the same holder object.
        footnoteType.setValue(NullableSupport.valueOf(FootnoteType.class, value));
        return value; }
    protected WCharacterFormat _markerCharacterFormat;
    /**
     * The name is "characterFormat", the same key WInlineSerializer uses for the marker format in
     * the note's JSON.
     */
    static final String markerCharacterFormatProperty = "characterFormat";
    WCharacterFormat getMarkerCharacterFormat() throws Exception { return  _markerCharacterFormat; }
    WCharacterFormat setMarkerCharacterFormat(WCharacterFormat value) throws Exception {
        _markerCharacterFormat = value;
        return value; }
    private List<com.evdevex.ej2.wordprocessor.WBlock> _blocks;
    static final String blocksProperty = "blocks";
    List<com.evdevex.ej2.wordprocessor.WBlock> getBlocks() throws Exception { return  _blocks; }
    List<com.evdevex.ej2.wordprocessor.WBlock> setBlocks(List<com.evdevex.ej2.wordprocessor.WBlock> value) throws Exception {
        _blocks = value;
        return value; }
    /**
     * Has no accessors; WInlineSerializer reads it directly and always writes it, so an untouched
     * note emits symbolCode 0.
     */
    byte SymbolCode;
    static final String symbolCodeProperty = "symbolCode";

    private String _symbolFontName;
    static final String symbolFontNameProperty = "symbolFontName";
    String getSymbolFontName() throws Exception { return  _symbolFontName; }
    String setSymbolFontName(String value) throws Exception {
        _symbolFontName = value;
        return value; }
    private String _customMarker;
    static final String customMarkerProperty = "customMarker";
    String getCustomMarker() throws Exception { return  _customMarker; }
    String setCustomMarker(String value) throws Exception {
        _customMarker = value;
        return value; }

    /**
     * Starting with a non-null format and list lets the serializer call hasValue and loop over the
     * blocks without null checks.
     */
    WFootnote() throws Exception {
        this.setMarkerCharacterFormat(new WCharacterFormat());
        this.setBlocks(new ArrayList<WBlock>());
    }

    @Override
    void dispose() throws Exception {
        // Only the marker format is disposed and cleared, and the block list is left as it is.
        // After this, the serializer's hasValue call on the format throws, so it returns null for
        // this note.
        if (this.getMarkerCharacterFormat() != null) {
            this.getMarkerCharacterFormat().dispose();
            this.setMarkerCharacterFormat(null);
        }
    }
}
