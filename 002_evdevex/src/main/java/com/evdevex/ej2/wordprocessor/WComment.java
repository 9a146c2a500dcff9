/*
 * Holds a comment as an inline element: its identity, author data, a date, its text as blocks and
 * a done flag, plus replies kept as further WComment objects. Both lists exist from construction
 * and are filled through their getters.
 */
package com.evdevex.ej2.wordprocessor;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * A comment: its id, author, date, text blocks, done state and replies. WInlineSerializer writes
 * it, and its replies the same way.
 */
class WComment extends WInline {
    private String commentId;
    private String author;
    private String initial;
    /**
     * Starts at midnight on 1 January of year 1 rather than null, so getDate returns null only
     * after setDate(null).
     */
    private LocalDateTime date = LocalDateTime.of(1, 1, 1, 0, 0);
    private List<WBlock> blocks = new ArrayList<WBlock>();
    /**
     * False until setDone(true) is called.
     */
    private boolean done;
    /**
     * Replies are WComment too, so each can hold replies of its own; nothing here limits the
     * depth.
     */
    private List<WComment> replyComments = new ArrayList<WComment>();

    WComment() throws Exception {
        super();
    }

    String getCommentId() throws Exception {
        return commentId;
    }

    String setCommentId(String value) throws Exception {
        commentId = value;
        return value;
    }

    String getAuthor() throws Exception {
        return author;
    }

    String setAuthor(String value) throws Exception {
        author = value;
        return value;
    }

    String getInitial() throws Exception {
        return initial;
    }

    String setInitial(String value) throws Exception {
        initial = value;
        return value;
    }

    LocalDateTime getDate() throws Exception {
        return date;
    }

    LocalDateTime setDate(LocalDateTime value) throws Exception {
        date = value;
        return value;
    }

    List<WBlock> getBlocks() throws Exception {
        return blocks;
    }

    boolean getDone() throws Exception {
        return done;
    }

    boolean setDone(boolean value) throws Exception {
        done = value;
        return value;
    }

    List<WComment> getReplyComments() throws Exception {
        return replyComments;
    }
}
