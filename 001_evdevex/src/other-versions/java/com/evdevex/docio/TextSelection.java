/*
 * Maps a character span of one paragraph onto the text ranges that cover it, and lets callers
 * read, overwrite, split, merge, delete or copy that span. The constructor finds the start and end
 * ranges through FindUtils, records offsets into them, and collects the ranges lying between their
 * indexes. Each changing operation first calls ensureIndexes to refresh the stored indexes, then
 * splitRanges to cut partly selected ranges so the selection covers whole ranges only. When
 * SelectionChain is set, a split also shifts the ranges and offsets of other selections in the
 * chain that share the split range. A line break carries its own text range, so most steps check
 * for a line-break owner and take positions or indexes from the Break instead.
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
 Represents collection of text ranges  
*/
public class TextSelection implements Iterable
{

	/**
	 * Cached owner paragraph; getOwnerParagraph refreshes it from m_startTr whenever a start range
	 * exists.
	 */
	private WParagraph m_para;
	private WTextRange m_startTr;
	private WTextRange m_endTr;
	private ListSupport<WTextRange> m_items;
	/**
	 * Offset of the selection start inside m_startTr; a positive value means the range begins
	 * before the selection and must be split before editing.
	 */
	private int m_startCut;
	/**
	 * Offset of the selection end inside m_endTr, or -1 when the selection runs to the end of that
	 * range and no end split is needed.
	 */
	private int m_endCut;
	/**
	 * Positions of the start and end items in their owner collection; they go stale when items are
	 * inserted or removed, which is why ensureIndexes re-derives them.
	 */
	private int m_startIndex;
	private int m_endIndex;
	/**
	 * Clones taken once by cacheRanges and reused by every later copyTo call.
	 */
	private WTextRange[] m_cachedRanges;
	/**
	 * Other selections whose ranges and offsets must be adjusted when this one splits a range they
	 * share.
	 */
	TextSelectionList SelectionChain;

    /** 
 Joins underlying range texts.
 
 Selected text
*/
	public String getSelectedText() throws Exception
	{
		if (m_startTr != null && m_endTr != null)
		{
			// For a line-break range the position is read from the Break rather than from the
			// range itself.
			int startPos = 0;
			if ((m_startTr.getOwner() instanceof Break) && (((Break)m_startTr.getOwner()).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()))
			{
				startPos = ((Break)m_startTr.getOwner()).getStartPos();
			}
			else
				startPos = m_startTr.getStartPos();

			// Example: the start range begins at 10 and m_startCut is 3, so the selection begins
			// at 13.
			if (m_startCut != 0)
				startPos += m_startCut;
			int length = 0;
			// Length runs to the end range start plus m_endCut; with m_endCut -1 it runs to the
			// end of that range, e.g. a range at 20 of length 5 with start 13 gives 25 - 13 = 12.
			if ((m_endTr.getOwner() instanceof Break) && (((Break)m_endTr.getOwner()).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()))
			{
				length = (m_endCut >= 0) ? ((Break)m_endTr.getOwner()).getStartPos() + m_endCut - startPos : ((Break)m_endTr.getOwner()).getStartPos() + ((Break)m_endTr.getOwner()).getTextRange().getText().length() - startPos;
			}
			else
				length = (m_endCut >= 0) ? m_endTr.getStartPos() + m_endCut - startPos : m_endTr.getStartPos() + m_endTr.getTextLength() - startPos;

			// A negative length means the stored positions no longer match the ranges.
			if (length < 0)
				throw new Exception("Text selection was modified. This could be done while modification of source document.");

			if ((m_startTr.getOwner() instanceof Break) && (((Break)m_startTr.getOwner()).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()))
			{
				return StringSupport.subString(((Break)m_startTr.getOwner()).getOwnerParagraph().getText(), startPos, length);
			}

			// Inline content control ranges take their text from getOwnerParagraphValue instead of
			// the cached owner paragraph.
			return (m_startTr.getOwner() instanceof InlineContentControl) ? StringSupport.subString(m_startTr.getOwnerParagraphValue().getText(), startPos, length) : StringSupport.subString(getOwnerParagraph().getText(), startPos, length);
		}
		// Reached when the constructor stopped before assigning both ranges.
		return "";
	}


/** 
 Returns Text from TextRange with taking into account start/end 
 trimming settings of the selection
 
 Underlying range index
 Text
*/
	public String get(int index) throws Exception
	{
		WTextRange tr;
		tr = m_items.get(index);
		String text = tr.getText();

		// Only the first chunk loses the text before the selection start.
		if (index == 0 && m_startCut > 0)
			text = text.substring(m_startCut);

		// When one range holds the whole selection, m_endCut still counts from the untrimmed text,
		// so m_startCut is subtracted: "abcdefgh" with cuts 2 and 5 becomes "cdefgh", then its
		// first 3 chars, "cde".
		if (index == m_items.getCount() - 1 && m_endCut != -1)
			text = StringSupport.subString(text, 0, index == 0 ? m_endCut - m_startCut : m_endCut);

		return text;
	}

