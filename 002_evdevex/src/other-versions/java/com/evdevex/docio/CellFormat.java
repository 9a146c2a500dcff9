/*
 * Holds a table cell's formatting as keyed entries in the inherited property store, plus a flag
 * byte for settings kept outside it. Typed getters read through getPropertyValue, getDefValue
 * supplies per-key defaults, and Borders and Paddings are composite sub-formats built by
 * getDefComposite. Several members walk up to the owning WTableCell and WTableRow to get the cell
 * index or cache the row format, so merge normalization and padding inheritance depend on the
 * format being attached to a cell. XML reading and writing, importing from another format and
 * closing complete its lifecycle.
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
 * Represents the format of a table cell.
 */
public class CellFormat extends FormatBase
{
    /**
     * Keys 1 to 16 index the property store; each needs a case in getDefValue, which throws
     * NotImplementedException for any key without one.
     */
    final static int BordersKey = 1;

    final static int VrAlignmentKey = 2;

    final static int PaddingsKey = 3;

    final static int ShadingColorKey = 4;

    final static int ForeColorKey = 5;

    final static int VerticalMergeKey = 6;

    public final static int TextureStyleKey = 7;

    final static int HorizontalMergeKey = 8;

    final static int TextWrapKey = 9;

    final static int FitTextKey = 10;

    final static int TextDirectionKey = 11;
    
    final static int CellWidthKey = 12;
    
    final static int PreferredWidthTypeKey = 13;
    
    final static int PreferredWidthKey = 14;

    /**
     * These two keys hold the author and the time of a formatting change.
     */
    static final int FormatChangeAuthorNameKey = 15;
    static final int FormatChangeDateTimeKey = 16;

    /**
     * Holds flag for Table Format properties.
     */
    private byte m_bFlags = 2;

    /**
     * Filled by getOwnerRowFormatValue after its first successful lookup, and cleared in close.
     */
    private RowFormat m_ownerRowFormat;

    /**
     * Created by getPreferredWidth on first use, bound to PreferredWidthTypeKey.
     */
    private PreferredWidthInfo m_preferredWidth;

    /**
     * Created on the first getXmlProps call; importXmlProps appends streams from another format
     * here.
     */
    private ListSupport<StreamSupport> m_xmlProps;

    /**
     * Gets the value of flag that indicates whether to skip change handling.
     */
    private boolean getCancelOnChange() throws Exception
    {
        // Bit layout of m_bFlags: 0x1 cancels change handling, 0x2 means same paddings as table,
        // 0x4 hidden, 0x8 hide mark. The initial value 2 sets only 0x2, so a new cell shares the
        // table's paddings.
        return (m_bFlags & 0x1)!= 0;
    }

    /**
     * Sets the value of flag that indicates whether to skip change handling.
     */
    private boolean setCancelOnChange(boolean value) throws Exception
    {
        // Clears bit 0x1 and ORs in the new bit, leaving the other flag bits unchanged.
        m_bFlags = (byte) ((m_bFlags & ~0x1) | (value ? 1 : 0));

        return value;
    }

    /**
     * Gets the value of flag that indicates whether the table cell is hidden.
     */
    boolean getHidden() throws Exception
    {
        // Masks bit 0x4 and shifts it to position 0; for example, flags 0x6 give 1, so the cell is
        // hidden.
        return (m_bFlags & 0x4) >> 2 != 0;
    }

    /**
     * Sets the value of flag that indicates whether the table cell is hidden.
     */
    boolean setHidden(boolean value) throws Exception
    {
        m_bFlags = (byte) ((m_bFlags & ~0x4) | ((value ? 1 : 0) << 2));

        return value;
    }

    /**
     * Gets the PreferredWidth of this Table Cell.
     */
    public PreferredWidthInfo getPreferredWidth() throws Exception
    {
        // Later calls reuse the same PreferredWidthInfo, so setHorizontalMerge and
        // clearPreferredWidthPropertyValue act on one shared instance.
        if (m_preferredWidth == null)
            m_preferredWidth = new PreferredWidthInfo(this, PreferredWidthTypeKey);
        
        return m_preferredWidth;
    }
    
    /**
     * Gets the borders of the cell.
     */
    public Borders getBorders() throws Exception
    {
        return ObjectSupport.<Borders> instanceOf(getPropertyValue(BordersKey), Borders.class);
    }
    
