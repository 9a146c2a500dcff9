package com.evdevex.javahelper.system.xml;

import com.evdevex.javahelper.system.ArgumentNullException;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.io.StreamWriterSupport;
import com.evdevex.javahelper.system.io.StringWriterSupport;
import com.evdevex.javahelper.system.io.TextWriterSupport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Base64;
import java.util.Hashtable;
import java.util.Stack;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Represents a writer that provides fast, non-cached, forward-only way of generating streams or
 * files containing XML data that conforms to the W3C Extensible Markup Language (XML) 1.0 and the
 * Namespaces in XML 1.0 recommendations.
 */

public class XmlWriterSupport implements AutoCloseable {
	private XMLStreamWriter _writer;
	private StreamSupport _streamExt;
	private StringWriter _stringWriter;
	private StringWriterSupport _stringWriterSupport;
	private ByteArrayOutputStream _outputStream;
	/**
	 * Lookup dictionary of namespaces, keyed by "nodeName:prefix"
	 */
	private DictionarySupport<String, String> nsLookUp = new DictionarySupport<String, String>(String.class, String.class);
	/**
	 * List of node names, which is continuously updated while the XML document is being written
	 */
	private Stack<String> nodeNames = new Stack<String>();

	/**
	 * Indicates whether a xml declaration or processing instruction has been added.
	 */
	public boolean isDeclarationAdded = false;
	/**
	 * This variable defines whether the output stream is already set to stream.(ex when the data
	 * from the byte array output stream is dumped into the output stream for stream writer.)
	 */
	boolean isOutputStreamToStream = false;

	/**
	 * The boolean variable which states whether the output should include XMLDeclaration(<?xml?>)
	 */
	boolean _omitXMLDeclaration = false;

	/**
	 * Constructor
	 *
	 * @param writer xml stream writer object.
	 * @param canOmitXMLDeclaraion boolean variable to omit xml declaration.
	 */
	XmlWriterSupport(XMLStreamWriter writer, boolean canOmitXMLDeclaraion) {
		_writer = writer;
		_omitXMLDeclaration = canOmitXMLDeclaraion;
	}

	/**
	 * Constructor
	 * 
	 * @param writer xml stream writer object.
	 * @param strWriter String writer object.
	 * @param stringWriterSupport string writer support object.
	 * @param canOmitXMLDeclaraion boolean variable to omit xml declaration.
	 * 
	 */
	XmlWriterSupport(XMLStreamWriter writer, StringWriter strWriter, StringWriterSupport stringWriterSupport,
			boolean canOmitXMLDeclaraion) {
		_writer = writer;
		_stringWriter = strWriter;
		_stringWriterSupport = stringWriterSupport;
		_omitXMLDeclaration = canOmitXMLDeclaraion;
	}

	/**
	 * Constructor
	 * 
	 * @param writer xml stream writer object.
	 * @param stream output stream object.
	 * @param outputStream bytearray outputstream to temporarily write the content.
	 * @param canOmitXMLDeclaraion boolean variable to omit xml declaration.
	 */
	XmlWriterSupport(XMLStreamWriter writer, StreamSupport stream, ByteArrayOutputStream outputStream,
			boolean canOmitXMLDeclaraion) {
		_writer = writer;
		_streamExt = stream;
		_outputStream = outputStream;
		_omitXMLDeclaration = canOmitXMLDeclaraion;
	}

	/**
	 * Writes the XML declaration with the specified standalone attribute.
	 * 
	 * @param standalone If true, it writes "standalone=yes"; If false, it writes "standalone=no".
	 * @throws Exception Exception
	 */
	public void writeStartDocument(boolean standalone) throws Exception {
		this.writeStartDocument(standalone, false);
	}

	/**
	 * Writes the XML declaration with the specified standalone attribute.
	 *
	 * @param standalone If true, it writes "standalone=yes"; If false, it writes "standalone=no".
	 * @param isUTF8 If true, it writes "encoding=utf-8" ; If false, no encoding is written.
	 * @throws Exception Exception
	 */
	void writeStartDocument(boolean standalone, boolean isUTF8) throws Exception {
		// The declaration is written as an "xml" processing instruction so that standalone can be
		// included. For example, standalone true and isUTF8 false give <?xml version="1.0"
		// standalone="yes"?>. Writing it also sets isDeclarationAdded.
		if (!this._omitXMLDeclaration) {
			String value = "no";
			if (standalone)
				value = "yes";
			if (!isUTF8)
				this.writeProcessingInstruction("xml", "version=\"1.0\" standalone=" + '"' + value + '"');
			else
				this.writeProcessingInstruction("xml",
						"version=\"1.0\" encoding=\"utf-8\" standalone=" + '"' + value + '"');
		}

	}