	public void set(int index, String value) throws Exception
	{
		WTextRange tr;
		tr = m_items.get(index);
		String text = value;

		// Keeps the unselected prefix of the first range in front of the new text.
		if (index == 0 && m_startCut > 0)
			text = StringSupport.concat(StringSupport.subString(tr.getText(), 0, m_startCut), text);

		// Reattaches the unselected suffix, read from the range text before setText replaces it.
		if (index == m_items.getCount() - 1 && m_endCut != -1)
			text = StringSupport.concat(text, tr.getText().substring(m_endCut));

		tr.setText(text);
		return;
	}


/** 
 Returns the number of text ranges.
*/
	public int getCount() throws Exception
	{
		return m_items.getCount();
	}

/** 
 Returns Paragraph owner
*/
	WParagraph getOwnerParagraph() throws Exception
	{
		// Re-read on each call so the result follows the start range if it has moved; without a
		// start range the constructor paragraph is returned.
		if (m_startTr != null)
			m_para = m_startTr.getOwnerParagraph();

		return m_para;
	}

	WTextRange getStartTextRange() throws Exception
	{
		return m_startTr;
	}

	WTextRange getEndTextRange() throws Exception
	{
		return m_endTr;
	}

	/** 
 Initializes a new instance of the TextSelection class. Start and end range
 are initialized by simple search on linear array of the range items.
 
 Paragraph to make selection in.
 Start position in paragraph, includins first range
 last One-Before-Included position in paragraph
*/
	public TextSelection (WParagraph para, int startCharPos, int endCharPos) throws Exception
	{
		try
		{
			m_items = new ListSupport<WTextRange>(WTextRange.class);
		}
		catch (Exception ex)
		{
		}
		m_cachedRanges = null;
		SelectionChain = null;
		m_para = para;
		// An empty paragraph leaves both ranges null, so getSelectedText returns an empty string.
		if (m_para.getItems().getCount() == 0)
			return;
		OutSupport<WTextRange> tr_out = new OutSupport<WTextRange>(WTextRange.class);
		// The start is looked up one position past startCharPos, while the end lookup below uses
		// endCharPos as given.
		m_startIndex = FindUtils.getStartRangeIndex(m_para, startCharPos + 1, tr_out);
		WTextRange tr = tr_out.getValue();

		if (tr == null)
			return;

		// A line-break range gets the Break position, so offsets computed from it are measured
		// from the break.
		if ((tr.getOwner() instanceof Break) && (((Break)tr.getOwner()).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()))
			tr.setStartPos(((Break)tr.getOwner()).getStartPos());

		// Example: a range starting at 8 with startCharPos 11 gives m_startCut 3.
		m_startCut = startCharPos - tr.getStartPos();
		m_startTr = tr;
		tr_out = new OutSupport<WTextRange>(WTextRange.class);
		m_endIndex = FindUtils.getStartRangeIndex(m_para, endCharPos, tr_out);
		tr = tr_out.getValue();

		// When no end range is found or it lies before the start, the end falls back to the last
		// text range of the paragraph, found by scanning items backwards.
		if ((m_endIndex < m_startIndex) || (tr == null))
		{
			for (int i = para.getItems().getCount(); i > 0; i--)
			{
				ParagraphItem item = para.get(i - 1);
				if (item instanceof WTextRange)
				{
					tr = (WTextRange)item;
					break;
				}
			}
			m_endCut = endCharPos - tr.getStartPos() - 1;
		}
		else
		{
			if ((tr.getOwner() instanceof Break) && (((Break)tr.getOwner()).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()))
				tr.setStartPos(((Break)tr.getOwner()).getStartPos());

			m_endCut = endCharPos - tr.getStartPos();
		}

		m_endTr = tr;
		// An offset equal to the whole range length becomes -1, so the end range is treated as
		// fully selected and never split.
		if (m_endCut == tr.getTextLength())
			m_endCut = -1;
		else if (((tr.getOwner() instanceof Break) && (((Break)tr.getOwner()).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())) && (m_endCut == ((Break)tr.getOwner()).getTextRange().getText().length()))
			m_endCut = -1;

		// Ranges with different owners leave m_items empty.
		if (!FindUtils.ensureSameOwner(m_startTr, m_endTr))
			return;

		getTextRanges(m_startTr);
	}

