/*
 * A checked exception whose default message reports a short read from a stream. Constructors
 * without a message use that default text, and any inner exception is kept as the cause.
 */
package com.evdevex.docio;

class StreamReadException extends Exception
{
    private static final String DEF_MESSAGE = "Was unable to read sufficient bytes from the stream";

    StreamReadException() throws Exception
    {
        super(DEF_MESSAGE);
    }

    StreamReadException(Exception innerExc) throws Exception
    {
        this(DEF_MESSAGE, innerExc);
    }

    StreamReadException(String message) throws Exception
    {
        super(message);
    }

    StreamReadException(String message, Exception innerExc) throws Exception
    {
        super(message, innerExc);
    }
}
