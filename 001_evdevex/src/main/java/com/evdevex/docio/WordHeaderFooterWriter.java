/*
 * Writes the header/footer subdocument text and records, in the header positions table shared
 * through m_docInfo, the text position reached after each header or footer item. Within a section
 * the writer walks HeaderType values 0 to 6 and fills one slot per step. Callers may only move
 * forward through the types, and an item gets a closing '\r' only when it holds text.
 * writeSectionEnd jumps to the next section's group of slots, and writeDocumentEnd closes the last
 * group.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.StringSupport;

class WordHeaderFooterWriter extends WordSubdocumentWriter
{
    /**
     * Base size of the header positions table; with secCount sections initClass allocates 7 +
     * secCount * 6 + 1 entries, e.g. 20 for two sections.
     */
    private static final int DEF_HEADER_INDEX = 7;
    
    /**
     * Count of sections already finished by writeSectionEnd.
     */
    private int m_iSectionIndex; 
    
    /**
     * Next slot of the header positions table to fill; slot m_iItemIndex - 1 holds where the
     * previous item ended.
     */
    private int m_iItemIndex;    
        
    /**
     * Kind of header or footer now being written; it only moves forward until writeSectionEnd
     * resets it to 0.
     */
    protected HeaderType m_headerType;
    
    HeaderType getHeaderType() throws Exception
    {
	return m_headerType;
    }
    
    HeaderType setHeaderType( HeaderType value) throws Exception
    {
	// Rejects stepping back to an earlier kind, whose slot has already been filled.
	if( value.getEnumValue() < m_headerType.getEnumValue() ) 
	    throw new ArgumentOutOfRangeException(StringSupport.format( "HeaderType must be greater from {0}", m_headerType) );
	// Closes every kind from the current one up to value, so skipped kinds still get a slot and
	// m_headerType ends equal to value.
	closePrevHeaderTypes( value );
	return value;
    }
    
    WordHeaderFooterWriter( WordWriter mainWriter) throws Exception
    {
	super( mainWriter );
	
	m_headerType = HeaderType.valueOf(0);
	m_type = WordSubdocument.HeaderFooter;
    }

    public void writeDocumentEnd() throws Exception
    {
	// Closes any kinds still open in the last section before the final paragraph mark.
	closePrevHeaderTypes( HeaderType.valueOf(6) );
	writeChar( '\r');
	int currTextPos = getTextPos();
	// The final slot gets the position after that mark plus 3.
	m_docInfo.getTablesData().getHeaderPositions()[m_iItemIndex] = currTextPos + 3;
    }
    
    void writeSectionEnd() throws Exception
    {
	// Finishes the section's remaining kinds up to 6 so all of its slots are filled.
	setHeaderType( HeaderType.valueOf(6) );
	
	m_iSectionIndex++;
	// The next section's slots start at (sections done + 1) * 6 + 1; after the first section this
	// gives 13.
	m_iItemIndex = ( m_iSectionIndex + 1 ) * 6 + 1;	
	m_headerType = HeaderType.valueOf(0);
    }
    
    void closePrevSeparator() throws Exception
    {
	int pos = getTextPos();
	// A '\r' is written only if text was added since the previous slot's position; an empty
	// separator just repeats that position.
	if( pos != m_docInfo.getTablesData().getHeaderPositions()[ m_iItemIndex - 1] ) 
	{
	    writeChar( '\r');	    	
	    int currTextPos = getTextPos();
	    m_docInfo.getTablesData().getHeaderPositions()[m_iItemIndex] = currTextPos;
	}
	else 
	    m_docInfo.getTablesData().getHeaderPositions()[ m_iItemIndex] = pos;	    		 
	m_iItemIndex++;
    }
    
    protected void closePrevHeaderTypes( HeaderType headerType) throws Exception
    {	
	// Each pass advances m_headerType by one and fills one slot, so moving from kind 2 to kind 5
	// fills three slots.
	while( m_headerType.getEnumValue() != headerType.getEnumValue() ) 
	{	    
	    int pos = getTextPos();
	    	    
	    // A non-empty item is ended with a paragraph mark before the position is recorded.
	    if( pos != m_docInfo.getTablesData().getHeaderPositions()[ m_iItemIndex - 1] )
	    {
		writeChar( '\r');
		m_headerType = HeaderType.valueOf(m_headerType.getEnumValue() + 1);
		int currTextPos = getTextPos();
		m_docInfo.getTablesData().getHeaderPositions()[ m_iItemIndex] = currTextPos;
	    }
	    else 
	    {
		m_headerType = HeaderType.valueOf(m_headerType.getEnumValue() + 1);
		int currTextPos = getTextPos();
		m_docInfo.getTablesData().getHeaderPositions()[ m_iItemIndex] = currTextPos;
	    }	    
	    m_iItemIndex++;
	}
    }

    protected void increaseCcp( int dataLength) throws Exception
    {
	// Adds the written length to the FIB's header character count, e.g. writing 12 characters
	// raises CcpHdd by 12.
	m_docInfo.getFib().setCcpHdd( m_docInfo.getFib().getCcpHdd() +  dataLength);
    }

    protected void initClass() throws Exception
    {
	super.initClass();
	
	// One group of six slots for each section counted by getSepxAddedCount.
	int secCount =  m_docInfo.getFkpData().getSepxAddedCount();
	m_docInfo.getTablesData().setHeaderPositions(new int[DEF_HEADER_INDEX + secCount * 6 + 1] );
	
	//Sets the start index in the header positions.
	writeHeaderFooterHead();
	
	//Indicates what type of header/footer are writes.
	m_headerType = HeaderType.valueOf(0);    
	// Starts the inherited m_curTxbxId and m_curPicId counters at fixed values for this
	// subdocument.
	m_curTxbxId = 4050;
	m_curPicId = 4500;
    }
    
    //Sets the start index in the header positions.
    private void writeHeaderFooterHead() throws Exception
    {	
	// Slot 0 keeps the array's default 0, so the first item compares against position 0.
	m_iItemIndex = 1;
    }
}
