package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

class OLEStream extends DataStructure
{

    /**
     * Required value of the first field; parse rejects a stream with any other version.
     */
    private static final int DEF_VERSION_CONSTANT = 0x02000001;

    private static final int DEF_RESERVED_VALUE = 0;

    /**
     * Byte size of the five leading 32-bit fields: 5 x 4 = 20. saveTo also uses it as its buffer
     * size.
     */
    private static final int DEF_EMBEDDED_SIZE = 20;

    /**
     * parse rejects a stream whose CLSID indicator differs from this value.
     */
    private static final int DEF_CLSID_INDICATOR = -(1);

    /**
     * Flags value for embedded objects. parse treats it like 0 and reads no moniker section.
     */
    private static final int DEF_EMBED_FLAG = 0x08;

    /**
     * Flags value set by the constructor for every type other than Embed.
     */
    private static final int DEF_LINK_FLAG = 0x01;

    /**
     * To return the length of OLE stream
     */
    @Override
    int getLength() throws Exception
    {
        // A stream built for saving has no parsed length, so the 20-byte header size is cached and
        // returned instead.
        if (m_streamLeng == 0)
        {
            m_streamLeng = DEF_EMBEDDED_SIZE;
        }
        return m_streamLeng;
    }

    /**
     * Stream size
     */
    private int m_streamLeng;

    /**
     * To store the OLE version of the stream
     */
    private int m_oleVersion;

    /**
     * Indicate whether the link of embedded will update automatically or manually when the OLE Object loaded
     * The diffent property for this enumeration is stored in this field
     */
    private int m_flags;

    /**
     * to store the option of linked OLE object
     */
    private int m_linkUpdateOption;

    /**
     * To store the Reserved1 value
     */
    private int m_reserved1;

    /**
     * to store the Moniker Stream Size
     */
    private int m_reservedMonikerStreamSize;

