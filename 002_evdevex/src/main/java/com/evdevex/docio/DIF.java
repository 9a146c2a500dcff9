package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.IOException;
import java.util.HashSet;

/** 
 * Difat table class.
 */
class DIF
{		
	/** 
     * The number of sectors in header 
     */
	static final int SectorsInHeader = 109;
	
	/** 
     * Sector IDs.
     */
    private ListSupport<Integer> m_arrSectorID; // ArrayList<Integer>
    
    /** 
     * Difat sector.
     */
    private ListSupport<Integer> m_arrDifSectors; // ArrayList<Integer>
	
    /** 
     * Gets sector IDs.
     */
    ListSupport<Integer> getSectorIds() throws Exception
    {
        return m_arrSectorID;
    }

	/** 
	 * Initializes a new instance of DIF class.
	 * @throws Exception 
     */
    DIF() throws Exception
    {
        try
        {
            m_arrDifSectors = new ListSupport<Integer>(Integer.class);
        }
        catch (Exception e)
        {
        }
        m_arrSectorID = new ListSupport<Integer>(Integer.class);
    }
    
    /** 
	 * Initializes a new instance of DIF class.
	 * @param stream Stream to read from.
	 * @param header File header.
     * @throws Exception 
     */
	DIF(StreamSupport stream, FileHeader header) throws Exception
	{
        try
        {
            m_arrDifSectors = new ListSupport<Integer>(Integer.class);
        }
        catch (Exception e)
        {
        }
                
        int iDifNumber = header.getDifNumber();
        int iSectorSize = header.getSectorSize();
        int sectorShift = header.getSectorShift();
        m_arrSectorID = new ListSupport<Integer>(Integer.class);

        // Fill m_arrSectorID with values from file header.
        m_arrSectorID.addRange(com.evdevex.javahelper.system.collections.generic.ListSupport.toListSupport(ConvertSupport.toIntegerArray(header.getFatStart())));

		if (iDifNumber > 0)
		{
			int iSectorId = header.getDifStart();
			header.getSectorShift();
		    
		    byte[] arrBuffer = new byte[iSectorSize];
		    // Each difat sector holds iSectorSize / 4 - 1 FAT sector ids plus a trailing
		    // next-sector id, so a 512-byte sector gives 127 ids.
		    int[] arrData = new int[iSectorSize / 4 - 1];
		    HashSet<Integer> visitedSectors = new HashSet<Integer>();
		    // The chain ends at a negative id or once iDifNumber sectors have been read, whichever
		    // comes first.
		    while (iSectorId >= 0 && m_arrDifSectors.getCount() < iDifNumber)
            {
                // A repeated id means the chain loops back on itself, so it is rejected rather
                // than reading the same sector's entries twice.
                if (!visitedSectors.add(iSectorId))
                    throw new IOException("Difat sector chain is corrupted.");
                long lOffset = CompoundFile.getSectorOffset(iSectorId,sectorShift);
                // Ids are kept in chain order so that write reuses the same sectors and the same
                // links.
                m_arrDifSectors.add(iSectorId);
                stream.setPosition(lOffset);
                stream.read(arrBuffer, 0, iSectorSize);

                // Only the first iSectorSize - 4 bytes are copied, which keeps the next-sector id
                // out of the FAT entries.
                ArraySupport.blockCopy(arrBuffer, 0, arrData, 0, iSectorSize - 4);

                // Last entry is id of the next difat sector.
                m_arrSectorID.addRange(com.evdevex.javahelper.system.collections.generic.ListSupport.toListSupport(ConvertSupport.toIntegerArray(arrData)));
                // The trailing four bytes give the next difat sector; a negative value ends the
                // loop.
                iSectorId = BitConverterSupport.toInt32(arrBuffer, iSectorSize - 4);
            }
		}
	}

