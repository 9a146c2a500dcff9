package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 * This record specifies a collection of additional shape properties.
 * It reuses the FOPT format to store its FOPTE entries.
 * 
 */
class MsofbtTertiaryFOPT extends BaseEscherRecord {
	/**
	 * Property id read and written by getUnknown2 and setUnknown2, which use the literal 1343.
	 */
	private static final int DEF_UNKNOWN2_PID = 1343;
	/**
	 * Bit 31 (0x80000000) of the fPrint value. When set, bit 15 holds the allow-in-table-cell
	 * flag.
	 */
	private static final long DEF_NOTALLOWINCELL = 2147483648L;
	private msofbtRGFOPTE m_prop;
	private LineStyleBooleanProperties m_lineProps;

	/** 
	 * Returns the LineStyleBooleanProperties of the line.
	 * 
	 */
	LineStyleBooleanProperties getLineProperties() throws Exception {
		// Created on first call and reused afterwards. It is built over the m_prop collection held
		// at that moment.
		if (m_lineProps == null) {
			m_lineProps = new LineStyleBooleanProperties(m_prop, FOPTELineStyle.lineStyleBooleanProperties.getEnumValue());
		}

		return m_lineProps;
	}

	private WrapPolygonVertices m_wrapPolygonVetrices;

	/** 
	 * Returns the collection of Wrap polygon vertices.
	 * 
	 */
	WrapPolygonVertices getWrapPolygonVertices() throws Exception {
		// Created on first call and reused afterwards, like getLineProperties.
		if (m_wrapPolygonVetrices == null) {
			m_wrapPolygonVetrices = new WrapPolygonVertices(m_prop, FOPTEGroupShape.pWrapPolygonVertices.getEnumValue());
		}

		return m_wrapPolygonVetrices;
	}

	/** 
	 * Returns the list of FOPTE option properties.
	 * 
	 */
	msofbtRGFOPTE getProperties() throws Exception {
		return m_prop;
	}

	/** 
	 * Sets the list of FOPTE option properties.
	 * 
	 */
	msofbtRGFOPTE setProperties(msofbtRGFOPTE value) throws Exception {
		m_prop = value;
		return value;

	}

	/** 
	 * Returns the horizontal positioning absolute value or alignment.
	 * 
	 */
	public long getXAlign() throws Exception {
		// Every getter below returns 4294967295 (0xFFFFFFFF) when the property is missing; see
		// getPropertyValue.
		return getPropertyValue(FOPTEGroupShape.posh.getEnumValue());
	}

	/** 
	 * Sets the horizontal positioning absolute value or alignment.
	 * 
	 */
	public long setXAlign(long value) throws Exception {
		setPropertyValue(FOPTEGroupShape.posh.getEnumValue(), value);
		return value;
	}

	/** 
	 * Returns the horizontal positioning origin of the frame that the object
	 * is anchored to.
	 * 
	 */
	public long getXRelTo() throws Exception {
		return getPropertyValue(FOPTEGroupShape.posrelh.getEnumValue());
	}

	/** 
	 * Sets the horizontal positioning origin of the frame that the object
	 * is anchored to.
	 * 
	 */
	public long setXRelTo(long value) throws Exception {
		setPropertyValue(FOPTEGroupShape.posrelh.getEnumValue(), value);
		return value;
	}

	/** 
	 * Returns the vertical positioning absolute value or alignment.
	 * 
	 */
	public long getYAlign() throws Exception {
		return getPropertyValue(FOPTEGroupShape.posv.getEnumValue());
	}

	/** 
	 * Sets the vertical positioning absolute value or alignment.
	 * 
	 */
	public long setYAlign(long value) throws Exception {
		setPropertyValue(FOPTEGroupShape.posv.getEnumValue(), value);
		return value;
	}

	/** 
	 * Returns the vertical positioning referrant(i.e. paragraph, margin, etc)
	 * constraint for the object.
	 * 
	 */
	public long getYRelTo() throws Exception {
		return getPropertyValue(FOPTEGroupShape.posrelv.getEnumValue());
	}

	/** 
	 * Sets the vertical positioning referrant(i.e. paragraph, margin, etc)
	 * constraint for the object.
	 * 
	 */
	public long setYRelTo(long value) throws Exception {
		setPropertyValue(FOPTEGroupShape.posrelv.getEnumValue(), value);
		return value;
	}

	/** 
	 * Returns the value of frame print of option.
	 * 
	 */
	public long getLayoutInTableCell() throws Exception {
		// Several bit flags share this one fPrint value; see getAllowInTableCell, getAllowOverlap
		// and getVisible.
		return getPropertyValue(FOPTEGroupShape.fPrint.getEnumValue());
	}

