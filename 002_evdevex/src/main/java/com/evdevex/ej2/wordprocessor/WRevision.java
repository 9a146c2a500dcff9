/*
 * Plain holder for one tracked change. Each setter stores its argument unchanged and returns it,
 * so an assignment can be used as an expression.
 */
package com.evdevex.ej2.wordprocessor;

import java.time.LocalDateTime;

/**
 * A tracked change: who made it, when, its type and the id that inlines and rows refer to.
 */
class WRevision {
    private String author;
    /**
     * LocalDateTime has no zone, so the time is kept exactly as the caller gave it.
     */
    private LocalDateTime date;
    private RevisionType revisionType;
    /**
     * Kept as text; nothing here checks that an id is unique or well formed.
     */
    private String revisionID;

    String getAuthor() throws Exception {
        return author;
    }

    String setAuthor(String value) throws Exception {
        author = value;
        return value;
    }

    LocalDateTime getDate() throws Exception {
        return date;
    }

    LocalDateTime setDate(LocalDateTime value) throws Exception {
        date = value;
        return value;
    }

    RevisionType getRevisionType() throws Exception {
        return revisionType;
    }

    RevisionType setRevisionType(RevisionType value) throws Exception {
        revisionType = value;
        return value;
    }

    String getRevisionID() throws Exception {
        return revisionID;
    }

    String setRevisionID(String value) throws Exception {
        revisionID = value;
        return value;
    }
}