    /**
     * Reserved moniker stream
     */
    private MonokerStream m_reservedMonikerStream;
    private int m_relativeSourceMonikerStreamSize;
    private MonokerStream m_relativeSourceMonikerStream;
    private int m_absoluteSourceMonikerStreamSize;
    private MonokerStream m_absoluteSourceMonikerStream;
    private int m_clsidIndicator;
    private CLSID m_clsid;
    private int m_reservedDisplayName;
    private int m_reserved2;
    private int m_localUpdateTime;
    private int m_localCheckUpdateTime;
    private int m_remoteUpdateTime;
    /**
     * To save the OLE link type
     */
    private OleLinkType m_linkType;
    /**
     * To save the OLE Object file Name
     */
    private String m_filePath;
    /**
     * Reads the whole stream from offset 0. The stream must be a MemoryStreamSupport, and parse
     * throws on a wrong version or a nonzero reserved field.
     */
    OLEStream(StreamSupport stream)throws Exception 
    {
        super();
              m_linkType = OleLinkType.valueOf(0);
              m_filePath = "";
        parse(ObjectSupport.instanceOf(stream, MemoryStreamSupport.class).toArray(),0);
    }
    /**
     * Builds a stream for saving. Only a type other than Embed keeps the file name and sets the
     * link update option; Embed leaves both at their defaults.
     */
    OLEStream( OleLinkType type,  String fileName) throws Exception
    {
        super();
      
        m_linkType = OleLinkType.valueOf(0);
        m_filePath ="";
        m_linkType = type;
        m_oleVersion = DEF_VERSION_CONSTANT;
        m_reserved1 = DEF_RESERVED_VALUE;
        m_reservedMonikerStreamSize = DEF_RESERVED_VALUE;
        //if the Oblinktype is OblinkType Embed will save the only first 5 fields
        if (type.getEnumValue() ==   OleLinkType.Embed.getEnumValue())
        {
            m_flags =  DEF_EMBED_FLAG;
        }
        //if the OblinkType is Link means Link file shortcouth and embed
        else
        {
            //this value represent that saving the Link file
            m_flags = DEF_LINK_FLAG;
            //this field indicate the full name of link file to get saved
            m_filePath = fileName;
            //this field represent the update link value when loading Obaject
            m_linkUpdateOption = 3;
        }
    }
    /**
     * Reads the OLE stream data.
     */
    @Override
    void parse(byte[] arrData, int index) throws Exception
    {
         // Length of the whole array, not of the bytes consumed from index; getLength returns it
         // afterwards.
         m_streamLeng = arrData.length ;
        // Each read advances the offset by the field width, and the result is copied back to index
        // before the next read.
        RefSupport<Integer> offset = new RefSupport<>(Integer.valueOf(index));
        // Read OLEVersion.
        m_oleVersion = readInt32(arrData, offset);
        index  = offset.getValue().intValue();
        if (m_oleVersion != DEF_VERSION_CONSTANT)
        {
            throw new Exception("OLE stream is not valid");
        }
        offset = new RefSupport<>(Integer.valueOf(index));
        // Read Flags.
        m_flags =  readInt32(arrData, offset);
        index  = offset.getValue().intValue();
        offset = new RefSupport<>(Integer.valueOf(index));
        // Read Link Update Option.
        m_linkUpdateOption = readInt32(arrData, offset);
        index  = offset.getValue().intValue();
        offset = new RefSupport<>(Integer.valueOf(index));
        // Read Reserved.
        m_reserved1 = readInt32(arrData, offset);
        index  = offset.getValue().intValue();
        if (m_reserved1 != DEF_RESERVED_VALUE)
        {
            throw new Exception("OLE stream is not valid");
        }
        // Embedded objects carry no moniker data
        if (m_flags != 0 && m_flags != DEF_EMBED_FLAG)
        {
            offset = new RefSupport<>(Integer.valueOf(index));
            // Read Reserved Moniker Stream Size.
            m_reservedMonikerStreamSize = readInt32(arrData, offset);
            index  = offset.getValue().intValue();
            // A zero size means the moniker is absent and its stream stays null. save uses the
            // same size test before writing it.
            if (m_reservedMonikerStreamSize != 0)
            {
                checkStreamSize(arrData, index, m_reservedMonikerStreamSize);
                offset = new RefSupport<>(Integer.valueOf(index));
                // Read Reserved Moniker Stream.
                byte[] reservStr = readBytes(arrData, m_reservedMonikerStreamSize, offset);
                index  = offset.getValue().intValue();
                m_reservedMonikerStream = new MonokerStream(m_filePath);
                m_reservedMonikerStream.parse(reservStr,0);
            }
            offset = new RefSupport<>(Integer.valueOf(index));
            // Read Relative Source Moniker Stream Size.
            m_relativeSourceMonikerStreamSize = readInt32(arrData, offset);
            index  = offset.getValue().intValue();
            if (m_relativeSourceMonikerStreamSize != 0)
            {
                checkStreamSize(arrData, index, m_relativeSourceMonikerStreamSize);
                offset = new RefSupport<>(Integer.valueOf(index));
                // Read Relative Source Moniker Stream.
                byte[] relSourcMonStr = readBytes(arrData, m_relativeSourceMonikerStreamSize, offset);
                index  = offset.getValue().intValue();
                m_relativeSourceMonikerStream = new MonokerStream(m_filePath);
                m_relativeSourceMonikerStream.parse(relSourcMonStr,0);
            }
            offset = new RefSupport<>(Integer.valueOf(index));
            // Read Absolute Source Moniker Stream Size.
            m_absoluteSourceMonikerStreamSize = readInt32(arrData, offset);
            index  = offset.getValue().intValue();
            // Unlike the two moniker streams above, the absolute source moniker is read even when
            // its size is zero.
            checkStreamSize(arrData, index, m_absoluteSourceMonikerStreamSize);
            offset = new RefSupport<>(Integer.valueOf(index));
            // Read Absolute Source Moniker Stream.
            byte[] absSourcMonStr = readBytes(arrData, m_absoluteSourceMonikerStreamSize, offset);
            index  = offset.getValue().intValue();
            m_absoluteSourceMonikerStream = new MonokerStream(m_filePath);
            // The slice is split into a 16-byte CLSID and the remaining bytes as moniker data.
            m_absoluteSourceMonikerStream.parse(absSourcMonStr,0);
            offset = new RefSupport<>(Integer.valueOf(index));
            // Read CLSID Indicator.
            m_clsidIndicator = readInt32(arrData, offset);
            index  = offset.getValue().intValue();
            if (m_clsidIndicator != DEF_CLSID_INDICATOR)
            {
                throw new Exception("OLE stream is not valid");
            }
            offset = new RefSupport<>(Integer.valueOf(index));
            // 16 bytes, the CLSID structure size (4 + 2 + 2 + 8).
            byte[] clsidData = readBytes(arrData, 16, offset);
            index  = offset.getValue().intValue();
            m_clsid = new CLSID();
            m_clsid.parse(clsidData,0);
            offset = new RefSupport<>(Integer.valueOf(index));
            // Read Reserved Display Name.
            m_reservedDisplayName = readInt32(arrData, offset);
            index  = offset.getValue().intValue();
            offset = new RefSupport<>(Integer.valueOf(index));
            // Read Reserved.
            m_reserved2 = readInt32(arrData, offset);
            index  = offset.getValue().intValue();
            offset = new RefSupport<>(Integer.valueOf(index));
            // Read Local Update Time.
            m_localUpdateTime = readInt32(arrData, offset);
            index  = offset.getValue().intValue();
            offset = new RefSupport<>(Integer.valueOf(index));
            // Read Local Check Update Time.
            m_localCheckUpdateTime = readInt32(arrData, offset);
            index  = offset.getValue().intValue();
            offset = new RefSupport<>(Integer.valueOf(index));
            // Read Remote Update Time.
            m_remoteUpdateTime = readInt32(arrData, offset);
            index  = offset.getValue().intValue();
        }
    }

