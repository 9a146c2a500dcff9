package com.evdevex.javahelper.system.xml.linq;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentNullException;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlConvert;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSettings;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.io.StringReader;
import java.time.LocalDateTime;
import java.util.Iterator;

public class XElementSupport extends XContainerSupport implements AutoCloseable {

    /**
     * xElementName and name are set together; lookups by string use xElementName, and lookups by
     * XName use name.
     */
    XElementSupport(String xElementName) {
       this.xElementName = xElementName;
        name = new XNameSupport(xElementName);
    }

    XElementSupport(){
        this("default");
    }

   ListSupport<XElementSupport> children = new ListSupport<XElementSupport>(
            XElementSupport.class);

   ListSupport<XAttributeSupport> attributeColl = new ListSupport<XAttributeSupport>(
            XAttributeSupport.class);

    XNameSupport name;
   ListSupport<XNodeSupport> childrenNodes = new ListSupport<XNodeSupport>(
            XNodeSupport.class);
    String xElementName = "";


XmlWriterSupport writer;

    public XNameSupport getName() {
        return this.name;
    }

    public void setName(XNameSupport name) {
        this.name = name;
    }

    public XElementSupport(/* nonnull */ XNameSupport xname) {
        if (xname == null) {
            throw new ArgumentNullException("name");
        }
        name = xname;
        xElementName = name.getLocalName();

    }

    /**
     * Initializes a new instance of the <see cref="T:System.Xml.Linq.XElement" />
     * class with the specified name and content.
     *
     * @param name The name of this element.
     * @param content The contents of this element.
     */
    public XElementSupport(XNameSupport name, Object content) {
        this(name);
        addContentSkipNotify(content);

    }

    /**
     * Initializes a new instance of the <see cref="T:System.Xml.Linq.XElement" />
     * class with the specified name and a variable parameter list of content
     * objects.
     *
     * @param name The name of this element.
     * @param content The contents of this element.
     */
    public XElementSupport(/* nonnull */ XNameSupport name, /* nonnull */
                    Object... content) throws  Exception {
        // Build from the local name, then replace name with the full XName so the namespace is
        // kept.
        this(name.localName,content);
        this.name = name;

    }

    /**
     * Initializes a new instance of the <see cref="T:System.Xml.Linq.XElement" />
     * class with the specified name and a variable parameter list of content
     * objects.
     *
     * @param name The name of this element.
     * @param content The contents of this element.
     */
        public XElementSupport(/* nonnull */ String name,
                        Object... content) throws  Exception {
            this(name);
            // index is the node count before this parameter is added. After the add, index - 1 is
            // the previous last node and index is the new one.
            int index = childrenNodes.getCount();
            for (Object param : content) {
                 index = childrenNodes.getCount();
                if (param instanceof XAttributeSupport) {
                    XAttributeSupport attributeVal = (XAttributeSupport) param;
                    attributeColl.add(attributeVal);
                    appendAttributeSkipNotify(attributeVal);
                }
                else if (param instanceof XElementSupport) {
                    XElementSupport elementVal = (XElementSupport) param;
                    elementVal.parent=this;
                    children.add(elementVal);
                    addNodes(elementVal);
                    if(index > 0) {
                        childrenNodes.get(index-1).next = childrenNodes.get(index);
                    }
                    // Each element, text or other parameter overwrites content, so the last such
                    // parameter decides this element's content.
                    setContent(elementVal.getContent());

                }
                else if (param instanceof XTextSupport) {
                    XTextSupport elementVal = (XTextSupport) param;
                    elementVal.parent=this;
                    addNodes(elementVal);
                    if(index > 0) {
                        childrenNodes.get(index-1).next = childrenNodes.get(index);
                    }
                    setContent(elementVal.getValue());
                } else {
                    // String.valueOf turns a null parameter into the text "null" rather than
                    // skipping it.
                    String object = String.valueOf(param);
                        String stringContent = object;
                        if (stringContent != null) {
                            addStringSkipNotify(stringContent);
                            setContent(stringContent);
                        }

                }
           }

      }



