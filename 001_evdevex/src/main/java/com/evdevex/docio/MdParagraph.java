/*
 * Models one paragraph of a Markdown document tree: an ordered list of inline items, a paragraph
 * style, optional list and task-item settings, and a horizontal-rule flag. The add methods create
 * an inline, append it to the list and return it for the caller to fill in. applyParagraphStyle
 * maps a style display name to a style value, and getCharForParaStyle maps a style back to its
 * Markdown line prefix. close releases picture data and drops the child references.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

class MdParagraph implements IMdBlock
{
    /**
     * Created on first access by getInlines. setInlines may store null, and the next getInlines
     * call then replaces it with a new empty list.
     */
    private ListSupport<IMdInline> m_inLines;
    
    ListSupport<IMdInline> getInlines() throws Exception {
        if (m_inLines == null)
        {
            m_inLines = new ListSupport<>(IMdInline.class);
        }
        return m_inLines;
    }
    
    ListSupport<IMdInline> setInlines(ListSupport<IMdInline> value) throws Exception {
        m_inLines = value;
        return value;
    }
    
    /**
     * Starts as None, so an unstyled paragraph keeps whatever default prefix the caller passes to
     * getCharForParaStyle.
     */
    private MdParagraphStyle m_styleName = MdParagraphStyle.valueOf(0);
    
    MdParagraphStyle getStyleName() throws Exception {
        return m_styleName;
    }
    
    MdParagraphStyle setStyleName(MdParagraphStyle value) throws Exception {
        m_styleName = value;
        return value;
    }
    
    private MdListFormat m_listFormat;
    
    MdListFormat getListFormat() throws Exception {
        return m_listFormat;
    }
    
    MdListFormat setListFormat(MdListFormat value) throws Exception {
        m_listFormat = value;
        return value;
    }

    private boolean isHorizontaRule;
    
    private MdTaskProperties m_taskItemProperties;

    MdTaskProperties getTaskItemProperties() throws Exception {
        return m_taskItemProperties;
    }

    MdTaskProperties setTaskItemProperties(MdTaskProperties value) throws Exception {
        m_taskItemProperties = value;
        return value;
    }
    
    boolean getIsHorizontalRule() throws Exception {
        return isHorizontaRule;
    }
    
    boolean setIsHorizontalRule(boolean value) throws Exception {
        isHorizontaRule = value;
        return value;
    }
    
    /**
     * Each add method appends to the end of the inline list, so inlines keep the order of the add
     * calls.
     */
    MdTextRange addMdTextRange() throws Exception {
        MdTextRange textRange = new MdTextRange();
        getInlines().add(textRange);
        return textRange;
    }    
    
    MdHyperlink addMdHyperlink() throws Exception {
        MdHyperlink hyperlink = new MdHyperlink();
        getInlines().add(hyperlink);
        return hyperlink;   
    }
    
    MdPicture addPicture() throws Exception {
        MdPicture picture = new MdPicture();
        getInlines().add(picture);
        return picture; 
    }
    
    /**
     * Sets the style on the mdParagraph argument, not on this instance. Matching is exact and
     * case-sensitive on display names such as "Heading 2" with a space; any other text yields
     * None.
     */
    void applyParagraphStyle(String styleName, MdParagraph mdParagraph) throws Exception
    {
        // A switch on a null String throws NullPointerException, so null is swapped for a
        // placeholder that matches no case and lands on None.
        switch (styleName == null ? "string_null_value" : styleName)
        {
            case "Heading 1":
                mdParagraph.setStyleName(MdParagraphStyle.Heading1);
                break;
            case "Heading 2":
                mdParagraph.setStyleName(MdParagraphStyle.Heading2);
                break;
            case "Heading 3":
                mdParagraph.setStyleName(MdParagraphStyle.Heading3);
                break;
            case "Heading 4":
                mdParagraph.setStyleName(MdParagraphStyle.Heading4);
                break;
            case "Heading 5":
                mdParagraph.setStyleName(MdParagraphStyle.Heading5);
                break;
            case "Heading 6":
                mdParagraph.setStyleName(MdParagraphStyle.Heading6);
                break;
            case "Quote":
                mdParagraph.setStyleName(MdParagraphStyle.BlockQuote);
                break;
            default:
                mdParagraph.setStyleName(MdParagraphStyle.None);
                break;
        }
    }
    
    private static final char blockQuoteChar = '>';
    
    /**
     * Returns parastyleChar unchanged for an empty paragraph or for a None or unlisted style.
     * Cases use the toString names, so Heading3 gives "### " with a trailing space, while
     * BlockQuote gives ">" with none.
     */
    String getCharForParaStyle(MdParagraph paragraph, String parastyleChar) throws Exception
    {
        
        if (paragraph.getInlines().getCount() > 0)
        {
            switch (paragraph.getStyleName().toString())
            {
                case "Heading1":
                    parastyleChar = "# ";
                    break;
                case "Heading2":
                    parastyleChar = "## ";
                    break;
                case "Heading3":
                    parastyleChar = "### ";
                    break;
                case "Heading4":
                    parastyleChar = "#### ";
                    break;
                case "Heading5":
                    parastyleChar = "##### ";
                    break;
                case "Heading6":
                    parastyleChar = "###### ";
                    break;
                case "BlockQuote":
                    parastyleChar = String.valueOf(blockQuoteChar);
                    break;
            }
        }
        return parastyleChar;
    }
    
    @Override
    public void close() throws Exception
    {
        // Only pictures are closed here. Because the loop goes through getInlines, a null list
        // becomes an empty loop.
        for (IMdInline inline : getInlines())
        {
            if (inline instanceof MdPicture)
            {
                ObjectSupport.instanceOf(inline, MdPicture.class).close();
            }
        }
        
        // Clearing after the loop keeps the iteration valid, and a later getInlines call then
        // starts a new empty list.
        if(m_inLines != null)
        {
            m_inLines.clear();
            m_inLines = null;
        }
        
        m_listFormat = null;
        
        m_taskItemProperties = null;

    }  
}
