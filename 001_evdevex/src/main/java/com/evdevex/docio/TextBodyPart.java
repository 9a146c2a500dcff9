package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

/**
 * Reusable clipboard-like container: fill it through one of the copy methods or a bookmark
 * extraction, then paste it any number of times, since every paste inserts clones rather than the
 * buffered items themselves.
 */
public class TextBodyPart {
	/// Gets the body items of the text body part.
	public  BodyItemCollection getBodyItems() throws Exception
	{
	  // Returns null while no buffer exists, which is the case after the no-argument constructor
	  // and after close() has dropped a non-empty buffer.
	  return m_textPart != null? m_textPart.getItems() : null;
	}
	/**
	 * Leaves m_textPart null, so clear and the paste methods need a prior copy (or the document
	 * constructor) that creates the buffer.
	 */
	public TextBodyPart()throws Exception
	{
	
	}
	/// Initializes a new instance of the <see cref="TextBodyPart"/> class.
	public TextBodyPart(TextBodySelection textBodySelection)throws Exception
	{
		copy(textBodySelection);
	}
	/// Initializes a new instance of the <see cref="TextBodyPart"/> class.
	public TextBodyPart(WordDocument doc)throws Exception
	{
		// Creates an empty buffer bound to the given document, ready for the copy overloads and
		// pasteAt.
		ensureTextBody(doc);
	}
	/// Clears the textbody part.
	public void clear()throws Exception
	{
		// Empties the buffer but keeps the WTextBody, so the part stays bound to its document.
		m_textPart.getItems().clear();
		
	}
	/// Copies the specified text body selection.
	public void copy(TextBodySelection textBodySelection)throws Exception
	{
		// Uses plain trimming: the last paragraph is cut exactly after the selection end, even
		// when that splits a field.
		copy(textBodySelection,false);
	}
	/// Copies the specified text body selection.
	private void copy(TextBodySelection textSel,boolean isFindField) throws Exception
	{
		// Ensure the text body where this Search result string.
		ensureTextBody(textSel.getTextBody().getDocument());
		// Both body item indices are inclusive; items between them are copied whole and only
		// paragraphs at either end are trimmed.
		int itemStart = textSel.getItemStartIndex();
		int itemEnd = textSel.getItemEndIndex();
		// Copy Textbody item wise.
		for (int i = itemStart; i <= itemEnd; i++)
		{
			// Works on a clone so that trimming never changes the source document.
			TextBodyItem bodyItem = (TextBodyItem)textSel.getTextBody().getItems().get(i).clone();
			//Remove the extra content - part wise where this result string.
			if ((i == itemStart || i == itemEnd) && bodyItem.getEntityType().getEnumValue() == EntityType.Paragraph.getEnumValue())
			{
				WParagraph paragraph = ObjectSupport.instanceOf((bodyItem),WParagraph.class);
				//Remove this search string from last paragraph.
				if (i == itemEnd)
				{
					// j is the first item past the selection end; every item from j onward is
					// removed. Example: five items with ParagraphItemEndIndex 2 give j = 3, so
					// items 4 and then 3 are dropped and items 0 to 2 remain.
					int j = textSel.getParagraphItemEndIndex() + 1;
					// Here we need to check whether fields exists in endParagraph , we need to remove only after the field end index in this paragraph.
					if (isFindField)
					{
						// In a one-paragraph selection only items from the selection start are
						// scanned; otherwise the scan starts at the beginning of the last
						// paragraph.
						int startIndex = (itemStart == itemEnd)? textSel.getParagraphItemStartIndex(): 0;
						for (int index = startIndex; index < j; index++)
						{
							ParagraphItem paragraphItem = paragraph.getItems().get(index);
							// Keep the content up to the field end (actual end) mark if available.
							if (paragraphItem instanceof WField)
							{
								WField field = ObjectSupport.instanceOf((paragraphItem),WField.class);
								// A field that starts inside the kept range but ends later in this
								// same paragraph moves the cut to just past its end mark, so the
								// whole field survives; the break means only the first such field
								// is handled.
								if ((field.getFieldEnd().Index > j)
										&& (field.getFieldEnd().getOwnerParagraph().equals(paragraph)))
								{
									paragraph.getItems().removeFromInnerList(j);
									j = field.getFieldEnd().Index + 1;
									break;
								}
							}
						}
					}
					// Removes from the tail one item at a time until only j items remain; the loop
					// does nothing when j already equals the count.
					while (j < paragraph.getItems().getCount())
					{
						if (paragraph.getDocument().getIsComparing())
						{
							//We cannot use ExternalRemove method which is used for other purpose while we try to remove it from revision.
							paragraph.getItems().removeAt(paragraph.getItems().getCount() - 1);
						}
						else
						{
                            paragraph.getItems().removeFromInnerList(paragraph.getItems().getCount() - 1);
						}
					}
				}
				//Remove this search string from first paragraph.
				if (i == itemStart)
				{
					// j counts how many leading items to drop: the items before the selection
					// start.
					int j = textSel.getParagraphItemStartIndex();
					// Here we need to check whether fields exists in startParagraph, we need to remove only upto field start index in this paragraph.
					if (isFindField)
					{
						// The scan for field end marks stops at the selection end in a
						// one-paragraph selection, or at the paragraph end otherwise.
						int endIndex = (itemStart == itemEnd)? textSel.getParagraphItemEndIndex() +1: paragraph.getItems().getCount();
						for (int index = j; index < endIndex; index++)
						{
							ParagraphItem paragraphItem = paragraph.getItems().get(index); 
							WField field = (paragraphItem instanceof WField) ? ObjectSupport.instanceOf((paragraphItem),WField.class): null;
							// Keep the content from the field start of a field end mark found in the range.
							if ((paragraphItem instanceof WFieldMark)
									&& ((ObjectSupport.instanceOf((paragraphItem),WFieldMark.class).getType()).getEnumValue() == FieldMarkType.FieldEnd.getEnumValue())
									&& ((ObjectSupport.instanceOf((paragraphItem),WFieldMark.class).getParentField())) instanceof WField
									&& ObjectSupport.instanceOf((paragraphItem),WFieldMark.class).getParentField() != field 
									&& (ObjectSupport.instanceOf((paragraphItem),WFieldMark.class).getParentField()).Index != -1 && (ObjectSupport.instanceOf((paragraphItem),WFieldMark.class).getParentField()).Index < j - 1
									&& (ObjectSupport.instanceOf((paragraphItem),WFieldMark.class).getParentField()).getOwnerParagraph().equals(paragraph))
							{
								// A field end mark inside the range whose field starts earlier in
								// this paragraph pulls j back to the field's start, so the leading
								// cut keeps the whole field; only the first match is used.
								paragraph.getItems().removeFromInnerList(j - 1);
								j = (ObjectSupport.instanceOf((paragraphItem),WFieldMark.class).getParentField()).Index;
								break;
							}
						}
				    }
					// Removes one leading item per pass and decrements j, stopping early if the
					// paragraph runs empty. Example: selection start 2 removes items 0 and 1.
					while (j > 0 && paragraph.getItems().getCount() > 0)
					{
						if (paragraph.getDocument().getIsComparing())
						{
							// In comparing mode a leading field whose end mark is in this
							// paragraph resets j from the position of the item that was at index
							// j, so the count follows that item as items shift toward the front.
							if (paragraph.getItems().get(0) instanceof WField && (ObjectSupport.instanceOf((paragraph.getItems().get(0)),WField.class).getFieldEnd()).getOwnerParagraph() == paragraph)
							{
								ParagraphItem item = ObjectSupport.instanceOf((paragraph.getItems().get(j)),ParagraphItem.class);
								paragraph.getItems().removeAt(0);
								j = item.Index + 1;
							}
							else
							//We cannot use ExternalRemove method which is used for other purpose while we try to remove it from revision.
							{
								paragraph.getItems().removeAt(0);
							}
						}
						else
						{
                            paragraph.getItems().removeFromInnerList(0);
						}
					    j--;
			   }
		   }
	    }
			// Done for every copied paragraph, trimmed or not, before it enters the buffer.
			if (bodyItem instanceof WParagraph)
				((WParagraph) bodyItem).updateTextFromItems();
			// Items are appended in source order, so buffer index 0 is the first selected body
			// item.
			m_textPart.getItems().add(bodyItem);
      }
   }
	
	/// Copies the specified body item.
	public void copy(TextBodyItem bodyItem,boolean clone) throws Exception 
	{
		// Without clone the given item itself is added to the buffer; with clone its copy is added
		// and the caller's item is left alone.
		if (clone)
		{
			bodyItem = (TextBodyItem)bodyItem.clone();
		}
		// Empties the buffer first, so afterwards it holds only this one item.
		ensureTextBody(bodyItem.getDocument());
		m_textPart.getItems().add(bodyItem);
	}
	/// Copies the specified paragraph item.
	public void copy(ParagraphItem pItem,boolean clone) throws Exception
	{
		if (clone)
		{
			pItem = (ParagraphItem)pItem.clone();
		}
		ensureTextBody(pItem.getDocument());
		// Wraps the item in a new paragraph appended to the emptied buffer, so the buffer then
		// holds that single paragraph.
		m_textPart.addParagraph().getItems().add(pItem);
	}
	
