package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.DecimalSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.NumberFormatInfoSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.util.regex.Pattern;

/// <summary>
/// Represents a word document field.
/// </summary>
public class WField extends WTextRange implements IWField {

	/**
	 * Applies each backslash-separated switch in order to the running text. For example, "\* ROMAN
	 * \* LOWER" first converts and then lowercases. The '*' switches change the format. An '@'
	 * switch parses the text as a date and reformats it. A later date-based ROMAN, HEX or ORDINAL
	 * converts the date only when an '@' switch came earlier.
	 */
	private String updateTextFormat(String text, String formattingString) throws Exception
    {
        String getNumber;
        String[] splittedString = StringSupport.split(StringSupport.trim(formattingString), new char[]{'\\'}, StringSplitOptions.RemoveEmptyEntries);

		LocalDateTime date = LocalDateTime.of(1, 1, 1, 0, 0);
		OutSupport<LocalDateTime> date_out = new OutSupport<LocalDateTime>(LocalDateTime.class);
		boolean isDate = DateTimeSupport.tryParse(text, date_out);
		date = date_out.getValue();
		boolean isNumber = false;
		boolean isDateSwitch = false;
		boolean isDateFormatUpdated = false;
		String dateFormat = "";
		// The number is always taken from the original text
		String resultText = text;
		// A fresh holder receives the date parsed for each '@' switch.
		date_out = new OutSupport<LocalDateTime>(LocalDateTime.class);
        for (int i = 0; i < Array.getLength(splittedString); i++)
		{

			String currValue=splittedString[i];
			if (currValue.length() > 0)
			{
				RefSupport<Boolean> isNumber_ref = new RefSupport<Boolean>(isNumber);
				// The number is re-read from the original text on every pass, so numeric switches
				// ignore changes made by earlier switches.
				getNumber = getNumber(resultText, isNumber_ref);
				isNumber = isNumber_ref.getValue();
				String clearedValue = clearStringFromOtherCharacters(currValue);
				clearedValue = StringSupport.trim(clearedValue).toUpperCase();
				switch (currValue.charAt(0))
				{
				case '*':
					switch (clearedValue == null ? "string_null_value" : clearedValue)
					{
					case "UPPER":
						text = text.toUpperCase();
						break;
					case "LOWER":
						text = text.toLowerCase();
						break;
					case "CAPS":
                        // The limit of -1 keeps empty entries, so runs of spaces survive. For
                        // example, "hello  world" becomes "Hello  World". The trailing space added
                        // after the last word is trimmed below.
                        String[] words = text.toLowerCase().split(StringSupport.charAltsToRegex(new char[]  {' '}),-1);
                        text = "";
                        for (int j = 0; j<Array.getLength(words);j++)
                        {
                            String word = words[j];
                            if (!ObjectSupport.equals(word,""))
                            {
                                String first = String.valueOf(word.charAt(0)).toUpperCase();
                                word = StringSupport.remove(word, 0, 1);
                                text = StringSupport.concat(text, StringSupport.concat(first,word));
                            }
                            text = StringSupport.concat(text, " ");
                        }
                        text = StringSupport.trimEnd(text);
						break;
					case "FIRSTCAP":
                        WMergeField field = ((WMergeField)ObjectSupport.instanceOf(this,WMergeField.class));
                        // For a merge field with text before it, the first letter found in that
                        // prefix is capitalized, and the field text itself is left as it is.
                        if (field != null && !StringSupport.isNullOrEmpty(field.getTextBefore()))
                        {
                            String textBefore = field.getTextBefore();


                            if (Character.isLetter(textBefore.charAt(0)))
                            {
                                field.setTextBefore(StringSupport.concat(Character.toUpperCase(textBefore.charAt(0)),textBefore.substring(1)));
                            }
                            else
                            {
                                int index = 0;
                                while (index < textBefore.length() && !Character.isLetter(textBefore.charAt(index)))
                                    index++;
                                if (index == textBefore.length())
                                {
                                    //if first character of text is a letter, it is set in uppercase as the text before
                                    if (!ObjectSupport.equals(text,"") && (Character.isLetter(text.charAt(0))))
                                        field.setTextBefore(StringSupport.concat(Character.toUpperCase(text.charAt(0)),text.substring(1)));
                                }
                                else
                                {
                                	field.setTextBefore(StringSupport.concat(StringSupport.concat(StringSupport.subString(textBefore,0, index),Character.toUpperCase(textBefore.charAt(index))),textBefore.substring(index + 1)));

                                }
                            }

                        }
                        else
                        {
                            if (!ObjectSupport.equals(text,""))
                            {
                                String first = String.valueOf(text.charAt(0)).toUpperCase();
                                text = StringSupport.remove(text, 0, 1);
                                text = StringSupport.concat(first,text);
                            }
                        }
						break;
					case "ROMAN":
						if (isNumber && !isDate)
						{
							text = getDocument().getAsRoman(ConvertSupport.toInt32(getNumber));
							// Whitespace is removed first, so "* roman" becomes "*roman".
							// Character 1 is then the first letter of the keyword, and a lowercase
							// 'r' gives a lowercase numeral.
							if (Pattern.compile(MatchSupport.trimPattern("\\s+")).matcher(currValue).replaceAll("").charAt(1) == 'r')
								text = text.toLowerCase();
						}
						else if (isDate && !isDateFormatUpdated)
						{
							// isDateFormatUpdated limits the date conversion to one switch.
							// Without an earlier '@' switch, a date gives an empty result.
							if (isDateSwitch)
							{
								isDateFormatUpdated = true;
								text = getDateValue(dateFormat, date);
								text = getDocument().getAsRoman(ConvertSupport.toInt32(text));

							}
							else
								text = "";
						}
						break;

					case "ALPHABETIC":
						if (isNumber && !isDate)
						{
							text = getDocument().getAsLetter(ConvertSupport.toInt32(getNumber));
							if (Pattern.compile(MatchSupport.trimPattern("\\s+")).matcher(currValue).replaceAll("").charAt(1) == 'a')
								text = text.toLowerCase();
						}
						else if (isDate && !isDateFormatUpdated)
						{
							if (isDateSwitch)
							{
								// This returns at once, so any switches after this one are not
								// applied.
								return "Error! Number cannot be represented in specified format.";
							}
							else
								text = "";
						}
						break;
					case "HEX":
						if (isNumber && !isDate)
						{
							// The "X" format gives uppercase hex, so 255 becomes "FF".
							text = Int32Support.toString(ConvertSupport.toInt32(getNumber), "X");
						}
						else if (isDate && !isDateFormatUpdated)
						{
							if (isDateSwitch)
							{
								isDateFormatUpdated = true;
								text = getDateValue(dateFormat, date);
								text = Int32Support.toString(ConvertSupport.toInt32(text), "X");
							}
							else
								text = "0";
						}
						break;
					case "ORDINAL":
						if (isNumber && !isDate)
						{
							text = getOrdinalstring(true, getNumber);
						}
						else if (isDate && !isDateFormatUpdated)
						{
							if (isDateSwitch)
							{
								isDateFormatUpdated = true;
								text = getDateValue(dateFormat, date);
								text = getOrdinalstring(true, text);
							}
							else
								text = "0TH";
						}
						break;
					case "CARDTEXT":
						if (isNumber && !isDate)
						{
							text = getCardTextString(true, getNumber);
						}

						break;
					case "ORDTEXT":
						if (isNumber && !isDate)
						{
							text = getOrdTextString(true, getNumber);
						}

						break;
					case "DOLLARTEXT":
						if (isNumber && !isDate)
						{
							text = getCardTextString(true, getNumber);
							double val = DoubleSupport.parse(getNumber);
                            // Subtracting the truncated value leaves only the fraction. For
                            // example, 12.5 leaves 0.5, which formats as ".50". Dropping the first
                            // character then gives "... and 50/100".
                            val -= (Double) DecimalSupport.truncate(ConvertSupport.toDecimal(val).doubleValue());
                            String floatValue = StringSupport.format("{0:#.00}", Double.valueOf(val));
                            text = StringSupport.concat(text, " and ");
                            text = StringSupport.concat(text, floatValue.substring(1));
                            text = StringSupport.concat(text, "/100");

						}

						break;
					default:
						break;
					}

					break;
				// A merge field with its own date format skips this switch. Text that does not
				// parse as a date also skips it and stays unchanged.
				case '@':
					if (this instanceof WMergeField && !ObjectSupport.equals(((WMergeField) ObjectSupport.instanceOf(this, WMergeField.class)).getDateFormat(),""))
						continue;
					if (DateTimeSupport.tryParse(text, date_out))
					{
						date = date_out.getValue();
						isDateSwitch = true;
					}
					else
					{
						date = date_out.getValue();
						continue;
					}

					dateFormat = parseSwitches(currValue, currValue.indexOf("@"));
					text = updateDateValue(dateFormat, date);


					break;
					default:
						break;
				}


			}

		}


		return text;

    }


