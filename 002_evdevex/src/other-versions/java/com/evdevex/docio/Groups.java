/*
 * Holds a tree of Groups, each node owning a list of child groups that is created on first read.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class Groups {
	private ListSupport<Groups> childElements;

	/**
	 * Creates an empty list on first call, so this never returns null unless a null was set.
	 */
	ListSupport<Groups> getChildElements() throws Exception {
		if (childElements == null)
			this.childElements = new ListSupport<Groups>(Groups.class);
		return this.childElements;
	}

	ListSupport<Groups> setChildElements(ListSupport<Groups> value) throws Exception {
		childElements = value;
		return value;
	}

}
