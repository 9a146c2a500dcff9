/*
 * Reads text from a StreamSupport or a named file by loading all of its bytes into memory first.
 * The charset may be replaced from a byte order mark, and decoding then runs through a
 * BufferedReader over a ByteArrayInputStream that starts after the mark. Initialize runs before
 * the bytes are read because it moves the stream to position 0 and records it as baseStream. After
 * construction every character read, readLine, readToEnd and peek goes to that BufferedReader, not
 * to the base stream. dispose closes the reader and then the base stream.
 */
package com.evdevex.javahelper.system.io;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class StreamReaderSupport extends TextReaderSupport {

    private boolean detectEncoding =false;
    private Charset _encoding=null;
    private static int defaultBufferSize = 1024;
    private static final int minBufferSize =128;
    private byte[] byteBuffer;
    private StreamSupport baseStream;
    /**
     * The number of leading mark bytes skipped before decoding; it stays 0 when no mark, or a
     * UTF-32 mark, is found.
     */
    private int bomLength = 0;
    /**
     * Static, so it is shared by all instances; dispose closes it when it is set.
     */
    private static FileReader reader = null;

    private BufferedReader bufferedReader = null;

    /**
     * Defaults to UTF-8 with mark detection on, so a file without a mark is decoded as UTF-8.
     */
    public StreamReaderSupport(String fileName) throws Exception {
        this(fileName, Charset.forName("UTF-8"));
    }

    public StreamReaderSupport(StreamSupport stream) throws Exception {
        this(stream, Charset.forName("UTF-8"), true, defaultBufferSize);
    }

    public StreamReaderSupport(StreamSupport stream, boolean detectEncoding) throws Exception {
        this(stream, Charset.forName("UTF-8"), detectEncoding, defaultBufferSize);
    }

    public StreamReaderSupport(String fileName, Charset encoding) throws Exception {
        this(fileName, encoding, true, defaultBufferSize);
    }

    public StreamReaderSupport(String fileName, boolean detectEncoding)  throws Exception {
        this(fileName, Charset.forName("UTF-8"), detectEncoding, defaultBufferSize);
    }

    public StreamReaderSupport(String fileName, Charset encoding, boolean detectEncoding) throws Exception {
        this(fileName, encoding, detectEncoding, defaultBufferSize);
    }

    /**
     * The file is read fully before any decoding, and the encoding may then be replaced from a
     * byte order mark. The mark bytes are left out of the input given to the decoder.
     */
    public StreamReaderSupport(String fileName, Charset encoding, boolean detectEncoding, int bufferSize) throws Exception {

        // The file stream becomes baseStream through Initialize and stays open until dispose.
        FileStreamSupport fs = new FileStreamSupport(fileName,FileMode.Open);
        Initialize(fs,encoding,detectEncoding,bufferSize);
        // The array is sized from getLength and filled with a single read from position 0.
        byte[] content = new byte[(int)fs.getLength()];
        fs.read(content,0,content.length);
        if(detectEncoding) detectEncoding(content);
        bufferedReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(content, bomLength, content.length - bomLength), _encoding));
    }

    public StreamReaderSupport(StreamSupport stream, Charset encoding) throws Exception {
        this(stream, encoding, true, defaultBufferSize);
    }

    public StreamReaderSupport(StreamSupport stream, Charset encoding, boolean detectEncoding) throws Exception {
        this(stream, encoding, detectEncoding, defaultBufferSize);
    }

    /**
     * Copies the whole stream from position 0 into memory, so later text reads come from that
     * copy, not from the stream.
     */
    public StreamReaderSupport(StreamSupport stream, Charset encoding, boolean detectEncoding, int bufferSize) throws Exception {
        Initialize(stream,encoding,detectEncoding,bufferSize);
        byte[] content = new byte[(int)stream.getLength()];
        stream.read(content,0,content.length);
        if(detectEncoding) detectEncoding(content);
        InputStream inputStream = new ByteArrayInputStream(content, bomLength, content.length - bomLength);

        InputStreamReader tempsReader = new InputStreamReader(inputStream);
        bufferedReader = new BufferedReader(new InputStreamReader(inputStream, _encoding));
    }

    /**
     * A bufferSize below minBufferSize is raised to it before byteBuffer is allocated, e.g. 64
     * becomes 128.
     */
    private void Initialize(StreamSupport stream, Charset encoding, boolean detectEncodingFromByteOrderMarks, int bufferSize) throws Exception {
        _encoding = encoding;
        stream.setPosition(0);
        baseStream = stream;
        detectEncoding = detectEncodingFromByteOrderMarks;
        if (bufferSize < minBufferSize)
            bufferSize = minBufferSize;

        byteBuffer = new byte[bufferSize];
    }


    public int read() throws Exception
    {
        // reads a single character
        return bufferedReader.read();
    }

    public int read(char[] buffer, int index, int count) throws Exception
    {
        return bufferedReader.read(buffer, index, count);
    }

    public String readLine() throws Exception
    {
        return  bufferedReader.readLine();
    }

    // Reads all remaining characters from the current position of the reader
    public String readToEnd() throws Exception
    {
        StringBuilder builder = new StringBuilder();
        int ch;
        // Appends one char at a time until read returns -1; surrogate pairs arrive as two chars
        // and stay intact.
        while ((ch=bufferedReader.read()) != -1)
            builder.append((char) ch);

        return builder.toString();
    }

    /**
     * Closes the decoding reader first, then the static reader if it is set, then the base stream
     * through dispose(), which runs its close path.
     */
    public void dispose(boolean disposing) throws Exception
    {
        if (bufferedReader != null)
            bufferedReader.close();
        if (reader != null)
            reader.close();
        baseStream.dispose();
    }



    // returns the next character without consuming it
    public int peek() throws Exception
    {
        // mark(1) lets reset return to this char, so the next read sees the same value; at the end
        // -1 is returned.
        bufferedReader.mark(1);
        int value= bufferedReader.read();
        bufferedReader.reset();
        return value;
    }


    public StreamSupport getBaseStream(){
        return baseStream;
    }
    public Charset getCurrentEncoding(){
        return _encoding;
    }

    /**
     * Only the leading bytes are tested. With fewer than 2 bytes, or no known mark, _encoding and
     * bomLength keep their values. bomLength is set only in the UTF-8 and UTF-16 branches, so
     * after a UTF-32 mark the four mark bytes stay in the decoder's input.
     */
    private void detectEncoding(byte[] byteBuffer)
    {
        //Sets the encoding from a byte order mark at the start of the content;
        //if no known mark is found, the current encoding is kept.

        if (byteBuffer.length < 2) return;
        // UTF-8 BOM
        if (byteBuffer.length >= 3 && byteBuffer[0] == (byte) 239 && byteBuffer[1] == (byte) 187 && byteBuffer[2] == (byte) 191) {
            _encoding = Charset.forName("UTF-8");
            bomLength = 3;
        }

        // UTF32 LE
        else if (byteBuffer.length > 3 && byteBuffer[0] == (byte) 0xFF && byteBuffer[1] == (byte) 0xFE && byteBuffer[2] == 0 && byteBuffer[3] == 0)
            _encoding = Charset.forName("UTF-32");

        // UTF32 BE
        else if (byteBuffer.length > 3 && byteBuffer[0] == 0 && byteBuffer[1] == 0 && byteBuffer[2] == (byte) 0xFE && byteBuffer[3] == (byte) 0xFF)
            _encoding = Charset.forName("UTF-32BE");

        // BigEndian UTF16.
        else if (byteBuffer.length >= 2 && byteBuffer[0] == (byte) 0xFE && byteBuffer[1] == (byte) 0xFF) {
            _encoding = Charset.forName("UTF-16BE");
            bomLength = 2;
        }

        // LittleEndian UTF16
        else if (byteBuffer.length >= 2 && byteBuffer[0] == (byte) 0xFF && byteBuffer[1] == (byte) 0xFE) {
            // UTF-32 LE also begins FF FE, so testing it earlier keeps content starting FF FE 00
            // 00 from being taken as UTF-16 LE.
            _encoding = Charset.forName("UTF-16LE");
            bomLength = 2;
        }
    }

}
