package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Represents the MS Word document settings.
 */
public class DocProperties
{
	
	/**
	 * Gets or sets value, which defines whether the background of form fields should be shaded.
	 */
	public boolean getFormFieldShading() throws Exception {
		// Reads the shading flag from the owning document's DOP, so the value always reflects the
		// document rather than a copy held here.
		return ((WordDocument)ObjectSupport.<WordDocument>instanceOf(m_document, WordDocument.class)).getDOP().getFormFieldShading(); 
	}

	/**
	 * Returns the value passed in instead of re-reading it from the document.
	 */
	public boolean setFormFieldShading(boolean value) throws Exception {
		((WordDocument)ObjectSupport.<WordDocument>instanceOf(m_document, WordDocument.class)).getDOP().setFormFieldShading(value);
		return value;
	}


	/**
	 * Gets the version of the document.
	 */
	public DocumentVersion getVersion() throws Exception{
		return m_version;
	}

	/*
	* Initializes the DocProperties class for the specified document.
	*/
	DocProperties(IWordDocument document) throws Exception
	{
		m_document = document;
	}

	//Sets MS Word version used for creation of this document.
	void setVersion(DocumentVersion value) throws Exception
	{
		m_version = value;
	}

	void close() throws Exception
	{
		// Drops the reference to the owning document so this object no longer holds it.
		m_document = null;
	}

	//Fields

	private IWordDocument m_document;
	/**
	 * Starts at the version with numeric value 0 until setVersion assigns the real one.
	 */
	private DocumentVersion m_version = DocumentVersion.valueOf(0);

}
