/*
 * Holds two JCE AES ciphers in ECB mode without padding, one for encryption and one for
 * decryption, both keyed once in the constructor with the same key. Each call to cipher or
 * invCipher transforms exactly one 16-byte block at offset 0, and doFinal returns the cipher to
 * its keyed state, so one instance serves any number of blocks.
 */
package com.evdevex.docio;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES block cipher over one 16-byte block at a time (no chaining, no padding); the callers chain
 * the blocks themselves.
 */
class Aes
{
	/**
	 * Key length of the cipher; the key array gives its first getEnumValue() / 8 bytes.
	 */
	static class KeySize
	{
		public static final KeySize Bits128 = new KeySize(128);
		public static final KeySize Bits256 = new KeySize(256);

		int enumValue;

		private KeySize(int value)
		{
			enumValue = value;
		}

		public int getEnumValue()
		{
			return enumValue;
		}

		public String toString()
		{
			return "Bits" + enumValue;
		}
	}

	static final int BLOCK_SIZE = 16;

	private Cipher m_encryptor;
	private Cipher m_decryptor;

	Aes(KeySize keySize, byte[] key) throws Exception
	{
		// Takes the first keySize/8 bytes of key, 16 for Bits128 and 32 for Bits256; SecretKeySpec
		// throws IllegalArgumentException when the array is shorter than that.
		SecretKeySpec keySpec = new SecretKeySpec(key, 0, keySize.getEnumValue() / 8, "AES");
		m_encryptor = Cipher.getInstance("AES/ECB/NoPadding");
		m_encryptor.init(Cipher.ENCRYPT_MODE, keySpec);
		m_decryptor = Cipher.getInstance("AES/ECB/NoPadding");
		m_decryptor.init(Cipher.DECRYPT_MODE, keySpec);
	}

	/**
	 * Encrypts the first 16 bytes of input into the first 16 bytes of output.
	 */
	void cipher(byte[] input, byte[] output) throws Exception
	{
		// With NoPadding the input must hold a full 16 bytes from index 0, or doFinal throws
		// instead of padding.
		m_encryptor.doFinal(input, 0, BLOCK_SIZE, output, 0);
	}

	/**
	 * Decrypts the first 16 bytes of input into the first 16 bytes of output.
	 */
	void invCipher(byte[] input, byte[] output) throws Exception
	{
		m_decryptor.doFinal(input, 0, BLOCK_SIZE, output, 0);
	}
}
