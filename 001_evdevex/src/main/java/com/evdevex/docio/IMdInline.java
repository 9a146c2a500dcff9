package com.evdevex.docio;

// ------Exported Inline Interfaces--------
interface IMdInline
{
	/**
	 * This is the only member of the interface. Each inline implements its own close.
	 */
	void close()	 throws Exception;}
