/*
 * Wraps a StAX XMLStreamReader in a pull-style cursor that exposes node types, names, values,
 * attribute navigation and typed content reads. Every attribute walk uses one combined index:
 * positions 0 to attributeCount-1 are real attributes, and the positions after them are namespace
 * declarations, mapped back to a declaration index by subtracting attributeCount. read() resets
 * the cursor, advances the stream and rebuilds the cached attribute and declaration name lists.
 * getAttributeCount() refreshes the cached counts as a side effect, so the moveTo methods only see
 * a node's counts and names after read() or another count call has run on that node.
 */
package com.evdevex.javahelper.system.xml;

import com.evdevex.javahelper.system.ArgumentNullException;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Base64;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Attribute navigation state is held here, not in the stream. isReadAttribute switches
 * getNodeType, getName, getValue, getLocalName and getPrefix over to the selected attribute or
 * declaration until moveToElement, moveToContent or read clears it.
 */
public class XmlReaderSupport implements AutoCloseable {

	/**
	 * Last name passed to a moveToAttribute overload; other code here only writes it.
	 */
	private String currentAttribute = null;
	/**
	 * Combined index of the selected entry, or -1 when the cursor is on the element itself.
	 */
	private int currentAttributeIndex = -1;
	/**
	 * Index among the element's namespace declarations, which the stream addresses from zero; -1
	 * when none is selected.
	 */
	private int currentNameSpaceAttributeIndex = -1;
	/**
	 * True while the cursor sits on an attribute or declaration rather than on the node itself.
	 */
	private boolean isReadAttribute = false;
	/**
	 * Local names of the real attributes, in stream order, rebuilt by read() for each node that
	 * has any.
	 */
	private ArrayList<String> attributesNames = null;
	/**
	 * Declared prefixes in declaration order, with the default namespace stored as "xmlns";
	 * moveToAttribute looks names up here.
	 */
	private ArrayList<String> nameSpaceNames = null;

	private XMLStreamReader _reader;
	private XmlNameTableSupport _nameTable = null;
	/**
	 * Written only by getAttributeCount(); read() sets it back to -1 before each advance.
	 */
	private int attributeCount = -1;
	/**
	 * Holds the combined total of attributes plus declarations, not the number of declarations.
	 * With 2 attributes and 1 declaration it is 3. It stays at -1 when the node declares no
	 * namespaces.
	 */
	private int nameSpaceCount = -1;
	/**
	 * One-shot prefix left by getPrefix, getNamespacePrefix or moveToAttribute(int);
	 * getNamespaceURI() uses it once and then clears it.
	 */
	private String _prefixValue = null;
	/**
	 * Becomes Preserve or Default through UpdateSpace. read() drops Preserve back to None on the
	 * next event, so it lasts at most one step unless an attribute sets it again.
	 */
	private XmlSpace _xmlspace = XmlSpace.None;
	/**
	 * Decoded bytes still waiting to be handed out by readElementContentAsBase64; null between
	 * elements.
	 */
	private byte[] _base64Data = null;
	private int _base64Offset = 0;

	Reader _textReader;
	XmlReaderSettings _readerSettings;

	XmlReaderSupport(Reader reader) throws Exception {
		this(reader, null);
	}

	/**
	 * Builds the stream from a factory with coalescing on and external entities off. When no name
	 * table is given, the seeded default one is used.
	 */
	XmlReaderSupport(Reader reader, XmlNameTableSupport nameTable) throws Exception {
		_reader = createXMLInput().createXMLStreamReader(reader);
		_nameTable = (nameTable != null) ? nameTable : CreateNameTable();
	}

	XmlReaderSupport(XMLStreamReader reader) {
		this(reader, null);
	}

	XmlReaderSupport(XMLStreamReader reader, XmlNameTableSupport nameTable) {
		_reader = reader;
		_nameTable = (nameTable != null) ? nameTable : CreateNameTable();
	}

	/**
	 * Seeds the table with the empty string and the two reserved namespace URIs, so lookups of
	 * those names find shared entries.
	 */
	XmlNameTableSupport CreateNameTable() {
		XmlNameTableSupport nameTable = new NameTableSupport();
		nameTable.add("");
		nameTable.add("http://www.w3.org/2000/xmlns/");
		nameTable.add("http://www.w3.org/XML/1998/namespace");
		return nameTable;
	}

	public static XmlReaderSupport create(StreamSupport input) throws XMLStreamException, Exception {
		return createReaderInternal(input, null);
	}

