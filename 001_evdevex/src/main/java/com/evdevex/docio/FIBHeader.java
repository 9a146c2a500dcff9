package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;

/**
 * Fixed 34-byte (0x22) header. Byte offsets: wIdent 0, nFib 2, nProduct 4, lid 6, pnNext 8,
 * options 10, nFibBack 12, lKey 14, envr 18, options2 19, chs 20, chsTables 22, fcMin 24, fcMac
 * 28, csw 32.
 */
class FIBHeader extends DataStructure
{
	/** 
	 Specifies a magic number that identifies the file as a Word Binary File.
	 This magic number MUST be 0xA5EC.
	 
	*/
	int wIdent;

	/** 
	 Specifies the version number that identifies the file format save version
	 that the producer of the file used. This value MUST be ignored.
	 
	*/
	int nFib;

	/** 
	 Specifies an unused value that MUST be ignored.
	 
	*/
	int nProduct;

	/** 
	 Specifies the language stamp in the last saved version of the file. This
	 value MUST specify a valid language stamp as specified in [MS-DOC] section
	 2.4.2.1. This value MUST be ignored.
	 
	*/
	int lid;

	/** 
	 Specifies a pointer to the next data structure in the file.
	 
	*/
	short pnNext;

	/** 
	 MUST be ignored
	 
	*/
	int m_usOptions;

	/** 
	 Specifies an obsolete version number that is no longer used and MUST be
	 ignored.
	 
	*/
	int nFibBack;

	/** 
	 MUST be ignored.
	 
	*/
	int lKey;

	/** 
	 Specifies the environment in which the file was created. This value MUST be
	 0 or 1:
	 
	 MUST be ignored.
	 
	*/
	byte envr;

	/** 
	 Specifies option flags, which specify how to interpret other values in the
	 FIB. Options (4 bits): An unsigned integer that specifies additional
	 information about the document that MUST be ignored.
	 
	*/
	byte m_btOptions2;

	/** 
	 Specifies the character set that was used to store the document properties
	 information in the file.
	 
	*/
	int chs;

	/** 
	 Specifies the character set of the table data.
	 
	*/
	int chsTables;

	/** 
	 Specifies a byte offset in the Table Stream (1) of an in memory extension of
	 the FIB. This extension of the FIB is a duplicate of the Word Binary File
	 FIB, and will be used for memory management when the FIB is loaded. This
	 value MUST be ignored.
	 
	*/
	long fcMin;

	/** 
	 Specifies a byte offset in the Table Stream (1) of an in memory extension of
	 the FIB. This extension of the FIB is a duplicate of the Word Binary File
	 FIB, and will be used for memory management when the FIB is loaded. This
	 value MUST be ignored.
	 
	*/
	long fcMac;

	/** 
	 Specifies the number of 16-bit values in the array of shorts that follows
	 the header.
	 
	*/
	int csw;

	/** 
	 Size of the FIB header in bytes.
	 
	*/
	static final int DEF_HEADER_SIZE = 0x22;

	FIBHeader()
	{
	}

	@Override
	int getLength() throws Exception
	{
		return DEF_HEADER_SIZE;
	}

