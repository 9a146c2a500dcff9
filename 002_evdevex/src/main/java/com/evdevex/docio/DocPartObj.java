/*
 * Inherits all data from DocPartItem and adds only an empty constructor.
 */
package com.evdevex.docio;

class DocPartObj extends DocPartItem
{
	DocPartObj() throws Exception
	{
	}
}
