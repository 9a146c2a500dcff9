package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;

/**
 * Fixed 40-byte layout in this order: total length (1), options (1), weight (2), character set
 * (1), alternate index (1), PANOSE (10), FONTSIGNATURE (24).
 */
class FFNBaseStructure implements IDataStructure
{

    /**
	 A 6-bit unsigned integer specifying the total size in bytes of the FFN.
	*/
    private byte m_btTotalLength;

    /**
	 A 2-bit unsigned integer specifying the font family.
	*/
    private byte m_btOptions;
    /**
	 A signed integer specifying the weight of the characters where 400 is normal weight and 700 is bold weight.
	*/
    private short m_wWeight;

    /**
	 An 8-bit unsigned integer specifying a Windows character set identifier.
	*/
    private byte m_btCharacterSetId;

    /**
	 An 8-bit unsigned integer that specifies the index of this font’s xszFfn in file of the alternate name following this structure.
	*/
    private byte m_btAlternateFontIndex;

    /**
	 An array of bytes defining information for matching this font. This information can be used to associate a new font with a font that is currently not available.
	*/
    private byte[] m_PANOSE;
    /**
	 An array of 6 longs defining the ranges this font supports. It is used with lid to see support for languages that fall outside the different ranges.
	*/
    byte[] m_FONTSIGNATURE;

    /**
	 Length of base structure in bytes.
	*/
    private static final int DEF_RECORD_LENGTH = 40;

    /**
	 Length of PANOSE array.
	*/
    private static final int DEF_PANOSE_SIZE = 10;

    /**
	 Length of FONTSIGNATURE array.
	*/
    private static final int DEF_FONTSIGNATURE_SIZE = 24;

    FFNBaseStructure()
    {

        m_PANOSE = new byte[DEF_PANOSE_SIZE];

        m_FONTSIGNATURE = new byte[DEF_FONTSIGNATURE_SIZE];
    }

    /**
	 Gets A 6-bit unsigned integer specifying the total size in bytes of the FFN.
	*/
    byte getTotalLengthM1() throws Exception
    {

        return m_btTotalLength;
    }

    /**
	 Sets the A 6-bit unsigned integer specifying the total size in bytes of the FFN.
	*/
    byte setTotalLengthM1(byte value) throws Exception
    {
        // The setters assign only when the value differs and always return the argument. The net
        // effect equals a plain assignment.
        if (Byte.toUnsignedInt(value) != Byte.toUnsignedInt(m_btTotalLength))
        {
            m_btTotalLength = value;
        }
		return value;
    }

    /**
	 Gets A 2-bit unsigned integer specifying the font family.
	*/
    byte getOptions() throws Exception
    {

        return m_btOptions;
    }

    /**
	 Sets the A 2-bit unsigned integer specifying the font family.
	*/
    byte setOptions(byte value) throws Exception
    {
        if (Byte.toUnsignedInt(value) != Byte.toUnsignedInt(m_btOptions))
        {
            m_btOptions = value;
        }
		return value;
    }

    /**
	 Gets A signed integer specifying the weight of the characters where 400 is normal weight and 700 is bold weight.
	*/
    short getWeight() throws Exception
    {

        return m_wWeight;
    }

    /**
	 Sets the A signed integer specifying the weight of the characters where 400 is normal weight and 700 is bold weight.
	*/
    short setWeight(short value) throws Exception
    {
        if (value != m_wWeight)
        {
            m_wWeight = value;
        }
		return value;
    }

    /**
	 Gets the Windows character set identifier.
	*/
    byte getCharacterSetId() throws Exception
    {

        return m_btCharacterSetId;
    }

    /**
	 Sets the Windows character set identifier.
	*/
    byte setCharacterSetId(byte value) throws Exception
    {
        if (Byte.toUnsignedInt(value) != Byte.toUnsignedInt(m_btCharacterSetId))
        {
            m_btCharacterSetId = value;
        }
		return value;
    }

    /**
	 Gets An 8-bit unsigned integer that specifies the index of this font’s xszFfn in file of the alternate name following this structure.
	*/
    byte getAlternateFontIndex() throws Exception
    {

        return m_btAlternateFontIndex;
    }

    /**
	 Sets the An 8-bit unsigned integer that specifies the index of this font’s xszFfn in file of the alternate name following this structure.
	*/
    byte setAlternateFontIndex(byte value) throws Exception
    {
        if (Byte.toUnsignedInt(value) != Byte.toUnsignedInt(m_btAlternateFontIndex))
        {
            m_btAlternateFontIndex = value;
        }
		return value;
    }

    /**
	 Returns length of the structure.
	*/
    public int getLength() throws Exception
    {
        // Constant, independent of the current array contents.
        return DEF_RECORD_LENGTH;
    }

    /**
	 Close the structure correctly.
	*/
     void close()throws Exception
    {
        // Releases both arrays. getLength still reports 40 afterwards.
        m_FONTSIGNATURE = null;

        m_PANOSE = null;
    }

    /**
	 Parses structure data from buffer.
	 @param arrData Buffer to get data from.
	 @param offset Structure offset in buffer.
	*/
    public void parse(byte[] arrData, int offset)throws Exception
    {
        // Fields are read at fixed positions with no bounds check. arrData must hold at least
        // offset + 40 bytes, or an index exception is thrown.
        m_btTotalLength = arrData[offset];
        offset++;
        m_btOptions = arrData[offset];
        offset++;
		RefSupport<Integer> offset_ref = new RefSupport<Integer>(offset);
        // ByteConverter advances offset_ref. Copying it back after each call keeps the next field
        // aligned.
        m_wWeight = ByteConverter.readInt16(arrData, offset_ref);
		offset = offset_ref.getValue();
        m_btCharacterSetId = arrData[offset];
        offset++;
        m_btAlternateFontIndex = arrData[offset];
        offset++;
		offset_ref = new RefSupport<Integer>(offset);
        // The literals 10 and 24 must match DEF_PANOSE_SIZE and DEF_FONTSIGNATURE_SIZE.
        m_PANOSE = ByteConverter.readBytes(arrData, 10, offset_ref);
		offset = offset_ref.getValue();
		offset_ref = new RefSupport<Integer>(offset);
        m_FONTSIGNATURE = ByteConverter.readBytes(arrData, 24, offset_ref);
		offset = offset_ref.getValue();
    }

    /**
	 Saves structure data into buffer.
	 @param arrData Buffer for attributes to be saved into.
	 @param offset Data offset in the buffer.
	 @return Structure length.
	*/
    public int save(byte[] arrData, int offset)throws Exception
    {
        // Write order mirrors parse exactly, so a saved record parses back to the same fields.
        arrData[offset] = m_btTotalLength;
        offset++;
        arrData[offset] = m_btOptions;
        offset++;
		RefSupport<Integer> offset_ref = new RefSupport<Integer>(offset);
        ByteConverter.writeInt16(arrData, offset_ref, m_wWeight);
		offset = offset_ref.getValue();
        arrData[offset] = m_btCharacterSetId;
        offset++;
        arrData[offset] = m_btAlternateFontIndex;
        offset++;
		offset_ref = new RefSupport<Integer>(offset);
        ByteConverter.writeBytes(arrData, offset_ref, m_PANOSE);
		offset = offset_ref.getValue();
		offset_ref = new RefSupport<Integer>(offset);
        ByteConverter.writeBytes(arrData, offset_ref, m_FONTSIGNATURE);
		offset = offset_ref.getValue();
        // Matches the bytes written only while the arrays hold 10 and 24 bytes.
        return DEF_RECORD_LENGTH;
    }
}
