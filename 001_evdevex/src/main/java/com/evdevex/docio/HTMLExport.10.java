package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.ICollectionSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;
import java.text.ParseException;
import java.util.Iterator;

public class HTMLExport {
	private XmlWriterSupport m_writer;
	private StackSupport<Integer> listStack;
	private DictionarySupport<String, DictionarySupport<Integer, Integer>> m_lists;
	private WordDocument m_document;
	private boolean m_hasNavigationId;
	private int m_nameID;
	private String[] m_headingStyles;
	private DictionarySupport<String, String> m_bookmarks;
	/**
	 * @hide
	 * Writes end elements for up to the specified number of open list levels.
	 * @param levelDiff The number of end elements to write.
	 * @throws Exception 
	 */
	private void writeEndElement(int levelDiff) throws Exception
	{
		// Writing stops once the stack is empty, so a levelDiff larger than the open depth is
		// harmless.
		for (int i = 0; i < levelDiff; i++)
		{
			if (listStack.size() > 0)
			{
				m_writer.writeEndElement();
				m_writer.writeRaw(ControlChar.CrLf);
				listStack.pop();
			}
		}
	}
	private void writeListType(ListPatternType type, WListFormat listFormat) throws Exception
	{
		String strType;
		if (type.getEnumValue() != ListPatternType.Bullet.getEnumValue())
		{
			switch (type.toString())
			{
				case "LowLetter":
					strType = "a";
					break;
				case "UpLetter":
					strType = "A";
					break;
				case "LowRoman":
					strType = "i";
					break;
				case "UpRoman":
					strType = "I";
					break;
				// Number patterns other than letters and roman numerals fall back to decimal.
				default:
					strType = "1";
					break;
			}
		}
		else
		{
			// Bullet glyphs cycle disc, circle, square over levels 0 to 5; deeper levels use disc.
			switch (listFormat.getCurrentListLevel().getLevelNumber())
			{
				case 0:
					strType = "disc";
					break;
				case 1:
					strType = "circle";
					break;
				case 2:
					strType = "square";
					break;
				case 3:
					strType = "disc";
					break;
				case 4:
					strType = "circle";
					break;
				case 5:
					strType = "square";
					break;
				default:
					strType = "disc";
					break;
			}
		}
		m_writer.writeAttributeString("type", strType);
	}
	/**
	 * Returns -1 when the format has no list.
	 */
	private int getLevelNumer(WListFormat listFormat) throws Exception
	{
		if (listFormat.getListType().getEnumValue() != ListType.NoList.getEnumValue())
			return listFormat.getListLevelNumber();
		else
			return -1;
	}
	/**
	 * Bullets always start at 1. For numbered lists, the per-style map keeps the next value for
	 * each level. The first paragraph of a style seeds levels 0 through its own level with StartAt
	 * + 1 and returns its own StartAt. For example, with StartAt 1 it returns 1 and stores 2, so
	 * the next paragraph at that level gets 2.
	 */
	private int getLstStartVal(WListFormat format) throws Exception
	{
		if (format.getCurrentListLevel().getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
			return 1;
		if (!getLists().containsKey(format.getCustomStyleName()))
		{
			DictionarySupport<Integer, Integer> startVal = new DictionarySupport<Integer, Integer>(Integer.class, Integer.class);
			getLists().add(format.getCustomStyleName(), startVal);
			WListLevel level =  format.getCurrentListStyle().getLevels().get(format.getListLevelNumber());
			for (int i = 0; i <= level.getLevelNumber(); i++)
			{
				startVal.add(i, format.getCurrentListStyle().getLevels().get(i).getStartAt() + 1);
			}
			return level.getStartAt();
		}
		else
		{
			DictionarySupport<Integer, Integer> lstStyle = getLists().get(format.getCustomStyleName());
			if (lstStyle.containsKey(format.getListLevelNumber()))
			{
				int startAt = lstStyle.get(format.getListLevelNumber());
				// Deeper levels already tracked restart at 1, so after item 3 at level 0 the next
				// level-1 item counts from 1 again.
				lstStyle.set(format.getListLevelNumber(), lstStyle.get(format.getListLevelNumber()) + 1);
				for (int levelno = format.getListLevelNumber(); lstStyle.containsKey(levelno + 1); levelno++)
				{
					lstStyle.set(levelno + 1, 1);
				}
				return startAt;
			}
			else
			{
				WListLevel level =  format.getCurrentListStyle().getLevels().get(format.getListLevelNumber());
				// A level first reached after the style is known is seeded the same way, so it
				// returns StartAt and stores StartAt + 1.
				lstStyle.add(format.getListLevelNumber(), level.getStartAt() + 1);
				return level.getStartAt();
			}
		}
	}
	/**
	 * Level 0 is reset only on a full restart; other levels are reset unless they are marked
	 * NoRestartByHigher. The reset stores StartAt, so the next call returns StartAt.
	 */
	private void ensureLvlRestart(WListFormat format, boolean fullRestart) throws Exception
	{
		if (m_lists == null)
			return;
		if (!getLists().containsKey(format.getCustomStyleName()))
			return;

		DictionarySupport<Integer, Integer> levels = getLists().get(format.getCustomStyleName());
		// Keys are copied into an array first, so the values are changed only after the key
		// iteration ends. A null key leaves 0 in its slot.
		ICollectionSupport keys = levels.getKeys();
		Iterator enumerator = keys.iterator();
		int count = keys.getCount();
		int[] levelNums = new int[count];
		int index = 0;
		while (enumerator.hasNext())
		{
			Object current = enumerator.next();
			if (current != null)
				levelNums[index] = (int)ObjectSupport.ObjectToPrimitive(current, "int");
			index++;
		}
		for (int i = 0; i < count; i++)
		{
			if (fullRestart || (levelNums[i] != 0 && !format.getCurrentListStyle().getLevels().get(levelNums[i]).getNoRestartByHigher()))
				levels.set(levelNums[i], format.getCurrentListStyle().getLevels().get(levelNums[i]).getStartAt());
		}
	}
	/**
	 * Returns the shading percentage for a texture. Several half-step textures share the value of
	 * an adjacent pattern, and any texture not listed gives 0.
	 */
	private float build_TextureStyle(TextureStyle ts) throws Exception
	{
		switch (ts.toString())
		{
			case "TextureSolid":
				return 100;
			case "Texture95Percent":
				return 95;
			case "Texture97Pt5Percent":
				return 95;
			case "Texture90Percent":
				return 90;
			case "Texture92Pt5Percent":
				return 90;
			case "Texture87Pt5Percent":
				return 87.5f;
			case "Texture85Percent":
				return 85;
			case "Texture80Percent":
				return 80;
			case "Texture82Pt5Percent":
				return 80;
			case "Texture75Percent":
				return 75;
			case "Texture77Pt5Percent":
				return 75;
			case "Texture70Percent":
				return 70;
			case "Texture72Pt5Percent":
				return 70;
			case "Texture65Percent":
				return 65;
			case "Texture67Pt5Percent":
				return 65;
			case "Texture62Pt5Percent":
				return 62.5f;
			case "Texture60Percent":
				return 60;
			case "Texture55Percent":
				return 55;
			case "Texture57Pt5Percent":
				return 55;
			case "Texture50Percent":
				return 50;
			case "Texture52Pt5Percent":
				return 50;
			case "Texture45Percent":
				return 45;
			case "Texture47Pt5Percent":
				return 45;
			case "Texture42Pt5Percent":
				return 40;
			case "Texture40Percent":
				return 40;
			case "Texture37Pt5Percent":
				return 37.5f;
			case "Texture35Percent":
				return 35;
			case "Texture30Percent":
				return 32.5f;
			case "Texture32Pt5Percent":
				return 32.5f;
			case "Texture27Pt5Percent":
				return 27.5f;
			case "Texture25Percent":
				return 27.5f;
			case "Texture20Percent":
				return 20;
			case "Texture17Pt5Percent":
				return 17.5f;
			case "Texture15Percent":
				return 15;
			case "Texture12Pt5Percent":
				return 12.5f;
			case "Texture10Percent":
				return 10;
			case "Texture7Pt5Percent":
				return 5;
			case "Texture5Percent":
				return 5;
			case "Texture2Pt5Percent":
				return 5;
		}
		return 0;
	}
	/**
	 * Paragraphs with no style or the Normal style, and paragraphs whose own format already
	 * resolves a level and list style, use their own list format. Otherwise the style chain is
	 * walked from the named style through its base styles until a level or list style resolves or
	 * the chain ends.
	 */
	private WListFormat getListFormat(WParagraph para) throws Exception
	{
		if (StringSupport.isNullOrEmpty(para.getStyleName()) || ObjectSupport.equals(para.getStyleName(), "Normal"))
			return para.getListFormat();
		if (para.getListFormat().getCurrentListLevel() != null && para.getListFormat().getCurrentListStyle() != null)
		{
			return para.getListFormat();
		}
		else if (!para.getListFormat().getIsEmptyList())
		{
			WListFormat listFormat = new WListFormat(para);
			WParagraphStyle pStyle = null;
			while (listFormat.getCurrentListLevel() == null && listFormat.getCurrentListStyle() == null)
			{
				pStyle = pStyle == null ? (WParagraphStyle)ObjectSupport.instanceOf(para.getDocument().getStyles().findByName(para.getStyleName()), WParagraphStyle.class) : pStyle.getBaseStyle();
				if (pStyle != null && pStyle.getListFormat()!= null)
				{
					// The style's level number is used only when it lies in 0..8 and nothing has
					// been set yet. Otherwise the level comes from the first outline level found
					// in the paragraph style chain.
					if (listFormat.getCurrentListLevel() != null || listFormat.getListLevelNumber() != 0 || pStyle.getListFormat().getCurrentListLevel() == null || pStyle.getListFormat().getCurrentListLevel().getLevelNumber() < 0 || pStyle.getListFormat().getCurrentListLevel().getLevelNumber() > 8)
					{
						WParagraphStyle paraStyle = (WParagraphStyle)ObjectSupport.instanceOf(para.getParaStyle(), WParagraphStyle.class);
						while (paraStyle != null)
						{
							int outLineLevelNumber = getOutLineLevel(paraStyle.getParagraphFormat());
							if (outLineLevelNumber != -1)
							{
								listFormat.setListLevelNumber(outLineLevelNumber);
								break;
							}
							paraStyle = paraStyle.getBaseStyle();
						}
					}
					else
					{
						listFormat.setListLevelNumber(pStyle.getListFormat().getListLevelNumber());
					}
				}
				else
				{
					break;
				}
				// pStyle is non-null here because a null style leaves the loop above.
				if (listFormat.getCurrentListStyle() == null && !StringSupport.isNullOrEmpty(pStyle.getListFormat().getCustomStyleName()))
				{
					listFormat.applyStyle(pStyle.getListFormat().getCustomStyleName());
				}
			}
			return listFormat;
		}
		return para.getListFormat();
	}
	/**
	 * Level1..Level9 map to 0..8; any other outline level gives -1.
	 */
	private int getOutLineLevel(WParagraphFormat paraFormat) throws Exception
	{
		switch (paraFormat.getOutlineLevel().toString())
		{
			case "Level1":
				return 0;
			case "Level2":
				return 1;
			case "Level3":
				return 2;
			case "Level4":
				return 3;
			case "Level5":
				return 4;
			case "Level6":
				return 5;
			case "Level7":
				return 6;
			case "Level8":
				return 7;
			case "Level9":
				return 8;
		}
		return -1;
	}
	/** @hide */
	private void sortBehindWrapStyleItemByZindex() throws Exception
	{
		// After sorting by z-index, Behind pictures are collected in that order with their negated
		// absolute order index. They are then paired in reverse: for order indexes 1, 2, 3 stored
		// as -1, -2, -3, the first picture gets -3 and the last gets -1.
		m_document.sortByZIndex(true);
		ListSupport<WPicture> behindWrapStyleFloatingItems = new ListSupport<WPicture>(WPicture.class);
		ListSupport<Integer> zOrderIndexes = new ListSupport<Integer>(Integer.class);
		Iterator iterator = (m_document.getFloatingItems().iterator());
		while (iterator.hasNext())
		{
			Entity floatingEntity = (Entity)iterator.next();
			if (floatingEntity instanceof WPicture)
			{
				if (((WPicture)ObjectSupport.instanceOf(floatingEntity, WPicture.class)).getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Behind.getEnumValue())
				{
					WPicture picture = (WPicture)ObjectSupport.instanceOf(floatingEntity, WPicture.class);
					int zOrderIndex = Math.abs(picture.getOrderIndex());
					behindWrapStyleFloatingItems.add(picture);
					zOrderIndexes.add(-zOrderIndex);
				}
			}
		}
		int j = zOrderIndexes.getCount() - 1;
		while (behindWrapStyleFloatingItems.getCount() != 0)
		{
			getBehindWrapStyleFloatingItems().add(behindWrapStyleFloatingItems.get(0), zOrderIndexes.get(j));
			behindWrapStyleFloatingItems.removeAt(0);
			j--;
		}
	}
	/**
	 * Ids are written only when navigation ids are enabled and the paragraph has text. Bookmark
	 * keys take the form "level;id", for example "2;nav_Point5".
	 */
	private void createNavigationPoint(WParagraph para) throws Exception
	{
		if (m_hasNavigationId)
		{
			if (!StringSupport.isNullOrEmpty(para.getText()))
			{
				Iterator iterator1 = m_document.getTOC().getValues().iterator();
				while (iterator1.hasNext())
				{
					TableOfContent toc = (TableOfContent)iterator1.next();
					if (m_document.getHasTOC() && !toc.getUseHeadingStyles())
					{
						Iterator iterator4 = toc.getTOCStyles().getKeys().iterator();
						while (iterator4.hasNext())
						{
							int key = (int)iterator4.next();
							Iterator iterator5 = toc.getTOCStyles().get(key).iterator();
							while (iterator5.hasNext())
							{
								WParagraphStyle tocStyle = (WParagraphStyle)iterator5.next();
								if (ObjectSupport.equals(tocStyle.getName(), para.getStyleName()))
								{
									if (key <= m_document.getSaveOptions().getEPubHeadingLevels())
									{
										String navigationPt = getNavigationPoint();
										m_writer.writeAttributeString("id", navigationPt);
										m_bookmarks.add(StringSupport.format("{0};{1}",key,navigationPt), getParagraphText(para.getText()));
										break;
									}
								}
							}
						}
						continue;
					}
					else
					{
						if (checkHeadingStyle(para.getStyleName()))
						{
							int level = getHeadingLevel(para.getStyleName());
							if (level <= m_document.getSaveOptions().getEPubHeadingLevels())
							{
								String navigationPt = getNavigationPoint();
								m_writer.writeAttributeString("id", navigationPt);
								m_bookmarks.add(StringSupport.format("{0};{1}",Int32Support.toString(level, CultureInfoSupport.getInvariantCulture()),navigationPt), getParagraphText(para.getText()));
							}
						}
					}
				}
			}
		}
	}
	private boolean checkHeadingStyle(String styleName) throws Exception
	{
		boolean isHeadingStylePresent = false;
		String[] m_headingStyles = this.m_headingStyles;
		for (Object headingObj : m_headingStyles)
		{
			String heading = (String)headingObj;
			// The style name is lowercased with spaces removed and matched by substring, so
			// "Heading 1" matches an entry "heading".
			String paraHeading = StringSupport.replace(styleName.toLowerCase(), " ", "");
			if (paraHeading.contains(heading))
			{
				isHeadingStylePresent = true;
				break;
			}
		}
		return isHeadingStylePresent;
	}
	/**
	 * Line breaks are removed so the bookmark text stays on one line.
	 */
	private String getParagraphText(String text) throws Exception
	{
		text = StringSupport.replace(text, ControlChar.LineBreak, "");
		return text;
	}
	/**
	 * Text after the first comma or plus is dropped, then every digit before the first underscore
	 * is joined. "Heading 2,H2" gives 2 and "Heading 1+Bold" gives 1. A name with no digits throws
	 * NumberFormatException.
	 */
	private int getHeadingLevel(String p) throws ParseException, Exception
	{
		if(p.contains(","))
			p = p.split(StringSupport.charAltsToRegex(new char[]{ ',' }), -1)[0];
		if(p.contains("+"))
			p = p.split(StringSupport.charAltsToRegex(new char[]{ '+' }), -1)[0];
		char[] num=StringSupport.toCharArray(p);
		String number = "";
		OutSupport<Integer> result = new OutSupport<Integer>(Integer.class);
		for(Object chObj : num)
		{
			char ch = (char)chObj;
			if(ch == '_')
				break;
			else if (Int32Support.tryParse(StringSupport.format(CultureInfoSupport.getInvariantCulture(), String.valueOf(ch)), result))
				number = StringSupport.concat(number,Int32Support.toString(result.getValue(), CultureInfoSupport.getInvariantCulture()));
			else
				result.getValue();
		}
		return Integer.parseInt(number);
	}
	/** @hide */
	String getNavigationPoint() throws Exception
	{
		// Each call yields a new id: nav_Point0, nav_Point1, and so on.
		return String.valueOf("nav_Point").concat(String.valueOf(m_nameID++));
	}
	
}
