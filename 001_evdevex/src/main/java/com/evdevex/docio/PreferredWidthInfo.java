package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Class that represents a preferred width of a row or cell format.
 *
 */
public class PreferredWidthInfo
{
    /**
     * The width type is stored under this property key, and the width value under key + 1. The
     * owner format must keep those two properties adjacent.
     */
    private int m_widthTypeKey;
    /** The owner format. */
    private FormatBase m_ownerFormat;


    /**
     * Gets Width value.
     *
     * @return The width.
     * @throws Exception
     */
    public float getWidth() throws Exception
    {
        // Any owner that is not a RowFormat is cast to CellFormat, so the owner must be one of
        // those two types.
        if (m_ownerFormat instanceof RowFormat)
        {
            // The stored property is converted through ObjectToPrimitive to a float before
            // unboxing.
            return (Float) ObjectSupport.ObjectToPrimitive(((RowFormat)m_ownerFormat).getPropertyValue(m_widthTypeKey + 1), "float");

        }
        else
        {
            return (Float) ObjectSupport.ObjectToPrimitive(((CellFormat)m_ownerFormat).getPropertyValue(m_widthTypeKey + 1), "float");
        }
    }


    /**
     * Sets Width value.
     *
     * @param value The value.
     * @throws Exception
     */
    public float setWidth(float value) throws Exception
    {
        if (m_ownerFormat instanceof RowFormat)
        {
            ((RowFormat)m_ownerFormat).setPropertyValue(m_widthTypeKey + 1, value);
        }
        else
            ((CellFormat)m_ownerFormat).setPropertyValue(m_widthTypeKey + 1, value);
        return value;
    }


    /**
     * Gets Width type
     *
     * @return The  width type
     * @throws Exception
     */
    public FtsWidth getWidthType() throws Exception
    {
        if (m_ownerFormat instanceof RowFormat)
        {
            return FtsWidth.valueOf(((RowFormat)m_ownerFormat).getPropertyValue(m_widthTypeKey));
        }
        else
        {
            return FtsWidth.valueOf(((CellFormat)m_ownerFormat).getPropertyValue(m_widthTypeKey));
        }
    }


    /**
     * Sets Width Type.
     *
     * @param value The value.
     * @throws Exception
     */
    public FtsWidth setWidthType(FtsWidth value) throws Exception
    {
        if (m_ownerFormat instanceof RowFormat)
        {
            ((RowFormat)m_ownerFormat).setPropertyValue(m_widthTypeKey, value);
        }
        else
        {
            ((CellFormat)m_ownerFormat).setPropertyValue(m_widthTypeKey, value);
            // This applies only to cell owners. Setting Percentage while the document is opening,
            // on a cell whose row and table exist and whose table has preferred width type None,
            // marks the table as having defined cell widths. The null checks skip cells that are
            // not yet attached to a row or table.
            if (value.getEnumValue() == FtsWidth.Percentage.getEnumValue() && (((CellFormat)m_ownerFormat).getOwnerBase() instanceof WTableCell)
                    && ((WTableCell)((CellFormat)m_ownerFormat).getOwnerBase()).getDocument().getIsOpening()
                    && ((WTableCell)((CellFormat)m_ownerFormat).getOwnerBase()).getOwnerRow() != null
                    && ((WTableCell)((CellFormat)m_ownerFormat).getOwnerBase()).getOwnerRow().getOwnerTable() != null
                    && ((WTableCell)((CellFormat)m_ownerFormat).getOwnerBase()).getOwnerRow().getOwnerTable().getPreferredTableWidth().getWidthType().getEnumValue() == FtsWidth.None.getEnumValue())
            {
                ((WTableCell)((CellFormat)m_ownerFormat).getOwnerBase()).getOwnerRow().getOwnerTable().setIsTableCellWidthDefined(true);
            }
        }
        return value;
    }


    /**
     * Releases the owner format.
     *
     */
    void close() throws Exception
    {
        // Only the owner reference is dropped. Getters and setters called afterwards reach the
        // CellFormat branch with a null owner and throw.
        if (m_ownerFormat != null)
            m_ownerFormat = null;
    }


    /**
     * Initializes a new instance of the PreferredWidthInfo class with parameters represents owner entity and width type property.
     *
     * @param format The format.
     * @param key The key.
     * @throws Exception
     */
    PreferredWidthInfo(FormatBase format, int key) throws Exception
    {
        m_ownerFormat = format;
        m_widthTypeKey = key;
    }


    /**
     * Comparing the PreferredWidthInfo Object with this PreferredWidthInfo.
     *
     * @param preferredWidth The preferred width.
     * @return Result for compare PreferredWidthInfo.
     * @throws Exception
     */
    boolean compare(PreferredWidthInfo preferredWidth) throws Exception
    {
        // The width is compared with exact float equality, then the width type is compared by
        // numeric value.
        if (preferredWidth.getWidth() != getWidth())
        {
            return false;
        }
        if (getWidthType().getEnumValue() != preferredWidth.getWidthType().getEnumValue())
        {
            return false;
        }
        return true;
    }
}
