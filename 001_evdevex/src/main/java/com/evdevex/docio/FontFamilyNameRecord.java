/*
 * Reads and writes one font family name record: a fixed-size base structure followed by a font
 * name and an optional alternate name. Most accessors read or update bit fields and bytes of the
 * shared base structure, while the two names live in fields of this class. setFontName recomputes
 * the stored total length from both names. parseBytes splits the name block read after the fixed
 * part into primary and alternate names. save sets the alternate index before the base is written,
 * appends the names and zero bytes, and throws if the written size differs from getLength.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.nio.charset.Charset;

/** 
 Represents a class that implements FFN record.
*/
class FontFamilyNameRecord extends BaseWordRecord
{
	//	Constants

	private static final int DEF_MAX_LENGTH = 2 * 65; //	Max length of FontName (name + alternateIndex + altName) in bytes;
	/**
	 * Options byte layout used below: mask 3 covers bits 0–1 (pitch), mask 4 covers bit 2
	 * (TrueType), and 7 << 4 = 0x70 covers bits 4–6 (family), read with a shift of 4.
	 */
	private static final int DEF_PITCHREQUEST_MASK = 3;
	private static final int DEF_ISTRUETYPE_MASK = 4;
	private static final int DEF_ISTRUETYPE_OFFSET = 2;
	private static final int DEF_FONTFAMILYID_MASK = (7 << 4);
	private static final int DEF_FONTFAMILYID_OFFSET = 4;

	//	Fields

	private byte m_bflags;
	private FFNBaseStructure m_ffnBase; //	Basic part of fixed length of record
	private String m_strFontName;
	private String m_strAltFontName;
	/**
	 * Raw copy of the name block as last parsed; save does not use it.
	 */
	private byte[] m_dbgFontName;
      /**
       * Created on first getEmbedFonts call; close clears and drops it.
       */
      private DictionarySupport<String, DictionarySupport<String, DictionaryEntrySupport>> m_embedFonts;
	private byte m_flags;
	private String m_fontkey;

	//	Properties

	protected DataStructure getUnderlyingStructure() throws Exception
	{
		return m_ffnBase;
	}

	/** 
	 FFN - total length of this record (include all its parts)
	*/
	private byte getTotalLengthM1() throws Exception
	{
		return m_ffnBase.getTotalLengthM1();
	}


	/** 
	 FFN - total length of this record (include all its parts)
	*/
	int getLength() throws Exception
	{
		// The stored byte holds the length minus one and is read unsigned, so a stored 0xFF gives
		// 256.
		return Byte.toUnsignedInt(getTotalLengthM1()) + 1;
	}

	/** 
	 Get Pitch Request
	*/
	byte getPitchRequest() throws Exception
	{
		return (byte)getBitsByMask(Byte.toUnsignedInt(m_ffnBase.getOptions()), DEF_PITCHREQUEST_MASK, 0);
	}
	/** 
	 Set Pitch Request
	*/
	byte setPitchRequest(byte value) throws Exception
	{
		// Writes to the base only when the value differs, leaving the options byte untouched
		// otherwise.
		if (Byte.toUnsignedInt(getPitchRequest()) != Byte.toUnsignedInt(value))
		{
			m_ffnBase.setOptions((byte)(setBitsByMask(Byte.toUnsignedInt(m_ffnBase.getOptions()), DEF_PITCHREQUEST_MASK, Byte.toUnsignedInt(value))));
		}
		return value;
	}

	/** 
	 Whether font is subsetted
	*/
	boolean getIsSubsetted() throws Exception
	{
		// Reads bit 2 of m_bflags, a flags byte held only in this object, not the base's options
		// byte.
		return ((Byte.toUnsignedInt(m_bflags) & DEF_ISTRUETYPE_MASK) >> DEF_ISTRUETYPE_OFFSET) != 0;
	}
	/** 
	 Whether font is subsetted
	*/
	boolean setIsSubsetted(boolean value) throws Exception
	{
		// 0xFB clears bit 2 before the new bit is or-ed in. For example, flags 0x05 become 0x01
		// with false and stay 0x05 with true.
		m_bflags = (byte)((Byte.toUnsignedInt(m_bflags) & 0xFB) | ((value ? 1 : 0) << DEF_ISTRUETYPE_OFFSET));
		return value;
	}

