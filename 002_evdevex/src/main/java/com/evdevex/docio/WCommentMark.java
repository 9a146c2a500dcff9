package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Represents comment marks in Word document.
 
*/
public class WCommentMark extends ParagraphItem
{
private String m_commentId = "";
/**
 * The default type is the enum constant with value 0.
 */
private CommentMarkType m_markType = CommentMarkType.valueOf(0);

	private WComment m_ownerComment;

	/** 
	 Gets or sets the comment which this comment mark refers to.
	 
	*/
	public WComment getComment() throws Exception
	{
		return m_ownerComment;
	}
	public WComment setComment(WComment value) throws Exception
	{
		m_ownerComment = value;
		return value;
	}

	/** 
	 For internal use only. DocIO library uses this field to determine which comments is start and which is end.
	 These marks or actually mark ranges must be stored in pairs along with comment. This propery - CommentId - 
	 helps DocIO to find the relations between marks and comments.
	 
	 For internal use only.
	*/
	String getCommentId() throws Exception
	{
		return m_commentId;
	}
	String setCommentId(String value) throws Exception
	{
		m_commentId = value;
		return value;
	}

	/** 
	 Returns entity type
	 
	*/
	public EntityType getEntityType() throws Exception
	{
		return EntityType.CommentMark;
	}

	/** 
	 Gets or sets comment mark type.
	 
	*/
	public CommentMarkType getType() throws Exception
	{
		return m_markType;
	}
	public CommentMarkType setType(CommentMarkType value) throws Exception
	{
		m_markType = value;
		return value;
	}

	boolean getIsAfterCellMark() throws Exception
	{
		// Bit 0 of m_bFlags holds IsAfterCellMark. The setter clears only bit 0 with the 0xfe
		// mask, so the other bits are kept.
		return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
	}
	boolean setIsAfterCellMark(boolean value) throws Exception
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xfe) | (value ? 1 : 0));
		return value;
	}
	private byte m_bFlags;

	public WCommentMark(WordDocument doc, String commentId) throws Exception
	{
		super(doc);
		m_commentId = commentId;
	}

	public WCommentMark(WordDocument doc, String commentId, CommentMarkType type) throws Exception
	{
		this(doc, commentId);
		m_markType = type;
	}

	/** 
	 Creates a copy of the Comment Mark.
	 
	 @return Copy of the comment mark.
	*/
	protected Object cloneImpl() throws Exception
	{
		// A non-empty comment id is replaced in the copy with an id from
		// TagIdRandomizer.getMarkerId, passing true for start marks and false for all other types.
		// An empty id is copied unchanged.
		WCommentMark commMark = (WCommentMark)super.cloneImpl();
		if (!ObjectSupport.equals(m_commentId, ""))
		{
			if (m_markType.getEnumValue() == CommentMarkType.CommentStart.getEnumValue())
				commMark.setCommentId(ConvertSupport.toString(TagIdRandomizer.getMarkerId(ConvertSupport.toInt32(m_commentId), true)));
			else
				commMark.setCommentId(ConvertSupport.toString(TagIdRandomizer.getMarkerId(ConvertSupport.toInt32(m_commentId), false)));
		}

		return commMark;
	}
}
