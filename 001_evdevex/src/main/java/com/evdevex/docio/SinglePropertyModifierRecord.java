/*
 * Holds one property-modifier record as a 16-bit options word plus an operand byte array, and
 * converts it to and from bytes. The options word packs a 9-bit unique id in bits 0–8, a flag in
 * bit 9, a 3-bit sprm type in bits 10–12 and a 3-bit operand-size code in bits 13–15. The
 * operand-size code decides how many operand bytes parse reads and whether save writes a length
 * prefix before them. The typed getters and setters read or replace the operand array. getLength
 * derives the serialized size from the options and the current operand, and save uses it for its
 * bounds check.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.UShortSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/** 
 Represents MS Word property modifier (Sprm) record that can hold
 only a single property modifier.
 Sprm's hold the modifications (like font size change) with respect to the Style
*/
class SinglePropertyModifierRecord extends BaseWordRecord
{
    /**
     * Bit layout of the options word: each mask selects a field, and the matching start value is
     * the shift that moves that field down to bit 0, so for example (options & 0x1C00) >> 10 gives
     * a value in 0..7.
     */
    private static final int DEF_MASK_UNIQUE_ID = 0x1FF;
    private static final int DEF_START_UNIQUE_ID = 0;
    private static final int DEF_BIT_SPECIAL_HANDLE = 9;
    private static final int DEF_MASK_SPRM_TYPE = 0x1C00;
    private static final int DEF_START_SPRM_TYPE = 10;
    private static final int DEF_MASK_OPERAND_SIZE = 0xE000;
    private static final int DEF_START_OPERAND_SIZE = 13;
    /**
     * Applied after each field setter so the int that holds the options stays within 16 bits.
     */
    private static final int DEF_MASK_WORD = 0xFFFF;

    /**
     * Packed options word; the field setters, setTypedOptions and the options constructor trim it
     * to 16 bits, while setOptions stores the value as given.
     */
    private int m_usOptions; 
    /** 
    Bytes (operand length) 
    */
    private int m_iOperandLength;
    /** 
    Operand bytes 
    */
	private byte[] m_arrOperand;

		/**
		 * 0x7FFF marks the length as not yet computed. getLength recomputes it on every call, so it
		 * follows later operand changes.
		 */
		private short m_length = (short)0x7FFF;


    int getUniqueID() throws Exception
    {
        return getBitsByMask(m_usOptions,DEF_MASK_UNIQUE_ID,DEF_START_UNIQUE_ID);
    }
    int setUniqueID(int value) throws Exception
    {
        // The value is shifted to the field's start before being merged under the mask, and the
        // merged word is then trimmed to 16 bits.
        m_usOptions  =  (setBitsByMask(m_usOptions, DEF_MASK_UNIQUE_ID, (value << DEF_START_UNIQUE_ID)) & DEF_MASK_WORD);
        return value;
    }
    boolean getIsSpecialHandling() throws Exception
    {
        return getBit(m_usOptions, DEF_BIT_SPECIAL_HANDLE);
    }
    boolean setIsSpecialHandling(boolean value) throws Exception
    {
        m_usOptions  =  (setBit(m_usOptions, DEF_BIT_SPECIAL_HANDLE,value) & DEF_MASK_WORD);
        return value;
    }
    WordSprmType getSprmType() throws Exception
    {
        return WordSprmType.valueOf(getBitsByMask(m_usOptions,DEF_MASK_SPRM_TYPE,DEF_START_SPRM_TYPE));
    }
    WordSprmType setSprmType(WordSprmType value) throws Exception
    {
        // Writes the enum's numeric value into bits 10–12 and leaves the other fields of the
        // options word unchanged.
        m_usOptions  =  (setBitsByMask(m_usOptions, DEF_MASK_SPRM_TYPE, (value.getEnumValue() << DEF_START_SPRM_TYPE)) & DEF_MASK_WORD);
        return value;
    }

    WordSprmOperandSize getOperandSize() throws Exception
    {
        return WordSprmOperandSize.valueOf(getBitsByMask(m_usOptions,DEF_MASK_OPERAND_SIZE,DEF_START_OPERAND_SIZE));
    }

    WordSprmOperandSize setOperandSize(WordSprmOperandSize value) throws Exception
    {
        // The operand-size code in bits 13–15 also decides how parse and save handle the operand,
        // so changing it changes the serialized layout.
        m_usOptions  =  (setBitsByMask(m_usOptions, DEF_MASK_OPERAND_SIZE, (value.getEnumValue() << DEF_START_OPERAND_SIZE)) & DEF_MASK_WORD);
        return value;
    }

