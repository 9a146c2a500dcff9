package com.evdevex.docio;

// / Defines collection of sections.
public interface IWSectionCollection extends IEntityCollectionBase {
    /**
     * Returns the concrete WSection, although add and indexOf accept IWSection.
     */
    WSection get(int index) throws Exception;

    // / Adds a section to the end of this collection and returns its index.
    int add(IWSection section) throws Exception;

    // / Returns an index of the specified section.
    int indexOf(IWSection section) throws Exception;
}
