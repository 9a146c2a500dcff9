package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Holds the parts of an ODF document being processed. Every part is created on first access.
 */
class ODocument {

	private OBody m_body;
	/* Stores all images in a document. */
	private DictionarySupport<String, ImageRecord> m_documentImages;
	/* Stores the complete information about the list single level. */
	private ListSupport<OListStyle> m_listStyles;
	/* Styles used for table of contents. */
	private ListSupport<ODFStyle> m_tocStyles;	
	
	/* Represents main document content. */
    OBody getBody() throws Exception
    {
    	if(m_body == null)
    	{
    		m_body = new OBody();
    	}
		return m_body;
	}	
    OBody setBody(OBody value) throws Exception
    {
    	m_body = value;
		return value;
	}
    
    
	/* Stores all images in a document. */
	DictionarySupport<String, ImageRecord> getDocumentImages() throws Exception
	{
		if(m_documentImages == null)
		{
			m_documentImages = new DictionarySupport<String, ImageRecord>(String.class, ImageRecord.class);
		}
		return m_documentImages;
	}
	
    
    /* Stores the complete information about the list single level. */
    ListSupport<OListStyle> getListStyles() throws Exception
    {
    	if(m_listStyles == null)
    	{
    		m_listStyles = new ListSupport<OListStyle>(OListStyle.class);
    	}
		return m_listStyles;
	}
	

    /* Styles used for table of contents. */
	ListSupport<ODFStyle> getTOCStyles() throws Exception
	{
		if(m_tocStyles == null)
		{
			m_tocStyles = new ListSupport<ODFStyle>(ODFStyle.class);
		}
		return m_tocStyles;
	}
	/**
	 * Styles passed in here are closed by close.
	 */
	ListSupport<ODFStyle> setTOCStyles(ListSupport<ODFStyle> value) throws Exception
	{
		m_tocStyles = value;
		return value;
	}
	
	
    /**
     * Each owned part is released and its field is nulled, so calling close twice does nothing
     * more. A later getter call builds a fresh empty part. Images are only cleared, while list and
     * table of contents styles are closed one by one.
     */
    void close() throws Exception
    {
    	if(m_body != null)
    	{
    		m_body.close();
    		m_body = null;
    	}
    	if(m_documentImages != null)
    	{
    		m_documentImages.clear();
    		m_documentImages = null;
    	}
    	if(m_listStyles != null)
    	{
    		for(OListStyle listStyle : m_listStyles)
    		{
    			listStyle.close();
    		}
    		m_listStyles.clear();
    		m_listStyles = null;
    	}
    	if(m_tocStyles != null)
    	{
    		for(ODFStyle tocStyle : m_tocStyles)
    		{
    			tocStyle.close();
    		}
    		m_tocStyles.clear();
    		m_tocStyles = null;
    	}
    }

}
