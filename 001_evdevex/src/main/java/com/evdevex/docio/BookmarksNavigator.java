/*
 * Finds a named bookmark in a Word document model and edits the content between its start and end
 * markers. It can insert text, paragraph items, paragraphs, tables and body parts at a cursor,
 * copy that content out, delete it, or replace it. moveToBookmark sets the cursor state that every
 * later call reads: the current bookmark, the paragraph that owns the chosen marker, and two bits
 * of m_flag that pick the start or end marker and before or after it. So moveToBookmark has to run
 * before any insert or content call. Deletion branches on where the two markers sit: in one body,
 * in different cells, in a table followed by a paragraph, or in a paragraph followed by a table.
 * Each branch removes items and then rebuilds the bookmark's markers with replaceCurrentBookmark,
 * createBookmark or replaceBookmarkIndex, putting the bookmark back at its old position in the
 * document's bookmark list.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;

import java.util.Iterator;

/** 
 * The Class BookmarksNavigator.
 */
public class BookmarksNavigator
{
	
	//#region Fields
	
	/**
	 *  The document property not initialized.
	 */
	private static final String c_DocumentPropertyNotInitialized = "You can not use DocumentNavigator without initializing Document property";
	
	/**
	 * The not found specified bookmark.
	 */
	private static final String c_NotFoundSpecifiedBookmark = "Specified bookmark not found";

	/**
	 * The not equal document property.
	 */
	private static final String c_NotEqualDocumentProperty = " Document property must be equal this Document property";

	/**
	 * The current bookmark null.
	 */
	private static final String c_CurrBookmarkNull = "Current Bookmark didn't select";

	/**
	 * The get bookmark content not supported.
	 */
	private static final String c_NotSupportGettingContent = "Not supported getting content between bookmarks in different paragraphs";

	/**
	 * The delete bookmark content not supported.
	 */
	private static final String c_NotSupportDeletingContent = "Not supported deleting content between bookmarks in different paragraphs";

	/**
	 * The document.
	 */
	private WordDocument m_document;
	
	/**
	 * The curr paragraph item index.
	 */
	private int m_currParagraphItemIndex = 0;
	
	/**
	 * The curr paragraph.
	 */
	private IWParagraph m_currParagraph = null;

	/**
	 * The curr bookmark.
	 */
	private Bookmark m_currBookmark = null;

	/**
	 * The curr bookmark item.
	 */
	private IParagraphItem m_currBookmarkItem = null;

	/**
	 * The Flag.
	 */
	
	private byte m_flag = 4; //0000 0100
	
	//#endregion

	//#region Properties

	/**
	 * property of Document.
	 */

	public IWordDocument getDocument() throws Exception
	{
		// Returns the stored document. It is null only when null was passed to the constructor or
		// to setDocument; moveToBookmark and checkCurrentState both test for that case.
		return m_document;
	}

	/**
	 * Stores the argument and returns it unchanged. The cast means any IWordDocument that is not a
	 * WordDocument fails here with a ClassCastException rather than later.
	 */
	public IWordDocument setDocument(IWordDocument value) throws Exception 
	{
		m_document = (WordDocument)value;
		return value;
	}

	/**
	 * property of m_currBookmark
	 */
	public Bookmark getCurrentBookmark() throws Exception
	{
		// Returns the bookmark chosen by the last moveToBookmark. The delete and replace paths
		// reassign m_currBookmark after rebuilding markers, so the object can change even when the
		// name stays the same.
		return m_currBookmark;
	}

	/**
	 * Whether the cursor is at the bookmark start (bit 0 of m_flag).
	 */
	private boolean getIsStart() 
	{
		// Tests bit 0 of m_flag; for example, m_flag 5 (0101) gives 5 & 1 = 1, so the result is
		// true.
		return (m_flag & (byte)0x01) != 0;
	}
	
	private boolean setIsStart(boolean value) 
	{
		// Mask 0xfe clears bit 0 and the OR writes the new value, leaving bits 1 and 2 alone; for
		// example, m_flag 6 (0110) with true gives (6 & 0xfe) | 1 = 7.
		m_flag = (byte)((m_flag & (byte) 0xfe) | (value ? 1 : 0));
		return value;
	}
	
	/**
	 * Whether the cursor is after the bookmark item (bit 1 of m_flag).
	 */	
	private boolean getIsAfter() 
	{
		// Masks bit 1 and shifts it down to test it; for example, m_flag 6 gives (6 & 2) >> 1 = 1,
		// so the result is true.
		return (m_flag & (byte)0x02) >> 1 != 0;
	}
	
	private boolean setIsAfter(boolean value) 
	{
		// Mask 0xfd clears bit 1 and the shifted value refills it; for example, m_flag 5 with true
		// gives (5 & 0xfd) | 2 = 7.
		m_flag = (byte)((m_flag & (byte) 0xfd) | (value ? 1 : 0) << 1);
		return value;
	}
	
	/**
	 * Whether empty paragraphs are removed (bit 2 of m_flag).
	 */	
	boolean getRemoveEmptyParagraph() 
	{
		// Bit 2 is set by the field initializer 4, so this reads true until
		// setRemoveEmptyParagraph(false) is called. With the bit set, (4 & 4) >> 1 is 2, which is
		// nonzero, so the test yields true.
		return (m_flag & (byte)0x04) >> 1 != 0;
	}

	boolean setRemoveEmptyParagraph(boolean value)
	{
		// Mask 0xfb clears bit 2 before the shifted value is ORed back in; for example, m_flag 7
		// with false gives 3.
		m_flag = (byte)((m_flag & (byte) 0xfb) | (value ? 1 : 0) << 2);
		return value;
	}

		/**
	 * property of m_currBookmarkItem
	 */	
	public IParagraphItem getCurrentBookmarkItem() throws Exception
	{
		// Picks the end marker unless the cursor is at the start or the bookmark has no end
		// marker, and caches it in m_currBookmarkItem. getCurrentParagraphItemIndex,
		// insertTextBodyPart and insertBodyItem read that cache right after calling this. With no
		// bookmark selected, the dereference throws a NullPointerException.
		m_currBookmarkItem = (!getIsStart() && m_currBookmark.getBookmarkEnd() != null) ? m_currBookmark.
				getBookmarkEnd() : m_currBookmark.getBookmarkStart();
				return m_currBookmarkItem;
	}

		/**
	 * property of CurrentParagraphItemIndex
	 */	
	private int getCurrentParagraphItemIndex() throws Exception
	{
		// Works out the cursor index from the cached marker's position among its owner paragraph's
		// children and stores it in m_currParagraphItemIndex. checkCurrentState and insertBodyItem
		// read that field.
		if (m_currBookmark != null && getCurrentBookmarkItem().getOwner() instanceof WParagraph)
		{
			// In the "after" case the index points one past the marker. For example, a marker at
			// child index 3 gives 4, so inserted items follow the marker; otherwise they go in
			// front of it.
			if (getIsAfter())
			{
				m_currParagraphItemIndex = m_currBookmarkItem.getOwnerParagraph().getChildEntities()
						.indexOf(m_currBookmarkItem) + 1;
			}
			else
			{
				m_currParagraphItemIndex = m_currBookmarkItem.getOwnerParagraph().getChildEntities()
						.indexOf(m_currBookmarkItem);
			}
			return m_currParagraphItemIndex;
		}
		else
		{
			// This is also thrown when the marker's owner is not a WParagraph, so body-item and
			// paragraph-item inserts cannot work on markers held elsewhere.
			throw new ArgumentException(c_NotFoundSpecifiedBookmark);
		}
	}


		//#endregion

		//#region Constructors
	

	/**
	 * Initializes a new instance of the <see cref="BookmarksNavigator"/> class.
	 */
	public BookmarksNavigator(IWordDocument doc) throws Exception
	{
		// The document is stored without a null check; moveToBookmark and checkCurrentState report
		// a missing document when they run.
		this.m_document = (WordDocument)doc;
	}

		// #region Methods Public

	/**
	 * Moves cursor to the specified bookmark.
	 * 
	 * @param bookmarkName
	 *            Name of the bookmark.
	 */
	public void moveToBookmark(String bookmarkName) throws Exception
	{
		// The defaults are isStart false and isAfter false, which puts the cursor directly before
		// the bookmark's end marker (or before its start marker when there is no end marker).
		moveToBookmark(bookmarkName, false, false);
	}

	/**
	 * Set the cursor on start or after the end of specified bookmark.
	 * 
	 * @param bookmarkName
	 *            Name of the bookmark.
	 * @param isStart
	 *            if set to <c>true</c> [is start].
	 * @param isAfter
	 *            if set to <c>true</c> [is after].
	 */
	public void moveToBookmark(String bookmarkName, boolean isStart,boolean isAfter) throws Exception
	{
		// Both flags are written before the document check, so they stay changed even when this
		// call throws.
		setIsStart(isStart);
		setIsAfter(isAfter);
		// Hyphens become underscores before the lookup, so "my-mark" is searched as "my_mark". The
		// name stored in the document must use underscores for a match.
		String bookmarkNameNormalized = StringSupport.replace(bookmarkName,'-','_');

		if (m_document == null)
		{
			throw new InvalidOperationException(c_DocumentPropertyNotInitialized);
		}

		// When nothing matches, m_currBookmark becomes null here and the ArgumentException below
		// follows. Any earlier selection is lost.
		m_currBookmark = m_document.getBookmarks().findByName(bookmarkNameNormalized);

		if (m_currBookmark != null)
		{
			// Uses the same end-or-start rule as getCurrentBookmarkItem. The marker's owner
			// paragraph becomes m_currParagraph, which insertParagraphItem writes into and
			// checkCurrentState requires to be non-null.
			IParagraphItem bkmkItem = !getIsStart() && m_currBookmark.getBookmarkEnd() != null ? m_currBookmark.getBookmarkEnd() 
					: m_currBookmark.getBookmarkStart();
			m_currParagraph = bkmkItem.getOwnerParagraph();
		}
		else
		{
			throw new ArgumentException(c_NotFoundSpecifiedBookmark);
		}
	}

	/**
	 * Inserts text into document.
	 * 
	 * @param text
	 *            Text to insert.
	 * @return New <see cref="WTextRange"/> with inserted text.
	 * @throws Exception 
	 */
	public IWTextRange insertText(String text) throws Exception
	{
		// Keeps formatting by default: the new text range copies the character format of the text
		// range just before the marker.
		return insertText(text, true);
	}

	/**
	 * Inserts text into document.
	 * 
	 * @param text
	 *            Text to insert.
	 * @param saveFormatting
	 *            if set to <c>true</c> [save formatting].
	 * @return New <see cref="WTextRange"/> with inserted text.
	 * @throws Exception 
	 */
	public IWTextRange insertText(String text, boolean saveFormatting) throws Exception
	{
		// Passes isReplaceContent false, so the text range whose formatting is copied stays in the
		// paragraph.
		return insertText(text, saveFormatting, false);
	}

	/**
	 * Inserts the table at the current navigation position.
	 * 
	 * @param table
	 *            The table.
	 * @throws Exception 
	 */
	public void insertTable(IWTable table) throws Exception
	{
		// The table is passed on as a body item. insertBodyItem places it after the current
		// paragraph, splitting that paragraph at the cursor when the cursor is inside it.
		insertBodyItem(ObjectSupport.instanceOf(table, TextBodyItem.class));
	}

	/**
	 * Inserts the paragraph item at the current navigation position.
	 * 
	 * @param itemType
	 *            Type of the item.
	 * @throws Exception 
	 */    
	public IParagraphItem insertParagraphItem(ParagraphItemType itemType) throws Exception
	{
		// The document's factory builds the item, and it is inserted into m_currParagraph at the
		// computed cursor index. With the default cursor it lands directly before the bookmark end
		// marker, which keeps it inside the bookmark.
		IParagraphItem item = m_document.createParagraphItem(itemType);
		m_currParagraph.getItems().insert(getCurrentParagraphItemIndex(),item);
		return item;
	}

	/**
	 * Inserts the paragraph at the current navigation position.
	 * 
	 * @param paragraph
	 *            The paragraph.
	 * @throws Exception 
	 */
	public void insertParagraph(IWParagraph paragraph) throws Exception
	{
		// When the cursor is not at index 0, insertBodyItem merges this paragraph's items and
		// formats into the current paragraph instead of adding a new body item.
		insertBodyItem(ObjectSupport.instanceOf(paragraph, TextBodyItem.class));
	}

	/**
	 * Inserts <see cref="TextBodyPart"/> at the navigation point.
	 * 
	 * @param bodyPart
	 *            The body part.
	 * @throws Exception 
	 */
	public void insertTextBodyPart(TextBodyPart bodyPart) throws Exception
	{

		// Does nothing without a marker. The call also refreshes m_currBookmarkItem, which every
		// following line uses.
		if (getCurrentBookmarkItem() == null)
			return;

		// itemIndex is the owner body item's position in its text body, and pItemIndex is the
		// marker's position in its paragraph. These two numbers, adjusted below, become the paste
		// point.
		TextBodyItem bodyItem = ObjectSupport.instanceOf(m_currBookmarkItem.getOwner(), TextBodyItem.class);
		int itemIndex = bodyItem.getIndexInOwnerCollection();
		int pItemIndex = ObjectSupport.instanceOf(m_currBookmarkItem, ParagraphItem.class).getIndexInOwnerCollection();

		// Only an end marker can trigger the adjustment that moves the paste point into the
		// previous paragraph.
		BookmarkEnd bookmarkEnd = m_currBookmarkItem instanceof BookmarkEnd ? ObjectSupport.instanceOf(m_currBookmarkItem, BookmarkEnd.class)
				: null;
		WParagraph paraEnd = ObjectSupport.instanceOf(bodyItem, WParagraph.class);
		if (bookmarkEnd != null)
		{
			// A marker named "_GoBack" keeps the paste point where it is.
			if (!ObjectSupport.equals(bookmarkEnd.getName(),"_GoBack"))
			{
				// When nothing renderable comes before the end marker in its paragraph and the
				// bookmark began in an earlier paragraph, the paste point moves to the end of the
				// previous paragraph. For example, a previous paragraph with 5 children gives
				// pItemIndex 5. The pasted content then follows the last real text rather than
				// opening the end paragraph.
				if (!bookmarkEnd.hasRenderableItemBefore())
				{
					WParagraph paraStart = getDocument().getBookmarks().findByName(bookmarkEnd.getName()).getBookmarkStart().getOwnerParagraph();
					WParagraph prevPara = ObjectSupport.instanceOf(paraEnd.getPreviousSibling(), WParagraph.class);
					if (paraStart != paraEnd && prevPara != null)
					{
						itemIndex = prevPara.getIndexInOwnerCollection();
						pItemIndex = prevPara.getChildEntities().getCount();
						bodyItem = prevPara;
					}

				}
			}
		}
		// At the start, the index moves forward past end markers of other bookmarks that sit
		// directly before it. For example, a start marker at 3 with another bookmark's end at 2
		// moves the index to 4; the start marker itself, now at 3, is not such an end marker, so
		// the loop stops. The loop also stops at index 0 or at the item count.
		if (getIsStart())
		{
			do
			{
				if (pItemIndex <= 0 || pItemIndex >= ObjectSupport.instanceOf(bodyItem, WParagraph.class).getItems().getCount())
					break;
				ParagraphItem item = ObjectSupport.instanceOf(bodyItem, WParagraph.class).getItems().get(
						pItemIndex - 1);
				if (!(item instanceof BookmarkEnd)
						|| ObjectSupport.equals(ObjectSupport.instanceOf(item, BookmarkEnd.class).getName(),
								getCurrentBookmark().getName()))
					break;
				pItemIndex++;
			}
			while (pItemIndex <= ObjectSupport.instanceOf(bodyItem, WParagraph.class).getItems().getCount() - 1);
		}
		else
		{
			// At the end, the index steps back over start markers of other bookmarks that sit
			// right before the end marker. For example, end at 5 with bookmark B's start at 4
			// gives index 4, and text at 3 stops the loop. The pasted content then lies outside B.
			do
			{
				if (pItemIndex <= 0)
					break;
				ParagraphItem item = ObjectSupport.instanceOf(bodyItem, WParagraph.class).getItems().get(
						pItemIndex - 1);
				if (item instanceof BookmarkStart
						&& (!ObjectSupport.equals(ObjectSupport.instanceOf(item, BookmarkStart.class).getName(), getCurrentBookmark()
								.getName())))
				{
					pItemIndex--;
					if (pItemIndex < 1)
						break;
				}
				else
					break;
			}
			while (true);

		}
		// The body part is pasted into the owning text body at body item itemIndex and paragraph
		// position pItemIndex.
		bodyPart.pasteAt(bodyItem.getOwnerTextBody(), itemIndex, pItemIndex, true);
	}
	/**
	 * Gets the bookmark content.
	 * 
	 * @return The text body part.
	 * @throws Exception 
	 */
	public TextBodyPart getBookmarkContent() throws Exception
	{
		// Requires a prior successful moveToBookmark; otherwise checkCurrentState throws.
		checkCurrentState();
		TextBodyPart textBodyPart = new TextBodyPart();
		// Always copies between the start and end markers, whatever the cursor flags say.
		textBodyPart.getBookmarkContentPart(getCurrentBookmark().getBookmarkStart(),getCurrentBookmark().getBookmarkEnd());
		return textBodyPart;
	}

	/**
	 * Gets the word document part of the specified range.
	 * 
	 * @return The word document part.
	 * @throws Exception 
	 */
	public WordDocumentPart getContent() throws Exception
	{
		checkCurrentState();
		WordDocumentPart documentPart = new WordDocumentPart();
		// Copies the same marker range as getBookmarkContent, but into a WordDocumentPart, which
		// holds sections instead of a text body.
		documentPart.getWordDocumentPart(getCurrentBookmark().getBookmarkStart(),getCurrentBookmark().getBookmarkEnd());
		return documentPart;
	}

	/**
	 * Deletes all the items in the specified range.
	 */
	public void deleteBookmarkContent(boolean saveFormatting) throws Exception
	{
		// Passes removeEmptyParagraph as false.
		deleteBookmarkContent(saveFormatting,false);
	}
	
	/**
	 * Deletes all the items in the specified range.
	 */
	public void deleteBookmarkContent(boolean saveFormatting,boolean removeEmptyParagraph) throws Exception
	{
		// Passes false for both the second and third arguments of the private overload. That
		// overload does not read its removeEmptyParagrph parameter; whether emptied paragraphs are
		// cleaned up depends on bit 2 of m_flag.
		deleteBookmarkContent(saveFormatting,false,false);
	}

