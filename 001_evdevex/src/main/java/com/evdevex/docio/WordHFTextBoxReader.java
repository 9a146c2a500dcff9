/*
 * Reads header text boxes through the base subdocument reader, giving it header text box state
 * positions before the base setup runs.
 */
package com.evdevex.docio;

class WordHFTextBoxReader extends WordSubdocumentReader
{
	public WordHFTextBoxReader(WordReader mainReader) throws Exception
	{
		super(mainReader);
        m_type = WordSubdocument.HeaderTextBox;		
	}

	protected void createStatePositions() throws Exception
	{
		m_statePositions = new HFTextBoxStatePositions(m_docInfo.getFkpData());
		super.createStatePositions();
	}
}
