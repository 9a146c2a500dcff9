package com.evdevex.docio;

/**
 * Base class of the classes that carry the data of an event to its handlers.
 */
public class EventArgsSupport
{
}
