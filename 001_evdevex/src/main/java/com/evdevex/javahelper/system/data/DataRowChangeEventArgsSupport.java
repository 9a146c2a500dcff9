package com.evdevex.javahelper.system.data;

/**
 * What a DataRowChangeEventHandlerSupport receives with the event.
 */
public class DataRowChangeEventArgsSupport {
}
