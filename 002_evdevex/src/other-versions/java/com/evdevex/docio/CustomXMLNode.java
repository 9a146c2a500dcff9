package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;
import com.evdevex.javahelper.system.xml.linq.XElementSupport;
import com.evdevex.javahelper.system.xml.linq.XNodeSupport;

/**
 * Custom XML Node defines as to how the XML file can be viewed in the word document
 */
public class CustomXMLNode
{
	/**
	 * Each node keeps its own serialized XML. Write-back to the owner part needs both the owner
	 * part and an XPath.
	 */
	private String m_xml;
	private String m_xPath;
	private com.evdevex.docio.CustomXMLNode m_parentNode;
	private Iterable<? extends com.evdevex.docio.CustomXMLNode> m_childNodes;
	private String m_text;
	private com.evdevex.docio.CustomXMLNode m_firstChild;
	private com.evdevex.docio.CustomXMLNode m_lastChild;
	private com.evdevex.docio.CustomXMLPart m_ownerPart;

	/**
	 * Gets the XML string associated with the current node.
	 */
	public String getXML() throws Exception
	{
		return m_xml;
	}
	/**
	 * Set the owner part before calling this, because only the first and last child copy it here.
	 */
	String setXML(String value) throws Exception
	{
		m_xml = value;
		// value must be well-formed XML, or parsing throws. m_text becomes the text content of the
		// document's first node, without markup.
		XDocumentSupport doc = XDocumentSupport.parse(value);
		XNodeSupport node = doc.getFirstNode();
		m_text = getNodeText(node);
		m_firstChild = new CustomXMLNode();
		m_firstChild.m_xml = node.toString();
		m_firstChild.setOwnerPart(getOwnerPart());
		// The child list is built from the document's first node only.
		m_childNodes = addChildNodes(node);
		m_firstChild.m_text = m_text;
		m_firstChild.m_childNodes = m_childNodes;
		node = doc.getLastNode();
		m_lastChild = new CustomXMLNode();
		m_lastChild.m_xml = node.toString();
		m_lastChild.setOwnerPart(getOwnerPart());
		m_lastChild.m_text = getNodeText(node);
		m_lastChild.m_childNodes = m_lastChild.m_xml.equals(m_firstChild.m_xml) ? m_childNodes : addChildNodes(node);
		return value;
	}

	/**
	 * Gets a collection of child nodes for the current node.
	 */
	public Iterable<? extends com.evdevex.docio.CustomXMLNode> getChildNodes()  throws Exception
	{
		return m_childNodes;
	}

	private Iterable<? extends com.evdevex.docio.CustomXMLNode> addChildNodes(XNodeSupport nodes) throws Exception
	{
		ListSupport<CustomXMLNode> customXmlNodes = null;
		// A node that is not an element yields a null child list.
		if (nodes instanceof XElementSupport)
		{
			customXmlNodes = new ListSupport<CustomXMLNode>(CustomXMLNode.class);
			for (Object nodeObj : ((XElementSupport)nodes).elements())
			{
				XElementSupport childnode = (XElementSupport)nodeObj;
				if (childnode instanceof XElementSupport)
				{
					CustomXMLNode customNode = new CustomXMLNode();
					XElementSupport node = (XElementSupport)ObjectSupport.instanceOf(childnode, XElementSupport.class);
					// The child shares the owner part. Its XPath picks it by its position among this
					// node's same-named descendants, which is how XDocumentExtension counts "name[n]".
					customNode.setOwnerPart(getOwnerPart());
					if (getXPath() != null)
					{
						String childName = node.getName().getLocalName();
						customNode.setXPath(getXPath() + "/" + childName + "[" + (((ListSupport<XElementSupport>)((XElementSupport)nodes).descendants(childName)).indexOf(node) + 1) + "]");
					}
					// Each child parses its own subtree, so building a node recurses through every
					// nested element.
					customNode.setXML(node.toString());
					customXmlNodes.add(customNode);
				}
			}
		}

		return customXmlNodes;
	}

	private static String getNodeText(XNodeSupport node) throws Exception
	{
		return node instanceof XElementSupport ? ((XElementSupport)node).getValue() : node.toString();
	}

	/**
	 * Gets the XML Path language (XPath) for the current node.
	 */
	public String getXPath() throws Exception
	{
		return m_xPath;
	}
	String setXPath(String value) throws Exception
	{
		m_xPath = value;
		return value;
	}

	/**
	 * Gets the first child of the current node.
	 */
	public CustomXMLNode getFirstChild() throws Exception
	{
		return m_firstChild;
	}

	/**
	 * Gets the last child of the current node.
	 */
	public CustomXMLNode getLastChild() throws Exception
	{
		return m_lastChild;
	}

