package com.evdevex.docio;

/**
 * Representing Phantom.
 */
public interface IOfficeMathPhantom extends IOfficeMathFunctionBase {
    /**
     * Represents whether to show phantom content.
     */

     boolean getShow () throws Exception;

    /**
     * Turns display of the phantom content on or off.
     */
    boolean setShow (boolean value) throws Exception;
    /**
     * Creates a transparent phantome.
     */

     boolean getTransparent () throws Exception;

    /**
     * Transparency is its own flag, set independently of show.
     */
    boolean setTransparent (boolean value) throws Exception;
    /**
     * Represents whether the ascent is zero.
     */

     boolean getZeroAscent () throws Exception;

    /**
     * The ascent, descent and width flags are independent booleans and can be combined.
     */
    boolean setZeroAscent (boolean value) throws Exception;
    /**
     * Represents whether the descent is zero.
     */

     boolean getZeroDescent () throws Exception;

    /**
     * Descent counterpart of setZeroAscent.
     */
    boolean setZeroDescent (boolean value) throws Exception;

     /**
      * Width counterpart of the zero ascent and zero descent flags.
      */
     boolean getZeroWidth () throws Exception;

    boolean setZeroWidth (boolean value) throws Exception;
    /**
     * Represents the phantom content.
     */

     IOfficeMath getEquation () throws Exception;

     /**
      * Formatting for the phantom function itself, not for the runs in its Equation.
      */
     IOfficeRunFormat getControlProperties () throws Exception;

    IOfficeRunFormat setControlProperties (IOfficeRunFormat value) throws Exception;
}
