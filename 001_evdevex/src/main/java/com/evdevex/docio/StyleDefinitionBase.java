/*
 * Holds a style-definition record of six 16-bit words and exposes its packed flags and fields
 * through getter/setter pairs that mask bits in and out of those words. parse reads the six words
 * in a fixed order from a byte array, and save writes them back in the same order. getLength and
 * save both report the fixed record size. The packing setters mask the stored word to 16 bits,
 * every setter returns the argument it was given, and clear zeroes all six words.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;

class StyleDefinitionBase extends DataStructure
{
    /**
     * Six 16-bit words of two bytes each give 12; this must stay in step with the six reads in
     * parse and the six writes in save.
     */
    static final int DEF_RECORD_SIZE = 12;
		

    private static final int DEF_START_ID = 0;

    /**
     * The id takes the low 12 bits (0 to 11), so ids range from 0 to 4095; bits 12 to 15 of the
     * same word hold the four flags below.
     */
    private static final int DEF_MASK_ID = 0xfff;

		

    private static final int DEF_BIT_SCRATCH = 12;

		

    private static final int DEF_BIT_INVALID_HEIGHT = 13;

		

    private static final int DEF_BIT_HAS_UPE = 14;

		

    private static final int DEF_BIT_MASS_COPY = 15;

		

    private static final int DEF_MASK_TYPE_CODE = 0xf;

    private static final int DEF_START_TYPE_CODE = 0;

		

    /**
     * Bits 4 to 15 of the second word, which share that word with the 4-bit type code in bits 0 to
     * 3.
     */
    private static final int DEF_MASK_BASE_STYLE = 0xfff0;

    private static final int DEF_START_BASE_STYLE = 4;

		

    /**
     * The third word is split the same way as the second: the UPX number in bits 0 to 3 and the
     * next style id in bits 4 to 15.
     */
    private static final int DEF_MASK_UPX_NUMBER = 0xf;

    private static final int DEF_START_UPX_NUMBER = 0;

		

    private static final int DEF_MASK_NEXT_STYLE = 0xfff0;

    private static final int DEF_START_NEXT_STYLE = 4;

		

    /**
     * The flags from here on live in the fourth word, at bits 0, 1, 8, 11 and 12.
     */
    private static final int DEF_BIT_AUTO_REDEFINE = 0;

		

    private static final int DEF_BIT_HIDDEN = 1;

		

    private static final int DEF_BIT_SEMIHIDDEN = 8;
		

    private static final int DEF_BIT_UNHIDEUSED = 11;

		

    private static final int DEF_BIT_QFORMAT = 12;

		

    /**
     * First word: the style id in bits 0 to 11, plus the scratch, invalid-height, has-UPE and
     * mass-copy flags in bits 12 to 15.
     */
    private int m_usOptions1;

    /**
     * Second word: the type code and the base style id.
     */
    private int m_usOptions2;

    /**
     * Third word: the UPX number and the next style id.
     */
    private int m_usOptions3;

    /**
     * Held as a whole word, not a bitfield; setUPEOffset stores its argument without the 16-bit
     * mask the other setters apply.
     */
    private int m_usUpeOffset;

    /**
     * Fourth word holds only flag bits; the fifth word holds a linked style id laid out like the
     * id in the first word.
     */
    private int m_usOptions4;
    private int m_usOptions5;

	int getStyleId() throws Exception
	{
		return BaseWordRecord.getBitsByMask(m_usOptions1, DEF_MASK_ID, DEF_START_ID) & 0xffff;
	} 


	 int setStyleId(int value)throws Exception
	{
		// The result is masked with 0xffff so the word stays in unsigned 16-bit range for
		// writeUInt16. The method returns the argument as passed, not the value re-read from the
		// word.
		m_usOptions1 = BaseWordRecord.setBitsByMask(m_usOptions1, DEF_MASK_ID, DEF_START_ID, value) & 0xffff;
		return value;
	} 


        boolean getIsScratch() throws Exception
    {
		// Bit 12 of the first word; it shares that word with the style id, so a setter on either
		// one leaves the other's bits as they were.
		return BaseWordRecord.getBit(m_usOptions1, DEF_BIT_SCRATCH);
    }
    
    boolean setIsScratch(boolean value) throws Exception
    {
		m_usOptions1 = BaseWordRecord.setBit(m_usOptions1, DEF_BIT_SCRATCH, value) & 0xffff;
		return value;
    } 

  	  

    boolean getIsInvalidHeight() throws Exception
    {
		return BaseWordRecord.getBit(m_usOptions1, DEF_BIT_INVALID_HEIGHT);
    }

   boolean setIsInvalidHeight(boolean value) throws Exception
    {
		m_usOptions1 = BaseWordRecord.setBit(m_usOptions1, DEF_BIT_INVALID_HEIGHT, value) & 0xffff;
        return value;
    }

    boolean getHasUpe() throws Exception
    {
		return BaseWordRecord.getBit(m_usOptions1, DEF_BIT_HAS_UPE);
    }

    boolean setHasUpe(boolean value) throws Exception
    {
		m_usOptions1 = BaseWordRecord.setBit(m_usOptions1, DEF_BIT_HAS_UPE, value) & 0xffff;
        return value;
    }

    boolean getIsMassCopy() throws Exception
    {
		return BaseWordRecord.getBit(m_usOptions1, DEF_BIT_MASS_COPY);
    }

    boolean setIsMassCopy(boolean value) throws Exception
    {
		m_usOptions1 = BaseWordRecord.setBit(m_usOptions1, DEF_BIT_MASS_COPY, value) & 0xffff;
        return value;
    }

  	  

   int getTypeCode() throws Exception
    {
		return BaseWordRecord.getBitsByMask(m_usOptions2, DEF_MASK_TYPE_CODE, DEF_START_TYPE_CODE) & 0xffff;
    }

    int setTypeCode(int value) throws Exception
    {
		m_usOptions2 = BaseWordRecord.setBitsByMask(m_usOptions2, DEF_MASK_TYPE_CODE, DEF_START_TYPE_CODE, value) & 0xffff;
        return value;
    }

    int getBaseStyle() throws Exception
    {
        return BaseWordRecord.getBitsByMask(m_usOptions2, DEF_MASK_BASE_STYLE, DEF_START_BASE_STYLE) & 0xffff;
    }

    int setBaseStyle(int value) throws Exception
    {
		m_usOptions2 = BaseWordRecord.setBitsByMask(m_usOptions2, DEF_MASK_BASE_STYLE, DEF_START_BASE_STYLE, value) & 0xffff;
        return value;
    }

	  

    /**
     * No masking or shifting happens here, because the whole second-to-last-but-one word is this
     * offset.
     */
    int getUPEOffset() throws Exception
    {
        return m_usUpeOffset;
    }

    int setUPEOffset(int value) throws Exception
    {
        m_usUpeOffset = value;
        return value;
    }

	  

    int getUpxNumber() throws Exception
    {
		return BaseWordRecord.getBitsByMask(m_usOptions3, DEF_MASK_UPX_NUMBER, DEF_START_UPX_NUMBER) & 0xffff;
    }

    int setUpxNumber(int value) throws Exception
    {
		m_usOptions3 = BaseWordRecord.setBitsByMask(m_usOptions3, DEF_MASK_UPX_NUMBER, DEF_START_UPX_NUMBER, value) & 0xffff;
        return value;
    }

    int getNextStyleId() throws Exception
    {
        return BaseWordRecord.getBitsByMask(m_usOptions3, DEF_MASK_NEXT_STYLE, DEF_START_NEXT_STYLE) & 0xffff;
    }

    int setNextStyleId(int value) throws Exception
    {
		m_usOptions3 = BaseWordRecord.setBitsByMask(m_usOptions3, DEF_MASK_NEXT_STYLE, DEF_START_NEXT_STYLE, value) & 0xffff;
        return value;
    }

    boolean getIsAutoRedefine() throws Exception
    {
		return BaseWordRecord.getBit(m_usOptions4, DEF_BIT_AUTO_REDEFINE);
    }

    boolean setIsAutoRedefine(boolean value) throws Exception
    {
		m_usOptions4 = BaseWordRecord.setBit(m_usOptions4, DEF_BIT_AUTO_REDEFINE, value) & 0xffff;
        return value;
    }

    boolean getIsHidden() throws Exception
    {
		return BaseWordRecord.getBit(m_usOptions4, DEF_BIT_HIDDEN);
    }

    boolean setIsHidden(boolean value) throws Exception
    {
		m_usOptions4 = BaseWordRecord.setBit(m_usOptions4, DEF_BIT_HIDDEN, value) & 0xffff;
        return value;
    }

    /**
     * Constant size, so callers can step through a run of these records by adding 12 after each
     * parse.
     */
    @Override
    int getLength() throws Exception
    {
        return DEF_RECORD_SIZE;
    }
    
    int getLinkStyleId() throws Exception
    {
        // Uses the same mask and start as getStyleId, only on the fifth word, so linked ids share
        // the 0 to 4095 range.
        return BaseWordRecord.getBitsByMask(m_usOptions5, DEF_MASK_ID, DEF_START_ID) & 0xffff;
    }

    int setLinkStyleId(int value) throws Exception
    {
		m_usOptions5 = BaseWordRecord.setBitsByMask(m_usOptions5, DEF_MASK_ID, DEF_START_ID, value) & 0xffff;
        return value;
    }

    boolean getIsSemiHidden() throws Exception
    {
		return BaseWordRecord.getBit(m_usOptions4, DEF_BIT_SEMIHIDDEN);
    }

    boolean setIsSemiHidden(boolean value) throws Exception
    {
		m_usOptions4 = BaseWordRecord.setBit(m_usOptions4, DEF_BIT_SEMIHIDDEN, value) & 0xffff;
		return value;
    }
    
    boolean getIsQFormat() throws Exception
    {
		return BaseWordRecord.getBit(m_usOptions4, DEF_BIT_QFORMAT);
    }

    boolean setIsQFormat(boolean value) throws Exception
    {
		m_usOptions4 = BaseWordRecord.setBit(m_usOptions4, DEF_BIT_QFORMAT, value) & 0xffff;
		return value;
    }
    
    boolean getUnhideWhenUsed() throws Exception
    {
		return BaseWordRecord.getBit(m_usOptions4, DEF_BIT_UNHIDEUSED);
    }
    
    boolean setUnhideWhenUsed(boolean value) throws Exception
    {
		m_usOptions4 = BaseWordRecord.setBit(m_usOptions4, DEF_BIT_UNHIDEUSED, value) & 0xffff;
		return value;
    }   

    /**
     * Resets every word, the UPE offset and the link word included, so a reused instance keeps no
     * bits from an earlier record.
     */
    void clear() throws Exception
    {
        m_usOptions1 = 0;
        m_usOptions2 = 0;
        m_usOptions3 = 0;
        m_usOptions4 = 0;
        m_usUpeOffset = 0;
        m_usOptions5 = 0;
    }

	@Override
	void parse(byte[] arrData, int iOffset) throws Exception
	{
        // readUInt16 advances the offset through the RefSupport wrapper. The new value is copied
        // back into iOffset before each following read, which puts the words at offsets +0, +2,
        // +4, +6, +8 and +10. Reordering these reads would shift every field.
        RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);;
		m_usOptions1 = readUInt16(arrData, iOffset_ref);
        iOffset = iOffset_ref.getValue().intValue();
        iOffset_ref = new RefSupport<Integer>(iOffset);;
		m_usOptions2 = readUInt16(arrData, iOffset_ref);
        iOffset = iOffset_ref.getValue().intValue();

        iOffset_ref = new RefSupport<Integer>(iOffset);;
		m_usOptions3 = readUInt16(arrData, iOffset_ref);
        iOffset = iOffset_ref.getValue().intValue();

        iOffset_ref = new RefSupport<Integer>(iOffset);;
        m_usUpeOffset = readUInt16(arrData, iOffset_ref);
        iOffset = iOffset_ref.getValue().intValue();

        iOffset_ref = new RefSupport<Integer>(iOffset);;
        m_usOptions4 = readUInt16(arrData, iOffset_ref);
        iOffset = iOffset_ref.getValue().intValue();

        iOffset_ref = new RefSupport<Integer>(iOffset);
        m_usOptions5 = readUInt16(arrData, iOffset_ref);
        // The advanced offset stays local because parse returns nothing; callers learn the record
        // size only through getLength.
        iOffset = iOffset_ref.getValue().intValue();
	}

    @Override
    int save(byte[] arrData, int iOffset) throws Exception
    {
       // Writes the words in exactly the order parse reads them, so parsing the saved bytes at the
       // same offset gives back the same six words.
       RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);; 
        writeUInt16(arrData, iOffset_ref, m_usOptions1);
        iOffset = iOffset_ref.getValue().intValue();
		
        iOffset_ref = new RefSupport<Integer>(iOffset);; 
        writeUInt16(arrData, iOffset_ref, m_usOptions2);
        iOffset = iOffset_ref.getValue().intValue();
		
        iOffset_ref = new RefSupport<Integer>(iOffset);; 
        writeUInt16(arrData, iOffset_ref, m_usOptions3);
        iOffset = iOffset_ref.getValue().intValue();
		
        iOffset_ref = new RefSupport<Integer>(iOffset);; 
        writeUInt16(arrData, iOffset_ref, m_usUpeOffset);
        iOffset = iOffset_ref.getValue().intValue();
		
        iOffset_ref = new RefSupport<Integer>(iOffset);
        writeUInt16(arrData, iOffset_ref, m_usOptions4);
        iOffset = iOffset_ref.getValue().intValue();
        
        iOffset_ref = new RefSupport<Integer>(iOffset);
        writeUInt16(arrData, iOffset_ref, m_usOptions5);
        iOffset = iOffset_ref.getValue().intValue();
        
		// Returns the fixed size rather than the distance the offset moved; the two agree only
		// while six two-byte writes remain.
		return DEF_RECORD_SIZE;
    }
}
