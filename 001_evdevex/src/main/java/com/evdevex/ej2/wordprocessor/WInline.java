/*
 * Base for inline content, holding a list of revision ids and a character format that each
 * instance gets fresh at construction.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

public class WInline {

    /**
     * Ids of the revisions this inline belongs to; never null.
     */
    private List<String> revisionIds = new ArrayList<String>();

    /**
     * Returns the stored list itself, so callers add or remove ids on it directly.
     */
    List<String> getRevisionIds() throws Exception {
        return this.revisionIds;
    }

    /// <summary>
    /// Gets character format 
    /// </summary>
    private WCharacterFormat characterFormat;

    WCharacterFormat getCharacterFormat()  throws Exception {
        return this.characterFormat;
    }

    WCharacterFormat setCharacterFormat(WCharacterFormat value)  throws Exception {
        this.characterFormat = value;
        return value;
    }

    WInline()  throws Exception {
        this.setCharacterFormat(new WCharacterFormat());
    }

    /**
     * The null check makes a second dispose do nothing.
     */
    void dispose()  throws Exception {
        if (this.getCharacterFormat() != null) {
            this.getCharacterFormat().dispose();
            this.setCharacterFormat(null);
        }
    }
}
