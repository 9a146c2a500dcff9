/*
 * General raw-data Escher record retagged with the client-anchor type in its header.
 */
package com.evdevex.docio;

/**
 * ClientAnchor  
 */
class MsofbtClientAnchor extends MsofbtGeneral
{	
	/**
	 * Constructor
	 */
	MsofbtClientAnchor(WordDocument doc) throws Exception
	{
		super(doc);
		getHeader().setType(MSOFBT.msofbtClientAnchor);
	}
}
