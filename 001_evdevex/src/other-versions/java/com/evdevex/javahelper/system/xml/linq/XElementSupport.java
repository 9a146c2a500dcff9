/*
 * Element node that holds a name, text content, attributes and children. Child elements are kept
 * in children, which lookup, descendants and writing use. All child nodes, text included, are also
 * kept in childrenNodes and chained through next for sibling navigation. Attributes live in
 * attributeColl; a circular list through lastAttr is also read by the copy constructor. writeTo
 * serializes the tree recursively, and parse builds it from an XmlReaderSupport one element per
 * recursive call.
 */
package com.evdevex.javahelper.system.xml.linq;

import com.evdevex.javahelper.system.ArgumentNullException;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.time.LocalDateTime;
import java.util.Iterator;

public class XElementSupport extends XContainerSupport implements AutoCloseable {

    /**
     * Lookups by string, descendants(String) and writeTo use this field rather than name. From the
     * String constructor it is the whole string: "ns:item" stays "ns:item" here while name's local
     * part is "item".
     */
    String xElementName = "";
    /**
     * Tail of the attribute ring. Only appendAttributeSkipNotify sets it.
     */
    protected XAttributeSupport lastAttr;
    /**
     * Holds the writer most recently made by createWriter.
     */
    XmlWriterSupport writer;

    ListSupport<XElementSupport> children = new ListSupport<>(XElementSupport.class);

    ListSupport<XAttributeSupport> attributeColl = new ListSupport<>(XAttributeSupport.class);

    XNameSupport name;

    /**
     * Elements and text nodes in insertion order; each entry's next points to the entry after it.
     */
    ListSupport<XNodeSupport> childrenNodes = new ListSupport<>(XNodeSupport.class);

    /**
     * The string is kept whole in xElementName and split by XNameSupport into name.
     */
    public XElementSupport(String elementName) {
        this.xElementName = elementName;
        this.name = new XNameSupport(elementName);
    }

    public XElementSupport(XNameSupport name) {
        if (name == null)
            throw new ArgumentNullException("name");

        this.name = name;
        this.xElementName = name.getLocalName();
    }

    public XElementSupport(XStreamingElementSupport other) {
        if (other == null)
            throw new ArgumentNullException("other");

        name = other.name;
        xElementName = name.getLocalName();
        addContentSkipNotify(other.content);
    }

    /**
     * Content is taken through getContent, so the copy holds a string.
     */
    public XElementSupport(XElementSupport other) {
        super(other);

        this.name = other.name;
        this.xElementName = name.getLocalName();
        this.content = other.getContent();

        // Starts at lastAttr.next, the first attribute, and stops after copying lastAttr, so the
        // order is kept. For a ring a→b→c with lastAttr c, a, b and c are copied in that order.
        XAttributeSupport a = other.lastAttr;

        if (a != null) {
            do {

                a = a.next;
                this.appendAttributeSkipNotify(new XAttributeSupport(a));

            } while (a != other.lastAttr);
        }
        // add and parse keep attributes in attributeColl only, so those and the child elements
        // are copied as well.
        for (XAttributeSupport attr : other.attributeColl)
            this.attributeColl.add(new XAttributeSupport(attr.attrName, attr.attrValue));
        for (XElementSupport child : other.children)
            addContentSkipNotify(new XElementSupport(child));
    }

    // Attributes form a circular list in which lastAttr.next is the first attribute.
    protected void appendAttributeSkipNotify(XAttributeSupport a) {

        a.parent = this;

        if (this.lastAttr == null) {
            a.next = a;
        } else {
            a.next = this.lastAttr.next;
            this.lastAttr.next = a;
        }
        this.lastAttr = a;
    }

    /**
     * Links the current last node to the new one before appending it, then sets its parent. The
     * new node's own next is left unchanged.
     */
    private void addNodes(XNodeSupport node) throws Exception {
        if (childrenNodes.getCount() > 0)
            this.childrenNodes.get(childrenNodes.getCount() - 1).setNextNode(node);

        childrenNodes.add(node);
        node.parent = this;
    }

    public XElementSupport(XNameSupport name, Object content) {

        this(name);
        addContentSkipNotify(content);
    }