	/**
	 * Replace the specified range of text body part.
	 * 
	 * @param bodyPart
	 *            The content.
	 * @throws Exception
	 */
	public void replaceBookmarkContent(TextBodyPart bodyPart) throws Exception
	{
		// Style import is switched off on the bookmark's document while content moves in, and
		// switched back on after the bookmark is rebuilt.
		getCurrentBookmark().getBookmarkStart().getDocument().setImportStyles(false);

		// The source part's own document is told to skip field detaching while its items are
		// pasted; this is reset at the end of the method.
		if (bodyPart.getBodyItems() != null && bodyPart.getBodyItems().getDocument() != null)
			bodyPart.getBodyItems().getDocument().setIsSkipFieldDetach(true);

		// Passing replace true makes the cross-table delete paths throw when the bookmark ends
		// partway into a table, and it stops the two tables being merged after deletion.
		deleteBookmarkContent(true, false, true);
		// The name and list position are read after the delete and before the insert, because the
		// insert can leave the bookmark's markers moved or duplicated. replaceBookmarkIndex uses
		// these two values to rebuild it.
		String bookmarkName = getCurrentBookmark().getName();
		int bkmkIndex = getDocument().getBookmarks().getInnerList().indexOf(getCurrentBookmark());

		// A bookmark in a table cell is refilled cell by cell through replaceTableBookmarkContent;
		// otherwise the part is pasted at the cursor.
		if (!getCurrentBookmarkItem().getOwnerParagraph().getIsInCell())
			insertTextBodyPart(bodyPart);

		else
			replaceTableBookmarkContent(null,null, bodyPart);

		// Recreates the markers at their current indices and returns the bookmark to list position
		// bkmkIndex.
		replaceBookmarkIndex(bookmarkName, bkmkIndex);

		getCurrentBookmark().getBookmarkStart().getDocument().setImportStyles(true);
		if (bodyPart.getBodyItems() != null && bodyPart.getBodyItems().getDocument() != null)
			bodyPart.getBodyItems().getDocument().setIsSkipFieldDetach(false);
	}

	/**
	 * Replace the specified range of word document part.
	 * 
	 * @param documentPart
	 *            The Word document part.
	 */
	public void replaceContent(WordDocumentPart documentPart) throws Exception
	{
		// Same delete, insert and rebuild order as the TextBodyPart overload, except that a
		// multi-section part goes through replaceParagraphBookmarkContent, which can add sections
		// to the document.
		getCurrentBookmark().getBookmarkStart().getDocument().setImportStyles(false);
		deleteBookmarkContent(true, false,true);
		String bookmarkName = getCurrentBookmark().getName();
		// Taken after the delete, because the delete may already have rebuilt the bookmark and
		// changed its list entry.
		int bkmkIndex = getDocument().getBookmarks().getInnerList().indexOf(getCurrentBookmark());

		// Inside a cell, a part with more than one section makes replaceTableBookmarkContent
		// throw.
		if (!getCurrentBookmarkItem().getOwnerParagraph().getIsInCell())
			replaceParagraphBookmarkContent(documentPart.getSections());

		else
			replaceTableBookmarkContent(null, documentPart, null);

		replaceBookmarkIndex(bookmarkName, bkmkIndex);
		getCurrentBookmark().getBookmarkStart().getDocument().setImportStyles(true);
	}

	/**
	 * Package-level variant that takes a whole WordDocument's sections as the new content;
	 * otherwise it follows the same sequence as replaceContent(WordDocumentPart).
	 */
	void replaceContent(WordDocument document) throws Exception
	{
		getCurrentBookmark().getBookmarkStart().getDocument().setImportStyles(false);
		deleteBookmarkContent(true, false,true);
		String bookmarkName = getCurrentBookmark().getName();
		int bkmkIndex = getDocument().getBookmarks().getInnerList().indexOf(getCurrentBookmark());
		if (!getCurrentBookmarkItem().getOwnerParagraph().getIsInCell())
			replaceParagraphBookmarkContent(document.getSections());
		else
			replaceTableBookmarkContent(document,null, null);
		replaceBookmarkIndex(bookmarkName, bkmkIndex);
		getCurrentBookmark().getBookmarkStart().getDocument().setImportStyles(true);
	}

	/**
	 * Replaces formatted text in bookmark.
	 * 
	 * @param text
	 *            The text.
	 */
	public void replaceBookmarkContent(String text, boolean saveFormatting) throws Exception
	{
		// Deletes with the replace flag, then inserts with isReplaceContent true. The text range
		// before the insertion point gives its formatting to the new text and is then removed, so
		// the old run's style survives without its text.
		getCurrentBookmark().getBookmarkStart().getDocument().setImportStyles(false);
		deleteBookmarkContent(saveFormatting, true,true);
		insertText(text, saveFormatting, true);
		getCurrentBookmark().getBookmarkStart().getDocument().setImportStyles(true);
	}

	//#endregion

	// #region Methods Private

	/**
	 * Adds the replaced bookmarks.
	 * @throws Exception 
	 */
	private void replaceBookmarkIndex(String bookmarkName, int bkmkIndex) throws Exception
	{
		// Re-reads the bookmark by name, since the insert may have left a different Bookmark
		// object registered under it.
		m_currBookmark = getDocument().getBookmarks().findByName(bookmarkName);
		WParagraph bkmkStartParagraph = m_currBookmark.getBookmarkStart().getOwnerParagraph();
		WParagraph bkmkEndParagraph = m_currBookmark.getBookmarkEnd().getOwnerParagraph();
		// Both indices are recorded before the bookmark is removed from the collection. The fresh
		// markers are inserted at exactly these positions.
		int bkmkStartIndex = m_currBookmark.getBookmarkStart().getIndexInOwnerCollection();
		int bkmkEndIndex = m_currBookmark.getBookmarkEnd().getIndexInOwnerCollection();
		getDocument().getBookmarks().remove(m_currBookmark);
		BookmarkStart bkmkStart = new BookmarkStart(getDocument(), bookmarkName);
		// The new start marker takes the old start's slot in the same paragraph; the end marker is
		// then put back the same way in its own paragraph.
		bkmkStartParagraph.getItems().insert(bkmkStartIndex, bkmkStart);
		BookmarkEnd bkmkEnd = new BookmarkEnd(getDocument(), bookmarkName);
		bkmkEndParagraph.getItems().insert(bkmkEndIndex, bkmkEnd);
		getCurrentBookmark().setStart(bkmkStart);
		getCurrentBookmark().setEnd(bkmkEnd);
		// The bookmark goes back to its old list index and the last entry is dropped, so the count
		// does not change. For example, [A,B,X] with bkmkIndex 0 for X becomes [X,A,B,X] and then
		// [X,A,B].
		getDocument().getBookmarks().getInnerList().insert(bkmkIndex, getCurrentBookmark());
		getDocument().getBookmarks().getInnerList().removeAt(getDocument().getBookmarks().getCount() - 1);
		// Points m_currBookmark at whatever the collection now holds under this name, so later
		// calls use the registered object.
		m_currBookmark = getDocument().getBookmarks().findByName(bookmarkName);
	}
	/**
	 * Replaces the paragraph bookmark content.
	 * @throws Exception 
	 */
	private void replaceParagraphBookmarkContent(WSectionCollection sections) throws Exception
	{

		// With one section, its body is wrapped in a TextBodyPart and pasted at the cursor. With
		// more, the document's current section is split around the bookmark and the new sections
		// are spliced in. An empty collection inserts nothing.
		if (sections.getCount() == 1)
		{
			TextBodyPart part = new TextBodyPart();
			part.m_textPart = sections.get(0).getBody();
			insertTextBodyPart(part);
		}
		else if (sections.getCount() > 1)
		{
			// The index of the section holding the start marker. It is incremented after every
			// pass, so the cloned sections go in one after another in source order.
			int sectionIndex = getSection(getCurrentBookmark().getBookmarkStart().getOwner()).getIndexInOwnerCollection();

			for (int i = 0; i < sections.getCount(); i++)
			{
				if (i == 0)
				{
					// The first new section is a clone of the source's first section. It receives
					// everything in the current section that comes before the bookmark, leaving
					// the current section to hold what follows.
					WSection startSection = sections.get(0).clone();
					WParagraph startParagraph = getCurrentBookmark().getBookmarkStart().getOwnerParagraph();
					WTextBody startTextBody = startParagraph.getOwnerTextBody();
					int startParagraphIndex = startParagraph.getIndexInOwnerCollection();
					int bkmkStartIndex = getCurrentBookmark().getBookmarkStart().getIndexInOwnerCollection();
					boolean updateRevisionOnComparing = false;
					// While the document is comparing, revision updates are turned off during the
					// moves and the saved setting is put back afterwards.
					if (startTextBody.getDocument().getIsComparing())
					{
						updateRevisionOnComparing = startTextBody.getDocument().getUpdateRevisionOnComparing();
						startTextBody.getDocument().setUpdateRevisionOnComparing(false);
					}

					// The items from 0 through the start marker move to the front of the clone's
					// first paragraph. They are copied from last to first and each is inserted at
					// 0, so their order stays the same; for example, a marker at 2 moves items 2,
					// 1, 0 and the result reads 0, 1, 2.
					if (startSection.getBody().getItems().get(0) instanceof WParagraph)
					{
						WParagraph firstParagraph = ObjectSupport.instanceOf(startSection.getBody().getItems().get(0), WParagraph.class);
						while (bkmkStartIndex >=0)
						{
							firstParagraph.getItems().insert(0,startParagraph.getItems().get(bkmkStartIndex).clone());
							startParagraph.getItems().get(bkmkStartIndex).removeSelf();
							bkmkStartIndex--;
						}
						// The decrement makes the body-item loop below start at the paragraph
						// before the start paragraph, so the start paragraph itself stays in
						// place.
						startParagraphIndex--;
					}
					else if (getCurrentBookmark().getBookmarkStart().getOwnerParagraph() == getCurrentBookmark().getBookmarkEnd().getOwnerParagraph())
					{
						WParagraph firstParagraph = ObjectSupport.instanceOf(startParagraph.cloneWithoutItems(), WParagraph.class);
						while (bkmkStartIndex >=0)
						{
							firstParagraph.getItems().insert(0,startParagraph.getItems().get(bkmkStartIndex).clone());
							startParagraph.getItems().get(bkmkStartIndex).removeSelf();
							bkmkStartIndex--;
						}
						startSection.getBody().getItems().insert(0,firstParagraph);
						startParagraphIndex--;
					}
					// Body items before the start paragraph are cloned to the front of the new
					// section from last to first, which keeps their order, and each original is
					// removed. If neither branch above ran, the start paragraph is moved too.
					for (int index = startParagraphIndex; index > -1; index--)
					{
						startSection.getBody().getItems().insert(0, startTextBody.getItems().get(index).clone());
						startTextBody.getItems().get(index).removeSelf();
					}
					if (startTextBody.getDocument().getIsComparing())
						startTextBody.getDocument().setUpdateRevisionOnComparing(updateRevisionOnComparing);
					// The assembled first section goes in at the current section's index, which
					// pushes the current section (now holding the rest) one place down.
					getDocument().getSections().insert(sectionIndex, startSection);
				}
				else if (i == sections.getCount() - 1)
				{
					// Sets a new-page break on the caller's last section before cloning it, so the
					// caller's collection is changed as well.
					sections.get(sections.getCount() - 1).setBreakCode(SectionBreakCode.NewPage);
					WSection lastSection = sections.get(sections.getCount() - 1).clone();
					WParagraph endParagraph = getCurrentBookmark().getBookmarkEnd().getOwnerParagraph();
					WTextBody endTextBody = endParagraph.getOwnerTextBody();  
					int bkmkEndIndex = getCurrentBookmark().getBookmarkEnd().getIndexInOwnerCollection();
					int lastBodyItemIndex = sections.get(sections.getCount() - 1).getBody().getItems().getCount() - 1;
					// The last source section's body items are walked from last to first. Each is
					// inserted at the front of the end paragraph's text body, which keeps their
					// order and places them before the end paragraph.
					for (int j = lastBodyItemIndex; j >=  0; j--)
					{
						// If the last source item is a paragraph, its items are not added as a new
						// paragraph but are pulled one by one, from the back, to the front of the
						// end paragraph, joining the two. The while loop ends only once that
						// paragraph is empty.
						if (j == lastBodyItemIndex && lastSection.getBody().getItems().get(lastBodyItemIndex) instanceof WParagraph)
						{
							WParagraph paragraph = ObjectSupport.instanceOf(lastSection.getBody().getItems().get(lastBodyItemIndex), WParagraph.class);
							boolean updateRevisionOnComparing = false;
							if (endParagraph.getDocument().getIsComparing())
							{
								updateRevisionOnComparing = endParagraph.getDocument().getUpdateRevisionOnComparing();
								endParagraph.getDocument().setUpdateRevisionOnComparing(false);
							}
							while (paragraph.getItems().getCount() != 0)
								endParagraph.getItems().insert(0,paragraph.getItems().get(paragraph.getItems().getCount() - 1));
							if (endParagraph.getDocument().getIsComparing())
							{
								endParagraph.getDocument().setUpdateRevisionOnComparing(updateRevisionOnComparing);
								// After the merge, the end paragraph's revision data is refreshed,
								// but only while the document is comparing.
								endParagraph.updateParagraphRevision(endParagraph, true);
							}
						}
						else
							endTextBody.getItems().insert(0, lastSection.getBody().getItems().get(j));
					}
					// Re-reads the bookmark and, below, rebinds its end to the end marker with its
					// name found in the merged end paragraph.
					m_currBookmark = getDocument().getBookmarks().findByName(getCurrentBookmark().getName());

					for (int k = 0; k < endParagraph.getChildEntities().getCount(); k++)
					{
						if (endParagraph.getChildEntities().get(k) instanceof BookmarkEnd && ObjectSupport.equals(ObjectSupport.instanceOf(endParagraph.getChildEntities().get(k), BookmarkEnd.class).getName(), getCurrentBookmark().getName()))
						{
							m_currBookmark.setEnd(ObjectSupport.instanceOf(endParagraph.getChildEntities().get(k), BookmarkEnd.class));
							break;
						}
					}
				}
				else
					getDocument().getSections().insert(sectionIndex, sections.get(i).clone());
				// Counts every section inserted, so the next clone lands after the previous one.
				sectionIndex++;
			}
		}
	}

	/**
	 * Deletes the bookmark content.
	 * @throws Exception 
	 */
	private void deleteBookmarkContent(boolean saveFormatting, boolean removeEmptyParagrph,boolean isReplaceBkmkContent) throws Exception
	{
		// Marks the document as deleting bookmark content for this call; the flag is cleared at
		// the end, and the end is reached only when nothing throws.
		m_document.setIsDeletingBookmarkContent(true);
		// Both markers are captured before any branch runs, because the branches remove and
		// recreate markers.
		BookmarkStart bkmkStart = getCurrentBookmark().getBookmarkStart();
		BookmarkEnd bkmkEnd = getCurrentBookmark().getBookmarkEnd();

		// Resetting both cursor bits makes the closing moveToBookmark place the cursor directly
		// before the end marker.
		setIsStart(false);
		setIsAfter(false);

		if (getCurrentBookmark() == null)
			throw new InvalidOperationException();

		// A bookmark without an end marker deletes nothing.
		if (bkmkEnd != null)
		{
			WParagraph paragraphStart = bkmkStart.getOwnerParagraph();
			WParagraph paragraphEnd = bkmkEnd.getOwnerParagraph();
			// Markers in different containers are routed by whether each paragraph is in a cell.
			// The four branches cover paragraph to paragraph, cell to cell, cell to paragraph, and
			// paragraph to cell.
			if (paragraphStart.getOwner() != paragraphEnd.getOwner())
			{
				if (!paragraphStart.getIsInCell() && !paragraphEnd.getIsInCell())
					deleteBookmarkTextBody(saveFormatting,isReplaceBkmkContent);
				else if (paragraphStart.getIsInCell() && paragraphEnd.getIsInCell())
					deleteBkmkContentInDiffCell(paragraphStart, paragraphEnd, bkmkStart, bkmkEnd, null,isReplaceBkmkContent);
				else if (paragraphStart.getIsInCell() && !paragraphEnd.getIsInCell())
					deleteBkmkContentInTableAfterParagraph(paragraphStart, paragraphEnd, bkmkStart, bkmkEnd,isReplaceBkmkContent);
				else if (!paragraphStart.getIsInCell() && paragraphEnd.getIsInCell())
					deleteBkmkContentInParagraphAftertable(paragraphStart, paragraphEnd, bkmkStart, bkmkEnd,isReplaceBkmkContent);
			}

			else
			{
				// Markers in one container still take the cell path when the end marker is flagged
				// as after a cell, row or table mark.
				if (bkmkEnd.getIsAfterCellMark() || bkmkEnd.getIsAfterRowMark() || bkmkEnd.getIsAfterTableMark())
					deleteBkmkContentInDiffCell(paragraphStart, paragraphEnd, bkmkStart, bkmkEnd, null,isReplaceBkmkContent);
				else
					deleteBookmarkTextBody(saveFormatting,isReplaceBkmkContent);
			}
		}
		// The cursor is re-established only when the bookmark object is still in the document's
		// list, since some branches register a different object.
		if(m_document.getBookmarks().getInnerList().contains(getCurrentBookmark()))
			moveToBookmark(getCurrentBookmark().getName(), getIsStart(), getIsAfter());
		m_document.setIsDeletingBookmarkContent(false);
	}


	/// <summary>
	/// Deletes in between sections.
	/// </summary>
	/// <param name='startSectiontionIndex'>
	/// Start section index.
	/// </param>
	/// <param name='endSectiontionIndex'>
	/// End section index.
	/// </param>
	private void deleteInBetweenSections(int startSectiontionIndex, int endSectiontionIndex)throws Exception
	{
		// Removes at the same index each time, because each removal shifts the next section down.
		// For example, start 2 and end 4 remove the section at 2 twice, leaving the one that was
		// at 4 in place.
		for (int i = startSectiontionIndex; i < endSectiontionIndex; i++)
			getDocument().getSections().removeAt(startSectiontionIndex);
	}

