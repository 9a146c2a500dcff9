/*
 * Represents a text node whose string is written out unchanged through the writer's writeString
 * and duplicated by cloneNode.
 */
package com.evdevex.javahelper.system.xml.linq;

import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

/**
 * A text node.
 */
public class XTextSupport extends XNodeSupport {

    String text;

    public XTextSupport(String value) {
        text = value;
    }

    public String getValue() {
        return text;
    }

    @Override
    public XmlNodeType getNodeType() {
        return XmlNodeType.Text;
    }

    @Override
    XNodeSupport cloneNode() {
        // The clone shares the same immutable string and starts with no parent and no next link.
        return new XTextSupport(text);
    }

    @Override
    public void writeTo(XmlWriterSupport writer) throws Exception {
        writer.writeString(text);
    }
}
