/*
 * Carries the exception raised by a failed schema validation, read back through getException.
 */
package com.evdevex.javahelper.system.xml.schema;

/**
 * The failure that a schema validation reports.
 */
public class ValidationEventArgsSupport {
    private final Exception exception;

    public ValidationEventArgsSupport(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
