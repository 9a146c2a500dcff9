/*
 * Holds a style reference for a shape as an index, a color and an opacity, each with a getter and
 * a setter that returns the value it stores.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.drawing.ColorSupport;

class ShapeStyleReference
{
	private int m_styleRefIndex;

	int getStyleRefIndex() throws Exception 
	{
		return m_styleRefIndex;
	}

	int setStyleRefIndex(int value) throws Exception 
	{
		m_styleRefIndex = value;
		return value;
	}

	/**
	 * Starts as a new ColorSupport rather than null, so getStyleRefColor returns an object before
	 * any set call.
	 */
	private ColorSupport m_styleRefColor = new ColorSupport();

	ColorSupport getStyleRefColor() throws Exception 
	{
		return m_styleRefColor;
	}

	ColorSupport setStyleRefColor(ColorSupport value) throws Exception 
	{
		m_styleRefColor = value;
		return value;
	}

	private float m_styleRefOpacity;

	float getStyleRefOpacity() throws Exception 
	{
		return m_styleRefOpacity;
	}

	float setStyleRefOpacity(float value) throws Exception 
	{
		m_styleRefOpacity = value;
		return value;
	}
}
