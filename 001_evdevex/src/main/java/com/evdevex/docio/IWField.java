package com.evdevex.docio;

/**
	Represents the field text.
	
*/
public interface IWField extends IWTextRange
{

	/** 
	Retrieves instance of <see>
	                                  <cref>DocIOTextFormat<cref>
	                                  </see>
	                                   class which contains character formatting information for the field type.
	                                  
	*/
	DocIOTextFormat getTextFormat() throws Exception;

	/** 
	Sets instance of <see>
	                                  <cref>DocIOTextFormat<cref>
	                                  </see>
	                                   class which contains character formatting information for the field type.
	                                  
	*/
	DocIOTextFormat setTextFormat(DocIOTextFormat value) throws Exception;

	/** 
	Returns type of the field.
	
	*/
	FieldType getFieldType() throws Exception;

	/** 
	Sets type of the field.
	
	*/
	FieldType setFieldType(FieldType value) throws Exception;

	/** 
	Returns field code between { }.
	
	*/
	String getFieldCode() throws Exception;

	/** 
	Sets the field code between { }.
	
	*/
	String setFieldCode(String value) throws Exception;

	/** 
	Updates field.
	
	*/
	void update() throws Exception;
}
