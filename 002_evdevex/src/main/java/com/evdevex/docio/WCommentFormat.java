/*
 * Holds one comment's metadata: author name and initials, a timestamp, bookmark start and end
 * offsets, a position and a tag id string. It reads and writes these values as XDLS attributes.
 * The offsets start at -1 and the strings start empty, and values still at those defaults are not
 * written. Cloning copies the metadata but decides separately whether to keep the tag id or get a
 * new one from TagIdRandomizer. That decision uses findTagBkmk and isCommentExists, which walk the
 * target document's sections, paragraphs and table cells.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.time.LocalDateTime;
import java.util.Iterator;

public class WCommentFormat extends XDLSSerializableBase
{
private String m_strUser = "";

	/** 
	 Users initials
	 
	*/
	private String m_strUserInitials = "";

	/**
	 * -1 marks an unset offset, and writeXmlAttributes leaves out BookmarkStartPos while it holds
	 * that value; the same applies to the end offset.
	 */
	private int m_iBookmarkStartOffset = -1;

	private int m_iBookmarkEndOffset = -1;

	private String m_iTagBkmk = "";

	private int m_iPosition;

	/**
	 * Defaults to midnight on 1 January of year 1 until setDateTime or clone assigns a real time.
	 */
	private LocalDateTime date = LocalDateTime.of(1, 1, 1, 0, 0);

	/** 
	 Gets or sets the date and time of the comment.
	 
	*/
	public LocalDateTime getDateTime() throws Exception
	{
		return date;
	}
	public LocalDateTime setDateTime(LocalDateTime value) throws Exception
	{
		date = value;
		return value;
	}

	/** 
	 Gets or sets users initials.
	 
	 Thrown when value is more than 9 symbols.
	*/
	public String getUserInitials() throws Exception
	{
		return m_strUserInitials;
	}
	public String setUserInitials(String value) throws Exception
	{
		// Lengths 0 to 9 are accepted and a 10-character value throws; a null value throws
		// NullPointerException here before anything is stored.
		if (value.length() > 9)
			throw new ArgumentOutOfRangeException("UserInitials", "Users initials length must be less than 10 symbols.");
		m_strUserInitials = value;
		return value;
	}

	/** 
	 Gets or sets Users name.
	 
	*/
	public String getUser() throws Exception
	{
		return m_strUser;
	}
	public String setUser(String value) throws Exception
	{
		m_strUser = value;
		return value;
	}

	/** 
	 Gets or sets the start offset of bookmark that marks comment.
	 
	*/
	int getBookmarkStartOffset() throws Exception
	{
		return m_iBookmarkStartOffset;
	}
	int setBookmarkStartOffset(int value) throws Exception
	{
		m_iBookmarkStartOffset = value;
		return value;
	}

	/** 
	 Gets or sets the end offset of bookmark that marks comment.
	 
	*/
	int getBookmarkEndOffset() throws Exception
	{
		return m_iBookmarkEndOffset;
	}
	int setBookmarkEndOffset(int value) throws Exception
	{
		m_iBookmarkEndOffset = value;
		return value;
	}

	/** 
	 Gets or sets the tag of bookmark that marks comment.
	 
	*/
	public String getTagBkmk() throws Exception
	{
		return m_iTagBkmk;
	}
	public String setTagBkmk(String value) throws Exception
	{
		m_iTagBkmk = value;
		return value;
	}

	int getPosition() throws Exception
	{
		return m_iPosition;
	}
	int setPosition(int value) throws Exception
	{
		m_iPosition = value;
		return value;
	}

	int getStartTextPos() throws Exception
	{
		// Returns the distance from the bookmark start to the position, e.g. position 50 with
		// start offset 3 gives 47.
		return m_iPosition - m_iBookmarkStartOffset;
	}

	public WCommentFormat() throws Exception
	{
		super(null, null);
	}

	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);
		// Only non-empty strings and offsets other than -1 are written, so on reading, missing
		// attributes leave the field defaults in place.
		if (!ObjectSupport.equals(m_strUserInitials, ""))
			writer.writeValue("UserInitials", m_strUserInitials);

		if (!ObjectSupport.equals(m_strUser, ""))
			writer.writeValue("User", m_strUser);


		if (m_iBookmarkStartOffset != -1)
			writer.writeValue("BookmarkStartPos", m_iBookmarkStartOffset);

		if (m_iBookmarkEndOffset != -1)
			writer.writeValue("BookmarkEndPos", m_iBookmarkEndOffset);

		if (!ObjectSupport.equals(m_iTagBkmk, ""))
			writer.writeValue("TagBkmk", m_iTagBkmk);

	}

	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);
		if (reader.hasAttribute("User"))
			m_strUser = reader.readString("User");

		if (reader.hasAttribute("UserInitials"))
			m_strUserInitials = reader.readString("UserInitials");

		if (reader.hasAttribute("BookmarkStartPos"))
			m_iBookmarkStartOffset = reader.readInt("BookmarkStartPos");

		if (reader.hasAttribute("BookmarkEndPos"))
			m_iBookmarkEndOffset = reader.readInt("BookmarkEndPos");

		if (reader.hasAttribute("TagBkmk"))
			m_iTagBkmk = Int32Support.toString(reader.readInt("TagBkmk"));

	}

	public WCommentFormat clone(IWordDocument doc) throws Exception
	{
		WCommentFormat format = new WCommentFormat();
		format.m_strUserInitials = m_strUserInitials;
		format.m_strUser = m_strUser;
		format.date = date;
		format.m_iBookmarkEndOffset = m_iBookmarkEndOffset;
		format.m_iBookmarkStartOffset = m_iBookmarkStartOffset;
		// The existing tag id is kept only when cloning into another document that has no such tag id yet.
		// Otherwise a new tag id is generated.
		if (doc != getDocument() && !findTagBkmk(doc, m_iTagBkmk))
		{
			format.m_iTagBkmk = m_iTagBkmk;
		}

		else
		{
			// The tag id is parsed as an invariant-culture number, and TagIdRandomizer.getId maps
			// it to the replacement id that is stored as text in the clone.
			int i = 0;
			OutSupport<Integer> OutSupport_i = new OutSupport(Integer.class);
			Int32Support.tryParse(m_iTagBkmk, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), OutSupport_i);
			i = OutSupport_i.getValue();
			format.m_iTagBkmk = ConvertSupport.toString(TagIdRandomizer.getId(i));
		}

		return format;
	}

	private boolean findTagBkmk(IWordDocument doc, String tagBkmk) throws Exception
	{

		// Every section body of the target document is searched first; the first match ends the
		// search.
		for (Iterator sectObj = doc.getSections().iterator(); sectObj.hasNext();)
		{
			WSection sec = (WSection)sectObj.next();
			if (isCommentExists(sec.getBody(), tagBkmk))
				return true;
		}

		// See whether the tag id was already changed by the randomizer
		int i = 0;
		OutSupport<Integer> OutSupport_i = new OutSupport(Integer.class);
		Int32Support.tryParse(m_iTagBkmk, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), OutSupport_i);
		i = OutSupport_i.getValue();
		// The lookup key is parsed from this format's own tag, not from the tagBkmk argument, so a
		// previously changed id also counts as taken.
		if (TagIdRandomizer.getChangedIds().containsKey(i))
			return true;

		return false;
	}

	/**
	 * Checks the body's paragraphs, then its tables. Each table cell is passed back in as a body,
	 * so nested tables are searched by recursion.
	 */
	private boolean isCommentExists(WTextBody body, String tagBkmk) throws Exception
	{
		// Search in paragraphs
		for (Iterator paragraphObj = body.getParagraphs().iterator(); paragraphObj.hasNext();)
		{
			WParagraph paragraph = (WParagraph)paragraphObj.next();
			for (Iterator itemObj = paragraph.getItems().iterator(); itemObj.hasNext();)
			{
				IParagraphItem item = (IParagraphItem)itemObj.next();
				WComment comment = ObjectSupport.instanceOf(item, WComment.class);
				if (comment != null)
				{
					// A match requires string equality of tags, so "7" and "07" count as different
					// ids.
					if (ObjectSupport.equals(comment.getFormat().getTagBkmk(), tagBkmk))
						return true;
				}

			}

		}

		// Search in tables
		for (Iterator tableObj = body.getTables().iterator(); tableObj.hasNext();)
		{
			WTable table = (WTable)tableObj.next();
			for (Iterator rowObj = table.getRows().iterator(); rowObj.hasNext();)
			{
				WTableRow row = (WTableRow)rowObj.next();
				for (Iterator cellObj = row.getCells().iterator(); cellObj.hasNext();)
				{
					WTableCell cell = (WTableCell)cellObj.next();
					if (isCommentExists(cell, tagBkmk))
						return true;
				}

			}

		}

		return false;
	}

	void updateTagBkmk() throws Exception
	{
		// Replaces the tag with the next id from the shared randomizer instance, without checking
		// the document for duplicates.
		m_iTagBkmk = ConvertSupport.toString(TagIdRandomizer.getInstance().next());
	}
}
