package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

/**
 * Represents pointer to document fragment in some text body.
 */
public class TextBodySelection
{

	/**
	 * Gets the text body of the selection.
	 */
	public WTextBody getTextBody() throws Exception
	{
		return m_textBody;
	}
	private WTextBody m_textBody;

	/**
	 * The start index of the item.
	 */
	public int getItemStartIndex() throws Exception
	{
		return m_itemStartIndex;
	}
	/**
	 * Setters store the value without calling validateIndexes, so the caller must keep it in
	 * range.
	 */
	public int setItemStartIndex(int value) throws Exception
	{
		m_itemStartIndex = value;
		return value;
	}

	private int m_itemStartIndex;

	/**
	 * The end index of the item.
	 */
	public int getItemEndIndex() throws Exception
	{
		return m_itemEndIndex;
	}
	public int setItemEndIndex(int value) throws Exception
	{
		m_itemEndIndex = value;
		return value;
	}

	private int m_itemEndIndex;
	/**
	 * The start index of the paragraph item.
	 */
	public int getParagraphItemStartIndex() throws Exception
	{
		return m_pItemStartIndex;
	}
	public int setParagraphItemStartIndex(int value) throws Exception
	{
		m_pItemStartIndex = value;
		return value;
	}

	private int m_pItemStartIndex;

	/**
	 * The end index of the paragraph item.
	 */
	public int getParagraphItemEndIndex() throws Exception
	{
		return m_pItemEndIndex;
	}
	public int setParagraphItemEndIndex(int value) throws Exception
	{
		m_pItemEndIndex = value;
		return value;
	}

	private int m_pItemEndIndex;

	/**
	 * Initialize a new instance of the TextBodySelection class
	 * using two paragraph items (for example, Text, BookmarkStart, etc...)
	 * contained in same range of body item.
	 */
	public TextBodySelection(ParagraphItem itemStart, ParagraphItem itemEnd)
		throws Exception
	{
		m_itemStartIndex = -1;
		m_itemEndIndex = -1;
		m_pItemStartIndex = -1;
		m_pItemEndIndex = -1;

		WParagraph paraStart = (itemStart.getOwnerParagraph());
		WParagraph paraEnd = (itemEnd.getOwnerParagraph());

		// Start and end paragraphs must share one owner; items in different bodies are rejected
		// here, before any index is computed.
		if (paraStart.getOwner() != paraEnd.getOwner())
			throw new ArgumentException("itemStart and itemEnd must be contained in one text body");

		m_textBody = (paraStart.getOwnerTextBody());
		// Item indexes are positions of the paragraphs in the text body, while the paragraph item
		// indexes below are positions inside those paragraphs.
		m_itemStartIndex = paraStart.getIndexInOwnerCollection();
		m_itemEndIndex = paraEnd.getIndexInOwnerCollection();

		m_pItemStartIndex = itemStart.getIndexInOwnerCollection();
		m_pItemEndIndex = itemEnd.getIndexInOwnerCollection();
		
		// A bookmark end with nothing renderable before it in its paragraph
		// moves the selection end to the end of the previous paragraph.
		if(ObjectSupport.instanceOf(itemEnd, BookmarkEnd.class) != null && !ObjectSupport.equals(((BookmarkEnd)((itemEnd instanceof BookmarkEnd) ? itemEnd : null)).getName(), "_GoBack"))
		{
			if(!(((BookmarkEnd)((itemEnd instanceof BookmarkEnd) ? itemEnd : null)).hasRenderableItemBefore()))
			{
				WParagraph prevPara = (WParagraph) ObjectSupport.instanceOf(paraEnd.getPreviousSibling(), WParagraph.class);
                // The end moves only when start and end lie in different paragraphs and the
                // previous sibling is a paragraph; a bookmark end named _GoBack never moves it.
                if (paraStart != paraEnd && prevPara != null)
                {
                    m_itemEndIndex = prevPara.getIndexInOwnerCollection();
                	// This points one past the last child, e.g. 3 for a paragraph with three
                	// children; validateIndexes accepts an index equal to the item count.
                	m_pItemEndIndex = prevPara.getChildEntities().getCount();
                    paraEnd = prevPara;
                }
			}
		}

		validateIndexes();
	}

	/**
	 * Initialize a new instance of the TextBodySelection class
	 * using the text body and the start and end indexes of its items
	 * and of the paragraph items.
	 */
	public TextBodySelection(ITextBody textBody, int itemStartIndex,
		int itemEndIndex, int pItemStartIndex, int pItemEndIndex)
		throws Exception
	{
		if (textBody == null)
			throw new NullPointerException("textBody");

		// Any ITextBody that is not a WTextBody fails here with ClassCastException.
		m_textBody = (WTextBody) textBody;
		m_itemStartIndex = itemStartIndex;
		m_itemEndIndex = itemEndIndex;
		m_pItemStartIndex = pItemStartIndex;
		m_pItemEndIndex = pItemEndIndex;

		validateIndexes();
	}

	/**
	 * Body item indexes must satisfy 0 <= start <= end < item count. Paragraph item indexes may
	 * range from 0 to the item count inclusive, and are checked only when the body item at that
	 * index is a paragraph; for any other item they pass unchecked.
	 */
	private void validateIndexes() throws Exception
	{
		if (m_itemStartIndex < 0 || m_itemStartIndex >= m_textBody.getItems().getCount())
			throw new ArgumentOutOfRangeException("m_itemStartIndex",
				"m_itemStartIndex is less than 0 or greater than " + m_textBody.getItems().getCount());

		if (m_itemEndIndex < m_itemStartIndex || m_itemEndIndex >= m_textBody.getItems().getCount())
			throw new ArgumentOutOfRangeException("m_itemEndIndex",
				"m_itemEndIndex is less than " + m_itemStartIndex + " or greater than " + m_textBody.getItems().getCount());

		WParagraph paraStart = (WParagraph) ObjectSupport.instanceOf(m_textBody.getItems().get(m_itemStartIndex), WParagraph.class);
		WParagraph paraEnd = (WParagraph) ObjectSupport.instanceOf(m_textBody.getItems().get(m_itemEndIndex), WParagraph.class);

		if (paraStart != null && (m_pItemStartIndex < 0 || m_pItemStartIndex
			> paraStart.getItems().getCount()))
			throw new ArgumentOutOfRangeException("m_pItemStartIndex",
				"m_pItemStartIndex is less than 0 or greater than " + paraStart.getItems().getCount());

		if (paraEnd != null && (m_pItemEndIndex < 0 || m_pItemEndIndex
			> paraEnd.getItems().getCount()))
			throw new ArgumentOutOfRangeException("m_pItemEndIndex",
				"m_pItemEndIndex is less than 0 or greater than " + paraEnd.getItems().getCount());
	}
}
