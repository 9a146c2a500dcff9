package com.evdevex.docio;

// / Represents paragraph collection.
public interface IWParagraphCollection extends IEntityCollectionBase {
    /**
     * Returns the concrete WParagraph, even though add and insert accept IWParagraph.
     */
    WParagraph get(int index) throws Exception;

    // / Adds a paragraph to the end of this collections and returns its index.
    int add(IWParagraph paragraph) throws Exception;

    // / Inserts a paragraph into the list.
    void insert(int index, IWParagraph paragraph) throws Exception;

    // / Returns an index of the specified paragraph.
    int indexOf(IWParagraph paragraph) throws Exception;

    // / Removes the paragraph from the collection.
    void removeAt(int index) throws Exception;
}
