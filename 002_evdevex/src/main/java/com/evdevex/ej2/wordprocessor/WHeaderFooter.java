/*
 * Owns one block list created with it; callers add blocks to the returned list directly.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocks of one header or footer.
 */
class WHeaderFooter {
    private List<WBlock> blocks = new ArrayList<WBlock>();

    List<WBlock> getBlocks() throws Exception {
        return blocks;
    }
}
