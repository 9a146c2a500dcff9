/*
 * Keeps the formatting of one table cell as values in a property map keyed by the integer
 * constants below. The values are read and written through the base class get/set, and getDefValue
 * supplies a default for each key. A few booleans live instead in the bit field m_bFlags. Borders
 * and Paddings are composite sub-formats built by getDefComposite with this object as owner. The
 * owner row format is reached through the owning cell and its row, then cached. It decides whether
 * the XML writer emits cell attributes and the border and padding elements. The import, close and
 * compare routines work over the same keys and flags.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.time.LocalDateTime;

/** 
 * The class which represents format of WTableCell.
 */
public class CellFormat extends FormatBase
{
	/**
	 * Property keys for the map; getDefValue, compare, hasKey and the XML routines all switch on
	 * these, so each must stay distinct.
	 */
	final static int BordersKey = 1;
	final static int VrAlignmentKey  = 2;
	final static int PaddingsKey  = 3;
	final static int ShadingColorKey  = 4;
	final static int ForeColorKey  = 5;
	final static int VerticalMergeKey  = 6;
	public final static int TextureStyleKey  = 7;
	final static int HorizontalMergeKey  = 8;
	final static int TextWrapKey  = 9;
	final static int FitTextKey  = 10;
	final static int TextDirectionKey  = 11;
	final static int CellWidthKey  = 12;
	final static int PreferredWidthTypeKey  = 13;
	final static int PreferredWidthKey  = 14;
	final static int FormatChangeAuthorNameKey  = 15;
	final static int FormatChangeDateTimeKey  = 16;
	final static int CellGridSpanKey  = 17;
	/**
	 * Bit 0 is cancel-on-change, bit 1 same-paddings-as-table, bit 2 hidden and bit 3 hide-mark;
	 * the start value 0x02 sets only bit 1, so a new cell reports same paddings as the table.
	 */
	private byte m_bFlags = (byte)0x02;
	
	private boolean getCancelOnChange() throws Exception
	{
		return (((int)m_bFlags)&0x1) != 0;
	}
	
	private boolean setCancelOnChange(boolean value) throws Exception
	{
		// Masking with 0xfe clears only bit 0 before the new value is ORed in; flags 0x0A set to
		// true become 0x0B.
		m_bFlags = (byte)((((int)m_bFlags)&0xfe)|((value?1:0)));
		return value;
	}
	
	/** 
	 Gets or set Hidden property.
	*/
	boolean getHidden() throws Exception
	{
		// Masks bit 2 and shifts it down to 0 or 1; flags 0x06 give 0x04 >> 2 = 1, so true.
		return (((int)(byte)(((int)m_bFlags)&0x4))>>2) != 0;
	}
	boolean setHidden(boolean value) throws Exception
	{
		// 0xfb clears only bit 2, then the new value shifted left by 2 is ORed in, leaving the
		// other flags as they were.
		m_bFlags = (byte)((((int)m_bFlags)&0xfb)|((value?1:0)<<2));
		return value;
	}

	/** 
	 Gets the value of preferred width of current <see cref="WTableCell"></see>.
	 Read-only.
	*/
	public PreferredWidthInfo getPreferredWidth() throws Exception
	{
		// Created on first use and cached; the width info is built against this format with
		// PreferredWidthTypeKey.
		if (m_preferredWidth == null)
		{
			m_preferredWidth = new PreferredWidthInfo(this, PreferredWidthTypeKey);
		}
		return m_preferredWidth;
	}

	/** 
	 Gets <see cref="com.evdevex.docio.Borders"></see> collection.
	*/
	public Borders getBorders() throws Exception
	{
		return ObjectSupport.instanceOf(getPropertyValue(BordersKey), Borders.class);
	}
	Borders setBorders(Borders value) throws Exception
	{
		setPropertyValue(BordersKey, value);
		return value;
	}

	/** 
	 Gets <see cref="com.evdevex.docio.Paddings"></see> object.
	*/
	public Paddings getPaddings() throws Exception
	{
		return ObjectSupport.instanceOf(getPropertyValue(PaddingsKey), Paddings.class);
	}

	/** 
	 Gets or sets vertical alignment of current <see cref="WTableCell"></see>.
	*/
	public VerticalAlignment getVerticalAlignment() throws Exception
	{
		return VerticalAlignment.valueOf(getPropertyValue(VrAlignmentKey));
	}
	public VerticalAlignment setVerticalAlignment(VerticalAlignment value) throws Exception
	{
		setPropertyValue(VrAlignmentKey, value);
		return value;
	}

