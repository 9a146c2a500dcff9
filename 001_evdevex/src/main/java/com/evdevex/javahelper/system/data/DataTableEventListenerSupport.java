package com.evdevex.javahelper.system.data;

/**
 * Callbacks receive the affected row. Tables call onDataRowChanged after row values are written.
 */
public interface DataTableEventListenerSupport {

    /// <summary>Fired when a row is changed.</summary>
    void onDataRowChanged(DataRowSupport row) ;
    
    /// <summary>Fired when a row is inserted.</summary>
    void onDataRowInserted(DataRowSupport row);
    
    /// <summary>Fired when a row is deleted.</summary>
    void onDataRowDeleted(DataRowSupport row) ;
}
