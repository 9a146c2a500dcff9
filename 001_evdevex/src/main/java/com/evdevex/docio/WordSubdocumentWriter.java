package com.evdevex.docio;

abstract class WordSubdocumentWriter extends WordWriterBase implements IWordSubdocumentWriter {
    //#region Constructor
    /** 
     * Creates new instance of subdocument writer class
     * <param name="mainWriter">Main document writer class instance</param>
     */
    WordSubdocumentWriter(WordWriter mainWriter) throws Exception {
        super(mainWriter.m_streamsManager);
        // Document info and style sheet must come from the main writer before initClass() runs.
        m_docInfo = mainWriter.m_docInfo;
        m_styleSheet = mainWriter.getStyleSheet();

        initClass();
        // Assigned after initClass(), and then updated with this writer's m_papx.
        m_listProperties = mainWriter.getListProperties();

        m_listProperties.updatePAPX(m_papx);
    }
    //#endregion

    //#region Properties
    /** 
     * Indicates type of subdocument.
     */
    public WordSubdocument getType() throws Exception {
        return m_type;
    }

    //#endregion

    //#region Public Methods
    /**
     * Closes WordWriter and finalizes document.
     */
    public abstract void writeDocumentEnd() throws Exception;
    //#endregion

    public void writeItemStart() throws Exception {
    }

    public void writeItemEnd() throws Exception {
        writeMarker(WordChunkType.ParagraphEnd);
    }

    //#region Protected
    protected void initClass() throws Exception {
        super.initClass();
        // Records where this subdocument's text begins in the shared main stream.
        m_iStartText = (int) m_streamsManager.getMainStream().getPosition();
    }

    //#endregion
}