    /** 
 underlying text ranges
 
 Gets underlying text ranges
 Ranges
*/
	public WTextRange[] getRanges() throws Exception
	{
		//If owner is inline Control which does not have text then just return null.
		if (m_startTr.getOwner() instanceof InlineContentControl && ((InlineContentControl)m_startTr.getOwner()).getParagraphItems().getCount() == 0)
		{
			return null;
		}
		//If the paragraph items count is zero then just return null.
		if (getOwnerParagraph() != null && getOwnerParagraph().getItems().getCount() == 0)
		{
			return null;
		}

		// Indexes are refreshed first because splitRanges inserts new items at m_startIndex and at
		// m_endIndex + 1.
		ensureIndexes();

		// If selection indexes need update, split ranges
		if (m_startCut > 0 || m_endCut != -1)
			splitRanges();

		return m_items.toArray(new WTextRange[0]);
	}

	/** 
 Merges all underlying text range to one with same formatting 
 when it is possible.
 
 Can modify a document.
 Modified range.
*/
	public WTextRange getAsOneRange() throws Exception
	{
		WParagraph ownerParagraph = getOwnerParagraph();
		// A first range owned by a line break is taken out of the break and put at the break's
		// former index as a plain item.
		if (m_items.getCount() > 0 && (m_items.get(0).getOwner() instanceof Break) && (((Break)m_items.get(0).getOwner()).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()))
		{
			ownerParagraph = ((Break)m_items.get(0).getOwner()).getOwnerParagraph();
			int index = ((Break)m_items.get(0).getOwner()).getIndexInOwnerCollection();

			if (ownerParagraph != null && ownerParagraph.getItems().getCount() > 0)
			{
				Break lineBreak = (Break)m_items.get(0).getOwner();
				ownerParagraph.getItems().remove(lineBreak);
				lineBreak.setTextRange(null);
				ownerParagraph.getItems().insert(index, m_items.get(0));
			}
		}

		// Returns null when the inline control or the paragraph has no items to merge.
		if ((m_items.get(0).getOwner() instanceof InlineContentControl))
		{
			if (((InlineContentControl)m_items.get(0).getOwner()).getParagraphItems().getCount() == 0 || m_items.get(0).getOwnerParagraphValue().getItems().getCount() == 0)
				return null;
		}
		else if (ownerParagraph == null || ownerParagraph.getItems().getCount() == 0)
		{
			return null;
		}


		ensureIndexes();

		// If selection indexes need update, split ranges
		if (m_startCut > 0 || m_endCut != -1)
			splitRanges();

		if (getCount() > 1)
		{
			// Read after splitting, so the text equals the selected ranges joined.
			String selText = getSelectedText();

			// All ranges after the first are removed from the document and the list, and the first
			// then receives the joined text.
			while (m_items.getCount() > 1)
			{
				// Remove the following ranges (or their line breaks); their text is merged into the first range
				if ((m_items.get(1).getOwner() instanceof Break) && (((Break)m_items.get(1).getOwner()).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()))
				{
					Break lineBreak = (Break)m_items.get(1).getOwner();
					lineBreak.removeSelf();
				}
				else
				{
					m_items.get(1).removeSelf();
				}

				m_items.removeAt(1);
			}

			m_startTr.setText(selText);
			m_endTr = m_startTr;
		}

		return m_items.get(0);
	}


