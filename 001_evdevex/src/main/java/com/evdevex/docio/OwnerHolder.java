package com.evdevex.docio;

/**
 * Base class for objects that sit in an owner chain. The document always comes from the root of
 * that chain.
 */
public abstract class OwnerHolder 
{
    protected WordDocument m_doc;
    /** 
     * Owner of this object.
     * 
     */
    private OwnerHolder m_owner;

    public WordDocument getDocument() throws Exception
    {
        // This recurses up the owners. The local m_doc is only returned by the object that has no
        // owner.
        return (m_owner != null) ? m_owner.getDocument() : m_doc;
    }

    public OwnerHolder getOwnerBase() throws Exception
    {
        return m_owner;
    }

    public OwnerHolder() throws Exception {
    }

    public OwnerHolder(WordDocument doc) throws Exception
    {
        this(doc, null);
    }

    public OwnerHolder(WordDocument doc, OwnerHolder owner) throws Exception
    {
        this.m_doc = doc;
        this.m_owner = owner;
    }

    /** 
     * Changes the owner of this object. Should be used carefully - don't set
     * this value if you are not sure of unforseen consequences.
     * 
     */
    void setOwner(OwnerHolder owner) throws Exception
    {
        m_owner = owner;
        // A null owner leaves m_doc unchanged, so a detached object still reports its last
        // document.
        if (owner != null)
        {
            m_doc = owner.getDocument();
        }
    }

    /** 
     * Changes the document of this object. Should be used carefully - don't set
     * this value if you are not sure of unforseen consequences.
     * 
     */
    void setOwnerDoc(WordDocument doc) throws Exception
    {
        m_doc = doc;
    }
    
    /** 
     * Changes the owner of this object. Should be used carefully - don't set
     * this value if you are not sure of unforseen consequences.
     * 
     */
    void setOwner(WordDocument doc, OwnerHolder owner) throws Exception
    {
        m_owner = owner;
        // The explicit doc is only used when there is no owner. Otherwise the owner's document
        // takes precedence.
        if (owner == null)
        {
            m_doc = doc;
        }
        else
        {
            m_doc = owner.getDocument();
        }
    }

    /** 
     * Informs the owner that the state of the current object is changed.
     * 
     */
    void onStateChange(Object sender) throws Exception
    {
        if (m_owner != null)
        {
        	// The notification travels up to the root, with the original sender passed unchanged.
        	m_owner.onStateChange(sender);
        }
    }

    /** 
     * Releases the references to the document and the owner.
     * 
     */
    void close() throws Exception
    {
        // After this, getDocument returns null.
        m_doc = null;
        m_owner = null;
    }




}
