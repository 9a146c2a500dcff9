package com.evdevex.docio;

// ------Exported Block Interfaces--------
interface IMdBlock
{
	/**
	 * This is the only member of the interface. Each block implements its own close.
	 */
	void close()	  throws Exception;}
