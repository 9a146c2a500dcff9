/*
 * Holds table-level formatting, keeping each scalar property in a NullableSupport holder so that a
 * value never set can be told apart from one set to its default. Getters return the held value or
 * a fixed default, and setters wrap the new value in a fresh holder. WTableFormatSerializer reads
 * the holders directly and writes only those that hold a value. hasValue reports whether anything
 * at all was set, including through borders and shading. dispose returns every holder to empty and
 * disposes and drops the nested borders and shading.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

class WTableFormat  {

	/**
	 * Each holder starts from null. While it reports no value its getter returns a default, so an
	 * explicit setAllowAutoFit(false) is still written by the serializer while an untouched
	 * allowAutoFit is not, even though both read as false.
	 */
	protected NullableSupport<Boolean> allowAutoFit = NullableSupport.valueOf(Boolean.class, null);

	protected NullableSupport<Double> cellSpacing = NullableSupport.valueOf(Double.class, null);

	protected NullableSupport<Double> leftMargin = NullableSupport.valueOf(Double.class, null);

	protected NullableSupport<Double> rightMargin = NullableSupport.valueOf(Double.class, null);

	protected NullableSupport<Double> topMargin = NullableSupport.valueOf(Double.class, null);

	protected NullableSupport<Double> bottomMargin = NullableSupport.valueOf(Double.class, null);

	protected NullableSupport<Double> leftIndent = NullableSupport.valueOf(Double.class, null);

	protected NullableSupport<TableAlignment> tableAlignment = NullableSupport.valueOf(TableAlignment.class, null);

	protected NullableSupport<Double> preferredWidth = NullableSupport.valueOf(Double.class, null);

	protected NullableSupport<WidthType> preferredWidthType = NullableSupport.valueOf(WidthType.class, null);

	protected NullableSupport<Boolean> bidi = NullableSupport.valueOf(Boolean.class, null);

	/**
	 * These values match the JSON keys that WTableFormatSerializer writes for the same properties.
	 */
	static final String AllowAutoFitProperty = "allowAutoFit";

	static final String BordersProperty = "borders";

	static final String CellSpacingProperty = "cellSpacing";

	static final String LeftMarginProperty = "leftMargin";

	static final String RightMarginProperty = "rightMargin";

	static final String TopMarginProperty = "topMargin";

	static final String BottomMarginProperty = "bottomMargin";

	static final String LeftIndentProperty = "leftIndent";

	static final String ShadingProperty = "shading";

	static final String TableAlignmentProperty = "tableAlignment";

	static final String PreferredWidthProperty = "preferredWidth";

	static final String PreferredWidthTypeProperty = "preferredWidthType";

	static final String BidiProperty = "bidi";

	/**
	 * Borders and shading are plain references rather than holders. The constructor creates both,
	 * and hasValue and the serializer call them without a null check.
	 */
	protected WBorders _borders;

	protected WShading _shading;

	boolean getAllowAutoFit() throws Exception {
		// The cast unboxes the held Boolean and runs only after getHasValue() is true.
		return this.allowAutoFit.getHasValue() ? (boolean)this.allowAutoFit.getValue() : false;
	}

	boolean setAllowAutoFit(boolean value) throws Exception {
		// Setters return their argument, so a caller can store and use the value in one
		// expression.
		this.allowAutoFit.setValue(NullableSupport.valueOf(Boolean.class, value));
		return value;
	}

	WBorders getBorders() throws Exception {
		return this._borders;
	}

	WBorders setBorders(WBorders value) throws Exception {
		this._borders = value;
		return value;
	}

	double getCellSpacing() throws Exception {
		return this.cellSpacing.getHasValue() ? (double)this.cellSpacing.getValue() : 0;
	}

	double setCellSpacing(double value) throws Exception {
		this.cellSpacing.setValue(NullableSupport.valueOf(Double.class, value));
		return value;
	}

	double getLeftMargin() throws Exception  {
		// Unset left and right margins read as 7.2, while unset top and bottom margins read as 0.
		// A fresh format therefore reports getLeftMargin() as 7.2 but getTopMargin() as 0.
		return this.leftMargin.getHasValue() ? (double)this.leftMargin.getValue() : 7.2;
	}

	double setLeftMargin(double value) throws Exception  {
		this.leftMargin.setValue(NullableSupport.valueOf(Double.class, value));
		return value;
	}

	double getRightMargin() throws Exception  {
		return this.rightMargin.getHasValue() ? (double)this.rightMargin.getValue() : 7.2;
	}

	double setRightMargin(double value) throws Exception  {
		this.rightMargin.setValue(NullableSupport.valueOf(Double.class, value));
		return value;
	}

	double getTopMargin() throws Exception {
		return this.topMargin.getHasValue() ? (double)this.topMargin.getValue() : 0;
	}

	double setTopMargin(double value) throws Exception  {
		this.topMargin.setValue(NullableSupport.valueOf(Double.class, value));
		return value;
	}

	double getBottomMargin() throws Exception  {
		return this.bottomMargin.getHasValue() ? (double)this.bottomMargin.getValue() : 0;
	}

	double setBottomMargin(double value) throws Exception {
		this.bottomMargin.setValue(NullableSupport.valueOf(Double.class, value));
		return value;
	}

	double getLeftIndent() throws Exception {
		return this.leftIndent.getHasValue() ? (double)this.leftIndent.getValue() : 0;
	}

	double setLeftIndent(double value) throws Exception {
		this.leftIndent.setValue(NullableSupport.valueOf(Double.class, value));
		return value;
	}

	public WShading getShading() throws Exception {
		return this._shading;
	}

	public WShading setShading(WShading value) throws Exception  {
		this._shading = value;
		return value;
	}

	TableAlignment getTableAlignment() throws Exception {
		// With no alignment set the table reads as left-aligned.
		return this.tableAlignment.getHasValue() ? (TableAlignment)this.tableAlignment.getValue() : TableAlignment.Left;
	}

	TableAlignment setTableAlignment(TableAlignment value) throws Exception {
		this.tableAlignment.setValue(NullableSupport.valueOf(TableAlignment.class, value));
		return value;
	}

	double getPreferredWidth() throws Exception {
		return this.preferredWidth.getHasValue() ? (double)this.preferredWidth.getValue() : 0;
	}

	double setPreferredWidth(double value) throws Exception {
		this.preferredWidth.setValue(NullableSupport.valueOf(Double.class, value));
		return value;
	}

	WidthType getPreferredWidthType() throws Exception {
		// With no width type set the preferred width is read as points, and an unset preferred
		// width reads as 0.
		return this.preferredWidthType.getHasValue() ? (WidthType)this.preferredWidthType.getValue() : WidthType.Point;
	}

	WidthType setPreferredWidthType(WidthType value) throws Exception {
		this.preferredWidthType.setValue(NullableSupport.valueOf(WidthType.class, value));
		return value;
	}

	public boolean getBidi() throws Exception {
		return this.bidi.getHasValue() ? (boolean)this.bidi.getValue() : false;
	}

	public boolean setBidi(boolean value) throws Exception {
		this.bidi.setValue(NullableSupport.valueOf(Boolean.class, value));
		return value;
	}

	/**
	 * Borders and shading must exist before hasValue runs, because it calls hasValue on both
	 * without checking for null.
	 */
	WTableFormat() throws Exception {
		this.setBorders(new WBorders());
		this.setShading(new WShading());
	}

	/**
	 * Returns true as soon as any single holder holds a value, or borders or shading report one.
	 * The || chain stops at the first true, so a format with only allowAutoFit set never asks
	 * borders or shading.
	 */
	boolean hasValue() throws Exception {
		return allowAutoFit.getHasValue() ||
                cellSpacing.getHasValue() ||
                leftMargin.getHasValue() ||
                rightMargin.getHasValue() ||
                topMargin.getHasValue() ||
                bottomMargin.getHasValue() ||
                leftIndent.getHasValue() ||
                tableAlignment.getHasValue() ||
                preferredWidth.getHasValue() ||
                preferredWidthType.getHasValue() ||
                getShading().hasValue() ||
                getBorders().hasValue() ||
                bidi.getHasValue() ;
	}

	/**
	 * Empties every holder so the getters fall back to their defaults again. Borders and shading
	 * are disposed before their references are dropped, and bidi is reset last.
	 */
	void dispose() throws Exception {
		allowAutoFit.setValue(NullableSupport.valueOf(Boolean.class, null));
		cellSpacing.setValue(NullableSupport.valueOf(Double.class, null));
		leftIndent.setValue(NullableSupport.valueOf(Double.class, null));
		leftMargin.setValue(NullableSupport.valueOf(Double.class, null));
		topMargin.setValue(NullableSupport.valueOf(Double.class, null));
		rightMargin.setValue(NullableSupport.valueOf(Double.class, null));
		bottomMargin.setValue(NullableSupport.valueOf(Double.class, null));
		tableAlignment.setValue(NullableSupport.valueOf(TableAlignment.class, null));
		preferredWidth.setValue(NullableSupport.valueOf(Double.class, null));
		preferredWidthType.setValue(NullableSupport.valueOf(WidthType.class, null));
		if (this.getBorders() != null) {
			this.getBorders().dispose();
			this.setBorders(null);
		}
		if (this.getShading() != null) {
			this.getShading().dispose();
			this.setShading(null);
		}
		bidi.setValue(NullableSupport.valueOf(Boolean.class, null));
	}
}
