/*
 * Holds the rows of one table, built on the table's own document with the table as owner. The
 * single element type it reports limits entries to WTableRow.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Collection of the rows of a table. The table owns the rows added to it.
 */
public class WRowCollection extends EntityCollection
{
	private static final Class<?>[] DEF_ELEMENT_TYPES = new Class<?>[] { WTableRow.class };

	public WRowCollection(WTable owner) throws Exception
	{
		// Both the document and the owner come from the table, so the table must already have its
		// document when the collection is built.
		super(owner.getDocument(), owner);
	}

	/**
	 * Gets the row at the specified index.
	 */
	public WTableRow get(int index) throws Exception
	{
		// The index is passed straight to the inner list, so an index out of range fails there.
		return ObjectSupport.instanceOf(getInnerList().get(index), WTableRow.class);
	}

	@Override
	protected Class<?>[] getTypesOfElement() throws Exception
	{
		return DEF_ELEMENT_TYPES;
	}
}
