package com.evdevex.docio;
import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.Int64Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser {
	private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
	private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
	private WordDocument m_doc;

	private void parseLevelOverride(XmlReaderSupport reader, String numId)
            throws Exception {
        if (reader == null)
            throw new ArgumentException("reader");
        if (!ObjectSupport.equals(reader.getLocalName(), "lvlOverride"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        if (!reader.getIsEmptyElement()) {
            String levelNumber = reader.getAttribute("ilvl",(getIsStrict() ? m_strictNameSpace : m_nameSpace));
            final String localName = reader.getLocalName();
            reader.read();
            while (!(ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType()
                                                                                                      .getEnumValue() == XmlNodeType.EndElement
                                                                                                                                      .getEnumValue())) {
            	
                if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {

                    boolean skip = false;
                    ListOverrideStyle listOverrideStyle=null;
                    if (!getOverrideListStyleNames().containsKey(numId)) {
                        listOverrideStyle = new ListOverrideStyle(m_doc);
                        listOverrideStyle.setName(StringSupport.concat("LfoStyle_", GuidSupport.newUuid()));
                        getOverrideListStyleNames().add(numId, listOverrideStyle.getName());
                        m_doc.getListOverrides().add(listOverrideStyle);
                    } else
                        listOverrideStyle = m_doc.getListOverrides().findByName(getOverrideListStyleNames().get(numId));
                    OverrideLevelFormat levelFormat = new OverrideLevelFormat(m_doc);
                   

                    if (!StringSupport.isNullOrEmpty(levelNumber)) {
                        int levelIndex = parseIntegerValue(levelNumber);
                        listOverrideStyle.getOverrideLevels().add(levelIndex, levelFormat);
                        parseLevelOverride(reader,levelFormat);
                   
                    }

                   
                }
            }

        }
    }
	
	private void parseLevelOverride(XmlReaderSupport reader,OverrideLevelFormat levelFormat) throws Exception
    {
        boolean skip = false;
        skipWhitespaces(reader);
        while (!(reader.getNodeType().getEnumValue() == (XmlNodeType.EndElement.getEnumValue()) || ObjectSupport.equals(reader.getLocalName(),
                                                                                                                   "lvlOverride")))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == (XmlNodeType.Element.getEnumValue()))
            {
                switch (reader.getLocalName()==null? "string_null_value" : reader.getLocalName())
                {
                    case "startOverride":
                    {
                        String startOverrideValue = reader.getAttribute("val",(getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        if (!StringSupport.isNullOrEmpty(startOverrideValue))
                        {
                        	float startAt = 0;
                            OutSupport<Float> startAtOut = new OutSupport<Float>(Float.class);
                            levelFormat.setStartAt((FloatSupport.tryParse(startOverrideValue, NumberStyles.Float, CultureInfoSupport.getInvariantCulture(), startAtOut) ? (int)(float)startAtOut.getValue() : 0));
                            startAt =startAtOut.getValue();
                        }
                        levelFormat.setOverrideStartAtValue( true);
                        break;
                    }
                    case "lvl":
                    {
                        levelFormat.setOverrideFormatting( true);
                        parseListLevel(reader, levelFormat.getOverrideListLevel());
                        break;
                    }
                    default:
                        break;
                }
                if (!skip)
                    endSelfTag(reader);
            }
            else
                reader.read();
            skipWhitespaces(reader);
        }
    }

	private void parseAbstractNum(XmlReaderSupport reader,DictionarySupport<Long, String> nsidCollection,DictionarySupport<String, Long> abstractNumCollection) throws Exception {
        if (reader == null)
            throw new NullPointerException("reader");
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        String localName = (getIsWord2003ML()) ? "listDef" : "abstractNum";
        String attribute = getIsWord2003ML() ? "listDefId" : "abstractNumId";
        if (!ObjectSupport.equals(reader.getLocalName(), localName))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        String abstractNumId = reader.getAttribute(attribute, (getIsStrict() ? m_strictNameSpace : m_nameSpace));
        
        if(abstractNumId != null && !getAbstractListStyleNames().containsKey(abstractNumId )){
            final ListStyle listStyle = new ListStyle(m_doc);
            parseListStyle(reader, listStyle);
            abstractNumCollection.add(abstractNumId,listStyle.getListID());
            long defaultNsid = 1720085641L;
            if(listStyle.getListID() == defaultNsid || !nsidCollection.containsKey(listStyle.getListID()))
            {
            	if(listStyle.getListID() != defaultNsid )
                    nsidCollection.add(listStyle.getListID(),abstractNumId);
                m_doc.getListStyles().add(listStyle);
                updateListType(listStyle);
                updateStyleName(listStyle);
                listStyle.setIsSimple(listStyle.getLevels().getCount() == 1);
                getAbstractListStyleNames().add(abstractNumId,listStyle.getName());
            }
        }
        else
            reader.skip();
    }

	private void parseListStyle(XmlReaderSupport reader,final ListStyle listStyle) throws Exception {
        if (listStyle == null)
            throw new ArgumentException("list style");
        String localName = (getIsWord2003ML()) ? "listDef" : "abstractNum";
        if (!ObjectSupport.equals(reader.getLocalName(), localName))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        if (reader.getIsEmptyElement())
            return;
        
        boolean skip = false;
        boolean isNsidDefined = false;
        reader.read();
        skipWhitespaces(reader);
        listStyle.createEmptyListLevels(false);
        while (!ObjectSupport.equals(reader.getLocalName(), localName)) {
            skip = false;

            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element
                                                                  .getEnumValue()) {
                switch (reader.getLocalName()==null? "string_null_value" : reader.getLocalName()) {
                case "nsid":
                case "lsid":
                    if ((getIsWord2003ML()) ? (ObjectSupport.equals(reader.getLocalName(),"lsid")) : (ObjectSupport.equals(
                                                            "nsid", reader.getLocalName()))) {
                        String value = reader.getAttribute("val",
                                 (getIsStrict() ? m_strictNameSpace
                                       : m_nameSpace));

                        if (!StringSupport.isNullOrEmpty(value)) {
                        	long nsId = 0;

                            OutSupport<Long> nsIdOut = new OutSupport<Long>(
                                    Long.class);
                            Int64Support.tryParse(value,
                                    NumberStyles.HexNumber,
                                    CultureInfoSupport.getInvariantCulture(),
                                    nsIdOut);
                            nsId = nsIdOut.getValue();
                            listStyle.setListID(nsId);
                            isNsidDefined = true;
                        }

                    }
                    break;

                case "multiLevelType":
                case "plt":
                	if ((getIsWord2003ML()) ? (ObjectSupport.equals(reader.getLocalName(),"plt")) : (ObjectSupport.equals(
                                                            "multiLevelType", reader.getLocalName()))) {

                        if (ObjectSupport
                                    .equals((reader.getAttribute("val",(getIsStrict() ? m_strictNameSpace : m_nameSpace))).toLowerCase(), "hybridmultilevel"))
                            listStyle.setIsHybrid(true);
                    }
                    break;
                
                 
                case "numStyleLink":
                case "listStyleLink":
                    if ((getIsWord2003ML()) ? ObjectSupport.equals(reader.getLocalName(),"listStyleLink") : ObjectSupport.equals("numStyleLink",
                             reader.getLocalName()))
                    {
                        listStyle.setBaseListStyleName(reader.getAttribute("val",
                                 (getIsStrict() ? m_strictNameSpace : m_nameSpace)));
                    }
                    break;
              
                case "styleLink":
                    if (ObjectSupport.equals(reader.getLocalName(),"styleLink"))
                    {
                        listStyle.setStyleLink(reader.getAttribute("val",
                                 (getIsStrict() ? m_strictNameSpace : m_nameSpace)));
                    }
                    break;
                    
                case "lvl":
                    final String lvl = reader.getAttribute("ilvl",(getIsStrict() ? m_strictNameSpace : m_nameSpace));
                    WListLevel level = listStyle.getLevels().get(0);
                    if (!StringSupport.isNullOrEmpty(lvl ))
                    {
                    	int lvlId = 0;

                        OutSupport<Integer> lvlIdOut = new OutSupport<Integer>(
                                Integer.class);
                        Int32Support.tryParse(lvl,
                                NumberStyles.Integer,
                                CultureInfoSupport.getInvariantCulture(), lvlIdOut);
                        lvlId = lvlIdOut.getValue();
                        level = listStyle.getLevels().get(lvlId);
                    }
                    parseListLevel(reader, level);
                    break;     
                   
                default:
                    break;
                
                }

                if (!skip)
                    reader.read();
            } else
                reader.read();

            skipWhitespaces(reader);
        }
        if (!isNsidDefined)
            listStyle.setNewListID(m_doc);
    }

	private void parseListLevel(XmlReaderSupport reader, WListLevel level) throws Exception
    {
        if (level == null)
            throw new ArgumentException("list level");
        if (!ObjectSupport.equals(reader.getLocalName(), "lvl"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        if (reader.getIsEmptyElement())
            return;
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), "lvl"))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName()==null? "string_null_value" : reader.getLocalName())
                {
                    case "start":
                    {
                        String value = reader.getAttribute("val",(getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        if (!StringSupport.isNullOrEmpty(value))
                        {
                        	float startAt = 0;
                            OutSupport<Float> startAtOut = new OutSupport<Float>(Float.class);
                            level.setStartAt((FloatSupport.tryParse(value, NumberStyles.Float, CultureInfoSupport.getInvariantCulture(), startAtOut) ? (int)(float)startAtOut.getValue() : 1));
                            startAt =startAtOut.getValue();
                        }
                        break;
                    }
                    case "pPr":
                        parseParagraphFormat(reader, level.getParagraphFormat());
                        break;
                    case "rPr":
                        parseCharacterFormat(reader, level.getCharacterFormat(),null);
                        break;
                 
                    case "isLgl":
                        level.setIsLegalStyleNumbering( true);
                        break;
                    
                    case "lvlRestart":
                    {
                        String isLvlRestart = reader.getAttribute("val",(getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        level.restartLevel = parseIntegerValue(isLvlRestart);
                        if (ObjectSupport.equals(isLvlRestart,"0"))
                            level.setNoRestartByHigher( true);
                        break;
                    }
                    case "pStyle":
                    {
                        String styleId = reader.getAttribute("val",(getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        if (!StringSupport.isNullOrEmpty(styleId) && getStyleNameId().containsKey(styleId))
                            level.setParaStyleName(getStyleNameId().get(styleId));
                        break;
                    }
                    case "lvlPicBulletId":
                    {
                        String picBulletId = reader.getAttribute("val",(getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        if (!StringSupport.isNullOrEmpty(picBulletId) && getPictureBullet().containsKey(picBulletId))
                            level.setPicBullet(getPictureBullet().get(picBulletId));
                        break;
                    }
                    case "numFmt":
                    case "nfc":
                        if ((getIsWord2003ML()) ? ObjectSupport.equals(reader.getLocalName(),"nfc") :
                            ObjectSupport.equals(reader.getLocalName(), "numFmt"))
                        { 
                            String pattern = reader.getAttribute("val",(getIsStrict() ? m_strictNameSpace : m_nameSpace));
                            level.setPatternType(getLevelNumberFormat(pattern));
                        }
                        break;
                    case "lvlText":
                    {
                    	String levelText = reader.getAttribute("val",(getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        if (!StringSupport.isNullOrEmpty(levelText))  
                            parseLevelText(level, levelText);
                        break;
                    }
                    case "lvlJc":
                    {
                        String justification = reader.getAttribute("val",(getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        level.setNumberAlignment(parseLevelJc(justification));
                        break;
                    }
                    case "suff":
                    {
                        String levelFollow = reader.getAttribute("val",(getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        level.setFollowCharacter(getFollowChar(levelFollow.toLowerCase()));
                        break;
                    }
                    case "legacy":
                        parseLegacyProperties(reader, level);
                        break;
                    default:
                        break;
                }
                if (!skip)
                    reader.read();
            }
            else
                reader.read();
            skipWhitespaces(reader);
        }
    }

	private void parseLegacyProperties(XmlReaderSupport reader, WListLevel level) throws Exception {
	    String value = reader.getAttribute("legacy",(getIsStrict() ? m_strictNameSpace : m_nameSpace));

	    if (ObjectSupport.equals(value,"0") || ObjectSupport.equals(value, "false") || ObjectSupport.equals(value, "off"))
	        level.setWord6Legacy( false);
	    else
	        level.setWord6Legacy( true);


	    value = reader.getAttribute("legacySpace",(getIsStrict() ? m_strictNameSpace : m_nameSpace));
	    if (!StringSupport.isNullOrEmpty(value))
	    {
	    	float legacySpace = 0;

            OutSupport<Float> legacySpaceOut = new OutSupport<Float>(
                    Float.class);
            if (FloatSupport.tryParse(value,
                    NumberStyles.Number,
                    CultureInfoSupport.getInvariantCulture(), legacySpaceOut))
            {
               legacySpace = legacySpaceOut.getValue();
               level.setLegacySpace((int) legacySpace);
            } else
                legacySpace = legacySpaceOut.getValue();
	    }

	    value = reader.getAttribute("legacyIndent",(getIsStrict() ? m_strictNameSpace : m_nameSpace));
	    if (!StringSupport.isNullOrEmpty(value))
	    {
	    	float legacyIndent = 0;

            OutSupport<Float> legacyIndentOut = new OutSupport<Float>(
                    Float.class);
            if (FloatSupport.tryParse(value,
                    NumberStyles.Number,
                    CultureInfoSupport.getInvariantCulture(), legacyIndentOut))
            {
                legacyIndent = legacyIndentOut.getValue();
                level.setLegacyIndent((int) legacyIndent);
            } else
                legacyIndent = legacyIndentOut.getValue();
	    }
	}

	private FollowCharacterType getFollowChar(String levelFollow) throws Exception
    {
        switch (levelFollow==null? "string_null_value" : levelFollow)
        {
            case "tab":
                return FollowCharacterType.Tab;
           
            case "space":
                return FollowCharacterType.Space;
           
            default:
                return FollowCharacterType.Nothing;
        }
    }

	private ListNumberAlignment parseLevelJc(String justification) throws Exception
    {
        switch (justification==null? "string_null_value" : justification)
        {
            case "center":
                return ListNumberAlignment.Center;
            case "end":
            case "right":
                return ListNumberAlignment.Right;
            case "start":
            default:
                return ListNumberAlignment.Left;
        }
    }

	private void parseLevelText(WListLevel level, String levelText) throws Exception
    {
        int lvlNumber = level.getLevelNumber() + 1;
        String curLvlText = StringSupport.concat("%", Int32Support.toString(lvlNumber));
        int lvlTextPos = levelText.indexOf(curLvlText);
        String prefix = null;
        String sufix = null;
        if (lvlTextPos != -1)
        {
            prefix = StringSupport.subString(levelText, 0, lvlTextPos);
            if (level.getPatternType().getEnumValue() != ListPatternType.Bullet.getEnumValue())
                prefix = checkNumberPrefix(prefix);
            int sufStartPos = lvlTextPos + 2;
            sufix = StringSupport.subString(levelText, sufStartPos, levelText.length() - sufStartPos);
        }

        if(level.getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
        {
        	if (lvlTextPos != -1)
            {
                level.setBulletCharacter(prefix);
                level.setBulletCharacter(StringSupport.concat(level.getBulletCharacter(), sufix));
            }
            else
                level.setBulletCharacter(levelText);
        }
        else
        {
            level.setNumberPrefix(prefix);
            level.setNumberSuffix(sufix);
            if (level.getPatternType().getEnumValue() == ListPatternType.None.getEnumValue())
            {
                if (lvlTextPos != -1)
                {
                    level.setBulletCharacter(prefix);
                    level.setBulletCharacter(StringSupport.concat(level.getBulletCharacter(), sufix));
                }
                else
                    level.setBulletCharacter(levelText);
            }
            if (prefix == null && sufix == null)
                level.setLevelText(levelText);
        }
    }

	// Replaces the level placeholders %1..%9 with the control characters 0..8.
	private String checkNumberPrefix(String prefix) throws Exception {
        if (prefix != null)
        {
            if (!ObjectSupport.equals(prefix, ""))
            {
                String numberPrefix = prefix;
                numberPrefix = StringSupport.replace(numberPrefix, "%1", "\u0000");
                numberPrefix = StringSupport.replace(numberPrefix, "%2", "\u0001");
                numberPrefix = StringSupport.replace(numberPrefix, "%3", "\u0002");
                numberPrefix = StringSupport.replace(numberPrefix, "%4", "\u0003");
                numberPrefix = StringSupport.replace(numberPrefix, "%5", "\u0004");
                numberPrefix = StringSupport.replace(numberPrefix, "%6", "\u0005");
                numberPrefix = StringSupport.replace(numberPrefix, "%7", "\u0006");
                numberPrefix = StringSupport.replace(numberPrefix, "%8", "\u0007");
                numberPrefix = StringSupport.replace(numberPrefix, "%9", "\u0008");
                return numberPrefix;
            }
        }
        return prefix;
    }

	private ListPatternType getLevelNumberFormat(String pattern) throws Exception
    {
        if (getIsWord2003ML())
        {
            switch (pattern==null? "string_null_value" : pattern)
            {
                case "47":
                    return ListPatternType.None;

                case "0":   
                        return ListPatternType.Arabic;

                case "1":
                        return ListPatternType.UpRoman;

                case "2":
                        return ListPatternType.LowRoman;

                 case "3":    
                        return ListPatternType.UpLetter;

                case "4":   
                        return ListPatternType.LowLetter;

                case "5":   
                        return ListPatternType.Ordinal;

                case "7":   
                        return ListPatternType.OrdinalText;

                case "22":
                        return ListPatternType.LeadingZero;

                case "6":  
                        return ListPatternType.Number;

                case "20":
                        return ListPatternType.FarEast;

                case "45":
                        return ListPatternType.Special;
            }
        }
        else
        {
            switch (pattern==null? "string_null_value" : pattern)
            {
                case "none":
                    return ListPatternType.None;

                case "decimal":
                        return ListPatternType.Arabic;

                case "upperRoman":
                        return ListPatternType.UpRoman;

                case "lowerRoman":
                        return ListPatternType.LowRoman;

                 case "upperLetter":
                        return ListPatternType.UpLetter;

                case "lowerLetter":
                        return ListPatternType.LowLetter;

                case "ordinal":
                        return ListPatternType.Ordinal;

                case "ordinalText":
                        return ListPatternType.OrdinalText;

                case "decimalZero":
                        return ListPatternType.LeadingZero;

                case "cardinalText":
                        return ListPatternType.Number;

                case "aiueoFullWidth":
                        return ListPatternType.FarEast;

                case "russianLower":
                        return ListPatternType.Special;

                 case "chineseCountingThousand":
                        return ListPatternType.ChineseCountingThousand;

                case "japaneseCounting":
                        return ListPatternType.KanjiDigit;

                
            }
        }

        return ListPatternType.Bullet;
    }

	private void updateListType(ListStyle listStyle) throws Exception{
        listStyle.setListType( ListType.Bulleted);

        for (Object levelObj : listStyle.getLevels())
        {
        	final WListLevel level = (WListLevel) levelObj;
        	if(level.getPatternType().getEnumValue() != ListPatternType.Bullet.getEnumValue())
            {
               listStyle.setListType( ListType.Numbered);
               break;
            }
        }
    }
	
	private void updateStyleName(ListStyle listStyle) throws Exception{
		if(listStyle.getListType().getEnumValue() == ListType.Numbered.getEnumValue())
			listStyle.setName( StringSupport.concat("Numbered_", GuidSupport.newUuid().toString()));
        else
        	listStyle.setName(StringSupport.concat("Bulleted_", GuidSupport.newUuid().toString()));
	}
	
	}
