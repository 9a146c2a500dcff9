package com.evdevex.docio;
import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Iterator;

/**
 * Supports writing RTF formats
 */
class RtfWriter extends RtfNavigator
{
	private String c_slashSymbol;
	private String c_symbol8226;
	private WordDocument m_doc;
	private Charset m_encoding;
	byte[] m_listOverrideTableBytes;

	/**
	 * Builds the RTF listlevel group of the given list level
	 * 
	 * @return RTF text of the {@link WListLevel}
	 */
	private String buildListLevel(WListLevel listLevel)throws Exception
	{
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		strBuilder.append("{" + c_slashSymbol + "listlevel");
		strBuilder.append(buildLevelFormatting(listLevel.getPatternType()));
		if(listLevel.getNumberAlignment().getEnumValue() == ListNumberAlignment.Left.getEnumValue())
			strBuilder.append(c_slashSymbol + "leveljc0" + c_slashSymbol + "leveljcn0");
		else if(listLevel.getNumberAlignment().getEnumValue() == ListNumberAlignment.Center.getEnumValue())
			strBuilder.append(c_slashSymbol + "leveljc1" + c_slashSymbol + "leveljcn1");
		else if(listLevel.getNumberAlignment().getEnumValue() == ListNumberAlignment.Right.getEnumValue())
			strBuilder.append(c_slashSymbol + "leveljc2" + c_slashSymbol + "leveljcn2");
		if(listLevel.getFollowCharacter().getEnumValue() == FollowCharacterType.Tab.getEnumValue())
			strBuilder.append(c_slashSymbol + "levelfollow0");
		else if(listLevel.getFollowCharacter().getEnumValue() == FollowCharacterType.Space.getEnumValue())
			strBuilder.append(c_slashSymbol + "levelfollow1");
		else
			strBuilder.append(c_slashSymbol + "levelfollow2");
		strBuilder.append(c_slashSymbol + "levelstartat");
		strBuilder.append(Int32Support.toString(listLevel.getStartAt()));
		if(listLevel.getWord6Legacy())
		{
			strBuilder.append(c_slashSymbol + "levelold");
		}
		strBuilder.append(c_slashSymbol + "levelspace");
		strBuilder.append(listLevel.getLegacySpace());
		strBuilder.append(c_slashSymbol + "levelindent");
		strBuilder.append(listLevel.getLegacyIndent());
		strBuilder.append(System.getProperty("line.separator"));
		strBuilder.append(buildLevelText(listLevel));
		strBuilder.append(System.getProperty("line.separator"));
		strBuilder.append(buildLevelNumbers(listLevel));
		strBuilder.append(System.getProperty("line.separator"));
		strBuilder.append(buildParagraphFormat(listLevel.getParagraphFormat(), null));
		strBuilder.append(buildCharacterFormat(listLevel.getCharacterFormat()));
		strBuilder.append("}");
		strBuilder.append(System.getProperty("line.separator"));
		return strBuilder.toString();
	}
	
	/**
	 * Prepare number prefix to parse
	 * 
	 * @return string
	 */
	private String updateNumberPrefix(String prefix) throws Exception
	{
		String numberPrefix = prefix;
		numberPrefix = StringSupport.replace(numberPrefix, "\0", c_slashSymbol + "'00");
		numberPrefix = StringSupport.replace(numberPrefix, "\u0001", c_slashSymbol + "'01");
		numberPrefix = StringSupport.replace(numberPrefix,"\u0002", c_slashSymbol + "'02");
		numberPrefix = StringSupport.replace(numberPrefix,"\u0003", c_slashSymbol + "'03");
		numberPrefix = StringSupport.replace(numberPrefix,"\u0004", c_slashSymbol + "'04");
		numberPrefix = StringSupport.replace(numberPrefix,"\u0005", c_slashSymbol + "'05");
		numberPrefix = StringSupport.replace(numberPrefix,"\u0006", c_slashSymbol + "'06");
		numberPrefix = StringSupport.replace(numberPrefix,"\u0007", c_slashSymbol + "'07");
		numberPrefix = StringSupport.replace(numberPrefix,"\b", c_slashSymbol + "'08");
		return numberPrefix;
	}

