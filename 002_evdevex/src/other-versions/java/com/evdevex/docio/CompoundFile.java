/*
 * Loads a compound document (a header, sector allocation tables, a directory and a mini stream)
 * from a copy held in a memory stream, and writes entries back into it. open parses in a fixed
 * order: header, then DIF from the header, then FAT from the DIF, then the directory from its FAT
 * chain, then the mini stream and mini FAT from the root entry and header. Entry data is read and
 * written by following FAT chains. Entries below the header's mini-sector cutoff go to the mini
 * FAT and short stream, and larger ones go to the main FAT and base stream. flush writes
 * everything back in dependency order, with the header last.
 */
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
 * Two allocation layers share this object: m_fat chains sectors of m_stream, and m_miniFat chains
 * mini sectors inside m_shortStream, which is itself stored as a main-FAT chain owned by the root
 * entry.
 */
class CompoundFile implements ICompoundFile
{
    //#region Constants
    private static final String RootEntryName = "Root Entry";
    //#endregion

    //#region Fields

    private StreamSupport m_stream;
    private FileHeader m_header;
    private FAT m_fat;
    private DIF m_dif;
    private Directory    m_directory;
    private CompoundStorage m_root;
    /**
     * Contents of the mini stream, held apart from m_stream; it is null until open finds a root
     * chain or the first short entry is written.
     */
    private StreamSupport m_shortStream;
    private StreamSupport m_miniFatStream;
    /**
     * Stays null when the loaded document has no mini stream; the short-or-long choice in
     * getEntryStream and removeItem then falls back to the main FAT for every size.
     */
    private FAT m_miniFat;
    /**
     * Only stored and returned here; no method in this class reads it.
     */
    private boolean m_bDirectMode;
    //#endregion

    //#region Properties

    FileHeader getHeader()  throws Exception
    {
        return m_header;
    }

    @Override
    public Directory getDirectory()  throws Exception
    {
        return m_directory;
    }

    ICompoundStorage getRoot()  throws Exception
    {
        return m_root;
    }

    DIF getDIF()  throws Exception
    {
        return m_dif;
    }

    FAT getFat()  throws Exception
    {
        return m_fat;
    }

    StreamSupport getBaseStream()  throws Exception
    {
        return m_stream;
    }

    boolean getDirectMode()  throws Exception
    {
        return m_bDirectMode;
    }

    boolean setDirectMode(boolean value)  throws Exception
    {
        m_bDirectMode = value;
        return value;
    }

    //#endregion

    //#region Ctor

    CompoundFile() throws Exception
    {
        // A new document starts as an empty memory stream and is shaped by initializeVariables
        // into a header-sized stream with a lone root entry.
        m_stream = new MemoryStreamSupport();
        initializeVariables();
    }

    CompoundFile(StreamSupport stream) throws Exception
    {
        open(stream);
    }

    CompoundFile(String fileName, boolean create) throws Exception
    {
        if (!create)
        {
            // Read-only with read sharing is enough because open copies every byte into memory, so
            // the file can be closed as soon as parsing ends.
            FileStreamSupport stream = new FileStreamSupport(fileName, FileMode.Open, FileAccess
                    .Read, FileShare.Read);
            // This try/finally closes the file on every path; if parsing threw, a failure in close
            // is attached as suppressed so the parse error is not hidden.
            Throwable e = null;
            try {
                open(stream);
            }
            catch (Throwable e1)
            {
                e = e1;
                throw e1;
            } finally
            {
                if (stream != null) {
                    if (e != null) {
                        try {
                            stream.close();
                        } catch (Throwable e1) {
                            e.addSuppressed(e1);
                        }
                    }else {
                        stream.close();
                    }
                }
            }
        }
        else
        {

                // The file name is not used on this path; the document lives only in memory until
                // save copies it to a stream.
                m_stream = new MemoryStreamSupport();
                initializeVariables();

        }
    }
    //#endregion

    //#region Private methods

