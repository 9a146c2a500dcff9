/*
 * Math run contract: clone, dispose, and a get/set link back to its owning IOfficeMathRunElement.
 */
package com.evdevex.docio;

public interface IOfficeRun {
    // / Clones the run.
    IOfficeRun cloneRun() throws Exception;

    void dispose() throws Exception;

    IOfficeMathRunElement getOwnerMathRunElement() throws Exception;

    IOfficeMathRunElement setOwnerMathRunElement(IOfficeMathRunElement value) throws Exception;
}