    public XElementSupport(/* nonnull */ XStreamingElementSupport other) {
        if (other == null) {
            throw new ArgumentNullException("other");
        }
        this.name = other.name;
        this.xElementName = name.getLocalName();
        addContentSkipNotify(other.content);

    }

    /* nonnull  */
    public XElementSupport(XElementSupport other) {
        super(other);
        this.name = other.name;
        this.xElementName = name.getLocalName();
        content = other.getContent();
        // Walk the circular attribute list from the first attribute (lastAttr.next) and stop after
        // copying lastAttr, so the copies keep the source order. Each copy goes into both the ring
        // and attributeColl, as add does. The child elements are copied in turn.
        XAttributeSupport a = other.lastAttr;
        if (a != null) {
            do {
                a = a.next;
                addContentSkipNotify(new XAttributeSupport(a));
            }
            while (a != other.lastAttr);
        }
        for (XElementSupport child : other.children)
            addContentSkipNotify(new XElementSupport(child));

    }

    /** Sets the value of the child element with the given name; a null value removes it. */
    public void setElementValue(XNameSupport name, Object value) throws Exception {
        XElementSupport child = element(name);
        // A null value removes the matching child from both children and childrenNodes.
        if (value == null) {
            if (child != null) {
                children.remove(child);
                childrenNodes.remove(child);
            }
        }
        else if (child != null) {
            child.setValue(getStringValue(value));
        }
        else {
            // A new child is added to both the element list and the node list.
            children.add(new XElementSupport(name, getStringValue(value)));
            childrenNodes.add(new XElementSupport(name, getStringValue(value)));
        }
    }

    /** Sets the value of the attribute with the given name; a null value removes it. */
    public void setAttributeValue(XNameSupport name, Object value) throws Exception {
        XAttributeSupport attribute = attribute(name);
        // A null value unlinks the attribute from the circular list and from attributeColl.
        if (value == null) {
            if (attribute != null) {
                removeAttribute(attribute);
                attributeColl.remove(attribute);
            }
        }
        else if (attribute != null) {
            attribute.setValue(getStringValue(value));
        }
        else {
            // One instance goes into both lists, so a later update or removal reaches both.
            attribute = new XAttributeSupport(name, value);
            appendAttribute(attribute);
            attributeColl.add(attribute);
        }
    }

    @Override
    public XElementSupport add(String element) throws Exception {
        XElementSupport child=new XElementSupport(element);
        child.parent=this;
        children.add(child);
        addNodes(child);
        return child;
    }

    /*The passed parameter XAttributeSupport poiter values gets added in the attributeColl by this method */
    @Override
    public  void add(XAttributeSupport attribute) throws Exception {

        attributeColl.add(attribute);
        appendAttributeSkipNotify(attribute);

    }
    public  void add(XTextSupport xtext) throws Exception {
        addNodes(xtext);
        setContent(xtext.text);
    }

    /**
     * Adds an element with the specified name to the <see cref="T:System.Xml.Linq.XElement" />
     * and sets its content to the given value.
     */
    @Override
    public  XElementSupport add(String element, Object value) throws Exception {
        XElementSupport child=add(element);
        child.parent=this;
        child.setContent(value);

        return child;
    }

    /**
     * Adds the object to the children collection if it is an element; other
     * objects are ignored.
     */
    @Override
    public void add(Object parameter) throws Exception {

        // Only elements are added; any other object is ignored without error.
        if(parameter instanceof XElementSupport){
           XElementSupport child=(XElementSupport) parameter;
    	children.add(child);
    	addNodes(child);
        }
    }

    @Override
    public void add(XElementSupport[]... parametertyped) throws Exception {

        for (XElementSupport[] parameter : parametertyped) {
            for (XElementSupport child : parameter) {
                child.parent = this;
                children.add(child);
                addNodes(child);
            }
        }
    }
    @Override
    public void add(XElementSupport... parametertyped) throws Exception {

        for (XElementSupport child : parametertyped) {
            child.parent = this;
            children.add(child);
            addNodes(child);
        }
    }

