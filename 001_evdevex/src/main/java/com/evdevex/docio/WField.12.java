package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;

import java.lang.reflect.Array;

/**
* Represents any field in a document.
 */
public class WField extends WTextRange implements IWField {
	
	StackSupport<WField> m_nestedFields;
	private WCharacterFormat m_resultFormat;

    /**	
	 * Collects the result items of the given nested field
	 * @param item
	 * @param entity
	 * @param paragraph
	 * @param itemsToUpdate
	 * @return {@code boolean}
	 * @throws Exception
	 */
	private boolean updateFieldItems(ParagraphItem item, Entity entity, WParagraph paragraph, RefSupport< ListSupport<Entity> > itemsToUpdate) throws Exception
	{
		// Returns true once any copied entity is a text body item. Those go into itemsToUpdate,
		// other inline items are appended to paragraph, and bookmark starts and ends are dropped.
		boolean isTextBodyItems = false;
		int index = 0;
		WField field = (WField)ObjectSupport.instanceOf(item , WField.class);
		
		// Copying starts just after the separator when the separator sits directly in the range.
		// Otherwise it starts at the separator's owning paragraph. If neither holds, it starts at
		// 0.
		if (field.getRange().getItems().contains(field.getFieldSeparator()))
			index = field.getRange().getItems().indexOf(field.getFieldSeparator()) + 1;
		else if (field.getRange().getItems().contains(field.getFieldSeparator().getOwnerParagraph()))
			index = field.getRange().getItems().indexOf(field.getFieldSeparator().getOwnerParagraph());
		
		for (int j = index; j < field.getRange().getItems().getCount(); j++)
		{
		if (field.getRange().getItems().get(j) == field.getFieldSeparator().getOwnerParagraph())
		{
		WParagraph fieldSepOwner = (WParagraph)ObjectSupport.instanceOf(field.getRange().getItems().get(j) , WParagraph.class);
		// A separator that ends its paragraph leaves no result text in that paragraph.
		if (fieldSepOwner.getLastItem() == field.getFieldSeparator())
		continue;
		else if (j == field.getRange().getItems().getCount()-1
		&& fieldSepOwner.getItems().getCount() > 0
		&& fieldSepOwner.getItems().get(0) == field.getFieldEnd())
		return isTextBodyItems;
		
		// paragraph is reused as a scratch buffer, so its earlier contents are discarded.
		paragraph.clearItems();
		for (Entity ent = (Entity)ObjectSupport.instanceOf(field.getFieldSeparator().getNextSibling() , Entity.class); (ent != null) && (ent != field.getFieldEnd()); ent = (Entity)ObjectSupport.instanceOf(ent.getNextSibling() , Entity.class))
		paragraph.getItems().add(ent.clone());
		
		entity = paragraph;
		}
		else if (field.getRange().getItems().get(j) instanceof WParagraph
		&& (field.getRange().getItems().get(j) == field.getFieldEnd().getOwnerParagraph()))
		{
		paragraph.clearItems();
		// Walking back from the field end and inserting at 0 keeps the items in document order.
		for (Entity ent = (Entity)ObjectSupport.instanceOf(field.getFieldEnd().getPreviousSibling() , Entity.class); (ent != null) && (ent != field.getFieldSeparator()); ent = (Entity)ObjectSupport.instanceOf(ent.getPreviousSibling() , Entity.class))
		paragraph.getItems().insert(0, ent.clone());
		
		entity = paragraph;
		}
		else
		{
		entity = ((Entity)ObjectSupport.instanceOf(field.getRange().getItems().get(j) , Entity.class)).clone();
		}
		
		if (entity instanceof TextBodyItem)
		{
		isTextBodyItems = true;
		itemsToUpdate.getValue().add(entity);
		}
		else if (!(entity instanceof BookmarkStart)
		&& !(entity instanceof BookmarkEnd))
		paragraph.getItems().add(entity);
		
		// Copying stops after the second-to-last range item, so the last range item is never
		// copied.
		if (j == field.getRange().getItems().getCount() - 2)
		break;
		}
		return isTextBodyItems;
	}
	
