package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.util.regex.Pattern;

public class WField extends WTextRange implements IWField
{

	protected String m_formattingString = "";
	private String m_localRef;
	protected String m_fieldValue = "";
	protected DocIOTextFormat m_textFormat = DocIOTextFormat.valueOf(0);
	StackSupport<WField> m_nestedFields;
	private Range m_range;

	void updateFieldRange() throws Exception
	{
		try
		{
			int index;
			if (!(getOwner() instanceof WParagraph) || this.getFieldEnd() == null)
			{
				m_range.getItems().clear();
				return;
			}

			if (this.getOwnerParagraph() == this.getFieldEnd().getOwnerParagraph())
			{
				index = getIndexInOwnerCollection() + 1;

				while (index < this.getOwnerParagraph().getItems().getCount())
				{
					m_range.getItems().add((Entity) ObjectSupport.<ParagraphItem, Entity>instanceOf(this.getOwnerParagraph().getItems().get(index), Entity.class));
					if (this.getOwnerParagraph().getItems().get(index) == this.getFieldEnd())
						break;
					index++;
				}
			}
			else
			{
				index = getIndexInOwnerCollection() + 1;

				while (index < this.getOwnerParagraph().getItems().getCount())
				{
					m_range.getItems().add((Entity) ObjectSupport.<ParagraphItem, Entity>instanceOf(this.getOwnerParagraph().getItems().get(index), Entity.class));
					index++;
				}

				index = this.getOwnerParagraph().getIndexInOwnerCollection() + 1;

				while (index < this.getOwnerParagraph().getOwnerTextBody().getItems().getCount())
				{
					m_range.getItems().add((Entity) ObjectSupport.<Entity, Entity>instanceOf(this.getOwnerParagraph().getOwnerTextBody().getItems().get(index), Entity.class));
					if (this.getOwnerParagraph().getOwnerTextBody().getItems().get(index) == this.getFieldEnd().getOwnerParagraph())
						break;
					index++;
				}
			}
			this.setIsFieldRangeUpdated(true);
		}
		catch (Exception e)
		{
			m_range.getItems().clear();
		}
	}

	private String updateNestedFieldCode(boolean isUpdateNestedFields, WMergeField mergeField) throws Exception
	{
		String text = "";
		this.setIsFieldSeparator(false);
		this.setIsSkip(false);
		m_nestedFields.clear();
		Entity item;
		for (int i = 0; i < this.getRange().getItems().getCount(); i++)
		{
			item = (Entity) ObjectSupport.<Object, Entity>instanceOf(this.getRange().getItems().get(i), Entity.class);
			if (item == mergeField)
				break;

			if (item instanceof ParagraphItem)
				text = StringSupport.concat(text, this.updateTextForParagraphItem(item, isUpdateNestedFields));
			else
			{
				text = StringSupport.concat(text, this.updateTextForTextBodyItem(item, isUpdateNestedFields, mergeField));
			}

			if (this.getIsFieldSeparator())
				break;
		}

		this.setIsFieldSeparator(false);
		this.setIsSkip(false);
		m_nestedFields.clear();

		return text;
	}

	protected String updateTextForTextBodyItem(Entity entity, boolean isUpdateNestedFields) throws Exception
	{
		return updateTextForTextBodyItem(entity, isUpdateNestedFields, null);
	}

	private String updateTextForTextBodyItem(Entity entity, boolean isUpdateNestedFields, WMergeField mergeField) throws Exception
	{
		String text = "";
		if (entity instanceof WParagraph)
		{
			if (!this.getIsSkip())
				text = StringSupport.concat(text, "\r");

			ParagraphItem paraItem;
			for (int i = 0; i < ((WParagraph) ObjectSupport.<Entity, WParagraph>instanceOf(entity, WParagraph.class)).getItems().getCount(); i++)
			{
				paraItem = ((WParagraph) ObjectSupport.<Entity, WParagraph>instanceOf(entity, WParagraph.class)).getItems().get(i);
				if (paraItem == mergeField)
				{
					this.setIsFieldSeparator(true);
					return text;
				}
				text = StringSupport.concat(text, this.updateTextForParagraphItem(paraItem, isUpdateNestedFields));
				if (this.getIsFieldSeparator())
					break;
			}
		}
		else if (entity instanceof WTable && !this.getIsSkip())
			text = StringSupport.concat(text, StringSupport.concat(StringSupport.concat((char)19, this.updateTextForTable(entity, isUpdateNestedFields, mergeField)), (char)21));

		return text;
	}

