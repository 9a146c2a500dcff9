/*
 * Holds a content control placed at table-cell level as a text body. It carries its own content
 * control properties, a character format for the break character, and references to an owning cell
 * and a mapped cell. The constructor creates the properties and the break format. close releases
 * both and sets them to null, so getters return null after close.
 */
package com.evdevex.docio;

/**
 * Represents cell level content control
 *
 */
class CellContentControl extends WTextBody implements ICellContentControl
{
    private ContentControlProperties m_contentControlProperties;
    private WCharacterFormat m_BreakCharacterFormat;
    /**
     * The owner and mapped cells are only stored here; none of the shown methods of this class
     * reads them.
     */
    private WTableCell m_ownerCell;
    private WTableCell m_mappedCell;

    WTableCell getMappedCell() throws Exception
    {
        return m_mappedCell;
    }
    WTableCell setMappedCell(WTableCell value) throws Exception
    {
        m_mappedCell = value;
        // Returns the value just stored, so the setter can be used inside an expression.
        return value;
    }

    WTableCell getOwnerCell() throws Exception
    {
        return m_ownerCell;
    }
    WTableCell setOwnerCell(WTableCell value) throws Exception
    {
        m_ownerCell = value;
        return value;
    }

    /**
     * Returns the Structured Document Tag properties for the content control.
     */
    public ContentControlProperties getContentControlProperties() throws Exception
    {
        return m_contentControlProperties;
    }
    public ContentControlProperties setContentControlProperties(ContentControlProperties value) throws Exception
    {
        m_contentControlProperties = value;
        return value;
    }

    /// <summary>
    /// Gets character format of break character.
    /// </summary>     
    public WCharacterFormat getBreakCharacterFormat() throws Exception
    {
        return m_BreakCharacterFormat;
    }
    public WCharacterFormat setBreakCharacterFormat(WCharacterFormat value) throws Exception
    {
        m_BreakCharacterFormat = value;
        return value;
    }

    /**
     * Initializes a new instance of CellContentControl.
     *
     */
    public CellContentControl(WordDocument document) throws Exception
    {
        // Passes null as the owner to the text-body constructor; the link to a cell is kept in the
        // cell fields instead.
        super(document, null);
        // The properties receive this control as their owner.
        m_contentControlProperties = new ContentControlProperties(document, this);
        m_BreakCharacterFormat = new WCharacterFormat(document);
    }

    void close() throws Exception
    {
        // Null checks make a repeated close harmless. The cell references are left untouched.
        if (m_contentControlProperties != null)
        {
            m_contentControlProperties.close();
            m_contentControlProperties = null;
        }

         if (m_BreakCharacterFormat != null)
        {
            m_BreakCharacterFormat.close();
            m_BreakCharacterFormat = null;
        }
    }
}
