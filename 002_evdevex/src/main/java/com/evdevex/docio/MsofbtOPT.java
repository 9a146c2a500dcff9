package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 Class that represents msofbtOPT record.
*/
class MsofbtOPT extends BaseEscherRecord
{
	/** 
	 Default id for a pib property in a MsofbtOPt.
	*/
	public static final int DEF_PIB_ID = 0x0104;
	/** 
	 Default id for a pibFlags property in a MsofbtOPt.
	*/
	public static final int DEF_PIBFLAGS_ID = 0x106;
	/** 
	 Default id for a txid property in a MsofbtOPt.
	*/
	public static final int DEF_TXID = 0x0080;
	/** 
	 Default id for a wrapping boundary poly in a MsofbtOPt.
	*/
	public static final int DEF_WRAP_REXT = 0x0085;
	/** 
	 Default distance from text in a MsofbtOPt.
	*/
	static final long DEF_WRAP_DIST = 114300;

	private msofbtRGFOPTE m_prop = new msofbtRGFOPTE();

	/** 
	 Gets the line properties.
	 
	 
	*/
	private LineStyleBooleanProperties m_lineProps;
	LineStyleBooleanProperties getLineProperties() throws Exception
	{
		if (m_lineProps == null)
		{
			m_lineProps = new LineStyleBooleanProperties(m_prop, FOPTELineStyle.lineStyleBooleanProperties.getEnumValue());
		}
		return m_lineProps;
	}

	private WrapPolygonVertices m_wrapPolygonVetrices;
	/** 
	 Gets vertices of the wrapping polygon. This is also known as the Wrap Margin Polygon.
	 
	*/
	WrapPolygonVertices getWrapPolygonVertices() throws Exception
	{
		if (m_wrapPolygonVetrices == null)
		{
			m_wrapPolygonVetrices = new WrapPolygonVertices(m_prop, FOPTEGroupShape.pWrapPolygonVertices.getEnumValue());
		}
		return m_wrapPolygonVetrices;
	}

	/** 
	 Gets the shape identifier.
	 
	*/
	FOPTEBid getPib() throws Exception
	{
		if (m_prop.containsKey(DEF_PIB_ID))
		{
			return ObjectSupport.instanceOf(m_prop.get(DEF_PIB_ID), FOPTEBid.class);
		}
		else
		{
			return null;
		}
	}

	/** 
	 Gets the ID of a text box.
	 
	*/
	FOPTEBid getTxid() throws Exception
	{
		FOPTEBid fopteBid = null;
		if (m_prop.containsKey(DEF_TXID))
		{
			fopteBid = ObjectSupport.instanceOf(m_prop.get(DEF_TXID), FOPTEBid.class);
		}
		return fopteBid;
	}

	/** 
	 Gets the options properties.
	 
	*/
	msofbtRGFOPTE getProperties() throws Exception
	{
		return m_prop;
	}
	msofbtRGFOPTE setProperties(msofbtRGFOPTE value) throws Exception
	{
		m_prop = value;
		return value;
	}

	/** 
	 Gets/Sets the "LayoutInTableCell" property of the Drawing object.
	  fPrint property bit field.
	*/
	long getLayoutInTableCell() throws Exception
	{
		return getPropertyValue(FOPTEGroupShape.fPrint.getEnumValue());
	}
	long setLayoutInTableCell(long value) throws Exception
	{
		setPropertyValue(FOPTEGroupShape.fPrint.getEnumValue(), value);
		return value;
	}

	/** 
	 Gets the "AllowInTableCell" property of the Drawing object.
	  true by default; when bit 31 of "LayoutInTableCell" is set, bit 15 holds the value.
	*/
	boolean getAllowInTableCell() throws Exception
	{
		boolean useLayoutInCell = false;
		if (getLayoutInTableCell() != 4294967295L)
		{
			useLayoutInCell = (getLayoutInTableCell() & 0x80000000L) >> 31 != 0L;
			if (useLayoutInCell)
			{
				return (getLayoutInTableCell() & 0x8000L) >> 15 != 0L;
			}
		}

		return true;
	}

