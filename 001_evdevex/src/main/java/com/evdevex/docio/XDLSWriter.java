/*
 * Serializes a tree of IXDLSSerializable objects to XML through the wrapped XmlWriterSupport.
 * serialize opens the root element, and each element then calls back into this writer. Its
 * writeXmlAttributes uses the writeValue overloads to add attributes to the open start tag, and
 * its writeXmlContent uses the writeChild methods to nest elements, so attributes must be written
 * before any child content. Collections become a wrapper element whose items are tagged with the
 * collection's item name and carry an id attribute. Plain values become a small element holding
 * type and value attributes.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.TypeSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.xml.XmlConvert;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;

public class XDLSWriter implements IXDLSAttributeWriter, IXDLSContentWriter
{

    /**
     * Prefix that starts every non-empty colour attribute value.
     */
    private static final String DEF_SHARP = "#";

    /**
     * Format code passed to ByteSupport.toString for each colour channel. The reader splits the
     * colour back into two-character pairs.
     */
    private static final String DEF_HEX_FORMAT = "X2";

    private XmlWriterSupport m_writer;

    /**
     * Tag name that serialize uses for the outermost element.
     */
    private String m_rootTagName = "DLS";

    /**
     * Gets the first chance at values handed to writeCustomElement.
     */
    private XDLSCustomRW m_customRW;

    private Metafile m_srcMetafile;

    public XDLSWriter( XmlWriterSupport writer) throws Exception
    {
        // If constructing XDLSCustomRW throws, the exception is swallowed and m_customRW stays
        // null.
        try
        {
            m_customRW = new XDLSCustomRW();
        }
        catch (Exception e)
        {
        }
        m_srcMetafile = null;
        m_writer = writer;
    }

    /**
     * The holder gets its beforeSerialization callback before any XML is produced. The root is
     * then written with isWriteID false, so it never carries an id attribute.
     */
    public void serialize(IXDLSSerializable value) throws Exception
    {
        value.getXDLSHolder().beforeSerialization();
        writeElement(m_rootTagName, value, !(1 != 0));
    }

    private void writeElement( String tagName, IXDLSSerializable value, boolean isWriteID) throws Exception
    {
        // A holder that reports SkipMe produces no output at all, not even an empty tag.
        if (!value.getXDLSHolder().getSkipMe())
        {
            m_writer.writeStartElement(tagName);
            // The id is written only when the caller asks for it (collection items) and the holder
            // enables ids. It goes before writeXmlAttributes because every attribute must land on
            // the still-open start tag.
            if (isWriteID && value.getXDLSHolder().getEnableID())
            {
                writeValue("id", value.getXDLSHolder().getID());
            }
            value.writeXmlAttributes(this);
            value.writeXmlContent(this);
            m_writer.writeEndElement();
        }
    }

    /**
     * An empty collection writes nothing, not even the wrapper. For example, a collection with tag
     * "items", item tag "item" and two non-null entries yields one items element holding two item
     * elements, each with an id. Null entries are dropped silently.
     */
    private void writeCollectionElement( String tagName, IXDLSSerializableCollection value) throws Exception
    {
        if (value.getCount() > 0)
        {
            m_writer.writeStartElement(tagName);
            for (Object dlsSerItemObj : value)
            {
                IXDLSSerializable dlsSerItem = (IXDLSSerializable)dlsSerItemObj;
                if (dlsSerItem != null)
                {
                    writeElement(value.getTagItemName(), dlsSerItem, (1 != 0));
                }
            }
            m_writer.writeEndElement();
        }
    }

    /**
     * The custom writer is tried first, and writeDefElement is used only when write returns false.
     */
    protected void writeCustomElement( String tagName, Object value) throws Exception
    {
        if (!m_customRW.write(m_writer, tagName, value))
        {
            writeDefElement(tagName, value);
        }
    }

    private void writeDefElement( String tagName, Object value) throws Exception
    {

    }

    /**
     * Every writeValue overload adds an attribute to the element currently open on m_writer. Each
     * is therefore valid only between writeStartElement and the first child content.
     */
    public void writeValue( String name, float value) throws Exception
    {
        m_writer.writeAttributeString(name, XmlConvert.toString(value));
    }

    public void writeValue( String name, double value) throws Exception
    {
        m_writer.writeAttributeString(name, XmlConvert.toString(value));
    }

    public void writeValue( String name, int value) throws Exception
    {
        m_writer.writeAttributeString(name, XmlConvert.toString(value));
    }

    public void writeValue( String name, String value) throws Exception
    {
        m_writer.writeAttributeString(name, value);
    }

    /**
     * Relies on toString of the value, so a null value throws NullPointerException here.
     */
    public void writeValue( String name, Object value) throws Exception
    {
        m_writer.writeAttributeString(name, value.toString());
    }

    public void writeValue( String name, boolean value) throws Exception
    {
        m_writer.writeAttributeString(name, XmlConvert.toString(value));
    }

    /**
     * The name is validated here, unlike the other overloads. An empty colour writes an empty
     * attribute value rather than omitting the attribute.
     */
    public void writeValue( String name, ColorSupport value) throws Exception
    {
        if ( ( name == null ) )
        {
            throw new NullPointerException("name");
        }

        if ( name.length() == 0 )
        {
            throw new ArgumentException("name - string can not be empty");
        }

        StringBuilderSupport builder = new StringBuilderSupport();
        if (!value.getIsEmpty())
        {
            // Channels are appended as alpha, red, green, blue. This is the same order in which
            // getHexColor in the reader takes the pairs at offsets 0, 2, 4 and 6.
            builder.append(DEF_SHARP);
            builder.append(ByteSupport.toString(value.getA(), DEF_HEX_FORMAT));
            builder.append(ByteSupport.toString(value.getR(), DEF_HEX_FORMAT));
            builder.append(ByteSupport.toString(value.getG(), DEF_HEX_FORMAT));
            builder.append(ByteSupport.toString(value.getB(), DEF_HEX_FORMAT));
        }
        m_writer.writeAttributeString(name, builder.toString());
    }

    public void writeValue( String name, LocalDateTime value) throws Exception
    {
        // The value is formatted exactly as given with this pattern. No zone conversion happens
        // before formatting.
        String utcTimeString = XmlConvert.toString(value, "yyyy-MM-ddTHH:mm:ssZ");
        m_writer.writeAttributeString(name, utcTimeString);
    }

    public void writeChildStringElement( String name, String value) throws Exception
    {
        m_writer.writeStartElement(name);
        m_writer.writeString(value);
        m_writer.writeEndElement();
    }

    /**
     * The whole array is base64-encoded in a single call. The reader reassembles it in chunks.
     */
    public void writeChildBinaryElement( String name, byte[] value) throws Exception
    {
        if ( ( name == null ) )
        {
            throw new NullPointerException("name");
        }

        if ( name.length() == 0 )
        {
            throw new ArgumentException("name - string can not be empty");
        }

        getInnerWriter().writeStartElement(name);
        getInnerWriter().writeBase64(value, 0, Array.getLength(value));
        getInnerWriter().writeEndElement();
    }

    /**
     * Dispatch order is: serializable object, then serializable collection, then String, Integer,
     * Float and Boolean with fixed type names, then any other object named by TypeSupport. An
     * object that is both serializable and a collection is written as a single element.
     */
    public void writeChildElement( String name, Object value) throws Exception
    {
        IXDLSSerializable DLSSer = ObjectSupport.instanceOf(value, IXDLSSerializable.class);
        if (DLSSer != null)
        {
            // Child elements reached this way are written without an id.
            writeElement(name, DLSSer, !(1 != 0));
        }
        else
        {
            IXDLSSerializableCollection DLSSerColl = ObjectSupport.instanceOf(value, IXDLSSerializableCollection.class);
            if (DLSSerColl != null)
            {
                writeCollectionElement(name, DLSSerColl);
            }

            else if ( value instanceof String)
            {
                m_writer.writeStartElement(name);
                writeValue("type", "String");
                writeValue("value", (String)ObjectSupport.ObjectToPrimitive(value, "String"));
                m_writer.writeEndElement();
            }

            else if ( value instanceof Integer)
            {
                m_writer.writeStartElement(name);
                writeValue("type", "Int32");
                writeValue("value", (int)ObjectSupport.ObjectToPrimitive(value, "int"));
                m_writer.writeEndElement();
            }

            else if ( value instanceof Float)
            {
                m_writer.writeStartElement(name);
                writeValue("type", "Single");
                writeValue("value", (float)ObjectSupport.ObjectToPrimitive(value, "float"));
                m_writer.writeEndElement();
            }

            else if ( value instanceof Boolean)
            {
                m_writer.writeStartElement(name);
                writeValue("type", "Boolean");
                writeValue("value", value.toString());
                m_writer.writeEndElement();
            }

            else if ( value instanceof Object)
            {
                // Every non-null value that is not one of the four types above is written here,
                // from its class name and toString.
                m_writer.writeStartElement(name);
                writeValue("type", TypeSupport.toString(value.getClass()));
                writeValue("value", value.toString());
                m_writer.writeEndElement();
            }

            else
            {
                // Reached only when value fails the instanceof Object test, which only null does.
                writeCustomElement(name, value);
            }
        }
    }

    /**
     * Refers to another element by its numeric id through a ref attribute instead of repeating its
     * content.
     */
    public void writeChildRefElement( String name, int refToElement) throws Exception
    {
        m_writer.writeStartElement(name);
        writeValue("ref", refToElement);
        m_writer.writeEndElement();
    }

    /**
     * A null image writes nothing.
     */
    void writeImage( Image image) throws Exception
    {
        if (image != null)
        {
            MemoryStreamSupport memStream = createStreamFromImage(image);
            byte[] buf = new byte[(int)memStream.getLength()];
            // The stream is rewound to the start so the read fills the buffer from the first byte.
            // The bytes then go out as a base64 "image" child.
            memStream.setPosition(0L);
            memStream.read(buf, 0, Array.getLength(buf));
            writeChildBinaryElement("image", buf);
        }
    }

    /**
     * Lets serializable objects write raw XML on the same writer between the calls made here.
     */
    public XmlWriterSupport getInnerWriter() throws Exception
    {
        return m_writer;
    }

    private MemoryStreamSupport createStreamFromImage( Image image) throws Exception
    {
        return null;
    }
}
