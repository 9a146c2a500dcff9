/*
 * Checks the XML and conversion helpers. XDocumentSupport and XElementSupport cover parsing,
 * copying, descendants, attribute updates and namespace output. XmlReaderSupport covers skip and
 * readToFollowing, and XmlConvert covers schema conversions. Number parsing is tested across the
 * numeric supports with NumberStyles, culture and tryParse, plus small byte, string, encoding and
 * exception helpers. Each test builds its input inline.
 */
package com.evdevex.javahelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.ExceptionSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.Int64Support;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.SByteSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.ULongSupport;
import com.evdevex.javahelper.system.UShortSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.xml.XmlConvert;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.linq.XAttributeSupport;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;
import com.evdevex.javahelper.system.xml.linq.XElementSupport;
import com.evdevex.javahelper.system.xml.linq.XNameSupport;
import com.evdevex.javahelper.system.xml.linq.XNamespaceSupport;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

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
        // Serializing the document writes the child with its attribute and text intact.
        assertTrue(doc.toString().contains("<b k=\"v\">two</b>"));
    }

    @Test
    void schemaValuesConvert() {
        // A whole float is written without a trailing ".0".
        assertEquals("14", XmlConvert.toString(14f));
        assertEquals("1.5", XmlConvert.toString(1.5));
        // Positive infinity is written as the XML Schema literal INF.
        assertEquals("INF", XmlConvert.toString(Double.POSITIVE_INFINITY));
        // Surrounding whitespace is trimmed before "1" is read as true.
        assertTrue(XmlConvert.toBoolean(" 1 "));
        assertEquals(-5, XmlConvert.toInt32("-5"));
        // A space is not allowed in a name, so it is written as _x0020_ from its code 0x20, and
        // decodeName reverses it.
        assertEquals("a_x0020_b", XmlConvert.encodeName("a b"));
        assertEquals("a b", XmlConvert.decodeName("a_x0020_b"));
    }

    @Test
    void negativeDecimalTextConvertsToSignedValues() throws Exception {
        // With radix 10 a leading minus gives a negative value at each width.
        assertEquals(-5L, ConvertSupport.toInt64("-5", 10));
        assertEquals((short) -5, ConvertSupport.toInt16("-5", 10));
        assertEquals((byte) -5, (byte) ConvertSupport.toSByte("-5", 10));
    }

    @Test
    void whitespaceStylesTrimBeforeParsing() throws Exception {
        // NumberStyles.Integer allows leading and trailing whitespace, with or without a culture.
        assertEquals(42, UShortSupport.parse(" 42 ", NumberStyles.Integer));
        assertEquals(42, UShortSupport.parse(" 42 ", NumberStyles.Integer, CultureInfoSupport.getInvariantCulture()));
        assertEquals(42, new ULongSupport(" 42 ", NumberStyles.Integer).intValue());
        assertEquals(42, Int32Support.parse(" 42", NumberStyles.Integer));
    }

    @Test
    void namespaceEqualsTheSameName() {
        // notEquals compares a namespace with a plain string by its name.
        assertFalse(XNamespaceSupport.notEquals(XNamespaceSupport.get("urn:a"), "urn:a"));
        assertTrue(XNamespaceSupport.notEquals(XNamespaceSupport.get("urn:a"), "urn:b"));
        assertTrue(XNamespaceSupport.equals(XNamespaceSupport.get("urn:a"), XNamespaceSupport.get("urn:a")));
    }

    @Test
    void skipStepsOverNestedElementOfTheSameName() throws Exception {
        XmlReaderSupport reader = XmlReaderSupport.create(new StringReader("<r><a><a/>x</a><b/></r>"));
        // The first read lands on r and the second on the outer a.
        reader.read();
        reader.read();
        assertEquals("a", reader.getLocalName());
        // skip moves past the whole outer a, including the inner a of the same name and the text
        // x, and stops on b.
        reader.skip();
        assertEquals(XmlNodeType.Element, reader.getNodeType());
        assertEquals("b", reader.getLocalName());
    }

    @Test
    void exceptionDetailsBelongToEachInstance() {
        ExceptionSupport first = new ExceptionSupport("first");
        ExceptionSupport second = new ExceptionSupport("second");
        first.setHelpLink("urn:first");
        assertEquals("urn:first", first.getHelpLink());
        // The help link set on first is not shared, so second still has none.
        assertNull(second.getHelpLink());
    }

    @Test
    void parseWithCultureRejectsNonNumericText() {
        CultureInfoSupport invariant = CultureInfoSupport.getInvariantCulture();
        // Each of these culture overloads throws NumberFormatException on text that is not a
        // number.
        assertThrows(NumberFormatException.class, () -> Int32Support.parse("abc", invariant));
        assertThrows(NumberFormatException.class, () -> Int64Support.parse("abc", invariant));
        assertThrows(NumberFormatException.class, () -> DoubleSupport.parse("abc", invariant));
    }

    @Test
    void floatingParseWithStyleRejectsNonNumericText() {
        // Under Float, "1.5" parses while "abc" throws.
        assertEquals(1.5, DoubleSupport.parse("1.5", NumberStyles.Float));
        assertThrows(NumberFormatException.class, () -> FloatSupport.parse("abc", NumberStyles.Float));
        assertThrows(NumberFormatException.class, () -> DoubleSupport.parse("abc", NumberStyles.Float));
        assertThrows(NumberFormatException.class,
                () -> DoubleSupport.parse("abc", NumberStyles.Float, CultureInfoSupport.getInvariantCulture()));
    }

    @Test
    void int64TryParseRejectsTrailingTextAndFractions() {
        // OutSupport carries the parsed value out of tryParse.
        OutSupport<Long> result = new OutSupport<Long>(Long.class);
        CultureInfoSupport invariant = CultureInfoSupport.getInvariantCulture();
        assertTrue(Int64Support.tryParse("5400000", NumberStyles.Number, invariant, result));
        assertEquals(5400000L, result.getValue());
        assertFalse(Int64Support.tryParse("12abc", NumberStyles.Number, invariant, result));
        // Number style permits a decimal point, yet "12.7" has a fraction a long can't hold, so it
        // is rejected.
        assertFalse(Int64Support.tryParse("12.7", NumberStyles.Number, invariant, result));
        // A failed tryParse leaves 0 in the out value.
        assertEquals(0L, result.getValue());
    }

    @Test
    void sbyteParseRejectsOverflowAndFractions() {
        assertEquals((byte) -5, SByteSupport.parse("-5", NumberStyles.Integer));
        // 300 exceeds the signed byte maximum of 127.
        assertThrows(NumberFormatException.class, () -> SByteSupport.parse("300", NumberStyles.Integer));
        // A null culture is passed here; the fractional text is still rejected.
        assertThrows(NumberFormatException.class, () -> SByteSupport.parse("1.9", NumberStyles.Number, null));
        assertThrows(NumberFormatException.class, () -> SByteSupport.parse("300", CultureInfoSupport.getInvariantCulture()));
    }

    @Test
    void encodingCountsDecodedCharacters() {
        byte[] bytes = "ab".getBytes(StandardCharsets.UTF_16LE);
        // Four UTF-16LE bytes decode to two chars.
        assertEquals(2, EncodingSupport.getCharCount(StandardCharsets.UTF_16LE, bytes, 0, bytes.length));
        char[] chars = new char[8];
        // Decodes two bytes from offset 1, skipping 'x', into chars from index 0, and returns the
        // count 2.
        assertEquals(2, EncodingSupport.getChars("xab".getBytes(), 1, 2, chars, 0));
        assertEquals('a', chars[0]);
    }

    @Test
    void readToFollowingGoesPastAProcessingInstruction() throws Exception {
        XmlReaderSupport reader = XmlReaderSupport.create(new StringReader("<r><?pi x?><b/></r>"));
        // The processing instruction node before b is passed over.
        assertTrue(reader.readToFollowing("b"));
        assertEquals("b", reader.getLocalName());
    }

    @Test
    void copiedElementKeepsAttributesAndChildren() throws Exception {
        XElementSupport element = XElementSupport.parse("<a x=\"1\"><b y=\"2\">t</b></a>");
        // The copy carries attributes at every depth, including the child's y.
        XElementSupport copy = new XElementSupport(element);
        assertEquals("<a x=\"1\"><b y=\"2\">t</b></a>", copy.toString());
    }

    @Test
    void descendantsByNameIncludeNestedElements() throws Exception {
        XElementSupport element = XElementSupport.parse("<a><b>1</b><c><b>2</b></c></a>");
        List<String> found = new ArrayList<String>();
        // Matches at any depth, in document order: the direct b then the one inside c.
        for (XElementSupport b : element.descendants("b"))
            found.add(b.getValue());
        assertEquals(List.of("1", "2"), found);
    }

    @Test
    void setAttributeValueUpdatesAndRemovesTheWrittenAttribute() throws Exception {
        XElementSupport element = XElementSupport.parse("<a/>");
        element.setAttributeValue(new XNameSupport("x"), "1");
        // Setting the same name again replaces the value rather than adding a second attribute.
        element.setAttributeValue(new XNameSupport("x"), "2");
        assertEquals("<a x=\"2\"></a>", element.toString());
        // A null value removes the attribute; an element with no content is still written with
        // start and end tags.
        element.setAttributeValue(new XNameSupport("x"), null);
        assertEquals("<a></a>", element.toString());
    }

    @Test
    void byteCompareOrdersValuesAsUnsigned() {
        // As a signed byte 200 is -56, yet the comparison orders it above 100.
        assertTrue(ByteSupport.compareTo((byte) 200, (byte) 100) > 0);
        assertTrue(ByteSupport.compareTo((byte) 100, (Object) Byte.valueOf((byte) 200)) < 0);
    }

    @Test
    void indexOfAnyFromAStartGivesTheFirstMatch() {
        // The search starts at index 2, past the comma at 1, so the first separator found is ';'
        // at 3.
        assertEquals(3, StringSupport.indexOfAny("a,b;c,d", new char[] { ',', ';' }, 2));
    }

    @Test
    void elementNamedInANamespaceIsWrittenInIt() throws Exception {
        XElementSupport element = new XElementSupport(new XNameSupport("a", "urn:x"));
        element.add(new XElementSupport(new XNameSupport("b", "urn:x")));
        // A namespace-aware DOM parse checks, apart from the helpers, that both elements are
        // written in urn:x.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        org.w3c.dom.Element read = factory.newDocumentBuilder()
            .parse(new ByteArrayInputStream(element.toString().getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        assertEquals("urn:x", read.getNamespaceURI());
        assertEquals("urn:x", read.getFirstChild().getNamespaceURI());
    }
}
