/*
 * A checked exception for write failures that always needs a caller-supplied message.
 */
package com.evdevex.docio;

class StreamWriteException extends Exception
{
    private static final String DEF_MESSAGE = "Incorrect writes process";

    StreamWriteException(String message) throws Exception
    {
        super(message);
    }
}
