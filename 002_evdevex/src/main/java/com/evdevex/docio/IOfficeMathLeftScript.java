/*
 * Left-script math function with separate subscript, superscript and main equations, plus run
 * formatting for control properties.
 */
package com.evdevex.docio;

public interface IOfficeMathLeftScript extends IOfficeMathFunctionBase
{
    IOfficeMath getSubscript() throws Exception;

    IOfficeMath getSuperscript() throws Exception;

    IOfficeMath getEquation() throws Exception;

    IOfficeRunFormat getControlProperties() throws Exception;

    IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;

}
