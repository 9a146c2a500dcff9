/*
 * Handlers go into a list with package access, so other classes of this package can read it; this
 * class itself only appends to it.
 */
package com.evdevex.javahelper.system.xml;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.xml.schema.ValidationEventArgsSupport;

/**
 * The handlers that a schema validation failure is reported to, in the order added.
 */
public class ValidationEventHandlerCollection {

    /**
     * Receives a validation failure; the sender is the document being loaded.
     */
    @FunctionalInterface
    public interface Handler {
        void invoke(Object sender, ValidationEventArgsSupport e) throws Exception;
    }

    ListSupport<Handler> _list = new ListSupport<Handler>(Handler.class);

    public void add(Handler handler) throws Exception {
        _list.add(handler);
    }
}
