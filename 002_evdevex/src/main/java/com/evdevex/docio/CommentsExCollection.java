package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Represents collection of extended comments.
 */
public class CommentsExCollection extends CollectionImpl
{
    /**
     * Creates a new instance of CommentsExCollection and sets its internal collection.
     * 

     * @param doc The Word Document.
     */
    CommentsExCollection(WordDocument doc) throws Exception
    {
        // This is package-private, so the collection is built by the document rather than by
        // callers.
        super(doc, doc);
    }

    /**
     * Gets the element at the specified index.
     *

     * @param index The zero-based index of element to get.
     * @return A CommentExtended instance.
     */
    public WCommentExtended get(int index) throws Exception 
    {
        return ObjectSupport.instanceOf(getInnerList().get(index), WCommentExtended.class);
    }

    /**
     * Add an extended comment to the collection.
     * 

     * @param commentEx A CommentExtended instance.
     */
    public void add(WCommentExtended commentEx) throws Exception 
    {
        // Entries are appended in order with no duplicate check. CommentsCollection scans all of
        // them to find replies by parent paragraph id.
        getInnerList().add(commentEx);
    }
}
