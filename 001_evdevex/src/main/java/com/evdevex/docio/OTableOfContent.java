package com.evdevex.docio;

/**
 * Holds the TOC name and protection settings. The key and its digest algorithm name are stored
 * apart and never checked against each other.
 */
class OTableOfContent
{
    private String m_name;
    /// <summary>
    /// Gets or sets a flag indicating whether the TOC is protected
    /// </summary>
    private boolean m_isProtected;

    /// <summary>
    /// Gets or sets the protection key
    /// </summary>
    private String m_protectionKey;

    /// <summary>
    /// Gets or sets the digest algorithm of protection key
    /// </summary>
    private String m_protectionKeyDigestAlgorithm;

    /// <summary>
    /// Gets or sets the digest algorithm of protection key
    /// </summary>
    String getProtectionKeyDigestAlgorithm() throws Exception
    {
        return m_protectionKeyDigestAlgorithm;
    }
    String setProtectionKeyDigestAlgorithm(String value) throws Exception
    {
        m_protectionKeyDigestAlgorithm = value;
		return value;
    }
    /// <summary>
    /// Gets or sets the protection key
    /// </summary>
    String getProtectionKey() throws Exception
    {
        return m_protectionKey;
    }
    String setProtectionKey(String value) throws Exception
    {
        m_protectionKey = value;
		return value;
    }
    /// <summary>
    /// Gets or sets a flag indicating whether the TOC is protected
    /// </summary>
    boolean getIsprotected() throws Exception
    {
        return m_isProtected;
    }
    /**
     * Stored independently of the key, so the flag can be true while the key is null.
     */
    boolean setIsprotected(boolean value) throws Exception
    {
        m_isProtected = value;
		return value;
    }

    String getName() throws Exception
    {
        return m_name;
    }
    String setName(String value) throws Exception
    {
        m_name = value;
		return value;
    }
}
