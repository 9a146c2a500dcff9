package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;

class Fib {
	private byte[] m_fibBase;
	private int m_csw;
	private byte[] m_fibRgW;
	private int m_cslw;
	private byte[] m_fibRgLw;
	private int m_cbRgFcLcb;
	private byte[] m_fibRgFcLcbBlob;
	private int m_cswNew;
	private byte[] m_fibRgCswNew;

	/**
	 * Fields in this blob are 4-byte values at 4-byte steps; the last one, at 1460, ends at 1464,
	 * which is exactly 8 * 183, the full blob size.
	 */
	long getFibRgFcLcb2007FcUnused3() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1384);
	}
	long setFibRgFcLcb2007FcUnused3(long value) throws Exception {
		// Only the first 4 bytes of the converted value are copied, so the slot next to this one
		// is never overwritten.
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1384, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbUnused3() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1388);
	}
	long setFibRgFcLcb2007LcbUnused3(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1388, 4);
		return value;
	}
	long getFibRgFcLcb2007FcSttbfBkmkArto() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1392);
	}
	long setFibRgFcLcb2007FcSttbfBkmkArto(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1392, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbSttbfBkmkArto() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1396);
	}
	long setFibRgFcLcb2007LcbSttbfBkmkArto(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1396, 4);
		return value;
	}
	long getFibRgFcLcb2007FcPlcfBkfArto() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1400);
	}
	long setFibRgFcLcb2007FcPlcfBkfArto(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1400, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbPlcfBkfArto() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1404);
	}
	long setFibRgFcLcb2007LcbPlcfBkfArto(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1404, 4);
		return value;
	}
	long getFibRgFcLcb2007FcPlcfBklArto() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1408);
	}
	long setFibRgFcLcb2007FcPlcfBklArto(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1408, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbPlcfBklArto() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1412);
	}
	long setFibRgFcLcb2007LcbPlcfBklArto(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1412, 4);
		return value;
	}
	long getFibRgFcLcb2007FcArtoData() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1416);
	}
	long setFibRgFcLcb2007FcArtoData(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1416, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbArtoData() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1420);
	}
	long setFibRgFcLcb2007LcbArtoData(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1420, 4);
		return value;
	}
	long getFibRgFcLcb2007FcUnused4() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1424);
	}
	long setFibRgFcLcb2007FcUnused4(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1424, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbUnused4() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1428);
	}
	long setFibRgFcLcb2007LcbUnused4(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1428, 4);
		return value;
	}
	long getFibRgFcLcb2007FcUnused5() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1432);
	}
	long setFibRgFcLcb2007FcUnused5(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1432, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbUnused5() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1436);
	}
	long setFibRgFcLcb2007LcbUnused5(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1436, 4);
		return value;
	}
	long getFibRgFcLcb2007FcUnused6() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1440);
	}
	long setFibRgFcLcb2007FcUnused6(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1440, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbUnused6() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1444);
	}
	long setFibRgFcLcb2007LcbUnused6(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1444, 4);
		return value;
	}
	long getFibRgFcLcb2007FcOssTheme() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1448);
	}
	long setFibRgFcLcb2007FcOssTheme(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1448, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbOssTheme() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1452);
	}
	long setFibRgFcLcb2007LcbOssTheme(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1452, 4);
		return value;
	}
	long getFibRgFcLcb2007FcColorSchemeMapping() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1456);
	}
	long setFibRgFcLcb2007FcColorSchemeMapping(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1456, 4);
		return value;
	}
	long getFibRgFcLcb2007LcbColorSchemeMapping() throws Exception {
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1460);
	}
	long setFibRgFcLcb2007LcbColorSchemeMapping(long value) throws Exception {
		byte buffer[] = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1460, 4);
		return value;
	}
	/* FIBRgFcLcb2007 End */

	/* FIBRgCswNew start */
    int getCswNew() throws Exception
    {
        return m_cswNew;
    }
    int setCswNew(int value) throws Exception
    {
        m_cswNew = value;
        return value;
    }
    int getNFibNew() throws Exception
    {
        // The m_fibRgCswNew fields are 2-byte values at offsets 0, 2, 4, 6 and 8, which fill the
        // 10-byte array (5 words).
        return BitConverterSupport.toUInt16(m_fibRgCswNew, 0);
    }
    int setNFibNew(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgCswNew, 0, 2);
        return value;
    }
    int getCQuickSavesNew() throws Exception
    {
        return BitConverterSupport.toUInt16(m_fibRgCswNew, 2);
    }
    int setCQuickSavesNew(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgCswNew, 2, 2);
        return value;
    }
    int getLidThemeOther() throws Exception
    {
        return BitConverterSupport.toUInt16(m_fibRgCswNew, 4);
    }
    int setLidThemeOther(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgCswNew, 4, 2);
        return value;
    }
    int getLidThemeFE() throws Exception
    {
        return BitConverterSupport.toUInt16(m_fibRgCswNew, 6);
    }
    int setLidThemeFE(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgCswNew, 6, 2);
        return value;
    }
    int getLidThemeCS() throws Exception
    {
        return BitConverterSupport.toUInt16(m_fibRgCswNew, 8);
    }
    int setLidThemeCS(int value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgCswNew, 8, 2);
        return value;
    }
	/* FIBRgCswNew end */
    int getEncodingCharSize() throws Exception
    {
        // This returns 1 only for UTF-8; any other charset, including the UTF-16LE default, counts
        // as 2 bytes per character.
        return m_encoding == EncodingSupport.getCharset("UTF-8") ? 1 : 2;
    }
    /// <summary>
    /// Encoding that used by the document.
    /// </summary>
    private Charset m_encoding = Charset.forName("UTF-16LE");
    Charset getEncoding() throws Exception
    {
        return m_encoding;
    }
    Charset setEncoding(Charset value) throws Exception
    {
        m_encoding = value;
        return value;
    }
	/* 
	 * Constructor.
	 */
	Fib() throws Exception {
		initialize();
	}

	private void initialize() throws Exception {

		// This is the state for a new document. Each array is sized from its count, e.g. 14 words
		// for rgW is 28 bytes and 22 longs for rgLw is 88 bytes.
		m_fibBase = new byte[1 * 32];
		setWIdent(42476);
		setNFib(193);
		setBaseUnused(57437);
		setLid(1033);
		setPnNext(0);
		setFDot(false);
		setFGlsy(false);
		setFComplex(false);
		setFHasPic(false);
		setCQuickSaves((byte) 15);
		setFEncrypted(false);
		setFWhichTblStm(true);
		setFReadOnlyRecommended(false);
		setFWriteReservation(false);
		setFExtChar(true);
		setFLoadOverride(false);
		setFFarEast(false);
		setFObfuscated(false);
		setNFibBack(191);
		setLKey(0);
		setEnvr((byte) 0);
		setFMac(false);
		setFEmptySpecial(false);
		setFLoadOverridePage(false);
		setBaseReserved1(false);
		setBaseReserved2(true);
		setFSpare0((byte) 0);
		setBaseReserved3(0);
		setBaseReserved4(0);
		setBaseReserved5(2048);
		setBaseReserved6(2048);

		m_csw = 14;
		m_fibRgW = new byte[(m_csw * 2)];
		setFibRgWReserved1(27234);
		setFibRgWReserved2(27234);
		setFibRgWReserved3(14842);
		setFibRgWReserved4(14842);
		setFibRgWLidFE(1033);

		m_cslw = 22;
		m_fibRgLw = new byte[(m_cslw * 4)];
		setRgLwReserved1(1546671000);
		setRgLwReserved2(1546671000);
		setRgLwReserved4(1048575);
		setRgLwReserved7(1048575);
		setRgLwReserved10(1048575);

		// 183 entries of 8 bytes give 1464 bytes, the largest blob any reader or writer here uses.
		m_cbRgFcLcb = 183;
		m_fibRgFcLcbBlob = new byte[8 * m_cbRgFcLcb];

		m_cswNew = 5;
		m_fibRgCswNew = new byte[2 * 5];
		setNFibNew(274);
	}

	private void initializeBeforeRead() throws Exception {

		// The counts are zeroed but the arrays get their largest sizes, so a short read leaves the
		// remaining bytes zero and later offsets stay in range.
		m_fibBase = new byte[1 * 32];
		m_csw = 0;
		m_fibRgW = new byte[2 * 14];
		m_cslw = 0;
		m_fibRgLw = new byte[4 * 22];
		m_cbRgFcLcb = 0;
		m_fibRgFcLcbBlob = new byte[8 * 183];
		m_cswNew = 0;
		m_fibRgCswNew = new byte[2 * 5];
	}

	/* 
		Reads the data in to the fib object from the given stream. 
	 */
	void read(StreamSupport stream) throws Exception {
		initializeBeforeRead();
		stream.setPosition(0);
		stream.read(m_fibBase, 0, 32);
		// Versions 101 to 105 are rejected straight after the 32-byte base, before any other part
		// is read.
		if (Fib.this.getNFib() >= 101 && Fib.this.getNFib() <= 105) {
			throw new Exception("This file format is not supported");
		}
		byte[] buffer = new byte[2];
		stream.read(buffer, 0, 2);
		m_csw = BitConverterSupport.toUInt16(buffer, 0);
		// Always 28 bytes, whatever m_csw says, so the stream position stays fixed for the next
		// read.
		stream.read(m_fibRgW, 0, 28);
		buffer = new byte[2];
		stream.read(buffer, 0, 2);
		m_cslw = BitConverterSupport.toUInt16(buffer, 0);
		// For encrypted input, reading stops after cslw at position 64 (32 + 2 + 28 + 2).
		// readAfterDecryption resumes there.
		if (getFEncrypted()) {
			return;
		}
		readInternal(stream);
	}
	/* 
	  Reads the data in to the fib object from the given stream after decryption. 
	 */
	void readAfterDecryption(StreamSupport stream) throws Exception {
		// 64 is the position where read stopped: the 32-byte base, 2 bytes of csw, 28 of rgW and 2
		// of cslw.
		stream.setPosition(32 + 32);
		readInternal(stream);
	}
	private void readInternal(StreamSupport stream) throws Exception {
		stream.read(m_fibRgLw, 0, 88);
		byte[] buffer = new byte[2];
		stream.read(buffer, 0, 2);
		m_cbRgFcLcb = BitConverterSupport.toUInt16(buffer, 0);
		// The count is clamped to 183 because m_fibRgFcLcbBlob holds only 183 * 8 = 1464 bytes. A
		// larger value from the file would overrun it.
		if (m_cbRgFcLcb > 183) {
			m_cbRgFcLcb = 183;
		}
		int count = m_cbRgFcLcb * 8;
		stream.read(m_fibRgFcLcbBlob, 0, count);
		buffer = new byte[2];
		stream.read(buffer, 0, 2);
		m_cswNew = BitConverterSupport.toUInt16(buffer, 0);
		// The count is clamped to 5 because m_fibRgCswNew holds only 10 bytes. When it is 0,
		// nothing is read for that part.
		if (m_cswNew > 5) {
			m_cswNew = 5;
		}
		if (m_cswNew != 0) {
			count = m_cswNew * 2;
			stream.read(m_fibRgCswNew, 0, count);
		}
	}

	private void validateCbRgFcLcb() throws Exception {
		// This maps known nFib values to their entry counts. For any other nFib, m_cbRgFcLcb is
		// left as it is.
		switch (Fib.this.getNFib()) {
			case 193: /* Word 97 to 2000 */
				if (m_cbRgFcLcb != 0x005D) {
					m_cbRgFcLcb = 0x005D;
				}
				break;
			case 217: /* Word 2000 */
				if (m_cbRgFcLcb != 0x006C) {
					m_cbRgFcLcb = 0x006C;
				}
				break;
			case 257: /* Word 2002 */
				if (m_cbRgFcLcb != 0x0088) {
					m_cbRgFcLcb = 0x0088;
				}
				break;
			case 268: /* Word 2003 */
				if (m_cbRgFcLcb != 0x00A4) {
					m_cbRgFcLcb = 0x00A4;
				}
				break;
			case 274: /* Word 2007 */
				if (m_cbRgFcLcb != 0x00B7) {
					m_cbRgFcLcb = 0x00B7;
				}
				break;
		}
	}

	private void validateCswNew() throws Exception {
		// For any nFib not listed here, m_cswNew is left unchanged.
		switch (Fib.this.getNFib()) {
			case 193: /* Word 97 to 2000 */
				if (m_cswNew != 0) {
					m_cswNew = 0;
				}
				break;
			case 217: /* Word 2000 */
				if (m_cswNew != 2) {
					m_cswNew = 2;
				}
				break;
			case 257: /* Word 2002 */
				if (m_cswNew != 2) {
					m_cswNew = 2;
				}
				break;
			case 268: /* Word 2003 */
				if (m_cswNew != 2) {
					m_cswNew = 2;
				}
				break;
			case 274: /* Word 2007 */
				if (m_cswNew != 5) {
					m_cswNew = 5;
				}
				break;
		}
	}
	/**
	 * Only the first non-zero count in this order is reduced by one. If all are zero, nothing
	 * changes, and ccpText is never touched.
	 */
	private void correctFib() throws Exception {

		//Decrements the character count of the last non-empty text part by one.
		if (this.getCcpHdrTxbx() > 0)
			this.setCcpHdrTxbx(this.getCcpHdrTxbx() - 1);
		else if (this.getCcpTxbx() > 0)
			this.setCcpTxbx(this.getCcpTxbx() - 1);
		else if (this.getCcpEdn() > 0)
			this.setCcpEdn(this.getCcpEdn() - 1);
		else if (this.getCcpAtn() > 0)
			this.setCcpAtn(this.getCcpAtn() - 1);
		else if (this.getCcpHdd() > 0)
			this.setCcpHdd( this.getCcpHdd() - 1);
		else if (this.getCcpFtn() >0)
			this.setCcpFtn(this.getCcpFtn() - 1);
	}

	/* Sets fib version, based on version flag and sets related adjacent fields. */
	private void setFibVersion(FIBVersion fibVersion) throws Exception {
	// The three W97 names store the version in the base nFib. The other names store it in nFibNew
	// and leave the base nFib unchanged. Any name not listed falls to the largest layout (183
	// entries, 5 words).
	switch(fibVersion.toString()){
		case "W97_0xC0":
			m_cbRgFcLcb = 0x005D;
            m_cswNew = 0;
			setNFib(0x00C0);
			break;
			case "W97_0xC1":
                m_cbRgFcLcb = 0x005D;
                m_cswNew = 0;
				setNFib(0x00C1);
				break;
			case "W97_0xC2":
                m_cbRgFcLcb = 0x005D;
                m_cswNew = 0;
				setNFib(0x00C2);
				break;
			case "W2000":
                m_cbRgFcLcb = 0x006C;
                m_cswNew = 2;
				setNFibNew(0x00D9);
                break;
            case "W2002":
                m_cbRgFcLcb = 0x0088;
                m_cswNew = 2;
				setNFibNew(0x0101);
                break;
            case "W2003":
                m_cbRgFcLcb = 0x00A4;
                m_cswNew = 2;
				setNFibNew(0x010C);
                break;
            default:
                m_cbRgFcLcb = 0x00B7;
                m_cswNew = 5;
				setNFibNew(0x0112);
				break;        		
		}        
	}

	// This method Writes the data from Fib object to a given stream. 
	void write(StreamSupport stream, int fibVersion) throws Exception {
		// setFibVersion runs first because the counts it sets decide how many blob and cswNew
		// bytes are written below. correctFib changes stored counts, so each call to write
		// decrements again.
		this.setFibVersion(FIBVersion.valueOf(fibVersion));
		this.correctFib();
		byte[] buffer = null;
		this.writeInternal(stream);
		stream.write(this.m_fibRgLw, 0, Array.getLength(this.m_fibRgLw));
	   
		buffer = BitConverterSupport.getBytes(m_cbRgFcLcb, true);
		stream.write(buffer, 0, Array.getLength(buffer));
		// Only the first m_cbRgFcLcb entries are written. For example, W2000 writes 0x6C * 8 = 864
		// of the 1464 bytes.
		stream.write(m_fibRgFcLcbBlob, 0, m_cbRgFcLcb * 8);
		buffer = BitConverterSupport.getBytes(m_cswNew, true);
		stream.write(buffer, 0, Array.getLength(buffer));
		if (m_cswNew > 0)
		{
			stream.write(m_fibRgCswNew, 0, m_cswNew * 2);
		}
	}

	private void writeInternal(StreamSupport stream) throws Exception {
		// The base, csw, rgW and cslw are written in the same order that read consumes them.
		stream.setPosition(0);
		stream.write(m_fibBase, 0, Array.getLength(m_fibBase));
		byte[] buffer = BitConverterSupport.getBytes(m_csw, true);
		stream.write(buffer, 0, Array.getLength(buffer));
		stream.write(m_fibRgW, 0, Array.getLength(m_fibRgW));
		buffer = BitConverterSupport.getBytes(m_cslw, true);
		stream.write(buffer, 0, Array.getLength(buffer));
	}

	// This method Writes the data from Fib object to a given stream after encrypted. 
	void writeAfterEncryption(StreamSupport stream) throws Exception {
		// This writes only the part up to cslw, matching where read stops for encrypted input.
		writeInternal(stream);
	}
	void updateFcMac() throws Exception {
		// The result is baseReserved5 plus the total character count times the character size,
		// kept to 32 bits. For example, 2048 + 100 characters * 2 gives 2248.
		setBaseReserved6((this.getBaseReserved5()
				+ ((this.getCcpText() + this.getCcpFtn() + this.getCcpHdd() + this.getCcpAtn() + this.getCcpEdn()
						+ this.getCcpTxbx() + this.getCcpHdrTxbx()) * this.getEncodingCharSize())) & 0xffffffffL);
	}
	void close() throws Exception {
		// After close, any accessor or read/write throws, because every byte array is null.
		m_fibBase = null;
		m_fibRgW = null;
		m_fibRgLw = null;
		m_fibRgFcLcbBlob = null;
		m_fibRgCswNew = null;
	}
}