    int getOperandLength() throws Exception
    {
        // Counts the bytes actually held, not m_iOperandLength, so the result is 0 until an
        // operand array exists.
        return m_arrOperand != null ? Array.getLength(m_arrOperand) : 0;
    }
    byte[] getOperand() throws Exception
    {
        // Lazily allocates a zero-filled operand of the size recorded by the options constructor,
        // so a record built from options alone exposes a writable buffer; for a Variable size that
        // recorded size is -1 and nothing is allocated.
        if (m_iOperandLength > 0 && m_arrOperand == null)
            m_arrOperand = new byte[m_iOperandLength];
        return m_arrOperand;
    }
    byte[] setOperand(byte[] value) throws Exception
    {
        m_arrOperand = value;
        return value;
    }

    boolean getBoolValue() throws Exception
    {
        // True when the first operand byte is non-zero; an empty or missing operand reads as
        // false.
        return getOperandLength() > 0 && Byte.toUnsignedInt(m_arrOperand[0]) != 0;
    }
    boolean setBoolValue(boolean value) throws Exception
    {
        // Replaces the operand with a fresh array sized from the operand-size code, for example 1
        // byte for OneByte; a Variable code gives -1, which Java rejects as an array size.
        m_arrOperand = new byte[convertToInt(getOperandSize())];
        m_arrOperand[0] = (byte)(value ? 1 : 0);
        return value;
    }
    byte getByteValue() throws Exception
    {
        if (getOperandLength() > 0)
            return getOperand()[0];
        else
            return 0;
    }
    byte setByteValue(byte value) throws Exception
    {
        // Replaces the operand with a one-byte array only when the first byte differs, so setting
        // an equal value leaves a longer operand untouched.
        if (Byte.toUnsignedInt(getByteValue()) != Byte.toUnsignedInt(value))
            setOperand(new byte[]{value});
        return value;
    }
    int getUshortValue() throws Exception
    {
        // Decodes only when exactly two bytes are held; any other length reads as 0.
        if (getOperandLength() == 2)
            return BitConverterSupport.toUInt16(getOperand(), 0);
        else
            return 0;
    }
    int setUshortValue(int value) throws Exception
    {
        // Because a mismatched length reads as 0, setting 0 on, say, a 4-byte operand finds the
        // values equal and leaves those 4 bytes unchanged.
        if (getUshortValue() != value)
            setOperand(BitConverterSupport.getBytes(value, true));
        return value;
    }
    short getShortValue() throws Exception
    {
        if (getOperandLength() == 2)
            return BitConverterSupport.toInt16(getOperand(), 0);
        else
            return 0;
    }
    short setShortValue(short value) throws Exception
    {
        if (getShortValue() != value)
            setOperand(BitConverterSupport.getBytes(value));
        return value;
    }
    int getIntValue() throws Exception
    {
        // Decodes only when exactly four bytes are held; any other length reads as 0.
        if (getOperandLength() == 4)
            return BitConverterSupport.toInt32(getOperand(), 0);
        else
            return 0;
    }
    int setIntValue(int value) throws Exception
    {
        if (getIntValue() != value)
            setOperand(BitConverterSupport.getBytes(value));
        return value;
    }

    long getUIntValue() throws Exception
    {
        if (getOperandLength() == 4)
            return BitConverterSupport.toUInt32(getOperand(), 0);
        else
            return 0;
    }
    long setUIntValue(long value) throws Exception
    {
        // The same compare-then-replace rule applies: a new array is written only when the decoded
        // current value differs.
        if (getUIntValue() != value)
            setOperand(BitConverterSupport.getBytes(value,true));
        return value;
    }

    byte[] getByteArray() throws Exception
    {
        // Goes through getOperand, so it can allocate the lazily sized buffer.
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
        m_usOptions = value;
        return value;
    }

    String getHexOptions() throws Exception
    {
        // Formats the options word as hexadecimal text with a 0x prefix.
        return StringSupport.format("0x{0}",UShortSupport.toString(m_usOptions,"x"));
    }

    @Override
		int getLength() throws Exception
    {
        // Recomputes and caches the size on each call; for example, a Variable-size record with a
        // 3-byte operand gives 2 + 1 + 3 = 6.
        m_length = getSprmLength();
        return  m_length;
    }


    WordSprmOptionType getOptionType() throws Exception
    {
        // Maps the whole 16-bit options word, not just one bit field.
        return WordSprmOptionType.valueOf(m_usOptions);
    }


    SinglePropertyModifierRecord() throws Exception
    {

    }