	/** 
	 * Sets the value of frame print of option.
	 * 
	 */
	public long setLayoutInTableCell(long value) throws Exception {
		setPropertyValue(FOPTEGroupShape.fPrint.getEnumValue(), value);
		return value;
	}

	/** 
	 * Returns the value of the fNoFillHitTest fill option.
	 * 
	 */
	public long getUnknown1() throws Exception {
		return getPropertyValue(FOPTEFillStyle.fNoFillHitTest.getEnumValue());
	}

	/** 
	 * Sets the value of the fNoFillHitTest fill option.
	 * 
	 */
	public long setUnknown1(long value) throws Exception {
		setPropertyValue(FOPTEFillStyle.fNoFillHitTest.getEnumValue(), value);
		return value;
	}

	/** 
	 * Returns the value of the unknown property 1343.
	 * 
	 */
	public long getUnknown2() throws Exception {
		return getPropertyValue(1343);
	}

	/** 
	 * Sets the value of the unknown property 1343.
	 * 
	 */
	public long setUnknown2(long value) throws Exception {
		setPropertyValue(1343, value);
		return value;
	}

	/** 
	 * Returns whether shape is allowed in table cell
	 * 
	 */
	boolean getAllowInTableCell() throws Exception {
		// 4294967295 means fPrint is missing, so the default true is returned. Bit 15 counts only
		// when bit 31 is set. For example, 0x80008000 gives true, 0x80000000 gives false, and
		// 0x00008000 gives the default true.
		if (getLayoutInTableCell() != 4294967295L) {
			boolean fUseLayoutInCell = (getLayoutInTableCell() & DEF_NOTALLOWINCELL) >> 31 != 0;
			if (fUseLayoutInCell) {
				return (getLayoutInTableCell() & 32768) >> 15 != 0; //fALLOWINTABLECELL
			}
		}

		return true;
	}

	/** 
	 * Sets whether shape is allowed in table cell
	 * 
	 */
	boolean setAllowInTableCell(boolean value) throws Exception {
		// Replace the missing-value marker with just the use bit, or its all-ones bits would be
		// kept by the masks below. The two steps then set bit 31 and write bit 15. The final
		// 32-bit mask drops the high bits that the negative int masks carry into the long. Setting
		// true on a missing property stores 0x80008000.
		if (getLayoutInTableCell() == 4294967295L) {
			setLayoutInTableCell(DEF_NOTALLOWINCELL);
		}

		//set fUseLayoutInCell value
		setLayoutInTableCell((getLayoutInTableCell() & 2147483647 | (DEF_NOTALLOWINCELL)) & 4294967295L);

		//set fALLOWINTABLECELL value
		setLayoutInTableCell((getLayoutInTableCell() & -32769 | (value? 1 : 0) << 15) & 4294967295L);

		return value;

	}

	/** 
	 * Gets whether shape is allowed to overlap other shapes.
	 * 
	 */
	boolean getAllowOverlap() throws Exception {
		// Bit 25 (0x02000000) says whether bit 9 (0x200) is used. A missing property or a clear
		// bit 25 gives true.
		if (getLayoutInTableCell() != 4294967295L) {
			boolean fUseAllowOverLap = (getLayoutInTableCell() & 33554432) >> 25 != 0; //fAllowOverLap
			if (fUseAllowOverLap) {
				return (getLayoutInTableCell() & 512) >> 9 != 0; //fALLOWOVERLAP
			}
		}

		return true;
	}

	/** 
	 * Sets whether shape is allowed to overlap other shapes.
	 * 
	 */
	boolean setAllowOverlap(boolean value) throws Exception {
		// Same pattern as setAllowInTableCell, with bit 25 as the use flag and bit 9 as the value.
		// Setting false on a missing property stores 0x02000000.
		if (getLayoutInTableCell() == 4294967295L) {
			setLayoutInTableCell(33554432);
		}

		//set fAllowOverLap value
		setLayoutInTableCell((getLayoutInTableCell() & -33554433 | 33554432) & 4294967295L);

		//set fALLOWOVERLAP value
		setLayoutInTableCell((getLayoutInTableCell() & -513 | (value? 1 : 0) << 9) & 4294967295L);

		return value;
	}

	/** 
	 * Gets the value whether to hide or show the shape in the document.
	 * true if the shape is not hidden.
	 * 
	 */
	boolean getVisible() throws Exception {
		// Bit 17 gates bit 1, and bit 1 is inverted: a set bit 1 means hidden.
		if (getLayoutInTableCell() != 4294967295L) {
			boolean fUseLayoutInCell = (getLayoutInTableCell() & 131072) >> 17 != 0;
			if (fUseLayoutInCell) {
				return (getLayoutInTableCell() & 2) >> 1 == 0; //fNotshown
			}
		}

		return true;
	}

