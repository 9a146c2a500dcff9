package com.evdevex.docio;

import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Represents style options to be applied to a table row
 */
public class TableStyleRowProperties extends FormatBase {
    /**
     * CellSpacingKey (52) and RowAlignmentKey (105) use the same numbers as in
     * TableStyleTableProperties.
     */
    static final int CellSpacingKey = 52;
    static final int IsHiddenKey = 4;
    static final int IsHeaderKey = 5;
    static final int IsBreakAcrossPagesKey = 106;
    static final int RowAlignmentKey = 105;

    /**
     * Gets or sets a value indicating if the row is hidden
     *
     * @return true to hide otherwise false
     * @throws Exception
     */
    public boolean getIsHidden() throws Exception {
        // The stored value is unboxed as a boolean; getDefValue supplies false for this key.
        return ((Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(IsHiddenKey), "boolean"));
    }

    /**
     * Gets or sets a value indicating if the row is hidden
     *
     * @param value true to hide otherwise false
     * @throws Exception
     */
    public boolean setIsHidden(boolean value) throws Exception {
        setPropertyValue(IsHiddenKey, value);
        return value;
    }

    /**
     * Gets or sets a value indicating if the row is header row
     *
     * @return true if header row
     * @throws Exception
     */
    public boolean getIsHeader() throws Exception {
        return ((Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(IsHeaderKey), "boolean"));
    }

    /**
     * Gets or sets a value indicating if the row is header row
     *
     * @param value true if header row
     * @throws Exception
     */
    public boolean setIsHeader(boolean value) throws Exception {
        setPropertyValue(IsHeaderKey, value);
        return value;
    }

    /**
     * Specifies whether the row is allowed to break across pages.
     *
     * @return whether the row is allowed to break across pages
     * @throws Exception
     */
    public boolean getIsBreakAcrossPages() throws Exception {
        return ((Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(IsBreakAcrossPagesKey), "boolean"));
    }

    /**
     * Specifies whether the row is allowed to break across pages.
     *
     * @param value whether the row is allowed to break across pages
     * @throws Exception
     */
    public boolean setIsBreakAcrossPages(boolean value) throws Exception {
        setPropertyValue(IsBreakAcrossPagesKey, value);
        return value;
    }

    /**
     * Specifies the cell spacing of the row.
     *
     * @return cell spacing size
     * @throws Exception
     */
    public float getCellSpacing() throws Exception {
        // getDefValue supplies -1f for this key, so an explicit 0 differs from the unset default.
        return ((Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(CellSpacingKey), "float"));
    }

    /**
     * Specifies the cell spacing of the row.
     *
     * @param value cell spacing size
     * @throws Exception
     */
    public float setCellSpacing(float value) throws Exception {
        setPropertyValue(CellSpacingKey, value);
        return value;
    }

    /**
     * Specifies the horizontal alignment of the row.
     *
     * @return {@link com.evdevex.docio.RowAlignment RowAlignment} enumeration value of horizontal alignment
     * @throws Exception
     */
    public RowAlignment getHorizontalAlignment() throws Exception {
        return RowAlignment.valueOf(getPropertyValue(RowAlignmentKey));
    }

    /**
     * Specifies the horizontal alignment of the row.
     *
     * @param value {@link com.evdevex.docio.RowAlignment RowAlignment} enumeration value of horizontal alignment
     * @throws Exception
     */
    public RowAlignment setHorizontalAlignment(RowAlignment value) throws Exception {
        setPropertyValue(RowAlignmentKey, value);
        return value;
    }

    TableStyleRowProperties(IWordDocument doc) throws Exception {
        super(doc);
    }

    /**
     * Builds a new RowFormat from this instance's own properties first. Any base style is then
     * converted by this same method, recursively, and applied as the row format's base. The
     * recursion stops at a style with no base format. Each call returns a new RowFormat.
     */
    FormatBase getAsRowFormat() throws Exception {
        RowFormat rowFormat = new RowFormat();

        rowFormat.updateProperties(this);

        if (getBaseFormat() != null) {
            rowFormat.applyBase(ObjectSupport.instanceOf(getBaseFormat(), TableStyleRowProperties.class).getAsRowFormat());
        }
        return rowFormat;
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
     * Any key outside these five throws NotImplementedException.
     */
    @Override
    protected Object getDefValue(int key) throws Exception {
        switch (key) {
            case CellSpacingKey:
                return -1f;
            case IsHiddenKey:
                return false;
            case IsHeaderKey:
                return false;
            case RowAlignmentKey:
                return RowAlignment.Left;
            case IsBreakAcrossPagesKey:
                return true;
        }

        throw new NotImplementedException();
    }

    /**
     * Compares all five row keys and stops at the first difference.
     */
    boolean compare(TableStyleRowProperties tableStyleRowProperties) throws Exception {
        if (!compare(CellSpacingKey, tableStyleRowProperties))
            return false;
        if (!compare(IsHiddenKey, tableStyleRowProperties))
            return false;
        if (!compare(IsHeaderKey, tableStyleRowProperties))
            return false;
        if (!compare(IsBreakAcrossPagesKey, tableStyleRowProperties))
            return false;
        if (!compare(RowAlignmentKey, tableStyleRowProperties))
            return false;
        return true;
    }
}