	private String buildLevelText(WListLevel listLevel) throws Exception
	{
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		strBuilder.append("{" + c_slashSymbol + "leveltext");
		if(listLevel.getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
		{
			strBuilder.append(c_slashSymbol + "'01");
			String bulletStr = listLevel.getBulletCharacter();
			RefSupport<String> bulletRef = new RefSupport<String>(bulletStr);
			if(isChanged(bulletRef))
			{
				bulletStr = bulletRef.getValue();
				strBuilder.append(bulletStr);	
			}
			else
			{
				byte symbol = (byte) listLevel.getBulletCharacter().charAt(0);
				if (!(ObjectSupport.equals(listLevel.getCharacterFormat().getFontName(), "Symbol")) && (Byte.toUnsignedInt(symbol) > 64 && Byte.toUnsignedInt(symbol) < 91 || Byte.toUnsignedInt(symbol) > 96 && Byte.toUnsignedInt(symbol) < 123))
				{
					strBuilder.append(String.valueOf(listLevel.getBulletCharacter().charAt(0)));
				}
				else
				{
					if ((int)listLevel.getBulletCharacter().charAt(0) > 127)
					{
						String rtfLetter = "\\u" + 
								ConvertSupport.toUInt32(Character.valueOf(listLevel.getBulletCharacter().charAt(0))) + "?";
						strBuilder.append(rtfLetter);
					}
					else
					{
						int symbolCode = 4096 - Byte.toUnsignedInt(symbol);						
						strBuilder.append(c_slashSymbol + "u-" + Int32Support.toString(symbolCode) + " ?");
					}
				}
			}
		}
		else
		{
			String levelText = getLevelText(listLevel, false);
			int levelTextLeng = getLevelTextLeng(levelText);
			strBuilder.append(c_slashSymbol + "'" + Int32Support.toString(levelTextLeng, "X2") + levelText);
		}	
		strBuilder.append(";}");
		return strBuilder.toString();
	}
	
	private String buildLevelNumbers(WListLevel listLevel) throws Exception
	{
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		String levelText = getLevelText(listLevel, true);
		strBuilder.append("{" + c_slashSymbol + "levelnumbers");
		if(listLevel.getPatternType().getEnumValue() != ListPatternType.Bullet.getEnumValue() && !(ObjectSupport.equals(levelText, "")))
		{
			levelText = StringSupport.trim(levelText);
			int levelTextLeng = getLevelTextLeng(levelText);
			//To identify, whether the number prefix belongs to complex list.
			if(!StringSupport.isNullOrEmpty(listLevel.getNumberPrefix()) && !isComplexList(listLevel.getNumberPrefix()))
			{
				int pos = listLevel.getNumberPrefix().length() + 1;
				for(int i = pos; i <= levelTextLeng; i += 2)
				{
					strBuilder.append( c_slashSymbol + "'" + Int32Support.toString(i, "X2"));
				}
			}
			else
			{
				for(int i = 1; i <= levelTextLeng; i += 2)
				{
					strBuilder.append( c_slashSymbol + "'" + Int32Support.toString(i, "X2"));
				}
			}
		}
		strBuilder.append(";}");
		return strBuilder.toString();
	}
	
	private int getLevelTextLeng(String levelText) throws Exception
	{
		levelText = StringSupport.replace(levelText, c_slashSymbol + "'0", "");
		return levelText.length();
	}

	private String getLevelText(WListLevel listLevel, boolean isLevelNumbers) throws Exception
	{
		//Level text is the number prefix, the level placeholder with the level number and, except for level numbers, the suffix
		String numberPrefix = (StringSupport.isNullOrEmpty(listLevel.getNumberPrefix())) ? 
								listLevel.getNumberPrefix(): updateNumberPrefix(listLevel.getNumberPrefix());
		return StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(numberPrefix,
				c_slashSymbol), "'0"), Int32Support.toString(listLevel.getLevelNumber())),
				((isLevelNumbers) ? "" : listLevel.getNumberSuffix()));
	}
	
	private String buildLevelFormatting(ListPatternType type) throws Exception
	{
		switch(type.toString())
		{
			case "Arabic":
				return c_slashSymbol +  "levelnfc0" +c_slashSymbol + "levelnfcn0";
			case "UpRoman":
				return c_slashSymbol +  "levelnfc1" +c_slashSymbol + "levelnfcn1";
			case "LowRoman":
				return c_slashSymbol +  "levelnfc2" +c_slashSymbol + "levelnfcn2";
			case "UpLetter":
				return c_slashSymbol +  "levelnfc3" +c_slashSymbol + "levelnfcn3";
			case "LowLetter":
				return c_slashSymbol +  "levelnfc4" +c_slashSymbol + "levelnfcn4";
			case "Ordinal":
				return c_slashSymbol +  "levelnfc5" +c_slashSymbol + "levelnfcn5";
			case "OrdinalText":
				return c_slashSymbol +  "levelnfc7" +c_slashSymbol + "levelnfcn7";
			case "LeadingZero":
				return c_slashSymbol +  "levelnfc22" +c_slashSymbol + "levelnfcn22";
			case "Bullet":
				return c_slashSymbol +  "levelnfc23" +c_slashSymbol + "levelnfcn23";
			default:
				return c_slashSymbol +  "levelnfc255" +c_slashSymbol + "levelnfcn255";
		}
	}

	private void appendOverrideList() throws Exception
	{
		MemoryStreamSupport memStream = new MemoryStreamSupport();
	    byte[] byteArr = EncodingSupport.getBytes(m_encoding ,"{" + c_slashSymbol + "*" + c_slashSymbol + "listoverridetable");
	    memStream.write(byteArr, 0, Array.getLength(byteArr));
	    int id;
	    ListOverrideStyle listOverStyle;
	    String listOverName;
	    Iterator iterator = getListOverrideAr().getKeys().iterator();
	    while(iterator.hasNext())
	    {
			Object idObject = iterator.next();
			id = (Integer) idObject;
		    byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
			memStream.write(byteArr, 0 , Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "listoverride");
			memStream.write(byteArr, 0 , Array.getLength(byteArr));          
			byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "listid" + Int32Support.toString(id-1));
			memStream.write(byteArr, 0 , Array.getLength(byteArr));
	
			listOverName = (String) getListOverrideAr().get(id);
	        if(!StringSupport.isNullOrEmpty(listOverName))
        	{
		        listOverStyle = m_doc.getListOverrides().findByName(listOverName);
		        byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "listoverridecount" + Integer.valueOf(listOverStyle.getOverrideLevels().getCount()));
				memStream.write(byteArr, 0, Array.getLength(byteArr));
		        
				byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "lfolevel" + c_slashSymbol + "listoverrideformat");
				memStream.write(byteArr, 0, Array.getLength(byteArr));
		
				byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
				memStream.write(byteArr, 0 , Array.getLength(byteArr));
				
				for(Object levelObject : listOverStyle.getOverrideLevels())
				{
					OverrideLevelFormat overListForm = (OverrideLevelFormat) levelObject;
	                byteArr = EncodingSupport.getBytes(m_encoding,buildListLevel(overListForm.getOverrideListLevel()));
					memStream.write(byteArr, 0, Array.getLength(byteArr));
				}
				byteArr = EncodingSupport.getBytes(m_encoding,"}");
				memStream.write(byteArr, 0, Array.getLength(byteArr));
			}
		    else
		    {
		    	byteArr = EncodingSupport.getBytes(m_encoding,c_slashSymbol + "listoverridecount0");
				memStream.write(byteArr, 0, Array.getLength(byteArr));
		    }
			byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "ls" + Int32Support.toString(id));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, "}" );
			memStream.write(byteArr, 0, Array.getLength(byteArr));
	    }
	    byteArr = EncodingSupport.getBytes(m_encoding,"}" );
	    memStream.write(byteArr, 0, Array.getLength(byteArr));
	    byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
	    memStream.write(byteArr, 0, Array.getLength(byteArr));
	    m_listOverrideTableBytes = memStream.toArray();
	}

	private String buildListText(WParagraph paragraph, WListFormat listFormat) throws Exception
	{
		if(listFormat == null || listFormat.getListType().getEnumValue() == ListType.NoList.getEnumValue() || listFormat.getCurrentListStyle() == null)
			return "";
		WListLevel listLevel;
		listLevel = paragraph.getListLevel(listFormat);
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		if(listFormat.getCurrentListStyle().getListType().getEnumValue() == ListType.Numbered.getEnumValue() || 
		   listFormat.getCurrentListStyle().getListType().getEnumValue() == ListType.Bulleted.getEnumValue())
		{
	        strBuilder.append("{" + c_slashSymbol +"listtext");
	        strBuilder.append(buildParagraphFormat(listLevel.getParagraphFormat(), null));
	        strBuilder.append(buildCharacterFormat(listLevel.getCharacterFormat()));
	        strBuilder.append(buildListText(listLevel, listFormat));
	        strBuilder.append(c_slashSymbol +"tab}");
	        strBuilder.append(System.getProperty("line.separator"));
		}
		return strBuilder.toString();
	}
		
	private String buildListText(WListLevel listLevel, WListFormat listFormat) throws Exception
	{
		if(listLevel == null && listFormat == null)
			return "";
		if(listLevel.getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
		{
	        byte symbol =(byte) listLevel.getBulletCharacter().charAt(0);
	        return c_slashSymbol + "'" + ByteSupport.toString(symbol, "X2");
		}
	    else if(listLevel.getPatternType().getEnumValue() == ListPatternType.LowLetter.getEnumValue() || listLevel.getPatternType().getEnumValue() == ListPatternType.UpLetter.getEnumValue())
		{
	        return buildLstLetterSymbol(listFormat);
		}
	    else if(listLevel.getPatternType().getEnumValue() == ListPatternType.Arabic.getEnumValue() && !isComplexList(listLevel.getNumberPrefix()))
	    {
	        return StringSupport.concat(StringSupport.concat(listLevel.getNumberPrefix() , getLstStartVal(listFormat)) , listLevel.getNumberSuffix());
	    }
		
	    return "";
	}
		
	private int getLstStartVal(WListFormat format) throws Exception
	{
		if(!getListStart().containsKey(format.getCustomStyleName()))
		{
			DictionarySupport<Integer, Integer> startVal = new DictionarySupport<Integer, Integer>(Integer.class, Integer.class);
			getListStart().add(format.getCustomStyleName(), startVal);
			WListLevel level = format.getCurrentListStyle().getLevels().get(format.getListLevelNumber());
			startVal.add(Integer.valueOf(format.getListLevelNumber()), Integer.valueOf(level.getStartAt() + 1));
            return level.getStartAt();
		}
		DictionarySupport<Integer, Integer> lstStyle = getListStart().get(format.getCustomStyleName());
		if(lstStyle.containsKey(format.getListLevelNumber()))
		{
			int startAt =lstStyle.get(format.getListLevelNumber()).intValue();
			lstStyle.set(format.getListLevelNumber(), startAt + 1);
			return startAt;
		}
		WListLevel level = format.getCurrentListStyle().getLevels().get(format.getListLevelNumber());
        lstStyle.add(Integer.valueOf(format.getListLevelNumber()), Integer.valueOf(level.getStartAt() + 1));
		return level.getStartAt() + 1;
	}
		
	private String buildLstLetterSymbol(WListFormat format) throws Exception
	{
		int index = (format.getCurrentListLevel().getPatternType().getEnumValue() == ListPatternType.LowLetter.getEnumValue()) ? 96 : 64;
		//Append the prefix string before the letter symbol 
	    StringBuilderSupport strBuilder = new StringBuilderSupport();
	    strBuilder.append(format.getCurrentListLevel().getNumberPrefix());
	    //Get the current list level StartValue
	    int startAt = getLstStartVal(format);
	    //For a StartValue above 26, the letter is repeated once more for each further 26
	    int count = 1;
	    while(startAt > 26)
	    {
	        startAt -= 26;
	        count++;
	    }
	    int symbol = startAt + index;
	    String letter = String.valueOf((char)symbol);
	    for(int i = 0; i < count; i++)
	        strBuilder.append(letter);
	    strBuilder.append(format.getCurrentListLevel().getNumberSuffix());
	    return strBuilder.toString();
    }
	
	private boolean isChanged(RefSupport<String> listLText) throws Exception
	{
		String originalText = listLText.getValue();
		listLText.setValue(StringSupport.replace(listLText.getValue(), c_symbol8226, 
				c_slashSymbol + "'" + "95"));
	    if(ObjectSupport.equals(originalText, listLText.getValue()))
	        return false;
	    else
	        return true;
	}

	private boolean isComplexList(String prefix) throws Exception
	{
		if(StringSupport.isNullOrEmpty(prefix))
			return true;
		if(prefix.contains(((Character)'\0').toString()))
			return true;
		else if(prefix.contains(((Character)'\u0001').toString()))
			return true;
		else if(prefix.contains((( Character )'\u0002').toString()))
			return true;
		else if(prefix.contains((( Character)'\u0003').toString()))
			return true;
		else if(prefix.contains((( Character )'\u0004').toString()))
			return true;
		else if(prefix.contains((( Character )'\u0005').toString()))
			return true;
		else if(prefix.contains((( Character )'\u0006').toString()))
			return true;
		else if(prefix.contains((( Character )'\u0007').toString()))
			return true;
		else if(prefix.contains((( Character )'\b').toString()))
			return true;
		else
			return false;
	}

	private String buildPictWtrmarkBody( PictureWatermark picWatermark) throws Exception
	{
		//insert shape structure
		StringBuilderSupport strBuilder = new StringBuilderSupport();
	    strBuilder.append("{" + c_slashSymbol + "shp");
	    strBuilder.append("{" + c_slashSymbol + "*"+ c_slashSymbol + "shpinst");

	    //Append the left postion of the shape
	    strBuilder.append(c_slashSymbol + "shpleft0");

	    //Append the top postion of the shape
	    strBuilder.append(c_slashSymbol + "shptop0");

	    //Append the wrap style of the shape
	    strBuilder.append(c_slashSymbol + "shpwr3");

	    //Append the right position of the shape
	    strBuilder.append(c_slashSymbol + "shpright");
	    strBuilder.append(MathSupport.round(picWatermark.getWordPicture().getWidth() * 20.0F));

	    //Append the Bottom position of the shape
	    strBuilder.append(c_slashSymbol + "shpbottom");
	    strBuilder.append(MathSupport.round(picWatermark.getWordPicture().getHeight() * 20.0F));

	    // Append the shape properties
	    strBuilder.append(System.getProperty("line.separator"));
	    strBuilder.append(buildShapeProp("shapeType", "75"));
	    strBuilder.append(buildShapeProp("pib",buildPictureProp(picWatermark.getWordPicture())));
	    strBuilder.append(buildDefWtrmarkProp());
	    strBuilder.append("}}");
	    return strBuilder.toString();
	}
}
