package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/**
 * Represents encryption verifier class
 */
class EncryptionVerifier {
    //region Fields

    private byte[] m_arrSalt;
    /**
     * Fixed at 16 bytes; parse fills exactly that many bytes, whatever the stream holds.
     */
    private byte[] m_arrEncryptedVerifier;
    private byte[] m_arrEncryptedVerifierHash;
    /**
     * Stored as read from the stream; it need not equal the length of the hash array.
     */
    private int m_iVerifierHashSize;
    private SecurityHelper m_securityHelper;
    //endregion

    //region Properties

    /**
     * Gets the salt
     * @instance
     * @return
     * @throws Exception
     */

    byte[] getSalt() throws Exception {
        return m_arrSalt;
    }

    /**
     * Sets the salt
     * @instance
     * @param value
     * @return
     * @throws Exception
     */

    byte[] setSalt(byte[] value) throws Exception {
        m_arrSalt = value;
        return value;
    }

    /**
     * Gets or sets the encrypted verifier
     * @instance
     * @return
     * @throws Exception
     */

    byte[] getEncryptedVerifier() throws Exception {
        return m_arrEncryptedVerifier;
    }

    /**
     * Gets or sets the encrypted verifier
     * @instance
     * @param value
     * @return
     * @throws Exception
     */

    byte[] setEncryptedVerifier(byte[] value) throws Exception {
        m_arrEncryptedVerifier = value;
        return value;
    }

    /**
     * Gets or sets the encrypted verifier hash
     * @instance
     * @return
     * @throws Exception
     */

    byte[] getEncryptedVerifierHash() throws Exception {
        return m_arrEncryptedVerifierHash;
    }

    /**
     * Gets or sets the encrypted verifier hash
     * @instance
     * @param value
     * @return
     * @throws Exception
     */

    byte[] setEncryptedVerifierHash(byte[] value) throws Exception {
        m_arrEncryptedVerifierHash = value;
        return value;
    }

    /**
     * Gets or sets the verifier hash size
     * @instance
     * @return
     * @throws Exception
     */
    int getVerifierHashSize() throws Exception {
        return m_iVerifierHashSize;
    }

    /**
     * Gets or sets the verifier hash size
     * @instance
     * @param value
     * @return
     * @throws Exception
     */
    int setVerifierHashSize(int value) throws Exception {
        m_iVerifierHashSize = value;
        return value;
    }

    //endregion

    /**
     * Initializes a new instance of the class.
     */
    EncryptionVerifier() throws Exception {
        try {
            m_arrEncryptedVerifier = new byte[16];
        } catch (Exception e) {
        }
        try {
            m_securityHelper = new SecurityHelper();
        } catch (Exception e) {
        }
    }

    //========================================================================
    // End Constructor
    //========================================================================

    /**
     * Initializes a new instance of the class with specified stream.
     * @param stream
     * @throws Exception
     */
    EncryptionVerifier(StreamSupport stream) throws Exception {
        try {
            m_arrEncryptedVerifier = new byte[16];
        } catch (Exception e) {
        }
        try {
            m_securityHelper = new SecurityHelper();
        } catch (Exception e) {
        }
        // A null stream is rejected by parse with a NullPointerException.
        parse(stream);
    }

    //========================================================================
    // End Constructor
    //========================================================================

    /**
     * Parses the specified stream.
     * @param stream
     * @throws Exception
     */
    void parse(StreamSupport stream) throws Exception {
        if (stream == null)
            throw new NullPointerException("stream");

        // One 4-byte scratch buffer is shared by both 32-bit reads.
        byte[] arrBuffer = new byte[4];
        int iSaltSize = m_securityHelper.readInt32(stream, arrBuffer);

        // Rejects a negative salt size or one larger than the bytes left, before anything is
        // allocated.
        if (iSaltSize < 0 || iSaltSize > stream.getLength() - stream.getPosition())
            throw new IllegalArgumentException("stream");

        m_arrSalt = new byte[iSaltSize];
        stream.read(m_arrSalt, 0, iSaltSize);

        // The length comes from the array, not the stream, so exactly 16 bytes are read here.
        stream.read(m_arrEncryptedVerifier, 0, Array.getLength(m_arrEncryptedVerifier));

        m_iVerifierHashSize = m_securityHelper.readInt32(stream, arrBuffer);
        // The hash takes every remaining byte, not m_iVerifierHashSize bytes: with 20 bytes left
        // the array is 20 long even if the stored size says 16.
        int iVerifierRealSize = (int) (stream.getLength() - stream.getPosition());

        m_arrEncryptedVerifierHash = new byte[iVerifierRealSize];
        stream.read(m_arrEncryptedVerifierHash, 0, iVerifierRealSize);
    }

    //========================================================================
    // End Function Parse
    //========================================================================

    /**
     * Writes EncryptionVerifier class to stream.
     * @param stream
     * @throws Exception
     */
    void serialize(StreamSupport stream) throws Exception {
        // A null salt fails here; its length becomes the size prefix that parse reads back.
        int iSaltSize = Array.getLength(m_arrSalt);

        m_securityHelper.writeInt32(stream, iSaltSize);
        stream.write(m_arrSalt, 0, iSaltSize);

        stream.write(m_arrEncryptedVerifier, 0, Array.getLength(m_arrEncryptedVerifier));

        // Writes the stored size, then the whole hash array, matching parse, which reads the hash
        // up to the end of the stream.
        m_securityHelper.writeInt32(stream, m_iVerifierHashSize);
        int iVerifierRealSize = Array.getLength(m_arrEncryptedVerifierHash);
        stream.write(m_arrEncryptedVerifierHash, 0, iVerifierRealSize);
    }

    //========================================================================
    // End Function Serialize
    //========================================================================
}