	/**
	 * Adds namespace to it's look up dictionary.
	 *
	 * @param prefix Namespace prefix.
	 * @param ns Namespace URI.
	 * @throws Exception Exception
	 */
	private void addNamespace(String prefix, String ns) throws Exception {
		if (!nodeNames.isEmpty()) {
			// Keys take the form "nodeName:prefix", for example "book:x". A null prefix becomes
			// "book:null" through string concatenation.
			prefix = nodeNames.peek() + ":" + prefix;
		}
		// Only the first URI recorded for a key is kept, and later duplicates are ignored.
		if (!(nsLookUp.containsKey(prefix))) {
			this.nsLookUp.add(prefix, ns);
		}

	}

	/**
	 * Gets the namepsace for the provided prefix.
	 *
	 * @param prefix Namespace prefix.
	 * @return The namespace as string.
	 * @throws Exception Exception
	 */
	String getNamespace(String prefix) throws Exception {
		String namespace = this._writer.getNamespaceContext().getNamespaceURI(prefix);
		if (!StringSupport.isNullOrEmpty(prefix) && StringSupport.isNullOrEmpty(namespace)) {
			// Keys and values are paired by index, so this relies on both arrays coming out of the
			// dictionary in the same order. A prefix "x" matches the key "book:x" through
			// endsWith.
			Object[] keys = nsLookUp.keys().toArray();
			for (int i = 0; i < keys.length; i++) {
				if (keys[i].toString().endsWith(prefix)) {
					namespace = nsLookUp.values().toArray()[i].toString();
					break;
				}
			}
		}
		return namespace;
	}

	/**
	 * Writes an attribute with the specified value.
	 *
	 * @param localName Local name of the attribute.
	 * @param ns Namespace URI to associate with the attribute.
	 * @param value Value of the attribute.
	 * @throws Exception Exception
	 */
	public void writeAttributeString(String localName, String ns, String value) throws Exception {
		if (value == null)
			value = "";
		if (ns == null) {
			// A null namespace falls back to the unqualified attribute form.
			this.writeAttributeString(localName, value);
		} else {
			String prefix = this.lookupPrefix(ns);
			// When no prefix is bound to ns, the attribute is not written at all.
			if (!StringSupport.isNullOrEmpty(prefix))
				this._writer.writeAttribute(prefix, ns, localName, value);
		}
	}

	/**
	 * Writes an attribute with the specified value.
	 *
	 * @param localName Local name of the attribute.
	 * @param value Value of the attribute.
	 * @throws Exception Exception
	 */
	public void writeAttributeString(String localName, String value) throws Exception {
		if (value == null)
			value = "";
		// Condition to handle the xmlns duplicate issue.
		if (!(localName.trim().equals("xmlns")) || !nsLookUp.containsKey(nodeNames.peek() + ":" + null)) {
			this._writer.writeAttribute(localName, value);
		}
	}

	/**
	 * Writes the XML declaration with the specified target and data.
	 *
	 * @param name Name of the target of the processing instruction.
	 * @param text Text containing the information to include in the processing instruction.
	 * @throws Exception Exception
	 */
	public void writeProcessingInstruction(String name, String text) throws Exception {
		this.isDeclarationAdded = true;
		this._writer.writeProcessingInstruction(name, text);
	}

	/**
	 * Flushes whatever is in the buffer to the underlying stream and also flushes the underlying
	 * stream.
	 * 
	 * @throws Exception Exception
	 */
	public void flush() throws Exception {
		// The stream writer is flushed first so its buffered output reaches the byte buffer or
		// StringWriter before that is copied.
		this._writer.flush();
		this.writeBufferedData();
	}

	/**
	 * Writes out the specified white space.
	 *
	 * @param ws The string of white space characters.
	 * @throws Exception Exception
	 */

	public void writeWhitespace(String ws) throws Exception {
		// Only space, tab, carriage return and line feed are accepted. Other characters raise an exception.
		for (char character : ws.toCharArray()) {
			if (character != ' ' && character != '\t' && character != '\r' && character != '\n') {
				throw new Exception("Only white space characters should be used.");
			}
		}
		this._writer.writeCharacters(ws);
	}

	/**
	 * Encodes the specified binary bytes as Base64 and writes out the resulting text.
	 *
	 * @param buffer Byte array to encode.
	 * @param index The position in the buffer indicating the start of the bytes to write.
	 * @param count The number of bytes to write.
	 * @throws Exception Exception
	 */
	public void writeBase64(byte[] buffer, int index, int count) throws Exception {
		// index + count must stay within buffer, or the copy throws
		// ArrayIndexOutOfBoundsException. A negative count throws NegativeArraySizeException.
		byte[] needToBeIncluded = new byte[count];
		for (int i = 0, j = index; i < count; i++, j++) {
			needToBeIncluded[i] = buffer[j];
		}
		Base64.Encoder encoder = Base64.getEncoder();
		String base64String = encoder.encodeToString(needToBeIncluded);
		this.writeValue(base64String);
	}

