/*
 * Builds a mutable tree in memory: each node keeps a parent link, child and attribute lists, a
 * node type, a name and a value. Sibling lookups go through the parent's child list, and inner
 * text is gathered recursively from descendants. Setters only assign their field and return the
 * given value. Linking a child needs both setParentNode on the child and adding it to the parent's
 * child list, since neither call updates the other.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;

/**
 * Mutable tree node. Name and local name share one field, and value and inner text share another
 * for a node with no children.
 */
class XNode
{
	XNode m_parentNode;
	String m_name;
	String m_value;
	ListSupport<XNode> m_childNodes;
	ListSupport<XAttribute> m_attributes;
	XmlNodeType m_nodeType;
	/**
	 * Both lists are created here. If either constructor throws, the exception is swallowed and
	 * that field stays null. The node type starts as XmlNodeType.valueOf(0).
	 */
	XNode()
	{
		
		try
		{
			m_childNodes = new ListSupport<XNode>(XNode.class);
		}
		catch (Exception e)
		{
		}
		try
		{
			m_attributes = new ListSupport<XAttribute>(XAttribute.class);
		}
		catch (Exception e)
		{
		}
		m_nodeType = XmlNodeType.valueOf(0);

	}

	XmlNodeType getNodeType() throws Exception
	{
		return m_nodeType;
	}

	XmlNodeType setNodeType(XmlNodeType value) throws Exception
	{
		m_nodeType = value;
		return value;
	}

	String getName() throws Exception
	{
		return m_name;
	}

	String setName(String value) throws Exception
	{
		m_name = value;
		return value;
	}

	String getLocalName() throws Exception
	{
		return m_name;
	}

	String setLocalName(String value) throws Exception
	{
		m_name = value;
		return value;
	}

	String getValue() throws Exception
	{
		return m_value;
	}

	String setValue(String value) throws Exception
	{
		m_value = value;
		return value;
	}

	/**
	 * Recurses depth-first over children in list order, so a node whose two leaf children hold "a"
	 * and "b" returns "ab".
	 */
	String getInnerText() throws Exception
	{
		// An element's inner text is the text of its child nodes; a node with no children has its own.
		if (m_childNodes == null || m_childNodes.getCount() == 0)
			return m_value;
		StringBuilder text = new StringBuilder();
		for (Object child : m_childNodes)
			text.append(((XNode)child).getInnerText());
		return text.toString();
	}

	/**
	 * Only the node's own value changes and its children remain, so on a node with children
	 * getInnerText still returns their joined text.
	 */
	String setInnerText(String value) throws Exception
	{
		m_value = value;
		return value;
	}

	XNode getParentNode() throws Exception
	{
		return m_parentNode;
	}

	XNode setParentNode(XNode value) throws Exception
	{
		m_parentNode = value;
		return value;
	}

	/**
	 * Needs a non-null parent. For the node at index 2 of three children, 2 equals count minus 1,
	 * so null is returned.
	 */
	XNode getNextSibling() throws Exception
	{
		int currentIndex = m_parentNode.getChildNodes().indexOf(this);

		if (currentIndex == m_parentNode.getChildNodes().getCount() - 1)
			return null;
		else
			return m_parentNode.getChildNodes().get(currentIndex + 1);
	}

	/**
	 * Needs a non-null parent; the first child, at index 0, gets null.
	 */
	XNode getPreviousSibling() throws Exception
	{
		int currentIndex = m_parentNode.getChildNodes().indexOf(this);

		if (currentIndex == 0)
			return null;
		else
			return m_parentNode.getChildNodes().get(currentIndex - 1);
	}

	ListSupport<XNode> getChildNodes() throws Exception
	{
		return m_childNodes;
	}

	ListSupport<XNode> setChildNodes(ListSupport<XNode> value) throws Exception
	{
		m_childNodes = value;
		return value;
	}

	ListSupport<XAttribute> getAttributes() throws Exception
	{
		return m_attributes;
	}

	ListSupport<XAttribute> setAttributes(ListSupport<XAttribute> value) throws Exception
	{
		m_attributes = value;
		return value;
	}
}
