/*
 * Stores a table cell's formatting: four margins, width, row and column span, vertical alignment,
 * preferred width and its type, a same-padding-as-table flag, plus borders and shading objects.
 * Each scalar lives in a NullableSupport holder that is either set or unset; getters read through
 * the holder and fall back to a default when it is unset, while hasValue and WCellFormatSerializer
 * inspect the holders directly so only explicitly set properties count. The string constants name
 * each property for hasValue(String) and carry the same strings that the serializer writes as JSON
 * keys.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

class WCellFormat {
	/**
	 * Being protected, the holder is reachable from WCellFormatSerializer in this package, which
	 * tests getHasValue directly so a default is not written out as if it had been set.
	 */
	protected NullableSupport<Double> leftMargin = NullableSupport.valueOf(Double.class, null);
	static final String LeftMarginProperty = "leftMargin";

	double getLeftMargin() throws Exception {
		// Unset reads as 0, so the getter alone cannot tell a margin of 0 from no margin;
		// hasValue(LeftMarginProperty) makes that distinction.
		return leftMargin.getHasValue() ? leftMargin.getValue() : 0;
	}

	double setLeftMargin(double value) throws Exception {
		// The value is wrapped and passed to setValue on the existing holder rather than the field
		// being reassigned.
		leftMargin.setValue(NullableSupport.valueOf(Double.class, value));
		return value;
	}

	protected NullableSupport<Double> rightMargin = NullableSupport.valueOf(Double.class, null);
	static final String RightMarginProperty = "rightMargin";

	double getRightMargin() throws Exception {
		return rightMargin.getHasValue() ? rightMargin.getValue() : 0;
	}

	double setRightMargin(double value) throws Exception {
		rightMargin.setValue(NullableSupport.valueOf(Double.class, value));
		return value;
	}

	protected NullableSupport<Double> topMargin = NullableSupport.valueOf(Double.class, null);
	static final String TopMarginProperty = "topMargin";

	double getTopMargin() throws Exception {
		return topMargin.getHasValue() ? topMargin.getValue() : 0;
	}

	double setTopMargin(double value) throws Exception {
		topMargin.setValue(NullableSupport.valueOf(Double.class, value));
		return value;
	}

	protected NullableSupport<Double> bottomMargin = NullableSupport.valueOf(Double.class, null);
	static final String BottomMarginProperty = "bottomMargin";

	double getBottomMargin() throws Exception {
		return bottomMargin.getHasValue() ? bottomMargin.getValue() : 0;
	}

	double setBottomMargin(double value) throws Exception {
		bottomMargin.setValue(NullableSupport.valueOf(Double.class, value));
		return value;
	}

	protected NullableSupport<Double> cellWidth = NullableSupport.valueOf(Double.class, null);
	static final String CellWidthProperty = "cellWidth";

	double getCellWidth() throws Exception {
		return cellWidth.getHasValue() ? cellWidth.getValue() : 0;
	}

	double setCellWidth(double value) throws Exception {
		cellWidth.setValue(NullableSupport.valueOf(Double.class, value));
		return value;
	}

	protected NullableSupport<Integer> columnSpan = NullableSupport.valueOf(Integer.class, null);
	static final String ColumnSpanProperty = "columnSpan";

	int getColumnSpan() throws Exception {
		// Spans fall back to 1, not 0; for example, after setColumnSpan(3) the getter returns 3
		// and hasValue("columnSpan") returns true, while before it the getter returns 1 and
		// hasValue gives false.
		return columnSpan.getHasValue() ? columnSpan.getValue() : 1;
	}

	int setColumnSpan(int value) throws Exception {
		columnSpan.setValue(NullableSupport.valueOf(Integer.class, value));
		return value;
	}

	protected NullableSupport<Integer> rowSpan = NullableSupport.valueOf(Integer.class, null);
	static final String RowSpanProperty = "rowSpan";

	int getRowSpan() throws Exception {
		return rowSpan.getHasValue() ? rowSpan.getValue() : 1;
	}

	int setRowSpan(int value) throws Exception {
		rowSpan.setValue(NullableSupport.valueOf(Integer.class, value));
		return value;
	}

	protected NullableSupport<CellVerticalAlignment> verticalAlignment = NullableSupport
			.valueOf(CellVerticalAlignment.class, null);
	static final String VerticalAlignmentProperty = "verticalAlignment";

	CellVerticalAlignment getVerticalAlignment() throws Exception {
		// An unset alignment reads as Top.
		return this.verticalAlignment.getHasValue() ? this.verticalAlignment.getValue() : CellVerticalAlignment.Top;
	}

	CellVerticalAlignment setVerticalAlignment(CellVerticalAlignment value) throws Exception {
		verticalAlignment.setValue(NullableSupport.valueOf(CellVerticalAlignment.class, value));
		return value;
	}

	protected NullableSupport<WidthType> preferredWidthType = NullableSupport.valueOf(WidthType.class, null);
	static final String PreferredWidthTypeProperty = "preferredWidthType";

	WidthType getPreferredWidthType() throws Exception {
		// An unset width type reads as Point; getPreferredWidth falls back to 0 on its own holder
		// regardless of this type.
		return preferredWidthType.getHasValue() ? preferredWidthType.getValue() : WidthType.Point;
	}

	WidthType setPreferredWidthType(WidthType value) throws Exception {
		preferredWidthType.setValue(NullableSupport.valueOf(WidthType.class, value));
		return value;
	}

	protected NullableSupport<Double> preferredWidth = NullableSupport.valueOf(Double.class, null);
	static final String PreferredWidthProperty = "preferredWidth";

	double getPreferredWidth() throws Exception {
		return preferredWidth.getHasValue() ? preferredWidth.getValue() : 0d;
	}

	double setPreferredWidth(double value) throws Exception {
		preferredWidth.setValue(NullableSupport.valueOf(Double.class, value));
		return value;
	}

	protected NullableSupport<Boolean> isSamePaddingAsTable = NullableSupport.valueOf(Boolean.class, null);
	static final String IsSamePaddingAsTableProperty = "isSamePaddingAsTable";

	boolean getIsSamePaddingAsTable() throws Exception {
		// Unset reads as true, so a fresh format reports the cell as sharing the table's padding
		// even though hasValue() returns false for it.
		return isSamePaddingAsTable.getHasValue() ? isSamePaddingAsTable.getValue() : true;
	}

	boolean setIsSamePaddingAsTable(boolean value) throws Exception {
		isSamePaddingAsTable.setValue(NullableSupport.valueOf(Boolean.class, value));
		return value;
	}

	/**
	 * Borders and shading are plain references, not holders: the constructor fills them and
	 * dispose sets them to null.
	 */
	private WBorders _borders;
	static final String BordersProperty = "borders";

	WBorders getBorders() throws Exception {
		return _borders;
	}

	WBorders setBorders(WBorders value) throws Exception {
		_borders = value;
		return value;
	}

	private WShading _shading;
	static final String ShadingProperty = "shading";

	WShading getShading() throws Exception {
		return _shading;
	}

	WShading setShading(WShading value) throws Exception {
		_shading = value;
		return value;
	}

	WCellFormat() throws Exception {
		// Creating both here lets hasValue() and the serializer call getBorders().hasValue() and
		// getShading().hasValue() without null checks on any format not yet disposed.
		setBorders(new WBorders());
		setShading(new WShading());
	}

	/**
	 * True when any single holder is set or either nested object reports a value; a fresh format
	 * gives false. After dispose getBorders() is null, so this call throws a NullPointerException.
	 */
	boolean hasValue() throws Exception {
		return leftMargin.getHasValue() || rightMargin.getHasValue() || topMargin.getHasValue()
				|| bottomMargin.getHasValue() || cellWidth.getHasValue() || columnSpan.getHasValue() || rowSpan.getHasValue()
				|| preferredWidth.getHasValue() || preferredWidthType.getHasValue() || verticalAlignment.getHasValue()
				|| isSamePaddingAsTable.getHasValue() || getBorders().hasValue() || getShading().hasValue();
	}

	boolean hasValue(String property) throws Exception {
		// The guard comes first because a Java switch on a null String throws a
		// NullPointerException.
		if (StringSupport.isNullOrEmpty(property)) {
			return false;
		}

		// Only the eleven scalar names are matched; BordersProperty, ShadingProperty and any
		// unknown name fall through to false.
		switch (property) {
		case WCellFormat.LeftMarginProperty:
			return leftMargin.getHasValue();
		case WCellFormat.RightMarginProperty:
			return rightMargin.getHasValue();
		case WCellFormat.TopMarginProperty:
			return topMargin.getHasValue();
		case WCellFormat.BottomMarginProperty:
			return bottomMargin.getHasValue();
		case WCellFormat.CellWidthProperty:
			return cellWidth.getHasValue();
		case WCellFormat.RowSpanProperty:
			return rowSpan.getHasValue();
		case WCellFormat.ColumnSpanProperty:
			return columnSpan.getHasValue();
		case WCellFormat.PreferredWidthProperty:
			return preferredWidth.getHasValue();
		case WCellFormat.PreferredWidthTypeProperty:
			return preferredWidthType.getHasValue();
		case WCellFormat.VerticalAlignmentProperty:
			return verticalAlignment.getHasValue();
		case WCellFormat.IsSamePaddingAsTableProperty:
			return isSamePaddingAsTable.getHasValue();
		}

		return false;
	}

	void dispose() throws Exception {
		// Holders are reset to unset rather than nulled, so the scalar getters still return their
		// defaults after dispose.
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
		isSamePaddingAsTable.setValue(NullableSupport.valueOf(Boolean.class, null));
		// Nested objects are disposed before being dropped; the null checks make a second dispose
		// call skip them.
		if (getBorders() != null) {
			getBorders().dispose();
			setBorders(null);
		}
		if (getShading() != null) {
			getShading().dispose();
			setShading(null);
		}

	}
}
