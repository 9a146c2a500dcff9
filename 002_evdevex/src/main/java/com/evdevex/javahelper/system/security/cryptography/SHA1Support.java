/*
 * Creates a SHA-1 MessageDigest in the constructor and passes it to initializeHash; create builds
 * a SHA1ManagedSupport, and dispose drops the digest reference.
 */
package com.evdevex.javahelper.system.security.cryptography;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Represents a Java SHA1
 * 
 * 
 */
public abstract class SHA1Support extends HashAlgorithmSupport {

	private MessageDigest _messageDigest;

	protected SHA1Support() throws NoSuchAlgorithmException {
		_messageDigest = MessageDigest.getInstance("SHA-1");
		initializeHash(_messageDigest);
	}

	public static SHA1ManagedSupport create() throws NoSuchAlgorithmException {
		return new SHA1ManagedSupport();
	}

	protected void dispose() {
		_messageDigest = null;
	}

}