	/**
	 * Writes raw markup manually from a string.
	 *
	 * @param data String containing the text to write.
	 */
	public void writeRaw(String data) throws Exception {
		// Writing empty characters closes any open start tag before the raw data is appended
		this._writer.writeCharacters("");
		this._writer.flush();
		// _outputStream is set only for writers created over a StreamSupport or
		// StreamWriterSupport. Other writers throw NullPointerException here.
		this._outputStream.write(data.getBytes(Charset.forName("UTF-8")));
	}

	/**
	 * Writes out a String value.
	 *
	 * @param value The value to write.
	 * @throws Exception Exception
	 */
	public void writeValue(String value) throws Exception {
		this._writer.writeCharacters(value);
	}

	/**
	 * Writes out a double value.
	 *
	 * @param value The value to write.
	 * @throws Exception Exception
	 */
	public void writeValue(double value) throws Exception {
		this.writeValue(Double.toString(value));
	}

	/**
	 * Writes the start of an attribute with the specified local name.
	 *
	 * @param localName The local name of the attribute.
	 * @throws Exception Exception
	 */
	public void writeStartAttribute(String localName) throws Exception {
		// This writes the attribute at once with an empty value. writeEndAttribute has nothing
		// left to do.
		this.writeAttributeString(localName, null);
	}

	/**
	 * Method not implemented
	 */
	public void writeEndAttribute() {
	}

	/**
	 * Writes an element with the specified local name and value.
	 *
	 * @param localName The local name of the element.
	 * @param value String that is the value to write.
	 * @throws Exception Exception
	 */
	public void writeElementString(String localName, String value) throws Exception {
		this.writeStartElement(localName);
		this.writeString(value);
		this.writeEndElement();
	}

	/**
	 * Writes an element with the specified local name, namespace URI, and value.
	 *
	 * @param localName The local name of the element.
	 * @param ns The namespace URI of the element.
	 * @param value String that is the value to write.
	 * @throws Exception Exception
	 */
	public void writeElementString(String localName, String ns, String value) throws Exception {
		if (ns == null)
			ns = "";
		this.writeStartElement(localName, ns);
		this.writeString(value);
		this.writeEndElement();
	}

	/**
	 * Writes an element with the specified prefix, local name, namespace URI, and value.
	 *
	 * @param prefix The prefix of the element.
	 * @param localName The local name of the element.
	 * @param ns The namespace URI to associate with the element.
	 * @param value String that is the value to write.
	 * @throws Exception Exception
	 */

	public void writeElementString(String prefix, String localName, String ns, String value) throws Exception {
		if (ns == null) {
			ns = getNamespace(prefix);
		}
		// A namespace that cannot be resolved is written as an empty URI.
		this.writeStartElement(prefix, localName, ns != null ? ns : "");
		this.writeString(value);
		this.writeEndElement();
	}

	/**
	 * Closes the writer and writes out the buffered data.
	 */
	public void dispose() throws Exception {
		// Closing comes before the copy so the stream writer's pending output is included.
		this._writer.close();
		this.writeBufferedData();
	}

	/**
	 * Writes the DOCTYPE declaration with the specified name and optional attributes.
	 *
	 * @param name The name of the DOCTYPE. This is never empty or null.
	 * @param pubid If non-null it also writes PUBLIC "pubid" "sysid" where pubid and sysid are the
	 * quoted strings supplied.
	 * @param sysid If pubid is null and sysid is non-null it writes SYSTEM "sysid" where sysid is
	 * the quoted string supplied.
	 * @param subset If non-null it writes [subset] where subset is the string supplied.
	 * @throws Exception Exception
	 */
	public void writeDocType(String name, String pubid, String sysid, String subset) throws Exception {
		if (name == null || name.length() == 0)
			throw new ArgumentNullException("Name cannot be null or empty");
		String dtDefinition = "<!DOCTYPE ";
		String endTag = ">";
		char quoteChar = '\"';
		dtDefinition += name;
		if (pubid != null) {
			// With pubid "p" and no sysid, the result is  PUBLIC "p" "", so the system literal is
			// always present.
			pubid = " PUBLIC " + quoteChar + pubid + quoteChar + " " + quoteChar + ((sysid != null) ? sysid : "")
					+ quoteChar;
			dtDefinition += pubid;
		} else if (sysid != null) {
			sysid = " SYSTEM " + quoteChar + sysid + quoteChar;
			dtDefinition += sysid;
		}
		if (subset != null) {
			subset = "[" + subset + "]";
			// A space goes before the subset only when no PUBLIC or SYSTEM part was added. For
			// example, name "root" with subset "x" gives <!DOCTYPE root [x]>.
			dtDefinition += ((pubid == null && sysid == null) ? " " : "") + subset;
		}
		dtDefinition += endTag;
		this._writer.writeDTD(dtDefinition);
	}