	/// Gets the text body part as word document.
	public WordDocument getAsWordDocument() throws Exception
	{
		// Builds a new document with one section and fills its body with clones, so the buffer
		// stays intact and can still be pasted.
		WordDocument document = new WordDocument();
		IWSection section = document.addSection();
        for (Object item : m_textPart.getItems()){
            TextBodyItem bodyItem = (TextBodyItem)item;
            section.getBody().getItems().add(bodyItem.clone());
        }
		return document;
	}
	/// Closes the TextBodyPart.
	public void close() throws Exception
	{
		// An empty buffer is left in place; only a non-empty one is closed item by item and then
		// dropped, after which getBodyItems returns null.
		if (m_textPart.getItems() != null && m_textPart.getItems().getCount() > 0)
		{
			TextBodyItem bodyItem = null;
			for (int i = 0; i < m_textPart.getItems().getCount(); i++)
			{
				bodyItem = m_textPart.getItems().get(i);
				bodyItem.close();
				bodyItem = null;
			}
			m_textPart.getItems().clear();
			m_textPart = null;
		}
	}
	
	/**
	 * ensureTextBody runs first, but its result is immediately replaced by the given body or its
	 * clone.
	 */
	void copy(WTextBody textBody,boolean clone) throws Exception 
	{
		this.ensureTextBody(textBody.getDocument());
		if (clone)
		{
			 m_textPart = (WTextBody)textBody.clone();
		}
		else
		{
			// Without clone the buffer is the caller's body itself, so clear() or close() on this
			// part also empties that body.
			m_textPart = textBody;
		}
	}
	
	/// Pastes the specified text body item.
	public void pasteAfter(TextBodyItem bodyItem) throws Exception
	{
		// Inserts after the given item in its owning body, at paragraph item position 0 of
		// whatever item is found there.
		int itemIndex = bodyItem.getIndexInOwnerCollection();
		pasteAt(bodyItem.getOwnerTextBody(), itemIndex + 1);
	}
	
	/// Pastes the specified paragraph item.
	public void pasteAfter(ParagraphItem paragraphItem) throws Exception
	{
		// The owner must be a body item; the paste goes into that owner at the position right
		// after the given paragraph item.
		TextBodyItem bodyItem = ObjectSupport.instanceOf((paragraphItem.getOwner()),TextBodyItem.class);
		int itemIndex = bodyItem.getIndexInOwnerCollection();
		int pItemIndex = paragraphItem.getIndexInOwnerCollection();
		pasteAt(bodyItem.getOwnerTextBody(), itemIndex, pItemIndex + 1);
	}
	
	/// Pastes at.
	public void pasteAt(ITextBody textBody,int itemIndex) throws Exception
	{
		// Paragraph item position 0 means the insertion point is the start of the target
		// paragraph.
		pasteAt(textBody, itemIndex, 0);
	}
	
    /**
     * Switches off style import on the target document for the paste and restores the previous
     * value afterwards; srcFormat and saveFormatting are stored in fields that the paste helpers
     * read, and they keep these values after the call returns.
     */
    void pasteAt(ITextBody textBody, int itemIndex, int pItemIndex, WCharacterFormat srcFormat, boolean saveFormatting) throws Exception
    {
        boolean importStyles = false;
	    if (saveFormatting && textBody != null && textBody.getDocument() != null)
        {
	        importStyles = textBody.getDocument().getImportStyles();
	        textBody.getDocument().setImportStyles(false);
	    }
	    m_srcFormat = srcFormat;
	    m_saveFormatting = saveFormatting;
	    pasteAt(textBody, itemIndex, pItemIndex);
	    if (saveFormatting && textBody != null && textBody.getDocument() != null)
        {
	        textBody.getDocument().setImportStyles(importStyles);
	    }
    }
	/// Pastes at.
	public void pasteAt(ITextBody textBody, int itemIndex, int pItemIndex) throws Exception
	{
		// Ordinary pastes do not reattach a bookmark end at the insertion point.
		pasteAt(textBody, itemIndex, pItemIndex, false);
	}
	
