package com.evdevex.docio;

import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.io.StreamReaderSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.linq.XAttributeSupport;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;
import com.evdevex.javahelper.system.xml.linq.XElementSupport;
import com.evdevex.javahelper.system.xml.linq.XNodeSupport;
import com.evdevex.javahelper.system.xml.linq.XTextSupport;

import java.io.InputStream;

/** 
 Represents a custom XML part in the document.
*/
public class CustomXMLPart
{
	
	/** 
	 Gets a string containing the XML content of this part.
	*/
	private String m_xml;
	String getXML() throws Exception
	{
		return m_xml;
	}
	String setXML(String value) throws Exception
	{
		m_xml = value;
		return value;
	}
	

	/** 
	 Gets the WordDocument, which contains this custom XML part.
	*/
	private WordDocument m_document;
	WordDocument getDocument() throws Exception
	{
		return m_document;
	}
	

	/** 
	 Gets the GUID uniquely identifying this part.
	*/
	private String m_id;
	public String getId() throws Exception
	{
		return m_id;
	}
	String setId(String value) throws Exception
	{
		
		
			m_id = value;
			return value;
		
	}
	

	/**
	 * Leaves the document null. loadXML and load then need an ID set first, or registering the
	 * part fails.
	 */
	CustomXMLPart() throws Exception
	{
	}

	/** 
	 Initializes a new instance of this class for the specified document.
	*/
	public CustomXMLPart (WordDocument document) throws Exception
	{
		
			m_document = document;
		
	}

	/** 
	 Loads the specified XML string into this part and adds the part
	 to the document if it has no ID yet.
	*/
	public void loadXML(String xml) throws Exception
	{
		
			//Set the XML
			setXML(xml);
			// The part is registered only while it has no ID. Reloading a part that already has an
			// ID updates it in place, with no second entry.
			if (getId() == null)
			{
				//Generate the ID
				setId(GuidSupport.newUuid().toString());
				m_document.getCustomXmlParts().add(getId(), this);
			}
		
	}

	/** 
	 Loads the XML from the specified stream into this part and adds the part
	 to the document if it has no ID yet.
	*/
	public void load(InputStream xmlStream) throws Exception
	{
		
			load_Internal(StreamSupport.toStream(xmlStream));
		
		
	}
	
	void load_Internal(StreamSupport xmlStream) throws Exception
	{
			// Registration happens before the stream is read, so a read or parse failure still
			// leaves the part registered.
			if (getId() == null)
			{
				//Generate the ID
				setId(GuidSupport.newUuid().toString());
				m_document.getCustomXmlParts().add(getId(), this);
			}
			
		try (StreamReaderSupport streamReader = new StreamReaderSupport(xmlStream))
		{
			String content = streamReader.readToEnd();
			
			XDocumentSupport doc = XDocumentSupport.parse(content);
			
			// The XML is parsed and re-serialized, unlike loadXML, which stores the string exactly
			// as given.
			setXML(doc.toString());
		}
	}
	
		/** 
	 Adds a new element with the specified name and value after the node
	 selected by the given CustomXMLNode, or an attribute or text to that node.
	*/
	public void addNode(CustomXMLNode customXmlNode, String name, CustomXMLNodeType nodeType, String nodeValue) throws Exception
	{
		// The XML is read from customXmlNode's owner part but written into this part. A new
		// element goes after the matched node as a sibling, not as a child; an attribute or text
		// goes into the matched element itself.
		XDocumentSupport doc = XDocumentSupport.parse(customXmlNode.getOwnerPart().getXML());
		XNodeSupport parentNode = XDocumentExtension.selectSingleNode(doc, customXmlNode.getXPath());

		XmlNodeType xmlNodeType = XmlNodeType.Element;

		if (nodeType.getEnumValue() == CustomXMLNodeType.Element.getEnumValue())
		{
			xmlNodeType = XmlNodeType.Element;
		}
		else if (nodeType.getEnumValue() == CustomXMLNodeType.Document.getEnumValue())
		{
			xmlNodeType = XmlNodeType.Document;
		}
		else if (nodeType.getEnumValue() == CustomXMLNodeType.Attribute.getEnumValue())
		{
			xmlNodeType = XmlNodeType.Attribute;
		}
		else if (nodeType.getEnumValue() == CustomXMLNodeType.Text.getEnumValue())
		{
			xmlNodeType = XmlNodeType.Text;
		}

		XElementSupport xmlelement = new XElementSupport(name, nodeValue);

		if (xmlNodeType == XmlNodeType.Attribute && parentNode instanceof XElementSupport)
			((XElementSupport)parentNode).add(new XAttributeSupport(name, nodeValue));
		else if (xmlNodeType == XmlNodeType.Text && parentNode instanceof XElementSupport)
			((XElementSupport)parentNode).add(new XTextSupport(nodeValue));
		else
			parentNode.addAfterSelf(xmlelement);
		setXML(doc.toString());
	}
	
	/** 
	 Returns the first node that matches an XPath expression evaluated against this part.
	 A string containing the XPath expression to match.
	*/
	public CustomXMLNode selectSingleNode(String xPath) throws Exception
	{
		XNodeSupport CurrentNode = null;
		XDocumentSupport doc = XDocumentSupport.parse(getXML());
		CurrentNode = XDocumentExtension.selectSingleNode(doc, xPath);
		if (CurrentNode == null)
			return null;

		CustomXMLNode customXmlNode = new CustomXMLNode();
		// The result is owned by this part and keeps the XPath, so its edits apply to this part's
		// XML.
		customXmlNode.setOwnerPart(this);
		customXmlNode.setXPath(xPath);
		customXmlNode.setXML(CurrentNode.toString());

		return customXmlNode;
	}
}
