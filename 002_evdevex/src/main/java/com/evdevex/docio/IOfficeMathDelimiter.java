/*
 * Delimiter math function holding begin, end and separator characters as strings, a grow flag, a
 * shape type and run formatting. Unlike most functions here, its equation accessor returns the
 * plural IOfficeMaths container rather than a single IOfficeMath.
 */
package com.evdevex.docio;

public interface IOfficeMathDelimiter extends IOfficeMathFunctionBase
{
    String getBeginCharacter() throws Exception;

    String setBeginCharacter(String value) throws Exception;

    String getEndCharacter() throws Exception;

    String setEndCharacter(String value) throws Exception;

    boolean getIsGrow() throws Exception;

    boolean setIsGrow(boolean value) throws Exception;

    String getSeperator() throws Exception;

    String setSeperator(String value) throws Exception;

    MathDelimiterShapeType getDelimiterShape() throws Exception;

    MathDelimiterShapeType setDelimiterShape(MathDelimiterShapeType value) throws Exception;

    IOfficeMaths getEquation() throws Exception;

    IOfficeRunFormat getControlProperties() throws Exception;

    IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;

}
