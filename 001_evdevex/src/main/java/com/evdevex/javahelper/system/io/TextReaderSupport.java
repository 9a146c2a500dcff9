/*
 * Subclasses supply the reads and dispose(boolean); the parameterless dispose and close, which
 * lets try-with-resources release a reader, both call dispose with true, so a subclass puts all
 * its release logic in that one method.
 */
package com.evdevex.javahelper.system.io;

/**
 * A reader of characters; subclasses supply the reading, and close and dispose release it.
 */
public abstract class TextReaderSupport implements AutoCloseable {

    public abstract int read() throws Exception;

    public abstract int read(char[] buffer, int index, int count) throws Exception;

    public abstract String readLine() throws Exception;

    public abstract String readToEnd() throws Exception;

    public abstract int peek() throws Exception;

    public abstract void dispose(boolean disposing) throws Exception;

    public void dispose() throws Exception {
        dispose(true);
    }

    @Override
    public void close() throws Exception {
        dispose(true);
    }
}
