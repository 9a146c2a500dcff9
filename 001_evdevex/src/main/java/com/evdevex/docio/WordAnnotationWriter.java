/*
 * Writes the annotation subdocument. increaseCcp grows the Fib's CcpAtn by a given length, and
 * that running count is stored as an annotation text position at each item start and at the end.
 */
package com.evdevex.docio;

/** 
	 * Represents annotation writer for Word application.
	 */
class WordAnnotationWriter extends WordSubdocumentWriter
{
		
		WordAnnotationWriter(WordWriter mainWriter) throws Exception 
		{
			super(mainWriter);
			m_type = WordSubdocument.Annotation;
		}
		public void writeDocumentEnd() throws Exception 
		{
			// Both entries are taken before the closing character 13 is written, and the second is
			// three above the first.
			m_docInfo.getTablesData().getAnnotations().addTxtPosition(m_docInfo.getFib().getCcpAtn());
			m_docInfo.getTablesData().getAnnotations().addTxtPosition(m_docInfo.getFib().getCcpAtn() + 3);
			
			writeChar(((char)13));		
		}
		public void writeItemStart() throws Exception 
		{
			m_docInfo.getTablesData().getAnnotations().addTxtPosition(m_docInfo.getFib().getCcpAtn());		
			writeMarker(WordChunkType.Annotation);		
		}
		protected void increaseCcp(int dataLength)  throws Exception
		{
			m_docInfo.getFib().setCcpAtn(m_docInfo.getFib().getCcpAtn() + dataLength);		
		}

}