	/** 
	 Whether font is True Type
	*/
	boolean getTrueType() throws Exception
	{
		// getBit is given the mask 4, while the setter passes setBit the offset 2; since 1 << 2
		// equals 4, both name bit 2.
		return getBit(m_ffnBase.getOptions(), DEF_ISTRUETYPE_MASK);
	}

	/** 
	 Whether font is True Type
	*/
	boolean setTrueType(boolean value) throws Exception
	{
		if (getTrueType() != value)
		{
			m_ffnBase.setOptions((byte)(setBit(Byte.toUnsignedInt(m_ffnBase.getOptions()), DEF_ISTRUETYPE_OFFSET, value)));
		}
		return value;
	}
	/** 
	 FontFamilyId
	*/
	byte getFontFamilyID() throws Exception
	{
		return (byte)getBitsByMask(Byte.toUnsignedInt(m_ffnBase.getOptions()), DEF_FONTFAMILYID_MASK, DEF_FONTFAMILYID_OFFSET);
	}
	/** 
	 FontFamilyId
	*/
	byte setFontFamilyID(byte value) throws Exception
	{
		if (Byte.toUnsignedInt(getFontFamilyID()) != Byte.toUnsignedInt(value))
		{
			// The value is shifted left by 4 before the masked write, so family 2 becomes 0x20
			// inside the 0x70 mask. Casting 0x70 to byte and back leaves it 0x70, since it is
			// below 0x80.
			m_ffnBase.setOptions((byte)(setBitsByMask(Byte.toUnsignedInt(m_ffnBase.getOptions()), Byte.toUnsignedInt((byte)DEF_FONTFAMILYID_MASK), Byte.toUnsignedInt(value) << DEF_FONTFAMILYID_OFFSET)));
		}
		return value;
	}

	/** 
	 Font Weight
	*/
	short getWeight() throws Exception
	{
		return m_ffnBase.getWeight();
	}
	/** 
	 Font Weight
	*/
	short setWeight(short value) throws Exception
	{
		if (m_ffnBase.getWeight() != value)
		{
			m_ffnBase.setWeight(value);
		}
		return value;
	}


	/** 
	 Font Signature USB00-USB31
	*/
	byte[] getSigUsb0() throws Exception
	{
		byte[] bytes = new byte[4];
		for (int i = 0; i < 4; i++)
		{
			// The base's signature array is used as six 4-byte slots at offsets 0, 4, 8, 12, 16
			// and 20. Each getter returns a new 4-byte copy of one slot.
			bytes[i] = m_ffnBase.m_FONTSIGNATURE[0 + i];
		}
		return bytes;
	}
	/** 
	 Font Signature USB00-USB31
	*/
	byte[] setSigUsb0(byte[] value) throws Exception
	{
		for (int i = 0; i < 4; i++)
		{
			// Copies exactly the first four bytes of value. A shorter array throws
			// ArrayIndexOutOfBoundsException, and any extra bytes are ignored.
			m_ffnBase.m_FONTSIGNATURE[0 + i] = value[i];
		}
		return value;
	}

	/** 
	 Font Signature USB32-USB63
	*/
	byte[] getSigUsb1() throws Exception
	{
		byte[] bytes = new byte[4];
		for (int i = 0; i < 4; i++)
		{
			bytes[i] = m_ffnBase.m_FONTSIGNATURE[4 + i];
		}
		return bytes;
	}
	/** 
	 Font Signature USB32-USB63
	*/
	byte[] setSigUsb1(byte[] value) throws Exception
	{
		for (int i = 0; i < 4; i++)
		{
			m_ffnBase.m_FONTSIGNATURE[4 + i] = value[i];
		}
		return value;
	}