	/** 
	 Gets/Sets the "AllowOverlap" property of the Drawing object.
	  true by default; when bit 25 of "LayoutInTableCell" is set, bit 9 holds the value.
	*/
	boolean getAllowOverlap() throws Exception
	{
		boolean useAllowOverLap = false;
		if (getLayoutInTableCell() != 4294967295L)
		{
			useAllowOverLap = (getLayoutInTableCell() & 0x2000000L) >> 25 != 0L;
			if (useAllowOverLap)
			{
				return (getLayoutInTableCell() & 0x200L) >> 9 != 0L;
			}
		}


		return true;
	}
	boolean setAllowOverlap(boolean value) throws Exception
	{
		if (getLayoutInTableCell() == 4294967295L)
		{
			setLayoutInTableCell(0x2000000L);
		}
		setLayoutInTableCell((getLayoutInTableCell() & 0xFDFFFFFFL | 0x2000000L) & 0xFFFFFFFFL);
		setLayoutInTableCell((getLayoutInTableCell() & 0xFFFFFDFFL | (value?1:0) << 9) & 0xFFFFFFFFL);
		return value;
	}

	/** 
	 Gets/Sets the "Visible" property of the Drawing object.
	  true by default; when bit 17 of "LayoutInTableCell" is set, bit 1 holds the inverted value.
	*/
	boolean getVisible() throws Exception
	{
		boolean useLayoutInCell = false;

		if (getLayoutInTableCell() != 4294967295L)
		{
			useLayoutInCell = (getLayoutInTableCell() & 0x20000L) >> 17 != 0L;
			if (useLayoutInCell)
			{
				return (getLayoutInTableCell() & 0x2L) >> 1 == 0L;
			}
		}

		return true;
	}

	boolean setVisible(boolean value) throws Exception
	{
		if (getLayoutInTableCell() == 4294967295L)
		{
			setLayoutInTableCell(0x20000L);
		}

		setLayoutInTableCell((getLayoutInTableCell() & 0xFFFDFFFFL | (value?0:0x20000)) & 0xFFFFFFFFL);
		setLayoutInTableCell((getLayoutInTableCell() & 0xFFFFFFFDL | (value?0:0x2)) & 0xFFFFFFFFL);

		return value;
	}

	/** 
	 Gets/Sets the distance in EMUs between the bottom of the shape and the text that is wrapping around the shape.
	*/
	long getDistanceFromBottom() throws Exception
	{
		long value = getPropertyValue(FOPTEGroupShape.dyWrapDistBottom.getEnumValue());
		return (value == 0xFFFFFFFFL) ? 0 : value;
	}
	long setDistanceFromBottom(long value) throws Exception
	{
		setPropertyValue(FOPTEGroupShape.dyWrapDistBottom.getEnumValue(), value);
		return value;
	}

	/** 
	 Gets/Sets the distance in EMUs between the left of the shape and the text that is wrapping around the shape.
	*/
	long getDistanceFromLeft() throws Exception
	{
		long value = getPropertyValue(FOPTEGroupShape.dxWrapDistLeft.getEnumValue());
		return (value == 0xFFFFFFFFL) ? DEF_WRAP_DIST : value;
	}
	long setDistanceFromLeft(long value) throws Exception
	{
		setPropertyValue(FOPTEGroupShape.dxWrapDistLeft.getEnumValue(), value);
		return value;
	}

	/** 
	 Gets/Sets the distance in EMUs between the right of the shape and the text that is wrapping around the shape.
	*/
	long getDistanceFromRight() throws Exception
	{
		long value = getPropertyValue(FOPTEGroupShape.dxWrapDistRight.getEnumValue());
		return (value == 0xFFFFFFFFL) ? DEF_WRAP_DIST : value;
	}
	long setDistanceFromRight(long value) throws Exception
	{
		setPropertyValue(FOPTEGroupShape.dxWrapDistRight.getEnumValue(), value);
		return value;
	}

