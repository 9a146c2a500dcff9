package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchCollectionSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A TOC field item. Its properties mirror switches in the field's formatting string, which is
 * parsed lazily into m_bFlags and rebuilt from the flags after a property changes.
 */
public class TableOfContent extends ParagraphItem
{

	private static final int DEF_UPPER_HEADING_LEVEL = 3;

	private static final int DEF_LOWER_HEADING_LEVEL = 1;

	private static final char DEF_HEADING_LEVELS_SWITCH = 'o';

	private static final char DEF_HYPERLINK_SWITCH = 'h';

	private static final char DEF_PAGE_NUMBERS_SWITCH = 'n';

	private static final char DEF_SEPARATOR_SWITCH = 'p';

	private static final char DEF_USE_OUTLINE_SWITCH = 'u';

	private static final char DEF_USE_FIELDS_SWITCH = 'f';

	private static final char DEF_STYLES_SWITCH = 't';

	private WField m_tocField;

	private int m_upperHeadingLevel = DEF_UPPER_HEADING_LEVEL;

	private int m_lowerHeadingLevel = DEF_LOWER_HEADING_LEVEL;

	private String m_tableID;

	private DictionarySupport<Integer, ListSupport<WParagraphStyle>> m_tocStyles; // - for multiple styles in table ~

	private DictionarySupport<Entity, Entity> m_tocEntryEntities;

	private String m_lstSepar = CultureInfoSupport.getCurrentCulture().getTextInfo().getListSeparator();

	/**
	 * 45 sets bits 1, 4, 8 and 32. So a new TOC uses heading styles, right-aligns page numbers,
	 * uses hyperlinks and includes page numbers. The bit layout is: 1 heading styles, 2 TC fields,
	 * 4 right-align, 8 hyperlinks, 16 outline levels, 32 page numbers, 64 string out of date, 128
	 * string parsed.
	 */
	private byte m_bFlags = 45;

	/**
	 * Indicates that determines whether TOC gathers entries from built-in
	 * heading styles.
	 * 
	 * @i-serialize
	 */
	public boolean getUseHeadingStyles() throws Exception
	{
		onGetValue();
		// onGetValue parses the switches first, so the bit reflects the field's string.
		return ((m_bFlags) & (1)) != 0;
	}

	/**
	 * Indicates that determines whether TOC gathers entries from built-in
	 * heading styles.
	 * 
	 * @i-serialize
	 */
	public boolean setUseHeadingStyles(boolean value) throws Exception
	{
		onChange();
		m_bFlags = (byte) (((m_bFlags) & (0xfe)) | ((value ? 1 : 0)));
		// While the document is opening, the field code in the paragraph is not rewritten.
		if (!getDocument().getIsOpening())
			updateTOCFieldCode();
		return value;
	}

	/**
	 * Indicates the upper boundary for the heading level to be included in this
	 * TOC.
	 * 
	 * @i-serialize
	 */
	public int getUpperHeadingLevel() throws Exception
	{
		onGetValue();
		return m_upperHeadingLevel;
	}

	/**
	 * Indicates the upper boundary for the heading level to be included in this
	 * TOC.
	 * 
	 * @i-serialize
	 */
	public int setUpperHeadingLevel(int value) throws Exception
	{
		checkLevelNumber("UpperHeadingLevel", value);
		onChange();
		m_upperHeadingLevel = value;
		if (!getDocument().getIsOpening())
			updateTOCFieldCode();
		return value;
	}

	/**
	 * Indicates the lower boundary for the heading level to be included in this
	 * TOC.
	 * 
	 * @i-serialize
	 */
	public int getLowerHeadingLevel() throws Exception
	{
		onGetValue();
		return m_lowerHeadingLevel;
	}

	/**
	 * Indicates the lower boundary for the heading level to be included in this
	 * TOC.
	 * 
	 * @i-serialize
	 */
	public int setLowerHeadingLevel(int value) throws Exception
	{
		checkLevelNumber("LowerHeadingLevel", value);
		onChange();
		m_lowerHeadingLevel = value;
		if (!getDocument().getIsOpening())
			updateTOCFieldCode();
		return value;
	}

	/**
	 * Indicates that TOC gathers entries from TableEntry (TC) fields.
	 * 
	 * @i-serialize
	 */
	public boolean getUseTableEntryFields() throws Exception
	{
		onGetValue();
		return ((((int) (m_bFlags) & (2)) >> 1) != 0);
	}

