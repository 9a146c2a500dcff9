package com.evdevex.docio;

/** 
 Represents the method that will handle the MergeField event of an ImageField.
*/
public interface MergeImageFieldEventHandler
{
	/** 
	 Event Handler for merge field
	 
	 @param sender The source of the event.
	 @param e Merge image field event arguments.
	*/
	void invoke(Object sender, MergeImageFieldEventArgs e)throws Exception;

	/**
	 * Receives the event arguments as an untyped array rather than a sender and a
	 * MergeImageFieldEventArgs.
	 */
	void dynamicInvoke(Object... e) throws Exception;

	/** 
	 Add event with delegate object
	*/
	void add(MergeImageFieldEventHandler value) throws Exception;

	/** 
	 Remove event with delegate object
	*/
	void remove(MergeImageFieldEventHandler value) throws Exception;
}