	// To convert to the invariant culture format
	private String getNumberFormat(String numberFormat) throws Exception
	{
		// The invariant separators are "," for groups and "." for decimals. A group mark before
		// the decimal mark, as in "1,234.56", is returned unchanged. It is also unchanged when the
		// current culture uses the same separators.
		int groupIN = numberFormat
				.lastIndexOf(NumberFormatInfoSupport.getInvariantInfo().getCurrencyGroupSeparator());
		int decimalIN = numberFormat
				.lastIndexOf(NumberFormatInfoSupport.getInvariantInfo().getCurrencyDecimalSeparator());
		// Already invariant when the group separator occurs before the decimal separator
		// or when the current separators are the invariant ones.
		if (((groupIN > -1 && decimalIN > -1) && (groupIN < decimalIN))
				|| (ObjectSupport.equals(NumberFormatInfoSupport.getInvariantInfo().getCurrencyGroupSeparator(),
						NumberFormatInfoSupport.getCurrentInfo().getCurrencyGroupSeparator())
						&& ObjectSupport.equals(NumberFormatInfoSupport.getInvariantInfo().getCurrencyDecimalSeparator(),
								NumberFormatInfoSupport.getCurrentInfo().getCurrencyDecimalSeparator())))
			return numberFormat;
		// Match the spaces in the number format to the current group separator
		String tempNumberFormat = numberFormat;

		// A space or a non-breaking space in the format is switched to whichever one the current
		// culture groups with, so the lookup below finds it.
		if (ObjectSupport.equals(NumberFormatInfoSupport.getCurrentInfo().getCurrencyGroupSeparator(),
				ControlChar.NonBreakingSpace))
			tempNumberFormat = StringSupport.replace(numberFormat, ControlChar.Space, ControlChar.NonBreakingSpace);
		else if (ObjectSupport.equals(NumberFormatInfoSupport.getCurrentInfo().getCurrencyGroupSeparator(),
				ControlChar.Space))
			tempNumberFormat = StringSupport.replace(numberFormat, ControlChar.NonBreakingSpace, ControlChar.Space);

		groupIN = tempNumberFormat
				.lastIndexOf(NumberFormatInfoSupport.getCurrentInfo().getCurrencyGroupSeparator());
		decimalIN = tempNumberFormat
				.lastIndexOf(NumberFormatInfoSupport.getCurrentInfo().getCurrencyDecimalSeparator());
		if ((groupIN > -1 && decimalIN > -1) && (groupIN < decimalIN))
			return changeToInvariantFormat(tempNumberFormat);
		else if (decimalIN > -1)
			return changeToInvariantFormat(tempNumberFormat);
		else
			return numberFormat;

	}

