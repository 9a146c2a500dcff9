/*
 * Reads and writes the CompObj stream of an embedded OLE object, which is a 28-byte header
 * followed by length-prefixed type strings. An instance is built in one of two ways. Parsing a
 * memory stream fills the fields from the bytes as far as they reach. Building from an
 * OleObjectType fills the ANSI user type and reserved name from the type and keeps the header
 * defaults. saveTo then writes the header, three UTF-8 length-prefixed strings and sixteen zero
 * bytes; it relies on m_header, which both constructors set.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.UTF8EncodingSupport;
import com.evdevex.javahelper.system.text.UnicodeEncodingSupport;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

/**
 * Stores the information about the storage CompObj.
 */
class CompObjectStream
{
    /**
     * Fixed-size header made of two 32-bit words and a 20-byte reserved block, 4 + 4 + 20 = 28
     * bytes, matching DEF_STRUCT_LEN.
     */
    private class CompObjHeader
    {
        final static int DEF_STRUCT_LEN = 28;
        final static int DEF_RESERVED2_ARR_LEN = 20;
        int m_reserved1 = 0xfffe0001;
        int m_version = 0x0a03;
        byte[] m_reserved2 = new byte[DEF_RESERVED2_ARR_LEN];

        int getLength() throws Exception 
        {
            return DEF_STRUCT_LEN;
        }

        CompObjHeader()throws Exception 
        {

        }

        /**
         * Reads the two words unconditionally, so the array needs at least offset + 8 bytes. The
         * reserved block is read only when bytes remain after them; otherwise the 20 zero bytes
         * from the field initializer stay. Each read takes the offset in a RefSupport, and the
         * value read back becomes the start of the next field.
         */
        void parse(byte[] arrData, int iOffset)throws Exception 
        {
            RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
            m_reserved1 = ByteConverter.readInt32(arrData, iOffset_ref);
            iOffset = iOffset_ref.getValue();
            iOffset_ref = new RefSupport<Integer>(iOffset);
            m_version = ByteConverter.readInt32(arrData, iOffset_ref);
            iOffset = iOffset_ref.getValue();
            if (Array.getLength(arrData) > iOffset)
            {
                iOffset_ref = new RefSupport<Integer>(iOffset);
                m_reserved2 = ByteConverter.readBytes(arrData, DEF_RESERVED2_ARR_LEN, iOffset_ref);
                iOffset = iOffset_ref.getValue();
            }
        }


        /**
         * Writes the default words and a fixed 20-byte reserved table rather than the parsed
         * fields, and replaces m_reserved2 with that table. Returns the offset just past the 28
         * bytes; arrData must have room from iOffset on.
         */
        int save(byte[] arrData, int iOffset)throws Exception 
        {
            RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
            ByteConverter.writeInt32(arrData, iOffset_ref, 0xfffe_0001);
            iOffset = iOffset_ref.getValue();
            iOffset_ref = new RefSupport<Integer>(iOffset);
            ByteConverter.writeInt32(arrData, iOffset_ref, 0x0a03);
            iOffset = iOffset_ref.getValue();
            m_reserved2 = new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0x65, (byte) 0xca, (byte) 0x01, (byte) 0xb8, (byte) 0xfc, (byte) 0xa1, (byte) 0xd0, (byte) 0x11, (byte) 0x85, (byte) 0xad, (byte) 0x44, (byte) 0x45, (byte) 0x53, (byte) 0x54, (byte) 0x00, (byte) 0x00};
            iOffset_ref = new RefSupport<Integer>(iOffset);
            ByteConverter.writeBytes(arrData, iOffset_ref, m_reserved2);
            iOffset = iOffset_ref.getValue();
            return iOffset;
        }

