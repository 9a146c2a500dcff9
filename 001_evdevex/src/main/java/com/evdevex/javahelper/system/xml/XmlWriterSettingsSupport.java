/*
 * Holds the options for an XML writer as plain mutable fields: encoding, indentation, and whether
 * to omit the XML declaration. The constructor calls initialize, which sets UTF-8 and keeps the
 * declaration. The fields are package-private, so same-package code can read them directly.
 */
package com.evdevex.javahelper.system.xml;

import java.nio.charset.Charset;

/**
 * Specifies a set of features to support on an XML writer.
 */
public class XmlWriterSettingsSupport {

    Charset encoding;
    boolean indent;
    boolean omitXmlDeclaration;

    public XmlWriterSettingsSupport() {
        this.initialize();
    }

    /**
     * Initialize the setting values here.
     */
    public void initialize() {
        // initialize leaves indent alone. Calling it after setIndent(true) resets the encoding and
        // declaration, but indentation stays on.
        this.encoding = Charset.forName("UTF-8");
        this.omitXmlDeclaration = false;
    }

    public Charset getEncoding() {
        return this.encoding;
    }

    public void setEncoding(Charset value) {
        this.encoding = value;
    }

    public boolean getIndent() {
        return this.indent;
    }

    public void setIndent(boolean value) {
        this.indent = value;
    }

    public boolean getOmitXmlDeclaration() {
        return this.omitXmlDeclaration;
    }

    public void setOmitXmlDeclaration(boolean value) {
        this.omitXmlDeclaration = value;
    }

}
