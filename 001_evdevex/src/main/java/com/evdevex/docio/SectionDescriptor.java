/*
 * Represents one fixed 12-byte section descriptor record that delegates all field storage to a
 * SectionDescriptorStructure. Each constructor creates that structure first and then fills it,
 * either from a byte array or from an array and offset, and the accessors read and write straight
 * through to it.
 */
package com.evdevex.docio;

class SectionDescriptor extends BaseWordRecord
{
	//#region Constants
	static final int DEF_RECORD_SIZE = 12;
	//#endregion

	//#region Fields
	
	private SectionDescriptorStructure m_structure;
	//#endregion

	//#region Properties
	short getInternal1() throws Exception
	{
		return m_structure.getInternal1();
	}

	/**
	 * Each setter returns the value it was given, following the same pattern as the structure's
	 * setters.
	 */
	short setInternal1(short value) throws Exception
	{
		m_structure.setInternal1(value);
		return value;
	}

	short getInternal2() throws Exception
	{
		return m_structure.getInternal2();
	}

	short setInternal2(short value) throws Exception
	{
		m_structure.setInternal2(value);
		return value;
	}

	long getSepxPosition() throws Exception
	{
		return m_structure.getSepxPosition();
	}

	long setSepxPosition(long value) throws Exception
	{
		m_structure.setSepxPosition(value);
		return value;
	}

	int getMacPrintOffset() throws Exception
	{
		return m_structure.getMacPrintOffset();
	}

	int setMacPrintOffset(int value) throws Exception
	{
		m_structure.setMacPrintOffset(value);
		return value;
	}
	//#endregion

	//#region Ctor
	SectionDescriptor() throws Exception
	{
	    try{
		m_structure = new SectionDescriptorStructure();
	    }catch(Exception e){}
	}

	SectionDescriptor(byte[] arrData) throws Exception
	{
		 try{
		 // The structure has to exist before parseBytes runs, because parse writes the decoded
		 // fields into it.
		 m_structure = new SectionDescriptorStructure();}
		 catch(Exception ex){}

		parse(arrData);
	}

	SectionDescriptor(byte[] arrData, int iOffset) throws Exception
	{
		 try{
		 m_structure = new SectionDescriptorStructure();}
		 catch(Exception ex){}
		parseBytes(arrData,iOffset);
	}
	//#endregion

	//#region Override Methods
	protected /*override*/ DataStructure getUnderlyingStructure() throws Exception
	{
		return (DataStructure)m_structure;
	}

	/**
	 * Returns the size, in bytes, of the section descriptor.
	 * @return Size, in bytes, of the section descriptor.
	 */
	/*override*/ int getLength() throws Exception
	{
		// Fixed at 12 bytes, which matches the structure's layout of 2 + 4 + 2 + 4 bytes.
		return DEF_RECORD_SIZE;
	}

	/*override*/ void parse(byte[] arrData, int iOffset, int iCount) throws Exception
	{
		// iCount is not used; the structure always consumes exactly 12 bytes starting at iOffset.
		m_structure.parse(arrData, iOffset);
	}

	//#endregion

}
