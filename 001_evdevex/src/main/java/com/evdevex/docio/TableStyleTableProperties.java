package com.evdevex.docio;

import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Represents style options to be applied to a table
 */
public class TableStyleTableProperties extends FormatBase {
    /**
     * Borders (1), Paddings (3) and CellSpacing (52) match the numbers used by the cell and row
     * property classes. The shading keys here (108, 111, 110) differ from the cell class's 4, 5
     * and 7.
     */
    static final int BordersKey = 1;
    static final int PaddingsKey = 3;
    static final int ColumnStripeKey = 4;
    static final int RowStripeKey = 5;
    static final int CellSpacingKey = 52;
    static final int LeftIndentKey = 53;
    static final int AllowPageBreaksKey = 8;
    static final int RowAlignmentKey = 105;
    static final int ShadingColorKey = 108;
    static final int ForeColorKey = 111;
    static final int TextureStyleKey = 110;

    /**
     * Gets table cell shading background color.
     *
     * @return cell shading background color
     * @throws Exception
     */
    public ColorSupport getBackColor() throws Exception {
        return (ColorSupport) getPropertyValue(ShadingColorKey);
    }

    /**
     * The value is cloned before it is stored, so later changes to the caller's ColorSupport do
     * not reach the style. The caller's instance is returned. A null value fails at clone().
     */
    public ColorSupport setBackColor(ColorSupport value) throws Exception {
        ColorSupport clonedValue = value.clone();
        setPropertyValue(ShadingColorKey, clonedValue);
        return value;
    }

    /**
     * Gets table cell shading foreground color.
     *
     * @return cell shading foreground color
     * @throws Exception
     */
    public ColorSupport getForeColor() throws Exception {
        return (ColorSupport) getPropertyValue(ForeColorKey);
    }

    /**
     * Stores a clone, as setBackColor does; a null value fails at clone().
     */
    public ColorSupport setForeColor(ColorSupport value) throws Exception {
        ColorSupport clonedValue = value.clone();
        setPropertyValue(ForeColorKey, clonedValue);
        return value;
    }

    /**
     * Specifies the texture style of table shading.
     *
     * @return {@link com.evdevex.docio.TextureStyle TextureStyle} enumeration value of table shading
     * @throws Exception
     */
    public TextureStyle getTextureStyle() throws Exception {
        return TextureStyle.valueOf(getPropertyValue(TextureStyleKey));
    }

    /**
     * Specifies the texture style of table shading.
     *
     * @param value {@link com.evdevex.docio.TextureStyle TextureStyle} enumeration value of table shading
     * @throws Exception
     */
    public TextureStyle setTextureStyle(TextureStyle value) throws Exception {
        // The enum constant is stored; getTextureStyle converts it back through
        // TextureStyle.valueOf.
        setPropertyValue(TextureStyleKey, value);
        return value;
    }

    /**
     * Specifies the borders of the table properties.
     * <p>
     * Note: Gets the {@link com.evdevex.docio.Borders Borders} class
     *
     * @throws Exception
     */
    public Borders getBorders() throws Exception {
        return ObjectSupport.instanceOf(getPropertyValue(BordersKey), Borders.class);
    }

    /**
     * Specifies the default cell paddings of the table properties.
     * <p>
     * Note: Gets the {@link com.evdevex.docio.Paddings Paddings} class
     *
     * @throws Exception
     */
    public Paddings getPaddings() throws Exception {
        return ObjectSupport.instanceOf(getPropertyValue(PaddingsKey), Paddings.class);
    }

    /**
     * Specifies the cell spacing of the table properties.
     *
     * @return cell spacing size
     * @throws Exception
     */
    public float getCellSpacing() throws Exception {
        // getDefValue supplies -1f for this key, so an explicit 0 differs from the unset default.
        return ((Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(CellSpacingKey), "float"));
    }

    /**
     * Specifies the cell spacing of the table properties.
     *
     * @param value cell spacing size
     * @throws Exception
     */
    public float setCellSpacing(float value) throws Exception {
        setPropertyValue(CellSpacingKey, value);
        return value;
    }

    /**
     * Specifies the left indent of the table properties.
     *
     * @return left indent size
     * @throws Exception
     */
    public float getLeftIndent() throws Exception {
        return ((Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(LeftIndentKey), "float"));
    }

    /**
     * Sets left indent of the table properties.
     *
     * @param value left indent size
     * @throws Exception
     */
    public float setLeftIndent(float value) throws Exception {
        setPropertyValue(LeftIndentKey, value);
        return value;
    }

    /**
     * Specifies whether the table is allowed to break across pages.
     *
     * @return whether the table is allowed to break across pages
     * @throws Exception
     */
    public boolean getAllowPageBreaks() throws Exception {
        return ((Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(AllowPageBreaksKey), "boolean"));
    }

    /**
     * Specifies whether the table is allowed to break across pages.
     *
     * @param value whether the table is allowed to break across pages
     * @throws Exception
     */
    public boolean setAllowPageBreaks(boolean value) throws Exception {
        setPropertyValue(AllowPageBreaksKey, value);
        return value;
    }

    /**
     * Specifies the horizontal alignment of the table.
     *
     * @return {@link com.evdevex.docio.RowAlignment RowAlignment} enumeration value of horizontal alignment
     * @throws Exception
     */
    public RowAlignment getHorizontalAlignment() throws Exception {
        return RowAlignment.valueOf(getPropertyValue(RowAlignmentKey));
    }

    /**
     * Specifies the horizontal alignment of the table.
     *
     * @param value {@link com.evdevex.docio.RowAlignment RowAlignment} enumeration value of horizontal alignment
     * @throws Exception
     */
    public RowAlignment setHorizontalAlignment(RowAlignment value) throws Exception {
        setPropertyValue(RowAlignmentKey, value);
        return value;
    }


