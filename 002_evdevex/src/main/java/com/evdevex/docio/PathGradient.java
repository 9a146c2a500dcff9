package com.evdevex.docio;

class PathGradient implements Cloneable
{
	/** 
	 The shade of the path gradient.
	 
	*/
	private GradientShadeType m_pathShade = GradientShadeType.valueOf(0);
	GradientShadeType getPathShade() throws Exception
	{
		return m_pathShade;
	}
	/**
	 * Setters return the value just stored, so a call can be used as an expression.
	 */
	GradientShadeType setPathShade(GradientShadeType value) throws Exception
	{
		m_pathShade = value;
		return value;
	}
	/** 
	 The bottom offset of the path gradient.
	 
	*/
	private short m_bottomOffset;
	short getBottomOffset() throws Exception
	{
		return m_bottomOffset;
	}
	short setBottomOffset(short value) throws Exception
	{
		m_bottomOffset = value;
		return value;
	}
	/** 
	 The left offset of the path gradient.
	 
	*/
	private short m_leftOffset;
	short getLeftOffset() throws Exception
	{
		return m_leftOffset;
	}
	short setLeftOffset(short value) throws Exception
	{
		m_leftOffset = value;
		return value;
	}
	/** 
	 The right offset of the path gradient.
	 
	*/
	private short m_rightOffset;
	short getRightOffset() throws Exception
	{
		return m_rightOffset;
	}
	short setRightOffset(short value) throws Exception
	{
		m_rightOffset = value;
		return value;
	}
	/** 
	 The top offset of the path gradient.
	 
	*/
	private short m_topOffset;
	short getTopOffset() throws Exception
	{
		return m_topOffset;
	}
	short setTopOffset(short value) throws Exception
	{
		m_topOffset = value;
		return value;
	}

	/** 
	 Initializes a new instance of the PathGradient class.
	 
	*/
	PathGradient() throws Exception
	{
	}

	/**
	 * Shallow copy: the four offsets are copied by value and the shade reference is shared with
	 * the original. The class implements Cloneable, so super.clone does not throw the checked
	 * exception here.
	 */
	@Override
	protected PathGradient clone()
	{
	try {
		return (PathGradient) super.clone();
	}
	catch(Exception ex)
	{
		return null;
	}
	}
}
