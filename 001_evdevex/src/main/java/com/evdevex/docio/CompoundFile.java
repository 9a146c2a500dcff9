package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.io.FileAccess;
import com.evdevex.javahelper.system.io.FileMode;
import com.evdevex.javahelper.system.io.FileShare;
import com.evdevex.javahelper.system.io.FileStreamSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;

/**
 * In-memory compound file: a 512-byte header area followed by sectors chained through the FAT,
 * with small streams kept in a mini stream chained through the mini FAT. Opening copies the whole
 * input into memory, so the caller's stream is never written.
 */
class CompoundFile implements ICompoundFile
{
	
	/** 
	 Name of the root storage in a compound file.
	 */
	private static	final	String	RootEntryName = "Root Entry";

	/** 
	 Base stream.
	 */
	private	StreamSupport	m_stream;

	/** 
	 Header of the compound file.
	 */
	private	FileHeader	m_header;

	/** 
	 File allocation table.
	 */
	private	FAT	m_fat;

	/** 
	 Double indirect function of the file.
	 */
	private	DIF	m_dif;

	/** 
	 A directory of the file.
	 */
	private	Directory	m_directory;

	/** 
	 A root storage of the compound file.
	 */
	private	CompoundStorage	m_root;

	/** 
	 A short stream.
	 */
	private	StreamSupport	m_shortStream;

	/** 
	 A mini FAT stream.
	 */
	private	StreamSupport	m_miniFatStream;

	/** 
	 A Mini FAT.
	 */
	private	FAT	m_miniFat;

	/** 
	 The m_bDirectMode variable.
	 */
	private	boolean	m_bDirectMode;

	/** 
	 Gets a header of the compound file.
	 */
	FileHeader getHeader() throws java.lang.Exception
	{
		return m_header;
	}

	/** 
	 Gets a directory.
	 */
	@Override
	public Directory getDirectory() throws java.lang.Exception
	{
		return m_directory;
	}

	/** 
	 Gets a root storage.
	 */
	public ICompoundStorage getRoot() throws java.lang.Exception
	{
		return m_root;
	}

	/** 
	 Gets a double indirect function.
	 */
	DIF getDIF() throws java.lang.Exception
	{
		return m_dif;
	}

	/** 
	 Gets a file allocation table.
	 */
	FAT getFat() throws java.lang.Exception
	{
		return m_fat;
	}

	/** 
	 Gets a base stream.
	 */
	StreamSupport getBaseStream() throws java.lang.Exception
	{
		return m_stream;
	}

	/** 
	 Gets a flag, indicating, whether the base stream should be used directly.
	 */
	boolean getDirectMode() throws java.lang.Exception
	{
		return m_bDirectMode;
	}

	boolean setDirectMode(boolean value) throws java.lang.Exception
	{
		m_bDirectMode = value;
		return value;
	}

	/** 
	 Creates a new instance of the CompoundFile class.
	 */
	public CompoundFile() throws java.lang.Exception
	{
		// An empty in-memory file with only a root entry; nothing is written until flush or save.
		m_stream = new MemoryStreamSupport();
		initializeVariables();
	}

	/** 
	 Creates a new instance of the CompoundFile class.
	 */
	public CompoundFile(StreamSupport stream) throws java.lang.Exception
	{
		open(stream);
	}

