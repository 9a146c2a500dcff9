package com.evdevex.javahelper.system.io;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Provides support for the StreamReader
 *
 */
public class StreamReaderSupport extends TextReaderSupport {

	private static FileReader reader;
	/**
	 * Held per instance, not per thread. The constructor sets the value, and all read methods on
	 * this instance use it from any thread.
	 */
	private ThreadLocal<BufferedReader> bufferedReader = new ThreadLocal<BufferedReader>() {
		private volatile BufferedReader value;

		@Override
		protected BufferedReader initialValue() {
			return null;
		}

		@Override
		public BufferedReader get() {
			return value;
		}

		@Override
		public void set(BufferedReader newValue) {
			value = newValue;
		}
	};
	private int bomLength = 0;
	private boolean detectEncoding = false;
	private Charset _encoding = null;
	private static int defaultBufferSize = 1024;
	private static final int minBufferSize = 128;
	private byte[] byteBuffer;
	private StreamSupport baseStream;

	/**
	 * Initializes a new instance of the StreamReaderSupport class for the specified
	 * file path, using UTF-8 encoding.
	 * 
	 * @param fileName
	 *            The full path to the File
	 * @throws Exception
	 * 
	 */
	public StreamReaderSupport(String fileName) throws Exception {
		// Delegates with byte order mark detection switched on and the default buffer size.
		this(fileName, Charset.forName("UTF-8"));
	}

	/**
	 * Initializes a new instance of the StreamReaderSupport class for the specified
	 * stream, using UTF-8 encoding and byte order mark detection.
	 * 
	 * @param stream
	 *            The stream to read
	 * @throws Exception
	 * 
	 */
	public StreamReaderSupport(StreamSupport stream) throws Exception {
		this(stream, Charset.forName("UTF-8"), true, defaultBufferSize);
	}

	/**
	 * Initializes a new instance of the StreamReaderSupport class for the specified
	 * stream, by using UTF-8 encoding, the default buffer size, and the
	 * specified detect encoding option.
	 * 
	 * @param detectEncoding
	 * @param stream
	 * @throws Exception
	 */
	public StreamReaderSupport(StreamSupport stream, boolean detectEncoding)
			throws Exception {
		this(stream, Charset.forName("UTF-8"), detectEncoding,
				defaultBufferSize);
	}

	public StreamReaderSupport(String fileName, Charset encoding)
			throws Exception {
		this(fileName, encoding, true, defaultBufferSize);
	}

	public StreamReaderSupport(String fileName, boolean detectEncoding)
			throws Exception {
		this(fileName, Charset.forName("UTF-8"), detectEncoding,
				defaultBufferSize);
	}

	public StreamReaderSupport(String fileName, Charset encoding,
			boolean detectEncoding) throws Exception {
		this(fileName, encoding, detectEncoding, defaultBufferSize);
	}

	/**
	 * Initializes a new instance of the StreamReaderSupport class for the specified
	 * file path, by using the specified encoding and buffer size, and
	 * the specified detect encoding option.
	 * 
	 * @param fileName
	 * @param encoding
	 * @param detectEncoding
	 * @param bufferSize
	 * @throws Exception
	 */
	public StreamReaderSupport(String fileName, Charset encoding,
			boolean detectEncoding, int bufferSize) throws Exception {
		FileStreamSupport fs = new FileStreamSupport(fileName, FileMode.Open);
		// Initialize rewinds the stream to position 0, so the length-sized read below starts at
		// the first byte.
		Initialize(fs, encoding, detectEncoding, bufferSize);
		// The whole file is held in memory so its first bytes can be checked for a byte order mark
		// before decoding starts from the array.
		byte[] content = new byte[(int) fs.getLength()];
		fs.read(content, 0, content.length);
		// Detection changes the encoding only when a known mark is found. Otherwise the charset
		// passed in stays in use.
		if (detectEncoding) {
			detectEncoding(content);
		}
		// Sets the reader for this instance; read, peek, readLine and readToEnd all go
		// through it.
		bufferedReader.set(new BufferedReader(new InputStreamReader(
				new ByteArrayInputStream(content, bomLength, content.length - bomLength), _encoding)));
	}

	/**
	 * Initializes a new instance of the StreamReaderSupport class for the specified
	 * stream, by using the specified encoding, the default buffer size, and
	 * byte order mark detection.
	 * 
	 * @param stream
	 * @param encoding
	 * @throws Exception
	 */
	public StreamReaderSupport(StreamSupport stream, Charset encoding)
			throws Exception {
		this(stream, encoding, true, defaultBufferSize);
	}

	public StreamReaderSupport(StreamSupport stream, Charset encoding,
			boolean detectEncoding) throws Exception {
		this(stream, encoding, detectEncoding, defaultBufferSize);
	}

	/**
	 * Initializes a new instance of the StreamReaderSupport class for the specified
	 * stream, by using the specified encoding and buffer size, and the
	 * specified detect encoding option.
	 * 
	 * @param stream
	 * @param encoding
	 * @param detectEncoding
	 * @param bufferSize
	 * @throws Exception
	 */
	public StreamReaderSupport(StreamSupport stream, Charset encoding,
			boolean detectEncoding, int bufferSize) throws Exception {
		Initialize(stream, encoding, detectEncoding, bufferSize);
		// The whole stream is copied into memory from position 0, because Initialize has just
		// rewound it.
		byte[] content = new byte[(int) stream.getLength()];
		stream.read(content, 0, content.length);
		if (detectEncoding) {
			detectEncoding(content);
		}
		InputStream inputStream = new ByteArrayInputStream(content, bomLength, content.length - bomLength);
		bufferedReader.set(new BufferedReader(new InputStreamReader(
				inputStream, _encoding)));
	}

