package com.evdevex.javahelper.system.data;

/**
 * What a DataColumnChangeEventHandlerSupport receives with the event.
 */
public class DataColumnChangeEventArgsSupport {
}
