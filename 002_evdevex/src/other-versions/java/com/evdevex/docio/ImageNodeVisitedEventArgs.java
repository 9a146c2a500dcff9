/*
 * Carries the image stream and its URI for an image-node-visited event; the constructor sets both,
 * and the public setters replace them and return the value passed.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

public class ImageNodeVisitedEventArgs 
		extends EventArgsSupport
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
		public String setUri(String value) throws Exception
		{
			m_uri = value;
				return value;
		}

		/**
		 * The constructor is package-private, so only this package creates instances, while
		 * handlers elsewhere can still read and replace the values.
		 */
		ImageNodeVisitedEventArgs(StreamSupport imageStream, String uri) throws Exception
		{
			m_uri = uri;
			m_imageStream = imageStream;
		}
	}
