package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Represents a class for Endnote.
 */
public class Endnote {
    //region Fields

    private WTextBody m_separator;
    private WTextBody m_continuationSeparator;
    private WTextBody m_continuationNotice;
    private WordDocument m_ownerDoc;
    //endregion

    //region Properties

    /**
     * Gets the separator for endnotes that appears at the end of the section. The default value is the special character (3).
     * @instance
     * @return
     * @throws Exception
     */
    public WTextBody getSeparator() throws Exception {
        // Builds the default when there is none, or when the body is empty outside opening or
        // cloning, so an empty separator being loaded or copied is kept as is.
        if (m_separator == null || (m_separator.getChildEntities().getCount() == 0 && !m_ownerDoc.getIsOpening() && !m_ownerDoc.getIsCloning())) {
            // An empty body is replaced by a new one rather than filled in place.
            m_separator = new WTextBody(m_ownerDoc,null);
            IWParagraph separatorPara = m_separator.addParagraph();
            separatorPara.appendText(String.valueOf((char)3)).getCharacterFormat().setSpecial(true);
        }

        return m_separator;
    }

    /**
     * Sets the separator for endnotes that appears at the end of the section. The default value is the special character (3).
     * @instance
     * @param value
     * @return
     * @throws Exception
     */
    public WTextBody setSeparator(WTextBody value) throws Exception {
        m_separator = value;

        // Gives the assigned body this endnote's document; assigning null makes the getter rebuild
        // the default on next access.
        if (m_separator != null)
            m_separator.setOwner(m_ownerDoc,null);

        return value;
    }

    /**
     * Gets the separator for ENDN when the ENDN is continued to the next section. The default value is the special character (4).
     * @instance
     * @return
     * @throws Exception
     */
    public WTextBody getContinuationSeparator() throws Exception {
        // Same rebuild rule as the separator, with special character 4 as the default.
        if (m_continuationSeparator == null || (m_continuationSeparator.getChildEntities().getCount() == 0 && !m_ownerDoc.getIsOpening() && !m_ownerDoc.getIsCloning())) {
            m_continuationSeparator = new WTextBody(m_ownerDoc,null);
            IWParagraph separatorPara = m_continuationSeparator.addParagraph();
            separatorPara.appendText(String.valueOf((char)4)).getCharacterFormat().setSpecial(true);
        }

        return m_continuationSeparator;
    }

    /**
     * Sets the separator for ENDN when the ENDN is continued to the next section. The default value is the special character (4).
     * @instance
     * @param value
     * @return
     * @throws Exception
     */
    public WTextBody setContinuationSeparator(WTextBody value) throws Exception {
        m_continuationSeparator = value;

        if (m_continuationSeparator != null)
            m_continuationSeparator.setOwner(m_ownerDoc,null);

        return value;
    }

    /**
     * Gets the separator for endnote that appears in the last page of continued notes of the section. Empty by default.
     * @instance
     * @return
     * @throws Exception
     */
    public WTextBody getContinuationNotice() throws Exception {
        // Unlike the separators, the notice is created empty and is never given default content.
        if (m_continuationNotice == null)
            m_continuationNotice = new WTextBody(m_ownerDoc,null);

        return m_continuationNotice;
    }

    /**
     * Sets the separator for endnote that appears in the last page of continued notes of the section.
     * @instance
     * @param value
     * @return
     * @throws Exception
     */
    public WTextBody setContinuationNotice(WTextBody value) throws Exception {
        m_continuationNotice = value;

        if (m_continuationNotice != null)
            m_continuationNotice.setOwner(m_ownerDoc,null);

        return value;
    }

    //endregion

    //region Constructor

    /**
     * Initializes a new instance of the class.
     * @param document The owner word document.
     * @throws Exception
     */
    public Endnote(WordDocument document) throws Exception {
        this.m_ownerDoc = document;
    }
    //========================================================================
    // End Constructor
    //========================================================================

    /**
     * Clones the specified endnotes
     * @param endnote The endnote
     * @throws Exception
     */
    Endnote(Endnote endnote) throws Exception {
        // Copies through the getters, so missing separators are first created in the source. The
        // owner document is not copied; setOwner supplies it.
        this.m_separator = ObjectSupport.instanceOf(endnote.getSeparator().clone(), WTextBody.class);
        this.m_continuationSeparator = ObjectSupport.instanceOf(endnote.getContinuationSeparator().clone(),WTextBody.class);
        this.m_continuationNotice = ObjectSupport.instanceOf(endnote.getContinuationNotice().clone(),WTextBody.class);
    }

    @Override
    public Endnote clone() {
        try {
            // Any failure while copying yields null instead of an exception.
            return new Endnote(this);
        } catch (Exception e) {
            return null;
        }
    }
    //========================================================================
    // End Constructor
    //========================================================================

    /**
     * Sets the specifies document as the owner of endnote.
     * @param document The owner document of endnote.
     * @throws Exception
     */
    void setOwner(WordDocument document) throws Exception {
        // Re-owns only the bodies already created; the rest get the document when the getters
        // build them.
        m_ownerDoc = document;
        if (m_separator != null)
            m_separator.setOwner(m_ownerDoc,null);
        if(m_continuationSeparator !=null)
            m_continuationSeparator.setOwner(m_ownerDoc,null);
        if (m_continuationNotice != null)
            m_continuationNotice.setOwner(m_ownerDoc,null);
    }
    //========================================================================
    // End Function SetOwner
    //========================================================================

    /**
     * Close the endnote
     * @throws Exception
     */
    void close() throws Exception {
        if (m_separator != null) {
            m_separator.close();
            m_separator = null;
        }

        if (m_continuationSeparator != null) {
            m_continuationSeparator.close();
            m_continuationSeparator = null;
        }

        if (m_continuationNotice != null) {
            m_continuationNotice.close();
            m_continuationNotice = null;
        }

        // Clearing the owner means later getter calls would build bodies with no document.
        m_ownerDoc = null;
    }
    //========================================================================
    // End Function Close
    //========================================================================
}
