/*
 * Models a table block as a lazily created list of rows plus a separate list of per-column
 * alignments; nothing here ties the alignment count to the cell count of any row. addMdTableRow
 * appends a new row and returns it for filling. close walks the rows, which close their cells,
 * which close their inline items, then clears and drops both lists.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class MdTable implements IMdBlock{

    private ListSupport<MdTableRow> rows;     

    ListSupport<MdTableRow> getRows() throws Exception {
        if (rows == null)
        {
            rows = new ListSupport<MdTableRow>(MdTableRow.class);
        }
        return rows;
    }
    
    ListSupport<MdTableRow> setRows(ListSupport<MdTableRow> value) throws Exception {
        rows = value;
        return value;
    }    
    
    private ListSupport<ColumnAlignment> m_ColumnAlignments;
    
    ListSupport<ColumnAlignment> getColumnAlignments()
            throws Exception
    {
        if (m_ColumnAlignments == null)
            m_ColumnAlignments = new ListSupport<ColumnAlignment>(
                    ColumnAlignment.class);
        return m_ColumnAlignments;
    }

    ListSupport<ColumnAlignment> setColumnAlignments(
            ListSupport<ColumnAlignment> value)
            throws Exception
    {
        m_ColumnAlignments = value;
        return value;
    }
    
    MdTableRow addMdTableRow() throws Exception {
        MdTableRow mdTableRow = new MdTableRow();
        getRows().add(mdTableRow);
        return mdTableRow;
    }
    
    @Override
    public void close() throws Exception
    {
        // getRows runs before the null check, so a table with no rows yet gets an empty list and
        // the loop does nothing.
        for (MdTableRow row : getRows())
        {
            row.close();
        }

        if (rows != null)
        {
            rows.clear();
            rows = null;
        }

        if (m_ColumnAlignments != null)
        {
            m_ColumnAlignments.clear();
            m_ColumnAlignments = null;
        }
    }
}
