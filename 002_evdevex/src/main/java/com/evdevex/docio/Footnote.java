package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

public class Footnote
{
    private WTextBody m_separator;
    private WTextBody m_continuationSeparator;
    private WTextBody m_continuationNotice;
    private WordDocument m_ownerDoc;

    public WTextBody getSeparator() throws Exception {
        if (m_separator == null || (m_separator.getChildEntities().getCount() == 0) && (!m_ownerDoc.getIsOpening() && !m_ownerDoc.getIsCloning()))
        {
            m_separator = new WTextBody(m_ownerDoc, null);
            IWParagraph separatorPara = m_separator.addParagraph();
            separatorPara.appendText(String.valueOf('\u0003'))
                          .getCharacterFormat()
                          .setSpecial(true);
        }

        return m_separator;
    }

    public WTextBody setSeparator(WTextBody value) throws Exception
    {
        m_separator = value;
        if (m_separator != null)
            m_separator.setOwner(m_ownerDoc, null);
        return value;
    }

    public WTextBody getContinuationSeparator() throws Exception
    {
        if (m_continuationSeparator == null || (m_continuationSeparator.getChildEntities().getCount() == 0) && (!m_ownerDoc.getIsOpening() && !m_ownerDoc.getIsCloning()))
        {
            m_continuationSeparator = new WTextBody(m_ownerDoc, null);
            IWParagraph separatorPara = m_continuationSeparator.addParagraph();
            separatorPara.appendText(String.valueOf('\u0004'))
                          .getCharacterFormat()
                          .setSpecial(true);
        }

        return m_continuationSeparator;
    }

    public WTextBody setContinuationSeparator(WTextBody value) throws Exception
    {
        m_continuationSeparator = value;
        if (m_continuationSeparator != null)
            m_continuationSeparator.setOwner(m_ownerDoc, null);
        return value;
    }

    public WTextBody getContinuationNotice() throws Exception
    {
        if (m_continuationNotice == null)
        {
            m_continuationNotice = new WTextBody(m_ownerDoc, null);
        }

        return m_continuationNotice;
    }

    public WTextBody setContinuationNotice(WTextBody value) throws Exception
    {
        m_continuationNotice = value;
        if (m_continuationNotice != null)
            m_continuationNotice.setOwner(m_ownerDoc, null);
        return value;
    }

    public Footnote(WordDocument document)throws Exception
    {
        m_ownerDoc = document;
    }

    Footnote(Footnote footnote)throws Exception

    {
        m_separator = ObjectSupport.instanceOf(footnote.getSeparator().clone(),WTextBody.class);
        m_continuationSeparator = ObjectSupport.instanceOf(footnote.getContinuationSeparator().clone(),WTextBody.class);
        m_continuationNotice = ObjectSupport.instanceOf(footnote.getContinuationNotice().clone(),WTextBody.class);
    }

    @Override
    public  Footnote clone()
    {
       try
       {
           return new Footnote(this);
       } catch (Exception e) {
           return null;
       }
    }

    void setOwner(WordDocument document)throws Exception
    {
        m_ownerDoc = document;
        if (m_separator != null)
            m_separator.setOwner(m_ownerDoc, null);
        if (m_continuationSeparator != null)
            m_continuationSeparator.setOwner(m_ownerDoc, null);
        if (m_continuationNotice != null)
            m_continuationNotice.setOwner(m_ownerDoc, null);
    }

    void close()throws Exception
    {
        if (m_separator != null)
        {
            m_separator.close();
            m_separator = null;
        }

        if (m_continuationSeparator != null)
        {
            m_continuationSeparator.close();
            m_continuationSeparator = null;
        }

        if (m_continuationNotice != null)
        {
            m_continuationNotice.close();
            m_continuationNotice = null;
        }
        m_ownerDoc = null;
    }
}
