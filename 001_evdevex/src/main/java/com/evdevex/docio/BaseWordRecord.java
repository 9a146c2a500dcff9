package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

/**
 * Base for binary records. It holds static helpers for fixed-size integers, bit fields and
 * UTF-16LE strings, and instance parse/save methods that delegate to the structure from
 * getUnderlyingStructure.
 */
abstract class BaseWordRecord
{

	//region Constants
	private static final int DEF_BITS_IN_BYTE = 8;
	private static final int DEF_BITS_IN_SHORT = 16;
	private static final int DEF_BITS_IN_INT = 32;
	//endregion

	//region ctor
	BaseWordRecord() throws Exception
	{
	}

	/**
	 * getUnderlyingStructure runs here before subclass field initializers, so an override must not
	 * depend on them.
	 */
	BaseWordRecord(byte[] arrData, int iOffset, int iCount) throws Exception
	{
		parse(arrData, iOffset, iCount);
	}

	BaseWordRecord(StreamSupport stream, int iCount) throws Exception
	{
		parse(stream, iCount);
	}
	//endregion

	//region Properties


	/** 
	 Gets the length. 
	*/
	int getLength() throws Exception
	{
		// The base getUnderlyingStructure throws rather than returning null, so a subclass must
		// override it for this to return anything.
		DataStructure structure = getUnderlyingStructure();
		if (structure != null)
		{
			return structure.getLength();
		}
		return 0;
	}

	/** 
	 Gets the underlying structure of this BiffRecord. 
	*/
	protected DataStructure getUnderlyingStructure() throws Exception
	{
		// Subclasses that parse, save or report a length must override this.
		throw new Exception("UnderlyingStructure of BiffRecord");
	}

	//endregion

	//region Methods

	/** 
	 Gets the bit from 8-bit value. 
	 
	 @param btOptions The value to retrieve bit from.
	 @param bitPos Position of the bit in the value.
	 @return true if the bit is set, false otherwise.
	*/
	static boolean getBit(byte btOptions, int bitPos) throws Exception
	{
		if ((bitPos < 0) || (bitPos >= DEF_BITS_IN_BYTE))
		{
			throw new ArgumentOutOfRangeException("bitPos", "Bit Position cannot be less than 0 or greater than 7.");
		}


		// Widening sign-extends the byte, but bitPos is limited to 0..7, so only the original bits
		// are tested. For example, (byte)0x80 still reports bit 7 set.
		return getBit((int) btOptions, bitPos);
	}

	/** 
	 Gets the bit from 16-bit value. 
	 
	 @param sOptions The value to retrieve bit from.
	 @param bitPos Position of the bit in the value.
	 @return true if the bit is set, false otherwise.
	*/
	static boolean getBit(short sOptions, int bitPos) throws Exception
	{
		if ((bitPos < 0) || (bitPos >= DEF_BITS_IN_SHORT))
		{
			throw new ArgumentOutOfRangeException("bitPos", "Bit Position cannot be less than 0 or greater 15.");
		}

		// Bit 15 is the sign bit of a short, so it is tested through the sign.
		if (bitPos == DEF_BITS_IN_SHORT - 1)
		{
			return sOptions < 0;
		}

		return getBit((int) sOptions, bitPos);
	}

	/** 
	 Gets the bit from 32-bit value. 
	 
	 @param iOptions The value to retrieve bit from.
	 @param bitPos Position of the bit in the value.
	 @return true if the bit is set, false otherwise.
	*/
	static boolean getBit(int iOptions, int bitPos) throws Exception
	{
		if ((bitPos < 0) || (bitPos >= DEF_BITS_IN_INT))
		{
			throw new ArgumentOutOfRangeException("bitPos", "Bit Position cannot be less than 0 or greater 31.");
		}

		if (bitPos == DEF_BITS_IN_INT - 1)
		{
			// Bit 31 is the sign bit of an int, so it is tested through the sign.
			return iOptions < 0;
		}

		int mask = 1 << bitPos;

		return (iOptions & mask) != 0;
	}

