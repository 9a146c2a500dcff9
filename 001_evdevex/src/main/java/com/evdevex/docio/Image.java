/*
 * Identifies the format of an image held in a readable, seekable stream by testing its leading
 * bytes, then reads its pixel width and height and, for some formats, its resolution, and keeps a
 * full copy of the stream's bytes. The constructor hands the stream to initialize. initialize
 * tries the check methods in a fixed order and calls the matching parse method for the first one
 * that matches. Every check and most parsers call reset first, so each test starts from byte zero.
 * GIF and PNG parsing instead continue from where their check left the stream, so they must run
 * directly after it. The small read helpers build big- or little-endian integers from the shared
 * stream position, and close releases the stream and the copied bytes.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.SizeSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.reflection.AssemblySupport;

import java.lang.reflect.Array;

/**
 * Owns the stream passed to its constructor: the stream stays open for the object's lifetime and
 * is closed by close.
 */
public class Image implements AutoCloseable {
    /**
     * Only these four characters are compared, although checkIfGif reads six bytes; the two extra
     * bytes still move the stream, so parseGifImage starts right after them.
     */
    private static final String DEF_GIF_HEADER = "GIF8";
    /**
     * Expected at byte 2 after the m_tiffHeader1 pair or at byte 3 after the m_tiffHeader2 pair;
     * see checkIfTiff.
     */
    private static final int DEF_TIFF_MARKER = 42;
    /**
     * Shared by every check, parse and read helper, and each of them moves its position, which is
     * why reset is called before most tests.
     */
    private StreamSupport m_stream;
    private int m_height;
    private int m_width;
    /**
     * These defaults of 96 remain when a parser finds no resolution data; only the PNG, JPEG and
     * one WMF path change them.
     */
    private long m_Xdpi = 96;
    private long m_Ydpi = 96;
    /**
     * initialize runs each later test only while this still equals ImageFormat.Unknown, so the
     * first matching check wins.
     */
    private ImageFormat m_format = ImageFormat.valueOf(0);

    /**
     * Signature byte tables, filled in by both constructors; comparisons go through
     * Byte.toUnsignedInt so negative Java byte literals match the 0–255 values read from the
     * stream.
     */
    private byte[] m_pngHeader;
    private byte[] m_jpegHeader;
    private byte[] m_bmpHeader;
    /**
     * The two TIFF pairs differ in byte order; parseTifImage treats a stream starting with
     * m_tiffHeader2 as big-endian.
     */
    private byte[] m_tiffHeader1;
    private byte[] m_tiffHeader2;
    /// <summary>
    /// Gets the width of image.
    /// </summary>
    /// <value>A width of image.</value>
    public int getWidth() throws Exception {
        return m_width;
    }

    /// <summary>
    /// Gets the height of image.
    /// </summary>
    /// <value>A height of image.</value>
    public int getHeight() throws Exception {
        return m_height;
    }

    /// <summary>
    /// Gets the format of an image.
    /// </summary>
    /// <value>Format of an image.</value>
    public ImageFormat getFormat() throws Exception {
        return m_format;
    }

    /// <summary>
    /// Gets a Size that represents the physical dimensions of this Image object measured in logical pixels.
    /// </summary>
    /// <value>Size of an image.</value>
    public SizeSupport getSize() throws Exception {
        // Builds a new SizeSupport on every call from the parsed width and height.
        return new SizeSupport(m_width, m_height);
    }

    /**
     * Copy of the whole stream made at the end of initialize; cleared by close.
     */
    private byte[] m_imageData;

    /// <summary>
    /// Gets an image data.
    /// </summary>
    /// <value>An image data.</value>
    public byte[] getImageData() throws Exception {
        // Returns the stored array itself, so changes a caller makes to it are seen by this
        // object.
        return m_imageData;
    }

    public ImageFormat getRawFormat() throws Exception {
        return m_format;
    }

    long getHorizontalDpi() throws Exception {
        return m_Xdpi;
    }

    long setHorizontalDpi(long value) throws Exception {
        m_Xdpi = value;
        return value;
    }

    long getVerticalDpi() throws Exception {
        return m_Ydpi;
    }

    long setVerticalDpi(long value) throws Exception {
        return m_Ydpi = value;
    }

