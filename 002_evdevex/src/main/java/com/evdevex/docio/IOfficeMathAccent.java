/*
 * Accent math function pairing an accent character string with one equation, plus settable run
 * formatting for control properties.
 */
package com.evdevex.docio;

public interface IOfficeMathAccent extends IOfficeMathFunctionBase
{
    String getAccentCharacter() throws Exception;

    String setAccentCharacter(String value) throws Exception;

    IOfficeMath getEquation() throws Exception;

    IOfficeRunFormat getControlProperties() throws Exception;

    IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;

}
