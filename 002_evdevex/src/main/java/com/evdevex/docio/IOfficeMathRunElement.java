package com.evdevex.docio;

/**
 * Represents a OfficeMathRunElement.
 */
public interface IOfficeMathRunElement extends IOfficeMathFunctionBase {
    /**
     * Represents an operator or text.
     */

     IOfficeRun getItem () throws Exception;

    /**
     * Replaces the run; a run reports its owning element through getOwnerMathRunElement.
     */
    IOfficeRun setItem (IOfficeRun value) throws Exception;
    // / Representing the MathFormat of OfficeMathRunElement.
     IOfficeMathFormat getMathFormat () throws Exception;
}
