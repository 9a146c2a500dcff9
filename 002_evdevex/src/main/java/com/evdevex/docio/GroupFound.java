/*
 * Declares a handler that is invoked with a row enumerator or loose arguments, and that can have
 * handlers added or removed.
 */
package com.evdevex.docio;

interface GroupFound
{
	void invoke(IRowsEnumerator rowEnumerator) throws Exception;
	void dynamicInvoke(Object...args) throws Exception;
	void add(GroupFound value) throws Exception;
	void remove(GroupFound value) throws Exception;
}