	/** 
	 * Sets the value whether to hide or show the shape in the document.
	 * 
	 */
	boolean setVisible(boolean value) throws Exception {
		// Setting true clears both bit 17 and bit 1, so getVisible falls back to its default true.
		// Setting false sets both bits (0x00020002).
		if (getLayoutInTableCell() == 4294967295L) {
			setLayoutInTableCell(131072);
		}

		//set fUseLayoutInCell value
		setLayoutInTableCell((getLayoutInTableCell() & -131073| (value? 0 : 131072)) & 4294967295L);

		//set fNotshown value
		setLayoutInTableCell((getLayoutInTableCell() & -3| (value? 0 : 2)) & 4294967295L);

		return value;
	}

	/** 
	 * Creates an instance of MsofbtTertiaryFOPT.
	 * 
	 */
	MsofbtTertiaryFOPT(WordDocument doc) throws Exception {
		// The instance given here is replaced on every write by countInstanceValue.
		super(MSOFBT.msofbtTertiaryFOPT, 3, doc);
		m_prop = new msofbtRGFOPTE();
	}

	/** 
	 * Reads  the properties of the record.
	 * 
	 */
	@Override
	protected void readRecordData(StreamSupport stream) throws Exception {
		// Clear first so a second read does not keep entries from an earlier one. The header
		// length bounds how much is read.
		m_prop.clear();
		m_prop.read(stream, getHeader().getLength());
	}

	/** 
	 * Writes all the properties of MsofbtTertiaryFOPT record.
	 * 
	 */
	@Override
	protected void writeRecordData(StreamSupport stream) throws Exception {
		// Recompute the instance before writing, because it must match the entry count and entries
		// may have been added since reading.
		getHeader().setInstance(countInstanceValue());
		m_prop.write(stream);
	}

	/** 
	 * Clones the instance of this class.
	 * 
	 */
	@Override
	public BaseEscherRecord clone() {
		try {
			// Returns null if anything in the copy throws.
			MsofbtTertiaryFOPT options = new MsofbtTertiaryFOPT(m_doc);

			//Clone the escher options
			FOPTEBase fopteBase = null;

			for (Object item : m_prop.getValues()) {
				Object base = item;
				fopteBase = (FOPTEBase)base;
				options.m_prop.add(fopteBase.clone());
			}

			options.m_doc = m_doc;
			return options;
		} catch (Exception ex) {
			return null;
		}
	}

	/** 
	 * Closes all the internal resources used by the MsofbtTertiaryFOPT
	 * instance.
	 * 
	 */
	@Override
	void close() throws Exception {
		super.close();

		if (m_prop != null) {
			m_prop.clear();
			m_prop = null;
		}
	}

	/** 
	 * Retrieve the value of a property if it is existing, else return 0xFFFFFFFF.
	 * 
	 */
	long getPropertyValue(int key) throws Exception {
		// Returns 4294967295 both when the key is missing and when its entry is not an FOPTEBid.
		if (m_prop.containsKey(Integer.valueOf(key))) {
			FOPTEBid fbValue = (FOPTEBid)ObjectSupport.<FOPTEBid>instanceOf(m_prop.get(Integer.valueOf(key)), FOPTEBid.class);

			if (fbValue != null){
				return fbValue.getValue();
			}
		}

		return 4294967295L;
	}

	/** 
	 * Set the value of a property with its key.
	 * 
	 */
	void setPropertyValue(int key, long value) throws Exception {
		//update the existing shape property
		if (m_prop.containsKey(Integer.valueOf(key))) {
			((FOPTEBid)ObjectSupport.<FOPTEBid>instanceOf(m_prop.get(Integer.valueOf(key)), FOPTEBid.class)).setValue(value);
		} else {
			// New entries are always simple FOPTEBid values created with false.
			m_prop.add(Integer.valueOf(key), new FOPTEBid(key, false, value));
		}
	}

	/** 
	 * Retrieve the value of a complex property.
	 * 
	 */
	byte[] getComplexPropValue(int key) throws Exception {
		// Returns null for a missing key. A key whose entry is not an FOPTEComplex throws
		// ClassCastException.
		if (getProperties().containsKey(Integer.valueOf(key))) {
			FOPTEComplex complexVal = (FOPTEComplex)getProperties().get(Integer.valueOf(key));
			return complexVal.getValue();
		}

		return (byte[])null;
	}

	/**
	 * Counts only entries whose id is below 10000. This count becomes the header instance.
	 */
	private int countInstanceValue() throws Exception {
		int retValue = 0;

		for (Object item : m_prop.getValues()) {
			Object base = item;
			FOPTEBase fopte = (FOPTEBase)ObjectSupport.<FOPTEBase>instanceOf(base, FOPTEBase.class);
			if (fopte.getId() < 10000)
			{
				retValue++;
			}
		}

		return retValue;
	}
}
