/*
 * Holds a file path encoded twice, once as UTF-8 bytes and once as the bytes from
 * UnicodeEncodingSupport, in a layout where a four-byte marker separates the two runs. The path
 * constructor fills both byte arrays directly. The stream constructor copies the whole memory
 * stream and hands it to parse, which finds the marker and splits the data around it. saveTo
 * writes the runs back with the marker between them into a buffer sized by getLength; save throws,
 * so saveTo is the write path.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.UTF8EncodingSupport;
import com.evdevex.javahelper.system.text.UnicodeEncodingSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;

class LinkInfoStream extends DataStructure
{
    /// <summary>
    /// Record length
    /// </summary>
    private static final int DEF_STRUCT_SIZE = 0;

    /// <summary>
    /// Unicode data marker
    /// </summary>
    private static final int DEF_UNICODE_MARKER = 0xCCCCBBBB;

    /// <summary>
    /// Size of unicode data marker
    /// </summary>
    private static final int DEF_UNICODE_MARKER_SIZE = 4;

    /// <summary>
    /// Ascii string
    /// </summary>
    private byte[] m_filePathDataASCII;

    /// <summary>
    /// Unicode string
    /// </summary>
    private byte[] m_filePathDataUNICOD;

    /// <summary>
    /// File Path string
    /// </summary>
    private String m_filePath;
    /// <summary>
    /// Gets Length of this structure
    /// </summary>
    @Override
    int getLength() throws Exception
    {
        // Both runs must be present; if either is unset the structure reports length 0.
        if ((m_filePathDataASCII != null && m_filePathDataUNICOD != null))
        {
            // The total is both byte runs, the marker and eight extra bytes; for example, a 5-byte
            // ASCII run and a 10-byte Unicode run give 5+10+4+0+8 = 27.
            return Array.getLength(m_filePathDataASCII) + Array.getLength(m_filePathDataUNICOD) + DEF_UNICODE_MARKER_SIZE + DEF_STRUCT_SIZE + 8;
        }

        return 0;
    }

    /// <summary>
    /// Specific constructor, should be used to parse the data
    /// </summary>
    /// <param name="stream">Stream for parse</param>
    LinkInfoStream(StreamSupport stream) throws Exception
    {
        // The stream must be a MemoryStreamSupport or the cast fails; parse scans its array from
        // the first byte.
        parse(ObjectSupport.instanceOf(stream, MemoryStreamSupport.class).toArray(), 0);
    }

    /// <summary>
    /// Creates the structure for the specified file path
    /// </summary>
    /// <param name="filePath">File path</param>
    LinkInfoStream(String filePath) throws Exception
    {
        m_filePath = filePath;
        // The run named ASCII is actually encoded as UTF-8, so a non-ASCII character takes more
        // than one byte in it.
        Charset ascEnc = new UTF8EncodingSupport();
        Charset unicodEnc = new UnicodeEncodingSupport();
        this.m_filePathDataASCII = EncodingSupport.getBytes(ascEnc, this.m_filePath);
        // m_filePath is set only here; the parsing constructor leaves it null.
        this.m_filePathDataUNICOD = UnicodeEncodingSupport.getBytes(this.m_filePath);


    }

    /// <summary>
    /// Private method to parse data
    /// </summary>
    @Override
    void parse(byte[] arrData, int iOffset) throws Exception
    {
        int ascCount = 0;
        boolean markerFound = false;

        int leng = Array.getLength(arrData);
        // Each pass reads four bytes at ascCount through the ref. The loop relies on readInt32
        // moving the offset past those bytes, so stepping back three moves the window forward one
        // byte and every offset is tried as the marker's start.
        for (int i = 0; i < leng; i++)
        {
            if (ascCount > 0 )
            {
                ascCount -= 3;
            }
            // Stops once fewer than four bytes remain at the window, which leaves markerFound
            // false.
            if (ascCount + DEF_UNICODE_MARKER_SIZE > leng)
            {
                break;
            }
            RefSupport<Integer> ascCountRef = new RefSupport<Integer>(ascCount);
            int x = readInt32(arrData, ascCountRef);
            ascCount = ascCountRef.getValue();
             if ((x == DEF_UNICODE_MARKER))
             {
                 markerFound = true;
                 break;
             }
        }

        if (!markerFound)
        {
            // Data without the marker is rejected instead of being read as a single run.
            throw new ArgumentException("Unicode data marker could not be found.");
        }


        // ascCount now points just past the marker, so ascCount - 4 is both the marker's start and
        // the ASCII run's length; a marker at bytes 6..9 leaves ascCount 10 and a 6-byte run.
        byte[] asciiData = new byte[ ascCount - 4];

        int start = 0;

        RefSupport<Integer> startRef = new RefSupport<Integer>(start);
        m_filePathDataASCII = readBytes(arrData, ascCount - 4, startRef);
        start = startRef.getValue();
        // Skips the four marker bytes so the Unicode read starts right after them.
        start += 4;

        // The Unicode run is everything after the ASCII run and the marker; with 20 bytes in total
        // and a 6-byte ASCII run, it is 20-6-4 = 10 bytes.
        int unicodeDataLeng = Array.getLength(arrData) - Array.getLength(asciiData) - 4;

        byte[] unicodeData = new byte[unicodeDataLeng];
        startRef = new RefSupport<Integer>(start);
        m_filePathDataUNICOD = this.readBytes(arrData, unicodeDataLeng, startRef);
        start = startRef.getValue();
    }

    @Override
    int save(byte[] arrData, int iOffset) throws Exception
    {
        throw new NotImplementedException("Not implemented");
    }

    void saveTo(StreamSupport stream) throws Exception
    {
        byte[] buffer = new byte[getLength()];

        int iOffset = 0;

        // The ASCII run's length is stored as a single byte at the current offset.
        buffer[iOffset] = (byte)Array.getLength(m_filePathDataASCII);
        // Each write starts two bytes past the previous offset, and the ref comes back holding the
        // offset just after the bytes written.
        RefSupport<Integer> intoffSetRef2 = new RefSupport<Integer>(2+iOffset) ;
        writeBytes(buffer, intoffSetRef2, m_filePathDataASCII);
        iOffset = intoffSetRef2.getValue();
        intoffSetRef2 = new RefSupport<Integer>(2+iOffset) ;
        writeBytes(buffer, intoffSetRef2, BitConverterSupport.getBytes(DEF_UNICODE_MARKER));
        iOffset = intoffSetRef2.getValue();
        intoffSetRef2 = new RefSupport<Integer>(2 + iOffset);
        buffer[iOffset] = (byte)Array.getLength(m_filePathDataASCII);
        writeBytes(buffer, intoffSetRef2, m_filePathDataUNICOD);
        iOffset = intoffSetRef2.getValue();
        // The whole buffer, sized by getLength, goes out in one call.
        stream.write(buffer, 0, Array.getLength(buffer));
    }

}
