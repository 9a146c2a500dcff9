/*
 * Ordered list of TextSelection objects, used as the shared SelectionChain.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class TextSelectionList extends ListSupport<TextSelection> {
    public TextSelectionList() throws Exception {
        super(TextSelection.class);
    }

}
