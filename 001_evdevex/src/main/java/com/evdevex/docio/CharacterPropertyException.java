/*
 * Reads, edits, writes and compares one block of character formatting: a single unsigned length
 * byte followed by up to 255 bytes of sprm records. The records live in a
 * SinglePropertyModifierArray that is created lazily by getPropertyModifiers. Font getters and
 * setters read and write ushort sprm operands through that array. parse and save convert between
 * the array and a byte buffer or writer, with the length byte in front. equals checks each sprm in
 * this object against the sprm with the same code in another object, choosing the operand width
 * from the sprm code.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/**
 * Keeps the length byte read by parse separately from the sprm array; save recomputes the length
 * from the array rather than reusing the stored byte.
 */
class CharacterPropertyException extends BaseWordRecord
{
	/**
	 * Raw length byte from the last parse, read as unsigned (0..255); nothing in this class reads
	 * it after parse.
	 */
	private byte m_btLength;
	/**
	 * May be null until getPropertyModifiers runs, or again after close; hasSprms and both save
	 * methods test it directly instead of going through the lazy getter.
	 */
	protected SinglePropertyModifierArray m_arrSprms;

	/**
	 * Creates an empty array on first use, so callers never see null, but calling it also
	 * allocates the array as a side effect.
	 */
	SinglePropertyModifierArray getPropertyModifiers() throws Exception
	{
		if (m_arrSprms == null)
			m_arrSprms = new SinglePropertyModifierArray();
		return m_arrSprms;
	}
	
	/**
	 * Replaces the whole sprm array, and returns the argument; passing null puts the object back
	 * into the lazily created state.
	 */
	SinglePropertyModifierArray setPropertyModifiers(SinglePropertyModifierArray value) throws Exception
	{
		m_arrSprms = value;
		return m_arrSprms;
	}
	
	
	/**
	 * Goes through the lazy getter, so on a fresh object it allocates an empty array and returns
	 * 0.
	 */
	int getModifiersCount() throws Exception
	{
		return getPropertyModifiers().getCount();
	}
	
	/**
	 * For example, sprms that take 6 bytes give 7, which is the total save writes; it uses the
	 * lazy getter, so it never sees a null array.
	 */
	@Override
	int getLength() throws Exception
	{
		// One length byte followed by the sprm data
		return 1 + getPropertyModifiers().getLength();
		
	}
	
	/**
	 * Passes 0xFFFF as the second argument to getUShort, while the far-east and non-far-east
	 * getters pass 0, so the ASCII font can report a different value from the other two when no
	 * sprm is present.
	 */
	int getFontAscii() throws Exception
	{
		return getPropertyModifiers().getUShort(WordSprmOptions.sprmCRgFtc0, 0xFFFF);
	}
	
	/**
	 * Returns the argument rather than reading the value back, so a value above 0xFFFF is returned
	 * as is, whatever setUShortValue stores.
	 */
	int setFontAscii(int value) throws Exception
	{
		getPropertyModifiers().setUShortValue(WordSprmOptions.sprmCRgFtc0,value);
		return value;
	}
	
	/**
	 * Same sprm lookup as getFontAscii, but keyed on sprmCRgFtc1 and with 0 as the second
	 * argument.
	 */
	int getFontFarEast() throws Exception
	{
		return getPropertyModifiers().getUShort(WordSprmOptions.sprmCRgFtc1, 0);
	}
	
	int setFontFarEast(int value) throws Exception
	{
		getPropertyModifiers().setUShortValue(WordSprmOptions.sprmCRgFtc1,value);
		return value;
	}
	
	/**
	 * Reads the sprmCRgFtc2 operand as an unsigned short, with 0 as the second argument.
	 */
	int getFontNonFarEast() throws Exception
	{
		return getPropertyModifiers().getUShort(WordSprmOptions.sprmCRgFtc2, 0);
	}
	
	int setFontNonFarEast(int value) throws Exception
	{
		getPropertyModifiers().setUShortValue(WordSprmOptions.sprmCRgFtc2,value);
		return value;
	}
	
	
	/**
	 * Leaves the sprm array null; the first call to getPropertyModifiers fills it with an empty
	 * one.
	 */
	CharacterPropertyException() throws Exception
	{
	
	}
	
	/**
	 * Expects arrData[iOffset] to be the length byte; the array length passed as the count plays
	 * no part, because parse reads the length from the data.
	 */
	CharacterPropertyException(byte[] arrData, int iOffset) throws Exception
	{
		parse(arrData, iOffset, Array.getLength(arrData));
	}
	
	/**
	 * The property's data is parsed as bare sprm records from index 0 to its end, with no leading
	 * length byte, unlike parse.
	 */
	CharacterPropertyException(UniversalPropertyException property) throws Exception
	{
		getPropertyModifiers().parse(property.getData(), 0, Array.getLength(property.getData()));		
	}
	
