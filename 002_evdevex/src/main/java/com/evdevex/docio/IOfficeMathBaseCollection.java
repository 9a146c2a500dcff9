/*
 * Indexed collection of math functions, where add creates an entry of a given function type,
 * optionally with an extra int.
 */
package com.evdevex.docio;

public interface IOfficeMathBaseCollection extends IMathCollectionBase
{
    IOfficeMathFunctionBase get(int index) throws Exception;

    IOfficeMathFunctionBase add(int match, MathFunctionType type) throws Exception;

    IOfficeMathFunctionBase add(MathFunctionType type) throws Exception;

}
