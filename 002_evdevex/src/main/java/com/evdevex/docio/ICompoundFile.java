package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * AutoCloseable, so it can be opened in try-with-resources.
 */
interface ICompoundFile extends AutoCloseable
{
    /** 
     Returns the root storage associated with this object.
    */
    ICompoundStorage getRootStorage() throws Exception;

    /** 
     Returns a directory associated with this file.
    */
    Directory getDirectory() throws Exception;

    /** 
     Flashes data from in-memory structures into underlying stream.
    */
    void flush() throws Exception;

    /**
     * Writes the compound file into the given stream.
     */
    void save(StreamSupport stream) throws Exception;

}