    /**
     * Also true for any stream that matched no signature, because initialize falls back to Emf for
     * those.
     */
    public boolean getIsMetafile() throws Exception {
        return getRawFormat().getEnumValue() == ImageFormat.Emf.getEnumValue()
                || getRawFormat().getEnumValue() == ImageFormat.Wmf.getEnumValue();
    }

    /// <summary>
    /// Create Image instance from given stream.
    /// </summary>
    /// <param name="stream">Stream from which image will be created.</param>
    /// <returns>Image instance.</returns>
    public Image(StreamSupport stream) throws Exception {
        try {
            m_pngHeader = new byte[] { -119, 80, 78, 71, 13, 10, 26, 10 };
        } catch (Exception exception) {
        }
        ;
        try {
            m_jpegHeader = new byte[] { -1, -40 };
        } catch (Exception exception) {
        }
        ;
        try {
            m_bmpHeader = new byte[] { 66, 77 };
        } catch (Exception exception) {
        }
        ;
        try {
            m_tiffHeader1 = new byte[] { 73, 73 };
        } catch (Exception exception) {
        }
        ;
        try {
            m_tiffHeader2 = new byte[] { 77, 77 };
        } catch (Exception exception) {
        }
        ;
        // Both capabilities are required because every test rewinds with reset and initialize
        // re-reads the whole stream at the end; a stream lacking either is rejected with
        // ArgumentException before anything is read.
        if (stream.getCanRead() && stream.getCanSeek()) {
            m_stream = stream;
            initialize();

            if (m_format.getEnumValue() == ImageFormat.Unknown.getEnumValue())
                throw new ArgumentException("The given image stream is either unsupported or not a valid image stream");
        } else
            throw new ArgumentException("Stream");
    }

    /**
     * Builds only the signature tables: m_stream stays null, width and height stay zero and
     * m_imageData stays null, so close has nothing to release.
     */
    Image() throws Exception {
        try {
            m_pngHeader = new byte[] { -119, 80, 78, 71, 13, 10, 26, 10 };
        } catch (Exception exception) {
        }
        ;
        try {
            m_jpegHeader = new byte[] { -1, -40 };
        } catch (Exception exception) {
        }
        ;
        try {
            m_bmpHeader = new byte[] { 66, 77 };
        } catch (Exception exception) {
        }
        ;
        try {
            m_tiffHeader1 = new byte[] { 73, 73 };
        } catch (Exception exception) {
        }
        ;
        try {
            m_tiffHeader2 = new byte[] { 77, 77 };
        } catch (Exception exception) {
        }
        ;
    }

    /**
     * Order matters: PNG, JPEG and GIF are tested first, then EMF/WMF, icon, BMP and TIFF. A later
     * test runs only while no earlier one matched, so a stream that satisfies two checks gets the
     * earlier format.
     */
    private void initialize() throws Exception {
        if (checkIfPng()) {
            m_format = ImageFormat.Png;

            parsePngImage();
        }

        if (m_format.getEnumValue() == ImageFormat.Unknown.getEnumValue() && checkIfJpeg()) {
            m_format = ImageFormat.Jpeg;

            parseJpegImage();
        }

        if (m_format.getEnumValue() == ImageFormat.Unknown.getEnumValue() && checkIfGif()) {
            m_format = ImageFormat.Gif;

            parseGifImage();
        }

        if (m_format.getEnumValue() == ImageFormat.Unknown.getEnumValue() && checkIfEmfOrWmf()) {
            // checkIfEmfOrWmf has already set the format
            parseEmfOrWmfImage();
        }

        if (m_format.getEnumValue() == ImageFormat.Unknown.getEnumValue() && checkIfIcon()) {
            m_format = ImageFormat.Icon;

            parseIconImage();
        }

        if (m_format.getEnumValue() == ImageFormat.Unknown.getEnumValue() && checkIfBmp()) {
            m_format = ImageFormat.Bmp;

            parseBmpImage();
        }

        if (m_format.getEnumValue() == ImageFormat.Unknown.getEnumValue() && checkIfTiff()) {
            m_format = ImageFormat.Tiff;

            parseTifImage();
        }

        // When WordDocument.getEnablePartialTrustCode() is true, an unmatched stream is treated as
        // Emf here; the next branch does the same otherwise, so it then takes width and height
        // from bytes 16–23.
        if (m_format.getEnumValue() == ImageFormat.Unknown.getEnumValue() && WordDocument.getEnablePartialTrustCode()) {
            m_format = ImageFormat.Emf;
            parseEmfOrWmfImage();
        }

        if (m_format.getEnumValue() == ImageFormat.Unknown.getEnumValue()) {
            m_format = ImageFormat.Emf;
            parseEmfOrWmfImage();
        }

        // Rewinds before copying because the parsers leave the position anywhere; the array is
        // sized from getLength cast to int and filled with one read call.
        if (m_format.getEnumValue() != ImageFormat.Unknown.getEnumValue()) {
            reset();
            m_imageData = new byte[(int) m_stream.getLength()];
            m_stream.read(m_imageData, 0, Array.getLength(m_imageData));
        }
    }