	/**
	 * Scans from the right, so only the last current decimal separator becomes the invariant one.
	 * Group separators are converted only to the left of it. For example, with "," as the decimal
	 * and "." as the group separator, "1.234,56" becomes "1,234.56".
	 */
	private String changeToInvariantFormat(String tempNumberFormat) throws Exception
	{
		boolean isDecimalSeparatorTriggered = false;
		String invariantNumberFormat = "";
		for (int i = tempNumberFormat.length() - 1; i >= 0; i--)
		{
			String character =String.valueOf(tempNumberFormat.charAt(i));

			if (!isDecimalSeparatorTriggered && ObjectSupport.equals(character,
					NumberFormatInfoSupport.getCurrentInfo().getCurrencyDecimalSeparator()))
			{
				character = NumberFormatInfoSupport.getInvariantInfo().getCurrencyDecimalSeparator();
				isDecimalSeparatorTriggered = true;
			}
			else if (isDecimalSeparatorTriggered && ObjectSupport.equals(character,
					NumberFormatInfoSupport.getCurrentInfo().getCurrencyGroupSeparator()))
			{

				character = NumberFormatInfoSupport.getInvariantInfo().getCurrencyGroupSeparator();

			}
			invariantNumberFormat = StringSupport.concat(character, invariantNumberFormat);
		}
		tempNumberFormat = null;
		return invariantNumberFormat;
	}

