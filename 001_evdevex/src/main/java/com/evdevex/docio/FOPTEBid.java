/*
 * Holds an FOPTE entry whose payload is a 32-bit value, on top of the id and bid flag kept by
 * FOPTEBase, and serializes it either to a stream as a 16-bit header followed by the value or to
 * semicolon-separated text.
 */
package com.evdevex.docio;

/**
 * Represents an FOPTE entry holding a 32-bit value.
 */
class FOPTEBid extends FOPTEBase
{
	private long m_value;
	long getValue() throws Exception
	{
		return m_value;
	}

	long setValue( long value) throws Exception
        {
        m_value = value;
        return value;
        }

	FOPTEBid(int id, boolean isBid, long value) throws Exception
        {super(id, isBid);
	m_value = value;
        }

	@Override
	void write(com.evdevex.javahelper.system.io.StreamSupport stream) throws Exception
	{
		int tmp = getId();
		// Bit 14 carries the bid flag; id 260 with the flag set packs to 16644, and the short cast
		// keeps only the low 16 bits.
		tmp |= (getIsBid() ? 1 << 14 : 0);
		writeInt16(stream, (short)tmp);

		writeUInt32(stream, m_value);
	}

	@Override
	public FOPTEBase clone()
	{
		try{
			FOPTEBid newFopte = new FOPTEBid(getId(), getIsBid(), getValue());
			return newFopte;
		}catch(Exception e)
		{
			return null;
		}
	}

	com.evdevex.javahelper.system.text.StringBuilderSupport getAsString() throws java.lang.NumberFormatException, Exception
	{
		com.evdevex.javahelper.system.text.StringBuilderSupport fOPTBidString = new com.evdevex.javahelper.system.text.StringBuilderSupport();
        
		// Text order is flag, value, id, each followed by a semicolon, e.g. "1;5;260;".
		String boolValue = getIsBid() ? "1" : "0";
		fOPTBidString.append(com.evdevex.javahelper.system.StringSupport.concat(boolValue , ";"));
		fOPTBidString.append(com.evdevex.javahelper.system.StringSupport.concat(String.valueOf(getValue()),";"));
		fOPTBidString.append(com.evdevex.javahelper.system.StringSupport.concat(com.evdevex.javahelper.system.Int32Support.toString(getId()),";"));

		return fOPTBidString;
	}
}