	/**
	 * Like the constructor above it, this one treats the whole array as sprm records with no
	 * length byte.
	 */
	CharacterPropertyException(byte[] arrData) throws Exception
	{
		getPropertyModifiers().parse(arrData, 0, Array.getLength(arrData));
	}
	
	/**
	 * iCount is not used; the sprm byte count comes only from the first byte, so the data must
	 * hold at least iOffset + 1 + that count bytes.
	 */
	@Override
	void parse(byte[] arrData, int iOffset, int iCount) throws Exception
	{
		
		// Stored signed, but always widened with Byte.toUnsignedInt, so a byte of 0xC8 means 200
		// bytes of sprms, not -56.
		m_btLength = arrData[iOffset];
		iOffset++;
		
		// The sprms start right after the length byte, so the array parses bytes iOffset + 1
		// through iOffset + length.
		getPropertyModifiers().parse(arrData, iOffset, Byte.toUnsignedInt(m_btLength));
		
	}
	
	/**
	 * Writes the length byte and then the sprms, and returns the bytes used: with 6 bytes of sprms
	 * at offset 10 it writes the length at 10, the sprms at 11 to 16, needs an array of at least
	 * 17 bytes, and returns 7.
	 */
	@Override
	int save(byte[] arrData, int iOffset) throws Exception
	{
		if (arrData == null)
			throw new NullPointerException("arrData");
	
		// The cast keeps only the low 8 bits, so a sprm length of 300 is written as 44 and the
		// later bounds check and return value use 44.
		byte iLength = (byte)m_arrSprms.getLength();
		// The + 1 reserves room for the length byte itself; the check runs before anything is
		// written, so a bad offset leaves arrData untouched.
		if ((iOffset < 0) || (iOffset + Byte.toUnsignedInt(iLength) + 1 > Array.getLength(arrData)))
			throw new ArgumentOutOfRangeException("iOffset");
	
		// The post-increment moves the offset past the length byte, so the sprms are written
		// starting at the next index.
		arrData[iOffset++] = iLength;
	
	
		if (m_arrSprms != null) 
		{
			m_arrSprms.save(arrData, iOffset);
		}
	
		// Always the length byte plus the sprm length from the cast above, whether or not the
		// array wrote anything.
		return Byte.toUnsignedInt(iLength) + 1;
		
	}
	
	/**
	 * Here the caller supplies the total length, which includes the length byte; for length 7 it
	 * writes 6, asks the array to save 6 bytes, and returns 7.
	 */
	int save(BinaryWriterSupport writer, StreamSupport stream, int length) throws Exception
	{
		if (writer == null)
			throw new NullPointerException("stream");
	
		// length - 1 is cast to a byte, so a length of 0 writes 0xFF and returns 256, and values
		// above 256 wrap the same way as in the other save.
		byte iLength = (byte)(length - 1);
		writer.write(iLength);	
	
		if (m_arrSprms != null) 
		{
			// The array gets the unsigned byte count, so the number of sprm bytes written follows
			// the length given by the caller, not the array's own length.
			m_arrSprms.save(writer, stream, Byte.toUnsignedInt(iLength));
		}
	
		return Byte.toUnsignedInt(iLength) + 1;
		
	}
	
	/**
	 * Reads the field directly, so unlike getModifiersCount it never creates an array; a null or
	 * empty array both give false.
	 */
	boolean hasSprms() throws Exception
	{
		return  (m_arrSprms != null && m_arrSprms.getCount() > 0);
		
	}
	
	/**
	 * The base class is closed first; after this, the next call to getPropertyModifiers makes a
	 * new empty array.
	 */
	@Override
	void close() throws Exception
	{
		super.close();
		if (m_arrSprms != null)
			m_arrSprms = null;
	}
	