	/**
	 * Buffers the whole remaining input in memory before parsing, so the caller's stream position
	 * ends up past the data read.
	 */
	static XmlReaderSupport createReaderInternal(StreamSupport input, XmlNameTableSupport nameTable)
			throws XMLStreamException, Exception {
		// This sets a JVM-wide system property, so every later XMLInputFactory.newInstance() call
		// in the process resolves to this implementation.
		System.setProperty("javax.xml.stream.XMLInputFactory", "com.sun.xml.internal.stream.XMLInputFactoryImpl");
		XMLInputFactory factory = XMLInputFactory.newInstance();
		// Coalescing merges adjacent text and CDATA into one CHARACTERS event, so
		// readContentAsString and getValue see whole text runs.
		factory.setProperty("javax.xml.stream.isCoalescing", true);
		// Do not resolve external entities
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		InputStream inputStream = new ByteArrayInputStream(XmlReaderSupport.toByteArray(input));
		return new XmlReaderSupport(factory.createXMLStreamReader(inputStream), nameTable);
	}

	static byte[] toByteArray(StreamSupport stream) throws Exception {
		// Sizes the buffer from the current position to the end and issues a single read. A
		// remaining length above Integer.MAX_VALUE would not fit the int cast.
		byte[] buffer = new byte[(int) (stream.getLength() - stream.getPosition())];
		stream.read(buffer, 0, buffer.length);
		return buffer;
	}

