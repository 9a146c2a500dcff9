/*
 * Holds a run of text that, while attached, lives in its owner paragraph's text as m_txtLength
 * characters from the item's start position, and otherwise lives in the local cache
 * m_detachedText. getText refreshes the cache lazily from the paragraph when the stale flag is
 * set, and setText writes through paragraph.updateText and marks the cache stale. Attach, detach
 * and clone move text between the paragraph and the cache. splitWidgets cuts the run at its first
 * tab, then at its first paragraph break, inserting clones and either a new paragraph or a line
 * break item.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

public class WTextRange extends ParagraphItem implements IWTextRange
{
    /**
     * Returns type of the entity.
     */
    public EntityType getEntityType() throws Exception
    {
        return EntityType.TextRange;
    }

    /**
     * Gets character format.
     */
    public WCharacterFormat getCharacterFormat() throws Exception
    {
        return m_charFormat;
    }

    /**
     * Package-level setter that replaces the format object; it returns the value it was given.
     */
    WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception
    {
        m_charFormat = value;
        return value;
    }

    /** 
     Gets the text
    */
    public String getText() throws Exception
    {
        // Re-reads the cache only when the item is attached and marked stale, so repeated calls
        // reuse one substring.
        if (!getItemDetached() && getOwner() instanceof WParagraph && getIsDetachedTextChanged())
        {
            String paraText = getOwnerParagraph().getText();
            m_detachedText = StringSupport.subString(paraText, getStartPos(), m_txtLength);
            setIsDetachedTextChanged(false);
        }
        else if (!getItemDetached() && getOwner() instanceof InlineContentControl && !getIsMappedItem() && getIsDetachedTextChanged())
        {
            // Inline content controls that are not mapped items read from getOwnerParagraphValue
            // instead. Mapped items and any other owner keep returning the cache.
            String paraText = getOwnerParagraphValue().getText();
            m_detachedText = StringSupport.subString(paraText, getStartPos(), m_txtLength);
            setIsDetachedTextChanged(false);
        }
        return m_detachedText;
    }
    /** 
     Sets the text
    */
    public String setText(String value) throws Exception
    {
        // The paragraph is chosen the same way getText chooses its source, so writes and reads
        // address the same text.
        WParagraph ownerPara = getOwner() instanceof InlineContentControl && !getIsMappedItem() ? getOwnerParagraphValue() : getOwnerParagraph();
        if (!getItemDetached() && ownerPara != null)
        {
            // Unchanged text is skipped, so the paragraph is not rewritten. m_txtLength still
            // holds the old length while updateText runs.
            if (!ObjectSupport.equals(value, getText()))
            {
                ownerPara.updateText(this, value, true);
                m_txtLength = value.length();
                // The cache is now stale, and the next getText reads the new span back from the
                // paragraph.
                setIsDetachedTextChanged(true);
            }
        }
        else
            m_detachedText = value;
        // The safe flag follows whether the document is still opening; readXmlContent later forces
        // it to true.
        setSafeText(getDocument().getIsOpening());
        return value;
    }

    int getTextLength() throws Exception
    {
        return getItemDetached() ? m_detachedText.length() : m_txtLength;
    }

    int setTextLength(int value) throws Exception
    {
        // Mark the cached text as stale when the length or the owner paragraph text no longer matches it
        if (m_txtLength != value || getOwner() instanceof WParagraph && getOwnerParagraph().getIsTextReplaced()
                || getOwner() instanceof WParagraph && getStartPos() >= 0
                && getStartPos() + value <= getOwnerParagraph().getText().length()
                && !ObjectSupport.equals(m_detachedText, StringSupport.subString(getOwnerParagraph().getText(), getStartPos(), value)))
            setIsDetachedTextChanged(true);
        // Because && binds tighter than ||, the test above has three alternatives: a length
        // change, replaced paragraph text, or a bounds-checked paragraph slice that differs from
        // the cache. For example, if the length stays 5 but the slice reads "world" while the
        // cache holds "hello", the cache is marked stale. The old length is compared before this
        // assignment.
        m_txtLength = value;
        return value;
    }
    /**
     * Count of paragraph characters covered while attached; it is meaningful only then.
     */
    private int m_txtLength = 0;
    /**
     * Cached text, current only while detached or not stale.
     */
    private String m_detachedText = "";
    private CharacterRangeType m_charRangeType = CharacterRangeType.valueOf(0);

    CharacterRangeType getCharacterRange() throws Exception
    {
        return m_charRangeType;
    }

    CharacterRangeType setCharacterRange(CharacterRangeType value) throws Exception
    {
        m_charRangeType = value;
        return value;
    }

    int getEndPos() throws Exception
    {
        // Adds the covered length to the base end position: a base of 10 and a length of 4 give
        // 14.
        return super.getEndPos() + m_txtLength;
    }

    // Bit flags.
    private byte m_bFlags;
    /**
     Specifies whenever this instance of IParagraphItem is safe for editing
     (e.g. its owner paragraph is updated with its properties)
    */
    boolean getSafeText() throws Exception
    {
        // Bit 0 of m_bFlags holds the safe-text state.
        return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
    }

    boolean setSafeText(boolean value) throws Exception
    {
        // Mask 0xFE keeps bits 1 to 7 and clears bit 0 before the new bit is ORed in: flags 0x06
        // set true become 0x07, and 0x07 set false become 0x06.
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value ? 1 : 0));
        return value;
    }

    public WTextRange(IWordDocument doc) throws Exception
    {
        // Any IWordDocument that is not a WordDocument fails this cast.
        super((WordDocument)doc);
        m_charFormat = new WCharacterFormat(getDocument(), this);
    }

    void attachToParagraph(WParagraph paragraph, int itemPos) throws Exception
    {
        // With the length at 0 and the cache stale, setText's internal getText reads "" from the
        // paragraph. The argument already captured the old cached text, so non-empty text differs
        // and is inserted. For "abc", the range becomes 3 characters of the paragraph.
        m_txtLength = 0;
        setIsDetachedTextChanged(true);
        super.attachToParagraph(paragraph, itemPos);
        setText(m_detachedText);

    }
    void attach(WParagraph paragraph, int itemPos, boolean isField) throws Exception
    {
        // Attaches without inserting text; insertTextInParagraphText pushes the cached text
        // afterwards and sets the length.
        m_txtLength = 0;
        super.attachToParagraph(paragraph, itemPos);
    }
    void insertTextInParagraphText(WParagraph paragraph) throws Exception
    {
        paragraph.updateText(this, m_detachedText, false);
        m_txtLength = m_detachedText.length();
    }

    void detach() throws Exception
    {
        // When a paragraph is still reachable, the text is saved to the cache before its span is
        // emptied, so a later attachToParagraph can put it back.
        super.detach();
        WParagraph ownerParagraph = getOwnerParagraphValue();
        if (ownerParagraph != null)
        {
            m_detachedText = getText();
            ownerParagraph.updateText(this, "", true);
        }
    }

    void detach(boolean isField) throws Exception
    {
        // The field variant leaves the paragraph text untouched.
        super.detach();
    }
    /** 
     Does actual cloning.
    */
    protected Object cloneImpl() throws Exception
    {
        WTextRange tr = (WTextRange)super.cloneImpl();
        // The clone gets the current text in its cache so it carries the text while detached.
        tr.m_detachedText = getText();
        return tr;
    }

    Object cloneImpl(boolean isField) throws Exception
    {
        // Unlike cloneImpl(), the clone's cache is not refreshed from this range's text.
        WTextRange tr = (WTextRange)super.cloneImpl();
        return tr;
    }
    /**
     Applies text formatting to the range.
     param charFormat The source format.
    */
    public void applyCharacterFormat(WCharacterFormat charFormat) throws Exception
    {
        // A null format is ignored and leaves the current one in place.
        if (charFormat != null)
            super.setParagraphItemCharacterFormat(charFormat);
    }

    void splitWidgets() throws Exception
    {
        // Tabs are split before paragraph breaks, so each piece handed on has at most its first
        // tab separated.
        splitByTab();
        splitByParagraphBreak();
    }
    private void splitByTab() throws Exception
    {
        String text = "";
        // Runs only when there is a tab and the text is not a lone tab, so a split always yields
        // two non-empty pieces.
        if (!ObjectSupport.equals(getText(), ControlChar.Tab) && getText().contains(ControlChar.Tab))
        {
            int index = getText().indexOf(ControlChar.Tab);
            text = getText();
            ParagraphItemCollection paragraphItems;
            if (getOwner() instanceof InlineContentControl)
                paragraphItems = ((InlineContentControl)ObjectSupport.instanceOf(getOwner(), InlineContentControl.class)).getParagraphItems();
            else
                paragraphItems = getOwnerParagraph().getItems();
            int txtIndex = paragraphItems.indexOf(this);
            String remainder = text.substring(index+1);

            WTextRange txtRange = (WTextRange)(ObjectSupport.instanceOf(this.clone(), WTextRange.class));
            // A tab after the start stays with the clone: "ab"+Tab+"cd" leaves "ab" here and
            // Tab+"cd" in the clone. A leading tab stays here: Tab+"cd" gives Tab and "cd". Only
            // the first tab is split.
            if (index>0)
            {
                txtRange.setText(text.substring(index));
                this.setText(StringSupport.subString(text, 0, index));
            }
            else if (!ObjectSupport.equals(remainder, ""))
            {
                txtRange.setText(remainder);
                this.setText(ControlChar.Tab);
            }
            // The clone goes directly after this item in whichever collection owns it.
            paragraphItems.insert(txtIndex+1, txtRange);
        }
    }

    void close() throws Exception
    {
        // The cache is dropped before the base close.
        if (m_detachedText != null) m_detachedText = null;
        super.close();
    }

    private void splitByParagraphBreak() throws Exception
    {
        String text = "";
        // Normalises line endings: CrLf pairs become ParagraphBreak, and lone line-feed characters
        // become '\r'. Only the normalised copy is used, and it is written back only when a break
        // is found.
        text = StringSupport.replace(getText(), ControlChar.CrLf, ControlChar.ParagraphBreak);
        text = StringSupport.replace(text, ControlChar.LineFeedChar, '\r');
        if (text.contains(ControlChar.ParagraphBreak))
        {
            int index = text.indexOf(ControlChar.ParagraphBreak);
            // The remainder skips exactly one character after the break.
            String remainder = text.substring(index+1);
            WParagraph para;

            WTextRange txtRange = (WTextRange)(ObjectSupport.instanceOf(this.clone(), WTextRange.class));
            WCharacterFormat cloneCharFormat = txtRange.getParaItemCharFormat();
            // The clone keeps any table-style character format, which the clone step may not carry
            // over.
            if (getParaItemCharFormat().getTableStyleCharacterFormat() != null)
                cloneCharFormat.setTableStyleCharacterFormat(getParaItemCharFormat().getTableStyleCharacterFormat());
            if (index>0)
            {
                txtRange.setText(text.substring(index+1));
                setText(StringSupport.subString(text, 0, index));
            }
            else if (!ObjectSupport.equals(remainder, ""))
            {
                txtRange.setText(remainder);
                setText("");
            }
            if (getOwner() instanceof InlineContentControl)
            {
                ParagraphItemCollection paraItems = ((InlineContentControl)ObjectSupport.instanceOf(getOwner(), InlineContentControl.class)).getParagraphItems();
                int txtIndex = paraItems.indexOf(this);
                getDocument().setIsSkipFieldDetach(true);
                // Inside an inline content control the break becomes a line break item between the
                // two ranges, formatted like the clone.
                Break lineBreak = new Break(getDocument(), BreakType.LineBreak);
                lineBreak.getTextRange().setText(ControlChar.LineBreak);
                lineBreak.getTextRange().getCharacterFormat().importContainer(txtRange.getCharacterFormat());
                lineBreak.getTextRange().getCharacterFormat().copyProperties(txtRange.getCharacterFormat());
                txtIndex++;
                paraItems.insert(txtIndex, lineBreak);
                txtIndex++;
                paraItems.insert(txtIndex, txtRange);
                // Text that is only the break leaves both ranges empty.
                if (ObjectSupport.equals(text, ControlChar.ParagraphBreak))
                {
                    this.setText("");
                    txtRange.setText("");
                }

            }
            else
            {
                // Otherwise a sibling paragraph with the same properties and no items is inserted
                // right after the owner paragraph, and it receives the clone.
                para = (WParagraph)(ObjectSupport.instanceOf(getOwnerParagraph().clone(), WParagraph.class));
                applyTableStyleFormatting(getOwnerParagraph(), para);
                para.clearItems();
                int paraIndex = getOwnerParagraph().getIndexInOwnerCollection();
                getOwnerParagraph().getOwnerTextBody().getItems().insert(paraIndex + 1, para);
                para.getItems().add(txtRange);
                if (ObjectSupport.equals(text, ControlChar.ParagraphBreak))
                {
                    this.setText("");
                    txtRange.setText("");
                }
                int txtIndex = getOwnerParagraph().getItems().indexOf(this);
                getDocument().setIsSkipFieldDetach(true);
                // Every item after this range moves to the new paragraph. The loop ends only if
                // adding an item to para removes it from the original paragraph.
                while (txtIndex + 1 < getOwnerParagraph().getItems().getCount())
                    para.getItems().add(getOwnerParagraph().getItems().get(txtIndex + 1));

            }
            getDocument().setIsSkipFieldDetach(false);
        }
    }

    protected void initXDLSHolder() throws Exception
    {
        // Registers the character format under the "character-format" element name for XDLS
        // serialization.
        getXDLSHolder().addElement("character-format", m_charFormat);
    }

    /** 
     Serializes object.
    */

    public void writeXmlContent(IXDLSContentWriter writer) throws Exception
    {
        super.writeXmlContent(writer);
        // Writes the current text, refreshed from the paragraph if stale, after the base content.
        writer.writeChildStringElement("text", getText());
    }

    public boolean readXmlContent(IXDLSContentReader reader) throws Exception
    {
        // Only the "text" element is handled; other tags return false.
        if (ObjectSupport.equals(reader.getTagName(), "text"))
        {
            // The range is placed at the current end of the paragraph text, so ranges read in
            // order are appended one after another.
            if (getOwner() instanceof WParagraph)
               setStartPos(getOwnerParagraph().getText().length());
            setText(reader.readChildStringContent());
            if (ObjectSupport.equals(getText(), ""))
            {
                // One extra read on the inner reader happens only when the read text is empty.
                reader.getInnerReader().read();
            }
            // Forces the safe flag to true, overriding the value setText derived from the
            // document's opening state.
            setSafeText(true);
        }
        else
            return false;
        return true;
    }
}
