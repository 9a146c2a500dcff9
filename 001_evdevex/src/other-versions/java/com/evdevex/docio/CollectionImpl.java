package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

/**
 * Base class for document collections backed by an inner list.
 */
public abstract class CollectionImpl extends OwnerHolder implements Iterable {
	private ListSupport<Object> m_innerList = null;

	//region Properties

	/**
	 * Gets count.
	 */
	public int getCount() throws Exception {
		return m_innerList.getCount();
	}

	ListSupport<Object> getInnerList() throws Exception {
		return m_innerList;
	}
	//endregion

	//region Consturctors

	protected CollectionImpl(WordDocument doc, OwnerHolder owner) throws Exception {
		super(doc, owner);
		m_innerList = new ListSupport<Object>(Object.class);
	}

	CollectionImpl(WordDocument doc, OwnerHolder owner, int capacity) throws Exception {
		super(doc, owner);
		m_innerList = new ListSupport<Object>(Object.class, capacity);
	}
	//endregion

	//region Iterable

	@Override
	public Iterator iterator()
	{
		// Any failure yields null rather than an exception.
		try {
			return m_innerList.iterator();
		} catch (Exception e) {

		}
		return null;
	}
	//endregion

	//region Methods

	@Override
	void close() throws Exception {
		// Clears the list before the owner's close runs. Afterwards the list is null, so getCount
		// throws NullPointerException and iterator returns null.
		if (m_innerList != null) {
			m_innerList.clear();
			m_innerList = null;
		}
		super.close();
	}
	//endregion
}
