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
 * Sector allocation table with one int entry per sector. An entry holds the next sector index, -2
 * for end of chain or -1 for free. Sectors holding the table itself are marked -3. m_freeSectors
 * lists the indexes currently marked -1.
 */
class FAT
{

    /**
	 Represents the size of the sector.
	*/
    private int m_usSectorShift;

    private ListSupport<Integer> m_lstFatChains = new ListSupport<Integer>(Integer.class);

    private ListSupport<Integer> m_freeSectors = new ListSupport<Integer>(Integer.class);

    private StreamSupport m_stream;

	private int m_iHeaderSize;

    /**
	 Size of sector in this FAT chain.
	*/
     int getSectorSize() throws Exception
    {
        // Shift 9 gives 512 bytes, and shift 12 gives 4096.
        return 1 << m_usSectorShift;
    }

    /**
	 Creates a new empty instance of FAT class.
	 @param parentStream The parent stream.
	 @param sectorShift Sector shift.
	 @param headerSize Size of the file header.
	*/
    FAT(StreamSupport parentStream, int sectorShift, int headerSize) throws Exception
    {

            m_stream = parentStream;
            m_usSectorShift = sectorShift;
			m_iHeaderSize = headerSize;
    }

    /**
	 Creates a new instance of FAT class from stream.
	 @param parentStream The parent stream.
	 @param sectorShift Sector shift.
	 @param fatStreamToParse The stream with FAT records. Must be four-byte aligned.
	 @param headerSize Size of the file header.
	*/
            FAT(StreamSupport parentStream, int sectorShift, StreamSupport fatStreamToParse, int headerSize) throws Exception
    {

                m_usSectorShift = sectorShift;
                m_iHeaderSize = headerSize;
                m_stream = parentStream;
                fatStreamToParse.setPosition(0);
                byte[] buffer = new byte[4];
                // Each four-byte read becomes one entry. A shorter trailing read would reuse
                // leftover bytes from the previous entry, hence the alignment rule.
                while (fatStreamToParse.read(buffer, 0, buffer.length) > 0)
                {
                    m_lstFatChains.add(BitConverterSupport.toInt32(buffer, 0));
                }
    }

    /**
	 Creates a new instance of FAT class from stream.
	 @param file Parent compound file for this FAT.
	 @param stream Input stream.
	 @param dif DIF table with sectors for this FAT.
	 @param header File header.
	*/
    FAT(CompoundFile file, StreamSupport stream, DIF dif, FileHeader header) throws Exception
    {

        /* Check parameters*/
        if (file == null)
        {
            throw new NullPointerException("file");
        }
        if (stream == null)
        {
            throw new NullPointerException("stream");
        }

        /* Initialize fields*/
        m_stream = file.getBaseStream();

        ListSupport<Integer> lstFatSectors = dif.getSectorIds();
        int iSectorSize = header.getSectorSize();
        m_usSectorShift = header.getSectorShift();
        byte[] arrBuffer = new byte[iSectorSize];
        int[] arrIntBuffer = new int[iSectorSize >> 2];

        // Sector offsets in this table are always computed past a 512-byte header.
        m_iHeaderSize = FileHeader.HeaderSize;

        /* Read FAT array*/

        int len = lstFatSectors.getCount();
        for (int i = 0;i < len;i++)
        {
            int iSectorIndex = lstFatSectors.get(i);
            // Negative ids in the DIF list are skipped and contribute no entries.
            if (iSectorIndex >= 0)
            {
                /* Read sector data*/
                file.readSector(arrBuffer, 0, iSectorIndex, header);

                /* Convert bytes into DWORDs*/
                ArraySupport.blockCopy(arrBuffer, 0, arrIntBuffer, 0, iSectorSize);
                /* Save FAT*/
                m_lstFatChains.addRange(ListSupport.toListSupport(ConvertSupport.toIntegerArray(arrIntBuffer)));
            }
        }
    }