	private String updateTextForTable(Entity entity, boolean isUpdateNestedFields, WMergeField mergeField) throws Exception
	{
		String text = "";
		for (int i = 0; i < ((WTable) ObjectSupport.<Entity, WTable>instanceOf(entity, WTable.class)).getRows().getCount(); i++)
		{
			WTableRow row = ((WTable) ObjectSupport.<Entity, WTable>instanceOf(entity, WTable.class)).getRows().get(i);

			for (int j = 0; j < row.getCells().getCount(); j++)
			{
				WTableCell cell = row.getCells().get(j);

				for (int k = 0; k < cell.getItems().getCount(); k++)
				{
					text = StringSupport.concat(text, updateTextForTextBodyItem(cell.getItems().get(k), isUpdateNestedFields, mergeField));
					if (this.getIsFieldSeparator())
						return text;
				}

				if (!this.getIsSkip())
					text = StringSupport.concat(text, "\u0007");
			}

			if (!this.getIsSkip())
				text = StringSupport.concat(text, "\r\u0007");
		}

		return text;
	}

	protected String updateTextForParagraphItem(Entity item, boolean isUpdateNestedFields) throws Exception
	{
		String text = "";
		WField field;
		if (this.getIsFieldSeparator())
			return text;

		if (item instanceof WField && !this.getIsSkip())
		{
			field = (WField) ObjectSupport.<Entity, WField>instanceOf(item, WField.class);
			if (field.getFieldEnd() != null)
			{
				if (isUpdateNestedFields)
				{
					if ((field.getFieldType().getEnumValue() == FieldType.FieldMergeField.getEnumValue() || field.getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue())
							|| field.getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue())
						text = field.getText();
					else
					{
						if (!field.getIsUpdated())
						{
							field.getRange().getItems().clear();
							field.updateFieldRange();
							field.setIsFieldRangeUpdated(false);
							field.update();
						}
						if (field.getFieldType().getEnumValue() == FieldType.FieldUnknown.getEnumValue())
							text = field.getText();
						else
						{
							text = field.getFieldResult();

						}
					}

				}
				else
					text = field.findFieldResult();

				m_nestedFields.push(field);
				if (field.getFieldType().getEnumValue() != FieldType.FieldAutoNum.getEnumValue())
					this.setIsSkip(true);
			}
		}
		else if (this.getFieldSeparator() == item)
			this.setIsFieldSeparator(true);
		else if (getIsSkip() && item instanceof WFieldMark && m_nestedFields.peek().getFieldEnd() == item)
		{
			this.setIsSkip(false);
			m_nestedFields.pop();
		}
		else if (item instanceof WTextRange && !this.getIsSkip())
			text = ((WTextRange) ObjectSupport.<Entity, WTextRange>instanceOf(item, WTextRange.class)).getText();

		return text;
	}

