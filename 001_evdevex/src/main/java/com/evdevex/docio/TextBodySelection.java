/*
 * Holds a selection inside one text body as two body item indexes (the start and end blocks) plus
 * two item indexes within those paragraphs. Both constructors fill the four indexes and then call
 * validateIndexes, which throws if any index falls outside the body or its paragraphs. The
 * item-based constructor derives the indexes from the owner paragraphs and may pull the end back
 * to the previous paragraph.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

/**
 * Represents the selection block of text body
 */
public class TextBodySelection {
	
	private WTextBody m_textBody;
    /**
     * All four indexes start at -1 and are overwritten by either constructor before validation.
     */
    private int m_itemStartIndex = -1;
    private int m_itemEndIndex = -1;
    private int m_pItemStartIndex = -1;
    private int m_pItemEndIndex = -1;

	public WTextBody getTextBody() throws Exception {
		return m_textBody;
	}

	public int getItemStartIndex() throws Exception {
		return m_itemStartIndex;
	}

	/**
	 * Stores and returns the value without re-running validateIndexes, so range rules are enforced
	 * only at construction.
	 */
	public int setItemStartIndex(int value) throws Exception {
		m_itemStartIndex = value;
		return value;
	}

	public int getItemEndIndex() throws Exception {
		return m_itemEndIndex;
	}

	public int setItemEndIndex(int value) throws Exception {
		m_itemEndIndex = value;
		return value;
	}

	public int getParagraphItemStartIndex() throws Exception {
		return m_pItemStartIndex;
	}

	public int setParagraphItemStartIndex(int value) throws Exception {
		m_pItemStartIndex = value;
		return value;
	}

	public int getParagraphItemEndIndex() throws Exception {
		return m_pItemEndIndex;
	}

	public int setParagraphItemEndIndex(int value) throws Exception {
		m_pItemEndIndex = value;
		return value;
	}
	public TextBodySelection(ParagraphItem itemStart, ParagraphItem itemEnd) throws Exception {
		WParagraph paraStart = itemStart.getOwnerParagraph();
		WParagraph paraEnd = itemEnd.getOwnerParagraph();
		// The two paragraphs' owners are compared by reference; when they differ an
		// ArgumentException is thrown.
		if (paraStart.getOwner() != paraEnd.getOwner())
			throw new ArgumentException("itemStart and itemEnd must be contained in one text body");

		m_textBody = paraStart.getOwnerTextBody();
		// Body item indexes come from the paragraphs' positions in their owner, while paragraph
		// item indexes come from the items' positions inside their paragraphs.
		m_itemStartIndex = paraStart.getIndexInOwnerCollection();
		m_itemEndIndex = paraEnd.getIndexInOwnerCollection();
		m_pItemStartIndex = itemStart.getIndexInOwnerCollection();
		m_pItemEndIndex = itemEnd.getIndexInOwnerCollection();
		
        BookmarkEnd bookmarkEnd = ObjectSupport.instanceOf((itemEnd), BookmarkEnd.class);
        // An end at a bookmark end not named _GoBack, for which hasRenderableItemBefore is false,
        // is moved to the end of the preceding paragraph when that sibling is a paragraph and the
        // selection spans two paragraphs.
        if (bookmarkEnd != null && !ObjectSupport.equals(bookmarkEnd.getName(), "_GoBack") && !bookmarkEnd.hasRenderableItemBefore())
        {
        	WParagraph prevPara = ObjectSupport.instanceOf(paraEnd.getPreviousSibling(), WParagraph.class);
            if (paraStart != paraEnd && prevPara != null)
            {
                m_itemEndIndex = prevPara.getIndexInOwnerCollection();
                // The child count is one past the last child's index, so the end falls after every
                // item; a previous paragraph with 3 children gives 3.
                m_pItemEndIndex = prevPara.getChildEntities().getCount();

                paraEnd = prevPara;
            }
        }

        validateIndexes();
	}
	/**
	 * A null body throws NullPointerException, and the cast means any other ITextBody
	 * implementation fails with ClassCastException.
	 */
	public TextBodySelection(ITextBody textBody, int itemStartIndex, int itemEndIndex,
			int pItemStartIndex, int pItemEndIndex) throws Exception {
		if (textBody==null)
			throw new NullPointerException("textBody");

		m_textBody = (WTextBody)textBody;
		m_itemStartIndex = itemStartIndex;
		m_itemEndIndex = itemEndIndex;
		m_pItemStartIndex = pItemStartIndex;
		m_pItemEndIndex = pItemEndIndex;
		
		validateIndexes();
	}
	private void validateIndexes() throws Exception {
		// Body item indexes must satisfy 0 <= start <= end < count; with 5 items, start 2 with end
		// 1 or end 5 throws.
		if (m_itemStartIndex < 0 || m_itemStartIndex >= m_textBody.getItems().getCount())
			throw new ArgumentOutOfRangeException("m_itemStartIndex", StringSupport.concat("m_itemStartIndex is less than 0 or greater than ",m_textBody.getItems().getCount()));

		if (m_itemEndIndex < m_itemStartIndex || m_itemEndIndex >= m_textBody.getItems().getCount())
			throw new ArgumentOutOfRangeException("m_itemEndIndex", StringSupport.concat(StringSupport.concat(StringSupport.concat("m_itemEndIndex is less than ",m_itemStartIndex), " or greater than "),m_textBody.getItems().getCount()));

		WParagraph paraStart = ObjectSupport.instanceOf(m_textBody.getItems().get(m_itemStartIndex), WParagraph.class);
		WParagraph paraEnd = ObjectSupport.instanceOf(m_textBody.getItems().get(m_itemEndIndex), WParagraph.class);

		// Paragraph item indexes are checked only when that body item is a WParagraph, and may
		// reach the item count inclusive, so with 4 items 4 passes and 5 throws.
		if (paraStart != null && (m_pItemStartIndex < 0 || m_pItemStartIndex > paraStart.getItems().getCount()))
			throw new ArgumentOutOfRangeException("m_pItemStartIndex", StringSupport.concat("m_pItemStartIndex is less than 0 or greater than ",paraStart.getItems().getCount()));

		if (paraEnd != null && (m_pItemEndIndex < 0 || m_pItemEndIndex > paraEnd.getItems().getCount()))
			throw new ArgumentOutOfRangeException("m_pItemEndIndex", StringSupport.concat("m_pItemEndIndex is less than 0 or greater than ", paraEnd.getItems().getCount()));
	}
}
