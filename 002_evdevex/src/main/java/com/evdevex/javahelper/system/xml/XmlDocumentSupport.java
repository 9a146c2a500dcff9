package com.evdevex.javahelper.system.xml;

import com.evdevex.javahelper.system.ArgumentNullException;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.schema.ValidationEventArgsSupport;
import com.evdevex.javahelper.system.xml.schema.XmlSchemaSupport;

import java.io.ByteArrayInputStream;
import java.io.Reader;
import java.nio.charset.Charset;

import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Validator;

/**
 * Represents the XML document. This class is used to represent an entire XML
 * document. Load operations are provided by this class.
 */
public class XmlDocumentSupport extends XmlNodeSupport {

	XmlNodeSupport m_rootNode;
	private boolean preserveWhitespace;

	/**
	 * Gets or Sets the property to preserve white spaces or not.
	 * 
	 * <value>A boolean value to indicate whether to preserve whitespace or not.
	 * The default value is false.</value>
	 */
	public boolean getPreserveWhitespace() {
		return preserveWhitespace;
	}

	public void setPreserveWhitespace(boolean value) {
		this.preserveWhitespace = value;
	}

	/**
	 * Gets the root element of the XML document.
	 * 
	 * <value>The root element of the XML document.</value>
	 */
	public XmlNodeSupport getDocumentElement() {
		return m_rootNode;
	}

	void setDocumentElement(XmlNodeSupport value) {
		m_rootNode = value;
	}

	/**
	 * Loads the XML document from the specified string.
	 * 
	 * @param xml
	 *            The string containing the XML document to load.
	 * @throws Exception 
	 */
	public void loadXml(String xml) throws Exception {

		// A null string throws NullPointerException from getBytes before any reader is created.
		XmlReaderSupport reader = XmlReaderSupport.create(new ByteArrayInputStream(xml.getBytes(Charset.forName("UTF-8"))));
		this.load(reader);
	}

	/**
	 * Loads the XML document from the specified Stream.
	 * 
	 * @param stream
	 *            The stream containing the XML document to load.
	 * @throws Exception
	 */
	public void load(StreamSupport stream) throws Exception {

		XmlReaderSupport reader = XmlReaderSupport.create(stream);
		this.load(reader);
	}

	/**
	 * Loads the XML document from the specified XmlReaderSupport
	 * 
	 * @param reader
	 *            The reader containing the XML document to load.
	 * @throws Exception
	 */
	public void load(XmlReaderSupport reader) throws Exception {

		if (reader == null) {
			throw new ArgumentNullException();
		}
		XmlReaderSettings readerSettings = reader._readerSettings;
		// Validation runs against the reader's underlying text before the tree is built. A failure
		// does not stop loading; it only reaches the validation handlers.
		if (readerSettings != null
				&& readerSettings.getValidationType() == ValidationType.Schema) {
			for (int i = 0; i < readerSettings.getSchemas().getCount(); i++) {
				XmlSchemaSupport xmlSchema = readerSettings.getSchemas().get(i);
				validateSchema(xmlSchema, reader._textReader, readerSettings);
			}
		}
		// Skips the declaration, comments and other leading nodes until the root start tag.
		while (reader.getNodeType() != XmlNodeType.Element) {
			reader.read();
		}
		this.m_rootNode = new XmlNodeSupport();
		this.m_rootNode.setLocalName(reader.getLocalName());
		this.m_rootNode.setParentNode(this);
		boolean rootIsEmpty = reader.getIsEmptyElement();
		// Root attributes keep only their local name, while child-node attributes keep the
		// qualified name.
		if (reader.getAttributeCount() > 0) {
			for (int i = 0; i < reader.getAttributeCount(); i++) {
				XmlAttributeSupport att = new XmlAttributeSupport();
				reader.moveToAttribute(i);
				att.setName(reader.getLocalName());
				att.setValue(reader.getValue());
				// Add the attributeSupport to the root node's Attributes collection
				this.m_rootNode.getAttributes().add(att);
			}
		}
		// An empty root such as <a/> has no child nodes and no end tag.
		if (rootIsEmpty)
			return;
		// Moves past the root start tag to its first child.
		reader.read();
		// Iterate through the child nodes
		while (!(reader.getNodeType() == XmlNodeType.EndElement
				&& this.m_rootNode.getLocalName().equals(reader.getLocalName()))) {
			addNode(reader, m_rootNode, reader.getNodeType());
			reader.read();
			// Keeps the reader off whitespace so the name check sees the next real node.
			skipWhitespaces(reader);
		}
	}