	@Override
	void parse(byte[] arrData, int iOffset) throws Exception
	{
		RefSupport<Integer> tempRef_iOffset = new RefSupport<Integer>(iOffset);
		// Unsigned 16-bit values are held in int so values above 0x7FFF stay positive; 0xA5EC
		// reads as 42476.
		wIdent = readUInt16(arrData, tempRef_iOffset);
			iOffset = tempRef_iOffset.getValue();
		RefSupport<Integer> tempRef_iOffset2 = new RefSupport<Integer>(iOffset);
		nFib = readUInt16(arrData, tempRef_iOffset2);
			iOffset = tempRef_iOffset2.getValue();
		RefSupport<Integer> tempRef_iOffset3 = new RefSupport<Integer>(iOffset);
		nProduct = readUInt16(arrData, tempRef_iOffset3);
			iOffset = tempRef_iOffset3.getValue();
		RefSupport<Integer> tempRef_iOffset4 = new RefSupport<Integer>(iOffset);
		lid = readUInt16(arrData, tempRef_iOffset4);
			iOffset = tempRef_iOffset4.getValue();
		RefSupport<Integer> tempRef_iOffset5 = new RefSupport<Integer>(iOffset);
		// pnNext alone among the 16-bit fields is read signed into a short, and save writes it
		// back as a short.
		pnNext = readInt16(arrData, tempRef_iOffset5);
			iOffset = tempRef_iOffset5.getValue();
		RefSupport<Integer> tempRef_iOffset6 = new RefSupport<Integer>(iOffset);
		m_usOptions = readUInt16(arrData, tempRef_iOffset6);
			iOffset = tempRef_iOffset6.getValue();
		RefSupport<Integer> tempRef_iOffset7 = new RefSupport<Integer>(iOffset);
		nFibBack = readUInt16(arrData, tempRef_iOffset7);
			iOffset = tempRef_iOffset7.getValue();
		RefSupport<Integer> tempRef_iOffset8 = new RefSupport<Integer>(iOffset);
		lKey = readInt32(arrData, tempRef_iOffset8);
			iOffset = tempRef_iOffset8.getValue();
		// envr and the second options byte are single raw bytes at offsets 18 and 19.
		this.envr = arrData[iOffset];
		iOffset++;
		this.m_btOptions2 = arrData[iOffset];
		iOffset++;
		RefSupport<Integer> tempRef_iOffset9 = new RefSupport<Integer>(iOffset);
		chs = readUInt16(arrData, tempRef_iOffset9);
			iOffset = tempRef_iOffset9.getValue();
		RefSupport<Integer> tempRef_iOffset10 = new RefSupport<Integer>(iOffset);
		chsTables = readUInt16(arrData, tempRef_iOffset10);
			iOffset = tempRef_iOffset10.getValue();
		RefSupport<Integer> tempRef_iOffset11 = new RefSupport<Integer>(iOffset);
		// Unsigned 32-bit values are held in long so values above 0x7FFFFFFF stay positive.
		fcMin = readUInt32(arrData, tempRef_iOffset11);
			iOffset = tempRef_iOffset11.getValue();
		RefSupport<Integer> tempRef_iOffset12 = new RefSupport<Integer>(iOffset);
		fcMac = readUInt32(arrData, tempRef_iOffset12);
			iOffset = tempRef_iOffset12.getValue();
		RefSupport<Integer> tempRef_iOffset13 = new RefSupport<Integer>(iOffset);
		// csw is the last header field; FIBStructure uses it to size the array of shorts that
		// follows the header.
		csw = readUInt16(arrData, tempRef_iOffset13);
		iOffset = tempRef_iOffset13.getValue();
	}

	/**
	 * Writes fields in exactly the order parse reads them; a field added to one method must go at
	 * the same position in the other.
	 */
	@Override
	int save(byte[] array, int offset) throws Exception
	{
		RefSupport<Integer> tempRef_offset = new RefSupport<Integer>(offset);
		this.writeUInt16(array, tempRef_offset,wIdent);
		offset = tempRef_offset.getValue();
		RefSupport<Integer> tempRef_offset2 = new RefSupport<Integer>(offset);
		this.writeUInt16(array, tempRef_offset2,nFib);
		offset = tempRef_offset2.getValue();
		RefSupport<Integer> tempRef_offset3 = new RefSupport<Integer>(offset);
		this.writeUInt16(array, tempRef_offset3,nProduct);
		offset = tempRef_offset3.getValue();
		RefSupport<Integer> tempRef_offset4 = new RefSupport<Integer>(offset);
		this.writeUInt16(array, tempRef_offset4,lid);
		offset = tempRef_offset4.getValue();
		RefSupport<Integer> tempRef_offset5 = new RefSupport<Integer>(offset);
		this.writeInt16(array, tempRef_offset5,pnNext);
		offset = tempRef_offset5.getValue();
		RefSupport<Integer> tempRef_offset6 = new RefSupport<Integer>(offset);
		this.writeUInt16(array, tempRef_offset6,m_usOptions);
		offset = tempRef_offset6.getValue();
		RefSupport<Integer> tempRef_offset7 = new RefSupport<Integer>(offset);
		this.writeUInt16(array, tempRef_offset7,nFibBack);
		offset = tempRef_offset7.getValue();
		RefSupport<Integer> tempRef_offset8 = new RefSupport<Integer>(offset);
		this.writeInt32( array, tempRef_offset8,lKey);
		offset = tempRef_offset8.getValue();
		array[offset] = this.envr;
		offset++;
		array[offset] = this.m_btOptions2;
		offset++;
		RefSupport<Integer> tempRef_offset9 = new RefSupport<Integer>(offset);
		this.writeUInt16(array, tempRef_offset9,chs);
		offset = tempRef_offset9.getValue();
		RefSupport<Integer> tempRef_offset10 = new RefSupport<Integer>(offset);
		this.writeUInt16(array, tempRef_offset10,chsTables);
		offset = tempRef_offset10.getValue();
		RefSupport<Integer> tempRef_offset11 = new RefSupport<Integer>(offset);
		this.writeUInt32(array, tempRef_offset11,fcMin);
		offset = tempRef_offset11.getValue();
		RefSupport<Integer> tempRef_offset12 = new RefSupport<Integer>(offset);
		this.writeUInt32( array, tempRef_offset12,fcMac);
		offset = tempRef_offset12.getValue();
		RefSupport<Integer> tempRef_offset13 = new RefSupport<Integer>(offset);
		this.writeUInt16(array, tempRef_offset13,csw);
		offset = tempRef_offset13.getValue();
		// Returns the fixed header size regardless of the offset reached.
		return DEF_HEADER_SIZE;
	}
}