	// Deletes the bookmark content in between two cells.
	private void deleteBkmkContentInDiffCell(WParagraph paragraphStart, WParagraph paragraphEnd, BookmarkStart bkmkStart,
			BookmarkEnd bkmkEnd, WTableCell bkmkEndCell, boolean isReplaceContent) throws Exception
	{
		// The start cell comes from the start paragraph. The bkmkEndCell argument is used only
		// when the end paragraph is not in a cell; the table-then-paragraph path passes the
		// table's last cell for that case.
		WTableCell bkmkStartCell = ObjectSupport.instanceOf(paragraphStart.getOwnerEntity(), WTableCell.class);
		if (paragraphEnd.getIsInCell())
		{
			bkmkEndCell = ObjectSupport.instanceOf(paragraphEnd.getOwnerEntity(), WTableCell.class);
		}

		WTableCell tempBkmkEndCell = bkmkEndCell;
		// A cell's owner is its row and the row's owner is the table.
		WTable bkmkStartTable = (WTable)bkmkStartCell.getOwner().getOwner();
		WTable bkmkEndTable = (WTable)bkmkEndCell.getOwner().getOwner();
		int bkmkStartRowIndex = bkmkStartCell.getOwner().getIndexInOwnerCollection();
		int bkmkEndRowIndex = bkmkEndCell.getOwner().getIndexInOwnerCollection();
		int bkmkEndCellIndex = bkmkEndCell.getIndexInOwnerCollection();
		int bkmkStartCellIndex = bkmkStartCell.getIndexInOwnerCollection();

		// During mail merge, a bookmark that spans cells of a single row is handled by merging
		// those cells instead of clearing rows.
		if (m_document.getIsMailMerge() && bkmkStartTable == bkmkEndTable && bkmkStartRowIndex == bkmkEndRowIndex)
		{
			deleteMailMergeBkmkCntInDiffCell(paragraphStart, paragraphEnd, bkmkStart, bkmkEnd, bkmkStartCell, bkmkEndCell, bkmkStartTable, bkmkStartRowIndex);
			return;
		}
		// RefSupport holders let getBookmarkStartAndEndCell hand back an adjusted end row and
		// start and end cell indices, which are read back into the locals.
		RefSupport<Integer> bkmkEndRowIndexRef = new RefSupport<Integer>(bkmkEndRowIndex);
		RefSupport<Integer> bkmkStartCellIndexRef = new RefSupport<Integer>(bkmkStartCellIndex);
		RefSupport<Integer> bkmkEndCellIndexRef = new RefSupport<Integer>(bkmkEndCellIndex);
		bkmkStart.getBookmarkStartAndEndCell(bkmkStartCell, bkmkEndCell, tempBkmkEndCell, bkmkStartTable, bkmkEndTable, bkmkStart, bkmkEnd, bkmkStartRowIndex, bkmkEndRowIndexRef, bkmkStartCellIndexRef, bkmkEndCellIndexRef);
		bkmkEndRowIndex = bkmkEndRowIndexRef.getValue();
		bkmkStartCellIndex = bkmkStartCellIndexRef.getValue();
		bkmkEndCellIndex = bkmkEndCellIndexRef.getValue();
		if (bkmkStartTable != bkmkEndTable)
		{
			RefSupport<WTable> bkmkEndTableRef = new RefSupport<WTable>(bkmkEndTable);
			bkmkEndRowIndexRef = new RefSupport<Integer>(bkmkEndRowIndex);
			// For replacement, the bookmark must cover the end table through its last row. For
			// example, a 4-row end table with end row index 2 gives 3 != 2, so it throws.
			if (isReplaceContent && (bkmkEndTable.getRows().getCount() - 1) != bkmkEndRowIndex)
				throw new InvalidOperationException("You cannot replace bookmark content when the bookmark starts in one table and ends in another table partially");

			// When the end table is nested and the bookmark ends inside the same cell it started
			// in, the helper may update the end table and end row, and the nested-table path runs.
			if (bkmkEndTable.getIsInCell() && bkmkStart.isBookmarkEndAtSameCell(bkmkStartCell, bkmkStartTable, bkmkEndTableRef, bkmkEndRowIndexRef))
			{
				bkmkEndTable = bkmkEndTableRef.getValue();
				bkmkEndRowIndex = bkmkEndRowIndexRef.getValue();
				deleteNestedTableBookmarkTextBodyInSameCell(bkmkStart, bkmkStartCell, bkmkEndTable, bkmkEndRowIndex);
			}

			else
				deleteTableBookmarkTextBody(bkmkStartTable, bkmkEndTable, bkmkStartRowIndex, bkmkEndRowIndex, isReplaceContent,paragraphEnd,bkmkEnd);
		}
		else
		{
			// Whole-table coverage is tested before deletion, because deletion moves the markers
			// this test relies on.
			boolean isBookmarkForWholeTable = isBookmarkEnclosedTable(bkmkStartTable, bkmkEndTable, bkmkStart, bkmkEnd);
			deleteTableBookmarkTextBody(bkmkStartTable, bkmkStartRowIndex, bkmkEndRowIndex, bkmkStartCellIndex, bkmkEndCellIndex, bkmkStart, bkmkEnd);
			if (isBookmarkForWholeTable)
			{
				// When the bookmark covered the whole table, it is moved to the start of the next
				// paragraph, else to the end of the previous paragraph. If neither sibling is a
				// paragraph, a new empty paragraph is put where the table stood. The table is then
				// removed.
				int bkmkIndex = getDocument().getBookmarks().getInnerList().indexOf(getCurrentBookmark());
				WTextBody textBody = bkmkStartTable.getOwnerTextBody();
				int tableIndex = bkmkStartTable.getIndexInOwnerCollection();
				if (bkmkStartTable.getNextSibling() instanceof WParagraph)
				{
					WParagraph paragraph = ObjectSupport.instanceOf(bkmkStartTable.getNextSibling(), WParagraph.class);
					replaceCurrentBookmark(paragraph, 0, 1, bkmkIndex);
				}
				else if (bkmkStartTable.getPreviousSibling() instanceof WParagraph)
				{
					WParagraph paragraph = ObjectSupport.instanceOf(bkmkStartTable.getPreviousSibling(), WParagraph.class);
					replaceCurrentBookmark(paragraph, paragraph.getItems().getCount(), paragraph.getItems().getCount() + 1, bkmkIndex);
				}
				else
				{
					WParagraph paragraph = new WParagraph(getDocument());
					textBody.getChildEntities().insert(tableIndex, paragraph);
					replaceCurrentBookmark(paragraph, 0, 1, bkmkIndex);
				}

				bkmkStartTable.removeSelf();
			}
		}
		// Looks the bookmark up again by the end marker's name, and reattaches the old end marker
		// if the registered bookmark lost its end.
		m_currBookmark = getDocument().getBookmarks().findByName(bkmkEnd.getName());
		if (m_currBookmark.getBookmarkEnd() == null)
			m_currBookmark.setEnd(bkmkEnd);
	}

	/// <summary>
	/// Delete bookmark content in between cells if mailmerge enabled 
	/// </summary>
	/// <param name='paragraphStart'>
	/// Start paragraph.
	/// </param>
	/// <param name='paragraphEnd'>
	/// End paragraph.
	/// </param>
	/// <param name='bkmkStart'>
	/// Bkmk start.
	/// </param>
	/// <param name='bkmkEnd'>
	/// Bkmk end.
	/// </param>
	/// <param name='bkmkStartCell'>
	/// Start cell.
	/// </param>
	/// <param name='bkmkEndCell'>
	/// Bookmark end cell.
	/// </param>
	/// <param name='bkmkTable'>
	/// Bookmark table.
	/// </param>
	/// <param name='bkmkStartRowIndex'>
	/// Bookmark start row index.
	/// </param>
	private void deleteMailMergeBkmkCntInDiffCell(WParagraph paragraphStart, WParagraph paragraphEnd,
			BookmarkStart bkmkStart, BookmarkEnd bkmkEnd, WTableCell bkmkStartCell, WTableCell bkmkEndCell,
			WTable bkmkTable, int bkmkStartRowIndex) throws Exception
	{
		// All indices are read before anything is removed, because the removals below shift them.
		int bkmkStartCellIndex = bkmkStartCell.getIndexInOwnerCollection();
		int bkmkEndCellIndex = bkmkEndCell.getIndexInOwnerCollection();
		WTableRow bkmkRow = bkmkTable.getRows().get(bkmkStartRowIndex);
		int bkmkStartIndex = bkmkStart.getIndexInOwnerCollection();
		int paraStartIndex = paragraphStart.getIndexInOwnerCollection();
		int paraEndIndex = paragraphEnd.getIndexInOwnerCollection();
		int bkmkEndIndex = bkmkEnd.getIndexInOwnerCollection();
		for (int i = bkmkStartCellIndex; i <= bkmkEndCellIndex; i++)
		{
			if (i == bkmkStartCellIndex)
			{
				for (int j = paraStartIndex; j < bkmkStartCell.getChildEntities().getCount(); j++)
				{
					if (j == paraStartIndex)
					{
						// Removing at k and then decrementing k keeps removing at the start
						// marker's index until the paragraph is that short. For example, 6 items
						// with the marker at 2 remove 4 items, the start marker included.
						for (int k = bkmkStartIndex; k < paragraphStart.getChildEntities().getCount(); k++)
						{
							paragraphStart.getChildEntities().removeAt(k);
							k--;
						}
					}
					else
					{
						// Every body item after the start paragraph in the start cell is removed;
						// j is held in place because each removal shifts the next item down.
						bkmkStartCell.getChildEntities().removeAt(j);
						j--;
					}
				}
			}
			else if (i == bkmkEndCellIndex)
			{
				// Body items before the end paragraph are removed at index 0, and paraEndIndex
				// drops with each one. For example, an end paragraph at cell index 2 loses two
				// items and ends up at index 0, where j meets it.
				for (int j = 0; j <= paraEndIndex; j++)
				{
					if (j == paraEndIndex)
					{
						// k and bkmkEndIndex change together, so index 0 of the end paragraph is
						// removed as many times as there were items before the end marker, and the
						// marker then comes first.
						int k = 0;
						while (k < bkmkEndIndex)
						{
							paragraphEnd.getChildEntities().removeAt(j);
							k--;
							bkmkEndIndex--;
							k++;
						}
					}
					else
					{
						bkmkEndCell.getChildEntities().removeAt(j);
						j--;
						paraEndIndex--;
					}
				}

			}
			else
			{
				// Cells between the start and end cells are removed whole.
				bkmkRow.getCells().get(i).removeSelf();
			}
		}
		// Working from the start cell on, each cell takes in the next cell's content and the last
		// cell is removed, which folds the row's cells together.
		for (int i = bkmkStartCellIndex; i < bkmkRow.getCells().getCount(); i++)
		{
			if (i == (bkmkRow.getCells().getCount() - 1))
			{
				bkmkRow.getCells().get(i).removeSelf();

			}
			else
			{
				WTableCell cell = bkmkRow.getCells().get(i);
				WTableCell nextCell = bkmkRow.getCells().get(i + 1);
				// j goes back after each add, so the loop keeps taking the next cell's first child
				// until that cell is empty.
				for (int j = 0; j < nextCell.getChildEntities().getCount(); j++)
				{
					cell.getChildEntities().add(nextCell.getChildEntities().get(j));
					j--;
				}
			}
		}
	}
	/// <summary>
	/// Create the new bookmark for a remaining bookmark content.
	/// </summary>
	/// <param name='paragraphStart'>
	/// Paragraph start.
	/// </param>
	/// <param name='paragraphEnd'>
	/// Paragraph end.
	/// </param>
	/// <param name='bkmkIndex'>
	/// Index of the bookmark in the bookmark list.
	/// </param>
	/// <param name='bkmkStart'>
	/// Bkmk start.
	/// </param>
	/// <param name='columnFirst'>
	/// First column.
	/// </param>
	/// <param name='columnLast'>
	/// Last column.
	/// </param>
	private void createBookmark(IWParagraph paragraphStart, IWParagraph paragraphEnd, int bkmkIndex,
			BookmarkStart bkmkStart, int columnFirst, int columnLast) throws Exception
	{
		// Removes the old registration if it is still present, then appends fresh markers at the
		// end of the two given paragraphs.
		if (getDocument().getBookmarks().findByName(getCurrentBookmark().getName()) != null)
			getDocument().getBookmarks().remove(getCurrentBookmark());

		BookmarkStart bookMarkStart = new BookmarkStart(getDocument(), getCurrentBookmark().getName());
		paragraphStart.getChildEntities().add(bookMarkStart);
		BookmarkEnd bookMarkEnd = new BookmarkEnd(getDocument(), getCurrentBookmark().getName());
		paragraphEnd.getChildEntities().add(bookMarkEnd);
		getCurrentBookmark().setStart(bookMarkStart);
		getCurrentBookmark().setEnd(bookMarkEnd);
		// Restores the list position with the same insert-then-drop-last step used elsewhere; when
		// bkmkIndex is not below the count, the position is left as the collection set it.
		if (bkmkIndex < getDocument().getBookmarks().getCount())
		{
			getDocument().getBookmarks().getInnerList().insert(bkmkIndex, getCurrentBookmark());
			getDocument().getBookmarks().getInnerList().removeAt(getDocument().getBookmarks().getCount() - 1);
		}
		m_currBookmark = getDocument().getBookmarks().findByName(bkmkStart.getName());
		// The column range is narrowed to short, so column values above the short range would not
		// round-trip.
		m_currBookmark.getBookmarkStart().setColumnFirst((short)columnFirst);
		m_currBookmark.getBookmarkStart().setColumnLast((short)columnLast);
	}

	/// <summary>
	/// Check the bookmark enclose a table.
	/// </summary>
	/// <param name='bkmkStartTable'>
	/// Bookmark start table.
	/// </param>
	/// <param name='bkmkEndTable'>
	/// Bookmark end table.
	/// </param>
	/// <param name='bookmarkStart'>
	/// Bookmark start.
	/// </param>
	/// <param name='bookmarkEnd'>
	/// Bookmark end.
	/// </param>
	private boolean isBookmarkEnclosedTable(WTable bkmkStartTable, WTable bkmkEndTable, BookmarkStart bookmarkStart,
			BookmarkEnd bookmarkEnd) throws Exception
	{
		// True only when the start marker is item 0 of the first paragraph of the first row's
		// first cell, and the end marker is either the last item of the table's last paragraph or
		// sits, with nothing renderable before it, in the paragraph right after the table.
		int bkStartIndex = bookmarkStart.getIndexInOwnerCollection();
		int bkEndIndex = bookmarkEnd.getIndexInOwnerCollection();
		boolean bkStartIsFirstItem = bkStartIndex == 0 && bookmarkStart.getOwnerParagraph() == bkmkStartTable.getFirstRow().getCells().get(0).getParagraphs().get(0);
		WParagraph paragraph = ObjectSupport.instanceOf(bkmkEndTable.getNextSibling(), WParagraph.class);
		boolean bkEndIsLastItem = ((bookmarkEnd.getOwnerParagraph() == bkmkEndTable.getLastCell().getLastParagraph()) &&
				(bkEndIndex == bkmkEndTable.getLastCell().getLastParagraph().getChildEntities().getCount() - 1)) ||
				((paragraph != null) && (bookmarkEnd.getOwnerParagraph() == paragraph) && !bookmarkEnd.hasRenderableItemBefore()); 
		return (bkStartIsFirstItem && bkEndIsLastItem);
	}

	/// <summary>
	/// Delete bookmark content in nested table and table bookmark end present same cell.
	/// </summary>
	/// <param name='bkmrkStart'>
	/// Bkmk start.
	/// </param>
	/// <param name='bkmkStartCell'>
	/// Start cell.
	/// </param>
	/// <param name='endTable'>
	/// End nested table.
	/// </param>
	/// <param name='bkmkEndRowIndex'>
	/// Bkmk end row index.
	/// </param>
	private void deleteNestedTableBookmarkTextBodyInSameCell(BookmarkStart bkmrkStart, WTableCell bkmkStartCell,
			WTable endTable, int bkmkEndRowIndex)throws Exception
	{
		int bkmkIndex = getDocument().getBookmarks().getInnerList().indexOf(getCurrentBookmark());
		WParagraph startParagrph = bkmrkStart.getOwnerParagraph();
		int startParagraphIndex = startParagrph.Index;
		int endTableIndex = endTable.Index;
		// Clears everything after the start marker in its paragraph except bookmark markers, going
		// from back to front so removals do not shift items still to be checked.
		for (int i = startParagrph.getItems().getCount() - 1; i >= (bkmrkStart.Index + 1); i--)
		{
			if (!(startParagrph.getItems().get(i) instanceof BookmarkStart) && !(startParagrph.getItems().get(i) instanceof BookmarkEnd))
			{
				startParagrph.getItems().removeAt(i);
			}
		}
		// Each pass looks at the item right after the start paragraph, because the previous pass
		// removed it. Paragraphs are emptied and removed and other tables are removed; once the
		// end table is reached, rows 0 through the end row go and the loop ends.
		for (int index = startParagraphIndex; (index <= endTableIndex && index < bkmkStartCell.getItems().getCount()); index++)
		{
			if (bkmkStartCell.getItems().get(startParagrph.Index + 1) instanceof WParagraph)
			{
				WParagraph curentParagraph = ObjectSupport.instanceOf(bkmkStartCell.getItems().get(startParagraphIndex + 1), WParagraph.class);
				deleteParagraphItemsInCell(curentParagraph);
				curentParagraph.removeSelf();
			}
			else if (bkmkStartCell.getItems().get(startParagraphIndex + 1) instanceof WTable)
			{
				WTable table = ObjectSupport.instanceOf(bkmkStartCell.getItems().get(startParagraphIndex + 1), WTable.class);
				if (table == endTable)
				{
					deleteTableRows(0, bkmkEndRowIndex, table);
					break;
				}
				else
					table.removeSelf();
			}
		}
		if (getDocument().getBookmarks().findByName(getCurrentBookmark().getName()) != null)
			getDocument().getBookmarks().remove(getCurrentBookmark());



		// The bookmark is recreated empty, with both fresh markers appended to the start
		// paragraph, because everything it spanned is gone.
		BookmarkStart bookMarkStart = new BookmarkStart(getDocument(), getCurrentBookmark().getName());
		startParagrph.getChildEntities().add(bookMarkStart);
		BookmarkEnd bookMarkEnd = new BookmarkEnd(getDocument(), getCurrentBookmark().getName());
		startParagrph.getChildEntities().add(bookMarkEnd);
		getCurrentBookmark().setStart(bookMarkStart);
		getCurrentBookmark().setEnd(bookMarkEnd);
		if (bkmkIndex < getDocument().getBookmarks().getCount())
		{
			getDocument().getBookmarks().getInnerList().insert(bkmkIndex, getCurrentBookmark());
			getDocument().getBookmarks().getInnerList().removeAt(getDocument().getBookmarks().getCount() - 1);
		}
		m_currBookmark = getDocument().getBookmarks().findByName(bookMarkStart.getName());
	}

