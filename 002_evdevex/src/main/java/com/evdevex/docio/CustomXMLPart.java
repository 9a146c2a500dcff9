package com.evdevex.docio;

import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.io.StreamReaderSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;
import com.evdevex.javahelper.system.xml.linq.XNodeSupport;

import java.io.InputStream;

/**
 * Custom XML part is a class, which stores the xml content in the word document.
 */
public class CustomXMLPart
{
	/**
	 * Null until the first load. That load assigns a random UUID and registers the part with the
	 * document.
	 */
	private String m_id;
	private String m_xml;
	private WordDocument m_document;

	//public properties
	/**
	 * Gets or sets the content of the entire custom XML file part’s XML.
	 */
	public String getXML() throws Exception
	{
		return m_xml;
	}
	public String setXML(String value) throws Exception
	{
		m_xml = value;
		return value;
	}

	WordDocument getDocument() throws Exception
	{
		return m_document;
	}

	/**
	 * Gets or sets the id of the custom xml part.
	 */
	public String getId() throws Exception
	{
		return m_id;
	}
	public String setId(String value) throws Exception
	{
		m_id = value;
		return value;
	}

	/**
	 * Has no document, so loadXML and load fail here while the id is still null.
	 */
	CustomXMLPart() throws Exception
	{

	}

	/**
	 * Initializes the instance of customXMLPart in a word document.
	 */
	public CustomXMLPart(WordDocument document) throws Exception
	{
		m_document = document;
	}

	//public methods
	/**
	 *  Loads an XML into the word document.
	 * @param xml Contains the XML as a string.
	 */
	public void loadXML(String xml) throws Exception
	{
		setXML(xml);
		// Registration happens once. Later loads keep the id and do not add the part again.
		if (getId() == null)
		{
			// loadXML stores the string as given, without parsing it.
			setId(GuidSupport.newUuid().toString());
			m_document.getCustomXmlParts().add(getId(), this);
		}
	}

	/**
	 * Loads a CustomXmlPart from a stream in a word document.
	 * @param xmlStream The custom XML file in stream format.
	 */
	public void load(InputStream xmlStream) throws Exception
	{
		load_Internal(StreamSupport.toStream(xmlStream));
	}

	void load_Internal(StreamSupport xmlStream) throws Exception
	{
		// The part is registered before the stream is read, so a parse failure leaves it
		// registered with its old XML.
		if (getId() == null)
		{
			setId(GuidSupport.newUuid().toString());
			m_document.getCustomXmlParts().add(getId(), this);
		}

		// The reader is closed after reading, even on failure.
		try (StreamReaderSupport streamReader = new StreamReaderSupport(xmlStream))
		{
			String content = streamReader.readToEnd();
			XDocumentSupport doc = XDocumentSupport.parse(content);
			// Stores the re-serialized document, not the raw stream text.
			setXML(doc.toString());
		}
	}

	/**
	 * Selects the custom XML node using the XML path language.
	 * @param xPath The xpath string for the custom XML node.
	 * @return The selected custom XML node.
	 */
	public CustomXMLNode selectSingleNode(String xPath) throws Exception
	{
		// Parses the XML on every call and returns a new node. That node carries this part and the
		// XPath, so setText and delete can write back.
		XNodeSupport CurrentNode = null;
		XDocumentSupport doc = XDocumentSupport.parse(getXML());
		CurrentNode = XDocumentExtension.selectSingleNode(doc, xPath);
		if (CurrentNode == null)
		{
			return null;
		}

		CustomXMLNode customXmlNode = new CustomXMLNode();
		customXmlNode.setOwnerPart(this);
		customXmlNode.setXPath(xPath);
		customXmlNode.setXML(CurrentNode.toString());
		return customXmlNode;
	}
}