    /**
     * Builds under the local name, so xElementName is the local part, then stores the full name.
     */
    public XElementSupport(XNameSupport elementName, Object... contents) throws Exception {
        this(elementName.localName, contents);
        name = elementName;
    }

    /**
     * Attributes are copied into attributeColl as new objects. Elements and text nodes are
     * attached and linked. Any other item is added as text through String.valueOf, so a null item
     * becomes "null".
     */
    public XElementSupport(String elementName, Object... contents) throws Exception {
        this(elementName);
        int childIndex = this.childrenNodes.getCount();
        for (Object content : contents) {
            childIndex = this.childrenNodes.getCount();
            if (content instanceof XAttributeSupport) {
                XAttributeSupport contentAttr = (XAttributeSupport) content;
                this.attributeColl.add(new XAttributeSupport(contentAttr.attrName, contentAttr.attrValue));
            } else if (content instanceof XElementSupport) {

                XElementSupport contentElement = (XElementSupport) content;
                contentElement.parent = this;
                this.children.add(contentElement);
                addNodes(contentElement);
                if (childIndex > 0)
                    this.childrenNodes.get(childIndex - 1).next = this.childrenNodes.get(childIndex);
                // Content is overwritten by each element or text item in turn, so the last such
                // item wins: ("a", "x", an element with content "y") leaves content "y".
                this.setContent(contentElement.getContent());
            } else if (content instanceof XTextSupport) {
                XTextSupport contentElement = (XTextSupport) content;
                contentElement.parent = this;
                addNodes(contentElement);
                if (childIndex > 0)
                    this.childrenNodes.get(childIndex - 1).next = this.childrenNodes.get(childIndex);
                this.setContent(contentElement.getValue());
            } else {
                String s = String.valueOf(content);
                if (s != null) {
                    addStringSkipNotify(s);
                    this.setContent(s);
                }
            }
        }
    }

    public XElementSupport() {
        this("default");
    }

    public XNameSupport getName() {
        return this.name;
    }

    /**
     * xElementName is not updated, so writeTo and string lookups keep the old name.
     */
    public void setName(XNameSupport nameSupport) {
        this.name = nameSupport;
    }

    @Override
    public void close() throws Exception {
    }

    /**
     * Creates a child and appends it to both children and childrenNodes.
     */
    @Override
    public XElementSupport add(String name) throws Exception {
        XElementSupport result = new XElementSupport(name);

        result.parent = this;

        this.children.add(result);
        addNodes(result);

        return result;
    }

    /**
     * Only attributeColl gets the attribute. The lastAttr ring is left unchanged; the copy
     * constructor reads both.
     */
    @Override
    public void add(XAttributeSupport attr) throws Exception {
        this.attributeColl.add(attr);
    }

    /**
     * The element's content is replaced by the text of the added node.
     */
    public void add(XTextSupport textSupport) throws Exception {
        addNodes(textSupport);
        this.setContent(textSupport.text);
    }

    @Override
    public XElementSupport add(String name, Object value) throws Exception {
        XElementSupport result = this.add(name);

        result.parent = this;
        // setContent formats the value and mirrors it into _value.
        result.setContent(value);

        return result;
    }

    /**
     * Anything that is not an XElementSupport is ignored. addNodes sets the parent.
     */
    @Override
    public void add(Object elementObj) throws Exception {
        if (elementObj instanceof XElementSupport) {
            XElementSupport element = (XElementSupport) elementObj;
            this.children.add(element);
            addNodes(element);
        }
    }

    @Override
    public void add(XElementSupport[]... elements) throws Exception {
        for (XElementSupport[] e : elements) {
            for (XElementSupport e1 : e) {
                e1.parent = this;
                this.children.add(e1);
                addNodes(e1);
            }
        }
    }

    public String getBaseUri() throws Exception {
        return "";
    }

    /**
     * Counts element children only; a text-only element returns false.
     */
    public boolean getHasElements() throws Exception {
        if (this.children.getCount() > 0)
            return true;
        else
            return false;
    }

    /**
     * Returns the live list, so changes made through it change this element.
     */
    @Override
    public Iterable<XAttributeSupport> attributes() {

        return attributeColl;
    }

    @Override
    public void add(XElementSupport... elements) throws Exception {
        for (XElementSupport e : elements) {
            e.parent = this;
            this.children.add(e);
            addNodes(e);
        }
    }

