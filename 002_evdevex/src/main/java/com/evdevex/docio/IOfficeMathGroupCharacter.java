/*
 * Group-character math function holding one equation and a character string. It has flags for
 * aligning at the top and for placing the character at the top, plus run formatting for control
 * properties.
 */
package com.evdevex.docio;

public interface IOfficeMathGroupCharacter extends IOfficeMathFunctionBase
{
    boolean getHasAlignTop() throws Exception;

    boolean setHasAlignTop(boolean value) throws Exception;

    String getGroupCharacter() throws Exception;

    String setGroupCharacter(String value) throws Exception;

    boolean getHasCharacterTop() throws Exception;

    boolean setHasCharacterTop(boolean value) throws Exception;

    IOfficeMath getEquation() throws Exception;

    IOfficeRunFormat getControlProperties() throws Exception;

    IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;

}
