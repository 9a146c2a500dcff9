package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Array;

/**
 * Ordered list of styles plus the font name tables. A style's position in m_styleList is the index
 * that the lookups return.
 */
class WordStyleSheet
{

	private String[] m_defFontNames;
	final static String DEF_FONT_NAME = "Times New Roman";
	private final static String DEF_NORMAL_STYLE = "Normal";
	private final static String DEF_DPF_STYLE = "Default Paragraph Font";
	private final static String DEF_LIST_FONT_NAME = "Wingdings";
	private final static int DEF_STDCOUNT = 15;
	/**
	 * Keeps every font name added, in order, duplicates included.
	 */
	private ListSupport<String> m_fontNameList;
	/**
	 * Maps each distinct font name to the count of distinct names present when it was first added.
	 */
	private DictionarySupport<String, Integer> m_fontNames;
	private ListSupport<WordStyle> m_styleList;
	private int m_defStyleIndex;

	/**
	 * Constructor for WordStyleSheet.
	 */
	WordStyleSheet()
	{
		try
		{
			m_fontNameList = new ListSupport<String>(String.class);
		}
		catch (Exception e)
		{
		}

		try
		{
			m_fontNames = new DictionarySupport<String, Integer>(String.class, Integer.class);
		}
		catch (Exception e)
		{
		}
		try
		{
			m_defFontNames = new String[]
			{ DEF_FONT_NAME, "Symbol", "Arial", "Verdana", DEF_LIST_FONT_NAME, "Courier New" };
		}
		catch (Exception e)
		{
		}
		try
		{
			m_styleList = new ListSupport<WordStyle>(WordStyle.class);
		}
		catch (Exception e)
		{
		}

		m_defStyleIndex = 0;
	}

	/**
	 * Constructor for WordStyleSheet. With createDefStyles, the sheet starts as a new document's:
	 * the default font names, Normal at index 0, Default Paragraph Font at index 10 and empty
	 * slots for the other fixed indexes up to 12; the writer fills the slots 13 and 14.
	 */
	WordStyleSheet(boolean createDefStyles) throws Exception
	{
		this();
		if (createDefStyles)
		{
			updateFontNames(m_defFontNames);
			createStyle(DEF_NORMAL_STYLE, false).setID(0);
			for (int i = 1; i < 10; i++)
				addEmptyStyle();
			createStyle(DEF_DPF_STYLE, true).setID(65);
			while (m_styleList.getCount() < DEF_STDCOUNT - 2)
				addEmptyStyle();
		}
	}

	/**
	 * Adds a new style with the given name at the end of the list and returns it.
	 */
	WordStyle createStyle(String name, boolean isCharacter) throws Exception
	{
		WordStyle style = new WordStyle(this, name);
		style.setIsCharacterStyle(isCharacter);
		m_styleList.add(style);
		return style;
	}

	/**
	 * Adds an empty slot, which keeps the indexes of the later styles.
	 */
	void addEmptyStyle() throws Exception
	{
		m_styleList.add(WordStyle.Empty);
	}

	/**
	 * Gives the style at the given index the given name and returns it. Missing slots up to the
	 * index are added empty, and an empty slot gets a new style.
	 */
	WordStyle updateStyle(int index, String name) throws Exception
	{
		while (m_styleList.getCount() <= index)
			addEmptyStyle();
		WordStyle style = m_styleList.get(index);
		if (style == WordStyle.Empty)
		{
			style = new WordStyle(this, name);
			m_styleList.set(index, style);
		}
		else
			style.updateName(name);
		return style;
	}
	boolean IsFixedIndex13HasStyle = false;
	boolean IsFixedIndex14HasStyle = false;
	String FixedIndex13StyleName = "";
	String FixedIndex14StyleName = "";


	/**
	 * Gets the names of the translation table style.
	 * @throws Exception 
	 */
	DictionarySupport<Integer, String> getStyleNames() throws Exception
	{
		// Created on first access, so close() may still find it null.
		if (m_styleNames == null)
			m_styleNames = new DictionarySupport<Integer, String>(Integer.class, String.class);

		return m_styleNames;
	}

	private DictionarySupport<Integer, String> m_styleNames;

	/**
	 * Gets the font substitution table styles.
	 * @throws Exception 
	 */
	DictionarySupport<String, String> getFontSubstitutionTable() throws Exception
	{
		if (m_fontSubstitutionTable == null)
			m_fontSubstitutionTable = new DictionarySupport<String, String>(String.class, String.class);

		return m_fontSubstitutionTable;
	}
	DictionarySupport<String, String> setFontSubstitutionTable(final DictionarySupport<String, String> value) throws Exception
	{
		m_fontSubstitutionTable = value;
		return value;
	}
	private DictionarySupport<String, String> m_fontSubstitutionTable;

	/**
	 * Gets the list of font names.
	 * @throws Exception 
	 */
	ListSupport<String> getFontNamesList() throws Exception
	{
		return m_fontNameList;
	}

	/**
	 * Gets the index of the default style.
	 * @throws Exception 
	 */
	int getDefaultStyleIndex() throws Exception
	{
		return m_defStyleIndex;
	}

	/**
	 * Gets the number of styles.
	 * @throws Exception 
	 */
	int getStylesCount() throws Exception
	{
		return m_styleList.getCount();
	}