	String getFieldResultValue() throws Exception
	{
		String text = "";

		if (!(this.getOwner() instanceof WParagraph) || getFieldSeparator() == null || !(getFieldSeparator().getOwner() instanceof WParagraph) || this.getFieldEnd() == null || !(this.getFieldEnd().getOwner() instanceof WParagraph) || this.getFieldType().getEnumValue() == FieldType.FieldIncludePicture.getEnumValue())
			return text;

		int index = 0;
		if (getRange().getItems().getCount() == 0 && !this.getIsFieldRangeUpdated())
			updateFieldRange();

		if (this.getFieldSeparator().getOwnerParagraph() == this.getOwnerParagraph())
			index = this.getRange().getItems().indexOf(this.getFieldSeparator()) + 1;
		else
			index = this.getRange().getItems().indexOf(this.getFieldSeparator().getOwnerParagraph());

		if (index == -1)
			return text;

		int innerIndex;
		Entity entity;
		for (int i = index; i < this.getRange().getItems().getCount(); i++)
		{
			entity = (Entity) ObjectSupport.<Object, Entity>instanceOf(this.getRange().getItems().get(i), Entity.class);
			if (entity instanceof WParagraph)
			{
				int start = 0;
				int end = ((WParagraph) ObjectSupport.<Entity, WParagraph>instanceOf(entity, WParagraph.class)).getItems().getCount() - 1;
				if (this.getFieldSeparator().getOwnerParagraph() == entity)
					start = this.getFieldSeparator().getIndexInOwnerCollection() + 1;

				if (this.getFieldEnd().getOwnerParagraph() == entity)
					end = this.getFieldEnd().getIndexInOwnerCollection() - 1;

				text = StringSupport.concat(text, ((WParagraph) ObjectSupport.<Entity, WParagraph>instanceOf(entity, WParagraph.class)).getText(start, end));
				if (this.getFieldEnd().getOwnerParagraph() != entity)
					text = StringSupport.concat(text, ControlChar.ParagraphBreak);

				if (end < ((WParagraph) ObjectSupport.<Entity, WParagraph>instanceOf(entity, WParagraph.class)).getItems().getCount() - 1)
				{
					text = StringSupport.concat(text, StringSupport.concat(((WParagraph) ObjectSupport.<Entity, WParagraph>instanceOf(entity, WParagraph.class)).getText(end + 1, ((WParagraph) ObjectSupport.<Entity, WParagraph>instanceOf(entity, WParagraph.class)).getItems().getCount() - 1), ControlChar.ParagraphBreak));
					getDocument().m_prevClonedEntity = this.getFieldEnd().getOwnerParagraph();
				}
			}
			else if (entity instanceof WTable)
				text = StringSupport.concat(text, ((WTable) ObjectSupport.<Entity, WTable>instanceOf(entity, WTable.class)).getTableText());
			else
			{
				if ((WField) ObjectSupport.<Entity, WField>instanceOf(entity, WField.class) != null)
				{
					innerIndex = this.getRange().getItems().indexOf(((WField) ObjectSupport.<Entity, WField>instanceOf(entity, WField.class)).getFieldSeparator());
					if (innerIndex != -1)
					{
						i = innerIndex;
						continue;
					}

				}
				if (entity instanceof WMergeField)
					text = StringSupport.concat(text, ((WField) ObjectSupport.<Entity, WField>instanceOf(entity, WField.class)).getText());
				else if (entity instanceof WTextRange)
					text = StringSupport.concat(text, ((WTextRange) ObjectSupport.<Entity, WTextRange>instanceOf(entity, WTextRange.class)).getText());
				else if (entity instanceof Break)
					text = StringSupport.concat(text, ControlChar.ParagraphBreak);
			}
		}

		return text;
	}

	private void parseFieldValue(String fieldValue) throws Exception
	{
		Pattern m_regex = Pattern.compile(MatchSupport.trimPattern("(\\w+)\\s+\"?([^\"]*)\"?"));
		MatchSupport match1 = MatchSupport.mk(m_regex, StringSupport.trim(fieldValue));
		if (match1.getGroups().get(2).getLength() == 0)
			m_fieldValue = match1.getGroups().get(1).getValue();
		else
			m_fieldValue = match1.getGroups().get(2).getValue();
	}

	private static String clearStringFromOtherCharacters(String value) throws Exception
	{
		return StringSupport.trim(StringSupport.remove(value, 0, 1), new char[] { '"' });
	}

	void removeFieldSeparator(WFieldMark fieldMark) throws Exception
	{
		WField field = fieldMark.getParentField();
		int fieldSeparatorIndex = field.getFieldSeparator().getIndexInOwnerCollection();
		WParagraph startParagraph = fieldMark.getOwnerParagraph();
		BookmarkStart bookmarkStart = new BookmarkStart(m_doc, "_fieldBookmark");
		BookmarkEnd bookmarkEnd = new BookmarkEnd(m_doc, "_fieldBookmark");
		startParagraph.getChildEntities().insert(fieldSeparatorIndex, bookmarkStart);
		this.ensureBookmarkStart(bookmarkStart);
		WParagraph endParagraph = fieldMark.getOwnerParagraph();
		int endIndex = fieldMark.getIndexInOwnerCollection();
		endParagraph.getItems().insert(endIndex, bookmarkEnd);
		this.ensureBookmarkStart(bookmarkEnd);
		BookmarksNavigator navigator = new BookmarksNavigator(m_doc);

		navigator.moveToBookmark("_fieldBookmark");
		navigator.deleteBookmarkContent(false);

		if (startParagraph.getItems().contains(bookmarkStart))
			startParagraph.getItems().remove(bookmarkStart);

		if (endParagraph.getItems().contains(bookmarkEnd))
			endParagraph.getItems().remove(bookmarkEnd);
	}