    Borders setBorders(Borders value) throws Exception
    {
        setPropertyValue(BordersKey, value);
        return value;
    }
    
    /**
     * Gets the paddings.
     */
    public Paddings getPaddings() throws Exception
    {
        return ObjectSupport.<Paddings> instanceOf(getPropertyValue(PaddingsKey), Paddings.class);
    }
    
    /**
     * Gets the table cell vertical alignment.
     */
    public VerticalAlignment getVerticalAlignment() throws Exception
    {
        return VerticalAlignment.valueOf(getPropertyValue(VrAlignmentKey));
    }
    
    /**
     * Sets the table cell vertical alignment.
     */
    public VerticalAlignment setVerticalAlignment(VerticalAlignment value) throws Exception
    {
        setPropertyValue(VrAlignmentKey, value);
        return value;
    }
    
    /**
     * Gets the color of table cell.
     */
    public ColorSupport getBackColor() throws Exception
    {
        return (ColorSupport) getPropertyValue(ShadingColorKey);
    }
    
    /**
     * Sets the color of table cell.
     */
    public ColorSupport setBackColor(ColorSupport value) throws Exception
    {
        // Stores value.clone() but returns the argument itself; a null value throws
        // NullPointerException at the clone call.
        setPropertyValue(ShadingColorKey, value.clone());
        return value;
    }
    
    /**
     * Gets Vertical merge type.
     */
    public CellMerge getVerticalMerge() throws Exception
    {
        // Goes through CellMerge.valueOf(Object), so a stored CellMerge is returned as is and a
        // stored integer code is converted.
        return CellMerge.valueOf(getPropertyValue(VerticalMergeKey));
    }
    
    /**
     * Sets Vertical merge type.
     */
    public CellMerge setVerticalMerge(CellMerge value) throws Exception
    {
        setPropertyValue(VerticalMergeKey, value);
        return value;
    }
    
    /**
     * Gets Horizontal merge type.
     */
    public CellMerge getHorizontalMerge() throws Exception
    {
        // A stored Continue is checked against the cell's position before it is returned, and may
        // be rewritten to None.
        CellMerge horizMerge = CellMerge.valueOf(getPropertyValue(HorizontalMergeKey));
        if (horizMerge.getEnumValue() == CellMerge.Continue.getEnumValue())
        {
            RefSupport<CellMerge> horizMergeRef = new RefSupport<CellMerge>(horizMerge);
            updateHorizontalMerge(horizMergeRef);
            // updateHorizontalMerge writes its correction into the holder; reading it back here
            // lets the caller see None instead of Continue.
            horizMerge =horizMergeRef.getValue();
        }
        return horizMerge;
    }
    
    /**
     * Sets Horizontal merge type.
     */
    public CellMerge setHorizontalMerge(CellMerge value) throws Exception
    {
        // Outside document opening, starting a merge resets the preferred width to type None and
        // width 0; while the document is opening, the width read so far is left alone.
        if (getDocument() != null && !getDocument().getIsOpening())
        {
            if (value.getEnumValue() == CellMerge.Start.getEnumValue())
            {
                getPreferredWidth().setWidthType(FtsWidth.None);
                getPreferredWidth().setWidth(0);
            }
        }
        // The value is stored even when no document is attached.
        setPropertyValue(HorizontalMergeKey, value);
        return value;
    }
    
    /**
     * Gets whether text in the cell is wrapped to fit the cell or not.
     */
    public boolean getTextWrap() throws Exception
    {
        return (boolean) ObjectSupport.<Boolean> ObjectToPrimitive(getPropertyValue(TextWrapKey),"boolean");
    }
    
    /**
     * Sets whether text in the cell is wrapped to fit the cell or not.
     */
    public boolean setTextWrap(boolean value) throws Exception
    {
        setPropertyValue(TextWrapKey, value);
        return value;
    }
    
    /**
     * Gets whether text fitting is enabled in the cell or not.
     */
    public boolean getFitText() throws Exception
    {
        return (boolean) ObjectSupport.<Boolean> ObjectToPrimitive(getPropertyValue(FitTextKey),"boolean");
    }

    /**
     * Sets whether text fitting is enabled in the cell or not.
     */
    public boolean setFitText(boolean value) throws Exception
    {
        setPropertyValue(FitTextKey, value);
        return value;
    }
    
    /**
     * Gets the direction of the text in the cell.
     */
    public TextDirection getTextDirection() throws Exception
    {
        return TextDirection.valueOf(getPropertyValue(TextDirectionKey));
    }
    
