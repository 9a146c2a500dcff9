/*
 * Holds one annotation descriptor record of the binary document format: the author's initials, an
 * owner index, two short fields and a bookmark tag. read and write use the same fixed 30-byte
 * layout in the same order: 20 bytes of UTF-16LE initials, three 16-bit values and one 32-bit
 * value.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/*
 * Annotation descriptor structure read from and written to the binary document.
 */

class AnnotationDescriptor {
	//Specifies the size of the structure in bytes
	final static int DEF_LENGTH = 30;

	/**
	 * Stored without its length prefix; write keeps at most 9 characters.
	 */
	private String m_xstUsrInitl;

	private short m_ibst;
	private short m_ak;
	private short m_grfbmc;
	/**
	 * Set to -1 by the parameterless constructor; read overwrites it from the stream.
	 */
	private int m_lTagBkmk;
	
	short getIndexToGrpOwner() throws Exception {
		return m_ibst;
	}

	short setIndexToGrpOwner(short value) throws Exception {
		m_ibst = value;
		return value;
	}
	/**
	 * Specifies the initials of the user who wrote this annotation
	 */
	String getUserInitials() throws Exception {
		return m_xstUsrInitl;
	}

	String setUserInitials(String value) throws Exception {
		m_xstUsrInitl = value;
		return value;
	}

	short getAk() throws Exception {
		return m_ak;
	}

	short setAk(short value) throws Exception {
		m_ak = value;
		return value;
	}

	short getGrfbmc() throws Exception {
		return m_grfbmc;
	}

	short setGrfbmc(short value) throws Exception {
		m_grfbmc = value;
		return value;
	}
	/**
	 * Bookmark tag of the annotation.
	 */
	int getTagBkmk() throws Exception {
		return m_lTagBkmk;
	}

	int setTagBkmk(int value) throws Exception {
		m_lTagBkmk = value;
		return value;
	}

	AnnotationDescriptor(BinaryReaderSupport reader) throws Exception {

		read(reader);
	}
	
	AnnotationDescriptor() throws Exception{
		setTagBkmk(-1);
	}

	void read(BinaryReaderSupport reader) throws IOException, UnsupportedEncodingException, Exception {
		//Length-prefixed initials string, limited to 9 characters.
		byte[] userInit = reader.readBytes(20);
		// All 20 bytes are decoded as 10 UTF-16LE characters. The low byte of the first character
		// holds the length, so a length of 2 keeps characters 1 and 2.
		m_xstUsrInitl = StringSupport.subString(
				new String(userInit, 0, userInit.length, Charset.forName("UTF-16LE")), 1,
				Byte.toUnsignedInt(userInit[0]));

		// Read in the same order write emits them.
		m_ibst = reader.readInt16();
		m_ak = reader.readInt16();
		m_grfbmc = reader.readInt16();
		m_lTagBkmk = reader.readInt32();
	}

	void write(BinaryWriterSupport writer) throws Exception {
		// Builds a length character followed by up to 9 characters. Longer initials are cut to 9
		// with a prefix of 9.
		String initials = "";
		if (this.m_xstUsrInitl.length() > 9) {
			initials = StringSupport.concat((char) 9, StringSupport.subString(m_xstUsrInitl, 0, 9));
		} else {
			initials = StringSupport.concat((char) m_xstUsrInitl.length(), m_xstUsrInitl);
		}
		// Pads with zero characters up to 10 characters, which encode to exactly 20 bytes.
		// Example: "AB" becomes 3 characters plus 7 zeros.
		if (initials.length() < 10) {
			int len = 10 - initials.length();
			for (int i = 0; i < len; i++) {
				initials = StringSupport.concat(initials, ((char) 0));
			}
		}
		byte[] userInit = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), initials);
		writer.write(userInit, 0, userInit.length);
		// Field order matches read, so a written record reads back to the same values.
		writer.write(m_ibst);
		writer.write(m_ak);
		writer.write(m_grfbmc);
		writer.write(m_lTagBkmk);
	}
}
