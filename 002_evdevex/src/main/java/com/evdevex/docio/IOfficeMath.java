/*
 * Math equation node with an int argument size, its collection of functions and its breaks. It
 * also links back to an owning matrix column, row or math equation.
 */
package com.evdevex.docio;

public interface IOfficeMath extends IOfficeMathEntity
{
    int getArgumentSize() throws Exception;

    int setArgumentSize(int value) throws Exception;

    IOfficeMathBaseCollection getFunctions() throws Exception;

    IOfficeMathMatrixColumn getOwnerColumn() throws Exception;

    IOfficeMath getOwnerMath() throws Exception;

    IOfficeMathMatrixRow getOwnerRow() throws Exception;

    IOfficeMathBreaks getBreaks() throws Exception;

}
