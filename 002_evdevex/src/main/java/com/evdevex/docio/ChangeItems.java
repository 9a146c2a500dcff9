/*
 * Callback contract taking a change type and entity, composable through add and remove.
 */
package com.evdevex.docio;

public interface ChangeItems 
{
    void invoke(ChangeItemsType type, Entity entity) throws Exception;
    void dynamicInvoke(Object... args) throws Exception;
    void add(ChangeItems value) throws Exception;
    void remove(ChangeItems value) throws Exception ;
}
