/*
 * Groups static helpers for copying streams and for building XML readers and writers over the
 * project's stream wrappers. copyStreamTo moves bytes in fixed-size chunks. cloneStream builds on
 * it to copy a whole stream into memory and then puts the source back where it was. createReader
 * rewinds its input before parsing, and the three writer factories differ only in the settings
 * they apply.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.io.TextWriterSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSettingsSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

/**
* Anything that doesn't fit elsewhere.
*/
class UtilityMethods
{

    public static java.time.LocalDateTime convertNumberToDateTime(double dNumber) throws Exception
        {

            // serial numbers below 61 are shifted by one day
            if (dNumber < 61)
                dNumber += 1;

            return UtilityMethods.dateTimeFromOADate(dNumber);
        }

        /// <summary>Gets the dateTime object from oa date; not supported.</summary>
        /// <param name="oaDate">The oa date.</param>
        private static java.time.LocalDateTime dateTimeFromOADate(double oaDate) throws Exception
        {
            throw new NotImplementedException();
        }

    public static void copyStreamTo(StreamSupport source, StreamSupport destination) throws Exception {
        if (source == null) {
            throw new NullPointerException("source");
        }

        if (destination == null) {
            throw new NullPointerException("destination");
        }

        // Reads up to 32768 bytes per pass. The loop stops when read returns 0 or less, so a
        // source already at its end copies nothing.
        final int BufferSize = 0x8000;
        byte[] arrBuffer = new byte[BufferSize];

        int iReadCount;
        while ((iReadCount = source.read(arrBuffer, 0, BufferSize)) > 0) {
            destination.write(arrBuffer, 0, iReadCount);
        }
    }

    public static StreamSupport cloneStream(StreamSupport source) throws Exception {
        // Presizes the memory stream to the source length so the copy need not grow it.
        StreamSupport result = new MemoryStreamSupport((int) source.getLength());

        long lStartPosition = source.getPosition();
        // Rewinds first so the clone holds the whole stream, not just the bytes after the current
        // position.
        source.setPosition(0);
        copyStreamTo(source, result);
        // Restores the source's earlier position and moves the clone to the position value that
        // setPosition returns.
        result.setPosition(source.setPosition(lStartPosition));

        return result;

    }

    public static XmlReaderSupport createReader(StreamSupport data, boolean skipToElement) throws Exception {
        // Parsing always starts at the beginning of the stream, whatever position earlier use left
        // it at.
        data.setPosition(0);
        XmlReaderSupport result = XmlReaderSupport.create(data);

        if (skipToElement) {
            // Skips leading non-element nodes, such as the declaration, comments or whitespace, so
            // the caller starts on the first element.
            while (result.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
                result.read();
        }

        return result;
    }

    public static XmlReaderSupport createReader(StreamSupport data) throws Exception {
        // Defaults to skipping ahead to the first element.
        return createReader(data, true);
    }

    /// <summary>Creates the writer.</summary>
    /// <param name="data">The data.</param>
    public static XmlWriterSupport createWriter(StreamSupport data, java.nio.charset.Charset encoding) throws Exception {
        XmlWriterSettingsSupport settings = new XmlWriterSettingsSupport();
        settings.setEncoding(encoding);
        return XmlWriterSupport.create(data, settings);
    }

    /**
     * Uses default settings; only the target differs from the overload below.
     */
    public static XmlWriterSupport createWriter(TextWriterSupport data) throws Exception {
        XmlWriterSettingsSupport settings = new XmlWriterSettingsSupport();
        return XmlWriterSupport.create(data, settings);
    }

    public static XmlWriterSupport createWriter(TextWriterSupport data, boolean indent) throws Exception {
        XmlWriterSettingsSupport settings = new XmlWriterSettingsSupport();
        // Only indentation is changed from the defaults.
        settings.setIndent(indent);
        return XmlWriterSupport.create(data, settings);
    }
}
