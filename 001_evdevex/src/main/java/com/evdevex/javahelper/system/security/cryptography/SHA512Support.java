/*
 * The constructor binds a JDK SHA-512 MessageDigest through initializeHash and throws
 * NoSuchAlgorithmException if the platform lacks it; create returns the managed subclass, with a
 * new digest on each call.
 */
package com.evdevex.javahelper.system.security.cryptography;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SHA-512 hash.
 */
public abstract class SHA512Support extends HashAlgorithmSupport {

    protected SHA512Support() throws NoSuchAlgorithmException {
        initializeHash(MessageDigest.getInstance("SHA-512"));
    }

    public static SHA512Support create() throws NoSuchAlgorithmException {
        return new SHA512ManagedSupport();
    }
}
