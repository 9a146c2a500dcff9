package com.evdevex.docio;

/**
 * The length is in bytes, as the structure is laid out inside the document.
 */
public interface IBaseStructure 
{
	/**  
	 Returns structure's length (in bytes) inside word document.
	 */
	int getLength() throws Exception;
}
