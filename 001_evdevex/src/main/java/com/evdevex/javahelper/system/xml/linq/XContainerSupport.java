/*
 * Keeps a container's children in a circular singly linked ring: content points at the last node,
 * and last.next points at the first, so both ends are reached in one step. Until a node arrives,
 * content may hold plain text instead; adding a node first turns that text into a leading
 * XTextSupport node. Adding, querying and element lookup are left to subclasses. The ring walks
 * here copy, remove, gather text and write the children, always from first to last.
 */
package com.evdevex.javahelper.system.xml.linq;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.util.Iterator;

/**
 * A node that holds other nodes: an element or a document. content is either text, or the last
 * of the nodes added with addNodeSkipNotify, which are linked in a ring through next.
 */
public abstract class XContainerSupport extends XNodeSupport {

    Object content;
    /**
     * The text that an element gathers from its descendants.
     */
    String _value = "";

    XContainerSupport() {
    }

    /**
     * Copies the other container's text, or clones its nodes.
     */
    XContainerSupport(XContainerSupport other) {
        // Starts at the last node and steps to next before cloning, so clones are appended first
        // to last and the loop stops after cloning the last node. A ring always holds at least one
        // node, which the do-while relies on.
        if (other.content instanceof XNodeSupport) {
            XNodeSupport n = (XNodeSupport) other.content;
            do {
                n = n.next;
                addNodeSkipNotify(n.cloneNode());
            } while (n != other.content);
        } else {
            // Text or null is shared as it is, since strings are immutable.
            content = other.content;
        }
    }

    public abstract XElementSupport add(String name) throws Exception;

    public abstract XElementSupport add(String name, Object value) throws Exception;

    public abstract void add(Object content) throws Exception;

    public abstract void add(XAttributeSupport attribute) throws Exception;

    public abstract void add(XElementSupport... content) throws Exception;

    public abstract void add(XElementSupport[]... content) throws Exception;

    public abstract void addFirst(XElementSupport content) throws Exception;

    public abstract void addFirst(XElementSupport[]... content) throws Exception;

    public abstract XmlWriterSupport createWriter() throws Exception;

    public abstract Iterable<XAttributeSupport> attributes() throws Exception;

    public abstract Iterable<XNodeSupport> nodes() throws Exception;

    public abstract Iterable<XNodeSupport> descendantNodes() throws Exception;

    public abstract Iterable<XElementSupport> descendants() throws Exception;

    public abstract Iterable<XElementSupport> descendants(String name) throws Exception;

    public abstract Iterable<XElementSupport> descendants(XNameSupport name) throws Exception;

    abstract XElementSupport element(String name) throws Exception;

    public abstract XElementSupport element(XNameSupport name) throws Exception;

    public abstract ListSupport<XElementSupport> elements() throws Exception;

    abstract Iterable<XElementSupport> elements(String name) throws Exception;

    public abstract Iterable<XElementSupport> elements(XNameSupport name) throws Exception;

    public abstract void removeNodes() throws Exception;

    abstract void replaceNodes(XElementSupport... content) throws Exception;

    /**
     * The first node: the first of the ring when there is one, else the first of nodes(), else
     * null.
     */
    public XNodeSupport getFirstNode() throws Exception {
        // In the ring, the last node's next is the first node.
        if (content instanceof XNodeSupport)
            return ((XNodeSupport) content).next;
        Iterator<XNodeSupport> nodes = nodes().iterator();
        return nodes.hasNext() ? nodes.next() : null;
    }

    /**
     * The last node: the last of the ring when there is one, else the last of nodes(), else null.
     */
    public XNodeSupport getLastNode() throws Exception {
        if (content instanceof XNodeSupport)
            return (XNodeSupport) content;
        XNodeSupport last = null;
        for (XNodeSupport node : nodes())
            last = node;
        return last;
    }

    /**
     * Makes the node this container's last node.
     */
    void addNodeSkipNotify(XNodeSupport n) {
        // Existing text must become a node first so that it stays ahead of n; empty text is
        // dropped rather than turned into an empty text node. Setting content to null before the
        // recursive call makes that text node start a fresh ring.
        if (content instanceof String) {
            String s = (String) content;
            content = null;
            if (!s.isEmpty())
                addNodeSkipNotify(new XTextSupport(s));
        }
        n.parent = this;
        // Example: with A alone (A.next = A), adding B sets B.next = A and A.next = B, and content
        // becomes B, so A stays first and B is last.
        if (content instanceof XNodeSupport) {
            XNodeSupport last = (XNodeSupport) content;
            n.next = last.next;
            last.next = n;
        } else {
            // The first node links to itself.
            n.next = n;
        }
        content = n;
    }

