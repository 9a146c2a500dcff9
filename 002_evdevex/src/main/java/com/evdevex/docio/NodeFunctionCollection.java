/*
 * Uses the same parallel-list scheme for node callbacks: invoke passes one RBTreeNode to each
 * NodeFunction in the order added, and isNull reports true when none is registered.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class NodeFunctionCollection {
	ListSupport<NodeFunction> _list = new ListSupport(NodeFunction.class);
	ListSupport<String> methodNameList = new ListSupport(String.class);

	void invoke(RBTreeNode node) throws Exception {
		if (_list.getCount() > 0) {
			for (NodeFunction log : _list) {
				log.invoke(node);
			}
		}
	}

	void add(String methodName, NodeFunction handler) throws Exception {
		methodNameList.add(methodName);
		_list.add(handler);
	}

	void remove(String methodName, NodeFunction handler) throws Exception {
		int i = 0;
		// A name with no match leaves both lists unchanged, and a null methodName throws as soon
		// as equals is called on it.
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
