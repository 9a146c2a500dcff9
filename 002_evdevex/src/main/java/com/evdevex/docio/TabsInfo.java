package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;

import java.lang.reflect.Array;

/**
 * Byte layout: [0] = delete count n, then n shorts, then at 2n+1 the tab count m, then m shorts,
 * then m descriptor bytes. With n=1 and m=2 that is 1+2+1+4+2 = 10 bytes.
 */
class TabsInfo
{
//#region Class Fields
	private byte m_tabsCount;

	/** 
	 Gets tab count of the tab properties.
	 Exactly Tab Positions count
	*/
	byte getTabCount() throws Exception{
		return m_tabsCount;
	}

	private short[] m_tabPositions = new short[0];

	/** 
	 Gets tab positions of the tab properties.
	*/
	short[] getTabPositions() throws Exception{
		return m_tabPositions;
	}

	private short[] m_tabDeletePositions = new short[0];

	/** 
	 Gets or sets deleted tab positions
	*/
	short[] getTabDeletePositions() throws Exception{
		return m_tabDeletePositions;
	}
	short[] setTabDeletePositions(short[] value) throws Exception{
		 m_tabDeletePositions=value;
		return value;
	}

	private TabDescriptor[] m_tabDescriptors = new TabDescriptor[0];

	/** 
	 Gets tab descriptors
	*/
	TabDescriptor[] getDescriptors() throws Exception{
		return m_tabDescriptors;
	}

	private byte[] m_data;

	private byte m_opcode;