    /**
     * Takes the node out of the ring, or out of the container's elements.
     */
    void removeNode(XNodeSupport n) throws Exception {
        // Walks from the last node to find the node whose next is n. Coming back round to the last
        // node means n is not in this ring, and the method returns without touching n.
        if (content instanceof XNodeSupport) {
            XNodeSupport last = (XNodeSupport) content;
            XNodeSupport previous = last;
            while (previous.next != n) {
                previous = previous.next;
                if (previous == last)
                    return;
            }
            // previous can equal n only when n links to itself, that is when it was the only node,
            // so the container becomes empty.
            if (previous == n) {
                content = null;
            } else {
                // Removing the last node makes its predecessor the new last, so content stays on
                // the ring's tail.
                if (content == n)
                    content = previous;
                previous.next = n.next;
            }
        } else if (n instanceof XElementSupport) {
            // Without a ring, an element is removed from the list that elements() returns.
            elements().remove((XElementSupport) n);
        }
        // Clears both links so the removed node keeps no reference into this container.
        n.parent = null;
        n.next = null;
    }

    /**
     * Adds content of any kind: nodes and attributes as they are, arrays and iterables item by
     * item, and anything else as text.
     */
    void addContentSkipNotify(Object content) {
        // Null content adds nothing.
        if (content == null)
            return;
        try {
            // Attributes are tested before nodes and go to the attribute overload; nodes go to
            // add(Object).
            if (content instanceof XAttributeSupport)
                add((XAttributeSupport) content);
            else if (content instanceof XNodeSupport)
                add(content);
            else if (content instanceof Object[]) {
                // Nested arrays and iterables are flattened by recursion. Primitive arrays such as
                // int[] are not Object[], so they fall through to the text branch.
                for (Object item : (Object[]) content)
                    addContentSkipNotify(item);
            } else if (content instanceof Iterable) {
                for (Object item : (Iterable<?>) content)
                    addContentSkipNotify(item);
            } else
                addStringSkipNotify(XElementSupport.getStringValue(content));
        } catch (RuntimeException e) {
            // Unchecked exceptions pass through unchanged. Checked ones from the abstract add
            // methods are wrapped in IllegalStateException, because this method declares none.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Appends the text to the container's text.
     */
    void addStringSkipNotify(String s) {
        // Once the container holds nodes, text becomes a new last text node; empty text is ignored
        // so that no empty node is made.
        if (content instanceof XNodeSupport) {
            if (!s.isEmpty())
                addNodeSkipNotify(new XTextSupport(s));
            return;
        }
        // Otherwise the text is concatenated: null content plus "ab" gives "ab", and adding "c"
        // then gives "abc".
        content = content instanceof String ? (String) content + s : s;
    }

    /**
     * Appends the container's text, or the text of its nodes.
     */
    void appendText(StringBuilder builder) {
        if (content instanceof String) {
            builder.append((String) content);
        } else if (content instanceof XNodeSupport) {
            // Walks the children first to last. Text nodes add their value, containers recurse so
            // that all descendant text is gathered in document order, and other node kinds add
            // nothing.
            XNodeSupport n = (XNodeSupport) content;
            do {
                n = n.next;
                if (n instanceof XTextSupport)
                    builder.append(((XTextSupport) n).getValue());
                else if (n instanceof XContainerSupport)
                    ((XContainerSupport) n).appendText(builder);
            } while (n != content);
        }
    }

    /**
     * Writes the container's text, or each of its nodes.
     */
    void writeContentTo(XmlWriterSupport writer) throws Exception {
        if (content instanceof String) {
            writer.writeString((String) content);
        } else if (content instanceof XNodeSupport) {
            // Each child writes itself, from first to last.
            XNodeSupport n = (XNodeSupport) content;
            do {
                n = n.next;
                n.writeTo(writer);
            } while (n != content);
        }
    }

    /**
     * Checks a node about to be added; a container accepts any.
     */
    void validateNode(XNodeSupport node, XNodeSupport previous) {
    }

    /**
     * Checks text about to be added; a container accepts any.
     */
    void validateString(String s) {
    }
}
