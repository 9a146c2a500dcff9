/*
 * One matrix column, with its index, its argument equations and a settable horizontal alignment.
 */
package com.evdevex.docio;

public interface IOfficeMathMatrixColumn extends IOfficeMathEntity
{
    int getColumnIndex() throws Exception;

    IOfficeMaths getArguments() throws Exception;

    MathHorizontalAlignment getHorizontalAlignment() throws Exception;

    MathHorizontalAlignment setHorizontalAlignment(MathHorizontalAlignment value) throws Exception;

}
