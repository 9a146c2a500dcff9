/*
 * Equation-array math function whose equation is the plural IOfficeMaths container. It has a
 * vertical alignment, separate expand flags for the container and for its content, a float row
 * spacing and run formatting.
 */
package com.evdevex.docio;

public interface IOfficeMathEquationArray extends IOfficeMathFunctionBase
{
    MathVerticalAlignment getVerticalAlignment() throws Exception;

    MathVerticalAlignment setVerticalAlignment(MathVerticalAlignment value) throws Exception;

    boolean getExpandEquationContainer() throws Exception;

    boolean setExpandEquationContainer(boolean value) throws Exception;

    boolean getExpandEquationContent() throws Exception;

    boolean setExpandEquationContent(boolean value) throws Exception;

    /**
     * Row spacing is a float held beside the SpacingRule below; the two are read and set through
     * separate accessors.
     */
    float getRowSpacing() throws Exception;

    float setRowSpacing(float value) throws Exception;

    SpacingRule getRowSpacingRule() throws Exception;

    SpacingRule setRowSpacingRule(SpacingRule value) throws Exception;

    IOfficeMaths getEquation() throws Exception;

    IOfficeRunFormat getControlProperties() throws Exception;

    IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;

}