    /// <summary>
    /// Opens the specified stream.
    /// </summary>
    /// <param name="stream">The stream.</param>
    void open(StreamSupport stream) throws Exception
    {
        if(stream == null)
            throw new NullPointerException("stream");

        // Rewinding first makes lPosition always 0, so the whole stream is copied. Precondition:
        // its length fits in an int.
        stream.setPosition(0);
        // извлечение всего стрима из входного стрима

        long lPosition = stream.getPosition();
        long lLength = stream.getLength();
        int iReadCount = (int)(lLength - lPosition);

        MemoryStreamSupport memStream = new MemoryStreamSupport(iReadCount);
        memStream.setLength(iReadCount);

        byte[] buffer = new byte[iReadCount];
        stream.read(buffer, 0, Array.getLength(buffer));
        memStream.write(buffer, 0, Array.getLength(buffer));

        memStream.setPosition(0);
        // From here on, all parsing and later writes use the memory copy, never the caller's
        // stream.
        m_stream = memStream;

        // получение заголовка файла
        m_header = new FileHeader(m_stream);

        // создание DIF на основе заголовка файла
        m_dif = new DIF(m_stream, m_header);

        // создание таблицы распределения файлов на основе DIF
        m_fat = new FAT(this, m_stream, m_dif, m_header);

        // получение данных каталога
        byte[] arrDirectoryData = m_fat.getStream(m_stream, m_header.getDirectorySectorStart(), this);

        // создание каталога на основе данных секторов
        m_directory = new Directory(arrDirectoryData);

        // создание корневого элемента на основе каталога
        DirectoryEntry rootEntry = (DirectoryEntry) m_directory.getEntries().get(0);
        // Directory index 0 is treated as the root. initializeVariables adds the root first, and
        // saveMiniStream reads index 0 for the same reason.
        m_root = new CompoundStorage(this, rootEntry);

        // начальный сектор короткого потока
        int iShortStreamStart = rootEntry.getStartSector();

        // проверка короткого потока у исходных данных
        if (iShortStreamStart >= 0)
        {
            // The root entry's chain holds the short stream, and the header's mini-FAT start
            // locates the mini FAT; both are read whole from the main FAT into memory.
            m_shortStream = new MemoryStreamSupport( m_fat.getStream(m_stream, iShortStreamStart, this) );

            m_miniFatStream = new MemoryStreamSupport(m_fat.getStream(m_stream, m_header.getMiniFastStart(), this));
            m_miniFat = new FAT(m_shortStream, m_header.getMiniSectorShift(), m_miniFatStream, 0);

            // Once both chains are copied into memory, closeChain is applied to them in the main
            // FAT; saveMiniStream later sizes and writes them again from the root entry's start
            // and the header's mini-FAT start.
            m_fat.closeChain(iShortStreamStart);
            m_fat.closeChain(m_header.getMiniFastStart());
        }
    }

    /**
     * Builds an empty document: the root entry goes in as directory index 0 with type Root, and
     * the base stream is sized to 512 bytes to make room for the header.
     */
    private void initializeVariables() throws Exception
    {
        m_directory = new Directory();
        m_root = new CompoundStorage(this, RootEntryName, 0);
        m_stream.setLength(512);
        m_header = new FileHeader();
        m_dif = new DIF();
        DirectoryEntry rootEntry = m_root.getEntry();
        rootEntry.setType(DirectoryEntry.EntryType.Root);
        m_directory.add(rootEntry);
        m_fat = new FAT(m_stream, m_header.getSectorShift(), 512);
    } // InitializeVariables()

    //#endregion

    //#region Methods

