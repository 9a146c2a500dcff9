/*
 * Key bytes come from a new SecureRandom on each call; a length of zero gives an empty key, and a
 * negative length makes the array allocation throw.
 */
package com.evdevex.javahelper.system.security.cryptography;

import java.security.SecureRandom;

/**
 * A hash-based message authentication code; the subclasses name the hash.
 */
public abstract class HMACSupport extends KeyedHashAlgorithmSupport {

    /**
     * A random key of the given number of bytes.
     */
    protected static byte[] generateRawSecret(int length) {
        byte[] key = new byte[length];
        new SecureRandom().nextBytes(key);
        return key;
    }
}
