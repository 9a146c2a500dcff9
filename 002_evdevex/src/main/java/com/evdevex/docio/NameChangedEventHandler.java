package com.evdevex.docio;

/**
 * Handler called with the sender and the new name. add and remove allow chaining further handlers.
 */
interface NameChangedEventHandler {
	// Method definition of the event
	void invoke(Object sender, String newName) throws Exception;

	void dynamicInvoke(Object ...parameter) throws Exception;

	// Method to add an event handler on the event
	void add(NameChangedEventHandler handler) throws Exception;

	// Method to remove an event handler from the event
	void remove(NameChangedEventHandler handler) throws Exception;
}