    /**
     * Puts content at the front of both lists and points its next to the previous first node.
     */
    @Override
    public void addFirst(XElementSupport content) throws Exception {
        this.children.insert(0, content);
        if (this.childrenNodes.getCount() > 0)
            content.next = this.childrenNodes.get(0);
        this.childrenNodes.insert(0, content);
    }

    @Override
    public void addFirst(XElementSupport[]... elements) throws Exception {
        for (XElementSupport[] e : elements) {
            for (XElementSupport e1 : e) {
                e1.parent = this;
                this.children.insert(0, e1);
                if (this.childrenNodes.getCount() > 0)
                    e1.next = this.childrenNodes.get(0);
                this.childrenNodes.insert(0, e1);
            }
        }
    }

    /**
     * Every call makes a new memory stream and replaces the stored writer.
     */
    @Override
    public XmlWriterSupport createWriter() throws Exception {

        StreamSupport stream = new MemoryStreamSupport();
        writer = XmlWriterSupport.create(stream);

        return writer;
    }

    /**
     * Depth-first, pre-order, elements only: if a has children b (with child c) and d, the result
     * is [b, c, d].
     */
    @Override
    public Iterable<XElementSupport> descendants() throws Exception {
        ListSupport<XElementSupport> descendantsList = new ListSupport<>(XElementSupport.class);
        for (Iterator iterator = this.children.iterator(); iterator.hasNext(); ) {
            XElementSupport element = (XElementSupport) iterator.next();

            descendantsList.add(element);

            if (element.children.getCount() > 0) {
                ListSupport<XElementSupport> childDescendantsList = (ListSupport<XElementSupport>) ((XElementSupport) element).descendants();
                for (Iterator iterator1 = childDescendantsList.iterator(); iterator1.hasNext(); ) {
                    XElementSupport cElement = (XElementSupport) iterator1.next();

                    descendantsList.add(cElement);
                }
            }
        }

        return descendantsList;
    }

    /**
     * All descendants are examined, in document order, matched on xElementName.
     */
    @Override
    public Iterable<XElementSupport> descendants(String xName) throws Exception {
        ListSupport<XElementSupport> descendantsList = new ListSupport<>(XElementSupport.class);
        for (Iterator iterator = this.descendants().iterator(); iterator.hasNext(); ) {
            XElementSupport element = (XElementSupport) iterator.next();

            if (element.xElementName.equals(xName))
                descendantsList.add(element);
        }

        return descendantsList;
    }

    /**
     * Compares the "{namespace}local" text forms through XNameSupport.equals.
     */
    @Override
    public Iterable<XElementSupport> descendants(XNameSupport name) throws Exception {
        ListSupport<XElementSupport> descendantsList = new ListSupport<>(XElementSupport.class);
        for (Iterator iterator = this.descendants().iterator(); iterator.hasNext(); ) {
            XElementSupport element = (XElementSupport) iterator.next();

            if (element.getName().equals(name))
                descendantsList.add(element);
        }

        return descendantsList;
    }

    /**
     * Returns the first direct child whose local name matches, ignoring namespaces, or null if
     * none matches.
     */
    @Override
    public XElementSupport element(XNameSupport name) {
        for (Iterator iterator = this.children.iterator(); iterator.hasNext(); ) {
            XElementSupport element = (XElementSupport) iterator.next();

            if (element.getName().localName.equals((String) (name.localName)))
                return element;
        }

        return null;
    }

    @Override
    public ListSupport<XElementSupport> elements() {

        return this.children;
    }

    @Override
    public Iterable<XElementSupport> elements(XNameSupport name) throws Exception {
        return (Iterable<XElementSupport>) elements((String) (name.localName));
    }

    @Override
    public Iterable<XElementSupport> elements(String name) throws Exception {
        ListSupport<XElementSupport> elements = new ListSupport<>(XElementSupport.class);
        for (Iterator iterator = this.children.iterator(); iterator.hasNext(); ) {
            XElementSupport element = (XElementSupport) iterator.next();

            if (element.getName().localName.equals((String) (name)))
                elements.add(element);
        }
        return elements;
    }

    /**
     * Clears this element's child elements; the element itself stays in its parent.
     */
    @Override
    public void remove() throws Exception {
        this.removeNodes();
    }

