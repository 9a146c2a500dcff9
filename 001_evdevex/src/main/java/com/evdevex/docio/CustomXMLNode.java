package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.linq.XAttributeSupport;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;
import com.evdevex.javahelper.system.xml.linq.XElementSupport;
import com.evdevex.javahelper.system.xml.linq.XNodeSupport;
import com.evdevex.javahelper.system.xml.linq.XTextSupport;

/** 
 Represents a general node of an XML document.
*/
public class CustomXMLNode
{
	
	

	/** 
	 Gets or sets the XML of this node.
	*/
	public String getXML() throws Exception
	{
		return m_xml;
	}
	String setXML(String value) throws Exception
	{
		
		
			// m_xml is stored before parsing. Malformed XML then throws, leaving the text and
			// children from the previous value.
			m_xml = value;
			XDocumentSupport doc = XDocumentSupport.parse(value);

			//FirstChild
			XNodeSupport node = doc.getFirstNode();
			// m_text becomes the text content of the first node, without markup.
			m_text = getNodeText(node);
			// The first and last child carry the serialized node, its text, its child list and the
			// owner part. No XPath is set on them.
			m_firstChild = new CustomXMLNode();
			m_firstChild.m_xml = node.toString();
			m_firstChild.setOwnerPart(getOwnerPart());

			// Each child element's setXML builds its own subtree, so the whole tree is rebuilt on
			// every call. Child nodes get the owner part, and an XPath when this node has one.
			m_childNodes = addChildNodes(node);
			m_firstChild.m_text = m_text;
			m_firstChild.m_childNodes = m_childNodes;

			//LastChild
			node = doc.getLastNode();
			m_lastChild = new CustomXMLNode();
			m_lastChild.m_xml = node.toString();
			m_lastChild.setOwnerPart(getOwnerPart());
			m_lastChild.m_text = getNodeText(node);
			m_lastChild.m_childNodes = m_lastChild.m_xml.equals(m_firstChild.m_xml) ? m_childNodes : addChildNodes(node);

			return value;
		
	}

