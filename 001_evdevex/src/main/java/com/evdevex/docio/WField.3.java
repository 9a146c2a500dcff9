package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class WField extends WTextRange implements IWField
{
	protected FieldType m_fieldType = FieldType.valueOf(0);

	/** 
	    Builds a symbol item from the SYMBOL field code (character code, \f font name and \s font size).
	    
	*/
	WSymbol getAsSymbol() throws Exception
	{
		String[] symbolData = StringSupport.split(getFieldCode(), '\\');
		String fontName = "";
		float fontSize = 0.0F;
		WSymbol symbol = new WSymbol(getDocument());
		symbol.setOwner(getOwnerParagraph());
		String[] parts = symbolData;
		int length = parts.length;
		for (int i = 0; i < length; i++)
		{
			String value = parts[i];
			String trimmedString = StringSupport.trimStart(value, ControlChar.SpaceChar);
			if (startsWithExt(trimmedString.toUpperCase(), "SYMBOL"))
			{
				// Example: "SYMBOL 183 \f "Symbol" \s 10" splits on the backslash into "SYMBOL 183
				// ", "f "Symbol" " and "s 10". That gives code 183, font Symbol and size 10.
				symbol.setCharacterCode(ConvertSupport.toByte(StringSupport.trim(StringSupport.replace(trimmedString.toUpperCase(),
						"SYMBOL", ""), ControlChar.SpaceChar)));
			}
			else if (startsWithExt(trimmedString, "f"))
			{
				fontName = StringSupport.trim(StringSupport.replace(trimmedString, "f", ""), ControlChar.SpaceChar);
				symbol.setFontName(StringSupport.trim(fontName, '"'));
			}
			else if (startsWithExt(trimmedString, "s"))
			{
				fontSize = (float) ConvertSupport.toDouble(StringSupport.trim(StringSupport.replace(trimmedString, "s",
						""), ControlChar.SpaceChar));
			}
		}
		symbol.getCharacterFormat().importContainer(getCharacterFormat());
		symbol.getCharacterFormat().copyProperties(getCharacterFormat());
		if (getCharacterFormat().getBaseFormat() != null)
		{
			symbol.getCharacterFormat().applyBase(getCharacterFormat().getBaseFormat());
		}
		// The size is set after the format is copied, so it overrides the copied size. A missing
		// or zero \s keeps the copied size.
		if (fontSize > 0.0F)
		{
			symbol.getCharacterFormat().setPropertyValue(3, fontSize);
		}
		return symbol;
	}

	String getFieldCodeForUnknownFieldType() throws Exception
	{
		String code = getInternalFieldCode();
		// Without an owner paragraph, or without a placed separator or end mark, the stored code
		// is returned as is.
		if (getOwnerParagraph() == null)
		{
			return code;
		}
		WFieldMark fieldmark = getFieldSeparator() == null ? getFieldEnd() : getFieldSeparator();
		if (fieldmark != null && fieldmark.getOwnerParagraph() != null)
		{
			setIsFieldRangeUpdated(false);
			if (getRange().getItems().getCount() == 0)
			{
				updateFieldRange();
			}
			code = updateNestedFieldCode(false, null);
			setIsFieldRangeUpdated(false);
			// The range is cleared after use so later callers rebuild it.
			getRange().getItems().clear();
			return code;
		}
		return code;
	}

	/** 
	    Determines the field type from the field code and, when needed, replaces this field
	    by a field of the matching class.
	    
	*/
	void updateUnknownFieldType(WCharacterFormat resultFormat) throws Exception
	{
		String newFieldCode = getFieldCodeForUnknownFieldType();
		// An empty field code leaves the field and its type unchanged.
		if (!ObjectSupport.equals(newFieldCode, ""))
		{
			String typeCode = StringSupport.trim(newFieldCode);
			FieldType fieldType = FieldTypeDefiner.getFieldType(typeCode);
			boolean useNewField = true;
			if (fieldType.getEnumValue() == getFieldType().getEnumValue())
			{
				if (!ObjectSupport.equals(newFieldCode, getInternalFieldCode()))
				{
					updateFieldCode(newFieldCode);
				}
				if (resultFormat != null)
				{
					applyCharacterFormat(resultFormat);
				}
			}
			else if (fieldType.getEnumValue() != FieldType.FieldUnknown.getEnumValue())
			{
				WField newField = null;
				switch (fieldType.toString())
				{
					case "FieldMergeField":
						newField = new WMergeField(m_doc);
						break;
					case "FieldFormCheckBox":
					case "FieldFormTextInput":
					case "FieldFormDropDown":
						// Prefixes are compared in upper case. When none match, newField stays
						// null and the field is left unchanged.
						if (!startsWithExt(typeCode.toUpperCase(), "TEXTINPUT")
								&& !startsWithExt(typeCode.toUpperCase(), "FORMTEXT"))
						{
							if (!startsWithExt(typeCode.toUpperCase(), "DDLIST")
									&& !startsWithExt(typeCode.toUpperCase(), "FORMDROPDOWN"))
							{
								if (startsWithExt(typeCode.toUpperCase(), "CHECKBOX")
										|| startsWithExt(typeCode.toUpperCase(), "FORMCHECKBOX"))
								{
									newField = new WCheckBox(m_doc);
								}
							}
							else
							{
								newField = new WDropDownFormField(m_doc);
							}
						}
						else
						{
							newField = new WTextFormField(m_doc);
						}
						if (newField != null)
						{
							((WFormField) ObjectSupport.instanceOf(newField, WFormField.class)).setHasFFData(false);
						}
						break;
					case "FieldIf":
						newField = new WIfField(m_doc);
						break;
					case "FieldTOC":
						// A TOC field is converted only while the document has no TOC. Either way
						// this field is not replaced by a new field object below.
						if (m_doc.getTOC().getCount() == 0)
						{
							ParagraphItemCollection items = getOwnerParagraph().getItems();
							int oldFieldIndex = Index;
							updateFieldCode(newFieldCode);
							TableOfContent toc = new TableOfContent(m_doc, getFormattingString());
							m_doc.getTOC().add(toc.getTOCField(), toc);
							items.remove(this);
							items.insert(oldFieldIndex, toc);
							if (resultFormat != null)
							{
								toc.setParagraphItemCharacterFormat(resultFormat);
							}
						}
						useNewField = false;
						break;
					default:
						// For other known types this object is kept and only its type, code and
						// format change.
						m_fieldType = fieldType;
						updateFieldCode(newFieldCode);
						if (resultFormat != null)
						{
							applyCharacterFormat(resultFormat);
						}
						useNewField = false;
						break;
				}
				if (useNewField && newField != null)
				{
					// change pointers
					ParagraphItemCollection items = getOwnerParagraph().getItems();
					int oldFieldIndex = Index;
					// The new field takes the old one's slot in the inner list, keeping the same
					// separator and end marks.
					items.removeFromInnerList(oldFieldIndex);
					items.insertToInnerList(oldFieldIndex, newField);
					newField.setOwner(getOwnerParagraph());
					newField.setFieldSeparator(getFieldSeparator());
					newField.setFieldEnd(getFieldEnd());
					if (newField.getFieldEnd() != null)
					{
						newField.removePreviousFieldCode();
					}
					newField.m_fieldType = fieldType;
					// and then field text
					WTextRange fieldRange = new WTextRange(m_doc);
					fieldRange.setText(newFieldCode);
					fieldRange.applyCharacterFormat(newField.getCharacterFormat());
					// The field code text goes right after the new field, at oldFieldIndex + 1.
					items.insert(oldFieldIndex + 1, fieldRange);
					newField.updateFieldCode(newFieldCode);
					if (resultFormat != null)
					{
						newField.applyCharacterFormat(resultFormat);
					}
					else if (getCharacterFormat() != null)
					{
						newField.applyCharacterFormat(getCharacterFormat());
					}
					// The document field list keeps its order because the new field replaces the
					// old one at the same index. A field absent from that list is not added.
					int index = getDocument().getFields().getInnerList().indexOf(this);
					if (index != -1)
					{
						getDocument().getFields().getInnerList().removeAt(index);
						getDocument().getFields().getInnerList().insert(index, newField);
					}
				}
			}
			else
			{
				// An unresolved type is only recorded. The items in the paragraph are not touched.
				m_fieldType = fieldType;
			}
		}
	}

	WField createFieldByType(String fieldCode, FieldType fieldType) throws Exception
	{
		WField field = null;
		if (fieldType.getEnumValue() == FieldType.FieldUnknown.getEnumValue())
		{
			String typeCode = StringSupport.trim(fieldCode);
			fieldType = FieldTypeDefiner.getFieldType(typeCode);
		}
		switch (fieldType.toString())
		{
			case "FieldMergeField":
				field = new WMergeField(getDocument());
				break;
			case "FieldSequence":
				field = new WSeqField(getDocument());
				break;
			case "FieldEmbed":
				field = new WEmbedField(getDocument());
				break;
			case "FieldFormCheckBox":
			{
				field = new WCheckBox(getDocument());
				// setTriggerElement updates the boxed value, so the result must be written back to
				// the document flag or the change is lost.
				RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<>(Integer.valueOf(getDocument().m_supportedElementFlag_1));
				getDocument().setTriggerElement(m_supportedElementFlag_1_ref, 9);
				getDocument().m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
				break;
			}
			case "FieldFormTextInput":
			{
				field = new WTextFormField(getDocument());
				RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<>(Integer.valueOf(getDocument().m_supportedElementFlag_2));
				getDocument().setTriggerElement(m_supportedElementFlag_2_ref, 14);
				getDocument().m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
				break;
			}
			case "FieldFormDropDown":
			{
				field = new WDropDownFormField(getDocument());
				RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<>(Integer.valueOf(getDocument().m_supportedElementFlag_1));
				getDocument().setTriggerElement(m_supportedElementFlag_1_ref, 15);
				getDocument().m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
				break;
			}
			case "FieldIf":
				field = new WIfField(getDocument());
				break;
			case "FieldOCX":
				field = new WControlField(getDocument());
				break;
			default:
				// field is always null on this path, so any type not listed above gets a plain
				// WField.
				if (!(field instanceof WField))
				{
					field = new WField(getDocument());
				}
				break;
		}
		if (field instanceof WFormField)
		{
			((WFormField) ObjectSupport.instanceOf(field, WFormField.class)).setHasFFData(false);
		}
		field.setFieldType(fieldType);
		RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<>(Integer.valueOf(getDocument().m_supportedElementFlag_1));
		getDocument().setTriggerElement(m_supportedElementFlag_1_ref, 18);
		getDocument().m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
		return field;
	}

	boolean isFormField() throws Exception
	{
		FieldType fldType = getFieldType();
		if (fldType.getEnumValue() != FieldType.FieldFormCheckBox.getEnumValue()
				&& fldType.getEnumValue() != FieldType.FieldFormDropDown.getEnumValue()
				&& fldType.getEnumValue() != FieldType.FieldFormTextInput.getEnumValue())
		{
			return false;
		}
		return true;
	}

	/** 
	    Removes the text ranges of the field code, up to the separator or end mark.
	    
	*/
	void removeFieldCodeItems() throws Exception
	{
		setIsFieldRangeUpdated(false);
		if (getRange().getItems().getCount() == 0)
		{
			updateFieldRange();
		}
		WFieldMark mark = getFieldSeparator() == null ? getFieldEnd() : getFieldSeparator();
		for (int i = 0; i < getRange().getItems().getCount(); i++)
		{
			Entity entity = (Entity) ObjectSupport.instanceOf(getRange().getItems().get(i), Entity.class);
			if (entity == mark)
			{
				break;
			}
			if (entity instanceof WTextRange)
			{
				// Only text ranges are removed. Other items before the mark stay in the paragraph.
				entity.removeSelf();
			}
		}
		getRange().getItems().clear();
		setIsFieldRangeUpdated(false);
	}

	private String findFieldResult() throws Exception
	{
		if (getFieldSeparator() == null)
		{
			return "";
		}
		setIsFieldRangeUpdated(false);
		if (getRange().getItems().getCount() == 0)
		{
			updateFieldRange();
		}
		String resultText = "";
		setIsFieldSeparator(false);
		int startIndex = 0;
		// Same paragraph: the result starts right after the separator within the range.
		if (getOwnerParagraph() == getFieldSeparator().getOwnerParagraph())
		{
			startIndex = getRange().getItems().indexOf(getFieldSeparator()) + 1;
		}
		else if (getFieldSeparator().getOwnerParagraph() != null)
		{
			WParagraph sepOwner = getFieldSeparator().getOwnerParagraph();
			// Separator in another paragraph: its items after the separator are read first. If the
			// end mark is there too, the result ends there.
			for (int index = getFieldSeparator().Index + 1; index < sepOwner.getItems().getCount(); index++)
			{
				if (sepOwner.getItems().get(index) == getFieldEnd())
				{
					// The range is cleared on every return path so the next call rebuilds it.
					getRange().getItems().clear();
					setIsFieldRangeUpdated(false);
					return resultText;
				}
				resultText = StringSupport.concat(resultText,
						updateTextForParagraphItem((Entity) ObjectSupport.instanceOf(sepOwner.getItems().get(index),
						Entity.class), false));
			}
			startIndex = getRange().getItems().indexOf(sepOwner) + 1;
		}
		for (int index = startIndex; index < getRange().getItems().getCount(); index++)
		{
			// In the end mark's paragraph, only the items before the end mark belong to the
			// result.
			if (index == getRange().getItems().getCount() - 1 && getRange().getItems().get(index) instanceof WParagraph
					&& getRange().getItems().get(index) == getFieldEnd().getOwnerParagraph())
			{
				// last paragraph: take its items up to the field end
				WParagraph endOwner = getFieldEnd().getOwnerParagraph();
				int i = 0;
				for (; i < endOwner.getItems().getCount() && endOwner.getItems().get(i) != getFieldEnd(); i++)
				{
					resultText = StringSupport.concat(resultText,
							updateTextForParagraphItem((Entity) ObjectSupport.instanceOf(endOwner.getItems().get(i),
							Entity.class), false));
				}
			}
			else if (getRange().getItems().get(index) instanceof ParagraphItem)
			{
				resultText = StringSupport.concat(resultText,
						updateTextForParagraphItem((Entity) ObjectSupport.instanceOf(getRange().getItems().get(index),
						Entity.class), false));
			}
			else
			{
				resultText = StringSupport.concat(resultText,
						updateTextForTextBodyItem((Entity) ObjectSupport.instanceOf(getRange().getItems().get(index),
						Entity.class), false));
			}
		}
		getRange().getItems().clear();
		setIsFieldRangeUpdated(false);
		return resultText;
	}

	void replaceAsTOCField() throws Exception
	{
		if (!getDocument().getTOC().containsKey(this))
		{
			// Any nested TOC is turned back into its field before this field becomes a TOC.
			if (getDocument().getTOC().getCount() > 0)
			{
				removeNestedTOCFields();
			}
			RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<>(Integer.valueOf(getDocument().m_supportedElementFlag_2));
			getDocument().setTriggerElement(m_supportedElementFlag_2_ref, 15);
			getDocument().m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
			String fieldCode = getFieldCodeForUnknownFieldType();
			updateFieldCode(fieldCode);
			WField field = this;
			WParagraph paragraph = getOwnerParagraph();
			boolean oldValue = getDocument().getIsSkipFieldDetach();
			TableOfContent toc = new TableOfContent(getDocument(), getFormattingString());
			toc.getTOCField().setFieldSeparator(getFieldSeparator());
			toc.getTOCField().setFieldEnd(getFieldEnd());
			getDocument().getTOC().add(field, toc);
			// keep the field attached while it is replaced by the TOC
			getDocument().setIsSkipFieldDetach(true);
			paragraph.getItems().remove(field);
			getDocument().setIsSkipFieldDetach(oldValue);
			paragraph.getItems().insert(Index, toc);
		}
	}

	private void removeNestedTOCFields() throws Exception
	{
		setIsFieldRangeUpdated(false);
		if (getRange().getItems().getCount() == 0)
		{
			updateFieldRange();
		}
		int i = 0;
		while (i < getRange().getItems().getCount())
		{
			if (!(getRange().getItems().get(i) instanceof TableOfContent))
			{
				i++;
				continue;
			}
			TableOfContent toc = (TableOfContent) ObjectSupport.instanceOf(getRange().getItems().get(i),
					TableOfContent.class);
			WField keyField = toc.findKey();
			if (keyField != null)
			{
				getDocument().getTOC().remove(keyField);
				WParagraph paragraph = toc.getOwnerParagraph();
				// The key field goes in at the TOC's index before the TOC is removed, so it takes
				// the TOC's place.
				paragraph.getItems().insert(toc.Index, keyField);
				paragraph.getItems().remove(toc);
			}
			// Only the first TOC in the range is handled, even when it has no key field.
			break;
		}
		getRange().getItems().clear();
		setIsFieldRangeUpdated(false);
	}

	WField replaceValidField() throws Exception
	{
		ParagraphItemCollection pItems = getOwnerParagraph().getItems();
		// Inside an inline content control, the field's index refers to the control's items.
		if (getOwner() instanceof InlineContentControl)
		{
			pItems = ((InlineContentControl) ObjectSupport.instanceOf(getOwner(), InlineContentControl.class))
					.getParagraphItems();
		}
		int oldFieldIndex = Index;
		// With an empty code, the type is resolved from the text only when the current type is
		// FieldUnknown.
		WField parentField = createFieldByType("", getFieldType());
		parentField.setFieldSeparator(getFieldSeparator());
		parentField.setFieldEnd(getFieldEnd());
		WField oldField = (WField) ObjectSupport.instanceOf(pItems.get(oldFieldIndex), WField.class);
		int index = m_doc.getFields().getInnerList().indexOf(oldField);
		if (index != -1)
		{
			m_doc.getFields().getInnerList().removeAt(index);
		}
		pItems.removeFromInnerList(oldFieldIndex);
		pItems.insert(oldFieldIndex, parentField);
		if (oldField.getCharacterFormat() != null)
		{
			parentField.applyCharacterFormat(oldField.getCharacterFormat());
		}
		return parentField;
	}

	void setUnknownFieldType() throws Exception
	{
		WFieldMark fieldMark = getFieldSeparator() != null ? getFieldSeparator() : getFieldEnd();
		// Nothing happens without an end mark or an owner paragraph.
		if (getFieldEnd() != null && getOwnerParagraph() != null)
		{
			ParagraphItemCollection pItemCollection = getOwnerParagraph().getItems();
			if (getOwner() instanceof InlineContentControl)
			{
				pItemCollection = ((InlineContentControl) ObjectSupport.instanceOf(getOwner(),
						InlineContentControl.class)).getParagraphItems();
			}
			setIsFieldSeparator(false);
			String fieldCode = "";
			for (int i = Index + 1; i < pItemCollection.getCount(); i++)
			{
				ParagraphItem pItem = pItemCollection.get(i);
				// A field met after the first item may end the scan early when the code gathered
				// so far resolves a type. The first item is never treated this way.
				if (i > Index + 1 && pItem instanceof WField && updateFieldType(fieldCode))
				{
					setIsFieldSeparator(false);
					return;
				}
				fieldCode = StringSupport.concat(fieldCode, updateTextForParagraphItem(pItem, false));
				if (pItem == fieldMark)
				{
					updateFieldType(fieldCode);
					setIsFieldSeparator(false);
					return;
				}
			}
			// field code continues in the following paragraphs
			if (getOwnerParagraph() != fieldMark.getOwnerParagraph())
			{
				fieldCode = updateTextBodyFieldCode(getOwnerParagraph().getOwnerTextBody(),
						fieldMark.getOwnerParagraph(), getOwnerParagraph().Index + 1, fieldCode);
			}
			updateFieldType(fieldCode);
			setIsFieldSeparator(false);
			return;
		}
	}

	/** 
	    Adds a space before or after the merge field text inside an IF field code
	    when the text is not separated from a comparison operator.
	    
	*/
	void enusreSpaceInResultText(WMergeField mergeField, String resultText, String textBefore, String textAfter)
			throws Exception
	{
		String fieldCodePrefix = StringSupport.trimStart(updateNestedFieldCode(false, mergeField));
		fieldCodePrefix = removeText(fieldCodePrefix, "if", false);
		char[] separators = {' ', '\u00a0', '"'};
		ListSupport<String> operators = new ListSupport<>(String.class, new String[]{"<=", ">=", "<>", "=", "<", ">"});
		boolean isOperatorReached = false;
		if (ObjectSupport.equals(fieldCodePrefix, ""))
		{
			mergeField.setTextBefore(StringSupport.concat(" ", textBefore));
		}
		else
		{
			String fieldCodePrefix1 = StringSupport.trimEnd(fieldCodePrefix, separators);
			if (fieldCodePrefix.length() == fieldCodePrefix1.length())
			{
				// The first comparison operator in the prefix decides the leading space. With no
				// trailing separator, a prefix whose tail from that index is exactly an operator
				// (e.g. "x=") gets a space before the merge text. Any operator found here ends the
				// method, so the trailing check below never runs.
				ListSupport<Integer> operatorIndex = getOperatorIndex(operators, fieldCodePrefix1);
				if (isOperatorReached = operatorIndex.getCount() > 0)
				{
					fieldCodePrefix1 = fieldCodePrefix1.substring(operatorIndex.get(0).intValue());
					if (operators.contains(fieldCodePrefix1))
					{
						mergeField.setTextBefore(StringSupport.concat(" ", textBefore));
					}
				}
			}
			else
			{
				ListSupport<Integer> operatorIndex = getOperatorIndex(operators, fieldCodePrefix1);
				isOperatorReached = operatorIndex.getCount() > 0;
			}
		}
		if (isOperatorReached)
		{
			return;
		}
		String fieldCode = StringSupport.trimStart(updateNestedFieldCode(false, null));
		fieldCode = removeText(fieldCode, "if", false);
		// Drops the prefix already examined and any separators after it, so the check below sees
		// only the text from the merge field onward.
		fieldCode = StringSupport.trimStart(StringSupport.remove(fieldCode, 0, fieldCodePrefix.length()), separators);
		if (StringSupport.startsWith(fieldCode, mergeField.getText()))
		{
			fieldCode = StringSupport.remove(fieldCode, 0, mergeField.getText().length());
		}
		String fieldCode1 = StringSupport.trimStart(fieldCode, separators);
		if (fieldCode.length() == fieldCode1.length())
		{
			ListSupport<Integer> operatorIndex = getOperatorIndex(operators, fieldCode1);
			if (operatorIndex.getCount() > 0)
			{
				// Removing from the first operator index leaves an empty string only when that
				// index is 0, i.e. the text right after the merge field starts with an operator,
				// as in "=5". Only then is a trailing space added.
				fieldCode1 = StringSupport.remove(fieldCode1, operatorIndex.get(0).intValue());
				if (ObjectSupport.equals(fieldCode1, ""))
				{
					mergeField.setTextAfter(StringSupport.concat(textAfter, " "));
				}
			}
		}
	}

	private String updateTextBodyFieldCode(WTextBody tBody, WParagraph endParagraph, int startIndex, String code)
			throws Exception
	{
		for (int i = startIndex; i < tBody.getItems().getCount(); i++)
		{
			Entity item = tBody.getItems().get(i);
			if (item instanceof BlockContentControl)
			{
				// Only the control at startIndex is entered at startIndex. Later controls are read
				// from their first item.
				code = updateTextBodyFieldCode(((BlockContentControl) ObjectSupport.instanceOf(item,
						BlockContentControl.class)).getTextBody(), endParagraph, i == startIndex ? startIndex : 0, code);
			}
			else
			{
				code = StringSupport.concat(code, updateTextForTextBodyItem(item, false));
			}
			// The end paragraph's text is included before returning.
			if (item == endParagraph)
			{
				return code;
			}
		}
		return code;
	}
}