	/** 
	 Gets/Sets the distance in EMUs between the top of the shape and the text that is wrapping around the shape.
	*/
	long getDistanceFromTop() throws Exception
	{
		long value = getPropertyValue(FOPTEGroupShape.dyWrapDistTop.getEnumValue());
		return (value == 0xFFFFFFFFL) ? 0 : value;
	}
	long setDistanceFromTop(long value) throws Exception
	{
		setPropertyValue(FOPTEGroupShape.dyWrapDistTop.getEnumValue(), value);
		return value;
	}

	/** 
	 Gets/Sets rotation of shape.
	*/
	long getRoation() throws Exception
	{
		long value = getPropertyValue(FOPTETransform.rotation.getEnumValue());
		return (value == 0xFFFFFFFFL) ? 0 : value;
	}
	long setRoation(long value) throws Exception
	{
		setPropertyValue(FOPTETransform.rotation.getEnumValue(), value);
		return value;
	}

	/** 
	 Initializes a new instance of the MsofbtOPT class.
	 
	 <param name="doc">The doc.</param>
	*/
	MsofbtOPT(WordDocument doc) throws Exception
	{
		super(MSOFBT.msofbtOPT, 3, doc);
	}

	/** 
	 Reads data of this record from the stream.
	 
	 <param name="stream">The stream.</param>
	*/
	@Override
	protected void readRecordData(StreamSupport stream) throws Exception
	{
		m_prop.clear();
		m_prop.read(stream, getHeader().getLength());

	}

	/** 
	 Writes data of this record to the stream.
	 
	 <param name="stream">The stream.</param>
	*/
	@Override
	protected void writeRecordData(StreamSupport stream) throws Exception
	{
		getHeader().setInstance(countInstanceValue());

		m_prop.write(stream);
	}

	/** 
	 Clones this object.
	 
	 <returns>Cloned object.</returns>
	*/
	@Override
	protected BaseEscherRecord clone()
	{
		try
		{
			MsofbtOPT options = new MsofbtOPT(m_doc);
			FOPTEBase fopteBase = null;
			for(Object entry : m_prop.getValues()){
				
					fopteBase = (FOPTEBase)entry;
					options.m_prop.add(fopteBase.clone());
			}
			options.m_doc = m_doc;
			return options;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/** 
	 Disposes this object.
	 
	*/
	@Override
	void close() throws Exception
	{
		super.close();
		if (m_prop != null)
		{
			m_prop.clear();
			m_prop = null;
		}
	}

	/** 
	 Gets the property value by key.
	 
	 <param name="key">The key.</param>
	 <returns>The property value, or 0xFFFFFFFF if it is not set.</returns>
	*/
	public long getPropertyValue(int key) throws Exception
	{
		FOPTEBid fbValue;
		if (getProperties().containsKey(key))
		{
			fbValue = ObjectSupport.instanceOf(getProperties().get(key), FOPTEBid.class);
			if (fbValue != null)
			{
				return fbValue.getValue();
			}
		}

		return 4294967295L;
	}

	/** 
	 Sets the property value by key.
	 
	 <param name="key">The key.</param>
	 <param name="value">The value.</param>
	*/
	void setPropertyValue(int key, long value) throws Exception
	{
		if (m_prop.containsKey(key))
		{
			ObjectSupport.instanceOf(m_prop.get(key), FOPTEBid.class).setValue(value);
		}
		else
		{
			m_prop.add(key, new FOPTEBid(key, false, value));
		}
	}

	/** 
	 Gets complex property value by key.
	 
	 <param name="key">The key.</param>
	 <returns>The complex property value, or null if it is not set.</returns>
	*/
	public byte[] getComplexPropValue(int key) throws Exception
	{
		if (getProperties().containsKey(key))
		{
			FOPTEComplex complexVal = (FOPTEComplex)getProperties().get(key);
			return complexVal.getValue();
		}
		return null;
	}

	/** 
	 Counts value of 'Instance' field of this record.
	 
	 <returns>The number of properties with an id below 10000.</returns>
	*/
	private int countInstanceValue() throws Exception
	{
		int retValue = 0;
		FOPTEBase fopte = null;

		for(Object entry : m_prop.getValues()){
			
				fopte = ObjectSupport.instanceOf(entry, FOPTEBase.class);
				if (fopte.getId() < 10000)
				{
					retValue++;
				}
		}
		return retValue;
	}
}
