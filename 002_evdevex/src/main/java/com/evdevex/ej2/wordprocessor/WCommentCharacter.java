/*
 * Base class for the start and end marks of a comment range; a subclass fixes the mark type
 * through the constructor, and only the comment id changes afterwards.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.CommentMarkType;

/**
 * A mark where a comment's range starts or ends, naming the comment by id.
 */
abstract class WCommentCharacter extends WInline {
    private String commentId;
    /**
     * Has no setter, so the type chosen at construction never changes.
     */
    private CommentMarkType commentCharacterType;

    WCommentCharacter(CommentMarkType type) throws Exception {
        super();
        commentCharacterType = type;
    }

    String getCommentId() throws Exception {
        return commentId;
    }

    String setCommentId(String value) throws Exception {
        commentId = value;
        return value;
    }

    /**
     * CommentStart (0) or CommentEnd (1).
     */
    CommentMarkType getCommentCharacterType() throws Exception {
        return commentCharacterType;
    }
}
