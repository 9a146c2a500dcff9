package com.evdevex.javahelper.system.io;

import com.evdevex.javahelper.system.DecimalSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ULongSupport;

/**
 * Represents a writer that can write a sequential series of characters. This
 * class is abstract.
 */
public abstract class TextWriterSupport implements AutoCloseable {
    /**
     * Line terminator is carriage return followed by line feed. Every writeLine overload ends by
     * writing this array, and subclasses may replace it.
     */
    protected char[] CoreNewLine = {13, 10};

    protected TextWriterSupport() {
    }

    /**
     * Writes
     *
     * @param value String
     * @throws Exception
     */
    public void write(String value) throws Exception {

    }

    /**
     * Writes
     *
     * @param value Decimal
     * @throws Exception
     */
    public void write(DecimalSupport value) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Writes
     *
     * @param value double
     * @throws Exception
     */
    public void write(double value) throws Exception {
        // Text comes from DoubleSupport.toString rather than String.valueOf, so the format follows
        // that helper.
        write(DoubleSupport.toString(value));
    }

    /**
     * Writes
     *
     * @param value float
     * @throws Exception
     */
    public void write(float value) throws Exception {
        write(FloatSupport.toString(value));
    }

    /**
     * Write
     *
     * @param value Object
     * @throws Exception
     */
    public void write(Object value) throws Exception {
        // A null object writes nothing. writeLine(Object) still writes the line terminator after
        // it.
        if (value != null)
            write(String.valueOf(value));
    }

    /**
     * Writes
     *
     * @param value Int64
     * @throws Exception
     */
    public void write(long value) throws Exception {
        write(String.valueOf(value));
    }

    /**
     * Writes
     *
     * @param value Long
     * @throws Exception
     */
    public void write(long value, boolean isUint) throws Exception {
        write(String.valueOf(value));
    }

    /**
     * Writes
     *
     * @param value int
     * @throws Exception
     */
    public void write(int value) throws Exception {
        write(String.valueOf(value));
    }

    /**
     * Writes
     *
     * @param value boolean
     * @throws Exception
     */
    public void write(boolean value) throws Exception {
        write(String.valueOf(value));
    }

    /**
     * Write
     *
     * @param value ULongSupport
     * @throws Exception
     */
    public void write(ULongSupport value) throws Exception {
        // Goes through longValue() and so reaches write(long). A null value throws
        // NullPointerException.
        write(value.longValue());
    }

    /**
     * Writes
     *
     * @param buffer char[]
     * @throws Exception
     */
    public void write(char[] buffer) throws Exception {
        // A null buffer writes nothing.
        if (buffer != null) {
            for (int i = 0; i < (buffer.length); i++) {
                write(buffer, i, 1);
            }
        }
    }

    /**
     * Writes
     *
     * @param value char
     * @throws Exception
     */
    public void write(char value) throws Exception {
        char[] buffer = new char[1];
        buffer[0] = value;
        write(buffer);
    }

    /**
     * Writes the text representation of an object to the text string or stream by
     * calling the string.format method with a composite format string and the
     * object.
     *
     * @param format String
     * @param arg    Object
     * @throws Exception
     */
    public void write(String format, Object arg) throws Exception {
        // Uses java.util.Formatter syntax such as %s, not numbered placeholders. A format that
        // does not fit the arguments throws before anything is written. With a single argument,
        // Java picks this overload rather than the varargs one.
        write(String.format(format, arg));
    }

    /**
     * Writes the text representation of the given objects to the text string or
     * stream by calling the string.format method with a composite format string
     * followed by the objects.
     *
     * @param format String
     * @param args   Object...
     * @throws Exception
     */
    public void write(String format, Object... args) throws Exception {
        write(String.format(format, args));
    }

    /**
     * Writes
     *
     * @param format String
     * @param arg0   Object
     * @param arg1   Object
     * @throws Exception
     */
    public void write(String format, Object arg0, Object arg1) throws Exception {
        write(String.format(format, arg0, arg1));
    }

    /**
     * Writes
     *
     * @param buffer Char[]
     * @param index  Integer
     * @param count  Integer
     * @throws Exception
     */
    public abstract void write(char[] buffer, int index, int count) throws Exception;

    /**
     * Writes the text representation of a three object to the text string or stream
     * by calling the string.format method with a composite format string followed
     * by the objects.
     *
     * @param format String
     * @param arg0   Object
     * @param arg1   Object
     * @param arg2   Object
     * @throws Exception
     */
    public void write(String format, Object arg0, Object arg1, Object arg2) throws Exception {
        write(String.format(format, arg0, arg1, arg2));
    }

    /**
     * Writes out a line terminator by using the value of the System.IO.TextWriter
     * object.
     *
     * @throws Exception
     */
    public void writeLine() throws Exception {
        // Writes whatever CoreNewLine currently holds, so a subclass that changes the field
        // changes every line ending.
        write(CoreNewLine);
    }

