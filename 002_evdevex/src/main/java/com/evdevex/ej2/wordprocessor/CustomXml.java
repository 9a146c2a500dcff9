/*
 * Stores a content control's custom XML item id and XML text; each setter returns the value it
 * stored.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * A custom XML part that a content control maps to: its item id and its XML text.
 */
class CustomXml {
    private String itemID;
    private String xml;

    String getItemID() throws Exception {
        return itemID;
    }

    String setItemID(String value) throws Exception {
        itemID = value;
        return value;
    }

    String getXml() throws Exception {
        return xml;
    }

    String setXml(String value) throws Exception {
        xml = value;
        return value;
    }
}