	/// <summary>
	/// Delete the bookmark content in between two cells and have table paragraph mark.
	/// </summary>
	/// <param name='bkmkStartTable'>
	/// Bookmark start table.
	/// </param>
	/// <param name='bkmkEndTable'>
	/// Bookmark end table.
	/// </param>
	/// <param name='bkmkStartRowIndex'>
	/// Bookmark start row index.
	/// </param>
	/// <param name='bkmkEndRowIndex'>
	/// Bookmark end row index.
	/// </param>
	private void deleteTableBookmarkTextBody(WTable bkmkStartTable, WTable bkmkEndTable, int bkmkStartRowIndex,
			int bkmkEndRowIndex, boolean isReplaceContent, WParagraph paragraphEnd, BookmarkEnd bkmkEnd)throws Exception
	{
		int bkmkIndex = getDocument().getBookmarks().getInnerList().indexOf(getCurrentBookmark());
		WTextBody startTableTextBody = (WTextBody)bkmkStartTable.getOwner();
		WTextBody endTableTextBody = (WTextBody)bkmkEndTable.getOwner();
		// The +1 makes this the index of the first section after the start table's section, which
		// is what deleteInBetweenSections expects. Equality after subtracting 1 means both tables
		// share a section.
		int tableStartSectiontionIndex = getSection(bkmkStartTable).getIndexInOwnerCollection() + 1;
		int tableEndSectiontionIndex = getSection(bkmkEndTable).getIndexInOwnerCollection();
		int startTableNextItemIndex = bkmkStartTable.getIndexInOwnerCollection() + 1;
		int bkmkEndTableIndex = bkmkEndTable.getIndexInOwnerCollection();
		boolean isInSingleSection = false;
		if (tableStartSectiontionIndex - 1 == tableEndSectiontionIndex)
			isInSingleSection = true;

		WTable startOuterTable = null;
		// Climbs from a nested start table to its outermost enclosing table, three owners at a
		// time (cell, row, table), until it reaches a table that is not in a cell.
		if (bkmkStartTable.getIsInCell())
		{
			startOuterTable = ObjectSupport.instanceOf(startTableTextBody.getOwner().getOwner(),WTable.class);		
			while (startOuterTable != null && startOuterTable.getIsInCell())
				startOuterTable = ObjectSupport.instanceOf(startOuterTable.getOwner().getOwner().getOwner(),WTable.class);
		}
		// When the start table is nested inside the end table, rows are cut from the start row
		// down in the inner table, then from the owning row down in each enclosing table until the
		// end table is reached.
		if (startOuterTable != null && startOuterTable == bkmkEndTable)
		{
			deleteTableRows(bkmkStartRowIndex, bkmkStartTable.getRows().getCount() - 1, bkmkStartTable);
			WTable outerTable = ObjectSupport.instanceOf(startTableTextBody.getOwner().getOwner(), WTable.class);
			int ownerRowIndex = startTableTextBody.getOwner().Index;
			while (outerTable != null && outerTable != bkmkEndTable)
			{
				deleteTableRows(ownerRowIndex, outerTable.getRows().getCount() - 1, outerTable);
				outerTable = ObjectSupport.instanceOf(outerTable.getOwner().getOwner().getOwner(), WTable.class);
				ownerRowIndex = outerTable.getOwner().getOwner().Index;
			}
		}
		else
		{
			deleteTableRows(bkmkStartRowIndex, bkmkStartTable.getRows().getCount() - 1, bkmkStartTable);
			RefSupport<Integer> bkmkEndTableIndexRef = new RefSupport<Integer>(bkmkEndTableIndex);
			// Otherwise the start table loses its rows from the start row on, and body items
			// between the two tables in the first section are removed; the end table's index comes
			// back adjusted.
			deleteFirstSectionItemsFromDocument(startTableNextItemIndex, bkmkEndTableIndexRef, startTableTextBody, -1, isInSingleSection);
			bkmkEndTableIndex = bkmkEndTableIndexRef.getValue();
		}
		if (!isInSingleSection)
			deleteInBetweenSections(tableStartSectiontionIndex, tableEndSectiontionIndex);
		// IsFirstBkmkEnd true here means no paragraph before the end table is partly cleared; only
		// whole items are removed.
		deleteLastSectionItemsFromDocument(bkmkEndTableIndex, endTableTextBody, true, isInSingleSection);
		// If the end marker is item 0 of row 0, cell 0, only the marker is removed; otherwise rows
		// up to the end row go, and the end row is cleared up to the end marker.
		boolean isBkmkEndFirstItemInTable = isBkmkEndFirstItemInTable(bkmkEndRowIndex, bkmkEndTable, paragraphEnd, bkmkEnd);
		if (isBkmkEndFirstItemInTable)
			bkmkEnd.removeSelf();
		else
		{
			deleteTableRows(0, bkmkEndRowIndex, bkmkEndTable,paragraphEnd,bkmkEnd);
		}
		// Remove tables left without rows
		if (bkmkEndTable.getRows().getCount() == 0)
			bkmkEndTable.removeSelf();
		if (bkmkStartTable.getRows().getCount() == 0)
		{
			bkmkStartTable.removeSelf();
			// The insert position for a fallback paragraph moves back one, because the removed
			// start table no longer sits before it.
			startTableNextItemIndex--;
		}
		// Merge the two tables when they have the same properties
		if (!isReplaceContent && checkTwoTableProperties(bkmkStartTable, bkmkEndTable))
		{
			if (getRemoveEmptyParagraph())
				setCurrentBookmarkPosition(bkmkStartTable, bkmkEndTable, startTableTextBody, endTableTextBody, bkmkIndex);

			if (bkmkStartTable.getRows().getCount() != 0 && bkmkEndTable.getRows().getCount() != 0)
			{
				while (bkmkEndTable.getRows().getCount() != 0)
					bkmkStartTable.getRows().add(bkmkEndTable.getRows().get(0));
				bkmkStartTable.updateTableGrid(false);
			}
		}			
		else
		{
			// Otherwise a new empty paragraph holding only the bookmark is placed between the two
			// tables.
			WParagraph paragraph = new WParagraph(getDocument());
			replaceCurrentBookmark(paragraph, 0, 1, bkmkIndex);
			startTableTextBody.getItems().insert(startTableNextItemIndex, paragraph);
		}
		// Merge the two sections when multiple sections are present
		if (!isInSingleSection)
			mergeMultiSectionBodyItems(startTableTextBody, endTableTextBody);
	}

	/// <summary>
	/// Check the property of the two tables.
	/// </summary>
	/// <returns>
	/// Check the property of two tables.
	/// </returns>
	/// <param name='bkmkStartTable'>
	/// Bkmk start table.
	/// </param>
	/// <param name='bkmkEndTable'>
	/// Bkmk end table.
	/// </param>
	private boolean checkTwoTableProperties(WTable bkmkStartTable, WTable bkmkEndTable) throws Exception
	{
		boolean isSameProperties = false;
		// Two floating tables match only when every compared alignment and positioning value is
		// equal. Two non-floating tables match, and mixed wrapping does not.
		if (bkmkStartTable.getTableFormat().getWrapTextAround() && bkmkEndTable.getTableFormat().getWrapTextAround())
		{
			if (((bkmkStartTable.getTableFormat().getHorizontalAlignment().getEnumValue()) != (bkmkEndTable.getTableFormat().getHorizontalAlignment().getEnumValue())) ||
					(bkmkStartTable.getTableFormat().getPositioning().getAllowOverlap() != bkmkEndTable.getTableFormat().getPositioning().getAllowOverlap()) ||
					((bkmkStartTable.getTableFormat().getPositioning().getDistanceFromBottom()) != (bkmkEndTable.getTableFormat().getPositioning().getDistanceFromBottom())) ||
					((bkmkStartTable.getTableFormat().getPositioning().getDistanceFromLeft()) != (bkmkEndTable.getTableFormat().getPositioning().getDistanceFromLeft())) ||
					((bkmkStartTable.getTableFormat().getPositioning().getDistanceFromRight()) != (bkmkEndTable.getTableFormat().getPositioning().getDistanceFromRight())) ||
					((bkmkStartTable.getTableFormat().getPositioning().getDistanceFromTop()) != (bkmkEndTable.getTableFormat().getPositioning().getDistanceFromTop())) ||
					((bkmkStartTable.getTableFormat().getPositioning().getVertRelationTo().getEnumValue()) != (bkmkEndTable.getTableFormat().getPositioning().getVertRelationTo().getEnumValue())) ||
					((bkmkStartTable.getTableFormat().getPositioning().getVertPosition()) != (bkmkEndTable.getTableFormat().getPositioning().getVertPosition())) ||
					((bkmkStartTable.getTableFormat().getPositioning().getVertPositionAbs().getEnumValue()) != (bkmkEndTable.getTableFormat().getPositioning().getVertPositionAbs().getEnumValue())) ||
					((bkmkStartTable.getTableFormat().getPositioning().getHorizPosition()) != (bkmkEndTable.getTableFormat().getPositioning().getHorizPosition())) ||
					((bkmkStartTable.getTableFormat().getPositioning().getHorizPositionAbs().getEnumValue()) != (bkmkEndTable.getTableFormat().getPositioning().getHorizPositionAbs().getEnumValue())) ||
					((bkmkStartTable.getTableFormat().getPositioning().getHorizRelationTo().getEnumValue()) != (bkmkEndTable.getTableFormat().getPositioning().getHorizRelationTo().getEnumValue())))
				return false;
			isSameProperties = true;
		}
		else if (!bkmkStartTable.getTableFormat().getWrapTextAround() && !bkmkEndTable.getTableFormat().getWrapTextAround())
		{
			isSameProperties = true;
		}
		// A style name on either table overrides the result above: equal names give true and
		// differing names false. For example, two non-floating tables with styles "A" and null
		// give false.
		if (bkmkStartTable.getStyleName() != null || bkmkEndTable.getStyleName() != null)
		{
			if (ObjectSupport.equals(bkmkStartTable.getStyleName(), bkmkEndTable.getStyleName()))
			{
				isSameProperties = true;
			}
			else
			{
				isSameProperties = false;
			}
		}
		return isSameProperties;
	}

	/// <summary>
	/// Bookmark present in a cell and bookmark ends after a paragraph.
	/// </summary>
	/// <param name='paragraphStart'>
	/// Paragraph start.
	/// </param>
	/// <param name='paragraphEnd'>
	/// Paragraph end.
	/// </param>
	/// <param name='bkmkStart'>
	/// Bookmark start.
	/// </param>
	/// <param name='bkmkEnd'>
	/// Bookmark end.
	/// </param>
	private void deleteBkmkContentInTableAfterParagraph(WParagraph paragraphStart, WParagraph paragraphEnd,
			BookmarkStart bkmkStart, BookmarkEnd bkmkEnd, boolean isReplaceContent)throws Exception
	{
		int bkmkIndex = getDocument().getBookmarks().getInnerList().indexOf(getCurrentBookmark());
		WTableCell bkmkStartCell = ObjectSupport.instanceOf(paragraphStart.getOwnerEntity(), WTableCell.class);
		WTableCell bkmkEndCell = null;
		WTable bkmkStartTable = (WTable)bkmkStartCell.getOwner().getOwner();
		int startRowIndex = bkmkStartCell.getOwner().getIndexInOwnerCollection();
		int endRowIndex = -1;

		// With a column range on the start marker, the bookmark covers those columns from the
		// start row to the last row, and the cell-range delete runs.
		if (bkmkStart.getColumnFirst() != -1 && bkmkStart.getColumnLast() != -1)
		{
			endRowIndex = bkmkStartTable.getRows().getCount() - 1;
			// The cells are replaced by the column-range cells only when both columns exist in
			// their rows. Otherwise the start cell stays, and the table's last cell stands in for
			// the end cell, as the bookmark ends after the table.
			if (bkmkStart.getColumnFirst() < bkmkStartTable.getRows().get(startRowIndex).getCells().getCount() && bkmkStart.getColumnLast() < bkmkStartTable.getRows().get(endRowIndex).getCells().getCount())
			{
				bkmkStartCell = bkmkStartTable.getRows().get(startRowIndex).getCells().get(bkmkStart.getColumnFirst());
				bkmkEndCell = bkmkStartTable.getRows().get(endRowIndex).getCells().get(bkmkStart.getColumnLast());
			}
			else
				bkmkEndCell = bkmkStartTable.getLastCell();

			int startCellIndex = bkmkStartCell.getIndexInOwnerCollection();
			int endCellIndex = bkmkEndCell.getIndexInOwnerCollection();
			deleteTableBookmarkTextBody(bkmkStartTable, startRowIndex, endRowIndex, startCellIndex, endCellIndex, bkmkStart, bkmkEnd);
		}
		else
		{
			// Without a column range, both positions are read before anything is deleted, and
			// sections are compared with the same +1 convention used by deleteInBetweenSections.
			int bkmkStratTableIndex = bkmkStartTable.getIndexInOwnerCollection();
			int bkmkEndParagraphIndex = paragraphEnd.getIndexInOwnerCollection();
			int bkmkEndPreviousItemIndex = bkmkEnd.getIndexInOwnerCollection() - 1;
			WTextBody textBodyStart = (WTextBody)bkmkStartTable.getOwner();
			WTextBody textBodyEnd = (WTextBody)paragraphEnd.getOwner();
			boolean isInSingleSection = false;
			int startSectionIndex = getSection(textBodyStart).getIndexInOwnerCollection() + 1;
			int endSectionIndex = getSection(textBodyEnd).getIndexInOwnerCollection();
			if (startSectionIndex - 1 == endSectionIndex)
				isInSingleSection = true;
			boolean isFirstBkmkEnd = false;
			// True when only bookmark markers come before the end marker in its paragraph, so
			// nothing in that paragraph needs deleting.
			isFirstBkmkEnd = isBkmkEndInFirstItem(paragraphEnd, bkmkEnd, bkmkEndPreviousItemIndex);
			// When the end paragraph directly follows the table in the same section and holds
			// nothing before the end marker, the case reduces to a cell-range delete ending at the
			// table's last cell.
			if (isInSingleSection && (textBodyStart.getChildEntities().get(bkmkStratTableIndex + 1) == paragraphEnd)
					&& isFirstBkmkEnd)
			{
				deleteBkmkContentInDiffCell(paragraphStart, paragraphEnd, bkmkStart, bkmkEnd, bkmkStartTable.getLastCell(), isReplaceContent);
			}
			else
			{
				deleteTableRows(startRowIndex, bkmkStartTable.getRows().getCount() - 1, bkmkStartTable);
				// If every row went, the table is removed and both indices move back one; the end
				// paragraph's index moves only when it is in the same body.
				if (bkmkStartTable.getRows().getCount() == 0)
				{
					bkmkStartTable.removeSelf();
					if (isInSingleSection)
						bkmkEndParagraphIndex--;
					bkmkStratTableIndex--;
				}
				RefSupport<Integer> bkmkEndParagraphIndexRef = new RefSupport<Integer>(bkmkEndParagraphIndex);
				deleteFirstSectionItemsFromDocument(bkmkStratTableIndex + 1, bkmkEndParagraphIndexRef, textBodyStart, -1, isInSingleSection);
				bkmkEndParagraphIndex = bkmkEndParagraphIndexRef.getValue();
				// Only this decrement depends on isFirstBkmkEnd; the block that follows runs
				// whenever the two flags are not both set.
				if (isFirstBkmkEnd)
					bkmkEndParagraphIndex--;
					if (!(isInSingleSection && isFirstBkmkEnd))
					{
						deleteInBetweenSections(startSectionIndex, endSectionIndex);
						if (bkmkEndParagraphIndex >= 0)
							deleteLastSectionItemsFromDocument(bkmkEndParagraphIndex, textBodyEnd, isFirstBkmkEnd, isInSingleSection);
					}
				// Picks the paragraph that will hold the bookmark: the end paragraph if it has
				// content, otherwise the next paragraph or the first paragraph of a following
				// table. If it is not the end paragraph, the end paragraph's items are moved
				// across and the end paragraph is removed.
				WParagraph paragraph = getParagraphToInsertBookmark(textBodyStart, textBodyEnd, paragraphEnd, bkmkEndParagraphIndex, bkmkStart, bkmkEnd, isInSingleSection, false);
				if (paragraph != null)
				{
					replaceCurrentBookmark(paragraph, 0, 1, bkmkIndex);
					if (paragraph != paragraphEnd)
					{
						moveNestedBookmark(paragraphEnd, paragraph);
						paragraphEnd.removeSelf();
					}

				}
				else
					replaceCurrentBookmark(paragraphEnd, 0, 1, bkmkIndex);

				if (!isInSingleSection)
					mergeMultiSectionBodyItems(textBodyStart, textBodyEnd);
			}
		}
	}

	/// <summary>
	/// Delete the table rows.
	/// </summary>
	/// <param name='startRowIndex'>
	/// Start row index.
	/// </param>
	/// <param name='endRowIndex'>
	/// End row index.
	/// </param>
	/// <param name='bkmkTable'>
	/// Bookmark table.
	/// </param>
	private void deleteTableRows(int startRowIndex, int endRowIndex, WTable bkmkTable)throws Exception
	{
		// Before rows go, other bookmarks' markers in this table whose partner lies outside it are
		// collected. They are saved only when deleting from row 0, at the end of the previous
		// paragraph, or of the previous table's last paragraph.
		Entity prevSibling = ObjectSupport.instanceOf(bkmkTable.getPreviousSibling(), Entity.class);
		if (prevSibling != null)
		{
			StackSupport<Entity> bookmarks = new StackSupport<Entity>(Entity.class);
			updateBookmark(bkmkTable, bookmarks);                    
			WParagraph prevParagraph = ObjectSupport.instanceOf(prevSibling, WParagraph.class);
			if (prevSibling instanceof WTable)
				prevParagraph = ObjectSupport.instanceOf(ObjectSupport.instanceOf(prevSibling, WTable.class).getLastCell().getLastParagraph(), WParagraph.class);
			int index = prevParagraph.getItems().getCount();
			Entity item; 
			// Markers pop in reverse order and each is inserted at the same index, which restores
			// their original order. For example, pushes p1, p2, p3 end as p1, p2, p3. With a start
			// row other than 0, the stack is drained without inserting anything.
			while (bookmarks.size() > 0)
			{
				item = bookmarks.pop();
				if (startRowIndex == 0)
					prevParagraph.getItems().insert(index, item);
			}

		}
		// Removes at startRowIndex each time; for example, start 2 and end 4 remove three rows,
		// each from index 2.
		for (int i = startRowIndex; i <= endRowIndex; i++)
			bkmkTable.getRows().get(startRowIndex).removeSelf();
	}

	/// <summary>
	/// Updates the bookmark.
	/// </summary>
	/// <param name='textBodyItem'>
	/// Text body item.
	/// </param>
	/// <param name='bookmarks'>
	/// Bookmarks.
	/// </param>
	private void updateBookmark(TextBodyItem textBodyItem, StackSupport<Entity> bookmarks)throws Exception
	{
		// Tables are searched recursively through every row, cell and body item, so markers in
		// nested tables are found as well.
		if (textBodyItem instanceof WTable)
		{
			for (Object rowObj : ObjectSupport.instanceOf(textBodyItem, WTable.class).getRows())
			{
				WTableRow row = (WTableRow)rowObj;
				for (Object cellObj : row.getCells())
				{
					WTableCell cell = (WTableCell)cellObj;
					for (Object itemObj : ObjectSupport.instanceOf(cell, WTextBody.class).getItems())
					{
						TextBodyItem item = (TextBodyItem)itemObj;
						updateBookmark(item, bookmarks);
					}
				}
			}
		}
		if (textBodyItem instanceof WParagraph)
		{
			for (int i = 0; i < ObjectSupport.instanceOf(textBodyItem, WParagraph.class).getItems().getCount(); i++)
			{
				ParagraphItem item = ObjectSupport.instanceOf(textBodyItem, WParagraph.class).getItems().get(i);
				// Only markers of other bookmarks are considered; the partner marker is found
				// through the document's bookmark collection.
				if ((item instanceof BookmarkStart && !ObjectSupport.equals(ObjectSupport.instanceOf(item, BookmarkStart.class).getName(), getCurrentBookmark().getName()))
						|| ((item instanceof BookmarkEnd && !ObjectSupport.equals(ObjectSupport.instanceOf(item, BookmarkEnd.class).getName(), getCurrentBookmark().getName()))))
				{
					BookmarkStart start = ((item instanceof BookmarkStart) ? ObjectSupport.instanceOf(item, BookmarkStart.class) : (getDocument().getBookmarks().findByName(ObjectSupport.instanceOf(item, BookmarkEnd.class).getName()) instanceof Bookmark ? getDocument().getBookmarks().findByName(ObjectSupport.instanceOf(item, BookmarkEnd.class).getName()).getBookmarkStart() : null));
					BookmarkEnd end = ((item instanceof BookmarkEnd) ? ObjectSupport.instanceOf(item, BookmarkEnd.class) : (getDocument().getBookmarks().findByName(ObjectSupport.instanceOf(item, BookmarkStart.class).getName()) instanceof Bookmark ? getDocument().getBookmarks().findByName(ObjectSupport.instanceOf(item, BookmarkStart.class).getName()).getBookmarkEnd() : null));
					// A marker is kept for saving when its bookmark's two markers resolve to
					// different top-level owners, meaning the bookmark crosses this item's
					// boundary.
					if (start != null && end != null)
					{
						Entity endOwner = getOwnerEntity(end);
						Entity startOwner = getOwnerEntity(start);
						if (endOwner != startOwner)
							bookmarks.push(item);
					}
				}
			}
		}

	}