    /**
	 Reads the whole stream in continious array.
	 @param stream Input stream with data.
	 @param firstSector Number of a first sector in chain.
	 @param file Parent file.
	 @return The whole stream in a binary array.
	*/
    byte[] getStream(StreamSupport stream, int firstSector, CompoundFile file) throws Exception
    {
        /* Check parameters*/
        if (stream == null)
        {
            throw new NullPointerException("stream");
        }
        if (file == null)
        {
            throw new NullPointerException("file");
        }
        if (firstSector < 0)
        {
            // A negative first sector means the stream has no chain.
            return null;
        }

        /* Get chain*/
        ListSupport<Integer> lstChain = new ListSupport<Integer>(Integer.class);
        int iNextSector = firstSector;
        file.getHeader();
        // Only -2 ends the walk. Any other negative value or an index past the table aborts.
        while (iNextSector != SectorTypes.EndOfChain)
        {
            if (iNextSector < 0 || iNextSector >= m_lstFatChains.getCount())
            {
                throw new RuntimeException();
            }

            lstChain.add(iNextSector);
            // A chain longer than the table can only come from a cycle, so the walk stops.
            if (lstChain.getCount() > m_lstFatChains.getCount())
            {
                throw new RuntimeException();
            }
            iNextSector = m_lstFatChains.get(iNextSector);
        }

        /* Create array*/
        int iCount = lstChain.getCount();
        // For example, 3 sectors at shift 9 give a 1536-byte result.
        byte[] arrResult = new byte[iCount << m_usSectorShift];
        int iSectorSize = 1 << m_usSectorShift;
        int iOffset = 0;

        /* Read all chain anc concatenate into one big array*/
        for (int i = 0;i < iCount;i++)
        {
            /* Set position to correct point in the stream*/
            long lSectorOffset = getSectorOffset(lstChain.get(i));
            stream.setPosition(lSectorOffset);

            /* Read sector*/
			stream.read(arrResult, iOffset, iSectorSize);

            iOffset += iSectorSize;
        }

        return arrResult;
    }

    /**
	 Gets the next sector in the chain.
	 @param sectorIndex Index of the current sector.
	 @return Index of the next sector. Returns negative value, if end of chain is reached.
	*/
     int nextSector(int sectorIndex) throws Exception
    {
        /* Check parameter*/
        if (sectorIndex < 0 || sectorIndex >= m_lstFatChains.getCount())
        {
            throw new ArgumentOutOfRangeException("sectorIndex");
        }

        /* Read value from table*/
        return m_lstFatChains.get(sectorIndex);
    }

    /**
	 Closes specified chain of sectors. Shorten chain length.
	 @param iSector Number of the last sector in chain to close.
	*/
    void closeChain(int iSector) throws Exception
    {
        int iNextSector = m_lstFatChains.get(iSector);
        // The given sector becomes the new tail. Every sector after it is marked -1 and queued for
        // reuse.
        m_lstFatChains.set(iSector, SectorTypes.EndOfChain);

        while (iNextSector != SectorTypes.EndOfChain)
        {
            if (iNextSector < 0 || iNextSector >= m_lstFatChains.getCount())
            {
                throw new ArgumentOutOfRangeException("iSector");
            }
            iSector = iNextSector;
            iNextSector = m_lstFatChains.get(iSector);
            m_lstFatChains.set(iSector, SectorTypes.FreeSector);

            m_freeSectors.add(iSector);
        }
    }

    /**
	 Enlarges chain with specified index by specified number of sectors.
	 @param sector Index of any sector in the chain to enlarge.
	 @param sectorCount Number of sectors to add to the chain.
	 @return Index of the first sector added.
	*/
    int enlargeChain(int sector, int sectorCount) throws Exception
    {
        /* Check if nothing to do*/
        if (sectorCount <= 0)
        {
            return sector;
        }

        /* Calculatie number of free and new sectors*/
        int iFreeSectorsCount = m_freeSectors.getCount();
        // Free sectors are used before the file grows. Needing 5 with 2 free reuses 2 and appends
        // 3.
        int iFreeSectorsToUse = Math.min(sectorCount, iFreeSectorsCount);
        int iNewSectors = sectorCount - iFreeSectorsToUse;

        /* Allocate reused and new sectors*/
        RefSupport<Integer> sector_ref = new RefSupport<Integer>(sector);
        int iStartSector = allocateFreeSectors(sector_ref, iFreeSectorsToUse);
        sector = sector_ref.getValue();
        // sector_ref carries the tail left by the reused sectors, so the appended sectors link
        // after it.
        sector_ref = new RefSupport<Integer>(sector);
        int iNewStartSector = allocateNewSectors(sector_ref, iNewSectors);
        if (iFreeSectorsToUse == 0)
        {
            iStartSector = iNewStartSector;
        }
        sector = sector_ref.getValue();

        /* Mark last sector as end of chain*/
        m_lstFatChains.set(sector, SectorTypes.EndOfChain);

        /* Return index of the first sector in the new chain*/
        return iStartSector;
    }

