/*
 * Radical math function contract: the degree and the base equation as IOfficeMath, a flag that
 * hides the degree, and the run formatting for its control properties.
 */
package com.evdevex.docio;

/**
 * Represents Radical.
 */
public interface IOfficeMathRadical extends IOfficeMathFunctionBase {
    /**
     * Represents the Degree of Radical.
     */

     IOfficeMath getDegree () throws Exception;

     IOfficeMath getEquation () throws Exception;

     /**
      * Read with setHideDegree below; each property here pairs a getter with a setter that returns
      * the property type.
      */
     boolean getHideDegree () throws Exception;

    boolean setHideDegree (boolean value) throws Exception;

     IOfficeRunFormat getControlProperties () throws Exception;

    IOfficeRunFormat setControlProperties (IOfficeRunFormat value) throws Exception;
}