    private boolean checkIfTiff() throws Exception {
        reset();
        byte[] header = new byte[4];

        m_stream.read(header, 0, Array.getLength(header));

        // Because && binds tighter than ||, the test has two alternatives: the m_tiffHeader1 pair
        // with DEF_TIFF_MARKER at byte 2, or the m_tiffHeader2 pair with it at byte 3.
        if (Byte.toUnsignedInt(header[0]) == Byte.toUnsignedInt(m_tiffHeader1[0])
                && Byte.toUnsignedInt(header[1]) == Byte.toUnsignedInt(m_tiffHeader1[1])
                && Byte.toUnsignedInt(header[2]) == DEF_TIFF_MARKER
                || Byte.toUnsignedInt(header[0]) == Byte.toUnsignedInt(m_tiffHeader2[0])
                && Byte.toUnsignedInt(header[1]) == Byte.toUnsignedInt(m_tiffHeader2[1])
                && Byte.toUnsignedInt(header[3]) == DEF_TIFF_MARKER)
            return true;
        else
            return false;
    }

    private boolean checkIfBmp() throws Exception {
        reset();
        // Compares the stream's first bytes with m_bmpHeader one at a time and stops at the first
        // mismatch.
        for (int i = 0; i < Array.getLength(m_bmpHeader); i++) {
            if (Byte.toUnsignedInt(m_bmpHeader[i]) != m_stream.readByte()) {
                return false;
            }
        }
        return true;
    }

    private void parseBmpImage() throws Exception {
        reset();
        // Skips the 14 leading bytes; the next three little-endian ints are size, width and
        // height, so width comes from bytes 18–21 and height from bytes 22–25.
        int bitmapHeaderSize = 14;
        byte[] tempArray = new byte[bitmapHeaderSize];
        m_stream.read(tempArray, 0, bitmapHeaderSize);
        // read the size field
        readInt32();
        // read width field
        m_width = readInt32();
        // read height field
        m_height = readInt32();
    }

    private boolean checkIfIcon() throws Exception {
        reset();
        // Both words are little-endian; a stream starting with bytes 00 00 01 00 gives idReserved
        // 0 and idType 1 and is accepted.
        int idReserved = readWord();
        int idType = readWord();

        if (idReserved == 0 && idType == 1)
            return true;
        else
            return false;
    }

    private boolean checkIfPng() throws Exception {
        reset();
        // On a match this leaves the stream just after the signature, which is where parsePngImage
        // starts reading chunks.
        for (int i = 0; i < Array.getLength(m_pngHeader); i++) {
            if (Byte.toUnsignedInt(m_pngHeader[i]) != m_stream.readByte()) {
                return false;
            }
        }

        return true;
    }

    private boolean checkIfJpeg() throws Exception {
        reset();

        for (int i = 0; i < Array.getLength(m_jpegHeader); i++) {
            if (Byte.toUnsignedInt(m_jpegHeader[i]) != m_stream.readByte()) {
                return false;
            }
        }
        return true;
    }

    private boolean checkIfGif() throws Exception {
        reset();
        // Reads six bytes as characters, leaving the position at offset 6 for parseGifImage.
        String header = readString(6);
        if (StringSupport.startsWith(header, DEF_GIF_HEADER)) {
            return true;
        }
        return false;
    }

