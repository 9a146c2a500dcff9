package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.lang.reflect.Array;
import java.util.Map;

public class MailMerge {

	private WordDocument m_doc;
	private WSectionCollection m_contentSections;
	private String[] m_names;
	private String[] m_values;
	private DictionarySupport<String, IRowsEnumerator> m_nestedEnums;
	private StackSupport<WIfField> m_IfFieldCollections;

	/**
	 * Deletes the field from its start through its field end via a temporary bookmark. Returns the
	 * field's former index, or -1 when the field or its end is outside a paragraph with a text
	 * body, or is detached.
	 */
	private int removeField(WField field, boolean isMergeStartAndEndPara) throws Exception {

		if (((field.getOwner()) instanceof WParagraph)
				&& field.getFieldEnd() != null && (field.getFieldEnd()
						.getOwner()) instanceof WParagraph
				&& field.getOwnerParagraph().getOwnerTextBody() != null
				&& field.getFieldEnd().getOwnerParagraph().getOwnerTextBody() != null
				&& !isDeepDetached(field)) {
			// The index is read before the bookmark start goes in at it, so it is where the
			// deleted content began.
			int mergeFieldIndex = field.getIndexInOwnerCollection();
			WParagraph startParagraph = (field.getOwnerParagraph());

			BookmarkStart bookmarkStart = new BookmarkStart(m_doc, "_fieldBookmark");
			BookmarkEnd bookmarkEnd = new BookmarkEnd(m_doc, "_fieldBookmark");

			startParagraph.getItems().insert(mergeFieldIndex, bookmarkStart);
			field.ensureBookmarkStart(bookmarkStart);
			WParagraph endParagraph = field.getFieldEnd().getOwnerParagraph();
			int endIndex = field.getFieldEnd().getIndexInOwnerCollection();
			// Inserting after the field end puts the whole field, end mark included, inside the
			// bookmark range.
			endParagraph.getItems().insert(endIndex + 1, bookmarkEnd);
			field.ensureBookmarkStart(bookmarkEnd);

			BookmarksNavigator navigator = new BookmarksNavigator(m_doc);
			navigator.moveToBookmark("_fieldBookmark");
			navigator.setRemoveEmptyParagraph(false);
			// The document flag is set only for the duration of the delete.
			getDocument().setIsSkipFieldDetach(true);
			navigator.deleteBookmarkContent(false);
			getDocument().setIsSkipFieldDetach(false);

			// Removes any bookmark markers that the delete left behind.
			if (startParagraph.getItems().contains(bookmarkStart)) {
				startParagraph.getItems().remove(bookmarkStart);
			}

			if (endParagraph.getItems().contains(bookmarkEnd)) {
				endParagraph.getItems().remove(bookmarkEnd);
			}

			if (isMergeStartAndEndPara && startParagraph != endParagraph) {
				int index = 0;
				// This loop ends only because insert takes the item out of the start paragraph.
				// The growing index keeps the moved items in their original order ahead of the end
				// paragraph's content.
				while (startParagraph.getChildEntities().getCount() > 0) {
					endParagraph.getChildEntities().insert(index, startParagraph.getChildEntities().get(0));
					index++;
				}
				startParagraph.setRemoveEmpty(true);
			}

			return mergeFieldIndex;
		} else {
			return -1;
		}
	}

	public MergeFieldEventHandlerCollection MergeField = new MergeFieldEventHandlerCollection();
	public MergeImageFieldEventHandlerCollection MergeImageField = new MergeImageFieldEventHandlerCollection();
	public BeforeClearFieldEventHandlerCollection BeforeClearField = new BeforeClearFieldEventHandlerCollection();

