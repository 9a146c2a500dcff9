package com.evdevex.docio;

/** 
 Base exception for all other exceptions specific to the module.
*/
public class DLSException extends Exception
{
	///#region Constants

	private static final String DEF_MESSAGE = "Exception in DLS library";

	///#endregion

	///#region Constructor

	/** 
	 Creates the default instance of the DLSException exception.
	*/
	public DLSException()
		throws Exception
	{
		// Used when no message is given.
		super(DEF_MESSAGE);
	}

	/** 
	 Creates the default instance of the DLSException exception with inner exception
	 @param innerExc Inner exception.
	*/
	public DLSException(Exception innerExc)
		throws Exception
	{
		// Keeps the default message and stores innerExc as the cause.
		this(DEF_MESSAGE, innerExc);
	}

	/** 
	 Creates the default instance of the DLSException exception with error message.
	 @param message Error message.
	*/
	public DLSException(String message)
		throws Exception
	{
		super(message);
	}

	/** 
	 Creates the default instance of the DLSException exception with error message and inner exception
	 @param message Error message.
	 @param innerExc Inner exception.
	*/
	public DLSException(String message, Exception innerExc)
		throws Exception
	{
		super(message, innerExc);
	}

	///#endregion
}
