/*
 * Writes text box stories and records the end of each one in the art-object table data as a story
 * descriptor plus a break descriptor. Ending an item, a text box or the document calls addNewTxbx,
 * which records a descriptor starting at m_lastTxbxPosition. It then moves that position to the
 * FIB's current text-box character count.
 */
package com.evdevex.docio;

class WordTextBoxWriter extends WordSubdocumentWriter {
    //#region Fields
    protected static final long DEF_TEXTBOX_RESERVED_DATA = 0xFFFFFFFFL;

    /**
     * Number of descriptors added so far; it becomes the ipgd of the next non-final break
     * descriptor.
     */
    protected int m_txbxBkDCnt;
    protected int m_lastTxbxPosition = 0;
    protected long m_dataPosition;

    //#endregion

    //#region Constructor
    WordTextBoxWriter(WordWriter mainWriter) throws Exception {
        super(mainWriter);
        m_type = WordSubdocument.TextBox;
    }

    //#endregion

    //#region IWordSubdocumentWriter Implementation
    /**
     * Closes WordWriter and finalizes document.
     */
    public void writeDocumentEnd() throws Exception {
        // Two carriage returns come before the closing descriptor, whose ipgd is -1 and shape id
        // is 0.
        for (int i = 0; i < 2; i++)
            writeChar('\r');
        addNewTxbx(true, 0);
    }

    public void writeItemEnd() throws Exception {
        super.writeItemEnd();
        addNewTxbx(false, 0);
    }

    //#endregion

    void writeTextBoxEnd(int spid) throws Exception {
        //finish paragraph
        super.writeMarker(WordChunkType.ParagraphEnd);
        addNewTxbx(false, spid);
    }


    /**
     * Adds to the FIB text-box character count that addNewTxbx reads as the start of the next
     * story.
     */
    protected void increaseCcp(int dataLength) throws Exception {
        m_docInfo.getFib().setCcpTxbx(m_docInfo.getFib().getCcpTxbx() + dataLength);
    }

    protected void addNewTxbx(boolean isLast, int spid) throws Exception {
        TextBoxStoryDescriptor txbxStory = new TextBoxStoryDescriptor();
        BreakDescriptor bkd = new BreakDescriptor();

        txbxStory.setTextBoxCnt(1);
        if (!isLast) {
            bkd.setIpgd((short) m_txbxBkDCnt);
            bkd.setOptions((byte) 16);
            txbxStory.setShapeIdent(spid);
            txbxStory.setReserved(DEF_TEXTBOX_RESERVED_DATA);
        } else {
            bkd.setIpgd((short) -1);
            bkd.setOptions((byte) 0);
            txbxStory.setShapeIdent(0);
        }
        m_docInfo.getTablesData().getArtObj().addTxbx(WordSubdocument.Main, txbxStory, bkd, m_lastTxbxPosition);
        // Read only after addTxbx, so the descriptor just added keeps the previous start. For
        // example, the first box uses 0, and the second uses the count as it stood when the first
        // was recorded.
        m_lastTxbxPosition = m_docInfo.getFib().getCcpTxbx();
        m_txbxBkDCnt++;
    }

}
