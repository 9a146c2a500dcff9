package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/*
 * The nested TextFormat class stores formatting properties in a keyed
 * dictionary, and the nested TableBorders class holds border settings.
 */
class HTMLConverterImpl implements IHtmlConverter {

    /**
     * Border settings with an All group and a per-side group. Widths of -1 mark a width that was
     * not given, and spacing defaults to 0.
     */
    class TableBorders
    {
        /**
         * Each color field gets its own clone of ColorSupport.Empty rather than sharing the Empty
         * instance.
         */
        public ColorSupport AllColor = ColorSupport.Empty.clone();
        /**
         * -1 marks no width given. Real widths are expected to be zero or more.
         */
        public float AllWidth = -1;
        public BorderStyle AllStyle = BorderStyle.None;

        public ColorSupport TopColor= ColorSupport.Empty.clone();
        public ColorSupport BottomColor = ColorSupport.Empty.clone();
        public ColorSupport LeftColor= ColorSupport.Empty.clone();
        public ColorSupport RightColor = ColorSupport.Empty.clone();

        public BorderStyle TopStyle = BorderStyle.None;
        public BorderStyle BottomStyle = BorderStyle.None;
        public BorderStyle LeftStyle = BorderStyle.None;
        public BorderStyle RightStyle = BorderStyle.None;

        public float TopWidth = -1;
        public float BottomWidth = -1;
        public float LeftWidth = -1;
        public float RightWidth = -1;

        /**
         * Spacing starts at 0, unlike widths, so an unset spacing cannot be told from an explicit
         * 0.
         */
        public float BottomSpace = 0f;
        public float TopSpace = 0f;
        public float LeftSpace = 0f;
        public float RightSpace = 0f;

        public TableBorders() throws Exception
        {


        }
    }
    /**
     * Holds formatting in two ways. Keyed properties live in m_propertiesHash, and a getter
     * returns a fixed default until a setter stores a value. Tab, list, padding, inline-block and
     * line spacing state is kept in plain fields. Each setter returns the value it was given.
     */
    class TextFormat  {

        /**
         * Keys for m_propertiesHash run from 0 to 29. Each key must be unique, or two properties
         * would overwrite each other's entry. The short keys widen to int at setPropertyValue and
         * are cast to int in every lookup.
         */
        static final short FontSizeKey = 0;

        static final short FontFamilyKey = 1;

        static final short BoldKey = 2;

        static final short UnderlineKey = 3;

        static final short ItalicKey = 4;

        static final short StrikeKey = 5;

        static final short FontColorKey = 6;

        static final short BackColorKey = 7;

        static final short LineHeightKey = 8;

        static final short LineHeightNormalKey = 9;

        static final short TextAlignKey = 10;

        static final short TopMarginKey = 11;

        static final short LeftMarginKey = 12;

        static final short BottomMarginKey = 13;

        static final short RightMarginKey = 14;

        static final short TextIndentKey = 15;

        static final short SubSuperScriptKey = 16;

        static final short PageBreakBeforeKey = 17;

        static final short PageBreakAfterKey = 18;

        static final short CharacterSpacingKey = 19;

        static final short AllCapsKey = 20;
        
        static final short WhiteSpaceKey = 21;
        
        static final short WordWrapKey = 22;
        
        static final short HiddenKey = 23;
        
        static final short SmallCapsKey = 24; 

        static final short Keeplinestogetherkey = 25; 
        
        static final short keepwithnextKey = 26; 
        
        static final short AfterSpaceAutoKey = 27; 
        
        static final short BeforeSpaceAutoKey = 28; 
        
        static final short LocaleIdASCIIKey = 29;
        
        /**
         * Maps a key constant to a boxed value: Boolean, Float, Short, String, ColorSupport or an
         * enum, depending on the property.
         */
        DictionarySupport<Integer, Object> m_propertiesHash;

        private LineSpacingRule m_lineSpacingRule;

        private float m_tabPos ;

        private TabLeader m_tabLeader;

        private TabJustification m_tabJustification ;

        private float m_tabWidth ;

        private boolean m_isInlineBlock;

        private boolean m_isSpaceRun;

        private boolean m_isListTab;