	private int m_deleteOffset;

//#endregion

//#region Ctor
	/** 
	 Initializes a new instance of the TabsInfo class.

	 @param length - Count of tab
	*/
	TabsInfo(byte length) throws Exception
	{
		// Descriptor entries start out null, and each must be set before save, which calls save()
		// on every one.
		m_tabsCount = 0;
		m_tabsCount = length;
		m_tabPositions = new short[length];
		m_tabDescriptors = new TabDescriptor[length];
	}

/** 
 Initializes a new instance of the TabsInfo class.

 @param sprms - Single Property Modifier Array
 @param sprm - SinglePropertyModifier
*/
	TabsInfo(SinglePropertyModifierArray sprms, int sprm) throws Exception
	{
		m_tabsCount = 0;
		this.parse(sprms.get(sprm));
	}

/** 
 Initializes a new instance of the TabsInfo class.

 @param spr - SinglePropertyModifier.
*/
	TabsInfo(SinglePropertyModifierRecord spr) throws Exception
	{
		m_tabsCount = 0;
		this.parse(spr);
	}

//#endregion

//#region Methods
/** 
 Saves tab properties to single property modifier array.

 @param sprms - Single Property Modifier Array
 @param sprmOption - SinglePropertyModifier.
*/
	void save(SinglePropertyModifierArray sprms, int sprmOption) throws Exception
	{
		// saveInit sets m_deleteOffset and the buffer size, and every later offset depends on it,
		// so it must run first.
		boolean savePositions = this.saveInit();

		if (m_data == null)
		{
			return;
		}

		this.saveDeletePositions();

		if (savePositions)
		{
			this.savePositions();
			this.saveDescriptors();
		}

		sprms.setByteArrayValue(sprmOption, m_data);
	}

/** 
 Parses tab information

 @param spr - Single Property Modifier Record
*/
	private void parse(SinglePropertyModifierRecord spr) throws Exception
	{
		m_data = spr.getByteArray();
		// With no byte array, the count stays 0 and the arrays stay empty.
		if (m_data == null)
		{
			return;
		}


		this.parseInit();
		this.parseDeletePositions();
		this.parsePositions();
		this.parseDescriptors();
	}

/** 
 Init parsing

*/
	private void parseInit() throws Exception
	{
		m_opcode = m_data[0];
		m_deleteOffset = 0;
	}

/** 
 Parses and initializes tab deleted positions

*/
	private void parseDeletePositions() throws Exception
	{
		if (Byte.toUnsignedInt(m_opcode) > 0)
		{
			// Each deleted position takes two bytes, and they start at offset 1.
			m_deleteOffset = Byte.toUnsignedInt(m_opcode) * 2;

			m_tabDeletePositions = new short[Byte.toUnsignedInt(m_opcode)];
			// A length above 2n is exactly the 1+2n bytes the copy reads.
			if (Array.getLength(m_data) > m_deleteOffset)
				ArraySupport.blockCopy(m_data, 1, m_tabDeletePositions, 0, Byte.toUnsignedInt(m_opcode) * 2);
		}
	}

/** 
 Parses and initializes tab positions

*/
	private void parsePositions() throws Exception
	{
		if (Array.getLength(m_data) > m_deleteOffset + 1)
		{
			// The count is held as a signed byte and read back unsigned everywhere else.
			m_tabsCount = m_data[m_deleteOffset + 1];

			m_tabPositions = new short[Byte.toUnsignedInt(m_tabsCount)];
			m_tabDescriptors = new TabDescriptor[Byte.toUnsignedInt(m_tabsCount)];
		}
		// Positions occupy bytes 2n+2 up to 2n+2m+1, so the length must exceed 2n+2m+1.
		if (Array.getLength(m_data) > m_deleteOffset + Byte.toUnsignedInt(m_tabsCount) * 2 + 1)
			ArraySupport.blockCopy(m_data, m_deleteOffset + 2, m_tabPositions, 0, Byte.toUnsignedInt(m_tabsCount) * 2);
	}

/** 
 Parses and initializes tab Descriptors

*/
	private void parseDescriptors() throws Exception
	{
		if (Array.getLength(m_data) > m_deleteOffset + Byte.toUnsignedInt(m_tabsCount) * 3 + 1)
		{
			// Descriptors start after the count byte and the positions: (m+1)*2 + 2n. With n=1 and
			// m=2 that is 8.
			int offset = (Byte.toUnsignedInt(m_tabsCount) + 1) * 2;

			for (int i = 0; i < Byte.toUnsignedInt(m_tabsCount); i++)
			{
				m_tabDescriptors[i] = new TabDescriptor(m_data[offset + m_deleteOffset]);
				offset++;
			}
		}
	}

/** 
 Intializes saving

 @return True if a data buffer was allocated.
*/
	private boolean saveInit() throws Exception
	{
		// A list of more than 255 deleted positions wraps in the byte cast.
		m_opcode = (byte)(m_tabDeletePositions != null ? Array.getLength(m_tabDeletePositions) : 0);
		m_deleteOffset = Byte.toUnsignedInt(m_opcode) * 2;

		// Sized as (n+1)*2 + 3m: the two count bytes, 2n for deletions, 2m for positions and m for
		// descriptors. With n=0 and m=3 that is 11.
		int dataLen = (Byte.toUnsignedInt(m_opcode) + 1) * 2;

		dataLen += Byte.toUnsignedInt(m_tabsCount) * 3; // Tab position + Tab Descriptor

		if (dataLen == 0)
		{
			return false;
		}

		m_data = new byte[dataLen];

		return true;
	}

/** 
 Saves tab Deleted positions to data

*/
	private void saveDeletePositions() throws Exception
	{
		// With no deletions, byte 0 stays 0 from the fresh buffer, which marks the count as zero.
		if (Array.getLength(m_data) > m_deleteOffset && Byte.toUnsignedInt(m_opcode) > 0)
		{
			m_data[0] = m_opcode;

			ArraySupport.blockCopy(m_tabDeletePositions, 0, m_data, 1, m_deleteOffset);
		}
	}

/** 
 Saves tab positions to data.

*/
	private void savePositions() throws Exception
	{
		if (Array.getLength(m_data) > m_deleteOffset + Byte.toUnsignedInt(m_tabsCount) * 2 + 1)
		{
			m_data[m_deleteOffset + 1] = m_tabsCount;

			ArraySupport.blockCopy(m_tabPositions, 0, m_data, m_deleteOffset + 2, Byte.toUnsignedInt(m_tabsCount) * 2);
		}
	}

/** 
 Saves tab Descriptors to data.

*/
	private void saveDescriptors() throws Exception
	{
		if (Array.getLength(m_data) > m_deleteOffset + Byte.toUnsignedInt(m_tabsCount) * 3 + 1)
		{
			int offset = (Byte.toUnsignedInt(m_tabsCount) + 1) * 2;

			for (int i = 0; i < Byte.toUnsignedInt(m_tabsCount); i++)
			{
				// Each descriptor is packed into one byte.
				m_data[m_deleteOffset + offset] = m_tabDescriptors[i].save();
				offset++;
			}
		}
	}

//#endregion

}
