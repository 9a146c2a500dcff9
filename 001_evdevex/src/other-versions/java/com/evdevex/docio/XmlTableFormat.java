/*
 * Holds XML-derived formatting for one table: an optional style name and a lazily created list of
 * streams. The row format itself is read from the owning table, and clone ties a copy to another
 * table. After close releases the list, getNodeArray creates a fresh empty one.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

public class XmlTableFormat
{
	private ListSupport<StreamSupport> m_nodeArr;

	private String m_styleName;

	private WTable m_ownerTable;

	ListSupport<StreamSupport> getNodeArray() throws Exception
	{
		// Created on first access, so this never returns null, even after close or
		// setNodeArray(null).
		if (m_nodeArr == null)
			m_nodeArr = new ListSupport<StreamSupport>(StreamSupport.class);

		return m_nodeArr;
	}
	ListSupport<StreamSupport> setNodeArray(ListSupport<StreamSupport> value) throws Exception
	{
		m_nodeArr = value;
		return value;
	}

	String getStyleName() throws Exception
	{
		return m_styleName;
	}

	String setStyleName(String value) throws Exception
	{
		m_styleName = value;
		return value;
	}
	RowFormat getFormat() throws Exception
	{
		// There is no null check, so the constructor must have been given a non-null owner.
		return m_ownerTable.getTableFormat();
	}
	boolean getHasFormat() throws Exception
	{
		// A style name counts even when empty; a list that exists but holds no streams does not.
		if (m_styleName != null || (m_nodeArr != null && m_nodeArr.getCount() > 0))
			return true;

		return false;
	}
	WTable getOwner() throws Exception
	{
		return m_ownerTable;
	}

	//#region Constructor

	XmlTableFormat(WTable owner) throws Exception
	{
		m_ownerTable = owner;
	}

	//#endregion

	//#region Methods

	//TODO: Need to Clone Format
	XmlTableFormat clone(WTable ownerTable) throws Exception
	{
		XmlTableFormat xmlTblFormat = new XmlTableFormat(ownerTable);
		xmlTblFormat.setStyleName(m_styleName);
		// getOwner returns ownerTable here, so this sets that table's owner to its own owning text
		// body.
		xmlTblFormat.getOwner().setOwner(ownerTable.getOwnerTextBody());
		// The node list is copied, so close() on either format leaves the other's list intact.
		if (m_nodeArr != null)
		{
			ListSupport<StreamSupport> nodeArr = new ListSupport<StreamSupport>(StreamSupport.class);
			for (int i = 0; i < m_nodeArr.getCount(); i++)
				nodeArr.add(m_nodeArr.get(i));
			xmlTblFormat.setNodeArray(nodeArr);
		}

		return xmlTblFormat;
	}

	//#endregion

	void close() throws Exception
	{
		if (m_nodeArr != null)
		{
			m_nodeArr.clear();
			m_nodeArr = null;
		}

	}
}
