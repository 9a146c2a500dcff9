package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.lang.reflect.Array;

/**
 * This class represents a single level in {@link com.evdevex.docio.ListStyle ListStyle}.
 */
public class WListLevel extends XDLSSerializableBase
{
	public static final String Level1Str = "\0";
	public static final String Level2Str = "\u0001";
	public static final String Level3Str = "\u0002";
	public static final String Level4Str = "\3";
	public static final String Level5Str = "\u0004";
	public static final String Level6Str = "\u0005";
	public static final String Level7Str = "\u0006";
	public static final String Level8Str = "\7";
	public static final String Level9Str = "\b";
	
	
	/**
	 * Gets the character format of this level of list.
	 */	
	public com.evdevex.docio.WCharacterFormat getCharacterFormat() throws Exception
	{
		return m_chFormat;
	}
	/** The level character format.*/
	private com.evdevex.docio.WCharacterFormat m_chFormat;

	/**
	 * Returns paragraph format of the list level.
	 */
	public com.evdevex.docio.WParagraphFormat getParagraphFormat() throws Exception
	{
		return m_prFormat;
	}
	
	/**The level paragraph format.*/
	private com.evdevex.docio.WParagraphFormat m_prFormat;
	
	private String m_numberPrefix;
	private String m_numberSufix;
	private String m_layoutNumSuf;
	private String m_layoutNumPref;
	private String m_bulletChar;
	private int m_startAt;
	private ListNumberAlignment m_alignment;
	private ListPatternType m_patternType;
	private FollowCharacterType m_followChar;
	private byte[] m_charOffset;
	private int m_legacyIndent;
	private String m_pStyle;
	private WPicture m_picBullet;
	private short m_picButtetId;
	private byte m_bFlags;
	private int m_legacySpace;
	private String m_levelText;
	public int restartLevel = -1;
	
	public ListNumberAlignment getNumberAlignment() throws Exception {
		return m_alignment;
	}
	
	public ListNumberAlignment setNumberAlignment(ListNumberAlignment value) throws Exception {
		m_alignment = value;
		return value;
	}

	/**
	 * Gets the starting number for current list level.
	 * @return The start number.
	 */
	public int getStartAt( ) throws Exception {
		return m_startAt;
	}	
	/**
	 * Sets the starting number for current list level.
	 * @param value The start number.
	 */
	public int setStartAt(int value) throws Exception {
		m_startAt = value;
		return value;
	}
	
    public float getTabSpaceAfter() throws Exception {
    	if(m_prFormat.getTabs().getCount() > 0){
    		return m_prFormat.getTabs().get(0).getPosition();
    	}
    	return 0;

    }
    
    public float setTabSpaceAfter(float value) throws Exception {
    	this.m_prFormat.getTabs().addTab(value);
    	return value;
    }
	   
	   
    private String[] DEF_NUMBER_WORDS;
    private String[] DEF_TENS_WORDS;
	   
   public float getTextPosition() throws Exception {
	   return m_prFormat.getLeftIndent();
   }
   
   public float setTextPosition(float value) throws Exception {
	   m_prFormat.setPropertyValue(WParagraphFormat.LeftIndentKey,value);
	   return value;
   }
	
	public String getNumberPrefix() throws Exception {
		return m_numberPrefix;
	}
	
	public String setNumberPrefix(String value) throws Exception {
		m_numberPrefix = value;
		return value;
	}
	
	  public String getNumberSufix() throws Exception
	  {
		  return m_numberSufix;
	  }
	   
	  public String setNumberSufix(String value) throws Exception
	  {
		m_numberSufix = value;  
		return value;
	  }
	  
	  
	  public String getNumberSuffix() throws Exception
	  {
		  return m_numberSufix;
	  }
	   
	  public String setNumberSuffix(String value) throws Exception
	  {
		m_numberSufix = value;  
		return value;
	  }
	
