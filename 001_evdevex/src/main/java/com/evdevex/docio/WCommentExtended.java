/*
 * Holds the extended fields of one comment as plain mutable properties with no checks. Any string,
 * including null, is accepted for either id, and the two ids are not checked against each other.
 */
package com.evdevex.docio;

/**
 * Extended data of a comment, as the commentsExtended part of a DOCX document stores it: the id
 * of the comment's last paragraph, the paragraph id of the comment it replies to, and whether
 * the comment is resolved. The ids start as null and the flag as false.
 */
public class WCommentExtended
{
	/**
	 * Any string, including null, is stored as given.
	 */
	private String m_paraId;
	private String m_parentParaId;
	private boolean m_isResolved;

	public WCommentExtended() throws Exception
	{
	}

	public String getParaId() throws Exception
	{
		return m_paraId;
	}

	/**
	 * Each setter returns the value it was given rather than the old one, so a call can sit inside
	 * an assignment or a condition.
	 */
	public String setParaId(String value) throws Exception
	{
		m_paraId = value;
		return value;
	}

	public String getParentParaId() throws Exception
	{
		return m_parentParaId;
	}

	public String setParentParaId(String value) throws Exception
	{
		m_parentParaId = value;
		return value;
	}

	public boolean getIsResolved() throws Exception
	{
		return m_isResolved;
	}

	public boolean setIsResolved(boolean value) throws Exception
	{
		m_isResolved = value;
		return value;
	}
}