	/**
	 * Indicates that TOC gathers entries from TableEntry (TC) fields.
	 * 
	 * @i-serialize
	 */
	public boolean setUseTableEntryFields(boolean value) throws Exception
	{
		onChange();
		m_bFlags = (byte) (((m_bFlags) & (0xfd)) | ((value ? 1 : 0) << 1));
		if (!getDocument().getIsOpening())
			updateTOCFieldCode();
		return value;
	}

	/**
	 * Indicates the identifier of TOC entry. Check
	 * <see cref="Evdevex.DocIO.DLS.TableEntryField.TableID" />
	 * 
	 * @i-serialize
	 */
	public String getTableID() throws Exception
	{
		onGetValue();
		return m_tableID;
	}

	/**
	 * Indicates the identifier of TOC entry. Check
	 * <see cref="Evdevex.DocIO.DLS.TableEntryField.TableID" />
	 * 
	 * @i-serialize
	 */
	public String setTableID(String value) throws Exception
	{
		onChange();
		m_tableID = value;
		if (!getDocument().getIsOpening())
			updateTOCFieldCode();
		return value;
	}

	/**
	 * Indicates that page numbers will be right-aligned in this TOC.
	 * 
	 * @i-serialize
	 */
	public boolean getRightAlignPageNumbers() throws Exception
	{
		onGetValue();
		return ((((int) (m_bFlags) & (4)) >> 2) != 0);
	}

	/**
	 * Indicates that page numbers will be right-aligned in this TOC.
	 * 
	 * @i-serialize
	 */
	public boolean setRightAlignPageNumbers(boolean value) throws Exception
	{
		onChange();
		m_bFlags = (byte) (((m_bFlags) & (0xfb)) | ((value ? 1 : 0) << 2));
		if (!getDocument().getIsOpening())
			updateTOCFieldCode();
		return value;
	}

	/**
	 * Indicates whether page numbers are included in this TOC.
	 * 
	 * @i-serialize
	 */
	public boolean getIncludePageNumbers() throws Exception
	{
		onGetValue();
		return ((((int) (m_bFlags) & (32)) >> 5) != 0);
	}

	/**
	 * Indicates whether page numbers are included in this TOC.
	 * 
	 * @i-serialize
	 */
	public boolean setIncludePageNumbers(boolean value) throws Exception
	{
		onChange();
		m_bFlags = (byte) (((m_bFlags) & (0xdf)) | ((value ? 1 : 0) << 5));
		if (!getDocument().getIsOpening())
			updateTOCFieldCode();
		return value;
	}

	/**
	 * Indicates whether TOC entries are hyperlinks.
	 * 
	 * @i-serialize
	 */
	public boolean getUseHyperlinks() throws Exception
	{
		onGetValue();
		return ((((int) (m_bFlags) & (8)) >> 3) != 0);
	}

	/**
	 * Indicates whether TOC entries are hyperlinks.
	 * 
	 * @i-serialize
	 */
	public boolean setUseHyperlinks(boolean value) throws Exception
	{
		onChange();
		m_bFlags = (byte) (((m_bFlags) & (0xf7)) | ((value ? 1 : 0) << 3));
		if (!getDocument().getIsOpening())
			updateTOCFieldCode();
		return value;
	}

	/**
	 * Indicates whether the <b>outline levels</b> of paragraphs are used to
	 * build this TOC.
	 * 
	 * @i-serialize
	 */
	public boolean getUseOutlineLevels() throws Exception
	{
		onGetValue();
		return ((((int) (m_bFlags) & (16)) >> 4) != 0);
	}

	/**
	 * Indicates whether the <b>outline levels</b> of paragraphs are used to
	 * build this TOC.
	 * 
	 * @i-serialize
	 */
	public boolean setUseOutlineLevels(boolean value) throws Exception
	{
		onChange();
		m_bFlags = (byte) (((m_bFlags) & (0xef)) | ((value ? 1 : 0) << 4));
		if (!getDocument().getIsOpening())
			updateTOCFieldCode();
		return value;
	}

	/**
	 * Gets the type of the <see cref="T:Evdevex.DocIO.DLS.Entity" />.
	 * 
	 * @i-serialize
	 */
	public EntityType getEntityType() throws Exception
	{
		return EntityType.TOC;
	}