    /**
	 Puts specified sector to and of free sector chain.
	 @param sector Index of the sector to free.
	*/
    void freeSector(int sector) throws Exception
    {
        /* Bounds checking*/
        int iCount = m_lstFatChains.getCount();
        if (sector < 0 || sector >= iCount)
        {
            throw new ArgumentOutOfRangeException("sector");
        }

        /* Va can release the sector only if it is NOT the last sector.*/
        if (sector != (iCount - 1))
        {
            /* Register this sector as free*/
            m_lstFatChains.set(sector, SectorTypes.FreeSector);
            // Freed sectors stay in the table as -1 so the indexes of later sectors do not shift.
            m_freeSectors.add(sector);
        }
        else
        {
            /* Otherwize just shorten the FAT*/
            m_lstFatChains.removeAt(sector);
            freeLastSector();
        }
    }

    /**
	 Frees the last sector in the file.
	*/
    private void freeLastSector() throws Exception
    {
        /* Get the new size of the file*/
        long lNewLength = Math.max(0, m_stream.getLength() - getSectorSize());

        /* Set new size to the file*/
        m_stream.setLength(lNewLength);
    }
    /**
     * Behaves like sector++: returns the old value and stores the incremented one.
     */
    private int getIncreament_sector(RefSupport<Integer> sector) throws Exception
    {
        int oldValue = sector.getValue();
        sector.setValue(sector.getValue() + 1, ReturnPreOrPostValue.POST);
        return oldValue;
    }

    /**
	 Allocates new sectors and creates chain for them.
	 @param sector Index of last sector in existing chain. Will be updated to index of the last sector in new chain.
	 @param count Number of sectors to add.
	 @return Starting index of the sector chain.
	*/
    private int allocateNewSectors(RefSupport<Integer> sector, int count) throws Exception
    {
        int result = sector.getValue();
        if (count <= 0)
        {
            return result;
        }

        /* Save last index of original producer*/
        int prevSector = sector.getValue();

        /* Save first index of new sectors*/
        sector.setValue(addSectors(count));
        if (result < 0)
        {
            result = sector.getValue();
        }

        /* Create index chain*/
        for (int i = 0;i < count;i++)
        {
            // Each new sector must land exactly at the table's end. File length and entry count
            // have to stay in step.
            if (sector.getValue() != m_lstFatChains.getCount())
            {
                throw new ArgumentOutOfRangeException();
            }
            // Each entry provisionally links to the next index. The last one is overwritten with
            // -2 after the loop.
            m_lstFatChains.add(sector.getValue() + 1);
            if (prevSector >= 0)
            {
                // Joins the previous tail, or the prior new sector, to this one.
                m_lstFatChains.set(prevSector, sector.getValue());
            }
            prevSector = sector.getValue();
            getIncreament_sector(sector);
        }

        /* Update sector index*/
        sector.setValue(sector.getValue() - 1, ReturnPreOrPostValue.PRE);

        /* Mark end of chain*/
        m_lstFatChains.set(sector.getValue(), SectorTypes.EndOfChain);

        /* Return index of the first sector*/
        return result;
    }

    /**
	 Adds space for the specified number of sectors to the stream.
	 @param count Number of sectors to add.
	 @return Number of first added sector.
	*/
    private int addSectors(int count) throws Exception
    {
        long lCurrentLength = m_stream.getLength();
        m_stream.setLength(lCurrentLength + (count << m_usSectorShift));
        // Subtraction binds before the shift. Length 2560, header 512 and shift 9 give sector 4.
        return (int)(lCurrentLength - m_iHeaderSize >> m_usSectorShift);
    }

    /**
	 Reuses sectors registered as free and creates chain from them. The last reused sector is closed.
	 @param sector Index of sector to connect the first sector of the chain to.
	 @param count Number of sectors to allocate.
	 @return Index of the first reused sector.
	*/
    private int allocateFreeSectors(RefSupport<Integer> sector, int count) throws Exception
    {
        /* Set first sector*/
        int result = sector.getValue();

        for (int i = 0;i < count;i++)
        {
            // Free sectors are consumed from the front in list order. count must not exceed the
            // list size.
            int iNextSector = m_freeSectors.get(i);
            if (sector.getValue() >= 0)
            {
                m_lstFatChains.set(sector.getValue(), iNextSector);
            }
            else
            {
                result = iNextSector;
            }
            sector.setValue(iNextSector);
        }

        // Entries are removed only after all links are set, so get(i) indexes stay valid.
        m_freeSectors.removeRange(0, count);

        return result;
    }

