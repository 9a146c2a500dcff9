package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Grammar and Spelling information.
 * 
 */
class GrammarSpelling {
	/**
	 * Stores plcfsplData bytes
	 * 
	 */
	private byte[] m_plcfsplData;
	/**
	 * Stores plcfgramData bytes
	 * 
	 */
	private byte[] m_plcfgramData;

	/**
	 * Gram positions
	 * 
	 */
	private ListSupport<Integer> m_gramPositions;
	/**
	 * To store spell position
	 * 
	 */
	private ListSupport<Integer> m_spellPositions;

	/**
	 * Initializes a new instance of the GrammarSpelling class
	 * 
	 */
	GrammarSpelling() throws Exception {

	}

	/**
	 * Gets bytes of the PLCFsplData Bits structure.
	 * 
	 */
	byte[] getPlcfsplData() throws Exception {
		// Returns the stored array itself, so changes made by the caller are seen here.
		return m_plcfsplData;
	}

	/**
	 * Sets bytes of the PLCFsplData Bits structure.
	 * 
	 */
	byte[] setPlcfsplData(byte[] value) throws Exception {
		// Stores the caller's array without copying it.
		m_plcfsplData = value;
		return value;
	}

	/**
	 * Bytes to look for erroneous grammar
	 * 
	 */
	byte[] getPlcfgramData() throws Exception {
		return m_plcfgramData;
	}

	/**
	 * Bytes to look for erroneous grammar
	 * 
	 */
	byte[] setPlcfgramData(byte[] value) throws Exception {
		m_plcfgramData = value;
		return value;
	}

	/**
	 * Dispose GrammarSpelling
	 * 
	 */
	void close() throws Exception {
		// Lists are emptied before their references are dropped; a second call to close finds
		// everything null and does nothing.
		if (m_plcfsplData != null)
			m_plcfsplData = null;
		if (m_plcfgramData != null)
			m_plcfgramData = null;
		if (m_gramPositions != null) {
			m_gramPositions.clear();
			m_gramPositions = null;
		}
		if (m_spellPositions != null) {
			m_spellPositions.clear();
			m_spellPositions = null;
		}
	}
}
