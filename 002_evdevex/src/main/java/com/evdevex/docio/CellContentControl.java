/*
 * Holds the body of a table cell together with its content-control settings. It builds on
 * WTextBody, and its constructor creates a ContentControlProperties bound to the document and to
 * this instance, plus a WCharacterFormat for break characters. Two cell references, mapped and
 * owner, are separate package-level fields that nothing here links or validates. close releases
 * the two objects the constructor made and nulls their fields, so their getters return null
 * afterwards. The cell references are left untouched.
 */
package com.evdevex.docio;

public class CellContentControl extends WTextBody implements ICellContentControl {

    WTableCell getMappedCell() throws Exception {
        return m_mappedCell;
    }

    /**
     * Like the other setters here, it returns the value it stored, so a call can be used inside an
     * assignment expression.
     */
    WTableCell setMappedCell(final WTableCell value) throws Exception {
        m_mappedCell = value;
        return value;
    }

    WTableCell getOwnerCell() throws Exception {
        return m_ownerCell;
    }

    WTableCell setOwnerCell(final WTableCell value) throws Exception {
        m_ownerCell = value;
        return value;
    }

    private WTableCell m_mappedCell;

    private WTableCell m_ownerCell;

    private ContentControlProperties m_contentControlProperties;

    /**
     * Gets ContentControlProperties.
     */
    @Override
    public ContentControlProperties getContentControlProperties() throws Exception {
        return m_contentControlProperties;
    }

    /**
     * Sets ContentControlProperties.
     */
    public ContentControlProperties
    setContentControlProperties(final ContentControlProperties value) throws Exception {
        m_contentControlProperties = value;
        return value;
    }

    private WCharacterFormat m_BreakCharacterFormat;

    /**
     * Specifies character formatting for content control.
     */
    @Override
    public WCharacterFormat getBreakCharacterFormat() throws Exception {
        return m_BreakCharacterFormat;
    }

    /**
     * Specifies character formatting for content control.
     */
    public WCharacterFormat setBreakCharacterFormat(final WCharacterFormat value) throws Exception {
        m_BreakCharacterFormat = value;
        return value;
    }

    /**
     * Initialize instance
     */
    public CellContentControl(final WordDocument document) throws Exception {
        super(document, null);
        // The properties receive this control as their owner, so they are created after the super
        // call has set up the body.
        m_contentControlProperties = new ContentControlProperties(document, this);
        m_BreakCharacterFormat = new WCharacterFormat(document);
    }


    @Override
    void close() throws Exception {
        // Each field is closed and then nulled, so a second call to close finds both null and does
        // nothing.
        if (m_contentControlProperties != null) {
            m_contentControlProperties.close();
            m_contentControlProperties = null;
        }
        if (m_BreakCharacterFormat != null) {
            m_BreakCharacterFormat.close();
            m_BreakCharacterFormat = null;
        }
    }
}
