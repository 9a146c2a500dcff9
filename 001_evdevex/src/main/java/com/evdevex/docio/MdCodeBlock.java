/*
 * Holds the lines of a Markdown code block and whether it is written fenced, the default, or
 * indented. The line list is created on first read, and close empties and drops it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class MdCodeBlock implements IMdBlock
{
    private ListSupport<String> m_lines;

    private boolean m_isFencedCode = true;

    /** 
     Gets the lines of the code block.
     
    */
    ListSupport<String> getLines() throws Exception
    {
        // Because the list is created on demand, getLines never returns null, even after close or
        // after setLines(null).
        if (m_lines == null)
            m_lines = new ListSupport(String.class);
        return m_lines;
    }

    ListSupport<String> setLines(ListSupport<String> value) throws Exception
    {
        m_lines = value;
		return value;
    }

    boolean getIsFencedCode() throws Exception
    {
        return m_isFencedCode;
    }

    boolean setIsFencedCode(boolean value) throws Exception
    {
        m_isFencedCode = value;
		return value;
    }

    /** 
     Releases the resources used by <see cref="T:Evdevex.DocIO.DLS.MdCodeBlock" /> instance.
     
    */
    @Override
    public void close() throws Exception
    {
        if (m_lines != null)
        {
            m_lines.clear();
            m_lines = null;
        }
    }
}
