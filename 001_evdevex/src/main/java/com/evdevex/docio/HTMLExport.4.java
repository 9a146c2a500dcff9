package com.evdevex.docio;

import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

/**
 * Writes document content as HTML through m_writer, turning Word lists into ul/ol elements or into
 * paragraphs whose number or bullet is plain text.
 */
public class HTMLExport 
{
	private XmlWriterSupport m_writer;
	/**
	 * A value of -1 means no list is current; writeListStartTag does nothing until this is 0 or
	 * more.
	 */
	private int m_currListLevel = -1;
	/**
	 * Holds the list levels whose ul or ol start tag has been written, so each level opens its
	 * element only once.
	 */
	private StackSupport<Integer> listStack;
	private WParagraph m_currPara;
	private DictionarySupport<String, String> m_stylesColl;
	private WordDocument m_document;
	private String m_prefixedValue;
	private boolean m_bIsPrefixedList;
	private boolean m_bIsWriteListTab;
	private boolean m_bIsPreserveListAsPara;

	/**
	 * Returns null for a paragraph with an empty list, for a section end mark, or when neither the
	 * paragraph nor its style has a list.
	 */
	private WCharacterFormat getCharacterFormatOfList(WParagraph paragraph) throws Exception
	{
		if (!paragraph.getListFormat().getIsEmptyList() && !paragraph.getSectionEndMark())
		{
			WCharacterFormat characterFormat = null;
			WListFormat listFormat = null;
			WParagraphStyle pStyle = (WParagraphStyle) ObjectSupport.instanceOf(paragraph.getParaStyle(), WParagraphStyle.class);
			// The paragraph's own list format wins over the one inherited from its paragraph
			// style.
			if (paragraph.getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue())
			{
				listFormat = paragraph.getListFormat();
			}
			else if (pStyle != null && pStyle.getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue())
			{
				listFormat = pStyle.getListFormat();
			}
			if (listFormat != null && listFormat.getCurrentListStyle() != null)
			{
				ListStyle listStyle = listFormat.getCurrentListStyle();
				int levelNumber = 0;
				if (paragraph.getListFormat().hasKey(0))
				{
					levelNumber = paragraph.getListFormat().getListLevelNumber();
				}
				else if (pStyle != null && pStyle.getListFormat().hasKey(0))
				{
					levelNumber = pStyle.getListFormat().getListLevelNumber();
				}
				WListLevel level = listStyle.getNearLevel(levelNumber);
				ListOverrideStyle listOverrideStyle = null;
				if (!StringSupport.isNullOrEmpty(listFormat.getLFOStyleName()))
				{
					listOverrideStyle = m_document.getListOverrides().findByName(listFormat.getLFOStyleName());
				}
				// A level override replaces the level's formatting only when the override has
				// formatting turned on for this level number.
				if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels().hasOverrideLevel(levelNumber) && listOverrideStyle.getOverrideLevels().get(levelNumber).getOverrideFormatting())
				{
					level = listOverrideStyle.getOverrideLevels().get(levelNumber).getOverrideListLevel();
				}
				characterFormat = new WCharacterFormat(m_document);
				// The paragraph mark's formatting is the base, and the level's formatting is
				// copied over it afterwards, so the level wins where both set a value.
				characterFormat.importContainer(paragraph.getBreakCharacterFormat());
				characterFormat.copyProperties(paragraph.getBreakCharacterFormat());
				characterFormat.applyBase(paragraph.getBreakCharacterFormat().getBaseFormat());
				// Key 7 is the underline property, as copyCharacterFormatting reads it; the mark's
				// underline is dropped so the number is underlined only if its level says so.
				if (characterFormat.getPropertiesHash().containsKey(7))
				{
					characterFormat.setUnderlineStyle(UnderlineStyle.None);
					characterFormat.getPropertiesHash().remove(Integer.valueOf(7));
				}

				copyCharacterFormatting(level.getCharacterFormat(), characterFormat);
			}
			return characterFormat;
		}
		return null;
	}

	/**
	 * Copies only the properties set on the source. The text background color is always copied,
	 * and the bidi font name and size only when the source is bidi.
	 */
	private void copyCharacterFormatting(WCharacterFormat sourceFormat, WCharacterFormat destFormat) throws Exception
	{
		if (sourceFormat.hasValue(3))
		{
			destFormat.setPropertyValue(3, sourceFormat.getFontSize());
		}
		if (sourceFormat.hasValue(1))
		{
			destFormat.setTextColor(sourceFormat.getTextColor().clone());
		}
		if (sourceFormat.hasValue(2))
		{
			destFormat.setFontName(sourceFormat.getFontName());
		}
		if (sourceFormat.hasValue(4))
		{
			destFormat.setBold(sourceFormat.getBold());
		}
		if (sourceFormat.hasValue(5))
		{
			destFormat.setItalic(sourceFormat.getItalic());
		}
		if (sourceFormat.hasValue(7))
		{
			destFormat.setUnderlineStyle(sourceFormat.getUnderlineStyle());
		}
		if (sourceFormat.hasValue(63))
		{
			destFormat.setHighlightColor(sourceFormat.getHighlightColor().clone());
		}
		if (sourceFormat.hasValue(50))
		{
			destFormat.setShadow(sourceFormat.getShadow());
		}
		if (sourceFormat.hasValue(18))
		{
			destFormat.setPropertyValue(18, sourceFormat.getCharacterSpacing());
		}
		if (sourceFormat.hasValue(14))
		{
			destFormat.setDoubleStrike(sourceFormat.getDoubleStrike());
		}
		if (sourceFormat.hasValue(51))
		{
			destFormat.setEmboss(sourceFormat.getEmboss());
		}
		if (sourceFormat.hasValue(52))
		{
			destFormat.setEngrave(sourceFormat.getEngrave());
		}
		if (sourceFormat.hasValue(10))
		{
			destFormat.setSubSuperScript(sourceFormat.getSubSuperScript());
		}
		destFormat.setTextBackgroundColor(sourceFormat.getTextBackgroundColor().clone());
		if (sourceFormat.hasValue(54))
		{
			destFormat.setAllCaps(sourceFormat.getAllCaps());
		}
		if (sourceFormat.getBidi())
		{
			destFormat.setBidi(true);
			destFormat.setFontNameBidi(sourceFormat.getFontNameBidi());
			destFormat.setPropertyValue(62, sourceFormat.getFontSizeBidi());
		}
		if (sourceFormat.hasValue(59))
		{
			destFormat.setBoldBidi(sourceFormat.getBoldBidi());
		}
		if (sourceFormat.hasValue(109))
		{
			destFormat.setFieldVanish(sourceFormat.getFieldVanish());
		}
		if (sourceFormat.hasValue(53))
		{
			destFormat.setHidden(sourceFormat.getHidden());
		}
		if (sourceFormat.hasValue(24))
		{
			destFormat.setSpecVanish(sourceFormat.getSpecVanish());
		}
		if (sourceFormat.hasValue(55))
		{
			destFormat.setSmallCaps(sourceFormat.getSmallCaps());
		}
	}

	/**
	 * Merges semicolon-separated "name:value" pairs into existingStyle. Example: current
	 * "color:red;" on existing "color:blue;" gives "color:red;", and on "" gives "color:red;".
	 */
	private String ensureStyle(String currentStyle, String existingStyle) throws Exception
	{
		String[] existingStyleAttribute = existingStyle.split(StringSupport.charAltsToRegex(new char[] {';'}), -1);
		String[] currentStyleAttribute = currentStyle.split(StringSupport.charAltsToRegex(new char[] {';'}), -1);
		for (String rawAttr : currentStyleAttribute)
		{
			String text = (String) rawAttr;
			boolean isAleadySpecified = false;
			if (text.length() > 0)
			{
				int index = text.indexOf(":");
				String attName = StringSupport.subString(text, 0, index);
				String attValue = text.substring(index + 1);
				for (String rawExisting : existingStyleAttribute)
				{
					String existingText = (String) rawExisting;
					// Any existing entry whose text contains the name is treated as the same
					// attribute and gets the new value.
					if (existingText.contains(attName))
					{
						isAleadySpecified = true;
						int exitingTextIndex = existingText.indexOf(":");
						String extAttValue = existingText.substring(exitingTextIndex + 1);
						String overwrittenText = StringSupport.replace(existingText, extAttValue, attValue);
						existingStyle = StringSupport.replace(existingStyle, existingText, overwrittenText);
					}
				}
				if (!isAleadySpecified)
				{
					existingStyle = StringSupport.concat(existingStyle, StringSupport.concat(StringSupport.concat(StringSupport.concat(attName, ":"), attValue), ";"));
				}
			}
		}
		return existingStyle;
	}

	/**
	 * Removes from style every "name:value;" entry already in the collected style named p.
	 * Example: "a:1;b:2;" with p holding "a:1" gives "b:2;".
	 */
	private String validateStyle(String p, String style) throws Exception
	{
		if (!StringSupport.isNullOrEmpty(p) && m_stylesColl.containsKey(p))
		{
			String[] styleAtt = m_stylesColl.get(p).split(StringSupport.charAltsToRegex(new char[] {';'}), -1);
			for (String rawText : styleAtt)
			{
				String text = (String) rawText;
				if (text.length() > 0 && style.length() > 0)
				{
					style = StringSupport.replace(style, StringSupport.concat(text, ";"), "");
				}
			}
		}
		return style;
	}

	private void writeListStartTag(WListFormat listFormat, int startAt) throws Exception
	{
		boolean newLevel = false;
		if (m_currListLevel >= 0)
		{
			boolean isInStack = false;
			boolean isWriteAsList = false;
			// A bullet level that is not yet on the stack is pushed and gets a new ul.
			if (!(isInStack = listStack.contains(m_currListLevel)) && listFormat.getCurrentListLevel().getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
			{
				listStack.push(((int)m_currListLevel));
				newLevel = true;
			}
			if (listFormat.getCurrentListLevel().getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
			{
				if (newLevel)
				{
					m_writer.writeStartElement("ul");
					writeListType(listFormat.getCurrentListLevel().getPatternType(), listFormat);
					m_writer.writeAttributeString("style", "margin:0pt; padding-left:0pt");
				}
				m_writer.writeRaw(ControlChar.CrLf);
			}
			else if (!(isWriteAsList = StringSupport.isNullOrEmpty(listFormat.getCurrentListLevel().getNumberPrefix())) && StringSupport.startsWith(listFormat.getCurrentListLevel().getNumberPrefix(), "\0."))
			{
				m_bIsPrefixedList = true;
				m_prefixedValue = getPrefixValue(listFormat, startAt);
			}
			else
			{
				// An ol is used only when there is no prefix and the suffix is empty or ".". Any
				// other suffix falls back to computed text followed by a tab.
				if (isWriteAsList && !StringSupport.isNullOrEmpty(listFormat.getCurrentListLevel().getNumberSuffix()) && !ObjectSupport.equals(listFormat.getCurrentListLevel().getNumberSuffix(), "."))
				{
					isWriteAsList = false;
				}
				if (isWriteAsList)
				{
					if (!isInStack)
					{
						listStack.push(((int)m_currListLevel));
						m_writer.writeStartElement("ol");
						writeListType(listFormat.getCurrentListLevel().getPatternType(), listFormat);
						// The start attribute is written only for a start value of 0 or more.
						if (startAt >= 0)
						{
							m_writer.writeAttributeString("start", Int32Support.toString(startAt, CultureInfoSupport.getInvariantCulture()));
						}
						m_writer.writeAttributeString("style", "margin:0pt; padding-left:0pt");
					}
					m_writer.writeRaw(ControlChar.CrLf);
				}
				else
				{
					WListLevel level = m_currPara.getListLevel(listFormat);
					m_prefixedValue = ((WordDocument) ObjectSupport.instanceOf(m_document, WordDocument.class)).updateListValue(m_currPara, listFormat, level);
					m_bIsPrefixedList = true;
					m_bIsWriteListTab = true;
				}
			}
		}
	}

	private int getStartValue(WListFormat listFormat) throws Exception
	{
		// Restart numbering calls ensureLvlRestart with true. A level-0 item without a restart
		// calls it with false.
		if (listFormat.getRestartNumbering())
		{
			ensureLvlRestart(listFormat, true);
		}
		else if (listFormat.getListLevelNumber() == 0)
		{
			ensureLvlRestart(listFormat, false);
		}
		return getLstStartVal(listFormat);
	}

	/**
	 * Writes the item as a p start tag, which is left open, followed by its number or bullet as
	 * text.
	 */
	private void preserveListAsPara(WListFormat listFormat, WParagraph para) throws Exception
	{
		int startAt = getStartValue(listFormat);
		m_writer.writeStartElement("p");
		String style = getStyle(para.getParagraphFormat(), true, m_bIsPreserveListAsPara, listFormat);
		if (listFormat.getCurrentListLevel().getNumberPrefix() != null && StringSupport.startsWith(listFormat.getCurrentListLevel().getNumberPrefix(), "\0."))
		{
			m_bIsPrefixedList = true;
			m_prefixedValue = getPrefixValue(listFormat, startAt);
		}
		writeParaStyle(para, style, listFormat);
		preserveBulletsAndNumberingAsText(listFormat, startAt);
	}

	private void preserveBulletsAndNumberingAsText(WListFormat listFormat, int startAt) throws Exception
	{
		String fontStyle = getStyle(listFormat.getCurrentListLevel().getCharacterFormat());
		m_writer.writeStartElement("span");
		m_writer.writeAttributeString("style", fontStyle);
		if (listFormat.getCurrentListLevel().getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
		{
			// For Symbol and Wingdings bullets, the first bullet character is narrowed to a byte
			// and written as a numeric character reference.
			if (ObjectSupport.equals(listFormat.getCurrentListLevel().getCharacterFormat().getFontName().toLowerCase(), "symbol") || ObjectSupport.equals(listFormat.getCurrentListLevel().getCharacterFormat().getFontName().toLowerCase(), "wingdings"))
			{
				byte symbol = (byte)listFormat.getCurrentListLevel().getBulletCharacter().charAt(0);
				m_writer.writeRaw(StringSupport.concat(StringSupport.concat("&#", ByteSupport.toString(symbol, CultureInfoSupport.getInvariantCulture())), ";"));
			}
			else
			{
				m_writer.writeRaw(encodeText(listFormat.getCurrentListLevel().getBulletCharacter()));
			}
		}
		else if (m_bIsPrefixedList)
		{
			m_writer.writeRaw(encodeText(m_prefixedValue));
		}
		else
		{
			String listChar = getNumberingsAsText(listFormat.getCurrentListLevel().getPatternType(), startAt);
			m_writer.writeRaw(encodeText(DocxSerializator.replaceInvalidSurrogateCharacters(listChar)));
		}
		// A prefixed value is skipped here because getPrefixValue already appends the suffix.
		if (!m_bIsPrefixedList && listFormat.getCurrentListLevel().getNumberSuffix() != null)
		{
			m_writer.writeRaw(encodeText(DocxSerializator.replaceInvalidSurrogateCharacters(listFormat.getCurrentListLevel().getNumberSuffix())));
		}
		m_writer.writeEndElement();
		writeTabSpace(listFormat);
	}

	private static String encodeText(String text)
	{
		if (text == null)
		{
			return null;
		}
		// The ampersand is replaced first so the entities added afterwards are not escaped again.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private void writeTabSpace(WListFormat listFormat) throws Exception
	{
		StringBuilderSupport sb = new StringBuilderSupport();
		float textPosition = listFormat.getCurrentListLevel().getTextPosition();
		float bulletPosition = listFormat.getCurrentListLevel().getTextPosition() + listFormat.getCurrentListLevel().getNumberPosition();
		int tabCount;
		// The tab count is the gap rounded in steps of 36. Example: text position 72 and number
		// position -36 give a bullet position of 36, so (72 - 36) / 36 gives 1 tab, written as 22
		// no-break spaces.
		if (listFormat.getCurrentListLevel().getTabSpaceAfter() <= 0)
		{
			tabCount = (int)MathSupport.round((textPosition - bulletPosition) / 36.0);
		}
		else
		{
			tabCount = (int)MathSupport.round((listFormat.getCurrentListLevel().getTabSpaceAfter() - bulletPosition) / 36.0);
		}

		m_writer.writeStartElement("span");
		// 0.5833333 rounded to two places gives "font-size:0.58em;".
		sb.append(StringSupport.concat(("font-size:" + DoubleSupport.toString(MathSupport.round(0.5833333f, 2), CultureInfoSupport.getInvariantCulture())), "em;"));
		sb.append("font-family:'Times New Roman';");
		m_writer.writeAttributeString("style", sb.toString());
		if (tabCount > 0)
		{
			for (int i = 0; i < tabCount; i++)
			{
				for (int j = 0; j < 22; j++)
				{
					m_writer.writeRaw("&#xa0;");
				}
			}
		}
		else
		{
			// When the gap rounds to zero or less, a fixed run of seven no-break spaces is used.
			m_writer.writeRaw("&#xa0;&#xa0;&#xa0;&#xa0;&#xa0;&#xa0;&#xa0;");
		}
		m_writer.writeEndElement();
	}

	private String getNumberingsAsText(ListPatternType type, int startAt) throws Exception
	{
		String listChar;
		switch (type.toString())
		{
			case "LowLetter":
			{
				int tempaAt = 'a';
				// startAt 1 gives 'a' and 3 gives 'c'. Only 1 to 26 stay within the letters.
				int value = tempaAt + (startAt - 1);
				listChar = StringSupport.format(CultureInfoSupport.getInvariantCulture(), String.valueOf(((char)value)));
				break;
			}
			case "UpLetter":
			{
				int tempaAt = 'A';
				int value = tempaAt + (startAt - 1);
				listChar = StringSupport.format(CultureInfoSupport.getInvariantCulture(), String.valueOf(((char)value)));
				break;
			}
			case "LowRoman":
				listChar = convertArabicToRoman(startAt).toLowerCase();
				break;
			case "UpRoman":
				listChar = convertArabicToRoman(startAt).toUpperCase();
				break;
			default:
				listChar = Int32Support.toString(startAt, CultureInfoSupport.getInvariantCulture());
				break;
		}
		return listChar;
	}

	/**
	 * Returns "" for 0 or less. The outer loop does its work in the first pass, since arabic is 0
	 * after it. Example: 14 gives "XIV", and 1994 gives "MCMXCIV".
	 */
	private String convertArabicToRoman(int arabic) throws Exception
	{
		String result = "";
		for (int i = 0; i < arabic; i++)
		{
			while (arabic >= 1000)
			{
				result = StringSupport.concat(result, "M");
				arabic -= 1000;
			}
			while (arabic >= 900)
			{
				result = StringSupport.concat(result, "CM");
				arabic -= 900;
			}
			while (arabic >= 500)
			{
				result = StringSupport.concat(result, "D");
				arabic -= 500;
			}
			while (arabic >= 400)
			{
				result = StringSupport.concat(result, "CD");
				arabic -= 400;
			}
			while (arabic >= 100)
			{
				result = StringSupport.concat(result, "C");
				arabic -= 100;
			}
			while (arabic >= 90)
			{
				result = StringSupport.concat(result, "XC");
				arabic -= 90;
			}
			while (arabic >= 50)
			{
				result = StringSupport.concat(result, "L");
				arabic -= 50;
			}
			while (arabic >= 40)
			{
				result = StringSupport.concat(result, "XL");
				arabic -= 40;
			}
			while (arabic >= 10)
			{
				result = StringSupport.concat(result, "X");
				arabic -= 10;
			}
			while (arabic >= 9)
			{
				result = StringSupport.concat(result, "IX");
				arabic -= 9;
			}
			while (arabic >= 5)
			{
				result = StringSupport.concat(result, "V");
				arabic -= 5;
			}
			while (arabic >= 4)
			{
				result = StringSupport.concat(result, "IV");
				arabic -= 4;
			}
			while (arabic >= 1)
			{
				result = StringSupport.concat(result, "I");
				arabic--;
			}
		}
		return result;
	}

	/**
	 * Joins the stored counter minus one for each lower level found in the list's map, then
	 * startAt, then the suffix. Example: map {0:3, 1:2}, level 2, startAt 4 and suffix "." give
	 * "2.1.4.". Returns "" when the list style is not in getLists().
	 */
	private String getPrefixValue(WListFormat listFormat, int startAt) throws Exception
	{
		String prefixValue = "";
		int tempLevelNo = listFormat.getCurrentListLevel().getLevelNumber();
		if (this.getLists().containsKey(listFormat.getCustomStyleName()))
		{
			String value = "";
			DictionarySupport<Integer, Integer> levelNo = this.getLists().get(listFormat.getCustomStyleName());
			for (int i = 0; i < tempLevelNo; i++)
			{
				if (levelNo.containsKey(i))
				{
					value = StringSupport.concat(value, StringSupport.concat(Int32Support.toString(ConvertSupport.toInt32(Integer.valueOf(levelNo.get(i).intValue())) - 1, CultureInfoSupport.getInvariantCulture()), "."));
				}
			}

			value = StringSupport.concat(value, Int32Support.toString(startAt, CultureInfoSupport.getInvariantCulture()));
			prefixValue = StringSupport.concat(value, listFormat.getCurrentListLevel().getNumberSuffix());
		}
		return prefixValue;
	}

	private void writeBookmark(BookmarkStart bookmark) throws Exception
	{
		// The "_GoBack" bookmark gets no anchor.
		if (ObjectSupport.equals(bookmark.getName(), "_GoBack"))
		{
			return;
		}
		m_writer.writeStartElement("a");
		m_writer.writeAttributeString("id", bookmark.getName());
		// Writing empty raw text closes the start tag, so the anchor gets a separate end tag
		// instead of a self-closing one.
		m_writer.writeRaw("");
		m_writer.writeEndElement();
	}

}
