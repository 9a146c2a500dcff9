/*
 * Computes HMAC-SHA1 through the keyed-hash base: every constructor ends in initializeKey with
 * "HmacSHA1", and the no-argument one first requests a 64-byte key from generateRawSecret. close
 * clears the key state through dispose.
 */
package com.evdevex.javahelper.system.security.cryptography;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

/**
 * Represents a Java HMACSHA1
 * 
 * 
 */
public class HMACSHA1Support extends HMACSupport {

	public HMACSHA1Support() throws NoSuchAlgorithmException, InvalidKeyException {
		this(generateRawSecret(64));
	}

	public HMACSHA1Support(byte[] key) throws NoSuchAlgorithmException, InvalidKeyException {
		this(key, false);
	}

	public HMACSHA1Support(byte[] key, boolean useManagedSha1) throws NoSuchAlgorithmException, InvalidKeyException {
		initializeKey(key, "HmacSHA1");
	}

	@Override
	public void close() throws Exception {
		dispose();
	}

}
