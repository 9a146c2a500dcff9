package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.SeekOrigin;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/**
 * Holds one int per sector, and the list index is the sector id. Each entry is the next sector of
 * its chain, -2 ends a chain, -1 marks a free sector and -3 a FAT sector. m_freeSectors lists ids
 * that can be reused.
 */
class FAT
{
	
	private ListSupport<Integer> m_lstFatChains;
	private ListSupport<Integer> m_freeSectors;
	private int m_usSectorShift;
	private StreamSupport m_stream;
	private int m_iHeaderSize;
	
	/**
	 * Gets size of sector in bytes.
	 */
	public int getSectorSize() throws Exception 
	{ 
		// A shift of 9 gives 512 bytes.
		return 1 << m_usSectorShift; 
	}
	
	/**
	 * Creates a new instance of the FAT class with the specified
	 * underlying stream, sector shift and header size.
	 */
	public FAT(StreamSupport parentStream, int sectorShift, int headerSize) throws Exception
	{
		try{m_lstFatChains = new ListSupport<Integer>(Integer.class);}catch(Exception ee){};

		try{m_freeSectors = new ListSupport<Integer>(Integer.class);}catch(Exception ee1){};


		this.m_stream = parentStream;

		m_usSectorShift = sectorShift;
		m_iHeaderSize = headerSize;
	}
	
	/**
	 * Creates a new instance of the FAT
	 * class with the specified sector shift and
	 * underlying stream
	 */
	public FAT(StreamSupport parentStream, int sectorShift, StreamSupport fatStreamToParse, int headerSize) throws Exception
	{
		try{m_lstFatChains = new ListSupport<Integer>(Integer.class);}catch(Exception ee){};

		try{m_freeSectors = new ListSupport<Integer>(Integer.class);}catch(Exception ee1){};


		m_usSectorShift = sectorShift;
		m_iHeaderSize = headerSize;

		this.m_stream = parentStream;

		// Read the stream in a byte array
		fatStreamToParse.setPosition(0);

		byte[] buffer = new byte[4];
		// Each 4-byte group becomes one entry, in stream order, so entry n describes sector n.
		while (fatStreamToParse.read(buffer, 0, 4) > 0)
			m_lstFatChains.add(BitConverterSupport.toInt32(buffer, 0));
	}
	
	/**
	 * Creates a new instance of the FAT
	 * class.
	 */
	public FAT(CompoundFile file, StreamSupport stream, DIF dif, FileHeader header) throws Exception
	{
		try{m_lstFatChains = new ListSupport<Integer>(Integer.class);}catch(Exception ee){};

		try{m_freeSectors = new ListSupport<Integer>(Integer.class);}catch(Exception ee1){};


		{

			if (file == null) 
				throw new NullPointerException("file");
			if (stream == null) 
				throw new NullPointerException("stream");

			m_stream = file.getBaseStream();

			ListSupport<Integer> lstFatSectors = dif.getSectorIds();

			int iSectorSize = header.getSectorSize();
			m_usSectorShift = header.getSectorShift();

			byte[] arrBuffer = new byte[iSectorSize];

			int[] arrIntBuffer = new int[iSectorSize >> 2];

			// size of the file header
			m_iHeaderSize = 512;

			for (int i = 0, len = lstFatSectors.getCount(); i < len; i++)
			{
				int iSectorIndex = lstFatSectors.get(i);

				// Negative ids in the DIF list mark unused slots and are skipped.
				if (iSectorIndex >= 0)
				{
					//read the sector
					file.readSector(arrBuffer, 0, iSectorIndex, header);

					// Copies raw bytes into ints. A 512-byte sector yields 128 entries.
					ArraySupport.blockCopy(arrBuffer, 0, arrIntBuffer, 0, iSectorSize);

					//append sector numbers to array list
					m_lstFatChains.addRange(ListSupport.<Integer>toListSupport(ConvertSupport.toIntegerArray(arrIntBuffer)));
				}
			}
		}
	}
	
