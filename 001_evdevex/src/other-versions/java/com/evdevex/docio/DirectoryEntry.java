/*
 * Holds one 128-byte directory record: name, entry type, left, right and child ids, storage GUID,
 * flags, two time stamps, start sector, size and a reserved word. One constructor builds a new
 * entry in memory stamped with the current time. The other decodes a record from a byte array at
 * an offset, and write encodes the fields back at the stream's current position. Both directions
 * share one layout: name at bytes 0 to 63, name length at 64, type 66, color 67, ids 68/72/76,
 * GUID 80, flags 96, times 100 and 108, start sector 116, size 120, reserved 124.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.UUID;

class DirectoryEntry
{
		/**
		 * Enum-like entry kinds coded 0 to 5. The record's type byte is read unsigned into
		 * valueOf(int), so a byte above 5 yields a non-constant instance whose toString is that
		 * number.
		 */
		public static class EntryType implements Comparable
		{
			public static final EntryType Invalid = new EntryType(0);
			public static final EntryType Storage = new EntryType(1);
			public static final EntryType Stream = new EntryType(2);
			public static final EntryType LockBytes = new EntryType(3);
			public static final EntryType Property = new EntryType(4);
			public static final EntryType Root = new EntryType(5);

			public int getEnumValue() {
				return enumValue;
			}

			private EntryType(int value)
			{
				enumValue = value;
			}

			private EntryType()
			{
			};

			int enumValue;

			public static EntryType[] values()
			{
				EntryType[] enumValues = new EntryType[6];
				enumValues[0] = Invalid;
				enumValues[1] = Storage;
				enumValues[2] = Stream;
				enumValues[3] = LockBytes;
				enumValues[4] = Property;
				enumValues[5] = Root;
				return enumValues;
			}

			public static EntryType valueOf(int value)
			{
				if (value == 0) {
					return Invalid;
				}
				else if (value == 1) {
					return Storage;
				}
				else if (value == 2) {
					return Stream;
				}
				else if (value == 3) {
					return LockBytes;
				}
				else if (value == 4) {
					return Property;
				}
				else if (value == 5) {
					return Root;
				}

            EntryType invalidType = new EntryType(value);
            return invalidType;
			}

			@Override
			public String toString()
			{
				if (this.getEnumValue() == EntryType.Invalid.getEnumValue())
				{
					return "Invalid";
				}
				else if (this.getEnumValue() == EntryType.Storage.getEnumValue())
				{
					return "Storage";
				}
				else if (this.getEnumValue() == EntryType.Stream.getEnumValue())
				{
					return "Stream";
				}
				else if (this.getEnumValue() == EntryType.LockBytes.getEnumValue())
				{
					return "LockBytes";
				}
				else if (this.getEnumValue() == EntryType.Property.getEnumValue())
				{
					return "Property";
				}
				else if (this.getEnumValue() == EntryType.Root.getEnumValue())
				{
					return "Root";
				}
				return String.valueOf(getEnumValue());
			}

			public static int[] getValues()
			{
				return new int[]{ 0, 1, 2, 3, 4, 5 };
			}

			public static EntryType valueOf(String value)
			{
				if (value.equals("Invalid"))
				{
					return Invalid;
				}
				else if (value.equals("Storage"))
				{
					return Storage;
				}
				else if (value.equals("Stream"))
				{
					return Stream;
				}
				else if (value.equals("LockBytes"))
				{
					return LockBytes;
				}
				else if (value.equals("Property"))
				{
					return Property;
				}
				else if (value.equals("Root"))
				{
					return Root;
				}
				throw new IllegalArgumentException("Unknown EntryType name.");
			}

			public static EntryType valueOf(Object value)
			{
				if (value  !=  null)
				{
					if (value.getClass() == EntryType.class)
						return (EntryType)value;
					else if (value.getClass()  == Integer.class)
						return valueOf((int)value);
					else if (value.getClass() == Short.class)
						return valueOf((int)(short)value);
					else if (value.getClass() == Long.class)
						return valueOf((int)(long)value);
					else if (value.getClass() == Byte.class)
						return valueOf(Byte.toUnsignedInt((byte)value));
					else
					{
						try {
							// Fallback for other objects: reflection on a declared getEnumValue,
							// with null on any failure. A null argument also returns null.
							return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
						} catch(Exception ex) {
							return null ;
						}
					}
				}
				return null;
			}

			public int compareTo(Object obj)
			{
				if (obj instanceof EntryType) {
					if (this.getEnumValue() == ((EntryType)obj).getEnumValue())
						return 0;
					else if (this.getEnumValue() < ((EntryType)obj).getEnumValue())
						return -1;
					else
						return 1;
				}
				else
				{
					// A non-EntryType argument prints a stack trace and then compares as equal
					// (0).
					try {
						throw new Exception(" Object should not be null and it must be the same type as the enum ");
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
				return 0;
			}

        }

		/**
		 * Length of one encoded record; the offsets read in the byte constructor and written in
		 * write add up to exactly 128.
		 */
		public static final int SizeInFile = 128;

		/**
		 * Fixed byte width of the UTF-16LE name field, terminator included. It holds at most 31
		 * characters plus the 2-byte zero.
		 */
		private static final int StreamNameSize = 64;

		private String m_strName;

		public String getName() throws Exception {
			return m_strName;
		}

		public String setName(String value) throws Exception
		{
			m_strName = value;
			return value;
		}

		/**
		 * Starts as Invalid (code 0). For an Invalid entry, write resets all three links to -1.
		 */
		private EntryType m_entryType = EntryType.valueOf(0);

		public EntryType getType() throws Exception {
			return m_entryType;
		}

		public EntryType setType(EntryType value) throws Exception
		{
			m_entryType = value;
			return value;
		}

		private byte m_color = 1;

		public byte getColor() throws Exception {
			return m_color;
		}

		public byte setColor(byte value) throws Exception
		{
			m_color = value;
			return value;
		}

		/**
		 * -1 is the default for all three links and also the value write forces on an Invalid
		 * entry.
		 */
		private int m_leftId = -1;

		public int getLeftId() throws Exception {
			return m_leftId;
		}

		public int setLeftId(int value) throws Exception
		{
			m_leftId = value;
			return value;
		}

		private int m_rightId = -1;

		public int getRightId() throws Exception {
			return m_rightId;
		}

		public int setRightId(int value) throws Exception
		{
			m_rightId = value;
			return value;
		}

		private int m_childId = -1;

		public int getChildId() throws Exception {
			return m_childId;
		}

		public int setChildId(int value) throws Exception
		{
			m_childId = value;
			return value;
		}

		/**
		 * Starts as the nil UUID. write replaces it with a fixed GUID when the entry is Root and
		 * still holds this value.
		 */
		private java.util.UUID m_storageGuid = new java.util.UUID(0, 0);

		public java.util.UUID getStorageGuid() throws Exception {
			return m_storageGuid;
		}

		public java.util.UUID setStorageGuid(java.util.UUID value) throws Exception
		{
			m_storageGuid = value;
			return value;
		}

		private int m_iStorageFlags = 0;

		public int getStorageFlags() throws Exception {
			return m_iStorageFlags;
		}

		public int setStorageFlags(int value) throws Exception
		{
			m_iStorageFlags = value;
			return value;
		}

		/**
		 * Year-1 default, kept by the byte constructor when the stored time stamp falls outside
		 * the accepted range.
		 */
		private java.time.LocalDateTime m_dateCreate = java.time.LocalDateTime.of(1, 1, 1, 0, 0);

		public  java.time.LocalDateTime getDateCreate() throws Exception {
			return m_dateCreate;
		}

		public  java.time.LocalDateTime setDateCreate( java.time.LocalDateTime value) throws Exception
		{
			m_dateCreate = value;
			return value;
		}

		private java.time.LocalDateTime m_dateModify = java.time.LocalDateTime.of(1, 1, 1, 0, 0);

		public  java.time.LocalDateTime getDateModify() throws Exception {
			return m_dateModify;
		}

		public  java.time.LocalDateTime setDateModify( java.time.LocalDateTime value) throws Exception
		{
			m_dateModify = value;
			return value;
		}

		private int m_iStartSector = -2;

		public int getStartSector() throws Exception {
			return m_iStartSector;
		}

		public int setStartSector(int value) throws Exception
		{
			m_iStartSector = value;
			return value;
		}

		/**
		 * Held as a long so that a 4-byte unsigned size such as 0xFFFFFFFF reads as 4294967295
		 * rather than going negative.
		 */
		private long m_uiSize = 0;

		public long getSize() throws Exception {
			return m_uiSize;
		}

		public long setSize(long value) throws Exception
		{
			m_uiSize = value;
			return value;
		}

		private int m_iReserved = 0;

		public int getReserved() throws Exception {
			return m_iReserved;
		}

		public int setReserved(int value) throws Exception
		{
			return value;
		}

		private int m_iEntryId = 0;

		public int getEntryId() throws Exception {
			return m_iEntryId;
		}

		/**
		 * Package-private, so only code in this package can renumber an entry.
		 */
		int setEntryId(int value) throws Exception
		{
			m_iEntryId = value;
			return value;
		}

		public int LastSector = -1;

		public int LastOffset = -1;



		/**
		 * Both dates receive the same now() value through the chained assignment.
		 */
		public DirectoryEntry(String name, EntryType type, int entryId) throws Exception
		{
			m_strName = name;
			m_entryType = type;
			m_iEntryId = entryId;

			m_dateModify = m_dateCreate = java.time.LocalDateTime.now();
		}

		public DirectoryEntry(byte[] data, int offset, int entryId) throws java.io.UnsupportedEncodingException, Exception
		{
			if (data == null)
			{
				throw new NullPointerException("data");
			}
			// Only the start offset is range-checked. Callers must leave SizeInFile bytes from
			// offset for the fixed-position reads below.
			if (offset < 0 || offset >= Array.getLength(data))
				throw new com.evdevex.javahelper.system.ArgumentOutOfRangeException("offset");

			m_iEntryId = entryId;

			// Read name

			int iNameLength = (int)(BitConverterSupport.toUInt16(data, offset + StreamNameSize));

			// The stored length is in bytes and includes the terminator. For example, "Root Entry"
			// is stored with length 22, which decodes to 11 chars ending in a zero char. A length
			// of 0 yields an empty name.
			m_strName = new String(data, offset, iNameLength, java.nio.charset.Charset.forName("UTF-16LE"));


			iNameLength = m_strName.length();

			// Drops one trailing zero char, so the 11-char example becomes the 10-char name.
			if (iNameLength > 0 && m_strName.charAt(iNameLength - 1) == (char)0)
			{
				m_strName = com.evdevex.javahelper.system.StringSupport.subString(m_strName, 0, iNameLength - 1);
			}

			// Skips the whole 64-byte name field plus the 2-byte length, so offset now points at
			// the type byte (record offset 66).
			offset += StreamNameSize + 2;

			// Read type

			m_entryType = EntryType.valueOf(Byte.toUnsignedInt(data[offset]));

			++offset;

			// Read color

			m_color = data[offset];

			++offset;

			// Read links

			m_leftId = BitConverterSupport.toInt32(data, offset);

			offset += 4;

			m_rightId = BitConverterSupport.toInt32(data, offset);

			offset += 4;

			m_childId = BitConverterSupport.toInt32(data, offset);

			offset += 4;

			// Read storage GUID

			byte[] arrGuid = new byte[16];

			com.evdevex.javahelper.system.ArraySupport.blockCopy(data, offset, arrGuid, 0, 16);

			m_storageGuid = GuidSupport.create(arrGuid);

			offset += 16;

			// Read storage flags

			m_iStorageFlags = BitConverterSupport.toInt32(data, offset);

			offset += 4;

			// Read create date

			long time = BitConverterSupport.toInt64(data, offset);

			// Upper bound for accepted FILETIME values, computed once and reused for both dates.
			long maxValue = DateTimeSupport.toFileTime(DateTimeSupport.MAXVALUE);

			// A negative or too-large value leaves the year-1 field default in place instead of
			// converting.
			if (time >= 0 && time <= maxValue)
			{
				m_dateCreate = DateTimeSupport.fromFileTime(time);
			}

			offset += 8;

			// Read modify date

			time = BitConverterSupport.toInt64(data, offset);

			if (time >= 0 && time <= maxValue)
			{
				m_dateModify = DateTimeSupport.fromFileTime(time);
			}

			offset += 8;

			// Read start sector and size

			m_iStartSector = BitConverterSupport.toInt32(data, offset);

			offset += 4;

			// Read as unsigned 32-bit into the long field, mirroring the 4-byte unsigned write.
			m_uiSize = BitConverterSupport.toUInt32(data, offset);

			offset += 4;

			// Read reserved

			m_iReserved = BitConverterSupport.toInt32(data, offset);

			offset += 4;
		}

		public void write(StreamSupport stream) throws Exception {
			if (stream == null)
			{
				throw new NullPointerException("stream");
			}


			// Start of this record, used to seek to the length field regardless of how long the
			// name is.
			long lStartPosition = stream.getPosition();

			// An Invalid entry is always written with all three links at -1, and the in-memory
			// fields are changed as well.
			if (m_entryType.getEnumValue() == EntryType.Invalid.getEnumValue())
			{
				m_childId = -1;
				m_rightId = -1;
				m_leftId = -1;
			}

			// Write name

			byte[] arrBuffer = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), m_strName);

			// The name plus its two zero bytes must fit in 64 bytes, which means 31 characters at
			// most. The seek below then jumps to byte 64 of the record.
			stream.write(arrBuffer, 0, Array.getLength(arrBuffer));
			stream.writeByte((byte)0);
			stream.writeByte((byte)0);

			// The length written next counts the encoded name plus the 2-byte terminator. For
			// example, "Root Entry" encodes to 20 bytes and stores 22, matching what the byte
			// constructor expects.
			stream.setPosition(lStartPosition + StreamNameSize);

			// Write name length

			arrBuffer = BitConverterSupport.getBytes((short)(Array.getLength(arrBuffer) + 2));
			stream.write(arrBuffer, 0, 2);

			// Write type

			stream.writeByte((byte)m_entryType.getEnumValue());

			// Write color

			stream.writeByte(m_color);

			// Write links

			arrBuffer = BitConverterSupport.getBytes(m_leftId);
			stream.write(arrBuffer, 0, 4);

			arrBuffer = BitConverterSupport.getBytes(m_rightId);
			stream.write(arrBuffer, 0, 4);

			arrBuffer = BitConverterSupport.getBytes(m_childId);
			stream.write(arrBuffer, 0, 4);

			// Compares against the nil UUID, the field's initial value. The substitute GUID is
			// stored back into the field, so later reads of getStorageGuid see it.
			if (this.getType().getEnumValue() == EntryType.Root.getEnumValue() && this.m_storageGuid.compareTo(UUID.fromString("00000000-0000-0000-0000-000000000000")) == 0)
			{
				this.m_storageGuid = GuidSupport.create("00020820-0000-0000-c000-000000000046");
			}

			// Write storage GUID

			arrBuffer = GuidSupport.toByteArray(m_storageGuid);
			stream.write(arrBuffer, 0, Array.getLength(arrBuffer));

			// Write storage flags

			arrBuffer = BitConverterSupport.getBytes(m_iStorageFlags);
			stream.write(arrBuffer, 0, 4);

			// Both time stamps are written as 0, whatever m_dateCreate and m_dateModify hold.
			long time = 0;

			// Write create date

			arrBuffer = BitConverterSupport.getBytes(time);
			stream.write(arrBuffer, 0, Array.getLength(arrBuffer));

			// Write modify date

			time = 0;

			arrBuffer = BitConverterSupport.getBytes(time);
			stream.write(arrBuffer, 0, Array.getLength(arrBuffer));

			// Write start sector and size

			arrBuffer = BitConverterSupport.getBytes(m_iStartSector);
			stream.write(arrBuffer, 0, 4);

			// Only the first 4 bytes of the converted size are written, matching the 4-byte
			// toUInt32 read at offset 120.
			arrBuffer = BitConverterSupport.getBytes(m_uiSize,true);
			stream.write(arrBuffer, 0, 4);

			// Write reserved

			arrBuffer = BitConverterSupport.getBytes(m_iReserved);
			stream.write(arrBuffer, 0, 4);
		}
}