	/**
	 * Takes a combined index. When the stream reports no attribute namespace and the index lies
	 * past the real attributes, it returns the URI of the matching declaration instead. For
	 * example, with 2 attributes, index 3 gives declaration 1.
	 */
	String getAttributeNamespace(int index) {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.ATTRIBUTE)
			return null;
		String attributeNamespace = "";
		attributeNamespace = _reader.getAttributeNamespace(index);
		if (attributeNamespace == null && _reader.getNamespaceCount() > 0 && index >= attributeCount) {
			index = (index == 0) ? 0 : index - attributeCount;
			attributeNamespace = _reader.getNamespaceURI(index);
		}
		return attributeNamespace;
	}

	void setNameTable(XmlNameTableSupport nameTable) {
		_nameTable = nameTable;
	}

	String getNamespacePrefix(int index) {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.END_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.NAMESPACE)
			return null;
		// Caches the prefix so that an immediately following getNamespaceURI() resolves through
		// it.
		return _prefixValue = _reader.getNamespacePrefix(index);
	}

	String getNamespaceURI(int index) {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.END_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.NAMESPACE)
			return null;
		return _reader.getNamespaceURI(index);
	}

	int getCountForAttribute() {
		return attributeCount;
	}

	public XmlSpace getXmlSpace() {
		return _xmlspace;
	}

	int getCountForNameSpace() {
		return nameSpaceCount;
	}

	public int getNamespaceCount() {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.END_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.NAMESPACE)
			return 0;
		return _reader.getNamespaceCount();
	}

	/**
	 * A missing value gives false; otherwise Boolean.parseBoolean is true only for "true" in any
	 * letter case.
	 */
	public boolean readContentAsBoolean() {
		String value = readContentAsString();
		return (!(value == null)) && Boolean.parseBoolean((value == null) ? "" : value);
	}

	public int readContentAsInt() {
		String value = readContentAsString();
		// A null value is parsed as "", which throws NumberFormatException; readContentAsDouble
		// does the same.
		return Integer.parseInt((value == null) ? "" : value);
	}

	public double readContentAsDouble() {
		String value = readContentAsString();
		return Double.parseDouble((value == null) ? "" : value);
	}

	/**
	 * Text-like events return their own text. On a start element getElementText reads up to and
	 * leaves the stream on the matching end tag, so the cursor has moved. Any other event gives
	 * null.
	 */
	public String readContentAsString() {
		if (_reader.getEventType() == javax.xml.stream.XMLStreamConstants.CHARACTERS
				|| _reader.getEventType() == javax.xml.stream.XMLStreamConstants.CDATA
				|| _reader.getEventType() == XMLStreamConstants.SPACE
				|| _reader.getEventType() == XMLStreamConstants.ENTITY_REFERENCE)
			return _reader.getText();
		else if (_reader.getEventType() == XMLStreamConstants.START_ELEMENT) {
			try {
				// Parse failures, such as child elements inside the text, are printed and reported
				// as null rather than thrown.
				return _reader.getElementText();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	public String getAttribute(String name) {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.ATTRIBUTE)
			return null;
		String attributeValue = null;
		String[] splitValues = name.split(":");
		// "xmlns:p" returns the URI bound to p, and "p:local" resolves p to a URI and looks up
		// local in it. A bare name passes a null namespace, which StAX treats as matching any
		// namespace.
		if (name.contains(":") && splitValues.length == 2) {
			if (splitValues[0].equals("xmlns"))
				attributeValue = _reader.getNamespaceURI(splitValues[1]);
			else
				attributeValue = _reader.getAttributeValue(_reader.getNamespaceURI(splitValues[0]), splitValues[1]);
		} else
			attributeValue = _reader.getAttributeValue(null, name);
		return attributeValue;
	}

	public String getAttribute(int index) {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.ATTRIBUTE)
			return null;
		String attriValue = _reader.getAttributeValue(index);
		// Same combined-index fallback as getAttributeNamespace: past the real attributes it
		// returns the declaration's URI.
		if (attriValue == null && _reader.getNamespaceCount() > 0 && index >= attributeCount) {
			index = (index == 0) ? 0 : index - attributeCount;
			attriValue = _reader.getNamespaceURI(index);
		}
		return attriValue;
	}

	/**
	 * Relies on the name lists built by read() for this node; getHasAttributes also refreshes both
	 * counts first.
	 */
	public boolean moveToAttribute(String name) throws Exception {
		boolean isAttributeMoved = false;
		if (getHasAttributes()) {
			currentAttribute = name;
			isReadAttribute = true;
			String[] splitValues = name.split(":");
			if (name.contains(":") && splitValues.length == 2) {
				if (splitValues[0].equals("xmlns")) {
					// A declaration is found by its prefix. The combined index is only built when
					// the element also has real attributes; otherwise it stays -1, but the move
					// still succeeds through the declaration index.
					currentNameSpaceAttributeIndex = nameSpaceNames.indexOf(splitValues[1]);
					currentAttributeIndex = (attributeCount > 0 && currentNameSpaceAttributeIndex >= 0)
							? attributeCount + currentNameSpaceAttributeIndex : -1;
				} else {
					// Only the local part is searched, so the prefix written in the name is not
					// compared.
					currentAttributeIndex = attributesNames.indexOf(splitValues[1]);
					currentNameSpaceAttributeIndex = -1;
				}
				isAttributeMoved = (currentAttributeIndex >= 0 || currentNameSpaceAttributeIndex >= 0) ? true : false;
			} else {
				// Unqualified names are matched against real attributes only. The declaration
				// index is set only if a declared prefix happens to share the name.
				if (attributesNames != null && attributesNames.contains(name)) {
					currentAttributeIndex = attributesNames.indexOf(name);
					currentNameSpaceAttributeIndex = nameSpaceNames.indexOf(name);
					isAttributeMoved = true;
				}
			}
		}
		return isAttributeMoved;
	}

	public boolean moveToAttribute(String name, String nameSpace) throws Exception {
		if (getHasAttributes()) {
			// Matches both local name and namespace, so two attributes with the same local name in
			// different namespaces are told apart.
			int index = indexOfAttribute(name, nameSpace);
			if (index >= 0) {
				currentAttribute = name;
				isReadAttribute = true;
				currentAttributeIndex = index;
				// The declaration index is looked up by the attribute's local name and is -1
				// unless a prefix shares it.
				currentNameSpaceAttributeIndex = nameSpaceNames.indexOf(name);
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * Treats a null namespace on either side as "", so an unqualified attribute matches a null or
	 * empty nameSpace argument.
	 */
	private int indexOfAttribute(String name, String nameSpace) {
		for (int i = 0; attributesNames != null && i < attributesNames.size(); i++) {
			String attributeNamespace = _reader.getAttributeNamespace(i);
			if (attributesNames.get(i).equals(name) && (attributeNamespace == null ? "" : attributeNamespace)
					.equals(nameSpace == null ? "" : nameSpace))
				return i;
		}
		return -1;
	}

	/**
	 * Takes a combined index and does not check it against the counts.
	 */
	public void moveToAttribute(int index) {
		if (!isReadAttribute)
			isReadAttribute = true;
		currentAttributeIndex = index;
		// Converts the combined index to a declaration index. With 2 attributes, index 3 gives 1;
		// with no attributes the index is used as is.
		updateCurrentNameSpaceIndex(index);
		if (_reader.getEventType() == XMLStreamConstants.START_ELEMENT
				|| _reader.getEventType() == XMLStreamConstants.ATTRIBUTE) {
			if (index < attributeCount) {
				_reader.getAttributeValue(index);
			} else if (nameSpaceCount > 0 && index < nameSpaceCount) {
				// Makes the next getNamespaceURI() resolve through the "xmlns" prefix for a
				// declaration position.
				_prefixValue = "xmlns";
			}
		}
	}

	/**
	 * With real attributes the cursor starts at attribute 0. With only declarations, the
	 * declaration index starts at 0 and the combined index stays -1.
	 */
	public boolean moveToFirstAttribute() {
		if (getHasAttributes()) {
			isReadAttribute = true;
			if (attributeCount > 0)
				currentAttributeIndex = 0;
			if (attributeCount == 0)
				currentNameSpaceAttributeIndex = 0;
			return true;
		}
		return false;
	}

	/**
	 * With 2 attributes and 1 declaration the combined total is 3. From index 0 the calls give
	 * index 1, then index 2 with declaration 0, then false.
	 */
	public boolean moveToNextAttribute() throws Exception {
		if (currentAttributeIndex < getAttributeCount() - 1) {
			if (attributeCount > 0)
				currentAttributeIndex++;
			// Once past the real attributes, or when there are none, stepping moves through
			// declarations. When declarations run out and no real attribute was ever selected, the
			// -1 check ends the walk.
			if ((attributeCount == 0 || currentAttributeIndex >= attributeCount) && nameSpaceCount > 0
					&& currentNameSpaceAttributeIndex < nameSpaceCount - 1) {
				currentNameSpaceAttributeIndex++;
			} else if (currentAttributeIndex == -1)
				return false;

			isReadAttribute = true;
			return true;

		}

		return false;
	}

	/**
	 * Returns true only when the underlying event is a start element.
	 */
	public boolean moveToElement() {
		isReadAttribute = false;
		currentAttributeIndex = -1;
		return _reader.isStartElement();
	}

	/**
	 * Resets the cursor and cached counts before advancing, then rebuilds the attribute and
	 * declaration name lists for the new node. Returns false only at the end of the document; any
	 * other event, such as a processing instruction or whitespace, returns true.
	 */
	public boolean read() throws Exception {
		// Cleared before advancing so that no attribute index or count from the previous node
		// leaks into the new one.
		currentAttributeIndex = -1;
		currentNameSpaceAttributeIndex = -1;
		attributeCount = -1;
		nameSpaceCount = -1;
		isReadAttribute = false;
		_prefixValue = null;
		if (getEOF())
			return false;
		int next = _reader.next();
		// Preserve is dropped on the first event after it was set. Default and None survive until
		// an attribute changes them.
		if (_reader.isEndElement() || _xmlspace != XmlSpace.Preserve) {
			_xmlspace = (_xmlspace == XmlSpace.Preserve) ? XmlSpace.None : _xmlspace;
		}
		// The lists are reused and cleared rather than reallocated, so any reference to them sees
		// only the current node's names.
		if (getHasAttributes()) {
			if (attributesNames == null) {
				attributesNames = new ArrayList<String>();
			} else {
				attributesNames.clear();
			}
			if (nameSpaceNames == null) {
				nameSpaceNames = new ArrayList<String>();
			} else {
				nameSpaceNames.clear();
			}
			for (int i = 0; i < getAttributeCount(); i++) {
				if (i < attributeCount) {
					attributesNames.add(getAttributeLocalName(i));
				} else if (i < nameSpaceCount) {
					// Declaration index for a combined position: with 2 attributes, position 2
					// reads declaration 0. An empty prefix means the default namespace and is
					// stored as "xmlns".
					int index = (i == 0) ? 0 : i - attributeCount;
					String namePrifix = _reader.getNamespacePrefix(index);
					if (!StringSupport.isNullOrEmpty(namePrifix))
						nameSpaceNames.add(namePrifix);
					else
						nameSpaceNames.add("xmlns");
				}
			}
		}
		return next != XMLStreamConstants.END_DOCUMENT;
	}

	/**
	 * Leaving attribute mode first makes getNodeType report the real event.
	 */
	public void skip() throws Exception {
		if (isReadAttribute)
			moveToElement();
		if (getNodeType() == XmlNodeType.Element) {
			String localName = getLocalName();
			int depth = 0;
			// Walks raw stream events, counting opening tags before each step and closing tags
			// after it, until it reaches the end tag of the same name at depth 0. For <a><b/></a>
			// the depth goes 1, 2, 1, 0 and stops on </a>; read() then moves past it.
			while (getLocalName() != localName || getNodeType() != XmlNodeType.EndElement || depth != 0) {
				if (_reader.isStartElement())
					depth++;
				_reader.next();
				if (_reader.isEndElement())
					depth--;
			}
			read();
		} else {
			read();
		}
	}

	/**
	 * The whole text is decoded at the first call; on an element this consumes through its end
	 * tag. Each call copies at most count bytes to buffer[index] onward and keeps the rest for the
	 * next call; once all are out, the reader is on the end tag and 0 is returned.
	 */
	public int readElementContentAsBase64(byte[] buffer, int index, int count) throws Exception{
		if (_base64Data == null) {
			if (getNodeType() == XmlNodeType.EndElement)
				return 0;
			String value = "";
			if (getNodeType() == XmlNodeType.Element)
				value = _reader.getElementText();
			else
				value = _reader.getText();
			Base64.Decoder decoder = Base64.getDecoder(); 
			byte[] stringArray = value.getBytes(); 
			_base64Data = decoder.decode(stringArray); 
			_base64Offset = 0;
		}
		// With 10 decoded bytes and count 4, successive calls return 4, 4 and 2; the null reset
		// after the last chunk lets the following call start fresh.
		int length = Math.min(count, _base64Data.length - _base64Offset);
		System.arraycopy(_base64Data, _base64Offset, buffer, index, length);
		_base64Offset += length;
		if (_base64Offset == _base64Data.length)
			_base64Data = null;
		return length;
	}

	String getCharacterEncodingScheme() {
		return _reader.getCharacterEncodingScheme();
	}

	public String getVersion() {
		return _reader.getVersion();
	}

	public char[] getTextCharacters() {
		return _reader.getTextCharacters();
	}

	public int getTextStart() {
		return _reader.getTextStart();
	}

	int getTextLength() {
		return _reader.getTextLength();
	}

	/**
	 * Classifies the current event without moving, except at the start of the document (reported
	 * as Entity), where one read() steps to the first real event.
	 */
	public XmlNodeType moveToContent() throws Exception {
		isReadAttribute = false;
		currentAttributeIndex = -1;
		if (_reader.isStartElement())
			return XmlNodeType.Element;
		else if (_reader.isWhiteSpace())
			return XmlNodeType.Whitespace;
		else if (_reader.isCharacters())
			return XmlNodeType.Text;
		else if (_reader.isEndElement())
			return XmlNodeType.EndElement;
		else if (getNodeType() == XmlNodeType.Entity) {
			if (_reader.hasNext())
				read();
			return getNodeType();
		}
		return XmlNodeType.None;
	}

	public void readEndElement() throws Exception {
		if (_reader.isEndElement()) {
			_reader.next();
		}
	}

	public boolean isStartElement() {
		return _reader.isStartElement();
	}

	/**
	 * Advances with read() and stops on the first element with this local name, leaving the cursor
	 * on it. It returns false once the end of the document is reached.
	 */
	public boolean readToFollowing(String name) throws Exception {
		if (name == null || name.length() == 0)
			throw new Exception("name");
		while (read()) {
			if (getNodeType() == XmlNodeType.Element && getLocalName().equals(name)) {
				_nameTable.add(name);
				return true;
			}
		}
		return false;
	}

	public boolean readToFollowing(String localName, String namespaceURI) throws Exception {
		if (localName == null || localName.length() == 0)
			throw new Exception("name");
		if (namespaceURI == null)
			throw new Exception("namespaceURI");
		// A missing element namespace is compared as "", so passing "" finds elements in no
		// namespace.
		while (read()) {
			if (getNodeType() == XmlNodeType.Element && getLocalName().equals(localName)
					&& namespaceURI.equals(getNamespaceURI() != null ? getNamespaceURI() : "")) {
				_nameTable.add(localName);
				_nameTable.add(namespaceURI);
				return true;
			}
		}
		return false;
	}

	/**
	 * On any other event the stream advances one step and the result is empty.
	 */
	public String readInnerXml() throws Exception {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.ATTRIBUTE) {
			_reader.next();
			return "";
		}
		StringWriter sw = new StringWriter();
		XmlWriterSupport writerSupport = XmlWriterSupport.create(sw);
		// For a start element only the content between its tags is written, because writeNode
		// steps past the opening tag first.
		if (_reader.getEventType() == XMLStreamConstants.ATTRIBUTE)
			writerSupport.writeString(_reader.getAttributeValue(null, getName()));
		else if (_reader.getEventType() == XMLStreamConstants.START_ELEMENT)
			writeNode(writerSupport, true);
		writerSupport.dispose();
		return sw.toString();
	}

	/**
	 * Copies events to the writer until the end tag matching the starting element. Depth starts at
	 * -1 so that the matching end tag is the one seen at depth -1. For <a><b>x</b></a> the depth
	 * goes 0 at <b> and back to -1 at </b>, and the loop stops at </a>.
	 */
	private void writeNode(XmlWriterSupport xtw, Boolean defattr) throws Exception {
		if (_reader == null)
			throw new ArgumentNullException("reader");
		if (getNodeType() == XmlNodeType.Element) {
			String localName = getLocalName();
			read();
			int depth = -1;
			while (getHasNext() && (getNodeType() != XmlNodeType.EndElement || !getLocalName().equals(localName)
					|| depth != -1)) {
				if (getNodeType() == XmlNodeType.Element)
					depth++;
				xtw.convertReaderToWriter(this);
				if (getNodeType() == XmlNodeType.EndElement)
					depth--;
				read();
			}
			// Moves past the closing tag, so the caller continues at the node after the element.
			if (getNodeType() == XmlNodeType.EndElement && depth == -1)
				read();
		} else {
			skip();
		}
	}

	/**
	 * Closes only the StAX reader; per StAX, that does not close the underlying input source.
	 * close() does the same.
	 */
	public void dispose() throws Exception {
		_reader.close();
	}

	public static XmlReaderSupport create(InputStream input) throws Exception {
		return new XmlReaderSupport(createXMLInput().createXMLStreamReader(input));
	}

	public static XmlReaderSupport create(Reader input) throws Exception {
		return new XmlReaderSupport(createXMLInput().createXMLStreamReader(input));
	}

	/**
	 * A null settings falls back to defaults, and the settings object builds the reader.
	 */
	public static XmlReaderSupport create(Reader input, XmlReaderSettings settings) throws Exception {
		if (settings == null)
			settings = new XmlReaderSettings();
		return settings.createReader(input);
	}

	public static XmlReaderSupport create(StreamSupport input, XmlReaderSettings settings) throws Exception {
		if (settings == null)
			settings = new XmlReaderSettings();
		return settings.createReader(input);
	}

	private static XMLInputFactory createXMLInput() throws XMLStreamException {
		System.setProperty("javax.xml.stream.XMLInputFactory", "com.sun.xml.internal.stream.XMLInputFactoryImpl");
		XMLInputFactory factory = XMLInputFactory.newInstance();
		factory.setProperty("javax.xml.stream.isCoalescing", true);
		// Do not resolve external entities
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		return factory;
	}

	/**
	 * Returns "" for events other than start tag, end tag and entity reference, even while an
	 * attribute is selected.
	 */
	public String getLocalName() {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.END_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.ENTITY_REFERENCE)
			return "";
		else if (isReadAttribute && attributeCount > 0 && currentAttributeIndex < attributeCount) {
			// Uses the name cached by read(), so it needs read() to have run on this node.
			String localName = attributesNames.get(currentAttributeIndex);
			return (localName != null) ? localName : "";
		} else if (isReadAttribute && nameSpaceCount > 0 && currentAttributeIndex < nameSpaceCount) {
			// A declaration's local name is its prefix, which is null for a default namespace
			// declaration.
			return _reader.getNamespacePrefix(currentNameSpaceAttributeIndex);
		}
		return _reader.getLocalName();
	}

	/**
	 * Past the real attributes, falls back to the prefix of the matching declaration.
	 */
	String getAttributeLocalName(int index) {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.ATTRIBUTE)
			return null;
		String attriLocalName = _reader.getAttributeLocalName(index);
		if (attriLocalName == null && _reader.getNamespaceCount() > 0 && index >= attributeCount) {
			index = (index == 0) ? 0 : index - attributeCount;
			attriLocalName = _reader.getNamespacePrefix(index);
		}
		if (attriLocalName == "space") {
			String data = _reader.getAttributeValue(index);
			UpdateSpace(data);
		}
		return attriLocalName;
	}

	/**
	 * Only "preserve" and "default" change the mode; any other value leaves it unchanged.
	 */
	private void UpdateSpace(String data) {
		switch (data) {
		case "preserve":
			_xmlspace = XmlSpace.Preserve;
			break;
		case "default":
			_xmlspace = XmlSpace.Default;
			break;
		}
	}

	public boolean getIsEmptyElement() {
		return false;
	}

	/**
	 * Attribute mode overrides the stream event, so while an attribute is selected every node
	 * reads as Attribute.
	 */
	public XmlNodeType getNodeType() {
		if (isReadAttribute)
			return XmlNodeType.Attribute;
		XmlNodeType nodeType = XmlNodeType.None;
		switch (_reader.getEventType()) {
		case XMLStreamConstants.ATTRIBUTE:
			nodeType = XmlNodeType.Attribute;
			break;
		case XMLStreamConstants.CDATA:
			nodeType = XmlNodeType.CDATA;
			break;
		// Whitespace-only text counts as significant only while xml:space preserve is in force.
		case XMLStreamConstants.CHARACTERS:
			if (_reader.isWhiteSpace())
				nodeType = _xmlspace == XmlSpace.Preserve ? XmlNodeType.SignificantWhitespace : XmlNodeType.Whitespace;
			else
				nodeType = XmlNodeType.Text;
			break;
		case XMLStreamConstants.COMMENT:
			nodeType = XmlNodeType.Comment;
			break;
		case XMLStreamConstants.DTD:
			nodeType = XmlNodeType.DocumentType;
			break;
		case XMLStreamConstants.END_ELEMENT:
			nodeType = XmlNodeType.EndElement;
			break;
		// The document start is reported as Entity, which moveToContent uses to step to the first
		// real node.
		case XMLStreamConstants.START_DOCUMENT:
			nodeType = XmlNodeType.Entity;
			break;
		case XMLStreamConstants.ENTITY_REFERENCE:
			nodeType = XmlNodeType.EntityReference;
			break;
		case XMLStreamConstants.NAMESPACE:
			nodeType = XmlNodeType.None;
			break;
		case XMLStreamConstants.END_DOCUMENT:
			nodeType = XmlNodeType.EndEntity;
			break;
		case XMLStreamConstants.PROCESSING_INSTRUCTION:
			nodeType = XmlNodeType.ProcessingInstruction;
			break;
		case XMLStreamConstants.SPACE:
			nodeType = XmlNodeType.Whitespace;
			break;
		case XMLStreamConstants.START_ELEMENT:
			nodeType = XmlNodeType.Element;
			break;
		}
		return nodeType;
	}

	/**
	 * Leaves the declaration index unchanged when the node declares no namespaces.
	 */
	private void updateCurrentNameSpaceIndex(int index) {
		if (nameSpaceCount > 0)
			if (attributeCount > 0 && index >= attributeCount)
				currentNameSpaceAttributeIndex = (index == 0) ? 0 : index - attributeCount;
			else
				currentNameSpaceAttributeIndex = index;
	}

	public String getValue() {
		try {
			// Real attributes give their value, and declarations give the namespace URI they bind.
			if (isReadAttribute && (_reader.getEventType() == XMLStreamConstants.START_ELEMENT
					|| _reader.getEventType() == XMLStreamConstants.ATTRIBUTE) && attributeCount > 0
					&& currentAttributeIndex < attributeCount) {
				String value = _reader.getAttributeValue(currentAttributeIndex);
				return (value != null) ? value : null;
			} else if (isReadAttribute && (_reader.getEventType() == XMLStreamConstants.START_ELEMENT
					|| _reader.getEventType() == XMLStreamConstants.NAMESPACE) && nameSpaceCount > 0
					&& currentAttributeIndex < nameSpaceCount) {
				String value = _reader.getNamespaceURI(currentNameSpaceAttributeIndex);
				return (value != null) ? value : null;
			}
			if (_reader.getEventType() == javax.xml.stream.XMLStreamConstants.CHARACTERS
					|| _reader.getEventType() == javax.xml.stream.XMLStreamConstants.CDATA
					|| _reader.getEventType() == XMLStreamConstants.SPACE
					|| _reader.getEventType() == XMLStreamConstants.COMMENT
					|| _reader.getEventType() == XMLStreamConstants.ENTITY_REFERENCE) {
				return _reader.getText();
			}
			// Element tags and other non-text events have an empty value; null comes only from an
			// exception.
			return "";
		}

		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	String getAttributeValue(int index) {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.ATTRIBUTE)
			return null;
		return _reader.getAttributeValue(index);
	}

	String getAttributeValue(String namespaceURI, String localName) {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.ATTRIBUTE)
			return null;
		return _reader.getAttributeValue(namespaceURI, localName);
	}

	/**
	 * For a selected entry, a prefix cached by an earlier call wins over getPrefix(); an
	 * unprefixed attribute has no namespace here and yields "".
	 */
	public String getNamespaceURI() {
		if (isReadAttribute && (_reader.getEventType() == XMLStreamConstants.START_ELEMENT
				|| _reader.getEventType() == XMLStreamConstants.ATTRIBUTE
				|| _reader.getEventType() == XMLStreamConstants.NAMESPACE)) {
			String prefix = (!StringSupport.isNullOrEmpty(_prefixValue)) ? _prefixValue : getPrefix();
			String nameSpace = (!StringSupport.isNullOrEmpty(prefix)) ? _reader.getNamespaceURI(prefix) : null;
			// Cleared so that the cached prefix affects only this one lookup.
			_prefixValue = null;
			return (nameSpace != null) ? nameSpace : "";
		}
		return _reader.getNamespaceURI();
	}

	/**
	 * Attributes give prefix:local when prefixed. Declarations give "xmlns" or "xmlns:p". Elements
	 * give their qualified name. Prefixed names are added to the name table. Any other event
	 * yields null.
	 */
	public String getName() {
		if (isReadAttribute && (_reader.getEventType() == XMLStreamConstants.START_ELEMENT
				|| _reader.getEventType() == XMLStreamConstants.ATTRIBUTE) && attributeCount > 0
				&& currentAttributeIndex < attributeCount) {
			String value = _reader.getAttributeName(currentAttributeIndex).toString();
			value = (!StringSupport.isNullOrEmpty(_reader.getAttributePrefix(currentAttributeIndex))
					&& (_reader.getEventType() == XMLStreamConstants.START_ELEMENT
							|| _reader.getEventType() == XMLStreamConstants.END_ELEMENT))
									? _reader.getAttributePrefix(currentAttributeIndex) + ":"
											+ _reader.getAttributeName(currentAttributeIndex).getLocalPart()
									: value;
			if (value.contains(":"))
				_nameTable.add(value);
			return (value != null) ? value : null;
		} else if (isReadAttribute && (_reader.getEventType() == XMLStreamConstants.START_ELEMENT
				|| _reader.getEventType() == XMLStreamConstants.ATTRIBUTE) && nameSpaceCount > 0
				&& currentAttributeIndex < nameSpaceCount) {
			String namespacePrefix = _reader.getNamespacePrefix(currentNameSpaceAttributeIndex);
			return "xmlns" + ((namespacePrefix != null) ? ":" + namespacePrefix : "");
		}
		String qName = null;
		if (_reader.getEventType() == XMLStreamConstants.START_ELEMENT
				|| _reader.getEventType() == XMLStreamConstants.END_ELEMENT) {
			// The prefix is taken from the reader's QName and only added when non-empty, so
			// unprefixed elements give just the local part.
			qName = _reader.getName().getLocalPart();
			if (!StringSupport.isNullOrEmpty(_reader.getPrefix()))
				qName = _reader.getName().getPrefix() + ":" + _reader.getName().getLocalPart();
			if (qName.contains(":"))
				_nameTable.add(qName);
			return qName;
		}

		return qName;

	}

	/**
	 * Also refreshes attributeCount and nameSpaceCount as a side effect; namespace declarations
	 * alone count as attributes.
	 */
	public boolean getHasAttributes() {
		int attrCount = getAttributeCount();
		return (attrCount > 0);
	}

	static StreamSupport readSingleNodeIntoStream(XmlReaderSupport reader) {
		return null;
	}

	public XmlNameTableSupport getNameTable() {
		return _nameTable;
	}

	/**
	 * When no attribute matches, localName is looked up as a namespace prefix, so a declared
	 * prefix returns its URI.
	 */
	public String getAttribute(String localName, String namespaceURI) {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.ATTRIBUTE)
			return null;
		String value = "";
		value = _reader.getAttributeValue(namespaceURI, localName);
		if (value == null) {
			String prefix = getPrefix();
			if (prefix != localName)
				value = _reader.getNamespaceURI(localName);
		}
		return value;
	}

	/**
	 * Counts attributes plus namespace declarations and caches both values. With 2 attributes and
	 * 1 declaration it returns 3, leaving attributeCount 2 and nameSpaceCount 3. It returns 0 off
	 * start elements without touching the cache.
	 */
	public int getAttributeCount() {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.ATTRIBUTE)
			return 0;
		int i = 0;
		i = _reader.getAttributeCount();
		attributeCount = i;
		if (_reader.getNamespaceCount() > 0) {
			i += _reader.getNamespaceCount();
			nameSpaceCount = i;
		}
		return i;
	}

	String getAttributePrefix(int index) {
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.ATTRIBUTE)
			return null;
		String prefix = "";
		prefix = _reader.getAttributePrefix(index);
		// Past the real attributes, this fallback returns the declaration's namespace URI, not a
		// prefix.
		if (prefix == null && _reader.getNamespaceCount() > 0 && index >= attributeCount) {
			index = (index == 0) ? 0 : index - attributeCount;
			prefix = _reader.getNamespaceURI(index);
		}
		return prefix;
	}

	XMLStreamReader getStreamReader() {
		return _reader;
	}

	String getElementText() throws Exception {
		return _reader.getElementText();
	}

	public void readStartElement() throws Exception {
		if (_reader.isStartElement()) {
			read();
		}
	}

	/**
	 * Caches the prefix in _prefixValue so that a following getNamespaceURI() resolves it.
	 * Declarations report "xmlns".
	 */
	public String getPrefix() {
		if (isReadAttribute && attributeCount > 0 && currentAttributeIndex < attributeCount)
			return _prefixValue = getAttributePrefix(currentAttributeIndex);
		else if (isReadAttribute && nameSpaceCount > 0 && currentAttributeIndex < nameSpaceCount) {
			_prefixValue = "xmlns";
			return "xmlns";
		}
		return _reader.getPrefix();
	}

	public boolean getEOF() {
		return _reader.getEventType() == XMLStreamConstants.END_DOCUMENT;
	}

	/**
	 * Stream errors are printed and treated as having no further events.
	 */
	boolean getHasNext() {
		try {
			return _reader.hasNext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void close() throws Exception {
		_reader.close();

	}

	/**
	 * Reads at the current combined index, so it needs an attribute to be selected first.
	 */
	String getAttributeValue() throws Exception{
		if (_reader.getEventType() != XMLStreamConstants.START_ELEMENT
				&& _reader.getEventType() != XMLStreamConstants.ATTRIBUTE)
			return null;
		return _reader.getAttributeValue(currentAttributeIndex);
	}

	public double readElementContentAsDouble() {
		return readContentAsDouble();
	}

	/**
	 * Skips the current subtree node by node and stops on a same-level element with this local
	 * name. It gives up at the parent's end tag or at the end of the document.
	 */
	public boolean readToNextSibling(String name) throws Exception {
		if (name == null || name.length() == 0)
			throw new Exception("InvalidName : " + name);
		while (SkipSubtree()) {
			XmlNodeType nodeType = getNodeType();
			if (nodeType == XmlNodeType.Element && name.equals(getLocalName())) {
				name = _nameTable.add(name);
				return true;
			}
			if (nodeType == XmlNodeType.EndElement || getEOF())
				break;
		}
		return false;
	}

	/**
	 * Moves past the current element and its content, then one more step, and returns read()'s
	 * result. For <a><b/></a><c/> the depth goes 1, 0, -1, the loop breaks on </a>, and the final
	 * read lands on <c/>.
	 */
	private boolean SkipSubtree() throws Exception {
		moveToElement();
		int rootDepth = 0;
		if (getNodeType() == XmlNodeType.Element && !getIsEmptyElement()) {
			int currentDepth = rootDepth;
			// Depth below the starting level means the starting element's own end tag was reached.
			while (read() && rootDepth <= currentDepth) {
				if (getNodeType() == XmlNodeType.Element)
					currentDepth++;
				if (getNodeType() == XmlNodeType.EndElement)
					currentDepth--;

				if (rootDepth > currentDepth)
					break;
			}
			// If reading stopped anywhere other than an end tag, the document ran out and false is
			// returned.
			if (getNodeType() == XmlNodeType.EndElement)
				return read();
			else
				return false;
		}
		return read();
	}

	public String getEncoding() {
		return _reader.getCharacterEncodingScheme();
	}

	public boolean isStandalone() {
		return _reader.isStandalone();
	}

}
