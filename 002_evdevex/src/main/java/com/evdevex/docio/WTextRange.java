/*
 * Represents a run of text inside a paragraph or an inline content control. While the run is
 * attached, its text lives in the owner paragraph's text, found by the start position and
 * m_txtLength. In that state m_detachedText is only a cache, refreshed in getText when the
 * detached-text-changed flag is set. While the run is detached, m_detachedText holds the text
 * itself. Attaching writes the cached text into the paragraph, and detaching copies it back out
 * and clears it there. splitWidgets breaks a run at its first tab and first paragraph break,
 * inserting clones and, for a paragraph break, a new paragraph or a line break.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.evdevex.office.FontScriptType;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

public class WTextRange extends ParagraphItem implements IWTextRange, IOfficeRun
{
    /**
     * Length of this run's slice of the owner paragraph text; it has meaning only while the run is
     * attached.
     */
    private int m_txtLength = 0;
    private String m_detachedText = "";
    private String m_originalText = "";
    /**
     * Bit 0 holds the safe-text flag; setSafeText leaves the other bits as they are.
     */
    private byte m_bFlags;
    private CharacterRangeType m_charRangeType = CharacterRangeType.valueOf(0);
    private FontScriptType m_fontScriptType = FontScriptType.valueOf(0);

    public EntityType getEntityType() throws Exception
    {
        return EntityType.TextRange;
    }

    public String getText() throws Exception
    {
        // The slice is re-read only when marked stale, e.g. start 6 and length 5 in "Hello world"
        // give "world". The mark is then cleared, so later calls return the cache directly.
        if(!getItemDetached() && getOwner() instanceof WParagraph && getIsDetachedTextChanged())
        {
            String paraText = getOwnerParagraph().getText();
            m_detachedText = StringSupport.subString(paraText, getStartPos(), m_txtLength);
            setIsDetachedTextChanged(false);
        }
        else if(!getItemDetached() && getOwner() instanceof InlineContentControl && !getIsMappedItem() && getIsDetachedTextChanged())
        {
            // Inside an unmapped content control the paragraph may be absent; then the stale cache
            // is returned and the mark stays set.
            WParagraph inlineContentControlOwnerPara = getOwnerParagraphValue();
            if(inlineContentControlOwnerPara != null)
            {
                String paraText = inlineContentControlOwnerPara.getText();
                m_detachedText = StringSupport.subString(paraText, getStartPos(), m_txtLength);
                setIsDetachedTextChanged(false);
            }
        }
        return m_detachedText;
    }

    public String setText(String value) throws Exception
    {
        // Resolves the paragraph the same way getText does, so reads and writes use the same text.
        WParagraph ownerPara = getOwner() instanceof InlineContentControl && !getIsMappedItem() ? getOwnerParagraphValue() : getOwnerParagraph();

        // With no paragraph to hold it, the text is kept only in the cache.
        if(getItemDetached() || ownerPara == null)
            m_detachedText = value;

        else if(!ObjectSupport.equals(value, getText()))
        {
            // Only a real change touches the paragraph. The length is stored after the update, and
            // the cache is marked stale so the next getText reads the new slice.
            ownerPara.updateText(this, value, true);
            m_txtLength = value.length();
            setIsDetachedTextChanged(true);
        }
		// Outside document loading, a text content control bound to XML pushes the trimmed new
		// text into its mapping.
		if(!m_doc.getIsOpening() && getOwner() instanceof InlineContentControl && ObjectSupport.instanceOf(getOwner(),InlineContentControl.class).getContentControlProperties().getXmlMapping().getIsMapped() && ObjectSupport.instanceOf(getOwner(),InlineContentControl.class).getContentControlProperties().getType().getEnumValue() == ContentControlType.Text.getEnumValue())
		{
		      (ObjectSupport.instanceOf(getOwner(),InlineContentControl.class).getContentControlProperties().getXmlMapping()).updateMappedValue(ObjectSupport.instanceOf(getOwner(),InlineContentControl.class), m_doc, StringSupport.trim(value));
		}
        // Text set while the document is opening counts as safe; any later edit clears the flag.
        setSafeText(getDocument().getIsOpening());
        return value;
    }

    String getOrignalText() throws Exception
    {
        return m_originalText;
    }

    String setOrignalText(String value) throws Exception
    {
        m_originalText = value;
        return value;
    }

    public WCharacterFormat getCharacterFormat() throws Exception
    {
        return m_charFormat;
    }

    WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception
    {
        m_charFormat = value;
        return value;
    }

    int getTextLength() throws Exception
    {
        // Detached runs report the cache length; attached runs report the stored slice length.
        return getItemDetached() ? m_detachedText.length() : m_txtLength;
    }

    int setTextLength(int value) throws Exception
    {
        // Marks the cache stale when the length changes or the owner paragraph reports replaced
        // text. It is also marked stale when the slice at the new length differs from the cached
        // text, a check made only if that slice fits inside the paragraph text.
        if(m_txtLength != value || (getOwner() instanceof WParagraph && getOwnerParagraph().getIsTextReplaced())
            || (getOwner() instanceof WParagraph && ( getStartPos() >= 0 && getStartPos() + value <= getOwnerParagraph().getText().length()
                && !ObjectSupport.equals(m_detachedText, StringSupport.subString(getOwnerParagraph().getText(), getStartPos(), value)))))
        {
            setIsDetachedTextChanged(true);
        }
        m_txtLength = value;
        return value;
    }

    CharacterRangeType getCharacterRange() throws Exception
    {
        return m_charRangeType;
    }

    CharacterRangeType setCharacterRange(CharacterRangeType value) throws Exception
    {
        m_charRangeType = value;
        return value;
    }

    FontScriptType getScriptType() throws Exception
    {
        return m_fontScriptType;
    }

    FontScriptType setScriptType(FontScriptType value) throws Exception
    {
        m_fontScriptType = value;
        return value;
    }

    int getEndPos() throws Exception
    {
        // Adds this run's length to the base end position.
        return super.getEndPos() + m_txtLength;
    }

    boolean getSafeText() throws Exception
    {
        return (m_bFlags & 0x1) != 0;
    }

    boolean setSafeText(boolean value) throws Exception
    {
        // Clears bit 0 with 0xFE, then sets it from value; flags 0x03 with false give 0x02.
        m_bFlags = (byte)((m_bFlags & 0xFE) | (value ? 0x1 : 0x0));
        return value;
    }

    public WTextRange(IWordDocument doc)throws Exception
    {
        // The document is cast directly to WordDocument; the character format is created with this
        // run as its owner.
        super((WordDocument)doc);
        m_charFormat = new WCharacterFormat(getDocument(), this);
    }

    void attachToParagraph(WParagraph paragraph, int itemPos) throws Exception
    {
        // Zero length plus the stale mark make getText read an empty slice after attaching, so
        // setText sees a difference and inserts the cached text into the paragraph. The argument
        // is evaluated before getText overwrites the cache. An empty cache inserts nothing.
        m_txtLength = 0;
        setIsDetachedTextChanged(true);
        super.attachToParagraph(paragraph, itemPos);
        setText(m_detachedText);
    }

    void attach(WParagraph paragraph, int itemPos, boolean isField) throws Exception
    {
        // Resets the length and attaches without writing any text into the paragraph.
        m_txtLength = 0;
        super.attachToParagraph(paragraph, itemPos);
    }

    void insertTextInParagraphText(WParagraph paragraph) throws Exception
    {
        // Writes the cached text into the paragraph and records its length.
        paragraph.updateText(this, m_detachedText, false);
        m_txtLength = m_detachedText.length();
    }

    void detach() throws Exception
    {
        super.detach();
        // The text is copied into the cache before this run's slice is emptied in the paragraph,
        // so the run keeps its text once detached.
        WParagraph ownerParagraph = getOwnerParagraphValue();

        if(ownerParagraph != null)
        {
            m_detachedText = getText();
            ownerParagraph.updateText(this, "", true);
        }
    }

    void detach(boolean isField) throws Exception
    {
        // Only the base detach runs; the paragraph text is left as it is.
        super.detach();
    }

    protected Object cloneImpl() throws Exception
    {
        WTextRange tr = (WTextRange)super.cloneImpl();
        // The clone gets this run's current text in its cache, refreshed from the paragraph if
        // stale.
        tr.m_detachedText = getText();

        return tr;
    }

    private IOfficeMathRunElement m_ownerMathRunElement;

    /**
     * The math run element that holds this run, if any.
     */
    public IOfficeMathRunElement getOwnerMathRunElement() throws Exception
    {
        return m_ownerMathRunElement;
    }

    public IOfficeMathRunElement setOwnerMathRunElement(IOfficeMathRunElement value) throws Exception
    {
        m_ownerMathRunElement = value;
        return value;
    }

    /**
     * Copies the run for a cloned math run element, which then sets itself as the owner.
     */
    public IOfficeRun cloneRun() throws Exception
    {
        return (IOfficeRun) clone();
    }

    Object cloneImpl(boolean isField) throws Exception
    {
        // Unlike cloneImpl(), this does not set the clone's cache from getText.
        WTextRange tr = (WTextRange)super.cloneImpl();

        return tr;
    }

    public void applyCharacterFormat(WCharacterFormat charFormat) throws Exception
    {
        // A null format leaves the current one in place.
        if(charFormat != null)
            super.setParagraphItemCharacterFormat(charFormat);
    }

    void splitWidgets() throws Exception
    {
        // Tabs are split before paragraph breaks.
        splitByTab();
        splitByParagraphBreak();
    }

    private void splitByTab() throws Exception
    {
        String text = "";
        // Only the first tab is split, and a run that is exactly a tab is left alone. The
        // collection index is taken before the texts change.
        if(!ObjectSupport.equals(getText(),ControlChar.Tab) && getText().contains(ControlChar.Tab))
        {
            int index = (getText()).indexOf(ControlChar.Tab);
            text = getText();
            ParagraphItemCollection paragraphItems = getOwner() instanceof InlineContentControl ? ObjectSupport.instanceOf(getOwner(), InlineContentControl.class).getParagraphItems() : getOwnerParagraph().getItems();
            int txtIndex = paragraphItems.indexOf(this);
            String remainder = text.substring(index + 1);
            WTextRange txtRange = ObjectSupport.instanceOf(clone(), WTextRange.class);
            // With "ab", tab, "cd", this run keeps "ab" and the clone gets the tab and "cd". With
            // a leading tab, this run keeps the tab and the clone gets "cd".
            if(index > 0)
            {
                txtRange.setText(text.substring(index));
                setText(StringSupport.subString(text, 0,index));
            }
            else if(!ObjectSupport.equals(remainder,""))
            {
                txtRange.setText(remainder);
                setText(ControlChar.Tab);
            }
            // The clone goes directly after this run.
            paragraphItems.insert(txtIndex + 1, txtRange);
        }
    }

	@Override
	void close() throws Exception {
		// Drops the cached text before the base close.
		if (m_detachedText != null)
			m_detachedText = null;		
		super.close();
	}
    private void splitByParagraphBreak() throws Exception
    {
        String text = "";
        // Carriage-return plus line-feed pairs become a paragraph break, and lone line feeds
        // become '\r', before the search.
        text = StringSupport.replace(getText(), ControlChar.CrLf, ControlChar.ParagraphBreak);
        text = StringSupport.replace(text, ControlChar.LineFeedChar, '\r');
        if(text.contains(ControlChar.ParagraphBreak))
        {
            int index = text.indexOf(ControlChar.ParagraphBreak);
            String remainder = text.substring(index + 1);
            // The clone keeps this run's table style character format.
            WTextRange txtRange = ObjectSupport.instanceOf(clone(), WTextRange.class);
            if(getParaItemCharFormat().getTableStyleCharacterFormat() != null)
                txtRange.getParaItemCharFormat().setTableStyleCharacterFormat(getParaItemCharFormat().getTableStyleCharacterFormat());
            // For "ab", break, "cd", this run keeps "ab" and the clone gets "cd". With a leading
            // break, this run becomes empty and the clone takes the rest. A run that is only a
            // break matches neither branch and is emptied below.
            if(index > 0)
            {
                txtRange.setText(text.substring(index + 1));
                setText(StringSupport.subString(text,0, index));
            }
            else if(!ObjectSupport.equals(remainder, ""))
            {
                txtRange.setText(remainder);
                setText("");
            }
            if(getOwner() instanceof InlineContentControl)
            {
                //Splits the text range from the inline content control by paragraph break.
                ParagraphItemCollection paraItems = ObjectSupport.instanceOf(getOwner(), InlineContentControl.class).getParagraphItems();
                // No new paragraph is made here. A line break item, formatted like the clone, is
                // inserted after this run, followed by the clone.
                int txtIndex = paraItems.indexOf(this);
                // Field detach is skipped while items are inserted or moved, and reset after both
                // branches.
                getDocument().setIsSkipFieldDetach( true);
                Break lineBreak = new Break(getDocument(), BreakType.LineBreak);
                lineBreak.getTextRange().setText(ControlChar.LineBreak);
                lineBreak.getTextRange().getCharacterFormat().importContainer(txtRange.getCharacterFormat());
                lineBreak.getTextRange().getCharacterFormat().copyProperties(txtRange.getCharacterFormat());
                txtIndex ++;
                paraItems.insert(txtIndex, lineBreak);
                txtIndex ++;
                paraItems.insert(txtIndex, txtRange);
                if(ObjectSupport.equals(text, ControlChar.ParagraphBreak))
                {
                    setText("");
                    txtRange.setText("");
                }

            }
            else
            {
                // The new paragraph copies the owner's properties and table style formatting but
                // none of its items, and is placed right after the owner.
                WParagraph para = ObjectSupport.instanceOf(getOwnerParagraph().clone(), WParagraph.class);
                applyTableStyleFormatting(getOwnerParagraph(), para);
                para.clearItems();
                int paraIndex = getOwnerParagraph().getIndexInOwnerCollection();
                getOwnerParagraph().getOwnerTextBody().getItems().insert(paraIndex + 1, para);
                para.getItems().add(txtRange);
                if(ObjectSupport.equals(text, ControlChar.ParagraphBreak))
                {
                    setText("");
                    txtRange.setText("");
                }
                // Moves every item after this run to the new paragraph. The loop always takes the
                // item just after this run and relies on each add removing it from the owner
                // paragraph.
                int txtIndex = getOwnerParagraph().getItems().indexOf(this);
                getDocument().setIsSkipFieldDetach(true);
                while(txtIndex + 1< getOwnerParagraph().getItems().getCount())
                    para.getItems().add(getOwnerParagraph().getItems().get(txtIndex + 1));
            }
            getDocument().setIsSkipFieldDetach( false);
        }
    }

    protected void initXDLSHolder() throws Exception
    {
        // Character formatting is serialized as the "character-format" child element.
        getXDLSHolder().addElement("character-format", m_charFormat);
    }

    public void writeXmlContent(IXDLSContentWriter writer) throws Exception
    {
        super.writeXmlContent(writer);
        // The text is written after the base content as a "text" child element.
        writer.writeChildStringElement("text", getText());
    }

    public boolean readXmlContent(IXDLSContentReader reader) throws Exception
    {
        if(ObjectSupport.equals(reader.getTagName(),"text"))
        {
            // The start position is set to the end of the paragraph text read so far, so this
            // run's text is appended there.
            if(getOwner() instanceof WParagraph)
                setStartPos(getOwnerParagraph().getText().length());
            setText(reader.readChildStringContent());
            // For an empty text, the inner reader is advanced one more step.
            if(ObjectSupport.equals(getText(),""))
                reader.getInnerReader().read();
            // Text loaded from XML is flagged safe.
            setSafeText(true);
            return true;
        }
        // Returns false for other tags so the caller can handle them.
        return false;
    }
}
