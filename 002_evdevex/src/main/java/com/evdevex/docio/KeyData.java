/*
 * Holds the key parameters read from and written to a keyData XML element: four integer sizes,
 * three algorithm names and a salt byte array. parse fills every field from attributes of the
 * reader's current element. serialize writes one keyData element with the same attribute names, so
 * a parsed instance writes back the same attribute set. The accessors only read or replace fields,
 * and each setter returns the value it was given.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.text.ParseException;

class KeyData
{
    private int m_iSaltSize;
    private int m_iBlockSize;
    private int m_iKeyBits;
    private int m_iHashSize;
    private String m_sCipherAlgorithm; //(string) 

    int getSaltSize () throws Exception
        {
            return m_iSaltSize;
        }
        int setSaltSize (int value) throws Exception
    {
                m_iSaltSize = value;
        return value;
    }
    int getBlockSize () throws Exception
        {
            return m_iBlockSize;
        }
        int setBlockSize (int value) throws Exception
    {
                m_iBlockSize = value;
        return value;
    }

    int getKeyBits () throws Exception
        {
            return m_iKeyBits;
        }
        int setKeyBits (int value) throws Exception
    {
                m_iKeyBits = value;
        return value;
    }

    int getHashSize () throws Exception
        {
            return m_iHashSize;
        }
        int setHashSize (int value) throws Exception
    {
                m_iHashSize = value;
        return value;
    }
    String getCipherAlgorithm () throws Exception
        {
            return m_sCipherAlgorithm;
        }
        String setCipherAlgorithm (String value) throws Exception
    {
                m_sCipherAlgorithm = value;
        return value;
    }
    String getCipherChaining () throws Exception
        {
            return m_sCipherChaining;
        }
        String setCipherChaining (String value) throws Exception
    {
                m_sCipherChaining = value;
        return value;
    }
    String getHashAlgorithm () throws Exception
        {
            return m_sHashAlgorithm;
        }
        String setHashAlgorithm (String value) throws Exception
    {
                m_sHashAlgorithm = value;
        return value;
    }
    private String m_sCipherChaining; //(string)
    private String m_sHashAlgorithm; //(string)
    private byte[] m_arrSalt; //(byte[])

    byte[] getSalt () throws Exception
        {
            return m_arrSalt;
        }
        /**
         * The array reference is stored as given, so later changes the caller makes to that array
         * show through here.
         */
        byte[] setSalt (byte[] value) throws Exception
    {
                m_arrSalt = value;
        return value;
    }

    KeyData ()throws Exception
    {

    }

    /**
     * Reads attributes only, so the reader must already be positioned on the keyData element.
     */
    void parse (XmlReaderSupport reader) throws ParseException, Exception
    {
        // Integer.parseInt throws NumberFormatException if the attribute text is null or not a
        // decimal integer; fields assigned before that point keep their new values.
        m_iSaltSize = Integer.parseInt(reader.getAttribute("saltSize"));
        m_iBlockSize = Integer.parseInt(reader.getAttribute("blockSize"));
        m_iKeyBits = Integer.parseInt(reader.getAttribute("keyBits"));
        m_iHashSize = Integer.parseInt(reader.getAttribute("hashSize"));
        m_sCipherAlgorithm = reader.getAttribute("cipherAlgorithm");
        m_sCipherChaining = reader.getAttribute("cipherChaining");
        m_sHashAlgorithm = reader.getAttribute("hashAlgorithm");
        // saltValue holds Base64 text that is decoded to raw bytes here; serialize encodes the
        // bytes back the same way.
        m_arrSalt = ConvertSupport.fromBase64String(reader.getAttribute("saltValue"));
    }
	
	void serialize(XmlWriterSupport writer) throws Exception
	{
		writer.writeStartElement("keyData");

		// Sizes are written as decimal strings, the form parse reads back with Integer.parseInt.
		writer.writeAttributeString("saltSize", Int32Support.toString(m_iSaltSize));
		writer.writeAttributeString("blockSize", Int32Support.toString(m_iBlockSize));
		writer.writeAttributeString("keyBits", Int32Support.toString(m_iKeyBits));
		writer.writeAttributeString("hashSize", Int32Support.toString(m_iHashSize));
		writer.writeAttributeString("cipherAlgorithm", m_sCipherAlgorithm);
		writer.writeAttributeString("cipherChaining", m_sCipherChaining);
		writer.writeAttributeString("hashAlgorithm", m_sHashAlgorithm);
		writer.writeAttributeString("saltValue", ConvertSupport.toBase64String(m_arrSalt));

		// Closes keyData; no child elements are written inside it.
		writer.writeEndElement();
	}
}
