package com.evdevex.docio;

/**
 * Raw Iterable, so iteration yields plain Object elements.
 */
public interface ICollectionBase extends Iterable
{
    /** 
     Represents the number of elements in the collection.
    */
    int getCount() throws Exception;

}