        private float m_listNumberWidth;

        private float m_paddingLeft;

        public boolean NumBulleted ;

        public boolean DefBulleted ;

        public BuiltinStyle Style ;

        public TableBorders Borders;



        TextFormat() throws Exception
        {
            // Plain-field defaults. The line spacing rule starts as AtLeast, and tab justification
            // starts as Left with no leader.
            m_lineSpacingRule = LineSpacingRule.AtLeast;
            m_tabPos = 0;
            m_tabLeader = TabLeader.NoLeader;
            m_tabJustification = TabJustification.Left;
            m_tabWidth = 0;
            m_isInlineBlock = false;
            m_isSpaceRun = false;
            m_isListTab = false;
            m_listNumberWidth = 0;
            m_paddingLeft = 0;
            NumBulleted = false;
            DefBulleted = false;
            Style = BuiltinStyle.Normal;
            // If TableBorders construction throws, the exception is discarded and Borders is left
            // null.
            try
            {
            	Borders = new TableBorders();
            }
            catch (Exception e)
            {
            	
            }
            
            // Created last; every keyed getter reads from this dictionary, so a TextFormat starts
            // with all keyed properties unset and getters return their defaults.
            m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
        }
        
        /**
         * Copies the keyed properties plus the bullet flags, borders and line spacing rule. Any
         * exception during copying makes this return null, so callers must handle a null result.
         */
        @Override
        public TextFormat clone()
        {
            TextFormat textformat =null;
        	try
        	{
        		textformat = new TextFormat();
            	// The clone gets its own dictionary built from this one's entries, replacing the
            	// empty one created by its constructor.
            	textformat.m_propertiesHash =  new DictionarySupport<Integer, Object>(Integer.class, Object.class,m_propertiesHash);
            	textformat.NumBulleted = NumBulleted;
                textformat.DefBulleted = DefBulleted;
                // The clone receives this same TableBorders instance rather than a new one, so
                // border changes made through either TextFormat are visible through both.
                textformat.Borders = Borders;
                
                //Set Line spacing rule
                textformat.setLineSpacingRule(this.getLineSpacingRule());
        		
        		return textformat;
        	}
        	catch (Exception Ex)
        	{
        	   return null;	
        	}
	        
        }

        /**
         * Word wrap is the only keyed boolean that defaults to true; every other keyed boolean
         * reads false when unset.
         */
        public boolean getWordWrap() throws Exception
        {
            if (hasKey(WordWrapKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) WordWrapKey),"boolean");
            else
                return true;
        }
        
        public boolean setWordWrap(boolean value) throws Exception
        {
            setPropertyValue(WordWrapKey, value);
            return value;
        }
        