    private boolean checkIfEmfOrWmf() throws Exception {
        reset();
        // First test: a little-endian int of 1 at offset 0, meaning bytes 01 00 00 00, marks Emf.
        if (readInt32() == 1) {
            m_format = ImageFormat.Emf;
            return true;
        }
        reset();
        if (readInt32() == -1698247209) // 0x9AC6CDD7
        {
            m_format = ImageFormat.Wmf;
            // skip handle and bounding box
            readInt32();
            readInt32();
            readInt16();
            // Takes the 2-byte little-endian value at offsets 14–15 as horizontal dpi; vertical
            // dpi is left unchanged.
            setHorizontalDpi(readInt16());
            return true;
        }
        reset();
        // Third test: headerType at bytes 0–1 must be 1 or 2 and version at bytes 4–5 must be 768
        // or 256; bytes 2–3 are skipped.
        int headerType = readInt16();
        readInt16();
        int version = readInt16();
        if (((headerType == 1) || (headerType == 2)) && ((version == 768) || (version == 256))) {
            m_format = ImageFormat.Wmf;
            return true;
        }
        return false;
    }

    private void parsePngImage() throws Exception {

        // Walks chunks from offset 8, where checkIfPng stopped; each chunk starts with a
        // big-endian length and a four-character type.
        while (m_stream.getPosition() < m_stream.getLength() - 1) {
            int length = readUInt32();
            String record = readString(4);

            if (!record.equals("IHDR")) {
                // Stops on a negative length or on one that would move past the end, instead of
                // seeking outside the stream.
                if (length < 0 || length > m_stream.getLength() - m_stream.getPosition())
                    break;
                m_stream.setPosition(m_stream.getPosition() + length);
                continue;
            }

            // Width and height are the first two big-endian ints after the IHDR type.
            m_width = readUInt32();
            m_height = readUInt32();
            byte[] tempArray = new byte[42]; // skip the rest of the header and the following bytes
            m_stream.read(tempArray, 0, 42);

            // get resolution
            record = readString(4);

            // The four characters read after the skipped bytes must spell pHYs for resolution to
            // be taken.
            if (record.equals("pHYs")) {
                // get horizontal and vertical resolution
                int hRes = readUInt32();
                // Multiplies by 0.0254 and rounds: a stored value of 3780 gives 96.012, rounded to
                // 96.
                setHorizontalDpi((int) MathSupport.round((float) (hRes * 0.0254)));
                int vRes = readUInt32();
                setVerticalDpi((int) MathSupport.round((float) (vRes * 0.0254)));
            }

            // Any IHDR ends the walk, whether or not resolution was found.
            break;
        }
    }

    /**
     * Returns the named resource stream from the assembly that
     * AssemblySupport.getExecutingAssembly reports.
     */
    private StreamSupport getManifestResourceStream(String fileName) throws Exception {
        AssemblySupport execAssembly = AssemblySupport.getExecutingAssembly();
        return execAssembly.getManifestResourceStream(fileName);
    }

    private void parseJpegImage() throws Exception {
        reset();

        // Loads the stream into memory; one byte fewer than the length is read, so the last array
        // slot stays zero.
        byte[] imgdata = new byte[(int) m_stream.getLength()];
        m_stream.read(imgdata, 0, (int) m_stream.getLength() - 1);

        long index = 2;
        long length = 0;
        long bytesleft = 0;

        // Byte 3, just after the two-byte signature, selects the handler: 224 goes to the JFIF
        // walk, 225 to the EXIF walk, and anything else to the plain segment walk. All three start
        // with index 2, length 0 and bytesleft 0.
        if (Byte.toUnsignedInt(imgdata[(int) index + 1]) == 224) {
            generateJPEGJFIFImage(imgdata, index, length, bytesleft);
        } else if (Byte.toUnsignedInt(imgdata[(int) index + 1]) == 225) {
            generateJPEGEXIFImage(imgdata, index, length, bytesleft);
        } else {
            generateJPEGNormalImage(imgdata, index, length, bytesleft);
        }
    }

