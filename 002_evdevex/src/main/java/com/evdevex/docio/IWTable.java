/*
 * Declares the table contract as a composite entity: rows and cells, width, title and description,
 * flags for which table parts a style applies to, adding rows, resetting and merging cells, left
 * indent and style choice.
 */
package com.evdevex.docio;

public interface IWTable extends ICompositeEntity
{
	WRowCollection getRows() throws Exception;
	RowFormat getTableFormat() throws Exception;
	WTableCell getLastCell() throws Exception;
	WTableRow getFirstRow() throws Exception;
	WTableRow getLastRow() throws Exception;
	/**
	 * Looks up a cell by two indices; the signature alone does not fix which index is the row.
	 */
	WTableCell get(int index, int index1) throws Exception;
	float getWidth() throws Exception;
	String getTitle() throws Exception;
	/**
	 * Setters here return the property type rather than void, so a call can also be used as an
	 * expression.
	 */
	String setTitle(String value) throws Exception;
	String getDescription() throws Exception;
	String setDescription(String value) throws Exception;
	boolean getApplyStyleForHeaderRow() throws Exception;
	boolean setApplyStyleForHeaderRow(boolean value) throws Exception;
	boolean getApplyStyleForLastRow() throws Exception;
	boolean setApplyStyleForLastRow(boolean value) throws Exception;
	boolean getApplyStyleForFirstColumn() throws Exception;
	boolean setApplyStyleForFirstColumn(boolean value) throws Exception;
	boolean getApplyStyleForLastColumn() throws Exception;
	boolean setApplyStyleForLastColumn(boolean value) throws Exception;
	boolean getApplyStyleForBandedRows() throws Exception;
	boolean setApplyStyleForBandedRows(boolean value) throws Exception;
	boolean getApplyStyleForBandedColumns() throws Exception;
	boolean setApplyStyleForBandedColumns(boolean value) throws Exception;
	WTableRow addRow() throws Exception;
	/**
	 * The flags choose whether the new row copies format and cell properties; the no-argument form
	 * leaves that choice to the implementation.
	 */
	WTableRow addRow(boolean isCopyFormat) throws Exception;
	WTableRow addRow(boolean isCopyFormat, boolean isCopyCellProperties) throws Exception;
	void resetCells(int rowCount, int columnCount) throws Exception;
	/**
	 * Rebuilds the cell grid from a row count and a column count; this overload also takes a row
	 * format and a cell width.
	 */
	void resetCells(int rowCount, int columnCount, RowFormat rowFomrat, float cellWidth) throws Exception;
	void applyVerticalMerge(int startingRow, int startingCell, int mergeCount) throws Exception;
	void applyHorizontalMerge(int rowIndex, int startingCell, int mergeCount) throws Exception;
	float getIndentFromLeft() throws Exception;
	float setIndentFromLeft(float value) throws Exception;
	void removeAbsPosition() throws Exception;
	void applyStyle(BuiltinTableStyle builtinTableStyle) throws Exception;
	IWTableStyle getStyle() throws Exception;
}
