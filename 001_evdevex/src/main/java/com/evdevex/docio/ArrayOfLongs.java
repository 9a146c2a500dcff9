/*
 * Gives named, typed access to fixed slots of the inherited int array m_arrLongs, one getter and
 * setter pair per slot at offsets 0 to 21. Each getter reads its slot directly and each setter
 * stores the value and returns it. The length accessors expose the array size in elements and in
 * bytes, with setLength handing resizing to the inherited resize method. Any slot accessor
 * requires the array to hold at least offset + 1 elements, or Java throws
 * ArrayIndexOutOfBoundsException.
 */
package com.evdevex.docio;

import java.lang.reflect.Array;

class ArrayOfLongs extends BaseArrayOfLongs {
	/**
	 * Slot positions within m_arrLongs; each constant is used by exactly one getter and setter
	 * pair.
	 */
	private static final int DEF_OFFSET_CBMAC = 0;

	private static final int DEF_OFFSET_LPRODUCTCREATED = 1;

	private static final int DEF_OFFSET_LPRODUCTREVISED = 2;

	private static final int DEF_OFFSET_CCPTEXT = 3;

	private static final int DEF_OFFSET_CCPFTN = 4;

	private static final int DEF_OFFSET_CCPHDR = 5;

	private static final int DEF_OFFSET_CCPMCR = 6;

	private static final int DEF_OFFSET_CCPATN = 7;

	private static final int DEF_OFFSET_CCPEDN = 8;

	private static final int DEF_OFFSET_CCPTXBX = 9;

	private static final int DEF_OFFSET_CCPHDRTXBX = 10;

	/**
	 * Offsets 11 to 19 form three groups of three slots each, one group per name suffix Chp, Pap
	 * and Lvc.
	 */
	private static final int DEF_OFFSET_PNFBPCHPFIRST = 11;

	private static final int DEF_OFFSET_PNCHPFIRST = 12;

	private static final int DEF_OFFSET_CPNBTECHP = 13;

	private static final int DEF_OFFSET_PNFBPPAPFIRST = 14;

	private static final int DEF_OFFSET_PNPAPFIRST = 15;

	private static final int DEF_OFFSET_CPNBTEPAP = 16;

	private static final int DEF_OFFSET_PNFBPLVCFIRST = 17;

	private static final int DEF_OFFSET_PNLVCFIRST = 18;

	private static final int DEF_OFFSET_CPNBTELVC = 19;

	/**
	 * The last two slots, 20 and 21; an array shorter than 22 elements cannot serve these
	 * accessors.
	 */
	private static final int DEF_OFFSET_FCISLANDFIRST = 20;

	private static final int DEF_OFFSET_FCISLANDLIM = 21;

	/**
	 * The getter reads the slot with no range or sign check, so a stored value comes back as
	 * written.
	 */
	int getcbMac() throws Exception {
		return m_arrLongs[DEF_OFFSET_CBMAC];
	}