	/** 
     * Writes difat table.
     * @param stream Stream to write to.
     * @param header Header.
     * @throws Exception 
     */
	void write(StreamSupport stream, FileHeader header) throws Exception
	{
        if (stream == null)
            throw new NullPointerException("stream");		            		            

	    int iFatSectorCount = m_arrSectorID.getCount();

	    // The index carries on into the difat loop below, so difat sector i begins at entry 109 +
	    // i * iCountInSector; with 512-byte sectors the second one starts at entry 236.
	    int index = 0;

	    // Only first 109 entries are written to the header. 
	    // The rest are written to the allocated difat sectors.
	    int[] arrFatStart = header.getFatStart();
        while (index < iFatSectorCount && index < SectorsInHeader)
        {
            arrFatStart[index] = m_arrSectorID.get(index);
            index++;
        }

        // Write remaining entries as free.
        while (index < SectorsInHeader)
        {
            arrFatStart[index] = SectorTypes.FreeSector;
            index++;
        }

        // If m_arrDifSectors is not empty then difat sectors were previously allocated, so just write them to a file header.
        if (m_arrDifSectors.getCount() > 0)
        {
            header.setDifStart(m_arrDifSectors.get(0));
            header.setDifNumber(m_arrDifSectors.getCount());
        }

        // The buffer is reused for every sector; each pass overwrites iCountInSector * 4 + 4
        // bytes, which equals iSectorSize, so nothing from the previous sector remains.
        byte[] arrBuffer = new byte[header.getSectorSize()];
        int iSectorSize = header.getSectorSize();
        int iCountInSector = iSectorSize / 4 - 1;
        
        int len = m_arrDifSectors.getCount();
        for (int i = 0; i < len; i++)
        {
        	int iSectorIndex = m_arrDifSectors.get(i);
        	long lOffset = header.getSectorOffset(iSectorIndex);
        	
            // Fill next difat sector with difat data.
        	int j = 0;
        	int iArrPos = 0;
            while (j < iCountInSector)
            {
                // Slots past the last FAT id are filled with -1, as in the header.
                int iValue = index < iFatSectorCount ? (int)m_arrSectorID.get(index) : SectorTypes.FreeSector;
                byte[] arrValue = BitConverterSupport.getBytes(iValue);
                ArraySupport.blockCopy(arrValue, 0, arrBuffer, iArrPos, 4);
                j++;
                index++;
                iArrPos += 4;
            }
            
            // Write id of next sector.
            int iNextSector = (i == len - 1) ? SectorTypes.EndOfChain : m_arrDifSectors.get(i + 1);
            // The -2 in the last sector closes the chain; the constructor stops on it because it
            // is negative.
            byte[] arrNextSector = BitConverterSupport.getBytes(iNextSector);
            ArraySupport.blockCopy(arrNextSector, 0, arrBuffer, iSectorSize - 4, 4);
            
            // Fill stream from arrBuffer.
            stream.setPosition(lOffset);
            stream.write(arrBuffer, 0, iSectorSize);
        }
	}
	
	/** 
     * Allocates "fatSectorsRequired" number of sectors. Allocates Difat sectors if required.
     * @throws Exception 
     */
    void allocateSectors(int fatSectorsRequired, FAT fat) throws Exception
    {
        // Check if difat entries need to be stored in difat sector(s).
        // All additional entries are stored in Difat.
        int iAdditionalFatSectors = fatSectorsRequired - SectorsInHeader;
        // With 109 or fewer FAT sectors the header holds every id, and any existing difat sectors
        // are left as they are.
        if (iAdditionalFatSectors > 0)
        {
            // Check how many difat sectors are needed.
            // For each sector only (sector size - 4) / 4 entries can be added. One additional entry is for id to a next difat. 
            int iAddDifSectors = (int)Math.ceil(iAdditionalFatSectors * 4 / (double)(fat.getSectorSize() - 4));
            // For example, 300 FAT sectors with 512-byte sectors leave 191 extra ids; 191 * 4 /
            // 508 is about 1.5, which rounds up to 2 difat sectors.
            allocateDifSectors(iAddDifSectors, fat);
        }
    }

    /** 
	 * Adjusts the number of difat sectors to "additionalSectors", adding or removing sectors as needed.
	 * @param additionalSectors Required number of difat sectors.
     * @throws Exception 
     */
    private void allocateDifSectors(int additionalSectors, FAT fat) throws Exception
	{
        int iCurrentCount = m_arrDifSectors.getCount();

        // There is nothing to allocate or free when the count already matches.
        if (iCurrentCount == additionalSectors)
            return;
        
        // If remove is required.
        if (iCurrentCount > additionalSectors)
            removeLastSectors(iCurrentCount - additionalSectors, fat);		
        else
        	addDifSectors(additionalSectors - iCurrentCount, fat);
    }

    /**
     * Removes last difat sectors from the difat and frees them in the fat.
     * @param sectorCount Number of last sectors to remove.
     */
    private void removeLastSectors(int sectorCount, FAT fat) throws Exception
    {
        if (sectorCount < 0)
            throw new ArgumentOutOfRangeException("sectorCount");

        if (sectorCount == 0)
            return;

        if (fat == null)
            throw new NullPointerException("fat");
        
        int i = 0;
        int index = m_arrDifSectors.getCount() - 1;
        while (i < sectorCount)
        {
            int iCurrentSector = m_arrDifSectors.get(index);
        	fat.freeSector(iCurrentSector);
            i++;
            index--;
        }       
        
        m_arrDifSectors.removeRange(m_arrDifSectors.getCount() - sectorCount, sectorCount);

        throw new NotImplementedException();
    }
    
    /** 
     * Adds difat sectors.
     * @param sectorCount Number of difat sectors to add.
     */
    private void addDifSectors(int sectorCount, FAT fat) throws Exception
    {
        // A negative count is rejected; zero adds nothing.
        if (sectorCount < 0)
            throw new ArgumentOutOfRangeException("sectorCount");

        if (fat == null)
            throw new NullPointerException("fat");

        for (int i = 0; i < sectorCount; i++)
        {
            // New sectors are appended after the existing ones, so write links them at the end of
            // the chain.
            int sector = fat.allocateSector(SectorTypes.DifSector);
            m_arrDifSectors.add(sector);
        }
    }
}