	public String getBulletCharacter() throws Exception {
		return m_bulletChar;
	}
	
	public String setBulletCharacter(String value) throws Exception {
		m_bulletChar = value;
		return value;
	}
	
	  public ListPatternType getPatternType() throws Exception
	  {
		  return m_patternType;
	  }
	
	  
	  public ListPatternType setPatternType(ListPatternType value) throws Exception
	  {
		  m_patternType = value;
		  return value;
	  }
	  
	   public boolean getNoRestartByHigher() throws Exception
	   {
		   return (m_bFlags & 0x1)!= 0;
	   }
	   
	   public boolean setNoRestartByHigher(boolean value) throws Exception
	   {
		   m_bFlags = (byte) ((m_bFlags & 0xFE) | (value ? 1 : 0));
		   return value;
	   }
	   
   protected ListStyle getOwnerListStyle() throws Exception
   {
	    return ObjectSupport.instanceOf(getOwnerBase(), ListStyle.class);
   }

   /**
    * Returns the previous level of the owner list style.
    */
   protected WListLevel getPreviousLevel() throws Exception {
       ListStyle ls = getOwnerListStyle();
       if (ls != null) {
           int index = ls.getLevels().indexOf(this);

           if (index > 0)
               return ls.getLevels().get(index-1);
       }
       return null;
   }
	   
   public FollowCharacterType getFollowCharacter() throws Exception
   {
	return m_followChar;   
   }
   
   public FollowCharacterType setFollowCharacter(FollowCharacterType value) throws Exception
   {
	m_followChar = value;   
	return value;
   }
   
   public boolean getIsLegalStyleNumbering() throws Exception
   {
	return (((m_bFlags & 0x2) >> 1) != 0);   
   }
   
   public boolean setIsLegalStyleNumbering(boolean value) throws Exception
   {
	   m_bFlags = (byte) ((m_bFlags & 0xFD) | ((value?1:0)<<1));
	   return value;
   }
   
   public float getNumberPosition() throws Exception
   {
	  return m_prFormat.getFirstLineIndent();
   }
   
   public float setNumberPosition(float value) throws Exception
   {
	   m_prFormat.setPropertyValue(WParagraphFormat.FirstLineIndentKey, value);
	   return value;
   }
	   
  public boolean getUsePrevLevelPattern() throws Exception
  {
	  return (((m_bFlags & 0x4) >> 2) != 0);
  }
   
  public boolean setUsePrevLevelPattern(boolean value) throws Exception
  {
	  m_bFlags = (byte) ((m_bFlags & 0xFB) | ((value?1:0)<<2));
	  return value;
  }
   
  	boolean getWord6Legacy() throws Exception
    {
    	return (((m_bFlags & 0x8) >> 3) != 0);
    }
    
  	boolean setWord6Legacy(boolean value) throws Exception
    {
    	m_bFlags = (byte) ((m_bFlags & 0xF7) | ((value?1:0)<<3));
    	return value;
    }
   
  	int getLegacySpace() throws Exception
    {
    	return m_legacySpace;
    }
  	
  	int setLegacySpace(int value) throws Exception
    {
		return m_legacySpace = value;
    }
    
  	int getLegacyIndent() throws Exception
    {
    	return m_legacyIndent;
    }
    
    int setLegacyIndent(int value) throws Exception
    {
    	return m_legacyIndent= value;
    }
    
    String getParaStyleName() throws Exception
    {
    	return m_pStyle;
    }

    String setParaStyleName(String value) throws Exception
    {
    	return m_pStyle = value;
    }
    
    boolean getNoLevelText() throws Exception
    {
    	return (((m_bFlags & 0x10) >> 4) != 0);
    }
    
    boolean setNoLevelText(boolean value) throws Exception
    {
    	m_bFlags = (byte) ((m_bFlags & 0xEF) | ((value?1:0)<<4));
    	return value;
    }
    
