/*
 * Carries the parameters of a password key encryptor element: counts and sizes as ints, algorithm
 * and chaining names as strings, and salt, verifier and key values as byte arrays. parse fills
 * every field from the attributes of the element the reader is on, decoding numbers with
 * Integer.parseInt and binary values from Base64. serialize writes the same attributes back under
 * the same names, encoding numbers as decimal text and byte arrays as Base64, so a parsed object
 * written out keeps its values. The accessors only store and return fields and check nothing.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.text.ParseException;

// Represents <encryptedKey> of word open xml spec.
// Represents information about the key encryptor
// used to store the document encryption key.
class EncryptedKey
{

	/**
	 * Stays 0 until parse or a setter assigns it, like the other int fields; the string and array
	 * fields start null.
	 */
	private int m_iSpinCount;

	private int m_iSaltSize;

	private int m_iBlockSize;

	private int m_iKeyBits;

	private int m_iHashSize;

	private String m_sCipherAlgorithm;

	private String m_sCipherChaining;

	private String m_sHashAlgorithm;

	private byte[] m_arrSalt;

	private byte[] m_encryptedVerifierHashInput;

	private byte[] m_encryptedVerifierHashValue;

	private byte[] m_encryptedKeyValue;

	// Attribute: spinCount (Spin count)
	int getSpinCount()throws Exception 
	{
		return m_iSpinCount;
	}
	int setSpinCount(int value)throws Exception 
	{
		m_iSpinCount = value;
		return value;
	}

	// Attribute: saltSize (Salt size)
	int getSaltSize()throws Exception 
	{
		return m_iSaltSize;
	}
	int setSaltSize(int value)throws Exception 
	{
		m_iSaltSize = value;
		return value;
	}

	// Attribute: blockSize (Block size)
	int getBlockSize()throws Exception 
	{
		return m_iBlockSize;
	}
	int setBlockSize(int value)throws Exception 
	{
		m_iBlockSize = value;
		return value;
	}

	// Attribute: keyBits (Key bits)
	int getKeyBits()throws Exception 
	{
		return m_iKeyBits;
	}
	int setKeyBits(int value)throws Exception 
	{
		m_iKeyBits = value;
		return value;
	}

	// Attribute: hashSize (Hash size)
	int getHashSize()throws Exception 
	{
		return m_iHashSize;
	}
	int setHashSize(int value)throws Exception 
	{
		m_iHashSize = value;
		return value;
	}

	// Attribute: cipherAlgorithm (Block cipher algorithm)
	String getCipherAlgorithm()throws Exception 
	{
		return m_sCipherAlgorithm;
	}
	String setCipherAlgorithm(String value)throws Exception 
	{
		m_sCipherAlgorithm = value;
		return value;
	}

	// Attribute: cipherChaining (Chaining mode used for the block cipher algorithm)
	String getCipherChaining()throws Exception 
	{
		return m_sCipherChaining;
	}
	String setCipherChaining(String value)throws Exception 
	{
		m_sCipherChaining = value;
		return value;
	}

	// Attribute: hashAlgorithm (Hash algorithm to be used)
	String getHashAlgorithm()throws Exception 
	{
		return m_sHashAlgorithm;
	}
	String setHashAlgorithm(String value)throws Exception 
	{
		m_sHashAlgorithm = value;
		return value;
	}

	// Attribute: saltValue (Base-64 encoding of the salt)
	byte[] getSalt()throws Exception 
	{
		return m_arrSalt;
	}
	/**
	 * The array is stored by reference, not copied, so later changes to the caller's array show
	 * through this object and in serialize.
	 */
	byte[] setSalt(byte[] value)throws Exception 
	{
		m_arrSalt = value;
		return value;
	}

	// Attribute: encryptedVerifierHashInput (Base-64 encoding of the
	// encrypted salt value
	byte[] getEncryptedVerifierHashInput()throws Exception 
	{
		return m_encryptedVerifierHashInput;
	}
	byte[] setEncryptedVerifierHashInput(byte[] value)throws Exception 
	{
		m_encryptedVerifierHashInput = value;
		return value;
	}

	// Attribute: encryptedVerifierHashValue (Base-64 encoding of the
	// encrypted hash value)
	byte[] getEncryptedVerifierHashValue()throws Exception 
	{
		return m_encryptedVerifierHashValue;
	}
	byte[] setEncryptedVerifierHashValue(byte[] value)throws Exception 
	{
		m_encryptedVerifierHashValue = value;
		return value;
	}

	// Attribute: encryptedKeyValue Base-64 encoding of the encrypted key
	// value
	byte[] getEncryptedKeyValue()throws Exception 
	{
		return m_encryptedKeyValue;
	}
	byte[] setEncryptedKeyValue(byte[] value)throws Exception 
	{
		m_encryptedKeyValue = value;
		return value;
	}

	EncryptedKey()throws Exception 
	{
	}

	/**
	 * Attributes are fetched by name, so their order within the element does not matter. A numeric
	 * attribute that is not decimal integer text makes Integer.parseInt throw
	 * NumberFormatException, leaving the fields read before it already assigned.
	 */
	void parse(XmlReaderSupport reader)throws ParseException , Exception 
	{
		m_iSpinCount = Integer.parseInt(reader.getAttribute("spinCount"));
		m_iSaltSize = Integer.parseInt(reader.getAttribute("saltSize"));
		m_iBlockSize = Integer.parseInt(reader.getAttribute("blockSize"));
		m_iKeyBits = Integer.parseInt(reader.getAttribute("keyBits"));
		m_iHashSize = Integer.parseInt(reader.getAttribute("hashSize"));
		m_sCipherAlgorithm = reader.getAttribute("cipherAlgorithm");
		m_sCipherChaining = reader.getAttribute("cipherChaining");
		m_sHashAlgorithm = reader.getAttribute("hashAlgorithm");
		// The Base64 text is decoded to raw bytes, so these fields hold binary data rather than
		// the attribute strings.
		m_arrSalt = ConvertSupport.fromBase64String(reader
				.getAttribute("saltValue"));
		m_encryptedVerifierHashInput = ConvertSupport
				.fromBase64String(reader
						.getAttribute("encryptedVerifierHashInput"));
		m_encryptedVerifierHashValue = ConvertSupport
				.fromBase64String(reader
						.getAttribute("encryptedVerifierHashValue"));
		m_encryptedKeyValue = ConvertSupport.fromBase64String(reader
				.getAttribute("encryptedKeyValue"));
	}

	/**
	 * Writes one start element, twelve attributes in a fixed order, and then the end element, so
	 * the writer is left just after the closed element. Numeric fields go through
	 * Int32Support.toString to decimal text, which is the reverse of parse.
	 */
	void serialize(XmlWriterSupport writer)throws Exception 
	{
		writer.writeStartElement("p", "encryptedKey",
				"http://schemas.microsoft.com/office/2006/keyEncryptor/password");
		// Namespace for the <encryptedKey> element is
		// "http://schemas.microsoft.com/office/2006/keyEncryptor/password".
		// Prefix p is bound to this namespace.
		writer.writeAttributeString("spinCount",Int32Support.toString(m_iSpinCount));
		writer.writeAttributeString("saltSize",Int32Support.toString(m_iSaltSize));
		writer.writeAttributeString("blockSize",Int32Support.toString(m_iBlockSize));
		writer.writeAttributeString("keyBits",Int32Support.toString(m_iKeyBits));
		writer.writeAttributeString("hashSize",Int32Support.toString(m_iHashSize));
		writer.writeAttributeString("cipherAlgorithm",m_sCipherAlgorithm);
		writer.writeAttributeString("cipherChaining",m_sCipherChaining);
		writer.writeAttributeString("hashAlgorithm",m_sHashAlgorithm);
		// Binary fields are encoded to Base64 here to match the decoding in parse.
		writer.writeAttributeString("saltValue",ConvertSupport.toBase64String(m_arrSalt));
		writer.writeAttributeString("encryptedVerifierHashInput",ConvertSupport
				.toBase64String(m_encryptedVerifierHashInput));
		writer.writeAttributeString("encryptedVerifierHashValue",ConvertSupport
				.toBase64String(m_encryptedVerifierHashValue));
		writer.writeAttributeString("encryptedKeyValue",ConvertSupport.toBase64String(m_encryptedKeyValue));
		writer.writeEndElement(); // encryptedKey
	}
}
