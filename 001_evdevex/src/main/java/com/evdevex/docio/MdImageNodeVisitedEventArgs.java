/*
 * Carries the image URI and an image stream to handlers of the image node visited event. Handlers
 * can replace the stream through the public setter, while the URI can only be changed from within
 * the package.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

public class MdImageNodeVisitedEventArgs extends EventArgsSupport
{
	private StreamSupport m_imageStream = null;
	
	private String m_uri = "";

	public StreamSupport getImageStream() throws Exception
	{
		return m_imageStream;
	}

	public StreamSupport setImageStream(StreamSupport value) throws Exception
	{
		m_imageStream = value;
		return value;
	}

	public String getUri() throws Exception
	{
		return m_uri;
	}

	String setUri(String value) throws Exception
	{
		m_uri = value;
		return value;
	}

	MdImageNodeVisitedEventArgs(StreamSupport imageStream, String uri) throws Exception
	{
		m_uri = uri;
		m_imageStream = imageStream;
	}
}
