/*
 * A Charset named UTF-8, with the alias UTF8, whose contains, newDecoder and newEncoder all
 * forward to StandardCharsets.UTF_8, so text encoded with it matches the platform charset byte for
 * byte. It can be passed anywhere a Charset is taken, such as the stream writer's encoding.
 */
package com.evdevex.javahelper.system.text;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The UTF-8 encoding, encoding and decoding as the platform's UTF-8 charset does.
 */
public class UTF8EncodingSupport extends Charset {

    public UTF8EncodingSupport() {
        super("UTF-8", new String[] { "UTF8" });
    }

    /**
     * The flag says whether a byte order mark would lead the output; the writers here write none,
     * so it changes nothing.
     */
    public UTF8EncodingSupport(boolean encoderShouldEmitUTF8Identifier) {
        this();
    }

    @Override
    public boolean contains(Charset cs) {
        return StandardCharsets.UTF_8.contains(cs);
    }

    @Override
    public CharsetDecoder newDecoder() {
        return StandardCharsets.UTF_8.newDecoder();
    }

    @Override
    public CharsetEncoder newEncoder() {
        return StandardCharsets.UTF_8.newEncoder();
    }
}