	/**	
	 * return the index of the paragraph item at which the given text starts
	 * @param entity
	 * @param txt
	 * @return {@code int}
	 * @throws Exception
	 */
	private int getParagraphItemIndex(Entity entity, String txt) throws Exception
	{
		int itemIndex = 0;
		String itemText = "";
		if (txt != null)
		{
		// The separator flag is cleared only for this text extraction and restored afterwards, so
		// the caller's state is kept.
		boolean isfieldSeparator = getIsFieldSeparator();
		setIsFieldSeparator(false);
		String text = updateTextForTextBodyItem(entity, true);
		setIsFieldSeparator(isfieldSeparator);
		
		// A trailing paragraph mark is not counted as text.
		if (text.endsWith("\r"))
		text = StringSupport.remove(text, text.length()-1);
		
		int textIndex = text.indexOf(txt);
		// A match at position 0, or no match, yields item index 0.
		if (textIndex > 0)
		{
		for (int i = 0; i < ((WParagraph)ObjectSupport.instanceOf(entity , WParagraph.class)).getItems().getCount(); i++)
		{
		itemText = StringSupport.concat(itemText, updateTextForParagraphItem(((WParagraph)ObjectSupport.instanceOf(entity , WParagraph.class)).getItems().get(i),true));
		// For items "ab" and "cd": a match at 2 returns 1, the next item. A match at 3 also
		// returns 1, the item holding it.
		if (textIndex == itemText.length())
		{
		itemIndex = i+1;
		break;
		}
		else if (textIndex < itemText.length())
		{
		txt = itemText.substring(textIndex);
		itemIndex = i;
		break;
		}
		}
		}
		}
		return itemIndex;
	}
	
	/**	
	 * return the start item index
	 * @param index
	 * @param text
	 * @return {@code int}
	 * @throws Exception
	 */
	private int getStartItemIndex(int index,RefSupport< String> text) throws Exception
	{
		String fieldCode = "";
		// The separator flag, the nested-field stack and the skip flag are reset before the scan
		// and again after it. Each call then starts clean and leaves no state behind.
		setIsFieldSeparator(false);
		m_nestedFields.clear();
		setIsSkip(false);
		String txt = "";
		
		for (int i = 0; i < getRange().getItems().getCount();i++)
		{
			Entity entity = (Entity)ObjectSupport.instanceOf(getRange().getItems().get(i) , Entity.class);
			if (entity instanceof ParagraphItem)
				txt = updateTextForParagraphItem(entity, true);
			else
				txt = updateTextForTextBodyItem(entity, true);
			
			fieldCode = StringSupport.concat(fieldCode, txt);
			// Reaching the separator ends the scan, and index comes back as passed.
			if (getIsFieldSeparator())
				break;
			
			// For items "HYPE" and "RLINK" with index 5: the text becomes "LINK" and the result is
			// 1. With index 4, the result is 1 and text is left unset.
			if (index == fieldCode.length())
			{
				index = i+1;
				break;
			}
			else if (index < fieldCode.length())
			{
				// Inside a nested field, the position is taken from the nested field's separator
				// paragraph. It is the next item when the separator ends that paragraph, and the
				// paragraph itself otherwise.
				if (getIsSkip())
				{
					WField curField = m_nestedFields.pop();
					if (curField.getFieldSeparator().getIndexInOwnerCollection() == curField.getFieldSeparator().getOwnerParagraph().getItems().getCount()-1)
						index = getRange().getItems().indexOf(curField.getFieldSeparator().getOwnerParagraph())+1;
					else
					{
						text.setValue(fieldCode.substring(index));
						index = getRange().getItems().indexOf(curField.getFieldSeparator().getOwnerParagraph());
					}
				}
				else
				{
					text.setValue(fieldCode.substring(index));
					index = i;
				}
				break;
			}	
		}
		setIsFieldSeparator(false);
		m_nestedFields.clear();
		setIsSkip(false);
		return index;
	}
	