	/**
	 * Get the contents of a stream with the given first sector ID.
	 */
	public byte[] getStream(StreamSupport stream, int firstSector,
							   CompoundFile file) throws Exception
	{
		if (stream == null) throw new NullPointerException("stream");
		if (file == null) throw new NullPointerException("file");

		if (firstSector < 0) 
			return null;

		ListSupport<Integer> lstChain = new ListSupport<Integer>(Integer.class);

		int iNextSector = firstSector;

		file.getHeader();

		// Go through chains and add all sectors in this Stream (-2 marks the end of chain)
		while (iNextSector != -2)
		{
			// An id outside the table means the chain is corrupt. Together with the length check
			// below, this stops reading from looping forever on a cyclic chain.
			if (iNextSector < 0 || iNextSector >= m_lstFatChains.getCount()) 
				throw new RuntimeException();
			// A chain can never hold more sectors than the FAT has entries
			if (lstChain.getCount() >= m_lstFatChains.getCount())
				throw new RuntimeException();
			lstChain.add(iNextSector);
			iNextSector = m_lstFatChains.get(iNextSector);
		}
		// Read all sectors of this stream
		int iCount = lstChain.getCount();

		// Whole sectors are read, so the result is a multiple of the sector size. For example, 3
		// sectors with shift 9 give 1536 bytes.
		byte[] arrResult = new byte[iCount << m_usSectorShift];

		int iSectorSize = 1 << m_usSectorShift;

		int iOffset = 0;

		// read required count of sectors
	    for (int i = 0; i < iCount; iOffset += iSectorSize, i++)
	    {
	    	long lSectorOffset = getSectorOffset(lstChain.get(i));

	    	stream.setPosition(lSectorOffset);

	    	stream.read(arrResult, iOffset, iSectorSize);
	    }

		return arrResult;
	}
	
	/**
	 * Retrieves the sector id which follows the given one.
	 */
	int nextSector(int sectorIndex) throws Exception
	{
		if (sectorIndex < 0 || sectorIndex > m_lstFatChains.getCount()) 
			throw new ArgumentOutOfRangeException("sectorIndex");

		return m_lstFatChains.get(sectorIndex);
	}
	
	/**
	 * Closes the chain of sectors after the given one.
	 */
	void closeChain(int iSector) throws Exception
	{
		// iSector must belong to a chain. It becomes the new end, and every sector after it is
		// marked free and queued for reuse.
		int iNextSector = m_lstFatChains.get(iSector);

		m_lstFatChains.set(iSector, -2);

		while (iNextSector != -2)
		{
			iSector = iNextSector;

			iNextSector = m_lstFatChains.get(iSector);

			m_lstFatChains.set(iSector, -1);

			m_freeSectors.add(iSector);
		}
	}
	
	/**
	 * Enlarges chain of a stream with the specified beginning.
	 */
	int enlargeChain(int sector, int sectorCount) throws Exception
	{
		// sector is the current last sector of the chain, or negative when no chain exists yet.
		// Free sectors are used before the stream is grown.
		if (sectorCount <= 0) 
			return sector;

		int iFreeSectorsCount = m_freeSectors.getCount();

		// Use free sectors if there are any
		int iFreeSectorsToUse = Math.min(sectorCount, iFreeSectorsCount);
		int iNewSectors = sectorCount - iFreeSectorsToUse;

		RefSupport<Integer> sector_ref = new RefSupport<Integer>(sector); 
		int iStartSector = allocateFreeSectors(sector_ref, iFreeSectorsToUse);
		sector = sector_ref.getValue();

		if (iNewSectors > 0)
		{
			sector_ref = new RefSupport<Integer>(sector); 
			int iNewStartSector = allocateNewSectors(sector_ref, iNewSectors);
			if (iStartSector < 0)
				iStartSector = iNewStartSector;
			sector = sector_ref.getValue();
		}

		// sector now holds the last sector allocated, so marking it -2 terminates the chain.
		m_lstFatChains.set(sector, -2);

		return iStartSector;
	}
	
	/**
	 * Marks sector under the given sector index as free.
	 */
	void freeSector(int sector) throws Exception
	{
		int iCount = m_lstFatChains.getCount();

		if (sector < 0 || sector >= iCount) 
			throw new ArgumentOutOfRangeException("sector");

		//if the sector being freed is the last one, reduce size of stream
		if (sector != iCount - 1)
		{
			m_lstFatChains.set(sector, -1);

			//free the sector
			m_freeSectors.add(sector);
		}
		else
		{
			m_lstFatChains.removeAt(sector);
			freeLastSector();
		}
	}
	
	private void freeLastSector() throws Exception
	{

		// The length never drops below zero.
		long lNewLength = Math.max(0, m_stream.getLength() - getSectorSize());
		m_stream.setLength(lNewLength);
	}
	
	
	/**
	 * Behaves like sector++: it returns the old value and advances the reference.
	 */
	private int getIncreament_sector(RefSupport<Integer> sector) throws Exception
	{
		int oldValue = sector.getValue();
		sector.setValue((sector.getValue() + 1),ReturnPreOrPostValue.POST);
		return oldValue;
	}
	
