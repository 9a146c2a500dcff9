package com.evdevex.docio;

import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

public class BookmarkCollection extends CollectionImpl
{
	/** 
	 Represents the specific Bookmark in the Bookmarks collection using the Bookmarks name.
	 
	 @param name   The string representing bookmark name.
	 
	*/
	public Bookmark get(final String name) throws Exception
	{
		return findByName(name);
	}

	/** 
	 Represents the specific Bookmark in the Bookmarks collection using its index.
	 
	 @param index    The number.
	 
	*/
	public Bookmark get(final int index) throws Exception
	{
		return ObjectSupport.instanceOf(getInnerList().get(index), Bookmark.class);		
	}	

	BookmarkCollection(WordDocument doc) throws Exception
	{
		super(doc, doc);
	}
	
	/** 
	 Finds a bookmark by its name, ignoring case.
	 
	 @param name   The string representing bookmark name.
	 return Returns Bookmark with specified name; null if bookmark is not found.
	*/
	public Bookmark findByName(final String name) throws Exception
	{
		// Dashes become underscores, the same way BookmarkEnd.setName stores names, and both sides
		// are upper-cased, so "My-Mark" finds "MY_MARK".
		String name1 = StringSupport.replace(name, '-', '_');
		for (int i = 0; i < getInnerList().getCount(); i++)
		{
			Bookmark bookmark = ObjectSupport.instanceOf(getInnerList().get(i), Bookmark.class);
			if (ObjectSupport.equals(bookmark.getName().toUpperCase(), name1.toUpperCase()))
				return bookmark;
		}
		return null;
	}	
	
	/** 
	 Deletes the bookmark at the specified index from the collection. 
	 
	 @param index  The number of the bookmark.
	*/
	public void removeAt(int index) throws Exception
	{		
		Bookmark bookmark = ObjectSupport.instanceOf(getInnerList().get(index), Bookmark.class);
		remove(bookmark);
	}

	/** 
	 Deletes specified bookmark from the collection. 
	 
	 @param bookmark The Bookmark object.
	*/
	public void remove(Bookmark bookmark) throws Exception
	{
		// The bookmark leaves the list before its start and end are removed from the document.
		getInnerList().remove(bookmark);
		BookmarkStart start = bookmark.getBookmarkStart();
		BookmarkEnd end = bookmark.getBookmarkEnd();
		if (start != null)
			start.removeSelf();
		if (end != null)
			end.removeSelf();
	}

	/** 
	 Deletes all bookmarks from collection. 
	 
	*/
	public void clear() throws Exception
	{
		while (getInnerList().getCount() > 0)
		{
			// Removing the last item each time keeps every index valid, since no later items have
			// to shift.
			int lastIndex = getInnerList().getCount() - 1;
			removeAt(lastIndex);
		}
	}

	void add(Bookmark bookmark) throws Exception
	{
		getInnerList().add(bookmark);
	}	
	
	void attachBookmarkStart(BookmarkStart bookmarkStart) throws Exception
	{           
		Bookmark bookmark = get(bookmarkStart.getName());
		if (bookmark != null)
		{               
			// A duplicate start gets a UUID suffix before it is removed, so its name no longer
			// matches the existing bookmark. The first bookmark with a given name always wins.
			bookmarkStart.setName(StringSupport.concat(new Object[]{bookmarkStart.getName(), GuidSupport.newUuid().toString()}));
			bookmarkStart.removeSelf();
		}
		else
		{
			bookmark = new Bookmark(bookmarkStart);
			add(bookmark);
		}
	}

	void attachBookmarkEnd(BookmarkEnd bookmarkEnd) throws Exception
	{
		// An end with no matching bookmark is not registered anywhere.
		Bookmark bookmark = get(bookmarkEnd.getName());
		if (bookmark != null)
		{
			BookmarkEnd oldBookmarkEnd = bookmark.getBookmarkEnd();
			if (oldBookmarkEnd != null)
			{
				bookmarkEnd.removeSelf();
				// Removing the duplicate end may clear the bookmark's end; restore the original one.
				if (bookmark.getBookmarkEnd() == null)
					bookmark.setEnd(oldBookmarkEnd);
			}
			else
				bookmark.setEnd(bookmarkEnd);
		}
	}	
}