	/**
	 * Writes text before, result and text after at the field's position. With at most one recorded
	 * format, the whole text goes into args' text range. Otherwise the text is split at
	 * separators, and consecutive pieces with equal formats share one range.
	 */
	private void insertMergeFieldResultAsTextRange(WMergeField mergeField, MergeFieldEventArgs args)
			throws Exception {
		ListSupport<WCharacterFormat> resultFormats = mergeField.getResultCharacterFormatting();
		int mergeFieldIndex = mergeField.getIndexInOwnerCollection();
		String resultText = "";

		if (!StringSupport.isNullOrEmpty(mergeField.getTextBefore())) {
			resultText = StringSupport.concat(resultText, mergeField.getTextBefore());
		}

		resultText = StringSupport.concat(resultText, mergeField.getFieldResult());

		if (!StringSupport.isNullOrEmpty(mergeField.getTextAfter())) {
			resultText = StringSupport.concat(resultText, mergeField.getTextAfter());
		}

		if (resultFormats.getCount() <= 1) {
			WTextRange textRange = args.getTextRange();
			textRange.setText(resultText);

			if ((resultFormats.getCount() == 1)) {
				if (textRange.getCharacterFormat().hasValue(106)) {
					textRange.getCharacterFormat().getPropertiesHash().remove(Integer.valueOf(106));
				}
			}

			mergeField.getOwnerParagraph().getItems().insert(mergeFieldIndex, textRange);
			return;
		}

		// Limit -1 keeps trailing empty pieces, so every separator in resultText belongs to some
		// piece. For example, "12/05 AM" splits into "12", "05" and "AM", and the ranges read
		// "12/", "05 " and "AM".
		ListSupport<String> textList = new ListSupport<String>(String.class, resultText.split(
				StringSupport.charAltsToRegex(new char[] { ' ', ',', '.', '/', '-', ':', '\t', '«', '»' }), -1));

		WTextRange textRange = null;
		WCharacterFormat prevCharFormat = null;

		for (String text : textList) {
			WCharacterFormat characterFormat = resultFormats.getCount() > 0 ? resultFormats.get(0) : null;

			if (prevCharFormat != null && characterFormat != null && prevCharFormat.compare(characterFormat)) {
				// resultText is consumed from the front: each piece removes its own length plus
				// one separator character, so the next piece starts at the next split point. Two
				// adjacent separators give an empty piece that takes only the separator.
				resultText = StringSupport.remove(resultText, 0, text.length());

				String temResTxt = text;
				if (resultText.length() > 0) {
					temResTxt = StringSupport.concat(temResTxt, resultText.charAt(0));
					resultText = StringSupport.remove(resultText, 0, 1);
				}
				textRange.setText(StringSupport.concat(textRange.getText(), temResTxt));
			} else {
				textRange = new WTextRange(m_doc);

				resultText = StringSupport.remove(resultText, 0, text.length());

				String temResTxt = text;
				if (resultText.length() > 0) {
					temResTxt = StringSupport.concat(temResTxt, resultText.charAt(0));
					resultText = StringSupport.remove(resultText, 0, 1);
				}
				textRange.setText(temResTxt);

				if (characterFormat != null) {

					if (characterFormat.hasValue(106)) {
						characterFormat.getPropertiesHash().remove(Integer.valueOf(106));
					}
					textRange.applyCharacterFormat(characterFormat);
				} else if (mergeField.getFieldSeparator() != null
						&& mergeField.getFieldSeparator().getNextSibling() != null) {

					if ((((ParagraphItem) mergeField.getFieldSeparator().getNextSibling())).getParaItemCharFormat()
							.hasValue(106)) {
						(((ParagraphItem) mergeField.getFieldSeparator().getNextSibling())).getParaItemCharFormat()
								.getPropertiesHash().remove(Integer.valueOf(106));
					}
					textRange.applyCharacterFormat(
							(((ParagraphItem) mergeField.getFieldSeparator().getNextSibling())).getParaItemCharFormat());
				}
				mergeField.getOwnerParagraph().getItems().insert(mergeFieldIndex, textRange);

				// Moves past the new range so the next one follows it.
				mergeFieldIndex++;
			}
			prevCharFormat = characterFormat;

			if (resultFormats.getCount() > 0) {
				// One format is used per piece. When there are more pieces than formats, later
				// pieces get a null format and take the format of the item after the field
				// separator.
				resultFormats.removeAt(0);
			}
		}

	}