	/**
	 * Gets the formatting string.
	 * 
	 */
	String getFormattingString() throws Exception
	{
		return m_tocField.m_formattingString;
	}

	/**
	 * Sets the formatting string.
	 * 
	 */
	String setFormattingString(String value) throws Exception
	{
		m_tocField.m_formattingString = value;
		return value;
	}

	/**
	 * WField of the TOC.
	 * 
	 */
	WField getTOCField() throws Exception
	{
		return m_tocField;
	}

	/**
	 * Table of styles.
	 * 
	 */
	DictionarySupport<Integer, ListSupport<WParagraphStyle>> getTOCStyles() throws Exception
	{
		if (m_tocStyles == null)
			m_tocStyles = new DictionarySupport<Integer, ListSupport<WParagraphStyle>>(Integer.class, ListSupport.class);
		return m_tocStyles;
	}

	DictionarySupport<Entity, Entity> getTOCEntryEntities() throws Exception
	{
		return m_tocEntryEntities == null ? m_tocEntryEntities = new DictionarySupport<Entity, Entity>(Entity.class, Entity.class) : m_tocEntryEntities;
	}

	/**
	 * Indicates whether Invalid format string changed..
	 * 
	 */
	private boolean getInvalidFormatString() throws Exception
	{
		return (((int) (m_bFlags) & (64)) >> 6) != 0;
	}

	/**
	 * Indicates whether Invalid format string changed..
	 * 
	 */
	private boolean setInvalidFormatString(boolean value) throws Exception
	{
		m_bFlags = (byte) (((m_bFlags) & (0xbf)) | ((value ? 1 : 0) << 6));
		return value;
	}

	/**
	 * Gets a value indicating whether formatting string is parsed or not.
	 * 
	 */
	private boolean getFormattingParsed() throws Exception
	{
		// The byte is sign-extended to int, but masking with 0x80 leaves only 128 or 0. The shift
		// gives 64 or 0, so the test still reflects bit 7 alone.
		return (((m_bFlags & 0x80)) >> 1) != 0;
	}

	/**
	 * Sets a value indicating whether formatting string is parsed or not.
	 * 
	 */
	private boolean setFormattingParsed(boolean value) throws Exception
	{
		m_bFlags = (byte) (((m_bFlags) & (0x7f)) | ((value ? 1 : 0) << 7));
		return value;
	}

	/**
	 * Creates new instance.
	 * @param doc Word Document.
	 */
	public TableOfContent(IWordDocument doc) throws Exception
	{
		super(ObjectSupport.instanceOf(doc, WordDocument.class));
		m_tocField = new WField(doc);
		m_tocField.setFieldType(FieldType.FieldTOC);
		m_tableID = "";
	}

	/**
	 * Creates new instance of the class.
	 */
	public TableOfContent(IWordDocument doc, String switches) throws Exception
	{
		this(doc);
		getTOCField().m_formattingString = switches;
		// Clears the hyperlink bit set by the default flags, so hyperlinks stay on only if the
		// given switches contain \h.
		m_bFlags &= (byte) (0xf7);
		parseSwitches();
	}

	/**
	 * Sets the paragraph style for the specified outline level. Applies this
	 * style to paragraphs of the same outline level in this TOC.
	 * 
	 */
	public void setTOCLevelStyle(int levelNumber, String styleName) throws Exception
	{
		checkLevelNumber("levelNumber", levelNumber);
		setStyleForTOCLevel(levelNumber, styleName, true);
		if (!getDocument().getIsOpening())
			updateTOCFieldCode();
	}

	/**
	 * Get table level styleName
	 * 
	 */
	public String getTOCLevelStyle(int levelNumber) throws Exception
	{
		ListSupport<String> styleNames;
		styleNames = getTOCLevelStyles(levelNumber);
		return styleNames.get(0);
	}

