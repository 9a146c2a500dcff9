/*
 * Reads and writes one section of a property set: a header with the section length and property
 * count, a table of id/offset pairs relative to the section start, then the data of each property.
 * parse walks the table, sends ids below 2 to special handling and hands the rest to PropertyData.
 * Names come from a dictionary whose decoding waits in m_dictionaryInfo until the code page from
 * id 1 is known. serialize first lets prepareNames fold all names into an id 0 property, then
 * writes the data and fills in the table and length afterwards. m_sCodePage is shared state, and
 * it is read whenever names or values are decoded.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.util.UUID;

class PropertySection
{
	/**
	 * Stream position and reserved byte count of the id 0 name dictionary, kept so the dictionary
	 * can be decoded later once the code page is known.
	 */
	private class DictionaryInfo
	{
		public long StreamOffset;

		public int DataSize;
	}


	private static final int PropertyNamesId = 0x80000000;

	private static final short UnicodeCodePage = 1200;


	/**
	 * Absolute stream position where the section starts; the offsets in the property table are
	 * relative to it.
	 */
	private int m_iOffset;


	public int getOffset()throws Exception
	{
		return m_iOffset;
	}
	public int setOffset(int value)throws Exception
	{
		m_iOffset = value;
		return value;
	}

	private UUID m_id = new UUID(0, 0);


	public UUID getId()throws Exception
	{
		return m_id;
	}
	public UUID setId(UUID value)throws Exception
	{
		m_id = value;
		return value;
	}

	/**
	 * Byte length of the section, as read from its header or as computed by serialize.
	 */
	private int m_iLength;


	public int getLength()throws Exception
	{
		return m_iLength;
	}
	public int setLength(int value)throws Exception
	{
		m_iLength = value;
		return value;
	}


	public int getCount()throws Exception
	{
		return m_lstProperties.getCount();
	}


	private ListSupport<PropertyData> m_lstProperties;


	public ListSupport<PropertyData> getProperties()throws Exception
	{
		return m_lstProperties;
	}


	/**
	 * The code page starts at -1 and keeps that value until a code page property is parsed; it is
	 * what decoding receives in the meantime.
	 */
	public PropertySection(UUID guid, int sectionOffset)throws Exception
	{
		try
		{
			m_lstProperties = new ListSupport<PropertyData>(PropertyData.class);
		}
		catch (Exception e)
		{
		}
		m_sCodePage = -1;
		m_id = guid;
		m_iOffset = sectionOffset;
	}

	/**
	 * Seeks to m_iOffset itself, so the offset must already point at the section start, as the
	 * constructor arranges.
	 */
	public void parse(StreamSupport stream)throws Exception
	{
		byte[] buffer = new byte[4];
		stream.setPosition(m_iOffset);
		//   Read the length of this section.
		m_iLength = StreamHelper.readInt32(stream, buffer);
		//   Read count of properties in this section.
		int iCount = StreamHelper.readInt32(stream, buffer);
		// Each table entry is an id plus an offset, 8 bytes in all, so the count cannot exceed the
		// remaining bytes divided by 8; e.g. 100 remaining bytes allow at most 12 entries.
		if (iCount < 0 || iCount > (stream.getLength() - stream.getPosition()) / (2 * 4))
		{
			throw new Exception("Invalid property count.");
		}
		ListSupport<Integer> lstOffsets = new ListSupport<Integer>(Integer.class);
		for (int i = 0; i < iCount; i++)
		{
			int id = StreamHelper.readInt32(stream, buffer);
			int iOffset = StreamHelper.readInt32(stream, buffer);
			// The cast to long keeps the sum of section start and relative offset from overflowing
			// int before it is compared with the stream length.
			if (iOffset < 0 || (long)m_iOffset + iOffset > stream.getLength())
			{
				throw new Exception("Invalid property offset.");
			}
			// Properties are created in table order with only an id; their data is read in the
			// second pass.
			m_lstProperties.add(new PropertyData(id));
			lstOffsets.add(iOffset);
		}
		//   End offset for the last property in this section.
		lstOffsets.add((int)stream.getLength());
		DictionarySupport<Integer, String> dictNames = null;
		for (int i = 0; i < iCount; i++)
		{
			PropertyData property = m_lstProperties.get(i);
			int iPropertyOffset = lstOffsets.get(i);
			int iNextPropertyOffset = lstOffsets.get(i + 1);
			stream.setPosition(m_iOffset + lstOffsets.get(i));
			// The reserved size is the gap to the next entry's offset; for the last entry the
			// appended stream length is the bound, so its size is the stream length minus its
			// relative offset.
			int iReservedSize = iNextPropertyOffset - iPropertyOffset;
			// Ids whose int value is negative also take this branch and reach the default case
			// inside parseSpecialProperties.
			if (property.getId() < 2)
			{
				// RefSupport carries dictNames in and out, because the callee replaces it when it
				// decodes a pending dictionary.
				RefSupport<DictionarySupport<Integer, String>> dictNamesRef = new RefSupport<DictionarySupport<Integer, String>>(dictNames);
				parseSpecialProperties(property, stream, iReservedSize, dictNamesRef);
				dictNames = dictNamesRef.getValue();
			}
			else
			{
				RefSupport<DictionarySupport<Integer, String>> dictNamesRef = new RefSupport<DictionarySupport<Integer, String>>(dictNames);
				// Decodes the dictionary here when id 0 came after id 1, or when no code page
				// property exists, so names are ready before this property is named.
				parseDictionary(stream, dictNamesRef);
				dictNames = dictNamesRef.getValue();
				property.parse(stream, iReservedSize, m_sCodePage);
				OutSupport<String> strNameOut = new OutSupport<String>(String.class);
				// Properties without a dictionary entry get no name from this step.
				if (dictNames != null && dictNames.tryGetValue(property.getId(), strNameOut))
				{
					String strName = strNameOut.getValue();
					property.setName(strName);
				}
				else
				{
					String value = strNameOut.getValue();
				}
			}
		}
	}

	/**
	 * Decodes the pending dictionary at most once: clearing m_dictionaryInfo makes later calls
	 * leave dictNames untouched.
	 */
	private void parseDictionary(StreamSupport stream, RefSupport<DictionarySupport<Integer, String>> dictNames)throws Exception
	{
		if (m_dictionaryInfo != null)
		{
			dictNames.setValue(parsePropertyNames(stream, m_dictionaryInfo));
			m_dictionaryInfo = null;
		}
	}

	/**
	 * Saves and restores the stream position so the caller's walk over property data carries on
	 * where it was.
	 */
	private DictionarySupport<Integer, String> parsePropertyNames(StreamSupport stream, DictionaryInfo dictionaryInfo)throws Exception
	{
		DictionarySupport<Integer, String> result;
		long currentPos = stream.getPosition();
		stream.setPosition(dictionaryInfo.StreamOffset);
		result = parsePropertyNames(stream);
		stream.setPosition(currentPos);
		return result;
	}

	/**
	 * Id 0 is only located and skipped here, because decoding its names depends on a code page
	 * that may not have been read yet.
	 */
	private void parseSpecialProperties(PropertyData property, StreamSupport stream, int reservedSize, RefSupport<DictionarySupport<Integer, String>> dictNames)throws Exception
	{
		switch (property.getId())
		{
			case 0:
				{
					m_dictionaryInfo = new DictionaryInfo();
					m_dictionaryInfo.StreamOffset = stream.getPosition();
					m_dictionaryInfo.DataSize = reservedSize;
					stream.setPosition(stream.getPosition() + reservedSize);
					break;
				}
			case 1:
				{
					byte[] buffer = new byte[4];
					// The type word is tested for the Vector flag bit; a vector value is parsed as
					// a whole.
					property.propertyType = PropertyType.valueOf(StreamHelper.readInt32(stream, buffer));
					if ((property.propertyType.getEnumValue() & PropertyType.Vector.getEnumValue()) != 0)
					{
						property.setValue(property.parseVector(stream, reservedSize, m_sCodePage));
					}
					else
					{
						//   The code page property is stored as VT_I2 but is read as a 32-bit integer.
						PropertyType type = property.propertyType.getEnumValue() == PropertyType.Int16.getEnumValue() ? PropertyType.Int32 : property.propertyType;
						property.setValue(property.parseSingleValue(type, stream, reservedSize, m_sCodePage));
					}
					// The parsed value becomes the code page for all later decoding, and a
					// dictionary located earlier is then decoded with it.
					m_sCodePage = (Integer)ObjectSupport.ObjectToPrimitive(property.getValue(), "int");
					parseDictionary(stream, dictNames);
					break;
				}
			// Reached only for negative ids, since parse sends every id below 2 here.
			default:
				{
					property.parse(stream, reservedSize, m_sCodePage);
					break;
				}
		}
	}

	private DictionarySupport<Integer, String> parsePropertyNames(StreamSupport stream)throws Exception
	{
		byte[] buffer = new byte[4];
		int iCount = StreamHelper.readInt32(stream, buffer);
		// Each name entry needs at least a 4-byte index, so the count cannot exceed the remaining
		// bytes divided by 4.
		if (iCount < 0 || iCount > (stream.getLength() - stream.getPosition()) / 4)
		{
			throw new Exception("Invalid property name count.");
		}
		DictionarySupport<Integer, String> result = new DictionarySupport<Integer, String>(Integer.class, String.class);
		String propertyName;
		for (int i = 0; i < iCount; i++)
		{
			int index = StreamHelper.readInt32(stream, buffer);
			// The short cast compares the code page with the 16-bit Unicode constant; any other
			// value, -1 included, goes to getAsciiString together with the code page.
			propertyName = (short)m_sCodePage != PropertySection.UnicodeCodePage ? StreamHelper.getAsciiString(stream, -1, m_sCodePage) : StreamHelper.getUnicodeString(stream, -1);
			result.add(index, propertyName);
		}
		return result;
	}

	/**
	 * Writes the section at the current stream position, updates m_iOffset and m_iLength to match,
	 * and leaves the position at the section's end.
	 */
	public void serialize(StreamSupport stream)throws Exception
	{
		byte[] buffer = new byte[4];
		//   --- Write section header
		m_iOffset = (int)stream.getPosition();
		StreamHelper.writeInt32(stream, 0);
		//   Will be overwritten later.
		prepareNames();
		int iCount = m_lstProperties.getCount();
		StreamHelper.writeInt32(stream, iCount);
		//   Reserve space for property list
		stream.setPosition(stream.getPosition() + iCount * 2 * 4);
		PropertyData property;
		ListSupport<Integer> lstOffsets = new ListSupport<Integer>(Integer.class);
		for (int i = 0; i < iCount; i++)
		{
			property = m_lstProperties.get(i);
			// Absolute start of each property; it becomes an offset relative to the section when
			// the table is written.
			lstOffsets.add((int)stream.getPosition());
			property.serialize(stream);
		}
		long lCurrentPosition = stream.getPosition();
		//   Write the property list
		stream.setPosition(m_iOffset + 2 * 4);
		int len = lstOffsets.getCount();
		for (int i = 0; i < len; i++)
		{
			int iOffset = lstOffsets.get(i) - m_iOffset;
			StreamHelper.writeInt32(stream, m_lstProperties.get(i).getId());
			StreamHelper.writeInt32(stream, iOffset);
		}
		// The length covers the header, the table and all property data.
		m_iLength = (int)(lCurrentPosition - m_iOffset);
		//   Write length of section.
		stream.setPosition(m_iOffset);
		StreamHelper.writeInt32(stream, m_iLength);
		stream.setPosition(lCurrentPosition);
	}

	/**
	 * Gathers every named property into one dictionary, carried by the id 0 property, which is
	 * added first when missing; nothing is added when no property has a name.
	 */
	private DictionarySupport<Integer, String> prepareNames()throws Exception
	{
		DictionarySupport<Integer, String> result = new DictionarySupport<Integer, String>(Integer.class, String.class);
		int len = m_lstProperties.getCount();
		PropertyData property;
		PropertyData namesProperty = null;
		for (int i = 0; i < len; i++)
		{
			property = m_lstProperties.get(i);
			if (property.getId() == 0)
			{
				namesProperty = property;
			}
			if (property.getName() != null)
			{
				result.add(property.getId(), property.getName());
			}
		}
		if (result.getCount() > 0)
		{
			if (namesProperty == null)
			{
				namesProperty = new PropertyData(0);
				m_lstProperties.insert(0, namesProperty);
			}
			namesProperty.setValue(result);
		}
		return result;
	}

	/**
	 * Pending dictionary location, set by id 0 and cleared once decoded.
	 */
	private DictionaryInfo m_dictionaryInfo;

	/**
	 * Code page taken from id 1, or -1 until one is read.
	 */
	private int m_sCodePage;
}
