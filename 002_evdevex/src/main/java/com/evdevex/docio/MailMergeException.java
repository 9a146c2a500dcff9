/*
 * Checked exception for mail merge failures; constructors given no message fall back to a fixed
 * text about incorrect field syntax.
 */
package com.evdevex.docio;

public class MailMergeException extends Exception {
    //#region Fields
    private static final String DEF_MESSAGE = "Incorrect syntax of mail merge fields";

    //#endregion
    //#region Constructor
    public MailMergeException() throws Exception {
        super(DEF_MESSAGE);
    }

    /**
     * Keeps that default message while attaching the given exception as the cause.
     */
    public MailMergeException(Exception innerExc) throws Exception {
        this(DEF_MESSAGE, innerExc);
    }

    public MailMergeException(String message) throws Exception {
        super(message);
    }

    public MailMergeException(String message, Exception innerExc) throws Exception {
        super(message, innerExc);
    }
    //#endregion
}