    @Override
    public void addFirst(XElementSupport content) throws Exception {

      children.insert(0, content);
      if(childrenNodes.getCount() >0) {
          // The old first node becomes the successor of the inserted node before it moves to
          // position 0.
          content.next = childrenNodes.get(0);
      }
        childrenNodes.insert(0, content);
    }

    @Override
    public void addFirst(XElementSupport[]... parametertyped) throws Exception {

        for (XElementSupport[] parameter : parametertyped) {
            for (XElementSupport child : parameter) {
                child.parent = this;
                // Each child is inserted at position 0 in turn, so later children end up before
                // earlier ones.
                children.insert(0, child);
                if(childrenNodes.getCount() >0) {
                    child.next = childrenNodes.get(0);
                }
                childrenNodes.insert(0, child);
            }
        }
    }


    /**
     * Returns an XmlWriter to use to add content to this element.
     */
    @Override
    public XmlWriterSupport createWriter() throws Exception {

        // Each call creates a new writer over a fresh memory stream and keeps it in the writer
        // field.
        StreamSupport stream = new MemoryStreamSupport();
        this.writer = XmlWriterSupport.create(stream);
        return writer;

    }

    /**
     * Returns an collection of the descendant elements for this document or
     * element, in document order.
     */
    @Override
    public Iterable<XElementSupport> descendants() throws Exception {

        ListSupport<XElementSupport> collection = new ListSupport(
                XElementSupport.class);
        Iterator iterator = children.iterator();

        // Each child is added before its own descendants, which gives document order.
        while (iterator.hasNext()) {
            XElementSupport elementSupport = (XElementSupport) iterator.next();

            collection.add(elementSupport);

            if ((elementSupport.children.getCount() >0)) {
                ListSupport<XElementSupport> childCollection = (ListSupport<XElementSupport>) elementSupport
                        .descendants();

                Iterator iterator1 = childCollection.iterator();
                while (iterator1.hasNext()) {
                    XElementSupport child = (XElementSupport) iterator1.next();
                    collection.add(child);
                }

            }
        }

        return collection;

    }

    /* Returns the descendant elements of this element, in document order, whose name equals the given string. */
    @Override
    public Iterable<XElementSupport> descendants(String xName) throws Exception {

        ListSupport<XElementSupport> collection = new ListSupport(
                XElementSupport.class);
        Iterator iterator = descendants().iterator();

        while (iterator.hasNext()) {
            XElementSupport elementSupport = (XElementSupport) iterator.next();

            if (elementSupport.xElementName.equals(xName))
                collection.add(elementSupport);

        }
        return collection;

    }

    /* Returns the descendant elements of this element, in document order, that have a matching XName. */
    @Override
    public Iterable<XElementSupport> descendants(
            /*nonnull */XNameSupport name) throws Exception {

        ListSupport<XElementSupport> collection = new ListSupport(
                XElementSupport.class);
        Iterator iterator = descendants().iterator();

        while (iterator.hasNext()) {
            XElementSupport elementSupport = (XElementSupport) iterator.next();

            // The full XName is compared here, not just the local name.
            if (elementSupport.getName().equals(name))
                collection.add(elementSupport);

        }
        return collection;

    }

    /**
     * Returns the first (in document order) child element with the specified
     * XName.
     */
    @Override
    public  /* nullable */XElementSupport element(
            /* nonnull */XNameSupport name) {

        Iterator iterator = children.iterator();

        while (iterator.hasNext()) {

            XElementSupport elementSupport = (XElementSupport) iterator.next();

            // Matching uses local names only, so a child with the same local name in another
            // namespace also matches.
            if (elementSupport.getName().getLocalName()
                    .equals(name.localName)) {
                return elementSupport;

            }
        }
        return null;

    }

    /**
     * Returns the child elements of this element.
     */
    @Override
    public  ListSupport<XElementSupport> elements() {
        return children;

    }

