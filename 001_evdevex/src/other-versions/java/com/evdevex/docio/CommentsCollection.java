package com.evdevex.docio;

/** 
 Represents a collection of comments in the document.
*/
public class CommentsCollection extends CollectionImpl
{
	/** 
	 Initializes a new instance of the CommentsCollection class for the given document.
	 @param doc The document instance.
	*/
	public CommentsCollection(WordDocument doc) throws Exception
	{
		super(doc, doc);
	}

	/** 
	 Returns the comment at the specified index.
	 @param index The given index.
	 @return Returns the comment.
	*/
	public WComment get(int index) throws Exception
	{
		// An entry that is not a WComment gives null instead of a cast error.
		return (WComment)(((getInnerList().get(index) instanceof WComment) ? getInnerList().get(index) : null));
	}

	/** 
	 Returns the count of the collection.
	*/
	public int counts() throws Exception
	{
		return getInnerList().getCount();
	}

	/** 
	 Removes the comment at the specified index.
	 @param index The given index.
	*/
	public void removeAt(int index) throws Exception
	{
		WComment comment = (WComment)((getInnerList().get(index) instanceof WComment) ? getInnerList().get(index) : null);
		getInnerList().remove(comment);
		// A comment without a paragraph owner is removed only from this collection. A non-WComment
		// entry leaves comment null, so getOwner throws.
		if (comment.getOwner() instanceof WParagraph)
		{
			comment.getOwnerParagraph().getItems().remove(comment);
		}
	}

	/** 
	 Clears the comment collection.
	*/
	public void clear() throws Exception
	{
		// Removes from the end so the remaining indices stay valid; each removal also detaches the
		// comment from its paragraph.
		while (getInnerList().getCount() > 0)
		{
			int i = getInnerList().getCount() - 1;
			removeAt(i);
		}
	}

	/** 
	 Adds a comment to the collection.
	*/
	void add(WComment comment) throws Exception
	{
		// Only the collection is updated; the comment is not inserted into any paragraph here.
		getInnerList().add(comment);
	}

	/** 
	 Removes a comment from the comment collection.
	 @param comment The comment to remove.
	*/
	public void remove(WComment comment) throws Exception
	{
		// Unlike removeAt there is no owner check, so the comment must have an owner paragraph.
		getInnerList().remove(comment);
		comment.getOwnerParagraph().getItems().remove(comment);
	}
}
