/*
 * Holds a plain XML node record whose fields are filled through setters. Its attributes and child
 * nodes live in collections created with the node, and the getters hand out those live
 * collections, so callers edit them in place.
 */
package com.evdevex.javahelper.system.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of an XML document: its name, type, text, attributes, parent and child nodes.
 */
public class XmlNodeSupport {
    private String name;
    private String localName;
    private XmlNodeType nodeType;
    private String innerText;
    private XmlNodeSupport parentNode;
    private final XmlAttributeCollectionSupport attributes = new XmlAttributeCollectionSupport();
    private final List<XmlNodeSupport> childNodes = new ArrayList<XmlNodeSupport>();

    public void setName(String value) {
        name = value;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String value) {
        localName = value;
    }

    public XmlNodeType getNodeType() {
        return nodeType;
    }

    public void settNodeType(XmlNodeType value) {
        nodeType = value;
    }

    public void setInnerText(String value) {
        innerText = value;
    }

    /**
     * Only records the parent; the node is not added to that parent's childNodes, so callers must
     * keep both sides in step.
     */
    public void setParentNode(XmlNodeSupport value) {
        parentNode = value;
    }

    public XmlAttributeCollectionSupport getAttributes() {
        return attributes;
    }

    public List<XmlNodeSupport> getChildNodes() {
        return childNodes;
    }
}
