/*
 * Holds one file path in two encodings: a UTF-8 form kept as the ASCII data and a
 * UnicodeEncodingSupport form. In the serialized bytes these are separated by the 0xCCCCBBBB
 * marker. An instance is built either from a path string, which encodes both forms, or from a
 * memory stream whose bytes parse splits at the marker. saveTo fills a getLength-sized buffer and
 * writes it to a stream.
 */
package com.evdevex.docio;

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

class LinkInfoStream
{
    
    
    int getLength() throws Exception
    {
        if (m_filePathDataASCII == null || m_filePathDataUNICOD == null)
            return 0;
        
        // Example: 5 UTF-8 bytes and 10 Unicode bytes give 5 + 10 + 4 + 8 = 27 bytes.
        return m_filePathDataASCII.length + m_filePathDataUNICOD.length + DEF_UNICODE_MARKER_SIZE + 8;
    }
    

    private final static int
        DEF_UNICODE_MARKER = 0xCCCCBBBB,
        DEF_UNICODE_MARKER_SIZE = 4,
        DEF_STRUCT_SIZE = 0;
    
    private byte[] m_filePathDataASCII;
    private byte[] m_filePathDataUNICOD;
    private String m_filePath;
    
    LinkInfoStream(StreamSupport stream) throws Exception
    {	
        // The stream's whole byte array is parsed, starting at position 0.
        parse(((MemoryStreamSupport)ObjectSupport.instanceOf(stream, MemoryStreamSupport.class)).toArray(), 0);
    }
 
    LinkInfoStream(String filePath) throws Exception
    {
        m_filePath = filePath;
        Charset ascEnc = new UTF8EncodingSupport();
        new UnicodeEncodingSupport();
        
        // UTF-8 bytes fill the ASCII slot, so a plain ASCII path gives one byte per character.
        m_filePathDataASCII = EncodingSupport.getBytes(ascEnc,m_filePath);
        m_filePathDataUNICOD = UnicodeEncodingSupport.getBytes(m_filePath);
        
    }

    void parse(byte[] arrData, int iOffset) throws Exception
    {
    	int ascCount = 0;
        int leng = arrData.length;
        for (int i = 0; i < leng; i++)
        {
        	// ascCount is the read position that readInt32 moves through the ref. If that read
        	// advances it by four, stepping back 3 makes the next window start one byte later, so
        	// the marker can be found at any offset.
        	if(ascCount > 0)
        		ascCount -= 3;
            RefSupport<Integer> ascCountRef = new RefSupport(ascCount);
            int x = ByteConverter.readInt32(arrData, ascCountRef);
            ascCount = (Integer)ascCountRef.getValue();
            // On a match, ascCount sits just past the marker, so ascCount - 4 is the number of
            // bytes before it.
            if (x == DEF_UNICODE_MARKER)
            {
                // Unicode string begin
                break;
            }
        }

        //Reading the ASCII string value.
        byte[] asciiData = new byte[ascCount - DEF_UNICODE_MARKER_SIZE];
        int start = 0;
        RefSupport<Integer> startRef = new RefSupport(start);
        m_filePathDataASCII = ByteConverter.readBytes(arrData, ascCount - DEF_UNICODE_MARKER_SIZE, startRef);
        start = (Integer)startRef.getValue();
        
        
        
        //Skip marker
        start += DEF_UNICODE_MARKER_SIZE;

        // Everything after the marker is the second form. For example, 30 bytes with the marker at
        // 12 to 15 give 12 leading bytes and 30 - 12 - 4 = 14 trailing ones.
        int unicodeDataLeng = arrData.length - asciiData.length - DEF_UNICODE_MARKER_SIZE;
        byte[] unicodeData = new byte[unicodeDataLeng];
        startRef=new RefSupport(start);
        m_filePathDataUNICOD = ByteConverter.readBytes(arrData, unicodeDataLeng, startRef);
        start = (Integer)startRef.getValue();
        
    }

    int save(byte[] arrData, int iOffset) throws Exception
    {
    	throw new NotImplementedException("Not implemented");
    }

    void saveTo(StreamSupport stream) throws Exception
    {
    	byte[] buffer = new byte[getLength()];
    	int iOffset = 0;
    	//ASCII string value length.
    	buffer[iOffset] =  (byte)Array.getLength(m_filePathDataASCII);
    	iOffset += 2;
    	///ASCII string value.
    	RefSupport<Integer> iOffsetRef = new RefSupport(iOffset);
    	ByteConverter.writeBytes(buffer, iOffsetRef, m_filePathDataASCII);
    	iOffset = (Integer)iOffsetRef.getValue();
    	//Writing unicode marker int value without size.
    	iOffset += 2;
     	iOffsetRef = new RefSupport(iOffset);
    	ByteConverter.writeBytes(buffer, iOffsetRef, BitConverterSupport.getBytes(DEF_UNICODE_MARKER));
    	iOffset = (Integer)iOffsetRef.getValue();
    	//UNICODE string value length.
    	buffer[iOffset] =  (byte)Array.getLength(m_filePathDataASCII);
    	iOffset += 2;
     	///UNICODE string value.
    	iOffsetRef = new RefSupport(iOffset);
    	ByteConverter.writeBytes(buffer, iOffsetRef, m_filePathDataUNICOD);
    	iOffset = (Integer)iOffsetRef.getValue();
    	//Writing buffer to stream.
    	stream.write(buffer, 0, Array.getLength(buffer));
    }

}
