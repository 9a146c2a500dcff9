package com.evdevex.javahelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ULongSupport;
import com.evdevex.javahelper.system.UShortSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlConvert;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.linq.XAttributeSupport;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;
import com.evdevex.javahelper.system.xml.linq.XElementSupport;
import com.evdevex.javahelper.system.xml.linq.XNamespaceSupport;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class XmlReadingTest {

    @Test
    void documentGivesRootAttributesAndChildren() throws Exception {
        XDocumentSupport doc = XDocumentSupport.parse(
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><root id=\"7\"><a>one</a><b k=\"v\">two</b></root>");
        XElementSupport root = doc.getRoot();
        assertEquals("root", root.getName().getLocalName());
        List<String> attributes = new ArrayList<String>();
        for (XAttributeSupport attribute : root.attributes())
            attributes.add(attribute.getName() + "=" + attribute.getValue());
        assertEquals(List.of("id=7"), attributes);
        List<String> children = new ArrayList<String>();
        for (XElementSupport child : root.elements())
            children.add(child.getName().getLocalName() + ":" + child.getValue());
        assertEquals(List.of("a:one", "b:two"), children);
        assertTrue(doc.toString().contains("<b k=\"v\">two</b>"));
    }

    @Test
    void schemaValuesConvert() {
        assertEquals("14", XmlConvert.toString(14f));
        assertEquals("1.5", XmlConvert.toString(1.5));
        assertEquals("INF", XmlConvert.toString(Double.POSITIVE_INFINITY));
        assertTrue(XmlConvert.toBoolean(" 1 "));
        assertEquals(-5, XmlConvert.toInt32("-5"));
        assertEquals("a_x0020_b", XmlConvert.encodeName("a b"));
        assertEquals("a b", XmlConvert.decodeName("a_x0020_b"));
    }

    @Test
    void negativeDecimalTextConvertsToSignedValues() throws Exception {
        assertEquals(-5L, ConvertSupport.toInt64("-5", 10));
        assertEquals((short) -5, ConvertSupport.toInt16("-5", 10));
        assertEquals((byte) -5, (byte) ConvertSupport.toSByte("-5", 10));
    }

    @Test
    void whitespaceStylesTrimBeforeParsing() throws Exception {
        assertEquals(42, UShortSupport.parse(" 42 ", NumberStyles.Integer));
        assertEquals(42, UShortSupport.parse(" 42 ", NumberStyles.Integer, CultureInfoSupport.getInvariantCulture()));
        assertEquals(42, new ULongSupport(" 42 ", NumberStyles.Integer).intValue());
        assertEquals(42, Int32Support.parse(" 42", NumberStyles.Integer));
    }

    @Test
    void namespaceEqualsTheSameName() {
        assertFalse(XNamespaceSupport.notEquals(XNamespaceSupport.get("urn:a"), "urn:a"));
        assertTrue(XNamespaceSupport.notEquals(XNamespaceSupport.get("urn:a"), "urn:b"));
        assertTrue(XNamespaceSupport.equals(XNamespaceSupport.get("urn:a"), XNamespaceSupport.get("urn:a")));
    }

    @Test
    void skipStepsOverNestedElementOfTheSameName() throws Exception {
        XmlReaderSupport reader = XmlReaderSupport.create(new StringReader("<r><a><a/>x</a><b/></r>"));
        reader.read();
        reader.read();
        assertEquals("a", reader.getLocalName());
        reader.skip();
        assertEquals(XmlNodeType.Element, reader.getNodeType());
        assertEquals("b", reader.getLocalName());
    }
}