	/** 
	 Returns value specified by mask from 16-bit field. Bit field order is low -> high. 
	 
	 @param iFlags Value to extract field from.
	 @param iMask Bit mask.
	 @param iStartBit Number of the start bit.
	 @return Value specified by mask from given value.
	*/
	static int getBitsByMask(int iFlags, int iMask,
							 int iStartBit) throws Exception
	{
		// Example: flags 0x34, mask 0xF0 and start bit 4 give 3.
		int value = iFlags & iMask;
		return (value >> iStartBit);
	}

	/** 
	 Returns value specified by mask from 32-bit field. Bit field order is low -> high. 
	 
	 @param iFlags Value to extract field from.
	 @param iMask Bit mask.
	 @param iStartBit Number of the start bit.
	 @return Value specified by mask from given value.
	*/
	static long getBitsByMask(long iFlags, int iMask,
							int iStartBit) throws Exception
	{
		// The int mask is sign-extended to long, and the result is cut to its low 32 bits.
		long value = iFlags & iMask;
		return ((value >> iStartBit)) & 0xffffffffL;
	}

	/** 
	 returns the value changed by setting/resetting bit value. Bit field order is low -> high. 
	 
	 @param iValue result Value.
	 @param bitPos Position of bit to change.
	 @param value Flag: if true -- bit set to 1, if false reset it to 0.
	 @return Value changed by the bit.
	*/
	static int setBit(int iValue, int bitPos, boolean value) throws Exception
	{
		if ((bitPos < 0) || (bitPos >= DEF_BITS_IN_INT))
		{
			throw new ArgumentOutOfRangeException("bitPos", "Bit Position cannot be less than 0 or greater " + DEF_BITS_IN_INT + ".");
		}


		if (bitPos == DEF_BITS_IN_INT - 1)
		{
			iValue = value ? (iValue | Integer.MIN_VALUE) : (iValue & Integer.MAX_VALUE);
		}
		else
		{
			if (value)
			{
				iValue |= 1 << bitPos;
			}
			else
			{
				iValue &= ~(1 << bitPos);
			}
		}
		return iValue;
	}

	/** 
	 returns the value that specified by mask from 16-bit field changed by setting/resetting bit value. Bit field order is low -> high. 
	 
	 @param iDestination Value to extract field from.
	 @param iMask Bit mask.
	 @param iValue The value, the destination value should be changed to.
	 
	*/
	static int setBitsByMask(int iDestination, int iMask,
							 int iValue) throws Exception
	{
		// The masked bits are cleared first, so adding the masked value acts as OR. Example:
		// 0x1234, mask 0x0F00 and value 0x0500 give 0x1534.
		iDestination &= ~iMask;
		iDestination += (iValue & iMask);
		return iDestination;
	}

	/** 
	 returns the value that specified by mask from 16-bit field changed by setting/resetting bit value. Bit field order is low -> high. 
	 
	 @param iDestination Value to extract field from.
	 @param iMask Bit mask.
	 @param iStartBit Number of bit to start number output with.
	 @param iValue The value, the destination value should be changed to.
	 
	*/
	static int setBitsByMask(int iDestination, int iMask,
							 int iStartBit, int iValue) throws Exception
	{
		iDestination &= ~iMask;
		// The value is shifted into place before masking. Example: 0x1234, mask 0x0F00, start 8
		// and value 5 give 0x1534.
		iDestination += ((iValue << iStartBit) & iMask);
		return iDestination;
	}

	/** 
	 returns the value that specified by mask from 32-bit field changed by setting/resetting bit value. Bit field order is low -> high. 
	 
	 @param lDestination Value to extract field from.
	 @param iMask Bit mask.
	 @param iValue The value, the destination value should be changed to.
	 
	*/
	static long setBitsByMask(long lDestination, int iMask,
						   int iValue) throws Exception
	{
		// Masking to 32 bits also clears any bits of lDestination above bit 31.
		lDestination &= ~iMask & 0xffffffffL;
		lDestination += (iValue & iMask) & 0xffffffffL;
		return lDestination;
	}

