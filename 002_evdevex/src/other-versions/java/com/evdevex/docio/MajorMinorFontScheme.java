/*
 * Holds one font scheme's data: a single FontSchemeStruct, a map from string keys to typeface
 * names, and a list of FontSchemeStruct entries. The constructor creates all three, so each getter
 * returns a non-null object until close runs or a setter replaces it. Each setter stores the given
 * reference and returns it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

class MajorMinorFontScheme
{
	private FontSchemeStruct m_fontSchemeStruct;
	private DictionarySupport<String, String> m_fontTypefaces;

	/**
	 * Returns the <code>typefaces</code> used within <code>MajorMinorFontScheme</code>
	 */
	DictionarySupport<String, String> getFontTypeface() throws Exception
	{
		return m_fontTypefaces;
	}
	/**
	 * The map is stored by reference, not copied, so close later clears the caller's own map too.
	 */
	DictionarySupport<String, String> setFontTypeface(DictionarySupport<String, String> value) throws Exception
	{
		 m_fontTypefaces = value;
		 return value;
	}

	private ListSupport<FontSchemeStruct> m_fontSchemeList;

	/**
	 * Returns the <code>list</code> of font schemes, <code>FontSchemeStruct</code>.
	 */
	ListSupport<FontSchemeStruct> getFontSchemeList() throws Exception
	{
		return m_fontSchemeList;
	}
	ListSupport<FontSchemeStruct> setFontSchemeList(ListSupport<FontSchemeStruct> value) throws Exception
	{
		 m_fontSchemeList = value;
		 return value;
	}

	/**
	 * Returns the <code>structure</code> which holds a font scheme.
	 */
	FontSchemeStruct getFontSchemeStructure() throws Exception
	{
		return m_fontSchemeStruct;
	}
	FontSchemeStruct setFontSchemeStructure(FontSchemeStruct value) throws Exception
	{
		 m_fontSchemeStruct = value;
		return value;
	}

	public MajorMinorFontScheme() throws Exception
	{
		m_fontSchemeStruct = new FontSchemeStruct();
		m_fontTypefaces = new DictionarySupport<String, String>(String.class, String.class);
		m_fontSchemeList = new ListSupport<FontSchemeStruct>(FontSchemeStruct.class);
	}

	/**
	 * The single structure is kept, but the map and list are cleared and set to null, so their
	 * getters return null afterwards.
	 */
	void close() throws Exception
	{
		if (m_fontTypefaces != null)
		{
			m_fontTypefaces.clear();
			m_fontTypefaces = null;
		}

		if (m_fontSchemeList != null)
		{
			m_fontSchemeList.clear();
			m_fontSchemeList = null;
		}
	}
}
