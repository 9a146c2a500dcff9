/*
 * Keeps handlers and their method names in parallel lists at matching indexes; invoke calls each
 * handler in the order added, and remove drops one by name.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class NameChangedEventHandlerCollection {
	ListSupport<NameChangedEventHandler> _list = new ListSupport(NameChangedEventHandler.class);
	ListSupport<String> methodNameList = new ListSupport(String.class);

	void invoke(Object sender, String newName) throws Exception {
		if (_list.getCount() > 0) {
			for (NameChangedEventHandler log : _list) {
				log.invoke(sender, newName);
			}
		}
	}

	void add(String methodName, NameChangedEventHandler handler) throws Exception {
		methodNameList.add(methodName);
		_list.add(handler);
	}

	void remove(String methodName, NameChangedEventHandler handler) throws Exception {
		int i = 0;
		// Removes only the first entry whose name equals methodName, at one index in both lists;
		// the handler argument is not compared.
		for (String currentName : methodNameList) {
			if (methodName.equals(currentName)) {
				_list.removeAt(i);
				methodNameList.removeAt(i);
				return;
			}

			i++;
		}
	}

	boolean isNull() throws Exception {
		if (_list.getCount() > 0) {
			return false;
		} else {
			return true;
		}
	}
}