    /**
     * Only the element list is cleared; childrenNodes and the next links stay as they are.
     */
    @Override
    public void removeNodes() throws Exception {
        this.children.clear();
    }

    /**
     * Replaces children with a new list holding the given elements. Parents and childrenNodes are
     * not changed.
     */
    @Override
    public void replaceNodes(XElementSupport... content) throws Exception {
        ListSupport<XElementSupport> childrens = new ListSupport<>(XElementSupport.class);

        for (XElementSupport element : content) {
            childrens.add(element);
        }

        this.children = childrens;
    }

   

    /**
     * Same traversal as descendants(), so text nodes are not included.
     */
    @Override
    public Iterable<XNodeSupport> descendantNodes() throws Exception {
        ListSupport<XNodeSupport> descendantsList = new ListSupport<>(XNodeSupport.class);

        for (Iterator iterator = this.children.iterator(); iterator.hasNext(); ) {
            XElementSupport element = (XElementSupport) iterator.next();

            descendantsList.add(element);

            if (element.children.getCount() > 0) {
                ListSupport<XNodeSupport> childDescendantsList = (ListSupport<XNodeSupport>) ((XElementSupport) element).descendantNodes();
                for (Iterator iterator1 = childDescendantsList.iterator(); iterator1.hasNext(); ) {
                    XNodeSupport cElement = (XNodeSupport) iterator1.next();

                    descendantsList.add(cElement);
                }
            }
        }

        return descendantsList;

    }

    /**
     * Returns a new list with the direct child elements only.
     */
    @Override
    public ListSupport<XNodeSupport> nodes() throws Exception {
        ListSupport<XNodeSupport> nodeList = new ListSupport<>(XNodeSupport.class);

        for (Iterator iterator = this.children.iterator(); iterator.hasNext(); ) {
            XElementSupport element = (XElementSupport) iterator.next();
            nodeList.add(element);
        }
        return nodeList;
    }

    @Override
    public XElementSupport element(String xName) throws Exception {
        for (Iterator iterator = this.children.iterator(); iterator.hasNext(); ) {
            XElementSupport element = (XElementSupport) iterator.next();

            if (element.xElementName.equals(xName))
                return element;
        }

        return null;
    }

    /**
     * Null content reads as "". Otherwise content must be a String, as setContent stores it, or
     * the cast throws.
     */
    public String getContent() {
        if (this.content == null)
            return "";

        String s = (String) this.content;

        if (s != null)
            return s;
        StringBuilder sb = new StringBuilder();
        this.appendText(sb);

        return sb.toString();
    }

    /**
     * LocalDateTime values are formatted by DateTimeSupport, other values use toString, and null
     * becomes "". _value is then set to the same text.
     */
    public void setContent(Object value) throws Exception {
        if (value instanceof LocalDateTime)
            this.content = DateTimeSupport.toString((LocalDateTime) value);
        else if (value != null)
            this.content = value.toString();
        else
            this.content = "";

        setValue(this.content.toString());
    }

    /**
     * A null value throws NullPointerException.
     */
    public void setValue(Object value) throws Exception {
        this._value = value.toString();
    }

    public String getValue() throws Exception {

        if (this.elements().iterator().hasNext()) {
            Iterable<XElementSupport> elementList = this.elements();
            String ownValue = this._value;
            String result;
            if (StringSupport.isNullOrEmpty(ownValue)) {

                result = getElementValue(elementList);
            } else
                result = ownValue + " " + getElementValue(elementList).substring(ownValue.length()) + "\n";
            this._value = ownValue;
            return result;
        }

        return this._value;
    }

    /**
     * Walks the children depth-first and appends each non-empty content to this element's own
     * _value. The recursive call writes into the same field, so grandchildren's contents are
     * appended here too.
     */
    private String getElementValue(Iterable<XElementSupport> elementList) {
        for (XElementSupport childElement : elementList) {

            if (!StringSupport.isNullOrEmpty(childElement.getContent()))
                if (StringSupport.isNullOrEmpty(this._value))
                    this._value += "\n " + childElement.getContent() + "\n";
                else
                    this._value += " " + childElement.getContent() + "\n";

            if (childElement.elements().iterator().hasNext())
                getElementValue(childElement.elements());
        }
        return this._value;
    }

