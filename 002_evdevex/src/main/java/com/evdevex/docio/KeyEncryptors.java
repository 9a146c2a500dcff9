/*
 * Wraps one encrypted key inside keyEncryptors XML. parse moves the reader forward until it
 * reaches a node named keyEncryptors again, handing each encryptedKey element to the held
 * EncryptedKey. serialize writes keyEncryptors, a single keyEncryptor with a uri attribute, and
 * that key.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

class KeyEncryptors
{
    private EncryptedKey m_encryptedKey;
    EncryptedKey getEncryptedKey () throws Exception
        {
            return m_encryptedKey;
        }

	KeyEncryptors()throws Exception
	{
		try
		{
			m_encryptedKey = new EncryptedKey();
		}
		catch(Exception e)
		{
		}
	}

	void parse (XmlReaderSupport reader)throws Exception
	{
        // Steps past the opening keyEncryptors node so the loop does not stop at once; the loop
        // ends at the next node with that name, the closing tag.
        reader.read ();
        while (!ObjectSupport.equals(reader.getLocalName(),"keyEncryptors"))
        {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null?"string_null_value": reader.getLocalName())
				{
				case "encryptedKey":
                    m_encryptedKey.parse (reader);
                    break;
                default:
                    break;
                }
                reader.read();
            }
            else
            {
                reader.read();
            }
        }
    }
	
	void serialize (XmlWriterSupport writer)throws Exception
	{
		writer.writeStartElement("keyEncryptors");

		writer.writeStartElement("keyEncryptor");
		writer.writeAttributeString("uri", "http://schemas.microsoft.com/office/2006/keyEncryptor/password");

		m_encryptedKey.serialize(writer);

		writer.writeEndElement();
		writer.writeEndElement();
	}
}
