package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

/** 
 Specifies the Bookmarks.
*/
public class Bookmark
{	
	/** 
	 Specifies the Bookmarks name.
	*/
	public String getName() throws Exception
	{
		return m_bkmkStart.getName();
	}

	/** 
	 Specifies the Bookmark start.
	*/
	public BookmarkStart getBookmarkStart() throws Exception
	{
		return m_bkmkStart;
	}

	/** 
	 Specifies the Bookmark end.
	*/
	public BookmarkEnd getBookmarkEnd() throws Exception
	{
		return m_bkmkEnd;
	}

	private BookmarkStart m_bkmkStart = null;
	private BookmarkEnd m_bkmkEnd = null;
	
	/** 
	 Specifies the first column number, when this bookmark is used as named range annotation.
	 Returns "-1" when the bookmark has no bookmark start.
	*/
	public short getFirstColumn() throws Exception
	{
		// The column getters return -1 when there is no start, so -1 means "no start", not a real
		// column.
		if (getBookmarkStart() != null)
			return getBookmarkStart().getColumnFirst();
		return -1;
	}
	/**
	 * The value is returned even when there is no start and nothing was stored.
	 */
	public short setFirstColumn(short value) throws Exception
	{
		if (getBookmarkStart() != null)
			getBookmarkStart().setColumnFirst(value);
		return value;
	}

	/** 
	 Specifies the last column number, when this bookmark is used as named range annotation.
	 Returns "-1" when the bookmark has no bookmark start.
	*/
	public short getLastColumn() throws Exception
	{
		if (getBookmarkStart() != null)
			return getBookmarkStart().getColumnLast();
		return -1;
	}
	public short setLastColumn(short value) throws Exception
	{
		if (getBookmarkStart() != null)
			getBookmarkStart().setColumnLast(value);
		return value;
	}
	
	
	/** 
	 Initializes new instance of the Bookmark class.
	 
	*/
	public Bookmark(BookmarkStart start) throws Exception
	{
		this(start, null);
	}

	/** 
	 Initializes new instance of Bookmark class.
	 
	*/
	public Bookmark(BookmarkStart start, BookmarkEnd end) throws Exception
	{
		m_bkmkStart = start;
		m_bkmkEnd = end;
	}	
	
	/** 
	 Sets new bookmark start.
	 
	*/
	void setStart(BookmarkStart start) throws Exception
	{
		m_bkmkStart = start;
	}

	/** 
	 Sets new bookmark end.
	 
	*/
	void setEnd(BookmarkEnd end) throws Exception
	{
        // hasValidPosition either returns true or throws, so an invalid end raises an exception
        // and the previous end is kept. A null end always passes, which is how detach clears the
        // end.
        if (hasValidPosition(end)) {
            m_bkmkEnd = end;
        }
	}

    /**
     * Validates the position of the bookmark end.
     * <p>
     * When the bookmark end lies inside a plain text inline content control, the bookmark start
     * must lie in a supported inline content control with only bookmark or editable range items
     * before it; otherwise an exception is thrown.
     * </p>
     */
    private boolean hasValidPosition(BookmarkEnd bookmarkEnd) throws Exception {
        // Only an end whose owner is a Text inline content control is checked; any other position
        // is accepted.
        InlineContentControl bkmkEndContentControl = bookmarkEnd != null && bookmarkEnd.getOwner() != null ?
                ObjectSupport.instanceOf(bookmarkEnd.getOwner(), InlineContentControl.class) : null;
        if (bkmkEndContentControl != null && bkmkEndContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.Text.getEnumValue()) {
            InlineContentControl bkmkStartContentControl = getBookmarkStart() != null && getBookmarkStart().getOwner() != null ?
                    ObjectSupport.instanceOf(getBookmarkStart().getOwner(), InlineContentControl.class) : null;
            String exMessage = StringSupport.format("Cannot add Bookmark with name \"{0}\" at invalid positions in the Content Control", bookmarkEnd.getName());

            // The start must then sit in a RichText, Text, BuildingBlockGallery or
            // RepeatingSection inline content control; any other owner, or a missing start,
            // throws.
            if (bkmkStartContentControl != null && (bkmkStartContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.RichText.getEnumValue()
                    || bkmkStartContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.Text.getEnumValue()
                    || bkmkStartContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.BuildingBlockGallery.getEnumValue()
                    || bkmkStartContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.RepeatingSection.getEnumValue())) {
                int index = bkmkStartContentControl.getParagraphItems().indexOf(getBookmarkStart());
                // Walks back from the start to the first item, and every item on the way must be a
                // bookmark or editable range mark. The start itself passes, and an index of -1
                // skips the loop.
                for (int i = index; i >= 0; i--) {
                    Entity entity = bkmkStartContentControl.getParagraphItems().get(i);
                    if (!(entity instanceof BookmarkStart) && !(entity instanceof BookmarkEnd) && !(entity instanceof EditableRangeStart) && !(entity instanceof EditableRangeEnd)) {
                        throw new Exception(exMessage);
                    }
                }
            }
            else {
                throw new Exception(exMessage);
            }
        }
        return true;
    }
}
