/*
 * Reads XML in the writer's format back into IXDLSSerializable objects through an
 * XmlReaderSupport. deserialize advances to the first element and calls readElement. readElement
 * applies the id attribute, lets the object read its attributes through the attribute methods,
 * then walks the element's children and offers each child element to readXmlContent. The object
 * pulls nested values through readChildElement and the other content methods, and children it does
 * not consume are skipped with their subtrees. After the whole tree is read, afterDeserialization
 * runs on the root's holder.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlConvert;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

import java.lang.reflect.Array;
import java.text.ParseException;

public class XDLSReader implements IXDLSAttributeReader, IXDLSContentReader
{

    private DictionarySupport<Class<?>, Object> s_enumHashEntryDict;

    private XmlReaderSupport m_reader;

    private XDLSCustomRW m_customRW;

    public XDLSReader( XmlReaderSupport reader) throws Exception
    {
        try
        {
            s_enumHashEntryDict = new DictionarySupport<Class<?>, Object>(Class.class,Object.class);
        }
        catch (Exception e)
        {
        }
        try
        {
            m_customRW = new XDLSCustomRW();
        }
        catch (Exception e)
        {
        }
        m_reader = reader;
    }

    public void deserialize(IXDLSSerializable value) throws Exception
    {
        // Skips the declaration and any leading nodes so that readElement starts on the root's
        // start tag.
        while (m_reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            m_reader.read();
        readElement(value);
        value.getXDLSHolder().afterDeserialization(value);
    }

    /**
     * True whenever getAttribute returns a non-null value, including an empty string.
     */
    public boolean hasAttribute(String name) throws Exception
    {
        return (m_reader.getAttribute(name) != null ? (1 != 0) : !(1 != 0));
    }

    public String readString(String name) throws Exception
    {
        return m_reader.getAttribute(name);
    }

    /**
     * Like the other attribute readers, this looks at the element the reader is currently on. It
     * is meant to be called during readXmlAttributes. A missing attribute passes null to
     * XmlConvert.
     */
    public int readInt(String name) throws Exception
    {
        return XmlConvert.toInt32(m_reader.getAttribute(name));
    }

    public short readShort(String name) throws Exception
    {
        return XmlConvert.toInt16(m_reader.getAttribute(name));
    }

    public double readDouble(String name) throws Exception
    {
        return XmlConvert.toDouble(m_reader.getAttribute(name));
    }

    public float readFloat(String name) throws Exception
    {
        return XmlConvert.toSingle(m_reader.getAttribute(name));
    }
    public boolean readBoolean(String name) throws Exception
    {
        String s = m_reader.getAttribute(name);
        return XmlConvert.toBoolean(s);
    }

    public byte readByte(String name) throws Exception
    {
        String s = m_reader.getAttribute(name);
        return XmlConvert.toByte(s);
    }

    /**
     * Parsing ignores case, so "Bold" and "bold" give the same constant.
     */
    public Object readEnum(String name, Class<?> enumType) throws IllegalArgumentException, Exception
    {
        String value = m_reader.getAttribute(name);
        return EnumSupport.parse(enumType, value, true);
    }

    public ColorSupport readColor(String name) throws Exception
    {
        if ( ( name == null ) )
        {
                throw new NullPointerException("name");
        }

        if ( StringSupport.isNullOrEmpty(name) )
        {
                throw new ArgumentException("name - string can not be empty");
        }

        String value = m_reader.getAttribute(name);
        // A clone is returned, so the caller never shares the ColorSupport instance produced by
        // fromArgb.
        ColorSupport color = getHexColor(value).clone();
        return color;
    }

    /**
     * The string is stripped of '#' and split into four two-character pairs, parsed as hex. For
     * example, "#FF008010" becomes a=255, r=0, g=128, b=16. Any failure, including an empty or
     * short string, yields ColorSupport.Empty instead of an exception.
     */
    private ColorSupport getHexColor(String color) throws ParseException, Exception
    {
        color = StringSupport.replace(color, "#", "");
        try
        {
            String strA = StringSupport.subString(color,0,2);
            String strR = StringSupport.subString(color,2,2);
            String strG = StringSupport.subString(color,4,2);
            String strB = StringSupport.subString(color,6,2);

            int a = Int32Support.parse(strA,NumberStyles.HexNumber,CultureInfoSupport.getInvariantCulture());
            int r = Int32Support.parse(strR,NumberStyles.HexNumber,CultureInfoSupport.getInvariantCulture());
            int g = Int32Support.parse(strG,NumberStyles.HexNumber,CultureInfoSupport.getInvariantCulture());
            int b = Int32Support.parse(strB,NumberStyles.HexNumber,CultureInfoSupport.getInvariantCulture());
            return ColorSupport.fromArgb(a, r, g, b);
        }
        catch (Exception e)
        {
            return ColorSupport.Empty;
        }
    }

    public String getTagName() throws Exception
    {
        return m_reader.getLocalName();
    }

    public XmlNodeType getNodeType() throws Exception
    {
        return m_reader.getNodeType();
    }

    public String getAttributeValue(String name) throws Exception
    {
        return m_reader.getAttribute(name);
    }

    /**
     * Returns false for values that are neither serializable objects nor collections, without
     * moving the reader, so the caller can fall back to the other read methods.
     */
    public boolean readChildElement(Object value) throws Exception
    {
        IXDLSSerializable dlsSer = (IXDLSSerializable)ObjectSupport.instanceOf(value, IXDLSSerializable.class);
        if (dlsSer != null)
        {
            readElement(dlsSer);
        }
        else
        {
            IXDLSSerializableCollection dlsSerColl = (IXDLSSerializableCollection)ObjectSupport.instanceOf(value, IXDLSSerializableCollection.class);
            if (dlsSerColl == null)
                return false;

            readElementCollection(dlsSerColl);
        }
        return (1 != 0);
    }

    /**
     * Reading is left entirely to the custom reader for the requested type.
     */
    public Object readChildElement(Class<?> type) throws Exception
    {
        Object value = m_customRW.read(m_reader, type);
        return value;
    }

    public String readChildStringContent() throws Exception
    {
        return m_reader.readContentAsString();
    }

    /**
     * Base64 content is read in chunks, and each chunk is appended to the bytes already read. The
     * loop stops when a chunk comes back shorter than the buffer, or at EOF. For example, 2500
     * bytes read as 1000 into the first buffer; the buffer then grows to 2000, and the next read
     * returns 1500, which ends the loop with 2500 bytes.
     */
    public byte[] readChildBinaryElement() throws Exception
    {
        XmlReaderSupport reader = m_reader;
        int base64len = 0;
        byte[] resData = new byte[0];
        byte[] base64 = new byte[1000];
        while (true)
        {
            base64len = reader.readElementContentAsBase64(base64, 0, Array.getLength(base64));
            byte[] newData = new byte[(Array.getLength(resData) + base64len)];
            ArraySupport.copyTo(resData, newData, 0);
            ArraySupport.copy(base64, 0, newData, Array.getLength(resData), base64len);
            resData = newData;
            if (base64len < Array.getLength(base64))
                break;
            // Each full chunk grows the next buffer to twice the total read so far, keeping the
            // number of reads small for large data.
            base64 = new byte[(Array.getLength(resData) * 2)];
            if (reader.getEOF())
                break;
        }

        return resData;
    }

    Image readImage() throws Exception
    {
        return readImage(false);
    }

    Image readImage( boolean isMetafile) throws Exception
    {
        Image image = null;
        return image;
    }

    public XmlReaderSupport getInnerReader() throws Exception
    {
        return m_reader;
    }

    public IXDLSAttributeReader getAttributeReader() throws Exception
    {
        return this;
    }

    /**
     * A null target still consumes the element with its whole subtree, so the parent's walk stays
     * aligned.
     */
    private void readElement( IXDLSSerializable value) throws Exception
    {
        if (value == null)
        {
            m_reader.skip();
            return;
        }
        if (m_reader.getHasAttributes())
        {
            // The id is applied before readXmlAttributes so the object sees it while reading.
            // moveToElement afterwards returns the reader from the attributes to the element.
            if (m_reader.moveToAttribute("id"))
            {
                value.getXDLSHolder().setID(XmlConvert.toInt32(m_reader.getAttribute("id")));
            }
            value.readXmlAttributes(this);
            m_reader.moveToElement();
        }

        boolean hasChildElements;
        // The empty flag must be taken before readStartElement, which moves past the start tag.
        if (!m_reader.getIsEmptyElement())
        {
            hasChildElements = (1 != 0);
        }
        else
        {
            hasChildElements = !(1 != 0);
        }
        String localName = m_reader.getLocalName();
        m_reader.readStartElement();
        // Counts open nested elements that share this element's local name, so that their end tags
        // are not mistaken for this element's own end tag.
        int occurrenceCount = 0;
        if (hasChildElements)
        {
            while (((m_reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue() || !ObjectSupport.equals(m_reader.getLocalName(), localName) || occurrenceCount != 0) && !m_reader.getEOF()))
            {
                if (m_reader.getNodeType().getEnumValue() != XmlNodeType.Whitespace.getEnumValue() && m_reader.isStartElement() && ObjectSupport.equals(m_reader.getLocalName(), localName))
                {
                    occurrenceCount++;
                }
                else if (m_reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue() && ObjectSupport.equals(m_reader.getLocalName(), localName))
                {
                    occurrenceCount--;
                }

                // Text, whitespace and end tags are stepped over one node at a time. Only element
                // starts are offered to the object.
                if (m_reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
                {
                    m_reader.read();
                    continue;
                }
                // Recorded before readXmlContent moves the reader, which may consume the child and
                // its end tag.
                boolean sameName = ObjectSupport.equals(m_reader.getLocalName(), localName);
                // False means the object did not consume the child, so skip moves past it and its
                // subtree. Otherwise the loop would stall on the same element.
                if (!value.readXmlContent(this))
                {
                    m_reader.skip();
                }
                // The child's end tag was consumed along with its subtree.
                if (sameName)
                    occurrenceCount--;
            }
            // Consumes this element's end tag. If the loop ended at EOF, nothing is consumed.
            if (m_reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())
            {
                m_reader.readEndElement();
            }
        }
    }

    /**
     * Walks the wrapper element the same way readElement does. Each child tagged with the
     * collection's item name becomes a new item from addNewItem and is read into it. Any other
     * child is skipped.
     */
    private void readElementCollection( IXDLSSerializableCollection coll) throws Exception
    {
        boolean hasChildElements;
        if (!m_reader.getIsEmptyElement())
        {
            hasChildElements = (1 != 0);
        }
        else
        {
            hasChildElements = !(1 != 0);
        }
        String localName = m_reader.getLocalName();
        m_reader.readStartElement();
        int occurrenceCount = 0;
        if (hasChildElements)
        {
            while (((m_reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue() || !ObjectSupport.equals(m_reader.getLocalName(), localName) || occurrenceCount != 0) && !m_reader.getEOF()))
            {
                if (m_reader.getNodeType().getEnumValue() != XmlNodeType.Whitespace.getEnumValue() && m_reader.isStartElement() && ObjectSupport.equals(m_reader.getLocalName(), localName))
                {

                    occurrenceCount++;
                }

                else
                    if (m_reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue() && ObjectSupport.equals(m_reader.getLocalName(), localName))
                {
                        occurrenceCount--;
                }

                if (m_reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
                {
                    m_reader.read();
                    continue;
                }

                // The child's end tag is consumed along with its subtree below.
                if (ObjectSupport.equals(m_reader.getLocalName(), localName))
                    occurrenceCount--;
                if (ObjectSupport.equals(m_reader.getLocalName(), coll.getTagItemName()))
                {
                    // If addNewItem returns null, readElement skips the item's subtree.
                    IXDLSSerializable newItem = coll.addNewItem(this);
                    readElement(newItem);
                }
                else
                {
                    m_reader.skip();
                }
            }
            if (m_reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())
            {
                m_reader.readEndElement();
            }
        }
    }
}
