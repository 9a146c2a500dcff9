/*
 * An inline element that holds a bookmark name and a one-byte type; the no-argument constructor
 * leaves type at 0 and name null.
 */
package com.evdevex.ej2.wordprocessor;

class WBookmark extends WInline {
	byte type;
	String getName() throws Exception{ return name;}

	String setName(String value)throws Exception {  name = value;
	return value;}

	private String name;
	WBookmark() throws Exception{
		super();
	}

	public WBookmark(byte type)throws Exception {
		super();

		this.type = type;
	}

}