	/**
	 * Creates a new XmlWriter instance using the specified stream with default settings.
	 *
	 * @param output The stream to which you want to write. The XmlWriter writes XML 1.0 text syntax.
	 * @return An XmlWriter object.
	 * @throws IOException Exception
	 * @throws Exception Exception
	 */
	public static XmlWriterSupport create(OutputStream output) throws IOException, Exception {
		return XmlWriterSupport.create(output, new XmlWriterSettingsSupport());
	}

	/**
	 * Creates a new XmlWriter instance using the specified stream with default settings.
	 *
	 * @param output The stream to which you want to write. The XmlWriter writes XML 1.0 text syntax.
	 * @return An XmlWriter object.
	 * @throws IOException Exception
	 * @throws Exception Exception
	 */
	public static XmlWriterSupport create(TextWriterSupport output) throws IOException, Exception {
		return XmlWriterSupport.create(output, new XmlWriterSettingsSupport());
	}

	/**
	 * Creates a new XmlWriter instance, using the specified stream and XmlWriterSettings object.
	 *
	 * @param output TStream to which you want to write.
	 * @param settings XmlWriterSettings object used to configure the new XmlWriter instance.
	 * @return An XmlWriter object.
	 * @throws Exception Exception
	 * @throws IOException Exception
	 */
	static XmlWriterSupport create(OutputStream output, XmlWriterSettingsSupport settings) throws Exception, IOException {
		// This sets a JVM-wide system property, so every later XMLOutputFactory.newInstance in the
		// process picks the JDK-internal StAX implementation.
		System.setProperty("javax.xml.stream.XMLOutputFactory", "com.sun.xml.internal.stream.XMLOutputFactoryImpl");
		XMLOutputFactory factory = XMLOutputFactory.newInstance();
		// Indentation is requested only when the factory reports that it supports the property, so
		// otherwise the setting is silently ignored.
		if (settings.getIndent() && factory.isPropertySupported("indent"))
			factory.setProperty("indent", "yes");

		return new XmlWriterSupport(
				factory.createXMLStreamWriter(output, settings.getEncoding().name()),
				settings.getOmitXmlDeclaration());
	}

	/**
	 * Creates a new XmlWriter instance, using the specified stream and XmlWriterSettings object.
	 *
	 * @param output StreamWriter to which you want to write.
	 * @param settings XmlWriterSettings object used to configure the new XmlWriter instance.
	 * @return An XmlWriter object.
	 * @throws Exception Exception
	 * @throws IOException Exception
	 */
	public static XmlWriterSupport create(TextWriterSupport output, XmlWriterSettingsSupport settings)
			throws Exception, IOException {
		System.setProperty("javax.xml.stream.XMLOutputFactory", "com.sun.xml.internal.stream.XMLOutputFactoryImpl");
		XMLOutputFactory factory = XMLOutputFactory.newInstance();
		if (settings.getIndent() && factory.isPropertySupported("indent"))
			factory.setProperty("indent", "yes");
		OutputStream outPutStream = null;
		StreamSupport baseStream = null;
		ByteArrayOutputStream bytearrStream = null;
		// A StreamWriterSupport is written through a byte buffer that is copied to its base stream
		// later. A StringWriterSupport gets its own StringWriter. Any other TextWriterSupport
		// reaches the final constructor with a null output stream.
		if (output instanceof StreamWriterSupport) {
			StreamWriterSupport sw = (StreamWriterSupport) output;
			baseStream = sw.getBaseStream();
			bytearrStream = new ByteArrayOutputStream();
			outPutStream = bytearrStream;
		} else if (output instanceof StringWriterSupport) {
			StringWriter stringWriter = new StringWriter();
			StringWriterSupport stringWriterSupport = (StringWriterSupport) output;
			return new XmlWriterSupport(getXmlStreamWriter(stringWriter, settings), stringWriter,
					stringWriterSupport, settings.getOmitXmlDeclaration());
		}
		return new XmlWriterSupport(
				factory.createXMLStreamWriter(outPutStream, settings.getEncoding().name()), baseStream, bytearrStream,
				settings.getOmitXmlDeclaration());
	}

	/**
	 * Creates a new XmlWriter instance using the specified Writer with default settings.
	 *
	 * @param output The Writer object to which the XML output is to be written.
	 * @return A XmlWriter instance.
	 * @throws Exception Exception
	 */

	public static XmlWriterSupport create(Writer output) throws Exception {
		return XmlWriterSupport.create(output, new XmlWriterSettingsSupport());
	}
	/**
	 * Creates a new XmlWriter instance, using the specified Writer and XmlWriterSettings
	 * object.
	 *
	 * @param output The Writer object to which the XML output is to be written.
	 * @param settings XmlWriterSettings object used to configure the new XmlWriter instance.
	 * @return A XmlWriter instance.
	 * @throws Exception Exception
	 */