    /**
     * Returns a filtered collection of the child elements of this element or
     * document, in document order. Only elements that have a matching
     * XName are included in the collection. a collection of filtered child
     * elements.
     */
    /* nonnull */
    @Override
    public  Iterable<XElementSupport> elements(XNameSupport name)
            throws Exception {


        return elements(name.localName);
    }

    @Override
    Iterable<XElementSupport> elements(String name)
            throws Exception {
        ListSupport<XElementSupport> collection = new ListSupport(
                XElementSupport.class);
        Iterator iterator = children.iterator();

        XElementSupport child;
        while (iterator.hasNext()) {
            child = (XElementSupport) iterator.next();
            if (child.getName().getLocalName().equals(name))
                collection.add(child);
        }
        return collection;
    }



    /**
     * Removes the child elements of this element.
     */
    @Override
    public void remove() throws Exception {
        removeNodes();
    }

    /**
     * Removes the child elements from this document or element.
     */
    @Override
    public void removeNodes() throws Exception {

        children.clear();
    }

    /**
     * Replaces this nodes child nodes with the specified content.
     * @param content the new content.
     */
    @Override
    void replaceNodes(/* nonnull */
                      XElementSupport... content) throws Exception {
        ListSupport<XElementSupport> childrens = new ListSupport(
                XElementSupport.class);
        for (XElementSupport obj : content) {

            childrens.add(obj);

        }
        children = childrens;

    }

    /**  Returns a collection of the descendant nodes for this document or element, in document order. */
    @Override
    public  /* nonnull */ Iterable<XNodeSupport> descendantNodes()
            throws Exception {

        ListSupport<XNodeSupport> collection = new ListSupport(XNodeSupport.class);
        Iterator iterator = children.iterator();

        while (iterator.hasNext()) {
            XElementSupport elementSupport = (XElementSupport) iterator.next();

            collection.add(elementSupport);

            if ((elementSupport.children.getCount() >0)) {
                ListSupport<XNodeSupport> childCollection = (ListSupport<XNodeSupport>) elementSupport
                        .descendantNodes();

                Iterator iterator1 = childCollection.iterator();
                while (iterator1.hasNext()) {
                    XNodeSupport child = (XNodeSupport) iterator1.next();
                    collection.add(child);
                }

            }
        }
        return collection;
    }

    /** Gets a collection containing the child elements of this document or element, in document order.*/
    @Override
    public  /* nonnull */ListSupport<XNodeSupport> nodes()
            throws Exception {
        ListSupport<XNodeSupport> collection = new ListSupport(XNodeSupport.class);
        Iterator iterator = children.iterator();

        while (iterator.hasNext()) {
            XElementSupport elementSupport = (XElementSupport) iterator.next();

            collection.add(elementSupport);

        }
        return collection;

    }

    /**  Returns the first (in document order) child element with the specified name. */
    @Override
    XElementSupport element(String xName) throws Exception {

        Iterator iterator = children.iterator();

        while (iterator.hasNext()) {

            XElementSupport elementSupport = (XElementSupport) iterator.next();

            if (elementSupport.xElementName.equals(xName))
                return elementSupport;

        }

        return null;

    }

    public XAttributeSupport attribute(XNameSupport name) {

        // Start at lastAttr and step once, so the first attribute tested is the first in order.
        // Reaching lastAttr again ends the loop. Only local names are compared, so the namespace
        // part of the name is ignored.
        for (XAttributeSupport a = lastAttr; a != null; ) {
            a = a.next;

            XNameSupport atrname= XNameSupport.convertStringToXName(a.getName());

            if (atrname.getLocalName().equals(name.getLocalName()))
                return a;
            if (a == lastAttr) {
                a = null;
            }

        }
        return null;


    }