    /**
     * Rejects negative sizes and sizes larger than the bytes left after index. Comparing against
     * arrData.length - index keeps index + size from overflowing. For example, length 40 and index
     * 24 allow at most 16.
     */
    private static void checkStreamSize(byte[] arrData, int index, int size) throws Exception
    {
        if (size < 0 || size > arrData.length - index)
        {
            throw new Exception("OLE stream is not valid");
        }
    }

    /**
     * Write the OLE stream data to byte array.
     */
    @Override
    int save(byte[] arrData, int index) throws Exception
    {
        RefSupport<Integer> offset = new RefSupport<>(Integer.valueOf(index));
        // Write OLEVersion.
        writeInt32(arrData, offset, m_oleVersion);
        index  = offset.getValue().intValue();
        offset = new RefSupport<>(Integer.valueOf(index));
        // Write Flags.
        writeInt32(arrData, offset, m_flags);
        index  = offset.getValue().intValue();
        offset = new RefSupport<>(Integer.valueOf(index));
        // Write Link Update Option.
        writeInt32(arrData, offset, m_linkUpdateOption);
        index  = offset.getValue().intValue();
        offset = new RefSupport<>(Integer.valueOf(index));
        // Write Reserved.
        writeInt32(arrData, offset, m_reserved1);
        index  = offset.getValue().intValue();
        // With flags 0 or the embed flag only the 16-byte header is written; parse also stops at
        // this point for those flags. A stream built by the constructor holds no moniker data, so
        // it also ends here, within the 20 bytes getLength reports for it.
        if (m_flags == 0 || m_flags == DEF_EMBED_FLAG || m_absoluteSourceMonikerStream == null)
        {
            // Returns the array length, not the number of bytes written; the end of the method
            // does the same.
            return arrData.length ;
        }
        offset = new RefSupport<>(Integer.valueOf(index));
        // Write Reserved Moniker Stream Size.
        writeInt32(arrData, offset, m_reservedMonikerStreamSize);
        index  = offset.getValue().intValue();
        if (m_reservedMonikerStreamSize != 0)
        {
            // MonokerStream.save returns 0, so the index is advanced by getLength: 16 CLSID bytes
            // plus the moniker data.
            m_reservedMonikerStream.save(arrData,index);
            index += m_reservedMonikerStream.getLength();
        }
        offset = new RefSupport<>(Integer.valueOf(index));
        // Write Relative Source Moniker Stream Size.
        writeInt32(arrData, offset, m_relativeSourceMonikerStreamSize);
        index  = offset.getValue().intValue();
        if (m_relativeSourceMonikerStreamSize != 0)
        {
            m_relativeSourceMonikerStream.save(arrData,index);
            index += m_relativeSourceMonikerStream.getLength();
        }
        offset = new RefSupport<>(Integer.valueOf(index));
        // Write Absolute Source Moniker Stream Size.
        writeInt32(arrData, offset, m_absoluteSourceMonikerStreamSize);
        index  = offset.getValue().intValue();
        m_absoluteSourceMonikerStream.save(arrData,index);
        index += m_absoluteSourceMonikerStream.getLength();
        offset = new RefSupport<>(Integer.valueOf(index));
        // Write CLSID Indicator.
        writeInt32(arrData, offset, m_clsidIndicator);
        index  = offset.getValue().intValue();
        // CLSID.save writes 16 bytes, and getLength returns the same 16.
        m_clsid.save(arrData,index);
        index += m_clsid.getLength();
        offset = new RefSupport<>(Integer.valueOf(index));
        // Write Reserved Display Name.
        writeInt32(arrData, offset, m_reservedDisplayName);
        index  = offset.getValue().intValue();
        offset = new RefSupport<>(Integer.valueOf(index));
        // Write Reserved.
        writeInt32(arrData, offset, m_reserved2);
        index  = offset.getValue().intValue();
        offset = new RefSupport<>(Integer.valueOf(index));
        // Write Local Update Time.
        writeInt32(arrData, offset, m_localUpdateTime);
        index  = offset.getValue().intValue();
        offset = new RefSupport<>(Integer.valueOf(index));
        // Write Local Check Update Time.
        writeInt32(arrData, offset, m_localCheckUpdateTime);
        index  = offset.getValue().intValue();
        offset = new RefSupport<>(Integer.valueOf(index));
        // Write Remote Update Time.
        writeInt32(arrData, offset, m_remoteUpdateTime);
        index  = offset.getValue().intValue();
        return arrData.length ;
    }
    /**
     * Writes the 20-byte header (five 32-bit fields) only for Embed; any other link type writes
     * nothing to the stream.
     */
    void saveTo(StreamSupport stream) throws Exception
    {
        int tempOffset = 0;
         byte[] tempBytes = new byte[DEF_EMBEDDED_SIZE];
         RefSupport<Integer> offset = new RefSupport<>(Integer.valueOf(tempOffset));
         // Write OLEVersion.
         writeInt32(tempBytes, offset, m_oleVersion);
         tempOffset  = offset.getValue().intValue();
         offset = new RefSupport<>(Integer.valueOf(tempOffset));
         // Write Flags.
         writeInt32(tempBytes, offset, m_flags);
         tempOffset  = offset.getValue().intValue();
         offset = new RefSupport<>(Integer.valueOf(tempOffset));
         // Write Link Update Option.
         writeInt32(tempBytes, offset, m_linkUpdateOption);
         tempOffset  = offset.getValue().intValue();
         offset = new RefSupport<>(Integer.valueOf(tempOffset));
         // Write Reserved.
         writeInt32(tempBytes, offset, m_reserved1);
         tempOffset  = offset.getValue().intValue();
         if (m_linkType.getEnumValue() == OleLinkType.Embed.getEnumValue())
         {
             offset = new RefSupport<>(Integer.valueOf(tempOffset));
             // Write Reserved Moniker Stream Size.
             writeInt32(tempBytes, offset, m_reservedMonikerStreamSize);
             tempOffset  = offset.getValue().intValue();
             stream.write(tempBytes,0,tempBytes.length );
         }
    }

