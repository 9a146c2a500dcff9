/*
 * Writes the text of header and footer text boxes, growing the FIB header text box count and
 * registering each finished box in the art objects table under HeaderFooter.
 */
package com.evdevex.docio;

class WordHFTextBoxWriter extends WordTextBoxWriter
{

	WordHFTextBoxWriter(WordWriter mainWriter) throws Exception
	{
		super(mainWriter);
		m_type = WordSubdocument.HeaderTextBox;
	}

	void writeHFTextBoxEnd(int spid)
		throws Exception
	{
		// The paragraph mark is written first, so it is counted before the box's end position is
		// saved.
		super.writeMarker(WordChunkType.ParagraphEnd);
		addNewTxbx(false, spid);
	}
	
	protected void increaseCcp(int dataLength)
		   throws Exception
	   {
		   m_docInfo.getFib().setCcpHdrTxbx(m_docInfo.getFib().getCcpHdrTxbx() + dataLength);
	   }

	protected void addNewTxbx(boolean isLast, int spid)
		   throws Exception
	   {
		   TextBoxStoryDescriptor txbxStory = new TextBoxStoryDescriptor();
		   BreakDescriptor bkd = new BreakDescriptor();

		   txbxStory.setTextBoxCnt((short)1);
		   // A box that is not last gets a break descriptor numbered by the boxes so far, plus its
		   // shape id; the last box uses 0xFFFF.
		   if (!isLast)
		   {
			   bkd.setIpgd((short)m_txbxBkDCnt);
			   bkd.setOptions((byte)0x0010);
			   txbxStory.setShapeIdent(spid);
			   txbxStory.setReserved(0xFFFFFFFFL);
		   }
		   else
		   {
			   bkd.setIpgd((short)0xFFFF);
			   bkd.setOptions((byte)0x0000);
		   }

		   m_docInfo.getTablesData().getArtObj().addTxbx(
			   WordSubdocument.HeaderFooter, txbxStory, bkd, m_lastTxbxPosition);
		   // Each box is registered from the count saved after the previous box, and then the
		   // current count is saved for the next one.
		   m_lastTxbxPosition = m_docInfo.getFib().getCcpHdrTxbx();
		   m_txbxBkDCnt++;
	   }
}