	/** 
	 Gets the bit from 32-bit value. 
	 
	 @param uiOptions The value to retrieve bit from.
	 @param bitPos Position of the bit in the value.
	 @return true if the bit is set, false otherwise.
	*/
	static boolean getBit(long uiOptions, int bitPos) throws Exception
	{
		if ((bitPos < 0) || (bitPos > DEF_BITS_IN_INT))
		{
			throw new ArgumentOutOfRangeException("bitPos", "Bit Position cannot be less than 0 or greater 31.");
		}

        return (uiOptions & (1 << bitPos)) != 0;
	}

	/** 
	 returns the value changed by setting/resetting bit value. Bit field order is low -> high. 
	 
	 @param uiValue result Value.
	 @param bitPos Position of bit to change.
	 @param value Flag: if true -- bit set to 1, if false reset it to 0.
	 @return Value changed by the bit.
	*/
	static long setBit(long uiValue, int bitPos, boolean value) throws Exception
	{
		if ((bitPos < 0) || (bitPos >= DEF_BITS_IN_INT))
		{
			throw new ArgumentOutOfRangeException("bitPos", "Bit Position can be zeroless or greater " + DEF_BITS_IN_INT + ".");
		}


		if (value)
		{
			// Without the 32-bit mask, a set bit 31 would spread into the upper half after sign
			// extension. Clearing also drops any bits above 31.
			uiValue |= (1 << bitPos) & 0xffffffffL;
		}
		else
		{
			uiValue &= (~(1 << bitPos)) & 0xffffffffL;
		}

		return uiValue;
	}
	/** 
	 Reads UInt16 value from given stream.
	 
	 @param stream Stream to read value from.
	 @return UInt16 value read from stream.
	 
	*/
	static int readUInt16(StreamSupport stream) throws Exception
	{
		byte[] arrBuffer = new byte[2];

		int iReadCount = stream.read(arrBuffer,0, 2);

		// A short read throws rather than returning a partial value. The same rule holds for the
		// other fixed-size readers below.
		if (iReadCount != 2)
		{
			throw new StreamReadException();
		}
		return BitConverterSupport.toUInt16(arrBuffer, 0);
	}
		   /** 
	 Reads UInt32 value from given stream.
	 
	 @param stream Stream to read value from.
	 @return UInt32 value read from stream.
	 
	*/
	static long readUInt32(StreamSupport stream) throws Exception
	{
		byte[] arrBuffer = new byte[4];

		int iReadCount = stream.read(arrBuffer,0, 4);

		if (iReadCount != 4)
		{
			throw new StreamReadException();
		}
		return BitConverterSupport.toUInt32(arrBuffer, 0);
	}

	/** 
	 Reads Int16 value from given stream.
	 
	 @param stream Stream to read value from.
	 @return Int16 value read from stream.
	 
	*/
	static short readInt16(StreamSupport stream) throws Exception
	{
		byte[] arrBuffer = new byte[2];

		int iReadCount = stream.read(arrBuffer,0, 2);

		if (iReadCount != 2)
		{
			throw new StreamReadException();
		}
		return BitConverterSupport.toInt16(arrBuffer, 0);
	}

	/** 
	 Reads Int32 value from given stream.
	 
	 @param stream Stream to read value from.
	 @return Int32 value read from stream.
	 
	*/
	static int readInt32(StreamSupport stream) throws Exception
	{
		byte[] arrBuffer = new byte[4];

		int iReadCount = stream.read(arrBuffer,0, 4);

		if (iReadCount != 4)
		{
			throw new StreamReadException();
		}
		return BitConverterSupport.toInt32(arrBuffer, 0);
	}

