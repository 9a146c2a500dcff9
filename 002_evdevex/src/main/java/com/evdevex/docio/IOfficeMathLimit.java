/*
 * Limit math function holding a main equation and a limit equation, a settable MathLimitType and
 * run formatting for control properties.
 */
package com.evdevex.docio;

public interface IOfficeMathLimit extends IOfficeMathFunctionBase
{
    MathLimitType getLimitType() throws Exception;

    MathLimitType setLimitType(MathLimitType value) throws Exception;

    IOfficeMath getEquation() throws Exception;

    IOfficeMath getLimit() throws Exception;

    IOfficeRunFormat getControlProperties() throws Exception;

    IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;

}