    /**
     * Moniker stream: a 16-byte CLSID followed by the raw moniker bytes, kept as read.
     */
    private class MonokerStream extends DataStructure
    {

        /**
         * To return the size of OLE moniker stream
         */
        @Override
        int getLength() throws Exception
        {
            if (m_streamData != null)
            {
                // 16 CLSID bytes plus the data; 0 while no data is held.
                return 16 + m_streamData.length ;
            }
            return DEF_STRUCT_LEN;
        }

        private static final int DEF_STRUCT_LEN = 0;

        private static final int DEF_UNICODE_MARKER = 0xDEADFFFF;

        private static final int DEF_UNICODE_MARKER_SIZE = 4;

        /**
         * stringData is stored as given; the parse and save here do not use it.
         */
        MonokerStream(String stringData) throws Exception
        {
            m_stringData = stringData;
        }

        /**
         * stores the Class Id value of the OLE moniker stream
         */
        CLSID m_clsid;

        /**
         * To store the OLE Moniker stream as array of bytes
         */
        byte[] m_streamData;

        /**
         * To save stream data as string
         */
        String m_stringData;

        /**
         * Loads Monoker Stream object from array of bytes.
         */
        @Override
        void parse(byte[] arrData, int index)throws Exception
        {
            m_clsid = new CLSID();
            //Reads CLSID value into mClsid
            m_clsid.parse(arrData,index);
            index += m_clsid.getLength();
            // The data length comes from the whole array, so index must be 0 for the count to
            // match; every caller in this file passes 0. For example, a 40-byte slice gives 24
            // data bytes.
            int streamDataLeng = arrData.length  - m_clsid.getLength();
             RefSupport<Integer> offset = new RefSupport<>(Integer.valueOf(index));
             // Read Moniker Stream Data Field.
            m_streamData = readBytes(arrData, streamDataLeng, offset);
            index  = offset.getValue().intValue();
        }

