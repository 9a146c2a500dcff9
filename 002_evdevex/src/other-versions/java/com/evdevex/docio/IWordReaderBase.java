/*
 * Declares reader state, visible only in this package: a table-body flag, the style sheet and
 * current style index, the current text chunk and position, an int-to-string author-name map, and
 * table-row width bookkeeping.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;

 interface IWordReaderBase
{
	boolean getHasTableBody() throws Exception;
    

    WordStyleSheet getStyleSheet() throws Exception;
    
    int getCurrentStyleIndex() throws Exception;

    String getTextChunk() throws Exception;
    
    String setTextChunk(String value) throws Exception;
    

    int getCurrentTextPosition() throws Exception;
    

    int setCurrentTextPosition(int value) throws Exception;
    

    DictionarySupport<Integer, String> getSttbfRMarkAuthorNames() throws Exception;
    

    /**
     * Holds a stack of maps from rows to short values, so one map per level can be pushed and
     * popped.
     */
    StackSupport<DictionarySupport<WTableRow, Short>> getTableRowWidthStack() throws Exception;
    

    /**
     * Holds a list of short values.
     */
    ListSupport<Short> getMaximumTableRowWidth() throws Exception;
}
