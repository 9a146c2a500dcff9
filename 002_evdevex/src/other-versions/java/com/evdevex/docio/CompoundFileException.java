package com.evdevex.docio;

/**
 * Reports a compound file that cannot be parsed or that has inconsistent sector or size data.
 */
class CompoundFileException extends Exception
{

    private static final String DefaultExceptionMessage = "Unable to parse compound file. Wrong file format.";

    CompoundFileException() throws Exception
    {
        super(DefaultExceptionMessage);
    }

    /// <summary>
    ///     Exception constructor with passed
    ///     message.
    /// </summary>
    /// <param name="message">Exception message.</param>
    CompoundFileException( String message)  throws Exception
    {
        super(message);
    }
}
