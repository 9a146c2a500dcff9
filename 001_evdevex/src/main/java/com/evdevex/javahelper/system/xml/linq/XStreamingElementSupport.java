/*
 * Pairs an element name with content kept as the given object, without copying or converting it.
 */
package com.evdevex.javahelper.system.xml.linq;

/**
 * An element whose content is read only when it is written or copied into an XElementSupport.
 */
public class XStreamingElementSupport {

    XNameSupport name;
    Object content;

    public XStreamingElementSupport(XNameSupport name, Object content) {
        this.name = name;
        this.content = content;
    }
}
