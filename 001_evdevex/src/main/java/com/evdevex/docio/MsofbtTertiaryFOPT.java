/*
 * Keeps a tertiary Escher property table for a shape, reads and writes it as a keyed property
 * collection, and exposes some positioning properties as long values. Simple properties go through
 * getPropertyValue and setPropertyValue, and an absent property reads as 0xFFFFFFFF. Three
 * booleans are packed into the fPrint word: each has a "use" bit in the high half and a value bit
 * in the low half. The line-style and wrap-polygon views are created lazily over the same
 * collection, and compare and getAsString include them only after they have been created. On
 * write, the header instance becomes the number of properties whose id is below 10000.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

class MsofbtTertiaryFOPT extends BaseEscherRecord 
{
	/**
	 * Raw property id read and written by getUnknown2 and setUnknown2.
	 */
	private static final int DEF_UNKNOWN2_PID = 1343;
	/**
	 * Equals 0x80000000, which is bit 31 of the fPrint word; when it is set, bit 15 holds the
	 * allow-in-cell value.
	 */
	private static final long DEF_NOTALLOWINCELL = 2147483648L;
	private msofbtRGFOPTE m_prop = new msofbtRGFOPTE();
	private LineStyleBooleanProperties m_lineProps;
	private WrapPolygonVertices m_wrapPolygonVetrices;
	
	/**
	 * Built on the first call over m_prop and then cached, so later calls return the same object.
	 */
	LineStyleBooleanProperties getLineProperties() throws Exception
	{
		if (m_lineProps == null)
			m_lineProps = new LineStyleBooleanProperties(m_prop, FOPTELineStyle.lineStyleBooleanProperties.getEnumValue());
		
		return m_lineProps;
	}
	
	WrapPolygonVertices getWrapPolygonVertices() throws Exception
	{
		if (m_wrapPolygonVetrices == null)
			m_wrapPolygonVetrices = new WrapPolygonVertices(m_prop, FOPTEGroupShape.pWrapPolygonVertices.getEnumValue());

		return m_wrapPolygonVetrices;
	}

	
	msofbtRGFOPTE getProperties() throws Exception
	{
		return m_prop;
	}
	
	msofbtRGFOPTE setProperties(msofbtRGFOPTE value) throws Exception
	{
		return m_prop = value;
	}
		
	/**
	 * Each of these getters returns 0xFFFFFFFF when the property is absent, and each setter
	 * returns the value it was given.
	 */
	public long getXAlign() throws Exception
	{
		return getPropertyValue(FOPTEGroupShape.posh.getEnumValue());
	}
	
	public long setXAlign(long value) throws Exception
	{
		setPropertyValue(FOPTEGroupShape.posh.getEnumValue(), value);
		return value;
	}
	
	public long getXRelTo() throws Exception
	{
		return getPropertyValue(FOPTEGroupShape.posrelh.getEnumValue());
	}
	
	public long setXRelTo(long value) throws Exception
	{
		setPropertyValue(FOPTEGroupShape.posrelh.getEnumValue(), value);
		return value;
	}
	
	public long getYAlign() throws Exception
	{
		return getPropertyValue(FOPTEGroupShape.posv.getEnumValue());
	}
	
	public long setYAlign(long value) throws Exception
	{
		setPropertyValue(FOPTEGroupShape.posv.getEnumValue(), value);
		return value;
	}
	
	public long getYRelTo() throws Exception
	{
		return getPropertyValue(FOPTEGroupShape.posrelv.getEnumValue());
	}
	
	
	public long setYRelTo(long value) throws Exception
	{
		setPropertyValue(FOPTEGroupShape.posrelv.getEnumValue(), value);
		return value;
	}
	
	public long getLayoutInTableCell() throws Exception
	{
		return getPropertyValue(FOPTEGroupShape.fPrint.getEnumValue());
	}
	
	public long setLayoutInTableCell(long value) throws Exception
	{
		setPropertyValue(FOPTEGroupShape.fPrint.getEnumValue(), value);
		return value;
	}
	
	public long getUnknown1() throws Exception
	{
		return getPropertyValue(FOPTEFillStyle.fNoFillHitTest.getEnumValue());
	}
	
	public long setUnknown1(long value) throws Exception
	{
		setPropertyValue(FOPTEFillStyle.fNoFillHitTest.getEnumValue(), value);
		return value;
	}
	
	public long getUnknown2() throws Exception
	{
	    return getPropertyValue(DEF_UNKNOWN2_PID);
	}
	
	public long setUnknown2(long value) throws Exception
	{
	    setPropertyValue(DEF_UNKNOWN2_PID, value);
	    return value;
	}
	
	
	/**
	 * Returns true unless the word is present and bit 31 is set; in that case bit 15 decides. For
	 * example, 0x80000000 gives false, 0x80008000 gives true, and 0x00008000 gives true because
	 * the use bit is clear.
	 */
	boolean getAllowInTableCell() throws Exception
	{
		if (getLayoutInTableCell() != 0xFFFFFFFFL)
		{
			boolean useLayoutInCell = (getLayoutInTableCell() & DEF_NOTALLOWINCELL) >> 31 != 0;
			if (useLayoutInCell)
				return (getLayoutInTableCell() & 0x8000L) >> 15 != 0;
		}
		
		return true;
	}
	
	boolean setAllowInTableCell(boolean value) throws Exception
	{
		// An absent word would read as the all-ones value, so the setter starts from just the use
		// bit instead.
		if (getLayoutInTableCell() == 0xFFFFFFFFL)
		{
			setLayoutInTableCell(DEF_NOTALLOWINCELL);
		}
		// The OR sets every bit above 31 of the long, so the mask cuts the result back to 32 bits
		// with bit 31 set.
		setLayoutInTableCell((getLayoutInTableCell() & 0x7FFFFFFF | 0xFFFFFFFF80000000L) & 0xFFFFFFFFL);
		// Replaces bit 15 with the value; for example, starting from an absent word, true gives
		// 0x80008000.
		setLayoutInTableCell((getLayoutInTableCell() & 0xFFFF7FFF | ((value) ? 1 : 0) << 15) & 0xFFFFFFFFL);
		
		return value;
	}

	/**
	 * Same scheme as getAllowInTableCell, but bit 25 (0x2000000) is the use bit and bit 9 (0x200)
	 * is the value.
	 */
	boolean getAllowOverlap() throws Exception
	{
		if (getLayoutInTableCell() != 0xFFFFFFFFL)
		{
			boolean useAllowOverLap = (getLayoutInTableCell() & 0x2000000L) >> 25 != 0;
			if (useAllowOverLap)
				return (getLayoutInTableCell() & 0x200L) >> 9 != 0;
		}
		
		return true;
	}
	
	boolean setAllowOverlap(boolean value) throws Exception
	{
		if (getLayoutInTableCell() == 0xFFFFFFFFL)
		{
			setLayoutInTableCell(0x2000000L);
		}
		// Forces bit 25 on; starting from an absent word, false leaves 0x2000000 and true gives
		// 0x2000200.
		setLayoutInTableCell((getLayoutInTableCell() & 0xFDFFFFFFL | (long)0x2000000) & 0xFFFFFFFFL);
		setLayoutInTableCell((getLayoutInTableCell() & 0xFFFFFDFFL | ((value) ? 1 : 0) << 9) & 0xFFFFFFFFL);
		
		return value;
	}

	/**
	 * Bit 17 is the use bit and a set bit 1 means hidden, so the method returns true when bit 1 is
	 * clear.
	 */
	boolean getVisible() throws Exception
	{
		if (getLayoutInTableCell() != 0xFFFFFFFFL)
		{
			boolean useLayoutInCell = (getLayoutInTableCell() & 0x20000L) >> 17 != 0;
			if (useLayoutInCell)
				return (getLayoutInTableCell() & 0x2L) >> 1 == 0;
		}
		
		return true;
	}
	
	boolean setVisible(boolean value) throws Exception
	{
		if (getLayoutInTableCell() == 0xFFFFFFFFL)
		{
			setLayoutInTableCell(0x20000L);
		}
		// Unlike the other setters, the use bit is set only when hiding and cleared when showing.
		// setVisible(false) on an absent word gives 0x20002, which reads back as false.
		// setVisible(true) gives 0, which reads back as true because the use bit is clear.
		setLayoutInTableCell((getLayoutInTableCell() & 0xFFFDFFFFL | ((value) ? 0 : (long)0x20000)) & 0xFFFFFFFFL);
		setLayoutInTableCell((getLayoutInTableCell() & 0xFFFFFFFDL | ((value) ? 0 : (long)0x2)) & 0xFFFFFFFFL);
		
		return value;
	}

	MsofbtTertiaryFOPT(WordDocument doc) throws Exception
	{
		super(MSOFBT.msofbtTertiaryFOPT, 3, doc);
	}
	
	@Override protected void readRecordData(StreamSupport stream) throws Exception
	{
		// Clearing first keeps a second read from merging with earlier entries; the header length
		// bounds how much is read.
		m_prop.clear();
		m_prop.read(stream, getHeader().getLength());
	}
	
	@Override 
	protected void writeRecordData(StreamSupport stream) throws Exception
	{
		// The instance is updated before the properties are written, so the header matches the
		// current count.
		getHeader().setInstance(countInstanceValue());
		m_prop.write(stream);
	}
	
	@Override 
	public BaseEscherRecord clone()
	{
		try
		{
			// Only the properties are deep-copied; the line and wrap views are not carried over
			// and are built again on demand. Any exception makes clone return null.
			MsofbtTertiaryFOPT options = new MsofbtTertiaryFOPT(m_doc);
			for (FOPTEBase fopteBase : m_prop.getValues())
			{
			    options.m_prop.add(fopteBase.clone());
			}

			options.m_doc = m_doc;

			return options;
		}
		catch (Exception ex)
		{
			return null;
		}
	}

	
	@Override void close() throws Exception
	{
		super.close();
		// The null check makes a repeated close skip the property clearing.
		if ( m_prop != null)
		{
			m_prop.clear();
			m_prop = null;
		}
	}
	
	// 0xFFFFFFFF marks a property that is not present
	long getPropertyValue(int id) throws Exception
	{
		if (m_prop.containsKey(id))
		{
			// Entries that are not FOPTEBid also read as the absent value.
			FOPTEBid fbValue = ObjectSupport.instanceOf(m_prop.get(id),FOPTEBid.class);
			if (fbValue != null)
				return fbValue.getValue();
		}
		
		return 0xFFFFFFFFL;
	}
	
	void setPropertyValue(int id, long value) throws Exception
	{
		// Updates an existing entry in place; otherwise it adds a new FOPTEBid whose flag is
		// false.
		if (m_prop.containsKey(id))
			ObjectSupport.instanceOf(m_prop.get(id),FOPTEBid.class).setValue(value);
		else
			m_prop.add(id, new FOPTEBid(id, false, value));
	}
	
	/**
	 * Returns the raw bytes of a complex property, or null when the id is absent.
	 */
	byte[] getComplexPropValue(int id) throws Exception
	{
		if (getProperties().containsKey(id))
		{
			FOPTEComplex complexVal = (FOPTEComplex)getProperties().get(id);
			return complexVal.getValue();
		}
		
		return null;
	}
	
	private int countInstanceValue() throws Exception
	{
		int retValue = 0;
		for (Object element : m_prop.getValues())
		{
			FOPTEBase fopte = ObjectSupport.instanceOf(element,FOPTEBase.class);
			 
			 // Entries with ids of 10000 or more are kept and written but are not counted in the
			 // instance value.
			 if (fopte.getId() < 10000)
				 ++retValue ;
		}
		
		return retValue;
	}
	
	/**
	 * Returns false at the first mismatch. It checks the raw values and the derived booleans
	 * first, then requires the lazily created views to exist on both records or neither, and then
	 * compares those views. The property collections are only checked for null, not entry by
	 * entry.
	 */
	boolean compare(MsofbtTertiaryFOPT shapePosition) throws Exception 
	{
		if (!(getXAlign() == shapePosition.getXAlign() && getXRelTo() == shapePosition.getXRelTo() && getYAlign() == shapePosition.getYAlign()
			   && getYRelTo() == shapePosition.getYRelTo() && getLayoutInTableCell() == shapePosition.getLayoutInTableCell() && 
			   getUnknown1() == shapePosition.getUnknown1() && getUnknown2() == shapePosition.getUnknown2()
			   && getAllowInTableCell() ==  shapePosition.getAllowInTableCell() && getAllowOverlap() == shapePosition.getAllowOverlap() 
			   && getVisible() == shapePosition.getVisible()) )
			return false;
		
		if ((m_lineProps != null && shapePosition.m_lineProps == null) || (m_lineProps == null && shapePosition.m_lineProps != null) 
			|| (m_wrapPolygonVetrices != null && shapePosition.m_wrapPolygonVetrices == null) ||(m_wrapPolygonVetrices == null && shapePosition.m_wrapPolygonVetrices != null) 
			|| (getProperties() != null && shapePosition.getProperties() == null) || (getProperties() == null && shapePosition.getProperties() != null))
			return false;
		
		if (m_lineProps != null && shapePosition.m_lineProps != null)
		{
			if (!getLineProperties().compare(shapePosition.getLineProperties()))
				return false;
		}
		
		if (m_wrapPolygonVetrices != null && shapePosition.m_wrapPolygonVetrices != null)
		{
			if (!getWrapPolygonVertices().compare(shapePosition.getWrapPolygonVertices()))
				return false;
		}
		return true;
	}

	
	/**
	 * Produces the values in the same order as compare, each followed by a semicolon, with the
	 * booleans as 1 or 0, then the text of any view that has been created.
	 */
	StringBuilderSupport getAsString() throws Exception
	{
		StringBuilderSupport builder = new StringBuilderSupport();
		
		builder.append(StringSupport.concat(getXAlign(), ";"));
		builder.append(StringSupport.concat(getXRelTo(), ";"));
		builder.append(StringSupport.concat(getYAlign(), ";"));
		builder.append(StringSupport.concat(getYRelTo(), ";"));
		builder.append(StringSupport.concat(getLayoutInTableCell(), ";"));
		builder.append(StringSupport.concat(getUnknown1(), ";"));
		builder.append(StringSupport.concat(getUnknown2(), ";"));
		String boolValue = (getAllowInTableCell() ? "1" : "0");
		builder.append(StringSupport.concat(boolValue, ";"));				
		boolValue = (getAllowOverlap() ? "1" : "0");
		builder.append(StringSupport.concat(boolValue, ";"));
		boolValue = (getVisible() ? "1" : "0");
		builder.append(StringSupport.concat(boolValue, ";"));
		
		if (m_lineProps != null)
			builder.append(getLineProperties().getAsString());
		if (m_wrapPolygonVetrices != null)
			builder.append(getWrapPolygonVertices().getAsString());
		return builder;
	}
}