	/**
	 * Returns the first style matching both name and character flag, or -1. A null or empty name
	 * throws instead of returning -1.
	 */
	int styleNameToIndex(final String name, final boolean isCharacter) throws Exception
	{
		if (StringSupport.isNullOrEmpty(name))
			throw new NullPointerException("Style name can't be null or empty");

		for (int i = 0, len = m_styleList.getCount(); i < len; i++)
		{
			WordStyle style =  m_styleList.get(i);
			if (ObjectSupport.equals(style.getName(), name) && style.getIsCharacterStyle() == isCharacter)
				return i;
		}

		return -1;
	}

	/**
	 * Ignores the character flag, so when a paragraph and a character style share a name, the
	 * earlier one wins.
	 */
	int styleNameToIndex(final String name) throws Exception
	{
		if (StringSupport.isNullOrEmpty(name))
			throw new NullPointerException("Style name can't be null or empty");

		for (int i = 0, len = m_styleList.getCount(); i < len; i++)
		{
			WordStyle style =  m_styleList.get(i);
			if (ObjectSupport.equals(style.getName(), name))
				return i;
		}

		return -1;
	}

	/**
	 * Unknown names give -1; null throws.
	 */
	int fontNameToIndex(final String name) throws Exception
	{
		if (name == null)
			throw new NullPointerException("name");

		if (m_fontNames.containsKey(name))
		{
			return m_fontNames.get(name);

		}
		else
		{
			return -1;
		}
	}

	WordStyle getStyleByIndex(int index) throws Exception
	{
		// Any out-of-range index, including a negative one, falls back to the first style instead
		// of failing.
		if (index < 0 || index > m_styleList.getCount() - 1)
			index = 0;
		return ObjectSupport.instanceOf(m_styleList.get(index), WordStyle.class);
	}

	/**
	 * Removes specified style.
	 * @throws Exception 
	 */
	void removeStyleByIndex(int index) throws Exception
	{
		// Later styles shift down by one. Indexes stored in other styles are not adjusted here.
		m_styleList.removeAt(index);
	}


	void insertStyle(int index, WordStyle style) throws Exception
	{
		// Later styles shift up by one. Indexes stored in other styles are not adjusted here.
		m_styleList.insert(index, style);
	}


	void updateFontSubstitutionTable(final FontFamilyNameRecord ffnRecord) throws Exception
	{

		// Only a non-null, non-empty alternative name is recorded. An existing entry for the same
		// font is overwritten, so the last record wins.
		if (ffnRecord.getAlternativeFontName() != null && !ObjectSupport.equals((ffnRecord.getAlternativeFontName()), ""))
		{
			// This getter creates the table if needed before the field is used directly on the
			// next line.
			if (!getFontSubstitutionTable().containsKey(ffnRecord.getFontName()))
			{
				m_fontSubstitutionTable.add(ffnRecord.getFontName(), ffnRecord.getAlternativeFontName());
			}
			else {
				getFontSubstitutionTable().set(ffnRecord.getFontName(), ffnRecord.getAlternativeFontName());             

			}
		}                                   
	}

	/**
	 * Updates font name.
	 * @throws Exception 
	 */
	void updateFontName(final String name) throws Exception
	{
		updateFontNames(new String[]{ name});
	}

	/**
	 * Updates font names.
	 * @throws Exception 
	 */
	void updateFontNames(final String[] names) throws Exception
	{
		// Map indexes count distinct names, so after a duplicate they stop matching list
		// positions. Adding A, A, B puts them at list positions 0, 1, 2, but the map holds A→0 and
		// B→1.
		m_fontNameList.addRange(ListSupport.toListSupport(names));
		for (int i = 0; i < Array.getLength(names); i++)
		{
			try
			{
				m_fontNames.add(names[i], m_fontNames.getCount());
			}
			catch (Exception e)
			{
				//If the font is already present, then it wont be added again
			}
		}
	}

	/**
	 * Clears the font names collection.
	 * @throws Exception 
	 */
	void clearFontNames() throws Exception
	{
		// Both are cleared together so new names are numbered from 0 again.
		m_fontNameList.clear();
		m_fontNames.clear();
	}

	/**
	 * Closes the object.
	 * @throws Exception 
	 */
	void close() throws Exception
	{
		// Each member is null-checked, so close can run twice. The lazily created tables are
		// rebuilt if fetched afterwards.
		if (m_fontNameList != null)
		{
			m_fontNameList.clear();
			m_fontNameList = null;
		}
		if (m_fontNames != null)
		{
			m_fontNames.clear();
			m_fontNames = null;
		}
		m_defFontNames = null;
		if (m_styleList != null)
		{
			m_styleList.clear();
			m_styleList = null;
		}
		if (m_fontSubstitutionTable != null)
		{
			m_fontSubstitutionTable.clear();
			m_fontSubstitutionTable = null;
		}
		if (m_styleNames != null)
		{
			m_styleNames.clear();
			m_styleNames = null;
		}
	}

	private void validateNameParameter(final String name, final int withoutIndex) throws Exception
	{
		for (int i = 0; i < m_styleList.getCount(); i++)
		{  
			WordStyle style = m_styleList.get(i);

		}
	}


}
