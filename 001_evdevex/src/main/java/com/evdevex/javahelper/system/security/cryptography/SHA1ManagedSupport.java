/*
 * Adds no members; constructing it runs SHA1Support's constructor and passes on its
 * NoSuchAlgorithmException.
 */
package com.evdevex.javahelper.system.security.cryptography;

import java.security.NoSuchAlgorithmException;

/**
 * The SHA-1 hash.
 */
public class SHA1ManagedSupport extends SHA1Support {

    public SHA1ManagedSupport() throws NoSuchAlgorithmException {
        super();
    }
}
