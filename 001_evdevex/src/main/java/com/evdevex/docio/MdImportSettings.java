/*
 * Exposes the image node visited handler collection and raises it. executeImageNodeVisitedEvent
 * builds the event args, passes them to every subscribed handler, and returns the same args so the
 * caller can read any stream a handler set.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

public class MdImportSettings
{
    /** 
     Image node visited event
    */
    public MdImageNodeVisitedEventHandlerCollection ImageNodeVisited = new MdImageNodeVisitedEventHandlerCollection();

    boolean getIsEventSubscribed() throws Exception
    {
        return !ImageNodeVisited.isNull();
    }

    MdImageNodeVisitedEventArgs executeImageNodeVisitedEvent(StreamSupport imageStream, String uri) throws Exception
    {
        MdImageNodeVisitedEventArgs args = new MdImageNodeVisitedEventArgs(imageStream, uri);
        if (!ImageNodeVisited.isNull())
            ImageNodeVisited.invoke(this, args);
        return args;
    }
}