    /**
     * Sets the direction of the text in the cell.
     */
    public TextDirection setTextDirection(TextDirection value) throws Exception
    {
        setPropertyValue(TextDirectionKey, value);
        return value;
    }

    /**
     * Gets whether the same paddings as table is used in the cell.
     */
    public boolean getSamePaddingsAsTable() throws Exception
    {
        return hasSamePaddingsAsTable();
    }

    /**
     * Sets whether to use same paddings as table for cell.
     */
    public boolean setSamePaddingsAsTable(boolean value) throws Exception
    {
        // Updates only bit 0x2; for example, flags 0x2 with value false become 0x0. When sharing
        // is turned off and the row format is reachable, the row's paddings are imported into the
        // cell's paddings.
        m_bFlags = (byte) ((m_bFlags & ~0x2) | ((value ? 1 : 0) << 1));
        if (!value && getOwnerRowFormat() != null)
            getPaddings().importContainer(getOwnerRowFormat().getPaddings());
        
        return value;
    }
    
    /**
     * Gets the owner row format.
     */
    RowFormat getOwnerRowFormat() throws Exception
    {
        return getOwnerRowFormatValue();
    }
    
    /**
     * Gets the index of the cell.
     */
    int getCurCellIndex() throws Exception
    {
        // Returns -1 when the format is not owned by a WTableCell.
        return getOwnerCellIndex();
    }
    
    /**
     * Gets the cell width in points.
     */
    public float getCellWidth() throws Exception
    {
        return (float) ObjectSupport.<Float> ObjectToPrimitive(getPropertyValue(CellWidthKey),"float");
    }
    
    /**
     * Sets the cell width in points.
     */
    public float setCellWidth(float value) throws Exception
    {
        setPropertyValue(CellWidthKey, value);
        return value;
    }

    /**
     * Get Cell Fore Color.
     */
    public ColorSupport getForeColor() throws Exception
    {
        return (ColorSupport) getPropertyValue(ForeColorKey);
    }

    /**
     * Set Cell Fore Color.
     */
    public ColorSupport setForeColor(ColorSupport value) throws Exception
    {
        setPropertyValue(ForeColorKey, value.clone());
        return value;
    }

    /**
     * Get Cell Texture Style.
     */
    public TextureStyle getTextureStyle() throws Exception
    {
        return TextureStyle.valueOf(getPropertyValue(TextureStyleKey));
    }

    /**
     * Set Cell Texture Style.
     */
    public TextureStyle setTextureStyle(TextureStyle value) throws Exception
    {
        setPropertyValue(TextureStyleKey, value);
        return value;
    }

    /**
     * Gets the xml prop.
     */
    ListSupport<StreamSupport> getXmlProps() throws Exception
    {

        if (m_xmlProps == null)
            m_xmlProps = new ListSupport<StreamSupport>(StreamSupport.class);
        return m_xmlProps;
    }

    /**
     * Get if the cell mark should be hidden.
     */
    boolean getHideMark() throws Exception
    {
        // Reads bit 0x8.
        return (m_bFlags & 0x8) >> 3 != 0;
    }

    /**
     * Set if cell mark should be hidden.
     */
    boolean setHideMark(boolean value) throws Exception
    {
        m_bFlags = (byte) ((m_bFlags & ~0x8) | ((value ? 1 : 0) << 3));

        return value;
    }

    /**
     * Gets the name of the cell formatting change author.
     */
    String getFormatChangeAuthorName() throws Exception
    {
        return ObjectSupport.<String> ObjectToPrimitive(getPropertyValue(FormatChangeAuthorNameKey),"String");
    }

    /**
     * Sets the name of the cell formatting change author.
     */
    String setFormatChangeAuthorName(String value) throws Exception
    {
        setPropertyValue(FormatChangeAuthorNameKey, value);
        return value;
    }

    /**
     * Gets the date information on a formatting change.
     */
    LocalDateTime getFormatChangeDateTime() throws Exception
    {
        return (LocalDateTime) getPropertyValue(FormatChangeDateTimeKey);
    }

    /**
     * Sets the date information on a formatting change.
     */
    LocalDateTime setFormatChangeDateTime(LocalDateTime value) throws Exception
    {
        setPropertyValue(FormatChangeDateTimeKey, value);
        return value;
    }

