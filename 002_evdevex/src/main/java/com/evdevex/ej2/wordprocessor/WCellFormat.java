package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

/** 
 * class representing a cell format.
 */
class WCellFormat
{
	/** Gets or sets the left margin. */
	protected NullableSupport<Double> leftMargin = NullableSupport.valueOf(Double.class, null);
	/** Gets or sets the right margin. */
	protected NullableSupport<Double> rightMargin = NullableSupport.valueOf(Double.class, null);
	/** Gets or sets the top margin. */
	protected NullableSupport<Double> topMargin = NullableSupport.valueOf(Double.class, null);
	/** Gets or sets the bottom margin. */
	protected NullableSupport<Double> bottomMargin = NullableSupport.valueOf(Double.class, null);
	/** Gets or sets the cell width. */
	protected NullableSupport<Double> cellWidth = NullableSupport.valueOf(Double.class, null);
	/** Gets or sets the column span. */
	protected NullableSupport<Integer> columnSpan = NullableSupport.valueOf(Integer.class, null);
	/** Gets or sets the row span. */
	protected NullableSupport<Integer> rowSpan = NullableSupport.valueOf(Integer.class, null);
	/** Gets or sets the vertical alignment. */
	protected NullableSupport<CellVerticalAlignment> verticalAlignment = NullableSupport.valueOf(CellVerticalAlignment.class, null);
	/**
	 * Preferred width and its type are stored and serialized independently, so either may be set
	 * without the other.
	 */
	protected NullableSupport<WidthType> preferredWidthType = NullableSupport.valueOf(WidthType.class, null);
	protected NullableSupport<Double> preferredWidth = NullableSupport.valueOf(Double.class, null);
	/**
	 * JSON keys written by WCellFormatSerializer. Renaming one changes the key in the serialized
	 * output.
	 */
	static final String LeftMarginProperty = "leftMargin";
	static final String RightMarginProperty = "rightMargin";
	static final String TopMarginProperty = "topMargin";
	static final String BottomMarginProperty = "bottomMargin";
	static final String CellWidthProperty = "cellWidth";
	static final String ColumnSpanProperty = "columnSpan";
	static final String RowSpanProperty = "rowSpan";
	static final String VerticalAlignmentProperty = "verticalAlignment";
	static final String PreferredWidthProperty = "preferredWidth";
	static final String PreferredWidthTypeProperty = "preferredWidthType";
	static final String BordersProperty = "borders";
	static final String ShadingProperty = "shading";
	/**
	 * Gets or sets the border
	 */
	private WBorders _borders;
	/**
	 * Becomes null after dispose(). hasValue() and the serializer call into it without a null
	 * check, so use them only before dispose().
	 */
	WBorders getBorders() throws Exception {
		return _borders;
	}
	WBorders setBorders(WBorders value) throws Exception {
		_borders = value;return value;
	}
	/**
	 * Gets the left margin of the cell.
	 */
	double getLeftMargin() throws Exception {
		return leftMargin.getValue();
	}
	/**
	 * Sets the left margin of the cell.
	 */
	double setLeftMargin(double value) throws Exception {
		leftMargin.setValue(NullableSupport.valueOf(Double.class, value));return value;
	}
	/**
	 * Gets the right margin of the cell.
	 */
	double getRightMargin() throws Exception {
		return rightMargin.getValue();
	}
	/**
	 * Sets the right margin of the cell.
	 */
	double setRightMargin(double value) throws Exception {
		rightMargin.setValue(NullableSupport.valueOf(Double.class, value));return value;
	}
	/**
	 * Gets the top margin of the cell.
	 */
	double getTopMargin() throws Exception {
		return topMargin.getValue();
	}
	/**
	 * Sets the top margin of the cell.
	 */
	double setTopMargin(double value) throws Exception {
		topMargin.setValue(NullableSupport.valueOf(Double.class, value));return value;
	}
	/**
	 * Gets the bottom margin of the cell.
	 */
	double getBottomMargin() throws Exception {
		return bottomMargin.getValue();
	}
	/**
	 * Sets the bottom margin of the cell.
	 */
	double setBottomMargin(double value) throws Exception {
		bottomMargin.setValue(NullableSupport.valueOf(Double.class, value));return value;
	}
	/**
	 * Gets the width of the cell.
	 */
	double getCellWidth() throws Exception {
		return cellWidth.getValue();
	}
	/**
	 * Sets the width of the cell.
	 */
	double setCellWidth(double value) throws Exception {
		cellWidth.setValue(NullableSupport.valueOf(Double.class, value));return value;
	}
	/**
	 * Gets the number of column span.
	 */
	int getColumnSpan() throws Exception {
		// The int return unboxes the stored value, so check columnSpan.getHasValue() first, as the
		// serializer does.
		return columnSpan.getValue();
	}
	/**
	 * Sets the number of column span.
	 */
	int setColumnSpan(int value) throws Exception {
		columnSpan.setValue(NullableSupport.valueOf(Integer.class, value));return value;
	}
	/**
	 * Gets the number of row span.
	 */
	int getRowSpan() throws Exception {
		// The int return unboxes the stored value, so check rowSpan.getHasValue() first.
		return rowSpan.getValue();
	}
	/**
	 * Sets the number of row span.
	 */
	int setRowSpan(int value) throws Exception {
		rowSpan.setValue(NullableSupport.valueOf(Integer.class, value));return value;
	}
	/**
	 * Gets the shading of the cell.
	 */
	private WShading _shading;
	WShading getShading() throws Exception {
		return _shading;
	}
	/**
	 * Sets the shading of the cell.
	 */
	WShading setShading(WShading value) throws Exception {
		_shading = value;return value;
	}
	/**
	 * Gets the vertical alignment of the cell.
	 */
	CellVerticalAlignment getVerticalAlignment() throws Exception {
		return verticalAlignment.getValue();
	}
	/**
	 * Sets the vertical alignment of the cell.
	 */
	CellVerticalAlignment setVerticalAlignment(CellVerticalAlignment value) throws Exception {
		verticalAlignment.setValue(NullableSupport.valueOf(CellVerticalAlignment.class, value));return value;
	}
	/**
	 * Like the other getters, read this only after preferredWidthType.getHasValue() is true.
	 */
	WidthType getPreferredWidthType() throws Exception {
		return preferredWidthType.getValue();
	}
	WidthType setPreferredWidthType(WidthType value) throws Exception {
		preferredWidthType.setValue(NullableSupport.valueOf(WidthType.class, value));return value;
	}
	double getPreferredWidth() throws Exception {
		return preferredWidth.getValue();
	}
	double setPreferredWidth(double value) throws Exception {
		preferredWidth.setValue(NullableSupport.valueOf(Double.class, value));return value;
	}
	/**
	 * Initializes a new instance of the WCellFormat class.
	 */
	WCellFormat() throws Exception {
		// Borders and shading are created here because hasValue() and WCellFormatSerializer call
		// into them without checking for null.
		setBorders(new WBorders());
		setShading(new WShading());
	}
	/**
	 * Checks property has value
	 */
	boolean hasValue() throws Exception {
		// Nested borders and shading count too. A format whose only setting is a border colour
		// still reports true and is serialized.
		return leftMargin.getHasValue() || rightMargin.getHasValue() || topMargin.getHasValue() || bottomMargin.getHasValue() || cellWidth.getHasValue() || columnSpan.getHasValue() || rowSpan.getHasValue() || preferredWidth.getHasValue() || preferredWidthType.getHasValue() || verticalAlignment.getHasValue() || getBorders().hasValue() || getShading().hasValue();
	}
	/**
	 * Disposes the instance of WCellFormat class.
	 */
	void dispose() throws Exception {
		// Resets all scalar fields to unset.
		leftMargin.setValue(NullableSupport.valueOf(Double.class, null));
		rightMargin.setValue(NullableSupport.valueOf(Double.class, null));
		topMargin.setValue(NullableSupport.valueOf(Double.class, null));
		bottomMargin.setValue(NullableSupport.valueOf(Double.class, null));
		cellWidth.setValue(NullableSupport.valueOf(Double.class, null));
		columnSpan.setValue(NullableSupport.valueOf(Integer.class, null));
		rowSpan.setValue(NullableSupport.valueOf(Integer.class, null));
		verticalAlignment.setValue(NullableSupport.valueOf(CellVerticalAlignment.class, null));
		preferredWidthType.setValue(NullableSupport.valueOf(WidthType.class, null));
		preferredWidth.setValue(NullableSupport.valueOf(Double.class, null));
		// Each nested object is disposed and then dropped. The null checks make a second dispose()
		// skip them.
		if (getBorders() != null)
		{
			getBorders().dispose();
			setBorders(null);
		}
		if (getShading() != null)
		{
			getShading().dispose();
			setShading(null);
		}
	}
}
