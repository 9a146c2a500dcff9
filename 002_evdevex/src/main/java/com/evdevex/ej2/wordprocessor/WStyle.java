/*
 * Holds the fields every style kind shares. The related styles are kept as names in strings, not
 * as objects, and nothing here resolves basedOn, link or next to an actual style.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.StyleType;

/**
 * A named style: its type, the style it is based on, the linked style and the style of the next
 * paragraph.
 */
class WStyle {
    /**
     * Package-visible rather than private, so code in this package can read or change the type
     * without going through the accessors.
     */
    StyleType _type;
    private String name;
    private String basedOn;
    private String link;
    private String next;

    StyleType getType() throws Exception {
        return _type;
    }

    StyleType setType(StyleType value) throws Exception {
        _type = value;
        return value;
    }

    String getName() throws Exception {
        return name;
    }

    String setName(String value) throws Exception {
        name = value;
        return value;
    }

    String getBasedOn() throws Exception {
        return basedOn;
    }

    String setBasedOn(String value) throws Exception {
        basedOn = value;
        return value;
    }

    String getLink() throws Exception {
        return link;
    }

    String setLink(String value) throws Exception {
        link = value;
        return value;
    }

    String getNext() throws Exception {
        return next;
    }

    String setNext(String value) throws Exception {
        next = value;
        return value;
    }
}