        /**
         * Converts this Monoker stream to array of bytes.
         */
        @Override
        int save(byte[] arrData, int index)throws Exception
        {
            m_clsid.save(arrData,index);
            index += m_clsid.getLength();
            RefSupport<Integer> offset = new RefSupport<>(Integer.valueOf(index));
            // Write Moniker Stream Data Field.
            writeBytes(arrData, offset, m_streamData);
            index  = offset.getValue().intValue();
            // Returns 0, not the bytes written, so callers advance by getLength.
            return DEF_STRUCT_LEN;
        }
    }

    /**
     * CLSID layout: one 32-bit, two 16-bit and one 64-bit field, 16 bytes in all.
     */
    private class CLSID extends DataStructure
    {

        /**
         * To return the size of CLSID structure
         */
        @Override
        int getLength() throws Exception
        {
            return DEF_STRUCT_LEN;
        }

        static final int DEF_STRUCT_LEN = 16;

        /**
         * First part of the CLSID value
         */
        int m_data1;

        /**
         * Second part of the CLSID value
         */
        short m_data2;

        /**
         * Third part of the CLSID value
         */
        short m_data3;
        /**
         * Fourth part of the CLSID value, read and written as one 64-bit field.
         */
        long m_data4;

        CLSID()throws Exception
        {
        };

        /**
         * Loads CLSID object from array of bytes.
         */
        @Override
        void parse(byte[] arrData, int index)throws Exception
        {
            RefSupport<Integer> offset = new RefSupport<>(Integer.valueOf(index));
            // Read Data1.
            m_data1 = readInt32(arrData, offset);
            index  = offset.getValue().intValue();
            offset = new RefSupport<>(Integer.valueOf(index));
            // Read Data2.
            m_data2 = readInt16(arrData, offset);
            index  = offset.getValue().intValue();
            offset = new RefSupport<>(Integer.valueOf(index));
            // Read Data3.
             m_data3 = readInt16(arrData, offset);
            index  = offset.getValue().intValue();
            offset = new RefSupport<>(Integer.valueOf(index));
            // Read Data4.
             m_data4 = readInt64(arrData, offset);
            index  = offset.getValue().intValue();
        }

        /**
         * Converts this CLSID to array of bytes.
         */
        @Override
        int save(byte[] arrData, int index)throws Exception
        {
            RefSupport<Integer> offset = new RefSupport<>(Integer.valueOf(index));
            // Write Data1.
            writeInt32(arrData, offset, m_data1);
            index  = offset.getValue().intValue();
            offset = new RefSupport<>(Integer.valueOf(index));
            // Write Data2.
            writeInt16(arrData, offset, m_data2);
            index  = offset.getValue().intValue();
            offset = new RefSupport<>(Integer.valueOf(index));
            // Write Data3.
            writeInt16(arrData, offset, m_data3);
            index  = offset.getValue().intValue();
            offset = new RefSupport<>(Integer.valueOf(index));
            // Write Data4.
            writeInt64(arrData, offset, m_data4);
            index  = offset.getValue().intValue();
            // Always 16, whatever the starting index.
            return DEF_STRUCT_LEN;
        }
    }
}
