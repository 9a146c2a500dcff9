/*
 * Holds a whole RTF byte stream in memory and walks it with one cursor, m_position, which both
 * readChar and readImageBytes move forward and setPosition can change. readChar turns one byte
 * into one char, while readImageBytes decodes a run of bytes with the reader's charset. close
 * drops the buffer, so no read works after it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

public class RtfReader
{
    private byte[] m_rtfData;
    private Charset m_encoding;
    private int m_position = 0;
    private long m_length;

    public byte[] getRtfData() throws Exception {
        return m_rtfData;
    }

    /**
     * Encoding of reader
     */
    public Charset getEncoding() throws Exception {
        return m_encoding;
    }

    /**
     * Position of reader.
     */
    public int getPosition() throws Exception {
        return m_position;
    }

    public int setPosition(int value) throws Exception {
        m_position = value;
        return value;
    }

    /**
     * Length of reader.
     */
    public long getLength() throws Exception {
        return m_length;
    }

    public long setLength(long value) throws Exception {
        m_length = value;
        return value;
    }

    /**
     * Initialization of Rtf reader with stream.
     */
    public RtfReader(StreamSupport stream) throws Exception {
        // The buffer is sized from the stream length, cast to int, and filled by one read call;
        // m_length then mirrors the buffer size.
        m_rtfData = new byte[(int) stream.getLength()];
        stream.read(m_rtfData, 0, (int) stream.getLength());
        m_length = Array.getLength(m_rtfData);
        m_encoding = WordDocument.getEncoding("Windows-1252");

    }

    /**
     * Reads and returns next character
     */
    public char readChar() throws Exception {
        // Each byte becomes the char with the same unsigned value (0–255), with no charset
        // decoding; reading when m_position equals the buffer length throws
        // ArrayIndexOutOfBoundsException.
        char ch = (char) Byte.toUnsignedInt(m_rtfData[m_position]);
        m_position++;
        return ch;
    }

    private static final byte b_endTag = 125;

    public String readImageBytes() throws Exception, UnsupportedEncodingException {
        // Finds the next '}' byte from the cursor, e.g. cursor 10 with '}' at 15 decodes bytes
        // 10–14 and leaves the cursor on the '}' so the caller then sees the group end.
        int index = ArraySupport.indexOf(m_rtfData, (byte) 125, m_position);
        String imageString = new String(m_rtfData, m_position, index - m_position, getEncoding());
        m_position = index;
        imageString = StringSupport.replace(imageString, ControlChar.CrLf, "");
        return imageString;
    }

    /**
     * Close Rtf Reader
     */
    public void close() throws Exception {
        {
            m_rtfData = null;
            m_encoding = null;
        }
    }
}