    /**
     * Indicates whether there is a column stripe applied through banding feature in Word document.
     *
     * @return bit signifying to have a column stripe.
     * @throws Exception
     */
    public long getColumnStripe() throws Exception {
        // The stored value is read back as a Long. The setter takes a long, which autoboxes to
        // Long, so the cast holds; the default is 0L.
        return ((Long) ObjectSupport.ObjectToPrimitive(getPropertyValue(ColumnStripeKey), "long"));
    }

    /**
     * Indicates whether there is a column stripe applied through banding feature in Word document.
     *
     * @param value bit signifying to have a column stripe.
     * @throws Exception
     */
    public long setColumnStripe(long value) throws Exception {
        setPropertyValue(ColumnStripeKey, value);
        return value;
    }

    /**
     * Indicates whether there is a row stripe applied through banding feature in Word document.
     *
     * @return bit signifying to have a row stripe.
     * @throws Exception
     */
    public long getRowStripe() throws Exception {
        // Stored and read back as a Long, like the column stripe; the default is 0L.
        return ((Long) ObjectSupport.ObjectToPrimitive(getPropertyValue(RowStripeKey), "long"));
    }

    /**
     * Indicates whether there is a row stripe applied through banding feature in Word document.
     *
     * @param value bit signifying to have a row stripe.
     * @throws Exception
     */
    public long setRowStripe(long value) throws Exception {
        setPropertyValue(RowStripeKey, value);
        return value;
    }

    /**
     * Package-private; instances are created within the docio package for the given document.
     */
    TableStyleTableProperties(IWordDocument doc) throws Exception {
        super(doc);
    }

    /**
     * Converts these table-level settings into a new RowFormat by copying this instance's
     * properties. Any base style is converted by this same method, recursively, and applied as its
     * base. The recursion stops at a style with no base format.
     */
    FormatBase getAsTableFormat() throws Exception {
        RowFormat tableFormat = new RowFormat();

        tableFormat.updateProperties(this);

        if (getBaseFormat() != null) {
            tableFormat.applyBase(ObjectSupport.instanceOf(getBaseFormat(), TableStyleTableProperties.class).getAsTableFormat());
        }
        return tableFormat;
    }

    Object getPropertyValue(int propertyKey) throws Exception {
        return get(propertyKey);
    }

    void setPropertyValue(int propertyKey, Object value) throws Exception {
        set(propertyKey, value);
    }

    /**
     * True exactly when hasKey reports the key; defaults are not consulted.
     */
    @Override
    boolean hasValue(int propertyKey) throws Exception {
        boolean result = false;

        if (hasKey(propertyKey))
            result = true;

        return result;
    }

    /**
     * The base must be a TableStyleTableProperties, as both casts assume. After the general link,
     * Borders and Paddings each take the base's matching composite as their own base.
     */
    @Override
    void applyBase(FormatBase baseFormat) throws Exception {
        super.applyBase(baseFormat);
        getBorders().applyBase(ObjectSupport.instanceOf(baseFormat, TableStyleTableProperties.class).getBorders());
        getPaddings().applyBase(ObjectSupport.instanceOf(baseFormat, TableStyleTableProperties.class).getPaddings());
    }

    /**
     * Only Borders and Paddings get composites. A new composite key needs an entry here and in
     * getDefComposite.
     */
    @Override
    protected void ensureComposites() throws Exception {
        ensureComposites(BordersKey);
        ensureComposites(PaddingsKey);
    }

    /**
     * Unlike the cell class, there is no case here for BordersKey or PaddingsKey. A plain default
     * for either throws NotImplementedException; their objects come only from getDefComposite.
     */
    @Override
    protected Object getDefValue(int key) throws Exception {
        switch (key) {
            case ColumnStripeKey:
                return 0L;
            case RowStripeKey:
                return 0L;
            case AllowPageBreaksKey:
                return true;
            case CellSpacingKey:
                return -1f;
            case LeftIndentKey:
                return 0f;
            case RowAlignmentKey:
                return RowAlignment.Left;
            case ShadingColorKey:
                return ColorSupport.Empty;
            case ForeColorKey:
                return ColorSupport.Empty;
            case TextureStyleKey:
                return TextureStyle.TextureNone;
        }

        throw new NotImplementedException();
    }

    /**
     * Only Borders and Paddings have composites; any other key yields null. Each one is created
     * with this instance and its key as owner.
     */
    @Override
    protected FormatBase getDefComposite(int key) throws Exception {
        switch (key) {
            case BordersKey:
                return getDefComposite(key, new Borders(this, BordersKey));
            case PaddingsKey:
                return getDefComposite(key, new Paddings(this, PaddingsKey));
        }
        return null;
    }

    /**
     * Stops at the first differing key. Borders and Paddings are not part of this comparison, so
     * two table styles that differ only in those compare equal.
     */
    boolean compare(TableStyleTableProperties tableStyleTableProperties) throws Exception {
        if (!compare(ColumnStripeKey, tableStyleTableProperties))
            return false;
        if (!compare(RowStripeKey, tableStyleTableProperties))
            return false;
        if (!compare(CellSpacingKey, tableStyleTableProperties))
            return false;
        if (!compare(LeftIndentKey, tableStyleTableProperties))
            return false;
        if (!compare(AllowPageBreaksKey, tableStyleTableProperties))
            return false;
        if (!compare(RowAlignmentKey, tableStyleTableProperties))
            return false;
        if (!compare(ShadingColorKey, tableStyleTableProperties))
            return false;
        if (!compare(ForeColorKey, tableStyleTableProperties))
            return false;
        if (!compare(TextureStyleKey, tableStyleTableProperties))
            return false;
        return true;
    }

}
