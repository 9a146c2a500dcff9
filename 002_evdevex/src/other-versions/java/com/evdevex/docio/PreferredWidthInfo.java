/*
 * Presents a preferred width stored in an owning row or cell format as two property slots: the
 * width type under the given key and the width value under key + 1. Each accessor checks whether
 * the owner is a RowFormat and otherwise treats it as a CellFormat. Setting a percentage type on a
 * cell while its document is opening can also mark the owning table as having defined cell widths.
 * close drops the reference to the owner.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

public class PreferredWidthInfo
{

//#region Fields

    /** 
     The type of the width key.

    */
    private int m_widthTypeKey;

    /** 
     The format base.

    */
    private FormatBase m_ownerFormat;


//#endregion

//#region Public Members

    /** 
     Gets or sets the preferred width.
     

    */
    public float getWidth() throws Exception
    {
        // Reads slot key + 1 and unboxes it as a float; for example, with a type key of 10 the
        // width is stored under 11.
        float value = 0;

        // Any owner that is not a RowFormat takes the CellFormat branch, including a null owner
        // after close.
        if (m_ownerFormat instanceof RowFormat)
            value = (Float)ObjectSupport.ObjectToPrimitive(((RowFormat)ObjectSupport.instanceOf(m_ownerFormat , RowFormat.class)).getPropertyValue(m_widthTypeKey + 1) , "float");
        else
            value = (Float)ObjectSupport.ObjectToPrimitive(((CellFormat)ObjectSupport.instanceOf(m_ownerFormat , CellFormat.class)).getPropertyValue(m_widthTypeKey + 1) , "float");

        return value;
    }
    public float setWidth(float value) throws Exception
    {
        // Writes only slot key + 1 and leaves the type slot alone, so width and type must be set
        // separately.
        if (m_ownerFormat instanceof RowFormat)
            ((RowFormat)ObjectSupport.instanceOf(m_ownerFormat , RowFormat.class)).setPropertyValue(m_widthTypeKey + 1, value);
        else
            ((CellFormat)ObjectSupport.instanceOf(m_ownerFormat , CellFormat.class)).setPropertyValue(m_widthTypeKey + 1, value);
        return value;
    }

    /** 
     Gets or sets the type of the preferred width.

    */
    public FtsWidth getWidthType() throws Exception
    {
        FtsWidth value;

        // Reads the key slot itself, not key + 1, and converts it through FtsWidth.valueOf.
        if (m_ownerFormat instanceof RowFormat)
            value = FtsWidth.valueOf(((RowFormat)ObjectSupport.instanceOf(m_ownerFormat , RowFormat.class)).getPropertyValue(m_widthTypeKey));
        else
            value = FtsWidth.valueOf(((CellFormat)ObjectSupport.instanceOf(m_ownerFormat , CellFormat.class)).getPropertyValue(m_widthTypeKey));

        return value;
    }
    /**
     * In the cell branch, the condition checks each link from cell to row to table in order, so a
     * cell without a row, or a row without a table, stops before a later link is followed. The
     * table is marked only when its own preferred width type is None.
     */
    public FtsWidth setWidthType(FtsWidth value) throws Exception
    {
        // A row format stores only the type; the table update below applies to cell formats alone.
        if (m_ownerFormat instanceof RowFormat)
            ((RowFormat)ObjectSupport.instanceOf(m_ownerFormat , RowFormat.class)).setPropertyValue(m_widthTypeKey, value);
        else
        {
            ((CellFormat)ObjectSupport.instanceOf(m_ownerFormat , CellFormat.class)).setPropertyValue(m_widthTypeKey, value);

            //While opening, a percentage cell width in a table without preferred width marks the table's cell widths as defined

            if (value.getEnumValue() ==  FtsWidth.Percentage.getEnumValue() && ((CellFormat)ObjectSupport.instanceOf(m_ownerFormat , CellFormat.class)).getOwnerBase() instanceof WTableCell
                && ((WTableCell)ObjectSupport.instanceOf(((CellFormat)ObjectSupport.instanceOf(m_ownerFormat , CellFormat.class)).getOwnerBase() , WTableCell.class)).getDocument().getIsOpening()
                && ((WTableCell)ObjectSupport.instanceOf(((CellFormat)ObjectSupport.instanceOf(m_ownerFormat , CellFormat.class)).getOwnerBase() , WTableCell.class)).getOwnerRow() != null
                && ((WTableCell)ObjectSupport.instanceOf(((CellFormat)ObjectSupport.instanceOf(m_ownerFormat , CellFormat.class)).getOwnerBase() , WTableCell.class)).getOwnerRow().getOwnerTable() != null
                && ((WTableCell)ObjectSupport.instanceOf(((CellFormat)ObjectSupport.instanceOf(m_ownerFormat , CellFormat.class)).getOwnerBase() , WTableCell.class)).getOwnerRow().getOwnerTable().getPreferredTableWidth().getWidthType().getEnumValue() ==  FtsWidth.None.getEnumValue())
                ((WTableCell)ObjectSupport.instanceOf(((CellFormat)ObjectSupport.instanceOf(m_ownerFormat , CellFormat.class)).getOwnerBase() , WTableCell.class)).getOwnerRow().getOwnerTable().setIsTableCellWidthDefined(true);
        }

        return value;
    }


//#endregion

//#region Methods


    void close() throws Exception
    {
        // Only the link to the owner is dropped; the format itself is left unchanged.
        if (m_ownerFormat != null)
        {
            m_ownerFormat = null;
        }
    }

//#endregion

//#region Constructor
    PreferredWidthInfo(FormatBase ownerFormat, int key) throws Exception
    {
        // The owner is shared, not copied; key names the type slot, and the width uses the next
        // slot.
        m_ownerFormat = ownerFormat;
        m_widthTypeKey = key;
    }

//#endregion
}
