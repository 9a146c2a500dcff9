/*
 * Reads and writes the footnote tables: a table of text positions, and a table of reference
 * positions followed by one 16-bit descriptor per reference. Each write records the table's start
 * offset and byte length in the Fib. Each read uses those two values to seek and to size the read.
 * addReferense builds the descriptor list that writeDescriptors later writes.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.IOException;

class FootnotesRW extends SubDocumentRW 
{
	int getInitialDescriptorNumber() throws Exception 
	{ 
		return m_iInitialDesctiptorNumber; 
	}

	int setInitialDescriptorNumber(int value) throws Exception 
	{ 
		return m_iInitialDesctiptorNumber = value; 
	}

	 FootnotesRW () throws Exception 
	{
		super();
	}

	 FootnotesRW (StreamSupport stream, Fib fib) throws Exception 
	{
		super (stream, fib);
	}

	/**
	 * Auto-numbered references get the running auto count as their descriptor, and others get 0;
	 * calls with true, true, false store 1, 2, 0.
	 */
	void addReferense(int iAutoNumIds, boolean bAuto) throws Exception 
	{
		m_refPositions.add(iAutoNumIds);

		if (bAuto) 
		{
			++m_autoCount;
		}

		m_descrFootEndntes.add (bAuto ? (short)m_autoCount : (short)0);
	}

	 int getDescriptor(int index) throws Exception 
	{
		return m_descrFootEndntes.get(index).shortValue();
	}

	@Override
	 protected void writeTxtPositions () throws Exception 
	{
				
		// With no text positions, nothing is written and the Fib offset and length stay as they
		// were.
		if (m_txtPositions.getCount () > 0) 
		{
			m_fib.setFibRgFcLcb97FcPlcffndTxt
				(m_writer.getBaseStream ().getPosition ()& 0xFFFFFFFFl);

			writeTxtPositionsBase ();
			
			// The length is the end position minus the recorded start; a start of 1000 and an end
			// of 1024 give 24.
			m_fib.setFibRgFcLcb97LcbPlcffndTxt
				(m_writer.getBaseStream ().getPosition () -
					m_fib.getFibRgFcLcb97FcPlcffndTxt()& 0xFFFFFFFFl);
				
		}
	}

	@Override
	 protected void writeDescriptors () throws Exception 
	{
				
		if (m_descrFootEndntes.getCount () > 0) 
		{
			m_fib.setFibRgFcLcb97FcPlcffndRef
				(m_writer.getBaseStream ().getPosition ()& 0xFFFFFFFFl);

			writeRefPositions (m_endReference);

			for (short dsc : m_descrFootEndntes) 
			{
				m_writer.write (dsc);
			}
			
			m_fib.setFibRgFcLcb97LcbPlcffndRef
				(m_writer.getBaseStream ().getPosition () -
					m_fib.getFibRgFcLcb97FcPlcffndRef()& 0xFFFFFFFFl);
		}
	}

	@Override
	protected void readTxtPositions () throws Exception 
	{
				
		int iLength = (int)m_fib.getFibRgFcLcb97LcbPlcffndTxt();

		if (iLength > 0) 
		{
			m_reader.getBaseStream ().setPosition (m_fib.getFibRgFcLcb97FcPlcffndTxt());

			// A 24-byte table gives 6 positions.
			int iCount = iLength / 4; // 4 - size of int

			readTxtPositions (iCount);			
		}
	}

	@Override
	protected void readDescriptors () throws IOException,Exception 
	{
				
		
		if (m_fib.getFibRgFcLcb97LcbPlcffndRef() > 0) 
		{
			m_reader.getBaseStream ().setPosition (m_fib.getFibRgFcLcb97FcPlcffndRef());

			
			long lcbPlcffndRef = m_fib.getFibRgFcLcb97LcbPlcffndRef ();
			long available = m_reader.getBaseStream ().getLength () -
				m_reader.getBaseStream ().getPosition ();
			byte []buffer = new byte [(int)Math.max (0L, Math.min (lcbPlcffndRef, available))];

			buffer = m_reader.readBytes (buffer.length);
			
			// The read above advanced the stream, so the position is set back to the table start.
			m_reader.getBaseStream ().setPosition (m_fib.getFibRgFcLcb97FcPlcffndRef());

			readDescriptors ((int)m_fib.getFibRgFcLcb97LcbPlcffndRef (), 2);

			super.readDescriptors();
		}
	}

	@Override
	 protected void readDescriptor (BinaryReaderSupport reader, int posItemDescriptor, int index) throws Exception, IOException 
	{
				
		// A descriptor is read only while bytes remain; at the end of the stream the item is
		// skipped and the base method is not called.
		if (reader.getBaseStream ().getPosition () <
			reader.getBaseStream ().getLength())
		{
			m_descrFootEndntes.add(reader.readInt16 ());

			super.readDescriptor (reader, posItemDescriptor , index);
		}
	}
}
