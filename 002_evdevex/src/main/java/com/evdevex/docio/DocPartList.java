/*
 * Subclass of DocPartItem that adds only a no-argument constructor.
 */
package com.evdevex.docio;

class DocPartList extends DocPartItem
{
	DocPartList() throws Exception
	{
	}
}