    /**
     * Writes
     *
     * @param value Object
     * @throws Exception
     */
    public void writeLine(Object value) throws Exception {
        // The value is written first and the terminator second. Reversing them would put the
        // terminator in front of the text.
        write(value);
        writeLine();
    }

    /**
     * Writes
     *
     * @param value String
     * @throws Exception
     */
    public void writeLine(String value) throws Exception {
        // A String argument binds to write(String) and not write(Object), so a null here reaches
        // write(String) itself.
        write(value);
        writeLine();
    }

    /**
     * Writes
     *
     * @param value Decimal
     * @throws Exception
     */
    public void writeLine(DecimalSupport value) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Writes
     *
     * @param value int
     * @throws Exception
     */
    public void writeLine(int value) throws Exception {
        write(value);
        writeLine();
    }

    /**
     * Writes
     *
     * @param value float
     * @throws Exception
     */
    public void writeLine(float value) throws Exception {
        write(value);
        writeLine();
    }

    /**
     * Writes
     *
     * @param value char
     * @throws Exception
     */
    public void writeLine(char value) throws Exception {
        write(value);
        writeLine();
    }

    /**
     * Writes
     *
     * @param value double
     * @throws Exception
     */
    public void writeLine(double value) throws Exception {
        write(value);
        writeLine();
    }

    /**
     * Writes
     *
     * @param value boolean
     * @throws Exception
     */
    public void writeLine(boolean value) throws Exception {
        write(value);
        writeLine();
    }

    /**
     * Writes
     *
     * @param value long
     * @throws Exception
     */
    public void writeLine(long value, boolean isUint) throws Exception {
        write(value, isUint);
        writeLine();
    }

    /**
     * Writes
     *
     * @param value long
     * @throws Exception
     */
    public void writeLine(long value) throws Exception {
        write(value);
        writeLine();
    }

    /**
     * Writes
     *
     * @param buffer char[]
     * @throws Exception
     */
    public void writeLine(char[] buffer) throws Exception {
        write(buffer);
        writeLine();
    }

    /**
     * Writes
     *
     * @param value Uint64
     * @throws Exception
     */
    public void writeLine(ULongSupport value) throws Exception {
        // Goes through writeLine(long), so the same conversion as write(long) applies.
        writeLine(value.longValue());
    }

    /**
     * Writes
     *
     * @param format String
     * @param arg    Object[]...
     * @throws Exception
     */
    public void writeLine(String format, Object[]... arg) throws Exception {
        write(String.format(format, new Object[]{arg}));
        writeLine();
    }

    /**
     * Writes
     *
     * @param format String
     * @param arg0   Object
     * @throws Exception
     */
    public void writeLine(String format, Object arg0) throws Exception {
        write(String.format(format, arg0));
        writeLine();
    }

    /**
     * Writes
     *
     * @param format String
     * @param arg0   Object
     * @param arg1   Object
     * @throws Exception
     */
    public void writeLine(String format, Object arg0, Object arg1) throws Exception {
        write(String.format(format, arg0, arg1));
        writeLine();
    }

    /**
     * Writes
     *
     * @param format String
     * @param arg0   Object
     * @param arg1   Object
     * @param arg2   Object
     * @throws Exception
     */
    public void writeLine(String format, Object arg0, Object arg1, Object arg2) throws Exception {
        write(String.format(format, arg0, arg1, arg2));
        writeLine();
    }

    /**
     * Writes a character array to the text string or stream, followed by a line
     * terminator.
     *
     * @param buffer char[] buffer
     * @param index  int index
     * @param count  int count
     * @throws Exception
     */
    public abstract void writeLine(char[] buffer, int index, int count) throws Exception;

    /**
     * Clears all buffers for the current writer and causes any buffered data to be
     * written to the underlying device.
     *
     * @throws Exception
     */
    public void flush() throws Exception {

    }

    /**
     * Disposes an instance of C#System.IO.TextWriter; does nothing here and may be
     * overridden by derived classes.
     *
     * @param disposing boolean
     * @throws Exception
     */
    protected void dispose(boolean disposing) throws Exception {
    }

    /**
     * Releases all resources used by the current instance of the C# System.IO.TextWriter class.
     *
     * @throws Exception
     */
    @Override
    public void close() throws Exception {
        // close() and dispose() both run dispose(true). try-with-resources therefore does the same
        // cleanup as an explicit dispose(), and calling both runs it twice.
        dispose(true);
    }

    /**
     * Releases all resources used by the current instance of the C#
     * System.IO.TextWriter class.
     *
     * @throws Exception
     */
    public void dispose() throws Exception {
        dispose(true);
    }
}
