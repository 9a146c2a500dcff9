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
import java.util.Base64;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

/**
 * It represents writing data into xml.
 */
public class XmlWriterSupport implements AutoCloseable {
    /**
     * field for _writer.
     */
    private XMLStreamWriter _writer;

    /**
     * field for stream extension.
     */
    private StreamSupport _streamExt;

    /**
     * This is set only by the StringWriter constructor. It collects the text that
     * writeBufferedData copies to _stringWriterSupport.
     */
    private StringWriter _stringWriter;

    /**
     * This is non-null only together with _stringWriter.
     */
    private StringWriterSupport _stringWriterSupport;

    /**
     * field for output stream.
     */
    private ByteArrayOutputStream _outputStream;
    /**
     * field for look up table.
     */
    private DictionarySupport<String, String> nsLookUp = new DictionarySupport<String, String>(String.class,
            String.class);

    /**
     * field for node names.
     */
    private Stack<String> nodeNames = new Stack<String>();

    /**
     * find whether the declaration is added or not
     */
    public boolean isDeclarationAdded = false;

    /**
     * field for Output Stream
     */
    boolean isOutputStreamToStream = false;

    /**
     * field for Omit Xml Declaration
     */
    boolean _omitXMLDeclaration = false;

    /**
     * constructor to get and set data.
     *
     * @param writer                returns writer.
     * @param canOmitXMLDeclaraion
     */
    public XmlWriterSupport(XMLStreamWriter writer, boolean canOmitXMLDeclaraion) {
        // Output goes directly to the given writer, with no buffer to copy on flush or close.
        this._writer = writer;
        this._omitXMLDeclaration = canOmitXMLDeclaraion;
    }

    /**
     * constructor to get and set data.
     *
     * @param writer              returns writer.
     * @param strWriter
     * @param stringWriterSupport target that receives the buffered text.
     * @param canOmitXMLDeclaraion
     */
    public XmlWriterSupport(XMLStreamWriter writer, StringWriter strWriter,
            StringWriterSupport stringWriterSupport, boolean canOmitXMLDeclaraion) {
        // This is used for StringWriterSupport targets. The text is buffered in strWriter.
        this._writer = writer;
        this._stringWriter = strWriter;
        this._stringWriterSupport = stringWriterSupport;
        this._omitXMLDeclaration = canOmitXMLDeclaraion;
    }

    /**
     * constructor to get and set data.
     *
     * @param writer       returns writer.
     * @param stream       returns stream extensions.
     * @param outputStream returns output Stream.
     * @param canOmitXMLDeclaraion
     */
    XmlWriterSupport(XMLStreamWriter writer, StreamSupport stream, ByteArrayOutputStream outputStream, boolean canOmitXMLDeclaraion) {
        // The StAX writer fills outputStream, and its bytes are later copied into stream.
        this._writer = writer;
        this._streamExt = stream;
        this._outputStream = outputStream;
        this._omitXMLDeclaration = canOmitXMLDeclaraion;
    }

    public void writeStartDocument(boolean standalone) throws Exception {
        writeStartDocument(standalone, false);
    }

    /**
     * The declaration is written as a processing instruction so that isDeclarationAdded is set.
     * For example, standalone true without UTF-8 gives version="1.0" standalone="yes". Nothing is
     * written when the declaration is omitted.
     */
    public void writeStartDocument(boolean standalone, boolean isUTF8) throws Exception {
        if (!this._omitXMLDeclaration) {
            String value = "no";
            if (standalone) {
                value = "yes";
            }
            if (!isUTF8) {
                writeProcessingInstruction("xml", "version=\"1.0\" standalone=\"" + value + "\"");
            } else {
                writeProcessingInstruction("xml", "version=\"1.0\" encoding=\"utf-8\" standalone=\"" + value + "\"");
            }
        }
    }

    /**
     * nsLookUp keys have the form "openElement:prefix", taken from the top of nodeNames, so a
     * declaration is scoped to the element that declared it. For example, prefix "w" inside "body"
     * gives the key "body:w". Without an open element the bare prefix is the key. The first
     * declaration for a key is kept.
     */
    private void addNamespace(String prefix, String ns) throws Exception {
        if (!nodeNames.isEmpty()) {
            prefix = nodeNames.peek() + ":" + prefix;
        }

         if(!nsLookUp.containsKey(prefix)){
            nsLookUp.add(prefix, ns);
         }
    }

