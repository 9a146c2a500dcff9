/*
 * Holds an immutable XML declaration, built either by copying another declaration field by field
 * or from the values that an XmlReaderSupport has read.
 */
package com.evdevex.javahelper.system.xml.linq;

import com.evdevex.javahelper.system.xml.XmlReaderSupport;

/**
 * The XML declaration of a document: version, encoding and standalone, each null when not given.
 */
public class XDeclarationSupport {

    private final String version;
    private final String encoding;
    private final String standalone;

    /**
     * Copies all three strings; the fields are final, so the copy never changes afterwards.
     */
    public XDeclarationSupport(XDeclarationSupport other) {
        version = other.version;
        encoding = other.encoding;
        standalone = other.standalone;
    }

    /**
     * The declaration that the reader read; standalone is "yes" when declared so, else null.
     */
    public XDeclarationSupport(XmlReaderSupport reader) {
        version = reader.getVersion();
        encoding = reader.getEncoding();
        // A reader that is not standalone gives null, so standalone is only ever "yes" or null.
        standalone = reader.isStandalone() ? "yes" : null;
    }

    public String getVersion() {
        return version;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getStandalone() {
        return standalone;
    }
}