	/**
	 * Checks only in one direction: each sprm of this object must have a match with the same code
	 * in chpx, so extra sprms in chpx do not change the result.
	 */
	public boolean equals(CharacterPropertyException chpx)
	throws Exception
	{
			// Starts as false, so an object with no sprms is never equal to anything, even to
			// another empty one.
			boolean isEqual = false;
			// The array is iterated as raw Objects and cast to SinglePropertyModifierRecord, so it
			// must hold only such records.
			for(Object sprmObject : getPropertyModifiers())
			{
				SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord)sprmObject;
				// The sprm code decides how its operand is compared
				switch(sprm.getOptions())
				{
					case WordSprmOptions.sprmCFRMarkDel:
					{
						// The lookup is by sprm code only, so the order of sprms in the two arrays
						// does not matter.
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            // This break leaves the switch, not the for loop; the !isEqual check
				            // after the switch then ends the method.
				            break;
				        }
						// Toggle-style codes such as this one compare a single operand byte, as
						// unsigned values.
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFRMark:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFFldVanish:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFData:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFOle2:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFBold:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFItalic:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFStrike:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFOutline:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFShadow:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFSmallCaps:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFCaps:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFVanish:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFImprint:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFSpec:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFObj:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFEmboss:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFBiDi:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFBoldBi:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFItalicBi:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFNoProof:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFComplexScripts:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCIdctHint:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCHighlight:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCKul:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCIco:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCHpsInc:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						// sprmCHpsInc is the only named code compared by its whole byte array;
						// every other named case reads a single value.
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteArray);
						break;
					}
					case WordSprmOptions.sprmCIss:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCFDStrike:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case WordSprmOptions.sprmCHpsPos:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						// Position, scale, style, size and font codes are compared as unsigned
						// shorts.
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case WordSprmOptions.sprmCCharScale:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case WordSprmOptions.sprmCLidBi:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						// Language, shading and spacing codes are compared as signed shorts, which
						// for equality gives the same result as unsigned.
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					case WordSprmOptions.sprmCShd:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					case WordSprmOptions.sprmCRgLid0_80:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					case WordSprmOptions.sprmCRgLid1_80:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					case WordSprmOptions.sprmCRgLid0:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					case WordSprmOptions.sprmCRgLid1:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					case WordSprmOptions.sprmCIstd:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case WordSprmOptions.sprmCHps:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case WordSprmOptions.sprmCRgFtc0:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case WordSprmOptions.sprmCRgFtc1:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case WordSprmOptions.sprmCRgFtc2:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case WordSprmOptions.sprmCFtcBi:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case WordSprmOptions.sprmCHpsBi:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case WordSprmOptions.sprmCIcoe:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						// sprmCIcoe and sprmCPbiImageIndex compare a full unsigned int operand.
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UIntValue);
						break;
					}
					case WordSprmOptions.sprmCPbiImageIndex:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UIntValue);
						break;
					}
					case WordSprmOptions.sprmCPicLocation:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						// sprmCPicLocation is the only code compared as a signed int.
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.IntValue);
						break;
					}
					case WordSprmOptions.sprmCDxaSpace:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					// Any code not listed above falls back to a byte-by-byte comparison of its
					// operand, so new sprm codes still compare without a new case.
					default:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteArray);
						break;
					}
				}
				// Stops at the first sprm that is missing from chpx or differs from it; otherwise
				// the loop goes on.
				if (!isEqual)
					return isEqual;            
		}
		// Reached only when the loop ends; it is true if every sprm matched, and false only when
		// there were no sprms at all.
		return isEqual;
	}
	
	/**
	 * Both records must be non-null; equals makes sure prevSprm exists before it calls this.
	 */
	private boolean isSprmEqual(SinglePropertyModifierRecord sprm, SinglePropertyModifierRecord prevSprm, SprmCompareType sprmCompareType) throws Exception 
	{
		// The match is on the enum constant's name as a string, so a renamed constant, or one with
		// no case here, reaches the final return false.
		switch(sprmCompareType.toString())
		{
			// Compares getBoolValue results; equals never passes Boolean, so it is reached only
			// from other callers of this method.
			case  "Boolean" :
			{
				if ((sprm.getBoolValue()) == (prevSprm.getBoolValue()))
					return true;
				return false;
				
			}
			case  "ByteValue" :
			{
				// Both bytes are widened as unsigned before the test; for equality this gives the
				// same result as comparing the signed bytes.
				if (Byte.toUnsignedInt(sprm.getByteValue()) == Byte.toUnsignedInt(prevSprm.getByteValue()))
					return true;
				return false;
			}
			
			case "IntValue":
			{
	            if (sprm.getIntValue() == prevSprm.getIntValue())
	                return true;
	            return false;
			}
			
			case "ShortValue":
			{
				if (sprm.getShortValue() == prevSprm.getShortValue())
					return true;
				return false;
			}
			
			// Compares the getUIntValue results of the two records with ==.
			case "UIntValue":
			{
				 if (sprm.getUIntValue() == prevSprm.getUIntValue())
		                return true;
				 return false;
			}
			
			case "UShortValue":
			{
				// Compares the results of the records' getUshortValue accessor.
				if (sprm.getUshortValue() == prevSprm.getUshortValue())
	                return true;
				 return false;
			}
			
			case "ByteArray":
			{
				 // The loop length comes from this sprm's array only: with 3 bytes here, only
				 // indexes 0 to 2 are checked, so a longer array on the other side with the same
				 // first 3 bytes counts as equal.
				 for (int j = 0; j < Array.getLength(sprm.getByteArray()); j++)
		            {
		                // The & 0xFF mask compares the bytes as unsigned values, which for
		                // equality is the same as comparing the raw bytes.
		                if ((sprm.getByteArray()[j] & 0xFF) != (prevSprm.getByteArray()[j] & 0xFF))
		                    return false;
		            }
				 return true; 
			}	
		}
		// Reached only when the enum name matches none of the cases above.
		return false;
	}
}