	/**
	 * Get all table level styles names
	 * 
	 */
	public ListSupport<String> getTOCLevelStyles(int levelNumber) throws Exception
	{
		parseSwitches();

		// The bounds checked are the level fields as parsed from the switches.
		if (levelNumber < m_lowerHeadingLevel || levelNumber > m_upperHeadingLevel)
			throw new ArgumentException("Level index must be >= LowerHeadingLevel and <= UpperHeadingLevel");

		ListSupport<String> tocLevelStyleNames = new ListSupport<String>(String.class);

		if (m_tocStyles.containsKey(levelNumber))
		{
			for ( Object tempObj : m_tocStyles.get(levelNumber))
			{
				WParagraphStyle tocStyle = (WParagraphStyle)tempObj;
				tocLevelStyleNames.add(tocStyle.getName());
			}
		}
		else
		{
			// With no style list for the level, the built-in style for that level is returned,
			// added to the document if absent.
			BuiltinStyle builtInStyle = BuiltinStyle.valueOf(levelNumber);
			WParagraphStyle tocLevelStyle = ObjectSupport.instanceOf(getBuiltinStyle(builtInStyle), WParagraphStyle.class);
			tocLevelStyleNames.add(tocLevelStyle.getName());
		}

		return tocLevelStyleNames;
	}

	/**
	 * Finds an element that has the specified value
	 * 
	 */
	WField findKey() throws Exception
	{
		for ( Object tempObj : getDocument(). getTOC())
		{
			Map.Entry<WField, TableOfContent> pair = (Map.Entry<WField, TableOfContent>) tempObj;
			// Matches by reference and returns null when this TOC is not in the document's map.
			if (pair.getValue() == this)
				return pair.getKey();
		}

		return null;
	}

	/**
	 * Parses the switches.
	 * 
	 */
	private void parseSwitches() throws Exception
	{
		// Parsing happens once. Later changes go through the flags and are written back by
		// updateFormattingString, which also sets the parsed bit so the rebuilt string is never
		// re-parsed.
		if (getFormattingParsed())
			return;
		String switches = getTOCField().m_formattingString;
		// Cuts the string from the MERGEFORMAT switch to its end before splitting into options.
		if (switches.contains("\\* MERGEFORMAT"))
			switches = StringSupport.trim(StringSupport.remove(switches, switches.indexOf("\\* MERGEFORMAT")));
		else if (switches.contains("\\* Mergeformat"))
			switches = StringSupport.trim(StringSupport.remove(switches, switches.indexOf("\\* Mergeformat")));
		// Each piece after a backslash starts with its switch letter. For example, " \o \"1-3\"
		// \h" gives " ", "o \"1-3\" " and "h". Pieces whose first character matches no case are
		// ignored.
		String[] options = StringSupport.split(switches, '\\');
		boolean isHeadingLevelDefined = false;
		int cnt = Array.getLength(options);
		for (int i = 0; i < cnt; i++)
		{
			String optSwitch = options[i];
			if (optSwitch.length() == 0)
				continue;
			switch (optSwitch.charAt(0))
			{
				case DEF_HEADING_LEVELS_SWITCH:
					m_bFlags = (byte) (((m_bFlags) & (0xfe)) | (1));
					isHeadingLevelDefined = true;
					parseHeadingLevels(optSwitch);
					break;
				case DEF_HYPERLINK_SWITCH:
					m_bFlags = (byte) (((m_bFlags) & (0xf7)) | (8));
					break;
				case DEF_PAGE_NUMBERS_SWITCH:
					// \n means page numbers are omitted.
					m_bFlags = (byte) (((m_bFlags) & (0xdf)));
					break;
				case DEF_SEPARATOR_SWITCH:
					// \p supplies a separator, which means page numbers are not right-aligned.
					m_bFlags = (byte) (((m_bFlags) & (0xfb)));
					break;
				case DEF_USE_OUTLINE_SWITCH:
					m_bFlags = ((byte) (((m_bFlags) & (0xef)) | (16)));
					break;
				case DEF_USE_FIELDS_SWITCH:
					parseUseField(optSwitch);
					break;
				case DEF_STYLES_SWITCH:
					parseHeaderStylesAndUpdateLevel(optSwitch, isHeadingLevelDefined);
					break;
			}
		}
		// With no \t styles and no \o switch, all levels up to 9 are collected.
		if (getTOCStyles().getCount() == 0 && !isHeadingLevelDefined)
			m_upperHeadingLevel = 9;
		setFormattingParsed(true);
	}