	/** 
	 Font Signature USB64-USB95
	*/
	byte[] getSigUsb2() throws Exception
	{
		byte[] bytes = new byte[4];
		for (int i = 0; i < 4; i++)
		{
			bytes[i] = m_ffnBase.m_FONTSIGNATURE[8 + i];
		}
		return bytes;
	}
	/** 
	 Font Signature USB64-USB95
	*/
	byte[] setSigUsb2(byte[] value) throws Exception
	{
		for (int i = 0; i < 4; i++)
		{
			m_ffnBase.m_FONTSIGNATURE[8 + i] = value[i];
		}
		return value;
	}

	/** 
	 Font Signature USB96-USB127
	*/
	byte[] getSigUsb3() throws Exception
	{
		byte[] bytes = new byte[4];
		for (int i = 0; i < 4; i++)
		{
			bytes[i] = m_ffnBase.m_FONTSIGNATURE[12 + i];
		}
		return bytes;
	}
	/** 
	 Font Signature USB96-USB127
	*/
	byte[] setSigUsb3(byte[] value) throws Exception
	{
		for (int i = 0; i < 4; i++)
		{
			m_ffnBase.m_FONTSIGNATURE[12 + i] = value[i];
		}
		return value;
	}

	/** 
	 Font Signature CSB00-CSB31
	*/
	byte[] getSigCsb0() throws Exception
	{
		byte[] bytes = new byte[4];
		for (int i = 0; i < 4; i++)
		{
			bytes[i] = m_ffnBase.m_FONTSIGNATURE[16 + i];
		}
		return bytes;
	}
	/** 
	 Font Signature CSB00-CSB31
	*/
	byte[] setSigCsb0(byte[] value) throws Exception
	{
		for (int i = 0; i < 4; i++)
		{
			m_ffnBase.m_FONTSIGNATURE[16 + i] = value[i];
		}
		return value;
	}

	/** 
	 Font Signature CSB32-CSB63
	*/
	byte[] getSigCsb1() throws Exception
	{
		byte[] bytes = new byte[4];
		for (int i = 0; i < 4; i++)
		{
			bytes[i] = m_ffnBase.m_FONTSIGNATURE[20 + i];
		}
		return bytes;
	}
	/** 
	 Font Signature CSB32-CSB63
	*/
	byte[] setSigCsb1(byte[] value) throws Exception
	{
		for (int i = 0; i < 4; i++)
		{
			m_ffnBase.m_FONTSIGNATURE[20 + i] = value[i];
		}
		return value;
	}

	/** 
	 Character Set ID (font CharSet )
	*/
	byte getCharacterSetId() throws Exception
	{
		return m_ffnBase.getCharacterSetId();
	}
	/** 
	 Character Set ID (font CharSet )
	*/
	byte setCharacterSetId(byte value) throws Exception
	{
		if (Byte.toUnsignedInt(m_ffnBase.getCharacterSetId()) != Byte.toUnsignedInt(value))
		{
			m_ffnBase.setCharacterSetId(value);
		}
		return value;
	}

