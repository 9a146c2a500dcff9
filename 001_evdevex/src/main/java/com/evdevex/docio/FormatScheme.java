/*
 * Holds a theme's format scheme: a name plus lists of fill, background-fill, line and effect
 * formats, owned by the scheme and released by close. All lists start empty, the fill list at its
 * declaration and the others in the constructor. Setters replace a whole list and return the value
 * they were given.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class FormatScheme
{
	private String m_fmtSchemeName;
	private ListSupport<FillFormat> m_bgFillFormats;
	private ListSupport<FillFormat> m_fillFormats = new ListSupport<FillFormat>(FillFormat.class);
	private ListSupport<LineFormat> m_lnStyleList;
	private IWordDocument m_document;
	private ListSupport<EffectFormat> m_effectList;

	/**
	 * Gets the format scheme name.
	 */
	String getFmtName() throws Exception {

		return m_fmtSchemeName;
	}

	/**
	 * Sets the format scheme name.
	 */
	String setFmtName(String value)throws Exception {

		m_fmtSchemeName = value;
		return value;
	}

	/**
	 * Gets the background fill formats.
	 */
	ListSupport<FillFormat> getBgFillFormats() throws Exception {

		return m_bgFillFormats;
	}

	/**
	 * Sets the background fill formats.
	 */
	ListSupport<FillFormat> setBgFillFormats(ListSupport<FillFormat> value)throws Exception {

		m_bgFillFormats = value;
		return value;
	}

	/**
	 * Gets the fill formats.
	 */
	ListSupport<FillFormat> getFillFormats() throws Exception {

		return m_fillFormats;
	}

	/**
	 * Sets the fill formats.
	 */
	ListSupport<FillFormat> setFillFormats(ListSupport<FillFormat> value)throws Exception {

		m_fillFormats = value;
		return value;
	}

	/**
	 * Gets the line style list.
	 */
	ListSupport<LineFormat> getLnStyleScheme() throws Exception {

		return m_lnStyleList;
	}

	/**
	 * Sets the line style list.
	 */
	ListSupport<LineFormat> setLnStyleScheme(ListSupport<LineFormat> value)throws Exception {

		m_lnStyleList = value;
		return value;
	}

	/**
	 * Gets the effect styles, creating the list if needed.
	 */
	ListSupport<EffectFormat> getEffectStyles() throws Exception {
		// The effect list is rebuilt on demand, so after close or after a null is set this getter
		// returns a new empty list while the other list getters return null.
		if (m_effectList == null)
			m_effectList = new ListSupport<EffectFormat>(EffectFormat.class);
		return m_effectList;
	}

	/**
	 * Sets the effect styles.
	 */
	ListSupport<EffectFormat> setEffectStyles(ListSupport<EffectFormat> value) throws Exception {

		m_effectList = value;
		return value;
	}

	/// Creates a FormatScheme instance.
	FormatScheme()throws Exception
	{
		m_bgFillFormats = new ListSupport<FillFormat>(FillFormat.class);
		m_lnStyleList = new ListSupport<LineFormat>(LineFormat.class);
		m_effectList = new ListSupport<EffectFormat>(EffectFormat.class);
	}

	/**
	 * Closes every owned format, then empties and drops each list, so the scheme should not be
	 * used afterwards except through getEffectStyles.
	 */
	void close() throws Exception {

		m_document = null;
		if (m_bgFillFormats != null)
		{
			// Iterates a snapshot array instead of the list itself, so closing a format can't
			// disturb the loop over the list.
			for(FillFormat format : m_bgFillFormats.toArray(new FillFormat[0]))
			{
				format.close();
			}
			m_bgFillFormats.clear();
			m_bgFillFormats = null;
		}
		if (m_fillFormats != null)
		{
			for(FillFormat format : m_fillFormats.toArray(new FillFormat[0]))
			{
				format.close();
			}
			m_fillFormats.clear();
			m_fillFormats = null;
		}
		if (m_effectList != null)
		{
			for(EffectFormat format : m_effectList.toArray(new EffectFormat[0]))
			{
				format.close();
			}
			m_effectList.clear();
			m_effectList = null;
		}
		if (m_lnStyleList != null)
		{
			for(LineFormat format : m_lnStyleList.toArray(new LineFormat[0]))
			{
				format.close();
			}
			m_lnStyleList.clear();
			m_lnStyleList = null;
		}
	}
}