	protected void parseField(String fieldCode) throws Exception
	{

		char[] separator = { '\\' };
		String[] fieldValues = fieldCode.split(StringSupport.charAltsToRegex(separator), -1);

		parseFieldValue(fieldValues[0]);

		parseFieldFormat(fieldValues);
	}

	protected void parseFieldFormat(String[] fieldValues) throws Exception
	{
		char firstChar;
		String currValue;

		for (int i = 1; i < Array.getLength(fieldValues); i++)
		{
			currValue = fieldValues[i];
			if (currValue.length() > 0)
			{
				String clearedValue = StringSupport.trim(clearStringFromOtherCharacters(currValue));
				firstChar = currValue.charAt(0);
				switch (firstChar)
				{
				case '*':
					if (ObjectSupport.equals(clearedValue, "Upper"))
					{
						m_textFormat = DocIOTextFormat.Uppercase;
						this.setTextFormatSwitchString();
					}
					else if (ObjectSupport.equals(clearedValue, "Lower"))
					{
						m_textFormat = DocIOTextFormat.Lowercase;
						this.setTextFormatSwitchString();
					}
					else if (ObjectSupport.equals(clearedValue, "Caps"))
					{
						m_textFormat = DocIOTextFormat.Titlecase;
						this.setTextFormatSwitchString();
					}
					else if (ObjectSupport.equals(clearedValue, "FirstCap"))
					{
						m_textFormat = DocIOTextFormat.FirstCapital;
						this.setTextFormatSwitchString();
					}
					else
						m_formattingString = StringSupport.concat(m_formattingString, StringSupport.concat(" \\", currValue));
					break;
				default:
					m_formattingString = StringSupport.concat(m_formattingString, StringSupport.concat(" \\", currValue));
					break;
				}
			}
		}
	}

	private void parseLocalRef(String fieldCode, int startPos) throws Exception
	{
		startPos += 2;
		if (fieldCode.length() <= startPos)
			return;
		String strToParse = StringSupport.trim(StringSupport.subString(fieldCode, startPos, fieldCode.length() - startPos));
		int bkmkNameStart = strToParse.indexOf("\"");
		if (bkmkNameStart == -1)
			return;
		int bkmkNameEnd = strToParse.indexOf("\"", bkmkNameStart + 1);
		if (bkmkNameEnd == -1)
			return;
		m_localRef = StringSupport.subString(strToParse, bkmkNameStart, bkmkNameEnd + 1 - bkmkNameStart);
	}

	private String parseSwitches(String text, int index) throws Exception
	{
		text = StringSupport.trim(StringSupport.remove(text, 0, index + 2));
		if (startsWithExt(text, "\"") && text.endsWith("\""))
		{
			text = StringSupport.remove(text, 0, text.indexOf("\"") + 1);
			text = StringSupport.remove(text, text.lastIndexOf("\""));
		}
		return text;
	}

	private String removeMeridiem(String text, OutSupport<Boolean> isMeridiemDefined) throws Exception
	{
		isMeridiemDefined.setValue(false);
		String hourFormat = text.toLowerCase();
		if (hourFormat.contains("am/pm"))
		{
			text = StringSupport.remove(text, hourFormat.indexOf("am/pm"), hourFormat.length() - hourFormat.indexOf("am/pm"));
			isMeridiemDefined.setValue(true);
		}
		return text;
	}

	private String updateMeridiem(String text, LocalDateTime currentDateTime) throws Exception
	{
		CultureInfoSupport culture = null;
		if (this.getCharacterFormat().hasValue(73))
			culture = getCulture(LocaleIDs.valueOf(this.getCharacterFormat().getLocaleIdASCII()));
		else
			culture = CultureInfoSupport.getCurrentCulture();
		if (currentDateTime.getHour() < 12)
			text = StringSupport.concat(text, culture.getDateTimeFormat().getAMDesignator());
		else
			text = StringSupport.concat(text, culture.getDateTimeFormat().getPMDesignator());

		return text;
	}

