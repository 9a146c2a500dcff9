package com.evdevex.docio;

/**
 * Base for serializers; subclasses write math runs with their run and control formatting.
 */
abstract class DocumentSerializer
{
	//Internal Methods

	//Method that is responsible to serialize the RunCharacter.
	abstract void serializeRunCharacterFormat(IOfficeMathRunElement mathRunProperty)throws Exception;
	
	//Method that is responsible to serialize the Control Properties.		
	abstract void serializeControlProperties(IOfficeRunFormat oRunFormat) throws Exception;
	

	abstract void serializeMathRun(IOfficeMathRunElement oMathRun) throws Exception;
		
}
