/*
 * Holds three string values (name, encrypt and cmg) behind package-private accessors; each setter
 * stores its argument and returns it, and although every accessor declares throws Exception,
 * callers must handle it even though none throws.
 */
package com.evdevex.docio;

class MacroData {

	private String m_name;
	private String m_bEncrypt;
	private String m_cmg;

	String getName() throws Exception {
		return this.m_name;
	}

	String setName(String value) throws Exception {
		this.m_name = value;
		return value;

	}

	String getEncrypt() throws Exception {
		return this.m_bEncrypt;
	}

	String setEncrypt(String value) throws Exception {
		this.m_bEncrypt = value;
		return value;

	}

	String getCmg() throws Exception {
		return this.m_cmg;
	}

	String setCmg(String value) throws Exception {
		this.m_cmg = value;
		return value;

	}

	MacroData() throws Exception {
	}

}
