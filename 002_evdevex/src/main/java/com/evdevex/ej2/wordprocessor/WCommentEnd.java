/*
 * Passes CommentEnd to the base constructor, so this mark's type is fixed.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.CommentMarkType;

/**
 * Where a comment's range ends.
 */
class WCommentEnd extends WCommentCharacter {
    WCommentEnd() throws Exception {
        super(CommentMarkType.CommentEnd);
    }
}