	/** 
	 Reads an UInt16 value from given buffer at given position.
	 
	 @param arrData Buffer to read value from.
	 @param iOffset Offset to read UInt16 value from.
	 @return Read UInt16 value.
	 
	*/
	static int readUInt16(byte[] arrData, int iOffset) throws Exception
	{
		if (arrData == null)
		{
			throw new NullPointerException("arrData");
		}
		// The offset must leave room for two bytes. For a 10-byte array, valid offsets are 0 to 8.
		if (iOffset < 0 || iOffset > Array.getLength(arrData) - 2)
		{
			throw new ArgumentOutOfRangeException("iOffset", "Value can not be less 0 and greater arrData.Length - Constants.BytesInWord");
		}

		return BitConverterSupport.toUInt16(arrData, iOffset);
	}

	/** 
	 Reads an UInt16 value from given buffer at given position. After reading
	 offset will be increased.
	 
	 @param arrData Buffer to read value from.
	 @param iOffset Offset to read UInt16 value from.
	 If operation will be successful required offset will be stored in this object.
	 @return Read UInt16 value.
	 
	*/
	static int readUInt16(byte[] arrData, RefSupport<Integer> iOffset) throws Exception
	{
		int retValue = readUInt16(arrData, iOffset.getValue());

		// The offset advances only after a successful read, so on an exception the caller's offset
		// is unchanged.
		iOffset.setValue(iOffset.getValue() + 2);

		return retValue;
	}

	/** 
	 Reads string from given stream. 
	 
	 @param stream Stream to read string from.
	 @return Read string.
	 
	*/
	static String readString(StreamSupport stream) throws Exception, UnsupportedEncodingException
	{
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}

		int usSize = readUInt16(stream);
		// The prefix counts UTF-16 code units of two bytes each. A prefix of 3 means 6 bytes.
		int usSizeInBytes = usSize * 2;

		// If the text would run past the stream end, an empty string is returned with the stream
		// left just after the 2-byte prefix.
		if (usSizeInBytes + stream.getPosition() > stream.getLength())
		{
			return "";
		}

		byte[] arrBuffer = new byte[usSizeInBytes];

		int iReadCount = stream.read(arrBuffer,0, usSizeInBytes);

		if (iReadCount != usSizeInBytes)
		{
			throw new Exception("Unable to read required data from the stream");
		}

