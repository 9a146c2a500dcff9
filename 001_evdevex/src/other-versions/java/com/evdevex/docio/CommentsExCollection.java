package com.evdevex.docio;

/** 
 Represents a collection of extended comments in the document.
*/
public class CommentsExCollection extends CollectionImpl
{
	/** 
	 Initializes a new instance of the CommentsExCollection class for the given document.
	 @param doc The document instance.
	*/
	CommentsExCollection(WordDocument doc) throws Exception
	{
		super(doc, doc);
	}

	/** 
	 Returns the extended comment at the specified index.
	 @param index The given index.
	 @return Returns the extended comment.
	*/
	public WCommentExtended get(int index) throws Exception
	{
		// An entry that is not a WCommentExtended gives null instead of a cast error.
		return (WCommentExtended)(((getInnerList().get(index) instanceof WCommentExtended) ? getInnerList().get(index) : null));
	}

	/** 
	 Adds an extended comment to the collection.
	*/
	void add(WCommentExtended commentEx) throws Exception
	{
		// Only appends to the inner list; no owner or paragraph is changed.
		getInnerList().add(commentEx);
	}
}
