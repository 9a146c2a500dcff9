package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import java.util.HashSet;

/** 
 Class for DIF (Double Indirect File allocation)
*/
class DIF
{

	///#region Fields

	private ListSupport<Integer> m_arrDifSectors;

	/**
	 * FAT sector ids in FAT order. The header's ids come first, then those read from each DIF
	 * sector, so a position in this list is the FAT sector's position.
	 */
	private ListSupport<Integer> m_arrSectorID;

	///#endregion

	///#region Constants

	/** 
	 Number of sectors in the header
	*/
	public static final int SectorsInHeader = 109;

	///#endregion

	///#region Constructor

	/** 
	 Creates an empty instance of the DIF class.
	*/
	public DIF()throws Exception
	{
		try
		{
			m_arrDifSectors = new ListSupport<Integer>(Integer.class);
		}
		catch (Exception ex)
		{
		}

		m_arrSectorID = new ListSupport<Integer>(Integer.class);
	}

	/** 
	 Creates a DIF and parses its data from the specified stream.
	*/
	public DIF(StreamSupport stream, FileHeader header) throws Exception
	{
		try
		{
			m_arrDifSectors = new ListSupport<Integer>(Integer.class);
		}
		catch (Exception ex)
		{
		}

		int iDifNumber = header.getDifNumber();
		int iSectorSize = header.getSectorSize();
		int sectorShift = header.getSectorShift();

		// Capacity matches the number of FAT sector ids the header can hold.
		m_arrSectorID = new ListSupport<Integer>(Integer.class, SectorsInHeader);

		// Header entries go first so that write can put positions 0 to SectorsInHeader-1 back into
		// the header and the rest into DIF sectors.
		m_arrSectorID.addRange(ListSupport.toListSupport(ConvertSupport.toIntegerArray(header.getFatStart())));
		if (iDifNumber > 0)
		{
			int iSectorId = header.getDifStart();
			header.getSectorShift();
			byte[] arrBuffer = new byte[iSectorSize];
			// One int fewer than the sector holds, because the last 4 bytes are the next-sector
			// link. With 512-byte sectors that gives 127 entries.
			int[] arrData = new int[(iSectorSize / 4 - 1)];
			HashSet<Integer> visitedSectors = new HashSet<Integer>();

			// The walk stops at a negative id (a chain marker) or once getDifNumber sectors have
			// been read, whichever comes first.
			while (iSectorId >= 0 && visitedSectors.size() < iDifNumber)
			{
				// A repeated id means the chain loops. Throwing here stops the walk from going on
				// forever.
				if (!visitedSectors.add(iSectorId))
					throw new DLSException("DIF sector chain is corrupted.");

				long lOffset = CompoundFile.getSectorOffset(iSectorId, sectorShift);
				m_arrDifSectors.add(iSectorId);
				stream.setPosition(lOffset);
				stream.read(arrBuffer, 0, iSectorSize);
				// Copies all but the trailing link, so arrData gets only FAT sector ids.
				ArraySupport.blockCopy(arrBuffer, 0, arrData, 0, iSectorSize - 4);
				m_arrSectorID.addRange(ListSupport.toListSupport(ConvertSupport.toIntegerArray(arrData)));

				// The last four bytes of a DIF sector hold the next DIF sector id.
				iSectorId = BitConverterSupport.toInt32(arrBuffer, iSectorSize - 4);
			}
		}
	}

	///#endregion

	///#region Properties

	/** 
	 Gets list of sectors with DIF. 
	*/
	public ListSupport<Integer> getSectorIds()throws Exception
	{
		return m_arrSectorID;
	}

	///#endregion

	///#region Internal Methods