    void readSector(byte[] buffer,  int offset, int sectorIndex,  FileHeader header) throws Exception
    {
        int iSectorShift = header.getSectorShift();
        int iSectorSize = header.getSectorSize();
        // Sectors follow the 512-byte header, so with a shift of 9, sector 3 starts at 3*512+512 =
        // 2048. A negative index, or an offset at or past the stream end, throws
        // CompoundFileException.
        long lOffset = getSectorOffset(sectorIndex, iSectorShift);
        if (sectorIndex < 0 || lOffset < 0 || lOffset >= m_stream.getLength())
            throw new CompoundFileException();
        m_stream.setPosition(lOffset);
        // Reads exactly one sector into buffer starting at offset; the caller must leave
        // sectorSize bytes free there.
        m_stream.read(buffer, offset, iSectorSize);
    } // ReadSector()

    StreamSupport getEntryStream(DirectoryEntry entry) throws Exception
    {
        if(entry == null)
            throw new NullPointerException("entry");

        StreamSupport result = null;

        // Storages, the root and invalid entries have no data of their own here, so null is
        // returned for them.
        if (entry.getType().getEnumValue() == DirectoryEntry.EntryType.Stream.getEnumValue())
        {
            FAT fat;
            StreamSupport stream;

            // Sizes below the cutoff live in the mini stream only if a mini FAT exists; otherwise
            // every stream is read through the main FAT.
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

            if (entry.getSize() < 0 || entry.getSize() > stream.getLength())
                throw new CompoundFileException();

            byte[] arrStreamData = fat.getStream(stream, entry.getStartSector(), this);
            result = arrStreamData != null ? new MemoryStreamSupport(arrStreamData) : new MemoryStreamSupport();

            // Chains cover whole sectors, so the copy is cut to the entry size. For example, 700
            // bytes in 512-byte sectors come back as 1024 bytes, trimmed to 700.
            result.setLength(entry.getSize());
        }
        return result;
    }

    void setEntryStream(DirectoryEntry entry, StreamSupport stream) throws Exception
    {
        if(entry == null)
            throw new NullPointerException("entry");

        // The class before and after the write decides which FAT owns the chain. An entry crossing
        // the cutoff in either direction has its old chain closed in the old FAT and its start,
        // size and cached last sector reset, so allocation starts a fresh chain in the new FAT.
        boolean bWasShort = m_miniFat != null && entry.getSize() < m_header.getMiniSectorCutoff();
        boolean bIsShort = stream.getLength() < m_header.getMiniSectorCutoff();
        if (bWasShort != bIsShort && entry.getStartSector() >= 0)
        {
            (bWasShort ? m_miniFat : m_fat).closeChain(entry.getStartSector());
            entry.setStartSector(-1);
            entry.setSize(0);
            entry.LastSector = -1;
        }
        if (stream.getLength() >= m_header.getMiniSectorCutoff())
            setEntryLongStream(entry, stream);
        else
            setEntryShortStream(entry, stream);
        // Only the low 32 bits of the length are kept in the entry size.
        entry.setSize(stream.getLength() & 0xFFFFFFFFl);
    } // SetEntryStream()

    private void setEntryLongStream(DirectoryEntry entry, StreamSupport stream) throws Exception
    {
        m_header.getSectorShift();
        int iSectorySize = m_header.getSectorSize();
        long lCurrentSize = entry.getSize();
        long lStreamSize = stream.getLength();

        // Sector counts are rounded up. For example, an entry of 1300 bytes occupies 3 sectors of
        // 512, and a new length of 2000 needs 4, so allocateSectors appends one sector before the
        // data is written.
        int iAllocatedSectors = (int)Math.ceil((double)lCurrentSize / iSectorySize);
        int iRequiredSectors = (int)Math.ceil((double)lStreamSize / iSectorySize);

        allocateSectors(entry, iAllocatedSectors, iRequiredSectors, m_fat);
        writeData(m_stream, entry.getStartSector(), stream, m_fat);
    } // SetEntryLongStream()

