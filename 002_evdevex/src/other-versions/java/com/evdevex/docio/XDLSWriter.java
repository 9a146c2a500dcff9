/*
 * Writes an object tree as XML in the form that XDLSReader reads. serialize lets the root's holder
 * prepare, then wraps the root in a "DLS" element. writeElement emits the start tag, an optional
 * id, the object's attributes and then its content, which call back into this writer, and closes
 * the tag. Collections become a wrapper element holding one id-bearing element per item, named by
 * the collection's item tag. The order matters: all attributes of an element must be written
 * before any child element or text, which is why writeXmlAttributes runs before writeXmlContent.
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
    private static final String DEF_SHARP = "#";
    /**
     * Two hex digits per channel keep each group exactly two characters wide, which the reader's
     * fixed-offset parsing requires.
     */
    private static final String DEF_HEX_FORMAT = "X2";


    private XmlWriterSupport m_writer;
    private String m_rootTagName = "DLS";
    private XDLSCustomRW m_customRW;

    public XDLSWriter(XmlWriterSupport writer) throws Exception
    {

        if( m_customRW == null )
        {
            try {
                m_customRW = new XDLSCustomRW();
            } catch(Exception e) {
            }
        }


        m_writer = writer;
    }

    /**
     * Only the root's holder gets beforeSerialization here; the root itself is written without an
     * id.
     */
    public void serialize( IXDLSSerializable value) throws Exception
    {
        value.getXDLSHolder().beforeSerialization( );
        writeElement( m_rootTagName, value, false );
    }

    private void writeElement(  String tagName,
                                IXDLSSerializable value,
                                boolean isWriteID) throws Exception {
        // A holder flagged SkipMe causes nothing to be written, not even an empty tag.
        if( !value.getXDLSHolder().getSkipMe() )
        {
            m_writer.writeStartElement(tagName);
            // The id is written only when the caller asks for it and the holder enables it.
            // Collection items ask, while the root and plain child elements do not. The reader
            // stores it back with setID.
            if( isWriteID && value.getXDLSHolder().getEnableID() )
            {
                writeValue(  "id",  value.getXDLSHolder().getID() );
            }

            value.writeXmlAttributes( this );
            value.writeXmlContent( this );
            m_writer.writeEndElement();
        }
    }

    private void writeCollectionElement(  String tagName,  IXDLSSerializableCollection value) throws Exception {
        // An empty collection writes no element at all, and null items are left out.
        if( value.getCount() > 0 )
        {
            m_writer.writeStartElement(tagName);
            for (Object dlsSerItemObj : value){

                IXDLSSerializable dlsSerItem = (IXDLSSerializable)dlsSerItemObj;
                if( dlsSerItem != null )
                    writeElement( value.getTagItemName(), dlsSerItem, true );
            }
            m_writer.writeEndElement();
        }
    }

    protected void writeCustomElement(  String tagName, Object value) throws Exception {
        // Falls back to writeDefElement when the custom writer does not handle the value.
        if( !m_customRW.write( m_writer, tagName, value ) )
            writeDefElement( tagName, value);
    }

    private void writeDefElement(  String tagName, Object value) throws Exception {
    }

    @Override
    public void writeValue( String name,  float value) throws Exception {
        m_writer.writeAttributeString( name, XmlConvert.toString(value) );
    }

    @Override
    public void writeValue( String name,  double value) throws Exception {
        m_writer.writeAttributeString( name, XmlConvert.toString(value) );
    }

    @Override
    public void writeValue(String name,  int value) throws Exception {
        m_writer.writeAttributeString( name, XmlConvert.toString(value) );
    }

    @Override
    public void writeValue(String name,  String value) throws Exception {
        m_writer.writeAttributeString( name, value );
    }

    @Override
    public void writeValue(String name, Object value) throws Exception {
        // Uses toString, so a null value throws NullPointerException.
        m_writer.writeAttributeString( name, value.toString() );
    }

    @Override
    public void writeValue(String name,  boolean value) throws Exception {
        m_writer.writeAttributeString(name, XmlConvert.toString(value));
    }

    @Override
    public void writeValue(String name, ColorSupport value) throws Exception
    {
        if (name == null)
            throw new NullPointerException("name");
        if (name.length() == 0)
            throw new ArgumentException("name - string can not be empty");

        // For A=255, R=16, G=32 and B=48, this builds "#FF102030". An empty color leaves the
        // builder blank, so an empty attribute is written.
        StringBuilderSupport builder = new StringBuilderSupport();
        if (!value.getIsEmpty())
        {
            builder.append(DEF_SHARP);
            builder.append(ByteSupport.toString(value.getA(), DEF_HEX_FORMAT));
            builder.append(ByteSupport.toString(value.getR(), DEF_HEX_FORMAT));
            builder.append(ByteSupport.toString(value.getG(), DEF_HEX_FORMAT));
            builder.append(ByteSupport.toString(value.getB(), DEF_HEX_FORMAT));
        }
        m_writer.writeAttributeString(name, builder.toString());
    }

    @Override
    public void writeValue( String name,  LocalDateTime value) throws Exception {
        String utcTimeString = XmlConvert.toString( value, "yyyy-MM-ddTHH:mm:ssZ");
        m_writer.writeAttributeString(name, utcTimeString);
    }

    @Override
    public void writeChildStringElement( String name, String value) throws Exception {
        // The text is read back by readChildStringContent.
        m_writer.writeStartElement( name );
        m_writer.writeString( value );
        m_writer.writeEndElement();
    }

    @Override
    public void writeChildBinaryElement(String name, byte[] value) throws Exception {
        if( name == null )
            throw new NullPointerException( "name" );
        if( name.length() == 0 )
            throw new ArgumentException( "name - string can not be empty" );

        getInnerWriter().writeStartElement( name );
        // Encodes the whole array as one base64 run, which readChildBinaryElement decodes chunk by
        // chunk.
        getInnerWriter().writeBase64(value, 0, Array.getLength(value) );
        getInnerWriter().writeEndElement();
    }

    @Override
    public void writeChildElement( String name,  Object value) throws Exception {
        // Serializable objects and collections are checked first, so they are written as nested
        // elements rather than as type and value pairs.
        IXDLSSerializable DLSSer = (IXDLSSerializable)(((value instanceof IXDLSSerializable )) ? value : null);
        if( DLSSer != null )
            writeElement( name, DLSSer, false );
        else
        {
            IXDLSSerializableCollection DLSSerColl = (IXDLSSerializableCollection)(((value instanceof IXDLSSerializableCollection )) ? value : null);
            if( DLSSerColl != null )
                writeCollectionElement( name, DLSSerColl );
            else if (value instanceof String)
            {
                // Simple values become an element with a "type" name and a "value" attribute
                // holding the text.
                m_writer.writeStartElement( name);
                writeValue( "type", "String");
                writeValue( "value", (String)ObjectSupport.ObjectToPrimitive(value, "String"));
                m_writer.writeEndElement();
            }
            else if (value instanceof Integer)
            {
                m_writer.writeStartElement( name );
                writeValue( "type", "Int32"  );
                writeValue( "value", ((Integer)ObjectSupport.ObjectToPrimitive(value, "int")).intValue());
                m_writer.writeEndElement();
            }
            else if (value instanceof Float)
            {
                m_writer.writeStartElement( name );
                writeValue( "type", "Single"  );
                writeValue( "value", ((Float)ObjectSupport.ObjectToPrimitive(value, "float")).floatValue() );
                m_writer.writeEndElement();
            }
            else if (value instanceof Boolean)
            {
                m_writer.writeStartElement( name );
                writeValue( "type", "Boolean" );
                writeValue( "value", value.toString() );
                m_writer.writeEndElement();
            }
            else if (value instanceof Object)
            {
                // Every other non-null value lands here, with its class name as the type and
                // toString as the value.
                m_writer.writeStartElement( name );
                writeValue( "type", TypeSupport.toString(value.getClass()));
                writeValue( "value", value.toString() );
                m_writer.writeEndElement();
            }
            else
            {
                writeCustomElement( name, value );
            }
        }
    }

    @Override
    public void writeChildRefElement(String name,  int refToElement) throws Exception {
        // Writes an element carrying only a "ref" attribute with the given number.
        m_writer.writeStartElement( name );
        writeValue( "ref", refToElement );
        m_writer.writeEndElement();
    }

    void writeImage(Image image) throws Exception {
        // A null image writes nothing.
        if( image == null )
            return;


        MemoryStreamSupport memStream = createStreamFromImage(image);
        byte[] buf = new byte[(int)memStream.getLength()];
        // Rewinds first so the read starts at the stream's first byte wherever it was left; the
        // whole length is then copied into the buffer.
        memStream.setPosition( 0L );
        memStream.read( buf, 0, Array.getLength(buf) );

        writeChildBinaryElement( "image", buf );
    }

    @Override
    public XmlWriterSupport getInnerWriter() throws Exception {
        return m_writer;
    }

    private MemoryStreamSupport createStreamFromImage(Image image)
            throws Exception {
        MemoryStreamSupport memStream = null;


        return memStream;
    }
}
