/*
 * Common base for math functions, each of which reports its MathFunctionType.
 */
package com.evdevex.docio;

public interface IOfficeMathFunctionBase extends IOfficeMathEntity
{
    MathFunctionType getType() throws Exception;

}
