/*
 * Declares a handler for image-visit events: invoke receives the sender and
 * ImageNodeVisitedEventArgs, and add and remove take other handlers.
 */
package com.evdevex.docio;

public interface ImageNodeVisitedEventHandler
{
	void invoke(Object sender, ImageNodeVisitedEventArgs e) throws Exception;
	void dynamicInvoke(Object... parameters) throws Exception;
	
	void add(ImageNodeVisitedEventHandler event) throws Exception;
	void remove(ImageNodeVisitedEventHandler event) throws Exception;
}