	/** 
	 Creates a new instance of the CompoundFile class.
	 */
	public CompoundFile(String fileName, boolean create) throws java.lang.Exception
	{
		if (!create)
		{
			// The file is closed as soon as open returns, which works because open copies every
			// byte into memory first.
			try (FileStreamSupport stream = new FileStreamSupport(fileName, FileMode.Open, FileAccess.Read, FileShare.Read))
			{
				open(stream);
			}
		}
		else
		{
			m_stream = new MemoryStreamSupport();
			initializeVariables();
		}
	}
	/** 
	 Opens the compound file from the given stream.
	 */
	public void open(StreamSupport stream) throws java.lang.Exception
	{
		if (stream == null)
		{
		    throw new NullPointerException("stream");
		}

		stream.setPosition(0);
		long lPosition = stream.getPosition();

		long lLength = stream.getLength();

		// The copy size is cast to int, so the whole input must fit in one array.
		int iReadCount = (int)(lLength - lPosition);
		MemoryStreamSupport memStream = new MemoryStreamSupport(iReadCount);
		memStream.setLength(iReadCount);
		byte[] buffer = new byte[iReadCount];
		stream.read(buffer, 0, Array.getLength(buffer));
		memStream.write(buffer, 0, Array.getLength(buffer));
		memStream.setPosition(0);
		m_stream = memStream;
		m_header = new FileHeader(m_stream);

		m_dif = new DIF(m_stream, m_header);
		m_fat = new FAT(this, m_stream, m_dif, m_header);

		// The directory is read as one byte array by following its FAT chain from the start sector
		// recorded in the header.
		byte[] arrDirectoryData = m_fat.getStream(m_stream, m_header.getDirectorySectorStart(), this);
		m_directory = new Directory(arrDirectoryData);

		// A file with no directory entries has no root, so it is rejected as unparsable.
		if (m_directory.getEntries().getCount() == 0)
		{
			throw new CompoundFileException();
		}

		// Entry 0 is always treated as the root; its start sector and size describe the mini
		// stream, not a user stream.
		DirectoryEntry rootEntry = m_directory.getEntries().get(0);
		m_root = new CompoundStorage(this, rootEntry);

		int iShortStreamStart = rootEntry.getStartSector();
		// A negative start means there is no mini stream; m_miniFat then stays null and
		// getEntryStream reads every stream through the main FAT.
		if (iShortStreamStart >= 0)
		{
			m_shortStream = new MemoryStreamSupport(m_fat.getStream(m_stream, iShortStreamStart, this));
			m_miniFatStream = new MemoryStreamSupport(m_fat.getStream(m_stream, m_header.getMiniFastStart(), this));
			m_miniFat = new FAT(m_shortStream, m_header.getMiniSectorShift(), m_miniFatStream, 0);

			//Mark chain as closed for short stream and Mini Fat.
			m_fat.closeChain(iShortStreamStart);
			m_fat.closeChain(m_header.getMiniFastStart());
		}
	}
	
	private void initializeVariables() throws java.lang.Exception
	{
		m_directory = new Directory();
		m_root = new CompoundStorage(this, RootEntryName, 0);

		//Avoid check for resize.
		m_stream.setLength(512);

		m_header = new FileHeader();

		m_dif = new DIF();

		// The root is added first, so it gets index 0, which open and saveMiniStream rely on.
		DirectoryEntry rootEntry = m_root.getEntry();
		rootEntry.setType(DirectoryEntry.EntryType.Root);
		m_directory.add(rootEntry);

		// The stream was already sized to the 512-byte header area, so sector 0 begins right after
		// it, matching getSectorOffset.
		m_fat = new FAT(m_stream, m_header.getSectorShift(), 512);
	}

	/** 
	 Read sector and store it in the given buffer.
	 */
	void readSector(byte[] buffer, int offset, int sectorIndex, FileHeader header) throws java.lang.Exception
	{

		int iSectorShift = header.getSectorShift();
		int iSectorSize = header.getSectorSize();
		long lOffset = getSectorOffset(sectorIndex, iSectorShift);

		// Index -1 with a 512-byte sector maps to offset 0, inside the header, so the index is
		// checked on its own as well as the offset.
		if (sectorIndex < 0 || lOffset < 0 || lOffset >= m_stream.getLength())
		{
			throw new CompoundFileException();
		}

		m_stream.setPosition(lOffset);
		m_stream.read(buffer, offset, iSectorSize);
	}

	/** 
	 Reads entry's stream content.
	 @param entry Entry to be read.
	 */
	StreamSupport getEntryStream(DirectoryEntry entry) throws java.lang.Exception
	{
		if (entry == null)
		{
			throw new NullPointerException("entry");
		}

		StreamSupport result = null;

		// Only stream entries have content; storages and the root yield null.
		if (entry.getType().getEnumValue() == DirectoryEntry.EntryType.Stream.getEnumValue())
		{
			FAT fat;
			StreamSupport stream;

			// Small streams come from the mini stream only when a mini FAT exists; otherwise every
			// stream is read through the main FAT.
			if (m_miniFat != null && entry.getSize() < m_header.getMiniSectorCutoff())
			{
				fat = m_miniFat;
				stream = m_shortStream;
			}
			else
			{
				fat = m_fat;
				stream = m_stream;
			}

			byte[] arrStreamData = fat.getStream(stream, entry.getStartSector(), this);
			result = arrStreamData != null ? new MemoryStreamSupport(arrStreamData) : new MemoryStreamSupport();
			long lAvailable = arrStreamData != null ? arrStreamData.length : 0;
			// Chains hold whole sectors, so the data is trimmed to the recorded size. With 64-byte
			// mini sectors, a 100-byte stream reads 128 bytes and is cut to 100.
			result.setLength(Math.min(entry.getSize(), lAvailable));
		}

		return result;
	}