    private void generateJPEGNormalImage(byte[] imgData, long index, long length, long bytesleft) throws Exception {
        long i = 4;
        // Starts from the big-endian length at bytes 4–5 and jumps from segment to segment by
        // adding each length to i.
        length = (Byte.toUnsignedInt(imgData[(int) i]) * 256) + (Byte.toUnsignedInt(imgData[(int) i + 1]));

        while (i < Array.getLength(imgData)) {
            i += length;

            if (i >= Array.getLength(imgData))
                break;

            // The byte after position i is tested. On a match, height is the big-endian pair at
            // i+5 and i+6 and width the pair at i+7 and i+8. Example: after a first length of 16,
            // i becomes 20 and byte 21 is tested.
            if (Byte.toUnsignedInt(imgData[(int) i + 1]) == 192 || Byte.toUnsignedInt(imgData[(int) i + 1]) == 194) {
                m_height = ((Byte.toUnsignedInt(imgData[(int) i + 5]) * 256) + Byte.toUnsignedInt(imgData[(int) i + 6]));
                m_width = ((Byte.toUnsignedInt(imgData[(int) i + 7]) * 256) + Byte.toUnsignedInt(imgData[(int) i + 8]));
                break;
            } else // read the next segment length
            {
                // Otherwise moves two bytes on and reads the next big-endian length there; the
                // loop then adds it to i.
                i += 2;
                length = (Byte.toUnsignedInt(imgData[(int) i]) * 256) + (Byte.toUnsignedInt(imgData[(int) i + 1]));
            }

        }
    }