    public int getLevelNumber() throws Exception
    {        
        if (getOwnerListStyle() == null)
        {            
            if (getOwnerBase() instanceof OverrideLevelFormat)
            {
                OverrideLevelFormat lvlFormat = ObjectSupport.instanceOf(getOwnerBase(), OverrideLevelFormat.class);
                return ObjectSupport.instanceOf(lvlFormat.getOwnerBase(), ListOverrideStyle.class).getOverrideLevels().getLevelNumber(lvlFormat);
            }
            else return -1;            
        }
        return getOwnerListStyle().getLevels().indexOf(this);
    }

    WPicture getPicBullet() throws Exception
    {
    	return m_picBullet;
    }
    
    WPicture setPicBullet(WPicture value) throws Exception
    { 
    	m_picBullet = value;
        value.setOwner(this);
        return value;
    }

    short getPicBulletId() throws Exception
    {
    	return m_picButtetId;
    }
    
    short setPicBulletId(short value) throws Exception
    {
    	return m_picButtetId = value;

    }
	
	int getPicIndex() throws Exception
    {
        return getCharacterFormat().getListPictureIndex();
    }
	
	boolean getIsEmptyPicture() throws Exception
    {
    	return (((m_bFlags & 0x20) >> 5) != 0);
    }
	
	boolean setIsEmptyPicture(boolean value) throws Exception
    {
		m_bFlags = (byte) ((m_bFlags & 0xDF) | ((value?1:0)<<5));
		return value;
    }
	
	String getLevelText() throws Exception
    {
    	return m_levelText;
    }
    
    String setLevelText(String value) throws Exception
    {
    	return m_levelText = value;
    }

    /**
     * Intializes new instanse of the list level class.
     * @param listStyle Owner list style.
     */
    public WListLevel(ListStyle listStyle) throws Exception
    {
    	this(listStyle.getDocument());
        setOwner(listStyle);
    }

    WListLevel(WordDocument doc) throws Exception
    {
        super(doc, null);
        try {
        	DEF_NUMBER_WORDS = new String[] { "one", "two", "three",
        			"four", "five", "six", "seven", "eight", "nine", "ten",
        			"eleven", "twelve", "thirteen", "fourteen", "fifteen",
        			"sixteen", "seventeen", "eighteen", "nineteen" };
        }
        catch(Exception ex)
        {
        }
        try {
        	DEF_TENS_WORDS = new String[] { "ten", "twenty", "thirty",
        			"forty", "fifty", "sixty", "seventy", "eighty", "ninety" };
        }
        catch(Exception ex)
        {
        }
        m_layoutNumSuf = ".";
        m_layoutNumPref = "";
        m_startAt = 0;
        m_alignment = ListNumberAlignment.valueOf(0);
        m_patternType = ListPatternType.Arabic;
        m_followChar = FollowCharacterType.valueOf(0);
        try {
        	m_charOffset = new byte[9];
        }
        catch(Exception ex)
        {
        }
        
        m_chFormat = m_doc.createCharacterFormatImpl();
        m_chFormat.setOwner(this);
       
        m_prFormat = m_doc.createParagraphFormatImpl();
        m_prFormat.setOwner(this);
    }

