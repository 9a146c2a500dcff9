/*
 * Passes CommentStart to the base constructor, so this mark's type is fixed.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.CommentMarkType;

/**
 * Where a comment's range starts.
 */
class WCommentStart extends WCommentCharacter {
    WCommentStart() throws Exception {
        super(CommentMarkType.CommentStart);
    }
}
