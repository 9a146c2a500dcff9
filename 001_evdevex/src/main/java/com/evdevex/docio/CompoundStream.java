/*
 * Base class for named compound-file streams; it adds a name and a copy helper to StreamSupport.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

abstract class CompoundStream extends StreamSupport
{
	private String m_strStreamName;
	public CompoundStream(String streamName) throws Exception
	{
		m_strStreamName = streamName;
	}
	/**
	 * Copies the remaining content of this stream into the given stream.
	 */
	public void copyTo(CompoundStream stream) throws Exception
	{
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}
		// Unlike CompoundStorage.insertCopy, it neither rewinds nor restores the position, so
		// copying starts from wherever this stream is and leaves it at its end.
		int BufferSize = 32768;
		byte[] arrBuffer = new byte[BufferSize];
		this.getPosition();
		int iReadCount;
		while((iReadCount = read(arrBuffer, 0, BufferSize)) > 0)
		{
			stream.write(arrBuffer, 0, iReadCount);
		}
	}
	public String getName() throws Exception
	{
		return m_strStreamName;
	}
	protected String setName(String value) throws Exception
	{
		m_strStreamName = value;
		return value;
	}
}