	/// <summary>
	/// Gets the owner entity.
	/// </summary>
	/// <param name='entity'>
	/// Entity.
	/// </param>
	private Entity getOwnerEntity(Entity entity)throws Exception
	{
		// Climbs until it reaches a table or a paragraph whose text body belongs directly to a
		// section, or until there is no further owner. For a marker in a cell paragraph this
		// returns the innermost table.
		Entity baseEntity = entity.getOwner();
		while (!(baseEntity instanceof WTable || (baseEntity instanceof WParagraph && ObjectSupport.instanceOf(baseEntity, WParagraph.class).getOwnerTextBody().getOwner() instanceof WSection)) && baseEntity.getOwner() != null)
			baseEntity = baseEntity.getOwner();
		return baseEntity;
	}

	/// <summary>
	/// Delete the table rows when no table paragraph mark available.
	/// </summary>
	/// <param name='startRowIndex'>
	/// Start row index.
	/// </param>
	/// <param name='endRowIndex'>
	/// End row index.
	/// </param>
	/// <param name='bkmkTable'>
	/// Bookmark table.
	/// </param>
	/// <param name='paragraphEnd'>
	/// Paragraph end.
	/// </param>
	/// <param name='bkmkEnd'>
	/// Bookmark end.
	/// </param>
	private void deleteTableRows(int startRowIndex, int endRowIndex, WTable bkmkTable, WParagraph paragraphEnd,
			BookmarkEnd bkmkEnd)throws Exception
	{
		// Rows before the end row are removed at startRowIndex; the end row stays, with cells
		// before the end cell cleared. For example, start 0 and end 2 remove row 0 twice, then
		// partly clear the row that was at 2.
		int endCellIndex = ObjectSupport.instanceOf(paragraphEnd.getOwnerEntity(), WTableCell.class).getIndexInOwnerCollection();
		for (int i = startRowIndex; i <= endRowIndex; i++)
		{
			if (i == endRowIndex)
			{
				WTableRow endRow = bkmkTable.getRows().get(startRowIndex);
				for (int j = 0; j <= endCellIndex; j++)
				{
					if (j == endCellIndex)
						deleteBookmarkEndRow(paragraphEnd, bkmkEnd, j, endRow);
					else
					{
						endRow.getCells().get(j).getChildEntities().clear();
					}
				}
			}
			else
			{
				bkmkTable.getRows().get(startRowIndex).removeSelf();
			}
		}
	}

	/// <summary>
	/// Deletes the bookmark end row.
	/// </summary>
	/// <param name='paragraphEnd'>
	/// Paragraph end.
	/// </param>
	/// <param name='bkmkEnd'>
	/// Bookmark end.
	/// </param>
	/// <param name='j'>
	/// Cell index.
	/// </param>
	/// <param name='endRow'>
	/// End row.
	/// </param>
	private void deleteBookmarkEndRow(WParagraph paragraphEnd, BookmarkEnd bkmkEnd, int j, WTableRow endRow)throws Exception
	{
		// Removes the cell's body items before the end paragraph at index 0; after endParaIndex
		// removals the end paragraph itself is at index 0.
		int endParaIndex = paragraphEnd.getIndexInOwnerCollection();
		for (int k = 0; k <= endParaIndex; k++)
		{
			if (k == endParaIndex)
			{
				// l advances only past kept items, and the bound re-reads the end marker's index,
				// which falls as items before it are removed.
				for (int l = 0; l < bkmkEnd.getIndexInOwnerCollection();)
				{
					ParagraphItem paraItem = ObjectSupport.instanceOf(paragraphEnd.getChildEntities().get(l), ParagraphItem.class);
					// Another bookmark's end marker is removed only when its start marker is
					// detached; otherwise it stays.
					if (paraItem instanceof BookmarkEnd)
					{
						Bookmark bkmkStart = getDocument().getBookmarks().findByName(ObjectSupport.instanceOf(paraItem, BookmarkEnd.class).getName());
						if (bkmkStart != null && bkmkStart.getBookmarkStart() != null && bkmkStart.getBookmarkStart().getIsDetached())
							paraItem.removeSelf();
						else
							l++;
					}
					else if (paraItem instanceof BookmarkStart)
					{
						Bookmark bkmk = getDocument().getBookmarks().findByName(ObjectSupport.instanceOf(paraItem, BookmarkStart.class).getName());
						WParagraph bkmkEndPara = bkmk.getBookmarkEnd().getOwnerParagraph();
						// A start marker is removed when its bookmark ends before this end marker
						// in the same paragraph, or in a later paragraph of the same text body;
						// otherwise it stays.
						if (checkBookmarkEnd(paraItem.getOwnerParagraph(), bkmkEndPara, bkmk, bkmkEnd.getIndexInOwnerCollection()))
							paraItem.removeSelf();
						else
							l++;
					}
					else
						paraItem.removeSelf();
				}
				// The current bookmark's end marker is removed last, because its index set the
				// loop bound.
				bkmkEnd.removeSelf();
			}
			else
			{
				endRow.getCells().get(j).getChildEntities().removeAt(0);
			}
		}
	}

	/// <summary>
	/// Checks the end of the bookmark.
	/// </summary>
	/// <param name='bkmkStartPara'>
	/// Bkmk start para.
	/// </param>
	/// <param name='bkmkEndPara'>
	/// Bkmk end para.
	/// </param>
	/// <param name='bkmk'>
	/// Bkmk.
	/// </param>
	/// <param name='endIndex'>
	/// End index.
	/// </param>
	private boolean checkBookmarkEnd(WParagraph bkmkStartPara, WParagraph bkmkEndPara, Bookmark bkmk, int endIndex)throws Exception
	{
		// True when the bookmark's end comes before endIndex in the same paragraph, or when the
		// end paragraph follows the start paragraph in the same text body. Ends in another text
		// body give false.
		if (bkmkStartPara == bkmkEndPara)
		{
			if (bkmk.getBookmarkEnd().getIndexInOwnerCollection() < endIndex)
				return true;
			else
				return false;
		}
		else if (bkmkStartPara.getOwnerTextBody() == bkmkEndPara.getOwnerTextBody())
		{
			if (bkmkStartPara.Index < bkmkEndPara.Index)
				return true;
			else
				return false;
		}
		else
			return false;
	}

	/// <summary>
	/// Deletes the bookmark content in paragraph aftertable.
	/// </summary>
	/// <param name='paragraphStart'>
	/// Paragraph start.
	/// </param>
	/// <param name='paragraphEnd'>
	/// Paragraph end.
	/// </param>
	/// <param name='bkmkStart'>
	/// Bkmk start.
	/// </param>
	/// <param name='bkmkEnd'>
	/// Bkmk end.
	/// </param>
	private void deleteBkmkContentInParagraphAftertable(WParagraph paragraphStart, WParagraph paragraphEnd,
			BookmarkStart bkmkStart, BookmarkEnd bkmkEnd,boolean isReplaceContent)throws Exception
	{
		int bkmkIndex = getDocument().getBookmarks().getInnerList().indexOf(getCurrentBookmark());
		WTextBody textBodyStart = paragraphStart.getOwnerTextBody();
		WTableCell bkmkEndCell = ObjectSupport.instanceOf(paragraphEnd.getOwnerEntity(), WTableCell.class);
		WTable bkmkEndTable = (WTable)bkmkEndCell.getOwner().getOwner();
		WTextBody textBodyEnd = bkmkEndTable.getOwnerTextBody();
		int bkmkEndTableIndex = bkmkEndTable.getIndexInOwnerCollection();
		int startSectionIndex = getSection(textBodyStart).getIndexInOwnerCollection() + 1;
		int endSectionIndex = getSection(textBodyEnd).getIndexInOwnerCollection();
		boolean isInSingleSection = false;
		if (startSectionIndex - 1 == endSectionIndex)
			isInSingleSection = true;
		int endRowIndex = bkmkEndCell.getOwner().getIndexInOwnerCollection();
		int bkmkEndCellIndex = bkmkEndCell.getIndexInOwnerCollection();
		// An end marker with only markers before it, at the top of cell 0 of a row other than the
		// first, leaves that row intact. For example, with the end in row 3, only rows 0 to 2 are
		// deleted.
		if (bkmkEndCellIndex == 0 && endRowIndex != 0 && bkmkEndCell.getParagraphs().get(0) == bkmkEnd.getOwnerParagraph() && isBkmkEndInFirstItem(bkmkEndCell.getParagraphs().get(0),bkmkEnd,bkmkEnd.getIndexInOwnerCollection() - 1))
		{
			endRowIndex--;
		}
		int startParagraphIndex = paragraphStart.getIndexInOwnerCollection();
		int bkmkStartNextItemIndex = bkmkStart.getIndexInOwnerCollection() + 1;
		// Bookmark ends at the start of the table: move the end before the table
		if(bkmkEndTableIndex >= 0 && endRowIndex == 0 && bkmkEndCellIndex == 0 && bkmkEndCell.getParagraphs().get(0) == bkmkEnd.getOwnerParagraph())
		{
			bkmkEndTableIndex--;
			if(bkmkEndTableIndex >= 0 && textBodyEnd.getItems().get(bkmkEndTableIndex) instanceof WParagraph)
			{
				ObjectSupport.instanceOf(textBodyEnd.getItems().get(bkmkEndTableIndex), WParagraph.class).getItems().add(bkmkEnd);
				deleteBookmarkTextBody(false, isReplaceContent);
				return;
			}
		}
		// For replacement, the bookmark must reach the end table's last row.
		if (isReplaceContent && (bkmkEndTable.getRows().getCount() - 1) != endRowIndex)
			throw new InvalidOperationException("You cannot replace bookmark content when the bookmark starts before the table and ends in table partially");

		RefSupport<Integer> bkmkEndTableIndexRef = new RefSupport<Integer>(bkmkEndTableIndex);
		// Deletes from the start marker onward in the start section, stopping before the end table
		// when in one section.
		deleteFirstSectionItemsFromDocument(startParagraphIndex, bkmkEndTableIndexRef, textBodyStart, bkmkStartNextItemIndex, isInSingleSection);
		bkmkEndTableIndex = bkmkEndTableIndexRef.getValue();
		deleteInBetweenSections(startSectionIndex, endSectionIndex);
		// Passes the index just before the end table with IsFirstBkmkEnd true, so in the end
		// section whole items before the table go and no paragraph is partly cleared.
		deleteLastSectionItemsFromDocument(bkmkEndTableIndex - 1, textBodyEnd, true, isInSingleSection);
		if (bkmkEndTableIndex >= 0)
		{
			deleteTableRows(0, endRowIndex, bkmkEndTable);
			if (bkmkEndTable.getRows().getCount() == 0)
			{
				// When the start paragraph now holds only markers, the bookmark goes to the next
				// suitable paragraph instead, and the start paragraph's items move there.
				boolean isFirstBkmkStart = isBkmkEndInFirstItem(paragraphStart, bkmkStart, paragraphStart.getItems().getCount() - 1);
				WParagraph paragraph = paragraphStart;
				if (isFirstBkmkStart)
					paragraph = getParagraphToInsertBookmark(textBodyStart, textBodyEnd, null, bkmkEndTableIndex, bkmkStart, bkmkEnd, isInSingleSection, false);

				if (paragraph == paragraphStart)
					replaceCurrentBookmark(paragraph, bkmkStartNextItemIndex - 1, bkmkStartNextItemIndex, bkmkIndex);
				else
				{
					replaceCurrentBookmark(paragraph, 0, 1, bkmkIndex);
					moveNestedBookmark(paragraphStart, paragraph);
					paragraphStart.removeSelf();
				}

				bkmkEndTable.removeSelf();

			}
			else
			{
				WParagraph paragraph = getParagraphToInsertBookmark(textBodyStart, textBodyEnd, paragraphStart, startParagraphIndex, bkmkStart, bkmkEnd, isInSingleSection, true);
				if (paragraph == paragraphStart)
					replaceCurrentBookmark(paragraph, bkmkStartNextItemIndex - 1, bkmkStartNextItemIndex, bkmkIndex);
				else
				{
					replaceCurrentBookmark(paragraph, 0, 1, bkmkIndex);
					paragraphStart.removeSelf();
				}

			}
			// If the table keeps rows, the bookmark finally goes to the start of its first cell's
			// first paragraph, and the start paragraph's markers are moved there.
			if (bkmkEndTable.getRows().getCount() != 0)
				if (bkmkEndTable.getRows().get(0).getCells().getCount() > 0)
				{
					if (bkmkEndTable.getRows().get(0).getCells().get(0).getParagraphs().getCount() > 0)
					{
						WParagraph cellParagraph = ObjectSupport.instanceOf(bkmkEndTable.getRows().get(0).getCells().get(0).getParagraphs().get(0), WParagraph.class);                   
						replaceCurrentBookmark(cellParagraph, 0, 1, bkmkIndex);
						// Move the nested bookmarks
						moveNestedBookmark(paragraphStart, cellParagraph);
						paragraphStart.removeSelf();
					}
				}
			if (!isInSingleSection)
				mergeMultiSectionBodyItems(textBodyStart, textBodyEnd);
		}
	}

	/// <summary>
	/// Gets the paragraph to insert bookmark.
	/// </summary>
	/// <returns>
	/// The paragraph to insert bookmark.
	/// </returns>
	/// <param name='startTextBody'>
	/// Start text body.
	/// </param>
	/// <param name='endTextBody'>
	/// End text body.
	/// </param>
	/// <param name='paragraph'>
	/// Paragraph.
	/// </param>
	/// <param name='bkmkItemIndex'>
	/// Bkmk item index.
	/// </param>
	private WParagraph getParagraphToInsertBookmark(WTextBody startTextBody, WTextBody endTextBody,
			WParagraph paragraph, int bkmkItemIndex, BookmarkStart bkmkStart, BookmarkEnd bkmkEnd,
			boolean isInSingleSection, boolean isParaAfterTable) throws Exception
	{

		// One section, or a paragraph before a table, searches the start text body; otherwise the
		// end text body.
		WTextBody textBody = isInSingleSection ? startTextBody : isParaAfterTable ? startTextBody : endTextBody;
		// The given paragraph is used when it holds anything besides bookmark markers.
		if (paragraph != null && !isBkmkEndInFirstItem(paragraph, bkmkStart, paragraph.getChildEntities().getCount() - 1))
			return paragraph;

		else if (textBody.getChildEntities().getCount() > bkmkItemIndex + 1)
		{
			if (textBody.getChildEntities().get(bkmkItemIndex + 1) instanceof WParagraph)
				return ObjectSupport.instanceOf(textBody.getChildEntities().get(bkmkItemIndex + 1), WParagraph.class);

			else if (textBody.getChildEntities().get(bkmkItemIndex + 1) instanceof WTable)
			{
				return ObjectSupport.instanceOf(ObjectSupport.instanceOf(textBody.getChildEntities().get(bkmkItemIndex + 1),WTable.class).getFirstRow().getCells().get(0).getParagraphs().get(0),WParagraph.class);
			}
		}

		return null;
	}

	/// <summary>
	/// Deletes the table bookmark text body.
	/// </summary>
	/// <param name='bkmkTable'>
	/// Bookmark table.
	/// </param>
	/// <param name='startRowIndex'>
	/// Start row index.
	/// </param>
	/// <param name='endRowIndex'>
	/// End row index.
	/// </param>
	/// <param name='startCellIndex'>
	/// Start cell index.
	/// </param>
	/// <param name='endCellIndex'>
	/// End cell index.
	/// </param>
	/// <param name='bkmkStart'>
	/// Bkmk start.
	/// </param>
	/// <param name='bkmkEnd'>
	/// Bkmk end.
	/// </param>
	private void deleteTableBookmarkTextBody(WTable bkmkTable, int startRowIndex, int endRowIndex, int startCellIndex,
			int endCellIndex, BookmarkStart bkmkStart, BookmarkEnd bkmkEnd)throws Exception
	{
		int bkmkIndex = getDocument().getBookmarks().getInnerList().indexOf(getCurrentBookmark());
		WParagraph bkmkStartParagraph = ObjectSupport.instanceOf(bkmkStart.getOwner(), WParagraph.class);
		WParagraph bkmkEndParagraph = ObjectSupport.instanceOf(bkmkEnd.getOwner(), WParagraph.class);
		int columnFirst = bkmkStart.getColumnFirst();
		int columnLast = bkmkStart.getColumnLast();
		// Column values of -1 on both sides mean the bookmark spans whole rows, so each row's last
		// cell becomes the end cell.
		boolean isBookmarkInsideAllCells = bkmkStart.getColumnFirst() == -1 && bkmkStart.getColumnLast() == -1;

		for (int i = startRowIndex; i <= endRowIndex; i++)
		{
			WTableRow tableRow = bkmkTable.getRows().get(i);
			if (isBookmarkInsideAllCells)
				endCellIndex = tableRow.getCells().getCount() - 1;

			for (int j = startCellIndex; (j <= endCellIndex && j <= tableRow.getCells().getCount() - 1); j++)
			{
				WTableCell cell = bkmkTable.getRows().get(i).getCells().get(j);
				if (cell.getChildEntities().getCount() != 0)
				{
					WParagraph paragraph = ObjectSupport.instanceOf(cell.getLastParagraph(), WParagraph.class);
					int paraStartIndex = paragraph.getIndexInOwnerCollection();
					// Every paragraph but the last is stripped of non-marker items and its
					// remaining markers are moved into the last paragraph, so markers survive in
					// one place.
					while (cell.getParagraphs().getCount() > 1)
					{
						WParagraph curentParagraph = ObjectSupport.instanceOf(cell.getParagraphs().get(0), WParagraph.class);
						deleteParagraphItemsInCell(curentParagraph);
						while (curentParagraph.getItems().getCount() != 0)
							paragraph.getItems().add(curentParagraph.getItems().get(0));
						curentParagraph.removeSelf();
					}
					int tableCount = cell.getTables().getCount();
					// Nested tables in the cell are removed entirely, together with any markers
					// they hold.
					while (cell.getTables().getCount() != 0)
					{
						WTable table = ObjectSupport.instanceOf(cell.getTables().get(0), WTable.class);
						table.removeSelf();
					}
					deleteParagraphItemsInCell(paragraph);
				}
			}
		}

		WTableCell startCell = bkmkTable.getRows().get(startRowIndex).getCells().get(startCellIndex);
		WTableCell endCell = bkmkTable.getRows().get(endRowIndex).getCells().get(endCellIndex);
		// New markers go at the end of the start and end cells' last paragraphs, keeping the
		// original column range, and the end is flagged as after the row mark.
		createBookmark(startCell.getLastParagraph(), endCell.getLastParagraph(), bkmkIndex, bkmkStart, columnFirst,
				columnLast);
		m_currBookmark.getBookmarkEnd().setIsAfterRowMark(true);
	}

	/// <summary>
	/// Deletes the paragraph items in cell, keeping bookmark starts and ends.
	/// </summary>
	/// <param name='paragraph'>
	/// Paragraph.
	/// </param>
	private void deleteParagraphItemsInCell(WParagraph paragraph)throws Exception
	{
		// Runs back to front so a removal never shifts an item that has not been checked yet.
		for (int i = paragraph.getItems().getCount() - 1; i >= 0; i--)
		{
			if (!(paragraph.getItems().get(i) instanceof BookmarkStart) && !(paragraph.getItems().get(i) instanceof BookmarkEnd))
				paragraph.getItems().removeAt(i);
		}
	}

