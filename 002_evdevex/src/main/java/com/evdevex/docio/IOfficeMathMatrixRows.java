/*
 * Indexed collection of math matrix rows; each get or add call returns an IOfficeMathMatrixRow.
 */
package com.evdevex.docio;

/**
 * Represents collection of OfficeMathMatrixRow.
 */
public interface IOfficeMathMatrixRows extends IMathCollectionBase {

    IOfficeMathMatrixRow get (int index) throws Exception;

    IOfficeMathMatrixRow add (int index) throws Exception;

    IOfficeMathMatrixRow add () throws Exception;
}