	/**
	 * Get builtin style.
	 * 
	 */
	private IWParagraphStyle getBuiltinStyle(BuiltinStyle builtinStyle) throws Exception
	{
		// Finds the named built-in paragraph style, or creates it and adds it to the document's
		// styles.
		String builtinName = Style.builtInToName(builtinStyle);
		IWParagraphStyle pStyle = ObjectSupport.instanceOf(m_doc.getStyles().findByName(builtinName, StyleType.ParagraphStyle), IWParagraphStyle.class);
		if (pStyle == null)
		{
			pStyle = (IWParagraphStyle) Style.createBuiltinStyle(builtinStyle, m_doc);
			m_doc.getStyles().add(pStyle);
		}
		return pStyle;
	}

	/**
	 * Creates default styles collecion.
	 * 
	 */
	private void createDefStylesColl() throws Exception
	{
		for (int level = 1; level <= 9; level++)
		{
			ListSupport<WParagraphStyle> tocLevelStyles = new ListSupport<WParagraphStyle>(WParagraphStyle.class);
			BuiltinStyle builtInStyle = BuiltinStyle.valueOf(level);
			tocLevelStyles.add(ObjectSupport.instanceOf(getBuiltinStyle(builtInStyle), WParagraphStyle.class));
			getTOCStyles().add(level, tocLevelStyles);
		}
	}

	/**
	 * Update the formatting string if user is changed anything in properties.
	 * 
	 */
	private void updateFormattingString() throws Exception
	{
		if (!getInvalidFormatString())
			return;
		getTOCField().m_formattingString = "";
		if (((int) (m_bFlags) & (1)) != 0)
			updateTOCLevels();
		updateHeaderStyles();
		updateUsePageNumbers();
		updatePageNumberAlign();
		updateUseField();
		updateHyperlinks();
		updateUseOutlineLevels();
		setFormattingParsed(true);
	}

	void updateTOCFieldCode() throws Exception
	{
		updateFormattingString();
		WTextRange range;
		// If a text range directly followed by a field mark already holds the code, it is
		// rewritten in place. Otherwise everything up to the field mark is replaced by one new
		// text range.
		if (getNextSibling() instanceof WTextRange && ObjectSupport.instanceOf(getNextSibling(), WTextRange.class).getNextSibling() instanceof WFieldMark)
			ObjectSupport.instanceOf(getNextSibling(), WTextRange.class).setText(StringSupport.concat("TOC ", m_tocField.getFormattingString()));
		else
		{
			this.removePreviousFieldCodeItems();
			range = new WTextRange(getDocument());
			range.setText(StringSupport.concat("TOC ", m_tocField.getFormattingString()));
			getOwnerParagraph().getItems().insert(Index + 1, range);
		}
	}

	/**
	 * Removes the previous field code items.
	 * 
	 */
	private void removePreviousFieldCodeItems() throws Exception
	{
		// The step "i--, i++" leaves i unchanged, so after each removeAt the next item slides into
		// index i. Removal stops at the first WFieldMark or at the end of the paragraph.
		for (int i = this.Index + 1; i < getOwnerParagraph().getItems().getCount(); i--, i++)
		{
			if (getOwnerParagraph().getItems().get(i) instanceof WFieldMark)
				break;
			else
				getOwnerParagraph().getItems().removeAt(i);
		}
	}

	/**
	 * Updates header levels.
	 * 
	 */
	private void updateTOCLevels() throws Exception
	{
		// For levels 1 to 3 this appends: \o "1-3" followed by a space.
		String levelStr = StringSupport.format("\\o \"{0}-{1}\" ", m_lowerHeadingLevel, m_upperHeadingLevel);
		getTOCField().m_formattingString = StringSupport.concat(getTOCField().m_formattingString, levelStr);
	}

	/**
	 * Updates hyperlinks.
	 * 
	 */
	private void updateHyperlinks() throws Exception
	{
		if (((((int) (m_bFlags) & (8)) >> 3)) != 0)
			getTOCField().m_formattingString = StringSupport.concat(getTOCField().m_formattingString, "\\" + DEF_HYPERLINK_SWITCH + " \\z ");
	}

	/**
	 * Updates UsePageNumbers.
	 * 
	 */
	private void updateUsePageNumbers() throws Exception
	{
		if (!getIncludePageNumbers())
			getTOCField().m_formattingString = StringSupport.concat(getTOCField().m_formattingString, StringSupport.concat(StringSupport.concat("\\" , DEF_PAGE_NUMBERS_SWITCH), " "));
	}

