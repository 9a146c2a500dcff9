/*
 * Holds one table cell's content blocks, its WCellFormat, its column index and its content-control
 * properties, and tears the blocks and format down in dispose. The constructor gives a new cell an
 * empty block list and a fresh format, so both getters return objects until dispose sets them to
 * null; WCellSerializer would then meet a null list and return null.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

class WCell {
    private List<WBlock> blocks;

    List<WBlock> getBlocks() throws Exception {
        return blocks;
    }

    /**
     * Returns the value it stored so the call can be used inside an expression; the list is kept
     * as given.
     */
    List<WBlock> setBlocks(List<WBlock> value) throws Exception {
        blocks = value;
        return value;
    }

    private WCellFormat cellFormat;

    WCellFormat getCellFormat() throws Exception {
        return cellFormat;
    }

    WCellFormat setCellFormat(WCellFormat value) throws Exception {
        cellFormat = value;
        return value;
    }

    private int columnIndex;

    int getColumnIndex() throws Exception {
        return columnIndex;
    }

    int setColumnIndex(int value) throws Exception {
        columnIndex = value;
        return value;
    }

    /**
     * The content control around the cell; never null.
     */
    private WContentControlProperties contentControlProperties = new WContentControlProperties();

    WContentControlProperties getContentControlProperties() throws Exception {
        return contentControlProperties;
    }

    WCell() throws Exception {
        setBlocks(new ArrayList<WBlock>());
        setCellFormat(new WCellFormat());
    }

    void dispose() throws Exception {
        if (getBlocks() != null)
        {
            // The index stays at 0: each pass removes the current first block.
            for(int i = 0; i < getBlocks().size(); i--, i++)
            {
                WBlock block = getBlocks().get(i);
                getBlocks().remove(i);
                // Each block is taken out of the list before its own dispose runs.
                block.dispose();
            }

            // Nulling the list afterward means a second dispose call skips this branch.
            setBlocks(null);
        }

        if (getCellFormat() != null)
        {
            // The format's own dispose runs before the reference is dropped, so its borders and
            // shading are released as well.
            getCellFormat().dispose();
            setCellFormat(null);
        }
    }
}
