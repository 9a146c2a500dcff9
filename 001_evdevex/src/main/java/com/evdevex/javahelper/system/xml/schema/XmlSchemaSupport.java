/*
 * Wraps a compiled javax.xml.validation Schema and returns it from getSchemaValidator.
 */
package com.evdevex.javahelper.system.xml.schema;

import javax.xml.validation.Schema;

/**
 * An XML schema, compiled for validation.
 */
public class XmlSchemaSupport {
    private final Schema schema;

    public XmlSchemaSupport(Schema schema) {
        this.schema = schema;
    }

    public Schema getSchemaValidator() {
        return schema;
    }
}
