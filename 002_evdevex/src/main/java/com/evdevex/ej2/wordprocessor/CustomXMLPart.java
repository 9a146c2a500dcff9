/*
 * Holds the store item id and XML text of a custom XML part; each setter returns the value it
 * stored.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.StringSupport;

/**
 * The custom XML part of an XML mapping: its store item id and its XML text.
 */
class CustomXMLPart {
    private String id;
    private String xml;

    String getId() throws Exception {
        return id;
    }

    String setId(String value) throws Exception {
        id = value;
        return value;
    }

    String getXML() throws Exception {
        return xml;
    }

    String setXML(String value) throws Exception {
        xml = value;
        return value;
    }

    /**
     * True once the id or the XML is set to a non-empty text.
     */
    boolean hasValue() throws Exception {
        // Example: an id of "" and a null XML give false; text in either one gives true.
        return !StringSupport.isNullOrEmpty(id) || !StringSupport.isNullOrEmpty(xml);
    }
}