	/** 
 Splits underlying ranges and deletes them from paragraph.
 Only used for deletion operation.
 
 Index of next text paragraph item.
*/
	int splitAndErase() throws Exception
	{
		//If owner is inline Control which does not have text then just return.
		if (m_startTr.getOwner() instanceof InlineContentControl && ((InlineContentControl)m_startTr.getOwner()).getParagraphItems().getCount() == 0)
		{
			return 0;
		}

		//If the paragraph items count is zero then just return.
		if (getOwnerParagraph() != null && getOwnerParagraph().getItems().getCount() == 0)
		{
			return 0;
		}

		ensureIndexes();

		// If selection indexes need update, split ranges
		if (m_startCut > 0 || m_endCut != -1)
			splitRanges();

		// Every selected range is removed from its owner, leaving the two unselected parts created
		// by splitRanges in place.
		if (getCount() > 0)
		{
			// Delete ranges from paragraph items
			while (m_items.getCount() > 0)
			{
				m_items.get(0).removeSelf();
				m_items.removeAt(0);
			}
			m_startTr = null;
			m_endTr = m_startTr;
		}

		// After a start split m_startIndex points at the first removed slot, which now holds the
		// item that followed the selection.
		return m_startIndex;
	}

	/** 
 Gets all ranges for one-para selections. To create new selection, 
 they have to be split.
 
 Starting from first range.
*/
	private void getTextRanges(WTextRange startElement) throws Exception
	{
		WTextRange tr;

		// The collection is chosen by owner: inline control items, the paragraph holding the line
		// break, or the range's paragraph.
		ParagraphItemCollection items = (startElement.getOwner() instanceof InlineContentControl) ?
                        ((InlineContentControl)startElement.getOwner()).getParagraphItems() :
                        ((startElement.getOwner() instanceof Break) ? ((Break)startElement.getOwner()).getOwnerParagraph().getItems() : startElement.getOwnerParagraph().getItems());

	    for (int i = m_startIndex; i <= m_endIndex; i++)
		{
			// Line breaks contribute their embedded range, and other non-text items are skipped,
			// so m_items can hold fewer entries than the index span.
			if ((items.get(i) instanceof Break) && (((Break)items.get(i)).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()))
				tr = (((Break)items.get(i)).getTextRange());
			else
				tr = (WTextRange)((items.get(i) instanceof WTextRange) ? items.get(i) : null);

			if (tr != null)
				m_items.add(tr);
		}
	}


	void cacheRanges() throws Exception
	{
		// Ranges are split and cloned only on the first call, so later copies reuse the same
		// snapshot even if the document changes.
		if (m_cachedRanges == null)
		{
			WTextRange[] ranges = getRanges();
			if (ranges == null)
				return;

			m_cachedRanges = new WTextRange[Array.getLength(ranges)];
			int len = Array.getLength(ranges);
			for (int i = 0; i < len; i++)
				m_cachedRanges[i] = (WTextRange)ranges[i].clone();
		}
	}

	void copyTo(WParagraph para, int startIndex, boolean saveFormatting, WCharacterFormat srcFormat) throws Exception
	{
		// Each inserted item is a fresh clone of a cached clone, so the cache stays unchanged for
		// later copies.
		cacheRanges();
		for (Object rangeObj : m_cachedRanges)
		{
			WTextRange tr = (WTextRange)rangeObj;

			WTextRange cloneRange = (WTextRange)tr.clone();
			// When requested, the source character format is imported into the copy before
			// insertion.
			if (saveFormatting && srcFormat != null)
				cloneRange.getCharacterFormat().importContainer(srcFormat);

			// Incrementing startIndex keeps the copies in their original order.
			para.getItems().insert(startIndex, cloneRange);
			startIndex++;
		}
	}