    /**
     * Initializes a new instance of the CellFormat class.
     */
    public CellFormat() throws Exception
    {
        // getBorders is called during construction, and this format becomes the owner of the
        // Borders it returns.
        this.getBorders().setOwner(this);
    }
    
    Object getPropertyValue(int propertyKey) throws Exception
    {
        return this.get(propertyKey);
    }
    
    void setPropertyValue(int propertyKey, Object value) throws Exception
    {
        this.set(propertyKey, value);
    }
    
    /**
     * Gets the Owner RowFormat.
     */
    private RowFormat getOwnerRowFormatValue() throws Exception
    {
        // Returns the cached row format once one has been found. A null result is not cached, so
        // later calls retry the lookup after the cell is attached.
        if (m_ownerRowFormat != null)
            return m_ownerRowFormat;

        WTableCell ownerCell = ObjectSupport.<WTableCell> instanceOf(getOwnerBase(), WTableCell.class);
        if (ownerCell == null)
            return null;

        WTableRow ownerRow = ObjectSupport.<WTableRow> instanceOf(ownerCell.getOwner(), WTableRow.class);
        if (ownerRow == null)
            return null;

        m_ownerRowFormat = ownerRow.getRowFormat();

        return m_ownerRowFormat;
    }
    
    /**
     * Gets the index of the cell.
     */
    private int getOwnerCellIndex() throws Exception
    {
        WTableCell ownerCell = ObjectSupport.<WTableCell> instanceOf(getOwnerBase(), WTableCell.class);
        if (ownerCell != null)
            return ownerCell.getCellIndex();

        return -1;
    }
    
    /**
     * Determines whether the same paddings as table is used in the cell.
     */
    private boolean hasSamePaddingsAsTable() throws Exception
    {
        // The result depends on bit 0x2 alone.
        if (((m_bFlags & 0x2) >> 1) == 0)
            return (m_bFlags & 0x2) >> 1 != 0;

        return (m_bFlags & 0x2) >> 1 != 0;
    }
    
    private void updateHorizontalMerge(RefSupport<CellMerge> horizMerge) throws Exception
    {
        // Looks at the previous cell in the owning row. If that cell is not merged, this cell's
        // Continue becomes None, and the first cell (index 0) likewise becomes None. For example,
        // cells [None, Continue] turn the second into None, while [Start, Continue] keep Continue.
        // An index of -1 (no owner cell) changes nothing. The previous cell's getHorizontalMerge
        // may normalize that cell first.
        if (getCurCellIndex() > 0
                && ((WTableCell) getOwnerBase()).getOwnerRow().getCells().get(getCurCellIndex() - 1).getCellFormat()
                        .getHorizontalMerge().getEnumValue() == CellMerge.None.getEnumValue())
        {
            // The result of setValue is passed to setHorizontalMerge, so both the holder and the
            // stored property become None.
            setHorizontalMerge(horizMerge.setValue(CellMerge.None));
        }
        else if (getCurCellIndex() == 0)
            setHorizontalMerge(horizMerge.setValue(CellMerge.None));
    }
    
    void clearPreferredWidthPropertyValue(int key) throws Exception
    {
        // Acts only when the key has an explicit entry; the preferred width is reset before the
        // key is removed from m_propertiesHash.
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
        // Releases references in this order: the cached row format and preferred width, then the
        // border and padding composites, then the base class, and the XML streams last.
        m_ownerRowFormat = null;

        if (m_preferredWidth != null)
        {
            m_preferredWidth.close();
            m_preferredWidth = null;
        }

        if (getBorders() != null)
            getBorders().close();

        if (getPaddings() != null)
            getPaddings().close();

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
        // True only when the key has an explicit entry in the store, whatever its default.
        if (this.hasKey(propertyKey))
            return true;
        else
            return false;
    }
    
    @Override
    void applyBase(FormatBase baseFormat) throws Exception
    {
        // Base properties are applied first; then baseFormat is cast to CellFormat so its borders
        // and paddings feed the matching composites.
        super.applyBase(baseFormat);

        getBorders().applyBase(ObjectSupport.<CellFormat> instanceOf(baseFormat, CellFormat.class).getBorders());
        getPaddings().applyBase(ObjectSupport.<CellFormat> instanceOf(baseFormat, CellFormat.class).getPaddings());
    }
    
    @Override
    protected void ensureComposites() throws Exception
    {
        ensureComposites(BordersKey);
        ensureComposites(PaddingsKey);
    }
    