	/** 
	 Font Name
	*/
	String getFontName() throws Exception
	{
		return m_strFontName;
	}
	/**
	 Font Name
	**/
	String setFontName(String value) throws Exception
	{
		
                if(value==null)
                {
                  throw new NullPointerException("FontName is empty or nullable!");
                }
                // The limit check counts characters of both names against DEF_MAX_LENGTH, which is
                // a byte count. A null alternate name makes this line throw.
                if((value.length() + m_strAltFontName.length()) > DEF_MAX_LENGTH)
		{
			throw new ArgumentOutOfRangeException("FontName can not be large ( 65 - " + m_strAltFontName + " ) symbols");
		}

		// An empty name always takes this branch, even if unchanged, and is stored as a single NUL
		// character. The caller's value is still returned, so it can differ from what getFontName
		// then reports.
		if (!ObjectSupport.equals(m_strFontName ,value) || ObjectSupport.equals(value , ""))
		{
			Charset encoding = Charset.forName("UTF-16LE");
			m_strFontName = ObjectSupport.equals(value, "") ? "\0" : value;



			int iFontLength =EncodingSupport.getByteCount(encoding,m_strFontName);
			int iAltFontLength =EncodingSupport.getByteCount(encoding,m_strAltFontName);
//			Byte counts are used here to avoid encoding mistakes for Asian characters
			int totalLength = m_ffnBase.getLength() + iFontLength + 1 + (iAltFontLength > 0 ? (iAltFontLength + 2) : 0);
			// The sum is the base size, plus the UTF-16LE bytes of the name, plus 1, plus the
			// alternate's bytes + 2 when one exists. For example, "Arial" alone adds 10 + 1 = 11.
			// The sum is narrowed to a byte here, so values above 255 wrap.
			m_ffnBase.setTotalLengthM1((byte)totalLength);
		}
		return value;
	}


	/** 
	 Alternative Font Name
	*/
	String getAlternativeFontName() throws Exception
	{
		return m_strAltFontName;
	}
	/** 
	 Alternative Font Name
	*/
	String setAlternativeFontName(String value) throws Exception
	{
		// Only this field changes: the base's stored length and alternate index stay as they are
		// until setFontName or save runs.
		m_strAltFontName = value;
		return value;
	}


	/** 
	 ReCreate EmbedFonts collection with new structure
	*/
	DictionarySupport<String, DictionarySupport<String, DictionaryEntrySupport>> getEmbedFonts() throws Exception
	{
		if (m_embedFonts == null)
		{
			// After setEmbedFonts(null), the next call builds a new empty dictionary.
			m_embedFonts = new DictionarySupport<String, DictionarySupport<String, DictionaryEntrySupport>>(String.class, DictionarySupport.class);
		}
		return m_embedFonts;
	}

	/** 
	 ReCreate EmbedFonts collection with new structure
	*/
	DictionarySupport<String, DictionarySupport<String, DictionaryEntrySupport>> setEmbedFonts(DictionarySupport<String, DictionarySupport<String, DictionaryEntrySupport>> value) throws Exception
	{
		m_embedFonts = value;
		return value;
	}
	//	Constructors

	FontFamilyNameRecord() throws Exception
	{
	super();
		//	its always predefined structure so it must be created like this
		try
		{
			// A failure while building the base structure is swallowed, leaving m_ffnBase null.
			this.m_ffnBase = new FFNBaseStructure();
		}
		catch (Exception e)
		{
		}
		//	Default font

		m_strFontName = "";
		// setFontName calls length() on the alternate name, so it starts as empty rather than
		// null.
		m_strAltFontName = "";
	}

	//	Methods