	private int allocateNewSectors(RefSupport<Integer> sector, int count) throws Exception
	{
		int result = sector.getValue();
		int prevSector = sector.getValue();

		// Allocate new sector
		sector.setValue(addSectors(count));

		if (result < 0) 
			result = sector.getValue();
		for (int i = 0; i < count; ++i , getIncreament_sector(sector))
		{
			// New sectors must land exactly at the end of the table, so the list index stays equal
			// to the sector id.
			if (sector.getValue() != m_lstFatChains.getCount()) 
				throw new ArgumentOutOfRangeException();

			m_lstFatChains.add(sector.getValue() + 1);

			// Set the chain in such way: previous -> new
			if (prevSector >= 0) 
				m_lstFatChains.set(prevSector , sector.getValue());

			prevSector = sector.getValue();
		}//for i

		// Steps back to the last sector added and ends the chain there.
		sector.setValue((sector.getValue() - 1), ReturnPreOrPostValue.PRE);
		m_lstFatChains.set(sector.getValue() , -2);

		return result;
	}
	
	private int addSectors(int count) throws Exception
	{
		long lCurrentLength = m_stream.getLength();

		m_stream.setLength(lCurrentLength + (count << m_usSectorShift));

		// Gives the id of the first new sector. For example, a length of 2048 with a 512-byte
		// header and shift 9 gives 3.
		return (int)((lCurrentLength - m_iHeaderSize) >> m_usSectorShift);
	}
	
	private int allocateFreeSectors(RefSupport<Integer> sector, int count) throws Exception
	{
		int result = sector.getValue();

		for (int i = 0; i < count; i++)
		{
			// Free ids are taken from the front of the list, and each is linked after the previous
			// one.
			int iNextSector = m_freeSectors.get( i);

			if (sector.getValue() >= 0) 
				m_lstFatChains.set(sector.getValue() , iNextSector);
			else
				result = iNextSector;

			sector.setValue(iNextSector);
		}

		// Used ids are removed only after all links are set.
		m_freeSectors.removeRange(0, count);

		return result;
	}
	
	/**
	 * Writes FAT within given stream. Sector shift must be
	 * already defined.
	 * @param  stream  Stream to write FAT in.
	 */
	public void write(StreamSupport stream, DIF dif, FileHeader header) throws Exception
	{

		int iSectorCount = m_lstFatChains.getCount();
		int sectorSize = header.getSectorSize();
		int sectorShift = header.getSectorShift();

		// 4 = Fat Chains size
		int iFatRecordInSector = getSectorSize() / 4;

		// The last slot of each DIF sector is left for the link to the next one.
		int iDifInSector = iFatRecordInSector - 1;

		// 109 FAT sector ids are stored in the header
		double dNumerator = (double)iDifInSector * iSectorCount - 109.0;

		double dDenumerator = (double)iDifInSector * iDifInSector - 1;

		// Example with 512-byte sectors and 1000 entries: (127*1000-109)/(127*127-1) =
		// 126891/16128 ≈ 7.87, giving 8. Zero entries give 0.
		int iFatSectorsRequired = (int)java.lang.Math.ceil(dNumerator / dDenumerator);

		header.setFatSectorsNumber(iFatSectorsRequired);

		byte[] arrSector = new byte[sectorSize];

		// Write DIFAT in own sectors in the file
		dif.allocateSectors(iFatSectorsRequired, this);

		// Allocate FAT sectors and write FAT ids and DIFAT values
		allocateFatSectors(iFatSectorsRequired, dif);

		ListSupport<Integer> arrFatSectors = dif.getSectorIds();

		// iCurrentItem carries over, so each FAT sector continues where the previous one stopped.
		for (int i = 0, iCurrentItem = 0; i < iFatSectorsRequired; i++)
		{
			// Create buffer in sector size for FAT
			iCurrentItem = fillNextSector(iCurrentItem, arrSector);

			// Write allocated sector
			int sectorIndex = arrFatSectors.get(i);
			long sectorOffset = CompoundFile.getSectorOffset(sectorIndex, sectorShift);

			// Set position to positionInStream
			stream.seek(sectorOffset, SeekOrigin.Begin);

			stream.write(arrSector, 0, sectorSize);
		}
		
	}
	