    private void setEntryShortStream(DirectoryEntry entry, StreamSupport stream) throws Exception
    {
        if(m_shortStream == null)
        {
            // A document loaded without a mini stream gets its short stream and mini FAT created
            // on the first short write.
            m_shortStream = new MemoryStreamSupport();
        }

        if (m_miniFat == null)
        {
            m_miniFat = new FAT(m_shortStream, m_header.getMiniSectorShift(), 0);
        }

        m_header.getMiniSectorShift();
        int iSectorySize = m_miniFat.getSectorSize();
        long lCurrentSize = entry.getSize();
        long lStreamSize = stream.getLength();
        int iAllocatedSectors = (int)Math.ceil(((double)lCurrentSize / iSectorySize));
        int iRequiredSectors = (int)Math.ceil(((double)lStreamSize / iSectorySize));
        allocateSectors(entry, iAllocatedSectors, iRequiredSectors, m_miniFat);
        writeData(m_shortStream, entry.getStartSector(), stream, m_miniFat);
    } // SetEntryShortStream()

    /**
     * Copies the source from its start in sector-sized pieces along the chain beginning at
     * startSector, then restores the source position. Writing stops when the chain ends, so the
     * chain must already hold enough sectors.
     */
    private void writeData(StreamSupport destination, int startSector, StreamSupport stream, FAT fat) throws Exception
    {
        if (stream == null)
            throw new NullPointerException("stream");

        long lOffset = fat.getSectorOffset(startSector);
        int iSectorSize = fat.getSectorSize();
        byte[] arrBuffer = new byte[iSectorSize];
        long lOldPosition = stream.getPosition();
        stream.setPosition(0);

        for (int iReadCount; (iReadCount = stream.read(arrBuffer, 0, iSectorSize)) > 0;)
        {
            destination.setPosition(lOffset);
            destination.write(arrBuffer, 0,
                    iReadCount);
            startSector = fat.nextSector(startSector);
            if (startSector < 0)
                break;

            lOffset = fat.getSectorOffset(startSector);
        }

        stream.setPosition(lOldPosition);
    }

    private void allocateSectors(DirectoryEntry entry, int iAllocatedSectors, int iRequiredSectors, FAT fat) throws Exception
    {
        if (iAllocatedSectors == iRequiredSectors)
            return;

        // Allocation starts from the cached last sector when one is known, which skips part of the
        // walk from the start. When the entry had no chain, the start returned by the helper
        // becomes its start sector.
        int iSector = entry.LastSector >= 0 ? entry.LastSector : entry.getStartSector();
        int iStartSector = allocateSectors(iSector, iAllocatedSectors, iRequiredSectors, fat);
        if (iSector < 0)
            entry.setStartSector(iStartSector);
    } // AllocateSectors()

    /**
     * Grows or truncates the chain that contains iSector, up to iRequiredSectors sectors. The
     * method returns the new start when the chain was empty; otherwise it returns iSector.
     */
    private int allocateSectors(int iSector, int iAllocatedSectors, int iRequiredSectors, FAT fat) throws Exception
    {
        int iResult = iSector;

        if(iAllocatedSectors == iRequiredSectors)
            iResult = iSector;
        else if (iAllocatedSectors < iRequiredSectors)
        {
            // Growing: the loop follows nextSector until it turns negative, leaving iSector on the
            // last sector of the chain, or negative for an empty chain. enlargeChain then appends
            // the missing count.
            int iNextSector = iSector >= 0 ? fat.nextSector(iSector) : iSector;

            // поиск последнего сектора выделения
            while (iNextSector >= 0)
            {
                iSector = iNextSector;
                iNextSector = fat.nextSector(iSector);
            }
            // увеличение оставшихся секторов
            int iStartSector = fat.enlargeChain(iSector, iRequiredSectors - iAllocatedSectors);
            // сохранение первого сектора
            if (iSector < 0)
                iResult = iStartSector;
        }
        else
        {
            // Shrinking: iRequiredSectors-1 steps reach the last sector to keep, and closeChain is
            // applied there. For example, going from 5 sectors to 2 takes one step, to the second
            // sector.
            for(int i = 0; i < iRequiredSectors - 1; i++)
            {
                iSector = fat.nextSector(iSector);
            }

            fat.closeChain(iSector);
        }
        return  iResult;
    }