	/// Pastes at the end.
	public void pasteAtEnd(ITextBody textBody) throws Exception
	{
		// The target must be a WTextBody; an index equal to the item count leaves no target
		// paragraph, so the buffer is appended without merging into an existing paragraph.
		pasteAt(textBody, ((WTextBody)textBody).getItems().getCount());
	}
	/**
	 * Main paste: splits the target paragraph, merges the first buffered paragraph into it,
	 * inserts clones of the rest, then fixes field ends and bookmarks. isBkmkReplace means a
	 * BookmarkEnd at the insertion point should be found again after the paste.
	 */
	void pasteAt(ITextBody textBody, int itemIndex, int pItemIndex, boolean isBkmkReplace) throws Exception 
	{
		// An empty buffer returns before any argument check, so invalid indices are not reported
		// in that case.
		if (m_textPart.getItems().getCount() == 0)
			return;
	
		// A target that is not a WTextBody becomes null, which validateArgs rejects.
		m_body = (WTextBody) ((textBody instanceof WTextBody) ? textBody : null);
		m_itemIndex = itemIndex;
		m_pItemIndex = pItemIndex;
		validateArgs();

		// First and last buffered items, or null when they are not paragraphs (for example
		// tables).
		WParagraph srcFirstParagraph = (WParagraph) ((m_textPart.getItems()
				.get(0) instanceof WParagraph) ? m_textPart.getItems().get(0) : null);
		WParagraph srcLastParagraph = (WParagraph) ((m_textPart.getItems()
				.get(m_textPart.getCount() - 1) instanceof WParagraph) ? m_textPart.getItems()
				.get(m_textPart.getCount() - 1) : null);
		// The target paragraph is the body item at itemIndex; it is null when itemIndex equals the
		// item count or that item is not a paragraph.
		WParagraph trgFirstParagraph = itemIndex < m_body.getItems().getCount() ? (WParagraph) ((m_body.getItems()
				.get(itemIndex) instanceof WParagraph) ? m_body.getItems().get(itemIndex)
				: null) : null;
        String bookmarkName = null;
        // For bookmark replacement, remembers the name of the BookmarkEnd sitting at the insertion
        // point so it can be reattached after the split moves it.
        if (isBkmkReplace && trgFirstParagraph != null && trgFirstParagraph.getChildEntities().getCount() > pItemIndex && trgFirstParagraph.getChildEntities().get(pItemIndex) instanceof BookmarkEnd)
        {
            bookmarkName = ((BookmarkEnd)((trgFirstParagraph.getChildEntities().get(pItemIndex) instanceof BookmarkEnd) ? trgFirstParagraph.getChildEntities().get(pItemIndex) : null)).getName();
        }
		WParagraph trgLastParagraph = null;
		int trgOffset = 0;
		int srcStartIndex = 0;
		int srcEndIndex = m_textPart.getItems().getCount() - 1;
		// A single buffered paragraph is merged inline; more than one item, or a first item that
		// is not a paragraph, needs the target paragraph split.
		boolean multiLine = (srcEndIndex > 0) || (srcFirstParagraph == null);

		//Number of cloned fields before pasting.
		int clonedFieldsCount = m_body.getDocument().getClonedFields().size();
	
		// Only a split target gets a tail paragraph; trgOffset 1 places inserted items after the
		// target paragraph when it still has items, while 0 places them in front of an emptied
		// target.
		if (multiLine && trgFirstParagraph != null && m_pItemIndex >= 0)
		 {
			trgLastParagraph = splitParagraph(trgFirstParagraph, srcLastParagraph);
			trgOffset = ((trgFirstParagraph.getItems().getCount() > 0) || (trgFirstParagraph.getIsAppendingHTML()))? 1 : 0;
			// The last buffered paragraph is not inserted separately because splitParagraph used a
			// clone of it as the tail paragraph.
			if (srcLastParagraph != null)
				srcEndIndex--;
		 }
		 // Keep-source-formatting merge: clones of the first paragraph's items go in at the
		 // insertion point, and no source paragraph formatting is taken over.
		 if(srcFirstParagraph != null && trgFirstParagraph != null && (m_saveFormatting))
		 {
			 //insert first to last
			 int startoff = trgFirstParagraph.getItems().getCount() - m_pItemIndex;
			 // ioff is recomputed after each insert as count minus the items that followed the
			 // insertion point, so it advances by one and the order is kept. Example: five target
			 // items and pItemIndex 2 give startoff 3 and ioff 2; after one insert the count is 6
			 // and ioff becomes 3.
			 int ioff = trgFirstParagraph.getItems().getCount() - startoff;
			 int len = srcFirstParagraph.getItems().getCount();
			 for(int i=0;i<len;i++)
			 {
				 Entity pItem=srcFirstParagraph.getItems().get(i).clone();
				 trgFirstParagraph.getItems().insert(ioff, pItem); 
				 trgFirstParagraph.getListFormat().importListFormat(srcFirstParagraph.getListFormat());
				 if(((pItem instanceof WTextRange) && m_saveFormatting) && (m_srcFormat != null)){
					 m_srcFormat.updateSourceFormatting(((WTextRange) ((pItem instanceof WTextRange) ? pItem : null)).getCharacterFormat());
				}
				 ioff = trgFirstParagraph.getItems().getCount() - startoff;
			  }
			 // The first buffered paragraph is now consumed, and the remaining items go after the
			 // target paragraph.
			 srcStartIndex = 1;
			 trgOffset = 1;
		}
	    else if (srcFirstParagraph != null && trgFirstParagraph != null && !m_saveFormatting)
	     {
			// Target-formatting merge: the target takes the source style, paragraph format, list
			// format and break character format before the items are copied at the insertion
			// point.
			trgFirstParagraph.importStyle(srcFirstParagraph.getParaStyle());
			srcFirstParagraph.getParagraphFormat().updateSourceFormatting(trgFirstParagraph.getParagraphFormat());
			trgFirstParagraph.getListFormat().importListFormat(srcFirstParagraph.getListFormat());
			srcFirstParagraph.getBreakCharacterFormat().updateSourceFormatting(trgFirstParagraph.getBreakCharacterFormat());
			this.copyParagraphItems(srcFirstParagraph, trgFirstParagraph);
			
			// In comparing mode, source break revisions are cloned onto the target break and
			// marked as an insertion with the document's author and time; this is skipped when the
			// named bookmark ends in the target paragraph. Tabs are copied unless the target is
			// the matched body item.
			if(trgFirstParagraph.getDocument().getIsComparing() && (srcFirstParagraph.getBreakCharacterFormat().m_revisions != null) && (bookmarkName == null || trgFirstParagraph.getDocument().getBookmarks().findByName(bookmarkName).getBookmarkEnd().getOwnerParagraph() != trgFirstParagraph)) {
                if (srcFirstParagraph.getParagraphFormat().getTabs() != null && srcFirstParagraph.getParagraphFormat().getTabs().getCount() > 0 && trgFirstParagraph.getDocument().m_matchBodyItemIndex != trgFirstParagraph.Index) 
				{
                    srcFirstParagraph.getParagraphFormat().getTabs().updateTabs(trgFirstParagraph.getParagraphFormat().getTabs());
                 } 
				trgFirstParagraph.getBreakCharacterFormat().m_clonedRevisions = new ListSupport(Revision.class);
                for (Iterator iterator = (Iterator)srcFirstParagraph.getBreakCharacterFormat().m_revisions.iterator(); iterator.hasNext();) 
				{
                    Object revisionObject = iterator.next();
                    Revision revision = (Revision)((revisionObject instanceof Revision) ? revisionObject : null);
                    trgFirstParagraph.getBreakCharacterFormat().m_clonedRevisions.add(revision.clone());
                }
                trgFirstParagraph.getBreakCharacterFormat().setIsInsertRevision(true);
                trgFirstParagraph.getBreakCharacterFormat().setAuthorName(m_body.getDocument().m_authorName);
                trgFirstParagraph.getBreakCharacterFormat().setRevDateTime(m_body.getDocument().m_dateTime);
                trgFirstParagraph.updateParagraphRevision(trgFirstParagraph, false);
             }
			srcStartIndex = 1;
			trgOffset = 1;
		}
		// Converts itemIndex into a base for itemIndex + i. Example: itemIndex 4 with a merge
		// (trgOffset 1, srcStartIndex 1) stays 4, so item 1 lands at 5; with a split and no merge
		// (1 and 0) it becomes 5, so item 0 lands at 5.
		itemIndex += trgOffset - srcStartIndex;
		// srcEndIndex was lowered when the last buffered paragraph became the tail, so that
		// paragraph is not inserted twice.
		int len = srcEndIndex;
		for (int i = srcStartIndex; i <= len; i++)
		{
			// Inserts clones so that the buffer can be pasted again.
			Entity bItem = m_textPart.getItems().get(i).clone();
			m_body.getItems().insert(itemIndex + i, bItem);
			if (bItem instanceof WParagraph)
			{

				((WParagraph) ((bItem instanceof WParagraph) ? bItem : null))
						.applyStyle(
								((WParagraph) ((bItem instanceof WParagraph) ? bItem
										: null)).getStyleName(), false);
				
				 // Each inserted paragraph first gets its own style reapplied in the target
				 // document, then either the source character format or the formatting of its
				 // buffered original.
				 if (m_saveFormatting)
				 {
                    applySrcFormat((WParagraph) ((bItem instanceof WParagraph) ? bItem : null));
                 } 
                 else
                 {
                    updateFormatting((WParagraph) ((bItem instanceof WParagraph) ? bItem : null), (WParagraph) ((m_textPart.getItems().get(i) instanceof WParagraph) ? m_textPart.getItems().get(i) : null));
                 }
			 }
			else if (bItem instanceof WTable)
			{
			  // Tables are walked cell by cell together with the buffered original so formatting
			  // can be matched by position.
			  applySrcFormat((WTable) ((bItem instanceof WTable) ? bItem : null),(WTable) ((m_textPart.getItems().get(i) instanceof WTable) ? m_textPart.getItems().get(i) : null));
			}
		}
		
		// Assign the field end marks of the split paragraph to the fields cloned while pasting.
		
		if (m_body.getDocument().getClonedFields().size() > clonedFieldsCount && trgLastParagraph != null) 
		{
			for (int i = 0; i < trgLastParagraph.getChildEntities().getCount() && m_body.getDocument().getClonedFields().size() > 0; i++) 
			{
				if (trgLastParagraph.getChildEntities().get(i) instanceof WFieldMark && ((WFieldMark) ((trgLastParagraph.getChildEntities().get(i) instanceof WFieldMark) ? trgLastParagraph.getChildEntities().get(i) : null)).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue()) 
				{		
					WField field = m_body.getDocument().getClonedFields().pop();
					field.setFieldEnd((WFieldMark) ((trgLastParagraph.getChildEntities().get(i) instanceof WFieldMark) ? trgLastParagraph.getChildEntities().get(i): null));
				}
			}
		}
		  //Move a bookmark start that precedes a pasted table into the table's first cell
		 if (itemIndex > 0 &&
		      (m_body.getItems().get(itemIndex - 1) instanceof WParagraph) && (((WParagraph) ((m_body.getItems().get(itemIndex - 1) instanceof WParagraph) ? m_body.getItems().get(itemIndex - 1) : null)).getItems().getCount() == 1) &&
		      (((WParagraph) ((m_body.getItems().get(itemIndex - 1) instanceof WParagraph) ? m_body.getItems().get(itemIndex - 1) : null))
		        .getItems().get(0) instanceof BookmarkStart) &&
		       (m_textPart.getItems().get(0) instanceof WTable))
		  {
		
		     WParagraph prevParagraph = (WParagraph) ((m_body.getItems().get(itemIndex - 1) instanceof WParagraph) ? m_body.getItems().get(itemIndex - 1) : null);
		     WTable table = (WTable) ((m_body.getItems().get(itemIndex) instanceof WTable) ? m_body.getItems().get(itemIndex) : null);
		
		
		     // The name is read from a clone before the original paragraph is removed.
		     String bkmkName = ObjectSupport.instanceOf(prevParagraph.getItems().get(0).clone(), BookmarkStart.class).getName();
		     WordDocument doc = m_body.getDocument();
		
		     //Removes bookmark
		     doc.getBookmarks().remove(doc.getBookmarks().get(bkmkName));
		     //Removes the paragraph before the table
		     prevParagraph.removeSelf();
		     // An empty first cell gets a new paragraph so that the BookmarkStart has a place to
		     // go.
		     if (table.getFirstRow() != null && table.getFirstRow().getCells().getCount() > 0)
		     {
		        if (table.getFirstRow().getCells().get(0).getItems().getCount() == 0)
		        {
		            table.getFirstRow().getCells().get(0).getItems().add(new WParagraph(doc));
		        }
		
		        if (table.getFirstRow().getCells().get(0).getItems().get(0) instanceof WParagraph)
		           //Inserts a bookmark in table cell's first paragraph
		
		            ((WParagraph) ((table.getFirstRow().getCells().get(0).getItems().get(0) instanceof WParagraph) ? table.getFirstRow().getCells().get(0).getItems().get(0) : null)).getItems().insert(0, new BookmarkStart(doc, bkmkName));
		
		     }
		
		     // Positions are read after prevParagraph was removed, so every later body item has
		     // moved down by one; with a single pasted table, itemIndex now addresses the item
		     // that follows the table.
		     if (m_textPart.getItems().getCount() == 1)
		     {
		        WParagraph nextParagraph = (WParagraph) ((m_body.getItems().get(itemIndex) instanceof WParagraph) ? m_body.getItems().get(itemIndex) : null);
		        nextParagraph.getItems().insert(0, new BookmarkEnd(doc, bkmkName));
		     }
		     else
		     {
		         WParagraph nextParagraph = (WParagraph) ((m_body.getItems().get(itemIndex + m_textPart.getItems().getCount() - 2) instanceof WParagraph) ? m_body.getItems().get(itemIndex + m_textPart.getItems().getCount() - 2) : null);
		         // When no paragraph is found at the computed position, a new one is appended to
		         // the end of the body to hold the BookmarkEnd.
		         if (nextParagraph == null)
		         {
		             nextParagraph = new WParagraph(doc);
		             m_body.getItems().add(nextParagraph);
		         }
		         nextParagraph.getItems().add(new BookmarkEnd(doc, bkmkName));
		     }
		  }
		 else
		 {
           // If the replaced bookmark lost its end during the split, the end is searched for by
           // name in the paragraph that now holds the moved tail (trgLastParagraph after a split,
           // otherwise the target paragraph) and reattached.
           if ((isBkmkReplace && bookmarkName != null))
            {
                Bookmark currentBkmk = m_body.getDocument().getBookmarks().findByName(bookmarkName);
                if (currentBkmk.getBookmarkEnd() == null)
                {
                    WParagraph bkmkEndParagraph = null;
                    if (trgFirstParagraph != null && trgLastParagraph == null)
                    {
                        bkmkEndParagraph = trgFirstParagraph;
                    }
                    else if (trgLastParagraph != null)
                    {
                        bkmkEndParagraph = trgLastParagraph;
                    }
                    if (bkmkEndParagraph != null)
                    {
                        for (int i = 0; i < bkmkEndParagraph.getChildEntities().getCount(); i++)
                        {
                            if (bkmkEndParagraph.getChildEntities().get(i) instanceof BookmarkEnd && ObjectSupport.equals(((BookmarkEnd)((bkmkEndParagraph.getChildEntities().get(i) instanceof BookmarkEnd) ? bkmkEndParagraph.getChildEntities().get(i) : null)).getName(), bookmarkName))
                            {
                                currentBkmk.setEnd((BookmarkEnd)((bkmkEndParagraph.getChildEntities().get(i) instanceof BookmarkEnd) ? bkmkEndParagraph.getChildEntities().get(i) : null));
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Paste into an inline content control: m_pItemIndex becomes a moving cursor in the control's
     * items that advances after each insert.
     */
    void pasteAt(InlineContentControl inlineContentControl, int index, WCharacterFormat sourceFormat, boolean saveFormatting) throws Exception
    {
        // The owning body supplies the document used to create breaks and text ranges.
        m_body = inlineContentControl.getOwnerParagraph().getOwnerTextBody();
        m_pItemIndex = index;
        m_srcFormat = sourceFormat;
        m_saveFormatting = saveFormatting;
        pasteAt(inlineContentControl, m_textPart);
    }

    private void pasteAt(InlineContentControl inlineContentControl, WTextBody textBody) throws Exception
    {
        // An empty body inserts nothing.
        if(textBody.getItems().getCount() == 0)       
            return;

        for (int index= 0;index < textBody.getItems().getCount(); index++)
        {
            //For inserting the paragraph content in the inline content control.
            if(textBody.getItems().get(index) instanceof WParagraph)
            {
                pasteParagraphAtInlineContentControl(inlineContentControl, (WParagraph)((textBody.getItems().get(index) instanceof WParagraph) ? textBody.getItems().get(index) : null));
                // A multi-line plain text control gets a line break between consecutive paragraphs
                // but not after the last one. Example: three paragraphs give two breaks.
                if (inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.Text.getEnumValue() && inlineContentControl.getContentControlProperties().getMultiline())
                {
                        if (index < textBody.getItems().getCount() - 1)
                        {
                            Break lineBreak = new Break(m_body.getDocument(), BreakType.LineBreak);
                            inlineContentControl.getParagraphItems().insert(m_pItemIndex, lineBreak);
                            m_pItemIndex++;
                        }   
                }
            }
            //For inserting the Table with different type of inline content control.
            else if(textBody.getItems().get(index) instanceof WTable)
                pasteTableAtInlineContentControl(inlineContentControl, (WTable)((textBody.getItems().get(index) instanceof WTable) ? textBody.getItems().get(index) : null));
            //For inserting the content control with different type.
            else if(textBody.getItems().get(index) instanceof BlockContentControl)
            {
                BlockContentControl blockContentControl = (BlockContentControl)((textBody.getItems().get(index) instanceof BlockContentControl) ? textBody.getItems().get(index) : null);
                // Rich text controls turn a block control into a nested rich text inline control;
                // plain text controls take its content flattened into themselves; any other
                // control type skips it.
                if (inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.RichText.getEnumValue())
                {
                    InlineContentControl nestedControl =  new InlineContentControl(m_body.getDocument(), ContentControlType.RichText);
                    inlineContentControl.getParagraphItems().insert(m_pItemIndex,nestedControl);
                    // The nested control is filled from position 0. Afterwards the position is
                    // set just after the nested control's place in the outer control.
                    m_pItemIndex = 0;
                    pasteAt(nestedControl, blockContentControl.getTextBody());
                    m_pItemIndex = nestedControl.Index + 1;
                }
                else if(inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.Text.getEnumValue())
                    pasteAt(inlineContentControl, blockContentControl.getTextBody());
            }
        }
    }

    private void pasteParagraphAtInlineContentControl(InlineContentControl inlineContentControl, WParagraph paragraph) throws Exception
    {
        // Text ranges are always pasted. Plain text controls flatten nested inline controls to
        // text and keep line or text-wrapping breaks only when multi-line. Rich text controls take
        // every item as a clone. Any other item is dropped.
        for (int index = 0; index < paragraph.getItems().getCount();index++)
        {
            ParagraphItem paraItem = paragraph.getItems().get(index);
            if (paraItem instanceof WTextRange)
                pasteTextRangeAtInlineContentControl(inlineContentControl,(WTextRange)((paraItem instanceof WTextRange) ? paraItem : null));
            else if (paraItem instanceof InlineContentControl && inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.Text.getEnumValue())
                pasteContentControlAsPlainText(inlineContentControl, (InlineContentControl)((paraItem instanceof InlineContentControl) ? paraItem : null));
            else if (paraItem instanceof Break && ((((Break)((paraItem instanceof Break) ? paraItem : null)).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())||(((Break)((paraItem instanceof Break) ? paraItem : null)).getBreakType().getEnumValue() == BreakType.TextWrappingBreak.getEnumValue())) && (inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.RichText.getEnumValue() || inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.Text.getEnumValue() && inlineContentControl.getContentControlProperties().getMultiline()))
            {
                ParagraphItem clonedItem = ObjectSupport.instanceOf(paraItem.clone(), ParagraphItem.class);
                inlineContentControl.getParagraphItems().insert(m_pItemIndex, clonedItem);
                m_pItemIndex++;
            }
            else if (inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.RichText.getEnumValue())
            {
                ParagraphItem clonedItem = ObjectSupport.instanceOf(paraItem.clone(), ParagraphItem.class);
                inlineContentControl.getParagraphItems().insert(m_pItemIndex, clonedItem);
                m_pItemIndex++;
            }
        }
        // An empty paragraph pasted into a rich text control still leaves a single-space text
        // range.
        if(paragraph.getItems().getCount() == 0 && inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.RichText.getEnumValue())
        {
            WTextRange textRange = new WTextRange(m_body.getDocument());
            textRange.setText(" ");
            pasteTextRangeAtInlineContentControl(inlineContentControl, textRange);
        }
    }

    private void pasteContentControlAsPlainText(InlineContentControl sourceContentControl, InlineContentControl nestedContentControl) throws Exception
    {
        // Flattens recursively: text ranges are pasted and nested inline controls are searched,
        // while every other item is dropped.
        for (Object itemObject : nestedContentControl.getParagraphItems())
        {
            ParagraphItem item = (ParagraphItem)itemObject;
            if (item instanceof WTextRange)
                pasteTextRangeAtInlineContentControl(sourceContentControl, (WTextRange)((item instanceof WTextRange) ? item : null));
            else if (item instanceof InlineContentControl)
                pasteContentControlAsPlainText(sourceContentControl, (InlineContentControl)((item instanceof InlineContentControl) ? item : null));
        }
    }

    private void pasteTableAtInlineContentControl(InlineContentControl inlineContentControl, WTable table) throws Exception
    {
        // Flattens a table in reading order and recurses into nested tables. Plain text controls
        // get a tab between cells of a row, and multi-line ones also get a line break between
        // rows. Example: a 2x3 table in a single-line text control gives two tabs per row and no
        // breaks.
        for (Object rowObject : table.getRows())
        {
            WTableRow row = (WTableRow)((rowObject instanceof WTableRow) ? rowObject : null);
            for (Object cellObject : row.getCells())
            {
                WTableCell cell = (WTableCell)((cellObject instanceof WTableCell) ? cellObject : null);
                for(int i=0;i< cell.getItems().getCount();i++)
                {
                    if (cell.getItems().get(i) instanceof WParagraph)
                        pasteParagraphAtInlineContentControl(inlineContentControl, (WParagraph)((cell.getItems().get(i) instanceof WParagraph)?cell.getItems().get(i):null));
                    else if (cell.getItems().get(i) instanceof WTable)
                        pasteTableAtInlineContentControl(inlineContentControl,(WTable)((cell.getItems().get(i) instanceof WTable)?cell.getItems().get(i):null));
                }
                if (inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.Text.getEnumValue() && (cell.Index < row.getCells().getCount() - 1))
                {
                        WTextRange textRange = new WTextRange(m_body.getDocument());
                        textRange.setText(String.valueOf((char)9));
                        pasteTextRangeAtInlineContentControl(inlineContentControl, textRange);
                }
            }
            if (inlineContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.Text.getEnumValue() && inlineContentControl.getContentControlProperties().getMultiline())
            {
                if (row.Index < table.getRows().getCount() - 1)
                {
                    Break lineBreak = new Break(m_body.getDocument(), BreakType.LineBreak);
                    inlineContentControl.getParagraphItems().insert(m_pItemIndex, lineBreak);
                    m_pItemIndex++;
                }
            }
        }
    }

    /**
     * Inserts a clone at the cursor and advances it.
     */
    private void pasteTextRangeAtInlineContentControl(InlineContentControl inlineContentControl, WTextRange textRange) throws Exception
    {
        ParagraphItem clonedItem = ObjectSupport.instanceOf(textRange.clone(), ParagraphItem.class);
        inlineContentControl.getParagraphItems().insert(m_pItemIndex, clonedItem);
        m_pItemIndex++;
        // With saved formatting the source format is laid over the clone; without it the
        // original's paragraph-item format is; with saved formatting but no source format the
        // clone stays as cloned.
        if (m_saveFormatting && m_srcFormat != null)
            m_srcFormat.updateSourceFormatting(((WTextRange)((clonedItem instanceof WTextRange) ? clonedItem : null)).getCharacterFormat());
        else if (!m_saveFormatting)
            textRange.getParaItemCharFormat().updateSourceFormatting(((WTextRange)((clonedItem instanceof WTextRange) ? clonedItem : null)).getCharacterFormat());
    }

	/**
	 * Copies the paragraph items.
	 * @param srcParagraph The source paragraph.
	 * @param destParagraph The destination paragraph.
	 */
	private void copyParagraphItems(WParagraph srcParagraph,WParagraph destParagraph) throws Exception
	{
		// Counts source items whose insert did not grow the destination, so later items close the
		// gap. Example: insertion point 2 and items a, b, c where b adds nothing: a goes to 2, b
		// to 3 (no growth), c to 3.
		int igoredItemCount = 0;
		for (int i = 0; i < srcParagraph.getItems().getCount(); i++)
		 {
			ParagraphItem pItem = srcParagraph.getItems().get(i);
			ParagraphItem clonedItem = ObjectSupport.instanceOf(pItem.clone(), ParagraphItem.class);
			int existingItemCount = destParagraph.getItems().getCount();
			destParagraph.getItems().insert(m_pItemIndex + i - igoredItemCount, clonedItem);
			if (pItem instanceof WTextRange)
			  pItem.getParaItemCharFormat().updateSourceFormatting(((WTextRange)((clonedItem instanceof WTextRange) ? clonedItem : null)).getCharacterFormat());
			if (existingItemCount == destParagraph.getItems().getCount())
		    igoredItemCount++;
	    }
    }
	
	/**
	 * Inserts paragraphToInsert right after paragraph, copies its paragraph and break formats,
	 * then moves the items from nextpItemIndex on. The loop ends only if adding an item to the new
	 * paragraph takes it out of the old one.
	 */
	static void splitParagraph(WParagraph paragraph,int nextpItemIndex, WParagraph paragraphToInsert) throws Exception 
	{
		int paragraphIndex = paragraph.getIndexInOwnerCollection();
		paragraph.getOwnerTextBody().getItems().insert(paragraphIndex + 1, paragraphToInsert);
		paragraphToInsert.getParagraphFormat().importContainer(paragraph.getParagraphFormat());
		paragraphToInsert.getBreakCharacterFormat().importContainer(paragraph.getBreakCharacterFormat());
		while (paragraph.getItems().getCount() > nextpItemIndex) 
		{
			paragraphToInsert.getItems().add(paragraph.getItems().get(nextpItemIndex));
		}
	}
	
	/**
	 * Checks the fields set by pasteAt: itemIndex may equal the item count (append), and
	 * pItemIndex is checked only when the item at itemIndex is a paragraph, allowing 0 up to its
	 * item count.
	 */
	private void validateArgs()throws Exception
	{
		if (m_body == null)
		{
			throw new NullPointerException("textBody");
		}
		if (m_itemIndex < 0 || m_itemIndex > m_body.getItems().getCount())
		{
			throw new ArgumentOutOfRangeException("itemIndex",StringSupport.concat(new Object[]{"itemIndex is less than 0 or greater than ",m_body.getItems().getCount()}));
		}
		TextBodyItem item = m_body.getItems().getCount() > m_itemIndex? m_body.getItems().get(m_itemIndex) : null;
		WParagraph paragraph = ObjectSupport.instanceOf((item),WParagraph.class);
		if (paragraph != null && (m_pItemIndex < 0 || m_pItemIndex > paragraph.getItems().getCount()))
		{
			throw new ArgumentOutOfRangeException("pItemIndex",StringSupport.concat(new Object[]{"pItemIndex is less than 0 or greater than  ",paragraph.getItems().getCount()}));
		}
	}
	
	/**
	 * Builds the tail of a split. The tail is a clone of the last buffered paragraph, so its items
	 * come before the moved target items, or it is a new empty paragraph.
	 */
	private WParagraph splitParagraph(WParagraph trgFirstParagraph, WParagraph srcLastParagraph) throws Exception 
	{
		WParagraph trgLastParagraph = (srcLastParagraph == null) ? new WParagraph(m_body.getDocument()) : (WParagraph) srcLastParagraph.clone();

		// The tail is inserted after the target only if items follow the insertion point or a
		// source last paragraph exists; otherwise it is returned without being placed in the body.
		if (trgFirstParagraph.getItems().getCount() > m_pItemIndex || srcLastParagraph != null) 
		{
			// In comparing mode the cloned tail must not carry the source's insertion revision on
			// its break.
			if (trgLastParagraph.getDocument().getIsComparing()) 
			{
				trgLastParagraph.getBreakCharacterFormat().setIsInsertRevision(false);
				if (trgLastParagraph.getBreakCharacterFormat().m_clonedRevisions != null) 
				{
					trgLastParagraph.getBreakCharacterFormat().m_clonedRevisions.clear();
				}

			}
			// Uses the original m_itemIndex, so the tail goes directly after the target paragraph
			// before any pasted items are inserted in between.
			m_body.getItems().insert(m_itemIndex + 1, trgLastParagraph);
			// The target's style is given to the tail only when the moved part contains something
			// renderable.
			if (trgFirstParagraph.hasRenderableItemFromIndex(m_pItemIndex)) {
				trgLastParagraph.applyStyle(trgFirstParagraph.getStyleName(),false);
			}
			applySrcFormat(trgLastParagraph);
		}

		// Each pass hands the item at the insertion point to the tail; the loop ends only because
		// each call removes that item from the target paragraph.
		while (trgFirstParagraph.getItems().getCount() > m_pItemIndex) 
		{
			trgLastParagraph.updateBookmarkEnd(trgFirstParagraph.getItems().get(m_pItemIndex), trgLastParagraph, true);
		}
		return trgLastParagraph;
	}

	/**
	 * Lays the formatting of a buffered paragraph onto its pasted clone: paragraph and break
	 * formats, then character formats of text ranges matched by position. Pairs that are not both
	 * text ranges, or positions past the source's item count, are skipped.
	 */
	private void updateFormatting(WParagraph trgParagraph, WParagraph srcParagraph) throws Exception 
	{
		srcParagraph.getParagraphFormat().updateSourceFormatting(trgParagraph.getParagraphFormat());
		srcParagraph.getBreakCharacterFormat().updateSourceFormatting(trgParagraph.getBreakCharacterFormat());
		int len = trgParagraph.getItems().getCount();
		for (int i = 0; i < len; i++) 
		{
			Entity pItem = (Entity)trgParagraph.getItems().get(i);
			Entity srcItem = null;
			if (i < srcParagraph.getItems().getCount()) 
			{
				srcItem = (Entity)srcParagraph.getItems().get(i);
			}
			if (pItem instanceof WTextRange && srcItem instanceof WTextRange)
				((WTextRange)((srcItem instanceof WTextRange) ? srcItem : null)).getCharacterFormat().updateSourceFormatting(((WTextRange)((pItem instanceof WTextRange) ? pItem : null)).getCharacterFormat());
		}
	}
	
	/**
	 * A buffer of the same document is reused after clearing; otherwise a new owner-less body for
	 * doc is created. Either way the buffer ends up empty.
	 */
	private void ensureTextBody(WordDocument doc)throws Exception
	{
		if (m_textPart != null && m_textPart.getDocument() == doc)
		  this.clear();
		else
		  m_textPart = new WTextBody(doc, null);
	}
	
	/**
	 * No-op unless formatting is saved and a source format exists; otherwise the format goes onto
	 * the break and onto every text range.
	 */
	private void applySrcFormat(WParagraph paragraph) throws Exception
	 {
		 if (!m_saveFormatting || m_srcFormat == null || paragraph == null)
			 return;
		    m_srcFormat.updateSourceFormatting(paragraph.getBreakCharacterFormat());
			for (Object itemObject : paragraph.getItems())
			{
				ParagraphItem item = (ParagraphItem) itemObject;
				if (item instanceof WTextRange)
				     m_srcFormat.updateSourceFormatting(item.getParaItemCharFormat());
			}
	     
	 }
	
	/**
	 * Returns early for a null table or for saved formatting without a source format. Without
	 * saved formatting each cell child is paired with the child at the same row, cell and index of
	 * srcTable, which relies on table being a clone of it.
	 */
	private void applySrcFormat(WTable table,WTable srcTable) throws Exception 
	{
		if ((m_saveFormatting && m_srcFormat == null) || table == null)
			return;
		for (int i = 0; i < table.getRows().getCount(); i++) 
		{
			for (int j = 0; j < table.getRows().get(i).getCells().getCount(); j++) 
			{
				for (int k = 0; k < table.getRows().get(i).getCells().get(j).getChildEntities().getCount(); k++) 
				{
					if (table.getRows().get(i).getCells().get(j).getChildEntities().get(k) instanceof WParagraph) 
					{
						WParagraph trgParagraph = (WParagraph) (((table.getRows().get(i).getCells().get(j).getChildEntities().get(k)) instanceof WParagraph) ? table.getRows().get(i).getCells().get(j).getChildEntities().get(k) : null);
						trgParagraph.applyStyle(trgParagraph.getStyleName(),false);
						if (m_saveFormatting) 
						{
							applySrcFormat(trgParagraph);
						} 
						else 
						{
							updateFormatting(trgParagraph, (WParagraph) ((srcTable.getRows().get(i).getCells().get(j).getChildEntities().get(k) instanceof WParagraph) ? srcTable.getRows().get(i).getCells().get(j).getChildEntities().get(k) : null));
						}
					}
					else if(table.getRows().get(i).getCells().get(j).getChildEntities().get(k) instanceof WTable)
					{
						// Nested tables recurse with the matching nested table of the source.
						applySrcFormat((WTable) ((table.getRows().get(i).getCells().get(j).getChildEntities().get(k) instanceof WTable) ? table.getRows().get(i).getCells().get(j).getChildEntities().get(k) : null),
										(WTable)((srcTable.getRows().get(i).getCells().get(j).getChildEntities().get(k) instanceof WTable) ? srcTable.getRows().get(i).getCells().get(j).getChildEntities().get(k) : null));
					}
				}
			}
		}
	}
	//Gets the content between the given bookmark start and end.
	void getBookmarkContentPart(BookmarkStart bkmkStart, BookmarkEnd bkmkEnd) throws Exception 
	{
		WParagraph paragraphStart = (WParagraph)((bkmkStart.getOwner() instanceof WParagraph) ? bkmkStart.getOwner() : null);
		WParagraph paragraphEnd = (WParagraph)((bkmkEnd.getOwner() instanceof WParagraph) ? bkmkEnd.getOwner() : null);
		if (!paragraphStart.getIsInCell() && !paragraphEnd.getIsInCell() || paragraphStart.getOwnerTextBody() == paragraphEnd.getOwnerTextBody()) 
		{
			getParagraphBookmarkContent(paragraphStart, paragraphEnd, bkmkStart, bkmkEnd);
		} 
		else if (paragraphStart.getIsInCell() && paragraphEnd.getIsInCell()) 
		{
			getTableBookmarkContent(paragraphStart, paragraphEnd, bkmkStart, bkmkEnd, null);
		} 
		else if (!paragraphStart.getIsInCell() && paragraphEnd.getIsInCell()) 
		{
			getParagraphAfterTableBkmkContent(paragraphStart, paragraphEnd, bkmkStart, bkmkEnd);
		} 
		else if (paragraphStart.getIsInCell() && !paragraphEnd.getIsInCell()) 
		{
			getTableAfteParagraphBkmkContent(paragraphStart, paragraphEnd, bkmkStart, bkmkEnd);
		}
	}
	
	/**
	 * Climbs owners until a WSection is reached, so a section must be among the entity's owners.
	 */
	private Entity getSection(Entity entity) throws Exception
	{
		while (!(entity instanceof WSection)) 
		{
			entity = entity.getOwner();
		}
		return entity;
	}
	
	/**
	 * Start is in a table cell and the end is outside. With a column range on the bookmark, the
	 * start row and last row are cut at those columns and handled as a table bookmark; otherwise
	 * the rest of the table and the following content are copied.
	 */
	private void getTableAfteParagraphBkmkContent(WParagraph paragraphStart, WParagraph paragraphEnd, BookmarkStart bkmkStart, BookmarkEnd bkmkEnd) throws Exception 
	{
		WTableCell bkmkStartCell = (WTableCell)((paragraphStart.getOwnerEntity() instanceof WTableCell) ? paragraphStart.getOwnerEntity() : null);
		WTableCell bkmkEndCell = null;
		WTable bkmkStartTable = (WTable) bkmkStartCell.getOwner().getOwner();
		int startRowIndex = bkmkStartCell.getOwner().getIndexInOwnerCollection();
		int endRowIndex = -1;
		
		if(bkmkStart.getColumnFirst() != -1 && bkmkStart.getColumnLast() != -1)
		{	
			// The column range runs to the table's last row; the cells are replaced only when both
			// column numbers exist in their rows.
			endRowIndex = bkmkStartTable.getLastRow().getIndexInOwnerCollection();
			if(bkmkStart.getColumnFirst() < bkmkStartTable.getRows().get(startRowIndex).getCells().getCount() && bkmkStart.getColumnLast() <  bkmkStartTable.getRows().get(endRowIndex).getCells().getCount())
			{
				bkmkStartCell = bkmkStartTable.getRows().get(startRowIndex).getCells().get((int)bkmkStart.getColumnFirst());
				bkmkEndCell= bkmkStartTable.getRows().get(endRowIndex).getCells().get((int)bkmkStart.getColumnLast());
			}
		
			bkmkStartCell.getIndexInOwnerCollection();
			bkmkEndCell.getIndexInOwnerCollection();
		getTableBookmarkContent(paragraphStart, paragraphEnd, bkmkStart, bkmkEnd, bkmkEndCell);
	}
		else
		{
		m_textPart = new WTextBody((WSection)((bkmkStartTable.getOwnerTextBody().getOwner() instanceof WSection) ? bkmkStartTable.getOwnerTextBody().getOwner() : null) );
	
		int bkmkStratTableIndex = bkmkStartTable.getIndexInOwnerCollection();
		
		int bkmkEndParagraphIndex = paragraphEnd.getIndexInOwnerCollection();
		
		int bkmkEndPreviousItemIndex = bkmkEnd.getIndexInOwnerCollection() - 1;
		
		WTextBody textBodyStart = (WTextBody) bkmkStartTable.getOwner();
		WTextBody textBodyEnd = (WTextBody) paragraphEnd.getOwner();
		// The start index is the section after the start's section, so copyMultiSectionBodyItems
		// copies only sections strictly between the two.
		int startSectionIndex = getSection(textBodyStart).getIndexInOwnerCollection() + 1;
		int endSectionIndex =  getSection(textBodyEnd).getIndexInOwnerCollection();

		boolean isInSingleSection = false;
		if(startSectionIndex - 1 == endSectionIndex)
			isInSingleSection = true;
		
        boolean isFirstBkmkEnd = false;
		
		//Check whether only bookmark items precede the BookmarkEnd in its paragraph
        isFirstBkmkEnd = isBkmkEndInFirstItem(paragraphEnd, bkmkEnd, bkmkEndPreviousItemIndex);
		
        // When the end paragraph directly follows the table and only bookmark markers precede the
        // end, the content is taken as ending in the table's last cell.
        if(textBodyStart == textBodyEnd)
        {
            //If the BookmarkEnd paragraph directly follows the table and only bookmark items precede the BookmarkEnd
            if(textBodyStart.getChildEntities().get(bkmkStratTableIndex + 1) == paragraphEnd && isFirstBkmkEnd)
            {
                bkmkEndCell = ((bkmkStartTable.getLastCell() != null) ? bkmkStartTable.getLastCell() : null);
                getTableBookmarkContent(paragraphStart, paragraphEnd, bkmkStart, bkmkEnd, bkmkEndCell);
                return;
            }
        }
		
		//Get Content of bookmark in same Table
		bkmkStart.getBkmkContentInDiffCell(bkmkStartTable, startRowIndex, bkmkStartTable.getLastRow().getIndexInOwnerCollection(), 0, bkmkStartTable.getLastCell().getIndexInOwnerCollection(), m_textPart);

		//Get the Items Bookemark Start Table to end in separate text body
		addTextBodyItems(bkmkStratTableIndex, bkmkEndParagraphIndex, bkmkStartTable.getOwnerTextBody());
		
		//Get the items from the section which contains bookmarkstart to previous section of section which contais bookmark end
		if(!isFirstBkmkEnd || !isInSingleSection)
		{
		copyMultiSectionBodyItems(startSectionIndex, endSectionIndex, textBodyStart.getDocument());
		//Get the items from the Bookmark End Body Start which contains bookmarkend 
		copyBkmkEndTextBody(bkmkEndParagraphIndex, bkmkEndPreviousItemIndex, textBodyEnd, isFirstBkmkEnd, isInSingleSection);
		}
	}
}

	
	/**
	 * Start is outside a table and the end is in a cell: copies from after the start marker to the
	 * table, then the table rows up to the end row.
	 */
	private void getParagraphAfterTableBkmkContent(WParagraph paragraphStart,WParagraph paragraphEnd,BookmarkStart bkmkStart,BookmarkEnd bkmkEnd)throws Exception
	{
		WTextBody textBodyStart = (WTextBody)paragraphStart.getOwner();
		WTableCell bkmkEndCell = (WTableCell)((paragraphEnd.getOwnerEntity() instanceof WTableCell) ? paragraphEnd.getOwnerEntity() : null);
		WTable bkmkEndTable = (WTable)bkmkEndCell.getOwner().getOwner();
		WTextBody textBodyEnd = (WTextBody)bkmkEndTable.getOwner();
		m_textPart =  new WTextBody((WSection)((textBodyStart.getOwner() instanceof WSection) ?textBodyStart.getOwner() : null));
		int startParagraphIndex,bkmkStartNextItemIndex,bkmkEndTableIndex,bkmkEndCellIndex;
		int startSectionIndex,endSectionIndex, endRowIndex;
		boolean isInSingleSection = false;
		
		bkmkEndTableIndex = bkmkEndTable.getIndexInOwnerCollection();
		startSectionIndex = getSection(textBodyStart).getIndexInOwnerCollection() + 1;
		endSectionIndex = getSection(textBodyEnd).getIndexInOwnerCollection();
		if(startSectionIndex - 1 == endSectionIndex)
			isInSingleSection = true;
		endRowIndex = bkmkEndCell.getOwner().getIndexInOwnerCollection() ;
		bkmkEndCellIndex = bkmkEndCell.getIndexInOwnerCollection();
		
		// An end that is in the first cell of a non-first row, with only bookmark markers before
		// it in that cell's first paragraph, leaves that row out.
		if(bkmkEndCellIndex == 0 && endRowIndex != 0)
		{
		    if(bkmkEndCell.getParagraphs().get(0) == bkmkEnd.getOwnerParagraph())
		    {
		        if(isBkmkEndInFirstItem(bkmkEndCell.getParagraphs().get(0), bkmkEnd,bkmkEnd.getIndexInOwnerCollection() - 1))
		        {
		            endRowIndex --;
		        }
		    }
		}
		
		// An end in the very first cell of the table is treated as ending before the table: the
		// BookmarkEnd is added to a paragraph before the table, which changes the document, and
		// the paragraph strategy runs instead.
		if(bkmkEndTableIndex >= 0 && endRowIndex == 0 && bkmkEndCellIndex == 0 && bkmkEndCell.getParagraphs().get(0) == bkmkEnd.getOwnerParagraph())
		{
		    if(bkmkEndCell.getChildEntities().get(0) instanceof WParagraph && bkmkEndTableIndex == 0)
		    {
		        WParagraph firstParagraph = (WParagraph)((bkmkEndCell.getChildEntities().get(0) instanceof WParagraph) ? bkmkEndCell.getChildEntities().get(0) : null);
		        if(firstParagraph.getItems().get(0) == bkmkEnd)
		        {
		            // When the table is the first body item, a new paragraph holding the end
		            // marker is inserted at index 0 of that body.
		            WParagraph insertFirstparagraph = new WParagraph(textBodyEnd.getDocument());
		            insertFirstparagraph.getItems().add(firstParagraph.getItems().get(0));
		            textBodyEnd.getChildEntities().insert(0, insertFirstparagraph);
		            getParagraphBookmarkContent(paragraphStart, paragraphEnd, bkmkStart, bkmkEnd);
		            return;
		        }
		    }
		    else if(bkmkEndTableIndex > 0)
		    {
		       ((WParagraph)((textBodyEnd.getItems().get(bkmkEndTableIndex - 1) instanceof WParagraph)?textBodyEnd.getItems().get(bkmkEndTableIndex -1):null)).getItems().add(bkmkEnd);
		       getParagraphBookmarkContent(paragraphStart, (WParagraph)((textBodyEnd.getItems().get(bkmkEndTableIndex - 1) instanceof WParagraph)?textBodyEnd.getItems().get(bkmkEndTableIndex -1):null), bkmkStart, bkmkEnd);
		       return;
		    }
		}
		
	    startParagraphIndex = paragraphStart.getIndexInOwnerCollection();
		bkmkStartNextItemIndex = bkmkStart.getIndexInOwnerCollection() + 1;
		
		//Get Items Bookmark Start to Table
		copyBkmkStartTextBody(startParagraphIndex,bkmkEndTableIndex,textBodyStart,bkmkStartNextItemIndex,bkmkEndTableIndex -1,isInSingleSection);
		if (!isInSingleSection)
		{
			//Get Items in the section contains BkmkStart
	      copyMultiSectionBodyItems(startSectionIndex, endSectionIndex, textBodyStart.getDocument());
		  //Add items from texbodyTable to PreviousItemIndex
          addTextBodyItems(-1, bkmkEndTableIndex, bkmkEndTable.getOwnerTextBody());
        }
		// Get bookmark contnet in same Table.
		bkmkStart.getBkmkContentInDiffCell(bkmkEndTable, 0, endRowIndex, 0, bkmkEndTable.getLastCell().getIndexInOwnerCollection(), m_textPart);
	
	}
	
	/**
	 * Both ends are in cells, or the caller supplies the end cell. getBookmarkStartAndEndCell can
	 * adjust the end row and cell indices, returned through RefSupport holders and read back
	 * afterwards.
	 */
	private void getTableBookmarkContent(WParagraph paragraphStart,WParagraph paragraphEnd, BookmarkStart bkmkStart,BookmarkEnd bkmkEnd,WTableCell bkmkEndCell)throws Exception 
	{
	    WTableCell bkmkStartCell = (WTableCell)((paragraphStart.getOwnerEntity() instanceof WTableCell) ?paragraphStart.getOwnerEntity() : null);
	    if(paragraphEnd.getIsInCell())
	            bkmkEndCell = (WTableCell)((paragraphEnd.getOwnerEntity() instanceof WTableCell) ?paragraphEnd.getOwnerEntity() : null);
	    WTableCell tempBkmkEndCell = bkmkEndCell;
	    WTable bkmkStartTable = (WTable)bkmkStartCell.getOwner().getOwner();
	    WTable bkmkEndTable = (WTable)bkmkEndCell.getOwner().getOwner();
	    m_textPart = new WTextBody((WSection)((bkmkStartTable.getOwner().getOwner() instanceof WSection) ?bkmkStartTable.getOwner().getOwner() : null));
	    boolean isInSingleSection = false;
	    int startTableRowIndex,endTableRowIndex;
	    int bkmkEndCellIndex,bkmkStartCellIndex;
	    int bkmkEndSectionIndex,bkmkStartSectionIndex;
	    startTableRowIndex = bkmkStartCell.getOwner().getIndexInOwnerCollection();
	    endTableRowIndex = bkmkEndCell.getOwner().getIndexInOwnerCollection();
	    bkmkEndCellIndex = bkmkEndCell.getIndexInOwnerCollection();
	    bkmkStartCellIndex = bkmkStartCell.getIndexInOwnerCollection();
	    bkmkStartSectionIndex = getSection(bkmkStartTable).getIndexInOwnerCollection() + 1;
	    bkmkEndSectionIndex = getSection(bkmkEndTable).getIndexInOwnerCollection();
	    if(bkmkStartSectionIndex - 1 == bkmkEndSectionIndex)
	          isInSingleSection = true;
	
	    RefSupport<Integer> endTableRowIndexRef = new RefSupport(endTableRowIndex);
	    RefSupport<Integer> bkmkStartCellIndexRef = new RefSupport(bkmkStartCellIndex);
	    RefSupport<Integer> bkmkEndCellIndexRef = new RefSupport(bkmkEndCellIndex);
	
	    bkmkStart.getBookmarkStartAndEndCell(bkmkStartCell, bkmkEndCell, tempBkmkEndCell, bkmkStartTable, bkmkEndTable, bkmkStart, bkmkEnd, startTableRowIndex, endTableRowIndexRef, bkmkStartCellIndexRef, bkmkEndCellIndexRef);
	    endTableRowIndex = endTableRowIndexRef.getValue();
	    bkmkStartCellIndex = bkmkStartCellIndexRef.getValue();
	    bkmkEndCellIndex = bkmkEndCellIndexRef.getValue();
	
	    // Within one table only the rectangular region between the two cells is copied.
	    if (bkmkStartTable == bkmkEndTable) 
	    {
	      bkmkStart.getBkmkContentInDiffCell(bkmkStartTable, startTableRowIndex, endTableRowIndex, bkmkStartCellIndex, bkmkEndCellIndex, m_textPart);
	    }
	    //If same bookmark is completed at nested table also no need to consider copying bookmarkstart
	    else
	    {
	        WTable bookmarkEndTable = bkmkEndTable;
	        int bkmkEndRowIndex = endTableRowIndex;
	        RefSupport<WTable> bookmarkEndTableRef = new RefSupport(bookmarkEndTable);
	        RefSupport<Integer> bkmkEndRowIndexRef = new RefSupport(bkmkEndRowIndex);
	        // Checked only in one section when the end table sits in a cell; the call can update
	        // the end table and row it reports.
	        boolean isEndAtNestedTableOfSameCell = isInSingleSection && bkmkEndTable.getIsInCell() && bkmkStart.isBookmarkEndAtSameCell(bkmkStartCell, bkmkStartTable, bookmarkEndTableRef, bkmkEndRowIndexRef);
	        bookmarkEndTable = bookmarkEndTableRef.getValue();
		    bkmkEndRowIndex = bkmkEndRowIndexRef.getValue();
		    // Otherwise the start table is copied from the start row to its last row, all columns.
		    if (!isEndAtNestedTableOfSameCell)
                bkmkStart.getBkmkContentInDiffCell(bkmkStartTable, startTableRowIndex, bkmkStartTable.getRows().getCount() - 1, 0, bkmkStartTable.getLastCell().getIndexInOwnerCollection(), m_textPart);

            int bkmkStartTableIndex = bkmkStartTable.getIndexInOwnerCollection();
            int bkmkEndTableIndex = bkmkEndTable.getIndexInOwnerCollection();
            if (isInSingleSection)
            {
                // In one section this copies either the start cell's items before the nested table
                // or the body items between the two tables.
                if (isEndAtNestedTableOfSameCell)
                    addTextBodyItemsOfNestedTable(bkmkStart, bookmarkEndTable, bkmkEndRowIndex, bkmkStartCell);
                else
                    addTextBodyItems(bkmkStartTableIndex, bkmkEndTableIndex, bkmkStartTable.getOwnerTextBody());
            }
	    else
	    {
	        // Across sections this copies the rest of the start body, then intermediate sections,
	        // then items before the end table.
	        addTextBodyItems (bkmkStartTableIndex, bkmkStartTable.getOwnerTextBody().getChildEntities().getCount(),bkmkStartTable.getOwnerTextBody());
	        copyMultiSectionBodyItems(bkmkStartSectionIndex, bkmkEndSectionIndex, bkmkEndTable.getDocument());
	        addTextBodyItems (-1, bkmkEndTableIndex,bkmkEndTable.getOwnerTextBody());
	    }

            //Get the bookmark content in same Table
            if (isEndAtNestedTableOfSameCell)
                bkmkStart.getBkmkContentInDiffCell(bookmarkEndTable, 0, bkmkEndRowIndex, 0, bookmarkEndTable.getLastCell().getIndexInOwnerCollection(), m_textPart);
            else  
                bkmkStart.getBkmkContentInDiffCell(bkmkEndTable, 0, endTableRowIndex, 0, bkmkEndTable.getLastCell().getIndexInOwnerCollection(), m_textPart);
        }
    }

    /**
     * Copies clones of the start cell's items from the bookmark start's paragraph up to, not
     * including, the nested table. The first paragraph loses the items before the BookmarkStart,
     * which stays at the front.
     */
    private void addTextBodyItemsOfNestedTable(BookmarkStart bkmrkStart, WTable bkrmkEndTable, int endRowIndex, WTableCell bkmrkStartCell)throws Exception
    {
        int itemStart = bkmrkStart.getOwnerParagraph().Index;
        int itemEnd = bkrmkEndTable.Index;

        for (int i = itemStart; i < itemEnd; i++)
        {
            TextBodyItem bodyItem = (TextBodyItem)bkmrkStartCell.getItems().get(i).clone();
            if (i == itemStart)
            {
                if (bodyItem.getEntityType().getEnumValue() == EntityType.Paragraph.getEnumValue())
                {
                    WParagraph paragraph = (WParagraph)((bodyItem instanceof WParagraph) ? bodyItem : null);
                    for (int j = bkmrkStart.Index; j > 0; j--)
                    {
                        paragraph.getItems().removeFromInnerList(0);
                    }
                    paragraph.updateTextFromItems();
                }
            }
            m_textPart.getItems().add(bodyItem);
        }
    }
	/**
	 * Copies clones of the items strictly between the two indices; pass -1 to begin at 0. Example:
	 * (2, 5) copies items 3 and 4.
	 */
	private void addTextBodyItems(int startItemIndex, int endItemIndex, WTextBody textBody)throws Exception
	{
		    for (int i = startItemIndex + 1; i < endItemIndex; i++) 
		    {
				TextBodyItem item = (TextBodyItem)((textBody.getChildEntities().get(i).cloneInt()));
				m_textPart.getChildEntities().add(item);
		     }
	}
	
		
	/**
	 * Both markers are in paragraphs. Here isInSingleSection means both lie in the same text body.
	 */
	private void getParagraphBookmarkContent(WParagraph paragraphStart, WParagraph paragraphEnd, BookmarkStart bkmkStart, BookmarkEnd bkmkEnd)throws Exception
	{
		WTextBody startTextBody = paragraphStart.getOwnerTextBody();
		WTextBody endTextBody = paragraphEnd.getOwnerTextBody();
		m_textPart =  new WTextBody((WSection)((getSection(startTextBody) instanceof WSection) ? getSection(startTextBody) : null));
		boolean isInSingleSection = false;
		int startParagraphIndex,endParagraphIndex,bkmkStartNextItemIndex,bkmkEndPrevItemIndex;
		startParagraphIndex = paragraphStart.getIndexInOwnerCollection();
		bkmkStartNextItemIndex = bkmkStart.getIndexInOwnerCollection() + 1;
		endParagraphIndex = paragraphEnd.getIndexInOwnerCollection();
		bkmkEndPrevItemIndex = bkmkEnd.getIndexInOwnerCollection() - 1; 
		
		if(startTextBody == endTextBody)
			isInSingleSection = true;
		
		if(isInSingleSection)
		{
			 // The selection is narrowed by one paragraph item at each end and copied with
			 // field-keeping on.
			 TextBodySelection textSel = new TextBodySelection(bkmkStart,bkmkEnd);
			 textSel.setParagraphItemStartIndex(textSel.getParagraphItemStartIndex()+1);
			 textSel.setParagraphItemEndIndex(textSel.getParagraphItemEndIndex()-1);
			copy(textSel,true);
		}
		else
		{
			// With different bodies this copies from after the start marker to the end of the
			// start body, then intermediate sections, then the end body up to the end marker.
			copyBkmkStartTextBody(startParagraphIndex,endParagraphIndex,startTextBody,bkmkStartNextItemIndex,bkmkEndPrevItemIndex,isInSingleSection);
			if (!isInSingleSection)
			{ 
				int startSectionIndex = getSection(startTextBody).getIndexInOwnerCollection() + 1;
				int endSectionIndex = getSection(endTextBody).getIndexInOwnerCollection();
				copyMultiSectionBodyItems(startSectionIndex, endSectionIndex, startTextBody.getDocument());
			}
			boolean isBkmkEndInFirstItem = isBkmkEndInFirstItem(paragraphEnd, bkmkEnd, bkmkEndPrevItemIndex);
			if(!isBkmkEndInFirstItem || !isInSingleSection)
				copyBkmkEndTextBody(endParagraphIndex,bkmkEndPrevItemIndex,endTextBody,isBkmkEndInFirstItem,isInSingleSection);
		}
	}
	
	/**
	 * Copies body items from startParagraphIndex up to endParagraphIndex (one body) or to the end
	 * of the body; the first item loses its first bkmkStartNextItemIndex items. Example: a start
	 * marker at item 2 gives 3, dropping items 0 to 2.
	 */
	private void copyBkmkStartTextBody(int startParagraphIndex,int endParagraphIndex,WTextBody startTextBody,int bkmkStartNextItemIndex,int bkmkEndPrevItemIndex,boolean isInSingleSection)throws Exception
	{
		 int endItemIndex = (isInSingleSection) ? endParagraphIndex : startTextBody.getChildEntities().getCount();
		 for (int i = startParagraphIndex; i < endItemIndex; i++) 
		 {
			 TextBodyItem bodyItem =(TextBodyItem) ((startTextBody.getChildEntities().get(i) instanceof TextBodyItem) ? startTextBody.getChildEntities().get(i) : null);
			 // When a count is given, the first item must be a paragraph; it is added only if
			 // something is left after trimming.
			 if (startParagraphIndex == i && bkmkStartNextItemIndex > 0)
			 {
				 WParagraph paragraph =  ObjectSupport.instanceOf(((WParagraph)bodyItem).clone(), WParagraph.class);
				 while (bkmkStartNextItemIndex > 0) 
				 {
					 paragraph.getItems().removeFromInnerList(0);
					 bkmkStartNextItemIndex--;
				 }
				 paragraph.updateTextFromItems();
				 if (paragraph.getChildEntities().getCount() > 0) 
				 {
					 m_textPart.getChildEntities().add(paragraph);
				 }
			 } 
			 else 
			 {
				 m_textPart.getChildEntities().add(bodyItem.clone());
			 }
		  }
	}
	
	/**
	 * Copies the end body's items before the end paragraph (when the bodies differ) whole, then a
	 * clone of the end paragraph cut after the item before the BookmarkEnd.
	 */
	private void copyBkmkEndTextBody(int endParagraphIndex,int bkmkEndPreviosItemIndex,WTextBody endTextBody,boolean IsFirstBkmkEnd,boolean isInSingleSection) throws Exception
	{
		if(!isInSingleSection)
			copyBkmkStartTextBody(0,endParagraphIndex,endTextBody,0,-1,true);
		
		// Skipped when only bookmark markers precede the end, since nothing would remain. Example:
		// the end at item 4 keeps items 0 to 3.
		if(!IsFirstBkmkEnd){
			WParagraph paragraph = (WParagraph)(((WParagraph)endTextBody.getItems().get(endParagraphIndex) instanceof WParagraph) ?  ((WParagraph)endTextBody.getItems().get(endParagraphIndex)).clone():null);
		    while (bkmkEndPreviosItemIndex + 1 < paragraph.getItems().getCount()) 
			{
			   paragraph.getItems().removeFromInnerList(bkmkEndPreviosItemIndex + 1);
			}
		    paragraph.updateTextFromItems();
		    m_textPart.getChildEntities().add(paragraph);
	    }
   }
	
	/**
	 * True when every item before the end marker is a BookmarkStart or BookmarkEnd; an index of -1
	 * (the end is the first item) gives true.
	 */
	private boolean isBkmkEndInFirstItem(WParagraph paragraph,BookmarkEnd bkmkEnd,int bkmkEndPreItemIndex) throws Exception
	{
		  for(int i = 0;i <= bkmkEndPreItemIndex ;i++)
		  {
		    	  if (!(paragraph.getItems().get(i) instanceof BookmarkStart) && !(paragraph.getItems().get(i) instanceof BookmarkEnd))
		    		  return false;
		   }
		  return true;
   }
	/**
	 * Copies clones of every body item of sections startSectionIndex up to endSectionIndex,
	 * exclusive. Example: 2 and 4 copy sections 2 and 3; equal or crossed indices copy nothing.
	 */
	private void copyMultiSectionBodyItems(int startSectionIndex,int endSectionIndex,WordDocument Document)throws Exception{
		for(int i = startSectionIndex;i < endSectionIndex;i++)
		{
		WTextBody textBody = Document.getSections().get(i).getBody();
		for(Object itemObject : textBody.getChildEntities()){
			TextBodyItem item = (TextBodyItem)itemObject;
			m_textPart.getChildEntities().add(item.clone());
		}
	}
	}
	
	/**
	 * The buffer: null until a copy or the document constructor creates it, and set back to null
	 * by close() when it held items.
	 */
	WTextBody m_textPart;
	/**
	 * Target body of the current paste; the inline helpers also use it to reach the document.
	 */
	private WTextBody m_body;
	/**
	 * Insertion index as passed to pasteAt, before the offset adjustment, used to place the split
	 * tail.
	 */
	private int m_itemIndex;
	/**
	 * Insertion position inside the target paragraph, or the moving cursor inside an inline
	 * content control.
	 */
	private int m_pItemIndex;
	/**
	 * Character format laid over pasted text when formatting is saved; may be null.
	 */
	private WCharacterFormat m_srcFormat;
	/**
	 * Chooses between source formatting (m_srcFormat) and the formatting of the buffered
	 * originals.
	 */
	private boolean m_saveFormatting;
}
