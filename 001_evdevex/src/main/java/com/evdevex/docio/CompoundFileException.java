package com.evdevex.docio;

/** 
 Represents exception, thrown when a compound file can't be parsed.
 */
class CompoundFileException extends Exception
{
	/** 
	 Default exception description.
	 */
	private static final String DefaultExceptionMessage = "Unable to parse compound file. Wrong file format.";

	/** 
	 Creates a new instance of the CompoundFileException class.
	 */
	public CompoundFileException() throws java.lang.Exception
	{
		// Used for format errors found while parsing, such as an empty directory or a sector
		// beyond the stream.
		super(DefaultExceptionMessage);
	}

	/** 
	 Creates a new instance of the CompoundFileException class.
	 */
	public CompoundFileException(String message) throws java.lang.Exception
	{
		super(message);
	}

} // end class CompoundFileException