	/** 
	 Returns a collection containing all the child nodes of this node.
	*/
	private Iterable<? extends CustomXMLNode> m_childNodes;
	private String m_xml;
	public Iterable<? extends CustomXMLNode> getChildNodes() throws Exception
	{
		return m_childNodes;
	}
	/**
	 * Returns null, not an empty list, when the given node is not an element. getChildNodes and
	 * hasChildNodes must allow for that.
	 */
	private Iterable<? extends CustomXMLNode> addChildNodes(XNodeSupport nodes) throws Exception
	{
		ListSupport<CustomXMLNode> customXmlNodes = null;
		if(nodes instanceof XElementSupport)
		{
			customXmlNodes = new ListSupport<CustomXMLNode>(CustomXMLNode.class);
			for (XElementSupport childnode : ((XElementSupport)nodes).elements())
			{
				if (childnode instanceof XElementSupport)
				{
					CustomXMLNode customNode = new CustomXMLNode();
					XElementSupport node = ObjectSupport.instanceOf(childnode, XElementSupport.class);
					// The child shares the owner part. Its XPath picks it by its position among this
					// node's same-named descendants, which is how XDocumentExtension counts "name[n]".
					customNode.setOwnerPart(getOwnerPart());
					if (getXPath() != null)
					{
						String childName = node.getName().getLocalName();
						customNode.setXPath(getXPath() + "/" + childName + "[" + (((ListSupport<XElementSupport>)((XElementSupport)nodes).descendants(childName)).indexOf(node) + 1) + "]");
					}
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
	 Gets the XPath expression that locates this node.
	*/
	private String m_xPath;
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
	 Returns the first child node.
	*/
	private CustomXMLNode m_firstChild;
	public CustomXMLNode getFirstChild() throws Exception
	{
		return m_firstChild;
	}
	/** 
	 Returns the last child node.
	*/
	private CustomXMLNode m_lastChild;
	public CustomXMLNode getLastChild() throws Exception
	{
		return m_lastChild;
	}
	
	/** 
	 Gets or sets the text of this node.
	*/
	private String m_text;
	public String getText() throws Exception
	{
		return m_text;
	}
	/**
	 * Writes the value into the owner part's XML at this node's XPath, then reloads this node from
	 * that match. This needs both an owner part and an XPath. A match that is not an element is
	 * left unchanged but is still reloaded.
	 */
	public String setText(String value) throws Exception
	{
		m_text = value;
		XDocumentSupport doc = XDocumentSupport.parse(getOwnerPart().getXML());
		XNodeSupport parentNode = XDocumentExtension.selectSingleNode(doc, getXPath());
		if (parentNode instanceof XElementSupport)
		{
			((XElementSupport)parentNode).setValue(value);
		}
		getOwnerPart().setXML(doc.toString());

		setXML(parentNode.toString());
		return value;
	}
	

	/** 
	 Gets the custom XML part associated with this node.
	*/
	private CustomXMLPart m_ownerPart;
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
	 Gets the parent node of this node, or null if it has none.
	*/
	private CustomXMLNode m_parentNode;
	/**
	 * Rebuilt from the owner part's XML on every call. The returned node has no XPath, and
	 * m_parentNode only caches the last result.
	 */
	public CustomXMLNode getParentNode() throws Exception
	{
		XDocumentSupport doc = XDocumentSupport.parse(getOwnerPart().getXML());
		XNodeSupport currentNode = XDocumentExtension.selectSingleNode(doc, getXPath());

		if (currentNode != null && currentNode.getParent() != null)
		{
			CustomXMLNode customXmlNode = new CustomXMLNode();

			customXmlNode.setOwnerPart(getOwnerPart());
			customXmlNode.setXML(currentNode.getParent().toString());
			m_parentNode = customXmlNode;
			return m_parentNode;
		}

		return null;
	}
	

	CustomXMLNode() throws Exception
	{
	}

	/** 
	 Removes this node from the owner part's XML.
	*/
	public void delete() throws Exception
	{
		XNodeSupport CurrentNode = null;
		// Does nothing if the XPath no longer matches. After removal the owner part is cleared, so
		// later calls that read the owner part's XML throw.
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
	 Returns the first node that matches an XPath expression evaluated against this node.
	 A string containing the XPath expression to match.
	*/
	public CustomXMLNode selectSingleNode(String xPath) throws Exception
	{
		XNodeSupport CurrentNode = null;
		// The XPath is evaluated against this node's own XML. The result carries it appended to
		// this node's XPath, so owner-based calls on the result resolve it from this node within
		// the whole part.
		XDocumentSupport doc = XDocumentSupport.parse(getXML());
		CurrentNode = XDocumentExtension.selectSingleNode(doc, xPath);
		if (CurrentNode == null)
			return null;

		CustomXMLNode customXmlNode = new CustomXMLNode();
		customXmlNode.setOwnerPart(getOwnerPart());
		customXmlNode.setXPath(getXPath() + "/" + xPath);
		customXmlNode.setXML(CurrentNode.toString());

		return customXmlNode;
	}

	/** 
	 Reports whether this node contains any child nodes.
	*/
	public boolean hasChildNodes() throws Exception
	{
		return m_childNodes != null && m_childNodes.iterator().hasNext();
	}

	/** 
	 Adds a node of the given name, type and value at this node's position in the owner part.
	*/
	
	public void appendChildNode(String name, CustomXMLNodeType nodeType, String nodeValue) throws Exception
	{
		// An Attribute or Text is added to the matched element itself. Every other type creates a
		// node that is placed after the matched node as a sibling, not as a child (except on the
		// root).
		XDocumentSupport doc = XDocumentSupport.parse(getOwnerPart().getXML());
		XNodeSupport parentNode = XDocumentExtension.selectSingleNode(doc, getXPath());

		XmlNodeType xmlNodeType = XmlNodeType.Element;
		XNodeSupport newNode = null;
		if (nodeType.getEnumValue() == CustomXMLNodeType.Element.getEnumValue())
		{
			newNode = new XElementSupport(name, nodeValue);
		}
		else if (nodeType.getEnumValue() == CustomXMLNodeType.Document.getEnumValue())
		{
			newNode = new XDocumentSupport(name);
		}
		else if (nodeType.getEnumValue() == CustomXMLNodeType.Attribute.getEnumValue() && parentNode instanceof XElementSupport)
		{
			((XElementSupport)parentNode).add(new XAttributeSupport(name, nodeValue));
		}
		else if (nodeType.getEnumValue() == CustomXMLNodeType.Text.getEnumValue() && parentNode instanceof XElementSupport)
		{
			((XElementSupport)parentNode).add(new XTextSupport(nodeValue));
		}
		else
		{
			newNode = new XElementSupport(name);
		}

		
		if (newNode != null)
		{
			// The root element can have no sibling, so it takes the new node as its last child.
			if (parentNode.getParent() == null)
				doc.add(newNode);
			else
				parentNode.addAfterSelf(newNode);
		}
		setXML(parentNode.toString());
		// Takes the text of the whole document root, not only this node's.
		this.m_text = parentNode.getDocument().getRoot().getValue();
		getOwnerPart().setXML(doc.toString());
		
	}
	

	/** 
	 Removes the specified child node.
	 The child node to remove.
	*/
	public void removeChild(CustomXMLNode child) throws Exception
	{
		XNodeSupport childNode = null;
		// The child's XPath is resolved against this node's XML, not the owner part. The owner
		// part changes only through setText.
		XDocumentSupport doc = XDocumentSupport.parse(getXML());
		//Find the xmlnode against given xpath
		childNode = XDocumentExtension.selectSingleNode(doc, child.getXPath());
		if (childNode == null)
			return;

		childNode.remove();
		// Only the matched child is removed from m_xml.
		setXML(doc.toString());
		if (childNode instanceof XElementSupport)
			//Get the text inside of the node against removed xml node value.
			setText(doc.getRoot().getValue());
	}
}
