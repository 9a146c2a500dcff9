package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

abstract class WordSubdocumentReader extends WordReaderBase implements IWordSubdocumentReader {
    protected int DEF_SECTION_NUMBER = 1;
    protected HeaderType m_headerType = HeaderType.InvalidValue;
    /**
     * Stays -1 until reset() moves to item 0.
     */
    protected int m_itemIndex = -1;
    private boolean m_bIsNextItemPos;
    private WordReader m_mainReader = null;

    public WordSubdocumentReader(WordReader mainReader) throws Exception {
        super(mainReader.m_streamsManager);
        m_mainReader = mainReader;
        m_styleSheet = mainReader.getStyleSheet();
        m_currStyleIndex = mainReader.getCurrentStyleIndex();

        // Called before initClass(), which through reset() and moveToItem() sets the position of
        // the main stream shared with the main reader.
        m_mainReader.freezeStreamPos();
        initClass();
    }

    /**
     * Type of the current subdocument.
     */
    public WordSubdocument getType() throws Exception {
        return m_type;
    }

    /**
     * Represents subdocument's header type such as first-page, even-page or odd-page
     * header.
     * Also is used for footnote and endnote separators and continuation notices.
     */
    public HeaderType getHeaderType() throws Exception {
        return m_headerType;
    }

    public HeaderType setHeaderType(HeaderType value) throws Exception {
        return m_headerType = value;
    }

    /**
     * Number of the current item in the subdocument such as WordParagraphReader
     * or field.
     */
    public int getItemNumber() throws Exception {
        return m_itemIndex;
    }

    /**
     * Positions-informant of current subdocument
     */
    public StatePositionsBase getStatePositions() throws Exception {
        return m_statePositions;
    }

    /** 
     * is NextItem Pos
     */
    boolean getIsNextItemPos() throws Exception {
        return m_bIsNextItemPos;
    }

    /**
     * Gets field descriptor of current position.
     */
    public FieldDescriptor getFld() throws Exception {
        // Finds the field at the start of the current item.
        int cp = this.calcCP(this.getStatePositions().getStartItemPos(), 1);
        return m_docInfo.getTablesData().getFields().findFld(this.getType(), cp);
    }

    /**
     * Resets the reader to the first item of subdocument.
     */
    public void reset() throws Exception {
        // Taken from the main reader on every reset. It must be set before createStatePositions(),
        // because subclasses build their state positions from m_docInfo.
        m_docInfo = m_mainReader.m_docInfo;

        createStatePositions();

        updateCharacterProperties();

        updateParagraphProperties();
    }

    /**
     * Moves to the specified item of the subdocument.
     * <param name="itemIndex">The index of the item in the subdocument. Zero based (first
     * index is 0).</param>
     */
    public void moveToItem(int itemIndex) throws Exception {
        // itemIndex is not range-checked here. The stream position comes from the state positions.
        m_itemIndex = itemIndex;
        updateStreamPosition();
    }

    /**
     * Initiates state positions depending on subdocument type.
     */
    protected void createStatePositions() throws Exception {
        moveToItem(0);
    }

    /**
     * Will return min of current chunk end position and current item end pos
     * <param name="iCurrentPos"></param>
     * <returns></returns>
     */
    @Override
    protected long getChunkEndPosition(long iCurrentPos) throws Exception {
        // Caps each chunk at the end of the current item, so a read never crosses into the next
        // item.
        long iMinPos = super.getChunkEndPosition(iCurrentPos);
        return Math.min(iMinPos, getStatePositions().getEndItemPos());
    }

    /**
     * Initiates class fields
     */
    @Override
    protected void initClass() throws Exception {
        reset();
    }

    protected void updateStreamPosition() throws Exception {
        m_streamsManager.getMainStream().setPosition(getStatePositions().moveToItem(m_itemIndex));
    }

    protected void updateEndPositions(long iEndPos) throws Exception {
        // Cleared on every call, so it is true only after the call that crossed an item boundary.
        m_bIsNextItemPos = false;
        super.updateEndPositions(iEndPos);

        // Header/footer subdocuments advance by stepping to the next HeaderType code. All other
        // types advance by item index.
        if (m_type.getEnumValue() == WordSubdocument.HeaderFooter.getEnumValue()) {
            if (ObjectSupport.instanceOf(getStatePositions(), HFStatePositions.class).updateHeaderEndPos(iEndPos, m_headerType))
                m_headerType = HeaderType.valueOf(m_headerType.getEnumValue() + 1);
        } else if (getStatePositions().updateItemEndPos(iEndPos)) {
            m_itemIndex++;
            m_bIsNextItemPos = true;
        }
        updateCharacterProperties();
        updateParagraphProperties();
    }

    /**
     * The main reader is frozen before this reader's position is unfrozen, since both work on the
     * same main stream.
     */
    public void unfreezeStreamPos() throws Exception {
        m_mainReader.freezeStreamPos();
        super.unfreezeStreamPos();
    }

}