    /**
     * The declaration is written only if the writer reports none yet. Children are written through
     * writeElement, not writeTo, so they never add a declaration.
     */
    @Override
    public void writeTo(XmlWriterSupport writer) throws Exception {
        if (!writer.isDeclarationAdded)
            writer.writeStartDocument();
        writer.writeStartElement(xElementName);

        writeElement(writer);
        writer.writeEndElement();
    }

    /**
     * Attributes come first. Each child's start tag uses its local name, and the child's content
     * is written before its own children, which are handled by recursing into writeElement.
     */
    private void writeElement(XmlWriterSupport writer) throws Exception {
        if (this.attributes().iterator().hasNext()) {
            Iterable<XAttributeSupport> attrList = this.attributes();
            for (XAttributeSupport attr : attrList) {
                writer.writeAttributeString(attr.getName(), attr.getValue());
            }
        }

        if (this.elements().iterator().hasNext()) {
            Iterable<XElementSupport> elementList = this.elements();

            for (XElementSupport childElement : elementList) {
                writer.writeStartElement((String) childElement.getName().localName);

                if (!StringSupport.isNullOrEmpty(childElement.getContent()))
                    writer.writeValue(childElement.getContent());

                if (childElement.elements().iterator().hasNext())
                    childElement.writeElement(writer);

                writer.writeEndElement();
            }
        }

        else if (this.content != null)
            writer.writeValue(this.content.toString());
    }

    /**
     * Each call consumes nodes up to the end tag named xElementName, or to end of input. Nested
     * elements are handled by a recursive parse on the child.
     */
    public void parse(XmlReaderSupport reader) throws Exception {
        reader.read();

        XElementSupport child = null;
        while (!reader.getEOF()) {
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Namespace declarations are stored as attributes that map a prefix to a URI;
                // getPrefixOfNamespace reads them.
                if (reader.getNamespaceCount() > 0) {
                    XNameSupport name = new XNameSupport(reader.getName(), reader.getNamespaceURI());
                    child = new XElementSupport(name);
                    for (int i = 0; i < reader.getNamespaceCount(); i++) {
                        child.attributeColl.add(new XAttributeSupport(reader.getNamespacePrefix(i), reader.getNamespaceURI(i)));
                    }
                } else if (!StringSupport.isNullOrEmpty(reader.getNamespaceURI()))
                    child = new XElementSupport(new XNameSupport(reader.getName(), reader.getNamespaceURI()));
                else
                    child = new XElementSupport(reader.getName());
                if (reader.moveToFirstAttribute()) {
                    do {
                        child.add(new XAttributeSupport(reader.getName(), reader.getValue()));
                    } while (reader.moveToNextAttribute());

                    // Moves back to the element node, so the child's parse starts by reading past
                    // its start tag.
                    reader.moveToElement();
                }
                child.parse(reader);
                // add(Object) puts the child in both lists and sets its parent.
                this.add(child);
                child.parent = this;
            } else if (reader.getNodeType() == XmlNodeType.Text) {
                XTextSupport text = new XTextSupport(reader.getValue());
                this.add(text);
            } else if (reader.getNodeType() == XmlNodeType.EndElement && this.xElementName.equals(reader.getName())) {
                return;
            }

            reader.read();
        }
    }

    /**
     * Looks for an attribute with a non-empty name whose value is the namespace name, for example
     * ("p", "urn:a") gives "p". It then searches up the chain of element parents and returns null
     * if none matches.
     */
    public String getPrefixOfNamespace(XNamespaceSupport namespace) {
        for (XAttributeSupport attr : attributeColl) {
            if (attr.getValue().equals(namespace.getNamespaceName())) {
                String attrName = attr.getName();

                if (!StringSupport.isNullOrEmpty(attrName))
                    return attrName;
            }
        }

        if (parent != null && parent instanceof XElementSupport)
            return ((XElementSupport) parent).getPrefixOfNamespace(namespace);

        return null;
    }
    
    public boolean getIsEmpty() {
    	return false;
    }

	@Override
	public XmlNodeType getNodeType() {
		return XmlNodeType.Element;
	}

	/**
	 * A deep copy built by the copy constructor, which also copies child elements.
	 */
	@Override
	XNodeSupport cloneNode() {
		return new XElementSupport(this);
	}


}