	/**
	 * Gets or sets the text content of the current node and all
	 * child nodes without markup.
	 */
	public String getText() throws Exception
	{
		return m_text;
	}
	public String setText(String value) throws Exception
	{
		m_text = value;
		// Re-parses the owner part's full XML and finds this node by XPath. The XPath must match a
		// node in the owner XML.
		XDocumentSupport doc = XDocumentSupport.parse(getOwnerPart().getXML());
		XNodeSupport parentNode = XDocumentExtension.selectSingleNode(doc, getXPath());
		if (parentNode instanceof XElementSupport)
		{
			((XElementSupport)parentNode).setValue(value);
		}

		// The owner part is updated first, so this node reloads from the edited element and both
		// stay in step.
		getOwnerPart().setXML(doc.toString());
		setXML(parentNode.toString());
		return value;
	}

	/**
	 * Gets the custom XML part associated with the custom XML node.
	 */
	public CustomXMLPart getOwnerPart() throws Exception
	{
		return m_ownerPart;
	}
	CustomXMLPart setOwnerPart(CustomXMLPart value) throws Exception
	{
		m_ownerPart = value;
		return value;
	}

	/**
	 * Gets the parent Node of the custom XML node.
	 */
	public CustomXMLNode getParentNode() throws Exception
	{
		// Gives null when the XPath no longer matches or the node has no parent. Each call builds
		// a new node with no XPath set.
		XDocumentSupport doc = XDocumentSupport.parse(getOwnerPart().getXML());
		XNodeSupport currentNode = XDocumentExtension.selectSingleNode(doc, getXPath());
		if (currentNode == null || currentNode.getParent() == null)
		{
			return null;
		}

		CustomXMLNode customXmlNode = new CustomXMLNode();
		customXmlNode.setOwnerPart(getOwnerPart());
		customXmlNode.setXML(currentNode.getParent().toString());
		m_parentNode = customXmlNode;
		return m_parentNode;
	}

	CustomXMLNode() throws Exception
	{

	}

	/**
	 * Deletes the custom XML node.
	 */
	public void delete() throws Exception
	{
		// Does nothing when the XPath matches nothing. Otherwise it edits the owner part and
		// detaches this node, so later owner-based calls fail.
		XNodeSupport CurrentNode = null;
		XDocumentSupport doc = XDocumentSupport.parse(getOwnerPart().getXML());
		CurrentNode = XDocumentExtension.selectSingleNode(doc, getXPath());
		if (CurrentNode == null)
		{
			return;
		}

		CurrentNode.remove();
		getOwnerPart().setXML(doc.toString());
		setOwnerPart(null);
	}

	/**
	 * Selects the custom XML node using XML path language.
	 * @param xPath The XPath string for the custom node.
	 * @return The selected XML node.
	 */
	public CustomXMLNode selectSingleNode(String xPath) throws Exception
	{
		XNodeSupport CurrentNode = null;
		// Evaluated against this node's own XML, not the owner part. The result keeps the XPath,
		// appended to this node's, for later write-back to the owner part.
		XDocumentSupport doc = XDocumentSupport.parse(getXML());
		CurrentNode = XDocumentExtension.selectSingleNode(doc, xPath);
		if (CurrentNode == null)
		{
			return null;
		}
		CustomXMLNode customXmlNode = new CustomXMLNode();
		customXmlNode.setOwnerPart(getOwnerPart());
		customXmlNode.setXPath(getXPath() + "/" + xPath);
		customXmlNode.setXML(CurrentNode.toString());
		return customXmlNode;
	}

	/**
	 * Indicates if the current node has child nodes.
	 * @return Boolean value contains the info about current nodes have child or not
	 */
	public boolean hasChildNodes() throws Exception
	{
		return m_childNodes.iterator().hasNext();
	}

	/**
	 * Removes child node.
	 * @param child The XML node to remove.
	 */
	public void removeChild(CustomXMLNode child) throws Exception
	{
		XNodeSupport childNode = null;
		XDocumentSupport doc = XDocumentSupport.parse(getXML());
		// The child's XPath is evaluated against this node's XML, not the owner part.
		childNode = XDocumentExtension.selectSingleNode(doc, child.getXPath());
		if (childNode == null)
		{
			return;
		}

		childNode.remove();
		// The child is removed from m_xml by text replacement of its serialized form.
		setXML(StringSupport.replace(m_xml, childNode.toString(), ""));
		if (childNode instanceof XElementSupport)
		{
			// The child element is also removed from this node's element in the owner part, so
			// this node needs an owner part and an XPath.
			XDocumentSupport ownerDoc = XDocumentSupport.parse(getOwnerPart().getXML());
			XNodeSupport ownerNode = XDocumentExtension.selectSingleNode(ownerDoc, getXPath());
			if (ownerNode instanceof XElementSupport)
			{
				for (Object nodeObj : ((XElementSupport)ownerNode).elements())
				{
					if (nodeObj.toString().equals(childNode.toString()))
					{
						((XElementSupport)nodeObj).remove();
						break;
					}
				}
				getOwnerPart().setXML(ownerDoc.toString());
			}
		}
	}
}