    SinglePropertyModifierRecord(int options) throws Exception
    {
        // Records the size the options imply so getOperand can allocate a buffer of that size
        // later.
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
        // At least two bytes must remain at iOffset for the options word.
        if (iOffset + 2 > Array.getLength(arrBuffer))
        {
            throw new ArgumentOutOfRangeException("iOffset is too large.");
        }
        
        // Get unique identifier Sprm options.
        m_usOptions = BitConverterSupport.toUInt16(arrBuffer, iOffset);
        // Returns the offset just past the record, so callers can parse records back to back.
        iOffset += 2;

        // Don't read operand if overflowed.
        if (iOffset +1 > Array.getLength(arrBuffer))
            return iOffset +1;

        // Variable-size records carry their own length: when the whole options word equals
        // sprmTDefTable the prefix is 16 bits, otherwise it is one unsigned byte; fixed sizes come
        // from convertToInt.
        if (getOperandSize().getEnumValue() == WordSprmOperandSize.Variable.getEnumValue())
        {
            if (m_usOptions == WordSprmOptions.sprmTDefTable)
            {
                // The 16-bit prefix counts one more than the operand, so a stored 5 gives 4
                // operand bytes; a stored 0 would give -1 and is clamped to 0.
                iOperandLength = (BitConverterSupport.toUInt16(arrBuffer, iOffset) - 1);
                if (iOperandLength < 0) iOperandLength = 0;
                iOffset += 2;
            }
            else
            {
                iOperandLength = Byte.toUnsignedInt(arrBuffer[iOffset]);	
                iOffset++;
            }

        }
        else
            iOperandLength = convertToInt(getOperandSize());

        m_arrOperand = new byte[iOperandLength];

        try
        {
            // If the copy throws, the exception is discarded, and the offset below still advances
            // by the declared operand length.
            ArraySupport.copy(arrBuffer, iOffset, m_arrOperand, 0, Array.getLength(m_arrOperand));

        }
        catch (Exception e)
				{
				}

        iOffset += iOperandLength;
        return iOffset;
    }

		/**
		 * Reads the same layout as the byte-array parse, sequentially from the stream's current
		 * position.
		 */
		void parse(StreamSupport stream) throws Exception
    {
        int iOperandLength = 0;
				byte[] arrBuffer = new byte[2];
        stream.read(arrBuffer,0, 2);

        // Get unique identifier Sprm options.
			m_usOptions = BitConverterSupport.toUInt16(arrBuffer, 0);

        if (getOperandSize().getEnumValue() == WordSprmOperandSize.Variable.getEnumValue())
        {
						if (m_usOptions == WordSprmOptions.sprmTDefTable)
            {
                stream.read(arrBuffer,0, 2);
                iOperandLength = (BitConverterSupport.toUInt16(arrBuffer, 0) - 1);
            }
            else
                iOperandLength = stream.readByte();
        }
        else
            iOperandLength = convertToInt(getOperandSize());

		m_arrOperand = new byte[iOperandLength];

        stream.read(m_arrOperand,0,iOperandLength);
    }

