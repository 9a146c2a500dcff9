/*
 * Reads and writes the endnote tables by reusing the footnote reader-writer and pointing it at the
 * endnote offset and length fields of the Fib. Writing records the stream offset before each table
 * and its byte length after it. Reading seeks to the stored offset, and for descriptors it reads
 * one 16-bit entry per reference before passing each one on to the base class.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

class EndnotesRW extends FootnotesRW
{
    EndnotesRW() throws Exception
    {
       super();
    }
    EndnotesRW(StreamSupport stream, Fib fib) throws Exception
    {
	   super(stream, fib);
    }


	

    /**
     * Skipped when there are no positions, so the Fib fields keep their earlier values; the length
     * is the end position minus the stored start.
     */
    protected void writeTxtPositions() throws Exception
    {
        if (m_txtPositions.getCount() > 0)
        {
            m_fib.setFibRgFcLcb97FcPlcfendTxt(m_writer.getBaseStream().getPosition() & 0xffffffffL);
            writeTxtPositionsBase();
            m_fib.setFibRgFcLcb97LcbPlcfendTxt(m_writer.getBaseStream().getPosition() - m_fib.getFibRgFcLcb97FcPlcfendTxt() & 0xffffffffL);
        }
    }
	

    protected void writeDescriptors() throws Exception
    {
        if (m_descrFootEndntes.getCount() > 0)
        {
            m_fib.setFibRgFcLcb97FcPlcfendRef(m_writer.getBaseStream().getPosition() & 0xffffffffL);
            writeRefPositions(m_endReference);

            int i, cnt;
            short entry = 0;

            cnt = m_descrFootEndntes.getCount();
            // The descriptors follow the reference positions in the same table and are written as
            // 16-bit values, one per entry.
            for (i = 0; i < cnt; i++)
            {
                entry = (m_descrFootEndntes.get(i));
                m_writer.write(entry);
            }
            m_fib.setFibRgFcLcb97LcbPlcfendRef(m_writer.getBaseStream().getPosition() - m_fib.getFibRgFcLcb97FcPlcfendRef() & 0xffffffffL);
        }
    }

	

    protected void readTxtPositions() throws Exception
    {
        int length = (int)m_fib.getFibRgFcLcb97LcbPlcfendTxt();
        if (length > 0)
        {
            m_reader.getBaseStream().setPosition(m_fib.getFibRgFcLcb97FcPlcfendTxt());
            // Each text position takes 4 bytes, so a 12-byte table yields 3 positions.
            int count = length / 4;
            readTxtPositions(count);
        }
    }

	
    protected void readDescriptors() throws java.io.IOException,Exception
    {
        if (m_fib.getFibRgFcLcb97LcbPlcfendRef() > 0)
        {
            m_reader.getBaseStream().setPosition(m_fib.getFibRgFcLcb97FcPlcfendRef());
            readDescriptors((int)m_fib.getFibRgFcLcb97LcbPlcfendRef(), 2);
            // The base-class step runs only after the endnote table has been loaded from its own
            // offset.
            super.readDescriptors();
        }
    }

    protected void readDescriptor(BinaryReaderSupport reader, int pos, int posNext) throws Exception, java.io.IOException
    {
        // Stops adding entries once the stream is exhausted, so a short table produces fewer
        // descriptors rather than a read past the end.
        if (reader.getBaseStream().getPosition() < reader.getBaseStream().getLength())
        {
            m_descrFootEndntes.add(reader.readInt16());
            super.readDescriptor(reader, pos, posNext);
        }
    }
}
