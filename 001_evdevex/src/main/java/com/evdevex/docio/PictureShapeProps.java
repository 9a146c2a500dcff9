/*
 * Property holder for a picture shape: brightness, contrast, color mode, alternative text and
 * name. Each setter stores the value without checking its range and returns it unchanged.
 */
package com.evdevex.docio;

class PictureShapeProps extends BaseProps
{
	/**
	 * Brightness and contrast both start at 50, and the setters accept any float.
	 */
	private float m_brightness = 50f; 
	private float m_contrast = 50f; 
	/**
	 * valueOf(0) returns the shared Automatic instance, so a new shape starts with automatic
	 * coloring.
	 */
	private PictureColor m_color = PictureColor.valueOf(0);
	private String m_altText;
	private String m_name;

	float getPictureBrightness() throws Exception
	{
		return m_brightness;
	}
	
	float setPictureBrightness(float value) throws Exception
	{
		m_brightness = value;
		return value;
	}
	
	float getPictureContrast() throws Exception
	{
		return m_contrast;
	}
	
	float setPictureContrast(float value) throws Exception
	{
		m_contrast = value;
		return value;
	}
	
	PictureColor getPictureColor() throws Exception
	{
		return m_color;
	}
	
	PictureColor setPictureColor(PictureColor value) throws Exception
	{
		m_color = value;
		return value;
	}
	
	String getAlternativeText() throws Exception
	{
		return m_altText;
	}
	
	String setAlternativeText(String value) throws Exception
	{
		m_altText = value;
		return value;
	}
	
	String getName() throws Exception
	{
		return m_name;
	}
	
	String setName(String value) throws Exception
	{
		m_name = value;
		return value;
	}
	
	PictureShapeProps() throws Exception
	{
	}
}