    private void generateJPEGJFIFImage(byte[] imgdata, long index, long length, long bytesleft) throws Exception {
        for (; index < Array.getLength(imgdata); index += length + 2) {
            // Matches five fixed bytes starting four past index; when they match, the resolution
            // is read and index is set to 3, the byte parseJpegImage tested.
            if (Byte.toUnsignedInt(imgdata[(int) index + 4]) == 74
                    && Byte.toUnsignedInt(imgdata[(int) index + 5]) == 70
                    && Byte.toUnsignedInt(imgdata[(int) index + 6]) == 73
                    && Byte.toUnsignedInt(imgdata[(int) index + 7]) == 70
                    && Byte.toUnsignedInt(imgdata[(int) index + 8]) == 0) {
                app0Resolution(imgdata, index);
                index = 3;
            }
            // At each step index sits on a segment's type byte; for type 192 or 194, height is the
            // big-endian pair at index+4 and index+5 and width the pair at index+6 and index+7.
            if (Byte.toUnsignedInt(imgdata[(int) index]) == 192 || Byte.toUnsignedInt(imgdata[(int) index]) == 194) {
                m_height = (Byte.toUnsignedInt(imgdata[(int) index + 4]) << 8)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 5]));
                m_width = (Byte.toUnsignedInt(imgdata[(int) index + 6]) << 8)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 7]));
                break;
            } else {
                // Otherwise reads the big-endian length at index+1 and index+2, and the loop then
                // adds length + 2. Example: from index 3 with a length of 16, the next index is
                // 21.
                length = (Byte.toUnsignedInt(imgdata[(int) index + 1]) << 8)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 2]));
            }
        }
    }

    private void generateJPEGEXIFImage(byte[] imgdata, long index, long length, long bytesleft) throws Exception {
        for (; index < Array.getLength(imgdata); index += length + 2) {
            // Tests bytes index+10 and index+11 against the same pairs as m_tiffHeader1 and
            // m_tiffHeader2.
            if ((Byte.toUnsignedInt(imgdata[(int) index + 10]) == 73
                    && Byte.toUnsignedInt(imgdata[(int) index + 11]) == 73)
                    || (Byte.toUnsignedInt(imgdata[(int) index + 10]) == 77
                            && Byte.toUnsignedInt(imgdata[(int) index + 11]) == 77)) {
                // bytesleft becomes index + 10, the offset of that pair; with index 2 it is 12,
                // and aPP1Resolution adds offsets to this base.
                bytesleft += index;
                bytesleft += 2;
                bytesleft += 6;
                bytesleft += 2;

                // Length is the big-endian pair at index+2 and index+3; it becomes the scan limit
                // of aPP1Resolution, and the current index is its starting point.
                long app1Length = Byte.toUnsignedInt(imgdata[(int) index + 2]) * 256
                        + Byte.toUnsignedInt(imgdata[(int) index + 3]);
                aPP1Resolution(imgdata, app1Length, index, bytesleft);
                // Set to 3, as in the JFIF walk, so the loop continues from the type byte.
                index = 3;
            }
            // Same size extraction and segment stepping as in generateJPEGJFIFImage.
            if (Byte.toUnsignedInt(imgdata[(int) index]) == 192 || Byte.toUnsignedInt(imgdata[(int) index]) == 194) {
                m_height = (Byte.toUnsignedInt(imgdata[(int) index + 4]) << 8)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 5]));
                m_width = (Byte.toUnsignedInt(imgdata[(int) index + 6]) << 8)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 7]));
                break;
            } else {
                length = (Byte.toUnsignedInt(imgdata[(int) index + 1]) << 8)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 2]));
            }
        }
    }

    private void app0Resolution(byte[] imgdata, long index) throws Exception {
        // Byte index+11 selects the units. For 1, the big-endian pairs at index+12..13 and
        // index+14..15 are used directly. For 2 they are multiplied by 2.54 and truncated, so 118
        // becomes 299. Any other value leaves the defaults.
        if (Byte.toUnsignedInt(imgdata[(int) index + 11]) == 1) {
            setHorizontalDpi((Byte.toUnsignedInt(imgdata[(int) index + 12]) << 8)
                    | (Byte.toUnsignedInt(imgdata[(int) index + 13])));
            setVerticalDpi((Byte.toUnsignedInt(imgdata[(int) index + 14]) << 8)
                    | (Byte.toUnsignedInt(imgdata[(int) index + 15])));
        } else if (Byte.toUnsignedInt(imgdata[(int) index + 11]) == 2) {
            setHorizontalDpi((long) ((((Byte.toUnsignedInt(imgdata[(int) index + 12]) << 8)
                    | (Byte.toUnsignedInt(imgdata[(int) index + 13]))) * 2.54f)));
            setVerticalDpi((long) ((((Byte.toUnsignedInt(imgdata[(int) index + 14]) << 8)
                    | (Byte.toUnsignedInt(imgdata[(int) index + 15]))) * 2.54f)));
        }
    }

    private void aPP1Resolution(byte[] imgdata, long length, long index, long bytesleft) throws Exception {
        // Scans one position at a time from index up to length, looking for either of two
        // eight-byte patterns that differ in byte order; the first one found sets the resolution
        // and ends the scan.
        for (; index < length; index++) {
            if ((Byte.toUnsignedInt(imgdata[(int) index]) == 26)
                    & (Byte.toUnsignedInt(imgdata[(int) index + 1]) == 1)
                    && Byte.toUnsignedInt(imgdata[(int) index + 2]) == 5
                    && Byte.toUnsignedInt(imgdata[(int) index + 3]) == 0
                    && Byte.toUnsignedInt(imgdata[(int) index + 4]) == 1
                    && Byte.toUnsignedInt(imgdata[(int) index + 5]) == 0
                    && Byte.toUnsignedInt(imgdata[(int) index + 6]) == 0
                    && Byte.toUnsignedInt(imgdata[(int) index + 7]) == 0) {
                // Adds the four following bytes to bytesleft to get the position of the values;
                // bytes 0, 0, 0, 80 with bytesleft 12 give 92.
                index = Byte.toUnsignedInt(imgdata[(int) index + 8]) + Byte.toUnsignedInt(imgdata[(int) index + 9])
                        + Byte.toUnsignedInt(imgdata[(int) index + 10]) + Byte.toUnsignedInt(imgdata[(int) index + 11])
                        + bytesleft;
                // Here values are read least significant byte first: a numerator and a denominator
                // for each direction, eight bytes apart.
                long tempResolutionX = ((Byte.toUnsignedInt(imgdata[(int) index + 3]) << 24)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 2]) << 16)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 1]) << 8) | (Byte.toUnsignedInt(imgdata[(int) index])));
                long tempResolutionX1 = ((Byte.toUnsignedInt(imgdata[(int) index + 7]) << 24)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 6]) << 16)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 5]) << 8)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 4])));
                // A zero denominator leaves that dpi unchanged; otherwise integer division
                // applies, so 720000 / 10000 gives 72.
                if (tempResolutionX1 != 0) {
                    setHorizontalDpi(tempResolutionX / tempResolutionX1);
                }
                long tempResolutionY = ((Byte.toUnsignedInt(imgdata[(int) index + 11]) << 24)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 10]) << 16)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 9]) << 8)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 8])));
                long tempResolutionY1 = ((Byte.toUnsignedInt(imgdata[(int) index + 15]) << 24)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 14]) << 16)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 13]) << 8)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 12])));
                if (tempResolutionY1 != 0) {
                    setVerticalDpi(tempResolutionY / tempResolutionY1);
                }
                break;
            } else if ((Byte.toUnsignedInt(imgdata[(int) index]) == 1)
                    & (Byte.toUnsignedInt(imgdata[(int) index + 1]) == 26)
                    && Byte.toUnsignedInt(imgdata[(int) index + 2]) == 0
                    && Byte.toUnsignedInt(imgdata[(int) index + 3]) == 5
                    && Byte.toUnsignedInt(imgdata[(int) index + 4]) == 0
                    && Byte.toUnsignedInt(imgdata[(int) index + 5]) == 0
                    && Byte.toUnsignedInt(imgdata[(int) index + 6]) == 0
                    && Byte.toUnsignedInt(imgdata[(int) index + 7]) == 1) {
                index = Byte.toUnsignedInt(imgdata[(int) index + 8]) + Byte.toUnsignedInt(imgdata[(int) index + 9])
                        + Byte.toUnsignedInt(imgdata[(int) index + 10]) + Byte.toUnsignedInt(imgdata[(int) index + 11])
                        + bytesleft;
                // Same layout as the branch above, but each four-byte value is read most
                // significant byte first.
                long tempResolutionX = ((Byte.toUnsignedInt(imgdata[(int) index]) << 24)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 1]) << 16)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 2]) << 8)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 3])));
                long tempResolutionX1 = ((Byte.toUnsignedInt(imgdata[(int) index + 4]) << 24)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 5]) << 16)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 6]) << 8)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 7])));
                if (tempResolutionX1 != 0) {
                    setHorizontalDpi(tempResolutionX / tempResolutionX1);
                }
                long tempResolutionY = ((Byte.toUnsignedInt(imgdata[(int) index + 8]) << 24)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 9]) << 16)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 10]) << 8)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 11])));
                long tempResolutionY1 = ((Byte.toUnsignedInt(imgdata[(int) index + 12]) << 24)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 13]) << 16)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 14]) << 8)
                        | (Byte.toUnsignedInt(imgdata[(int) index + 15])));
                if (tempResolutionY1 != 0) {
                    setVerticalDpi(tempResolutionY / tempResolutionY1);
                }
                break;
            }
        }
    }

    private void parseGifImage() throws Exception {
        // Reads two little-endian 16-bit values from offset 6, where checkIfGif left the stream,
        // with no reset.
        m_width = readInt16();
        m_height = readInt16();
    }

    private void parseIconImage() throws Exception {
        reset();

        // Skips the first six bytes, then takes one byte each for width and height, at offsets 6
        // and 7.
        byte[] temp = new byte[6];
        m_stream.read(temp, 0, Array.getLength(temp));
        m_width = m_stream.readByte();
        m_height = m_stream.readByte();
    }

    private void parseEmfOrWmfImage() throws Exception {
        reset();
        // Emf: skips 16 bytes and reads width and height as little-endian ints from bytes 16–23.
        if (m_format.getEnumValue() == ImageFormat.Emf.getEnumValue()) {
            byte[] temp = new byte[16];
            m_stream.read(temp, 0, Array.getLength(temp));
            m_width = readInt32();
            m_height = readInt32();
        } else if (getFormat().getEnumValue() == ImageFormat.Wmf.getEnumValue()) {
            // Wmf: skips 10 bytes and reads bytes 10–13 through readShortLE, which turns values
            // above 0x7FFF into their magnitude.
            byte[] temp = new byte[10];
            m_stream.read(temp, 0, Array.getLength(temp));
            m_width = readShortLE();
            m_height = readShortLE();
        }
    }

    private void parseTifImage() throws Exception {
        int defTiffWidth = 256;
        int defTiffHeight = 257;

        reset();
        // The first byte decides byte order: a match with m_tiffHeader2 selects the big-endian
        // readers for every later field.
        boolean bigEndian = m_stream.readByte() == Byte.toUnsignedInt(m_tiffHeader2[0]);
        m_stream.setPosition(4L);

        // The 4-byte value at offset 4 is where the entry list starts; a value beyond the stream
        // length throws.
        int offset = bigEndian ? readUInt32() : readInt32();

        if (offset > m_stream.getLength())
            throw new Exception("Tiff image file corrupted");

        // Adds 2 to step past a 2-byte field at the offset, then reads 12-byte entries: tag, type,
        // a skipped 4-byte field and a 4-byte value.
        m_stream.setPosition(offset + 2);
        while (m_stream.getPosition() < m_stream.getLength()) {
            int tag = bigEndian ? readUInt16() : readInt16();
            int type = bigEndian ? readUInt16() : readInt16();
            readInt32();
            int value;
            // For big-endian type 3, the value is the first two bytes of the value field and the
            // other two are skipped, which keeps each entry 12 bytes long.
            if (bigEndian && type == 3) {
                value = readUInt16();
                readUInt16();
            } else
                value = bigEndian ? readUInt32() : readInt32();
            // Tags 256 and 257 fill width and height. Once both are non-zero, the first entry with
            // another tag stops the walk; reaching the end of the stream also stops it.
            if (tag == defTiffWidth) {
                m_width = value;
            } else if (tag == defTiffHeight) {
                m_height = value;
            } else if (m_height != 0 && m_width != 0)
                break;

        }
    }

    private int readUInt32() throws Exception {
        byte[] buffer = new byte[4];
        m_stream.read(buffer, 0, 4);

        // Big-endian: bytes 00 00 01 00 give 256, and a first byte of 128 or more yields a
        // negative int.
        return (Byte.toUnsignedInt(buffer[0]) << 24) + (Byte.toUnsignedInt(buffer[1]) << 16)
                + (Byte.toUnsignedInt(buffer[2]) << 8) + Byte.toUnsignedInt(buffer[3]);
    }

    private int readInt32() throws Exception {
        byte[] buffer = new byte[4];
        m_stream.read(buffer, 0, 4);

        // Little-endian: bytes 01 00 00 00 give 1, which the first test in checkIfEmfOrWmf relies
        // on.
        return Byte.toUnsignedInt(buffer[0]) + (Byte.toUnsignedInt(buffer[1]) << 8)
                + (Byte.toUnsignedInt(buffer[2]) << 16) + (Byte.toUnsignedInt(buffer[3]) << 24);
    }

    private int readUInt16() throws Exception {
        byte[] buffer = new byte[2];
        m_stream.read(buffer, 0, 2);

        // Big-endian: bytes 01 00 give 256.
        return (Byte.toUnsignedInt(buffer[0]) << 8) + Byte.toUnsignedInt(buffer[1]);
    }

    // Reads 2-byte value from stream
    private int readInt16() throws Exception {
        byte[] buffer = new byte[2];
        m_stream.read(buffer, 0, 2);
        // Little-endian and never negative: bytes 01 00 give 1 and FF FF give 65535.
        return Byte.toUnsignedInt(buffer[0]) | (Byte.toUnsignedInt(buffer[1]) << 8);
    }

    private int readWord() throws Exception {
        int num = m_stream.readByte();
        // Little-endian from two readByte calls, masked to 16 bits.
        return ((num + (m_stream.readByte() << 8)) & 0xFFFF);
    }

    private int readShortLE() throws Exception {
        int num = readWord();
        // Values above 0x7FFF are treated as negative 16-bit numbers and replaced by their
        // magnitude: 0xFFF6 (65526) gives 10.
        if (num > 0x7FFF)
            num = 0x10000 - num;

        if (num < 0)
            num = -num;

        return num;
    }

    // Reads string
    private String readString(int len) throws Exception {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // Each byte becomes one char, so the result compares directly with ASCII tags such as
            // IHDR.
            chars[i] = (char) m_stream.readByte();
        }
        return new String(chars);
    }

    private void reset() throws Exception {
        // Every test depends on this rewind, which is why the constructor rejects streams that
        // cannot seek.
        m_stream.setPosition(0);
    }

    static Image fromStream(MemoryStreamSupport memoryStream) throws Exception {
        // Same checks and exceptions as the public constructor.
        return new Image(memoryStream);
    }

    void save(MemoryStreamSupport memoryStream, ImageFormat imageFormat) throws Exception {
    }

    @Override
    public void close() throws Exception {
        // Drops the copied bytes first; setting m_stream to null after closing makes a repeated
        // call skip the stream.
        m_imageData = null;
        if (m_stream != null) {
            m_stream.close();
            m_stream = null;
        }
    }
}
