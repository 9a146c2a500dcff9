package com.evdevex.docio;

/**
 Represents the general function of the mathematical equation to provide formatting for arbitrary characters.
*/
class OfficeMathFunction extends OfficeMathFunctionBase implements IOfficeMathFunction, Cloneable
{

	private OfficeMath m_equation;
	/*
	 Gets the Equation of the mathematical function.
	*/
	public IOfficeMath getEquation() throws Exception
	{
		return m_equation;
	}
	private OfficeMath m_fName;
	/*
	 Gets function name of the function.
	*/
	public IOfficeMath getFunctionName() throws Exception
	{
		return m_fName;
	}

	IOfficeRunFormat m_controlProperties;
	/*
	 Gets the function control property.
	*/
	public IOfficeRunFormat getControlProperties() throws Exception
	{
		// Built on first read from the enclosing paragraph's default math format, and kept
		// afterwards.
		if (m_controlProperties == null)
		{
			m_controlProperties = getDefaultControlProperties();
		}
		return m_controlProperties;
	}
	/*
	 Sets the function control property.
	*/
	public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception
	{
		m_controlProperties = value;
		return value;
	}
	//Creates instance of the class.
	OfficeMathFunction(IOfficeMathEntity owner) throws Exception 
	{
		super(owner);
		this.m_type = MathFunctionType.Function;
		// Equation and function name are separate children, both owned by this function.
		this.m_equation = new OfficeMath(this);
		this.m_fName = new OfficeMath(this);
	}

	void close() throws Exception
	{
		if (this.m_equation != null)
		{
			this.m_equation.close();
		}
		if (this.m_fName != null)
		{
			this.m_fName.close();
		}
		if (this.m_controlProperties != null)
		{
			this.m_controlProperties.dispose();
			this.m_controlProperties = null;
		}

		super.close();

	}
	OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception
	{
		OfficeMathFunction mathFunc = (OfficeMathFunction)super.clone();
		
		mathFunc.setOwner(owner);

		if (mathFunc.m_controlProperties != null)
		{
			mathFunc.m_controlProperties = this.m_controlProperties.clone();
		}

		// Both children are cloned with the copy as owner, so their owner chain leads to the copy.
		mathFunc.m_equation = m_equation.cloneImpl(mathFunc);
		mathFunc.m_fName = m_fName.cloneImpl(mathFunc);

		return mathFunc;
	}
}
