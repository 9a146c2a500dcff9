/*
 * Tracks a span of characters inside one item collection as a start text range, an end text range
 * and the ranges between them. m_startCut and m_endCut give the offsets into the first and last of
 * these ranges. The constructor resolves the span from absolute character positions and collects
 * the covered ranges. getSelectedText, get and the iterator work from the cuts and never change
 * the document. getRanges, getAsOneRange, splitAndErase and cacheRanges call ensureIndexes and
 * then splitRanges, which inserts new ranges so that the selection covers only whole ranges.
 * Selections sharing a TextSelectionList have their ranges and cuts shifted whenever one of them
 * splits.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * Represents a text selection list with underlying text ranges.
 */
public class TextSelection implements Iterable {

    /**
     * Holds the paragraph given to the constructor. getOwnerParagraph replaces it with the start
     * range's owner paragraph whenever a start range exists.
     */
    private WParagraph m_para;

    /**
     * Start sub-range
     */
    private WTextRange m_startTr;

    /**
     * End sub-range
     */
    private WTextRange m_endTr;

    /**
     * Collection of text ranges
     */
    private ListSupport<WTextRange> m_items;

    /**
     * Start of the first text range
     */
    private int m_startCut;

    /**
     * The end of the last text range
     */
    private int m_endCut;

    /**
     * Index of the first text range
     */
    private int m_startIndex;

    /**
     * Index of the last text range
     */
    private int m_endIndex;
    /**
     * Holds the ranges produced by clone(), filled once by cacheRanges and reused by both copyTo
     * overloads. It stays null until then.
     */
    private WTextRange[] m_cachedRanges;

    /**
     * Intersecting selections list
     */
    TextSelectionList SelectionChain;

