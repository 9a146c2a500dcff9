/*
 * Holds one binary record: a 16-bit options word followed by an operand whose size the options
 * encode. The word packs a 9-bit ID (bits 0-8), a flag (bit 9), a 3-bit field (bits 10-12) and a
 * 3-bit operand size (bits 13-15). parse reads the word first and uses the size field to decide
 * how many operand bytes follow, reading a length prefix for variable sizes. Both save methods
 * write the same layout back, and getLength gives the byte count that save checks against. Typed
 * accessors view or replace the operand bytes as bool, byte, short, int or raw array.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.UShortSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class SinglePropertyModifierRecord extends BaseWordRecord
{
	/**
	 * For example, options 0x2A03 have 3 in bits 0-8, bit 9 set, 2 in bits 10-12 and 1 in bits
	 * 13-15.
	 */
	private static final int DEF_MASK_UNIQUE_ID = 0x1FF;
	private static final int DEF_START_UNIQUE_ID = 0;
	private static final int DEF_BIT_SPECIAL_HANDLE = 9;
	private static final int DEF_MASK_SPRM_TYPE = 0x1C00;
	private static final int DEF_START_SPRM_TYPE = 10;
	private static final int DEF_MASK_OPERAND_SIZE = 0xE000;
	private static final int DEF_START_OPERAND_SIZE = 13;
	/**
	 * Keeps setters within 16 bits, since m_usOptions is an int holding an unsigned 16-bit word.
	 */
	private static final int DEF_MASK_WORD = 0xFFFF;
	private int m_usOptions;
	/**
	 * Expected operand size, taken from the options only by the int constructor; it is -1 for a
	 * variable size and stays 0 for the other constructors.
	 */
	private int m_iOperandLength;
	private byte[] m_arrOperand;
	private short m_length = Short.MAX_VALUE;
	int getUniqueID() throws Exception
	{
		return (int)getBitsByMask(m_usOptions, DEF_MASK_UNIQUE_ID, DEF_START_UNIQUE_ID);
	}

	int setUniqueID(int value) throws Exception
	{
		m_usOptions = setBitsByMask(m_usOptions, DEF_MASK_UNIQUE_ID, value << DEF_START_UNIQUE_ID) & DEF_MASK_WORD;
		return value;
	}

	boolean getIsSpecialHandling() throws Exception
	{
		return getBit(m_usOptions, DEF_BIT_SPECIAL_HANDLE);
	}

	boolean setIsSpecialHandling(boolean value) throws Exception
	{
		m_usOptions = setBit(m_usOptions, DEF_BIT_SPECIAL_HANDLE, value) & DEF_MASK_WORD;
		return value;
	}

	WordSprmOperandSize getOperandSize() throws Exception
	{
		return WordSprmOperandSize.valueOf(getBitsByMask(m_usOptions, DEF_MASK_OPERAND_SIZE, DEF_START_OPERAND_SIZE));
	}

	WordSprmOperandSize setOperandSize(WordSprmOperandSize value) throws Exception
	{
		// The size code is shifted into bits 13-15; for example code 1 becomes 0x2000.
		m_usOptions = (setBitsByMask(m_usOptions, DEF_MASK_OPERAND_SIZE, value.getEnumValue() << DEF_START_OPERAND_SIZE) & DEF_MASK_WORD) & DEF_MASK_WORD;
		return value;
	}

	int getOperandLength() throws Exception
	{
		// Reports the stored array's length, not m_iOperandLength, so it is 0 until an operand is
		// allocated, set or parsed.
		return (m_arrOperand != null) ? Array.getLength(m_arrOperand) : 0;
	}

	byte[] getOperand() throws Exception
	{
		// Lazily allocates a zero-filled buffer on first access when the options constructor gave
		// a positive size.
		if (m_iOperandLength > 0 && m_arrOperand == null)
		{
			m_arrOperand = new byte[m_iOperandLength];
		}
		return m_arrOperand;
	}

	byte[] setOperand(byte[] value) throws Exception
	{
		m_arrOperand = value;
		return value;
	}

	boolean getBoolValue() throws Exception
	{
		// Any non-zero first byte reads as true; an empty or missing operand reads as false.
		return getOperandLength() > 0 && Byte.toUnsignedInt(m_arrOperand[0]) != 0;
	}

	boolean setBoolValue(boolean value) throws Exception
	{
		// Always replaces the operand with a fresh array sized by the operand-size field, so a
		// one-byte size gives [1] or [0].
		m_arrOperand = new byte[convertToInt(getOperandSize())];
		m_arrOperand[0] = (byte)(value ? 1 : 0);
		return value;
	}

	byte getByteValue() throws Exception
	{
		if (getOperandLength() > 0)
		{
			return getOperand()[0];
		}
		return 0;
	}

	byte setByteValue(byte value) throws Exception
	{
		// Writes only when the value differs, so setting the current value keeps the existing
		// array and its length; for example setting 0 on an empty record leaves it empty.
		if (Byte.toUnsignedInt(getByteValue()) != Byte.toUnsignedInt(value))
		{
			setOperand(new byte[] { value });
		}
		return value;
	}

	int getUshortValue() throws Exception
	{
		// Only an operand of exactly two bytes is decoded; any other length reads as 0. Because
		// the setter compares against that 0, setting 0 on a three-byte operand leaves it
		// unchanged.
		if (getOperandLength() == 2)
		{
			return BitConverterSupport.toUInt16(getOperand(), 0);
		}
		return 0;
	}

	int setUshortValue(int value) throws Exception
	{
		if (getUshortValue() != value)
		{
			setOperand(BitConverterSupport.getBytes((int)value, true));
		}
		return value;
	}

	short getShortValue() throws Exception
	{
		if (getOperandLength() == 2)
		{

			return BitConverterSupport.toInt16(getOperand(), 0);
		}
		return 0;
	}

	short setShortValue(short value) throws Exception
	{
		if (getShortValue() != value)
		{
			setOperand(BitConverterSupport.getBytes(value));
		}
		return value;
	}

	int getIntValue() throws Exception
	{
		// The same exact-length rule applies with four bytes for the int and unsigned int views.
		if (getOperandLength() == 4)
		{
			return BitConverterSupport.toInt32(getOperand(), 0);
		}
		return 0;
	}

	int setIntValue(int value) throws Exception
	{
		if (getIntValue() != value)
		{
			setOperand(BitConverterSupport.getBytes((int)value));
		}
		return value;
	}

	long getUIntValue() throws Exception
	{
		if (getOperandLength() == 4)
		{

			// Returned as long so that the full unsigned 32-bit range fits.
			return BitConverterSupport.toUInt32(getOperand(), 0);
		}
		return 0;
	}

	long setUIntValue(long value) throws Exception
	{
		if (getUIntValue() != value)
		{
			setOperand(BitConverterSupport.getBytes(value, true));
		}
		return value;
	}

	byte[] getByteArray() throws Exception
	{
		return getOperand();
	}

	byte[] setByteArray(byte[] value) throws Exception
	{
		setOperand(value);
		return value;
	}

	int getTypedOptions() throws Exception
	{
		return m_usOptions;
	}

	/**
	 * Unlike setOptions, this trims the value to 16 bits; clone uses it to copy the options.
	 */
	int setTypedOptions(int value) throws Exception
	{
		m_usOptions = value & DEF_MASK_WORD;
		return value;
	}

	int getOptions() throws Exception
	{
		return m_usOptions;
	}

	int setOptions(int value) throws Exception
	{
		// Stored as given, with no 16-bit mask.
		m_usOptions = value;
		return value;
	}

	String getHexOptions() throws Exception
	{
		return StringSupport.format("0x{0}", UShortSupport.toString(m_usOptions, "x"));
	}

	/** reserved for internal use */
	@Override
	int getLength() throws Exception
	{
		// The length is recomputed on every call, so later operand changes update it. save checks
		// its bounds against this value.
		m_length = getSprmLength();
		return m_length;
	}

	WordSprmOptionType getOptionType() throws Exception
	{
		// The whole options word is passed, not only bits 10-12.
		return WordSprmOptionType.valueOf(m_usOptions);
	}

	SinglePropertyModifierRecord() throws Exception
	{
	}

	SinglePropertyModifierRecord(int options) throws Exception
	{
		// Trims to 16 bits and fixes the expected operand size from bits 13-15, or -1 for a
		// variable size.
		m_usOptions = options & DEF_MASK_WORD;
		m_iOperandLength = convertToInt(getOperandSize());
	}

	SinglePropertyModifierRecord(StreamSupport stream) throws Exception
	{
		parse(stream);
	}

	int parse(byte[] arrBuffer, int iOffset) throws Exception
	{
		int iOperandLength = 0;
		// At least the two option bytes must fit after iOffset, or an exception is thrown.
		if (iOffset + 2 > Array.getLength(arrBuffer))
		{
			throw new ArgumentOutOfRangeException("iOffset is too large.");
		}
		m_usOptions = BitConverterSupport.toUInt16(arrBuffer, iOffset);
		iOffset += 2;
		// When the buffer ends right after the options, no operand is read and the previous
		// operand is kept. The returned offset is then one past the end; for example a 2-byte
		// buffer at offset 0 returns 3.
		if (iOffset + 1 > Array.getLength(arrBuffer))
		{
			return iOffset + 1;
		}
		if (getOperandSize().getEnumValue() == WordSprmOperandSize.Variable.getEnumValue())
		{
			// Options 54792 use a two-byte length prefix that stores operand length plus one, so a
			// prefix of 5 gives a 4-byte operand and the record spans 8 bytes. A prefix of 0 is
			// clamped to an empty operand. Other variable-size records use one unsigned length
			// byte.
			if (m_usOptions == 54792)
			{
				iOperandLength = BitConverterSupport.toUInt16(arrBuffer, iOffset) - 1;
				if (iOperandLength < 0)
				{
					iOperandLength = 0;
				}
				iOffset += 2;
			}
			else
			{
				iOperandLength = Byte.toUnsignedInt(arrBuffer[iOffset]);
				iOffset += 1;
			}
		}
		else
		{
			iOperandLength = convertToInt(getOperandSize());
		}
		m_arrOperand = new byte[iOperandLength];
		// Any exception from the copy is ignored, and the offset still advances by the declared
		// length.
		try
		{
			ArraySupport.copy(arrBuffer, iOffset, m_arrOperand, 0, Array.getLength(m_arrOperand));
		}
		catch (Exception e)
		{
		}
		iOffset += iOperandLength;
		return iOffset;
	}

	void parse(StreamSupport stream) throws Exception
	{
		int iOperandLength = 0;
		byte[] arrBuffer = new byte[2];

		// Reads the same layout from the stream's current position, consuming the options, any
		// length prefix and then the operand, in order.
		stream.read(arrBuffer, 0, 2);
		m_usOptions = BitConverterSupport.toUInt16(arrBuffer, 0);

		if (getOperandSize().getEnumValue() == WordSprmOperandSize.Variable.getEnumValue())
		{
			if (m_usOptions == 54792)
			{
				stream.read(arrBuffer, 0, 2);
				iOperandLength = BitConverterSupport.toUInt16(arrBuffer, 0) - 1;
				if (iOperandLength < 0)
				{
					iOperandLength = 0;
				}
			}
			else
			{
				iOperandLength = stream.readByte();
			}
		}
		else
		{
			iOperandLength = convertToInt(getOperandSize());
		}
		m_arrOperand = new byte[iOperandLength];

		stream.read(m_arrOperand, 0, iOperandLength);
	}

	@Override
	int save(byte[] arrData, int iOffset) throws Exception
	{
		if (arrData == null)
		{
			throw new NullPointerException("arrData");
		}
		// getLength recomputes the size from the current operand, so the whole record, prefix
		// included, must fit from iOffset.
		if (iOffset < 0 || iOffset + getLength() > Array.getLength(arrData))
		{
			throw new ArgumentOutOfRangeException("iOffset");
		}
		int iLength;
		int iStartOffset = iOffset;
		ArraySupport.copyTo(BitConverterSupport.getBytes((int)m_usOptions, true), arrData, iOffset);
		iOffset += 2;
		if (getOperandSize().getEnumValue() == WordSprmOperandSize.Variable.getEnumValue())
		{
			// Writes operand length plus one, the inverse of the minus one in parse, so a 4-byte
			// operand writes a prefix of 5.
			if (m_usOptions == 54792)
			{
				// + 1 means for prefix
				iLength =  (Array.getLength(m_arrOperand) + 1) & 0xffff;
				byte[] buf = BitConverterSupport.getBytes(iLength, true);
				arrData[iOffset++] = (byte)buf[0];
				arrData[iOffset++] = (byte)buf[1];
			}
			else
			{
				// A one-byte prefix holds at most 255, so longer operands are rejected after the
				// options have already been written.
				if (Array.getLength(m_arrOperand) > 0xff)
				{
					throw new ArgumentOutOfRangeException("Sprm Length value is greater than 255");
				}
				byte btLen = (byte)Array.getLength(m_arrOperand);
				arrData[iOffset++] = btLen;
			}
		}
		if (m_arrOperand != null)
		{
			ArraySupport.copyTo(m_arrOperand, arrData, iOffset);
			// Returns the bytes written for options, prefix and operand, e.g. 2 + 2 + 4 = 8 for a
			// 4-byte operand under options 54792.
			return iOffset - iStartOffset + Array.getLength(m_arrOperand);
		}
		return iOffset - iStartOffset;
	}

	int save(BinaryWriterSupport writer, StreamSupport stream) throws Exception
	{
		if (writer == null)
		{
			throw new NullPointerException("stream");
		}
		// The byte count comes from stream positions, so stream must be the stream the writer
		// writes into.
		int iStartOffset = (int)stream.getPosition();
		writer.write(m_usOptions, true);
		int iLength;
		if (getOperandSize().getEnumValue() == WordSprmOperandSize.Variable.getEnumValue())
		{
			if (m_usOptions == 54792)
			{
				// + 1 means for prefix
				iLength = (Array.getLength(m_arrOperand) + 1) & 0xffff;
				writer.write(iLength, true);
			}
			else
			{
				if (Array.getLength(m_arrOperand) > 0xff)
				{
					throw new ArgumentOutOfRangeException("Sprm Length value is greater than 255");
				}
				byte btLen = (byte)Array.getLength(m_arrOperand);
				writer.write(btLen);
			}
		}
		// A missing operand is allocated at the fixed size of the operand-size field and kept on
		// the record, so a fixed-size record with no operand still writes its full size as zeros.
		if (m_arrOperand == null)
		{
			m_arrOperand = new byte[convertToInt(getOperandSize())];
		}
		writer.write(m_arrOperand);
		return (int)(stream.getPosition() - iStartOffset);
	}

	@Override
	protected SinglePropertyModifierRecord clone()
	{
		SinglePropertyModifierRecord sprm;
		try
		{
			// A record with no operand, even after getOperand's lazy allocation, clones to null;
			// any exception also yields null.
			if (getOperand() == null)
			{
				return null;
			}
			sprm = new SinglePropertyModifierRecord();
			sprm.setTypedOptions(getTypedOptions());
			// The copy gets its own array of the same length, so later changes to either operand
			// do not affect the other.
			if (getOperandLength() > 0)
			{
				sprm.setOperand(new byte[getOperandLength()]);
			}
			if (sprm.getOperand() != null)
			{
				ArraySupport.copyTo(getOperand(), sprm.getOperand(), 0);
			}
			return sprm;
		}
		catch (Exception e)
		{
		}
		return null;
	}

	/**
	 * Maps by the enum's name: OneBit and OneByte both count as one byte, the three two-byte names
	 * as two, and Variable as -1 because its length is not fixed. Any other name throws.
	 */
	static int convertToInt(WordSprmOperandSize operandSize) throws Exception
	{
		switch (operandSize.toString())
		{
				case "OneBit":
				case "OneByte":
				return 1;
				case "TwoBytes":
				case "TwoBytes2":
				case "TwoBytes3":
				return 2;
				case "ThreeBytes":
				return 3;
				case "FourBytes":
				return 4;
				case "Variable":
				return -1;

				default:
				break;
		}
		throw new ArgumentOutOfRangeException("operandSize");
	}

	private void dBG_TestParseOptions() throws Exception
	{
	}

	private short getSprmLength() throws Exception
	{
		// Two bytes for the options, one more for a length byte when the size is variable, and one
		// further for options 54792, whose prefix is two bytes. For example, options 54792 with a
		// variable size and a 4-byte operand give 2 + 1 + 1 + 4 = 8.
		int iResult = 2;
		if (getOperandSize().getEnumValue() == WordSprmOperandSize.Variable.getEnumValue())
		{
			iResult += 1;
		}
		if (m_usOptions == 54792)
		{
			iResult += 1;
		}
		return (short)(iResult +(short)((getOperand() != null) ? Array.getLength(m_arrOperand) : 0));
	}
}