	/**
	 * Validate the XmlDocumentSupport with the corresponding schema
	 * 
	 * @param schema
	 * @param reader
	 * @throws Exception
	 */
	private void validateSchema(XmlSchemaSupport schema, Reader reader,
			XmlReaderSettings settings) throws Exception {
		try {
			Validator validator = schema
					.getSchemaValidator().newValidator();
			// Any exception, not only a validation error, is passed to the handlers and then
			// dropped. With no handlers, the failure goes unreported.
			validator.validate(new StreamSource(reader));
		} catch (Exception ex) {
			// call validation event handler
			ValidationEventHandlerCollection handlers = settings.ValidationEventHandler;
			for (int i = 0; i < handlers._list.getCount(); i++) {
				handlers._list.get(i).invoke(this,new ValidationEventArgsSupport(ex));
			}
		}
	}

	/**
	 * Create the XmlNodeSupport
	 * 
	 * @param reader
	 *            is XmlReaderSupport
	 * @param parent
	 *            is XmlNodeSupport
	 * @param nodeType
	 * @throws Exception
	 */
	private void addNode(XmlReaderSupport reader, XmlNodeSupport parent,
			XmlNodeType nodeType) throws Exception {
		XmlNodeSupport node;
		// If nodeType is Whitespace and preserveWhitespace set as false then return
		
		if ((nodeType == XmlNodeType.Whitespace) && preserveWhitespace == false) 
			{
				return;
			}
		    node = new XmlNodeSupport();
			updateLocalName(node, nodeType, reader);

            // Set the parentNode
			node.setParentNode(parent);
			// Updating nodeType property for the created node.
			node.settNodeType(nodeType);
			node.setInnerText(reader.getValue());
			if (parent != null) {
				parent.getChildNodes().add(node);
			}
			// Adding attributesupport to the node.
			if (reader.getAttributeCount() > 0) {
				for (int i = 0; i < reader.getAttributeCount(); i++) {
					
					   XmlAttributeSupport att = new XmlAttributeSupport();
					// Position the reader on the currently indexed attributeSupport
					reader.moveToAttribute(i);
					att.setName(reader.getLocalName());
					att.setValue(reader.getValue());
					// Overwrites the local name with the qualified name, so prefixes are kept.
					att.setName(reader.getName());
					// Add the attributeSupport to the node's Attributes collection
					node.getAttributes().add(att);
				}
				// When reading through the XML contents, and a valid attributeSupport
				// is found,
				// the reader is still pointed at the attributeSupport. In order to
				// return the
				// position to where the calling class is expecting, we invoke
				// MoveToElement() method.
				reader.moveToElement();
			}

			// Read again after moveToElement, because the attribute loop left getValue pointing at
			// the last attribute.
			node.setInnerText(reader.getValue());
			// An empty element such as <a/> has no end tag, so waiting for an EndElement here
			// would read past it.
			if (reader.getIsEmptyElement())
				return;
			else
				// If the read XML node is an element, process its child nodes
				// recursively until its end element
				if (reader.getNodeType() == XmlNodeType.Element) {
					// The end tag is matched by local name only.
					String endNode = reader.getLocalName();
					while (true) {
						reader.read();
						// If the reader is in the end element tag of the current node,
						// break from the loop and continue with next element
						if (reader.getNodeType() == XmlNodeType.EndElement
								&& endNode.equals(reader.getLocalName()))
							break;

						// Continue reading and adding the child nodes of the current node
						addNode(reader, node, reader.getNodeType());
					}
				} else
					return;
	}

	/**
	 * Update local name of XmlNodeSupport based on XmlNodeType.
	 * 
	 * @param node
	 * @param nodeType
	 * @param rdr
	 */
	private void updateLocalName(XmlNodeSupport node, XmlNodeType nodeType, XmlReaderSupport rdr) {
		if (nodeType == null) 
			{
				throw new ArgumentNullException(
						"Node type cannot be null");
			} 
		else 
			{
				// The case labels must match the XmlNodeType constant names exactly. Element and
				// all other types take the reader's local name.
				switch (nodeType.toString()) 
				
				{
				case "Text":
					node.setName("#text");
					break;
				case "CDATA":
					node.setName("#cdata-section");
					break;

				case "Whitespace":
					node.setName("#whitespace");
					break;
				case "SignificantWhitespace":
					node
							.setName("#significant-whitespace");
					break;
				default:
					node.setName(rdr.getLocalName());
				}
			}

	}

	/**
	 * If the given XmlReaderSupport is pointing to XmlNodeType.Whitespace then skip  
	 * until it reaches other than the XmlNodeType.Whitespace
	 * 
	 * @param reader
	 *             is XmlReaderSupport
	 * @throws Exception  
	 */
	private void skipWhitespaces(XmlReaderSupport reader) throws Exception {
		// Returns at once on an element so that load hands it to addNode next.
		if(reader.getNodeType()==XmlNodeType.Element)
			return;
		// Skip whitespace if it is available 
		while (reader.getNodeType() == XmlNodeType.Whitespace) {
			reader.read();
		}
	}
	
	@Override
	public XmlNodeType getNodeType(){
		return XmlNodeType.Document;
	}
}
