package com.evdevex.docio;

class WordTextBoxReader extends WordSubdocumentReader {
    /**
     * Creates reader for the text box bodies.
     * <param name="mainReader">Main document reader</param>
     */
    public WordTextBoxReader(WordReader mainReader) throws Exception {
        super(mainReader);
        m_type = WordSubdocument.TextBox;
    }

    /**
     * Initiates state positions depending on subdocument type.
     */
    @Override
    protected void createStatePositions() throws Exception {
        // Built from the FKP data that reset() has just refreshed. It must exist before super
        // moves to item 0.
        m_statePositions = new TextBoxStatePositions(m_docInfo.getFkpData());
        super.createStatePositions();
    }
}