    /** Unlinks the attribute from the circular attribute list of this element. */
    void removeAttribute(XAttributeSupport attribute) throws Exception {
        // The parent check guarantees the attribute is in this circle, which the predecessor
        // search below needs to terminate.
        if (attribute.parent != this) {
            throw new InvalidOperationException();
        }
        XAttributeSupport previous;
        XAttributeSupport following;
        // Find the node whose next is the attribute. For a single attribute, the search ends with
        // previous == attribute because it points to itself.
        for (previous = lastAttr; (following = previous.next) != attribute; previous = following) {
        }
        // The only attribute is being removed, so the list becomes empty.
        if (previous == attribute) {
            lastAttr = null;
        }
        else {
            // When the last attribute is removed, its predecessor becomes the new entry point.
            // This keeps lastAttr.next equal to the first attribute.
            if (lastAttr == attribute) {
                lastAttr = previous;
            }
            previous.next = attribute.next;
        }
        attribute.parent = null;
        attribute.next = null;
    }

    /** Converts a value to its XML string form. */
    static String getStringValue(Object value) {
        String result;
        // Double, Float and Boolean go through XmlConvert to get their XML lexical form instead of
        // Java's toString form.
        if (value instanceof String) {
            result = (String) value;
        }
        else if (value instanceof Double) {
            result = XmlConvert.toString(((Double) value).doubleValue());
        }
        else if (value instanceof Float) {
            result = XmlConvert.toString(((Float) value).floatValue());
        }
        else if (value instanceof Boolean) {
            result = XmlConvert.toString(((Boolean) value).booleanValue());
        }
        else {
            // Node objects are rejected as values; only their text may be stored.
            if (value instanceof XObjectSupport) {
                throw new ArgumentException();
            }
            // A null value reaches here and throws NullPointerException, so null must be handled
            // before this call, as setElementValue and setAttributeValue do.
            result = value.toString();
        }
        if (result == null) {
            throw new ArgumentException("value cannot be null");
        }
        return result;
    }

    void appendAttribute(XAttributeSupport attribute) throws Exception {
        if (attribute.parent != null) {
            throw new InvalidOperationException();
        }
        appendAttributeSkipNotify(attribute);
    }

    /* Attributes are kept in a circular list; lastAttr.next is the first attribute. */
    protected void appendAttributeSkipNotify(XAttributeSupport attribute) {
        // Attributes form a circular singly linked list and lastAttr is the only stored entry
        // point. A lone attribute points to itself. A new one is spliced in after lastAttr and
        // takes over its old next, which is the first attribute. Example: with only A, A.next = A;
        // adding B gives B.next = A, A.next = B, lastAttr = B.
        attribute.parent = this;
        if (lastAttr == null) {
            attribute.next = attribute;
        }
        else {
            attribute.next = lastAttr.next;
            lastAttr.next = attribute;
        }
        lastAttr = attribute;
    }

    /* Links the node after the current last node and adds it to the node list. */
    private void addNodes(XNodeSupport node) throws Exception {
        // The current last node is linked to the new node before the new node is appended, so the
        // next chain follows list order.
        if (childrenNodes.getCount() > 0) {
            childrenNodes.get(childrenNodes.getCount() - 1).setNextNode(node);
        }
        childrenNodes.add(node);
        node.parent = this;
    }

    /** Gets the first attribute of this element. */
    public XAttributeSupport getFirstAttribute() throws Exception {

        return lastAttr != null ? lastAttr.next : null;
    }

    /** Gets the last attribute of this element. */
   /* nullable   */
    public XAttributeSupport getLastAttribute() throws Exception {

        return lastAttr;
    }

    /** Gets the base URI for this element.*/
    public String getBaseUri() throws Exception {

        // The base URI is always an empty string.
        return "";
    }

    /**  Get a value indicating whether this element has at least one child element.*/
    public boolean getHasElements() throws Exception {
        if (this.children.getCount() >0) {
            return true;
        }
        return false;
    }

    /**   Gets a value indicating whether this element has any attributes.*/
    public boolean getHasAttributes() throws Exception {
        return lastAttr != null;
    }

    protected XAttributeSupport lastAttr;



