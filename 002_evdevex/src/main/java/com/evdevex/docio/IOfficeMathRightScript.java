package com.evdevex.docio;

/**
 * Representing a RightScript.
 */
public interface IOfficeMathRightScript extends IOfficeMathFunctionBase {

	/**
	 * Skip-align flag, named here as it stands.
	 */
	public abstract boolean getIsSkipAlign() throws Exception;

	/**
	 * Setters here return a value of the property type rather than void.
	 */
	public abstract boolean setIsSkipAlign(boolean value) throws Exception;

	/**
	 * Represents the attached subscript.
	 */

	public abstract IOfficeMath getSubscript() throws Exception;

	/**
	 * Represent the attached superscript.
	 */

	public abstract IOfficeMath getSuperscript() throws Exception;

	/**
	 * Represents script.
	 */

	public abstract IOfficeMath getEquation() throws Exception;

	/**
	 * Gets the control properties.
	 * 
	 * The control properties that you set before this equation function.
	 */
	public abstract IOfficeRunFormat getControlProperties() throws Exception;

	/**
	 * Replaces the format set before this function, not the formatting inside the scripts or
	 * Equation.
	 */
	public abstract IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;
}