	private void allocateFatSectors(int fatSectorsCount, DIF dif) throws Exception
	{
		if (dif == null) throw new NullPointerException("dif");

		ListSupport<Integer> arrSectorIds = dif.getSectorIds();

		int iSectorCount = arrSectorIds.getCount();

		if (iSectorCount < fatSectorsCount)
		{
			// Allocate missing sectors marked as FAT sectors (-3)
			for (int i = iSectorCount; i < fatSectorsCount; i++)
			{
				// Reuses the most recently freed sector if any, otherwise appends one at the end
				// of the stream.
				int newSector = allocateSector(-3);

				arrSectorIds.add(newSector);
			}
		}
	}
	
	private int fillNextSector(int fatItemToStart, byte[] arrSector) throws Exception
	{

		int iCount = m_lstFatChains.getCount();
		int iSectorLength = Array.getLength(arrSector);
		int iOffset = 0;

		for (; iOffset < iSectorLength && fatItemToStart < iCount;
		 iOffset += 4, fatItemToStart++)
		{
			ArraySupport.blockCopy(BitConverterSupport.getBytes(m_lstFatChains.get(fatItemToStart)), 0,
				arrSector, iOffset, 4);
		}

		// clean space after the last index
		if (iOffset < iSectorLength)
		{
			// Slots past the last entry are written as free (-1).
			byte[] arrInvalidSector = BitConverterSupport.getBytes(-1);

			for (; iOffset < iSectorLength; iOffset += 4) 
				ArraySupport.blockCopy(arrInvalidSector, 0, arrSector, iOffset, 4);
		}

		return fatItemToStart;
	}
	
	/**
	 * Allocates new sector
	 */
	int allocateSector(int sectorType) throws Exception
	{
		int sector = -1;
		int iFreeCount = m_freeSectors.getCount();

		if (iFreeCount > 0)
		{
			int index = iFreeCount - 1;

			sector = m_freeSectors.get( index);

			m_freeSectors.removeAt(index);

			m_lstFatChains.set(sector, sectorType);
		}
		else
		{
			// Expand the size to have place for the sector
			sector = addSector();

			// Increase the length of the FAT with the allocated sector
			// marked with the given sector type
			m_lstFatChains.add(sectorType);
		}

		return sector;
	}
	
	/**
	 * Expands stream so it has one more sector.
	 */
	int addSector() throws Exception
	{
		long lCurrentLength = m_stream.getLength();

		int iSectorSize = getSectorSize();
		m_stream.setLength(lCurrentLength + iSectorSize);

		// Returns the new sector's id, found from the length before growth, minus the header.
		return (int)((lCurrentLength - m_iHeaderSize) >> m_usSectorShift);
	}
	
	/**
	 * Writes FAT without DIFAT size.
	 */
	void writeSimple(MemoryStreamSupport stream, int sectorSize) throws Exception
	{
		if (stream == null) throw new NullPointerException("stream");
		if (sectorSize <= 0) throw new ArgumentOutOfRangeException("sectorSize");

		int iSectorCount = m_lstFatChains.getCount();

		// Example: 200 entries * 4 bytes = 800 bytes in 512-byte sectors, so 2 sectors. The last
		// one is padded with -1.
		int iFatSectorsRequired = (int)java.lang.Math.ceil((double)(iSectorCount * 4) / sectorSize);

		byte[] arrSector = new byte[sectorSize];

		int itemsPerSector = sectorSize / 4;

		for (int i = 0; i < iFatSectorsRequired; i++)
		{
			int startItem = i * itemsPerSector;

			fillNextSector(startItem, arrSector);

			// Sectors are written one after another at the stream's current position.
			stream.write(arrSector, 0, sectorSize);
		}
	}
	
	/**
	 * Calculates offset for the given sector.
	 */
	long getSectorOffset(int sectorIndex) throws Exception
	{
		return CompoundFile.getSectorOffset(sectorIndex, m_usSectorShift, m_iHeaderSize);
	}
	
	int getChainLength(int firstSector) throws Exception
	{
		int iCount = 1;
		int iMaxCount = m_lstFatChains.getCount();

		// The count includes firstSector and stops at the first negative entry. A count above the
		// table size means a cycle.
		while ((firstSector = nextSector(firstSector)) >= 0)
		{
			iCount++;

			if (iCount > iMaxCount)
				throw new RuntimeException();
		}

		return iCount;
	}
	
}
