/*
 * Callback contract for a before-clear-group notification, called with a sender and
 * BeforeClearGroupFieldEventArgs, plus operations to add and remove handlers.
 */
package com.evdevex.docio;

public interface BeforeClearGroupFieldEventHandler
{
    void invoke(Object sender, BeforeClearGroupFieldEventArgs args) throws Exception;

    void dynamicInvoke(Object... args) throws Exception;

    void add(BeforeClearGroupFieldEventHandler handler) throws Exception;

    void remove(BeforeClearGroupFieldEventHandler handler) throws Exception;
}
