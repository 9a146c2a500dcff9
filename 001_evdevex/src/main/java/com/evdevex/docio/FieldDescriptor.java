/*
 * Holds a two-byte field-character record. The low five bits of the first byte are a boundary
 * value and its high three bits are reserved; the second byte is stored whole as the field type,
 * and its bits 2, 3, 4, 6 and 7 also serve as the dirty, edited, locked, nested and separator
 * flags. read and parse fill the three fields from a stream or a short, and write and save rebuild
 * the same two bytes, so a record that is read and written back unchanged keeps its reserved bits.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.IOException;

/**
 * Represents the class that contains methods to read FieldDescriptor property
 */
class FieldDescriptor extends BaseWordRecord
{
	private byte m_fieldType;
	private byte m_ch;
	private byte m_reserved;
        
        boolean getHasSeparator()  throws Exception
        {
            return (Byte.toUnsignedInt(m_fieldType) & 0x80) != 0;
        }
        boolean setHasSeparator(boolean value)  throws Exception
        {
            m_fieldType = (byte)setBit(Byte.toUnsignedInt(m_fieldType), 7, value);
            
            return value;
        }

	boolean getIsResultDirty()  throws Exception
	{
		return (Byte.toUnsignedInt(m_fieldType) & 4) != 0;
	}
        boolean setIsResultDirty(boolean value)  throws Exception
	{
	    m_fieldType = (byte)setBit(Byte.toUnsignedInt(m_fieldType), 2, value);
            
            return value;
	}

	boolean getIsResultEdited()  throws Exception
	{
		return (Byte.toUnsignedInt(m_fieldType) & 8) != 0;
	}
        boolean setIsResultEdited(boolean value)  throws Exception
	{
		m_fieldType = (byte)setBit(Byte.toUnsignedInt(m_fieldType), 3, value);
            
                return value;
	}

	boolean getIsLocked()  throws Exception
	{
		// The lock bit counts only when the boundary value equals 21; for any other boundary this
		// returns false even when bit 4 is set.
		return (Byte.toUnsignedInt(m_ch) == Byte.toUnsignedInt((byte)21)) ? getBit(m_fieldType, 4) : false; 
	}
        boolean setIsLocked(boolean value) throws Exception
	{
            m_fieldType = (byte)setBit(Byte.toUnsignedInt(m_fieldType), 4, value);
            
            return value;
	}

	boolean getIsNested()  throws Exception
	{
		return (Byte.toUnsignedInt(m_fieldType) & 0x40) != 0;
	}
        boolean setIsNested(boolean value)  throws Exception
	{
		m_fieldType = (byte)setBit(Byte.toUnsignedInt(m_fieldType), 6, value);
            
                return value;
	}

	/**
	 * Converts the whole byte, flag bits included, so a set flag changes the value passed to
	 * FieldType.valueOf.
	 */
	FieldType getType()  throws Exception
	{
		return FieldType.valueOf(Byte.toUnsignedInt(m_fieldType));
	} 
	FieldType setType(FieldType value) throws Exception
	{
		// Overwrites the whole byte, so flags set earlier are replaced by whatever bits the type
		// value holds.
		m_fieldType = (byte)value.getEnumValue();
            
            return value;
	}

	byte getFieldBoundary()  throws Exception
	{
		return m_ch;
	}
        byte setFieldBoundary(byte value) throws Exception
	{
		 m_ch = value;
            
                 return value;
	}

	FieldDescriptor(BinaryReaderSupport reader) throws Exception
	{
		read(reader);
	}

	FieldDescriptor() throws Exception
	{
	}

	void parse(short sh) throws Exception
	{
            byte[] buf = BitConverterSupport.getBytes(sh);
	    // Masking keeps the two parts of the first byte apart: 0x93 gives boundary 0x13 and
	    // reserved 0x80, which save ORs back into 0x93.
	    m_ch = (byte)(Byte.toUnsignedInt(buf[0]) & 0x1f);
            m_reserved = (byte)(Byte.toUnsignedInt(buf[0]) & 0xe0);
            m_fieldType = buf[1];
	}

	short save() throws Exception
	{
            byte[] buf = new byte[2];
            buf[0] = (byte)(Byte.toUnsignedInt(m_ch)|Byte.toUnsignedInt(m_reserved));
            buf[1] = m_fieldType;
            return BitConverterSupport.toInt16(buf, 0);
	}

	/**
	 * Cloning the field
	 * @return FieldDescriptor
	 */
	@Override public FieldDescriptor clone()
	{
		// An exception from any accessor makes this return null instead of a copy.
		try {
			FieldDescriptor fld = new FieldDescriptor();
			fld.setHasSeparator(getHasSeparator());
			fld.setIsNested(getIsNested());
			fld.setIsResultDirty(getIsResultDirty());
			fld.setIsResultEdited(getIsResultEdited());
			fld.setFieldBoundary(getFieldBoundary());
			fld.setType(getType());
			return fld;
		} catch (Exception e) {
		}
		return null;
	}

	void read(BinaryReaderSupport reader) throws IOException, Exception
	{
                byte[] arr = reader.readBytes(2);
                m_ch = (byte)(Byte.toUnsignedInt(arr[0])& 0x1f);
                m_reserved = (byte)(Byte.toUnsignedInt(arr[0])& 0xe0);
                m_fieldType = arr[1];
	}

	/**
	 * Writes the same two bytes, in the same order, that read consumes.
	 */
	void write(StreamSupport stream) throws Exception
	{
            stream.writeByte((byte)(Byte.toUnsignedInt(m_ch)|Byte.toUnsignedInt(m_reserved)));
            stream.writeByte(m_fieldType);		         
	}
}