	private Object getFieldValue(IWMergeField field, IRowsEnumerator rowsEnum) throws Exception {
		String fieldName = field.getFieldName();
		String groupTableName = "";
		int currentTableIndex = 0;
		String[] nestedTables = null;

		// In a nested merge, a "Group:Field" prefix naming a known enumerator selects that
		// enumerator and is stripped. Otherwise currentTableIndex is rowsEnum's position among the
		// nested enumerators, or their count if it is not one of them.
		if (getIsNested() && m_nestedEnums != null && m_nestedEnums.getCount() > 0) {
			if (fieldName.contains(":")) {
				groupTableName = StringSupport.subString(fieldName, 0, fieldName.indexOf(":"));
			}

			if (!(StringSupport.isNullOrEmpty(groupTableName)) && m_nestedEnums.containsKey(groupTableName)) {
				rowsEnum = m_nestedEnums.get(groupTableName);
				fieldName = StringSupport.remove(fieldName, 0, groupTableName.length() + 1);
			} else {
				nestedTables = new String[m_nestedEnums.getCount()];
				m_nestedEnums.getKeys().copyTo(nestedTables, 0);

				if (m_nestedEnums.containsKey(rowsEnum.getTableName())) {
					for (Map.Entry<String, IRowsEnumerator> keyValuePair : m_nestedEnums) {
						if (keyValuePair.getValue() == rowsEnum)
							break;
						currentTableIndex++;
					}
				} else
					currentTableIndex = m_nestedEnums.getCount();
			}
		}

		String mappedColumnName = getMappedColName(fieldName);
		// The mapped column name takes precedence. Comparison is in upper case.
		fieldName = mappedColumnName == null ? fieldName.toUpperCase() : mappedColumnName.toUpperCase();

		Object value = null;

		// Tries rowsEnum first, then steps back one enumerator per pass until a value is found or
		// index 0 is reached. With keys A, B, C and rowsEnum at C (index 2), lookups go C, B, A.
		// When not nested, the index stays 0 and only one lookup runs.
		while (value == null && currentTableIndex >= 0) {

			value = getFieldValue(fieldName, rowsEnum);

			if (value == null && currentTableIndex > 0) {
				rowsEnum = m_nestedEnums.get(nestedTables[currentTableIndex - 1]);

				value = getFieldValue(fieldName, rowsEnum);

				currentTableIndex--;
			}

			if (currentTableIndex == 0)
				break;
		}

		return value;
	}

	/**
	 * fieldName is already upper case. A column matches by its upper-cased name, bare or in double
	 * quotes. The first match wins, and null means no match.
	 */
	private Object getFieldValue(String fieldName, IRowsEnumerator rowsEnum) throws Exception {
		String columnNameUpper = null;

		int len = Array.getLength(rowsEnum.getColumnNames());
		for (int i = 0; i < len; i++) {
			String columnName = rowsEnum.getColumnNames()[i];

			columnNameUpper = columnName.toUpperCase();
			if (ObjectSupport.equals(fieldName, columnNameUpper) || ObjectSupport.equals(fieldName,
					StringSupport.concat(StringSupport.concat("\"", columnNameUpper), "\""))) {
				return rowsEnum.getCellValue(columnName);
			}
		}

		return null;
	}

