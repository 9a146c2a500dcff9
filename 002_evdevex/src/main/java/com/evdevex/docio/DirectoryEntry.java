/*
 * Holds one 128-byte directory record: a name, an entry type, a color byte, left, right and child
 * ids linking entries, a GUID, flags, two time stamps, a start sector, a stream size and a
 * reserved word. A record is either built fresh by the name-type-id constructor or decoded from a
 * byte array by the parsing constructor, then changed through the setters and serialized by write
 * at the stream's current position. Parsing and write use the same field order and offsets, and
 * integer fields go through BitConverterSupport. EntryType maps the type byte to named constants
 * and back.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.util.UUID;

class DirectoryEntry
{
	private String m_strName;

	/**
	 * Starts as Invalid (value 0) until a constructor sets it.
	 */
	private DirectoryEntry.EntryType m_entryType = DirectoryEntry.EntryType.valueOf(0);

	/**
	 * Default color byte 1; the parsing constructor replaces it with the stored byte, while the
	 * naming constructor keeps it.
	 */
	private byte m_color = ((byte)1);

	/**
	 * Ids default to -1, which the getter docs use for a missing link; write forces all three back
	 * to -1 for Invalid entries.
	 */
	private int m_leftId = -1;

	private int m_rightId = -1;

	private int m_childId = -1;

	/**
	 * Default GUID; write replaces it for a Root entry that still has this value when serialized.
	 */
	private UUID m_storageGuid = new UUID(0, 0);

	private int m_iStorageFlags;

	/**
	 * Year-1 placeholder, kept when a parsed time stamp is negative or beyond the file time of
	 * DateTimeSupport.MAXVALUE.
	 */
	private LocalDateTime m_dateCreate = LocalDateTime.of(1, 1, 1, 0, 0);


	private LocalDateTime m_dateModify = LocalDateTime.of(1, 1, 1, 0, 0);


	/**
	 * Stays at SectorTypes.EndOfChain for a fresh entry unless setStartSector assigns a sector.
	 */
	private int m_iStartSector = SectorTypes.EndOfChain;

	/**
	 * Held as long so the unsigned 32-bit value read from the record keeps values above
	 * Integer.MAX_VALUE; write stores only 4 bytes of it.
	 */
	private long m_uiSize;

	private int m_iReserved;

	/**
	 * Id supplied by the caller of either constructor; it is not part of the 128 record bytes.
	 */
	private int m_iEntryId;

	int LastSector = -1;

	int LastOffset = -1;

	/**
	 * Record length: 64 name bytes, 2 length bytes and 62 bytes of fixed fields, which is what the
	 * offsets in the parsing constructor add up to.
	 */
	final static int SizeInFile = 128;

	/**
	 * Size of the name area; the name's length word sits right after it at offset 64.
	 */
	private static final int StreamNameSize = 64;

	/**
	 Symbolic name for this storage entry
	 */
	String getName() throws Exception
	{
		return m_strName;
	}

	String setName(String value) throws Exception
	{
		m_strName = value;
		return value;
	}

	/**
	 Type of this entry (one of the constants)
	 */
	DirectoryEntry.EntryType getType() throws Exception
	{
		return m_entryType;
	}

	DirectoryEntry.EntryType setType(DirectoryEntry.EntryType value) throws Exception
	{
		m_entryType = value;
		return value;
	}

	/**
	 Color of this entry (red or black)
	 */
	byte getColor() throws Exception
	{
		return m_color;
	}

	byte setColor(byte value) throws Exception
	{
		m_color = value;
		return value;
	}

	/**
	 Id of the left sibling of this entry (-1 if doesn't exist)
	 */
	int getLeftId() throws Exception
	{
		return m_leftId;
	}

	int setLeftId(int value) throws Exception
	{
		m_leftId = value;
		return value;
	}

	/**
	 Id of the right sibling of this entry (-1 if doesn't exist)
	 */
	int getRightId() throws Exception
	{
		return m_rightId;
	}

	int setRightId(int value) throws Exception
	{
		m_rightId = value;
		return value;
	}

	/**
	 Id of the top child of this entry (-1 if doesn't exist)
	 */
	int getChildId() throws Exception
	{
		return m_childId;
	}

	int setChildId(int value) throws Exception
	{
		m_childId = value;
		return value;
	}

	/**
	 Guid for storage entries
	 */
	UUID getStorageGuid() throws Exception
	{
		return m_storageGuid;
	}

	UUID setStorageGuid(UUID value) throws Exception
	{
		m_storageGuid = value;
		return value;
	}

	/**
	 Storage flags for storage entries
	 */
	int getStorageFlags() throws Exception
	{
		return m_iStorageFlags;
	}

	int setStorageFlags(int value) throws Exception
	{
		m_iStorageFlags = value;
		return value;
	}

	/**
	Date-time entry was created
	 */
	LocalDateTime getDateCreate() throws Exception
	{
		return m_dateCreate;
	}

	LocalDateTime setDateCreate(LocalDateTime value) throws Exception
	{
		m_dateCreate = value;
		return value;
	}

	/**
	Date-time entry was modified
	 */
	LocalDateTime getDateModify() throws Exception
	{
		return m_dateModify;
	}

	LocalDateTime setDateModify(LocalDateTime value) throws Exception
	{
		m_dateModify = value;
		return value;
	}

	/**
	 Start sector for this entry stream (if it exists)
	 */
	int getStartSector() throws Exception
	{
		return m_iStartSector;
	}

	int setStartSector(int value) throws Exception
	{
		m_iStartSector = value;
		return value;
	}

	/**
	 Size of this entry stream (if it exists)
	 */
	long getSize() throws Exception
	{
		return m_uiSize;
	}

	long setSize(long value) throws Exception
	{
		m_uiSize = value;
		return value;
	}

	int getReserved() throws Exception
	{
		return m_iReserved;
	}

	int setReserved(int value) throws Exception
	{
		return value;
	}

	public int getEntryId() throws Exception
	{
		return m_iEntryId;
	}

	int setEntryId(int value) throws Exception
	{
		m_iEntryId = value;
		return value;
	}

	/**
	 * Creates an entry in memory; both time stamps get the same current local time, and other
	 * fields keep their defaults.
	 */
	DirectoryEntry(String name, DirectoryEntry.EntryType type, int entryId) throws Exception
	{
		m_strName = name;
		m_entryType = type;
		m_iEntryId = entryId;
		m_dateModify = m_dateCreate = LocalDateTime.now();
	}

	/**
	 * Decodes one record starting at offset. Only offset itself is range-checked, so data must
	 * hold 128 bytes from offset. Field offsets from the start: type 66, color 67, left 68, right
	 * 72, child 76, GUID 80, flags 96, times 100 and 108, start sector 116, size 120, reserved
	 * 124.
	 */
	DirectoryEntry(byte[] data, int offset, int entryId) throws UnsupportedEncodingException, Exception
	{
		if (data == null)
		{
			throw new NullPointerException("data");
		}

		if (offset < 0 || offset >= Array.getLength(data))
		{
			throw new ArgumentOutOfRangeException("offset");
		}

		m_iEntryId = entryId;
		// The length word at offset 64 counts bytes of the UTF-16LE name including its terminator,
		// so a stored 6 decodes 3 characters, e.g. "AB" plus a null.
		int iNameLength = BitConverterSupport.toUInt16(data, offset + StreamNameSize);
		m_strName = new String(data, offset, iNameLength, Charset.forName("UTF-16LE"));
		iNameLength = m_strName.length();
		// Drops a single trailing null character; with length 0 the name is empty and nothing is
		// removed.
		if (iNameLength > 0 && m_strName.charAt(iNameLength - 1) == '\0')
		{
			m_strName = StringSupport.subString(m_strName, 0, iNameLength - 1);
		}

		// Skips the 64-byte name area and the 2-byte length word, whatever the actual name length.
		offset += 66;

		// The type byte is read unsigned, so 0x80 gives 128 and a new EntryType instance rather
		// than a named constant.
		m_entryType = DirectoryEntry.EntryType.valueOf(Byte.toUnsignedInt(data[offset]));
		offset++;

		m_color = data[offset];
		offset++;

		m_leftId = BitConverterSupport.toInt32(data, offset);
		offset += 4;

		m_rightId = BitConverterSupport.toInt32(data, offset);
		offset += 4;

		m_childId = BitConverterSupport.toInt32(data, offset);
		offset += 4;

		byte[] arrGuid = new byte[16];
		ArraySupport.blockCopy(data, offset, arrGuid, 0, 16);
		m_storageGuid = GuidSupport.create(arrGuid);
		offset += 16;

		m_iStorageFlags = BitConverterSupport.toInt32(data, offset);
		offset += 4;

		long time = BitConverterSupport.toInt64(data, offset);
		// Stamps outside the range 0 to the file time of DateTimeSupport.MAXVALUE are not
		// converted, leaving the year-1 default.
		long maxValue = DateTimeSupport.toFileTime(DateTimeSupport.MAXVALUE);
		if (time >= 0 && time <= maxValue)
		{
			m_dateCreate = DateTimeSupport.fromFileTime(time);
		}

		offset += 8;

		time = BitConverterSupport.toInt64(data, offset);
		if (time >= 0 && time <= maxValue)
		{
			m_dateModify = DateTimeSupport.fromFileTime(time);
		}

		offset += 8;

		m_iStartSector = BitConverterSupport.toInt32(data, offset);
		offset += 4;

		// Read as unsigned 32 bits, so bytes FF FF FF FF become 4294967295 rather than -1.
		m_uiSize = BitConverterSupport.toUInt32(data, offset);
		offset += 4;

		m_iReserved = BitConverterSupport.toInt32(data, offset);
		offset += 4;
	}

	/**
	 * Serializes the record at the stream's current position in the layout the parsing constructor
	 * reads. It changes fields as a side effect: the links of an Invalid entry and the GUID of a
	 * Root entry.
	 */
	void write(StreamSupport stream) throws Exception
	{
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}

		long lStartPosition = stream.getPosition();

		// Compared by numeric value, not identity, since EntryType objects with the same value are
		// not always the same instance.
		if (m_entryType.getEnumValue() == DirectoryEntry.EntryType.Invalid.getEnumValue())
		{
			m_childId = -1;
			m_rightId = -1;
			m_leftId = -1;
		}

		// The name must fit in 31 characters plus the terminator, because the seek below returns
		// to offset 64 and the length word overwrites anything written past it.
		byte[] arrBuffer = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), m_strName);
		stream.write(arrBuffer, 0, Array.getLength(arrBuffer));

		stream.writeByte((byte)0);
		stream.writeByte((byte)0);

		// Seeks to offset 64, so the unused rest of the name area is skipped and keeps whatever
		// bytes the stream already had there.
		stream.setPosition(lStartPosition + StreamNameSize);
		// The length word counts the name bytes plus the 2-byte terminator, e.g. "AB" gives 4 + 2
		// = 6.
		arrBuffer = BitConverterSupport.getBytes((short)(Array.getLength(arrBuffer) + 2));
		stream.write(arrBuffer, 0, 2);
		stream.writeByte((byte)m_entryType.getEnumValue());
		stream.writeByte(m_color);

		arrBuffer = BitConverterSupport.getBytes(m_leftId);
		stream.write(arrBuffer, 0, 4);

		arrBuffer = BitConverterSupport.getBytes(m_rightId);
		stream.write(arrBuffer, 0, 4);

		arrBuffer = BitConverterSupport.getBytes(m_childId);
		stream.write(arrBuffer, 0, 4);

		// A Root entry still carrying the default GUID gets a fixed GUID, which stays in
		// m_storageGuid after the call.
		if (getType().getEnumValue() == DirectoryEntry.EntryType.Root.getEnumValue())
		{
			if (m_storageGuid.compareTo(UUID.fromString("00000000-0000-0000-0000-000000000000")) == 0)
			{
				m_storageGuid = GuidSupport.create("00020820-0000-0000-c000-000000000046");
			}
		}

		arrBuffer = GuidSupport.toByteArray(m_storageGuid);
		stream.write(arrBuffer, 0, Array.getLength(arrBuffer));

		arrBuffer = BitConverterSupport.getBytes(m_iStorageFlags);
		stream.write(arrBuffer, 0, 4);

		long time = (long)0;
		arrBuffer = BitConverterSupport.getBytes(time);
		stream.write(arrBuffer, 0, Array.getLength(arrBuffer));

		time = (long)0;
		arrBuffer = BitConverterSupport.getBytes(time);
		stream.write(arrBuffer, 0, Array.getLength(arrBuffer));

		arrBuffer = BitConverterSupport.getBytes(m_iStartSector);
		stream.write(arrBuffer, 0, 4);

		// Only 4 bytes of the converted size are written, matching the unsigned 32-bit read in the
		// parsing constructor.
		arrBuffer = BitConverterSupport.getBytes(m_uiSize, true);
		stream.write(arrBuffer, 0, 4);

		arrBuffer = BitConverterSupport.getBytes(m_iReserved);
		stream.write(arrBuffer, 0, 4);
	}

	/**
	 * Entry types 0 to 5 modeled as a class, so any int, including unnamed ones, can be held as an
	 * EntryType.
	 */
	static class EntryType implements Comparable<Object>
	{
		public static final DirectoryEntry.EntryType Invalid = new DirectoryEntry.EntryType(0);

		public static final DirectoryEntry.EntryType Storage = new DirectoryEntry.EntryType(1);

		public static final DirectoryEntry.EntryType Stream = new DirectoryEntry.EntryType(2);

		public static final DirectoryEntry.EntryType LockBytes = new DirectoryEntry.EntryType(3);

		public static final DirectoryEntry.EntryType Property = new DirectoryEntry.EntryType(4);

		public static final DirectoryEntry.EntryType Root = new DirectoryEntry.EntryType(5);

		int enumValue;

		private EntryType()
		{
		}

		private EntryType(int value)
		{
			enumValue = value;
		}

		public int getEnumValue()
		{
			return enumValue;
		}

		public static EntryType[] values()
		{
			DirectoryEntry.EntryType[] enumValues = new DirectoryEntry.EntryType[6];
			enumValues[0] = Invalid;
			enumValues[1] = Storage;
			enumValues[2] = Stream;
			enumValues[3] = LockBytes;
			enumValues[4] = Property;
			enumValues[5] = Root;

			return enumValues;
		}

		/**
		 * Unknown numbers yield a new instance holding the raw value, e.g. 7 gives an object whose
		 * toString is "7" and which is identical to no constant.
		 */
		public static EntryType valueOf(int value)
		{
			if (value == 0)
			{
				return Invalid;
			}
			else if (value == 1)
			{
				return Storage;
			}
			else if (value == 2)
			{
				return Stream;
			}
			else if (value == 3)
			{
				return LockBytes;
			}
			else if (value == 4)
			{
				return Property;
			}
			else if (value == 5)
			{
				return Root;
			}
			else
			{
				DirectoryEntry.EntryType invalidType = new DirectoryEntry.EntryType(value);

				return invalidType;
			}
		}

		public String toString()
		{
			if (this.getEnumValue() == Invalid.getEnumValue())
			{
				return "Invalid";
			}
			else if (this.getEnumValue() == Storage.getEnumValue())
			{
				return "Storage";
			}
			else if (this.getEnumValue() == Stream.getEnumValue())
			{
				return "Stream";
			}
			else if (this.getEnumValue() == LockBytes.getEnumValue())
			{
				return "LockBytes";
			}
			else if (this.getEnumValue() == Property.getEnumValue())
			{
				return "Property";
			}
			else if (this.getEnumValue() == Root.getEnumValue())
			{
				return "Root";
			}

			return String.valueOf(this.getEnumValue());
		}

		/**
		 * Numbers in the same order as values().
		 */
		public static int[] getValues()
		{
			return new int[] {0, 1, 2, 3, 4, 5};
		}

		/**
		 * Case-sensitive match against the names toString returns; any other string, including "7"
		 * from an unknown value, throws.
		 */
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
			else
			{
				throw new IllegalArgumentException("Unknown EntryType name.");
			}
		}

		/**
		 * Chooses by exact runtime class, so subclasses of the listed types fall to the reflection
		 * branch. Long is narrowed by intValue and Byte is taken unsigned. Other objects must
		 * declare getEnumValue returning Integer; otherwise, or for null, the result is null.
		 */
		public static EntryType valueOf(Object value)
		{
			if (value != null)
			{
				if (value.getClass() == EntryType.class)
				{
					return ((EntryType)(value));
				}

				if (value.getClass() == Integer.class)
				{
					return valueOf(((Integer)(value)).intValue());
				}
				else if (value.getClass() == Short.class)
				{
					return valueOf(((Short)(value)).intValue());
				}
				else if (value.getClass() == Long.class)
				{
					return valueOf(((Long)(value)).intValue());
				}
				else if (value.getClass() == Byte.class)
				{
					return valueOf(Byte.toUnsignedInt(((Byte)(value)).byteValue()));
				}
				else
				{
					try
					{
						return valueOf(((Integer)(value.getClass().getDeclaredMethod("getEnumValue").invoke(value))).intValue());
					}
					catch (Exception e)
					{
						return null;
					}
				}
			}

			return null;
		}

		/**
		 * Orders by numeric value; equal values compare as 0 even across distinct instances.
		 */
		public int compareTo(Object obj)
		{
			if (obj instanceof EntryType)
			{
				if (this.getEnumValue() == ((EntryType)obj).getEnumValue())
				{
					return 0;
				}
				else if (this.getEnumValue() < ((EntryType)obj).getEnumValue())
				{
					return -1;
				}
				else
				{
					return 1;
				}
			}
			else
			{
				try
				{
					throw new Exception(" Object should not be null and it must be the same type as the enum ");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				return 0;
			}
		}
	}
}
