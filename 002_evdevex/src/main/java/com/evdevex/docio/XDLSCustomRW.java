/*
 * Writes color and font values to XML elements and reads them back. write keeps the given writer
 * and writes one element with a type attribute plus either an argb attribute or fontName and size
 * attributes; for any other value it returns false so the caller can handle it. read keeps the
 * given reader and picks a reader method by the requested class, returning null for other classes.
 * The private helpers use the stored reader and writer fields, so they depend on write or read
 * having set them first.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.TypeSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.FontSupport;
import com.evdevex.javahelper.system.xml.XmlConvert;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.text.ParseException;

public class XDLSCustomRW
{
    private XmlReaderSupport m_reader = null;
    private XmlWriterSupport m_writer = null;

    public XDLSCustomRW() throws Exception
    {
    }


    public boolean write(XmlWriterSupport writer, String childElementName, Object value) throws Exception
    {
        m_writer = writer;

        // Colors are written from a clone, while fonts are passed as they are.
        if (value instanceof ColorSupport)
            writeColor(childElementName, ((ColorSupport)value).clone());
        else if (value instanceof FontSupport)
            writeFont(childElementName, (FontSupport)value);
        else
            return false;

        return true;
    }


    public Object read(XmlReaderSupport reader, Class<?> type) throws Exception
    {
        m_reader = reader;

        if (TypeSupport.equals(type , ColorSupport.class))
            return readColor();
        else if (TypeSupport.equals(type , FontSupport.class))
            return readFont();

        return null;
    }


    private void writeColor(String elementName, ColorSupport color) throws Exception
    {
        m_writer.writeStartElement(elementName);

        m_writer.writeAttributeString("type", "Color");
        // The whole ARGB value is written as one integer string, which readColor parses back with
        // Integer.parseInt.
        m_writer.writeAttributeString("argb", XmlConvert.toString(color.toArgb()));

        m_writer.writeEndElement();
    }

    private void writeFont(String elementName, FontSupport font) throws Exception
    {
        m_writer.writeStartElement(elementName);

        m_writer.writeAttributeString("type", "Font");
        m_writer.writeAttributeString("fontName", font.getFontFamilyName());
        // The point size is written as a float string, and readFont parses it back as a float.
        m_writer.writeAttributeString("size", FloatSupport.toString(font.getSizeInPoints()));

        m_writer.writeEndElement();
    }

    private FontSupport readFont() throws Exception, ParseException
    {
        String fontName = m_reader.getAttribute("fontName");
        String size = m_reader.getAttribute("size");
        String style = m_reader.getAttribute("style");

        // The attributes are taken before read() moves the reader on. The int cast then truncates
        // the float size, so a stored size of 10.5 gives a 10-point font.
        m_reader.read();
        // The size is written as a float value
        FontSupport font = new FontSupport(fontName, (int)Float.parseFloat(size));

        return font;
    }

    private ColorSupport readColor() throws Exception, ParseException
    {
        String argb = m_reader.getAttribute("argb");

        m_reader.read();

        // An opaque color has 255 in its top byte, so its ARGB int is negative; parseInt reads the
        // minus sign back and gives the same int.
        return ColorSupport.fromArgb(Integer.parseInt(argb));
    }
}