	/**
	 * Copies the value of each matching column into every pseudo merge field with that name,
	 * ignoring case.
	 */
	private void updateIfFieldValue(WIfField field, IRowsEnumerator rowsEnum) throws Exception {
		if (field.getMergeFields().getCount() == 0) {
			return;
		}

		if (rowsEnum == null) {
			return;
		}

		String columnName = null;
		int len = Array.getLength(rowsEnum.getColumnNames());
		for (int i = 0; i < len; i++) {
			columnName = rowsEnum.getColumnNames()[i];
			String columnNameUpper = columnName.toUpperCase();

			String fieldNameUpper = "";

			PseudoMergeField mergeField = null;

			int cnt = field.getMergeFields().getCount();
			for (int j = 0; j < cnt; j++) {
				mergeField = (PseudoMergeField) field.getMergeFields().get(j);
				if (mergeField.getName() != null) {
					fieldNameUpper = mergeField.getName().toUpperCase();

					if (ObjectSupport.equals(fieldNameUpper, columnNameUpper)) {
						Object value = rowsEnum.getCellValue(columnName);
						mergeField.setValue(value.toString());
					}
				}
			}
		}

	}

	private boolean updateImageMergeFieldValue(WMergeField mergeField, IRowsEnumerator rowsEnum) throws Exception {
		boolean isFieldRemoved = false;
		boolean prevClearFields = getClearFields();

		// With no enumerator and no image handler, the field is merged as plain text.
		if (rowsEnum == null && MergeImageField.isNull()) {
			isFieldRemoved = updateMergeFieldValue(mergeField);
		} else {
			MergeImageFieldEventArgs args = null;
			if (rowsEnum == null && !MergeImageField.isNull()) {
				String fieldName = mergeField.getFieldName();
				Object value = null;
				// With no enumerator, the value comes from m_names/m_values by case-insensitive
				// name.
				for (int i = 0; i < Array.getLength(m_names); i++) {
					if (fieldName != null && ObjectSupport.equals(m_names[i].toUpperCase(), fieldName.toUpperCase())) {
						value = (Object) m_values[i];

						break;
					}
				}

				value = triggerSendBeforeClearFieldEvent(value, rowsEnum, mergeField);

				if (value != null) {
					// Only byte arrays, pictures and images become an Image. Any other value
					// reaches the handler unchanged.
					Image img = getImage(value);

					if (img != null) {
						value = img;
					}

					args = sendMergeImageField(mergeField, value, rowsEnum);
					isFieldRemoved = updateMergedPicture(mergeField, args);
				} else if (getClearFields()) {
					isFieldRemoved = removeField(mergeField, true) != -1;
				}
			} else {
				Object value = getFieldValue(mergeField, rowsEnum);

				value = triggerSendBeforeClearFieldEvent(value, rowsEnum, mergeField);

				if (value != null) {
					Image img = (Image) getImage(value);

					if (img != null) {
						value = img;
					}

					args = sendMergeImageField(mergeField, value, rowsEnum);
					isFieldRemoved = updateMergedPicture(mergeField, args);
				} else if (getClearFields()) {
					isFieldRemoved = removeField(mergeField, true) != -1;

				}
			}

		}
		// Restores ClearFields so that a BeforeClearField handler's change applies only to this
		// field.
		setClearFields(prevClearFields);
		return isFieldRemoved;
	}