    /**
     * Splits the numpattern text layout.
     *         Generates NumberPrefix and NumberSuffix properties.
     * @param numStr The Num pattern string.
     * @param characterOffsets The character offsets pattern array.
     * @param levelNumber The Level nunber for specified pattern.
     */
    public void createLayoutData(String numStr, byte[] characterOffsets, int levelNumber) throws Exception
    {
        //the character offset array store start position of the character which is being replaced.

        char[] splitter = new char[]{'\\', ConvertSupport.toChar(levelNumber)};     
        String[] patternArray = numStr.split(StringSupport.charAltsToRegex(splitter), -1);  	

        int numOffset = patternArray[0].length() + 1;

        int i;

        int start,length;

        for (i = 0; i < 9; i++)
        {
            if (Byte.toUnsignedInt(characterOffsets[i]) != numOffset)
                continue;

            if (i == 0)
                this.m_numberPrefix = StringSupport.subString(numStr, 0,  numOffset - 1);            
            else
            {
                start = Byte.toUnsignedInt(characterOffsets[i - 1]);
                length = numOffset - 1 - Byte.toUnsignedInt(characterOffsets[i - 1]);
                this.m_numberPrefix = StringSupport.subString(numStr, start,length);
            }

            if (i == 8 || Byte.toUnsignedInt(characterOffsets[i + 1]) == 0)
                this.m_numberSufix = patternArray[1];            
            else
            {
                length = Byte.toUnsignedInt(characterOffsets[i + 1]) - (numOffset + 1);
                start = numOffset;
                this.m_numberSufix = StringSupport.subString(numStr,start,length);
               
            }
            break;
        }
    }

    /**
     * Gets the text of current list item according to lisyt type.
     * @param listItemIndex The index of current list item.
     * @param listType The list type.
     * @return The current list item text..
     */
    public String getListItemText(int listItemIndex, ListType listType) throws Exception
    {
    	String listItemText = "";
        if (listType.getEnumValue() == ListType.Bulleted.getEnumValue() &&
            this.getPatternType().getEnumValue() != ListPatternType.Bullet.getEnumValue())
            listType = ListType.Numbered;
        switch (listType.toString())
        {
            case "Numbered":
                 if (m_numberPrefix == null || m_numberSufix == null)
                     return listItemText;               
                 listItemText = getNumberedItemText(listItemIndex);
                 break;
            case "Bulleted":
                 listItemText = this.m_bulletChar;
                 break;
            default:
                listItemText = "";
                break;
        }
        return listItemText;	      
    }

    @Override
    public WListLevel clone()
    {
    	try
    	{
    		return (WListLevel)this.cloneImpl();
    	}
    	catch(Exception ex)
    	{
    		return null;
    	}
    }

    static WListLevel createDefBulletLvl(float dxLeft,String bulletChar, ListStyle listStyle) throws Exception
    {        
        WListLevel lvl = listStyle.getDocument().createListLevelImpl(listStyle);
        lvl.m_startAt = 1;
        lvl.m_patternType = ListPatternType.Bullet;            

        String fontName = "Times New Roman";

        switch (bulletChar == null ? "string_null_value" : bulletChar)
        {   
            case "o":
                fontName = "Courier New";
                break;
            case "\uf0b7":
                fontName = "Symbol";
                break;
            case "\uf0a7":
                fontName = "Wingdings";
                break;
        }
        lvl.m_chFormat.setFontName(fontName);
        lvl.m_prFormat.setPropertyValue(WParagraphFormat.LeftIndentKey, dxLeft);
        lvl.m_bulletChar = bulletChar;

        return lvl;
    }

    static WListLevel createDefNumberLvl(int dxLeft, int levelNumber, ListPatternType patType, ListNumberAlignment align, ListStyle listStyle) throws Exception
    {
        WListLevel lvl = listStyle.getDocument().createListLevelImpl(listStyle);

        lvl.m_startAt = 1;
        lvl.m_patternType = patType;
        lvl.m_alignment = align;

        lvl.setNumberPrefix("");
        lvl.setNumberSuffix(".");
        lvl.m_prFormat.setPropertyValue(WParagraphFormat.LeftIndentKey, (float)dxLeft);
        return lvl;
    }
    