    /**
     * Gets the selected text.
     *
     * @throws Exception
     */
    public String getSelectedText() throws Exception {
        // A selection whose constructor returned early, because the paragraph was empty or no
        // start range was found, has no ranges and yields empty text.
        if (m_startTr == null || m_endTr == null) return "";

        // Computes the absolute start of the selection in the paragraph text; for a range inside a
        // line break, the break's position is used. Example: a range at position 10 with
        // m_startCut 2 gives 12.
        int startPos = 0;
        if (m_startTr.getOwner() instanceof Break && ObjectSupport.instanceOf(m_startTr.getOwner(), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()) {
            //To get the selected text from owner paragraph of Linebreak.
            startPos = ObjectSupport.instanceOf(m_startTr.getOwner(), Break.class).getStartPos();
        } else
            startPos = m_startTr.getStartPos();
        if(m_startCut != 0)
		{
            startPos += m_startCut;
		}
        int length = 0;
        // Length runs from startPos to the end cut, or to the end of the last range when m_endCut
        // is -1. Example: an end range at 10 with m_endCut 4 and startPos 12 gives 2; a
        // 5-character end range at 10 with m_endCut -1 gives 3.
        if (m_endTr.getOwner() instanceof Break && ObjectSupport.instanceOf(m_endTr.getOwner(), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
            //To get the selected text from owner paragraph of Linebreak.
            length = m_endCut >= 0 ? ObjectSupport.instanceOf(m_endTr.getOwner(), Break.class).getStartPos() + m_endCut - startPos : ObjectSupport.instanceOf(m_endTr.getOwner(), Break.class).getStartPos() + ObjectSupport.instanceOf(m_endTr.getOwner(), Break.class).getTextRange().getText().length() - startPos;
        else
            length = m_endCut >= 0 ? m_endTr.getStartPos() + m_endCut - startPos : m_endTr.getStartPos() + m_endTr.getTextLength() - startPos;
        if (length < 0)
            //If startpos is greater than end pos that means selection has been modified by changing document's structure.
            throw new Exception(("Text selection was modified. This could be done while modification of source document."));

        if (m_startTr.getOwner() instanceof Break && ObjectSupport.instanceOf(m_startTr.getOwner(), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()) {
            //To get the selected text from owner paragraph of Linebreak.
            return StringSupport.subString(ObjectSupport.instanceOf(m_startTr.getOwner(), Break.class).getOwnerParagraph().getText(), startPos, length);
        } else if (m_startTr.getOwner() instanceof InlineContentControl) {
            //To get the selected text from owner paragraph of contentcontrol.
            return StringSupport.subString(m_startTr.getOwnerParagraphValue().getText(), startPos, length);
        } else {
            // The text is cut from the current text of the owning paragraph, so edits made to the
            // paragraph since the selection was built show up here.
            return StringSupport.subString(getOwnerParagraph().getText(), startPos, length);
        }
    }

    /**
     * Gets the selected text of the text range at the specified index.
     *
     * @param index index of the text range
     */
    public String get(int index) throws Exception {
        // Cuts apply only to the first and last items; middle items return their whole text.
        // Example: "Hello" as the only item with m_startCut 2 and m_endCut 4 first becomes "llo".
        // It is then cut to length 4 - 2 = 2, giving "ll", because the end cut was measured on the
        // uncut text.
        WTextRange tr = m_items.get(index);
        String text = tr.getText();
        if (index == 0) {
            if (m_startCut > 0) text = text.substring(m_startCut);
		}
        if (index == m_items.getCount() - 1)
		{
            if (m_endCut != -1) text = StringSupport.subString(text, 0, m_endCut - (index == 0 ? m_startCut : 0));
		}
        return text;
    }

    /**
     * Replaces the selected part of the item while keeping the unselected prefix of the first item
     * and the suffix of the last item, both taken from the range's current text. Example: "Hello"
     * with cuts 2 and 4 and value "XY" becomes "HeXYo".
     */
    public void set(int index, String value) throws Exception {
        WTextRange tr = m_items.get(index);
        String text = value;
        if (index == 0)
            if (m_startCut > 0) text = StringSupport.concat(new Object[]{StringSupport.subString(tr.getText(), 0, m_startCut), text});
        if (index == m_items.getCount() - 1)
		{
            if (m_endCut != -1) text = StringSupport.concat(new Object[]{text, tr.getText().substring(m_endCut)});
		}
        tr.setText(text);
    }

    /**
     * Gets the number of elements actually contained in the text selection list.
     *
     * @throws Exception
     */
    public int getCount() throws Exception {
        return m_items.getCount();
    }

    
    /**
     * Gets the owner paragraph of the start text range.
     *
     * @throws Exception
     */
    WParagraph getOwnerParagraph() throws Exception {
        // Once splitAndErase has cleared the start range, this falls back to the last cached
        // paragraph.
        if (m_startTr != null) {
            m_para = m_startTr.getOwnerParagraph();
        }
        return m_para;
    }

    WTextRange getStartTextRange() throws Exception {
        return m_startTr;
    }

    WTextRange getEndTextRange() throws Exception {
        return m_endTr;
    }

    /**
     * Initializes a new instance of the TextSelection class.
     *
     * @throws Exception
     */
    public TextSelection(WParagraph para, int startCharPos, int endCharPos) throws Exception {
        try {
            m_items = new ListSupport<WTextRange>(WTextRange.class);
        } catch (Exception e) {
        }
        m_cachedRanges = null;
        SelectionChain = null;
        m_para = para;

        // With no paragraph items the selection keeps null start and end ranges and an empty item
        // list.
        if (m_para.getItems().getCount() == 0) return;

        //Start
        OutSupport<WTextRange> tr_out = new OutSupport<WTextRange>(WTextRange.class);
        m_startIndex = FindUtils.getStartRangeIndex(m_para, startCharPos + 1, tr_out);

        WTextRange tr = tr_out.getValue();
        if (tr == null) return;

        // A line break's text range takes the break's own start position, so the cut below is
        // measured from where the break sits in the paragraph.
        if (tr.getOwner() instanceof Break && ObjectSupport.instanceOf(tr.getOwner(), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()) {
            //To get the selection from paragraph of Linebreak.
            tr.setStartPos(ObjectSupport.instanceOf(tr.getOwner(), Break.class).getStartPos());
        }
        // Stores the offset of the first selected character within the start range. Example: a
        // start range at 10 and startCharPos 12 give 2.
        m_startCut = startCharPos - tr.getStartPos();
        m_startTr = tr;

        //End
        tr_out = new OutSupport<WTextRange>(WTextRange.class);
        m_endIndex = FindUtils.getStartRangeIndex(m_para, endCharPos, tr_out);
        tr = tr_out.getValue();
        // When no range is found for the end position, or it lies before the start, the end falls
        // back to the last text range in the paragraph, found by scanning the items from the back.
        // This fallback cut subtracts one more than the normal path does.
        if (m_endIndex < m_startIndex || tr == null) {
            for (int i = para.getItems().getCount(); i > 0; i--) {
                ParagraphItem item = para.get(i - 1);
                if (item instanceof WTextRange) {
                    tr = ObjectSupport.instanceOf(item, WTextRange.class);
                    break;
                }
            }
            m_endCut = endCharPos - tr.getStartPos() - 1;
        } else {
            if (tr.getOwner() instanceof Break && ObjectSupport.instanceOf(tr.getOwner(), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()) {
                //To get the selection from paragraph of Linebreak.
                tr.setStartPos(ObjectSupport.instanceOf(tr.getOwner(), Break.class).getStartPos());
            }
            // Example: an end range at 10 with endCharPos 14 gives an end cut of 4, so the
            // selection stops before the range's fifth character.
            m_endCut = endCharPos - tr.getStartPos();
        }
        m_endTr = tr;

        // An end cut equal to the range's length, or to the length of a line break's text, is
        // stored as -1, meaning the selection runs to the end of the last range. Later code treats
        // -1 as "no end split needed".
        if (m_endCut == tr.getTextLength())
            m_endCut = -1;
        else if (tr.getOwner() instanceof Break && ObjectSupport.instanceOf(tr.getOwner(), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()) {
            //To get the selection from paragraph of Linebreak.
            if (m_endCut == ObjectSupport.instanceOf(tr.getOwner(), Break.class).getTextRange().getText().length() ) {
                m_endCut = -1;
            }
        }
        // If the start and end ranges fail this owner check, no ranges are collected, so getCount
        // is zero while the start and end references stay set.
        if (!FindUtils.ensureSameOwner(m_startTr, m_endTr))
		{
            return;
		}

        getTextRanges(m_startTr);
    }

    /**
     * Returns null when the container of the start range has no items. Otherwise the document is
     * split first, so each returned range holds only selected text.
     */
    public WTextRange[] getRanges() throws Exception {
        // if paragraph is empty return null.
        if (m_startTr.getOwner() instanceof InlineContentControl && ObjectSupport.instanceOf(m_startTr.getOwner(), InlineContentControl.class).getParagraphItems().getCount() == 0 ||
            getOwnerParagraph() != null && getOwnerParagraph().getItems().getCount() == 0) {
            return null;
        }
        ensureIndexes();
        if (m_startCut > 0 || m_endCut != -1) splitRanges();
        return m_items.toArray(new WTextRange[0]);
    }

    public WTextRange getAsOneRange() throws Exception {
        WParagraph ownerParagraph = getOwnerParagraph();

        // When the first item is a line break's text range, the break is removed from its
        // paragraph and that range is inserted at the same index, detached from the break. The
        // range then becomes an ordinary paragraph item before merging.
        if (m_items.getCount() > 0 && m_items.get(0).getOwner() instanceof Break && ObjectSupport.instanceOf(m_items.get(0).getOwner(), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()) {
            ownerParagraph = ObjectSupport.instanceOf(m_items.get(0).getOwner(), Break.class).getOwnerParagraph();
            int index = ObjectSupport.instanceOf(m_items.get(0).getOwner(), Break.class).getIndexInOwnerCollection();
            if (ownerParagraph != null && ownerParagraph.getItems().getCount() > 0) {
                Break lineBreak = ObjectSupport.instanceOf(m_items.get(0).getOwner(), Break.class);
                ownerParagraph.getItems().remove(lineBreak);
                lineBreak.setTextRange(null);
                ownerParagraph.getItems().insert(index, m_items.get(0));
            }
        }

        // if paragraph is empty return null.
        if (m_items.get(0).getOwner() instanceof InlineContentControl) {
            if (ObjectSupport.instanceOf(m_items.get(0).getOwner(), InlineContentControl.class).getParagraphItems().getCount() == 0 ||
                    m_items.get(0).getOwnerParagraphValue().getItems().getCount() == 0) {
                return null;
            }
        } else if (ownerParagraph == null || ownerParagraph.getItems().getCount() == 0) {
            return null;
        }

        // Indexes are refreshed after the line break swap above and before splitting, because
        // splitRanges inserts at m_startIndex and m_endIndex.
        ensureIndexes();
        if (m_startCut > 0 || m_endCut != -1) splitRanges();

        if (getCount() > 1) {
            // The selected text is read before any item is removed, because getSelectedText reads
            // the paragraph text and uses the end range's position.
            String selText = getSelectedText();
            // Items after the first are removed from both the document and m_items; for a line
            // break the whole break is removed, not only its text range. The first range then
            // receives all the text, so the result is one range keeping that range's character
            // format.
            while (m_items.getCount() > 1) {
                if (m_items.get(1).getOwner() instanceof Break && ObjectSupport.instanceOf(m_items.get(1).getOwner(), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()) {
                    Break lineBreak = ObjectSupport.instanceOf(m_items.get(1).getOwner(), Break.class);
                    lineBreak.removeSelf();
                } else
                    m_items.get(1).removeSelf();
                m_items.removeAt(1);
            }
            m_startTr.setText(selText);
            m_endTr = m_startTr; //Set internal end sub-range reference to start sub-range
        }
        return m_items.get(0);
    }

    /**
     * Erases selected sub-ranges.
     *
     * @return Index of the element that follows the last removed.
     */
    int splitAndErase() throws Exception {
        // if paragraph is empty return 0.
        if (m_startTr.getOwner() instanceof InlineContentControl && ObjectSupport.instanceOf(m_startTr.getOwner(), InlineContentControl.class).getParagraphItems().getCount() == 0 ||
            getOwnerParagraph() != null && getOwnerParagraph().getItems().getCount() == 0) {
            return 0;
        }
        // After splitting, every item is selected in full, so removing each one from the document
        // erases exactly the selection.
        ensureIndexes();
        if (m_startCut > 0 || m_endCut != -1) splitRanges();
        if (getCount() > 0) {
            while (m_items.getCount() > 0) {
                m_items.get(0).removeSelf();
                m_items.removeAt(0);
            }
            m_startTr = null;
            m_endTr = m_startTr; //Set internal end sub-range reference to start sub-range
        }
        // After splitting, m_startIndex is the index of the first selected item; once those items
        // are removed, the element that followed them occupies that index.
        return m_startIndex;
    }

    /**
     * Gets list of text ranges covered by the text selection.
     *
     * @throws Exception
     */
    private void getTextRanges(WTextRange startElement) throws Exception {
        // Items are read from the inline content control, the line break's paragraph, or the start
        // range's owner paragraph, depending on what owns the start range. A line break
        // contributes its text range, and an item that yields no text range is skipped.
        ParagraphItemCollection items = startElement.getOwner() instanceof InlineContentControl ? ObjectSupport.instanceOf(startElement.getOwner(), InlineContentControl.class).getParagraphItems() :
            startElement.getOwner() instanceof Break ? ObjectSupport.instanceOf(startElement.getOwner(), Break.class).getOwnerParagraph().getItems() : startElement.getOwnerParagraph().getItems();
        for (int i = m_startIndex; i <= m_endIndex; i++) {
            WTextRange tr;
            if (items.get(i) instanceof Break && ObjectSupport.instanceOf(items.get(i), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
                tr = ObjectSupport.instanceOf(items.get(i), Break.class).getTextRange();
            else
                tr = ObjectSupport.instanceOf(items.get(i), WTextRange.class);
            if (tr != null)
                m_items.add(tr);
        }
    }

    /**
     * Caches all the ranges.
     *
     * @throws Exception
     */
    void cacheRanges() throws Exception {
        // If cache is empty cache, all the ranges in this select.
        if (m_cachedRanges == null) {
            // getRanges splits the document as a side effect, so the first cacheRanges call
            // changes the source paragraph.
            WTextRange[] ranges = getRanges();
            if (ranges == null) return;
            // The cache holds the results of clone() on each range, not the live ranges in the
            // document.
            m_cachedRanges = new WTextRange[Array.getLength(ranges)];
            for (int i = 0, len = Array.getLength(ranges); i < len; i++) {
                m_cachedRanges[i] = (WTextRange) ranges[i].clone();
            }
        }
    }

    /**
     * Copies all text ranges to the specified paragraph.
     *
     * @throws Exception
     */
    void copyTo(WParagraph para, int startIndex, boolean saveFormatting, WCharacterFormat srcFormat) throws Exception {
        // Each cached range is cloned again for every insertion, so repeated copies never insert
        // the same object twice. Inserting at startIndex and then incrementing keeps the cached
        // order at the destination.
        cacheRanges();
        WTextRange[] m_cachedRanges = this.m_cachedRanges;
        for (int i = 0, length = m_cachedRanges.length; i < length; i++) {
            Object rangeObj = m_cachedRanges[i];
            WTextRange tr = (WTextRange) rangeObj;
            WTextRange cloneRange = (WTextRange) tr.clone();

            if (saveFormatting && srcFormat != null)
                srcFormat.updateSourceFormatting(cloneRange.getCharacterFormat());

            para.getItems().insert(startIndex, cloneRange);
            startIndex++;
        }
    }

    /**
     * Copies all text ranges to the specified inline content control.
     *
     * @throws Exception
     */
    void copyTo(InlineContentControl inlineContentControl, int startIndex, boolean saveFormatting, WCharacterFormat srcFormat) throws Exception {
        // Follows the same steps as the paragraph overload, but the clones go into the content
        // control's item collection.
        cacheRanges();
        WTextRange[] m_cachedRanges = this.m_cachedRanges;
        for (int i = 0, length = m_cachedRanges.length; i < length; i++) {
            Object rangeObj = m_cachedRanges[i];
            WTextRange tr = (WTextRange) rangeObj;
            WTextRange cloneRange = (WTextRange) tr.clone();

            if (saveFormatting && srcFormat != null)
                srcFormat.updateSourceFormatting(cloneRange.getCharacterFormat());

            inlineContentControl.getParagraphItems().insert(startIndex, cloneRange);
            startIndex++;
        }
    }

    /**
     * Gets enumerator by iterator.
     *
     * @return Iterator of the list.
     */
    @Override
    public Iterator iterator() {
        // Yields the selected text of each item as produced by get. The strings are built when
        // iterator() is called, and any exception makes it return null.
        try {
            String[] chunks = new String[getCount()];
            for (int i = 0, len = getCount(); i < len; i++) {
                chunks[i] = get(i);
            }
            return ArraySupport.getEnumerator(chunks);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Recalculates start and end indexes if document was changed since TextSelection initialization.
     *
     * @throws Exception
     */
    private void ensureIndexes() throws Exception {

        // An InvalidOperationException is thrown only when neither the start range nor the end
        // range is owned by the owner paragraph, a line break or an inline content control.
        if ( m_startTr.getOwner() != getOwnerParagraph())
        {
            // The owner of
            // start range or end range cannot have different owner.
            if (!(m_startTr.getOwner() instanceof Break)||(m_startTr.getOwner() instanceof Break && ObjectSupport.instanceOf(m_startTr.getOwner(), Break.class).getBreakType().getEnumValue() != BreakType.LineBreak.getEnumValue()))
            {
                if (!(m_startTr.getOwner() instanceof InlineContentControl))
                {
                    if (m_endTr.getOwner() != getOwnerParagraph())
                    {
                        if (!(m_endTr.getOwner() instanceof Break)||(m_endTr.getOwner() instanceof Break && ObjectSupport.instanceOf(m_endTr.getOwner(), Break.class).getBreakType().getEnumValue() != BreakType.LineBreak.getEnumValue()))
                        {
                            if (!(m_endTr.getOwner() instanceof InlineContentControl))
                            {
                                throw new InvalidOperationException();
                            }
                        }
                    }
                }
            }
        }
        // Each cached index is kept if it is within range and its slot still holds the same range;
        // otherwise it is looked up again. For a line break, the break's own index is always
        // taken, because the stored range is reached through the break rather than being a
        // paragraph item itself.
        int itemsCount = 0;

        //Check start range
        itemsCount = getItemsCount(m_startTr);

        if (m_startTr.getOwner() instanceof Break && ObjectSupport.instanceOf(m_startTr.getOwner(), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
            m_startIndex = ObjectSupport.instanceOf(m_startTr.getOwner(), Break.class).getIndexInOwnerCollection();
        else if (m_startTr.getOwner() instanceof InlineContentControl && (m_startIndex >= itemsCount || m_startTr != ObjectSupport.instanceOf(m_startTr.getOwner(), InlineContentControl.class).getParagraphItems().get(m_startIndex)))
            m_startIndex = m_startTr.getIndexInOwnerCollection();
        else if (!(m_startTr.getOwner() instanceof InlineContentControl) && (m_startIndex >= itemsCount || m_startTr != getOwnerParagraph().getItems().get(m_startIndex)))
            m_startIndex = m_startTr.getIndexInOwnerCollection();

        itemsCount = getItemsCount(m_endTr);

        //Check end range
        if (m_endTr.getOwner() instanceof Break && ObjectSupport.instanceOf(m_endTr.getOwner(), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
            m_endIndex = ObjectSupport.instanceOf(m_endTr.getOwner(), Break.class).getIndexInOwnerCollection();
        else if (m_endTr.getOwner() instanceof InlineContentControl && (m_endIndex >= itemsCount || m_endTr != ObjectSupport.instanceOf(m_endTr.getOwner(), InlineContentControl.class).getParagraphItems().get(m_endIndex)))
            m_endIndex = m_endTr.getIndexInOwnerCollection();
        else if (!(m_endTr.getOwner() instanceof InlineContentControl) && (m_endIndex >= itemsCount || m_endTr != m_endTr.getOwnerParagraph().getItems().get(m_endIndex)))
            m_endIndex = m_endTr.getIndexInOwnerCollection();
    }

    /**
     * Returns the item count of the collection holding the range. That is the line break's
     * paragraph, the inline content control when getOwnerParagraph returns null, and otherwise the
     * range's owner paragraph.
     */
    private int getItemsCount(WTextRange textRange) throws Exception
	{
        if (textRange.getOwner() instanceof Break && ObjectSupport.instanceOf(textRange.getOwner(), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
		{
            return ObjectSupport.instanceOf(textRange.getOwner(), Break.class).getOwnerParagraph().getItems().getCount();
		}
        else if (getOwnerParagraph() == null && (textRange.getOwner() instanceof InlineContentControl))
		{
            return ObjectSupport.instanceOf(textRange.getOwner(), InlineContentControl.class).getParagraphItems().getCount();
		}
        else
		{
			return textRange.getOwnerParagraph().getItems().getCount();
		}
    }

    /**
     * Splits current selection.
     *
     * @throws Exception
     */
    void splitRanges() throws Exception {
        // The unselected prefix of the start range moves into a new range with the same character
        // format, inserted before it, and both indexes shift by one. Example: "Hello" with cuts 2
        // and 4 becomes "He" and "llo".
        if (m_startCut > 0) {
            WParagraph ownerParagraph = m_startTr.getOwnerParagraphValue();
            WTextRange tr = new WTextRange(ownerParagraph.getDocument());
            tr.setText(StringSupport.subString(m_startTr.getText(), 0, m_startCut));
            tr.getCharacterFormat().importContainer(m_startTr.getCharacterFormat());
            m_startTr.setText(m_startTr.getText().substring(m_startCut));

            if (m_startTr.getOwner() instanceof InlineContentControl)
                ObjectSupport.instanceOf(m_startTr.getOwner(), InlineContentControl.class).getParagraphItems().insert(m_startIndex, tr);
            else
                getOwnerParagraph().getItems().insert(m_startIndex, tr);

            m_startIndex++;
            m_endIndex++;
            // Other selections are updated before m_startCut is reset, because the update uses its
            // value as the offset.
            if (SelectionChain != null) updateFollowingSelections(true);

            // With a single item, the end cut was measured on the unsplit text, so it is shifted
            // by the removed prefix: 4 - 2 gives 2 on "llo".
            if (getCount() == 1 && m_endCut >= 0) m_endCut -= m_startCut;

            m_startCut = 0;
        }

        // The unselected suffix of the end range moves into a new range inserted right after it.
        // Continuing the example, "llo" with end cut 2 becomes "ll" and "o", and the -1 set below
        // marks the last range as fully selected.
        if (m_endCut > 0) {
            WParagraph ownerParagraph = m_endTr.getOwnerParagraphValue();
            WTextRange tr = new WTextRange(ownerParagraph.getDocument());
            tr.setText(m_endTr.getText().substring(m_endCut));
            tr.getCharacterFormat().importContainer(m_endTr.getCharacterFormat());
            m_endTr.setText(StringSupport.subString(m_endTr.getText(), 0, m_endCut));

            if (m_endTr.getOwner() instanceof InlineContentControl)
                ObjectSupport.instanceOf(m_endTr.getOwner(), InlineContentControl.class).getParagraphItems().insert(m_endIndex + 1, tr);
            else
                getOwnerParagraph().getItems().insert(m_endIndex + 1, tr);

            // As at the start, the chain is updated while m_endCut still holds the split offset.
            if (SelectionChain != null) updateFollowingSelections(false);
            m_endCut = -1;
        }
    }

    /**
     * Iterates through all followed selections and updates its indices.
     *
     * @param forStart Determines when splitting occurs at the start or end of the selection
     * @throws Exception
     */
    private void updateFollowingSelections(boolean forStart) throws Exception {
        // Adjusts each other selection in the chain that shares the split range. After a start
        // split, its cuts lose the prefix length; for example, a start cut of 3 in "Hello" becomes
        // 1 in "llo". After an end split, its reference moves to the next sibling, which holds the
        // suffix, and its cut drops by this selection's end cut. An end cut of -1 is left as is,
        // since it still means the end of the range.
        Iterator iterator = this.SelectionChain.iterator();
        while (iterator.hasNext()) {
            Object selectionObj = iterator.next();
            TextSelection sel = (TextSelection) selectionObj;

            if (sel == this) continue;
            WTextRange targetTr = forStart ? m_startTr : m_endTr;
            int offset = forStart ? m_startCut : m_endCut;

            if (sel.m_startTr == targetTr) {
                if (!forStart) {
                    sel.m_startTr = (WTextRange) m_endTr.getNextSibling();
                    sel.m_items.set(0, sel.m_startTr);
                    sel.m_startTr.setSafeText(true);
                }
                sel.m_startCut -= offset;
            }
            if (sel.m_endTr == targetTr) {
                if (!forStart) {
                    sel.m_endTr = (WTextRange) m_endTr.getNextSibling();
                    sel.m_items.set(sel.m_items.getCount() - 1, sel.m_endTr);
                    sel.m_endTr.setSafeText(true);
                }
                if (sel.m_endCut >= 0) sel.m_endCut -= offset;
            }

        }
    }
}