	public static XmlWriterSupport create(Writer output, XmlWriterSettingsSupport settings) throws Exception {
		return new XmlWriterSupport(getXmlStreamWriter(output, settings), settings.getOmitXmlDeclaration());
	}

	/**
	 * Create XML Stream Writer over the given Writer.
	 *
	 * @param output The Writer object to which the XML output is to be written.
	 * @param settings XmlWriterSettings object used to configure the new stream writer.
	 * @return A XMLStreamWriter instance.
	 * @throws Exception Exception
	 */

	static XMLStreamWriter getXmlStreamWriter(Writer output, XmlWriterSettingsSupport settings) throws Exception {
		System.setProperty("javax.xml.stream.XMLOutputFactory", "com.sun.xml.internal.stream.XMLOutputFactoryImpl");
		XMLOutputFactory factory = XMLOutputFactory.newInstance();
		if (settings.getIndent() && factory.isPropertySupported("indent"))
			factory.setProperty("indent", "yes");
		// For a Writer, the encoding is passed only as a factory property, because characters go
		// to the Writer rather than bytes.
		if (settings.getEncoding() != null && factory.isPropertySupported("encoding"))
			factory.setProperty("encoding", settings.getEncoding().name());
		return factory.createXMLStreamWriter(output);
	}

	/**
	 * Writes the given text content.
	 *
	 * @param text text content to write.
	 * @throws Exception Exception
	 */
	public void writeString(String text) throws Exception {
		this._writer.writeCharacters(text);
	}

	/**
	 * Writes an attribute with the specified prefix and value, and associates it with the given
	 * namespace.
	 *
	 * @param prefix The namespace prefix of the attribute.
	 * @param localName The local name of the attribute.
	 * @param ns The namespace URI to associate with the attribute.
	 * @param value The value of the attribute.
	 * @throws Exception Exception
	 */
	public void writeAttributeString(String prefix, String localName, String ns, String value) throws Exception {
		if (ns == null) {
			ns = getNamespace(prefix);
		}
		if (value == null) {
			value = "";
		}
		//
		// Condition for xmlns specfic attribute
		if (prefix.equals("xmlns")) {
			// An empty value falls back to lookupPrefix(ns). That result is null when the
			// namespace is unknown.
			if (value.equals("")) {
				value = lookupPrefix(ns);
			}
			String elementName = localName;
			if (!nodeNames.isEmpty()) {
				elementName = nodeNames.peek() + ":" + localName;
			}
			// The declaration is skipped when this element already has it or when any open
			// ancestor declared the same prefix.
			if (!(nsLookUp.containsKey(elementName)) && !checkParentAttribute(localName)) {
				this._writer.writeNamespace(localName, value);
				addNamespace(localName, value);
			}

		} else {
			//
			// Condition for the attribute with namespace
			if (getNamespace(prefix) == null) {
				this._writer.writeNamespace(prefix, ns != null ? ns : "");
				addNamespace(prefix, ns);
			}
			if (!isSpecialCharacterUpdated(prefix, localName, ns, value)) {
				this._writer.writeAttribute(prefix, ns != null ? ns : "", localName, value);
			}
		}
	}

	/**
	 * Writes the attribute directly to the output stream when its value contains line breaks,
	 * encoding them as character references.
	 *
	 * @return true if the attribute was written this way.
	 */
	private boolean isSpecialCharacterUpdated(String prefix, String localName, String ns, String value)
			throws IOException {
		boolean containsSpecialChar = false;
		// The value bypasses the stream writer here, so markup characters are escaped manually
		value = value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
		// Line breaks become character references because XML attribute-value normalization turns
		// literal newlines into spaces. A value of "1\n2" is therefore kept as "1&#xA;2".
		if (value.contains("\n")) {
			containsSpecialChar = true;
			if (value.contains("\n")) {
				value = value.replace("\n", "&#xA;");
			}
		}
		if (value.contains("\r")) {
			containsSpecialChar = true;
			value = value.replace("\r", "&#xD;");
		}
		if (containsSpecialChar && this._outputStream == null) {
			containsSpecialChar = false;
		}
		if (containsSpecialChar) {
			// For example, prefix "x", localName "a" and value "1\r\n2" produce the bytes
			// x:a="1&#xD;&#xA;2". They go straight into _outputStream, so this path needs a writer
			// created in stream mode.
			String attrVal = " " + (prefix != null && prefix.length() > 0 ? prefix + ":" : "") + localName + "="
					+ "\"" + value + "\"";
			try {
				this._writer.flush();
			} catch (XMLStreamException e) {
				throw new IOException(e);
			}
			this._outputStream.write(attrVal.getBytes(Charset.forName("UTF-8")));
		}
		return containsSpecialChar;
	}