    @Override
    protected Object cloneImpl() throws Exception
    {
    	WListLevel cloneLevel = (WListLevel)super.cloneImpl();
    	cloneLevel.m_chFormat = new WCharacterFormat(this.getDocument());
    	cloneLevel.m_chFormat.importContainer(this.getCharacterFormat());
    	cloneLevel.m_chFormat.copyProperties(this.getCharacterFormat());
    	cloneLevel.m_chFormat.setOwner(cloneLevel);
        cloneLevel.m_prFormat = new WParagraphFormat(this.getDocument());
        cloneLevel.m_prFormat.importContainer(this.getParagraphFormat());
        cloneLevel.m_prFormat.copyProperties(this.getParagraphFormat());
        cloneLevel.m_prFormat.setOwner(cloneLevel);
        if(this.getPicBullet() != null)
        	cloneLevel.setPicBullet(ObjectSupport.instanceOf(m_picBullet.clone(),WPicture.class));
        cloneLevel.m_charOffset = new byte[Array.getLength(m_charOffset)];
        ArraySupport.copyTo(m_charOffset, cloneLevel.m_charOffset, 0);
        return cloneLevel;
    }
    
    private String getNumberedItemText(int listItemIndex) throws Exception
    {
    	char[] trimChars = {'.'};

        switch (m_patternType.toString())
        {
            case "Arabic":
                return StringSupport.concat(StringSupport.concat(this.m_numberPrefix, Int32Support.toString(listItemIndex + 1)), this.m_numberSufix);
            case "UpRoman":
                return StringSupport.concat(StringSupport.concat(this.m_numberPrefix, getDocument().getAsRoman(listItemIndex + 1).toUpperCase()), this.m_numberSufix);
            case "LowRoman":
                return StringSupport.concat(StringSupport.concat(this.m_numberPrefix, getDocument().getAsRoman(listItemIndex + 1).toLowerCase()), this.m_numberSufix);
            case "UpLetter":
                return StringSupport.concat(StringSupport.concat(this.m_numberPrefix, getDocument().getAsLetter(listItemIndex + 1).toUpperCase()), this.m_numberSufix);
            case "LowLetter":
                return StringSupport.concat(StringSupport.concat(this.m_numberPrefix, getDocument().getAsLetter(listItemIndex + 1).toLowerCase()), this.m_numberSufix);
            case "Ordinal":
                return StringSupport.concat(StringSupport.concat(this.m_numberPrefix, getDocument().getOrdinal(listItemIndex + 1, getCharacterFormat())), this.m_numberSufix);
            case "KanjiDigit":
            case "ChineseCountingThousand":
            	return StringSupport.concat(StringSupport.concat(this.m_numberPrefix, getDocument().getChineseExpression(listItemIndex + 1, m_patternType)), this.m_numberSufix);
            case "LeadingZero":
            	if (listItemIndex < 9)
            		return StringSupport.concat(StringSupport.concat(StringSupport.concat(this.m_numberPrefix, "0"), Int32Support.toString(listItemIndex + 1)), this.m_numberSufix);
                return StringSupport.concat(StringSupport.concat(this.m_numberPrefix, Int32Support.toString(listItemIndex + 1)), this.m_numberSufix);
            case "None":
                return "";
            default:
                return StringSupport.concat(StringSupport.concat(this.m_numberPrefix, Int32Support.toString(listItemIndex + 1)), this.m_numberSufix);
        }
    }
    
    private String getAsWord(int number, boolean isOrdinal) throws Exception
    {
        String retValue = "";

        if (isOrdinal)
            throw new NotImplementedException("style list not implemented now");
        if (number > 99)
            throw new ArgumentOutOfRangeException("Cannot support number greater than 99");

        if (number < 20)
            retValue = DEF_NUMBER_WORDS[number];
        else
        {
            int tens = (int)java.lang.StrictMath.floor(number / 10.0);
            retValue = StringSupport.concat(DEF_TENS_WORDS[tens],"-") + DEF_NUMBER_WORDS[number - (tens * 10)];
        }
        return retValue;
    }
    
