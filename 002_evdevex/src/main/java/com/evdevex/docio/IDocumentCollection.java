/*
 * Countable, iterable collection giving indexed access to Word documents.
 */
package com.evdevex.docio;

public interface IDocumentCollection extends ICollectionBase
{
    IWordDocument get(int index) throws Exception;

}
