/*
 * Base for objects linked in an owner chain: each holds a document and an optional owner, takes
 * its document from the top of the chain, and passes state-change notices up to the root. close
 * clears both links.
 */
package com.evdevex.docio;

public abstract class OwnerHolder
{
    /**
     * Document of the current Base class
     */
	protected WordDocument m_doc;
	
	private OwnerHolder m_owner;
	
	public WordDocument getDocument() throws Exception
	{
		// Recursive: an owner's document takes precedence over the stored one, so only the root's
		// m_doc is used.
		return m_owner != null ? m_owner.getDocument() :m_doc;
	}
	
	/**
	 * Get Owner
	 */
	public OwnerHolder getOwnerBase() throws Exception
	{
		return m_owner;
	} 
	
	public OwnerHolder() throws Exception
	{
		
	}
	public OwnerHolder(WordDocument doc) throws Exception
	{
		this(doc, null);	
	}
	public OwnerHolder(WordDocument doc, OwnerHolder owner) throws Exception
	{
		m_doc = doc;
		m_owner = owner;
	}
	
	/**
	 * With a null owner, the stored document is kept; the two-argument overload instead installs
	 * the given document.
	 */
	void setOwner(OwnerHolder owner) throws Exception{
		
		m_owner = owner;
		if(owner != null)
			m_doc = owner.getDocument();
	}
	
	void setOwner(WordDocument doc,OwnerHolder owner) throws Exception
	{
		m_owner = owner;
		if(owner == null)
			m_doc = doc;
		else
			m_doc = owner.getDocument();
	}
		
	void onStateChange(Object sender) throws Exception
	{
		// Each holder forwards to its owner, so a notice climbs to the root, where the chain ends.
		if(m_owner != null)
			m_owner.onStateChange(sender);
	}
	
	/// <summary>
	/// Releases the references to the document and the owner.
	/// </summary>
	void  close() throws Exception
	{
		m_doc = null;
		m_owner = null;
	}
	

}
