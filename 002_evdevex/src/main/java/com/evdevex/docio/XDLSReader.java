/*
 * Rebuilds an object tree from XML by walking one shared pull reader whose cursor position is the
 * only state passed between calls. deserialize moves to the first element and hands it to
 * readElement. readElement fills an IXDLSSerializable first from its attributes, through this
 * object's typed read methods, and then from each child element, through the object's
 * readXmlContent callback. That callback can re-enter readChildElement, which recurses into
 * readElement or readElementCollection, so nested objects and collections are read depth-first.
 * Each method expects the cursor where the previous step left it, so calls must follow the
 * document order.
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
    /**
     * The single cursor shared by every method; each read advances it for all later calls.
     */
    private XmlReaderSupport m_reader;
    /**
     * Used only by readChildElement(Class) to turn the current element into a value of a requested
     * type.
     */
    private XDLSCustomRW m_customRW;

    public XDLSReader(XmlReaderSupport reader) throws Exception
    {
        try {
            s_enumHashEntryDict = new DictionarySupport(Class.class, Object.class);
        } catch(Exception e) {
        }

        if( m_customRW == null ) {
            try {
                m_customRW = new XDLSCustomRW();
            } catch(Exception e) {
            }
        }

        m_reader = reader;
    }

    /**
     * Nodes before the root, such as a declaration or whitespace, are passed over one at a time
     * until an element is current. afterDeserialization runs only after the whole tree under the
     * root has been read.
     */
    public void deserialize(IXDLSSerializable value) throws Exception
    {
        while (m_reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            m_reader.read();
        readElement(value);
        value.getXDLSHolder().afterDeserialization(value);
    }

    @Override
    public boolean hasAttribute( String name) throws Exception
    {
        // getAttribute yields null for an absent attribute, which is what this test relies on.
        return m_reader.getAttribute( name ) != null;
    }

    @Override
    public String readString( String name) throws Exception
    {
        // The attribute read methods look at the element the cursor is on, so they are only
        // meaningful while readXmlAttributes runs from readElement.
        return m_reader.getAttribute(name);
    }

    @Override
    public int readInt( String name) throws Exception
    {
        return XmlConvert.toInt32(m_reader.getAttribute(name));
    }

    @Override
    public short readShort( String name) throws Exception
    {
        return XmlConvert.toInt16( m_reader.getAttribute(name ) );
    }

    public double readDouble( String name) throws Exception
    {
        return XmlConvert.toDouble( m_reader.getAttribute(name));
    }

    @Override
    public float readFloat( String name) throws Exception
    {
        return XmlConvert.toSingle( m_reader.getAttribute(name));
    }

    @Override
    public boolean readBoolean( String name) throws Exception
    {
        String s = m_reader.getAttribute(name);
        return XmlConvert.toBoolean(s);
    }

    @Override
    public byte readByte( String name) throws Exception
    {
        String s = m_reader.getAttribute(name);
        return XmlConvert.toByte(s);
    }

    /**
     * Case is ignored, so the text "bold" matches a constant named Bold.
     */
    @Override
    public Object readEnum( String name, Class<?> enumType ) throws IllegalArgumentException, Exception {
        String value = m_reader.getAttribute(name);

        return EnumSupport.parse(enumType, value, true);
    }

    @Override
    public ColorSupport readColor(String name) throws Exception {
        if (name == null)
            throw new NullPointerException("name");
        if (name.length() == 0)
            throw new ArgumentException("name - string can not be empty");
        String value = m_reader.getAttribute(name);
        ColorSupport color = getHexColor(value).clone();
        return color;
    }

    /**
     * Removes every '#', then reads four two-character hex groups by start and length in the order
     * A, R, G, B, matching the writer's "#AARRGGBB" form. For example, "#FF102030" gives A=255,
     * R=16, G=32 and B=48.
     */
    private ColorSupport getHexColor(String color) throws ParseException, Exception {
        color = StringSupport.replace(color, "#", "");

        try {
            String strA = StringSupport.subString(color, 0, 2);
            String strR = StringSupport.subString(color, 2, 2);
            String strG = StringSupport.subString(color, 4, 2);
            String strB = StringSupport.subString(color, 6, 2);

            // The invariant culture keeps hex parsing independent of the machine's locale.
            int a = Int32Support.parse(strA, NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture());
            int r = Int32Support.parse(strR, NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture());
            int g = Int32Support.parse(strG, NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture());
            int b = Int32Support.parse(strB, NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture());

            return ColorSupport.fromArgb(a, r, g, b);
        } catch (Exception ex) {

        }
        // Reached when the text is too short or not hex. The parse failure is caught above, so a
        // blank attribute, as the writer produces for an empty color, reads back as Empty.
        return ColorSupport.Empty;
    }

    @Override
    public String getTagName() throws Exception {
        // Returns the local name, without any namespace prefix, of whatever node the cursor is on.
        return m_reader.getLocalName();
    }

    @Override
    public XmlNodeType getNodeType() throws Exception {
        return m_reader.getNodeType();
    }

    @Override
    public String getAttributeValue( String name) throws Exception {
        return m_reader.getAttribute( name );
    }

    /**
     * Called from an object's readXmlContent while the cursor is on a child element. For any other
     * kind of value it returns false without moving the cursor, and readElement then skips that
     * child.
     */
    @Override
    public boolean readChildElement(Object value) throws Exception {
        IXDLSSerializable dlsSer = (IXDLSSerializable)(((value instanceof IXDLSSerializable )) ? value : null);
        if( dlsSer != null ) {
            readElement(dlsSer);
        } else {
            IXDLSSerializableCollection dlsSerColl = (IXDLSSerializableCollection)(((value instanceof IXDLSSerializableCollection )) ? value : null);
            if (dlsSerColl == null)
                return false;
            readElementCollection(dlsSerColl);
        }

        return true;
    }

    @Override
    public Object readChildElement(Class<?> type) throws Exception {
        Object value = m_customRW.read(m_reader, type);

        return value;
    }

    @Override
    public String readChildStringContent() throws Exception {
        // Pairs with the writer's writeChildStringElement.
        return m_reader.readContentAsString();
    }

    /**
     * Decodes base64 content in growing chunks. The first buffer holds 1000 bytes, and each later
     * one is twice the bytes gathered so far. A chunk shorter than its buffer means the content is
     * used up. For a 2500-byte payload, pass one fills 1000 bytes, so the buffer grows to 2000;
     * pass two returns 1500 bytes, which is short, so 2500 bytes are returned. A payload of
     * exactly 1000 bytes needs a second pass that returns 0.
     */
    @Override
    public byte[] readChildBinaryElement() throws Exception {
        XmlReaderSupport reader = m_reader;
        int base64len = 0;
        byte[] resData = new byte[0];
        byte[] base64 = new byte[1000];

        do {
            base64len = reader.readElementContentAsBase64(base64, 0, Array.getLength(base64));
            byte[] newData = new byte[Array.getLength(resData) + base64len];
            // The bytes already gathered go to the front of the new array, and the fresh chunk is
            // appended after them.
            ArraySupport.copyTo(resData, newData, 0);

            ArraySupport.copy(base64, 0, newData  , Array.getLength(resData), base64len);

            resData = newData;

            if( base64len < Array.getLength( base64 ) )
                return resData;

            base64 = new byte[Array.getLength( resData ) * 2];
        } while (!reader.getEOF());

        return resData;
    }

    Image readImage() throws Exception {
        return readImage(false);
    }

    Image readImage(boolean isMetafile) throws Exception {
        Image image = null;

        return image;
    }

    @Override
    public XmlReaderSupport getInnerReader() throws Exception {
        // Moving this reader directly changes where readElement continues, so callers must leave
        // it past the element they consumed.
        return m_reader;
    }

    @Override
    public IXDLSAttributeReader getAttributeReader() throws Exception {
        // The same object serves as both attribute reader and content reader.
        return this;
    }

    /**
     * On return, the cursor is past this element's end tag, or past the element itself when it was
     * empty.
     */
    private void readElement(IXDLSSerializable value) throws Exception {
        boolean hasChildElements = false;
        if( value == null )
        {
            // A null target still consumes the whole element and its subtree, so the caller's loop
            // keeps advancing.
            m_reader.skip();
            return;
        }
        if( m_reader.getHasAttributes() )
        {
            if( m_reader.moveToAttribute( "id" ) )
            {
                // The holder's id is set before readXmlAttributes, so the object can already see
                // it while reading its other attributes.
                value.getXDLSHolder().setID(XmlConvert.toInt32(m_reader.getAttribute("id")));
            }
            value.readXmlAttributes(this);
            // readXmlAttributes may leave the cursor on an attribute. Returning to the element is
            // required before the empty-element and name checks below.
            m_reader.moveToElement();
        }
        // Kept so the loop below can recognise this element's own end tag.
        String localName = m_reader.getLocalName();
        boolean skip = true;
        // For a non-empty element, the cursor steps inside. An immediate end tag with the same
        // name, as in <Font></Font>, is consumed at once, and the element is treated as having no
        // children.
        if( !m_reader.getIsEmptyElement() )
        {
            String localName2 = m_reader.getLocalName();
            m_reader.read();
            skip = false;
            if( ObjectSupport.equals( localName2, m_reader.getLocalName() ) && m_reader.getNodeType().getEnumValue() ==
                    XmlNodeType.EndElement.getEnumValue() )
                m_reader.readEndElement();
            else
                hasChildElements = true;
        }

        // Counts nested elements that share this element's local name, so that the end tag of an
        // inner <Item> is not mistaken for the end of an outer <Item>.
        int occurrenceCount = 0;
        // Only an empty element such as <Font/> gets here; readStartElement consumes it in one
        // step.
        if( skip )
            m_reader.readStartElement();

        if (hasChildElements ) {
            // The loop stops at the first end tag with this element's name while the count is
            // zero, or at end of input.
            while ((m_reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue() || !ObjectSupport.equals(m_reader.getLocalName(), localName) || occurrenceCount != 0) && !m_reader.getEOF()) {
                // A same-named child raises the count here and lowers it again in the element
                // branch below, so the count is back to zero before the next loop test.
                if (m_reader.getNodeType().getEnumValue() != XmlNodeType.Whitespace.getEnumValue() && m_reader.isStartElement() && ObjectSupport.equals(m_reader.getLocalName(), localName))
                ++occurrenceCount;
                else if (m_reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue() && ObjectSupport.equals(m_reader.getLocalName(), localName))
                    --occurrenceCount;
                // Text, whitespace, comments and stray end tags are each passed over by a single
                // read.
                if (m_reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
                    m_reader.read();
                } else {
                    // The child's end tag is consumed along with its subtree below.
                    if (ObjectSupport.equals(m_reader.getLocalName(), localName))
                        --occurrenceCount;
                    // When readXmlContent returns true it must have moved past the child element.
                    // Otherwise the loop would see the same node again.
                    if (!value.readXmlContent(this))
                        m_reader.skip();
                }
            }
            // Consumes the closing tag unless the loop ended at end of input.
            if (m_reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())
                m_reader.readEndElement();
        }
    }

    /**
     * Follows the same walk as readElement, but reads no attributes. Each child whose name equals
     * the collection's item tag becomes a new item, created through addNewItem and then filled by
     * readElement.
     */
    private void readElementCollection(IXDLSSerializableCollection coll) throws Exception {
        boolean hasChildElements = false;
        String localName = m_reader.getLocalName();
        boolean skip = true;
        if( !m_reader.getIsEmptyElement() )
        {
            String localName2 = m_reader.getLocalName();
            m_reader.read();
            skip = false;
            if( ObjectSupport.equals( localName2, m_reader.getLocalName() ) && m_reader.getNodeType().getEnumValue() ==
                    XmlNodeType.EndElement.getEnumValue() )
                m_reader.readEndElement();
            else
                hasChildElements = true;
        }
        if( skip )
            m_reader.readStartElement();

        int occurrenceCount = 0;
        if (hasChildElements) {
            while ((m_reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue() || !ObjectSupport.equals(m_reader.getLocalName(), localName) || occurrenceCount != 0) && !m_reader.getEOF()) {
                if (m_reader.getNodeType().getEnumValue() != XmlNodeType.Whitespace.getEnumValue() && m_reader.isStartElement() && ObjectSupport.equals(m_reader.getLocalName(), localName))
                ++occurrenceCount;
                else if (m_reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue() && ObjectSupport.equals(m_reader.getLocalName(), localName))
                    --occurrenceCount;
                if (m_reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
                    m_reader.read();
                } else {
                    // The child's end tag is consumed along with its subtree below.
                    if (ObjectSupport.equals(m_reader.getLocalName(), localName))
                        --occurrenceCount;
                    if( !ObjectSupport.equals( m_reader.getLocalName(), coll.getTagItemName() ) ) {
                        // Unknown child element: step over it so the loop keeps advancing
                        m_reader.skip();
                        continue;
                    }
                    // addNewItem may return null. readElement then skips the item element, so the
                    // item's content is not read.
                    IXDLSSerializable newItem = coll.addNewItem( this );
                    readElement( newItem );
                }
            }
            if (m_reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())
                m_reader.readEndElement();
        }
    }
}
