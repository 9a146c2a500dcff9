package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * A record is a header followed by data; subclasses supply only the data part through
 * readRecordData and writeRecordData.
 */
abstract class BaseEscherRecord extends BaseWordRecord implements Cloneable {
    /**
     * escher MSOFBH
     */
    private _MSOFBH m_msofbh;

    /**
     * document wordDocument
     */
    WordDocument m_doc;

    /**
     * Get header of escher record.
     */
    _MSOFBH getHeader() throws Exception {
        return m_msofbh;
    }


    /**
     * Set header of escher record.
     */
    _MSOFBH setHeader(_MSOFBH value) throws Exception {
        m_msofbh = value;
        return value;
    }

    /**
     * Initialize instance of escher record.
     *
     */
    BaseEscherRecord(final WordDocument doc) throws Exception {
        super();
        m_doc = doc;
        m_msofbh = new _MSOFBH(doc);
    }

    /**
     * Initialize instance of escher record.
     *
     */
    BaseEscherRecord(final MSOFBT type, final int version, final WordDocument doc) throws Exception {
        this(doc);
        m_msofbh.setType(type);
        m_msofbh.setVersion(version);
    }

    /**
     * Reads record data.
     */
    protected abstract void readRecordData(final StreamSupport stream) throws Exception;

    /**
     * Writes record data to stream.
     */
    protected abstract void writeRecordData(final StreamSupport stream) throws Exception;

    /**
     * Clones escher record.
     */
    @Override
    protected BaseEscherRecord clone() {
        BaseEscherRecord unitResult = null;

        try {
            // Shallow copy: the clone shares the header object and document with the source.
            unitResult = (BaseEscherRecord) super.clone();
        } catch (Exception ex) {
            unitResult = null;
        }
        return unitResult;
    }

    /**
     * Reads record data.
     *
     * @param msofbh Header of record.
     * @param stream Stream to read from.
     * @return whether the read length matches the header length
     */
    boolean readRecord(final _MSOFBH msofbh, final StreamSupport stream) throws Exception {
        boolean readValid = true;
        // The header is stored before the data is read so readRecordData can use its length, as
        // containers do.
        m_msofbh = msofbh;

        int pos = (int) (stream.getPosition());
        readRecordData(stream);
        int length = (int) (stream.getPosition()) - pos;

        // A length mismatch is only reported. The stream stays where the data reading stopped.
        if (length != m_msofbh.getLength()) {
            readValid = false;
        }
        return readValid;
    }

    /**
     * Reads record header and data.
     */
    void readMsofbhWithRecord(final StreamSupport stream) throws Exception {
        readRecord(new _MSOFBH(stream, m_doc), stream);
    }

    int writeMsofbhWithRecord(final StreamSupport stream) throws Exception {
        // The header is written twice. The first write reserves its space. Once the data length is
        // known, the header is rewritten with it and the stream is moved back to the end. For
        // example, a header at 100, data from 108 to 128: length 20, returns 28.
        int headerPos = ConvertSupport.toInt32(Long.valueOf(stream.getPosition()));
        getHeader().write(stream);
        int recorPos = ConvertSupport.toInt32(Long.valueOf(stream.getPosition()));
        writeRecordData(stream);
        int endPos = ConvertSupport.toInt32(Long.valueOf(stream.getPosition()));

        getHeader().setLength(endPos - recorPos);
        stream.setPosition(headerPos);
        getHeader().write(stream);
        stream.setPosition(endPos);
        return endPos - headerPos;
    }

    @Override
    void close() throws Exception {
        // Drops the document reference; the header is kept.
        m_doc = null;
    }
}
