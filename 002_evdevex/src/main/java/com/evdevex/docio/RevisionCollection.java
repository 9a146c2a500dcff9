package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Represents a collection that contains all revisions in the document.
 */
public class RevisionCollection extends CollectionImpl implements ICollectionBase, Iterable
{
    /**
     * Returns the Revision at the given index.
     */
    public Revision get(int index) throws Exception
    {
        return ObjectSupport.instanceOf(getInnerList().get(index), Revision.class);
    }

	/**
	 * Accept all revisions.
	 */
	public void acceptAll() throws Exception
	{
		while (this.getCount() > 0) get(0).accept();
	}

	/**
	 * Reject all revisions.
	 */
	public void rejectAll() throws Exception
	{
		while (this.getCount() > 0) get(0).reject();
	}
	
	void add(Revision revision) throws Exception
	{
	    getInnerList().add(revision);
		// The owner is set after the add, so each revision in the list points back to this
		// collection.
		revision.setOwner(this);
	}
	
	void remove(Revision revision) throws Exception
	{
		getInnerList().remove(revision);
	}

	void cloneItemsTo(RevisionCollection childRevisions) throws Exception
	{
		int cnt = this.getCount();
		for (int i = 0; i < cnt; i++)
		{
			// Each clone goes through add(), so the copies are owned by the target collection.
			// Null clones are skipped.
			Revision item = ObjectSupport.instanceOf(getInnerList().get(i), Revision.class).clone();
			if (item != null) childRevisions.add(item);
		}
	}

	/**
	 * Initializes an instance of the {@link RevisionCollection} class.
	 */
	RevisionCollection(WordDocument doc) throws Exception
	{
		super(doc, doc);
	}

	@Override
	void close() throws Exception
	{
		// Works from the end so that no removal shifts the indices still to be visited. The loop
		// ends only if remove() actually shrinks the list.
		while (this.getInnerList().getCount() > 0)
		{
			int lastIndex = this.getInnerList().getCount() - 1;

			get(lastIndex).close();
			this.remove(get(lastIndex));
		}

		super.close();
	}
}
