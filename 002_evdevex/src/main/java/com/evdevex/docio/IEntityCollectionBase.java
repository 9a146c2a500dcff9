/*
 * Countable, iterable collection that also gives indexed access to entities.
 */
package com.evdevex.docio;

public interface IEntityCollectionBase extends ICollectionBase
{
    Entity get(int index) throws Exception;

}
