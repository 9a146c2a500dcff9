package com.evdevex.docio;

/**
 * Represents SubSuperScript.
 */
public interface IOfficeMathScript extends IOfficeMathFunctionBase {

	/**
	 * Tells whether the single script from getScript is placed as subscript or superscript.
	 */
	public abstract MathScriptType getScriptType() throws Exception;

	/**
	 * Changing the type repositions the existing script; there is still only one script argument.
	 */
	public abstract MathScriptType setScriptType(MathScriptType value) throws Exception;

	/**
	 * The base that the script attaches to.
	 */
	public abstract IOfficeMath getEquation() throws Exception;

	/**
	 * Only one script argument; for a subscript and superscript pair, see IOfficeMathRightScript.
	 */
	public abstract IOfficeMath getScript() throws Exception;

	/**
	 * Gets the control properties.
	 * 
	 * The control properties that you set before this equation function.
	 */
	public abstract IOfficeRunFormat getControlProperties() throws Exception;

	public abstract IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;
}
