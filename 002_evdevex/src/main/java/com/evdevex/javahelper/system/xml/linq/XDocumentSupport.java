/*
 * Models an XML document that keeps an optional declaration and one root element, and passes most
 * container operations (adding, querying, removing, writing) straight to that root. Loading runs
 * from a reader through load, which reads the declaration and then builds the element tree in
 * readContentFrom. Saving runs through writeTo, which writes the declaration, then the content,
 * then ends the document. createReader links the two paths by saving into a memory stream and
 * reading it back. validateNode limits the text and node types that may sit directly under the
 * document.
 */
package com.evdevex.javahelper.system.xml.linq;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentNullException;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSettings;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

import javax.xml.stream.XMLStreamException;

/**
 * Represents an XML document.
 *
 */
@SuppressWarnings({"unchecked", "Java9CollectionFactory"})
public class XDocumentSupport extends XContainerSupport implements AutoCloseable {
    
    // Null unless a declaration was loaded or set; writeTo checks it before writing any
    // declaration.
    XDeclarationSupport declaration;
    // Starts as a fresh element so the delegating add and query methods have a target on a new
    // document; readContentFrom replaces it with the first element read, or with null.
    XElementSupport xmlElement = new XElementSupport();

    // Holds no resources, so closing does nothing; it only lets documents be used in
    // try-with-resources blocks.
    @Override
    public void close() throws Exception {
    }
    
    public XDocumentSupport(XDocumentSupport other)
    {
        super(other);
        // The declaration is copied rather than shared, so changing one document's declaration
        // leaves the other unchanged.
        if (other.declaration != null)
        {
            declaration = new XDeclarationSupport(other.declaration);
        }
    }
    
    public XDocumentSupport() {
    }
    
    @Override
    public  void add(Object element) throws Exception
    {
        // Elements and processing instructions both go into the root; an object of any other type
        // is ignored without an error.
        if (element instanceof XElementSupport)
        {
            xmlElement.add((XElementSupport)element);
        }
        else if (element instanceof XProcessingInstructionSupport)
        {
            XProcessingInstructionSupport xProcess = (XProcessingInstructionSupport)element;
            xmlElement.add(xProcess.getData(), xProcess.getTarget());
        }
    }
    
    public XDeclarationSupport getDeclaration()
    {
        return declaration;
    }

    public void setDeclaration(XDeclarationSupport declarationvalue)
    {
        declaration = declarationvalue;
    }

    //region Load
    /**
     * Load an XDocument from an XmlReader
     */
    public static XDocumentSupport load(XmlReaderSupport reader) throws XMLStreamException, Exception
    {
        
        // Checked before any reader call, so a null reader fails with the argument name instead of
        // a NullPointerException.
        if (reader == null) throw new ArgumentNullException("reader");
        XDocumentSupport d = new XDocumentSupport();
        // When the reader is not on a start element, it advances one node past the document start.
        // The reader reports no declaration node; its version is non-null only when one was read.
        if (!reader.isStartElement()) reader.read();
        if (reader.getVersion() != null) {
            d.setDeclaration(new XDeclarationSupport(reader));
        }
        d.readContentFrom(reader);
        return d;
    }
    private void readContentFrom(XmlReaderSupport reader) throws Exception 
    {
        // Starts with no root. After the loop this field holds the first element read, or stays
        // null when the input holds no element at all.
        xmlElement = null;
        // c is the container that receives the next element; it moves down into each non-empty
        // element and back up to its parent on each end tag.
        XContainerSupport c = this;
        reader.moveToElement();
        while (!reader.getEOF())
        {
            if (reader.getNodeType()==XmlNodeType.Element)
            {
                XElementSupport root = null;
                // The namespace URI is kept in the name only when the reader reports namespace
                // declarations; otherwise the element is named by its plain name.
                if(reader.getNamespaceCount() > 0)
                {
                    XNameSupport name = new XNameSupport(reader.getName(), reader.getNamespaceURI());
                    root = new XElementSupport(name);
                }
                else
                {
                    root = new XElementSupport(reader.getName());
                }
                if (reader.moveToFirstAttribute())
                {
                    do {
                        XAttributeSupport attr = new XAttributeSupport(reader.getName(), reader.getValue());
                        // Each attribute is stored in the attribute collection and also appended
                        // directly, both without change notifications.
                        root.attributeColl.add(attr);
                        root.appendAttributeSkipNotify(attr);
                    }while (reader.moveToNextAttribute());
                }
                c.addNodeSkipNotify(root);
                // An empty element like <b/> has no end tag to pop it, so c stays on the current
                // container and later siblings are added beside it.
                if (!reader.getIsEmptyElement())
                {
                    c = root;
                }
                root.parse(reader);
                if (xmlElement == null) xmlElement = root;
            }
            else if(reader.getNodeType()==XmlNodeType.EndElement)
            {
                // An element whose end tag is reached with no content gets an empty string, so it
                // is told apart from one never closed.
                if (c.content == null) c.content = "";
                // An end tag met while c is the document itself ends the load.
                if (c == this)return;    
                c = c.parent;
                // Reaching the end tag whose name matches the root stops reading, so nodes after
                // the root are never read.
                if(xmlElement.getName().equals(reader.getName())){
                return;
                }
            }
            reader.read();
        }
    }
    