    /** 
     Saves the record to the specified byte array at specified offset.
    */
    @Override
		int save(byte[] arrData, int iOffset) throws Exception
    {
        if (arrData == null)
            throw new NullPointerException("arrData");
        // The bound check uses the length getLength computes from the current operand.
        if (iOffset < 0 || iOffset + getLength() > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iOffset");
        
        int iStartOffset = iOffset;

        // Save options.
        byte[] arrOptions = BitConverterSupport.getBytes(m_usOptions, true);
        ArraySupport.copyTo(arrOptions, arrData, iOffset);
        iOffset += 2;

				if (getOperandSize().getEnumValue() == WordSprmOperandSize.Variable.getEnumValue())
        {
            if (m_usOptions == WordSprmOptions.sprmTDefTable)
            {
                // Writes the operand length plus one, the inverse of the minus one in parse, so 4
                // operand bytes store 5.
                int length = ((Array.getLength(m_arrOperand) + 1) & DEF_MASK_WORD);
								byte[] buf = BitConverterSupport.getBytes(length,true);
                arrData[iOffset++] = buf[0];
                arrData[iOffset++] = buf[1];
            }
            else
            {
                // A one-byte prefix holds at most 255, so a longer operand is rejected before its
                // prefix is written; the options bytes are already in arrData by then.
                if (Array.getLength(m_arrOperand) > 0xFF)
                    throw new ArgumentOutOfRangeException("Sprm Length value is greater than 255");
				byte btLen = (byte)Array.getLength(m_arrOperand);
                arrData[iOffset++] = btLen;
            }
        }
        // Save operand.
        if (m_arrOperand != null)
        {
            ArraySupport.copyTo(m_arrOperand, arrData, iOffset);
            // Returns the number of bytes written, which matches getLength for the same state.
            return iOffset - iStartOffset + Array.getLength(m_arrOperand);
        }
        else
            return iOffset - iStartOffset;
    }

    /** 
     Saves the record to the specified stream at current position.
    */
		int save(BinaryWriterSupport writer, StreamSupport stream) throws Exception
    {
        if (writer == null)
            throw new NullPointerException("stream");

        // The result is how far the stream position moves, so writer must write into this same
        // stream.
        int iStartOffset = (int)stream.getPosition();

        // Save options.
				writer.write(m_usOptions, true);

				if (getOperandSize().getEnumValue() == WordSprmOperandSize.Variable.getEnumValue())
        {
            if (m_usOptions == WordSprmOptions.sprmTDefTable)
            {
                int length = ((Array.getLength(m_arrOperand) + 1) & DEF_MASK_WORD);
								writer.write(length,true);
            }
            else
            {
                if (Array.getLength(m_arrOperand) > 0xFF)
                    throw new ArgumentOutOfRangeException("Sprm Length value is greater than 255");
				byte btLen = (byte)Array.getLength(m_arrOperand);
                writer.write(btLen);
            }
        }

        // Save operand.
        if (m_arrOperand == null)
            m_arrOperand = new byte[convertToInt(getOperandSize())];
        writer.write(m_arrOperand);

        return (int)(stream.getPosition() - iStartOffset);
    }

    /** 
    Creates a copy of the SinglePropertyModifierRecord object.
    */
    @Override
    public SinglePropertyModifierRecord clone()
    {
        try
        {
            // getOperand may allocate the lazily sized buffer here; only a record with no operand
            // available yields null.
            if (getOperand()== null)
                return null;
            SinglePropertyModifierRecord sprm = new SinglePropertyModifierRecord();
            sprm.setTypedOptions(getTypedOptions());
            if (getOperandLength()> 0)
            {
                // An empty operand array is not copied, so the clone's operand stays null. The
                // length is recomputed from the copied operand.
                sprm.setOperand(new byte[getOperandLength()]);
            }
            // Copies the operand bytes into the clone's own array, so the two records do not share
            // an operand.
            if(sprm.getOperand() != null)
                ArraySupport.copyTo(getOperand(), sprm.getOperand(), 0);
            return sprm;
        }
        catch (Exception e)
        {
            // Any exception during copying yields null rather than a partial clone.
            return null;
        }
    }

    /**
     * Maps an operand-size code to its byte count, matching on the enum's name; Variable has no
     * fixed size and gives -1, and an unknown name throws.
     */
    static int convertToInt(WordSprmOperandSize operandSize) throws Exception
    {
        switch(operandSize.toString())
        {
            case "Variable":
                return -1;
            case "TwoBytes3":
            case "TwoBytes2":
            case "TwoBytes":
                return 2;
            case "ThreeBytes":
                return 3;
            case "OneByte":
            case "OneBit":
                return 1;
            case "FourBytes":
                return 4;
            default:
                throw new ArgumentOutOfRangeException("operandSize");
        }
    }

    static void parseOptions(int options,OutSupport<WordSprmType> type,OutSupport<WordSprmOperandSize> opSize) throws Exception
    {
        // Decodes the type and operand size from a raw options word without needing a record, and
        // returns both through the out holders.
        type.setValue(WordSprmType.valueOf(getBitsByMask(options,DEF_MASK_SPRM_TYPE,DEF_START_SPRM_TYPE)));

        int size = getBitsByMask(options,DEF_MASK_OPERAND_SIZE,DEF_START_OPERAND_SIZE);
        opSize.setValue(WordSprmOperandSize.valueOf(size));
    }
    private void dBG_TestParseOptions() throws Exception
    {
    }

    /**
     * Counts 2 bytes for the options word, plus 1 for a Variable length byte, plus the operand
     * bytes.
     */
    private short getSprmLength() throws Exception {

			int iResult = 2;
            if (getOperandSize().getEnumValue() == WordSprmOperandSize.Variable.getEnumValue())
                iResult++;
            // Together with the Variable byte, this extra byte covers the two-byte prefix that
            // save writes when the options equal sprmTDefTable.
            if(m_usOptions == WordSprmOptions.sprmTDefTable)
                iResult++;
         return (short)(iResult + (getOperand()!= null ? Array.getLength(m_arrOperand): 0));
}
}