	void copyTo(InlineContentControl inlineContentControl, int startIndex, boolean saveFormatting, WCharacterFormat srcFormat) throws Exception
	{
		cacheRanges();
		for (Object rangeObj : m_cachedRanges)
		{
			WTextRange tr = (WTextRange)rangeObj;

			WTextRange cloneRange = (WTextRange)tr.clone();
			if (saveFormatting && srcFormat != null)
				cloneRange.getCharacterFormat().importContainer(srcFormat);

			inlineContentControl.getParagraphItems().insert(startIndex, cloneRange);
			startIndex++;
		}
	}

	@Override
	public Iterator iterator() {
		try{
			// Chunks come from get, so the first and last are trimmed to the selection.
			String[] chunks = new String[getCount()];

			for(int i = 0, len = getCount(); i < len; i++)
				chunks[i] = get(i);

			return ArraySupport.getEnumerator(chunks);
		}catch(Exception ex){
			return null;
		}
	}

	/** 
 Fixes the start and end indexes if undrlying ranges have changed
 position or moved to another paragraphs.
*/
	private void ensureIndexes() throws Exception
	{
		// Throws only when neither the start nor the end range sits directly in the paragraph, in
		// a line break or in an inline control.
		if (!(m_startTr.getOwner() == getOwnerParagraph() || ((m_startTr.getOwner() instanceof Break) && (((Break)m_startTr.getOwner()).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())) || m_startTr.getOwner() instanceof InlineContentControl) && !(m_endTr.getOwner() == getOwnerParagraph() || ((m_endTr.getOwner() instanceof Break) && (((Break)m_endTr.getOwner()).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())) || m_endTr.getOwner() instanceof InlineContentControl))
			throw new InvalidOperationException ();

		int itemsCount = 0;
		itemsCount = getItemsCount(m_startTr);
	
		// Line-break ranges always take the Break's index; other ranges are re-indexed only when
		// the stored index is out of bounds or points at a different item.
		if ((m_startTr.getOwner() instanceof Break) && (((Break)m_startTr.getOwner()).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()))
			m_startIndex = ((Break)m_startTr.getOwner()).getIndexInOwnerCollection();
		else if ((m_startTr.getOwner() instanceof InlineContentControl) && (m_startIndex >= itemsCount || m_startTr != ((InlineContentControl)m_startTr.getOwner()).getParagraphItems().get(m_startIndex)))
			m_startIndex = m_startTr.getIndexInOwnerCollection();
		else if (!(m_startTr.getOwner() instanceof InlineContentControl) && (m_startIndex >= itemsCount || m_startTr != getOwnerParagraph().getItems().get(m_startIndex)))
			m_startIndex = m_startTr.getIndexInOwnerCollection();
		
		itemsCount = getItemsCount(m_endTr);
		
		if ((m_endTr.getOwner() instanceof Break) && (((Break)m_endTr.getOwner()).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()))
			m_endIndex = ((Break)m_endTr.getOwner()).getIndexInOwnerCollection();
		else if ((m_endTr.getOwner() instanceof InlineContentControl) && (m_endIndex >= itemsCount || m_endTr != ((InlineContentControl)m_endTr.getOwner()).getParagraphItems().get(m_endIndex)))
			m_endIndex = m_endTr.getIndexInOwnerCollection();
		else if (!(m_endTr.getOwner() instanceof InlineContentControl) && (m_endIndex >= itemsCount || m_endTr != m_endTr.getOwnerParagraph().getItems().get(m_endIndex)))
			m_endIndex = m_endTr.getIndexInOwnerCollection();
	}

	private int getItemsCount(WTextRange textRange) throws Exception
	{
		// Counts the collection the range lives in, so the index bounds checks in ensureIndexes
		// use the matching collection.
		if ((textRange.getOwner() instanceof Break) && (((Break)textRange.getOwner()).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()))
			return ((Break)textRange.getOwner()).getOwnerParagraph().getItems().getCount();
		else
		{
            if (getOwnerParagraph() == null && textRange.getOwner() instanceof InlineContentControl)
                return ((InlineContentControl)textRange.getOwner()).getParagraphItems().getCount();
            else
                return textRange.getOwnerParagraph().getItems().getCount();
         }
	}

