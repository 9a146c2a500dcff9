/*
 * Represents an attribute whose value is turned into text once, in the constructor, by
 * XElementSupport.getStringValue. After that the value can only be replaced as text.
 */
package com.evdevex.javahelper.system.xml.linq;

import com.evdevex.javahelper.system.xml.XmlNodeType;

/**
 * An attribute: a name, as written (e.g. "w:val"), and a text value. An element keeps its
 * attributes in a ring through next.
 */
public class XAttributeSupport extends XObjectSupport {

    /**
     * Package-private link that the owning element sets; it is null until an element links the
     * attribute in.
     */
    XAttributeSupport next;
    private final String name;
    private String value;

    public XAttributeSupport(String name, Object value) {
        this.name = name;
        this.value = XElementSupport.getStringValue(value);
    }

    /**
     * Named by the local name alone.
     */
    public XAttributeSupport(XNameSupport name, Object value) {
        this(name.getLocalName(), value);
    }

    /**
     * The copy takes only the name and the value; next and parent stay unset, so it starts outside
     * any element.
     */
    public XAttributeSupport(XAttributeSupport other) {
        this(other.name, other.value);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public XmlNodeType getNodeType() {
        return XmlNodeType.Attribute;
    }
}
