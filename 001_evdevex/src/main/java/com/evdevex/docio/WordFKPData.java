/*
 * Collects character, paragraph and section property runs keyed by file position, and writes them
 * out as 512-byte pages or reads existing pages back. Callers add runs in position order with the
 * add methods, then write() emits CHPX pages, then PAPX pages, then section properties. Each page
 * or section starts on a 512-byte boundary, and its page number is recorded in the shared
 * WPTablesData. read() goes the other way, using the tables' bin entries and section descriptors,
 * and fills the page caches that getPapxPage and getChpxPage return. close() releases every list
 * and array and also closes the tables.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class WordFKPData
{
	private static final int DEF_COUNTRUN_SIZE = 1;

	private Fib m_fib;
	private WPTablesData m_tables;
	/**
	 * Paired lists: entry i of m_papxPositions is the boundary after the run whose properties are
	 * entry i of m_papxProps. The chpx and sepx list pairs are paired the same way.
	 */
	private ListSupport<Long> m_papxPositions;
	private ListSupport<ParagraphExceptionInDiskPage> m_papxProps;
	private ListSupport<Long> m_chpxPositions;
	private ListSupport<CharacterPropertyException> m_chpxProps;
	private ListSupport<Integer> m_sepxPositions;
	private ListSupport<SectionPropertyException> m_sepxProps;
	/**
	 * Filled only by read(), together with the page arrays that are built from them on demand and
	 * have the same lengths.
	 */
	private FKPStructure[] m_chpxFKPs;
	private FKPStructure[] m_papxFKPs;
	private ParagraphPropertiesPage[] m_papxPages;
	private CharacterPropertiesPage[] m_chpxPages;
	/**
	 * Set by read() from the section descriptors, and replaced by writeSepx with the added
	 * sections; getSepx reads from it.
	 */
	private SectionPropertyException[] m_secProperties;
	/**
	 * Stream position after read() finished, or zero until read() runs.
	 */
	private long m_lastSepxPosition;

	// ctors

	WordFKPData(Fib fib, WPTablesData tables)
	  throws Exception
	{
	  try {            
			m_papxPositions = new ListSupport<Long>(Long.class);
        } catch (Exception e) {}
	  try {  
			m_papxProps = new ListSupport<ParagraphExceptionInDiskPage>(ParagraphExceptionInDiskPage.class);
		} catch (Exception e) {}
	 
	  try {  
		  m_chpxPositions = new ListSupport<Long>(Long.class);
		  } catch (Exception e) {}
	  try {  
		  m_chpxProps = new ListSupport<CharacterPropertyException>(CharacterPropertyException.class);
		  } catch (Exception e) {}
	  try {
		  m_sepxPositions = new ListSupport<Integer>(Integer.class);
		  } catch (Exception e) {}
	  try {
		  m_sepxProps = new ListSupport<SectionPropertyException>(SectionPropertyException.class);
		 } catch (Exception e) {}
	  try {
		  m_chpxFKPs = new FKPStructure[0];
	  } catch (Exception e) {}
	  try {
	  m_papxFKPs  = new FKPStructure[0];
	  } catch (Exception e) {}
	  m_lastSepxPosition = 0;
	  m_fib = fib;
	  m_tables = tables;

	}

	// Properties

	Fib getFib() throws Exception { return m_fib; }

	long getEndOfSepx() throws Exception { return m_lastSepxPosition; }

	int getSepxAddedCount() throws Exception { return m_sepxProps.getCount(); }

	WPTablesData getTables() throws Exception { return m_tables; }

	// Indexers

	SectionPropertyException getSepx(int index) throws Exception { return m_secProperties[index]; }

	// Public Methods

	void addChpxProperties(long pos, CharacterPropertyException chpx)
		throws Exception
	{
		if (pos < 0)
			throw new ArgumentOutOfRangeException("pos");

		// A null chpx is replaced by an empty one so that every position keeps a matching
		// properties entry.
		if (chpx == null)
			chpx = new CharacterPropertyException();

		m_chpxPositions.add(pos);
		m_chpxProps.add(chpx);
	}

	void addPapxProperties(long pos, ParagraphExceptionInDiskPage papx, MemoryStreamSupport dataStream)
		throws Exception
	{
		if (pos < 0)
			throw new ArgumentOutOfRangeException("pos");

		if (papx == null)
			papx = new ParagraphExceptionInDiskPage();

		m_papxPositions.add(pos);
		// Properties of 0x01e5 bytes or more do not go into the page. They go to the data stream,
		// and the page gets a small record pointing to them instead.
		if (papx.getLength() < 0x01e5)
		{
			m_papxProps.add(papx);
		}
		else
		{
			// The offset is taken before writing so the record can point at it. The data stream
			// receives a 2-byte modifier length followed by the properties.
			int m_dataStreamPos = (int)dataStream.getPosition();

			short length = (short)papx.getPropertyModifiers().getLength();
			byte[] bytesSize = BitConverterSupport.getBytes(length);
			dataStream.write(bytesSize, 0, Array.getLength(bytesSize));
			papx.saveHugePapx(dataStream);

			// Huge papx: the properties are stored in the data stream and referenced by offset
			papx = new ParagraphExceptionInDiskPage();
			papx.getPropertyModifiers().setIntValue(WordSprmOptions.sprmPHugePapx2, m_dataStreamPos);
			m_papxProps.add(papx);
		}
	}

	void addSepxProperties(int pos, SectionPropertyException sepx)
		throws Exception
	{
		m_sepxPositions.add(pos);
		m_sepxProps.add(sepx);
	}

	void read(MemoryStreamSupport stream)
		throws Exception
	{
		// Needs the tables already loaded. Each bin table entry's value is a page number, and that
		// page is read at value*512.
		m_chpxFKPs = readFKPs(stream, m_tables.getCHPXBinaryTable());
		m_chpxPages = new CharacterPropertiesPage[Array.getLength(m_chpxFKPs)];
		
		m_papxFKPs = readFKPs(stream, m_tables.getPAPXBinaryTable());
		m_papxPages = new ParagraphPropertiesPage[Array.getLength(m_papxFKPs)];


		SectionDescriptor[] arrDescriptors = m_tables.getSectionsTable().getDescriptors();
		m_secProperties = new SectionPropertyException[Array.getLength(arrDescriptors)];
		
		int end = Array.getLength(arrDescriptors);
		for (int i = 0; i < end; i++)
		{
			
			long iPos = arrDescriptors[i].getSepxPosition();
			// 0xFFFFFFFF marks a section that has no stored properties; it gets a default
			// SectionPropertyException built with true.
			if (iPos != 0xFFFFFFFFL)
			{
				stream.setPosition(iPos);
				m_secProperties[i] = new SectionPropertyException(stream);
			}
			else
			{
				m_secProperties[i] = new SectionPropertyException(true);
			}
		}
		m_lastSepxPosition = stream.getPosition();
	}

	void write(StreamSupport stream)
		throws Exception
	{
		// Every step pads to the next 512-byte boundary before writing, so this order fixes where
		// the pages land and which page numbers the tables record.
		writeChpx(stream);
		writePapx(stream);
		writeSepx(stream);
	}

	ParagraphPropertiesPage getPapxPage(int i)
		throws Exception
	{
		// Pages are wrapped lazily and cached, so repeated calls return the same object; read()
		// must have run first.
		if (m_papxPages[i] == null)
			m_papxPages[i] = new ParagraphPropertiesPage(m_papxFKPs[i]);

		return m_papxPages[i];
	}

	CharacterPropertiesPage getChpxPage(int i)
		throws Exception
	{
		if (m_chpxPages[i] == null)
			m_chpxPages[i] = new CharacterPropertiesPage(m_chpxFKPs[i]);

		return m_chpxPages[i];
	}

	void cloneAndAddLastPapx(long pos)
		throws Exception
	{
		// Copies the properties of the first entry at position pos into the last slot, replacing
		// what was added last; both list counts stay the same.
		int index = m_papxPositions.indexOf(pos);
		ParagraphExceptionInDiskPage prop = m_papxProps.get(index);
		m_papxProps.set(m_papxProps.getCount() - 1, prop);
	}

	void cloneAndAddLastChpx(long pos)
		throws Exception
	{
		int index = m_chpxPositions.indexOf(pos);
		CharacterPropertyException prop = m_chpxProps.get(index);
		m_chpxProps.set(m_chpxProps.getCount() - 1, prop);
	}

	void close()
		throws Exception
	{
		m_fib = null;
		if (m_tables != null)
		{
			m_tables.close();
			m_tables = null;
		}

		if (m_papxPositions != null)
		{
			m_papxPositions.clear();
			m_papxPositions = null;
		}

		if (m_papxProps != null)
		{
			m_papxProps.clear();
			m_papxProps = null;
		}

		if (m_chpxPositions != null)
		{
			m_chpxPositions.clear();
			m_chpxPositions = null;
		}

		if (m_chpxProps != null)
		{
			m_chpxProps.clear();
			m_chpxProps = null;
		}

		if (m_sepxPositions != null)
		{
			m_sepxPositions.clear();
			m_sepxPositions = null;
		}

		if (m_sepxProps != null)
		{
			m_sepxProps.clear();
			m_sepxProps = null;
		}

		// Close Chpx FKPs
		if (m_chpxFKPs != null)
		{
			m_chpxFKPs = null;
		}
	
		// Close Papx FKPs
		if (m_papxFKPs != null)
		{
			m_papxFKPs = null;
		}

		// Close paragraph pages
		if (m_papxPages != null)
		{
			m_papxPages = null;
		}

		// Close character pages
		if (m_chpxPages != null)
		{
			m_chpxPages = null;
		}

		if (m_secProperties != null)
		{
			m_secProperties = null;
		}
	}

	// Private Methods

	FKPStructure[] readFKPs(MemoryStreamSupport stream, BinaryTable table)
		throws Exception
	{
		int iEntrCount = Array.getLength(table.getEntries());
		FKPStructure[] retFKPs = new FKPStructure[iEntrCount];
		for (int i = 0; i < iEntrCount; i++)
		{
			int iCurrentPage = table.getEntries()[i].getValue();
			stream.setPosition(iCurrentPage * 512);
			retFKPs[i] = new FKPStructure(stream);
		}
		return retFKPs;
	}

	private void writePapx(StreamSupport stream)
		throws Exception
	{
		int papxCount = m_papxPositions.getCount();
		int papxIndex = 0;
		// The first page starts at the FIB base value, read as unsigned. Each later page starts at
		// the last position written into the previous page.
		long pagePos = m_fib.getBaseReserved5() & 0xFFFFFFFFL;
		BinaryWriterSupport writer = new BinaryWriterSupport(stream);

		while (papxIndex < papxCount)
		{
			ParagraphPropertiesPage page = new ParagraphPropertiesPage();
			papxIndex = fillPapxPage(page, pagePos, papxIndex);

			// Align by disk page
			int iPapxPage = alignByDiskPage(stream);
			m_tables.addPapxRecord(pagePos, iPapxPage);

			// Save page
			page.saveToStream(writer, stream);

			pagePos = (long)m_papxPositions.get(papxIndex - 1);
		}
	}

	private int fillPapxPage(ParagraphPropertiesPage page, long pagePos, int papxIndex)
		throws Exception
	{
		page.setRunsCount(getPapxCountPerPage(papxIndex));

		// If document has very large style that couldn't be stored in the FKP page
		if (page.getRunsCount() == 0)
			throw new Exception("");

		// A page holds runs+1 positions: [0] is where the page starts, and [i+1] ends run i.
		page.getFileCharPos()[0] = pagePos;
		int len = page.getRunsCount();
		for (int i = 0; i < len; i++)
		{
			page.getParagraphProperties()[i] = m_papxProps.get(papxIndex);
			page.getFileCharPos()[i + 1] = (long)m_papxPositions.get(papxIndex);
			papxIndex++;
		}

		return papxIndex;
	}

	private int getPapxCountPerPage(int papxIndex)
		throws Exception
	{
		int sumPapxSize = 0;
		int papxCount = m_papxPositions.getCount();

		int i;
		for (i = papxIndex; i < papxCount; i++)
		{
			ParagraphExceptionInDiskPage papx = m_papxProps.get(i);

			// Each run costs its length + 17, and 8 extra bytes must still fit. For example, with
			// 100-byte runs the sums go 117, 234, 351, 468; a fifth run would test 589 > 511, so 4
			// runs fit.
			if (papx.getLength() + 13 + 8 + sumPapxSize > 511)
				break;

			sumPapxSize += papx.getLength() + 13 + 4;
		}

		return i - papxIndex;
	}

	private void writeChpx(StreamSupport stream)
		throws Exception
	{
		int chpxCount = m_chpxPositions.getCount();

		int chpxIndex = 0;
		long pagePos = m_fib.getBaseReserved5();
		BinaryWriterSupport writer = new BinaryWriterSupport(stream);

		while (chpxIndex < chpxCount)
		{
			CharacterPropertiesPage page = new CharacterPropertiesPage();
			chpxIndex = fillChpxPage(page, pagePos, chpxIndex);

			// Align by disk page
			int iChpxPage = alignByDiskPage(stream);
			m_tables.addChpxRecord(pagePos, iChpxPage);

			// Save page
			page.saveToStream(writer, stream);

			pagePos = (long)m_chpxPositions.get(chpxIndex - 1);
		}
	}

	private int fillChpxPage(CharacterPropertiesPage page, long pagePos, int chpxIndex)
		throws Exception
	{
		page.setRunsCount(getChpxCountPerPage(chpxIndex));
		page.getFileCharPos()[0] = pagePos;
		
		int len = page.getRunsCount();
		for (int i = 0; i < len; i++)
		{
			page.getCharacterProperties()[i] = m_chpxProps.get(chpxIndex);
			page.getFileCharPos()[i + 1] = (long)m_chpxPositions.get(chpxIndex);
			chpxIndex++;
		}

		return chpxIndex;
	}

	private int getChpxCountPerPage(int chpxIndex)
		throws Exception
	{
		int sum = 0;		
		int chpxCount = m_chpxPositions.getCount();

		int i;
		for (i = chpxIndex; i < chpxCount; i++)
		{
			CharacterPropertyException chpx = m_chpxProps.get(i);
			// Odd lengths are rounded up to even, so 7 counts as 8. A first 8-byte chpx tests 17
			// and adds 13; an equal one that follows tests 22 and adds only 5.
			int Length = (chpx.getLength() % 2 != 0) ? (chpx.getLength() + 1) : chpx.getLength();
			if (isChpxRepeats(chpxIndex, i))
			{
				if ((sum + 8 + 1) >= 511)
					break;

				sum += 5;
			}
			else
			{
				if ((sum + Length + 8 + 1) >= 511)
					break;

				sum += Length + 4 + 1;
			}
		}
		return i - chpxIndex;
	}

	/**
	 * Only earlier runs on the same page are searched, starting at chpxIndex. Matching length and
	 * modifier count are checked before the full equals.
	 */
	boolean isChpxRepeats(int chpxIndex, int CurrentIndex)
		throws Exception
	{
		CharacterPropertyException currentChpx = m_chpxProps.get(CurrentIndex);
		boolean ischpxRepeats = false;

		for (int i = chpxIndex; i < CurrentIndex; i++)
		{
			CharacterPropertyException prevChpx = m_chpxProps.get(i);
			if ((currentChpx.getLength() == prevChpx.getLength()) && 
				(currentChpx.getModifiersCount() == prevChpx.getModifiersCount()))
			{
				if (ischpxRepeats = currentChpx.equals(prevChpx))
					break;
			}
		}
		return ischpxRepeats;
	}

	private void writeSepx(StreamSupport stream)
		throws Exception
	{
		// Rebuilt from the added sections so that getSepx returns what was written.
		m_secProperties = new SectionPropertyException[m_sepxPositions.getCount()];
		int len = m_sepxPositions.getCount();
		for (int i = 0; i < len; i++)
		{
			int pos = m_sepxPositions.get(i);
			SectionPropertyException sx = m_sepxProps.get(i);
			int sepxPos = alignByDiskPage(stream);
			m_tables.addSectionRecord(pos, sepxPos);

			m_secProperties[i] = sx;
			sx.save(stream);
		}
	}

	private int alignByDiskPage(StreamSupport stream)
		throws Exception
	{
		// For example, position 1000 gives page 1 with a remainder of 488, so it moves to page 2:
		// 24 zero bytes are written and 2 is returned. At position 1024, nothing is written.
		int pos = (int)stream.getPosition();
		int pageNum = (pos / 512);

		if ((pos % 512) != 0)
			pageNum++;

		pos = 512 * pageNum;
		while (stream.getPosition() < pos)
		{
			byte[] tmp = new byte[(int)(pos - stream.getPosition())];
			stream.write(tmp, 0, (int)(pos - stream.getPosition()));
		}
		return pageNum;
	}
}
