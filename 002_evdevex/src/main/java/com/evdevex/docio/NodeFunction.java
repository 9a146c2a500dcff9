package com.evdevex.docio;

/**
 * Callback taking a tree node. add and remove allow chaining further handlers.
 */
interface NodeFunction {
	// Method definition of the event
	void invoke(RBTreeNode node) throws Exception;

	void dynamicInvoke(Object ...parameter) throws Exception;

	// Method to add an event handler on the event
	void add(NodeFunction handler) throws Exception;

	// Method to remove an event handler from the event
	void remove(NodeFunction handler) throws Exception;
}
