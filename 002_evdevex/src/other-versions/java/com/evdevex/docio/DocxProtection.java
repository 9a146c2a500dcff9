package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.RandomSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.security.cryptography.SHA1Support;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.time.LocalDateTime;

class DocxProtection
{
	final static int SpinCount = 100000;
	/** 
	 Gets the Cryptographic type
	*/
	final static String CryptographicType = "rsaFull";
	/** 
	 Gets the Cryptographic Algorithm Class
	*/
	final static String CryptographicAlgorithmClass = "hash";
	/** 
	 Gets the Cryptographic Algorithm Type
	*/
	final static String CryptographicAlgorithmType = "typeAny";
	/** 
	 Gets the Cryptographic Algorithm Id
	*/
	final static int CryptographicAlgorithmId = 4;

	DocxProtection() throws Exception
	{
	}

	byte[] computeHash(byte[] salt, long encryptedPassword) throws Exception
	{
		//Adding 4 bytes to convert into HEX value.
		byte[] key = new byte[4];
		for (int i = 0; i < 4; i++)
		{
			key[i] = ConvertSupport.toByte(Long.valueOf((encryptedPassword & ((0xFF << (i * 8)) & 0xFFFFFFFFL)) >> (i * 8)));
		}
		//Take the HEX dump (i.e. hhhhhhhh) of the bytes as ASCII 
		String reversedText = "";
		for (int i = 0; i < 4; i++)
		{
			reversedText = StringSupport.concat(new Object[]{reversedText, ByteSupport.toString(key[i], "")});
		}
		//Using this ASCII value as the password, generate a hash as follows:
		reversedText = StringSupport.trim(StringSupport.trim(reversedText), new char[]{});
		reversedText = reversedText.toUpperCase();
		byte[] passwordKey = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), reversedText);
		byte[] buffer = combineByteArrays(salt, passwordKey);
		SHA1Support sha1 = SHA1Support.create();
		buffer = sha1.computeHash(buffer);
		byte[] buffer2 = new byte[24];
		for (int i = 0; i < SpinCount; i++)
		{
			ArraySupport.copyTo(buffer, buffer2, 0);
			int temp = i;
			for (int j = 0; j < 4; j++)
			{
				buffer2[Array.getLength(buffer) + j] = (byte)(temp & 0xFF);
				temp = temp >> 8;
			}
			buffer = sha1.computeHash(buffer2);
		}
		return buffer;
	}

	/** 
	 Concatenates two byte arrays into a single array.
	 
	 @param array1 first array
	 @param array2 second array
	 @return Combined array.
	*/
	private byte[] combineByteArrays(byte[] array1, byte[] array2) throws Exception
	{
		byte[] result = new byte[Array.getLength(array1) + Array.getLength(array2)];
		ArraySupport.blockCopy(array1, 0, result, 0, Array.getLength(array1));
		ArraySupport.blockCopy(array2, 0, result, Array.getLength(array1), Array.getLength(array2));
		return result;
	}

	/** 
	 Method to create random salt bytes
	 
	 @param length Byte length
	 @return Random bytes
	*/
	byte[] createSalt(int length) throws Exception
	{
		if (length <= 0)
		{
			throw new ArgumentOutOfRangeException("length");
		}
		byte[] result = new byte[length];
		RandomSupport rnd = new RandomSupport((int)DateTimeSupport.getTicks(LocalDateTime.now()));
		int iMaxValue = Byte.toUnsignedInt((byte)(0xFF)) + 1;
		for (int i = 0; i < length; i++)
		{
			byte rand1 = (byte)rnd.next(iMaxValue);
			result[i] = rand1;
		}
		return result;
	}
}
