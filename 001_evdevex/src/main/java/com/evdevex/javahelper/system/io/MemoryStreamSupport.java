/*
 * Provides an in-memory stream over a byte array that implements the StreamSupport read, write and
 * seek contract. _position, _length and _capacity are absolute indices into _buffer. _origin marks
 * the first visible byte, so getLength, getCapacity, setPosition, toArray and seek add or subtract
 * it. A write past the current length extends _length. When the stream is expandable, such a write
 * grows the array through ensureCapacity and setCapacity, and it zero-fills any gap left by
 * seeking past the end. Closing only clears the open, writable and expandable flags and keeps the
 * buffer.
 */
package com.evdevex.javahelper.system.io;

import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class MemoryStreamSupport extends StreamSupport {

    /**
     * The byte[] constructors store the caller's array itself, not a copy, so writes through this
     * stream change that array until growth replaces it.
     */
    private byte[] _buffer;
    /**
     * _origin, _position, _length and _capacity all index _buffer directly; _origin is the first
     * visible byte, and public lengths and capacities are reported as differences from it.
     */
    private int _origin;
    private int _position;
    private int _length;
    private int _capacity;
    private boolean _expandable;
    private boolean _writable;
    private boolean _isOpen;
    /**
     * Upper bound that ensureCapacity falls back to when doubling the capacity would pass it.
     */
    private final int MaxByteArrayLength = 0x7FFFFFF7;
    private final int MemStreamMaxLength = Integer.MAX_VALUE;

    public MemoryStreamSupport() throws Exception {
        this(0);
    }

    /**
     * Starts empty: _length and _position stay 0, and the stream is expandable, so writes may grow
     * past capacity.
     */
    public MemoryStreamSupport(int capacity) throws Exception {
        if (capacity < 0)
        {
            throw new Exception("capacity - ArgumentOutOfRange_NegativeCapacity");
        }
        // Allocate an empty, expandable buffer
        this._buffer = new byte[capacity];
        this._capacity = capacity;
        this._expandable = true;
        this._writable = true;
        this._origin = 0;
        this._isOpen = true;
    }

    public MemoryStreamSupport(byte[] buffer) {
        this(buffer, true);
    }

    /**
     * Takes a snapshot of the bytes written so far; unlike the plain array constructors it marks
     * the stream expandable, so writes may grow past that snapshot.
     */
    public MemoryStreamSupport(ByteArrayOutputStream byteArray){
        this(byteArray.toByteArray(), true);
        _expandable = true;
    }

    /**
     * _expandable keeps its default false, so capacity is fixed at buffer.length and a write
     * beyond it fails in setCapacity.
     */
    public MemoryStreamSupport(byte[] buffer, boolean writable) {
        {
            if (buffer == null)
                throw new NullPointerException("ArgumentNull_Buffer");

            this._buffer = buffer;
            this._length = this._capacity = buffer.length;
            this._writable = writable;
            this._origin = 0;
            this._isOpen = true;
        }
    }

    public MemoryStreamSupport(byte[] buffer, int index, int count) throws Exception {
        this(buffer, index, count, true, false);
    }

    public MemoryStreamSupport(byte[] buffer, int index, int count, boolean writable) throws Exception {
        this(buffer, index, count, writable, false);
    }

    /**
     * Drains the input in 8192-byte chunks until read returns -1; _expandable is not set, so the
     * number of bytes read is also the fixed capacity.
     */
    public MemoryStreamSupport(InputStream inStream) throws Exception {

        if (inStream == null)
             throw new NullPointerException("ArgumentNull_inStream");
        ByteArrayOutputStream collected = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int readCount;
        while ((readCount = inStream.read(chunk, 0, chunk.length)) != -1)
            collected.write(chunk, 0, readCount);
        byte[] buffer = collected.toByteArray();
        this._buffer = buffer;
        this._length = this._capacity = buffer.length;
        this._writable = true;
        this._origin = 0;
        this._isOpen = true;
    }


    /**
     * Exposes only buffer[index, index + count): _origin and _position start at index, and _length
     * and _capacity start at index + count. For example, a 10-byte array with index 2 and count 5
     * gives getLength() 5.
     */
    public MemoryStreamSupport(byte[] buffer, int index, int count, boolean writable, boolean publiclyVisible) throws Exception {

        if (buffer == null)
            throw new NullPointerException("buffer is empty");

        if (index < 0)
            throw new Exception("index - NeedNonNegNum");

        if (count < 0)
            throw new Exception("count - NeedNonNegNum");

        if (buffer.length - index < count)
            throw new Exception("Argument_InvalidOffLen");

        this._buffer = buffer;
        this._position = index;
        this._origin = index;
        this._length = this._capacity = index + count;
        this._writable = writable;
        this._expandable = false;
        this._isOpen = true;
    }

    public int read(byte[] buffer, int offset, int count) throws Exception {
         if (buffer == null)
            throw new NullPointerException("buffer is empty");

        if (offset < 0)
            throw new Exception("index - NeedNonNegNum");

        if (count < 0)
            throw new Exception("count - NeedNonNegNum");

        if (buffer.length - offset < count)
            throw new Exception("Argument_InvalidOffLen");

        if (!this._isOpen)
            throw new Exception("ObjectDisposed_StreamClosed");

        // The bytes left before _length, capped at count; e.g. _length 7, _position 5, count 4
        // gives n = 2. At the end this returns 0, not -1, which is what stops InternalCopyTo.
        int n = this._length - this._position;

        if (n > count)
            n = count;

        if (n <= 0)
            return 0;

        if (this._position + n < 0)
            throw new Exception("_position + n >= 0");

        // Runs of up to 8 bytes are copied by a backward loop and longer runs by System.arraycopy;
        // both give the same bytes.
        if (n <= 8)
        {
            int byteCount = n;
            while (--byteCount >= 0)
                buffer[offset + byteCount] = this._buffer[this._position + byteCount];
        }
        else
            System.arraycopy(this._buffer, this._position, buffer, offset, n);

        this._position += n;

        return n;
    }

    public void write(byte[] buffer, int offset, int count) throws Exception {

        if (buffer == null)
            throw new NullPointerException("buffer is empty");
        if (offset < 0)
            throw new Exception("index - NeedNonNegNum");
        if (count < 0)
            throw new Exception("count - NeedNonNegNum");
        if (buffer.length - offset < count)
            throw new Exception("Argument_InvalidOffLen");
        if (!this._isOpen)
            throw new Exception("ObjectDisposed_StreamClosed");
        this.ensureWriteable();

        int endPosition = this._position + count;
        // A sum past Integer.MAX_VALUE wraps to a negative int, so this check catches the
        // overflow.
        if (endPosition < 0)
            throw new Exception("IO_StreamTooLong");
        // If an earlier seek left _position past _length, the gap must read as zeros. A freshly
        // allocated Java array is already zero, so the fill is skipped then. E.g. _length 4,
        // _position 6, count 2, capacity 8 fills indices 4..7 with 0, and then 6 and 7 are
        // overwritten.
        if (endPosition > this._length)
        {
            boolean mustZero = this._position > this._length;
            if (endPosition > this._capacity) {
                boolean allocatedNewArray = ensureCapacity(endPosition);
                if (allocatedNewArray)
                    mustZero = false;
            }
            if (mustZero)
                Arrays.fill(this._buffer, this._length, endPosition, (byte)0);
            this._length = endPosition;
        }
        // When the source is this stream's own buffer, System.arraycopy is used because it copies
        // overlapping ranges as if through a temporary array.
        if (count <= 8 && buffer != this._buffer)
        {
            int byteCount = count;
            while (--byteCount >= 0)
                this._buffer[this._position + byteCount] = buffer[offset + byteCount];
        }
        else
            System.arraycopy(buffer, offset, this._buffer, this._position, count);

        this._position = endPosition;
    }

    /**
     * Encodes the text as UTF-8 and appends it at the current position; null and empty strings
     * both throw.
     */
    public void write(String text) throws Exception {
        if (text == null){
            throw new Exception("text");
        }else {
            if (text.length() > 0){
                byte[] data = EncodingSupport.getBytes(EncodingSupport.getEncoding("UTF-8"), text);
                write(data);
            }else
                throw new Exception("Can't write an empty string.");
        }
    }
    /**
     * Appends the visible bytes [_origin, _length) at the other stream's position, whatever this
     * stream's own position is.
     */
    public void WriteTo(MemoryStreamSupport stream) throws Exception {
        if (stream == null){
            throw new Exception("stream");
        } else {
            byte[] data = new byte[_length - _origin];
            System.arraycopy(this._buffer, this._origin, data, 0, data.length);
            stream.write(data, 0, data.length);
        }
    }

    /**
     * An empty array throws here rather than writing nothing.
     */
    public void write(byte[] data) throws Exception {
        if (data == null){
            throw new Exception("data");
        }else{
            if (data.length > 0){
                write(data, 0, data.length);
            }else{
                throw new Exception("Can't write an empty array.");
            }
        }
    }

    public long getLength() throws Exception {
        if( !_isOpen)
            throw new Exception("ObjectDisposed_StreamClosed");
        return this._length - this._origin;
    }

    /**
     * Returns the absolute index into _buffer, which includes _origin.
     */
    public long getPosition() throws Exception {
        return this._position;
    }


    /**
     * Targets are computed as absolute indices and must not fall below _origin. Both the long sum
     * and the int sum are checked, so a sum that wraps negative is rejected too. Seeking past
     * _length is allowed, and a later write zero-fills the gap. E.g. _origin 2 with seek(3, Begin)
     * sets _position to 5.
     */
    public long seek(long offset, SeekOrigin origin) throws Exception {
        if (!this._isOpen)
            throw new Exception("ObjectDisposed_StreamClosed");

        if (offset > 0x7fffffff)
            throw new Exception("offset - ArgumentOutOfRange_StreamLength");
        if (origin == SeekOrigin.Begin)
        {
            int tempPosition = (this._origin + (int)offset);
            if (offset < 0L || tempPosition < this._origin)
                throw new Exception("IO_SeekBeforeBegin");
            this._position = tempPosition;
        }
        else if (origin == SeekOrigin.Current)
        {
            int tempPosition = this._position + (int)offset;
            if ((_position + offset < this._origin) || ((tempPosition) < this._origin))
                throw new Exception("IO_SeekBeforeBegin");
            this._position = tempPosition;
        }
        else
        {
            // Origins are compared by reference, so an instance built by SeekOrigin.valueOf for an
            // unknown number matches none of the constants and ends here.
            if (origin != (SeekOrigin.End))
                throw new Exception("Argument_InvalidSeekOrigin");

            int tempPosition = this._length + (int)offset;
            if ( (this._length + offset < this._origin) || (tempPosition < this._origin) )
                throw new Exception("IO_SeekBeforeBegin");
            this._position = tempPosition;
        }
        if (this._position < 0)
            throw new Exception("_position < 0");
        return (long)this._position;
    }

    public void flush() throws Exception {}
    public void close() throws Exception { dispose(true); }

    /**
     * Only the flags change; _buffer is kept, so toArray and writeTo still return the data after
     * close.
     */
    protected void dispose(boolean disposing) throws Exception {
        if (disposing)
        {
            this._isOpen = false;
            this._writable=  false;
            this._expandable = false;
        }
    }

    public boolean getCanRead() { return this._isOpen; }

    public boolean getCanWrite() { return this._writable; }

    public boolean getCanSeek() { return this._isOpen; }

    private void ensureWriteable() throws Exception {
        if (!this._writable)
            throw new Exception("NotSupported_UnwritableStream");
    }

    /**
     * value is relative to _origin. Growing in place zero-fills the new range, since it may hold
     * bytes from an earlier, longer length; a new array needs no fill. _position is clamped to the
     * new end, e.g. with origin 0, _length 10 and _position 9, setLength(4) leaves _position at 4.
     */
    public void setLength(long value) throws Exception {

        if (value < 0L || value > MemStreamMaxLength)
            throw new Exception("value - ArgumentOutOfRange_StreamLength");
        this.ensureWriteable();
        if (value > (MemStreamMaxLength - this._origin))
            throw new Exception("value - ArgumentOutOfRange_StreamLength");
        int newLength = this._origin + (int) value;
        boolean allocatedNewArray = ensureCapacity(newLength);
        if (!allocatedNewArray && newLength > this._length)
            Arrays.fill(this._buffer, this._length, newLength, (byte) 0);
        this._length = newLength;
        if (this._position > newLength)
            this._position = newLength;
    }

    /**
     * Grows to exactly value, except near the limit. With _capacity 0x40000000, the doubled value
     * seen as unsigned is 0x80000000, which exceeds MaxByteArrayLength, so at least
     * MaxByteArrayLength is allocated. Any exception, including from a non-expandable stream, is
     * passed on to the caller.
     */
    private boolean ensureCapacity(int value) throws Exception {
        try {

            // A negative value comes from an int sum that overflowed in the caller.
            if (value < 0) {
                throw new Exception("IO.IO_StreamTooLong");
            }

            // false tells callers that no new zeroed array was made, so they must clear any new
            // bytes themselves.
            if (value <= this._capacity) {
                return false;
            }

            int newCapacity = value;

            if (getUnsignedInt(this._capacity * 2) > MaxByteArrayLength) {
                newCapacity = value > MaxByteArrayLength ? value : MaxByteArrayLength;
            }

            setCapacity(newCapacity);

        } catch (Exception e) {
            throw e;
        }
        return true;
    }

    /**
     * A non-expandable stream accepts only its current capacity as reported by getCapacity, and
     * then nothing changes. When it grows, the first _length bytes are copied from index 0, so
     * bytes before _origin keep their places. A value of 0 leaves _buffer null.
     */
    public void setCapacity(int value) throws Exception {
        if (value < getLength())
            throw new Exception("ArgumentOutOfRange_SmallCapacity");
        if (!this._isOpen)
            throw new Exception("ObjectDisposed_StreamClosed");
        if (!this._expandable && value != this.getCapacity())
            throw new Exception("MemoryStreamNotExpandable");
        if (this._expandable && value != this._capacity) {

            if (value > 0) {
                byte[] newBuffer = new byte[value];
                if (this._length > 0)
                    System.arraycopy(this._buffer, 0, newBuffer, 0, this._length);
                this._buffer = newBuffer;
            } else
                this._buffer = null;
            this._capacity = value;
        }
    }

    public int getCapacity() throws Exception {
        if (!this._isOpen)
            throw new Exception("ObjectDisposed_StreamClosed");
        return this._capacity - this._origin;
    }

    /**
     * value is relative to _origin, e.g. _origin 2 with setPosition(3) stores 5 and returns 5. The
     * closed check runs only when the value differs from the current _position.
     */
    public long setPosition(long value) throws Exception {

        if (value < 0)
            throw new Exception("value - ArgumentOutOfRange_NeedNonNegNum");

        if ((long)this._position != value) {
            if (!this._isOpen) throw new Exception("ObjectDisposed_StreamClosed");

        if (value > 0x7fffffff)
           throw new Exception("value - ArgumentOutOfRange_StreamLength");
           this._position = (this._origin + (int)value);
         }
          return  this._position;
    }

    /**
     * Reads an int as unsigned, so a doubled capacity that overflowed still compares as large;
     * e.g. -2 becomes 4294967294.
     */
    private long getUnsignedInt(int x) {
        return x & 0xFFFFFFFFL;
    }
    /**
     * Copies the visible bytes [_origin, _length), whatever _position is and whether or not the
     * stream is open.
     */
    public byte[] toArray() {
        byte[] arrayOfByte = new byte[_length-_origin];
        System.arraycopy(_buffer, _origin, arrayOfByte, 0, _length-_origin);
        return arrayOfByte;
    }
    public void writeTo(StreamSupport destination) throws Exception {
        byte[] arrayOfByte = toArray();
        destination.write(arrayOfByte, 0, arrayOfByte.length);
    }
    /**
     * Writes the whole visible content in one call; destination is neither flushed nor closed.
     */
    public void writeTo(OutputStream destination) throws Exception {
        byte[] arrayOfByte = toArray();
        destination.write(arrayOfByte);
    }
}