	/**
	 * Updates page number alignment.
	 * 
	 */
	private void updatePageNumberAlign() throws Exception
	{
		if (((((int) (m_bFlags) & (4)) >> 2)) == 0)
			getTOCField().m_formattingString = StringSupport.concat(getTOCField().m_formattingString, StringSupport.concat(StringSupport.concat("\\" , DEF_SEPARATOR_SWITCH) , " \" \" "));
	}

	/**
	 * Updates UserOutlineLevels.
	 * 
	 */
	private void updateUseOutlineLevels() throws Exception
	{
		if (((((int) (m_bFlags) & (16)) >> 4)) != 0)
			getTOCField().m_formattingString = StringSupport.concat(getTOCField().m_formattingString, StringSupport.concat(StringSupport.concat("\\" , DEF_USE_OUTLINE_SWITCH) , " "));
	}

	/**
	 * Updates UseTableEntryFields.
	 * 
	 */
	private void updateUseField() throws Exception
	{
		if (this.getUseTableEntryFields())
			getTOCField().m_formattingString = StringSupport.concat(getTOCField().m_formattingString, StringSupport.concat(StringSupport.concat(StringSupport.concat("\\" , DEF_USE_FIELDS_SWITCH) , " ") , m_tableID));
	}

	/**
	 * Updates header styles.
	 * 
	 */
	private void updateHeaderStyles() throws Exception
	{
		if (m_tocStyles == null || m_tocStyles.getCount() == 0)
			return;
		getTOCField().m_formattingString = StringSupport.concat(getTOCField().m_formattingString, StringSupport.concat(StringSupport.concat("\\" , DEF_STYLES_SWITCH) , " \""));
		for (int level = m_lowerHeadingLevel; level <= m_upperHeadingLevel; level++)
		{
			if (getTOCStyles().containsKey(level))
			{
				for ( Object tempObj : getTOCStyles().get(level))
				{
					WParagraphStyle levelStyle = (WParagraphStyle)tempObj;
					// An entry whose name equals BuiltinStyleLoader.BuiltinStyleNames[level] is
					// left out. Levels outside Lower..UpperHeadingLevel are not written at all.
					if (ObjectSupport.equals(BuiltinStyleLoader.BuiltinStyleNames[level],ObjectSupport.instanceOf(levelStyle, IStyle.class).getName()))
						continue;
					// With separator ',' and style MyHead at level 2, the result is \t
					// "MyHead,2,". The closing quote is added after the loop, and if every entry
					// is skipped the result is \t "".
					getTOCField().m_formattingString = StringSupport.concat(getTOCField().m_formattingString, StringSupport.concat(StringSupport.concat(StringSupport.concat(ObjectSupport.instanceOf(levelStyle, IStyle.class).getName() , m_lstSepar) , level), m_lstSepar));
				}
			}
		}
		getTOCField().m_formattingString = StringSupport.concat(getTOCField().m_formattingString, "\"");
	}

	/**
	 * Parses the heading levels.
	 * 
	 */
	private void parseHeadingLevels(String optionString) throws Exception, ParseException
	{
		Pattern headRegex = java.util.regex.Pattern.compile(MatchSupport.trimPattern("[0-9]"));
		MatchCollectionSupport matches = MatchSupport.mkMatches(headRegex, optionString);

		// Each single digit is a match, so "2-5" sets lower 2 and upper 5. With no digits, upper
		// becomes 9. One digit, or more than two (such as "1-10"), leaves both levels unchanged.
		if (matches.getCount() == 2)
		{
			m_lowerHeadingLevel = Integer.parseInt(ObjectSupport.instanceOf(matches.get(0), MatchSupport.class).getGroups().get(0).getValue());
			m_upperHeadingLevel = Integer.parseInt(ObjectSupport.instanceOf(matches.get(1), MatchSupport.class).getGroups().get(0).getValue());
		}
		else if (matches.getCount() == 0)
			m_upperHeadingLevel = 9;
	}

	/**
	 * Parses the number alignment.
	 * 
	 */
	private void parseNumberAlignment(String optionString) throws Exception
	{
		MatchSupport match;
		Pattern alignRegex = java.util.regex.Pattern.compile(MatchSupport.trimPattern("[\"][ ][\"]"));
		match = MatchSupport.mk(alignRegex, optionString);
		if (match.getCaptures().getCount() == 1)
			m_bFlags = (byte) (((m_bFlags) & (0xfb)));
	}