    /* Returns a collection of the attributes for this element.*/
    @Override
    public /*nonnull*/ Iterable<XAttributeSupport> attributes() {

        return attributeColl;
    }

    String getContent() {
        if (content == null) {
            return "";
        }
        String text = (String) content;
        if (text != null) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        appendText(builder);
        return builder.toString();
    }

    /**
     * A LocalDateTime is formatted through DateTimeSupport, and null becomes "". The result is
     * then passed through getStringValue, so content always ends up a String.
     */
    void setContent(Object value) throws Exception {
        if (value instanceof LocalDateTime) {
            content = DateTimeSupport.toString((LocalDateTime) value);
        }
        else if (value != null) {
            content = value.toString();
        }
        else {
            content = "";
        }
        setValue(content.toString());
    }

    public void setValue(Object value) throws Exception {
        content = getStringValue(value);
    }

    public String getValue() throws Exception {
        // When there is no content but there are child elements, the combined child text is
        // computed once and stored in content. Later calls return that stored string.
        if (content == null) {
            if (elements().iterator().hasNext()) {
                Iterable<XElementSupport> elementList = elements();
                content = getElementValue(elementList);
                return content.toString();
            }
            return "";
        }
        String text = (String) content;
        if (text != null) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        appendText(builder);
        return builder.toString();
    }

    /* Collects the non-empty contents of the given elements and their descendants, one per line. */
    private String getElementValue(Iterable<XElementSupport> elementList) {
        // Text accumulates in the shared _value field, and the recursive call below appends to it
        // directly, so its return value is not needed. Example: children with contents "a" and "b"
        // give "\n a\n b\n".
        for (XElementSupport child : elementList) {
            if (!StringSupport.isNullOrEmpty(child.getContent())) {
                if (StringSupport.isNullOrEmpty(_value)) {
                    _value = _value + "\n " + child.getContent() + "\n";
                }
                else {
                    _value = _value + " " + child.getContent() + "\n";
                }
            }
            if (child.elements().iterator().hasNext()) {
                getElementValue(child.elements());
            }
        }
        return _value;
    }

    /**
     * Writes this element to an XmlWriter. the XmlWriter to write this element
     * to.
     */
    @Override
    public void writeTo(XmlWriterSupport writer) throws Exception {
        // The XML declaration is written only if the writer has not already written one.
        if(!writer.isDeclarationAdded){
            writer.writeStartDocument();
        }
        String prefix = null;
        // A prefix is looked up only for namespaced names. It is used only when the declaring
        // attribute name contains "xmlns", as in "xmlns:p". A name given with a namespace and no
        // such declaration is written with that namespace as the default one. A "p:item" string
        // name keeps its prefix text instead.
        if(!StringSupport.isNullOrEmpty(name.namespaceName)) {
            prefix=  getPrefixOfNamespace(name.namespace);
        }

        if(prefix != null && prefix.contains("xmlns")) {
            writeElementWithPrefix(writer,prefix);
        }
        else if(!StringSupport.isNullOrEmpty(name.namespaceName) && xElementName.equals(name.getLocalName())) {
            writer.writeStartElement(xElementName, name.namespaceName);
        }
        else {
            writer.writeStartElement(xElementName);
        }
        writeElementAttribute(writer);
        writeElement(writer);
        writer.writeEndElement();
    }

    private void writeElement(XmlWriterSupport writer) throws Exception {
        // Child elements are written depth first. Each child's own text is written before its
        // grandchildren, and content is written only for an element with no child elements.
        if(this.elements().iterator().hasNext()) {
            Iterable<XElementSupport> elementList = elements() ;
            for(XElementSupport i : elementList) {
                String prefix = null;
                if(!StringSupport.isNullOrEmpty(i.name.namespaceName)) {
                    prefix=  i.getPrefixOfNamespace(i.name.namespace);
                }

                if(prefix != null && prefix.contains("xmlns")) {
                    i.writeElementWithPrefix(writer,prefix);
                }
                else if(!StringSupport.isNullOrEmpty(i.name.namespaceName) && i.xElementName.equals(i.name.getLocalName())) {
                    writer.writeStartElement(i.getName().getLocalName(), i.name.namespaceName);
                }
                else {
                    writer.writeStartElement(i.getName().getLocalName());
                }
                i.writeElementAttribute(writer);
                if(!StringSupport.isNullOrEmpty(i.getContent())) {
                    writer.writeValue( i.getContent());
                }
                if(i.elements().iterator().hasNext()) {
                    i.writeElement(writer);
                }
                writer.writeEndElement();
            }

        }
        else if (content != null) {
            writer.writeValue(content.toString());
        }
    }

