package com.evdevex.docio;

/**
 * Defines a row of OfficeMathMatrixRows.
 */
public interface IOfficeMathMatrixRow extends IOfficeMathEntity {
    /**
     * Indexes the row
     */
     int getRowIndex () throws Exception;
    // / Contains maths
     IOfficeMaths getArguments () throws Exception;
}
