/*
 * Holds a category name, a gallery name and a flag byte whose bit 0 marks the item as unique.
 */
package com.evdevex.docio;

class DocPartItem
{
	private String m_docPartCategory;

	private String m_docPartGallery;

	private byte m_bFlags;

	/**
	 Category name.
	 */
	String getDocPartCategory() throws Exception
	{
		return m_docPartCategory;
	}

	String setDocPartCategory(String value) throws Exception
	{
		m_docPartCategory = value;
		return value;
	}

	/**
	 Gallery name.
	 */
	String getDocPartGallery() throws Exception
	{
		return m_docPartGallery;
	}

	String setDocPartGallery(String value) throws Exception
	{
		m_docPartGallery = value;
		return value;
	}

	/**
	 *Specifies whether the current document part item is unique.
	 */
	boolean getIsDocPartUnique() throws Exception
	{
		return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
	}

	/**
	 * Masks with 0xFE to clear bit 0 while keeping bits 1 to 7, e.g. flags 0x06 set to true become
	 * 0x07.
	 */
	boolean setIsDocPartUnique(boolean value) throws Exception
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value ? 1 : 0));
		return value;
	}
}