    /**
	 Writes the whole FAT and DIFAT tables to resulting stream.
	 @param stream Destination stream.
	 @param dif DIFAT table to write FAT sectors ids to.
	 @param header File header.
	*/
    void write(StreamSupport stream, DIF dif, FileHeader header) throws Exception
    {
        /* Get FAT sectors count and separately, regular sectors count*/
        int iSectorCount = m_lstFatChains.getCount();
        int sectorSize = header.getSectorSize();
        int sectorShift = header.getSectorShift();
        int iFatRecordInSector = getSectorSize() / 4;
        int iDifInSector = iFatRecordInSector - 1;
        // Each sector holds getSectorSize()/4 entries, and the formula uses one fewer. With 128
        // entries (d=127) and 1000 sectors: ceil((127000-109)/16128) = 8 FAT sectors.
        double dNumerator = (double) iDifInSector * iSectorCount - DIF.SectorsInHeader;
        double dDenumerator = (double) iDifInSector * iDifInSector - 1.0;

        int iFatSectorsRequired = (int)Math.ceil(dNumerator / dDenumerator);

        /* Set number of FAT sectors to the header*/
        header.setFatSectorsNumber(iFatSectorsRequired);

        byte[] arrSector = new byte[sectorSize];

        /* Allocate space in the DIFAT table for this FAT if needed*/
        dif.allocateSectors(iFatSectorsRequired, this);

        /* Allocate space at the end of the file for this FAT if needed*/
        allocateFatSectors(iFatSectorsRequired, dif);

        /* Write sector by sector*/
        ListSupport<Integer> arrFatSectors = dif.getSectorIds();
        // Entries are packed continuously across sectors. fillNextSector returns where the next
        // sector resumes.
        int iCurrentItem = 0;
        for (int i = 0;i < iFatSectorsRequired;i++)
        {
            /* Fill output stream with FAT items*/
            iCurrentItem = fillNextSector(iCurrentItem, arrSector);

            /* Write to the output*/
            int sectorIndex = arrFatSectors.get(i);
            // Offsets here come from the header's sector shift, not from m_iHeaderSize.
            long sectorOffset = CompoundFile.getSectorOffset(sectorIndex, sectorShift);
            stream.seek(sectorOffset, SeekOrigin.Begin);
			stream.write(arrSector, 0, sectorSize);
        }
    }

    /**
	 Allocates space at the end of the current stream for FAT table.
	 @param fatSectorsCount Number of FAT sectors.
	 @param dif Dif table with important information.
	*/
    private void allocateFatSectors(int fatSectorsCount, DIF dif)throws Exception
    {
        /* Check arguments*/
        if (dif == null)
        {
            throw new NullPointerException("dif");
        }

        /* Find used sectors*/
        ListSupport<Integer> arrSectorIds = dif.getSectorIds();
        int iSectorCount = arrSectorIds.getCount();

        /* Allocate required sectors*/
        if (iSectorCount < fatSectorsCount)
        {
            for (int i = iSectorCount;i < fatSectorsCount;i++)
            {
                // Sectors that hold the table are marked -3. Free sectors are reused before the
                // file grows.
                int newSector = allocateSector(SectorTypes.FatSector);
                arrSectorIds.add(newSector);
            }
        }
    }

    /**
	 Fills the next sector with FAT entires.
	 @param fatItemToStart FAT entry number to start fill from.
	 @param arrSector Array with next FAT sector.
	 @return FAT entry number to start fill next sector from.
	*/
    private int fillNextSector(int fatItemToStart, byte[] arrSector) throws Exception
    {
        int iCount = m_lstFatChains.getCount();
        int iSectorLength = Array.getLength(arrSector);
        int iOffset;
        for (iOffset = 0;iOffset < iSectorLength && fatItemToStart < iCount; iOffset +=4,fatItemToStart++)
        {
            ArraySupport.blockCopy(BitConverterSupport.getBytes(m_lstFatChains.get(fatItemToStart).intValue()), 0, arrSector, iOffset, 4);
        }

        /* Check if all bytes were filled*/
        if (iOffset < iSectorLength)
        {
            // Unused slots in the final sector are padded with -1, i.e. free.
            byte[] arrInvalidSector = BitConverterSupport.getBytes(SectorTypes.FreeSector);
            for (;iOffset < iSectorLength;iOffset += 4)
            {
                ArraySupport.blockCopy(arrInvalidSector, 0, arrSector, iOffset, 4);
            }
        }

        /* Return the desired result*/
        return fatItemToStart;
    }

