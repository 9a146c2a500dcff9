/*
 * Backed by an ArrayList: add appends with no check for null or a repeated name, and the iterator
 * walks that same list, so adding while iterating makes the iterator fail.
 */
package com.evdevex.javahelper.system.xml;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The attributes of a node, in the order added.
 */
public class XmlAttributeCollectionSupport implements Iterable<XmlAttributeSupport> {

    private final ArrayList<XmlAttributeSupport> _attributes = new ArrayList<XmlAttributeSupport>();

    public void add(XmlAttributeSupport attribute) {
        _attributes.add(attribute);
    }

    @Override
    public Iterator<XmlAttributeSupport> iterator() {
        return _attributes.iterator();
    }
}