	/** 
	 Writes DIF data in the stream. 
	 @param header The file header.
	*/
	void write(StreamSupport stream, FileHeader header) throws Exception
	{
		if (stream == null)
			throw new NullPointerException("stream");

		int iFatSectorCount = m_arrSectorID.getCount();
		int[] arrFatStart = header.getFatStart();

		int index = 0;
		// The first ids, at most SectorsInHeader of them, go into the header array.
		for (index = 0; index < iFatSectorCount && index < SectorsInHeader; index++)
			arrFatStart[index] = m_arrSectorID.get(index);

		// Header slots with no FAT sector are marked free (-1).
		for (; index < SectorsInHeader; index++)
			arrFatStart[index] = -1;

		// With no DIF sectors, the header's DIF start and count keep whatever values they already
		// had.
		if (m_arrDifSectors.getCount() > 0)
		{
			header.setDifStart(m_arrDifSectors.get(0));
			header.setDifNumber(m_arrDifSectors.getCount());
		}

		byte[] arrBuffer = new byte[header.getSectorSize()];
		int iSectorSize = header.getSectorSize();
		// One slot per sector is kept for the next-sector link. With 512-byte sectors that gives
		// 127 ids.
		int iCountInSector = iSectorSize / 4 - 1;

		int len = m_arrDifSectors.getCount();
		for (int i = 0; i < len; i++)
		{
			int iSectorIndex = m_arrDifSectors.get(i);
			long lOffset = header.getSectorOffset(iSectorIndex);
			int offset = 0;

			// index carries on from the header loops, so the first DIF sector starts at the id
			// after the header's last one.
			for (int j = 0; j < iCountInSector; j++, index++, offset += 4)
			{
				// -1 marks a free sector
				int value = (index < iFatSectorCount) ? m_arrSectorID.get(index)
					: -1;

				byte[] arrValue = BitConverterSupport.getBytes(value);
				ArraySupport.blockCopy(arrValue, 0, arrBuffer, offset, 4);
			}

			// -2 marks the end of the chain
			int iNextSector = (i == len - 1) ? -2 :
				m_arrDifSectors.get(i + 1);
			byte[] arrNextSector = BitConverterSupport.getBytes(iNextSector);
			ArraySupport.blockCopy(arrNextSector, 0, arrBuffer, iSectorSize - 4, 4);

			// Each sector is written at its own offset, because DIF sectors need not be next to
			// each other.
			stream.setPosition(lOffset);
			stream.write(arrBuffer, 0, iSectorSize);
		}
	}

	/** 
	 Allocates additional sectors and/or frees unnecessary sectors.
	 @param fatSectorsRequired Total number of required sectors for FAT.
	 @param fat The file allocation table, described in this file.
	*/
	void allocateSectors(int fatSectorsRequired, FAT fat) throws Exception
	{
		// Ids that fit in the header need no DIF sector. At or below SectorsInHeader nothing is
		// allocated or freed.
		int iAdditionalFatSectors = fatSectorsRequired - SectorsInHeader;
		if (iAdditionalFatSectors > 0)
		{
			// Each FAT id takes 4 bytes and each DIF sector holds size-4 bytes of ids. For 200 FAT
			// sectors of 512 bytes: 91 extra ids, 364 bytes, ceil(364/508) = 1 DIF sector.
			int iAddDifSectors = (int)Math.ceil((double)(iAdditionalFatSectors * 4) /
				(fat.getSectorSize() - 4));
			allocateDifSectors(iAddDifSectors, fat);
		}
	}

	///#endregion

	///#region Private Methods

	/** 
	 Allocates additional sectors and/or frees unnecessary sectors in DIF.
	 @param additionalSectors Total number of required DIF sectors.
	 @param fat The file allocation table, described in this file.
	*/
	private void allocateDifSectors(int additionalSectors, FAT fat) throws Exception
	{
		// additionalSectors is the total DIF sector count wanted, not a delta.
		int iCurrentCount = m_arrDifSectors.getCount();
		if (iCurrentCount == additionalSectors)
			return;

		if (iCurrentCount > additionalSectors)
			removeLastSectors(iCurrentCount - additionalSectors, fat);
		else
			addDifSectors(additionalSectors - iCurrentCount, fat);
	}

	/** 
	 Frees some sectors in DIF.
	 @param sectorCount Number of sectors to free.
	 @param fat The file allocation table, described in this file.
	*/
	private void removeLastSectors(int sectorCount, FAT fat) throws Exception
	{
		if (sectorCount < 0)
			throw new ArgumentOutOfRangeException("sectorCount");

		if (sectorCount == 0)
			return;

		if (fat == null)
			throw new NullPointerException("fat");

		for (int i = 0, index = m_arrDifSectors.getCount() - 1; i < sectorCount; i++, index--)
		{
			int iCurrentSector = (int )m_arrDifSectors.get(index);
			fat.freeSector(iCurrentSector);
		}
		m_arrDifSectors.removeRange(m_arrDifSectors.getCount() - sectorCount, sectorCount);
		throw new NotImplementedException();
	}

	/** 
	 Allocates additional sectors in DIF.
	 @param sectorCount Number of sectors to add.
	 @param fat The file allocation table, described in this file.
	*/
	private void addDifSectors(int sectorCount, FAT fat) throws Exception
	{
		// A negative count throws. Zero adds nothing.
		if (sectorCount < 0)
			throw new ArgumentOutOfRangeException("sectorCount");

		if (fat == null)
			throw new NullPointerException("fat");

		for (int i = 0; i < sectorCount; i++)
		{
			// Sectors are appended in allocation order, which is the chain order that write links
			// them in.
			int sector = fat.allocateSector(-4);
			m_arrDifSectors.add(sector);
		}
	}

	///#endregion
}
