package com.evdevex.docio;

/** 
 Represents the layout information of the shape.
*/
public class LayoutInfo implements ILayoutInfo
{
	/**
	 * Bit flags: 0x1 clipped, 0x2 skip, 0x4 skip bottom align, 0x8 vertical text, 0x10 line
	 * container, 0x20 line break, 0x40 text wrap, 0x80 page break item, 0x100 first in page, 0x200
	 * keep with next, 0x400 hidden row, 0x800 line number item. The initial value turns on only
	 * text wrap.
	 */
	int m_bFlags = 0x0040;
	/**
	 * There is no setter; only the constructor taking a direction changes it from Horizontal.
	 */
	private ChildrenLayoutDirection m_childrenLayoutDirection = ChildrenLayoutDirection.Horizontal;
	/** 
	 Returns whether the children shapes should be clipped 
	*/
	public boolean getIsClipped() throws Exception
	{
		return ((m_bFlags & 0x0001) != 0);
	}
	/** 
	 Returns whether the children shapes should be clipped 
	*/
	public boolean setIsClipped(boolean value) throws Exception
	{
		// Each setter clears its own bit with a mask, ORs in the new bit and keeps the low 16
		// bits. Example: 0x0040 with clipped set gives 0x0041.
		m_bFlags = ((m_bFlags & 0xfffe | (value?1:0)) & 0xffff);
		return value;
	}
	/** 
	 Specify whether shape should be skipped 
	*/
	public boolean getIsSkip() throws Exception
	{
		return (((m_bFlags & 0x0002) >> 1) != 0);
	}
	/** 
	 Specify whether shape should be skipped 
	*/
	public boolean setIsSkip(boolean value) throws Exception
	{
		m_bFlags = ((m_bFlags & 0xfffd | (value?0x0002:0)) & 0xffff);
		return value;
	}
	/** 
	 Specify whether to skip bottom align the shape 
	*/
	public boolean getIsSkipBottomAlign() throws Exception
	{
		return (((m_bFlags & 0x0004) >> 2) != 0);
	}
	/** 
	 Specify whether to skip bottom align the shape 
	*/
	public boolean setIsSkipBottomAlign(boolean value) throws Exception
	{
		m_bFlags = ((m_bFlags & 0xfffb | (value?0x0004:0)) & 0xffff);
		return value;
	}
	/** 
	 Specify whether shape has vertical text 
	*/
	public boolean getIsVerticalText() throws Exception
	{
		return (((m_bFlags & 0x0008) >> 3) != 0);
	}
	/** 
	 Specify whether shape has vertical text 
	*/
	public boolean setIsVerticalText(boolean value) throws Exception
	{
		m_bFlags = ((m_bFlags & 0xfff7 | (value?0x0008:0)) & 0xffff);
		return value;
	}
	/** 
	 Specify whether shape is line container 
	*/
	public boolean getIsLineContainer() throws Exception
	{
		return (((m_bFlags & 0x0010) >> 4) != 0);
	}
	/** 
	 Specify whether shape is line container 
	*/
	public boolean setIsLineContainer(boolean value) throws Exception
	{
		m_bFlags = ((m_bFlags & 0xffef | (value?0x0010:0)) & 0xffff);
		return value;
	}
	/** 
	 Specify the layout mode for the children.
	*/
	public ChildrenLayoutDirection getChildrenLayoutDirection() throws Exception
	{
		return m_childrenLayoutDirection;
	}
	/** 
	 Specify whether shape is line break 
	*/
	public boolean getIsLineBreak() throws Exception
	{
		return (((m_bFlags & 0x0020) >> 5) != 0);
	}
	/** 
	 Specify whether shape is line break 
	*/
	public boolean setIsLineBreak(boolean value) throws Exception
	{
		m_bFlags = ((m_bFlags & 0xffdf | (value?0x0020:0)) & 0xffff);
		return value;
	}
	boolean getIsLineNumberItem() throws Exception
	{
		return (((m_bFlags & 0x0800) >> 11) != 0);
	}
	boolean setIsLineNumberItem(boolean value) throws Exception
	{
		// Shifts 1 or 0 into bit 11, the same result as ORing 0x0800.
		m_bFlags = ((m_bFlags & 0xf7ff | (value?1:0) << 11) & 0xffff);
		return value;
	}

	 /** 
	 Specify whether shape is text wrap
	*/ 
	public boolean getTextWrap() throws Exception   
	{   
		 return (((m_bFlags & 0x0040) >> 6) != 0);    
	}   
	 /** 
	 Specify whether shape is text wrap
	*/ 
	public boolean setTextWrap(boolean value) throws Exception   
	{   
		m_bFlags = ((m_bFlags & 0xffbf | (value?0x0040:0)) & 0xffff);  
		 return value;   
	} 

	/** 
	 Specify whether the current shape is PageBreak item
	*/ 
	public boolean getIsPageBreakItem() throws Exception
	{
		return (((m_bFlags & 0x0080) >> 7) != 0);
	} 
	
	/** 
	 Specify whether the current shape is PageBreak item
	*/ 
	public boolean setIsPageBreakItem(boolean value) throws Exception
	{
		m_bFlags = ((m_bFlags & 0xff7f | (value?0x0080:0)) & 0xffff);  
		return value;
	}
	/** 
	 Specify whether the current shape is First item in Page
	*/ 
	public boolean getIsFirstItemInPage() throws Exception
	{
		return (((m_bFlags & 0x0100) >> 8) != 0);
	} 
	
	/** 
	 Specify whether the current shape is First item in Page
	*/ 
	public boolean setIsFirstItemInPage(boolean value) throws Exception
	{
		m_bFlags = ((m_bFlags & 0xfeff | (value?0x0100:0)) & 0xffff);  
		return value;
	}

	/**
	 * Also sets the skip bit, so flags start at 0x0042. The direction constructor leaves skip off
	 * at 0x0040.
	 */
	public LayoutInfo() throws Exception
	{
		setIsSkip(true);
	}

	/** 
	 Initializes a new instance of the LayoutInfo class.
	*/
	public LayoutInfo(ChildrenLayoutDirection childLayoutDirection) throws Exception 
	{
		m_childrenLayoutDirection = childLayoutDirection;
	}
	/** 
	 Specify whether to keep this shape with next shape.
	*/
	public boolean getIsKeepWithNext() throws Exception
	{
		return (((m_bFlags & 0x0200) >> 9) != 0);
	}
	/** 
	 Specify whether to keep this shape with next shape.
	*/
	public boolean setIsKeepWithNext(boolean value) throws Exception
	{
		m_bFlags = ((m_bFlags & 0xfdff | (value?0x0200:0)) & 0xffff);  
		return value;
	}
	/**
	 * Specify whether to check this hidden row.
	 */
		public boolean getIsHiddenRow() throws Exception
	{
		return (((m_bFlags & 0x0400) >> 10) != 0);
	} 
	/**
	 * Specify whether to check this hidden row.
	 */
		public boolean setIsHiddenRow(boolean value) throws Exception
	{
		// Uses long masks, but after the 0xffff mask the cast back to int gives the same 16-bit
		// result as the other setters.
		m_bFlags = (int)((m_bFlags & 0xfffffbffL | (value?1:0) << 10) & 0xffffL);  
		return value;
	} 
}
