package com.evdevex.docio;

/** 
 Represents the delegate that is used to handle the ImageNodeVisited event.
 
*/
public interface MdImageNodeVisitedEventHandler
{

	/** 
	 Handles the ImageNodeVisited event raised for a markdown image node.
	 To set the image stream, set the image source.
	 
	 @param sender the source of the event
	 @param args the event data
	 */
	void invoke(Object sender, MdImageNodeVisitedEventArgs args) throws Exception;

	/**
	 * With several abstract methods this is not a functional interface, so a lambda cannot
	 * implement it.
	 */
	void dynamicInvoke(Object... args) throws Exception;

	void add(MdImageNodeVisitedEventHandler handler) throws Exception;

	void remove(MdImageNodeVisitedEventHandler handler) throws Exception;

}
