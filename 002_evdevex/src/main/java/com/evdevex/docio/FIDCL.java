/*
 * Holds two 32-bit integers that are read and written in the same fixed order, m_dgid then
 * m_cspidCur; the stream constructor fills both through read.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class FIDCL extends BaseWordRecord
{
		
	int m_dgid;
	
	int m_cspidCur;	
	
	FIDCL(StreamSupport stream) throws Exception
	{
		read(stream);		
	}
	
	FIDCL( int dgid, int cspidCur) throws Exception
	{
		m_dgid = dgid;
		m_cspidCur = cspidCur;
	}
	
	void write(StreamSupport stream) throws Exception {		
		writeInt32(stream, m_dgid);
		writeInt32(stream, m_cspidCur);		
	}
	
	void read(StreamSupport stream) throws Exception {
		m_dgid = readInt32(stream);
		m_cspidCur = readInt32(stream);		
	}
}
