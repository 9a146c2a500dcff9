package com.evdevex.docio;

/** 
 Represents the method that will handle the MergeField event of a Document.
*/
public interface MergeFieldEventHandler
{
	/** 
	 Event Handler for merge field
	 
	 @param sender The source of the event.
	 @param e Merge event arguments.
	*/
	void invoke(Object sender, MergeFieldEventArgs e) throws Exception;

	/**
	 * Takes the event arguments as an untyped array instead of a sender and a MergeFieldEventArgs.
	 */
	void dynamicInvoke(Object... e) throws Exception;

	/** 
	 Add event with delegate object
	*/
	void add(MergeFieldEventHandler value) throws Exception;

	/** 
	 Remove event with delegate object
	*/
	void remove(MergeFieldEventHandler value) throws Exception;

}
