package com.evdevex.docio;

/**
 * Representing a OfficeMathNArray.
 */
public interface IOfficeMathNArray extends IOfficeMathFunctionBase {

    /**
     * The operator is held as a String, so it is not limited to a single char.
     */
    String getNArrayCharacter () throws Exception;

    /**
     * Setters in these interfaces return a value of the property type instead of void.
     */
    String setNArrayCharacter (String value) throws Exception;
    /**
     * Represents whether Nary operator should grow.
     */

     boolean getHasGrow () throws Exception;

    /**
     * Controls whether the operator grows.
     */
    boolean setHasGrow (boolean value) throws Exception;
    // / Represents whether lower limit is hidden.
     boolean getHideLowerLimit () throws Exception;

    /**
     * Hiding a limit is a flag; getSubscript still exposes the lower-limit argument.
     */
    boolean setHideLowerLimit (boolean value) throws Exception;
    // / Represents whether upper limit is hidden.
     boolean getHideUpperLimit () throws Exception;

    /**
     * Upper-limit counterpart of setHideLowerLimit; getSuperscript still exposes the argument.
     */
    boolean setHideUpperLimit (boolean value) throws Exception;
    /**
     * Represents whether subscript and superscript are shown.
     */

     boolean getSubSuperscriptLimit () throws Exception;

    /**
     * Chooses whether limits are shown as subscript and superscript.
     */
    boolean setSubSuperscriptLimit (boolean value) throws Exception;
    /**
     * Represents the script attached to Nary operator.
     */

     IOfficeMath getEquation () throws Exception;
    /**
     * Represents subscript of the script.
     */

     IOfficeMath getSubscript () throws Exception;
    // / Represents superscript of the script.
     IOfficeMath getSuperscript () throws Exception;

     /**
      * Formatting for the operator itself, kept apart from the runs inside Equation, Subscript and
      * Superscript.
      */
     IOfficeRunFormat getControlProperties () throws Exception;

    IOfficeRunFormat setControlProperties (IOfficeRunFormat value) throws Exception;
}
