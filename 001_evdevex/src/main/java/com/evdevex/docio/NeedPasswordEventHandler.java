/*
 * Callback contract that returns a string when invoked and can add or remove other handlers.
 */
package com.evdevex.docio;

public interface NeedPasswordEventHandler
{
    String invoke() throws Exception;
    String dynamicInvoke(Object... args) throws Exception;
    void add(NeedPasswordEventHandler handler) throws Exception;
    void remove(NeedPasswordEventHandler handler) throws Exception;
}
