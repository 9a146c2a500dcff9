/*
 * Indexed collection of math matrix columns: get one by index, or add a column with or without a
 * position.
 */
package com.evdevex.docio;

public interface IOfficeMathMatrixColumns extends IMathCollectionBase {
    // Properties
     IOfficeMathMatrixColumn get (int index) throws Exception;

    // Methods
     IOfficeMathMatrixColumn add (int index) throws Exception;

     IOfficeMathMatrixColumn add () throws Exception;
}