    /**
     * method to return the namespace.
     *
     * @param prefix name.
     * @return it returns namespace.
     * @throws Exception
     */
    public String getNamespace(String prefix) throws Exception {
        // When the StAX context does not know the prefix, the first nsLookUp key ending with it is
        // used, so "w" finds "body:w". This relies on keys() and values() listing entries in the
        // same order.
        String namespace = _writer.getNamespaceContext().getNamespaceURI(prefix);
        if (!StringSupport.isNullOrEmpty(prefix) && StringSupport.isNullOrEmpty(namespace)) {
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

    public void writeAttributeString(String localName, String ns, String value) throws Exception {
        if (value == null) {
            value = "";
        }
        if (ns == null) {
            _writer.writeAttribute(localName, value);
        } else {
            // When ns has no bound prefix, nothing is written for this attribute.
            String prefix = lookupPrefix(ns);
            if (!StringSupport.isNullOrEmpty(prefix)) {
                _writer.writeAttribute(prefix, ns, localName, value);
            }
        }
    }

    public void writeAttributeString(String localName, String value) throws Exception {
        if (value == null) {
            value = "";
        }
        _writer.writeAttribute(localName, value);
    }

    /**
     * wrties processing in formation.
     *
     * @param name processing name,.
     * @param text processing text.
     * @throws Exception
     */
    public void writeProcessingInstruction(String name, String text) throws Exception {
        isDeclarationAdded = true;
        _writer.writeProcessingInstruction(name, text);
    }

    /**
     * flushes data.
     *
     * @throws Exception
     */
    public void flush() throws Exception {
        // The StAX writer is flushed first so its pending output reaches the buffer before the
        // buffer is copied.
        _writer.flush();
        writeBufferedData();
    }

    /**
     * this write information in named <b>ws<b>.
     *
     * @param ws passes ws.
     * @throws Exception
     */
    public void writeWhitespace(String ws) throws Exception {
        // Only space, tab, carriage return and line feed are accepted. Any other character throws.
        // An empty string passes and writes nothing.
        for (char character : ws.toCharArray()) {
            if (character != ' ' && character != '\t' && character != '\r' && character != '\n') {
                throw new Exception("Only white space characters should be used.");
            }
        }
        _writer.writeCharacters(ws);
    }

    /**
     * this method handles base64 value.
     *
     * @param buffer byte array.
     * @param index  holds index value.
     * @param count  holds no of bytes.
     * @throws Exception
     */
    public void writeBase64(byte[] buffer, int index, int count) throws Exception {
        // To make byte array with specified bytes copied from buffer.
        byte[] needToBeIncluded = new byte[count];
        // count bytes are copied starting at index, so index + count must not exceed
        // buffer.length. For example, {1,2,3,4} with index 1 and count 2 encodes {2,3} as "AgM=".
        int i = 0;
        int j = index;

        for (; i < count; i++, j++) {
            needToBeIncluded[i] = buffer[j];
        }
        // Encoding byte data into base64.
        Base64.Encoder encoder = Base64.getEncoder();
        String base64String = encoder.encodeToString(needToBeIncluded);

        writeValue(base64String);
    }

    /**
     * this method writes raw data.
     *
     * @param data holds data.
     * @throws Exception
     */
    public void writeRaw(String data) throws Exception {
        // The markup passes through unescaped (writeDTD writes its text as it stands).
        _writer.writeDTD(data);
    }

    /**
     * this method writes value.
     *
     * @param value holds value.
     * @throws Exception
     */
    public void writeValue(String value) throws Exception {
        _writer.writeCharacters(value);
    }

    /**
     * this method writes doubble value.
     *
     * @param value holds value.
     * @throws Exception
     */
    public void writeValue(double value) throws Exception {
        // Double.toString formatting applies, so 1e10 is written as "1.0E10" and NaN as "NaN".
        writeValue(Double.toString(value));
    }

    /**
     * this method writes an attribute with an empty value.
     *
     * @param localName holds localname.
     * @throws Exception
     */
    public void writeStartAttribute(String localName) throws Exception {
        // The attribute is written immediately with an empty value, and writeEndAttribute has
        // nothing left to do.
        writeAttributeString(localName, null);
    }

    /**
     * this is not implemented.
     */
    public void writeEndAttribute() {
    }

    /**
     * this method supports for writing Element string.
     *
     * @param localName returns localname.
     * @param value     returns value.
     * @throws Exception
     */
    public void writeElementString(String localName, String value) throws Exception {
        writeStartElement(localName);
        writeString(value);
        writeEndElement();
    }

    /**
     * this method writes an element with the given namespace and text.
     *
     * @param localName returns localname.
     * @param ns        returns namespace.
     * @param value     returns value.
     * @throws Exception
     */
    public void writeElementString(String localName, String ns, String value) throws Exception {
        if (ns == null) {
            ns = "";
        }
        writeStartElement(localName, ns);
        writeString(value);
        writeEndElement();
    }

    /**
     * this method writes an element with the given prefix, namespace and text.
     *
     * @param prefix    returns prefix.
     * @param localName returns localname.
     * @param ns        returns namespace.
     * @param value     returns value.
     * @throws Exception
     */
    public void writeElementString(String prefix, String localName, String ns, String value) throws Exception {
        if (ns == null) {
            // A null namespace is resolved from the prefix. If it is still unresolved, "" is used.
            ns = getNamespace(prefix);
        }
        writeStartElement(prefix, localName, ns != null ? ns : "");
        writeString(value);
        writeEndElement();
    }

    /**
     * this method disposes xml data.
     *
     * @throws Exception
     */
    public void dispose() throws Exception {
        // The buffer is read only after the writer is closed.
        _writer.close();
        writeBufferedData();
    }

    /**
     * this method support for writing doc type.
     *
     * @param name   returns name.
     * @param pubid  returns pubid.
     * @param sysid  returns sysid.
     * @param subset returns subset.
     * @throws Exception
     */
    public void writeDocType(String name, String pubid, String sysid, String subset) throws Exception {
        // <!DOCTYPE name PUBLIC "pubid" "sysid" [subset]>; a null part is left out.
        StringBuilder dtd = new StringBuilder("<!DOCTYPE ").append(name);
        if (pubid != null) {
            dtd.append(" PUBLIC \"").append(pubid).append("\" \"").append(sysid).append('"');
        } else if (sysid != null) {
            dtd.append(" SYSTEM \"").append(sysid).append('"');
        }
        if (subset != null) {
            dtd.append(" [").append(subset).append(']');
        }
        this._writer.writeDTD(dtd.append('>').toString());
    }

    /**
     * this method supports for writing xmlWriter.
     *
     * @param output output stream.
     * @return it returns new XmlWriter
     * @throws IOException
     * @throws Exception
     */
    public static XmlWriterSupport create(OutputStream output) throws IOException, Exception {
        return create(output, new XmlWriterSettingsSupport());
    }

    /**
     * this method supports for writing xmlWriter.
     *
     * @param output text writer.
     * @return it returns new XmlWriter
     * @throws IOException
     * @throws Exception
     */
    public static XmlWriterSupport create(TextWriterSupport output) throws IOException, Exception {
        return create(output, new XmlWriterSettingsSupport());
    }

    /**
     * this method supports for writing xmlWriter.
     *
     * @param output output stream.
     * @return it returns new XmlWriter
     * @throws Exception
     * @throws IOException
     */
    public static XmlWriterSupport create(OutputStream output, XmlWriterSettingsSupport settings)
            throws Exception, IOException {
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        if (settings.getIndent() && factory.isPropertySupported("indent")) {
            factory.setProperty("indent", "yes");
        }
        // settings.getEncoding() must not be null, because name() is called on it.
        return new XmlWriterSupport(factory.createXMLStreamWriter(output, settings.getEncoding().name()),
                settings.getOmitXmlDeclaration());
    }

    /**
     * this method supports for writing xmlWriter.
     *
     * @param output text writer.
     * @return it returns new XmlWriter
     * @throws Exception
     * @throws IOException
     */
    public static XmlWriterSupport create(TextWriterSupport output, XmlWriterSettingsSupport settings)
            throws Exception, IOException {
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        if (settings.getIndent() && factory.isPropertySupported("indent")) {
            factory.setProperty("indent", "yes");
        }
        OutputStream outPutStream = null;
        StreamSupport baseStream = null;
        ByteArrayOutputStream bytearrStream = null;
        // A StreamWriterSupport target gets its bytes through a memory buffer that is copied to
        // the base stream at the end of the document or on flush or close. A StringWriterSupport
        // target gets its text through a StringWriter that is copied on flush or close.
        if (output instanceof StreamWriterSupport) {
            StreamWriterSupport sw = (StreamWriterSupport) output;
            baseStream = sw.getBaseStream();
            outPutStream = bytearrStream = new ByteArrayOutputStream();
        } else if (output instanceof StringWriterSupport) {
            StringWriter stringWriter = new StringWriter();
            StringWriterSupport stringWriterSupport = (StringWriterSupport)output;

            return new XmlWriterSupport(getXmlStreamWriter(stringWriter, settings), stringWriter, stringWriterSupport,
                    settings.getOmitXmlDeclaration());
        }

        return new XmlWriterSupport(factory.createXMLStreamWriter(outPutStream, settings.getEncoding().name()),
                baseStream, bytearrStream, settings.getOmitXmlDeclaration());
    }

    /**
     * method to create new xmlWriter.
     *
     * @param output writer.
     * @return it creates XmlWriter.
     * @throws Exception
     */
    public static XmlWriterSupport create(Writer output) throws Exception {
        return create(output, new XmlWriterSettingsSupport());
    }

    /**
     * method to create new xmlWriter.
     *
     * @param output   writer.
     * @param settings XmlWriterSettings.
     * @return it creates XmlWriter.
     * @throws Exception
     */
    public static XmlWriterSupport create(Writer output, XmlWriterSettingsSupport settings) throws Exception {
        return new XmlWriterSupport(getXmlStreamWriter(output, settings), settings.getOmitXmlDeclaration());
    }

    public static XMLStreamWriter getXmlStreamWriter(Writer output, XmlWriterSettingsSupport settings) throws Exception {
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        if (settings.getIndent() && factory.isPropertySupported("indent")) {
            factory.setProperty("indent", "yes");
        }
        // The encoding is set only as a factory property, and only when the factory supports it.
        // The writer itself receives characters, not bytes.
        if (settings.getEncoding() != null && factory.isPropertySupported("encoding")) {
            factory.setProperty("encoding", settings.getEncoding().name());
        }
        return factory.createXMLStreamWriter(output);
    }

    /**
     * this method supports for writing string.
     *
     * @param text returns .
     * @throws Exception
     */
    public void writeString(String text) throws Exception {
        _writer.writeCharacters(text);
    }

    /**
     * this method supports for writing name of the attribute.
     *
     * @param prefix    returns prefix.
     * @param localName returns localname.
     * @param ns        returns namespace.
     * @param value     returns value.
     * @throws Exception
     */
    public void writeAttributeString(String prefix, String localName, String ns, String value) throws Exception {
        if (ns == null) {
            ns = getNamespace(prefix);
        }
        if (value == null) {
            value = "";
        }

        if (prefix.equals("xmlns")) {
            if (value.equals("")) {
                value = lookupPrefix(ns);
            }
            String elementName = localName;
            if (!nodeNames.isEmpty()) {
                elementName = nodeNames.peek() + ":" + localName;
            }
            // localName carries the declared prefix here and value carries the URI. The
            // declaration is written only if neither the current element nor any open ancestor
            // already holds that prefix in nsLookUp.
            if (!nsLookUp.containsKey(elementName) && !checkParentAttribute(localName)) {
                _writer.writeNamespace(localName, value);
                addNamespace(localName, value);
            }
        }

        else {
            // An unresolved prefix is declared on the current start tag before the attribute is
            // written, so the attribute always has a binding. A null namespace is written as "".
            if (getNamespace(prefix) == null) {
                _writer.writeNamespace(prefix, ns != null ? ns : "");
                addNamespace(prefix, ns);
            }
            _writer.writeAttribute(prefix, ns != null ? ns : "", localName, value);
        }
    }

    /**
     * checks whether any open parent element already declared the given prefix.
     *
     * @param localName returns localname.
     * @return it returns boolean value.
     * @throws Exception
     */
    private boolean checkParentAttribute(String localName) throws Exception {

        // Stack iteration covers every open element, including the current one, so any enclosing
        // declaration counts.
        boolean isAvailable = false;
        if (nodeNames != null && !nodeNames.isEmpty()) {
            Iterator<String> iterator = nodeNames.iterator();
            while (iterator.hasNext()) {
                String parent = iterator.next();
                if (nsLookUp.containsKey(parent + ":" + localName)) {
                    isAvailable = true;
                    break;
                }
            }
        }
        return isAvailable;
    }

    /**
     * The closed element's lookup entries are removed before its name is popped, because the keys
     * are matched by the name still on top of the stack. The keys are copied with toArray first so
     * that removing entries during the loop does not disturb the iteration.
     */
    public void writeEndElement() throws Exception {
        _writer.writeEndElement();
        String endElement = !nodeNames.isEmpty() ? nodeNames.peek() : null;
        Object[] keys = nsLookUp.keys().toArray();
        for (int i = keys.length - 1; i >= 0; i--) {
            if (keys[i].toString().startsWith(endElement)) {
                nsLookUp.remove(keys[i].toString());
            }
        }
        if (!nodeNames.isEmpty()) {
            nodeNames.pop();
        }

    }

    public void writeStartElement(String localName, String ns) throws Exception {
        // The name is pushed before addNamespace so the prefix is scoped to this element. When no
        // prefix is bound, the namespace is emitted as a plain default "xmlns" attribute.
        String prefix = lookupPrefix(ns);
        nodeNames.push(localName);
        if (prefix != null) {
            _writer.writeStartElement(prefix, localName, ns);
        } else {
            _writer.writeStartElement(localName);
            _writer.writeAttribute("xmlns", ns);
        }
        if (prefix != null) {
            addNamespace(prefix, ns);
        }
    }

    /**
     * this method supports for writing name of the element.
     *
     * @param prefix    returns prefix.
     * @param localName returns localname.
     * @param ns        returns namespace.
     * @throws Exception
     */
    public void writeStartElement(String prefix, String localName, String ns) throws Exception {
        if (ns == null) {
            ns = getNamespace(prefix);
        }
        // The name is pushed before the xmlns call so that the declaration is keyed to this
        // element. The later addNamespace does nothing if that call already stored the key.
        _writer.writeStartElement(prefix, localName, ns);
        nodeNames.push(localName);
        writeAttributeString("xmlns", prefix, null, ns);
        addNamespace(prefix, ns);
    }

    /**
     * method to look up the prefix of a namespace.
     *
     * @param namespace returns namespace.
     * @return it returns prefix.
     */
    private String lookupPrefix(String namespace) {
        if (namespace == null) {
            return null;
        }
        // This falls back to a reverse search of nsLookUp by namespace value. Only the text after
        // the first colon is returned, so the key "body:w" yields "w". A null namespace always
        // gives null.
        String prefix = this._writer.getNamespaceContext().getPrefix(namespace);
        if (StringSupport.isNullOrEmpty(prefix)) {
            Object[] keys = nsLookUp.values().toArray();
            Object[] values = nsLookUp.keys().toArray();

            for (int i = 0; i < keys.length; i++) {
                if (namespace.equals(keys[i])) {
                    prefix = values[i].toString();
                    prefix = prefix.contains(":") ? prefix.substring(prefix.indexOf(":") + 1, prefix.length())
                            : prefix;
                    break;
                }
            }
        }
        return prefix;
    }

    public void writeStartElement(String localName) throws Exception {
        _writer.writeStartElement(localName);
        nodeNames.push(localName);

    }

    /**
     * Unlike the other overloads, this one uses the StAX declaration and leaves isDeclarationAdded
     * unchanged.
     */
    public void writeStartDocument() throws Exception {
        if (!this._omitXMLDeclaration) {
            _writer.writeStartDocument("UTF-8", "1.0");
        }
    }

    /**
     * The buffered bytes are sent to the target stream here and the buffer is emptied, by the same
     * rule as writeBufferedData.
     */
    public void writeEndDocument() throws Exception {
        _writer.writeEndDocument();
        if (_streamExt != null && _outputStream != null && !isOutputStreamToStream) {
            _writer.flush();
            byte[] buffer = _outputStream.toByteArray();
            try {
                _outputStream.flush();
                _outputStream.close();
                _streamExt.write(buffer, 0, buffer.length);
                _streamExt.flush();
                _outputStream.reset();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * this method write xml node.
     *
     * @param reader holds xml content data.
     * @throws Exception
     */
    public void writeNode(XmlReaderSupport reader) throws Exception {
        if (null == reader) {
            throw new ArgumentNullException("reader");
        }

        // This copies the current element with its whole subtree. depth counts nested elements
        // with the same local name, so an inner end tag does not stop the copy. For <a><a/></a>,
        // depth goes -1, 0, 1, 0, and the loop breaks at the outer end tag with depth 0. A node
        // that is not an element is skipped and not copied.
        if (reader.getNodeType() == XmlNodeType.Element) {
            String localName = reader.getLocalName();
            int depth = -1;
            while (reader.getHasNext()) {
                if (reader.getNodeType() == XmlNodeType.EndElement && reader.getLocalName().equals(localName)
                        && depth == 0) {
                    break;
                }
                if (reader.getNodeType() == XmlNodeType.Element && reader.getLocalName().equals(localName)) {
                    depth++;
                }
                convertReaderToWriter(reader);
                if (reader.getNodeType() == XmlNodeType.EndElement && reader.getLocalName().equals(localName)) {
                    depth--;
                }
                reader.read();
            }
            // The loop exits before converting the matching end tag, so it is written here, and
            // the reader is then moved past it.
            convertReaderToWriter(reader); // for close element
            reader.read();
        } else {
            reader.skip();
        }
    }

    public void writeNode(XmlReaderSupport reader, boolean isWriteInternal) throws Exception {
        this.writeNode(reader);
    }

    /**
     * this method handles conversion for xmlreader to xmlWriter.
     *
     * @param reader holds xml content.
     * @throws Exception
     */
    void convertReaderToWriter(XmlReaderSupport reader) throws Exception {
        String nsURI, nsPrefix, attrUri, attPrefix;

        int len, len1;
        // This table is new on every call, so it only prevents the same prefix being declared
        // twice on one start tag. Ancestor declarations are checked through nsLookUp, which is
        // filled only by this class's own element methods and not by this copy.
        Hashtable<String, String> _dictionary = new Hashtable<String, String>();
        if (reader.getNodeType() == XmlNodeType.Element) {
            String localName = reader.getLocalName();
            String namespaceURI = reader.getNamespaceURI();

            if (namespaceURI != null && namespaceURI.length() > 0) {
                String prefix = reader.getPrefix();

                if (prefix != null) {
                    this._writer.writeStartElement(prefix, localName, namespaceURI);
                    // The element's own prefix is declared first so that the same prefix in the
                    // namespace list below is skipped.
                    if (!_dictionary.containsKey(prefix) && !checkParentAttribute(prefix)) {
                        _dictionary.put(prefix, namespaceURI);
                        this._writer.writeNamespace(prefix, namespaceURI);
                    }
                } else {
                    this._writer.writeStartElement(namespaceURI, localName);
                }
            } else {
                this._writer.writeStartElement(localName);
            }

            len = reader.getNamespaceCount();
            for (int i = 0; i < len; i++) {
                nsPrefix = reader.getNamespacePrefix(i);
                nsURI = reader.getNamespaceURI(i);
                if (!StringSupport.isNullOrEmpty(nsPrefix) && !_dictionary.containsKey(nsPrefix)
                        && !checkParentAttribute(nsPrefix)) {
                    _dictionary.put(nsPrefix, nsURI);
                    this._writer.writeNamespace(nsPrefix, nsURI);
                }
            }

            len1 = reader.getAttributeCount();
            for (int i = 0; i < len1; i++) {

                if ((reader.getCountForAttribute() > 0) && (i < reader.getCountForAttribute())) {
                    attrUri = reader.getAttributeNamespace(i);
                    attPrefix = reader.getAttributePrefix(i);
                    if (!StringSupport.isNullOrEmpty(attrUri) && !StringSupport.isNullOrEmpty(attPrefix)) {
                        attrUri = reader.getAttributeNamespace(i);
                        this._writer.writeAttribute(attPrefix, attrUri, reader.getAttributeLocalName(i),
                                reader.getAttribute(i));
                        // Only the keys of this table are consulted. The stored value is never
                        // read.
                        if (!_dictionary.containsKey(attPrefix)) {
                            _dictionary.put(attPrefix, namespaceURI);
                            this._writer.writeNamespace(attPrefix, attrUri);
                        }
                    } else {
                        this._writer.writeAttribute(reader.getAttributeLocalName(i), reader.getAttribute(i));
                    }
                }
            }
        } else if ((reader.getNodeType() == XmlNodeType.Text) || (reader.getNodeType() == XmlNodeType.Whitespace)
                || (reader.getNodeType() == XmlNodeType.SignificantWhitespace)) {
            _writer.writeCharacters(reader.getTextCharacters(), reader.getTextStart(), reader.getTextLength());
        } else if (reader.getNodeType() == XmlNodeType.CDATA) {
            _writer.writeCData(reader.getValue());
        } else if (reader.getNodeType() == XmlNodeType.EntityReference) {
            _writer.writeEntityRef(reader.getName());
        } else if ((reader.getNodeType() == XmlNodeType.XmlDeclaration)
                || (reader.getNodeType() == XmlNodeType.ProcessingInstruction)) {
            // An XML declaration is copied as a processing instruction, which also sets
            // isDeclarationAdded.
            this.writeProcessingInstruction(reader.getName(), reader.getValue());
        } else if (reader.getNodeType() == XmlNodeType.DocumentType) {
            this.writeDocType(reader.getName(), reader.getAttribute("PUBLIC"), reader.getAttribute("SYSTEM"),
                    reader.getValue());
        } else if (reader.getNodeType() == XmlNodeType.Comment) {
            this._writer.writeComment(reader.getValue());
        } else if (reader.getNodeType() == XmlNodeType.Document) {
            String encoding = reader.getCharacterEncodingScheme();
            String version = reader.getVersion();

            if (encoding != null && version != null) {
                this._writer.writeStartDocument(encoding, version);
            } else if (version != null) {
                this._writer.writeStartDocument(reader.getVersion());
            }
        } else if (reader.getNodeType() == XmlNodeType.EndElement) {
            this._writer.writeEndElement();
        } else if (reader.getNodeType() == XmlNodeType.EndEntity) {
            this._writer.writeEndDocument();
        }
    }

    @Override
    public void close() throws Exception {
        // Same order as dispose: the writer is closed, then the buffered output is copied.
        _writer.close();
        writeBufferedData();
    }

    /**
     * Write buffered data into stream.
     *
     * @throws Exception
     */
    private void writeBufferedData() throws Exception {
        // The stream branch copies the memory buffer to the target stream and then empties it, so
        // each flush, close or dispose call copies only the bytes written since the last copy. On
        // IOException the trace is printed and the buffer is kept. The string branch copies the
        // StringWriter text written since the last copy.
        if (_streamExt != null && _outputStream != null && !isOutputStreamToStream) {
            byte[] buffer = _outputStream.toByteArray();
            try {
                _outputStream.flush();
                _outputStream.close();
                _streamExt.write(buffer, 0, buffer.length);
                _streamExt.flush();
                _outputStream.reset();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (_stringWriter != null && _stringWriterSupport != null) {
            _stringWriterSupport.write(_stringWriter.getBuffer().toString());
            _stringWriter.getBuffer().setLength(0);
        }

    }

    /**
     * method to create new xmlWriter.
     *
     * @param stream target stream.
     * @return it creates XmlWriter.
     * @throws Exception
     */
    public static XmlWriterSupport create(StreamSupport stream) throws Exception {
        return create(stream, new XmlWriterSettingsSupport());
    }

    /**
     * method to create new xmlwriter from stream.
     *
     * @param stream   target stream.
     * @param settings XmlWriterSettings
     * @return it creates Xml Writer.
     * @throws Exception
     */
    public static XmlWriterSupport create(StreamSupport stream, XmlWriterSettingsSupport settings) throws Exception {
        // The memory buffer starts with the bytes returned by stream.toArray(), and the XML is
        // appended after them. When the output is finished, the whole buffer is written to the
        // stream. A stream with no array form (toArray null) starts with an empty buffer.
        byte[] bytes = stream.toArray();
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        try {
            if (bytes != null)
                byteOutputStream.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        if (settings.getIndent() && factory.isPropertySupported("indent")) {
            factory.setProperty("indent", "yes");
        }

        return new XmlWriterSupport(factory.createXMLStreamWriter(byteOutputStream, settings.getEncoding().name()),
        			stream, byteOutputStream, settings.getOmitXmlDeclaration());
    }
}