	private boolean updateMergedPicture(WMergeField mergeField, MergeImageFieldEventArgs args) throws Exception {
		boolean isFieldRemoved = false;

		if (args.getUseText()) {
			if (((mergeField.getOwner()) instanceof WParagraph)
					&& mergeField.getFieldEnd() != null && (mergeField.getFieldEnd()
							.getOwner()) instanceof WParagraph) {

				if (!StringSupport.isNullOrEmpty(args.getText())) {
					insertMergeFieldResultAsTextRange(mergeField, args);
					removeField(mergeField, true);
					isFieldRemoved = true;
				} else if (getClearFields()) {
					removeField(mergeField, true);
					isFieldRemoved = true;
				}
			}
		} else if (!args.getSkip() && args.getImage() != null) {
			WParagraph paragraph = mergeField.getOwnerParagraph();
			int index = mergeField.getIndexInOwnerCollection();

			if (!(StringSupport.isNullOrEmpty((((WMergeField) mergeField)).getTextBefore()))) {
				WTextRange textBefore = new WTextRange(m_doc);
				textBefore.setText((((WMergeField) mergeField)).getTextBefore());
				textBefore.applyCharacterFormat((((WMergeField) mergeField)).getCharacterFormat());
				paragraph.getItems().insert(index, textBefore);
				index++;
			}

			IWPicture picture = (IWPicture) args.getPicture();
			paragraph.getItems().insert(index, picture);
			index++;
			((IWPicture) picture).loadImage(args.getImage().getImageData());
			if (!(StringSupport.isNullOrEmpty((((WMergeField) mergeField)).getTextAfter()))) {
				WTextRange textAfter = new WTextRange(m_doc);
				textAfter.setText((((WMergeField) mergeField)).getTextAfter());
				textAfter.applyCharacterFormat((((WMergeField) mergeField)).getCharacterFormat());
				paragraph.getItems().insert(index, textAfter);
			}
			isFieldRemoved = removeField(mergeField, true) != -1;
		} else if (getClearFields()) {
			isFieldRemoved = removeField(mergeField, true) != -1;
		}

		return isFieldRemoved;
	}

	private boolean updateMergeFieldValue(WMergeField mergeField) throws Exception {
		boolean isFieldRemoved = false;

		boolean prevClearField = getClearFields();
		if (getClearFields() && m_values == null) {
			isFieldRemoved = removeField(mergeField, true) != -1;
		} else {
			int valIndex = -1;
			MergeFieldEventArgs args;

			// The mapped name is tried first, then the field's own name.
			String name = getMappedColName(mergeField.getFieldName());

			if (name != null) {
				for (int j = 0; j < Array.getLength(m_names); j++) {
					if (ObjectSupport.equals(m_names[j].toUpperCase(), name.toUpperCase())) {
						valIndex = j;
						break;
					}
				}
			}

			if (valIndex == -1) {
				for (int i = 0; i < Array.getLength(m_names); i++) {
					if (ObjectSupport.equals(m_names[i].toUpperCase(), mergeField.getFieldName().toUpperCase())) {
						valIndex = i;
						break;
					}
				}
			}

			// When no value was found, the BeforeClearField handler decides. If it keeps the field
			// and gives a non-empty value, that value is appended to m_values and valIndex points
			// at the new last slot. m_names is not extended.
			if (valIndex == -1 && !BeforeClearField.isNull()) {
				BeforeClearFieldEventArgs args1 = sendBeforeClearField(null, mergeField, null);
				if (args1 != null) {
					setClearFields(args1.getClearField());

					if (!args1.getClearField() && !StringSupport.isNullOrEmpty(args1.getFieldValue().toString())) {
						valIndex = Array.getLength(m_values);
						ListSupport<String> list = new ListSupport<String>(String.class, m_values);
						list.add(args1.getFieldValue().toString());
						m_values = list.toArray(
								new String[0]);

					}
				}
			}

			if (valIndex != -1) {
				args = new MergeFieldEventArgs(getDocument(), "", valIndex, mergeField,
						m_values[valIndex]);
				if (!MergeField.isNull()) {
					MergeField.invoke(this, args);
				}

				if (args.getFieldValue() != null) {
					// The result is the handler's text range text if it differs from args' text,
					// otherwise args' text.
					if (ObjectSupport.equals(args.getTextRange().getText(), args.getText())) {
						mergeField.setFieldResult(args.getText());
					} else {
						mergeField.setFieldResult(args.getTextRange().getText());
					}

					// Uses the innermost open IF field, at the top of the stack.
					if (m_IfFieldCollections != null && m_IfFieldCollections.size() > 0) {
						enusreDoubelQuotesForResult(m_IfFieldCollections.peek(), mergeField);
					}

					// An empty result is removed only when ClearFields is set. A non-empty result
					// replaces the field as text.
					if (ObjectSupport.equals(mergeField.getFieldResult(), "")) {
						if (getClearFields()) {
							isFieldRemoved = removeField(mergeField, true) != -1;
						}
					} else if (((mergeField.getOwner()) instanceof WParagraph)
							&& mergeField.getFieldEnd() != null
							&& (mergeField.getFieldEnd().getOwner()) instanceof WParagraph) {
						insertMergeFieldResultAsTextRange(mergeField, args);
						isFieldRemoved = removeField(mergeField, true) != -1;
					}
				} else if (getClearFields()) {
					isFieldRemoved = removeField(mergeField, true) != -1;
				}
			} else if (getClearFields()) {
				isFieldRemoved = removeField(mergeField, true) != -1;
			}
		}
		// Restores ClearFields so that a handler's change applies only to this field.
		setClearFields(prevClearField);
		return isFieldRemoved;
	}

