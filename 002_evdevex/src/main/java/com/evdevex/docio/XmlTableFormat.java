/*
 * Holds a table's XML-level formatting, made of a style name and a list of raw XML streams, and
 * exposes the owning table's row format.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

public class XmlTableFormat
{
	ListSupport<StreamSupport> getNodeArray() throws Exception
	{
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
		return this.m_ownerTable.getTableFormat();
	}
	
	boolean getHasFormat() throws Exception
	{
		// Counts as formatted when a style name is set or the list holds at least one stream; a
		// list created by getNodeArray but left empty does not count.
		if (m_styleName == null && (m_nodeArr == null || m_nodeArr.getCount() <= 0))
			return false;
		return true;
	}
	
	WTable getOwner() throws Exception
	{
		return m_ownerTable;
	}

	private ListSupport<StreamSupport> m_nodeArr;
	private String m_styleName;
	private WTable m_ownerTable;

	XmlTableFormat(WTable owner) throws Exception
	{
		this.m_ownerTable = owner;
	}

	XmlTableFormat clone(WTable ownerTable) throws Exception
	{
		XmlTableFormat xmlTblFormat = new XmlTableFormat(ownerTable);
		xmlTblFormat.setStyleName(this.m_styleName);
		// getOwner returns ownerTable here, so this sets that table's owner to its own owner text
		// body.
		xmlTblFormat.getOwner().setOwner(ownerTable.getOwnerTextBody());
		// The clone gets its own copy of the node list, so close on one leaves the other intact.
		if (this.m_nodeArr != null)
		{
			ListSupport<StreamSupport> nodeArr = new ListSupport<StreamSupport>(StreamSupport.class);
			for (int i = 0; i < this.m_nodeArr.getCount(); i++)
				nodeArr.add(this.m_nodeArr.get(i));
			xmlTblFormat.setNodeArray(nodeArr);
		}
		return xmlTblFormat;
	}

	void close() throws Exception
	{
		if (this.m_nodeArr != null)
		{
			// After clearing and dropping the list, a later getNodeArray starts from a new empty
			// list.
			this.m_nodeArr.clear();
			this.m_nodeArr = null;
		}
	}
}