    //endregion    
    public XElementSupport getRoot() throws Exception
    {
        return xmlElement;
    }
    
    @Override
    public void add(XElementSupport... elements) throws Exception
    {
        xmlElement.add(elements);
    }
    
    @Override
    public XElementSupport add(String name) throws Exception {
       return xmlElement.add(name);
      
    }
    
    @Override
    public XElementSupport add(String name,Object value) throws Exception {
       return xmlElement.add(name,value);
      
    }

    @Override
    public void add(XElementSupport[]... content) throws Exception {
         xmlElement.add(content);
      
    }

    @Override
    public void addFirst(XElementSupport content) throws Exception {
         xmlElement.addFirst(content);
      
    }

    @Override
    public void addFirst(XElementSupport[]... content) throws Exception {
         xmlElement.addFirst(content);
      
    }

    // The document is saved into an in-memory stream and a new reader is made over it; later edits
    // to the document do not reach that reader.
    public XmlReaderSupport createReader() throws Exception
    {
        StreamSupport stream = new MemoryStreamSupport();
        this.save(stream);
        // Saving leaves the position at the end of the stream; without this rewind the reader
        // would see no input.
        stream.setPosition(0);      
        XmlReaderSupport reader = XmlReaderSupport.create(stream);
        
        return reader;
    
    }
    
    @Override 
    public XmlWriterSupport createWriter() throws Exception
    {
        return xmlElement.createWriter();
    }

    @Override 
    public Iterable<XNodeSupport> descendantNodes() throws Exception
    {
       return  xmlElement.descendantNodes();
    
    }

    @Override 
    public Iterable<XElementSupport> descendants() throws Exception
    {
        // Copies the root's descendants into a new list and puts the root itself first, unless the
        // root's name field equals "default", in which case only its descendants are returned.
        ListSupport<XElementSupport> descendant = new ListSupport(XElementSupport.class,xmlElement.descendants());        
        if(!xmlElement.xElementName.equals("default"))
        {
        descendant.insert(0, xmlElement);
        }
        return descendant;  
      
    }

    @Override 
    public Iterable<XElementSupport> descendants(XNameSupport name) throws Exception
    {
         return xmlElement.descendants(name);
      
    }
    @Override   
    public Iterable<XElementSupport> descendants(String name) throws Exception
    {
         return xmlElement.descendants(name);
      
    }
            

    @Override 
    public XElementSupport element(XNameSupport name)
    {        
       return xmlElement.element(name);
    }
    @Override 
    public XElementSupport element(String name) throws Exception
    {   
       return xmlElement.element(name);
    }