	private void copyContent(WordDocument document) throws Exception {
		if (document == null) {
			throw new NullPointerException("document");
		}

		// Replaces the stored sections with clones of the document's sections.
		m_contentSections.clear();

		document.getSections().cloneTo(m_contentSections);
	}

	/**
	 * Each append clones the stored sections again, so the same content can be appended
	 * repeatedly.
	 */
	private void appendCopiedContent(WordDocument document) throws Exception {
		if (document == null) {
			throw new NullPointerException("document");
		}

		IWSection sec = null;

		int cnt = m_contentSections.getCount();
		for (int i = 0; i < cnt; i++) {
			sec = m_contentSections.get(i);
			document.getSections().add(sec.clone());
			getDocument().getSettings().setDuplicateListStyleNames("");
		}
	}

	/**
	 * Types are compared exactly, so subclasses return null. Any exception while reading the bytes
	 * also returns null.
	 */
	private Image getImage(Object data) throws Exception {
		Class<?> objType = data.getClass();

		if (objType == byte[].class) {

			MemoryStreamSupport memStream = new MemoryStreamSupport((byte[]) data);
			try {

				return new Image(memStream);
			} catch (Exception e) {
				return null;
			}
		} else if (objType == WPicture.class) {
			WPicture picture = (WPicture) data;
			Image bmp = picture.getImage();
			return bmp;
		} else if (objType == Image.class) {
			return (Image) data;
		}

		return null;
	}

	/**
	 * Recurses into content controls and table cells. Any other item is treated as a WParagraph.
	 */
	private void getFieldNamesForParagraph(ListSupport<String> fieldsArray, TextBodyItem paragraph, String groupName)
			throws Exception {
		if (paragraph instanceof BlockContentControl) {
			getFiledNamesForSDTBlockItems(fieldsArray, (BlockContentControl) paragraph, groupName);
		} else if (paragraph instanceof IWTable) {
			WTable table = (WTable) paragraph;
			WTableRow row = null;
			WTableCell cell = null;
			TextBodyItem cellItem = null;

			int rowCnt = (table.getRows()).getCount();
			for (int rowIndex = 0; rowIndex < rowCnt; rowIndex++) {
				row = (table.getRows()).get(rowIndex);

				int cellCnt = (row.getCells()).getCount();
				for (int cellIndex = 0; cellIndex < cellCnt; cellIndex++) {
					cell = (row.getCells()).get(cellIndex);

					int parCnt = (cell.getChildEntities()).getCount();
					for (int parIndex = 0; parIndex < parCnt; parIndex++) {
						cellItem = (cell.getItems()).get(parIndex);
						getFieldNamesForParagraph(fieldsArray, cellItem, groupName);
					}
				}
			}
		} else {
			int count = ((WParagraph) paragraph).getItems().getCount();

			for (int i = 0; i < count; i++) {

				ParagraphItem pItem = ((WParagraph) paragraph).get(i);

				getFieldNamesForParagraphItems(fieldsArray, pItem, groupName);
			}
		}

	}
}
