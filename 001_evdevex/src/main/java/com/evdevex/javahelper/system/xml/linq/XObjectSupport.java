/*
 * Gives every tree object a parent link and derives its enclosing element and its owning document
 * from that link.
 */
package com.evdevex.javahelper.system.xml.linq;

import com.evdevex.javahelper.system.xml.XmlNodeType;

/**
 * A node or attribute of an XML tree; parent is the container that holds it, or null.
 */
public abstract class XObjectSupport {

    XContainerSupport parent;

    public abstract XmlNodeType getNodeType();

    /**
     * The element that holds this object, or null when none does (a document is no element).
     */
    public XElementSupport getParent() {
        return parent instanceof XElementSupport ? (XElementSupport) parent : null;
    }

    /**
     * The document that this object is in, or null.
     */
    public XDocumentSupport getDocument() {
        // Climbs parent links to the root. For example, text inside an element inside a document
        // yields the document, while a tree whose root is an element yields null.
        XObjectSupport n = this;
        while (n.parent != null)
            n = n.parent;
        return n instanceof XDocumentSupport ? (XDocumentSupport) n : null;
    }
}
