/*
 * Holds the options for building an XML reader. These are a public collection of validation
 * handlers, a list of schemas, and a validation type that is always None. The two package-private
 * createReader overloads each build an XmlReaderSupport and then store this settings object in the
 * reader's _readerSettings field. The Reader overload also keeps the text reader on the new
 * reader.
 */
package com.evdevex.javahelper.system.xml;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.schema.XmlSchemaSupport;

import java.io.Reader;

/**
 * Defines settings for an XML reader.
 */
public final class XmlReaderSettings {

    /**
     * The handlers that a schema validation failure is reported to.
     */
    public ValidationEventHandlerCollection ValidationEventHandler = new ValidationEventHandlerCollection();

    /**
     * Created once with the settings and final, so getSchemas always returns this same list.
     * createReader stores the settings object itself, not a copy. A reader that reads schemas
     * through its settings therefore sees any schema added after it was built.
     */
    private final ListSupport<XmlSchemaSupport> _schemas = new ListSupport<XmlSchemaSupport>(XmlSchemaSupport.class);

    /**
     * None: documents read with these settings are not validated.
     */
    public ValidationType getValidationType() {
        // Fixed no matter how many schemas or handlers have been added.
        return ValidationType.None;
    }

    public ListSupport<XmlSchemaSupport> getSchemas() {
        return _schemas;
    }

    /**
     * A reader of the stream from its current position, that keeps these settings.
     */
    XmlReaderSupport createReader(StreamSupport input) throws Exception {
        // The settings are attached only after createReaderInternal returns. Any work done inside
        // that call runs while _readerSettings is not yet set to these settings.
        XmlReaderSupport reader = XmlReaderSupport.createReaderInternal(input, null);
        reader._readerSettings = this;
        return reader;
    }

    /**
     * A reader of the text, that keeps these settings and the text reader.
     */
    XmlReaderSupport createReader(Reader input) throws Exception {
        // The same Reader is passed to the constructor and then stored in _textReader. This lets
        // the reader reach its text source through that field as well.
        XmlReaderSupport reader = new XmlReaderSupport(input);
        reader._readerSettings = this;
        reader._textReader = input;
        return reader;
    }

    public boolean getCheckCharacters() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean setCheckCharacters() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean getCloseInput() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean setCloseInput() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public ConformanceLevel getConformanceLevel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public ConformanceLevel setConformanceLevel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public DtdProcessing getDtdProcessing() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean getIgnoreComments() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean setIgnoreComments() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean getIgnoreProcessingInstructions() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean setIgnoreProcessingInstructions() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean getIgnoreWhitespace() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean setIgnoreWhitespace() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getLineNumberOffset() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int setLineNumberOffset() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getLinePositionOffset() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int setLinePositionOffset() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public long getMaxCharactersFromEntities() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public long setMaxCharactersFromEntities() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public long getMaxCharactersInDocument() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public long setMaxCharactersInDocument() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public XmlNameTableSupport getNameTable() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public XmlNameTableSupport setNameTable() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public XmlReaderSettings Clone() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void Reset() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