	/** 
	 Gets or sets back color of WTableCell.
	*/
	public ColorSupport getBackColor() throws Exception
	{
		return (ColorSupport)getPropertyValue(ShadingColorKey);
	}
	public ColorSupport setBackColor(ColorSupport value) throws Exception
	{
		setPropertyValue(ShadingColorKey, value.clone());
		return value;
	}

	/** 
	 Gets or sets value which indicates vertical merging state.
	*/
	public CellMerge getVerticalMerge() throws Exception
	{
		return CellMerge.valueOf(getPropertyValue(VerticalMergeKey));
	}
	public CellMerge setVerticalMerge(CellMerge value) throws Exception
	{
		setPropertyValue(VerticalMergeKey, value);
		return value;
	}

	/** 
	 Gets or sets value which indicates horizontal merging state.
	*/
	public CellMerge getHorizontalMerge() throws Exception
	{
		// A stored Continue is checked against the previous cell by updateHorizontalMerge and may
		// be rewritten to None, so reading this property can change what is stored.
		CellMerge horizMerge = CellMerge.valueOf(getPropertyValue(HorizontalMergeKey));
		if (horizMerge.getEnumValue() == CellMerge.Continue.getEnumValue())
		{
			RefSupport<CellMerge> tempRef_horizMerge = new RefSupport<CellMerge>(horizMerge);
			updateHorizontalMerge(tempRef_horizMerge);
			horizMerge = tempRef_horizMerge.getValue();
		}
		return horizMerge;
	}
	public CellMerge setHorizontalMerge(CellMerge value) throws Exception
	{
		// Starting a horizontal merge outside document loading resets the preferred width to type
		// None and width 0; with no document the reset is skipped.
		if (getDocument() != null && !getDocument().getIsOpening() && value.getEnumValue() == CellMerge.Start.getEnumValue())
		{
			getPreferredWidth().setWidthType(FtsWidth.None);
			getPreferredWidth().setWidth(0);
		}
		setPropertyValue(HorizontalMergeKey, value);
		return value;
	}