    @Override
    protected Object getDefValue(int key) throws Exception
    {
        switch (key)
        {
            case BordersKey:
            case PaddingsKey:
                {
                    // Both composite keys share this path, which builds a Borders or a Paddings
                    // bound to this format under its key.
                    return getDefComposite(key);
                }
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
            case FitTextKey:
                return false;
            case TextDirectionKey:
                return TextDirection.Horizontal;
            case CellWidthKey:
                return 0f;
            case PreferredWidthTypeKey:
                return FtsWidth.None;
            case PreferredWidthKey:
                return 0f;
            case FormatChangeAuthorNameKey:
                return "";
            case FormatChangeDateTimeKey:
                // An unset change author defaults to "" and an unset change date to
                // DateTimeSupport.MINVALUE.
                return DateTimeSupport.MINVALUE;
            default:
                throw new NotImplementedException();
        }
    }
    
    @Override
    protected FormatBase getDefComposite(int key) throws Exception
    {
        switch (key)
        {
            case BordersKey:
                return getDefComposite(BordersKey, new Borders(this, BordersKey));
            case PaddingsKey:
                return getDefComposite(PaddingsKey, new Paddings(this, PaddingsKey));
        }
        // Only the two composite keys yield an object; any other key gives null.
        return null;
    }
    
    /**
     * Writes the cell format properties to XML writer.
     */
    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
    {
        super.writeXmlAttributes(writer);
        // TextWrap is written only when it has an explicit entry, while SamePaddingsAsTable is
        // always written from bit 0x2.
        if(hasKey(TextWrapKey))
            writer.writeValue("TextWrap", getTextWrap());
        writer.writeValue("SamePaddingsAsTable", ((m_bFlags & 0x2) >> 1) != 0);

        // When the owning row format has sprms, the remaining attributes are skipped. Otherwise
        // each is written only when it differs from its getDefValue default; for example,
        // VAlignment is written only if it is not Top.
        if (getOwnerRowFormat().hasSprms())
            return;
        
        if (getVerticalAlignment().getEnumValue() != VerticalAlignment.Top.getEnumValue())
            writer.writeValue("VAlignment", getVerticalAlignment());
        if (getVerticalMerge().getEnumValue() != CellMerge.None.getEnumValue())
            writer.writeValue("VMerge", getVerticalMerge());
        if (getHorizontalMerge().getEnumValue() != CellMerge.None.getEnumValue())
            writer.writeValue("HMerge", getHorizontalMerge());
        // Shading is compared with ColorSupport.Empty, the default for an unset color.
        if (ColorSupport.opInequality(getBackColor(), ColorSupport.Empty))
            writer.writeValue("ShadingColor", getBackColor().clone());
        if (getFitText())
            writer.writeValue("FitText", getFitText());
        if(getTextDirection().getEnumValue() != TextDirection.Horizontal.getEnumValue())
            writer.writeValue("TextDirection", getTextDirection());
    }
    
    /**
     * Reads the cell format properties from XML reader.
     */
    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
    {
        super.readXmlAttributes(reader);
        // Each property is set only if its attribute is present, so absent ones keep their current
        // values. HMerge goes through setHorizontalMerge, which skips the width reset while the
        // document is opening.
        if (reader.hasAttribute("VAlignment"))
            setVerticalAlignment(VerticalAlignment.valueOf(reader.readEnum("VAlignment", VerticalAlignment.class)));
        if (reader.hasAttribute("VMerge"))
            setVerticalMerge(CellMerge.valueOf(reader.readEnum("VMerge", CellMerge.class)));
        if (reader.hasAttribute("HMerge"))
            setHorizontalMerge(CellMerge.valueOf(reader.readEnum("HMerge", CellMerge.class)));
        if (reader.hasAttribute("ShadingColor"))
            setBackColor(reader.readColor("ShadingColor").clone());
        if (reader.hasAttribute("TextWrap"))
            setTextWrap(reader.readBoolean("TextWrap"));
        // A false value here imports the owner row's paddings when the row format is reachable.
        if (reader.hasAttribute("SamePaddingsAsTable"))
            setSamePaddingsAsTable(reader.readBoolean("SamePaddingsAsTable"));
        if (reader.hasAttribute("FitText"))
            setFitText(reader.readBoolean("FitText"));
        if (reader.hasAttribute("TextDirection"))
            setTextDirection(TextDirection.valueOf(reader.readEnum("TextDirection", TextDirection.class)));
    }

