/*
 * Holds the options for an HTML import as bit flags in one byte, and raises an image-visited
 * event. The event passes the image stream and URI to any registered handlers and then hands the
 * same argument object back to the caller.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

public class HTMLImportSettings { 

    /**
     * Bit 0 holds the list-style option and bit 1 holds the unsupported-CSS option.
     */
    private byte m_bFlags;
	public ImageNodeVisitedEventHandlerCollection ImageNodeVisited = new ImageNodeVisitedEventHandlerCollection();
	public boolean getIsConsiderListStyleAttribute() throws Exception{
        return (Byte.toUnsignedInt(m_bFlags) & 0x0001) != 0;
    }
	public boolean setIsConsiderListStyleAttribute(boolean  value) throws Exception{
        // Masking with 0xFE clears only bit 0 before the new value is ORed in, so bit 1 is kept.
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value ? 1 : 0));
        return value;
    }

	boolean getAllowUnsupportedCSSProperties() throws Exception{
        return (((Byte.toUnsignedInt(m_bFlags) & 0x0002) >> 1) != 0);
    }
	boolean setAllowUnsupportedCSSProperties(boolean value) throws Exception{
        // For example, with flags 0x01 and value true, (0x01 & 0xFD) | (1 << 1) gives 0x03.
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFD) | ((value ? 1 : 0) << 1));
            return value;
        }

    ImageNodeVisitedEventArgs executeImageNodeVisitedEvent(StreamSupport imageStream, String uri) throws Exception
    {
        ImageNodeVisitedEventArgs imageNodeVisitedEventArgs = new ImageNodeVisitedEventArgs(imageStream, uri);
        // The event args are returned even when no handler is registered, so the caller always
        // gets an object to read.
        if (!ImageNodeVisited.isNull())
            ImageNodeVisited.invoke(this, imageNodeVisitedEventArgs);
        return imageNodeVisitedEventArgs;
    }
}
