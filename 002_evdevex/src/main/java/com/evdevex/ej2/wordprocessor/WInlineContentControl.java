/*
 * Pairs a list of child inlines with the control's properties; both exist from construction and
 * are filled through the returned references.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

/**
 * A content control around inlines of a paragraph.
 */
class WInlineContentControl extends WInline {
    /**
     * Typed as WInline, so inline content controls can nest inside each other.
     */
    private List<WInline> inlines = new ArrayList<WInline>();
    private WContentControlProperties contentControlProperties = new WContentControlProperties();

    WInlineContentControl() throws Exception {
        super();
    }

    List<WInline> getInlines() throws Exception {
        return inlines;
    }

    WContentControlProperties getContentControlProperties() throws Exception {
        return contentControlProperties;
    }
}