    @Override 
    public ListSupport<XElementSupport> elements() throws Exception
    {
         // Returns a one-item list holding only the root, since the document's only child element
         // is its root.
         ListSupport<XElementSupport> elements = new ListSupport(XElementSupport.class);
        elements.add(xmlElement);
        return  elements;
    }

    @Override 
    public Iterable<XAttributeSupport> attributes()
    {
        return xmlElement.attributes();
    }

    @Override 
    public Iterable<XElementSupport> elements(XNameSupport name) throws Exception
    {
        return xmlElement.elements(name);
    }

    @Override 
    public Iterable<XNodeSupport> nodes() throws Exception
    {
       return xmlElement.nodes();
    }

    

    @Override 
    public void removeNodes() throws Exception
    {
       xmlElement.removeNodes();
    }

    @Override 
    public void replaceNodes(XElementSupport... content) throws Exception
    {
       xmlElement.replaceNodes(content);
    }
    @Override
     public Iterable<XElementSupport> elements(String name) throws Exception
     {
         return xmlElement.elements(name);
     }

    @Override
    public void add(XAttributeSupport attr) throws Exception 
    {
        xmlElement.add(attr);
    }
    @Override
   public void remove() throws Exception
   {
       xmlElement.remove();
   }
    // Writes the children of the element, not the element itself: for each child it writes the
    // start tag, its attributes, its content if not null or empty, then its children by recursion,
    // and then the end tag.
    void writeElement(XElementSupport element, XmlWriterSupport writer) throws Exception
{
    if (element.elements().iterator().hasNext())
    {
        Iterable<XElementSupport> elementList = element.elements();
        for (XElementSupport childElement : elementList)
        {
            writer.writeStartElement(childElement.getName().getLocalName());
            Iterable<XAttributeSupport> attrList=childElement.attributes();
            
            for (XAttributeSupport attr : attrList)
            {
                writer.writeAttributeString(attr.getName(), attr.getValue());
            }
             if (!StringSupport.isNullOrEmpty(childElement.getContent()))
             {
                  writer.writeValue(childElement.getContent());
             }
            if (childElement.elements().iterator().hasNext())
            {
                writeElement(childElement, writer);
            }

            writer.writeEndElement();
        }
    }
}

    
    //region Save
    @Override
    public void writeTo(XmlWriterSupport writer) throws Exception {
       if (writer == null) throw new ArgumentNullException("writer");
        // A full declaration is written only when version, encoding and standalone are all set;
        // e.g. "1.0", "UTF-8" and "yes" give version="1.0" encoding="UTF-8" standalone="yes".
        if (declaration != null && declaration.getStandalone() != null && declaration.getEncoding() != null && declaration.getVersion() != null)
           writer.writeProcessingInstruction("xml", "version=\"" + declaration.getVersion() + "\" encoding=\"" + declaration.getEncoding() + "\" standalone=\"" +  declaration.getStandalone() + "\"");
     else if (declaration != null && "no".equals(declaration.getStandalone())) writer.writeStartDocument(false);
         writeContentTo(writer);       
    writer.writeEndDocument();      
    }
    
    public void save(StreamSupport stream) throws Exception
    {
        // The writer is made over the given stream and never closed here, so the caller keeps
        // control of the stream.
        XmlWriterSupport writer = XmlWriterSupport.create(stream);
        writeTo(writer);
    }
    
    public void save(XmlWriterSupport writer) throws Exception{
    if (writer == null) throw new ArgumentNullException("writer");

    this.writeTo(writer);
}
//#endregion Save
    @Override
    public XmlNodeType getNodeType()
    {
        return XmlNodeType.Document;
    }

    @Override
    protected XNodeSupport cloneNode()
    {
        return new XDocumentSupport(this);
    }

