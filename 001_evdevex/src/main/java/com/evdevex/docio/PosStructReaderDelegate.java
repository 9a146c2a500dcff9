/*
 * Callback that receives a reader and one structure's start and next position, with methods to
 * invoke it with loose arguments and to add or remove other handlers.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.BinaryReaderSupport;

interface PosStructReaderDelegate
{
    public void invoke(BinaryReaderSupport reader, int pos, int nextPos) throws Exception;
    
    public void dynamicInvoke(Object ... args) throws Exception;

    public void add(PosStructReaderDelegate handler) throws Exception;

    public void remove(PosStructReaderDelegate handler) throws Exception;
}
