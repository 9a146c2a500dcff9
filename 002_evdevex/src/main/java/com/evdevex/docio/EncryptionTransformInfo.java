package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Represents encryption transform info class
 */
class EncryptionTransformInfo {
    //region Fields

    private String m_strName;
    private int m_iBlockSize;
    /**
     * Has no setter, so it is only set from a stream and otherwise stays 0.
     */
    private int m_iCipherMode;
    /**
     * Defaults to 4 when built without a stream; the stream constructor overwrites it.
     */
    private int m_iReserved = 4;
    private SecurityHelper m_securityHelper;
    //endregion

    //region Properties

    /**
     * Gets the name
     * @instance
     * @return
     * @throws Exception
     */
    String getName() throws Exception {
        return m_strName;
    }

    /**
     * Sets the name
     * @instance
     * @param value
     * @return
     * @throws Exception
     */
    String setName(String value) throws Exception {
        // Returns the assigned value so the call can be used as an expression.
        m_strName = value;
        return value;
    }

    /**
     * Gets the block size
     * @instance
     * @return
     * @throws Exception
     */
    int getBlockSize() throws Exception {
        return m_iBlockSize;
    }

    /**
     * Sets the block size
     * @instance
     * @param value
     * @return
     * @throws Exception
     */
    int setBlockSize(int value) throws Exception {
        m_iBlockSize = value;
        return value;
    }

    /**
     * Gets the cipher mode
     * @instance
     * @return
     * @throws Exception
     */
    int getCipherMode() throws Exception {
        return m_iCipherMode;
    }

    /**
     * Gets the reserved
     * @instance
     * @return
     * @throws Exception
     */
    int getReserved() throws Exception {
        return m_iReserved;
    }

    //endregion

    /**
     * Initializes a new instance of the class.
     */
    EncryptionTransformInfo() throws Exception {
        try {
            m_securityHelper = new SecurityHelper();
        } catch (Exception e) {
        }
    }

    /**
     * Initializes a new instance of the class with stream.
     * @param stream
     * @throws Exception
     */
    EncryptionTransformInfo(StreamSupport stream) throws Exception {
        try {
            m_securityHelper = new SecurityHelper();
        } catch (Exception e) {
        }

        // If the value of stream is null then the exception will be thrown
        if (stream == null)
            throw new NullPointerException("stream");

        // One 4-byte scratch buffer is reused for each 32-bit read.
        byte[] arrBuffer = new byte[4];
        // Read order must match serialize: name, block size, cipher mode, reserved.
        m_strName = m_securityHelper.readUnicodeString(stream);
        m_iBlockSize = m_securityHelper.readInt32(stream, arrBuffer);
        m_iCipherMode = m_securityHelper.readInt32(stream, arrBuffer);
        m_iReserved = m_securityHelper.readInt32(stream, arrBuffer);
    }

    /**
     * Writes EncryptionTransformInfo class to stream.
     * @param stream
     * @throws Exception
     */
    void serialize(StreamSupport stream) throws Exception {
        // If the value of stream is null then the exception will be thrown
        if (stream == null)
            throw new NullPointerException("stream");

        // Writes the same four fields in the order the stream constructor reads them back.
        m_securityHelper.writeUnicodeString(stream, m_strName);
        m_securityHelper.writeInt32(stream, m_iBlockSize);
        m_securityHelper.writeInt32(stream, m_iCipherMode);
        m_securityHelper.writeInt32(stream, m_iReserved);
    }
}
