/*
 * Holds HTML import options in a bit-flag byte and fires the image-node-visited event to
 * registered handlers.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

public class HTMLImportSettings {

	private byte m_bFlags;

	public boolean getIsConsiderListStyleAttribute() throws Exception {
		// Bit 0 holds the list-style-attribute option.
		return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
	}

	public boolean setIsConsiderListStyleAttribute(boolean value) throws Exception {
		// Masks with 0xfe to keep the other bits while rewriting bit 0.
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xfe) | (value ? 1 : 0));
		return value;
	}

	public ImageNodeVisitedEventHandlerCollection ImageNodeVisited = new ImageNodeVisitedEventHandlerCollection();

	/**
	 * Returns the args object whether or not any handler ran, so callers read the outcome from it.
	 */
	ImageNodeVisitedEventArgs executeImageNodeVisitedEvent(StreamSupport imageStream, String uri) throws Exception {
		ImageNodeVisitedEventArgs args = new ImageNodeVisitedEventArgs(imageStream, uri);

		if (!ImageNodeVisited.isNull()) {
			ImageNodeVisited.invoke(this, args);
		}

		return args;
	}

}