	/**
	 * Parses the use field.
	 * 
	 */
	private void parseUseField(String optionString) throws Exception
	{
		// Sets the bit directly rather than through the setter, because this runs inside
		// parseSwitches before the parsed bit is set. Going through onChange here would call
		// parseSwitches again and re-enter this method.
		m_bFlags = (byte) (((m_bFlags) & (0xfd)) | (2));
		m_tableID = StringSupport.trim(StringSupport.subString(optionString, 1, optionString.length() - 1));
	}

	/**
	 * Parses and updates header styles level.
	 * 
	 */
	private void parseHeaderStylesAndUpdateLevel(String optionString, boolean isHeadingLevelDefined) throws Exception, ParseException
	{
		// The culture's list separator is used both for reading and for writing \t lists. So a
		// string written under one culture is split by that culture's separator.
		char styleSep = StringSupport.toCharArray(m_lstSepar)[0];
		optionString = StringSupport.replace(optionString, '\u201c', '"');
		optionString = StringSupport.replace(optionString, '\u201d', '"');
		// Element 1 is the text between the first pair of quotes. An option without a quote has no
		// element 1 and throws.
		String[] partStrings = StringSupport.split(optionString, '"');
		String[] difStyles = StringSupport.split(partStrings[1], styleSep);
		boolean isLastHeadinghasLevel = false;
		boolean isCurrentHeadinghasNoLevel = false;
		int level = -1;
		ListSupport<String> tocStyleNames = new ListSupport<String>(String.class);
		// The list alternates name and optional level number. With separator ',',
		// "MyHead,2,Other,3" gives MyHead at level 2 and Other at level 3. After a name with a
		// level, i is bumped past the number.
		for (int i = 0; i < Array.getLength(difStyles); i++)
		{
			if (isLastHeadinghasLevel)
				i++;
			if (i >= Array.getLength(difStyles))
				break;
			if (i != (Array.getLength(difStyles)) - 1)
			{
				if (!isHeadingStyleContainsLevel(difStyles[i + 1]))
					isCurrentHeadinghasNoLevel = true;
			}
			else
			{
				if (!isHeadingStyleContainsLevel(difStyles[i]))
					isCurrentHeadinghasNoLevel = true;
				// A trailing empty element, left by a final separator, is skipped.
				if ((StringSupport.isNullOrEmpty(difStyles[i])))
					continue;
			}
			if (!tocStyleNames.contains(difStyles[i]))
			{
				if (!isHeadingStyleContainsLevel(difStyles[i]))
					tocStyleNames.add(difStyles[i]);
				else
					tocStyleNames.add(difStyles[i + 1]);
				if (isCurrentHeadinghasNoLevel)
				{
					// A name with no number gets level 1 if it is first or last, 9 if the previous
					// name had a level, and otherwise the count of names gathered so far.
					if (i == 0 || i == Array.getLength(difStyles) - 1)
						level = 1;
					else
					{
						if (isLastHeadinghasLevel)
							level = 9;
						else
							level = tocStyleNames.getCount();
					}
					isLastHeadinghasLevel = false;
					isCurrentHeadinghasNoLevel = false;
				}
				else
				{
					level = Integer.parseInt(difStyles[i + 1]);
					isLastHeadinghasLevel = true;
				}
				setStyleForTOCLevel(level, difStyles[i], false);
			}
		}
		// Only an \o switch earlier in the string counts here. A \t list without a preceding \o
		// turns off gathering from heading styles.
		if (getTOCStyles().getCount() > 0 && !isHeadingLevelDefined)
			m_bFlags = (byte) (((m_bFlags) & (0xfe)));
		setInvalidFormatString(false);
	}

	/**
	 * Check whether the value is level or not.
	 * 
	 */
	private boolean isHeadingStyleContainsLevel(String text) throws Exception
	{
		OutSupport<Integer> out = new OutSupport<Integer> (Integer.class);
		boolean parsed = Int32Support.tryParse(text, out);
		return parsed;
	}

	/**
	 * Notifies the object for change in TOC field property.
	 * 
	 */
	private void onChange() throws Exception
	{
		// Parsing must come first so the existing switches are absorbed into the flags before the
		// caller overwrites one of them. The out-of-date bit then makes updateFormattingString
		// rebuild the string from the flags.
		parseSwitches();
		setInvalidFormatString(true);
	}

