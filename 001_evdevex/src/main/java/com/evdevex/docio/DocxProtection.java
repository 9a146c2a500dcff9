/*
 * Derives a hash from a salt and a 32-bit password value, with SHA-512 applied SpinCount times.
 * The value's four low bytes become hex text, which is encoded as UTF-16LE and appended to the
 * salt, then hashed once. Each round then hashes the previous digest with the round counter
 * appended. createSalt supplies the random salt bytes passed to computeHash.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.security.cryptography.SHA512Support;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.security.SecureRandom;

class DocxProtection
{
	static final int SpinCount = 100000;
	static final String CryptographicType = "rsaAES";
	static final String CryptographicAlgorithmClass = "hash";
	static final String CryptographicAlgorithmType = "typeAny";
    static final int CryptographicAlgorithmId = 14; // SHA512
	
	byte[] computeHash(byte[] salt, long encryptedPassword) throws  Exception
	{
		// Low byte first, so 0x12345678 gives key bytes 78 56 34 12 and the text becomes
		// "78563412".
		byte[] key = new byte[4]; 
		for (int i = 0; i < 4; i++)     
		    key[i] = ConvertSupport.toByte(Long.valueOf((encryptedPassword & (255 << i * 8) & 0xFFFFFFFFL) >> i * 8));
		String reversedText = "";
		for (int i = 0; i < 4; i++) 
		    reversedText = StringSupport.concat(new Object[]{reversedText, ByteSupport.toString(key[i], "X2")});
       
		reversedText = StringSupport.trim(StringSupport.trim(reversedText), new char[]{});
		reversedText = reversedText.toUpperCase();
        byte[] passwordKey = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), reversedText);

	    byte[] buffer = combineByteArrays(salt, passwordKey);

		SHA512Support sHA512 = SHA512Support.create();	
	    buffer = sHA512.computeHash(buffer);

	    // 68 bytes hold the 64-byte SHA-512 digest plus four counter bytes, so the inner loop runs
	    // 68 - 64 = 4 times.
	    byte[] buffer2 = new byte[68]; 
		for (int i = 0; i < SpinCount; i++)
		{
			// Overwrites the first 64 bytes with the current digest before the counter is
			// rewritten after it.
			ArraySupport.copyTo(buffer, buffer2, 0);		
		
			// Append the iteration counter as 4 little-endian bytes after the hash
			int temp = i;	
			for (int j = 0; j < buffer2.length - buffer.length; j++)
	 		{
		 		// For i = 258 the bytes written are 02 01 00 00.
		 		buffer2[buffer.length + j] = (byte)temp;
		 		temp >>= 8;
	 		}

			buffer = sHA512.computeHash(buffer2);
	 	}
        return buffer;
	}

	/**
	 * The salt bytes come first and the password key follows them.
	 */
	private byte[] combineByteArrays(byte[] array1, byte[] array2) throws Exception {
		byte[] result = new byte[ Array.getLength(array1) +  Array.getLength(array2)];
		ArraySupport.blockCopy(array1, 0, result, 0, Array.getLength(array1));
        ArraySupport.blockCopy(array2, 0, result, Array.getLength(array1), Array.getLength(array2));
        return result;
    }
	
	byte[] createSalt(int length) throws Exception
	{
		// A zero or negative length is rejected before any allocation.
		if (length <= 0)
			throw new ArgumentOutOfRangeException("length");
		byte[] result = new byte[length];
		SecureRandom rnd = new SecureRandom();
		rnd.nextBytes(result);
		return result;
	}

	DocxProtection() throws Exception
	{
	}
}