	/** 
 Splits text selection's ranges, if they are bigger than selection.
 Updates all external selections, linked with this.
*/
	void splitRanges() throws Exception
	{
		// If start position is not start of a range, split it
		if (m_startCut > 0)
		{
			// Example: "Hello world" with m_startCut 6 becomes a new "Hello " range, with the same
			// formatting, inserted before the start range, which keeps "world".
			WParagraph ownerParagraph = m_startTr.getOwnerParagraphValue();
			WTextRange tr = new WTextRange(ownerParagraph.getDocument());

			tr.setText(StringSupport.subString(m_startTr.getText(), 0, m_startCut));
			tr.getCharacterFormat().importContainer(m_startTr.getCharacterFormat());
			m_startTr.setText(m_startTr.getText().substring(m_startCut));
			if(m_startTr.getOwner() instanceof InlineContentControl){
				((InlineContentControl)m_startTr.getOwner()).getParagraphItems().insert(m_startIndex, tr);
			} else {
			getOwnerParagraph().getItems().insert(m_startIndex, tr);
			}
			// The inserted range shifts both selected ranges one place to the right.
			m_startIndex++;
			m_endIndex++;

			if (SelectionChain != null)
				updateFollowingSelections (true);

			// For a single range, the end offset was measured before the prefix was removed:
			// m_endCut 9 on "Hello world" becomes 3, still ending after "wor".
			if (getCount() == 1 && m_endCut >= 0)
				m_endCut -= m_startCut;

			m_startCut = 0;
		}

		// If end position is not the end of a range, split it
		if (m_endCut > 0)
		{
			// The unselected suffix moves into a new range placed right after the end range, at
			// m_endIndex + 1.
			WParagraph ownerParagraph = m_endTr.getOwnerParagraphValue();
			WTextRange tr = new WTextRange(ownerParagraph.getDocument());

			tr.setText(m_endTr.getText().substring(m_endCut));
			tr.getCharacterFormat().importContainer(m_endTr.getCharacterFormat());
			m_endTr.setText(StringSupport.subString(m_endTr.getText(), 0, m_endCut));
			if(m_endTr.getOwner() instanceof InlineContentControl){
				((InlineContentControl)m_endTr.getOwner()).getParagraphItems().insert(m_endIndex + 1, tr);
			} else {
				getOwnerParagraph().getItems().insert(m_endIndex + 1, tr);
			}

			if (SelectionChain != null)
				updateFollowingSelections (false);

			// The end range now ends exactly at the selection end.
			m_endCut = -1;
		}
	}

	/** 
 Updates start and end TextRanges and indexes for previous (left-side) selections.
 
 True - start range is splitted, False - end range
*/
	private void updateFollowingSelections(boolean forStart) throws Exception
	{
		Iterator iterator = SelectionChain.iterator();
		while (iterator.hasNext())
		{
			Object selObj = iterator.next();
			TextSelection sel = (TextSelection)selObj;

			if (sel != this)
			{
				// The split range and the length cut from its front are the same for every other
				// selection in the chain.
				WTextRange targetTr = forStart ? m_startTr : m_endTr;
				int offset = forStart ? m_startCut : m_endCut;

				// After a start split the range lost its prefix, so offsets shift left; after an
				// end split the other selection's start moves to the new suffix range, e.g. end
				// cut 4 on "abcdef" turns start cut 5 into 1 in "ef".
				if (sel.m_startTr == targetTr)
				{
					if (!forStart)
					{
						sel.m_startTr = (WTextRange)m_endTr.getNextSibling();
						sel.m_items.set(0, sel.m_startTr);
						sel.m_startTr.setSafeText(true);
					}
					sel.m_startCut -= offset;
				}

				if (sel.m_endTr == targetTr)
				{
					if (!forStart)
					{
						sel.m_endTr = (WTextRange)m_endTr.getNextSibling();
						sel.m_items.set(sel.m_items.getCount() - 1, sel.m_endTr);
						sel.m_endTr.setSafeText(true);
					}
					// An end offset of -1 still means the whole range, so it is left as is.
					if (sel.m_endCut >= 0)
						sel.m_endCut -= offset;
				}
			}
		}
	}
}
