/*
 * Reads and writes a property set stream made of a header and a list of sections, each known by a
 * GUID and a byte offset. The stream constructor rewinds to the start and calls readHeader.
 * readHeader checks the byte-order marker and fills m_lstSections with unparsed PropertySection
 * entries. Each section then parses itself from the same stream. serialize works in the other
 * direction: it writes the header with zero offset slots and then back-fills each slot with the
 * position at which that section is serialized.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.UUID;

class DocumentPropertyCollection 
{
	/**
	 * Expected value of the first little-endian int32 in the stream; readHeader throws IOException
	 * for any other value.
	 */
	private static final int ByteOrder = 0xFFFE;
	private static UUID FirstSectionGuid;
	private int m_iFirstSectionOffset = -1;
	ListSupport<PropertySection> m_lstSections;

	static {
		try {
			FirstSectionGuid = GuidSupport.create("f29f85e0-4ff9-1068-ab91-08002b27b3d9");
		} catch (Exception e) {
		}
	}

	public ListSupport<PropertySection> getSections() throws Exception {
		
		return m_lstSections;
	}

	public DocumentPropertyCollection() throws Exception
	{
		try {
			m_lstSections = new ListSupport<PropertySection>(PropertySection.class);
		} catch (Exception e) { }
	}

	public DocumentPropertyCollection(StreamSupport stream) throws Exception {
		try {
			m_lstSections = new ListSupport<PropertySection>(PropertySection.class);
		} catch (Exception e) { }
		if (stream == null) {
			throw new NullPointerException("stream");
		}

		// Header reading must begin at byte 0 wherever the caller left the stream.
		stream.setPosition(0L);
		readHeader(stream);
		parseSections(stream);
	}

	/**
	 * Must run after readHeader, so that every section already holds its GUID and offset; sections
	 * parse in header order.
	 */
	private void parseSections(StreamSupport stream) throws Exception {
		int len = m_lstSections.getCount();
		for (int i = 0; i < len; i++) {
			PropertySection section = m_lstSections.get(i);
			section.parse(stream);
		}
	}

	private void readHeader(StreamSupport stream) throws Exception {
		byte[] buffer = new byte[16];

		// read byte order in little endian order;
	        stream.read(buffer, 0, 4);
		
		int iValue = BitConverterSupport.toInt32(buffer, 0);
                
		if (iValue != ByteOrder) {
			throw new IOException(StringSupport.format("iValue = {0} instead of {1}", iValue, ByteOrder)); //0xfffe
		}

		// read format
		 stream.read(buffer, 0, 2);

		// read OS version
		stream.read(buffer, 0, 2);

		// These 16 bytes are read and discarded, so the buffer is reused for the section count
		// that follows.
		stream.read(buffer, 0, 16);
		
		stream.read(buffer, 0, 4);
		
		// A count of zero leaves the section list empty, and parseSections then does nothing.
		int iSectionCount =BitConverterSupport.toInt32(buffer, 0);

		// read all sections
		for (int i = 0; i < iSectionCount; i++) {

			stream.read(buffer, 0, 16);
			UUID guid = GuidSupport.create(buffer);

			// The offset is only stored; the stream is not moved to it here.
			int iSectionOffset = StreamHelper.readInt32(stream, buffer);

			m_lstSections.add(new PropertySection(guid, iSectionOffset));
		}
	}

	private void writeSections(StreamSupport stream) throws Exception {
		int len = m_lstSections.getCount();
		for (int i = 0; i < len; i++) {
			PropertySection section = m_lstSections.get(i);
			section.serialize(stream);
		}
	}
	
  private void writeHeader(StreamSupport stream) throws Exception {
  
   byte[] buffer = new byte[16];

   // write byte order in little endian order;
   StreamHelper.writeInt32(stream, ByteOrder);
   StreamHelper.writeInt16(stream, (short) 0x105);
   StreamHelper.writeInt16(stream, (short) 2);

   for (int i = 0; i < 16; i++) {
    stream.writeByte((byte) 0);
   }

   int iSectionCount = m_lstSections.getCount();
   
   StreamHelper.writeInt32(stream, iSectionCount);
   ListSupport<Long> lstOffsets = new ListSupport<Long>(Long.class);

   // Write all sections headers
   for (int i = 0; i < iSectionCount; i++) {
    PropertySection section = m_lstSections.get(i);

    byte[] guid =GuidSupport.toByteArray(section.getId());

    //Here Guid is 16 bytes long
    stream.write(guid, 0, Array.getLength(guid));

    // Record where this section's offset slot sits so the second loop can fill it once the
    // section's real start is known.
    lstOffsets.add(stream.getPosition());

    StreamHelper.writeInt32(stream, 0);
   }

   // Write each section
   for (int i = 0; i < iSectionCount; i++) {
    PropertySection section = m_lstSections.get(i);

    // Example: with one section written from position 0, the header takes 4+2+2+16+4+16+4 = 48
    // bytes, so the slot at 44 receives 48.
    long currentPos =stream.getPosition();
    
    stream.setPosition(lstOffsets.get(i));

    // The long position is cut to int because the offset field is 4 bytes wide.
    StreamHelper.writeInt32(stream, (int) currentPos);

    // Jump back past the patched slot so the section body follows everything written so far.
    stream.setPosition( currentPos);

    section.serialize(stream);
   }
  }

  /**
   * Writes from the stream's current position without rewinding; offsets are positions in the
   * stream itself.
   */
  public void serialize(StreamSupport stream)throws Exception
  {

   writeHeader(stream);
  }

}