	/** 
	 Gets or sets value which determines wrapping state of text in WTableCell.
	*/
	public boolean getTextWrap() throws Exception
	{
		// The stored object is turned into a primitive boolean; with nothing stored the default
		// from getDefValue is true.
		return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(TextWrapKey), "boolean");
	}
	public boolean setTextWrap(boolean value) throws Exception
	{
		setPropertyValue(TextWrapKey, Boolean.valueOf(value));
		return value;
	}

	/** 
	 Gets or sets value which determines fit text option of WTableCell.
	*/
	public boolean getFitText() throws Exception
	{
		return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(FitTextKey), "boolean");
	}
	public boolean setFitText(boolean value) throws Exception
	{
		setPropertyValue(FitTextKey, Boolean.valueOf(value));
		return value;
	}

	/** 
	 Gets or sets value which indicates text direction of WTableCell.
	*/
	public TextDirection getTextDirection() throws Exception
	{
		return TextDirection.valueOf(getPropertyValue(TextDirectionKey));
	}
	public TextDirection setTextDirection(TextDirection value) throws Exception
	{
		setPropertyValue(TextDirectionKey, value);
		return value;
	}

	/** 
	 Gets or sets a value that indicates if paddings should be applied to current table cell or not.
	*/
	public boolean getSamePaddingsAsTable() throws Exception
	{
		return hasSamePaddingsAsTable();
	}
	public boolean setSamePaddingsAsTable(boolean value) throws Exception
	{
		// The flag is written to bit 1 directly, not to the property map. Clearing it copies the
		// owner row's paddings into this cell's Paddings; without an owner row nothing is copied.
		m_bFlags = (byte)((((int)m_bFlags)&0xfd)|((value?1:0)<<1));
		if (!value && getOwnerRowFormat() != null)
		{
			getPaddings().importContainer(getOwnerRowFormat().getPaddings());
		}
		return value;
	}

	RowFormat getOwnerRowFormat() throws Exception
	{
		// Resolved and cached by getOwnerRowFormatValue.
		return getOwnerRowFormatValue();
	}

	int getCurCellIndex() throws Exception
	{
		// Gives -1 when the owner is not a WTableCell, which updateHorizontalMerge treats as
		// neither the first cell nor a later one.
		return getOwnerCellIndex();
	}

	/** 
	 Gets or sets width of current <see cref="WTableCell"></see>.
	*/
	public float getCellWidth() throws Exception
	{
		return (Float)ObjectSupport.ObjectToPrimitive(getPropertyValue(CellWidthKey), "float");
	}
	public float setCellWidth(float value) throws Exception
	{
		setPropertyValue(CellWidthKey, Float.valueOf(value));
		return value;
	}

	/** 
	 Gets or sets number of grid columns that current <see cref="WTableCell"></see> should span.
	*/
	public short getCellGridSpan() throws Exception
	{
		// With nothing stored the cell spans one grid column, the default from getDefValue.
		return (Short)ObjectSupport.ObjectToPrimitive(getPropertyValue(CellGridSpanKey), "short");
	}
	public short setCellGridSpan(short value) throws Exception
	{
		setPropertyValue(CellGridSpanKey, Short.valueOf(value));
		return value;
	}

	public ColorSupport getForeColor() throws Exception
	{
		return (ColorSupport)getPropertyValue(ForeColorKey);
	}
	public ColorSupport setForeColor(ColorSupport value) throws Exception
	{
		setPropertyValue(ForeColorKey, value.clone());
		return value;
	}

	/** 
	 Gets or sets <see cref="com.evdevex.docio.TextureStyle"></see> for this WTableCell.
	 Read-write <see cref="com.evdevex.docio.TextureStyle"></see>.
	*/
	public TextureStyle getTextureStyle() throws Exception
	{
		return TextureStyle.valueOf(getPropertyValue(TextureStyleKey));
	}
	public TextureStyle setTextureStyle(TextureStyle value) throws Exception
	{
		setPropertyValue(TextureStyleKey, value);
		return value;
	}

	/** 
	 Gets the list of xml props that not parsed yet. xmlProps contains all child element xml string with prefix name and other attributes.
	 For example, <Props><pr></pr><newPr></newPr></Props> can be stored as "<pr></pr>" and  "<newPr></newPr>" xml export node without parent node (<Props></Props>).
	*/
	ListSupport<StreamSupport> getXmlProps() throws Exception
	{
		// The list is created on first access; until then m_xmlProps stays null, which
		// importXmlProps and close check for.
		if (m_xmlProps == null)
		{
			m_xmlProps = new ListSupport<StreamSupport>(StreamSupport.class);
		}
		return m_xmlProps;
	}

	/** 
	 Gets or sets whether the paragraph mark of the cell is hidden.
	*/
	boolean getHideMark() throws Exception
	{
		// Reads bit 3; flags 0x0A give 0x08 >> 3 = 1, so true.
		return (((int)(byte)(((int)m_bFlags)&0x8))>>3) != 0;
	}
	boolean setHideMark(boolean value) throws Exception
	{
		m_bFlags = (byte)((((int)m_bFlags)&0xf7)|((value?1:0)<<3));
		return value;
	}

	String getFormatChangeAuthorName() throws Exception
	{
		// With nothing stored this yields the empty-string default.
		return (String)ObjectSupport.ObjectToPrimitive(getPropertyValue(FormatChangeAuthorNameKey), "String");
	}
	String setFormatChangeAuthorName(String value) throws Exception
	{
		setPropertyValue(FormatChangeAuthorNameKey, value);
		return value;
	}

	LocalDateTime getFormatChangeDateTime() throws Exception
	{
		return (LocalDateTime)getPropertyValue(FormatChangeDateTimeKey);
	}
	LocalDateTime setFormatChangeDateTime(LocalDateTime value) throws Exception
	{
		setPropertyValue(FormatChangeDateTimeKey, value);
		return value;
	}

	/**
	 * Cache filled by getOwnerRowFormatValue and cleared in close.
	 */
	private RowFormat m_ownerRowFormat;

	private PreferredWidthInfo m_preferredWidth;

	/**
	 * Null until getXmlProps is first called.
	 */
	private ListSupport<StreamSupport> m_xmlProps;
	/** 
	 Initializes a new instance of the CellFormat class.
	*/
	public CellFormat() throws Exception
	{
		//register the embedded object 'Borders'
		getBorders().setOwner(this);
	}

	/**
	 * Thin wrappers over the base map accessors, used by every property getter and setter here.
	 */
	Object getPropertyValue(int propertyKey) throws Exception
	{
		return get(propertyKey);
	}
	void setPropertyValue(int propertyKey, Object value) throws Exception
	{
		set(propertyKey, value);
	}
	
	private RowFormat getOwnerRowFormatValue() throws Exception
	{
		// Returns the cached row format if there is one. Otherwise it walks owner to WTableCell
		// and then to WTableRow, and returns null if either step fails. Nothing is cached on
		// failure, so a later call tries the walk again.
		if (m_ownerRowFormat != null)
		{
			return m_ownerRowFormat;
		}
		WTableCell ownerCell = ObjectSupport.instanceOf(getOwnerBase(), WTableCell.class);
		if (ownerCell == null)
		{
			return null;
		}
		WTableRow ownerRow = ObjectSupport.instanceOf(ownerCell.getOwner(), WTableRow.class);
		if (ownerRow == null)
		{
			return null;
		}
		m_ownerRowFormat = ownerRow.getRowFormat();
		return m_ownerRowFormat;
	}
	
	private int getOwnerCellIndex() throws Exception
	{
		WTableCell ownerCell = ObjectSupport.instanceOf(getOwnerBase(), WTableCell.class);
		if (ownerCell != null)
		{
			return ownerCell.getCellIndex();
		}
		return -1;
	}
	
	/**
	 * Reads bit 1 of m_bFlags, the same bit setSamePaddingsAsTable writes and the constructor's
	 * start value sets.
	 */
	private boolean hasSamePaddingsAsTable() throws Exception
	{
		if ((((int)(byte)(((int)m_bFlags)&0x2))>>1) == 0)
		{
			return (((int)(byte)(((int)m_bFlags)&0x2))>>1) != 0;
		}
		return (((int)(byte)(((int)m_bFlags)&0x2))>>1) != 0;
	}
	
	private void updateHorizontalMerge(RefSupport<CellMerge> horizMerge) throws Exception
	{
		// && binds tighter than ||, so the test is (index > 0 and the previous cell is None) or
		// index == 0. Cells [None, Continue] turn cell 1 to None, while [Start, Continue] keep
		// Continue. Reading the previous cell's merge can itself rewrite that cell in the same
		// way.
		if (getCurCellIndex() > 0 && ((WTableCell)getOwnerBase()).getOwnerRow().getCells().get(getCurCellIndex() - 1).getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.None.getEnumValue() || getCurCellIndex() == 0)
		{
			// The value passed is None, not Start, so the preferred-width reset in
			// setHorizontalMerge is not triggered; the caller's reference and the stored property
			// both become None.
			setHorizontalMerge(horizMerge.setValue(CellMerge.None));
		}
	}
	
	void clearPreferredWidthPropertyValue(int key) throws Exception
	{
		// Acts only when the key is stored: it resets the preferred width to 0 and type None.
		// Removing the key comes last, so the key ends up absent from the map.
		if (m_propertiesHash.containsKey(key))
		{
			getPreferredWidth().setWidth(0);
			getPreferredWidth().setWidthType(FtsWidth.None);
			m_propertiesHash.remove(key);
		}
	}
	
	@Override
	void close() throws Exception
	{
		// Releases the preferred width info, borders and paddings before the base close, then
		// empties and drops the XML props list.
		m_ownerRowFormat = null;
		if (m_preferredWidth != null)
		{
			m_preferredWidth.close();
			m_preferredWidth = null;
		}
		if (getBorders() != null)
		{
			getBorders().close();
		}
		if (getPaddings() != null)
		{
			getPaddings().close();
		}
		super.close();
		if (m_xmlProps != null)
		{
			m_xmlProps.clear();
			m_xmlProps = null;
		}
	}
	
	@Override
	boolean hasValue(int propertyKey) throws Exception
	{
		if (hasKey(propertyKey))
		{
			return true;
		}
		return false;
	}
	
	@Override
	void applyBase(FormatBase baseFormat) throws Exception
	{
		super.applyBase(baseFormat);
		// Assumes baseFormat is a CellFormat; its borders and paddings become the bases of this
		// cell's composites.
		getBorders().applyBase(ObjectSupport.instanceOf(baseFormat, CellFormat.class).getBorders());
		getPaddings().applyBase(ObjectSupport.instanceOf(baseFormat, CellFormat.class).getPaddings());
	}
	
	@Override
	protected void ensureComposites() throws Exception
	{
		// Makes sure both composite sub-formats, borders and paddings, exist.
		ensureComposites(BordersKey);
		ensureComposites(PaddingsKey);
	}
	
	@Override
	protected Object getDefValue(int key) throws Exception
	{
		// Each of the seventeen keys has a default here: top alignment, empty colors, no merge,
		// wrapping on, horizontal text, width 0 and span 1. Any other key throws
		// NotImplementedException.
		switch (key)
		{
		case VrAlignmentKey:
			return VerticalAlignment.Top;
		case ShadingColorKey:
			return ColorSupport.Empty;
		case ForeColorKey:
			return ColorSupport.Empty;
		case VerticalMergeKey:
			return CellMerge.None;
		case TextureStyleKey:
			return TextureStyle.TextureNone;
		case HorizontalMergeKey:
			return CellMerge.None;
		case TextWrapKey:
			return true;
		case TextDirectionKey:
			return TextDirection.Horizontal;
		case CellWidthKey:
			return 0f;
		case CellGridSpanKey:
			return (short)1;
		case BordersKey:
		case PaddingsKey:
			// Composite keys get fresh sub-formats through getDefComposite.
			return getDefComposite(key);
		case PreferredWidthTypeKey:
			return FtsWidth.None;
		case PreferredWidthKey:
			return 0f;
		case FormatChangeAuthorNameKey:
			return "";
		case FormatChangeDateTimeKey:
			return DateTimeSupport.MINVALUE;
		case FitTextKey:
			return false;
		}
		throw new NotImplementedException();
	}
	
	@Override
	protected FormatBase getDefComposite(int key) throws Exception
	{
		// Builds Borders or Paddings owned by this format under their key; any other key yields
		// null.
		switch (key)
		{
		case BordersKey:
			return getDefComposite(BordersKey, new Borders(this, BordersKey));
		case PaddingsKey:
			return getDefComposite(PaddingsKey, new Paddings(this, PaddingsKey));
		}
		return null;
	}
	
	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		// TextWrap is written only when explicitly stored, while SamePaddingsAsTable is always
		// written from bit 1.
		super.writeXmlAttributes(writer);
		if (hasKey(TextWrapKey))
		{
			writer.writeValue("TextWrap", getTextWrap());
		}
		writer.writeValue("SamePaddingsAsTable", (((int)(byte)(((int)m_bFlags)&0x2))>>1) != 0);
		// When the owner row format has sprms, the remaining cell attributes are not written.
		if (getOwnerRowFormat().hasSprms())
		{
			return;
		}
		// From here each attribute is written only when it differs from its getDefValue default,
		// such as a non-Top alignment or a non-empty shading color.
		if (getVerticalAlignment().getEnumValue() != VerticalAlignment.Top.getEnumValue())
		{
			writer.writeValue("VAlignment", getVerticalAlignment());
		}
		if (getVerticalMerge().getEnumValue() != CellMerge.None.getEnumValue())
		{
			writer.writeValue("VMerge", getVerticalMerge());
		}
		// getHorizontalMerge may rewrite a stored Continue to None first, so a lone Continue is
		// written as nothing.
		if (getHorizontalMerge().getEnumValue() != CellMerge.None.getEnumValue())
		{
			writer.writeValue("HMerge", getHorizontalMerge());
		}
		if (ColorSupport.opInequality(getBackColor(), ColorSupport.Empty))
		{
			writer.writeValue("ShadingColor", getBackColor().clone());
		}
		if (getFitText())
		{
			writer.writeValue("FitText", getFitText());
		}
		if (getTextDirection().getEnumValue() != TextDirection.Horizontal.getEnumValue())
		{
			writer.writeValue("TextDirection", getTextDirection());
		}
	}

	
	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		// Each attribute is applied only when present, so absent ones keep their stored or default
		// values.
		super.readXmlAttributes(reader);
		if (reader.hasAttribute("VAlignment"))
		{
			setVerticalAlignment(VerticalAlignment.valueOf(reader.readEnum("VAlignment", VerticalAlignment.class)));
		}
		if (reader.hasAttribute("VMerge"))
		{
			setVerticalMerge(CellMerge.valueOf(reader.readEnum("VMerge", CellMerge.class)));
		}
		if (reader.hasAttribute("HMerge"))
		{
			// Goes through setHorizontalMerge, so a Start read while the document is opening does
			// not reset the preferred width.
			setHorizontalMerge(CellMerge.valueOf(reader.readEnum("HMerge", CellMerge.class)));
		}
		if (reader.hasAttribute("ShadingColor"))
		{
			setBackColor(reader.readColor("ShadingColor").clone());
		}
		if (reader.hasAttribute("TextWrap"))
		{
			setTextWrap(reader.readBoolean("TextWrap"));
		}
		if (reader.hasAttribute("SamePaddingsAsTable"))
		{
			// A false value also copies the owner row's paddings into this cell.
			setSamePaddingsAsTable(reader.readBoolean("SamePaddingsAsTable"));
		}
		if (reader.hasAttribute("FitText"))
		{
			setFitText(reader.readBoolean("FitText"));
		}
		if (reader.hasAttribute("TextDirection"))
		{
			setTextDirection(TextDirection.valueOf(reader.readEnum("TextDirection", TextDirection.class)));
		}
	}
	
	@Override
	protected void initXDLSHolder() throws Exception
	{
		// Borders and paddings are registered as child elements only when the owner row format has
		// no sprms, the same test that limits the attributes in writeXmlAttributes.
		if (!getOwnerRowFormat().hasSprms())
		{
			getXDLSHolder().addElement("borders", getBorders());
			getXDLSHolder().addElement("Paddings", getPaddings());
		}
	}
	
	@Override
	protected void importContainer(FormatBase format) throws Exception
	{
		// The hide-mark flag lives in m_bFlags rather than the map, so it is copied here after the
		// base import.
		super.importContainer(format);
		CellFormat cellFormat = ObjectSupport.instanceOf(format, CellFormat.class);
		if (cellFormat != null)
		{
			setHideMark(cellFormat.getHideMark());
		}
	}
	
	private void importXmlProps(CellFormat format) throws Exception
	{
		// A source with a null or empty list is skipped. Otherwise each stream goes through
		// cloneStream and is appended after any props this format already holds.
		if (format.m_xmlProps != null && format.m_xmlProps.getCount() > 0)
		{
			for (StreamSupport stream : format.getXmlProps())
			{
				getXmlProps().add(cloneStream(stream));
			}
		}
	}
	
	@Override
	protected void importMembers(FormatBase format) throws Exception
	{
		// From a CellFormat, it re-registers this object as owner of its borders and copies the
		// same-paddings flag and the cell width. Any other format is taken as a RowFormat, whose
		// back color and borders are copied.
		if(format instanceof CellFormat)
		{
			getBorders().setOwner(this);
			setSamePaddingsAsTable(((CellFormat)format).getSamePaddingsAsTable());
			setCellWidth(((CellFormat)format).getCellWidth());
		}
		else
			applyParentRowFormat(ObjectSupport.instanceOf(format, RowFormat.class));
	}
	
	@Override
	protected void onChange(FormatBase format, int propKey) throws Exception
	{
	    // Change handling stops while the cancel flag, bit 0, is set.
	    if (getCancelOnChange())
	    {
	        return;
	    }

	    // It also stops while the owner's document is opening, so loading does not trigger it.
	    if (getOwnerBase() != null && getOwnerBase().getDocument().getIsOpening())
	    {
	        return;
	    }
	    int propertyKey = Integer.MIN_VALUE;
	    // A Borders or single Border source maps to BordersKey and a Paddings source to
	    // PaddingsKey; others keep Integer.MIN_VALUE.
	    if(format instanceof Borders || format instanceof Border)
	    {
	    	propertyKey = BordersKey;
	    }
	    else if(format instanceof Paddings)
	    {
	    	propertyKey = PaddingsKey;
	    }
	}
	
	void updateCellFormat(TableStyleCellProperties cellProperties) throws Exception
	{
		// Only values that the style's cell properties actually hold are copied, and colors are
		// copied through clone().
		if (cellProperties.hasValue(ShadingColorKey))
		{
			set(ShadingColorKey, cellProperties.getBackColor().clone());
		}
		if (cellProperties.hasValue(ForeColorKey))
		{
			set(ForeColorKey, cellProperties.getForeColor().clone());
		}
		if (cellProperties.hasValue(TextureStyleKey))
		{
			set(TextureStyleKey, cellProperties.getTextureStyle());
		}
		if (cellProperties.hasValue(TextWrapKey))
		{
			set(TextWrapKey, cellProperties.getTextWrap());
		}
		if (cellProperties.hasValue(VrAlignmentKey))
		{
			set(VrAlignmentKey, cellProperties.getVerticalAlignment());
		}
		// The base format is replaced only when the style defines one, but paddings are always
		// updated from the style.
		if (cellProperties.getBaseFormat() != null)
		{
			setBaseFormat(cellProperties.getBaseFormat());
		}
		getPaddings().updatePaddings(cellProperties.getPaddings());
	}

	private void applyParentRowFormat(RowFormat rowFormat) throws Exception
	{
		// Takes the row's back color and copies its four border sides into this cell.
		setBackColor(rowFormat.getBackColor().clone());
		importBorderSettings(rowFormat.getBorders());
	}
	
	private void importBorderSettings(Borders borders) throws Exception
	{
		// Each side copies type, color, default flag, line width, shadow and spacing, in the same
		// order for left, right, top and bottom.
		getBorders().getLeft().setBorderType(borders.getLeft().getBorderType());
		getBorders().getLeft().setColor(borders.getLeft().getColor().clone());
		getBorders().getLeft().setIsDefault(borders.getLeft().getIsDefault());
		getBorders().getLeft().setLineWidth(borders.getLeft().getLineWidth());
		getBorders().getLeft().setShadow(borders.getLeft().getShadow());
		getBorders().getLeft().setSpace(borders.getLeft().getSpace());
		
		getBorders().getRight().setBorderType(borders.getRight().getBorderType());
		getBorders().getRight().setColor(borders.getRight().getColor().clone());
		getBorders().getRight().setIsDefault(borders.getRight().getIsDefault());
		getBorders().getRight().setLineWidth(borders.getRight().getLineWidth());
		getBorders().getRight().setShadow(borders.getRight().getShadow());
		getBorders().getRight().setSpace(borders.getRight().getSpace());
		
		getBorders().getTop().setBorderType(borders.getTop().getBorderType());
		getBorders().getTop().setColor(borders.getTop().getColor().clone());
		getBorders().getTop().setIsDefault(borders.getTop().getIsDefault());
		getBorders().getTop().setLineWidth(borders.getTop().getLineWidth());
		getBorders().getTop().setShadow(borders.getTop().getShadow());
		getBorders().getTop().setSpace(borders.getTop().getSpace());
		
		getBorders().getBottom().setBorderType(borders.getBottom().getBorderType());
		getBorders().getBottom().setColor(borders.getBottom().getColor().clone());
		getBorders().getBottom().setIsDefault(borders.getBottom().getIsDefault());
		getBorders().getBottom().setLineWidth(borders.getBottom().getLineWidth());
		getBorders().getBottom().setShadow(borders.getBottom().getShadow());
		getBorders().getBottom().setSpace(borders.getBottom().getSpace());
	}

	boolean compare(CellFormat cellFormat) throws Exception
	{
		// The same-paddings flags must match first. Then each listed key is compared through the
		// base compare(key, other), stopping at the first difference. Cell width, hidden,
		// hide-mark and the format-change keys are not compared.
		if(this != null && cellFormat == null || this == null && cellFormat != null || (getSamePaddingsAsTable() != cellFormat.getSamePaddingsAsTable()))
			return false;
		if(cellFormat != null && this != null)
		{
			if(!compare(VrAlignmentKey, cellFormat))
				return false;
			if(!compare(ForeColorKey, cellFormat))
				return false;
			if(!compare(ShadingColorKey, cellFormat))
				return false;
			if(!compare(VerticalMergeKey, cellFormat))
				return false;
			if(!compare(TextureStyleKey, cellFormat))
				return false;
			if(!compare(HorizontalMergeKey, cellFormat))
				return false;
			if(!compare(TextWrapKey, cellFormat))
				return false;
			if(!compare(FitTextKey, cellFormat))
				return false;
			if(!compare(TextDirectionKey, cellFormat))
				return false;
			if(!compare(PreferredWidthKey, cellFormat))
				return false;
			if(!compare(PreferredWidthTypeKey, cellFormat))
				return false;
			if(!compare(CellGridSpanKey, cellFormat))
				return false;
			// Borders and paddings are compared only when both formats have them.
			if(getBorders() != null && cellFormat.getBorders() != null && !getBorders().compare(cellFormat.getBorders()))
				return false;
			if(getPaddings() != null && cellFormat.getPaddings() != null && !getPaddings().compare(cellFormat.getPaddings()))
				return false;
		}
		return true;
	}
}