	String updateDateValue(String text, LocalDateTime currentDateTime) throws Exception
	{
		int count = 0;
		boolean isNormalText = false;
		String dateValue = "";
		for (int i = 0; i < text.length(); )
		{
			if (!isNormalText)
				switch (text.charAt(i))
			{
				case 'd':
				case 'D': 
					while (i < text.length() && (text.charAt(i) == 'd' || text.charAt(i) == 'D'))
					{
						i++;
						count++;
					}
					dateValue = updateDay(dateValue, currentDateTime, count);
					count = 0;
					break;
				case 'm': 
					while (i < text.length() && text.charAt(i) == 'm')
					{
						i++;
						count++;
					}
					dateValue = updateMinute(dateValue, currentDateTime, count);
					count = 0;
					break;
				case 's': 
				case 'S':
					while (i < text.length() && (text.charAt(i) == 's' || text.charAt(i) == 'S'))
					{
						i++;
						count++;
					}
					dateValue = updateSecond(dateValue, currentDateTime, count);
					count = 0;
					break;
				case 'h':
				case 'H':
					// A lowercase 'h' anywhere in the run selects the 12-hour clock
					boolean is12HoursFormat = false;
					while (i < text.length() && (text.charAt(i) == 'h' || text.charAt(i) == 'H'))
					{
						if (text.charAt(i) == 'h')
							is12HoursFormat = true;
						i++;
						count++;
					}
					dateValue = updateHour(dateValue, currentDateTime, count, is12HoursFormat);
					count = 0;
					break;
				case 'y':
				case 'Y':
					while (i < text.length() && (text.charAt(i) == 'y' || text.charAt(i) == 'Y'))
					{
						i++;
						count++;
					}
					dateValue = updateYear(dateValue, currentDateTime, count);
					count = 0;
					break;
				case 'M':
					while (i < text.length() && text.charAt(i) == 'M')
					{
						i++;
						count++;
					}
					dateValue = updateMonth(dateValue, currentDateTime, count);
					count = 0;
					break;
				case '\'':
					isNormalText = true;
					i++;
					break;
				case '\\':
					i++;
					break;
				default:
					dateValue = StringSupport.concat(dateValue, text.charAt(i));
					i++;
					break;
			}
			else
				switch (text.charAt(i))
			{
				case '\'':
					isNormalText = false;
					i++;
					break;
				case '\\':
					i++;
					break;
				default:
					dateValue = StringSupport.concat(dateValue, text.charAt(i));
					i++;
					break;
			}
		}

		return dateValue;
	}

	private String updateDay(String dateValue, LocalDateTime currentDateTime, int count) throws Exception
	{
		String dayString = "";
		CultureInfoSupport culture = null;
		if (this.getCharacterFormat().hasValue(73))
			culture = getCulture(LocaleIDs.valueOf(this.getCharacterFormat().getLocaleIdASCII()));
		else
			culture = CultureInfoSupport.getCurrentCulture();
		switch (count)
		{
			case 1: // 'd'
				dayString = Int32Support.toString(currentDateTime.getDayOfMonth());
				break;
			case 2: // 'dd'
				dayString = ConvertSupport.toInt16(Int32Support.toString(currentDateTime.getDayOfMonth())) < 10
					? StringSupport.concat("0", Int32Support.toString(currentDateTime.getDayOfMonth())) : 
						Int32Support.toString(currentDateTime.getDayOfMonth());
				break;
			case 3: // 'ddd'
				dayString = StringSupport.subString(culture.getDateTimeFormat().getDayNames()[DateTimeSupport.getDayOfWeek(currentDateTime).getEnumValue()], 0, 3);
				break;
			default:
				dayString = culture.getDateTimeFormat().getDayNames()[DateTimeSupport.getDayOfWeek(currentDateTime).getEnumValue()];
				break;
		}
		dateValue = StringSupport.concat(dateValue, dayString);

		return dateValue;
	}

}
