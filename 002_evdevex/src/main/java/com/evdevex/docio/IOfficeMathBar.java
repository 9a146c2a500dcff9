/*
 * Bar math function holding one equation and a top-placement flag, plus settable run formatting
 * for control properties.
 */
package com.evdevex.docio;

public interface IOfficeMathBar extends IOfficeMathFunctionBase
{
    boolean getBarTop() throws Exception;

    boolean setBarTop(boolean value) throws Exception;

    IOfficeMath getEquation() throws Exception;

    IOfficeRunFormat getControlProperties() throws Exception;

    IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;

}
