/*
 * Holds the per-document helpers used while reading or writing a Word binary file. These are a
 * Fib, tables data built on that Fib, FKP data built on both, and an image writer over the
 * manager's data stream. The constructor creates them in that dependency order, and the getters
 * hand out these shared instances. close releases each one and nulls its field, so a second close
 * does nothing.
 */
package com.evdevex.docio;

class DocInfo 
{
    private Fib m_fib;

    private WPTablesData m_tablesData;
    private WordFKPData m_fkpData;
    private WordImageWriter m_imageWriter;

    Fib getFib() throws Exception
    {
        return m_fib;
    }

    WPTablesData getTablesData() throws Exception
    {
        return m_tablesData;
    }

    WordFKPData getFkpData() throws Exception
    {
        return m_fkpData;
    }

    WordImageWriter getImageWriter() throws Exception
    {
        return m_imageWriter;
    }

    /**
     * Builds a new reader on every call instead of caching one, positioned at the given offset of
     * the storage's data stream.
     */
    WordImageReader getImageReader(StreamsManager storage, int offset, final WordDocument doc) throws Exception
    {
        return (new WordImageReader(storage.getDataStream(), offset, doc));
    }

    DocInfo(StreamsManager manager) throws Exception
    {
        m_fib = new Fib();
        m_tablesData = new WPTablesData(m_fib);
        m_fkpData = new WordFKPData(m_fib, m_tablesData);
        m_imageWriter = new WordImageWriter(manager.getDataStream());
    }

    void close() throws Exception
    {
        if (m_fib != null)
        {
            m_fib.setEncoding(null);
            m_fib = null;
        }

        if (m_tablesData != null)
        {
            m_tablesData.close();
            m_tablesData = null;
        }

        if (m_fkpData != null)
        {
            m_fkpData.close();
            m_fkpData = null;
        }

        if (m_imageWriter != null)
        {
            m_imageWriter.close();
            m_imageWriter = null;
        }
    }

}