	/**
	 * Returns true when any open element already recorded this prefix, so a declaration that an
	 * ancestor made is not repeated on a descendant.
	 */
	private boolean checkParentAttribute(String localName) throws Exception {
		if (nodeNames != null && !nodeNames.isEmpty()) {
			for (String parent : nodeNames) {
				if (nsLookUp.containsKey(parent + ":" + localName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Closes the previous call to writeStartElement.
	 *
	 * @throws Exception Exception
	 */
	public void writeEndElement() throws Exception {
		this._writer.writeEndElement();
		// With an empty name stack, endElement is null, and startsWith(null) throws
		// NullPointerException as soon as any key exists.
		String endElement = !nodeNames.isEmpty() ? nodeNames.peek() : null;
		Object[] keys = nsLookUp.keys().toArray();
		for (int i = (keys.length) - 1; i >= 0; i--) {
			// This removes every lookup entry recorded under the closing element's name before the
			// name itself is popped.
			if (keys[i].toString().startsWith(endElement)) {
				nsLookUp.remove(keys[i].toString());
			}
		}
		if (!nodeNames.isEmpty()) {
			nodeNames.pop();
		}
	}

	/**
	 * Writes the start of an element with the specified local name and namespace.
	 *
	 * @param localName The local name of the element.
	 * @param ns The namespace URI that is associated with the element. In case the prefix of the
	 * element is not already associated with an xmlns namespace, the namespace URI will also be
	 * associated with the namespace prefix.
	 * @throws Exception Exception
	 */
	public void writeStartElement(String localName, String ns) throws Exception {
		// When no prefix is bound to ns, the namespace is written as a plain xmlns attribute. It
		// is then recorded under the key "name:null".
		String prefix = lookupPrefix(ns);
		// The name is pushed before addNamespace so the key is built from this element's name.
		nodeNames.push(localName);
		if (prefix != null) {
			this._writer.writeStartElement(prefix, localName, ns);
		} else {
			this._writer.writeStartElement(localName);
			this._writer.writeAttribute("xmlns", ns);
		}
		addNamespace(prefix, ns);
	}

	/**
	 * Writes start element with the specified local name along with the prefix of namespace.
	 *
	 * @param prefix Prefix of the namespace.
	 * @param localName Local name of the element.
	 * @param ns Namespace URI of the element.
	 * @throws Exception Exception
	 */
	public void writeStartElement(String prefix, String localName, String ns) throws Exception {
		if (ns == null) {
			ns = getNamespace(prefix);
		}
		this._writer.writeStartElement(prefix, localName, ns);
		// The name is pushed before the xmlns call so that duplicate checks and the new key refer
		// to this element.
		nodeNames.push(localName);
		this.writeAttributeString("xmlns", prefix, null, ns);
		addNamespace(prefix, ns);
	}

	private String lookupPrefix(String namespace) {
		if (namespace == null) {
			return null;
		}
		String prefix = this._writer.getNamespaceContext().getPrefix(namespace);
		if (StringSupport.isNullOrEmpty(prefix)) {
			Object[] values = nsLookUp.values().toArray();
			Object[] keys = nsLookUp.keys().toArray();
			for (int i = 0; i < values.length; i++) {
				if (namespace.equals(values[i])) {
					prefix = keys[i].toString();
					// This strips the element part of the key, so "book:x" gives the prefix "x".
					prefix = prefix.contains(":") ? prefix.substring(prefix.indexOf(":") + 1, prefix.length()) : prefix;
					if (prefix.equals("null")) {
						prefix = null;
						continue;
					}
					break;
				}
			}
		}
		return prefix;
	}

	/**
	 * Writes the start of an element with the specified local name.
	 *
	 * @param localName The local name of the element.
	 * @throws Exception Exception
	 */
	public void writeStartElement(String localName) throws Exception {
		this._writer.writeStartElement(localName);
		nodeNames.push(localName);
	}

	/**
	 * Writes the XML declaration with the version "1.0" and encoding UTF-8.
	 *
	 * @throws Exception Exception
	 */
	public void writeStartDocument() throws Exception {
		// Unlike the standalone overload, this does not set isDeclarationAdded.
		if (!this._omitXMLDeclaration) {
			this._writer.writeStartDocument("UTF-8", "1.0");
		}
	}

	/**
	 * Closes any open elements or attributes and puts the writer back in the Start state.
	 *
	 * @throws Exception Exception
	 */
	public void writeEndDocument() throws Exception {
		this._writer.writeEndDocument();
		// Stream mode: the stream writer is flushed, the buffered bytes are copied to the target and
		// the buffer is emptied, so a later flush, close or dispose copies only what was written
		// since. If the copy throws IOException, the exception is printed and swallowed, and the
		// buffer is kept.
		if (this._streamExt != null && this._outputStream != null && isOutputStreamToStream == false) {
			this._writer.flush();
			byte[] buffer = _outputStream.toByteArray();
			try {
				_outputStream.flush();
				_outputStream.close();
				this._streamExt.write(buffer, 0, buffer.length);
				this._streamExt.flush();
				_outputStream.reset();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Copies the current node from the XmlReaderSupport object to the XmlWriterSupport object. If
	 * attributes on the reader are encountered, they are also written.
	 *
	 * @param reader An XmlReaderSupport object positioned on the node you want to copy to the
	 * XmlWriterSupport.
	 * @throws Exception Exception
	 */
	void writeNode(XmlReaderSupport reader) throws Exception {
		if (null == reader) {
			throw new ArgumentNullException("reader");
		}
		if (reader.getNodeType() == XmlNodeType.Element) {
			String localName = reader.getLocalName();
			// Depth starts at -1, so the first element with this name brings it to 0. Nested
			// elements with the same name raise it further. For <a><a></a></a>, the inner end
			// takes depth back to 0, the loop stops on the outer end, and line 777 writes that
			// end.
			int depth = -1;
			while (reader.getHasNext() && (reader.getNodeType() != XmlNodeType.EndElement
					|| !reader.getLocalName().equals(localName) || depth != 0)) {
				if (reader.getNodeType() == XmlNodeType.Element && (reader.getLocalName().equals(localName))) {
					depth++;
				}
				this.convertReaderToWriter(reader);
				if (reader.getNodeType() == XmlNodeType.EndElement) {
					String currentLocalName = reader.getLocalName();
					// This keeps the name stack and the lookup in step with names pushed by
					// convertReaderToWriter. Only names present on the stack are removed.
					if (nodeNames.contains(currentLocalName)) {
						String withPrefix = currentLocalName + ":" + reader.getPrefix();
						nodeNames.remove(currentLocalName);
						if (nsLookUp.containsKey(withPrefix)) {
							nsLookUp.remove(withPrefix);
						}
					}
					if ((reader.getLocalName().equals(localName))) {
						depth--;
					}
				}
				reader.read();
			}
			this.convertReaderToWriter(reader);
			reader.read();

		} else {
			reader.skip();
		}

	}

	public void writeNode(XmlReaderSupport reader, boolean isWriteInternal) throws Exception {
		writeNode(reader);
	}

	/**
	 * This method reads the item from the <c>XmlReader</c> and writes it to the <c>XmlWriter</c>.
	 *
	 * @param reader The input XML reader.
	 * @throws Exception Exception
	 */
	void convertReaderToWriter(XmlReaderSupport reader) throws Exception {
		// This map only guards against duplicate declarations within the current element.
		// Declarations from open ancestors are caught by checkParentAttribute instead.
		Hashtable<String, String> _dictionary = new Hashtable<String, String>();
		if (reader.getNodeType() == XmlNodeType.Element) {
			String localName = reader.getLocalName();
			String namespaceURI = reader.getNamespaceURI();

			if (namespaceURI != null && namespaceURI.length() > 0) {
				String prefix = reader.getPrefix();

				if (prefix != null) {
					_writer.writeStartElement(prefix, localName, namespaceURI);
					// A name is pushed only when a new prefix is declared here. writeNode removes
					// it again when the matching end element is copied.
					if (!_dictionary.containsKey(prefix) && !checkParentAttribute(prefix)) {
						_dictionary.put(prefix, namespaceURI);
						_writer.writeNamespace(prefix, namespaceURI);
						nodeNames.push(localName);
						addNamespace(prefix, namespaceURI);
					}
				} else {
					_writer.writeStartElement(namespaceURI, localName);
				}
			} else {
				_writer.writeStartElement(localName);
			}

			int len = reader.getNamespaceCount();

			for (int i = 0; i < len; i++) {
				String nsPrefix = reader.getNamespacePrefix(i), nsURI = reader.getNamespaceURI(i);

				if (!StringSupport.isNullOrEmpty(nsPrefix) && !_dictionary.containsKey(nsPrefix)
						&& !checkParentAttribute(nsPrefix)) {
					_dictionary.put(nsPrefix, nsURI);
					_writer.writeNamespace(nsPrefix, nsURI);
				}
			}

			int len1 = reader.getAttributeCount();

			for (int i = 0; i < len1; i++) {
				// Attributes at or beyond getCountForAttribute are not copied.
				if (reader.getCountForAttribute() > 0 && i < reader.getCountForAttribute()) {
					String attUri = reader.getAttributeNamespace(i);
					String attPrefix = reader.getAttributePrefix(i);
					if (!StringSupport.isNullOrEmpty(attUri) && !StringSupport.isNullOrEmpty(attPrefix)) {
						reader.getAttributeNamespace(i);
						_writer.writeAttribute(attPrefix, attUri, reader.getAttributeLocalName(i),
								reader.getAttribute(i));
						if (!_dictionary.containsKey(attPrefix)) {
							_dictionary.put(attPrefix, namespaceURI);
							_writer.writeNamespace(attPrefix, attUri);
						}
					} else {
						if (!isSpecialCharacterUpdated(null, reader.getAttributeLocalName(i), null,
								reader.getAttribute(i))) {
							_writer.writeAttribute(reader.getAttributeLocalName(i), reader.getAttribute(i));
						}
					}

				}
			}
		} else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace
				|| reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
			// Only the slice of the reader's character buffer from getTextStart for getTextLength
			// characters is written.
			_writer.writeCharacters(reader.getTextCharacters(), reader.getTextStart(), reader.getTextLength());
		} else if (reader.getNodeType() == XmlNodeType.CDATA) {
			_writer.writeCData(reader.getValue());
		} else if (reader.getNodeType() == XmlNodeType.EntityReference) {
			_writer.writeEntityRef(reader.getName());
		} else if (reader.getNodeType() == XmlNodeType.XmlDeclaration
				|| reader.getNodeType() == XmlNodeType.ProcessingInstruction) {
			this.writeProcessingInstruction(reader.getName(), reader.getValue());
		} else if (reader.getNodeType() == XmlNodeType.DocumentType) {
			this.writeDocType(reader.getName(), reader.getAttribute("PUBLIC"), reader.getAttribute("SYSTEM"),
					reader.getValue());
		} else if (reader.getNodeType() == XmlNodeType.Comment) {
			_writer.writeComment(reader.getValue());
		} else if (reader.getNodeType() == XmlNodeType.Document) {
			String encoding = reader.getCharacterEncodingScheme();
			String version = reader.getVersion();
			if (encoding != null && version != null) {
				_writer.writeStartDocument(encoding, version);
			} else if (version != null) {
				_writer.writeStartDocument(reader.getVersion());
			}
		} else if (reader.getNodeType() == XmlNodeType.EndElement) {
			_writer.writeEndElement();

		} else if (reader.getNodeType() == XmlNodeType.EndEntity) {
			_writer.writeEndDocument();

		}
	}

	/**
	 * Closes the writer and writes out the buffered data.
	 */
	@Override
	public void close() throws Exception {
		this._writer.close();
		this.writeBufferedData();
	}

	/**
	 * Writes the buffered data to the target stream or string writer.
	 * 
	 * @throws Exception Exception
	 */
	private void writeBufferedData() throws Exception {
		// Each successful call forwards the bytes buffered since the previous copy and then empties
		// the buffer.
		if (this._streamExt != null && this._outputStream != null && !isOutputStreamToStream) {
			byte[] buffer = this._outputStream.toByteArray();
			try {
				_outputStream.flush();
				_outputStream.close();
				this._streamExt.write(buffer, 0, buffer.length);
				this._streamExt.flush();
				_outputStream.reset();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (this._stringWriter != null && this._stringWriterSupport != null) {
			// String mode: each call writes the StringWriter content so far and then clears it, so
			// later calls write only new text.
			this._stringWriterSupport.write(this._stringWriter.getBuffer().toString());
			this._stringWriter.getBuffer().setLength(0);
		}
	}

	/**
	 * Creates a new XmlWriter instance using the specified stream with default settings.
	 *
	 * @param stream The stream to which you want to write. The method writes XML 1.0 text syntax.
	 * @return An XmlWriter object.
	 * @throws Exception Exception
	 */
	public static XmlWriterSupport create(StreamSupport stream) throws Exception {
		return XmlWriterSupport.create(stream, new XmlWriterSettingsSupport());
	}

	/**
	 * Creates a new XmlWriter instance using the specified stream and settings.
	 * 
	 * @param stream The stream to which you want to write. The method writes XML 1.0 text syntax.
	 * @param settings The XmlWriterSettings object used to configure the new XmlWriter instance.
	 * @return A XmlWriter instance.
	 * @throws Exception Exception
	 */

	public static XmlWriterSupport create(StreamSupport stream, XmlWriterSettingsSupport settings) throws Exception {
		// The XML is written into this buffer. It reaches the StreamSupport only on flush, close,
		// dispose or writeEndDocument.
		ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
		System.setProperty("javax.xml.stream.XMLOutputFactory", "com.sun.xml.internal.stream.XMLOutputFactoryImpl");
		XMLOutputFactory factory = XMLOutputFactory.newInstance();
		if (settings.getIndent() && factory.isPropertySupported("indent"))
			factory.setProperty("indent", "yes");

		return new XmlWriterSupport(
				factory.createXMLStreamWriter(byteOutputStream, settings.getEncoding().name()), stream,
				byteOutputStream, settings.getOmitXmlDeclaration());
	}
}
