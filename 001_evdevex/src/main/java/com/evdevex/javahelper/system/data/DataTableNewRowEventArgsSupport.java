package com.evdevex.javahelper.system.data;

/**
 * What a DataTableNewRowEventHandlerSupport receives with the event.
 */
public class DataTableNewRowEventArgsSupport {
}
