package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

/** 
 	Represents the dataIntegrity element, which holds the encrypted HMAC key and value
 	used to check the file against corruption.
*/

class DataIntegrity
{
	//#region Fields

	/** 
	 	Specifies an encoded HMAC key that is used as the cipher key by the cipher algorithm that encrypts the output of the HMAC
	 	algorithm.
	*/
	private byte[] m_encryptedHmacKey;
	
	/** 
	 	Specifies the encrypted output of a hashing algorithm that uses the HMAC key.
	*/
	private byte[] m_encryptedHmacValue;

	//#endregion

	//#region Properties
	
	/** 
	 	Gets the encoded HMAC key.
	*/
	byte[] getEncryptedHmacKey() throws Exception
	{
		return this.m_encryptedHmacKey;
	}
	
	/** 
	 	Sets the encoded HMAC key.
	*/
	byte[] setEncryptedHmacKey(byte[] value) throws Exception
	{
		m_encryptedHmacKey = value;
		return value;
	}
	
	/** 
	 	Gets the encrypted HMAC value.
	*/
	byte[] getEncryptedHmacValue() throws Exception
	{
		return this.m_encryptedHmacValue;
	}
	
	/** 
	 	Sets the encrypted HMAC value.
	*/
	byte[] setEncryptedHmacValue(byte[] value) throws Exception
	{
		m_encryptedHmacValue = value;
		return value;
	}

	//#endregion

	//#region Constructors

	DataIntegrity() throws Exception
	{
	}
	
	//#endregion

	//#region Methods

	/** 
	 	Reads the attributes of the dataIntegrity element.
	*/
	void parse(XmlReaderSupport reader) throws Exception
	{
		// Both attributes are base64 text. The decoded bytes are kept as they are, with no
		// decryption or HMAC check here.
		m_encryptedHmacKey = ConvertSupport.fromBase64String(reader.getAttribute("encryptedHmacKey"));
		m_encryptedHmacValue = ConvertSupport.fromBase64String(reader.getAttribute("encryptedHmacValue"));
	}
	
	/** 
	 	Writes the dataIntegrity element.
	*/
	void serialize(XmlWriterSupport writer) throws Exception
	{
		writer.writeStartElement("dataIntegrity");
		// Writes the stored bytes back as base64, so the values read by parse come out unchanged.
		writer.writeAttributeString("encryptedHmacKey", ConvertSupport.toBase64String(m_encryptedHmacKey));
		writer.writeAttributeString("encryptedHmacValue", ConvertSupport.toBase64String(m_encryptedHmacValue));
		writer.writeEndElement();
	}

	//#endregion
}
