/*
 * Fraction math function with separate numerator and denominator equations, a settable fraction
 * type and run formatting for control properties.
 */
package com.evdevex.docio;

public interface IOfficeMathFraction extends IOfficeMathFunctionBase
{
    MathFractionType getFractionType() throws Exception;

    MathFractionType setFractionType(MathFractionType value) throws Exception;

    IOfficeMath getDenominator() throws Exception;

    IOfficeMath getNumerator() throws Exception;

    IOfficeRunFormat getControlProperties() throws Exception;

    IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;

}
