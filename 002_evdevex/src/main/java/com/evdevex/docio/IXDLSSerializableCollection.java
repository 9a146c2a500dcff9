/*
 * Declares an iterable collection that creates items from a content reader, with an item tag name
 * and a count.
 */
package com.evdevex.docio;

public interface IXDLSSerializableCollection extends Iterable {
    IXDLSSerializable addNewItem(IXDLSContentReader reader) throws Exception;

    String getTagItemName() throws Exception;

    int getCount() throws Exception;

}
