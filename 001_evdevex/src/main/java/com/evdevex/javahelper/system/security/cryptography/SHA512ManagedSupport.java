/*
 * The concrete class that SHA512Support.create returns; the SHA-512 digest is obtained in the
 * superclass constructor.
 */
package com.evdevex.javahelper.system.security.cryptography;

import java.security.NoSuchAlgorithmException;

/**
 * The SHA-512 hash.
 */
public class SHA512ManagedSupport extends SHA512Support {

    public SHA512ManagedSupport() throws NoSuchAlgorithmException {
        super();
    }
}
