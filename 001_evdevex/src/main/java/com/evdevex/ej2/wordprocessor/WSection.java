/*
 * Holds one section of a document as three parts: an ordered list of blocks, a headers-and-footers
 * object and a section-format object. Each part has a package-private getter and a setter that
 * returns the value it just stored. The constructor fills all three with fresh, empty instances,
 * so the getters of a new section return non-null objects until a setter stores something else.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

public class WSection
{
    WSection()
            throws Exception
    {
        setBlocks(new ArrayList());
        setHeaderFooters(new WHeadersFooters());
        setSectionFormat(new WSectionFormat());
    }

    WSectionFormat getSectionFormat()
            throws Exception
    {
        return this.sectionFormat;
    }

    WSectionFormat setSectionFormat(WSectionFormat value)
            throws Exception
    {
        return this.sectionFormat = value;
    }

    private WSectionFormat sectionFormat;
    WHeadersFooters getHeaderFooters()
            throws Exception
    {
        return this.headersFooters;
    }

    WHeadersFooters setHeaderFooters(WHeadersFooters value)
            throws Exception
    {
        return this.headersFooters = value;
    }

    private WHeadersFooters headersFooters;
    List<WBlock> getBlocks()
            throws Exception
    {
        return this.blocks;
    }

    List<WBlock> setBlocks(List<WBlock> value)
            throws Exception
    {
        return this.blocks = value;
    }

    private List<WBlock> blocks;

    /**
     * Does nothing: the blocks, headers, footers and format stay as they are.
     */
    public void dispose() {
    }
}
