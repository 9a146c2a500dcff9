/*
 * Base type for nodes that sit in a parent's sequence of children. Each node has a parent
 * (inherited) and a forward link, next, that the parent sets when it appends a sibling. Removal
 * goes through the parent. toString serializes the node through its own writeTo.
 */
package com.evdevex.javahelper.system.xml.linq;

import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSettingsSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.io.StringWriter;

public abstract class XNodeSupport extends XObjectSupport implements AutoCloseable {
	/**
	 * The link only points forward, so getPreviousNode has to scan the parent's node list to find
	 * the previous sibling.
	 */
	XNodeSupport next;
	public void remove() throws InvalidOperationException, Exception
	{
		if (parent == null)
			throw new InvalidOperationException("Missing Parent");

		parent.removeNode(this);
	}

	abstract XNodeSupport cloneNode();

	public abstract void writeTo(XmlWriterSupport writer) throws Exception;

	@Override
	public void close() throws Exception {
	}

	/**
	 * The node written as XML, without an XML declaration of the writer's own.
	 */
	@Override
	public String toString() {
		try {
			StringWriter text = new StringWriter();
			XmlWriterSettingsSupport settings = new XmlWriterSettingsSupport();
			settings.setOmitXmlDeclaration(true);
			XmlWriterSupport writer = XmlWriterSupport.create(text, settings);
			writeTo(writer);
			writer.flush();
			return text.toString();
		} catch (Exception e) {
			// Checked exceptions from writing are wrapped, because toString cannot declare them.
			throw new IllegalStateException(e);
		}
	}

	void setNextNode(XNodeSupport node) {
		next = node;
	}

	public XNodeSupport getNextNode() {
		// Returns null when there is no parent, or when this node is the object held in the
		// parent's content field.
		return parent != null && this != parent.content ? next : null;

	}

	/**
	 * A linear scan for the node whose next is this one. Only XElementSupport parents are
	 * searched; any other parent gives null.
	 */
	public XNodeSupport getPreviousNode() {
		if (parent == null)
			return null;
		if (parent instanceof XElementSupport) {
			XElementSupport parentElement = (XElementSupport) parent;

			for (XNodeSupport node : parentElement.childrenNodes) {
				if (node.next == this)
					return node;
			}
		}
		return null;
	}

	/**
	 * Finds this node by identity among parent.elements() and inserts content at the following
	 * index. content must be an XElementSupport, or the cast fails. If this node is not among the
	 * elements, for example a text node, nothing is inserted. Next links are not changed.
	 */
	public void addAfterSelf(Object content) throws Exception {
		if (parent == null)
			throw new InvalidOperationException("Invalid operation");

		ListSupport<XElementSupport> elementList = parent.elements();
		int count = 0;
		for (XElementSupport childElement : elementList) {
			if (childElement == this) {
				parent.elements().insert(count + 1, (XElementSupport) content);

				break;
			}
			count++;
		}
	}
}