	/** 
	 Sets stream content of the entry.
	 @param entry Entry to whith stream content should be set.
	 @param stream Stream, content of which should be written.
	 */
	void setEntryStream(DirectoryEntry entry, StreamSupport stream) throws java.lang.Exception
	{
		if (entry == null)
		{
			throw new NullPointerException("entry");
		}

		// A stream that moves between the mini stream and the main FAT gives up its old chain
		// first, so the new one is not grown from a sector index of the other table.
		boolean bWasShort = m_miniFat != null && entry.getSize() < m_header.getMiniSectorCutoff();
		boolean bIsShort = stream.getLength() < m_header.getMiniSectorCutoff();
		if (bWasShort != bIsShort && entry.getStartSector() >= 0)
		{
			(bWasShort ? m_miniFat : m_fat).closeChain(entry.getStartSector());
			entry.setStartSector(-1);
			entry.setSize(0);
			entry.LastSector = -1;
		}

		// A length equal to the cutoff goes to the main FAT, matching the strict less-than test in
		// getEntryStream.
		if (stream.getLength() >= m_header.getMiniSectorCutoff())
		{
			setEntryLongStream(entry, stream);
		}
		else
		{
			setEntryShortStream(entry, stream);
		}

		// The size is stored as an unsigned 32-bit value.
		entry.setSize( stream.getLength() & 0xffffffffL);
	}

	/** 
	 Writes stream to the entry, which size equal to or greater than MiniSectorCutoff.
	 @param entry Entry to which content should be written.
	 @param stream Stream to write to entry.
	 */
	private void setEntryLongStream(DirectoryEntry entry, StreamSupport stream) throws java.lang.Exception
	{
		int iSectorShift = m_header.getSectorShift();
		int iSectorySize = m_header.getSectorSize();

		long lCurrentSize = entry.getSize();
		long lStreamSize = stream.getLength();

		// Rounds up to whole sectors: with 512-byte sectors, 1000 bytes need 2.
		int iAllocatedSectors = (int)Math.ceil((double)lCurrentSize / iSectorySize);
		int iRequiredSectors = (int)Math.ceil((double)lStreamSize / iSectorySize);

		//Logic for allocating others sectors.
		allocateSectors(entry, iAllocatedSectors, iRequiredSectors, m_fat);

		//Write stream contents.
		writeData(m_stream, entry.getStartSector(), stream, m_fat);
	}

	/** 
	 Writes stream to the entry, which size less than MiniSectorCutoff.
	 @param entry Entry to which content should be written.
	 @param stream Stream to write to entry.
	 */
	private void setEntryShortStream(DirectoryEntry entry, StreamSupport stream) throws java.lang.Exception
	{
		// The mini stream and mini FAT are created on first use, so a new file gets them only when
		// a small stream is written.
		if (m_shortStream == null)
		{
			m_shortStream = new MemoryStreamSupport();
		}
		if (m_miniFat == null)
		{
			m_miniFat = new FAT(m_shortStream, m_header.getMiniSectorShift(), 0);
		}

		int iSectorShift = m_header.getMiniSectorShift();
		int iSectorySize = m_miniFat.getSectorSize();

		long lCurrentSize = entry.getSize();
		long lStreamSize = stream.getLength();

		int iAllocatedSectors = (int)Math.ceil((double)lCurrentSize / iSectorySize);
		int iRequiredSectors = (int)Math.ceil((double)lStreamSize / iSectorySize);

		//Logic for allocating sectors.
		allocateSectors(entry, iAllocatedSectors, iRequiredSectors, m_miniFat);

		//Write data.
		writeData(m_shortStream, entry.getStartSector(), stream, m_miniFat);
	}

