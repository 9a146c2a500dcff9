/*
 * Holds the key, algorithm name, Mac and key spec for keyed hashes; a subclass constructor calls
 * initializeKey once, which creates the Mac, binds it to the key and passes it to initializeHash.
 */
package com.evdevex.javahelper.system.security.cryptography;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Represents a Java KeyedHashAlgorithmSupport
 * 
 * 
 */
public abstract class KeyedHashAlgorithmSupport extends HashAlgorithmSupport {

	private byte[] _keyValue;
	private String _algorithm;
	private Mac _hmac;
	private SecretKeySpec _secretKey;

	/**
	 * Gets the key used in the hash algorithm.
	 * 
	 * @return The key used in the hash algorithm.
	 */
	public byte[] getKey() {
		return _keyValue;
	}

	/**
	 * Swaps the key and re-initializes the existing Mac, so this works only after initializeKey
	 * has created _hmac.
	 */
	public void setKey(byte[] key) throws InvalidKeyException {
		_keyValue = key;
		updateSecretKey();
	}

	protected void initializeKey(byte[] secretKey, String algorithm)
			throws InvalidKeyException, NoSuchAlgorithmException {
		_keyValue = secretKey;
		_algorithm = algorithm;
		_hmac = Mac.getInstance(algorithm);
		updateSecretKey();
		initializeHash(_hmac);
	}

	/**
	 * The spec takes its algorithm name from the Mac, so the key and Mac always agree.
	 */
	private void updateSecretKey() throws InvalidKeyException {
		_secretKey = new SecretKeySpec(_keyValue, _hmac.getAlgorithm());
		_hmac.init(_secretKey);
	}

	/**
	 * Afterwards setKey throws NullPointerException, because _hmac is null.
	 */
	void dispose() {
		_hmac = null;
		_secretKey = null;
		_keyValue = null;
	}

}