	/**	
	 * Moves the field end paragraph's formats and items into the field's paragraph
	 * @throws Exception
	 */
	private void mergeFieldMarkParagraphs() throws Exception
	{
		WParagraph fieldEndparagraph = getFieldEnd().getOwnerParagraph();
		// Every child is inserted at this fixed position, walking backwards, so the moved items
		// keep their order.
		int paraItemInsertPosition = getOwnerParagraph().getChildEntities().getCount();
		// The field end paragraph's paragraph, break-character and list formats replace this
		// paragraph's before its items move.
		getOwnerParagraph().getParagraphFormat().copyFormat(fieldEndparagraph.getParagraphFormat());
		getOwnerParagraph().getBreakCharacterFormat().copyFormat(fieldEndparagraph.getBreakCharacterFormat());
		getOwnerParagraph().getListFormat().copyFormat(fieldEndparagraph.getListFormat());
		
		for (int i = fieldEndparagraph.getChildEntities().getCount() -1; i >= 0; i--)
		{
			getOwnerParagraph().getChildEntities().insert(paraItemInsertPosition, fieldEndparagraph.getChildEntities().get(i));
			
			if (getOwnerParagraph().getChildEntities().get(paraItemInsertPosition) == getFieldEnd())
				setFieldEnd((WFieldMark)ObjectSupport.instanceOf(getOwnerParagraph().getChildEntities().get(paraItemInsertPosition) , WFieldMark.class));
		}
		
		// The field end paragraph is empty by now and is removed.
		fieldEndparagraph.removeSelf();
	}
	
	void removeFieldResult() throws Exception
	{
		removePreviousResult();
	}
	
	protected void removePreviousResult() throws Exception
	{
		// The walk goes backwards so removals don't shift unvisited items. The field end is kept,
		// and the walk stops at the separator.
		for (int i = getRange().getCount() -1; i >= 0; i--)
		{
			Entity entity = (Entity)ObjectSupport.instanceOf(getRange().getItems().get(i) , Entity.class);
			if (entity == getFieldEnd())
				continue;
			else if (entity == getFieldSeparator())
				break;
			else if (entity instanceof ParagraphItem)
			{
				getRange().getItems().remove(entity);
				getOwnerParagraph().getItems().remove(entity);
			}
			else if (entity instanceof WParagraph)
			{
				WTextBody textBody = ((WParagraph)ObjectSupport.instanceOf(entity , WParagraph.class)).getOwnerTextBody();
				// checkPragragh sets the separator flag on meeting the separator. That paragraph
				// is then kept and the walk ends.
				if (!getIsFieldSeparator())
					checkPragragh((WParagraph)ObjectSupport.instanceOf(entity , WParagraph.class));
				
				if (getIsFieldSeparator())
					break;
				else
					if (((WParagraph)ObjectSupport.instanceOf(entity , WParagraph.class)).getItems().getCount()==0)
					{
						// A paragraph is removed only if clearing left it empty.
						getRange().getItems().remove(entity);
						textBody.getItems().remove(entity);
					}
			}
			else if (entity instanceof WTable)
			{
				WTextBody textBody = ((WTable)ObjectSupport.instanceOf(entity , WTable.class)).getOwnerTextBody();
				if (!getIsFieldSeparator())
				{
					getRange().getItems().remove(entity);
					textBody.getItems().remove(entity);
				}
			}
		}
		// The range is marked stale so it is rebuilt before next use.
		setIsFieldRangeUpdated(false);
	}
	
	private void checkPragragh(WParagraph paragraph) throws Exception
	{
		for (int i = paragraph.getItems().getCount() -1; i >= 0; i--)
		{
			ParagraphItem item = paragraph.getItems().get(i);
			// In the field end's paragraph, i jumps to the field end. The loop decrement then
			// skips it, so items after the field end survive.
			if ((getFieldEnd().getOwnerParagraph() == paragraph)
					&& (i > paragraph.getItems().indexOf(getFieldEnd())))
				i = paragraph.getItems().indexOf(getFieldEnd());
			else if (item == getFieldEnd())
				continue;
			else if (item == getFieldSeparator())
			{
				setIsFieldSeparator(true);
				break;
			}
			else if (!getIsFieldSeparator())
				paragraph.getItems().remove(item);
		}
	}
	
