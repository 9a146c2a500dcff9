/*
 * A table row built on the column record, so it carries the same style names, repeat count,
 * visibility, outline level and collapse flag, and adds an owned list of cells. The list is
 * created on first read, replaced wholesale by the setter, and torn down by dispose.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class OTableRow  extends OTableColumn
{
    /// <summary>
    /// Gets or sets the table cells
    /// </summary>
    ListSupport<OTableCell> m_cells;

    /// <summary>
    /// Gets or sets the table cells
    /// </summary>
    ListSupport<OTableCell> getCells() throws Exception
    {
        // Lazy creation means getCells never returns null, even right after dispose has cleared
        // the field.
        if( m_cells == null)
    		m_cells = new ListSupport<OTableCell>( OTableCell.class);
		return this.m_cells;
    }
    ListSupport<OTableCell> setCells(ListSupport<OTableCell> value) throws Exception
    {
        m_cells = value;
		return value;
    }

    void dispose() throws Exception
    {
        if (m_cells != null)
        {
        	// Each cell is disposed before the list is cleared and dropped, so calling dispose
        	// again finds a null field and does nothing.
        	for( final Object item0 : m_cells)
            {
        		OTableCell item = (OTableCell) item0;
                item.dispose();
            }
            m_cells.clear();
            m_cells = null;
        }       

    }
}
