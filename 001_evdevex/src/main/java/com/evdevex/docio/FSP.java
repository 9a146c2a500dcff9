/*
 * Holds a 32-bit shape id and a 32-bit flag word, read and written in that order through the base
 * record's UInt32 helpers, and decodes the low twelve flag bits into boolean getters.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class FSP extends BaseWordRecord {
	public FSP() throws Exception {}

	public void read(StreamSupport stream) throws Exception {
		// write emits the same two fields in the same sequence, so a record that is written reads
		// back unchanged.
		m_spid = readUInt32(stream);
		m_grfPersistent = readUInt32(stream);
	}

	public void write(StreamSupport stream) throws Exception {
		writeUInt32(stream, m_spid);
		writeUInt32(stream, m_grfPersistent);
	}

	private long m_spid;

	public long getSpid() throws Exception {
		return m_spid;
	}

	/**
	 * Returns the value it stored, so the assignment can be used as an expression.
	 */
	public long setSpid(long value) throws Exception {
		m_spid = value;
		return value;
	}
	private long m_grfPersistent;

	public long getGzfPersistent() throws Exception {
		return m_grfPersistent;
	}

	public long setGzfPersistent(long value) throws Exception {
		m_grfPersistent = value;
		return value;
	}

	/**
	 * Each getter tests one bit from 0x1 to 0x800, and bits above 0x800 are not read. For example,
	 * a flag word of 0x0A05 makes getIsGroup, getIsPatriarch, getIsHaveAnchor and getIsHavespt
	 * return true.
	 */
	public boolean getIsGroup() throws Exception {
		return (m_grfPersistent & 0x1) == 1;
	}

	public boolean getISChild() throws Exception {
		return (m_grfPersistent & 0x2) == 0x2;
	}

	public boolean getIsPatriarch() throws Exception {
		return (m_grfPersistent & 0x4) == 0x4;
	}

	public boolean getIsDeleted() throws Exception {
		return (m_grfPersistent & 0x8) == 0x8;
	}

	public boolean getIsOleShape() throws Exception {
		return (m_grfPersistent & 0x10) == 0x10;
	}

	public boolean getIsHaveMaster() throws Exception {
		return (m_grfPersistent & 0x20) == 0x20;
	}

	public boolean getIsFliph() throws Exception {
		return (m_grfPersistent & 0x40) == 0x40;
	}

	public boolean getIsFlipv() throws Exception {
		return (m_grfPersistent & 0x80) == 0x80;
	}

	public boolean getIsConnector() throws Exception {
		return (m_grfPersistent & 0x100) == 0x100;
	}

	public boolean getIsHaveAnchor() throws Exception {
		return (m_grfPersistent & 0x200) == 0x200;
	}

	public boolean getIsBackground() throws Exception {
		return (m_grfPersistent & 0x400) == 0x400;
	}

	public boolean getIsHavespt() throws Exception {
		return (m_grfPersistent & 0x800) == 0x800;
	}
}
