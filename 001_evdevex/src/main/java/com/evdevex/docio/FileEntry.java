package com.evdevex.docio;

/**
 * Pairs a package entry's path with its media type.
 */
class FileEntry
{

///#region Fields

	/** 
	 Path of the entry relative to the package root.
	 
	*/
	private String m_path;
	/** 
	 MIME media type of the entry.
	 
	*/
	private String m_mediaType;

///#endregion

///#region Properties

	/** 
	 Gets path of the entry relative to the package root.
	 
	*/
	String getPath() throws Exception
	{
		return m_path;
	}
	/**
	 * Setters return the assigned value so the call can be used as an expression.
	 */
	String setPath(String value) throws Exception
	{
		m_path = value;
		return value;
	}

	/** 
	 Gets MIME media type of the entry.
	 
	*/
	String getMediaType() throws Exception
	{
		return m_mediaType;
	}
	String setMediaType(String value) throws Exception
	{
		m_mediaType = value;
		return value;
	}

///#endregion

}
