/*
 * Holds a table row as an ordered list of cells, created on first access. addMdTableCell appends a
 * new cell and returns it, so cells stay in call order. close closes each cell before clearing and
 * dropping the list, so a later getCells call starts empty.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class MdTableRow{
    
    private ListSupport<MdTableCell> m_cells;
    
    ListSupport<MdTableCell> getCells() throws Exception {
        if (m_cells == null)
        {
            m_cells = new ListSupport<MdTableCell>(MdTableCell.class);
        }
        return m_cells;
    }
    
    ListSupport<MdTableCell> setCells(ListSupport<MdTableCell> value) throws Exception {
        m_cells = value;
        return value;
    }
 
    MdTableCell addMdTableCell() throws Exception {
        MdTableCell tableCell = new MdTableCell();
        getCells().add(tableCell);
        return tableCell;
    }
    
    void close() throws Exception
    {
        for (MdTableCell cell : getCells())
        {
            cell.close();
        }

        if (m_cells != null)
        {
            m_cells.clear();
            m_cells = null;
        }
    }
    
}