    static long getSectorOffset(int sectorIndex,  int sectorShift) throws Exception
    {
        // Offset of a sector that follows a 512-byte header. With a shift of 9, sector 0 starts at
        // 512 and sector 2 at 1536.
        return (sectorIndex << sectorShift) + 512L;
    }

    static long getSectorOffset(int sectorIndex, int sectorShift, int headerSize) throws Exception
    {
        // Same computation with a caller-given header size in place of 512.
        return (sectorIndex << sectorShift) + headerSize;
    }

    /// <summary>
    /// Checks the header.
    /// </summary>
    /// <param name="stream">The stream.</param>
    /// <returns></returns>
    static boolean checkHeader(StreamSupport stream) throws Exception
    {
        return FileHeader.checkSignature(stream);
    }
    //#endregion

    // #region Overridden ICompoundFile

    // #region Implementation methods
    DirectoryEntry allocateDirectoryEntry(String streamName, DirectoryEntry.EntryType entryType) throws Exception
    {
        // The new entry's index is the current entry count, which is its position once added.
        // Creation and modification times are set to the same instant, because setDateCreate
        // returns the value it stores.
        DirectoryEntry entry = new DirectoryEntry(streamName, entryType, m_directory.getEntries().getCount());
        m_directory.add(entry);
        entry.setDateModify(entry.setDateCreate(LocalDateTime.now()));

        return entry;
    }

    void removeItem(DirectoryEntry directoryEntry) throws Exception
    {
        if (directoryEntry == null)
            throw new NullPointerException("directoryEntry");

        boolean bIsStream = directoryEntry.getType().getEnumValue() == DirectoryEntry.EntryType.Stream.getEnumValue();
        // The entry is only retyped to Invalid; the directory list is not changed here, so the
        // indexes of other entries are kept.
        directoryEntry.setType(DirectoryEntry.EntryType.Invalid);

        if (bIsStream)
        {
            // The owning FAT is chosen with the same size rule as getEntryStream, so a short
            // stream's chain is closed in the mini FAT.
            FAT fat = m_miniFat != null && directoryEntry.getSize() < m_header.getMiniSectorCutoff() ? m_miniFat : m_fat;
            fat.closeChain(directoryEntry.getStartSector());
            directoryEntry.setStartSector(-1);
        }
    } // RemoveItem()

    int readData(DirectoryEntry entry, long position, byte[] buffer, int length) throws Exception
    {
        throw new Exception("The method or operation is not implemented.");
    }

    /**
     * Random-access write that goes only through the main FAT and base stream. The chain is grown
     * when position+length needs more sectors and is never shrunk, and the size becomes the larger
     * of the old size and the write's end.
     */
    void writeData(DirectoryEntry entry, long position, byte[] buffer, int offset, int length) throws Exception
    {
        m_header.getSectorShift();
        int iSectorySize = m_header.getSectorSize();
        long lCurrentSize = entry.getSize();
        long lStreamSize = position + length;
        int iAllocatedSectors = (int)Math.ceil((double)lCurrentSize / iSectorySize);
        int iRequiredSectors = (int)Math.ceil((double)lStreamSize / iSectorySize);

        if (iRequiredSectors > iAllocatedSectors)
            allocateSectors(entry, iAllocatedSectors, iRequiredSectors, m_fat);

        int iCurrentSector = entry.getStartSector();
        // iCurrentOffset holds the stream offset just past iCurrentSector, so it starts at one
        // sector size, the end of the start sector.
        int iCurrentOffset = iSectorySize = m_fat.getSectorSize();

        // Ищете сектор и смещение, которое находится перед заданной позицией записи.
        // Limitation: записываемая позиция должна находиться внутри или в конце потока.
        RefSupport< Integer> iCurrentOffset_ref = new RefSupport<Integer>(iCurrentOffset);
        RefSupport< Integer> iCurrentSector_ref = new RefSupport<Integer>(iCurrentSector);
        getOffsets(entry, position, iCurrentOffset_ref, iCurrentSector_ref);
        iCurrentOffset = iCurrentOffset_ref.getValue();
        iCurrentSector = iCurrentSector_ref.getValue();
        entry.LastSector = iCurrentSector;
        entry.LastOffset = iCurrentOffset;

        // вычисление смещения внутри сектора для потоковой позиции
        int iOffsetInsideSector = (int)(position % iSectorySize);

        while (length > 0)
        {
            int iMaxSize = Math.min(length, iSectorySize - iOffsetInsideSector);
            long lPosition = m_fat.getSectorOffset(iCurrentSector)
                    + iOffsetInsideSector;
            m_stream.setPosition(lPosition);
            m_stream.write(buffer, offset, iMaxSize);

            // resetting "offsetInsideSector" to 0,
            // used only while rewriting first overwritten sector
            iOffsetInsideSector = 0;
            offset += iMaxSize;
            length -= iMaxSize;
            iCurrentSector = m_fat.nextSector(iCurrentSector);
        }

        // The end offset can only raise the size; writing inside existing data keeps the old size.
        entry.setSize(Math.max(entry.getSize(), lStreamSize) & 0xFFFFFFFFl);
    } // WriteData()

