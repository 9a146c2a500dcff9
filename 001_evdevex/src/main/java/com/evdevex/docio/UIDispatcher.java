/*
 * Runs the given action directly on the calling thread, letting its exceptions propagate.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ActionSupport;

class UIDispatcher {
static void execute(ActionSupport method) throws Exception
	{
		method.invoke();
	}
}
