/*
 * A paragraph item's plain data: a style name, two boolean flags, the text, one
 * paragraph-properties object and one text-properties object, each in a private field behind a
 * getter and a setter. Each setter stores its argument unchanged and returns that same value, so a
 * call can sit inside an expression. Nothing is validated, and null is stored like any other
 * value. dispose releases the two property references once the item is no longer needed.
 */
package com.evdevex.docio;

class OParagraphItem {
    String getStyleName() throws Exception {
        return this.m_styleName;
    }

    String setStyleName(String value) throws Exception {
        this.m_styleName = value;
        return value;
    }

    private String m_styleName;

    boolean getSpace() throws Exception {
        return this.m_space;
    }

    boolean setSpace(boolean value) throws Exception {
        this.m_space = value;
        return value;
    }

    private boolean m_space;

    boolean getSpan() throws Exception {
        return this.m_span;
    }

    boolean setSpan(boolean value) throws Exception {
        this.m_span = value;
        return value;
    }

    private boolean m_span;

    String getText() throws Exception {
        return this.m_text;
    }

    String setText(String value) throws Exception {
        this.m_text = value;
        return value;
    }

    private String m_text;

    com.evdevex.docio.ODFParagraphProperties getParagraphProperties() throws Exception {
        return this.m_ParagraphProperties;
    }

    com.evdevex.docio.ODFParagraphProperties setParagraphProperties(com.evdevex.docio.ODFParagraphProperties value) throws Exception {
        this.m_ParagraphProperties = value;
        return value;
    }

    private com.evdevex.docio.ODFParagraphProperties m_ParagraphProperties;

    com.evdevex.docio.TextProperties getTextProperties() throws Exception {
        return this.m_TextProperties;
    }

    com.evdevex.docio.TextProperties setTextProperties(com.evdevex.docio.TextProperties value) throws Exception {
        this.m_TextProperties = value;
        return value;
    }

    private com.evdevex.docio.TextProperties m_TextProperties;

    /**
     * Only the paragraph properties are closed; the text properties reference is just cleared.
     * Both fields are null afterwards, so a second call finds nothing to do and the matching
     * getters return null.
     */
    void dispose() throws Exception {
        if (this.m_ParagraphProperties != null) {
            this.m_ParagraphProperties.close();
            this.m_ParagraphProperties = null;
        }

        if (this.m_TextProperties != null) {
            this.m_TextProperties = null;
        }

    }

}