	/**
	 * Applies formatting string to the property value
	 * 
	 */
	private void onGetValue() throws Exception
	{
		parseSwitches();
	}

	/**
	 * Sets TOC paragraph style for specified outline level.
	 * 
	 */
	private void setStyleForTOCLevel(int levelNumber, String styleName, boolean onSetProperty) throws Exception
	{
		if (onSetProperty)
			onChange();
		BuiltinStyle builinStyle = Style.nameToBuiltIn(styleName);
		IWParagraphStyle pStyle = ObjectSupport.instanceOf(m_doc.getStyles().findByName(styleName, StyleType.ParagraphStyle), IWParagraphStyle.class);
		IWParagraphStyle pStyleAlt = ObjectSupport.instanceOf(m_doc.getStyles().findByName(styleName.toLowerCase(), StyleType.ParagraphStyle), IWParagraphStyle.class);
		// A built-in style is created only when the name maps to a built-in and neither the exact
		// nor the lower-cased lookup found one. A user style name that is not found adds nothing.
		if ((pStyle == null) && (builinStyle.getEnumValue() != BuiltinStyle.User.getEnumValue()) && (pStyleAlt == null))
		{
			pStyle = (IWParagraphStyle) Style.createBuiltinStyle(builinStyle, m_doc);
			m_doc.getStyles().add(pStyle);
		}
		IWParagraphStyle tocLevelStyle = null;
		// An exact-name match is preferred over the lower-cased one.
		if (pStyle != null)
			tocLevelStyle = pStyle;
		else if (pStyleAlt != null)
			tocLevelStyle = pStyleAlt;
		if (tocLevelStyle != null)
		{
			if (getTOCStyles().containsKey(levelNumber))
			{
				ListSupport<WParagraphStyle> levelStyles = getTOCStyles().get(levelNumber);
				// The same style is never listed twice for one level.
				if (!levelStyles.contains(ObjectSupport.instanceOf(tocLevelStyle, WParagraphStyle.class)))
					levelStyles.add(ObjectSupport.instanceOf(tocLevelStyle, WParagraphStyle.class));
			}
			else
			{
				ListSupport<WParagraphStyle> levelStyles = new ListSupport<WParagraphStyle>(WParagraphStyle.class);
				levelStyles.add(ObjectSupport.instanceOf(tocLevelStyle, WParagraphStyle.class));
				getTOCStyles().add(levelNumber, levelStyles);
			}
		}
	}

	/**
	 * Checks the level number is within required range.
	 * 
	 */
	private void checkLevelNumber(String parameterName, int levelNumber) throws Exception

	{
		// Accepts 1 through 9 inclusive.
		if (levelNumber < 1 || levelNumber > 9)
			throw new ArgumentOutOfRangeException(parameterName, "Level number value must be greater than 1 and smaller than 10.");
	}

	protected void initXDLSHolder() throws Exception

	{
		// Brings the field's string up to date before it is serialized, so pending property
		// changes are written.
		if (this.getInvalidFormatString())
			this.updateFormattingString();
		getXDLSHolder().addElement("toc-field", m_tocField);
	}

	/**
	 * Writes the XML attributes.
	 * 
	 */
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception

	{
		super.writeXmlAttributes(writer);
		writer.writeValue("type", ParagraphItemType.TOC);
	}

	protected Object cloneImpl() throws Exception
	{
	    // Brings the string up to date first so the cloned field carries the current properties.
	    if(this.getInvalidFormatString())
	    this.updateFormattingString();
		TableOfContent toc = (TableOfContent) super.cloneImpl();
		// The clone gets its own WField and does not share this one.
		toc.m_tocField = (WField)m_tocField.clone();
		return toc;
	}

	void close() throws Exception

	{
		super.close();
		m_tocField = null;

		if (m_tocStyles != null)
		{
			for ( Object tempObj : m_tocStyles.getValues())
			{
				ListSupport<WParagraphStyle> paraStyle = (ListSupport<WParagraphStyle>) tempObj;
				// Only the lists are emptied. The styles themselves remain in the document.
				paraStyle.clear();
			}

			m_tocStyles.clear();
			m_tocStyles = null;
		}
	}
}
