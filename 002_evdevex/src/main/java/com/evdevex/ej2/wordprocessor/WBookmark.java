package com.evdevex.ej2.wordprocessor;

class WBookmark extends WInline
{
	byte type;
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
