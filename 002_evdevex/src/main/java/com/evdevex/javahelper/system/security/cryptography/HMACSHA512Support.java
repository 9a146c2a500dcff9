/*
 * Computes HMAC-SHA512 the same way, except the no-argument constructor requests a 128-byte key
 * from generateRawSecret; close drops the key and Mac through dispose.
 */
package com.evdevex.javahelper.system.security.cryptography;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

/**
 * Represents a Java HMACSHA512
 * 
 * 
 */
public class HMACSHA512Support extends HMACSupport {

	public HMACSHA512Support() throws NoSuchAlgorithmException, InvalidKeyException {
		this(generateRawSecret(128));
	}

	public HMACSHA512Support(byte[] key) throws NoSuchAlgorithmException, InvalidKeyException {
		initializeKey(key, "HmacSHA512");
	}

	@Override
	public void close() throws Exception {
		dispose();
	}

}