    private String generateNumber(RefSupport<Integer> value, int magnitude, String letter) throws Exception
    {
    	StringBuilderSupport numberstring = new StringBuilderSupport();
        while (value.getValue() >= magnitude)
        {
            value.setValue( value.getValue() - magnitude);
            numberstring.append(letter);
        }
        return numberstring.toString();
    }

    @Override
    void close() throws Exception
    {  
    	m_charOffset = null; 
    	if(m_chFormat != null)
    	{
    		m_chFormat.close();
    		m_chFormat = null;
    	}
    	if(m_prFormat != null)
    	{
    		m_prFormat.close();
    		m_prFormat = null;
    	}    	
    }
    
    boolean compare(WListLevel listLevel) throws Exception {
    	
       if (!ObjectSupport.equals(getBulletCharacter(), listLevel.getBulletCharacter()))
         return false;
       if (getFollowCharacter().getEnumValue() != listLevel.getFollowCharacter().getEnumValue())
         return false;
       if (getIsLegalStyleNumbering() != listLevel.getIsLegalStyleNumbering())
         return false;
       if (getLegacyIndent() != listLevel.getLegacyIndent())
            return false;
       if (getLegacySpace() != listLevel.getLegacySpace())
        return false;
       if (getLevelNumber() != listLevel.getLevelNumber())
        return false;
       if (getNoLevelText() != listLevel.getNoLevelText())
         return false;
       if (getNoRestartByHigher() != listLevel.getNoRestartByHigher())
         return false;
       if (getNumberAlignment().getEnumValue() != listLevel.getNumberAlignment().getEnumValue())
         return false;       
       if (getNumberPosition() != listLevel.getNumberPosition())
         return false;
       if (!ObjectSupport.equals(getNumberPrefix(), listLevel.getNumberPrefix()))
         return false;
       if (!ObjectSupport.equals(getNumberSuffix(), listLevel.getNumberSuffix()))
         return false;
       if (getParaStyleName() != null && listLevel.getParaStyleName() != null
           && !StringSupport.startsWith(getParaStyleName(), removeGUID(StringSupport.concat(listLevel.getParaStyleName(), "_")))
           && !StringSupport.startsWith(listLevel.getParaStyleName(), removeGUID(StringSupport.concat(getParaStyleName(), "_")))
           && !getParaStyleName().equals(listLevel.getParaStyleName()))
         return false;
         
       if (getPatternType().getEnumValue()!= listLevel.getPatternType().getEnumValue())
         return false;
       if (getPicBullet() != listLevel.getPicBullet())
        return false;
       if (getPicBulletId() != listLevel.getPicBulletId())
        return false;
       if (getPicIndex() != listLevel.getPicIndex())
        return false;
       if (getStartAt() != listLevel.getStartAt())
        return false;
       if (getTabSpaceAfter() != listLevel.getTabSpaceAfter())
        return false;
       if (getTextPosition() != listLevel.getTextPosition())
        return false;
       if (getUsePrevLevelPattern() != listLevel.getUsePrevLevelPattern())
        return false;
       if (getWord6Legacy() != listLevel.getWord6Legacy())
        return false;

       if (getParagraphFormat() != null && listLevel.getParagraphFormat() != null)
       {
         if (!getParagraphFormat().compare(listLevel.getParagraphFormat()))
               return false;
       }
       else if ((getParagraphFormat() != null && listLevel.getParagraphFormat() == null) || 
                 (getParagraphFormat() == null && listLevel.getParagraphFormat() != null))
           return false;

       if (getCharacterFormat() != null && listLevel.getCharacterFormat() != null)
       {
         if (!getCharacterFormat().compare(listLevel.getCharacterFormat()))
           return false;
       }
       else if ((getCharacterFormat() != null && listLevel.getCharacterFormat() == null) ||
             getCharacterFormat() == null && listLevel.getCharacterFormat() != null)
         return false;

       return true;
    	
    }
    
