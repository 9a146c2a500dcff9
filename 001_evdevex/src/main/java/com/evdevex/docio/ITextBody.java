package com.evdevex.docio;

/**
	Represents the body of the WSection, WTableCell, SplitTextRange when the SplitTextRange represents Header or Footer.
	
*/
public interface ITextBody extends ICompositeEntity
{

	/** 
	Returns tables collection
	
	*/
	IWTableCollection getTables() throws Exception;

	/** 
	Returns list of paragraphs in the IWTextBody.
	
	*/
	IWParagraphCollection getParagraphs() throws Exception;

	/** 
	Returns FormFieldCollection
	
	*/
	FormFieldCollection getFormFields() throws Exception;

	/** 
	Returns Last paragraph in the <see>
	                                         <cref>ITextBody<cref>
	                                         </see>
	                                         
	*/
	IWParagraph getLastParagraph() throws Exception;

	/** 
	Gets Collection of entities that current entity contains.
	
	*/
	@Override
	EntityCollection getChildEntities() throws Exception;

	/** 
	Adds a paragraph in Body.
	
	 @return  The added paragraph.
	*/
	IWParagraph addParagraph() throws Exception;

	/** 
	Adds a table in Body.
	
	 @return  The added table.
	*/
	IWTable addTable() throws Exception;

	/** 
	Adds a block-level content control
	@param contentControlType  the type of content control
	@return The added content control.
	*/
	IBlockContentControl addBlockContentControl(ContentControlType contentControlType) throws Exception;

	/** 
	Inserts text in xhtml format at the end.
	
	@param xhtml string in xhtml format
	*/
	void insertXHTML(String xhtml) throws Exception;

	/** 
	Inserts text in xhtml format at specified location.
	
	@param xhtml string in xhtml format
	@param initialParagraphIndex index of a paragraph where text should be inserted
	*/
	void insertXHTML(String xhtml, int initialParagraphIndex) throws Exception;

	/** 
	Inserts text in xhtml format at specified location.
	
	@param xhtml string in xhtml format
	@param initialParagraphIndex index of a paragraph where text should be inserted
	@param initialItemIndex index in the selected paragraph where text should be inserted
	*/
	void insertXHTML(String xhtml, int initialParagraphIndex, int initialItemIndex) throws Exception;

	/** 
	Ensures that last section and last paragraph in the section are not <see>
	                                                                                        <cref>Entity<cref>
	                                                                                        </see> of <see>
	                                                                                                       <cref>IWTable<cref>
	                                                                                                       </see> type.
	                                                                                                       
	*/
	void ensureMinimum() throws Exception;
}
