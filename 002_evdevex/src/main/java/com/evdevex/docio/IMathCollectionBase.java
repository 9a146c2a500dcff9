/*
 * Math entity that is itself a collection, with count, single removal and clearing.
 */
package com.evdevex.docio;

public interface IMathCollectionBase extends IOfficeMathEntity
{
    int getCount() throws Exception;

    void remove(IOfficeMathEntity aItem) throws Exception;

    void clear() throws Exception;

}