	private void updateParagraphText(WParagraph paragraph, boolean isLastItem,
			RefSupport<String> result) throws Exception
	{
		boolean bFieldSeparator = getIsFieldSeparator();
		setIsFieldSeparator(false);
		// Paragraph text is prepended, so callers build the result from the last item backwards.
		result.setValue(StringSupport.concat(updateTextForTextBodyItem(paragraph, true), result.getValue()));
		setIsFieldSeparator(bFieldSeparator);

		if (isLastItem)
		{
		result.setValue( StringSupport.trimEnd(result.getValue(), '\r'));
		}
	}
	
	private String getParagraphItemText(ParagraphItem item) throws Exception
	{
			String text = "";
			if (item instanceof WField)
			{
					if (((WField)ObjectSupport.instanceOf(item , WField.class)).getFieldType().getEnumValue() == FieldType.FieldMergeField.getEnumValue()
						|| ((WField)ObjectSupport.instanceOf(item , WField.class)).getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue())
					{
				text = ((WField)ObjectSupport.instanceOf(item , WField.class)).getText();
				}
		else
		{
				// A nested field is updated first unless it is already updated or is this field,
				// which would otherwise update itself.
				if (!((WField)ObjectSupport.instanceOf(item , WField.class)).getIsUpdated() && item != this)
				((WField)ObjectSupport.instanceOf(item , WField.class)).update();
				text = ((WField)ObjectSupport.instanceOf(item , WField.class)).getFieldResult();
			}
			}
		else if (item instanceof WTextRange)
				text = ((WTextRange)ObjectSupport.instanceOf(item , WTextRange.class)).getText();
		return text;
	}

	void updateFieldResult(String text) throws Exception
	{
		updateFieldResult(text, false);
	}
	
	/**
	* Update the field result.
	* @param text {@code String} 
	* @param isFromHyperLink {@code boolean}
	* @throws Exception 
	 */
	void updateFieldResult(String text, boolean isFromHyperLink) throws Exception
	{
		
		setFieldResult(text);
		// The text is always stored. The document is changed only when the field and its end both
		// lie in paragraphs.
		if (getOwner() instanceof WParagraph && getFieldEnd() != null && getFieldEnd().getOwner() instanceof WParagraph)
		{
			String[] splittedText;
			checkFieldSeparator();
			if (isFromHyperLink)
				getFormattingForHyperLink();
			removePreviousResult();
			if (isFromHyperLink && getOwnerParagraph() != getFieldEnd().getOwnerParagraph())
				mergeFieldMarkParagraphs();
			
			// CRLF pairs and lone line feeds are turned into paragraph breaks before the text is
			// split on '\r'.
			text = StringSupport.replace(text, ControlChar.CrLf, ControlChar.ParagraphBreak);
			text = StringSupport.replace(text, ControlChar.LineFeedChar, '\r');
	
			if (getOwnerParagraph() == getFieldEnd().getOwnerParagraph())
			{
				// For "ab\rcd", "ab" and then "\rcd" are inserted before the field end. Each
				// insert reads the end's current index, so order is kept.
				int index = text.indexOf('\r');
				if (index != -1) {
					String splittedText1 = text.substring(index);
					text = StringSupport.subString(text, 0, index);
					getOwnerParagraph().getItems().insert(getFieldEnd().getIndexInOwnerCollection(), getTextRange(text));
					getOwnerParagraph().getItems().insert(getFieldEnd().getIndexInOwnerCollection(), getTextRange(splittedText1));
				}
				else {
					getOwnerParagraph().getItems().insert(getFieldEnd().getIndexInOwnerCollection(), getTextRange(text));
				}
			}
			else
			{
				// For "a\rb\rc": "a" is appended to the separator's paragraph and "c" goes before
				// the field end. "b" gets a new empty paragraph cloned from the end's paragraph
				// and placed before it.
				splittedText = StringSupport.split(text, '\r');
				for (int i=0; i<Array.getLength(splittedText); i++)
				{
					WTextRange textRange = new WTextRange(getDocument());
					if (m_resultFormat != null)
					{
						textRange.getCharacterFormat().importContainer(m_resultFormat);
						textRange.getCharacterFormat().copyProperties(m_resultFormat);
						// The saved result format applies to one range only. Later ranges use the
						// field's own format.
						m_resultFormat = null;
					}
					else
					{
						// Date and time results take the format of the first field code item.
						WCharacterFormat wcharFormat = (getFieldType().getEnumValue() == FieldType.FieldDate.getEnumValue() || getFieldType().getEnumValue() == FieldType.FieldTime.getEnumValue()) ? getFirstFieldCodeItem().getCharacterFormat() : getCharacterFormat();
						textRange.getCharacterFormat().importContainer(wcharFormat);
						textRange.getCharacterFormat().copyProperties(wcharFormat);
					}

					// Property key 106 is never carried over to result ranges.
					if (textRange.getCharacterFormat().hasValue(106))
						textRange.getCharacterFormat().getPropertiesHash().remove(Integer.valueOf(106));

					textRange.setText(splittedText[i]);

					if (i==0)
						getFieldSeparator().getOwnerParagraph().getItems().add(textRange);
					else if (i==Array.getLength(splittedText)-1)
						getFieldEnd().getOwnerParagraph().getItems().insert(getFieldEnd().getIndexInOwnerCollection(),textRange);
					else
					{
						WParagraph para = (WParagraph)ObjectSupport.instanceOf( getFieldEnd().getOwnerParagraph().clone() , WParagraph.class);
						para.clearItems();
						int paraIndex = getFieldEnd().getOwnerParagraph().getIndexInOwnerCollection();
						getFieldEnd().getOwnerParagraph().getOwnerTextBody().getItems().insert(paraIndex, para);
						para.getItems().add(textRange);
					}
				}
			}

		
			setIsFieldRangeUpdated(false);
		}
	}
	
