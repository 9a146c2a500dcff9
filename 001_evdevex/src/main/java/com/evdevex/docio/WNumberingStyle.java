/*
 * A numbering style that owns one paragraph format, created in the constructor, and one list
 * format, created on first access. Each format gets this style as its owner. Cloning builds new
 * format objects for the copy, imports the source's settings into them and sets the copy as their
 * owner, so the clone shares no format instance with the source. Comparing with a style of the
 * same type from another document flags a change when the list or paragraph formatting differs.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Numbering style holding paragraph and list formatting.
 */
class WNumberingStyle extends Style
{
    private WParagraphFormat m_paragraphFormat;
    protected WListFormat m_listFormat;
    /**
     * List index and level stay at -1 until the package-level setters assign them.
     */
    private int m_listIndex = -1;
    private int m_listLevel = -1;

    public WParagraphFormat getParagraphFormat() throws Exception
    {
        return m_paragraphFormat;
    }

    @Override
    public WNumberingStyle getBaseStyle() throws Exception
    {
        return ObjectSupport.instanceOf(super.getBaseStyle(), WNumberingStyle.class);
    }

    @Override
    public StyleType getStyleType() throws Exception
    {
        return StyleType.NumberingStyle;
    }

    public WListFormat getListFormat() throws Exception
    {
        // The list format is created lazily, so this getter never returns null and the other
        // methods can rely on that.
        if(m_listFormat == null)
            m_listFormat = new WListFormat(this.getDocument(), this);
        return m_listFormat;
    }

    int getListIndex() throws Exception
    {
        return m_listIndex;
    }

    /**
     * Returns the assigned value, so the call can be used inside an expression.
     */
    int setListIndex(int value) throws Exception
    {
        m_listIndex = value;
        return value;
    }
    int getListLevel() throws Exception
    {
        return m_listLevel;
    }

    int setListLevel(int value) throws Exception
    {
        m_listLevel = value;
        return value;
    }

    /// <summary>
    ///Initializes a new instance of the <see cref="WNumberingStyle"/> class.
    ///</summary>
    ///<param name="doc">The doc.</param>
    WNumberingStyle(IWordDocument doc) throws Exception
    {
        super((WordDocument)doc);
        m_paragraphFormat = new WParagraphFormat(getDocument());

    m_paragraphFormat.setOwner(this);
}

    @Override
    public IStyle clone() {
        try {
            // Any exception from cloneImpl is caught and null is returned, so callers must handle
            // a null result.
            return (WNumberingStyle) cloneImpl();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
protected Object cloneImpl() throws Exception
{
    //Clone Style
    WNumberingStyle ns = (WNumberingStyle)super.cloneImpl();
    //Clone Paragraph Format
    ns.m_paragraphFormat = new WParagraphFormat(getDocument());
    // Imports the source's settings into a new instance, so later edits to the clone leave the
    // source unchanged.
    ns.m_paragraphFormat.importContainer(getParagraphFormat());
    ns.m_paragraphFormat.setOwner(ns);

    //Clone List Format
    ns.m_listFormat = new WListFormat(this.getDocument(),this);
    ns.m_listFormat.importContainer(this.getListFormat());
    ns.m_listFormat.setOwner(ns);

    return ns;
}

    @Override
    public void close() throws Exception {
        super.close();
        // Setting the field to null after closing means a second close call skips the paragraph
        // format.
        if (m_paragraphFormat != null)
        {
            m_paragraphFormat.close();
            m_paragraphFormat = null;
        }
    }

    @Override
    protected void initXDLSHolder() throws Exception
    {
        super.initXDLSHolder();
        getXDLSHolder().addElement("paragraph-format", m_paragraphFormat);
    }

    @Override
    boolean compareStyleBetweenDocuments(Style style) throws Exception
    {
        if (this.getStyleType().getEnumValue() != style.getStyleType().getEnumValue())
            return false;
        // This cast is only reached when the style types matched above.
        WNumberingStyle paraStyle = (WNumberingStyle)style;
        boolean isFormattingDiffer = false;
        // The paragraph formats are compared only if the list formats matched, because one
        // difference is enough.
        if (paraStyle.getListFormat() != null && getListFormat() != null && !getListFormat().compare(paraStyle.getListFormat()))
        {
            isFormattingDiffer = true;
        }
        if (!isFormattingDiffer && getParagraphFormat() != null && paraStyle.getParagraphFormat() != null && !getParagraphFormat().compare(paraStyle.getParagraphFormat()))
            isFormattingDiffer = true;
        // On a difference, both formats are compared against the other style, and the other's
        // current list style is applied by name. The paragraph format is marked changed with the
        // document's author and time, then passed to paragraphFormatChange.
        if (isFormattingDiffer)
        {
            getListFormat().compareProperties(paraStyle.getListFormat());
            if (paraStyle.getListFormat().getCurrentListStyle() != null)
                getListFormat().applyStyle(paraStyle.getListFormat().getCurrentListStyle().getName());
            getParagraphFormat().compareProperties(paraStyle.getParagraphFormat());
            getParagraphFormat().setIsChangedFormat(true);
            getParagraphFormat().setFormatChangeAuthorName(getDocument().m_authorName);
            getParagraphFormat().setFormatChangeDateTime(getDocument().m_dateTime);
            getDocument().paragraphFormatChange(getParagraphFormat());

        }
        // Returns true whenever the style types match, whether or not the formatting differed.
        return true;
    }
}
