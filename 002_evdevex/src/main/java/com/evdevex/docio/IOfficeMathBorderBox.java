/*
 * Border-box math function holding one equation, with boolean flags to hide each of four sides and
 * to turn on four kinds of strike. It also carries run formatting for control properties. Each
 * setter here takes the new value and returns a value of the same type, as the setters across
 * these math interfaces do.
 */
package com.evdevex.docio;

public interface IOfficeMathBorderBox extends IOfficeMathFunctionBase
{
    boolean getHideTop() throws Exception;

    boolean setHideTop(boolean value) throws Exception;

    boolean getHideBottom() throws Exception;

    boolean setHideBottom(boolean value) throws Exception;

    boolean getHideRight() throws Exception;

    boolean setHideRight(boolean value) throws Exception;

    boolean getHideLeft() throws Exception;

    boolean setHideLeft(boolean value) throws Exception;

    boolean getStrikeDiagonalUp() throws Exception;

    boolean setStrikeDiagonalUp(boolean value) throws Exception;

    boolean getStrikeDiagonalDown() throws Exception;

    boolean setStrikeDiagonalDown(boolean value) throws Exception;

    boolean getStrikeVertical() throws Exception;

    boolean setStrikeVertical(boolean value) throws Exception;

    boolean getStrikeHorizontal() throws Exception;

    boolean setStrikeHorizontal(boolean value) throws Exception;

    IOfficeMath getEquation() throws Exception;

    IOfficeRunFormat getControlProperties() throws Exception;

    IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;

}