			int parseBytes(byte[] arrData, int iOffset, int iCount) throws Exception
	{
		// Only the start offset is checked here; the end of the name block is checked once the
		// stored length is known.
		if(iOffset < 0 || iOffset >= arrData.length)
		{
			throw new ArgumentOutOfRangeException("FFN record offset is out of data range");
		}
		super.parse(arrData, iOffset, iCount);
		int iBaseLength = m_ffnBase.getLength();
		iOffset += iBaseLength;
		// The name block is the stored total minus the fixed part, capped at DEF_MAX_LENGTH (130)
		// bytes. A block under 2 bytes, or one running past the array end, throws.
		int iLength = getLength() - iBaseLength;
		if(iLength > DEF_MAX_LENGTH)
		{
			iLength = DEF_MAX_LENGTH;
		}
		if(iLength < 2 || iOffset > arrData.length - iLength)
		{
			throw new ArgumentOutOfRangeException("Length of FFN record data is incorrect!");
		}
		m_dbgFontName = new byte[iLength];
		ArraySupport.copy(arrData, iOffset, m_dbgFontName, 0, iLength);
		// The final two bytes of the block are not passed to readString.
		m_strFontName = readString(arrData, iOffset, (iLength -2)&0xffff);
		// Captured before any adjustment below, so the caller advances by the length as read, even
		// if the stored length is later increased.
		int lengthParsed = getLength();

		// A non-zero alternate index that falls inside the decoded string marks where the
		// alternate name starts. For example, the characters Arial, NUL, Helv with index 6 give
		// alternate Helv and name Arial, the first 5 characters.
		if (Byte.toUnsignedInt(m_ffnBase.getAlternateFontIndex()) != 0 &&
			Byte.toUnsignedInt(m_ffnBase.getAlternateFontIndex()) < m_strFontName.length())
		{
			m_strAltFontName = m_strFontName.substring(Byte.toUnsignedInt(m_ffnBase.getAlternateFontIndex()));
			m_strFontName = StringSupport.subString(m_strFontName, 0,Byte.toUnsignedInt(m_ffnBase.getAlternateFontIndex()) -1);
			// Index 1 leaves no primary name. The alternate then becomes the name, and the stored
			// length byte grows by two per character, for example 8 for Helv, wrapping as a byte.
			if(ObjectSupport.equals(m_strFontName ,""))
			{
				m_strFontName = m_strAltFontName;
				m_ffnBase.setTotalLengthM1((byte)(m_ffnBase.getTotalLengthM1() + (byte)(m_strFontName.length() * 2)));
			}
		}
		else
		{
			// Without a usable alternate index, everything from the first NUL on is dropped; a
			// string with no NUL is kept whole.
			char[] split = {'\0'};
			String[] fontname =  m_strFontName.split(StringSupport.charAltsToRegex(split),-1);
			m_strFontName = fontname[0];
		}
		return lengthParsed;
	}

	int save(byte[] arrData, int iOffset) throws Exception
	{
		int iStartOffset = iOffset;
		// The index is name length + 1, pointing just past the NUL separator.
		String strNameToWrite = m_strFontName;
		if(!ObjectSupport.equals(getAlternativeFontName() ,""))
		{
			// Set before super.save so the header written next carries the index. A name over 254
			// characters wraps when the index is cast to byte.
			m_ffnBase.setAlternateFontIndex((byte)(m_strFontName.length() + 1));
			strNameToWrite = StringSupport.concat(m_strFontName , StringSupport.concat(String.valueOf('\0') , getAlternativeFontName()));
		}

		//	Save structure
		super.save(arrData, iOffset);
		iOffset += m_ffnBase.getLength();

		//	Save FontName and AlternativeFontName

		RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
		writeString(arrData, strNameToWrite, iOffset_ref);
		iOffset = iOffset_ref.getValue();
		//	Write final zero

		arrData[iOffset++] = (byte)0;
		// One zero byte always ends the name block, and a second zero follows when the total
		// length is even.
		if((getLength() % 2) == 0)
		{
			arrData[iOffset++] = (byte)0;
		}

		// Any difference between bytes written and getLength throws, after the bytes have already
		// been written into arrData.
		if(iOffset - iStartOffset != getLength())
		{
			throw new Exception("Length of FFN record data is incorrect!");
		}
		return iOffset;
	}

	//	Destructor

	void close() throws Exception
	{
		super.close();
		// Closes and drops the base structure, so property accessors cannot be used after close.
		if(m_ffnBase != null)
		{
			m_ffnBase.close();
			m_ffnBase = null;
		}
		m_dbgFontName = null;
		if(m_embedFonts != null)
		{

			m_embedFonts.clear();
			m_embedFonts = null;
		}
	}}
