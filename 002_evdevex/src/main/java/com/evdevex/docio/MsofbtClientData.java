/*
 * General raw-data Escher record retagged with the client-data header type.
 */
package com.evdevex.docio;

class MsofbtClientData extends MsofbtGeneral
{
	MsofbtClientData(WordDocument doc) throws Exception
	{
		super(doc);
		getHeader().setType(MSOFBT.msofbtClientData);
	}
}
