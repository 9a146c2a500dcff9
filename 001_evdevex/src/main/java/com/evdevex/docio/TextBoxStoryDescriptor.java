package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Fixed record of DEF_TXBX_LENGTH bytes: 4 + 4 + 2 + 4 + 4 + 4 = 22. read and write must keep the
 * same field order and widths.
 */
class TextBoxStoryDescriptor extends BaseWordRecord {

    static int DEF_TXBX_LENGTH = 22;

    /// <summary>
    /// the number of TxbxS that contains associated text. This count does not
    /// include any text this TXBX has spilled to. Note that we use a dual
    /// counting scheme to correlate TXBX and TXBXTEXT.
    /// So this count does not include reshape links with no text in them.
    /// The corresponding TxbxS contains reshape text (so it may have zero length)
    /// after any real linked text.
    /// </summary>
    private int m_cTxbxAndiNextReuse;

    /**
      cbSpilloverTxbxTxt: the number of TxbxS that were created as a result of spilling text from this one.
     In other words, these TxbxS links may not have any text of their own (there is no corresponding TxbxText 
     stream entry) but they still affect the drawing of the shape in that the associated text can
     live in successive shapes.
      */
	private int m_cReusable;

    /// <summary>
    /// If set, this TxbxS will either be deleted or reused if this TXBXText is changed
    /// </summary>
	private boolean m_fReusable;
	
	private long m_reserved;
	private int m_lid;
	private int m_txidUndo;

    int getTextBoxCnt() throws Exception {
        return m_cTxbxAndiNextReuse;
    }
    int setTextBoxCnt(int value) throws Exception {
        m_cTxbxAndiNextReuse = value;
        return value;
    }

    int getReusableCnt() throws Exception {
        return m_cReusable;
    }
    int setReusableCnt(int value) throws Exception {
        m_cReusable = value;
        return value;
    }

    boolean getIsReusable() throws Exception {
        return m_fReusable;
    }
    boolean setIsReusable(boolean value) throws Exception {
        m_fReusable = value;
        return value;
    }

    int getShapeIdent() throws Exception {
        return m_lid;
    }
    int setShapeIdent(int value) throws Exception {
        m_lid = value;
        return value;
    }

    long getReserved() throws Exception {
        return m_reserved;
    }
    long setReserved(long value) throws Exception {
        m_reserved = value;
        return value;
    }

    TextBoxStoryDescriptor() throws Exception {
    }

    TextBoxStoryDescriptor(StreamSupport stream) throws Exception {
        read(stream);
    }

    void read(StreamSupport stream) throws Exception {
        m_cTxbxAndiNextReuse = readInt32(stream);
        m_cReusable = readInt32(stream);
        // Only 1 reads as true. Any other value reads as false and is written back as 0.
        m_fReusable = readInt16(stream) == 1;
        // This is read unsigned into a long. write emits the low 32 bits, so the bit pattern
        // survives a round trip.
        m_reserved = readUInt32(stream);
        m_lid = readInt32(stream);
        // No accessor exposes this value. It is kept so write reproduces what was read.
        m_txidUndo = readInt32(stream);
    }

    void write(StreamSupport stream) throws Exception {
        writeInt32(stream, m_cTxbxAndiNextReuse);
        writeInt32(stream, m_cReusable);
        if (m_fReusable)
            writeInt16(stream, (short) 1);
        else
            writeInt16(stream, (short) 0);
        writeInt32(stream, (int)m_reserved);
        writeInt32(stream, m_lid);
        writeInt32(stream, m_txidUndo);
    }
}