	/// <summary>
	/// Deletes the bookmark text body.
	/// </summary>
	/// <param name='saveFormatting'>
	/// If set to <c>true</c> save formatting.
	/// </param>
	/// <param name='isReplaceBkmkContent'>
	/// If set to <c>true</c> is replace content.
	/// </param>
	private void deleteBookmarkTextBody(boolean saveFormatting,boolean isReplaceBkmkContent)throws Exception
	{
		int bkmkIndex = getDocument().getBookmarks().getInnerList().indexOf(getCurrentBookmark());

		BookmarkStart bkmkStart = getCurrentBookmark().getBookmarkStart();
		BookmarkEnd bkmkEnd = getCurrentBookmark().getBookmarkEnd();
		WParagraph paragraphStart = bkmkStart.getOwnerParagraph();
		WParagraph paragraphEnd = bkmkEnd.getOwnerParagraph();
		WTextBody textBodyStart = paragraphStart.getOwnerTextBody();
		WTextBody textBodyEnd = paragraphEnd.getOwnerTextBody();
		int startParagraphIndex = paragraphStart.getIndexInOwnerCollection();
		int bkmkStartNextItemIndex = bkmkStart.getIndexInOwnerCollection() + 1;
		int bkmkEndPreviousItemIndex = bkmkEnd.getIndexInOwnerCollection() - 1;
		boolean isInSingleSection = false;
		int startSectionIndex = -1;
		int endSectionIndex = -1; 

		// Both markers in the same cell body count as one section, and the cell body's own index
		// stands in for both section indices.
		if (paragraphStart.getIsInCell() && paragraphEnd.getIsInCell() && textBodyStart == textBodyEnd)
		{
			isInSingleSection = true;
			startSectionIndex = endSectionIndex = textBodyStart.getIndexInOwnerCollection();
		}
		else
		{
			// The start index is one past the start section, matching what deleteInBetweenSections
			// and the single-section test expect.
			startSectionIndex = getSection(textBodyStart).getIndexInOwnerCollection() + 1;
			endSectionIndex = getSection(textBodyEnd).getIndexInOwnerCollection();
			if (startSectionIndex - 1 == endSectionIndex)
				isInSingleSection = true;
		}
		boolean isFirstItemBkmkEnd = false;
		boolean isFirstItemBkmkStart = false;
		// Checks items 0 through the one after the start marker; any start marker counts as a
		// marker here. It is also true when that index runs past the paragraph.
		isFirstItemBkmkStart = isBkmkEndInFirstItem(paragraphStart, bkmkStart, bkmkStartNextItemIndex);
		// True when only markers come before the end marker. The bookmark's own start marker in
		// front of it makes this false.
		isFirstItemBkmkEnd = isBkmkEndInFirstItem(paragraphEnd, bkmkEnd, bkmkEndPreviousItemIndex);
		int endParagraphIndex = paragraphEnd.getIndexInOwnerCollection();
		// Insert an empty text range carrying the formatting of the next text range
		if (saveFormatting && paragraphStart.getItems().getCount() > bkmkStartNextItemIndex)
		{
			int textRangeIndex = bkmkStartNextItemIndex;
			WTextRange tr = null;
			while (textRangeIndex < (paragraphStart.getItems().getCount() - 1) && !(paragraphStart.getItems().get(textRangeIndex) instanceof WTextRange))
				textRangeIndex++;
			tr = ObjectSupport.instanceOf(paragraphStart.getItems().get(textRangeIndex), WTextRange.class);

			if (tr != null)
			{
				WTextRange emptyTextRange = new WTextRange(getDocument());
				emptyTextRange.getCharacterFormat().importContainer(tr.getCharacterFormat());
				if (emptyTextRange.getCharacterFormat().getPropertiesHash().containsKey(106))
					emptyTextRange.getCharacterFormat().getPropertiesHash().remove(106);
				paragraphStart.getChildEntities().insert(bkmkStartNextItemIndex, emptyTextRange);
				bkmkStartNextItemIndex++;
			}
		}
		
		// Within a single paragraph, items after the start marker are removed until the end marker
		// with the bookmark's name is reached.
		if (isInSingleSection && startParagraphIndex == endParagraphIndex)
		{
			while (bkmkStartNextItemIndex < paragraphStart.getChildEntities().getCount() && (!(paragraphStart.getChildEntities().get(bkmkStartNextItemIndex) instanceof BookmarkEnd) || (paragraphStart.getChildEntities().get(bkmkStartNextItemIndex) instanceof BookmarkEnd && !ObjectSupport.equals(ObjectSupport.instanceOf(paragraphStart.getChildEntities().get(bkmkStartNextItemIndex), BookmarkEnd.class).getName(), bkmkEnd.getName()))))
			{
				ParagraphItem paragraphItem = paragraphEnd.getItems().get(bkmkStartNextItemIndex);
				// Fields are cleared as a unit by checkFieldWithinBookmark, unless the bookmark is
				// named "_fieldbookmark" in any letter case; the updated index then continues the
				// loop.
				if ((paragraphItem instanceof WField || paragraphItem instanceof WFieldMark) && !ObjectSupport.equals(getCurrentBookmark().getName().toLowerCase(),"_fieldbookmark"))
				{
					RefSupport<Integer> bkmkStartNextItemIndexRef = new RefSupport<Integer>(bkmkStartNextItemIndex);
					checkFieldWithinBookmark(paragraphEnd, bkmkStartNextItemIndexRef);
					bkmkStartNextItemIndex = bkmkStartNextItemIndexRef.getValue();
					continue;
				}
				else if (paragraphItem instanceof BookmarkStart || paragraphItem instanceof BookmarkEnd)
				{
					// Other bookmark starts and ends are kept while deleting the bookmark content
					if (paragraphItem instanceof BookmarkStart && ObjectSupport.equals(ObjectSupport.instanceOf(paragraphItem, BookmarkStart.class).getName(), "_GoBack") )
						paragraphEnd.getItems().removeAt(bkmkStartNextItemIndex);
					else
						bkmkStartNextItemIndex++;
				}
				else
					paragraphEnd.getItems().removeAt(bkmkStartNextItemIndex);
			}
			// With the end after the paragraph mark and only markers before either end, the
			// bookmark moves to the next paragraph and the start paragraph's markers are moved
			// there before it is removed.
			if (bkmkEnd.getIsAfterParagraphMark() && (isFirstItemBkmkEnd || isFirstItemBkmkStart))
			{
				WParagraph paragraph = getParagraphToInsertBookmark(textBodyStart, textBodyEnd, paragraphStart, startParagraphIndex, bkmkStart, bkmkEnd, true, true);
				if (paragraph != null && paragraph != paragraphStart)
				{
					replaceCurrentBookmark(paragraph, 0, 1, bkmkIndex);
					moveNestedBookmark(paragraphStart, paragraph);
					paragraphStart.removeSelf();
				}
			}
			// Collects other bookmarks that now span nothing and removes them from the collection.
			// Names starting with "_" are ignored.
			ListSupport<Bookmark> nestedBookmark = new ListSupport<Bookmark>(Bookmark.class);
			ListSupport<String> sameStartPoint = new ListSupport<String>(String.class);
			ListSupport<String> sameEndPoint = new ListSupport<String>(String.class);
			Entity startPrevSibiling = ObjectSupport.instanceOf(getCurrentBookmark().getBookmarkStart().getPreviousSibling(), Entity.class);
			Entity endNextSibiling = ObjectSupport.instanceOf(getCurrentBookmark().getBookmarkEnd().getNextSibling(), Entity.class);
			if (startPrevSibiling != null)
			{
				// Gathers the names of start markers directly before the current start; the walk
				// stops at the first item that is not a start marker.
				do
				{
					if (startPrevSibiling.getEntityType().getEnumValue() != EntityType.BookmarkStart.getEnumValue())
						break;

					if (ObjectSupport.instanceOf(startPrevSibiling, BookmarkStart.class).getName().indexOf("_") != 0)                
						sameStartPoint.add(ObjectSupport.instanceOf(startPrevSibiling, BookmarkStart.class).getName());                    
					startPrevSibiling = ObjectSupport.instanceOf(startPrevSibiling.getPreviousSibling(), Entity.class);
				}
				while (startPrevSibiling != null);
			}
			// Gathers the names of end markers directly after the current end in the same way.
			if (endNextSibiling != null)
			{
				do
				{
					if (endNextSibiling.getEntityType().getEnumValue() != EntityType.BookmarkEnd.getEnumValue())
						break;
					if (ObjectSupport.instanceOf(endNextSibiling, BookmarkEnd.class).getName().indexOf("_") != 0)                
						sameEndPoint.add(ObjectSupport.instanceOf(endNextSibiling, BookmarkEnd.class).getName());
					endNextSibiling = ObjectSupport.instanceOf(endNextSibiling.getNextSibling(), Entity.class);
				}
				while (endNextSibiling != null);
			}
			for (Object paragraphItemObj : paragraphEnd.getItems())
			{
				ParagraphItem paragraphItem = (ParagraphItem)paragraphItemObj;
				if (paragraphItem instanceof BookmarkStart)
				{
					Bookmark bookmark = getDocument().getBookmarks().findByName(ObjectSupport.instanceOf(paragraphItem, BookmarkStart.class).getName());
					if (bookmark.getBookmarkEnd() != null && getCurrentBookmark().getBookmarkStart() != null && getCurrentBookmark().getBookmarkEnd() != null)
					{
						// A bookmark counts as nested when its start follows the current start in
						// this paragraph and its end comes before the current end. It also counts
						// when its start is in the adjacent start chain and it ends earlier, or
						// when its end is in the adjacent end chain and it starts later.
						if (bookmark.getName().indexOf('_') != 0 && paragraphItem.Index > getCurrentBookmark().getBookmarkStart().Index && bookmark.getBookmarkEnd().getOwnerParagraph() == getCurrentBookmark().getBookmarkEnd().getOwnerParagraph() && bookmark.getBookmarkEnd().Index < getCurrentBookmark().getBookmarkEnd().Index)
						{
							nestedBookmark.add(bookmark);
						}
						else if (sameStartPoint.contains(bookmark.getName()) && bookmark.getBookmarkEnd().getOwnerParagraph() == getCurrentBookmark().getBookmarkEnd().getOwnerParagraph() && bookmark.getBookmarkEnd().Index < getCurrentBookmark().getBookmarkEnd().Index)
						{
							nestedBookmark.add(bookmark);
						}
						else if (sameEndPoint.contains(bookmark.getName()) && bookmark.getBookmarkStart().Index > getCurrentBookmark().getBookmarkStart().Index)
						{
							nestedBookmark.add(bookmark);
						}
					}
				}
			}
			if (nestedBookmark.getCount() != 0)
			{
				Iterator iterator = nestedBookmark.iterator();
				while (iterator.hasNext())
				{
					Bookmark bookmark = (Bookmark)iterator.next();
					getDocument().getBookmarks().remove(bookmark);
				}
			}
		}
		else
		{
			RefSupport<Integer> endParagraphIndexRef = new RefSupport<Integer>(endParagraphIndex);
			// Across paragraphs, the start section is cleared from the start marker onward and the
			// end index comes back shifted by the removals.
			deleteFirstSectionItemsFromDocument(startParagraphIndex, endParagraphIndexRef, textBodyStart, bkmkStartNextItemIndex, isInSingleSection);
			endParagraphIndex = endParagraphIndexRef.getValue();
			// The end paragraph is partly cleared unless only markers precede the end marker in a
			// single section.
			if (!(isFirstItemBkmkEnd && isInSingleSection))
				deleteLastSectionItemsFromDocument(endParagraphIndex, textBodyEnd, isFirstItemBkmkEnd,isInSingleSection);
			if (isFirstItemBkmkEnd)
				endParagraphIndex--;

			// From here on, the flag means the end paragraph index fell below 0 with the end first
			// and the start not first.
			if (endParagraphIndex < 0 && isFirstItemBkmkEnd && !isFirstItemBkmkStart)
				isFirstItemBkmkEnd = true;
			else
				isFirstItemBkmkEnd = false;

			// Repositioning, removing in-between sections and merging sections all happen only
			// when bit 2 of m_flag is set.
			if (getRemoveEmptyParagraph())
			{
				setCurrentBookmarkPosition(paragraphStart, paragraphEnd, textBodyStart, textBodyEnd, bkmkStart,
						bkmkEnd, endParagraphIndex, isFirstItemBkmkEnd, isInSingleSection, isReplaceBkmkContent,
						bkmkIndex);

				if (!isInSingleSection)
				{
					deleteInBetweenSections(startSectionIndex, endSectionIndex);
					if (!isFirstItemBkmkEnd)
						mergeMultiSectionBodyItems(textBodyStart, textBodyEnd);
				}
			}
		}
	}


	/// <summary>
	/// Checks the field within bookmark.
	/// </summary>
	/// <param name='paragraphEnd'>Paragraph end.</param>
	/// <param name='bkmkStartNextItemIndex'>Bkmk start next item index.</param>
	