    private void writeElementWithPrefix(XmlWriterSupport writer2, String prefix) throws Exception {
        // Strip "xmlns" and the colon from the declaring attribute name. For example, "xmlns:p"
        // becomes prefix "p", and a default "xmlns" declaration becomes "".
        prefix = prefix.replace("xmlns", "");
        prefix = prefix.contains(":") ? prefix.replace(":", "") : prefix;
        writer2.writeStartElement(prefix,xElementName,name.namespaceName);
    }

    private void writeElementAttribute(XmlWriterSupport writer) throws Exception {

        if(this.attributes().iterator().hasNext()) {
            Iterable<XAttributeSupport> attrList = attributes();
            for (XAttributeSupport i : attrList) {
                String prefix = i.getName();
                // Namespace declarations are written in the xmlns prefix with the declared prefix
                // as local name. For example, "xmlns:p" becomes prefix "xmlns" and local name "p",
                // and plain "xmlns" gets local name "".
                if( prefix.contains("xmlns")) {
                    prefix = prefix.replace("xmlns", "");
                    prefix = prefix.contains(":") ? prefix.replace(":", "") : prefix;
                    writer.writeAttributeString("xmlns", prefix,null, i.getValue());
                }
                else {
                    writer.writeAttributeString(i.getName(), i.getValue());
                }

            }
        }

    }