    /**
     * Finds the sector that contains position and the stream offset just past it, starting from
     * the entry's cached last sector when that is not beyond position rounded up to a sector
     * boundary. For example, with 512-byte sectors and position 1300, the margin is 1300+512-276 =
     * 1536, so a cached offset of 1536 is reused.
     */
    private void getOffsets(DirectoryEntry entry, long  position, RefSupport<Integer> iCurrentOffset, RefSupport<Integer> iCurrentSector) throws Exception
    {
        int iSectorSize = m_fat.getSectorSize();

        if (entry.LastSector >= 0)
        {
            int iAfterSectorStart = (int)position % iSectorSize;

            // get margin position
            long lSectorMargin = iAfterSectorStart > 0 ?
                    position + iSectorSize - iAfterSectorStart :
                    position;

            if (entry.LastOffset <= lSectorMargin)
            {
                iCurrentOffset.setValue( entry.LastOffset);
                iCurrentSector.setValue( entry.LastSector);
            }
        }

        // Starting at offset 512 on the first sector, position 1300 advances twice (512, then
        // 1024) and stops at 1536, on the third sector.
        while (iCurrentOffset.getValue() <= position)
        {
            iCurrentSector.setValue( m_fat.nextSector( iCurrentSector.getValue()));
            iCurrentOffset.setValue( iCurrentOffset.getValue() + iSectorSize);
        }
    } // GetOffsets()

    // #endregion

    // #region ICompoundFile Members
    @Override
    public ICompoundStorage getRootStorage() throws Exception {
        return m_root;
    }

    /**
     * The order matters. root.flush writes pending entry data. saveMiniStream then updates the
     * root entry's start and size, which the directory must contain. serializeDirectory sets the
     * header's directory start. FAT and DIF are written after all chains are allocated, and the
     * header goes last with the updated starts. The final rewind lets writeStreamTo copy from
     * offset 0.
     */
    @Override
    public void flush() throws Exception {

        // записать данные
        m_root.flush();
        // сохранить мини-поток
        saveMiniStream();
        // сохранить данные каталога
        serializeDirectory();
        m_fat.write( m_stream, m_dif, m_header);
        m_dif.write(m_stream, m_header);
        m_header.write(m_stream);
        m_stream.setPosition(0);
    } // Flush()

    @Override
    public void save(StreamSupport stream) throws Exception {
        flush();
        writeStreamTo(stream);
    }