    private String removeGUID(String styleName) throws Exception
    {	
    	OutSupport<String> guid_out = new OutSupport<String>(String.class);
        if (Style.hasGuid(styleName, guid_out))
        {
        	String guid = guid_out.getValue();
            styleName = StringSupport.subString(styleName, 0, styleName.indexOf(guid));
        }
		else
		{
			String guid = guid_out.getValue();
			
		}
        return styleName;
    }

	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
        super.readXmlAttributes(reader);

        if (reader.hasAttribute("Indent"))
        	setTextPosition(reader.readFloat("Indent"));
        if (reader.hasAttribute("PrefPattern"))
        	setNumberPrefix(reader.readString("PrefPattern"));
        else
        	setNumberPrefix(null);
        if (reader.hasAttribute("SufPattern"))
        	setNumberSuffix(reader.readString("SufPattern"));
        else
        	setNumberSuffix(null);
        if (reader.hasAttribute("BulletPattern"))
        	setBulletCharacter(reader.readString("BulletPattern"));
        if (reader.hasAttribute("PatternType"))
        	setPatternType(ListPatternType.valueOf(reader.readEnum("PatternType", ListPatternType.class)));
        if (reader.hasAttribute("PrevPattern"))
        	setUsePrevLevelPattern(reader.readBoolean("PrevPattern"));
        if (reader.hasAttribute("StartAt"))
        	setStartAt(reader.readInt("StartAt"));
        if (reader.hasAttribute("NumberAlign"))
        	setNumberAlignment(ListNumberAlignment.valueOf(reader.readEnum("NumberAlign", ListNumberAlignment.class)));
        if (reader.hasAttribute("FollowCharacter"))
        	setFollowCharacter(FollowCharacterType.valueOf(reader.readEnum("FollowCharacter", FollowCharacterType.class)));
        if (reader.hasAttribute("IsLegal"))
        	setIsLegalStyleNumbering(reader.readBoolean("IsLegal"));
        if (reader.hasAttribute("NoRestart"))
        	setNoRestartByHigher(reader.readBoolean("NoRestart"));
        if (reader.hasAttribute("Legacy"))
        	setWord6Legacy(reader.readBoolean("Legacy"));
        if (reader.hasAttribute("LegacyIndent"))
        	m_legacyIndent = reader.readInt("LegacyIndent");
        if (reader.hasAttribute("LegacySpace"))
        	m_legacySpace = reader.readInt("LegacySpace");
	}

	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
        super.writeXmlAttributes(writer);

        writer.writeValue("Indent", this.getTextPosition());
        writer.writeValue("PrefPattern", this.getNumberPrefix());
        writer.writeValue("SufPattern", this.getNumberSuffix());
        writer.writeValue("BulletPattern", this.getBulletCharacter());
        writer.writeValue("PatternType", this.getPatternType());
        writer.writeValue("PrevPattern", this.getUsePrevLevelPattern());
        writer.writeValue("StartAt", this.getStartAt());
        ListStyle ls = this.getOwnerListStyle();
        if (ls != null && ls.getListType().getEnumValue() == ListType.Numbered.getEnumValue())
        	writer.writeValue("NumberAlign", this.getNumberAlignment());
        writer.writeValue("IsLegal", this.getIsLegalStyleNumbering());
        writer.writeValue("FollowCharacter", this.getFollowCharacter());
        writer.writeValue("NoRestart", this.getNoRestartByHigher());

        if (getWord6Legacy())
        {
        	writer.writeValue("Legacy", this.getWord6Legacy());
        	writer.writeValue("LegacyIndent", this.m_legacyIndent);
        	writer.writeValue("LegacySpace", this.m_legacySpace);
        }
    }
	
	@Override
    protected void initXDLSHolder() throws Exception
    {
        super.initXDLSHolder();

        this.getXDLSHolder().addElement("paragraph-format", this.m_prFormat);
        this.getXDLSHolder().addElement("character-format", this.m_chFormat);
    }
}