	/**
	 * Returns the assigned value so that a call can be used as an expression.
	 */
	int setcbMac(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_CBMAC] = value;
		return value;
	}

	int getlProductCreated() throws Exception {
		return m_arrLongs[DEF_OFFSET_LPRODUCTCREATED];
	}

	int setlProductCreated(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_LPRODUCTCREATED] = value;
		return value;
	}

	int getlProductRevised() throws Exception {
		return m_arrLongs[DEF_OFFSET_LPRODUCTREVISED];
	}

	int setlProductRevised(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_LPRODUCTREVISED] = value;
		return value;
	}

	int getccpText() throws Exception {
		return m_arrLongs[DEF_OFFSET_CCPTEXT];
	}

	int setccpText(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_CCPTEXT] = value;
		return value;
	}

	int getccpFtn() throws Exception {
		return m_arrLongs[DEF_OFFSET_CCPFTN];
	}

	int setccpFtn(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_CCPFTN] = value;
		return value;
	}

	int getccpHdr() throws Exception {
		return m_arrLongs[DEF_OFFSET_CCPHDR];
	}

	int setccpHdr(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_CCPHDR] = value;
		return value;
	}

	int getccpMcr() throws Exception {
		return m_arrLongs[DEF_OFFSET_CCPMCR];
	}

	int setccpMcr(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_CCPMCR] = value;
		return value;
	}

	int getccpAtn() throws Exception {
		return m_arrLongs[DEF_OFFSET_CCPATN];
	}

	int setccpAtn(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_CCPATN] = value;
		return value;
	}

	int getccpEdn() throws Exception {
		return m_arrLongs[DEF_OFFSET_CCPEDN];
	}

	int setccpEdn(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_CCPEDN] = value;
		return value;
	}

	int getccpTxbx() throws Exception {
		return m_arrLongs[DEF_OFFSET_CCPTXBX];
	}

	int setccpTxbx(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_CCPTXBX] = value;
		return value;
	}

	int getccpHdrTxbx() throws Exception {
		return m_arrLongs[DEF_OFFSET_CCPHDRTXBX];
	}

	int setccpHdrTxbx(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_CCPHDRTXBX] = value;
		return value;
	}

	int getpnFbpChpFirst() throws Exception {
		return m_arrLongs[DEF_OFFSET_PNFBPCHPFIRST];
	}

	int setpnFbpChpFirst(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_PNFBPCHPFIRST] = value;
		return value;
	}

	int getpnChpFirst() throws Exception {
		return m_arrLongs[DEF_OFFSET_PNCHPFIRST];
	}

	int setpnChpFirst(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_PNCHPFIRST] = value;
		return value;
	}

	int getcpnBteChp() throws Exception {
		return m_arrLongs[DEF_OFFSET_CPNBTECHP];
	}

	int setcpnBteChp(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_CPNBTECHP] = value;
		return value;
	}

	int getpnFbpPapFirst() throws Exception {
		return m_arrLongs[DEF_OFFSET_PNFBPPAPFIRST];
	}

	int setpnFbpPapFirst(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_PNFBPPAPFIRST] = value;
		return value;
	}

	int getpnPapFirst() throws Exception {
		return m_arrLongs[DEF_OFFSET_PNPAPFIRST];
	}

	int setpnPapFirst(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_PNPAPFIRST] = value;
		return value;
	}

	int getcpnBtePap() throws Exception {
		return m_arrLongs[DEF_OFFSET_CPNBTEPAP];
	}

	int setcpnBtePap(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_CPNBTEPAP] = value;
		return value;
	}

	int getpnFbpLvcFirst() throws Exception {
		return m_arrLongs[DEF_OFFSET_PNFBPLVCFIRST];
	}

	int setpnFbpLvcFirst(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_PNFBPLVCFIRST] = value;
		return value;
	}

	int getpnLvcFirst() throws Exception {
		return m_arrLongs[DEF_OFFSET_PNLVCFIRST];
	}

	int setpnLvcFirst(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_PNLVCFIRST] = value;
		return value;
	}

	int getcpnBteLvc() throws Exception {
		return m_arrLongs[DEF_OFFSET_CPNBTELVC];
	}

	int setcpnBteLvc(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_CPNBTELVC] = value;
		return value;
	}

	int getfcIslandFirst() throws Exception {
		return m_arrLongs[DEF_OFFSET_FCISLANDFIRST];
	}

	int setfcIslandFirst(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_FCISLANDFIRST] = value;
		return value;
	}

	int getfcIslandLim() throws Exception {
		return m_arrLongs[DEF_OFFSET_FCISLANDLIM];
	}

	int setfcIslandLim(int value) throws Exception {
		m_arrLongs[DEF_OFFSET_FCISLANDLIM] = value;
		return value;
	}

	///<summary>
	///Gets the length of the stored longs array.
	///</summary>
	int getLength() throws Exception {
		return Array.getLength(m_arrLongs);
	}

	/**
	 * Resizing is done by the inherited resize; the requested value is returned unchanged.
	 */
	int setLength(int value) throws Exception {
		resize(value);
		return value;
	}

	///<summary>
	///Gets the count of the bytes inside array of longs.
	///</summary>
	int getBytesCount() throws Exception {
		// Each element is a 4-byte int, so a 22-element array gives 88 bytes.
		return getLength() * 4;
	}

}
