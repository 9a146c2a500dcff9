/*
 * Abstract base for math function nodes: it stores the function type, requires an owner-taking
 * clone, and gives default control properties by walking up the owner chain to the nearest math
 * paragraph and copying that paragraph's default math character format.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 Abstract class for math functions.
*/
abstract class OfficeMathFunctionBase extends MathOwnerHolder implements IOfficeMathFunctionBase
{

	MathFunctionType m_type = MathFunctionType.valueOf(0);
	public MathFunctionType getType() throws Exception 
	{
		return m_type;
	}

	//Constructor for Math functionbase.
	OfficeMathFunctionBase(IOfficeMathEntity owner) throws Exception 
	{
		super(owner);
		// Subclass constructors overwrite this with their own type after super returns.
		m_type = MathFunctionType.valueOf(0);
    }

	abstract OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception;

	void close() throws Exception
	{
		super.close();
	}

	IOfficeRunFormat getDefaultControlProperties() throws Exception
	{
		OfficeMathParagraph mathParagraph = getBaseMathParagraph(this);
		// A copy is returned because subclasses dispose their control properties on close.
		return mathParagraph.getDefaultMathCharacterFormat().clone();
    }

	private OfficeMathParagraph getBaseMathParagraph(OfficeMathFunctionBase mathFunction) throws Exception
	{
		IOfficeMathEntity mathEntity = mathFunction.getOwnerMathEntity();
		// Stops at the first paragraph ancestor, or at null when none exists.
		while (!(mathEntity instanceof IOfficeMathParagraph) && mathEntity != null)
		{
			mathEntity = mathEntity.getOwnerMathEntity();
		}

		return ObjectSupport.instanceOf(mathEntity, OfficeMathParagraph.class);
	}
}