        public boolean getIsPreserveWhiteSpace() throws Exception
        {
            if (hasKey(WhiteSpaceKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) WhiteSpaceKey),"boolean");
            else
                return false;
        }
        
        public boolean setIsPreserveWhiteSpace(boolean value) throws Exception
        {
            setPropertyValue(WhiteSpaceKey, value);
            return value;
        }

        /**
         * Unlike the other keyed getters, this one reads the key without a hasKey check and has no
         * default of its own.
         */
        short getLocaleIdASCII() throws Exception
        {
        	return (short)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) LocaleIdASCIIKey),"short");
        }

        short setLocaleIdASCII(short value) throws Exception
        {
            setPropertyValue(LocaleIdASCIIKey, value);
            return value;
        }

        boolean getHidden() throws Exception
        {
            if (hasKey(HiddenKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) HiddenKey),"boolean");
            else
                return false;
        }

        boolean setHidden(boolean value) throws Exception
        {
            setPropertyValue(HiddenKey, value);
            return value;
        }

        boolean getKeepLinesTogether() throws Exception
        {
            if (hasKey(Keeplinestogetherkey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) Keeplinestogetherkey),"boolean");
            else
                return false;
        }

        boolean setKeepLinesTogether(boolean value) throws Exception
        {
            setPropertyValue(Keeplinestogetherkey, value);
            return value;
        }
        
        boolean getKeepWithNext() throws Exception
        {
            if (hasKey(keepwithnextKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) keepwithnextKey),"boolean");
            else
                return false;
        }
        
        boolean setKeepWithNext(boolean value) throws Exception
        {
            setPropertyValue(keepwithnextKey, value);
            return value;
        }
        
        boolean getAfterSpaceAuto() throws Exception
        {
            if (hasKey(AfterSpaceAutoKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) AfterSpaceAutoKey),"boolean");
             else
                return false;
        }
        
        boolean setAfterSpaceAuto(boolean value) throws Exception
        {
            setPropertyValue(AfterSpaceAutoKey, value);
            return value;
        }
        
        boolean getBeforeSpaceAuto() throws Exception
        {
            if (hasKey(BeforeSpaceAutoKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) BeforeSpaceAutoKey),"boolean");
            else
                return false;
        }
        
        boolean setBeforeSpaceAuto(boolean value) throws Exception
        {
            setPropertyValue(BeforeSpaceAutoKey, value);
            return value;
        }

        public boolean getAllCaps() throws Exception
        {
            if (hasKey(AllCapsKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) AllCapsKey),"boolean");
            else
                return false;
        }

        public boolean setAllCaps(boolean value) throws Exception
        {
            setPropertyValue(AllCapsKey, value);
            return value;
        }

        boolean getSmallCaps() throws Exception
        {
            if (hasKey(SmallCapsKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) SmallCapsKey),"boolean");
            else
            {
                return false;
            }
        }

        boolean setSmallCaps(boolean value) throws Exception
        {
            setPropertyValue(SmallCapsKey, value);
            return value;
        }

        public float getCharacterSpacing() throws Exception
        {
            if (hasKey(CharacterSpacingKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) CharacterSpacingKey),"float");
            else
                return 0;
        }

        public float setCharacterSpacing(float value) throws Exception
        {
            setPropertyValue(CharacterSpacingKey, value);
            return value;
        }

        public boolean getPageBreakBefore() throws Exception
        {
            if (hasKey(PageBreakBeforeKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) PageBreakBeforeKey),"boolean");
            else
                return false;
        }

        public boolean setPageBreakBefore(boolean value) throws Exception
        {
            setPropertyValue(PageBreakBeforeKey, value);
            return value;
        }

        public boolean getPageBreakAfter() throws Exception
        {
            if (hasKey(PageBreakAfterKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) PageBreakAfterKey),"boolean");
            else
                return false;
        }

        public boolean setPageBreakAfter(boolean value) throws Exception
        {
            setPropertyValue(PageBreakAfterKey, value);
            return value;
        }

        /**
         * Not stored in the dictionary, so hasKey cannot report whether it was set. It always
         * holds a value, AtLeast by default.
         */
        public LineSpacingRule getLineSpacingRule() throws Exception
        {
            return m_lineSpacingRule;
        }

        public LineSpacingRule setLineSpacingRule(LineSpacingRule value) throws Exception
        {
        	m_lineSpacingRule = value;
            return value;
        }

        /**
         * The tab fields default to 0 and are not copied by clone.
         */
        float getTabPosition() throws Exception
        {
            return m_tabPos;
        }

        float setTabPosition(float value) throws Exception
        {
            m_tabPos = value;
            return value;
        }

        TabLeader getTabLeader() throws Exception
        {
            return m_tabLeader;
        }

        TabLeader setTabLeader(TabLeader value) throws Exception
        {
            m_tabLeader = value;
            return value;
        }

        TabJustification getTabJustification() throws Exception
        {
            return m_tabJustification;
        }

        TabJustification setTabJustification(TabJustification value) throws Exception
        {
            m_tabJustification= value;
            return value;
        }

        float getTabWidth() throws Exception
        {
            return m_tabWidth;
        }

        float setTabWidth(float value) throws Exception
        {
            m_tabWidth = value;
            return value;
        }

        boolean getIsInlineBlock() throws Exception
        {
            return m_isInlineBlock;
        }

        boolean setIsInlineBlock(boolean value) throws Exception
        {
        	m_isInlineBlock = value;
            return value;
        }

        /**
         * Backed by m_isSpaceRun, a plain field, so it is not in the dictionary and is not carried
         * over by clone.
         */
        boolean getIsNonBreakingSpace() throws Exception
        {
            return m_isSpaceRun;
        }

        boolean setIsNonBreakingSpace(boolean value) throws Exception
        {
            m_isSpaceRun = value;
            return value;
        }

        boolean getIsListTab() throws Exception
        {
            return m_isListTab;
        }

        boolean setIsListTab(boolean value) throws Exception
        {
            m_isListTab = value;
            return value;
        }

        float getListNumberWidth() throws Exception
        {
            return m_listNumberWidth;
        }

        float setListNumberWidth(float value) throws Exception
        {
            m_listNumberWidth = value;
            return value;
        }

        float getPaddingLeft() throws Exception
        {
            return m_paddingLeft;
        }

        float setPaddingLeft(float value) throws Exception
        {
            m_paddingLeft = value;
            return value; 
        }

        public boolean getBold() throws Exception
        {
            if (hasKey(BoldKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) BoldKey),"boolean");
            else
                return false;
        }

        public boolean setBold(boolean value) throws Exception
        {
            setPropertyValue(BoldKey, value);
            return value;
        }

        public boolean getItalic() throws Exception
        {
            if (hasKey(ItalicKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) ItalicKey),"boolean");
            else
                return false;
        }

        public boolean setItalic(boolean value) throws Exception
        {
            setPropertyValue(ItalicKey, value);
            return value;
        }

        public boolean getUnderline() throws Exception
        {
            if (hasKey(UnderlineKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) UnderlineKey),"boolean");
            else
                return false;
        }

        public boolean setUnderline(boolean value) throws Exception
        {
            setPropertyValue(UnderlineKey, value);
            return value;
        }

        public boolean getStrike() throws Exception
        {
            if (hasKey(StrikeKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) StrikeKey),"boolean");
            else
                return false;
        }

        public boolean setStrike(boolean value) throws Exception
        {
            setPropertyValue(StrikeKey, value);
            return value;
        }

        /**
         * Returns the stored ColorSupport object itself, or ColorSupport.Empty when no font color
         * was set.
         */
        public ColorSupport getFontColor() throws Exception
        {
            if (hasKey(FontColorKey))
            	return (ColorSupport)m_propertiesHash.get((int) FontColorKey);  
            else
                return ColorSupport.Empty;
        }

        public ColorSupport setFontColor(ColorSupport value) throws Exception
        {
            // The stored value is value.clone(), not the caller's object, while the return value
            // is the original argument. A null value throws NullPointerException here.
            setPropertyValue(FontColorKey, value.clone());
            return value;
        }

        /**
         * Returns the stored ColorSupport object itself, or ColorSupport.Empty when no back color
         * was set.
         */
        public ColorSupport getBackColor() throws Exception
        {
            if (hasKey(BackColorKey))
            	return (ColorSupport)m_propertiesHash.get((int) BackColorKey);  
            else
                return ColorSupport.Empty;
        }

        public ColorSupport setBackColor(ColorSupport value) throws Exception
        {
            // Stores a clone, like setFontColor. A null value throws NullPointerException.
            setPropertyValue(BackColorKey, value.clone());
            return value;
        }

        /**
         * Returns an empty string when no font family has been stored.
         */
        public String getFontFamily() throws Exception
        {
            if (hasKey(FontFamilyKey))
                return (String)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) FontFamilyKey),"String");
            else
                return "";
        }

        public String setFontFamily(String value) throws Exception
        {
            setPropertyValue(FontFamilyKey, value);
            return value;
        }

        /**
         * Unset font size reads as 12.
         */
        public float getFontSize() throws Exception
        {
            if (hasKey(FontSizeKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) FontSizeKey),"float");
            else
                return 12f;
        }

        public float setFontSize(float value) throws Exception
        {
            setPropertyValue(FontSizeKey, value);
            return value;
        }

        /**
         * Defaults to -1 when unset. A stored 0 is therefore distinct from no line height at all.
         */
        public float getLineHeight() throws Exception
        {
            if (hasKey(LineHeightKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) LineHeightKey),"float");
             else
                return -1;
        }

        public float setLineHeight(float value) throws Exception
        {
            setPropertyValue(LineHeightKey, value);
            return value;
        }

        public boolean getIsLineHeightNormal() throws Exception
        {
            if (hasKey(LineHeightNormalKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) LineHeightNormalKey),"boolean");
            else
                return false;
        }

        public boolean setIsLineHeightNormal(boolean value) throws Exception
        {
            setPropertyValue(LineHeightNormalKey, value);
            return value;
        }

        /**
         * The dictionary holds the HorizontalAlignment constant stored by setTextAlign. Left is
         * returned when no alignment is set.
         */
        public HorizontalAlignment getTextAlign() throws Exception
        {
            if (hasKey(TextAlignKey))
                return HorizontalAlignment.valueOf(m_propertiesHash.get((int) TextAlignKey));
             else
                return HorizontalAlignment.Left;
        }

        public HorizontalAlignment setTextAlign(HorizontalAlignment value) throws Exception
        {
            setPropertyValue(TextAlignKey, value);
            return value;
        }

        public float getLeftMargin() throws Exception
        {
            if (hasKey(LeftMarginKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) LeftMarginKey),"float");
            else
                return 0;
        }

        public float setLeftMargin(float value) throws Exception
        {
            setPropertyValue(LeftMarginKey, value);
            return value;
        }

        public float getTextIndent() throws Exception
        {
            if (hasKey(TextIndentKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) TextIndentKey),"float");
             else
                return 0;
        }

        public float setTextIndent(float value) throws Exception
        {
            setPropertyValue(TextIndentKey, value);
            return value;
        }

        public float getRightMargin() throws Exception
        {
            if (hasKey(RightMarginKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) RightMarginKey),"float");
            else
                return 0;
        }

        public float setRightMargin(float value) throws Exception
        {
            setPropertyValue(RightMarginKey, value);
            return value;
        }

        public float getTopMargin() throws Exception
        {
            if (hasKey(TopMarginKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) TopMarginKey),"float");
            else
                return 0;
         }

        public float setTopMargin(float value) throws Exception
        {
            setPropertyValue(TopMarginKey, value);
            return value;
        }

        /**
         * Defaults to -1 rather than 0 as the other margins do, so an unset bottom margin can be
         * told apart from a stored 0.
         */
        public float getBottomMargin() throws Exception
        {
            if (hasKey(BottomMarginKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) BottomMarginKey),"float");
             else
                return -1;
        }

        public float setBottomMargin(float value) throws Exception
        {
            setPropertyValue(BottomMarginKey, value);
            return value;
        }

        /**
         * Returns None when no sub/superscript value has been stored.
         */
        public SubSuperScript getSubSuperScript() throws Exception
        {
            if (hasKey(SubSuperScriptKey))
                return SubSuperScript.valueOf(m_propertiesHash.get((int) SubSuperScriptKey));
            else
                return SubSuperScript.None;
        }

        public SubSuperScript setSubSuperScript(SubSuperScript value) throws Exception
        {
            setPropertyValue(SubSuperScriptKey, value);
            return value;
        }

        /**
         * Chosen by overload resolution for boolean arguments. It behaves the same as the Object
         * overload: add on first use, overwrite afterwards, so each key holds at most one entry.
         */
        private void setPropertyValue(int Key, boolean value) throws Exception
        {
            if (!m_propertiesHash.containsKey(Key))
            {
                m_propertiesHash.add(Key, value);
            }
            else
            {
                m_propertiesHash.set(Key, value);  
            }
        }

        boolean hasKey(int Key) throws Exception
        {
            if (m_propertiesHash.containsKey(Key))
            {
                return true;
            }
            else
            {
                return false;
            }

        }

        /**
         * Gives the same answer as hasKey: whether an entry exists for the key, whatever its
         * value.
         */
        boolean hasValue(int key) throws Exception
        {
            if (m_propertiesHash.containsKey(key))
                return true;
             else
                return false;
        }

        /**
         * Add when the key is absent, otherwise replace the existing entry. Storing the same key
         * again simply overwrites the value.
         */
        private void setPropertyValue(int Key, Object value) throws Exception
        {
            if (!m_propertiesHash.containsKey(Key))
            {
                m_propertiesHash.add(Key, value);
            }
             else
            {
            	 m_propertiesHash.set(Key, value);
            }
        }

    }

    
}
