package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/**
 * Main document writer, adding document properties, section properties, header and end writing,
 * page breaks and a subdocument writer for each WordSubdocument type. writeDocumentEnd takes the
 * text, its size and the storages together.
 */
interface IWordWriter extends IWordWriterBase
{





	/** 
	Document property array.
	
	*/
	DOPDescriptor getDOP() throws Exception;

	/** 
	Current section properties
	
	*/
	SectionProperties getSectionProperties() throws Exception;

	/** 
	Writes document header information.
	
	*/
	void writeDocumentHeader() throws Exception;

	/** 
	Inserts the end of document marker.
	
	@param text is text.
	@param coreProperties is core properties.
	@param textSize is text size.
	@param storages is storages.
	*/
	void writeDocumentEnd(String text, String coreProperties, int textSize, DictionarySupport<String, Storage> storages) throws Exception;

	/** 
	Returns subdocument writer.
	
	@param subdocument is the subdocument type.
	 @return  Subdocument writer.
	*/
	IWordSubdocumentWriter getSubdocumentWriter(WordSubdocument subdocument) throws Exception;

	/** 
	Inserts page break at the end of the text.
	
	*/
	void insertPageBreak() throws Exception;
}
