/*
 * Drives the reading of a Word document and hands each piece to abstract callbacks that subclasses
 * implement. read runs the document header, the body and the document end in that order. readBody
 * first handles the style sheet, the footnote, annotation and endnote subdocuments and the shape
 * objects, then walks the main text chunk by chunk, and ends with headers and footers. readChunk
 * handles section ends, page and column breaks, footnotes and annotations, and passes every other
 * type to readChunkBase, which takes any IWordReaderBase. After each dispatched chunk, m_textPos
 * holds the reader's current text position.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

abstract class WordRWAdapterBase
{
    /**
     * Set by read; the reader passed there serves every later callback.
     */
    protected IWordReader m_mainReader;

    protected IWordWriter m_mainWriter;

    /**
     * Text position after the last dispatched chunk; set from the reader before the first chunk.
     */
    protected int m_textPos;
        
    WordRWAdapterBase() throws Exception
    {

    }
    
    protected void read( IWordReader reader) throws Exception
    {
	m_mainReader = reader;
	
	// The header is read first, and readDocumentEnd runs only after readBody, including headers
	// and footers, has finished.
	m_mainReader.readDocumentHeader( null);	
	readBody( m_mainReader);	
	m_mainReader.readDocumentEnd();
    }
    
    protected void readBody( IWordReader reader) throws Exception
    {	
	readStyleSheet( reader);
	// Subdocuments are read before the main text, in the order footnote, annotation, endnote.
	readSubDocumentBody( reader, WordSubdocument.Footnote);
	readSubDocumentBody( reader, WordSubdocument.Annotation);
    readSubDocumentBody(reader, WordSubdocument.Endnote);
	readShapeObjectsBody( reader);	
	// Requires the reader to be a WordReader; its stream position is unfrozen only after the
	// subdocuments and shape objects have been read.
	ObjectSupport.instanceOf(reader, WordReader.class).unfreezeStreamPos();
	
	m_textPos = reader.getCurrentTextPosition();
	// Each readChunk call advances to the next chunk; the DocumentEnd chunk stops the loop and is
	// not dispatched.
	while( reader.readChunk().getEnumValue() != WordChunkType.DocumentEnd.getEnumValue() ) 
	{
	    // Subclass hook run before every chunk is dispatched.
	    readChunkBefore( reader);
	    readChunk( reader);
	}
	
	// Headers and footers are read last, after the main text.
	readHFBody( reader);
    }
    
    protected void readChunk( IWordReaderBase baseReader) throws Exception
    {
	// Requires an IWordReader. The labels are matched against the chunk type's toString() text, so
	// a type whose text matches no label goes to readChunkBase.
	IWordReader reader = ObjectSupport.instanceOf(baseReader, IWordReader.class);
	
	switch( reader.getChunkType().toString() ) 
	{
	    case "SectionEnd":
		readSectionEnd( reader);
		break;

	    case "PageBreak":
	    readBreak(reader, BreakType.PageBreak);
		break;
		
    case "ColumnBreak":
	readBreak(reader, BreakType.ColumnBreak);
        break;

	    case "Footnote":
		readFootnote( reader);
		break;
		
	    case "Annotation":
		readAnnotation( reader);
		break;
		
	    default:
		    // Returns without updating m_textPos because readChunkBase updates it itself.
		    readChunkBase( baseReader);
		    return;
	}
	m_textPos = reader.getCurrentTextPosition();            
    }
    
    protected void readChunkBase(IWordReaderBase reader) throws Exception
    {
	switch( reader.getChunkType().toString() ) 
	{
	    case "Text":
		// Text from a footnote or endnote reader goes to readFootnote instead of readText; readers
		// that are not an IWordReader always use readText.
		if (reader instanceof IWordReader)
		{
		    IWordReader wreader = ObjectSupport.instanceOf(reader, IWordReader.class);

		    if (wreader.getIsEndnote() || wreader.getIsFootnote())
		    {
			readFootnote(wreader);
		    }
		    else
		    {
			readText(reader);
		    }
		}
		else
		{
		    readText(reader);
		}
		break;

	    case "ParagraphEnd":
		readParagraphEnd( reader);		
		break;
		
	    case "Image":
		readImage( reader);
		break;
		
	    case "Table":
		readTable( reader);
		break;
		
	    case "TableRow":
		readTableRow( reader);
		break;
		
	    case "TableCell":
		readTableCell( reader);
		break;
		
	    case "FieldBeginMark":
		readField( reader);
		break;
		
	    case "FieldSeparator":
		// Field separators need no action, but the position still advances below.
		break;
		
	    case "FieldEndMark":
		readFieldEnd( reader);
		break;
		
	    case "LineBreak":
		readLineBreak( reader);
		break;
		
	    case "Shape":
		readShape( reader);
		break;
    
	    case "Symbol":
		if (reader instanceof IWordReader)
		{
		    IWordReader wreader = ObjectSupport.instanceOf(reader, IWordReader.class);

		    if (wreader.getIsEndnote() || wreader.getIsFootnote())
		    {
			readFootnote(wreader);
		    }
		    else
		    {
			readSymbol(reader);
		    }
		}
		else
		{
		    readSymbol(reader);
		}
		break;
		
    // Only footnote and endnote readers handle this chunk, as a footnote marker; other readers
    // ignore it.
    case "Footnote":
		if (reader instanceof WordFootnoteReader || reader instanceof WordEndnoteReader)
		{
		    readFootnoteMarker(reader);
		}
		break;
		
	    case "CurrentPageNumber":
    		readCurrentPageNumber( reader);
		break;
	    // Annotation chunks that reach this point are ignored.
	    case "Annotation":
		break;
	}
	// Also runs for chunk types not listed above, which are otherwise ignored.
	m_textPos = reader.getCurrentTextPosition();
    }

    protected abstract void readTextBoxBody(WordSubdocumentReader txbx, int textId) throws Exception;
    
    /**
     * Called once by readBody after the main-text loop ends.
     */
    protected abstract void readHFBody( IWordReader mainReader) throws Exception;
    
    /**
     * Called by readBody once for each subdocument type, before the main text.
     */
    protected abstract void readSubDocumentBody( IWordReaderBase reader, WordSubdocument type) throws Exception;
    
    /**
     * Called with the reader positioned on each main-text chunk, before that chunk is dispatched.
     */
    protected abstract void readChunkBefore( IWordReaderBase reader) throws Exception;
    
    protected abstract void readPageBreak( IWordReader reader) throws Exception;

    /**
     * Receives BreakType.PageBreak or BreakType.ColumnBreak from readChunk.
     */
    protected abstract void readBreak(IWordReader reader, BreakType breakType) throws Exception;
    
    protected abstract void readSectionEnd( IWordReader reader) throws Exception;
    
    protected abstract void readField( IWordReaderBase reader) throws Exception;
    
    protected abstract void readTable( IWordReaderBase reader) throws Exception;
    
    protected abstract void readTableRow( IWordReaderBase reader) throws Exception;
    
    protected abstract void readTableCell( IWordReaderBase reader) throws Exception;
        
    protected abstract void readImage(IWordReaderBase reader) throws Exception;
    
    protected abstract void readParagraphEnd(IWordReaderBase reader) throws Exception;
    
    protected abstract void readText(IWordReaderBase reader) throws Exception;
    
    protected abstract void readStyleSheet( IWordReader reader) throws Exception;
    
    protected abstract void readLineBreak(IWordReaderBase reader) throws Exception;
    
    protected abstract void readShape(IWordReaderBase reader) throws Exception;
    
    protected abstract void readTextBoxShape( IWordReaderBase reader, TextBoxShape textBoxi) throws Exception;
    
    protected abstract void readImageShape(IWordReaderBase reader, PictureShape curPic) throws Exception;
    
    protected abstract void readShapeObjectsBody( IWordReader reader) throws Exception;
    
    protected abstract void readSymbol( IWordReaderBase reader) throws Exception;
    
    protected abstract void readFieldEnd(IWordReaderBase reader) throws Exception;
    
    protected abstract void readCurrentPageNumber(IWordReaderBase reader) throws Exception;
        
    protected abstract void readAnnotationBody(IWordReaderBase reader) throws Exception;
    
    protected abstract void readAnnotation( IWordReader reader) throws Exception;
    
    protected abstract void readFootnoteBody( IWordReaderBase reader) throws Exception;
    
    protected abstract void readFootnote( IWordReader reader) throws Exception;

    protected abstract void readFootnoteMarker( IWordReaderBase reader) throws Exception;
}
