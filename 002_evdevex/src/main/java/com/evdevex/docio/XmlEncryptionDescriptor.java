/*
 * Reads and writes an XML encryption descriptor made of three parts: key data, data integrity and
 * key encryptors. parse starts from the first element found by createReader and hands each
 * recognised child element to the matching part's own parser until it reaches a node named
 * encryption. serialize writes the encryption root with its namespace declarations, then lets the
 * three parts write themselves in a fixed order before closing and flushing.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSettingsSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

class XmlEncryptionDescriptor
{
	KeyData getKeyData() throws Exception
	{
		return m_keyData;
	}

	KeyData setKeyData(KeyData value) throws Exception
	{
		m_keyData = value;
		return value;
	}

	DataIntegrity getDataIntegrity() throws Exception
	{
		return m_dataIntegrity;
	}

	DataIntegrity setDataIntegrity(DataIntegrity value) throws Exception
	{
		m_dataIntegrity = value;
		return value;
	}

	KeyEncryptors getKeyEncryptors() throws Exception
	{
		return m_keyEncryptors;
	}

	KeyEncryptors setKeyEncryptors(KeyEncryptors value) throws Exception
	{
		m_keyEncryptors = value;
		return value;
	}

	/**
	 * Used as the attribute prefix, so writeAttributeString emits namespace declarations such as
	 * xmlns:p rather than ordinary attributes.
	 */
	private static final String XMLNameSpace = "xmlns";
	private KeyData m_keyData;
	private DataIntegrity m_dataIntegrity;
	private KeyEncryptors m_keyEncryptors;

	public XmlEncryptionDescriptor() throws Exception
	{
		// Each part is built in its own try block, so one that throws leaves its field null
		// without stopping the other two.
		try
		{
			this.m_keyData = new KeyData();
		}
		catch (java.lang.Exception e)
		{
		}

		try
		{
			this.m_dataIntegrity = new DataIntegrity();
		}
		catch (java.lang.Exception e)
		{
		}

		try
		{
			this.m_keyEncryptors = new KeyEncryptors();
		}
		catch (java.lang.Exception e)
		{
		}

	}

	public void parse(StreamSupport stream) throws Exception
	{
		XmlReaderSupport reader = createReader(stream);
		// Steps past the root element that createReader stopped on; when the root is named
		// encryption, the loop below would otherwise end at once.
		reader.read();
		while (!ObjectSupport.equals(reader.getLocalName(), "encryption"))
		{
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				// A null local name is swapped for a placeholder because a switch on a null String
				// throws NullPointerException. Element names not listed here are skipped.
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "keyData":
					{
						this.m_keyData.parse(reader);
						break;
					}

					case "dataIntegrity":
					{
						this.m_dataIntegrity.parse(reader);
						break;
					}

					case "keyEncryptors":
					{
						this.m_keyEncryptors.parse(reader);
						break;
					}

				}
			}

			reader.read();
		}
	}

	public void serialize(StreamSupport stream) throws Exception
	{
		XmlWriterSupport writer = createWriter(stream);
		// writeStartElement already declares the default namespace.
		writer.writeStartElement("encryption", "http://schemas.microsoft.com/office/2006/encryption");
		writer.writeAttributeString(XMLNameSpace, "p", null, "http://schemas.microsoft.com/office/2006/keyEncryptor/password");
		// The certificate prefix c is declared only when the key data has 256 key bits; every
		// other size gets only the password prefix p.
		if (this.m_keyData.getKeyBits() == 256)
		{
			writer.writeAttributeString(XMLNameSpace, "c", null, "http://schemas.microsoft.com/office/2006/keyEncryptor/certificate");
		}

		this.m_keyData.serialize(writer);
		this.m_dataIntegrity.serialize(writer);
		this.m_keyEncryptors.serialize(writer);
		writer.writeEndElement();
		writer.flush();
	}

	private XmlWriterSupport createWriter(StreamSupport data) throws Exception
	{
		XmlWriterSettingsSupport settings = new XmlWriterSettingsSupport();
		XmlWriterSupport writer = XmlWriterSupport.create(data, settings);
		writer.writeProcessingInstruction("xml","version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"");
		return writer;
	}

	public XmlReaderSupport createReader(StreamSupport data) throws Exception
	{
		XmlReaderSupport reader = XmlReaderSupport.create(data);
		// Skips every non-element node ahead of the root, such as the XML declaration, so parse
		// begins on the first element.
		while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
		{
			reader.read();
		}

		return reader;
	}
}
