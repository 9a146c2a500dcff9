/*
 * Holds a document's ListStyle objects in insertion order. add rebinds each style to this
 * collection's document through cloneRelationsTo before storing it and returns its index.
 * findByName reuses StyleCollection's name lookup, and both equivalence searches scan in index
 * order with ListStyle.compare, returning the first match.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

public class ListStyleCollection extends CollectionImpl implements Iterable {
	public ListStyle get(int index) throws Exception {
		return (ListStyle) getInnerList().get(index);
	}

	ListStyleCollection(WordDocument doc) throws Exception {
		super((OwnerHolder) ObjectSupport.instanceOf(doc, OwnerHolder.class),
				null);
	}

	public int add(ListStyle style) throws Exception {
		if (style == null)
			throw new NullPointerException("style");

		// The style is re-owned before it is stored, so a style taken from another document ends
		// up owned by this one.
		style.cloneRelationsTo((WordDocument) ObjectSupport.instanceOf(
				getDocument(), WordDocument.class), null);

		getInnerList().add(style);
		// The returned index is the new last position, count minus one.
		return getInnerList().getCount() - 1;
	}

	public ListStyle findByName(String name) throws Exception {
		ListStyle style = (ListStyle) ObjectSupport.instanceOf(
				(IStyle) ObjectSupport.instanceOf(
						StyleCollection.findStyleByName(getInnerList(), name),
						IStyle.class), ListStyle.class);
		return style;
	}

	boolean hasEquivalentStyle(ListStyle listStyle) throws Exception {
		for (int i = 0; i < getCount(); i++) {
			ListStyle currentListStyle = this.get(i);
			// The first style that matches by list ID, flags, type and levels wins, even when its
			// name differs.
			if (currentListStyle.compare(listStyle))
				return true;
		}
		return false;
	}

	ListStyle getEquivalentStyle(ListStyle listStyle) throws Exception {
		for (int i = 0; i < getCount(); i++) {
			ListStyle currentListStyle = this.get(i);
			if (currentListStyle.compare(listStyle))
				return currentListStyle;
		}
		return null;
	}
}
