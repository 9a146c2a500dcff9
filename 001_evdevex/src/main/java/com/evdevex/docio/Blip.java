/*
 * Base for picture records: a subclass reads a record body of a given size from a stream into an
 * Image, and writes one back.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

abstract class Blip extends BaseWordRecord {
    public Blip() throws Exception {
    }

    public abstract Image read(StreamSupport stream, int streamSize, boolean isTight) throws Exception;

    abstract void write(StreamSupport stream, MemoryStreamSupport image, MSOBlipType imageType, byte[] rgbUid) throws Exception;
}