        return new String(arrBuffer, 0,Array.getLength(arrBuffer), Charset.forName("UTF-16LE"));
	}
	static void writeString(StreamSupport stream, String str) throws Exception
	{
		
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}
		// The prefix is the UTF-16 code-unit count kept to 16 bits, matching what
		// readString(StreamSupport) expects.
		writeUInt16(stream, (EncodingSupport.getByteCount(Charset.forName("UTF-16LE"),str) / 2) & 0xFFFF);
		byte[] arrBuffer = EncodingSupport.getBytes(Charset.forName("UTF-16LE"),str);
		stream.write(arrBuffer,0,Array.getLength(arrBuffer));
	}

	/** 
	 Reads string from given buffer at given position. 
	 
	 @param arrData Buffer to read string from.
	 @param iOffset Initial offset.
	 @return Read string.
	 
	*/
	static String readString(byte[] arrData,
							 int iOffset) throws UnsupportedEncodingException, Exception
	{
		if (arrData == null)
		{
			throw new NullPointerException("arrData");
		}
		if (iOffset < 0 || iOffset > Array.getLength(arrData) - 2)
		{
			throw new ArgumentOutOfRangeException("iOffset", "Value can not be less 0 and greater arrData.Length - Constants.BytesInWord");
		}

		int usCount = readUInt16(arrData, iOffset);

		iOffset += 2;

		// Here the prefix is passed as a byte length for decoding. A prefix of 6 decodes three
		// UTF-16 units.
		return new String(arrData,  iOffset,  usCount, Charset.forName("UTF-16LE"));
	}

	/** 
	 Reads string from given buffer at given position. 
	 
	 @param arrData Buffer to read string from.
	 @param iOffset Initial offset.
	 @param usCount Number of characters to read.
	 @return Read string.
	 
	*/
	static String readString(byte[] arrData, int iOffset,
							 int usCount) throws UnsupportedEncodingException, Exception
	{
		if (arrData == null)
		{
			throw new NullPointerException("arrData");
		}
		if (iOffset < 0 || iOffset > Array.getLength(arrData) - 2)
		{
			throw new ArgumentOutOfRangeException("iOffset", "Value can not be less 0 and greater arrData.Length - Constants.BytesInWord");
		}

		// usCount is used as a byte length: 6 decodes three UTF-16 units.
		return new String(arrData, iOffset, usCount, Charset.forName("UTF-16LE"));
	}

	/** 
	 Returns string, which is stored in given buffer as zero-ended string. 
	 
	 @param arrData Buffer to read string from.
	 @param iOffset Offset to start reading from.
	 @param iEndPos Position of next byte after the stored string.
	 @return Read string.
	 
	*/
	static String getZeroTerminatedString(byte[] arrData,
									   int iOffset, OutSupport<Integer> iEndPos) throws UnsupportedEncodingException, Exception
	{
		// The text length is the byte at iOffset, and the text starts two bytes later. A count of
		// 3 at offset 10 puts the text at bytes 12 to 17 and sets iEndPos to 18 before the
		// terminator search.
		byte btLength = arrData[iOffset];

		iOffset += 2;

		String result = "";
		iEndPos.setValue(iOffset + (Byte.toUnsignedInt(btLength)* 2));

		if (Byte.toUnsignedInt(btLength) != 0)
		{
			result = new String(arrData,iOffset, Byte.toUnsignedInt(btLength) * 2, Charset.forName("UTF-16LE"));
		}

		// To check whether second byte pair is zero terminated string
		for (int ii = iEndPos.getValue(); ii < Array.getLength(arrData) - 1; ++ii)
		{
			if (Byte.toUnsignedInt(arrData[ii]) == 0 && Byte.toUnsignedInt(arrData[ii + 1]) == 0)
			{
				// iEndPos becomes the end of the text plus 2, wherever the zero pair was found.
				iEndPos.setValue(iEndPos.getValue() + 2);
				return result;
			}
		}

		// Reached when no pair of zero bytes follows the text.
		throw new Exception("Stored string should be zero-ended");
	}

	/** 
	 Converts String to byte array after appending two null bytes 
	 
	 @param str String to be converted.
	 @return Converted byte array.
	 
	*/
	static byte[] toZeroTerminatedArray(String str) throws Exception
	{
		// Layout is a count byte, a zero byte, the UTF-16LE text, then two zero bytes. "abc" gives
		// 10 bytes. Only the low 8 bits of the length are stored.
		byte[] arrZT = new byte[str.length() * 2+4];
		arrZT[0] = (byte) str.length();
		EncodingSupport.getBytes(Charset.forName("UTF-16LE"),StringSupport.toCharArray(str),0,str.length(),arrZT,2);

		return arrZT;
	}

	/** 
	 Writes an UInt16 value to given buffer at given position.
	 
	 @param usValue UInt16 value to write.
	 @param arrData Buffer to write to.
	 @param iOffset Offset to write UInt16 value.
	 If operation will be successful required offset will be stored in this object.
	 
	*/
	static void writeUInt16(byte[] arrData, int usValue,
							RefSupport<Integer> iOffset) throws Exception
	{
		// The offset becomes the position just after the written bytes.
		iOffset.setValue(writeBytes(arrData, BitConverterSupport.getBytes(usValue, true), iOffset.getValue()));
	}


	/** 
	 Writes an UInt32 value to given buffer at given position.
	 
	 @param uintValue UInt32 value to write.
	 @param arrData Buffer to write to.
	 @param iOffset Offset to write UInt32 value.
	 If operation will be successful required offset will be stored in this object.
	 
	*/
	static void writeUInt32(byte[] arrData, long uintValue,
							RefSupport<Integer> iOffset) throws Exception
	{
		iOffset.setValue(writeBytes(arrData, BitConverterSupport.getBytes(uintValue, true), iOffset.getValue()));
	}

	/** 
	 Writes an UInt32 (long) value to given stream. This methods is intended to write values less than 2^32.
	 
	 @param stream Stream to write value to.
	 @param value Value to write.
	 
	*/
	static void writeUInt32(StreamSupport stream, long value) throws Exception
	{
		byte[] arr = BitConverterSupport.getBytes(value, true);
		stream.write(arr,0,Array.getLength(arr));
	}

	/** 
	 Writes an Int32 (int) value to given stream.
	 Allows to write negative values.
	 
	 @param stream Stream to write value to.
	 @param value Value to write.
	 
	*/
	static void writeInt32(StreamSupport stream, int value) throws Exception
	{
		byte[] arr = BitConverterSupport.getBytes(value);
		stream.write(arr,0,Array.getLength(arr));
	}

	/** 
	 Writes an Int16 (short) value to given stream.
	 Allows to write negative values.
	 
	 @param stream Stream to write value to.
	 @param value Value to write.
	 
	*/
	static void writeInt16(StreamSupport stream, short value) throws Exception
	{
		byte[] arr = BitConverterSupport.getBytes(value);
		stream.write(arr,0,Array.getLength(arr));
	}
	/** 
	 Writes an UInt16 (short) value to given stream.
	 This methods is intended to write values less than 2^16.
	 
	 @param stream Stream to write value to.
	 @param value Value to write.
	 
	*/
	static void writeUInt16(StreamSupport stream, int value) throws Exception
	{
		byte[] arr = BitConverterSupport.getBytes(value, true);
		stream.write(arr,0,Array.getLength(arr));
	}


	/** 
	 Writes string to given buffer at given position.
	 
	 @param arrData Buffer that will receive string value.
	 @param strValue The string to write.
	 @param iOffset Offset where to write given string.
	 If operation will be successful required offset will be stored in this object.
	 
	*/
	static void writeString(byte[] arrData, String strValue,
							RefSupport<Integer> iOffset) throws Exception
	{
		Charset encoding = Charset.forName("UTF-16LE");
		// LittleEndian encoding is used
		iOffset.setValue(writeBytes(arrData, EncodingSupport.getBytes(encoding,strValue), iOffset.getValue()));
	}

	/** 
	 Writes sequence of bytes to given buffer at given position.
	 
	 @param arrData Buffer that will receive string value.
	 @param bytes Bytes to write to buffer.
	 @param iOffset Offset where to write given string.
	 @return New offset value.
	 
	*/
	static int writeBytes(byte[] arrData, byte[] bytes,
						   int iOffset) throws Exception
	{
		if (arrData == null)
		{
			throw new NullPointerException("arrData");
		}
		// The check only requires two bytes remaining at iOffset, whatever the length of bytes.
		if (iOffset < 0 || iOffset > Array.getLength(arrData) - 2)
		{
			throw new ArgumentOutOfRangeException("iOffset", "Value can not be less 0 and greater arrData.Length - Constants.BytesInWord");
		}

		ArraySupport.copyTo(bytes,arrData,iOffset);

		return iOffset + Array.getLength(bytes);
	}

	/** 
	 Reads specified number of bytes from stream.
	 
	 @param stream Stream to read from.
	 @param iCount Number of bytes to read.
	 @return Requsted number of bytes.
	 
	*/
	byte[] readBytes(StreamSupport stream, int iCount) throws Exception
	{
		byte[] arrBuffer = new byte[iCount];
		int iReadCount = stream.read(arrBuffer,0, iCount);

		if (iReadCount != iCount)
		{
			throw new StreamReadException();
		}
		return arrBuffer;
	}

	/** 
	 Sets fields of object in accordance to BIFF structure. 
	 
	 @param data Data array to retrieve values from.
	*/
	void parse(byte[] data) throws Exception
	{
		parseBytes(data, 0);
	}

	/** 
	 Sets fields of object in accordance to BIFF structure.
	 
	 @param arrData Buffer to extract values from.
	 @param iOffset Offset of data to start reading data from.
	*/
	void parseBytes(byte[] arrData,
				   int iOffset) throws Exception
	{
		// The count defaults to the rest of the array after iOffset.
		parse(arrData, iOffset, Array.getLength(arrData) - iOffset);
	}


	/** 
	 Sets fields of object in accordance to BIFF structure.
	 
	 @param arrData Buffer to extract values from.
	 @param iOffset Offset of data to start reading data from.
	 @param iCount Data length to parse.
	*/
	void parse(byte[] arrData, int iOffset,
			   int iCount) throws Exception
	{
		DataStructure toParse = getUnderlyingStructure();
		if (toParse == null)
		{
			throw new NullPointerException("UnderlyingStructure");
		}
		if (arrData == null)
		{
			throw new NullPointerException("arrData");
		}
		if (iOffset < 0)
		{
			throw new ArgumentOutOfRangeException("iOffset");
		}
		if (iCount < 0)
		{
			throw new ArgumentOutOfRangeException("iCount");
		}
		// iCount is validated here but not passed on. The structure receives only the offset.
		if (iOffset + iCount > Array.getLength(arrData))
		{
			throw new ArgumentOutOfRangeException("iOffset + iCount");
		}

		getUnderlyingStructure().parse(arrData, iOffset);
	}

	/** 
	 Sets fields of object in accordance to BIFF structure.
	 
	 @param stream Stream to read data from.
	 @param iCount Data length to read from stream.
	*/
	void parse(StreamSupport stream, int iCount) throws Exception
	{
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}
		if (iCount < 0)
		{
			throw new ArgumentOutOfRangeException("iCount cannot be less than 0");
		}

		// The whole count is read into a buffer before parsing, and a short read throws.
		byte[] arrBuffer = new byte[iCount];

		int iReadCount = stream.read(arrBuffer,0, iCount);

		if (iReadCount != iCount)
		{
			throw new Exception("Couldn't read required bytes from the stream");
		}

		parse(arrBuffer, 0, iCount);
	}

	/** 
	 Retrieves values from object fields and coveres them according to BIFF structure.
	 Returns number of bytes actually covered.
	 
	 @param arrData Buffer to cover values into.
	 @param iOffset Offset to start covering values from.
	*/
	int save(byte[] arrData, int iOffset) throws Exception
	{
		if (arrData == null)
		{
			throw new NullPointerException("arrData");
		}
		if (iOffset < 0 || iOffset > Array.getLength(arrData))
		{
			throw new ArgumentOutOfRangeException("iOffset");
		}

		// The return value is the space from iOffset to the array end, not what the structure
		// wrote. A 100-byte array with offset 20 returns 80.
		int iLength = Array.getLength(arrData) - iOffset;

		DataStructure toSave = getUnderlyingStructure();
		if (toSave == null)
		{
			throw new NullPointerException("UnderlyingStructure");
		}

		toSave.save(arrData, iOffset);

		return iLength;
	}

	/** 
	 Retrieves values from object fields and coveres them according to BIFF structure.
	 Returns number of bytes actually covered.
	 
	 @param stream Stream to wite data to.
	 @return Number of bytes was written.
	*/
	int save(StreamSupport stream) throws Exception
	{
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}

		int iLength = getLength();

		if (iLength < 0)
		{
			throw new ArgumentOutOfRangeException("iLength");
		}

		// The buffer is sized by getLength, so the structure must report its full serialized size.
		byte[] arrBuffer = new byte[iLength];

		save(arrBuffer, 0);

		stream.write(arrBuffer, 0, iLength);

		return iLength;
	}

	/** 
	 Method which must be invoked prior releasing link
	 to object of this class.
	*/
	void close() throws Exception
	{
	}

	//endregion
}