	private void updateRefField() throws Exception
	{
		String[] splitedfieldcode = StringSupport.split(getInternalFieldCode(), new char[]
		{ ' ' }, StringSplitOptions.RemoveEmptyEntries);
		// Splitting drops empty entries, so a code with only the field name has no bookmark and
		// yields an error result.
		if (Array.getLength(splitedfieldcode) == 1)
		{
			this.updateFieldResult("Error! No bookmark name given.");
			return;
		}
		else
		{
			boolean isposition = false;
			ReferenceKind referencekind = ReferenceKind.ContentText;
			boolean isHiddenBkmk = false;
			BookmarkStart bkStart = this.getBookmarkOfCrossRefField(new RefSupport<Boolean>(isHiddenBkmk));
			if (bkStart != null)
			{
				// Index 0 is the field name and index 1 is the bookmark name, so switches start at
				// index 2. A second "\p" turns the reference into above/below.
				for (int i = 2; i < Array.getLength(splitedfieldcode); i++)
				{
					switch (splitedfieldcode[i].toLowerCase())
					{
						case "\\p":
							if (isposition)
								referencekind = ReferenceKind.AboveBelow;
							isposition = true;
							break;
						case "\\n":
							referencekind = ReferenceKind.NumberNoContext ;
							break;
						case "\\r":
							referencekind = ReferenceKind.NumberRelativeContext ;
							break;
						case "\\w":
							referencekind = ReferenceKind.NumberFullContext;
							break;
						default:
							break;
					}
				}
				// Number references (\n, \r, \w) leave the current result untouched.
				if (referencekind.getEnumValue() == ReferenceKind.NumberRelativeContext.getEnumValue() || referencekind.getEnumValue() == ReferenceKind.NumberNoContext.getEnumValue() || referencekind.getEnumValue() == ReferenceKind.NumberFullContext.getEnumValue())
				{
					// Paragraph number references are left unchanged
				}
				else if ((referencekind.getEnumValue() == ReferenceKind.ContentText.getEnumValue() && !isposition) || (referencekind.getEnumValue() == ReferenceKind.ContentText.getEnumValue() && isposition || referencekind.getEnumValue() == ReferenceKind.AboveBelow.getEnumValue()) && !this.compareOwnerTextBody(bkStart))
				{
					BookmarksNavigator bknavigator = new BookmarksNavigator(this.getDocument());
					bknavigator.moveToBookmark(bkStart.getName());
					TextBodyPart bkTextBody = bknavigator.getBookmarkContent() ;
					ListSupport<Entity> fieldResult = new ListSupport<Entity>(Entity.class);
					for (Object itemObj : bkTextBody.getBodyItems())
					{
						TextBodyItem item = (TextBodyItem) itemObj;
						if (item instanceof WParagraph)
						{
							Entity nextItem = null;
							ListSupport<Entity> itemsToUpdate = getClonedParagraph(item, null, new RefSupport<Entity>(nextItem));
							// Only the items of the first copied paragraph are reformatted. Later
							// paragraphs and tables are added as they were cloned.
							if (fieldResult.getCount() == 0 && itemsToUpdate.get(0) instanceof WParagraph)
							{
								for (Object paraItemObj : ((WParagraph) ObjectSupport.instanceOf(itemsToUpdate.get(0),WParagraph.class)).getItems())
								{
									ParagraphItem paraItem = (ParagraphItem) paraItemObj;
									// Number of items between the field separator and the field end
									int textRangeCount = (this.getFieldEnd().Index) -((this.getFieldSeparator()==null?this.Index:this.getFieldSeparator().Index)+1);
									if (((WParagraph) ObjectSupport.instanceOf(itemsToUpdate.get(0),WParagraph.class)).getItems().getCount() > 0 && textRangeCount == 1 && (getFormattingString().toUpperCase().contains("\\* MERGEFORMAT")) && paraItem instanceof WTextRange)
									{
										WCharacterFormat resultFormat = this.getCharacterFormatValue();
										// Property 106 is removed before the format is copied, so
										// the copied runs never receive it.
										if (resultFormat.hasValue(106))
										{
											resultFormat.getPropertiesHash().remove(Integer.valueOf(106));
										}
										((WTextRange) ObjectSupport.instanceOf(paraItem,WTextRange.class)).getCharacterFormat().importContainer(resultFormat);
										((WTextRange) ObjectSupport.instanceOf(paraItem,WTextRange.class)).getCharacterFormat().copyProperties(resultFormat);
										resultFormat = null;
									}
									else if (((WParagraph) ObjectSupport.instanceOf(itemsToUpdate.get(0),WParagraph.class)).getItems().getCount() > 0 
											&& textRangeCount > 1 && (getFormattingString().toUpperCase().contains("\\* MERGEFORMAT")) 
											&& paraItem instanceof WTextRange)
									{
										WCharacterFormat resultFormat = this.getCharacterFormatValue(paraItem.Index);
										if (resultFormat.hasValue(106))
										{
											resultFormat.getPropertiesHash().remove(Integer.valueOf(106));
										}
										((WTextRange) ObjectSupport.instanceOf(paraItem, WTextRange.class)).getCharacterFormat().importContainer(resultFormat);
										((WTextRange) ObjectSupport.instanceOf(paraItem, WTextRange.class)).getCharacterFormat().copyProperties(resultFormat);
										resultFormat = null;
									}
									fieldResult.add(paraItem);
								}
							}
							else
							{
								for (Object paraItemObj : itemsToUpdate)
								{
									Entity paraItem = (Entity) paraItemObj;
									fieldResult.add(paraItem);
								}
							}
						}
						else if (item instanceof WTable)
						{
							fieldResult.add(getClonedTable(item));
						}
					}
					this.updateFieldResult(fieldResult);
				}
				else if ((referencekind.getEnumValue() == ReferenceKind.ContentText.getEnumValue() && isposition || referencekind.getEnumValue() == ReferenceKind.AboveBelow.getEnumValue()) && this.compareOwnerTextBody(bkStart))
				{
					this.updateFieldResult(this.getPositionValue(bkStart));
				}
			}
			else if (bkStart != null && !startsWithExt(bkStart.getName(), "_"))
			{
				this.updateFieldResult("Error! Reference source not found.");
			}
		}
	}