	protected WTextRange getTextRange(String text) throws Exception
	{
		WTextRange textRange = new WTextRange(getDocument());
		if (m_resultFormat != null)
		{
			textRange.getCharacterFormat().importContainer(m_resultFormat);
			textRange.getCharacterFormat().copyProperties(m_resultFormat);
			m_resultFormat = null;
		}
		else
		{
			WCharacterFormat wcharFormat = (getFieldType().getEnumValue() == FieldType.FieldDate.getEnumValue() || getFieldType().getEnumValue() == FieldType.FieldTime.getEnumValue()) ? getFirstFieldCodeItem().getCharacterFormat() : getCharacterFormat();
			textRange.getCharacterFormat().importContainer(wcharFormat);
			textRange.getCharacterFormat().copyProperties(wcharFormat);
		}

		if (textRange.getCharacterFormat().hasValue(106))
			textRange.getCharacterFormat().getPropertiesHash().remove(Integer.valueOf(106));
			
		textRange.setText(text);
		return textRange;
	}
	
	WCharacterFormat getCharacterFormatValue() throws Exception
	{
		// The switch is matched case-insensitively. With it, the first result range's format is
		// used. Page-count fields use the first code item's format, and anything else uses the
		// field's own.
		if (getFormattingString().toUpperCase().contains("\\* MERGEFORMAT"))
		{
			if (getFieldSeparator() != null && getFieldSeparator().getNextSibling() instanceof WTextRange)
				return ((WTextRange)ObjectSupport.instanceOf(getFieldSeparator().getNextSibling() , WTextRange.class)).getCharacterFormat();
		}
        else if(getFieldType().getEnumValue() == FieldType.FieldNumPages.getEnumValue() || getFieldType().getEnumValue() == FieldType.FieldSectionPages.getEnumValue() || getFieldType().getEnumValue() == FieldType.FieldPage.getEnumValue())
			return getFirstFieldCodeItem().getCharacterFormat();
        return getCharacterFormat();
	}

