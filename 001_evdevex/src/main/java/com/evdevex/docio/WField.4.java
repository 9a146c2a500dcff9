package com.evdevex.docio;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;

	/**
	 * Represents a Field of a document.
	 * 
	 */
	public class WField extends WTextRange implements IWField
	{
		/** 
		 * Update the FieldType prop from its field code
		 */
		private boolean updateFieldType(String fieldCode) throws Exception {
			// An unrecognized code leaves the current field type unchanged and returns false.
			FieldType fType = FieldTypeDefiner.getFieldType(fieldCode);
			if (fType.getEnumValue() != FieldType.FieldUnknown.getEnumValue()) {
				setFieldType(fType);
				return true;
			}
			return false;
		}

		/**
		 * Remove Previous or last inserted Field code.
		 */
		void removePreviousFieldCode() throws Exception {
			if (!(this.getOwner() instanceof WParagraph))
				return;
			WFieldMark fieldmark = (this.getFieldSeparator() == null) ? this.getFieldEnd() : this.getFieldSeparator();
			if (fieldmark != null && fieldmark.getOwner() instanceof WParagraph) {
				// A field end or separator right after the start means there is no code to remove.
				if (getNextSibling() instanceof WFieldMark && (((WFieldMark) ObjectSupport.instanceOf(getNextSibling(), WFieldMark.class)).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue() || ((WFieldMark) ObjectSupport.instanceOf(getNextSibling(), WFieldMark.class)).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()))
					return;
				WParagraph startParagraph = getOwnerParagraph();
				WParagraph endParagraph = fieldmark.getOwnerParagraph();
				// A temporary bookmark and the navigator are used only when both paragraphs reach
				// a section. Otherwise only content within a single paragraph is removed.
				if (startParagraph.getOwnerTextBody() != null && getSection(startParagraph.getOwnerTextBody()) != null && endParagraph.getOwnerTextBody() != null && getSection(endParagraph.getOwnerTextBody()) != null) {
					// The bookmark starts right after this field start, so deleting its content
					// keeps the field start and removes only what follows it.
					int nextItemIndex = getIndexInOwnerCollection() + 1;
					BookmarkStart bookmarkStart = new BookmarkStart(m_doc, "_FieldBookmark");
					BookmarkEnd bookmarkEnd = new BookmarkEnd(m_doc, "_FieldBookmark");
					startParagraph.getItems().insert(nextItemIndex, bookmarkStart);
					ensureBookmarkStart(bookmarkStart);
					// The end index is read after the start bookmark is inserted, because that
					// insert shifts the mark when both sit in one paragraph. Inserting at the
					// mark's own index puts the bookmark end just before it, so the mark is kept.
					int endIndex = fieldmark.getIndexInOwnerCollection();
					endParagraph.getItems().insert(endIndex, bookmarkEnd);
					ensureBookmarkStart(bookmarkEnd);
					BookmarksNavigator navigator = new BookmarksNavigator(m_doc);
					navigator.moveToBookmark("_FieldBookmark");
					navigator.setRemoveEmptyParagraph(false);
					// Field detaching is skipped only while the bookmark content is deleted.
					this.getDocument().setIsSkipFieldDetach(true);
					navigator.deleteBookmarkContent(false);
					this.getDocument().setIsSkipFieldDetach(false);
					// The temporary bookmark items are removed only if they are still present
					// after the deletion.
					if (startParagraph.getItems().contains(bookmarkStart))
						startParagraph.getItems().remove(bookmarkStart);
					if (endParagraph.getItems().contains(bookmarkEnd))
						endParagraph.getItems().remove(bookmarkEnd);
				} else if (startParagraph == endParagraph) {
					int startindex = getIndexInOwnerCollection() + 1;
					int endindex = fieldmark.getIndexInOwnerCollection();
					// Each removal at startindex shifts the later items left, so the loop deletes
					// endindex - startindex items. For example, a field at 2 with its mark at 6
					// removes the items that were at 3, 4 and 5, and stops early if the paragraph
					// runs short.
					for (int loopcount = startindex; loopcount < endindex && startindex < startParagraph.getChildEntities().getCount(); loopcount++)
						startParagraph.getChildEntities().removeFromInnerList(startindex);
				}
				setIsFieldRangeUpdated(false);
			}
		}
		/** 
		 * Get Section Entity for the given text body
		 */
		private Entity getSection(Entity entity) throws Exception {
			// Walks up the owners and returns null when no section is found.
			while (!(entity instanceof WSection)) {
				entity = entity.getOwner();
				if (entity == null)
					break;
			}
			return entity;
		}

		/**
		 * Ensures that startbookmark is present in linked list
		 */
		void ensureBookmarkStart(BookmarkStart bookmarkStart) throws Exception {
			if (m_doc.getBookmarks().findByName(bookmarkStart.getName()) == null)
				m_doc.getBookmarks().attachBookmarkStart(bookmarkStart);
		}

		/**
		 * Ensures that endbookmark is present in linked list
		 */
		void ensureBookmarkStart(BookmarkEnd bookmarkEnd) throws Exception {
			Bookmark bookmark = m_doc.getBookmarks().findByName(bookmarkEnd.getName());
			if (bookmark != null && bookmark.getBookmarkEnd() == null)
				m_doc.getBookmarks().attachBookmarkEnd(bookmarkEnd);
		}

		/**
		 * Gets the character formatting of the field result.
		 */
		ListSupport<WCharacterFormat> getResultCharacterFormatting() throws Exception {
			ListSupport<WCharacterFormat> characterFormats = new ListSupport<WCharacterFormat>(WCharacterFormat.class);
			if ((this.getDocument().getSettings().getMaintainFormattingOnFieldUpdate() || getFormattingString().toUpperCase().contains("\\* MERGEFORMAT"))
					&& this.getFieldSeparator() != null && this.getFieldSeparator().getNextSibling() != null
					&& this.getFieldSeparator().getNextSibling() != this.getFieldEnd()){
				int index = getRange().getItems().indexOf(getFieldSeparator().getNextSibling());
				// If the first result item is not itself in the range, its owner paragraph is
				// searched for instead.
				if (index == -1 && getFieldSeparator().getNextSibling().getOwner() != null) {
					index = getRange().getItems().indexOf(getFieldSeparator().getNextSibling().getOwner());
				}
				ListSupport<Object> items = new ListSupport<Object>(Object.class);
				if (index != -1) {
					for (int i = index; i < getRange().getItems().getCount(); i++) {
						Object item = getRange().getItems().get(i);
						if (item instanceof Entity && ((Entity) ObjectSupport.instanceOf(item, Entity.class)).equals(getFieldEnd())) {
							break;
						}
						items.add(item);
					}
				}
				// With zero or one collected item, the format of the first item after the
				// separator is used, and that item must be a ParagraphItem.
				if (items.getCount() > 1) {
					RefSupport<ListSupport<WCharacterFormat>> refTemp0 = new RefSupport<ListSupport<WCharacterFormat>>(characterFormats);
					updateRangeCharacterFormats(items, refTemp0, false);
					characterFormats = (ListSupport<WCharacterFormat>)refTemp0.getValue();
				} else {
					characterFormats.add(((ParagraphItem) ObjectSupport.instanceOf(getFieldSeparator().getNextSibling(), ParagraphItem.class)).getParaItemCharFormat());
				}
			} else if (!ObjectSupport.equals(StringSupport.trim(this.getInternalFieldCode()), "")) {
				characterFormats.add(this.getCharacterFormat());
			} else {
				RefSupport<ListSupport<WCharacterFormat>> refTemp1 = new RefSupport<ListSupport<WCharacterFormat>>(characterFormats);
				updateRangeCharacterFormats(this.getRange().getItems(), refTemp1, true);
				characterFormats = (ListSupport<WCharacterFormat>)refTemp1.getValue();
			}
			return characterFormats;
		}
		/**
		 * Updates the match textrange caharcter formats
		 */
		private void updateRangeCharacterFormats(ListSupport<Object> items, RefSupport<ListSupport<WCharacterFormat>> characterFormats, boolean isNotMergeFormat) throws Exception {
			for (int i = 0; i < items.getCount(); i++) {
				Entity entity = (Entity)((items.get(i) instanceof Entity) ? items.get(i) : null);
				int count = 0;
				if (entity instanceof ParagraphItem && entity.getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue()) {
					WTextRange textRange = (WTextRange)entity;
					RefSupport<Integer> refTemp2 = new RefSupport<Integer>(count);
					WCharacterFormat resultFormatting = getResultCharFormatFromRange(textRange, i, refTemp2);
					count = refTemp2.getValue();
					if (resultFormatting != null) {
						// Without merge formatting, only the first qualifying text range's format
						// is kept. Otherwise a format is repeated once per counted segment, but
						// only for the first item or a range with at least two segments.
						if (isNotMergeFormat) {
							characterFormats.getValue().add(resultFormatting);
							break;
						} else if (count >= 2 || i == 0) {
							for (; count > 0; count--)
								characterFormats.getValue().add(resultFormatting);
						}
					}
				} else if (entity instanceof WParagraph) {
					for (int j = 0; j < ((WParagraph) ObjectSupport.instanceOf(entity, WParagraph.class)).getChildEntities().getCount(); j++) {
						Entity childEntity = ((WParagraph) ObjectSupport.instanceOf(entity, WParagraph.class)).getChildEntities().get(j);
						if (childEntity instanceof ParagraphItem && childEntity.getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue()) {
							WTextRange textRange = (WTextRange)childEntity;
							RefSupport<Integer> refTemp3 = new RefSupport<Integer>(count);
							WCharacterFormat resultFormatting = getResultCharFormatFromRange(textRange, i, refTemp3);
							count = refTemp3.getValue();
							if (resultFormatting != null) {
								if (isNotMergeFormat) {
									characterFormats.getValue().add(resultFormatting);
									// This break leaves only the child loop, so the outer loop can
									// still add formats from later items.
									break;
								} else if (count >= 2 || i == 0) {
									for (; count > 0; count--)
										characterFormats.getValue().add(resultFormatting);
								}
							}
						}
					}
				} else  {
					// Without merge formatting, scanning stops at the first item that is neither a
					// text range nor a paragraph.
					if (isNotMergeFormat) {
						break;
					}
				}
			}
		}
		/** 
		 * Get the character format from the given range
		 */
		private WCharacterFormat getResultCharFormatFromRange(WTextRange textRange, int i, RefSupport<Integer> count) throws Exception {
			char[] splitter = new char [] { ' ', ',', '.', '/', '-', ':', '\t', '\u00AB', '\u00BB' };
			String text = textRange.getText();
			// && binds tighter than ||, so the first item (i == 0) always qualifies, even if it is
			// blank or only splitters.
			if (!ObjectSupport.equals(StringSupport.trim(text), "") && !ObjectSupport.equals(StringSupport.trim(text, splitter), "") || i == 0) {
				count.setValue(text.length());
				for (char splitterChar : splitter)
					text = StringSupport.replace(text, String.valueOf(splitterChar), "");
				// The count becomes the number of splitter characters plus one. For example,
				// "1/2/3" has length 5 and 3 without splitters, giving 5 - 3 + 1 = 3.
				count.setValue(count.getValue() - text.length() + 1);
				return textRange.getCharFormat();
			}
			return null;
		}

		/** 
		 * Get the picture paragraph item of Includepicture field.
		 */
		ParagraphItem getIncudePictureFieldResult() throws Exception {
			if (this.getFieldType().getEnumValue() == FieldType.FieldIncludePicture.getEnumValue() && this.getFieldSeparator() != null && this.getFieldSeparator().getOwner() instanceof WParagraph) {
				int index = (-1);
				if (this.getRange().getItems().contains(this.getFieldSeparator())) {
					index = this.getRange().getItems().indexOf(this.getFieldSeparator());
				} else if (this.getRange().getItems().contains(this.getFieldSeparator().getOwnerParagraph())) {
					index = this.getRange().getItems().indexOf(this.getFieldSeparator().getOwnerParagraph());
				} else {
					return null;
				}
				if (index != -1) {
					// The search is not bounded by the field end: the first picture found from the
					// separator onward is returned, whether direct or inside a paragraph.
					for (int i = index; i < this.getRange().getItems().getCount(); i++) {
						Entity item = (Entity)((this.getRange().getItems().get(i) instanceof Entity) ? this.getRange().getItems().get(i) : null);
						if (item instanceof WPicture) {
							return (ParagraphItem)((item instanceof WPicture) ? item : null);
						}
						if (item instanceof WParagraph) {
							for (Object pItemObj : ((WParagraph)((item instanceof WParagraph) ? item : null)).getChildEntities())
							{
								ParagraphItem pItem = (ParagraphItem)pItemObj;
								if (pItem instanceof WPicture)
									return (pItem);
							}
						}
					}
				}
				return null;
			}
			return null;
		}

		@Override
		public void update() throws Exception {
			this.setIsFieldRangeUpdated(false);
			switch (this.getFieldType().toString()) {
				case "FieldDate":
				case "FieldTime":
					// When date/time updating is disabled, the fixed maximum value is formatted
					// instead of the current time.
					LocalDateTime dateTime = WordDocument.getDisableDateTimeUpdating() ? DateTimeSupport.MAXVALUE : LocalDateTime.now();
					updateFieldResult(updateDateField(this.getFormattingString(), dateTime));
					break;
				case "FieldDocVariable":
					// Double quotes are stripped from the value to form the variable name. A
					// missing variable leaves the result unchanged.
					String value = m_doc.getVariables().get(StringSupport.replace(this.getFieldValue(), Character.toString((char)34), ""));
					if (value != null) {
						String numberFormat = "";
						RefSupport<String> refTemp0 = new RefSupport<String>(numberFormat);
						removeMergeFormat(this.getFieldCode(), refTemp0);
						numberFormat = refTemp0.getValue();
						String resultText = value;
						if (!StringSupport.isNullOrEmpty(numberFormat))
							value = updateNumberFormat(resultText, numberFormat);
						else
							value = updateTextFormat(resultText);
						updateFieldResult(value);
					}
					break;
				case "FieldFormula":
					// Spaces are removed and the code is uppercased, so "= sum ( above )" also
					// matches. SUM(ABOVE) and MAX(ABOVE) results are left as they are.
					String fieldCode = StringSupport.replace(this.getFieldCode(), " ", "").toUpperCase();
					if (!StringSupport.startsWith(fieldCode,"=SUM(ABOVE)") && !StringSupport.startsWith(fieldCode,"=MAX(ABOVE)"))
						updateFormulaField();
					break;
				case "FieldCompare":
					updateCompareField();
					break;
				case "FieldIf":
					((WIfField)(ObjectSupport.instanceOf(this, WIfField.class))).updateIfField();
					break;
				case "FieldDocProperty":
					updateDocPropertyField();
					break;
				case "FieldSection":
					updateSectionField();
					break;
				case "FieldRef":
					updateRefField();
					break;
				case "FieldTitle":
					updateDocumentBuiltInProperties("Title");
					break;
				case "FieldSubject":
					updateDocumentBuiltInProperties("Subject");
					break;
				case "FieldAuthor":
					updateDocumentBuiltInProperties("Author");
					break;
				case "FieldComments":
					updateDocumentBuiltInProperties("Comments");
					break;
				case "FieldSet":
					updateSetFields(isNeedToUpdateSetField(this));
					break;
				case "FieldUnknown":
					updateUnknownField();
					break;
				default:
					break;
			}
			// The field is marked updated for every type, including those the switch ignores.
			if (!this.getIsUpdated())
				this.setIsUpdated(true);
		}

		private void updateUnknownField() throws Exception {
			String fieldCode = StringSupport.trim(this.getFieldCode());
			if (!ObjectSupport.equals(fieldCode, "")) {
				String[] fieldCodes = StringSupport.split(fieldCode, ' ');
				// The code is trimmed first, so the first token is never empty. It is used as a
				// bookmark name, and BIBLIOGRAPHY is skipped.
				String bookmarkName = fieldCodes[0];
				if (!ObjectSupport.equals(bookmarkName.toUpperCase(), "BIBLIOGRAPHY")) {
					Bookmark bookmark = this.getDocument().getBookmarks().findByName(bookmarkName);
					if (bookmark != null) {
						BookmarksNavigator bookmarkNavigator = new BookmarksNavigator(this.getDocument());
						bookmarkNavigator.moveToBookmark(bookmarkName);
						TextBodyPart part = bookmarkNavigator.getBookmarkContent();
						ListSupport<Entity> fieldResult = new ListSupport<Entity>(Entity.class);
						for (Object itemObj : part.getBodyItems())
						{
							TextBodyItem item = (TextBodyItem)itemObj;
							if (item instanceof WParagraph) {
								Entity nextItem = null;
								RefSupport<Entity> refTemp0 = new RefSupport<Entity>(nextItem);
								ListSupport<Entity> itemsToUpdate = getClonedParagraph(item, null, refTemp0);
								nextItem = refTemp0.getValue();
								// The first cloned paragraph contributes only its items, so they
								// join the field's paragraph. Later paragraphs and tables are
								// added whole.
								if (fieldResult.getCount() == 0 && ((itemsToUpdate.get(0) instanceof WParagraph))) {
									for (Object paraItemObj : ((WParagraph) ObjectSupport.instanceOf(itemsToUpdate.get(0), WParagraph.class)).getItems())
									{
										ParagraphItem paraItem = (ParagraphItem)paraItemObj;
										fieldResult.add((Entity)paraItem);
									}
								} else {
									for (Object paraItemObj : itemsToUpdate)
									{
										Entity paraItem = (Entity)paraItemObj;
										fieldResult.add(paraItem);
									}
								}
							} else if (item instanceof WTable) {
								fieldResult.add(getClonedTable(item));
							}
						}
						updateFieldResult(fieldResult);
					} else {
						// A code naming no existing bookmark gets this error text as its result.
						String fieldResult = "Error! Bookmark not defined.";
						updateFieldResult(fieldResult);
					}
				}
			}
		}

		private String getAutoNumFieldValue(WField field) throws Exception {
			String resultText = "";
			// Only an AUTONUM field without a separator gets a value; any other field gets "".
			if (field.getFieldSeparator() == null && field.getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue()) {
				if (field.getOwnerParagraph() != null) {
					// A paragraph in a text box, shape, header or footer gets "Main Document Only"
					// instead of a number.
					if (isInValidTextBody(field)) {
						resultText = this.updateTextFormat(this.getDocument().getFields().getAutoNumFieldResult(field));
						char splitChar = getSeperatorCode(field);
						resultText = StringSupport.concat(resultText, splitChar);
					} else {
						resultText = "Main Document Only";
					}
				} else {
					resultText = this.updateTextFormat(this.getDocument().getFields().getAutoNumFieldResult(field));
					char splitChar = getSeperatorCode(field);
					resultText = StringSupport.concat(resultText, splitChar);
				}
			}
			return resultText;
		}

		private char getSeperatorCode(WField field) throws Exception {
			char splitedChar = ' ';
			char[] splitedCharArray = new char[0];
			String fieldCode = field.getFieldCode();
			// The first character of the fifth token is used, for example 'E' from "A B C D E",
			// and '.' when there are fewer tokens.
			String[] splitedfieldcode = StringSupport.split(fieldCode, new char[] {' ' }, StringSplitOptions.RemoveEmptyEntries);
			if (Array.getLength(splitedfieldcode) > 4) {
				splitedCharArray = StringSupport.toCharArray(splitedfieldcode[4]);
				splitedChar = splitedCharArray[0];
			} else
				splitedChar = '.';
			return splitedChar;
		}

		private boolean isInValidTextBody(WField field) throws Exception {
			WParagraph paragraph = field.getOwnerParagraph();
			Entity entity = paragraph.getOwnerEntity();
			if (entity instanceof WTextBox || entity instanceof Shape)
				return false;
			else if (paragraph.isInHeaderFooter())
				return false;
			else
				return true;
		}

		void updateSetFields(boolean isNeedToUpdateSetField) throws Exception {
			if (isNeedToUpdateSetField) {
				String numberFormat = "";
				RefSupport<String> refTemp0 = new RefSupport<String>(numberFormat);
				String fieldCode = removeMergeFormat(this.getFieldCode(), refTemp0);
				numberFormat = refTemp0.getValue();
				String[] splitedfieldcode = StringSupport.split(fieldCode, new char[] {' ' }, StringSplitOptions.RemoveEmptyEntries);
				// Only a code of exactly three tokens (name, bookmark, value) is handled. A value
				// that contains spaces yields more tokens and is skipped.
				if (Array.getLength(splitedfieldcode) == 3) {
					String bookMarkName = splitedfieldcode[1];
					String fieldValue = splitedfieldcode[2];
					// The result is set first, then any existing bookmark of that name is removed,
					// and a new one is wrapped around the result.
					updateFieldResult(fieldValue);
					removeBookMarksForSetFields(bookMarkName);
					updateBookMarkForSetFields(bookMarkName);
				}
			}
		}

		/**
		 * Returns false when this field lies in any IF field's range, so SET fields inside an IF
		 * are left to that IF.
		 */
		private boolean isNeedToUpdateSetField(WField wField) throws Exception {
			ListSupport<Object> list = m_doc.getFields().getInnerList();
			for (int i = 0; i < list.getCount(); i++)
				if (list.get(i) instanceof WIfField) {
					for (int j = 0; j < ((WIfField) ObjectSupport.instanceOf(list.get(i), WIfField.class)).getRange().getCount(); j++) {
						WIfField wIfField = (WIfField) ObjectSupport.instanceOf(list.get(i), WIfField.class);
						if (wIfField.getRange().getInnerList().get(j) == wField)
							return false;
					}
				}
			return true;
		}

		private void updateBookMarkForSetFields(String bkName) throws Exception {
			// The start goes right after the separator. The end index is read after that insert,
			// so the end lands just before the field end. Both marks must be in this paragraph.
			int fieldSeparatorNextIndex = this.getFieldSeparator().getIndexInOwnerCollection() + 1;
			WParagraph paragraph = this.getOwnerParagraph();
			BookmarkStart bookmarkStart = new BookmarkStart(m_doc, bkName);
			BookmarkEnd bookmarkEnd = new BookmarkEnd(m_doc, bkName);
			paragraph.getChildEntities().insert(fieldSeparatorNextIndex, bookmarkStart);
			int fieldEndIndex = this.getFieldEnd().getIndexInOwnerCollection();
			paragraph.getChildEntities().insert(fieldEndIndex, bookmarkEnd);
		}

		private void removeBookMarksForSetFields(String bookMarkName) throws Exception {
			Bookmark bookmark = this.getDocument().getBookmarks().findByName(bookMarkName);
			if (bookmark != null)
				this.getDocument().getBookmarks().remove(bookmark);
		}

}