    @Override
    protected void initXDLSHolder() throws Exception
    {
        // Matches the early return in writeXmlAttributes, so rows whose format has sprms add no
        // borders or paddings elements.
        if (getOwnerRowFormat().hasSprms())
            return;
        getXDLSHolder().addElement("borders", getBorders());
        getXDLSHolder().addElement("Paddings", getPaddings());
    }
    
    @Override
    protected void importContainer(FormatBase format) throws Exception
    {
        // After the base import, XML property streams are brought in only when the source is a
        // CellFormat.
        super.importContainer(format);
        if (format instanceof CellFormat)
            importXmlProps((CellFormat) format);
    }
    
    private void importXmlProps(CellFormat format) throws Exception
    {
        // Streams are appended, so importing twice adds them twice; a source with no list or an
        // empty list adds nothing.
        if (format.m_xmlProps != null && format.m_xmlProps.getCount() > 0)
        {
            for(Object streamObject : format.getXmlProps())
            {
                StreamSupport stream =(StreamSupport)streamObject;
                getXmlProps().add(cloneStream(stream));
            }

        }
    }

    @Override
    protected void importMembers(FormatBase format) throws Exception
    {
  
        if (format instanceof CellFormat)
        {
            // From another CellFormat this re-owns the borders and copies the padding-sharing flag
            // and cell width. Any other format is treated as a RowFormat and supplies the back
            // color and borders.
            getBorders().setOwner(this);
            setSamePaddingsAsTable(((CellFormat) format).getSamePaddingsAsTable());
            setCellWidth(((CellFormat) format).getCellWidth());
        }
        else
            applyParentRowFormat(ObjectSupport.<RowFormat>instanceOf(format, RowFormat.class));

    }

    
    @Override
    protected void onChange(FormatBase format, int propKey) throws Exception
    {
        // Change handling stops early when bit 0x1 is set or while the owning document is opening.
        if (getCancelOnChange())
            return;

        /*Not check format change for import document */
        if(getOwnerBase() != null && getOwnerBase().getDocument().getIsOpening())
            return;
        
        int propertyKey = Integer.MIN_VALUE;
        // Both a Borders and a single Border map to BordersKey; Paddings maps to PaddingsKey.
        if (format instanceof Borders
               || format instanceof Border)
        {
            propertyKey = BordersKey;
        }
        else if (format instanceof Paddings)
        {
            propertyKey = PaddingsKey;
        }
    }
    
    /**
     * Update CellFormat properties based on TableStyleCellProperties
     */
    void updateCellFormat(TableStyleCellProperties cellProperties) throws Exception
    {
        // Copies only the properties the style cell holds explicitly, with colors passed as
        // clones. The base format is replaced only when the style has one, and paddings are always
        // passed to updatePaddings.
        if (cellProperties.hasValue(ShadingColorKey))
            this.set(ShadingColorKey, (ColorSupport)cellProperties.getBackColor().clone());
        if (cellProperties.hasValue(ForeColorKey))
            this.set(ForeColorKey, (ColorSupport)cellProperties.getForeColor().clone());
        if (cellProperties.hasValue(TextureStyleKey))
            this.set(TextureStyleKey, (TextureStyle)cellProperties.getTextureStyle());
        if (cellProperties.hasValue(TextWrapKey))
            this.set(TextWrapKey, (boolean)cellProperties.getTextWrap());
        if (cellProperties.hasValue(VrAlignmentKey))
            this.set(VrAlignmentKey, (VerticalAlignment)cellProperties.getVerticalAlignment());
        if (cellProperties.getBaseFormat() != null)
            this.setBaseFormat(cellProperties.getBaseFormat());
        this.getPaddings().updatePaddings(cellProperties.getPaddings());
    }
    
    /**
     * Applies the parent row format properties.
     */

    private void applyParentRowFormat(RowFormat rowFormat) throws Exception
    {
        // The row's back color is cloned here, and setBackColor clones it again before storing.
        setBackColor(rowFormat.getBackColor().clone());
        importBorderSettings(rowFormat.getBorders());
    }
    
    private void importBorderSettings(Borders borders) throws Exception
    {
        // Each of the four sides copies type, color, default flag, line width, shadow and space in
        // the same order, with a clone of the color for each side.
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
}
