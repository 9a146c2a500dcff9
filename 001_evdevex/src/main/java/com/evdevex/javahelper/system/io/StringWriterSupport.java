/*
 * Every write overload appends to one StringBuilder that lives as long as the writer, and toString
 * returns a new String of all the text so far, so it can be called again as more is written.
 */
package com.evdevex.javahelper.system.io;

/**
 * A text writer whose text collects in memory; toString returns it.
 */
public class StringWriterSupport extends TextWriterSupport {

    private final StringBuilder _builder = new StringBuilder();

    @Override
    public void write(char value) throws Exception {
        _builder.append(value);
    }

    @Override
    public void write(String value) throws Exception {
        // A null string adds nothing, where StringBuilder.append would add the text "null".
        if (value != null)
            _builder.append(value);
    }

    @Override
    public void write(char[] buffer, int index, int count) throws Exception {
        _builder.append(buffer, index, count);
    }

    @Override
    public void writeLine(char[] buffer, int index, int count) throws Exception {
        write(buffer, index, count);
        writeLine();
    }

    @Override
    public String toString() {
        return _builder.toString();
    }
}