    WCharacterFormat getCharacterFormatValue(int paraItemIndex) throws Exception {
        // For a separator at 3 and offset 2, item 5 is examined. Positions at or past the field
        // end fall back to the range before the end.
        int textRangeIndex = getFieldSeparator().Index + paraItemIndex;
        if (textRangeIndex < getFieldEnd().Index) {
            if (getFieldSeparator() != null && getRange().getCount() >= textRangeIndex &&
                    getRange().getInnerList().get(textRangeIndex) instanceof WTextRange) {
                return ((WTextRange) ObjectSupport.instanceOf(getRange().getInnerList().get(textRangeIndex), WTextRange.class)).getCharacterFormat();
            } else if (getFieldSeparator() != null &&
                    getRange().getInnerList().get(textRangeIndex) instanceof WFieldMark &&
                    ((WFieldMark) ObjectSupport.instanceOf(getRange().getInnerList().get(textRangeIndex), WFieldMark.class)).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue()) {
                return ((WTextRange) ObjectSupport.instanceOf(getRange().getInnerList().get(textRangeIndex - 1), WTextRange.class)).getCharacterFormat();
            }
        } else if (getFieldEnd() != null && getFieldEnd().getPreviousSibling() instanceof WTextRange) {
            return ((WTextRange) ObjectSupport.instanceOf(getFieldEnd().getPreviousSibling(), WTextRange.class)).getCharacterFormat();
        }
        return getCharacterFormat();
    }

	CharacterRangeType getCharacterRangeType() throws Exception
	{
		if (getFormattingString().toUpperCase().contains("\\* MERGEFORMAT"))
		{
			if (getFieldSeparator() != null && getFieldSeparator().getNextSibling() instanceof WTextRange)
				return ((WTextRange)ObjectSupport.instanceOf(getFieldSeparator().getNextSibling() , WTextRange.class)).getCharacterRange();
		}
        else if(getFieldType().getEnumValue() == FieldType.FieldNumPages.getEnumValue() || getFieldType().getEnumValue() == FieldType.FieldSectionPages.getEnumValue() || getFieldType().getEnumValue() == FieldType.FieldPage.getEnumValue())
			return getFirstFieldCodeItem().getCharacterRange();
        // Without a more specific source, the range type defaults to left-to-right.
        return CharacterRangeType.LTR;
	}
	
	private WTextRange getFirstFieldCodeItem() throws Exception 
	{
		// Only the first non-empty text range after the field start is considered. It is returned
		// only if it starts with a space, and the search stops at the separator or end.
		for( IEntity nextItem = getNextSibling(); nextItem != null; nextItem = nextItem.getNextSibling())
		{
			if (nextItem instanceof WTextRange )
			{
				if (!StringSupport.isNullOrEmpty(((WTextRange)ObjectSupport.instanceOf(nextItem , WTextRange.class)).getText()))
				{
					if (startsWithExt(((WTextRange)ObjectSupport.instanceOf(nextItem , WTextRange.class)).getText(), " "))
						return (WTextRange)ObjectSupport.instanceOf(nextItem , WTextRange.class);
					else 
						return this;
				}
			}
			if (nextItem == getFieldSeparator() || nextItem == getFieldEnd())
				return this;
		}
		return this;
	}
	
	BookmarkStart getBookmarkOfCrossRefField(RefSupport< Boolean> isHiddenBookmark) throws Exception
	{
		String fieldCode =  getFieldCode();
		// Switch segments split on "\*". Within each segment, tokens after the first that contain
		// no backslash are taken as bookmark names. For "REF Bm1 \h", that is "Bm1".
		String[] splitedfieldcodes = StringSupport.split(fieldCode, new String[] {"\\*"}, StringSplitOptions.RemoveEmptyEntries);
		for(int i=0;i<Array.getLength(splitedfieldcodes);i++)
		{
			String[] findField = StringSupport.split(splitedfieldcodes[i], new char[] {' '}, StringSplitOptions.RemoveEmptyEntries);
			for(int j=1;j<Array.getLength(findField);j++)
			{
				if (!findField[j].contains("\\"))
				{
					Bookmark bookmark  = getDocument().getBookmarks().findByName(findField[j]);
					// The first name with no matching bookmark ends the search with null.
					if (bookmark == null)
						return null;
					// Names starting with "_" are flagged hidden and never returned, and the
					// search goes on.
					isHiddenBookmark.setValue(startsWithExt(bookmark.getName(), "_"));

					if (!isHiddenBookmark.getValue() && bookmark.getBookmarkStart() != null && bookmark.getBookmarkEnd() != null)
						return bookmark.getBookmarkStart();
				}
			}
		}
		return null;
	}
	
	boolean startsWithExt(String text, String value) throws Exception
	{
		return StringSupport.startsWith(text, value);
	}
}
