/*
 * Plain holder of three public string fields, read and set directly.
 */
package com.evdevex.docio;

class Xlink
{
	public String actuate;
	public String href;
	public String type;
}