    /**
	 Allocates an unused sector in the file and returns its index.
	 @param sectorType Value to store in the FAT for the allocated sector.
	 @return Added sector index.
	*/
     int allocateSector(int sectorType) throws Exception
    {
        /* Try to reuse free sector*/
        int sector = 0;
        int iFreeCount = m_freeSectors.getCount();
        if (iFreeCount > 0)
        {
            // The most recently freed sector is reused first.
            int index = iFreeCount - 1;

            /* Reuse last sector*/
            sector = (int)m_freeSectors.get(index);
            m_freeSectors.removeAt(index);

            /* Mark the sector with its type*/
            m_lstFatChains.set(sector, sectorType);
        }
        else
        {
            /* Add new sector*/
            sector = addSector();

            /* Add correspondent record to FAT*/
            m_lstFatChains.add(sectorType);
        }

        /* Return the sector*/
        return sector;
    }

    /**
	 Adds the new unused sector to the end of the stream.
	 @return Index of the added sector.
	*/
     int addSector()throws Exception
    {
        /* Increase stream size*/
        long lCurrentLength = m_stream.getLength();
        int iSectorSize = getSectorSize();
        m_stream.setLength(lCurrentLength + iSectorSize);
        // Same index formula as addSectors: (length - header) >> shift.
        return (int)(lCurrentLength - m_iHeaderSize >> m_usSectorShift);
    }

    /**
	 Writes FAT into specified stream.
	 @param stream Destination stream.
	 @param sectorSize Size of a sector in bytes.
	*/
    void writeSimple(MemoryStreamSupport stream, int sectorSize)throws Exception
    {
        /* Check parameters*/
        if (stream == null)
        {
            throw new NullPointerException("stream");
        }
        if (sectorSize <= 0)
        {
            throw new ArgumentOutOfRangeException("sectorSize");
        }

        /* Get sectors count*/
        int iSectorCount = m_lstFatChains.getCount();

        /* Get required FAT sectors count*/
        int iFatSectorsRequired = (int)Math.ceil((double)(iSectorCount << 2) / sectorSize);

        /* Allocate required sectors*/
        byte[] arrSector = new byte[sectorSize];

        /* Write sector by sector*/
        int itemsPerSector = sectorSize >> 2;
        // 4 bytes per entry. For example, 300 entries with 512-byte sectors need ceil(1200/512) =
        // 3 sectors, and the last is padded with -1.
        for (int i = 0;i < iFatSectorsRequired;i++)
        {
            /* Fill output stream with FAT items*/
            int startItem = i * itemsPerSector;
            // The start item is computed per sector, so the return value of fillNextSector is not
            // needed.
            fillNextSector(startItem, arrSector);

            /* Write to the output*/
            stream.write(arrSector, 0, sectorSize);
        }
    }

    /**
	 Gets file offset of the specified sector.
	 This method doesn't check whether the sector is allocated.
	 @param sectorIndex Index of the sector for which file offset should be calculated.
	 @return File offset of the sector from the beginning of the file.
	*/
    long getSectorOffset(int sectorIndex)throws Exception
    {
        return CompoundFile.getSectorOffset(sectorIndex, m_usSectorShift, m_iHeaderSize);
    }

	/**
	 Returns the number of sectors in chain with specified first sector.
	 @param firstSector The number of first sector in chain to calculate the length of.
	 @return Number of sectors in chain.
	*/
	int getChainLength(int firstSector)throws Exception
	{
		// Starts at 1 to count firstSector itself. nextSector throws if firstSector is out of
		// range.
		int iCount = 1;

		/* Iterate over all the chain, counting items*/
		int iMaxCount = m_lstFatChains.getCount();
		while ((firstSector = nextSector(firstSector)) >= 0)
		{
			iCount++;
			// More links than table entries means a cycle.
			if (iCount > iMaxCount)
			{
				throw new ArgumentOutOfRangeException("firstSector");
			}
		}

		/* Return the result*/
		return iCount;
	}

}