    private void writeStreamTo(StreamSupport destination) throws Exception
    {
        // A memory stream copies itself through writeTo. Any other stream is copied in 32 KB
        // blocks from its current position, which flush has set to 0.
        MemoryStreamSupport memStream = (MemoryStreamSupport) ObjectSupport.instanceOf(m_stream, MemoryStreamSupport.class);
        if (memStream != null)
            memStream.writeTo(destination);
        else
        {
            int BufferSize = 32768;
            byte[] arrBuffer = new byte[BufferSize];

            for (int iReadCount; (iReadCount = m_stream.read(arrBuffer, 0, BufferSize)) > 0; )
            {
                destination.write(arrBuffer, 0, iReadCount);
            }
        }
    }

    /**
     * Stores the short stream as an ordinary main-FAT chain owned by the root entry, then
     * serializes the mini FAT into its own main-FAT chain at the header's mini-FAT start. For
     * example, a 3000-byte mini stream with 512-byte sectors needs ceil(3000/512) = 6 sectors.
     */
    private void saveMiniStream() throws Exception
    {
        if (m_shortStream == null || m_shortStream.getLength() == 0)
            return;

        int iSectorsCount = (int)Math.ceil(((double)m_shortStream.getLength() / m_header.getSectorSize()));
        DirectoryEntry rootEntry = (DirectoryEntry) m_directory.getEntries().get(0);
        int iStartSector = rootEntry.getStartSector();
        int iAllocatedSectors = iStartSector >= 0 ? m_fat.getChainLength(iStartSector) : 0;
        iStartSector = allocateSectors(iStartSector, iAllocatedSectors, iSectorsCount, m_fat);
        writeData(m_stream, iStartSector, m_shortStream, m_fat);
        DirectoryEntry entry = (DirectoryEntry) m_directory.getEntries().get(0);
        entry.setStartSector(iStartSector);
        entry.setSize(m_shortStream.getLength() & 0xFFFFFFFFl);
        MemoryStreamSupport miniFat = new MemoryStreamSupport();
        this.m_miniFat.writeSimple(miniFat, m_header.getSectorSize());
        iSectorsCount = (int)Math.ceil(((double)miniFat.getLength() / m_header.getSectorSize()));
        iStartSector = m_header.getMiniFastStart();
        iAllocatedSectors = iStartSector >= 0 ? m_fat.getChainLength(iStartSector) : 0;
        iStartSector = allocateSectors(iStartSector, iAllocatedSectors, iSectorsCount, m_fat);
        writeData(m_stream, iStartSector, miniFat, m_fat);
        m_header.setMiniFastStart(iStartSector);
        int iMiniFatSectorSize = 1 << m_header.getMiniSectorShift();
        // The header records the mini-FAT chain length in main sectors, the value computed just
        // above.
        m_header.setMiniFatNumber(iSectorsCount);
        miniFat.close();
    } // SaveMiniStream()

    /**
     * The directory is serialized into a temporary stream first so its length gives the chain
     * size; the possibly new start is stored in the header, whose setter returns it for the write.
     */
    private void serializeDirectory() throws Exception
    {
        MemoryStreamSupport directory = new MemoryStreamSupport();
        m_directory.write(directory);

        int iSectorsRequired = (int)Math.ceil((double)directory.getLength() / m_header.getSectorSize());
        int iDirectoryStart = m_header.getDirectorySectorStart();
        int iDirectorySize = iDirectoryStart >= 0 ? m_fat.getChainLength(iDirectoryStart) : 0;
        iDirectoryStart = m_header.setDirectorySectorStart( allocateSectors(iDirectoryStart, iDirectorySize, iSectorsRequired, m_fat));
        writeData(m_stream, iDirectoryStart, directory, m_fat);
        directory.close();
    } // SerializeDirectory()
    // #endregion

    // #region IDisposable Members

    @Override
    public void close() throws Exception {
        // The first block runs only while the root is set, so a second close skips it; the short
        // stream is closed separately because it can exist independently.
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

        if (m_shortStream != null)
        {
            m_shortStream.close();
            m_shortStream = null;
        }
    }
    // #endregion
    // #endregion
}
