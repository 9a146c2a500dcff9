/*
 * Loads a document's spelling and grammar tables as raw bytes from the offsets and lengths
 * recorded in a Fib, and writes them back while recording their new locations in it. When the Fib
 * reports header text and a header position table is given, the constructor first parses the
 * leading positions of both tables, pulls those in the header range back by a shift from that
 * table and rewrites them in the stream, all before the bytes are read. The parsed position lists
 * serve only that correction and are released by close.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.IOException;
import java.lang.reflect.Array;

class GrammarSpelling 
{
    private byte[] m_plcfsplData;
    private byte[] m_plcfgramData;
    /**
     * Filled only during the header correction and only for a non-empty table; null otherwise.
     */
    private ListSupport<Integer> m_gramPositions;
    private ListSupport<Integer> m_spellPositions;

    GrammarSpelling() throws Exception
    {
        
    }

    GrammarSpelling(Fib fib, StreamSupport stream, CharPosTableRecord hfCharPosTable) throws Exception
    {
        int plcfsplLength = toTableLength(fib.getFibRgFcLcb97LcbPlcfSpl());
        int plcfgramLength = toTableLength(fib.getFibRgFcLcb97LcbPlcfGram());
        m_plcfsplData = new byte[plcfsplLength];
        m_plcfgramData = new byte[plcfgramLength];
        // Must precede the reads below, since it may rewrite positions inside the tables in the
        // stream and the arrays should hold the corrected bytes; the stream then has to be
        // writable as well.
        makeCorrection(hfCharPosTable, fib, stream);
        stream.setPosition(fib.getFibRgFcLcb97FcPlcfSpl());
        stream.read(m_plcfsplData, 0, plcfsplLength);
        stream.setPosition(fib.getFibRgFcLcb97FcPlcfGram());
        stream.read(m_plcfgramData, 0, plcfgramLength);
    }

    private static int toTableLength(long length) throws Exception
    {
        // Negative lengths or ones above Integer.MAX_VALUE cannot size an array, so they are
        // refused.
        if (length < 0 || length > Integer.MAX_VALUE)
            throw new IllegalArgumentException("Invalid grammar or spelling table length.");
        return (int)length;
    }

    byte[] getPlcfsplData() throws Exception
	{
		return m_plcfsplData;
	}

    byte[] setPlcfsplData(byte[] value) throws Exception
	{
		m_plcfsplData = value;
		return value;
	} 

    byte[] getPlcfgramData() throws Exception
	{
		return m_plcfgramData;
	}

    byte[] setPlcfgramData(byte[] value) throws Exception
	{
		m_plcfgramData = value;
		return value;
	} 

    void write(Fib fib, StreamSupport stream) throws Exception
    {
        // Does nothing unless both tables are present, for example after close. Spelling is
        // written before grammar, each at the current position, and its offset and byte length go
        // into the Fib as unsigned 32-bit values.
        if (m_plcfgramData != null && m_plcfsplData != null)
        {
            fib.setFibRgFcLcb97FcPlcfSpl( stream.getPosition() & 0xffffffffL);
            stream.write(m_plcfsplData, 0, Array.getLength(m_plcfsplData));
            fib.setFibRgFcLcb97LcbPlcfSpl( Array.getLength(m_plcfsplData) & 0xffffffffL);
            fib.setFibRgFcLcb97FcPlcfGram( stream.getPosition() & 0xffffffffL);
            stream.write(m_plcfgramData, 0, Array.getLength(m_plcfgramData));
            fib.setFibRgFcLcb97LcbPlcfGram( Array.getLength(m_plcfgramData) & 0xffffffffL);
        }
    }

    void getPositions(Fib fib, StreamSupport stream) throws IOException, Exception
    {
        BinaryReaderSupport binReader = new BinaryReaderSupport(stream);
        int i , spellPosCount, gramPosCount ;
        if (Array.getLength(m_plcfsplData) > 0)
        {
            m_spellPositions = new ListSupport<Integer>(Integer.class);
            // The formula fits a layout of n+1 four-byte positions followed by n two-byte entries,
            // a length of 6n + 4: a 16-byte table gives (16 + 2) / 6 = 3. Positions are read from
            // the stream at the Fib offset, since the arrays are not filled yet when the
            // constructor calls this.
            spellPosCount = (Array.getLength(m_plcfsplData) + 2) / 6;
            binReader.getBaseStream().setPosition(fib.getFibRgFcLcb97FcPlcfSpl());
            for (i = 0; i < spellPosCount; i++)
                m_spellPositions.add(binReader.readInt32());
        }
        if (Array.getLength(m_plcfgramData) > 0)
        {
            m_gramPositions = new ListSupport<Integer>(Integer.class);
            gramPosCount = (Array.getLength(m_plcfgramData) + 2) / 6;
            binReader.getBaseStream().setPosition(fib.getFibRgFcLcb97FcPlcfGram());
            for(i = 0; i < gramPosCount; i++)
                m_gramPositions.add(binReader.readInt32());
        }
    }

    private void makeCorrection(CharPosTableRecord hfCharPosTable, Fib fib, StreamSupport stream) throws Exception
    {
        // Runs only with header text (ccpHdd above zero) and a header table; positions go back to
        // the stream only if the shift succeeded.
        if (fib.getCcpHdd() > 0 && hfCharPosTable != null)
        {
            getPositions(fib, stream);
            if (makeHeaderCorrection(hfCharPosTable, fib))
                updateGramSpellData(stream, fib);
        }
    }

    private boolean makeHeaderCorrection(CharPosTableRecord hfCharPosTable, Fib fib) throws Exception
    {
        int startHeaderCP, startShiftCP, shiftValue;
        boolean correctProc = false;
        if (fib.getCcpHdd() > 0 && hfCharPosTable != null)
        {
            // Header text is taken to start after main and footnote text; the shift is element 6
            // of the header table. Grammar is shifted first and spelling only if that worked, so
            // without grammar positions nothing changes and false results.
            startHeaderCP = fib.getCcpText() + fib.getCcpFtn();
            shiftValue = hfCharPosTable.getPositions()[6];
            startShiftCP = startHeaderCP + shiftValue;
            if (m_gramPositions != null)
                correctProc = shiftHFPos(true, startHeaderCP, startShiftCP, shiftValue);
            if (m_spellPositions != null && correctProc)
                correctProc = shiftHFPos(false, startHeaderCP, startShiftCP, shiftValue);
        }
        return correctProc;
    }

    private boolean shiftHFPos(boolean isGrammar, int startHeaderCP, int startShiftCP, int shiftValue) throws Exception
    {
        // Entries from the first one at or past the header start through the first one at or past
        // start plus shift are set to the header start; all later entries move down by the shift.
        // For example [0, 50, 105, 125, 160] with start 100 and shift 20 gives indices 2 and 3 and
        // becomes [0, 50, 100, 100, 140]. If either index is not found, the list is left as is.
        int startSeparatorIndex = getPosIndex(isGrammar, startHeaderCP);
        int startShiftIndex = getPosIndex(isGrammar, startShiftCP);
        if (startSeparatorIndex != Integer.MAX_VALUE && startShiftIndex !=  Integer.MAX_VALUE)
        {
            startShiftIndex++;
            setHFSeparatorsPos(startHeaderCP, startSeparatorIndex, startShiftIndex, isGrammar);
            shiftPositions(startShiftIndex, shiftValue, isGrammar);
            return true;
        }
        else
            return false;
    }

    private void setHFSeparatorsPos(int value, int startIndex, int endIndex, boolean isGrammar) throws Exception
    {
        ListSupport<Integer> dataArray = isGrammar ? m_gramPositions : m_spellPositions;

        for(int i = startIndex; i < endIndex; i++)
            dataArray.set(i, value);
    }

    private int getPosIndex(boolean isGrammarArray, int charPos) throws Exception
    {
        ListSupport<Integer> dataArray = isGrammarArray ? m_gramPositions : m_spellPositions;
        // Integer.MAX_VALUE marks that no entry reaches charPos.
        int arrayIndex = Integer.MAX_VALUE, i = 0, cnt = dataArray.getCount();
        for (; i < cnt; i++)
        {
            if (dataArray.get(i) >= charPos)
            {
                arrayIndex = i;
                break;
            }
        }
        return arrayIndex;
    }

    private void shiftPositions(int startIndex, int shiftValue, boolean isGrammarArray) throws Exception
    {
        ListSupport<Integer> dataArray = isGrammarArray ? m_gramPositions : m_spellPositions;
        int cnt = dataArray.getCount();
        for (int i = startIndex; i < cnt; i++)
            dataArray.set(i, dataArray.get(i) - shiftValue);
    }

    private void updateGramSpellData(StreamSupport stream, Fib fib) throws Exception
    {
        int cnt;
        BinaryWriterSupport binWriter = new BinaryWriterSupport(stream);
        if (m_spellPositions != null)
        {
            // Only the leading four-byte positions are overwritten in place; the entries after
            // them keep their bytes.
            binWriter.getBaseStream().setPosition(fib.getFibRgFcLcb97FcPlcfSpl());
            cnt = m_spellPositions.getCount();
            for (int i = 0; i < cnt; i++)
                binWriter.write(m_spellPositions.get(i).intValue());
        }
        if (m_gramPositions != null)
        {
            binWriter.getBaseStream().setPosition(fib.getFibRgFcLcb97FcPlcfGram());
            cnt = m_gramPositions.getCount();
            for (int i = 0; i < cnt; i++)
                binWriter.write(m_gramPositions.get(i).intValue());
        }
    }


    /**
     * After this the getters return null and write does nothing.
     */
    void close() throws Exception
    {
        if (m_plcfsplData != null)
            m_plcfsplData = null;
        if (m_plcfgramData != null)
            m_plcfgramData = null;
        if (m_gramPositions != null)
        {
            m_gramPositions.clear();
            m_gramPositions = null;
        }
        if (m_spellPositions != null)
        {
            m_spellPositions.clear();
            m_spellPositions = null;
        }
    }
}