    /** Reads content from the XmlReader into this element until its end tag; returns the last child element read. */
    XElementSupport parse(XmlReaderSupport reader)
            throws Exception {
        // The first read moves past this element's own start tag, or onto the first node when
        // parsing starts.
        reader.read();
        XElementSupport child = null;
        while (!reader.getEOF()) {
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Either declared namespaces or a non-empty namespace URI make the child's name
                // carry the namespace. Otherwise only the plain name is used.
                if (reader.getNamespaceCount() > 0) {

                    XNameSupport name = new XNameSupport(reader.getName(), reader.getNamespaceURI());

                    child = new XElementSupport(name);
                }
                else{
                    if(!StringSupport.isNullOrEmpty(reader.getNamespaceURI()) ) {
                        child = new XElementSupport(new XNameSupport(reader.getName(), reader.getNamespaceURI()));
                    }
                    else{

                        child = new XElementSupport(reader.getName());

                    }
                }
                // Attributes are read while the reader sits on the start tag. moveToElement
                // returns it there, so the recursive parse starts from the element itself.
                if (reader.moveToFirstAttribute()) {
                    do {
                        child.add(new XAttributeSupport(reader.getName(), reader.getValue()));
                    } while (reader.moveToNextAttribute());
                    reader.moveToElement();
                }
                // The child is filled completely before it is attached, so its subtree is built by
                // the recursive call.
                child.parse(reader);
                add(child);
                child.parent=this;
            } else if (reader.getNodeType() == XmlNodeType.Text) {
                XTextSupport textElement = new XTextSupport(reader.getValue());

                add(textElement);
            } else if (reader.getNodeType() == XmlNodeType.EndElement) {
                // Parsing of this element stops at an end tag with its own local name. Other end
                // tags are skipped.
                if (this.xElementName.equals(reader.getLocalName())) {
                    return child;
                }


            }
            reader.read();
        }
        // At end of input, the last child read is returned. For the wrapper used by load, this is
        // the parsed root element.
        return child;
    }

    /**
     * Gets the name of the attribute that declares the given namespace, searching
     * this element and then its ancestors.
     * @param namespace The namespace.
     */
    public String getPrefixOfNamespace(XNamespaceSupport namespace) {
        // Finds a declaring attribute whose value equals the namespace name and returns that
        // attribute's name, such as "xmlns:p", not the bare prefix. Ancestors are searched when
        // this element has none.
        Iterator<XAttributeSupport> XAttributeItr = attributeColl.iterator();

        while (XAttributeItr.hasNext()) {
            XAttributeSupport attribute = XAttributeItr.next();
            if(attribute.getValue().equals(namespace.getNamespaceName())) {
                String attrName = attribute.getName();
                if(!StringSupport.isNullOrEmpty(attrName))
                    return attrName;
            }

        }
        if(this.parent != null && this.parent instanceof XElementSupport) {
            return ((XElementSupport)this.parent).getPrefixOfNamespace(namespace);
        }
        return null;
    }

    /**
     * Gets the namespace associated with a prefix that is within scope for this
     * element. this element.
     * @param prefix The prefix.
     */
    public XNamespaceSupport getNamespaceOfPrefix(String prefix) {
        if (prefix == null)
            throw new ArgumentNullException("prefix");
        if (prefix.length() == 0)
            throw new ArgumentException();
        // The xmlns and xml prefixes are fixed by the XML namespaces rules and need no
        // declaration.
        if (prefix.equals("xmlns"))
            return XNamespaceSupport.convertStringToXNamespace("http://www.w3.org/2000/xmlns/");
        if (prefix.equals("xml"))
            return XNamespaceSupport.convertStringToXNamespace("http://www.w3.org/XML/1998/namespace");
        Iterator<XAttributeSupport> XAttributeItr = attributeColl.iterator();

        while (XAttributeItr.hasNext()) {
            XAttributeSupport attribute = XAttributeItr.next();

            if (attribute.getName() != null) {
                XNameSupport name = XNameSupport.convertStringToXName(attribute.getName());
                // A prefix matches only an attribute named exactly "xmlns:" plus the prefix. The
                // lookup then continues up through ancestor elements.
                if (name.getNamespaceName() != null && attribute.getName().equals("xmlns:" + prefix)) {
                    String namespaceName = attribute.getValue();
                    if (namespaceName != null) {
                        return XNamespaceSupport.get(namespaceName);
                    }
                }
            }

        }
        if(this.parent != null && this.parent instanceof XElementSupport) {
            return ((XElementSupport)this.parent).getNamespaceOfPrefix(prefix);
        }
        return null;
    }

    public boolean getIsEmpty() {
        // An element counts as empty only when content is null; an empty string is not empty.
        return this.content == null ? true :false;
    }

    @Override
    public XmlNodeType getNodeType() {
        return XmlNodeType.Element;
    }

    @Override
    XNodeSupport cloneNode() {
        return new XElementSupport(this);
    }

    public void save(XmlWriterSupport writer) throws Exception{
        if (writer == null)
            throw new ArgumentNullException("writer");
        writeTo(writer);
    }

    public static XElementSupport parse(String str) throws Exception{
        return parse(str, LoadOptions.None);
    }

    public static XElementSupport parse(String str, LoadOptions options) throws Exception{
        // Both the string reader and the XML reader are closed once load returns.
        try (StringReader sr = new StringReader(str)) {
            XmlReaderSettings readerSettings = new XmlReaderSettings();
            try (XmlReaderSupport reader = XmlReaderSupport.create(sr, readerSettings)) {
                return load(reader, options);
            }
        }
    }

    public static XElementSupport load(XmlReaderSupport reader, LoadOptions options) throws Exception {
        // Only LoadOptions.None is handled. The document is read into a temporary element named
        // "default", and its last parsed child is returned. Closing that wrapper does nothing.
        if (options == LoadOptions.None) {
            try (XElementSupport element = new XElementSupport()) {
                return element.parse(reader);
            }
        }

        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void close() throws Exception {
    }
}