	/** 
	 Writes data from access to given sectors.
	 @param destination Stream to which we should write data.
	 @param startSector Start sector.
	 @param stream Stream from which we should get data.
	 @param fat File allocation table.
	 */
	private void writeData(StreamSupport destination, int startSector, StreamSupport stream, FAT fat) throws java.lang.Exception
	{
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}

		long lOffset = fat.getSectorOffset(startSector);
		int iSectorSize = fat.getSectorSize();
		byte[] arrBuffer = new byte[iSectorSize];
		long lOldPosition = stream.getPosition();
		stream.setPosition(0);

		int iReadCount;
		// Copies one sector at a time along the chain. Copying stops when the chain ends, even if
		// source bytes remain, so the chain must be allocated first.
		while ((iReadCount = stream.read(arrBuffer, 0, iSectorSize)) > 0)
		{
			destination.setPosition(lOffset);
			destination.write(arrBuffer, 0, iReadCount);
			startSector = fat.nextSector(startSector);

			if (startSector < 0)
			{
				break;
			}

			lOffset = fat.getSectorOffset(startSector);
		}

		// The source position is restored so callers see no side effect on it.
		stream.setPosition(lOldPosition);
	}

	/** 
	 Allocates sectors for the given .
	 @param entry Entry for which specified count of sectors should be allocated.
	 @param iAllocatedSectors Count of sectors already allocated by entry stream data.
	 @param iRequiredSectors Sectors which should be allocated.
	 @param fat File allocation table.
	 */
	private void allocateSectors(DirectoryEntry entry, int iAllocatedSectors, int iRequiredSectors, FAT fat) throws java.lang.Exception
	{
		//No changes in amount of sectors - nothing to do
		if (iAllocatedSectors == iRequiredSectors)
		{
			return;
		}

		// When growing, starting from the cached last sector avoids walking the chain from its head;
		// cutting counts kept sectors from the head.
		int iSector = entry.LastSector >= 0 && iAllocatedSectors < iRequiredSectors ? entry.LastSector : entry.getStartSector();

		int iStartSector = allocateSectors(iSector, iAllocatedSectors, iRequiredSectors, fat);

		//If start sector not valid - set new 
		if (iSector < 0)
		{
			// The returned start is only used when the entry had no chain yet.
			entry.setStartSector(iStartSector);
		}
	}

	/** 
	 Allocates sectors chain. If startSector < 0 - returns new start sector for chain. If chain of allocated sector exist - returns current start sector.
	 @param iSector Last sector in chain, if exists, or current start sector of chain.
	 @param iAllocatedSectors Count of sectors already allocated.
	 @param iRequiredSectors Sectors which should be allocated.
	 @param fat The FAT.
	 */
	private int allocateSectors(int iSector, int iAllocatedSectors, int iRequiredSectors, FAT fat) throws java.lang.Exception
	{
		// Returns the given iSector when a chain exists, the new start sector when there was no
		// chain, and a value less than 0 when nothing was allocated.
		int iResult = iSector;
		//Does not change amount of sectors
		if (iAllocatedSectors == iRequiredSectors)
		{
			iResult = iSector;
		}
		//Count of sectors should be increased
		else if (iAllocatedSectors < iRequiredSectors)
		{
			//Finding last sector in chain.
			int iNextSector = iSector >= 0 ? fat.nextSector(iSector) : iSector;

			// Walks to the tail so the new sectors are appended after it.
			while (iNextSector >= 0)
			{
				iSector = iNextSector;
				//Getting next sector
				iNextSector = fat.nextSector(iSector);
			}
			//Enlarge chain.
			int iStartSector = fat.enlargeChain(iSector, iRequiredSectors - iAllocatedSectors);

			//New id of start sector should be returned.
			if (iSector < 0)
			{
				iResult = iStartSector;
			}
		}
		//Count of sectors is decreasing - cutting chain.
		else
		{
			//Finding sector whith should be removed from chain
			for (int i = 0; i < iRequiredSectors -1; i++)
			{
				// Advances to the last sector that is kept: keeping 3 sectors takes 2 steps from
				// the given sector, whose successors are then released by closeChain.
				iSector = fat.nextSector(iSector);
			}

			//Close chain
			fat.closeChain(iSector);

			//The given sector of the chain is returned.
		}

		return iResult;
	}


	/** 
	 Gets offset of a sector in the base stream.
	 @param sectorIndex Index of the sector.
	 @param sectorShift Sector shift of the file.
	 @return Offset of sector in the base stream.
	 */
	public static long getSectorOffset(int sectorIndex, int sectorShift) throws java.lang.Exception
	{
		// Sectors follow the 512-byte header: index 3 with shift 9 gives 3 * 512 + 512 = 2048.
		return (sectorIndex << sectorShift) + 512;
	}

	/** 
	 Get offset of sector depending on its index and the sector shift.
	 @param sectorIndex Index of the sector.
	 @param sectorShift Sector shift of the file.
	 @param headerSize Size of the file header.
	 @return Offset of sector in the base stream.
	 */
	public static long getSectorOffset(int sectorIndex, int sectorShift, int headerSize) throws java.lang.Exception
	{
		return (sectorIndex << sectorShift) + headerSize;
	}

	/** 
	 Checks the header. The first bytes of the stream must contain a version of a compound file.
	 @param stream Stream.
	 @return True, if the stream contains a compound file, otherwise false.
	 */
	public static boolean checkHeader(StreamSupport stream) throws java.lang.Exception
	{
		return FileHeader.checkSignature(stream);
	}

	/** 
	 Allocates a de directory entry.
	 */
	DirectoryEntry allocateDirectoryEntry(String streamName, DirectoryEntry.EntryType entryType) throws java.lang.Exception
	{
		// The new entry's index is the current count, so it equals its position in the directory.
		DirectoryEntry entry = new DirectoryEntry(streamName, entryType, m_directory.getEntries().getCount());
		m_directory.add(entry);
		// Creation and modification get the same timestamp.
		entry.setDateModify(entry.setDateCreate(LocalDateTime.now()));

		return entry;
	}

	/** 
	 Removes a de directory entry.
	 @param directoryEntry A directory entry.
	 */
	void removeItem(DirectoryEntry directoryEntry) throws java.lang.Exception
	{
		//Ensures that entry is not null.
		if (directoryEntry == null)
		{
			throw new NullPointerException("directoryEntry");
		}

		//Mark entry as invalid.
		directoryEntry.setType(DirectoryEntry.EntryType.Invalid);

		if (directoryEntry.getType().getEnumValue() == DirectoryEntry.EntryType.Stream.getEnumValue())
		{
			m_fat.closeChain(directoryEntry.getStartSector());
			directoryEntry.setStartSector(-1);
		}
	}

	/** 
	 Reads data from associated stream of the entry.
	 @param entry A compound file entry.
	 @param position Position to read the data.
	 @param buffer Buffer to store data.
	 @param length Number of bytes to read.
	 @return Number of readed bytes.
	 */
	int readData(DirectoryEntry entry, long position, byte[] buffer, int length) throws java.lang.Exception
	{
		throw new Exception("The method or operation is not implemented.");
	}

	/** 
	 Writes bytes to associated stream of the entry.
	 @param entry Compound file entry.
	 @param position Position to start writing data.
	 @param buffer Data buffer.
	 @param offset Data buffer offset.
	 @param length Number of bytes to write.
	 */
	void writeData(DirectoryEntry entry, long position, byte[] buffer, int offset, int length) throws java.lang.Exception
	{
		//Defines variables needed to resize sectors list.
		int iSectorShift = m_header.getSectorShift();
		int iSectorySize = m_header.getSectorSize();

		long lCurrentSize = entry.getSize();
		// Writing past the end grows the entry; the chain is never shortened here.
		long lStreamSize = position + length;

		int iAllocatedSectors = (int)Math.ceil((double)lCurrentSize / iSectorySize);
		int iRequiredSectors = (int)Math.ceil((double)lStreamSize / iSectorySize);

		//Logic for change size of chain.
		if (iRequiredSectors > iAllocatedSectors)
		{
			allocateSectors(entry, iAllocatedSectors, iRequiredSectors, m_fat);
		}

		int iCurrentSector = entry.getStartSector();
		int iSectorSize = m_fat.getSectorSize();
		// The offset starts at the end of the first sector; getOffsets advances it until it passes
		// position.
		int iCurrentOffset = iSectorSize;
		RefSupport<Integer> iCurrentOffset_ref = new RefSupport<Integer>(iCurrentOffset); RefSupport<Integer> iCurrentSector_ref = new RefSupport<Integer>(iCurrentSector);
		getOffsets(entry, position, iCurrentOffset_ref, iCurrentSector_ref);
	iCurrentOffset = iCurrentOffset_ref.getValue(); iCurrentSector = iCurrentSector_ref.getValue();
		//Remember last offset and last sector to avoid searching them for each writing session.
		entry.LastSector = iCurrentSector;
		entry.LastOffset = iCurrentOffset;
		//Current offset from a start of the sector.
		int iOffsetInsideSector = (int)(position % iSectorSize);
		//Write content.
		while (length > 0)
		{
			// Only the first chunk can start mid-sector. With 512-byte sectors and position 1300,
			// the write starts 276 bytes into the third sector, and at most 236 bytes fit before
			// the next one.
			int iMaxSize = Math.min(length, iSectorSize - iOffsetInsideSector);
			long lPosition = m_fat.getSectorOffset(iCurrentSector) + iOffsetInsideSector;

			m_stream.setPosition(lPosition);
			m_stream.write(buffer, offset, iMaxSize);

			iOffsetInsideSector = 0;
			offset += iMaxSize;
			length -= iMaxSize;
			iCurrentSector = m_fat.nextSector(iCurrentSector);
		}
		//Re-setting the size of entry..
		entry.setSize( Math.max(entry.getSize(), lStreamSize) & 0xffffffffL);
	}

	/** 
	 Gets properly cursor position and offset from a sector end.
	 @param entry Compound file entry.
	 @param position Destination position in a entry stream.
	 @param iCurrentOffset Offset from a sector end.
	 @param iCurrentSector Current sector.
	 */
	private void getOffsets(DirectoryEntry entry, long position, RefSupport<Integer> iCurrentOffset, RefSupport<Integer> iCurrentSector) throws java.lang.Exception
	{
		int iSectorSize = m_fat.getSectorSize();
		//If last sector exist, and its offset less than position stored offset as current.
		if (entry.LastSector >= 0)
		{
			//Finds position rounded to longtest sector's end.
			int iAfterSectorStart = (int)position % iSectorSize;
			// Rounds position up to a sector end: 1300 with 512-byte sectors gives 1536.
			long lSectorMargin = iAfterSectorStart > 0 ? position + iSectorSize - iAfterSectorStart : position;

			// The cache is used only when it does not lie past the sector holding position;
			// otherwise the walk restarts from the start values.
			if (entry.LastOffset <= lSectorMargin)
			{
				iCurrentOffset.setValue(entry.LastOffset);
				iCurrentSector.setValue(entry.LastSector);
			}

		}
		//iCurrentOffset and iCurrentSector contains start values or values
		//readed from entry (if last writed data greater than current position).
		while (iCurrentOffset.getValue() <= position)
		{
			// Stops at the first sector whose end offset is greater than position, which is the
			// sector containing position.
			iCurrentSector.setValue(m_fat.nextSector(iCurrentSector.getValue()));

			iCurrentOffset.setValue(iCurrentOffset.getValue() + iSectorSize);
		}

	}

	/** 
	 Gets a root storage.
	 */
	@Override
	public ICompoundStorage getRootStorage() throws java.lang.Exception
	{
		return m_root;
	}

	/** 
	 Updates all changes of the compound file.
	 */
	@Override
	public void flush() throws java.lang.Exception
	{
		//Flushes the root storage.
		m_root.flush();

		//Serialize MiniStream.
		saveMiniStream();

		//Serialize directory.
		serializeDirectory();

		//Serialize fat.
		m_fat.write(m_stream, m_dif, m_header);

		//Serialize DIF.
		m_dif.write(m_stream, m_header);

		//Serialize header.
		m_header.write(m_stream);

		//Return stream to the start position.
		m_stream.setPosition(0);
	}

	/** 
	 Writes the data to the output stream.
	 @param stream Output stream.
	 */
	@Override
	public void save(StreamSupport stream) throws java.lang.Exception
	{
		// flush writes the mini stream, directory, FAT, DIF and header, and leaves the position at
		// 0, which the copy loop in writeStreamTo reads from.
		flush();
		writeStreamTo(stream);
	}

	/** 
	 Writes the stream to a destination stream.
	 @param destination Destination stream.
	 */
	private void writeStreamTo(StreamSupport destination) throws java.lang.Exception
	{
		MemoryStreamSupport memStream = ObjectSupport.instanceOf(m_stream, MemoryStreamSupport.class);

		if (memStream != null)
		{
			memStream.writeTo(destination);
		}
		else
		{
			// Streams that are not memory streams are copied in 32 KB blocks from the current
			// position.
			final int BufferSize = 32768;
			byte[] arrBuffer = new byte[BufferSize];
			int iReadCount;

			while ((iReadCount = m_stream.read(arrBuffer, 0, BufferSize)) > 0)
			{
				destination.write(arrBuffer, 0, iReadCount);
			}
		}
	}

	/** 
	 Saves MiniStream.
	 */
	private void saveMiniStream() throws java.lang.Exception
	{
		// With no mini stream content, the root chain and the mini FAT are left as they are.
		if (m_shortStream == null || m_shortStream.getLength() == 0)
		{
			return;
		}

		//Defining required number of sectors.
		int iSectorsCount = (int)Math.ceil((double)m_shortStream.getLength() / m_header.getSectorSize());

		DirectoryEntry rootEntry = m_directory.getEntries().get(0);
		int iStartSector = rootEntry.getStartSector();

		// The sectors already held are counted along the root's chain, which open() cut to one.
		int iAllocatedSectors = iStartSector >= 0 ? m_fat.getChainLength(iStartSector) : 0;

		iStartSector = allocateSectors(iStartSector, iAllocatedSectors, iSectorsCount, m_fat);
		writeData(m_stream, iStartSector, m_shortStream, m_fat);

		DirectoryEntry entry = m_directory.getEntries().get(0);
		entry.setStartSector(iStartSector);
		entry.setSize(m_shortStream.getLength() & 0xffffffffL);

		//... saving minifat
		MemoryStreamSupport miniFat = new MemoryStreamSupport();
		// The mini FAT is serialized on its own, then stored as a chain in the main FAT like any
		// other data.
		m_miniFat.writeSimple(miniFat, m_header.getSectorSize());

		iSectorsCount = (int)Math.ceil((double)miniFat.getLength() / m_header.getSectorSize());
		iStartSector = m_header.getMiniFastStart();
		iAllocatedSectors = iStartSector >= 0 ? m_fat.getChainLength(iStartSector) : 0;
		iStartSector = allocateSectors(iStartSector, iAllocatedSectors, iSectorsCount, m_fat);

		writeData(m_stream, iStartSector, miniFat, m_fat);

		// The header records where the mini FAT chain starts and how many sectors it has, so it
		// must be written after this.
		m_header.setMiniFastStart(iStartSector);
		int iMiniFatSectorSize = 1 << m_header.getMiniSectorShift();

		m_header.setMiniFatNumber(iSectorsCount);
	}

	/** 
	 Serializes directory to the current compound file.
	 */
	private void serializeDirectory() throws java.lang.Exception
	{
		MemoryStreamSupport directory = new MemoryStreamSupport();
		m_directory.write(directory);

		int iSectorsRequired = (int)Math.ceil((double)directory.getLength() / m_header.getSectorSize());

		int iDirectoryStart = m_header.getDirectorySectorStart();
		// When the header has no directory yet, the existing chain counts as zero sectors.
		int iDirectorySize = iDirectoryStart >= 0 ? m_fat.getChainLength(iDirectoryStart) : 0;

		iDirectoryStart = m_header.setDirectorySectorStart(allocateSectors(iDirectoryStart, iDirectorySize, iSectorsRequired, m_fat));
		writeData(m_stream, iDirectoryStart, directory, m_fat);
	}

	/** 
	 Closes the compound file and releases all allocated resources.
	 */
	@Override
	public void close() throws java.lang.Exception
	{
		// A second close does nothing, because m_root is already null.
		if (m_root != null)
		{
			m_root.close();
			m_root = null;

			m_stream.close();
			m_stream = null;

			m_header = null;
			m_fat = null;
			m_directory = null;
		}
	}
}
