/*
 * Callback contract for a before-clear-field notification, called with a sender and
 * BeforeClearFieldEventArgs, plus operations to add and remove handlers.
 */
package com.evdevex.docio;

public interface BeforeClearFieldEventHandler
{
    void invoke(Object sender, BeforeClearFieldEventArgs args) throws Exception;

    void dynamicInvoke(Object... args) throws Exception;

    void add(BeforeClearFieldEventHandler handler) throws Exception;

    void remove(BeforeClearFieldEventHandler handler) throws Exception;
}
