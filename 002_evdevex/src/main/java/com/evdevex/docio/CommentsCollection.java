package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

/**
 * Represents collection of comments.
 */
public class CommentsCollection extends CollectionImpl
{
    /**
     * Creates a new instance of CommentsCollection and sets its internal collection. 
     *

     * @param doc The Word Document.
     */
    public CommentsCollection(WordDocument doc) throws Exception 
    {
        // The document is passed both as the owner and as the document to the base collection.
        super(doc, doc);
    }

    /**
     * Gets the element at the specified index.
     *

     * @param index The zero-based index of element to get.
     * @return A Comment instance.
     */
    public WComment get(int index) throws Exception 
    {
        return ObjectSupport.instanceOf(getInnerList().get(index), WComment.class);
    }

    /**
     * Gets the count of the collection.
     */
    public int counts() throws Exception 
    {
        return getInnerList().getCount();
    }

    /**
     * Removes the comment at the specified index.
     *

     * @param index The index.
     */
    public void removeAt(int index) throws Exception 
    {
        // The paragraph id that links a comment to its replies is the paraId of the comment's last
        // child paragraph.
        WComment comment = ObjectSupport.instanceOf(getInnerList().get(index), WComment.class);
        String commentParaID = ObjectSupport.instanceOf(comment.getChildEntities().getLastItem(), WParagraph.class).getParaId();
        // Reply ids are gathered from the document's extended comments before anything is removed,
        // matching those whose parent paragraph id equals this comment's id. Only direct replies
        // are found, since replies of replies have a different parent id.
        ListSupport<String> replyCommentParaID = new ListSupport<String>(String.class);
        // add paraId of the reply comment to be removed
        if (m_doc.getCommentsEx().getCount() > 0)
        {
            for (Object commentExtendedObj : m_doc.getCommentsEx())
            {
                WCommentExtended commentExtended = (WCommentExtended)commentExtendedObj;
                if (ObjectSupport.equals(commentExtended.getParentParaId(), commentParaID))
                    replyCommentParaID.add(commentExtended.getParaId());
            }
        }
        // The comment leaves this collection first. It is detached from its owner's items only
        // when that owner is a paragraph.
        getInnerList().remove(comment);
        if(comment.getOwner() instanceof WParagraph)
        comment.getOwnerParagraph().getItems().remove(comment);
        //Removes the comment based on its parentParaId.
        if (replyCommentParaID.getCount() > 0)
        {
            // After a match is removed, the next comment shifts into slot i. Decrementing i makes
            // the loop look at that slot again. The break stops testing the other reply ids
            // against a comment that is already gone.
            for (int i = 0; i < getInnerList().getCount(); i++)
            {
                Iterator iterator = replyCommentParaID.iterator();
                while(iterator.hasNext())
                {
                    String replyparaID = (String)iterator.next();
                    if (ObjectSupport.equals(ObjectSupport.instanceOf((ObjectSupport.instanceOf(getInnerList().get(i), WComment.class).getChildEntities()).getLastItem(), WParagraph.class).getParaId(), replyparaID))
                    {
                        WComment childComment = ObjectSupport.instanceOf(getInnerList().get(i), WComment.class);
                        getInnerList().remove(childComment);
                        if( childComment.getOwner() instanceof WParagraph)
                        childComment.getOwnerParagraph().getItems().remove(childComment);
                        i--;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removes all the comments from the collection.
     */
    public void clear() throws Exception
    {
        // The count is read again on every pass because one removeAt call also removes replies and
        // can shrink the list by more than one.
        while (getInnerList().getCount() > 0)
        {
            int lastIndex = (getInnerList().getCount()) - 1;
            removeAt(lastIndex);
        }
    }

    /** 
     *  Add a comment to the collection.
     * 

     * @param comment A Comment instance.
     */
    void add(WComment comment) throws Exception 
    {
        // This only appends to the list. It does not insert the comment into any paragraph.
        getInnerList().add(comment);
    }

    /**
     * Removes a comment from the collection.
     * 

     * @param comment A Comment instance.
     */
    public void remove(WComment comment) throws Exception 
    {
        // This runs the same reply cascade as removeAt, but here the comment is detached from its
        // paragraph before the reply ids are collected.
        getInnerList().remove(comment);
        comment.getOwnerParagraph().getItems().remove(comment);
        String commentParaID = ObjectSupport.instanceOf(comment.getChildEntities().getLastItem(), WParagraph.class).getParaId();
        ListSupport<String> replyCommentParaID = new ListSupport<String>(String.class);
        // add paraId of the reply comment to be removed
        if (m_doc.getCommentsEx().getCount() > 0)
        {
            for (Object commentExtendedObj : m_doc.getCommentsEx())
            {
                WCommentExtended commentExtended = (WCommentExtended)commentExtendedObj;
                if (ObjectSupport.equals(commentExtended.getParentParaId(), commentParaID))
                    replyCommentParaID.add(commentExtended.getParaId());
            }
        }
        //Removes the comment based on its parentParaId.
        if (replyCommentParaID.getCount() > 0)
        {
            for (int i = 0; i < getInnerList().getCount(); i++)
            {
                Iterator iterator = replyCommentParaID.iterator();
                while(iterator.hasNext())
                {
                    String replyparaID = (String)iterator.next();
                    if (ObjectSupport.equals(ObjectSupport.instanceOf((ObjectSupport.instanceOf(getInnerList().get(i), WComment.class).getChildEntities()).getLastItem(), WParagraph.class).getParaId(), replyparaID))
                    {
                        WComment childComment = ObjectSupport.instanceOf(getInnerList().get(i), WComment.class);
                        getInnerList().remove(childComment);
                        if( childComment.getOwner() instanceof WParagraph)
                        childComment.getOwnerParagraph().getItems().remove(childComment);
                        i--;
                        break;
                    }
                }
            }
        }
    }

    //For setting the ParentParaID and isResolved for comments, from CommentsEx to Comments object.
    void setParentParaIDAndIsResolved() throws Exception
    {
        // This takes two passes. The first collects every comment's paraId, so each comment in the
        // second pass resolves its parent against the full list. Comments whose last child is not
        // a paragraph add no id. An empty collection does nothing.
        if (getCount() > 0)
        {
            ListSupport<String> paraIdOfComments = new ListSupport<String>(String.class);
            for (Object commentObj : this)
            {
                WComment comment = (WComment)commentObj;
                if (comment.getChildEntities().getLastItem() instanceof WParagraph)
                    paraIdOfComments.add(ObjectSupport.instanceOf(comment.getChildEntities().getLastItem(), WParagraph.class).getParaId());
            }
            for (Object commentObj : this)
            {
                WComment comment = (WComment)commentObj;
                comment.setParentParaId(comment.setParentParaIdAndIsResolved(paraIdOfComments));
            }
        }
    }
}
