package com.evdevex.docio;

/** 
	 * Represents annotation iterator for Word application.
	 */
class WordAnnotationReader extends WordSubdocumentReader
{
		
		//#region Properties
		/** 
		 * Property that verifies the Start Annotation
		 */
		public boolean getIsStartAnnotation() throws Exception
		{
			// This is the character position reached after the current text chunk. The property is
			// true only when the annotation table holds that exact position.
			int cp = this.calcCP(getStatePositions().getStartText(), m_textChunk.length());
			return  m_docInfo.getFkpData().getTables().getAnnotations().hasPosition(cp) ;
		}
		public WordAnnotationReader(WordReader mainReader)  throws Exception
		{
			super(mainReader);
			// The type is set only after the base constructor has returned.
			m_type = WordSubdocument.Annotation;
		}
		/** 
		 * Returns descriptor of current annotation.
		 */
		public AnnotationDescriptor getDescriptor() throws Exception
		{
			// These getters index the annotation tables by m_itemIndex, the annotation currently
			// being read.
			return m_docInfo.getTablesData().getAnnotations().getDescriptor(m_itemIndex);
		}
		/** 
		 * Returns author of current annotation.
		 */
		public String getUser() throws Exception
		{
			return m_docInfo.getTablesData().getAnnotations().getUser(m_itemIndex);
		}
		/** 
		 * Returns bookmark start offset for the current annotation
		 */
		public int getBookmarkStartOffset()  throws Exception
		{
			return m_docInfo.getTablesData().getAnnotations().getBookmarkStartOffset(m_itemIndex);
		}
		/** 
		 * Returns bookmark end offset for the current annotation
		 */
		public int getBookmarkEndOffset()  throws Exception
		{
			return m_docInfo.getTablesData().getAnnotations().getBookmarkEndOffset(m_itemIndex);
		}

		//#endregion
		//#region Methods
		public WordChunkType readChunk() throws Exception
		{
			super.readChunk();
			// The last annotation is reported as DocumentEnd in place of the type just read. With
			// 3 annotations, index 2 ends the subdocument.
			if ((m_docInfo.getFkpData().getTables().getAnnotations().getCount() == m_itemIndex + 1))
				m_chunkType = WordChunkType.DocumentEnd;
			return m_chunkType;
		}

		//#endregion

		//#region Implementation
		protected void createStatePositions() throws Exception 
		{
			// This is assigned before the base step so that the step works on the annotation state
			// positions.
			m_statePositions = new AtnStatePositions(m_docInfo.getFkpData());
			super.createStatePositions();
		}
		public int getPosition() throws Exception 
		{
			return m_docInfo.getTablesData().getAnnotations().getPosition(m_itemIndex);
		}
		//#endregion
}
