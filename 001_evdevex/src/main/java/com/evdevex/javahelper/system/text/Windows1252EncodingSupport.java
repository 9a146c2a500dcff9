/*
 * A Charset named windows-1252, with the alias cp1252, whose contains, newDecoder and newEncoder
 * forward to the platform charset, which is looked up once when the class loads.
 */
package com.evdevex.javahelper.system.text;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

/**
 * The Windows-1252 (Western European) encoding, as the platform's windows-1252 charset does it.
 */
public class Windows1252EncodingSupport extends Charset {

    /**
     * Charset.forName throws UnsupportedCharsetException when the runtime lacks windows-1252, and
     * that makes class initialization fail.
     */
    private static final Charset WINDOWS_1252 = Charset.forName("windows-1252");

    public Windows1252EncodingSupport() {
        super("windows-1252", new String[] { "cp1252" });
    }

    @Override
    public boolean contains(Charset cs) {
        return WINDOWS_1252.contains(cs);
    }

    @Override
    public CharsetDecoder newDecoder() {
        return WINDOWS_1252.newDecoder();
    }

    @Override
    public CharsetEncoder newEncoder() {
        return WINDOWS_1252.newEncoder();
    }
}
