/*
 * Function math entity pairing a function-name equation with a main equation, plus run formatting.
 */
package com.evdevex.docio;

public interface IOfficeMathFunction extends IOfficeMathFunctionBase
{
    IOfficeMath getEquation() throws Exception;

    IOfficeMath getFunctionName() throws Exception;

    IOfficeRunFormat getControlProperties() throws Exception;

    IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;

}