	private void checkFieldWithinBookmark(WParagraph paragraphEnd, RefSupport<Integer> bkmkStartNextItemIndex) throws Exception
	{
		// Clears a whole field range, so a field is never left half-deleted. The caller's index is
		// updated through the RefSupport.
		int m_bkmkStartNextItemIndex = -1;
		int bkmkIndex = getDocument().getBookmarks().getInnerList().indexOf(getCurrentBookmark());
		ParagraphItem paragraphItem = paragraphEnd.getItems().get(bkmkStartNextItemIndex.getValue());
		int bkmkstrIndex = getCurrentBookmark().getBookmarkStart().getIndexInOwnerCollection();
		// Whether the bookmark start exists before the field
		boolean isItemAfterbkmkStart = bkmkstrIndex < bkmkStartNextItemIndex.getValue();
		int start = -1;
		int end = -1;
		// A field start covers the range to its field end. A field mark covers its parent field
		// through that field's end, or up to itself when it is the end mark.
		if (paragraphItem instanceof WField)
		{
			start = bkmkStartNextItemIndex.getValue();
			end = ObjectSupport.instanceOf(paragraphItem, WField.class).getFieldEnd().getIndexInOwnerCollection();
		}
		else if (paragraphItem instanceof WFieldMark)
		{
			start = ObjectSupport.instanceOf(paragraphItem, WFieldMark.class).getParentField().getIndexInOwnerCollection();
			end = ObjectSupport.instanceOf(paragraphItem, WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue() ? paragraphItem.getIndexInOwnerCollection() : ObjectSupport.instanceOf(paragraphItem, WFieldMark.class).getParentField().getFieldEnd().getIndexInOwnerCollection();
		}

		// Removes every item in the range except the current bookmark's own markers. end drops by
		// the number actually removed; for example, a count going from 10 to 9 moves end from 8 to
		// 7.
		while (start < paragraphEnd.getItems().getCount() && start <= end)
		{
			if (paragraphEnd.getItems().get(start) instanceof BookmarkEnd && ObjectSupport.equals(ObjectSupport.instanceOf(paragraphEnd.getItems().get(start), BookmarkEnd.class).getName(), getCurrentBookmark().getName()) || (paragraphEnd.getItems().get(start) instanceof BookmarkStart && ObjectSupport.equals(ObjectSupport.instanceOf(paragraphEnd.getItems().get(start), BookmarkStart.class).getName(), getCurrentBookmark().getName())))
			{
				// Meeting the bookmark's own end marker records its index, which is handed back so
				// the caller's loop stops there.
				if (paragraphEnd.getItems().get(start) instanceof BookmarkEnd)
					m_bkmkStartNextItemIndex = start;
				start++;
				continue;
			}
			else
			{                
				int itemsCount = paragraphEnd.getItems().getCount();
				paragraphEnd.getItems().removeAt(start);
				end -= itemsCount - paragraphEnd.getItems().getCount();  
			}
		}
		// Recreate the current bookmark when its end was removed along with the field
		if (getCurrentBookmark().getBookmarkEnd() == null)
		{
			// If the field removal took the end marker, the start marker is removed and both are
			// rebuilt at the start's position.
			int strtIndex = getCurrentBookmark().getBookmarkStart().getIndexInOwnerCollection();
			getCurrentBookmark().getBookmarkStart().removeSelf();
						replaceCurrentBookmark(paragraphEnd, strtIndex, isItemAfterbkmkStart ? 
							bkmkStartNextItemIndex.getValue() : strtIndex + 1, bkmkIndex);
		}
		// If the start marker is gone or detached, both markers are rebuilt at the end marker's
		// position and the caller resumes just after it.
		if (getCurrentBookmark().getBookmarkStart() == null || getCurrentBookmark().getBookmarkStart().getIsDetached())
		{
			int index = getCurrentBookmark().getBookmarkEnd().getIndexInOwnerCollection();
			getCurrentBookmark().getBookmarkEnd().removeSelf();
			
			replaceCurrentBookmark(paragraphEnd, index, index + 1, bkmkIndex);
			bkmkStartNextItemIndex.setValue(index + 1);
		}
		if (m_bkmkStartNextItemIndex != -1)       
			bkmkStartNextItemIndex.setValue(m_bkmkStartNextItemIndex);
		
	}

	/// <summary>
	/// Merges the section items of source and start section items of destination textBody.
	/// </summary>
	/// <param name='startTextBody'>
	/// Start text body.
	/// </param>
	/// <param name='endTextBody'>
	/// End text body.
	/// </param>
	private void mergeMultiSectionBodyItems(WTextBody startTextBody, WTextBody endTextBody)throws Exception
	{
		// Items are inserted from last to first at index 0 of the end body, which keeps their
		// order; the emptied start section is then removed.
		int count = startTextBody.getChildEntities().getCount();

		for (; count > 0; count--)
			endTextBody.getChildEntities().insert(0, startTextBody.getChildEntities().get(count - 1));
		
	    getDocument().getSections().removeAt(ObjectSupport.instanceOf(getSection(startTextBody),WSection.class).getIndexInOwnerCollection());
	}

	/// <summary>
	/// Deletes the first section items from document.
	/// </summary>
	/// <param name='startParagraphIndex'>
	/// Start paragraph index.
	/// </param>
	/// <param name='endParagraphIndex'>
	/// End paragraph index.
	/// </param>
	/// <param name='startTextBody'>
	/// Start text body.
	/// </param>
	/// <param name='bkmkStartNextItemIndex'>
	/// Bkmk start next item index.
	/// </param>
	private void deleteFirstSectionItemsFromDocument(int startParagraphIndex, RefSupport<Integer> endParagraphIndex,
			WTextBody startTextBody, int bkmkStartNextItemIndex, boolean isInSingleSection)throws Exception
	{
		// In one section the loop stops at the end paragraph; otherwise it runs to the end of the
		// start body.
		int endItemIndex = isInSingleSection ? endParagraphIndex.getValue() : startTextBody.getChildEntities().getCount();
		int oldstartParagraphIndex = startParagraphIndex;
		@SuppressWarnings("unused")
		int oldendParagraphIndex = endParagraphIndex.getValue();
		for (int i = startParagraphIndex; i < endItemIndex; i++)
		{
			if (startParagraphIndex == i)
			{
				// A positive bkmkStartNextItemIndex means the first paragraph is cleared only
				// after the start marker. Callers pass -1 or 0 to have the first item handled
				// whole.
				if (bkmkStartNextItemIndex > 0)
				{
					WParagraph paragraph = ObjectSupport.instanceOf(startTextBody.getChildEntities().get(i), WParagraph.class);
					while (paragraph.getChildEntities().getCount() > bkmkStartNextItemIndex)
					{
						// Another bookmark's end marker is examined; "_GoBack" markers and the
						// current bookmark's own markers fall through to removal.
						if (paragraph.getItems().get(bkmkStartNextItemIndex) instanceof BookmarkEnd)
						{
							BookmarkEnd bkmkEnd = ObjectSupport.instanceOf(paragraph.getItems().get(bkmkStartNextItemIndex), BookmarkEnd.class);
							// Other bookmark starts and ends are kept while deleting the bookmark content
							if (!ObjectSupport.equals(bkmkEnd.getName(), "_GoBack") && !ObjectSupport.equals(bkmkEnd.getName(), getCurrentBookmark().getName()))
							{
								Bookmark bkmkStart = getDocument().getBookmarks().findByName(bkmkEnd.getName());									
								// If the other bookmark starts just before ours with only markers
								// between, its start marker is removed too. The index moves back
								// one so the same end marker is removed on the next pass.
								if (isDeleteBkmk(bkmkStart, startParagraphIndex))
								{
									paragraph.getChildEntities().removeAt(bkmkStart.getBookmarkStart().Index);
									bkmkStartNextItemIndex--;
								}
								else if (bkmkStart != null && bkmkStart.getBookmarkStart() != null
										&& (!bkmkStart.getBookmarkStart().getIsDetached()
										|| oldstartParagraphIndex > getOwnerEntity(bkmkStart.getBookmarkStart()).Index
										|| endParagraphIndex.getValue() < getOwnerEntity(bkmkStart.getBookmarkEnd()).Index))
								{										
									bkmkStartNextItemIndex++;
									continue;
								}
							}
						}
						else if (paragraph.getItems().get(bkmkStartNextItemIndex) instanceof BookmarkStart)
						{
							BookmarkStart bkmkStart = ObjectSupport.instanceOf(paragraph.getItems().get(bkmkStartNextItemIndex), BookmarkStart.class);		
							if (!ObjectSupport.equals(bkmkStart.getName(), "_GoBack") && !ObjectSupport.equals(bkmkStart.getName(), getCurrentBookmark().getName()))
							{
								Bookmark bkmkEnd = getDocument().getBookmarks().findByName(bkmkStart.getName());								
								// Another bookmark's start marker is kept when that bookmark
								// reaches outside the deleted region.
								if (bkmkEnd != null && bkmkEnd.getBookmarkStart() != null
										&& (oldstartParagraphIndex > getOwnerEntity(bkmkEnd.getBookmarkStart()).Index
										|| endParagraphIndex.getValue() < getOwnerEntity(bkmkEnd.getBookmarkEnd()).Index))
								{									
									bkmkStartNextItemIndex++;
									continue;
								}
							}
						}
						else if (!ObjectSupport.equals(getCurrentBookmark().getName().toLowerCase(),"_fieldbookmark") && paragraph.getItems().get(bkmkStartNextItemIndex) instanceof WField && ObjectSupport.instanceOf(paragraph.getItems().get(bkmkStartNextItemIndex), WField.class).getFieldEnd().getOwnerParagraph() != null && paragraph != ObjectSupport.instanceOf(paragraph.getItems().get(bkmkStartNextItemIndex), WField.class).getFieldEnd().getOwnerParagraph())
						{
							throw new InvalidOperationException("Bookmark content not replaced properly while replacing with another bookmark content");
						}
						paragraph.getChildEntities().removeAt(bkmkStartNextItemIndex);
					}
					startParagraphIndex++;
					// After the first paragraph is done, it stays and the index moves to the next
					// body item.
					bkmkStartNextItemIndex = -1;
				}
				else
				{
					if (startTextBody.getChildEntities().get(startParagraphIndex) instanceof WParagraph)
					{
						// Other paragraphs lose every item inside the bookmark's region and are
						// removed when nothing is left.
						deleteBkmkFromParagraph(ObjectSupport.instanceOf(startTextBody.getChildEntities().get(startParagraphIndex), WParagraph.class), oldstartParagraphIndex, endItemIndex);
						if (ObjectSupport.instanceOf(startTextBody.getChildEntities().get(startParagraphIndex), WParagraph.class).getChildEntities().getCount() == 0)
							startTextBody.getChildEntities().removeAt(startParagraphIndex);
						else
							startParagraphIndex++;
					}
					else
					{
						// Keep bookmarks of the removed item that lie outside the current bookmark region
						StackSupport<Entity> bookmarks = new StackSupport<Entity>(Entity.class);
						// A table or other non-paragraph item is removed; markers from it that lie
						// outside the region are first moved into a new paragraph put in its
						// place.
						updateBookmark(ObjectSupport.instanceOf(startTextBody.getChildEntities().get(startParagraphIndex), TextBodyItem.class), bookmarks);
						if (bookmarks.size() != 0)
						{
							WParagraph wParagraph = new WParagraph(getDocument());
							int j = 0;
							while (bookmarks.size() > j)
							{
								Entity item = bookmarks.pop();
								if (!isBkMkInsideCurrBkMkRegion(item, oldstartParagraphIndex, endParagraphIndex.getValue()))
									wParagraph.getItems().add(item);
								else
									j++;
							}
							if (wParagraph.getChildEntities().getCount() > 0)
							{
								startTextBody.getChildEntities().insert(startParagraphIndex, wParagraph);
								startParagraphIndex++;
							}
						}
						startTextBody.getChildEntities().removeAt(startParagraphIndex);
					}

					if (isInSingleSection)
						endParagraphIndex.setValue(endParagraphIndex.getValue() - 1, ReturnPreOrPostValue.PRE);
				}
			}
			else
			{
				if (startTextBody.getChildEntities().getCount() > startParagraphIndex)
				{
					if (startTextBody.getChildEntities().get(startParagraphIndex) instanceof WParagraph)
					{
						// Handles later items in the same way as the first one was handled without
						// an item index.
						deleteBkmkFromParagraph(ObjectSupport.instanceOf(startTextBody.getChildEntities().get(startParagraphIndex), WParagraph.class), oldstartParagraphIndex, endItemIndex);
						if (ObjectSupport.instanceOf(startTextBody.getChildEntities().get(startParagraphIndex), WParagraph.class).getChildEntities().getCount() == 0)
							startTextBody.getChildEntities().removeAt(startParagraphIndex);
						else
							startParagraphIndex++;
					}
					else
					{
						// Keep bookmarks of the removed item that lie outside the current bookmark region
						StackSupport<Entity> bookmarks = new StackSupport<Entity>(Entity.class);
						updateBookmark(ObjectSupport.instanceOf(startTextBody.getChildEntities().get(startParagraphIndex), TextBodyItem.class), bookmarks);
						if (bookmarks.size() != 0)
						{
							WParagraph wParagraph = new WParagraph(getDocument());
							int j = 0;
							while (bookmarks.size() > j)
							{
								Entity item = bookmarks.pop();
								if (!isBkMkInsideCurrBkMkRegion(item, oldstartParagraphIndex, endParagraphIndex.getValue()))
									wParagraph.getItems().add(item);
								else
									j++;
							}
							if (wParagraph.getChildEntities().getCount() > 0)
							{
								startTextBody.getChildEntities().insert(startParagraphIndex, wParagraph);
								startParagraphIndex++;
							}
						}
						startTextBody.getChildEntities().removeAt(startParagraphIndex);
					}
				}
				// Keeps the shared end index in step with the removals, just as for the first
				// item.
				if (isInSingleSection)
					endParagraphIndex.setValue(endParagraphIndex.getValue() - 1, ReturnPreOrPostValue.PRE);
			}
		}
	}
	/// <summary>
	/// Check bkmk should be delete or not on replace.
	/// </summary>
	/// <param name='bkmkStart'>
	/// Bkmk start.
	/// </param>
	/// <return>
	/// Check Bookmark.
	/// </return>
	private boolean isDeleteBkmk(Bookmark bkmkStart,int startParagraphIndex)throws Exception
	{
		boolean isBkmkOnly = false;		
		// True only when the other bookmark's start lies in the paragraph at startParagraphIndex
		// and every item from just after it through the current start marker is a marker. For
		// example, [A-start, C-start] with the current C at 1 gives true.
		if (bkmkStart != null && bkmkStart.getBookmarkStart() != null && bkmkStart.getBookmarkStart().getOwnerParagraph().Index == startParagraphIndex)
		{
			int index = bkmkStart.getBookmarkStart().Index + 1;
			for (int i = index; i <= getCurrentBookmark().getBookmarkStart().Index; i++)
			{
				if (!(bkmkStart.getBookmarkStart().getOwnerParagraph().getItems().get(i) instanceof BookmarkStart) && !(bkmkStart.getBookmarkStart().getOwnerParagraph().getItems().get(i) instanceof BookmarkEnd))
				{
					isBkmkOnly = false;
					break;
				}
				else
					isBkmkOnly = true;
			}
		}		
		return isBkmkOnly;
	}
	/// <summary>
	/// Check bookmark delete or not.
	/// </summary>
	/// <param name='item'>
	/// Item.
	/// </param>
	/// <param name='startParaIndex'>
	/// Start paragraph index.
	/// </param>
	/// <param name='endParaIndex'>
	/// End paragraph index.
	/// </param>
	/// <returns>
	/// <c>true</c>, if the bookmark lies inside the current bookmark region, <c>false</c> otherwise.
	/// </returns>
	private boolean isBkMkInsideCurrBkMkRegion(Entity item, int startParaIndex, int endParaIndex)throws Exception
	{
		// Starts as true, so non-marker items, "_GoBack" markers, the current bookmark's markers
		// and unresolved bookmarks all count as inside and are removed.
		boolean isBkMkInsideCurrBkMkRegion = true;
		if (item instanceof BookmarkEnd)
		{
			BookmarkEnd bkmkEnd = ObjectSupport.instanceOf(item, BookmarkEnd.class);
			if (!ObjectSupport.equals(bkmkEnd.getName(), "_GoBack") && !ObjectSupport.equals(bkmkEnd.getName(), getCurrentBookmark().getName()))
			{
				Bookmark bkmkStart = getDocument().getBookmarks().findByName(bkmkEnd.getName());
				if (bkmkStart != null && bkmkStart.getBookmarkStart() != null)
				{
					// Inside means both top-level owners fall within [startParaIndex,
					// endParaIndex]. For example, with a region of 2 to 5, owners at 3 and 7 make
					// the marker outside, so it is kept.
					if (startParaIndex <= getOwnerEntity(bkmkStart.getBookmarkStart()).Index && endParaIndex >= getOwnerEntity(bkmkStart.getBookmarkEnd()).Index)
						isBkMkInsideCurrBkMkRegion = true;
					else
						isBkMkInsideCurrBkMkRegion = false;
				}
			}
		}
		else if (item instanceof BookmarkStart)
		{
			BookmarkStart bkmkStart = ObjectSupport.instanceOf(item, BookmarkStart.class);
			if (!ObjectSupport.equals(bkmkStart.getName(), "_GoBack") && !ObjectSupport.equals(bkmkStart.getName(), getCurrentBookmark().getName()))
			{
				Bookmark bkmkEnd = getDocument().getBookmarks().findByName(bkmkStart.getName());
				if (bkmkEnd != null && bkmkEnd.getBookmarkStart() != null)
				{
					if (startParaIndex <= getOwnerEntity(bkmkEnd.getBookmarkStart()).Index && endParaIndex >= getOwnerEntity(bkmkEnd.getBookmarkEnd()).Index)
						isBkMkInsideCurrBkMkRegion = true;
					else
						isBkMkInsideCurrBkMkRegion = false;
				}
			}
		}
		return isBkMkInsideCurrBkMkRegion;
	}
	/// <summary>
	/// Delete bookmark content from paragraph.
	/// </summary>
	/// <param name='paragraph'>
	/// Paragraph.
	/// </param>
	/// <param name='startBkmkIndex'>
	/// Start bookmark index.
	/// </param>
	/// <param name='endBkmkIndex'>
	/// End bookmark index.
	/// </param>
	/// <returns>
	/// The paragraph.
	/// </returns>
	private WParagraph deleteBkmkFromParagraph(WParagraph paragraph, int startBkmkIndex, int endBkmkIndex)throws Exception
	{
		int j = 0;
		// j advances only past kept items, because each removal shifts the next item into slot j.
		while (paragraph.getChildEntities().getCount() > j)
		{
			if (isBkMkInsideCurrBkMkRegion(paragraph.getChildEntities().get(j), startBkmkIndex, endBkmkIndex))
				paragraph.getChildEntities().removeAt(j);
			else
				j++;
		}
		return paragraph;
	}

	/// <summary>
	/// Deletes the last section items from document.
	/// </summary>
	/// <param name='endParagraphIndex'>
	/// End paragraph index.
	/// </param>
	/// <param name='endTextBody'>
	/// End text body.
	/// </param>
	private void deleteLastSectionItemsFromDocument(int endParagraphIndex, WTextBody endTextBody,
			boolean IsFirstBkmkEnd, boolean isInSingleSection)throws Exception
	{
		// In a different section, items before the end paragraph are cleared from index 0, run as
		// a single section so the loop stops at the end paragraph.
		if (!isInSingleSection)
		{
			RefSupport<Integer> endParagraphIndexRef = new RefSupport<Integer>(endParagraphIndex);
			deleteFirstSectionItemsFromDocument(0, endParagraphIndexRef, endTextBody, 0, true);
			endParagraphIndex = endParagraphIndexRef.getValue();
		}
		
		// Unless only markers precede the end marker, the paragraph now at endParagraphIndex is
		// cleared up to the end marker.
		if (!IsFirstBkmkEnd)
		{
			WParagraph paragraph = ObjectSupport.instanceOf(endTextBody.getChildEntities().get(endParagraphIndex),WParagraph.class);
	        deletePreviousItemsInOwnerParagraphgrah(paragraph, getCurrentBookmark().getBookmarkEnd());
		}
	}

	/// <summary>
	/// Gets the section.
	/// </summary>
	/// <param name='entity'>
	/// Entity.
	/// </param>
	private Entity getSection(Entity entity)throws Exception
	{
	    // Climbs owners until it reaches a WSection; an entity with no section ancestor runs off
	    // the owner chain.
	    while (!(entity instanceof WSection))
	        entity = entity.getOwner();
		return entity;
	}

	/// <summary>
	/// Check bookmark at start of paragraph.
	/// </summary>
	/// <returns>
	/// <c>true</c>, if bookmark end in first item, <c>false</c> otherwise.
	/// </returns>
	/// <param name='paragraph'>
	/// Paragrpah.
	/// </param>
	/// <param name='bkmkEnd'>
	/// Bkmk end.
	/// </param>
	boolean isBkmkEndInFirstItem(WParagraph paragraph, ParagraphItem bkmkEnd, int bkmkEndPreviosItemIndex)throws Exception
	{
		// True when items 0 through the given index are all markers. A start marker with the same
		// name as the given end marker breaks the run. A negative index, or one at or past the
		// count, skips the loop and yields true.
		for (int i = 0; i <= bkmkEndPreviosItemIndex && bkmkEndPreviosItemIndex < paragraph.getChildEntities().getCount(); i++)
			if (((paragraph.getItems().get(i) instanceof BookmarkStart) && (!(bkmkEnd instanceof BookmarkEnd) || !ObjectSupport.equals(ObjectSupport.instanceOf(paragraph.getItems().get(i), BookmarkStart.class).getName(), ObjectSupport.instanceOf(bkmkEnd, BookmarkEnd.class).getName()))) || (paragraph.getItems().get(i) instanceof BookmarkEnd))
			    continue;
			else
				return false;
		return true;
	}

	/// <summary>
	/// Check the End Bkmk is in first item in a table .
	/// </summary>
	/// <returns>
	/// <c>true</c>, if bkmk end in first item in table,
	/// is started, <c>false</c> otherwise.
	/// </returns>
	/// <param name='bkmkEndRowIndex'>
	/// Bkmk end row index.
	/// </param>
	/// <param name='bkmkEndTable'>
	/// Bkmk end table.
	/// </param>
	/// <param name='paragraphEnd'>
	/// Paragraph end.
	/// </param>
	/// <param name='bkmkEnd'>
	/// Bkmk end.
	/// </param>
	private boolean isBkmkEndFirstItemInTable(int bkmkEndRowIndex, WTable bkmkEndTable, WParagraph paragraphEnd,
			BookmarkEnd bkmkEnd)throws Exception
	{
		// True only for an end marker at item 0 of its paragraph, in cell 0 of row 0; the
		// paragraph's own place in the cell is not checked.
		if (bkmkEndRowIndex > 0)
			return false;

		if (bkmkEnd.getIndexInOwnerCollection() > 0)
			return false;
		if (ObjectSupport.instanceOf(paragraphEnd.getOwnerEntity(), WTableCell.class).getIndexInOwnerCollection() > 0)
			return false;

		return true;
	}

	/// <summary>
	/// Sets the current bookmark position.
	/// </summary>
	/// <param name='paragraphStart'>
	/// Paragraph start.
	/// </param>
	/// <param name='paragraphEnd'>
	/// Paragraph end.
	/// </param>
	/// <param name='textBodyStart'>
	/// Text body start.
	/// </param>
	/// <param name='textBodyEnd'>
	/// Text body end.
	/// </param>
	/// <param name='bkmkStart'>
	/// Bkmk start.
	/// </param>
	/// <param name='bkmkEnd'>
	/// Bkmk end.
	/// </param>
	/// <param name='startParagraphNextIndex'>
	/// Start paragraph next index.
	/// </param>
	/// <param name='isFirstItemBkmkEnd'>
	/// If set to <c>true</c> is first item bkmk end.
	/// </param>
	/// <param name='isInSingleSection'>
	/// If set to <c>true</c> is in single section.
	/// </param>
	/// <param name='isReplaceOperation'>
	/// If set to <c>true</c> for replace operation .
	/// </param>
	/// <param name='bkmkIndex'>
	/// Bkmk index.
	/// </param>
	private void setCurrentBookmarkPosition(WParagraph paragraphStart, WParagraph paragraphEnd, WTextBody textBodyStart,
			WTextBody textBodyEnd, BookmarkStart bkmkStart, BookmarkEnd bkmkEnd, int startParagraphNextIndex,
			boolean isFirstItemBkmkEnd, boolean isInSingleSection, boolean isReplaceOperation, int bkmkIndex)throws Exception
	{
		// Both flags test the whole paragraph, so true means that paragraph now holds nothing but
		// markers.
		boolean isFirstBkmkStart = this.isBkmkEndInFirstItem(paragraphStart, bkmkStart, paragraphStart.getChildEntities().getCount() - 1);
		boolean isFirstBkmkEnd = this.isBkmkEndInFirstItem(paragraphEnd, bkmkEnd, paragraphEnd.getChildEntities().getCount() - 1);

		// If the end index fell below zero while the start paragraph still has content, the
		// bookmark is left as it is.
		if (isFirstItemBkmkEnd && !isFirstBkmkStart)
			return;
		else if (!isFirstBkmkStart && !isFirstBkmkEnd)
		{
			// When both paragraphs keep content, the bookmark moves only when the end paragraph
			// directly follows the start paragraph and nothing renderable precedes the end marker.
			if (paragraphEnd.getPreviousSibling() == paragraphStart)
			{
				if (!bkmkEnd.hasRenderableItemBefore())
				{
					WParagraph paragraph = getParagraphToInsertBookmark(textBodyStart, textBodyEnd, paragraphEnd, startParagraphNextIndex, bkmkStart, bkmkEnd, isInSingleSection, false);
					if (paragraph != null)
					{
						int startBookmarkNextIndex = bkmkStart.Index + 1;
						WTextRange textRange = paragraphStart.getChildEntities().getCount() > startBookmarkNextIndex ? ObjectSupport.instanceOf(paragraphStart.getChildEntities().get(startBookmarkNextIndex), WTextRange.class) : null;
						// The end marker goes at 1 when its previous sibling is not a marker;
						// otherwise one past its old index, so markers that were in front of it
						// stay in front of it.
						int bkmkEndIndex = !(bkmkEnd.getPreviousSibling() instanceof BookmarkStart) && !(bkmkEnd.getPreviousSibling() instanceof BookmarkEnd) ? 1 : bkmkEnd.Index + 1;
						replaceCurrentBookmark(paragraph, 0, bkmkEndIndex, bkmkIndex);
						if (textRange != null)
							paragraph.getItems().insert(bkmkEndIndex, textRange);
						moveNestedBookmark(paragraphStart, paragraph);
						paragraphStart.removeSelf();
						if (paragraph != paragraphEnd)
							paragraphEnd.removeSelf();
					}
				}
			}
			return;
		}
		else if (isFirstBkmkStart && !isFirstBkmkEnd)
		{
			// With only markers left in the start paragraph, the bookmark moves to the head of the
			// end paragraph and the start paragraph is folded into it.
			replaceCurrentBookmark(paragraphEnd, 0, 1, bkmkIndex);
			moveNestedBookmark(paragraphStart, paragraphEnd);
			paragraphStart.removeSelf();
		}

		else if (!isFirstBkmkStart && isFirstBkmkEnd)
		{
			// With only markers in the end paragraph, its items move into the start paragraph and
			// the end paragraph is removed.
			while (paragraphEnd.getItems().getCount() != 0)
				paragraphStart.updateBookmarkEnd(paragraphEnd.getItems().get(0), paragraphStart, true);
			paragraphEnd.removeSelf();
		}

		else if (isFirstBkmkStart && isFirstBkmkEnd)
		{
			// When both are empty, a plain delete moves the bookmark to the next paragraph. A
			// replace keeps the start paragraph so the new content has somewhere to land.
			if (!isReplaceOperation)
			{
				WParagraph paragraph = getParagraphToInsertBookmark(textBodyStart, textBodyEnd, paragraphEnd, startParagraphNextIndex, bkmkStart, bkmkEnd, isInSingleSection, false);
				if (paragraph != null)
				{
					replaceCurrentBookmark(paragraph, 0, 1, bkmkIndex);
					moveNestedBookmark(paragraphStart, paragraph);
					paragraphStart.removeSelf();
					if (paragraph != paragraphEnd)
						paragraphEnd.removeSelf();
				}
			}
			else
			{
				while (paragraphEnd.getItems().getCount() != 0)
					paragraphStart.updateBookmarkEnd(paragraphEnd.getItems().get(0), paragraphStart, true);
				paragraphEnd.removeSelf();
			}
		}
	}

	/// <summary>
	/// Sets the tables current bookmark position.
	/// </summary>
	/// <param name='bkmkStartTable'>
	///1st table.
	/// </param>
	/// <param name='bkmkEndTable'>
	/// End table.
	/// </param>
	/// <param name='startTableTextBody'>
	/// Start table text body.
	/// </param>
	/// <param name='endTableTextBody'>
	/// End table text body.
	/// </param>
	private void setCurrentBookmarkPosition(WTable bkmkStartTable, WTable bkmkEndTable, WTextBody startTableTextBody,
			WTextBody endTableTextBody, int bkmkIndex)throws Exception
	{
		// The bookmark moves to the end table's first cell, and a paragraph is added first if that
		// cell is empty.
		if (bkmkEndTable.getRows().getCount() != 0 && bkmkEndTable.getRows().get(0).getCells().getCount() > 0)
		{
			WTableCell replaceCell = bkmkEndTable.getRows().get(0).getCells().get(0);
			if (replaceCell.getChildEntities().getCount() != 0)
			{
				WParagraph paragraph = ObjectSupport.instanceOf(replaceCell.getParagraphs().get(0), WParagraph.class);
				replaceCurrentBookmark(paragraph, 0, 1, bkmkIndex);
			}
			else
			{
				WParagraph paragraph = ObjectSupport.instanceOf(replaceCell.addParagraph(), WParagraph.class);
				replaceCurrentBookmark(paragraph, 0, 1, bkmkIndex);
			}
		}
		else
		{
			WParagraph paragraph = null;
			// With no rows left, the item after the end table is used, taken from the start body
			// when both tables share a body.
			if (startTableTextBody == endTableTextBody)
			{
				paragraph = getParagraphToInsertBookmark(startTableTextBody, endTableTextBody, null, bkmkEndTable.getIndexInOwnerCollection(), null, null, true, false);
			}
			else
			{
				paragraph = getParagraphToInsertBookmark(startTableTextBody, endTableTextBody, null, bkmkEndTable.getIndexInOwnerCollection(), null, null, false, false);
			}
			if (paragraph != null)
			{
				replaceCurrentBookmark(paragraph, 0, 1, bkmkIndex);
			}
		}
	}


	/// <summary>
	/// Delete the previous items before bookmark end in it's owner paragraph.
	/// </summary>
	/// <param name='paragraphEnd'>
	/// Paragraph end.
	/// </param>
	/// <param name='bkmkEnd'>
	/// Bkmk end.
	/// </param>
	private void deletePreviousItemsInOwnerParagraphgrah(WParagraph paragraphEnd,BookmarkEnd bkmkEnd)throws Exception
	{

	    // Removes non-marker items and "_GoBack" start markers before the end marker; if the
	    // marker is not in the paragraph, the whole paragraph is processed.
	    for (int j = 0; paragraphEnd.getItems().getCount() > 0 && j < paragraphEnd.getItems().getCount() && paragraphEnd.getItems().get(j) != bkmkEnd;)
	    {
	        ParagraphItem paragraphItem = paragraphEnd.getItems().get(j);
	        if (!(paragraphItem instanceof BookmarkStart) && !(paragraphItem instanceof BookmarkEnd))
	                paragraphEnd.getItems().removeAt(j);
	        else if (paragraphItem instanceof BookmarkStart && ObjectSupport.equals(ObjectSupport.instanceOf(paragraphItem, BookmarkStart.class).getName(), "_GoBack") )
	            paragraphEnd.getItems().removeAt(j);
	        else
	            j++;
	    }
	}
	
	private void moveNestedBookmark(WParagraph sourceParagraph, WParagraph destinationParagrah)throws Exception
	{
		// Moves the items from the back through updateBookmarkEnd until the source is empty.
		if (sourceParagraph.getChildEntities().getCount() != 0)
		{
			while (sourceParagraph.getItems().getCount() != 0)
				destinationParagrah.updateBookmarkEnd(sourceParagraph.getLastItem(), destinationParagrah, false);
		}
	}

	/// <summary>
	/// Replaces the curr bookmark.
	/// </summary>
	/// <param name='paragraph'>
	/// Paragraph.
	/// </param>
	/// <param name='bkmkStartIndex'>
	/// Bkmk start index.
	/// </param>
	/// <param name='bkmkEndIndex'>
	/// Bkmk end index.
	/// </param>
	/// <param name='bkmkIndex'>
	/// Index of the bookmark in the bookmark list.
	/// </param>
	private void replaceCurrentBookmark(WParagraph paragraph, int bkmkStartIndex, int bkmkEndIndex, int bkmkIndex) throws Exception
	{
		// Drops the old registration when present, then inserts fresh markers. The end index
		// counts the new start, so (p, 0, 1) gives [start, end, ...].
		String bookmarkName = getCurrentBookmark().getName();
		if (getDocument().getBookmarks().findByName(bookmarkName) != null)
			getDocument().getBookmarks().remove(getCurrentBookmark());
		BookmarkStart bkmkStart = new BookmarkStart(getDocument(), bookmarkName);
		paragraph.getItems().insert(bkmkStartIndex, bkmkStart);
		BookmarkEnd bkmkEnd = new BookmarkEnd(getDocument(), bookmarkName);
		paragraph.getItems().insert(bkmkEndIndex, bkmkEnd);
		getCurrentBookmark().setStart(bkmkStart);
		getCurrentBookmark().setEnd(bkmkEnd);
		// Restores the list slot with the insert-then-drop-last step; an index not below the count
		// leaves the bookmark where the collection put it.
		if (bkmkIndex < getDocument().getBookmarks().getCount())
		{
			getDocument().getBookmarks().getInnerList().insert(bkmkIndex, getCurrentBookmark());
			getDocument().getBookmarks().getInnerList().removeAt(
					getDocument().getBookmarks().getCount() - 1);
		}
		m_currBookmark = getDocument().getBookmarks().findByName(bookmarkName);
	}

	/// <summary>
	/// Replace the table bookmark content.
	/// </summary>
	/// <param name='document'>
	/// Document.
	/// </param>
	/// <param name='documentPart'>
	/// Document part.
	/// </param>
	/// <param name='textPart'>
	/// Text part.
	/// </param>
	private void replaceTableBookmarkContent(WordDocument document, WordDocumentPart documentPart,
			TextBodyPart textPart) throws Exception
	{
	    // Content with more than one section is refused here, and an empty source with no text
	    // part does nothing.
	    if ((document != null && document.getSections().getCount() > 1) || (documentPart != null && documentPart.getSections().getCount() > 1))
	    {
	        throw new InvalidOperationException("You cannot replace bookmark content with multiple sections when bookmark starts and ends within the same table");
	    }
	    else if (document != null && document.getSections().getCount() == 1 || (documentPart != null && documentPart.getSections().getCount() == 1) || textPart != null)
	    {
	        WTableCell bkmkStartCell = ObjectSupport.instanceOf(getCurrentBookmark().getBookmarkStart().getOwnerParagraph().getOwnerEntity(),WTableCell.class);
	        WTableCell bkmkEndCell = ObjectSupport.instanceOf(getCurrentBookmark().getBookmarkEnd().getOwnerParagraph().getOwnerEntity(), WTableCell.class);
	        WTable table = bkmkStartCell.getOwnerRow().getOwnerTable();
	        int bkmkStartCellIndex = bkmkStartCell.getIndexInOwnerCollection();
	        int bkmkEndCellIndex = bkmkEndCell.getIndexInOwnerCollection();
	        int startRowIndex = bkmkStartCell.getOwnerRow().getIndexInOwnerCollection();
	        int endRowIndex = bkmkEndCell.getOwnerRow().getIndexInOwnerCollection();
	        // Bookmark start and end in the same cell
	        if (startRowIndex == endRowIndex && bkmkStartCellIndex == bkmkEndCellIndex)
	        {
	            if (document != null)
	            {
	                this.replaceParagraphBookmarkContent(document.getSections());
	            }
	            else if (documentPart != null)
	            {
	                this.replaceParagraphBookmarkContent(documentPart.getSections());
	            }
	            else if (textPart != null)
	            {
	                this.insertTextBodyPart(textPart);
	            }
	            return;
	        }
	        WTextBody textBody = null;
	        if (document != null)
	        {
	            textBody = document.getSections().get(0).getBody();
	        }
	        else if (documentPart != null)
	        {
	            textBody = documentPart.getSections().get(0).getBody();
	        }
	        else if (textPart != null)
	        {
	            textBody = textPart.m_textPart;
	        }
	        // Column values of -1 mean each row is filled through its last cell.
	        boolean isBookmarkInsideAllCells = this.getCurrentBookmark().getBookmarkStart().getColumnFirst() == -1 && this.getCurrentBookmark().getBookmarkStart().getColumnLast() == -1;
	        for (int i = startRowIndex; i <= endRowIndex; i++)
	        {
	            if (isBookmarkInsideAllCells)
	            {
	                bkmkEndCellIndex = table.getRows().get(i).getCells().getCount() - 1;
	            }
	            for (int j = bkmkStartCellIndex; j <= bkmkEndCellIndex; j++)
	            {
	                // Every cell in the range is cleared and gets its own clone of the source
	                // body, so a multi-cell bookmark repeats the content in each cell.
	                table.getRows().get(i).getCells().get(j).getItems().clear();
	                textBody.getItems().cloneTo(table.getRows().get(i).getCells().get(j).getItems());
	                if (i == startRowIndex && j == bkmkStartCellIndex)
	                {
	                    if (table.getRows().get(i).getCells().get(j).getParagraphs().getCount() != 0)
	                    {
	                        // The existing start marker object is reused and placed at the head of
	                        // the start cell's first paragraph; the end marker goes at the tail of
	                        // the end cell's last paragraph.
	                        table.getRows().get(i).getCells().get(j).getParagraphs().get(0).getItems().insert(0, this.getCurrentBookmark().getBookmarkStart());
	                    }
	                    else
	                    {
	                        table.getRows().get(i).getCells().get(j).addParagraph().getItems().add(this.getCurrentBookmark().getBookmarkStart());
	                    }
	                }
	                if (i == endRowIndex && j == bkmkEndCellIndex)
	                {
	                    if (table.getRows().get(i).getCells().get(j).getParagraphs().getCount() != 0)
	                    {
	                        table.getRows().get(i).getCells().get(j).getLastParagraph().getItems().add(this.getCurrentBookmark().getBookmarkEnd());
	                    }
	                    else
	                    {
	                        table.getRows().get(i).getCells().get(j).addParagraph().getItems().add(this.getCurrentBookmark().getBookmarkEnd());
	                    }
	                }
	            }
	        }
	    }
	}

	/// <summary>
	/// Checks the current state
	/// </summary>
	private void checkCurrentState()throws Exception
	{
		// A cursor index below zero means the marker was not found among its owner paragraph's
		// children.
		if (m_document == null)
			throw new InvalidOperationException(c_DocumentPropertyNotInitialized);

		if (m_currBookmark == null || m_currParagraph == null || m_currParagraphItemIndex < 0)
			throw new InvalidOperationException(c_CurrBookmarkNull);
	}
	
	/**
	 * Inserts the text.
	 * 
	 * @param text
	 *            The text.
	 * @param saveFormatting
	 *            if set to <c>true</c> [save formatting].
	 * @param isReplaceContent
	 *            if set to <c>true</c> [is replace content].
	 * @return The text range inserted.
	 * @throws Exception 
	 */
	private IWTextRange insertText(String text, boolean saveFormatting, boolean isReplaceContent) throws Exception
	{
		checkCurrentState();
		IWTextRange previousItem = null;
		// The sibling just before the chosen marker is the formatting source, and only a text
		// range counts.
		if (saveFormatting)
		{
			if (getIsStart())
			{
				previousItem = ObjectSupport.instanceOf(m_currBookmark.getBookmarkStart().
						getPreviousSibling(), IWTextRange.class);
			}
			else
			{
				previousItem = ObjectSupport.instanceOf(m_currBookmark.getBookmarkEnd().
						getPreviousSibling(), IWTextRange.class);
			}
		}
		// The text range is inserted through insertParagraphItem, so it lands at the cursor index.
		IWTextRange txtRange = ObjectSupport.instanceOf(insertParagraphItem(ParagraphItemType.TextRange), IWTextRange.class);
		txtRange.setText(text);
		if (saveFormatting)
		{
			WCharacterFormat charFormat = null;
			if (previousItem != null)
			{
				charFormat = previousItem.getCharacterFormat();
				txtRange.getCharacterFormat().importContainer(charFormat);
				// On replace, the previous text range is removed after its formatting is copied
				if (isReplaceContent)
					txtRange.getOwnerParagraph().getChildEntities().remove(previousItem);
			}
			else
			{
				// Without a preceding text range, the paragraph's break formatting is used
				// instead.
				this.applyParagraphFormatting(txtRange);
			}
		}
		return txtRange;
	}
	
	/**
	 * Apply text formatting from paragraph.
	 * 
	 * @param textRange
	 *            The IWTextRange.
	 * @throws Exception 
	 */
	private void applyParagraphFormatting(IWTextRange textRange) throws Exception
	{
		// The start marker's paragraph is always the source, even when the cursor sits at the end
		// marker.
		WParagraph curParagraph = ObjectSupport.instanceOf(m_currBookmark.getBookmarkStart().getOwner(), WParagraph.class);
		if (curParagraph == null)
			return;
		textRange.getCharacterFormat().importContainer(curParagraph.getBreakCharacterFormat());
	}
	
	/**
	 * Inserts the body item.
	 * 
	 * @param item
	 *            The item.
	 * @throws Exception 
	 */
	private void insertBodyItem(TextBodyItem item) throws Exception
	{
		// Does nothing without a marker; the call also refreshes m_currBookmarkItem for the lines
		// below.
		if (getCurrentBookmarkItem() == null)
			return;

		WParagraph paragraph = m_currBookmarkItem.getOwnerParagraph();

		int indexToInsert = paragraph.getIndexInOwnerCollection();
		WParagraph splitParagraph = new WParagraph(paragraph.getDocument());

		// A nonzero cursor index puts the new item after the current paragraph; zero puts it
		// before.
		if (getCurrentParagraphItemIndex() != 0)
		{
			// Inside the paragraph, it is split at the cursor. At its end, a formatted empty
			// paragraph is added after it for a paragraph item, or for a table followed by a
			// paragraph.
			if (m_currParagraphItemIndex < paragraph.getItems().getCount())
				TextBodyPart.splitParagraph(paragraph, m_currParagraphItemIndex,
					new WParagraph(paragraph.getDocument()));
			else if ((item instanceof WTable && paragraph.getNextSibling() instanceof WParagraph) || item instanceof WParagraph)
			{
				paragraph.getOwnerTextBody().getItems().insert(indexToInsert + 1, splitParagraph);
				splitParagraph.getBreakCharacterFormat().importContainer(paragraph.getBreakCharacterFormat());
				splitParagraph.getParagraphFormat().importContainer(paragraph.getParagraphFormat());
			}

			indexToInsert++;

			// A paragraph item is merged into the current one (items, paragraph, break and list
			// formats) instead of being inserted.
			if (item instanceof WParagraph)
			{
				WParagraph source = ObjectSupport.instanceOf(item, WParagraph.class);
				while (source.getItems().getCount() > 0)
					paragraph.getItems().add(source.getItems().get(0));

				paragraph.getParagraphFormat().importContainer(source.getParagraphFormat());
				paragraph.getBreakCharacterFormat().importContainer(source.getBreakCharacterFormat());
				paragraph.getListFormat().importContainer(source.getListFormat());
			}
		}
		// Tables always go in at indexToInsert; a paragraph is inserted only when the cursor is at
		// 0, which puts it in front of the current paragraph.
		if (item instanceof WTable || m_currParagraphItemIndex <= 0)
			paragraph.getOwnerTextBody().getItems().insert(indexToInsert, item);
	}

}