    /**
     * Parses a document from a string; returns null if it cannot be read.
     */
    public static XDocumentSupport parse(String content) throws Exception
    {
        XDocumentSupport xmlDoc = null;
        try
        {
            // The string is encoded as UTF-8 and the reader is closed once loading ends, whether
            // it succeeds or not.
            try (XmlReaderSupport reader = XmlReaderSupport.create(new ByteArrayInputStream(content.getBytes(Charset.forName("UTF-8")))))
            {
                xmlDoc = XDocumentSupport.load(reader);
            }           
            return xmlDoc;
        }
        catch (Exception ex)
        {
            // Any failure, including a null content string (which fails in getBytes), gives null
            // instead of an exception.
            return null;
        }
    }

    @Override
    void validateNode(XNodeSupport node, XNodeSupport previous)
    {
        // Switches on the node type's name: text must be whitespace only, elements and document
        // types are checked for position, and all other node types are accepted.
        switch (node.getNodeType().toString())
        {
            case "Text":
                 validateString(((XTextSupport)node).getValue()); break;
            case "Element":
                 validateDocument(previous, XmlNodeType.DocumentType, XmlNodeType.None); break;
            case "DocumentType":
                 validateDocument(previous, XmlNodeType.None, XmlNodeType.Element); break;
            default: break;
        }
    }

    void validateDocument(XNodeSupport previous, XmlNodeType allowBefore, XmlNodeType allowAfter)
    {
        // content is taken as the last node of a circular sibling list, so the loop starts at the
        // first node and stops once it comes back to content.
        XNodeSupport n = (XNodeSupport)content;
        if (n != null)
        {
            // With no previous node the new node goes first, so the rule for nodes after it
            // applies from the start.
            if (previous == null) allowBefore = allowAfter;
            do
            {
                n = n.getNextNode();
                XmlNodeType nt = n.getNodeType();
                if (nt == XmlNodeType.Element || nt == XmlNodeType.DocumentType) allowBefore = XmlNodeType.None;
                if (n == previous) allowBefore = allowAfter;
            } while (n != content);
        }
    }
    @Override
    void validateString(String s)
    {
        // Text directly under the document must be whitespace only; e.g. " \n" passes while " x"
        // throws.
        if (!isWhitespace(s)) throw new ArgumentException("Invalid argument");
    }

    // Accepts only space, tab, carriage return and line feed; an empty string returns true because
    // the loop never runs.
    static  boolean isWhitespace(String s)
    {
        for (char ch : s.toCharArray())
        {
            if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') return false;
        }
        return true;
    }

    public XDocumentSupport(Object... content) throws Exception {
        this();
        // Content is added without change notifications, as the document is still being built.
        addContentSkipNotify(content);
    }
    
   public static XDocumentSupport load(StreamSupport stream) throws Exception {
		return load(stream, LoadOptions.None);
	}
	
	public static XDocumentSupport load(StreamSupport stream, LoadOptions options) throws Exception {
        
		XmlReaderSettings rs = new XmlReaderSettings();
		// The reader uses default settings; the options argument is only checked later in
		// load(reader, options).
		XmlReaderSupport r = XmlReaderSupport.create(stream, rs);
                  Throwable e = null;
                 try {
		return load(r,options);
                   } catch (Throwable e2) {
                    e = e2;
                    throw e2;
                } finally {
                    if (r != null) {
                        // If loading failed, an error from closing is attached to the original
                        // error as suppressed so the original is the one thrown; after a
                        // successful load a close error is thrown on its own.
                        if (e != null) {
                            try {
                                r.close();
                            } catch (Throwable e2) {
                                e.addSuppressed(e2);
                            }
                        } else {
                            r.close();
                        }
                    }
                }
	}
   public static XDocumentSupport load(XmlReaderSupport reader, LoadOptions options) throws Exception {
		// Only LoadOptions.None is supported; any other option throws before the reader is used.
		if (options == LoadOptions.None)
		 return XDocumentSupport.load(reader);
		else
		 throw new UnsupportedOperationException("Not supported yet.");
	}
   
}
