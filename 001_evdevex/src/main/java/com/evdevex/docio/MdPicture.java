/*
 * Holds one inline image as raw bytes, alt text, a format string and a URL, each with plain
 * accessors whose setters return the value given. close only drops the byte array reference and
 * leaves the text fields as they were. MdParagraph.close and MdTableCell.close call it when their
 * container is released.
 */
package com.evdevex.docio;

class MdPicture implements IMdInline {
    
    /**
     * Null until setImageBytes is called, and null again after close.
     */
    private byte[] m_imageBytes;

    private String m_altText;
        
    String getAltText() throws Exception {
        return m_altText;
    }
    
    String setAltText(String value) throws Exception {
        m_altText = value;
        return value;
    }
    
    byte[] getImageBytes() throws Exception {
        return m_imageBytes;
    }
    
    byte[] setImageBytes(byte[] value) throws Exception {
        m_imageBytes = value;
        return value;
    }
    
    private String m_imageFormat;
    
    String getImageFormat() throws Exception {
        return m_imageFormat;
    }
    
    String setImageFormat(String value) throws Exception {
        m_imageFormat = value;
        return value;
    }
    
    private String m_url;
    
    String getUrl() throws Exception {
        return m_url;
    }
    
    String setUrl(String value) throws Exception {
        m_url = value;
        return value;
    }
    
    @Override
    public void close() throws Exception
    {
        if(m_imageBytes != null)
        {
            m_imageBytes = null;

        }        
    }    
}
