/*
 * Exposes document-level settings for an IWordDocument: the version, lazily created hyphenation
 * settings, and the form field shading flag. That flag is not stored here; it is read from and
 * written to the owning WordDocument's DOP.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Represents document properties.
 */
public class DocProperties 
{
    private DocumentVersion m_version;
    private IWordDocument m_document ;
    private Hyphenation m_hyphenation;
    
    /**
     * Represents the flag, which defines whether to enable light gray shading
     */
    public boolean  getFormFieldShading()throws Exception
    {            
       return ObjectSupport.instanceOf((this.m_document),(WordDocument.class)).getDOP().getFormFieldShading(); 
    }
    /**
     * Represents the flag, which defines whether to enable light gray shading
     */
    public boolean  setFormFieldShading(boolean value)throws Exception
    {                
        // Writes through to the DOP and returns the argument it was given, not a value read back.
        ObjectSupport.instanceOf((this.m_document),(WordDocument.class)).getDOP().setFormFieldShading(value); 
        return value;
    }
    
    /**
     * Represents document version.
     */
    public  DocumentVersion getVersion() throws Exception
    {
        return m_version;
    }
    
    public  Hyphenation getHyphenation() throws Exception
    {
        // Created on the first call and reused afterwards, so every caller shares one Hyphenation
        // bound to this document.
        if (m_hyphenation == null)
            m_hyphenation = new Hyphenation(this.m_document);
    
        return m_hyphenation;
    }
    
    DocProperties(IWordDocument document) throws Exception
    {
        // Starts from the version whose code is 0 until setVersion assigns another.
        m_version = DocumentVersion.valueOf(0);
    
        m_document = document;
    }
    
    void setVersion(DocumentVersion value)throws Exception
    {
        m_version = value;
    }
    
    void close() throws Exception
    {
        m_document = null;
    }
}