        /**
         * Writes the current field values, so a parsed header is reproduced. A null reserved block
         * becomes 20 zero bytes, and a non-null one must hold at least 20 bytes.
         */
        void saveTo(StreamSupport stream)throws Exception 
        {
            final int bytesInInt32 = 4;
            byte[] bytes = BitConverterSupport.getBytes(m_reserved1);
            stream.write(bytes, 0, bytesInInt32);
            bytes = BitConverterSupport.getBytes(m_version);
            stream.write(bytes, 0, bytesInInt32);
            if(m_reserved2 == null)
                stream.write(new byte[DEF_RESERVED2_ARR_LEN], 0, DEF_RESERVED2_ARR_LEN);
            else
                stream.write(m_reserved2, 0, DEF_RESERVED2_ARR_LEN);

        }
    }

    /**
     * Length that getLength reports while m_streamLength is still zero.
     */
    private final static int DEF_STREAM_SIZE = 93;
    /**
     * In parse, clipboard-format length values above this reject the stream unless they are one of
     * the two predefined-format markers.
     */
    private final static int DEF_MARKER_OR_LENGTH4 = 400;
    /**
     * Upper bound for the reserved-name lengths; a longer value skips the string.
     */
    private final static int DEF_MARKER_OR_LENGTH5 = 40;
    /**
     * The marker field starts at this value, and parse compares the marker it reads against it to
     * decide whether the Unicode section follows.
     */
    private final static long DEF_UNICODE_MARKER = 1907505652L;
    private int m_streamLength;
    private CompObjHeader m_header;

    /**
     * A parsed stream reports its array length. A stream built from a type reports 93, since
     * m_streamLength starts at zero.
     */
    int getLength()throws Exception 
    {
        if(m_streamLength == 0)
            m_streamLength = DEF_STREAM_SIZE;
        return m_streamLength;
    }

    /**
     * Also returned by getObjectType. Values set by the type constructor end in a NUL character,
     * which saveTo writes out as part of the string.
     */
    private String m_ansiUserTypeData = "";

    String getObjectType()throws Exception 
    {
        return m_ansiUserTypeData;
    }

    private String m_ansiClipboardFormatData = "";
    private String m_reserved1Data = "";
    private long m_unicodeMarker = DEF_UNICODE_MARKER;
    private String m_unicodeUserTypeData = "";
    private String m_unicodeClipboardFormatData = "";

    String getObjectTypeReserved()throws Exception 
    {
        return m_reserved1Data;
    }

    private String m_reserved2Data = "";

    //CONSTRUCTOR
    CompObjectStream(StreamSupport stream)throws Exception 
    {
        // Expects a MemoryStreamSupport and parses the array it returns, starting at offset 0.
        parse(((MemoryStreamSupport)ObjectSupport.instanceOf(stream, MemoryStreamSupport.class)).toArray(), 0);
    }

    CompObjectStream(OleObjectType oleType)throws Exception 
    {
        m_header = new CompObjHeader();
        // Switches on the type's name. The first two cases set fixed strings, the listed types
        // take their name from OleTypeConvertor plus a trailing NUL, and any other type leaves
        // every string empty.
        switch (oleType.toString())
        {
                //Pdf
            case "AdobeAcrobatDocument":
                m_ansiUserTypeData = "Acrobat Document\0";
                m_reserved1Data = "AcroExch.Document.7\0";
                break;
            case "WaveSound":
                m_ansiUserTypeData = "Wave Sound\0";
                m_reserved1Data = "SoundRec\0";
                break;
                //Get the Object type name from the converter
            case "Equation":
            case "MediaClip":
            case "BitmapImage":
            case "GraphChart":
            case "Excel_97_2003_Worksheet":
            case "ExcelBinaryWorksheet":
            case "ExcelChart":
            case "ExcelMacroWorksheet":
            case "ExcelWorksheet":
            case "PowerPoint_97_2003_Presentation":
            case "PowerPoint_97_2003_Slide":
            case "PowerPointMacroPresentation":
            case "PowerPointMacroSlide":
            case "PowerPointPresentation":
            case "PowerPointSlide":
            case "Word_97_2003_Document":
            case "WordDocument":
            case "WordMacroDocument":
            case "MIDISequence":
            case "VideoClip":
            case "Package":
                m_ansiUserTypeData = StringSupport.concat(new Object[]{OleTypeConvertor.toString(oleType, true), "\0"});
                break;
            default:
                break;
        }
    }

    /**
     * Reads the fields in stream order: header, ANSI user type, clipboard-format marker, reserved
     * name, then an optional Unicode section. Each length or marker is read only when more than
     * four bytes remain past the current offset, so a short array leaves the remaining fields at
     * their defaults.
     */
    void parse(byte[] arrData, int iOffset)throws UnsupportedEncodingException, Exception 
    {
        m_streamLength = Array.getLength(arrData);
        int dataLength = 0;
        Charset asciiEnc = new UTF8EncodingSupport();
        UnicodeEncodingSupport unicodeEnc = new UnicodeEncodingSupport();
        m_header = new CompObjHeader();
        m_header.parse(arrData, iOffset);
        iOffset += m_header.getLength();
        if (Array.getLength(arrData) > iOffset + 4)
        {
            RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
            dataLength = ByteConverter.readInt32(arrData, iOffset_ref);
            iOffset = iOffset_ref.getValue();
        }
        // A positive length reads that many bytes as the user type; zero or a negative value
        // leaves it empty.
        if (dataLength > 0)
        {
            RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
            byte[] bytes = ByteConverter.readBytes(arrData, dataLength, iOffset_ref);
            iOffset = iOffset_ref.getValue();
            m_ansiUserTypeData = new String(bytes, 0, Array.getLength(bytes), asciiEnc);
        }
        long uDataLength = 0;
        if (Array.getLength(arrData) > iOffset + 4)
        {
            RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
            uDataLength = ByteConverter.readUInt32(arrData, iOffset_ref);
            iOffset = iOffset_ref.getValue();
        }
        if (uDataLength > 0)
        {
            // These two marker values mean a predefined format follows in four bytes instead of a
            // string.
            if (uDataLength == 0xFFFFFFFFL || uDataLength == 0xFFFFFFFEL)
            {
                // Predefined format.
                RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
                byte[] bytes = ByteConverter.readBytes(arrData, 4, iOffset_ref);
                iOffset = iOffset_ref.getValue();
                m_ansiClipboardFormatData = new String(bytes, 0, Array.getLength(bytes), asciiEnc);
            }
            else if (uDataLength > DEF_MARKER_OR_LENGTH4)
            {
                // Values above 400 that are not markers reject the stream. Smaller values fall
                // through without reading bytes or moving the offset.
                throw new Exception("OLE stream is not valid");
            }
        }
        if (Array.getLength(arrData) > iOffset + 4)
        {
            RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
            dataLength = ByteConverter.readInt32(arrData, iOffset_ref);
            iOffset = iOffset_ref.getValue();
        }
        // A length that is not positive or is above 40 skips the reserved name without advancing
        // the offset.
        if (dataLength > 0 && dataLength <= DEF_MARKER_OR_LENGTH5)
        {
            RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
            byte[] bytes = ByteConverter.readBytes(arrData, dataLength, iOffset_ref);
            iOffset = iOffset_ref.getValue();
            m_reserved1Data = new String(bytes, 0, Array.getLength(bytes), asciiEnc);
        }
        if (Array.getLength(arrData) > iOffset + 4)
        {
            RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
            m_unicodeMarker = ByteConverter.readUInt32(arrData, iOffset_ref);
            iOffset = iOffset_ref.getValue();
        }
        // The Unicode section repeats the ANSI layout but decodes with UnicodeEncodingSupport. If
        // the array ended before the marker, the default marker still matches here, and each read
        // inside stays guarded by the remaining-length checks.
        if (m_unicodeMarker == DEF_UNICODE_MARKER)
        {
            if (Array.getLength(arrData) > iOffset + 4)
            {
                RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
                dataLength = ByteConverter.readInt32(arrData, iOffset_ref);
                iOffset = iOffset_ref.getValue();
            }
            if (dataLength > 0)
            {
                RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
                byte[] bytes = ByteConverter.readBytes(arrData, dataLength, iOffset_ref);
                iOffset = iOffset_ref.getValue();
                m_unicodeUserTypeData = unicodeEnc.getString(bytes, 0, bytes.length);
            }
            if (Array.getLength(arrData) > iOffset + 4)
            {
                RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
                uDataLength = ByteConverter.readUInt32(arrData, iOffset_ref);
                iOffset = iOffset_ref.getValue();
            }
            if (uDataLength > 0)
            {
                if (uDataLength == 0xFFFFFFFFL || uDataLength == 0xFFFFFFFEL)
                {
                    // Predefined format.
                    RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
                    byte[] bytes = ByteConverter.readBytes(arrData, 4, iOffset_ref);
                    iOffset = iOffset_ref.getValue();
                    m_unicodeClipboardFormatData = unicodeEnc.getString(bytes, 0, bytes.length);
                }
                else if (uDataLength > DEF_MARKER_OR_LENGTH4)
                    throw new Exception("OLE stream is not valid");
            }
            if (Array.getLength(arrData) > iOffset + 4)
            {
                RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
                dataLength = ByteConverter.readInt32(arrData, iOffset_ref);
                iOffset = iOffset_ref.getValue();
            }
            if (dataLength > 0 && dataLength <= DEF_MARKER_OR_LENGTH5)
            {
                RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
                byte[] bytes = ByteConverter.readBytes(arrData, dataLength, iOffset_ref);
                iOffset = iOffset_ref.getValue();
                m_reserved2Data = unicodeEnc.getString(bytes, 0, bytes.length);
            }
        }
    }

    int save(byte[] arrData, int iOffset)throws Exception 
    {
        throw new NotImplementedException("Not implemented");
    }

    /**
     * For the WaveSound type, the output is 28 header bytes, 4 + 11 for "Wave Sound\0", 4 for the
     * empty clipboard format, 4 + 9 for "SoundRec\0" and 16 zero bytes, 76 in all. The empty
     * clipboard format writes a zero length, which parse treats as no format.
     */
    void saveTo(StreamSupport stream)throws Exception 
    {

        final int bytesInInt = 4;
        m_header.saveTo(stream);

        writeLengthPrefixedString(stream, m_ansiUserTypeData);
        writeLengthPrefixedString(stream, m_ansiClipboardFormatData);
        writeLengthPrefixedString(stream, m_reserved1Data);
        // These zero words land where parse looks for the Unicode marker and the lengths after it.
        // A zero marker never equals DEF_UNICODE_MARKER, so rereading this output leaves the
        // Unicode fields empty.
        writeZeroByteArr(stream, bytesInInt);
        writeZeroByteArr(stream, bytesInInt);
        writeZeroByteArr(stream, bytesInInt);
        writeZeroByteArr(stream, bytesInInt);
    }

    private void writeZeroByteArr(StreamSupport stream, int byteLength) throws Exception
    {
        byte[] bytes = new byte[byteLength];
        stream.write(bytes, 0, byteLength);
    }

    /**
     * Writes the UTF-8 byte count as a 32-bit length, then the bytes themselves. The count
     * includes any trailing NUL, and an empty string writes only the four-byte zero length.
     */
    private void writeLengthPrefixedString(StreamSupport stream, String data) throws Exception
    {
        byte[] lengthBytes = new byte[4];
        Charset enc = new UTF8EncodingSupport(); int iOffset = 0;
        byte[] dataBytes = EncodingSupport.getBytes(enc, data);
        RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
        ByteConverter.writeInt32(lengthBytes, iOffset_ref, dataBytes.length);
        iOffset = iOffset_ref.getValue();
        stream.write(lengthBytes, 0, lengthBytes.length);
        if (Array.getLength(dataBytes) > 0)
            stream.write(dataBytes, 0, dataBytes.length);
    }
}
