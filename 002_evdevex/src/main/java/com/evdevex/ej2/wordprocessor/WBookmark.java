package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

class WBookmark extends WInline
{
	byte type;
	/**
	 * The bookmark's extra properties: the table columns it spans (start) or the mark it ends
	 * after (end). properties stays null when there are none.
	 */
	DictionarySupport properties;
	short columnFirst = -1;
	short columnLast = -1;
	boolean isAfterParagraphMark;
	boolean isAfterTableMark;
	boolean isAfterRowMark;
	boolean isAfterCellMark;
	private String name;
	String getName() throws Exception {
		return name;
	}
	/**
	 * Returns the assigned value so callers can chain the assignment.
	 */
	String setName(String value) throws Exception {
		name = value;
		return value;
	}
	public WBookmark(byte type) throws Exception
	{
		this.type = type;
	}
}
