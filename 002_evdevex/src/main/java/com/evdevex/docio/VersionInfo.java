/*
 * Holds a feature identifier string and reader, updater and writer version numbers, all defaulting
 * to 1, and serializes them through a SecurityHelper. The identifier is written as a Unicode
 * string, followed by the three versions as 32-bit integers.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Represents the version information.
 */
class VersionInfo {
    private String m_strFeatureId = "Microsoft.Container.DataSpaces";
    private int m_iReaderVersion = 1;
    private int m_iUpdaterVersion = 1;
    private int m_iWriterVersion = 1;
    private SecurityHelper m_securityHelper;

    String getFeatureId() throws Exception {
        return m_strFeatureId;
    }

    String setFeatureId(String value) throws Exception {
        m_strFeatureId = value;
        return value;
    }

    int getReaderVersion() throws Exception {
        return m_iReaderVersion;
    }

    int setReaderVersion(int value) throws Exception {
        m_iReaderVersion = value;
        return value;
    }

    int getUpdaterVersion() throws Exception {
        return m_iUpdaterVersion;
    }

    int setUpdaterVersion(int value) throws Exception {
        m_iUpdaterVersion = value;
        return value;
    }

    int getWriterVersion() throws Exception {
        return m_iWriterVersion;
    }

    int setWriterVersion(int value) throws Exception {
        m_iWriterVersion = value;
        return value;
    }

    /**
     * If SecurityHelper construction throws, the exception is swallowed and m_securityHelper stays
     * null, so a later serialize call throws NullPointerException.
     */
    VersionInfo() throws Exception {
        try {
            m_securityHelper = new SecurityHelper();
        } catch (Exception ex) {

        }
    }

    /**
     * The byte layout is fixed by this call sequence: identifier first, then reader, updater and
     * writer versions, with values written as set and no range checks.
     */
    void serialize(StreamSupport stream) throws Exception {
        m_securityHelper.writeUnicodeString(stream, this.m_strFeatureId);
        m_securityHelper.writeInt32(stream, m_iReaderVersion);
        m_securityHelper.writeInt32(stream, m_iUpdaterVersion);
        m_securityHelper.writeInt32(stream, m_iWriterVersion);
    }
}
