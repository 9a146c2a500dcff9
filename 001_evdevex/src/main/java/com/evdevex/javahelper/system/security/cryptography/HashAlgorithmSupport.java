/*
 * A subclass picks its engine by calling one initializeHash overload, which clears the other
 * field, so at most one is set and computeHash uses whichever it finds. After close both fields
 * are null, and computeHash then throws NullPointerException.
 */
package com.evdevex.javahelper.system.security.cryptography;

import java.security.MessageDigest;

import javax.crypto.Mac;

/**
 * A hash algorithm over a JDK digest or MAC, which subclasses hand in through initializeHash.
 */
public abstract class HashAlgorithmSupport implements AutoCloseable {

    private MessageDigest _digest;
    private Mac _mac;

    protected void initializeHash(MessageDigest digest) {
        _digest = digest;
        _mac = null;
    }

    protected void initializeHash(Mac mac) {
        _mac = mac;
        _digest = null;
    }

    /**
     * The hash of the whole buffer; the algorithm is then ready for the next one.
     */
    public byte[] computeHash(byte[] buffer) {
        return _digest != null ? _digest.digest(buffer) : _mac.doFinal(buffer);
    }

    @Override
    public void close() throws Exception {
        _digest = null;
        _mac = null;
    }
}
