/*
 * Matrix math function that exposes its rows and its columns as separate collections, with a
 * vertical alignment, a flag to hide placeholders and run formatting. Column width, column spacing
 * and row spacing are floats. Each spacing has its own SpacingRule, and the width has none. Unlike
 * most functions here, it has no getEquation accessor, so its content is reached through rows and
 * columns.
 */
package com.evdevex.docio;

public interface IOfficeMathMatrix extends IOfficeMathFunctionBase
{
    MathVerticalAlignment getVerticalAlignment() throws Exception;

    MathVerticalAlignment setVerticalAlignment(MathVerticalAlignment value) throws Exception;

    float getColumnWidth() throws Exception;

    float setColumnWidth(float value) throws Exception;

    SpacingRule getColumnSpacingRule() throws Exception;

    SpacingRule setColumnSpacingRule(SpacingRule value) throws Exception;

    IOfficeMathMatrixColumns getColumns() throws Exception;

    float getColumnSpacing() throws Exception;

    float setColumnSpacing(float value) throws Exception;

    boolean getHidePlaceHolders() throws Exception;

    boolean setHidePlaceHolders(boolean value) throws Exception;

    IOfficeMathMatrixRows getRows() throws Exception;

    float getRowSpacing() throws Exception;

    float setRowSpacing(float value) throws Exception;

    SpacingRule getRowSpacingRule() throws Exception;

    SpacingRule setRowSpacingRule(SpacingRule value) throws Exception;

    IOfficeRunFormat getControlProperties() throws Exception;

    IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;

}
