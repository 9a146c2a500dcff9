/*
 * Stores the properties of one list level as plain fields behind getter and setter pairs, with no
 * checks or derived values. Each setter stores its argument and returns it unchanged. close
 * releases the ODF style and is the only method that does more than read or write one field.
 */
package com.evdevex.docio;

/**
 * Holds the formatting properties of a single list level, such as
 * bullet, number, text and alignment properties.
 */
class ListLevelProperties
{

	private float m_leftMargin;

	private float m_textIndent;

	private float m_minimumLabelWidth;

	private float m_spaceBefore;

	private String m_numberPrefix;

	private TextProperties m_TextProperties;

	private String m_numberSufix;

	/**
	 * Number format and text alignment start at their value-0 constants, so their getters return a
	 * value before any setter runs; the other fields start null, zero or false.
	 */
	private ListNumberFormat m_numberFormat = ListNumberFormat.valueOf(0);

	/**
	 * This flag is set on its own: setting a picture or an href does not change it, so callers
	 * keep the three in step.
	 */
	private boolean m_isPictureBullet;

	private OPicture m_pictureBullet;

	private ODFStyle m_odfStyle;

	private TextAlign m_textAlign = TextAlign.valueOf(0);

	private String m_bulletCharacter;

	String getPictureHRef()
			throws Exception
	{
		return m_href;
	}

	String setPictureHRef(String value)
			throws Exception
	{
		m_href = value;
		return value;
	}

	/**
	 * Reference for the picture bullet, kept apart from the m_pictureBullet object.
	 */
	private String m_href;

	OPicture getPictureBullet()
			throws Exception
	{
		return m_pictureBullet;
	}

	OPicture setPictureBullet(OPicture value)
			throws Exception
	{
		m_pictureBullet = value;
		return value;
	}

	boolean getIsPictureBullet()
			throws Exception
	{
		return m_isPictureBullet;
	}

	boolean setIsPictureBullet(boolean value)
			throws Exception
	{
		m_isPictureBullet = value;
		return value;
	}

	ODFStyle getStyle()
			throws Exception
	{
		return m_odfStyle;
	}

	ODFStyle setStyle(ODFStyle value)
			throws Exception
	{
		m_odfStyle = value;
		return value;
	}

	TextProperties getTextProperties()
			throws Exception
	{
		return m_TextProperties;
	}

	TextProperties setTextProperties(TextProperties value)
			throws Exception
	{
		m_TextProperties = value;
		return value;
	}

	String getBulletCharacter()
			throws Exception
	{
		return m_bulletCharacter;
	}

	String setBulletCharacter(String value)
			throws Exception
	{
		m_bulletCharacter = value;
		return value;
	}

	String getNumberSufix()
			throws Exception
	{
		return m_numberSufix;
	}

	String setNumberSufix(String value)
			throws Exception
	{
		m_numberSufix = value;
		return value;
	}

	String getNumberPrefix()
			throws Exception
	{
		return m_numberPrefix;
	}

	String setNumberPrefix(String value)
			throws Exception
	{
		m_numberPrefix = value;
		return value;
	}

	float getSpaceBefore()
			throws Exception
	{
		return m_spaceBefore;
	}

	float setSpaceBefore(float value)
			throws Exception
	{
		m_spaceBefore = value;
		return value;
	}

	float getMinimumLabelWidth()
			throws Exception
	{
		return m_minimumLabelWidth;
	}

	float setMinimumLabelWidth(float value)
			throws Exception
	{
		m_minimumLabelWidth = value;
		return value;
	}

	float getLeftMargin()
			throws Exception
	{
		return m_leftMargin;
	}

	float setLeftMargin(float value)
			throws Exception
	{
		m_leftMargin = value;
		return value;
	}

	float getTextIndent()
			throws Exception
	{
		return m_textIndent;
	}

	float setTextIndent(float value)
			throws Exception
	{
		m_textIndent = value;
		return value;
	}

	ListNumberFormat getNumberFormat()
			throws Exception
	{
		return m_numberFormat;
	}

	ListNumberFormat setNumberFormat(ListNumberFormat value)
			throws Exception
	{
		m_numberFormat = value;
		return value;
	}

	TextAlign getTextAlignment()
			throws Exception
	{
		return m_textAlign;
	}

	TextAlign setTextAlignment(TextAlign value)
			throws Exception
	{
		m_textAlign = value;
		return value;

	}

	void close()
			throws Exception
	{
		// Only the ODF style is closed and cleared, and the other fields are left as they are. A
		// second close does nothing because the field is nulled.
		if (m_odfStyle != null)
		{
			m_odfStyle.close();
			m_odfStyle = null;
		}
	}
}