	/**
	 * True when the field and the bookmark lie in the same kind of story. That means both are in
	 * the main body, including table cells and block content controls but excluding headers and
	 * footers. It is also true when both are in headers or footers, both in footnotes, both in
	 * endnotes, both in shapes or text boxes, or both in comments. The bookmark must be a
	 * paragraph item.
	 */
	boolean compareOwnerTextBody(Entity bookmark) throws Exception
	{
		WTextBody bkStartOwnerTextBody = ((ParagraphItem) ObjectSupport.instanceOf(bookmark,ParagraphItem.class)).getOwnerParagraph().getOwnerTextBody();
		WTextBody fieldOwnerTextBody = this.getOwnerParagraph().getOwnerTextBody();
		Entity bkStartOwnerEntity = ((ParagraphItem) ObjectSupport.instanceOf(bookmark,ParagraphItem.class)).getOwnerParagraph().getOwnerEntity();
		Entity fieldOwnerEntity = this.getOwnerParagraph().getOwnerEntity();
		return (((this.getOwnerParagraph().getIsInCell() || fieldOwnerTextBody.getOwner() instanceof WSection) || fieldOwnerTextBody.getOwner() instanceof BlockContentControl) && !(fieldOwnerTextBody instanceof HeaderFooter)) && ((((ParagraphItem) ObjectSupport.instanceOf(bookmark,ParagraphItem.class)).getOwnerParagraph().getIsInCell() || bkStartOwnerTextBody.getOwner() instanceof WSection) || bkStartOwnerTextBody.getOwner() instanceof BlockContentControl) && !(bkStartOwnerTextBody instanceof HeaderFooter) || (fieldOwnerTextBody instanceof HeaderFooter && bkStartOwnerTextBody instanceof HeaderFooter) || (fieldOwnerTextBody.getOwner() instanceof WFootnote && ((WFootnote) ObjectSupport.instanceOf(fieldOwnerTextBody.getOwner() ,WFootnote.class)).getFootnoteType().getEnumValue() == FootnoteType.Footnote.getEnumValue() && bkStartOwnerTextBody.getOwner() instanceof WFootnote && ((WFootnote) ObjectSupport.instanceOf(bkStartOwnerTextBody.getOwner(),WFootnote.class)).getFootnoteType().getEnumValue() == FootnoteType.Footnote.getEnumValue()) || (fieldOwnerTextBody.getOwner() instanceof WFootnote && ((WFootnote) ObjectSupport.instanceOf(fieldOwnerTextBody.getOwner(),WFootnote.class)).getFootnoteType().getEnumValue() == FootnoteType.Endnote.getEnumValue() && bkStartOwnerTextBody.getOwner() instanceof WFootnote && ((WFootnote) ObjectSupport.instanceOf(bkStartOwnerTextBody.getOwner(),WFootnote.class)).getFootnoteType().getEnumValue() == FootnoteType.Endnote.getEnumValue()) || ((fieldOwnerEntity instanceof Shape || fieldOwnerEntity instanceof WTextBox) && (bkStartOwnerEntity instanceof Shape || bkStartOwnerEntity instanceof WTextBox)) || fieldOwnerTextBody.getOwner() instanceof WComment && bkStartOwnerTextBody.getOwner() instanceof WComment;
	}
}