	/**
	 * A common helper function called by all the constructors.
	 * 
	 * @param stream
	 * @param encoding
	 *            The character encoding form.
	 * @param detectEncodingFromByteOrderMarks
	 * @param bufferSize
	 * @throws Exception
	 * 
	 */
	private void Initialize(StreamSupport stream, Charset encoding,
			boolean detectEncodingFromByteOrderMarks, int bufferSize)
			throws Exception {
		_encoding = encoding;
		// A stream handed in at a non-zero position is still read from its start.
		stream.setPosition(0);
		this.baseStream = stream;
		this.detectEncoding = detectEncodingFromByteOrderMarks;

		// Sizes below 128 are raised to 128; for example, 16 becomes 128 and 1024 stays 1024.
		if (bufferSize < minBufferSize) {
			bufferSize = minBufferSize;
		}
		this.byteBuffer = new byte[bufferSize];
	}

	@Override
	public int read() throws Exception {
		// Returns -1 at end of input, as Reader.read does.
		return bufferedReader.get().read();
	}

	@Override
	public int read(char[] buffer, int index, int count) throws Exception {
		return bufferedReader.get().read(buffer, index, count);
	}

	/**
	 * Returns the next line of the character input buffer, or null
	 * if no more lines are available.
	 * 
	 * @return The next line of characters, and null if no more are available.
	 */
	@Override
	public String readLine() throws Exception {
		return bufferedReader.get().readLine();

	}

	/**
	 * Reads all characters from the current position to the
	 * end of the stream.
	 * 
	 * @return All the characters read from the current position to the end of the stream.
	 */
	@Override
	public String readToEnd() throws Exception {
		StringBuilder builder = new StringBuilder();
		int i;
		// Appends one UTF-16 unit per call, so a supplementary character arrives as two units in
		// order.
		while ((i = bufferedReader.get().read()) != -1) {
			builder.append((char) i);
		}
		return builder.toString();
	}

	@Override
	public void dispose(boolean disposing) throws Exception {
		if (bufferedReader != null) {
			bufferedReader.get().close();
		}
		if (reader != null) {
			reader.close();
		}
		// The base stream is disposed as well, so a stream passed in by the caller cannot be used
		// afterwards.
		baseStream.dispose();
	}

	/**
	 * Returns the next available character, but does not
	 * consume it. This marks and resets the internal BufferedReader to peek at the
	 * next character.
	 * 
	 * @return The next character or -1 if no characters are available.
	 */
	@Override
	public int peek() throws Exception {
		// A read-ahead limit of 1 is enough to reset after a single character. At end of input, -1
		// is returned and reset leaves nothing consumed.
		bufferedReader.get().mark(1);
		int value = bufferedReader.get().read();
		bufferedReader.get().reset();
		return value;
	}

	/**
	 * Gets the underlying stream.
	 * 
	 * @return The underlying stream
	 */
	public StreamSupport getBaseStream() {
		return baseStream;
	}

	/**
	 * Gets the current character encoding.
	 * 
	 * @return The current character encoding
	 */
	public Charset getCurrentEncoding() {
		return _encoding;
	}

	/**
	 * Order matters: the four-byte mark FF FE 00 00 is tested before the two-byte mark FF FE,
	 * which is its prefix. Otherwise UTF-32 input would be taken as UTF-16 little-endian.
	 */
	private void detectEncoding(byte[] byteBuffer) {
		// An input shorter than two bytes cannot hold any of the marks, so the given encoding
		// stays.
		if (byteBuffer.length < 2) {
			return;
		}
		if (byteBuffer.length >= 3 && byteBuffer[0] == (byte) 0xEF
				&& byteBuffer[1] == (byte) 0xBB && byteBuffer[2] == (byte) 0xBF) {
			// UTF-8
			_encoding = Charset.forName("UTF-8");
			bomLength = 3;
		} else if ((byteBuffer.length > 3) && (byteBuffer[0] == (byte) 0xFF)
				&& (byteBuffer[1] == (byte) 0xFE) && (byteBuffer[2] == 0x00)
				&& (byteBuffer[3] == 0x00)) {
			// UTF-32, little-endian
			_encoding = Charset.forName("UTF-32");
		} else if ((byteBuffer.length > 3) && (byteBuffer[0] == 0x00)
				&& (byteBuffer[1] == 0x00) && (byteBuffer[2] == (byte) 0xFE)
				&& (byteBuffer[3] == (byte) 0xFF)) {
			// UTF-32, big-endian
			_encoding = Charset.forName("UTF-32BE");
		} else if (byteBuffer.length >= 2 && byteBuffer[0] == (byte) 0xFE
				&& byteBuffer[1] == (byte) 0xFF) {
			// UTF-16, big-endian
			_encoding = Charset.forName("UTF-16BE");
			bomLength = 2;
		} else if (byteBuffer.length >= 2 && byteBuffer[0] == (byte) 0xFF
				&& byteBuffer[1] == (byte) 0xFE) {
			// UTF-16, little-endian
			_encoding = Charset.forName("UTF-16LE");
			bomLength = 2;
		}
	}

}
