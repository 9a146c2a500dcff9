/*
 * Empty solver container record whose type comes from the base container constructor and which
 * adds no behavior.
 */
package com.evdevex.docio;

class MsofbtSolverContainer extends BaseContainer
{
	/** 
	 Initializes a new instance of the MsofbtSolverContainer class.
	 
	 <param name="doc">The doc.</param>
	*/
	MsofbtSolverContainer(WordDocument doc) throws Exception
	{
		super(MSOFBT.msofbtSolverContainer, doc);
	}
}
