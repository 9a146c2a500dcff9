/*
 * Pairs child blocks with the control's properties; both exist from construction, have no setters
 * and are filled through the returned references.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

/**
 * A content control around whole blocks.
 */
class WBlockContentControl extends WBlock {
    /**
     * Typed as WBlock, so block content controls can nest inside each other.
     */
    private List<WBlock> blocks = new ArrayList<WBlock>();
    private WContentControlProperties contentControlProperties = new WContentControlProperties();

    WBlockContentControl() throws Exception {
    }

    List<WBlock> getBlocks() throws Exception {
        return blocks;
    }

    WContentControlProperties getContentControlProperties() throws Exception {
        return contentControlProperties;
    }
}
