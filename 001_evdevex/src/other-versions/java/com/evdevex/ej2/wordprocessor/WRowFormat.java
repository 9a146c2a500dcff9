/*
 * Stores a table row's formatting as NullableSupport wrappers, each starting from a null value,
 * plus a borders object created by the constructor. Getters fall back to fixed defaults when a
 * wrapper has no value, so callers see a value for every property. hasValue reports whether
 * anything was actually set. WRow creates one of these for each row, and WRow.dispose calls
 * dispose here.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

public class WRowFormat {
	protected NullableSupport<Boolean> allowBreakAcrossPages = NullableSupport.valueOf(Boolean.class, null);
	protected NullableSupport<Boolean> isHeader = NullableSupport.valueOf(Boolean.class, null);
	protected NullableSupport<Double> height = NullableSupport.valueOf(Double.class, null);
	protected NullableSupport<HeightType> heightType = NullableSupport.valueOf(HeightType.class, null);
	/**
	 * gridBefore and gridAfter hold integers; hasValue counts them only when above 0, so setting
	 * either to 0 alone leaves the format reading as empty.
	 */
	protected NullableSupport<Integer> gridBefore = NullableSupport.valueOf(Integer.class, null);
	protected NullableSupport<Integer> gridAfter = NullableSupport.valueOf(Integer.class, null);
	/**
	 * The grid width and width type wrappers are not read by hasValue, so setting only these
	 * leaves hasValue false.
	 */
	protected NullableSupport<Double> gridBeforeWidth = NullableSupport.valueOf(Double.class, null);
	protected NullableSupport<WidthType> gridBeforeWidthType = NullableSupport.valueOf(WidthType.class, null);
	protected NullableSupport<Double> gridAfterWidth = NullableSupport.valueOf(Double.class, null);
	protected NullableSupport<WidthType> gridAfterWidthType = NullableSupport.valueOf(WidthType.class, null);
	/**
	 * Margins and left indent are Float wrappers, unlike the Double height and grid widths, so
	 * their getters and setters use float.
	 */
	protected NullableSupport<Float> leftMargin = NullableSupport.valueOf(Float.class, null);
	protected NullableSupport<Float> rightMargin = NullableSupport.valueOf(Float.class, null);
	protected NullableSupport<Float> topMargin = NullableSupport.valueOf(Float.class, null);
	protected NullableSupport<Float> bottomMargin = NullableSupport.valueOf(Float.class, null);
	protected NullableSupport<Float> leftIndent = NullableSupport.valueOf(Float.class, null);

	/**
	 * Only these five properties have name constants here; the grid, margin and indent fields have
	 * none.
	 */
	static final String AllowBreakAcrossPagesProperty = "allowBreakAcrossPages";
	static final String IsHeaderProperty = "isHeader";
	static final String HeightProperty = "height";
	static final String HeightTypeProperty = "heightType";
	static final String BordersProperty = "borders";

	float getLeftIndent() throws Exception {
		// An unset indent reads as 0, the same as an explicit 0; leftIndent.getHasValue tells them
		// apart.
		return leftIndent.getHasValue() ? leftIndent.getValue() : 0;
	}

	float setLeftIndent(float value) throws Exception {
		float tempVar = value;
		leftIndent.setValue(NullableSupport.valueOf(Float.class, tempVar));
		return tempVar;
	}

	float getLeftMargin() throws Exception {
		// Unset left and right margins read as 7.2 while unset top and bottom read as 0, so an
		// untouched format reports non-zero left and right margins but zero top and bottom.
		return leftMargin.getHasValue() ? leftMargin.getValue() : (float) 7.2;
	}

	float setLeftMargin(float value) throws Exception {
		float tempVar = value;
		leftMargin.setValue(NullableSupport.valueOf(Float.class, tempVar));
		return tempVar;
	}

	float getRightMargin() throws Exception {
		return rightMargin.getHasValue() ? rightMargin.getValue() : (float) 7.2;
	}

	float setRightMargin(float value) throws Exception {
		float tempVar = value;
		rightMargin.setValue(NullableSupport.valueOf(Float.class, tempVar));
		return tempVar;
	}

	float getTopMargin() throws Exception {
		return topMargin.getHasValue() ? topMargin.getValue() : (float) 0;
	}

	float setTopMargin(float value) throws Exception {
		float tempVar = value;
		topMargin.setValue(NullableSupport.valueOf(Float.class, tempVar));
		return tempVar;
	}

	float getBottomMargin() throws Exception {
		return bottomMargin.getHasValue() ? bottomMargin.getValue() : (float) 0;
	}

	float setBottomMargin(float value) throws Exception {
		float tempVar = value;
		bottomMargin.setValue(NullableSupport.valueOf(Float.class, tempVar));
		return tempVar;
	}

	boolean getAllowBreakAcrossPages() throws Exception {
		// Unlike isHeader, which falls back to false, an unset allowBreakAcrossPages reads as
		// true.
		return allowBreakAcrossPages.getHasValue() ? allowBreakAcrossPages.getValue() : true;
	}

	boolean setAllowBreakAcrossPages(boolean value) throws Exception {
		boolean tempVar = value;
		allowBreakAcrossPages.setValue(NullableSupport.valueOf(Boolean.class, tempVar));
		return tempVar;
	}

	boolean getIsHeader() throws Exception {
		return isHeader.getHasValue() ? isHeader.getValue() : false;
	}

	boolean setIsHeader(boolean value) throws Exception {
		boolean tempVar = value;
		isHeader.setValue(NullableSupport.valueOf(Boolean.class, tempVar));
		return tempVar;
	}

	double getHeight() throws Exception {
		return height.getHasValue() ? height.getValue() : 0;
	}

	double setHeight(double value) throws Exception {
		double tempVar = value;
		height.setValue(NullableSupport.valueOf(Double.class, tempVar));
		return tempVar;
	}

	HeightType getHeightType() throws Exception {
		// An unset height type reads as HeightType.Auto, and an unset height as 0.
		return heightType.getHasValue() ? heightType.getValue() : HeightType.Auto;
	}

	HeightType setHeightType(HeightType value) throws Exception {
		HeightType tempVar = value;
		heightType.setValue(NullableSupport.valueOf(HeightType.class, tempVar));
		return tempVar;
	}

	int getGridBefore() throws Exception {
		return gridBefore.getHasValue() ? gridBefore.getValue() : 0;
	}

	int setGridBefore(int value) throws Exception {
		int tempVar = value;
		gridBefore.setValue(NullableSupport.valueOf(Integer.class, tempVar));
		return tempVar;
	}

	int getGridAfter() throws Exception {
		return gridAfter.getHasValue() ? gridAfter.getValue() : 0;
	}

	int setGridAfter(int value) throws Exception {
		int tempVar = value;
		gridAfter.setValue(NullableSupport.valueOf(Integer.class, tempVar));
		return tempVar;
	}

	WidthType getGridBeforeWidthType() throws Exception {
		// Both grid width types read as WidthType.Point when unset, and their widths as 0.
		return gridBeforeWidthType.getHasValue() ? gridBeforeWidthType.getValue() : WidthType.Point;
	}

	WidthType setGridBeforeWidthType(WidthType value) throws Exception {
		WidthType tempVar = value;
		gridBeforeWidthType.setValue(NullableSupport.valueOf(WidthType.class, tempVar));
		return tempVar;
	}

	double getGridBeforeWidth() throws Exception {
		return gridBeforeWidth.getHasValue() ? gridBeforeWidth.getValue() : 0;
	}

	double setGridBeforeWidth(double value) throws Exception {
		double tempVar = value;
		gridBeforeWidth.setValue(NullableSupport.valueOf(Double.class, tempVar));
		return tempVar;
	}

	WidthType getGridAfterWidthType() throws Exception {
		return gridAfterWidthType.getHasValue() ? gridAfterWidthType.getValue() : WidthType.Point;
	}

	WidthType setGridAfterWidthType(WidthType value) throws Exception {
		WidthType tempVar = value;
		gridAfterWidthType.setValue(NullableSupport.valueOf(WidthType.class, tempVar));
		return tempVar;
	}

	double getGridAfterWidth() throws Exception {
		return gridAfterWidth.getHasValue() ? gridAfterWidth.getValue() : 0;
	}

	double setGridAfterWidth(double value) throws Exception {
		double tempVar = value;
		gridAfterWidth.setValue(NullableSupport.valueOf(Double.class, tempVar));
		return tempVar;
	}

	/**
	 * Not a NullableSupport: the constructor sets a new WBorders, and hasValue calls
	 * getBorders().hasValue() without a null check, so it must stay non-null while the format is
	 * in use.
	 */
	private WBorders _borders;

	WBorders getBorders() throws Exception {
		return _borders;
	}

	WBorders setBorders(WBorders value) throws Exception {
		WBorders tempVar = value;
		_borders = tempVar;
		return tempVar;
	}

	WRowFormat() throws Exception {
		setBorders(new WBorders());
	}

	/**
	 * True when the break, header, height, height type, margin or indent wrapper is set, when
	 * gridBefore or gridAfter holds a value above 0, or when the borders report a value. && binds
	 * tighter than ||, so each grid test is one term. Example: only setGridBefore(2) gives true;
	 * only setGridBefore(0) gives false.
	 */
	boolean hasValue() throws Exception {
		return allowBreakAcrossPages.getHasValue() || isHeader.getHasValue() || height.getHasValue()
				|| heightType.getHasValue() || this.getBorders().hasValue()
				|| gridBefore.getHasValue() && gridBefore.getValue() > 0
				|| gridAfter.getHasValue() && gridAfter.getValue() > 0 || leftMargin.getHasValue()
				|| rightMargin.getHasValue() || topMargin.getHasValue() || bottomMargin.getHasValue()
				|| leftIndent.getHasValue();
	}

	/**
	 * Writes null wrappers back over the break, header, height, height type, margin and indent
	 * fields, then disposes and drops the borders; after this getBorders returns null.
	 */
	void dispose() throws Exception {
		this.allowBreakAcrossPages.setValue(NullableSupport.valueOf(Boolean.class, null));
		this.isHeader.setValue(NullableSupport.valueOf(Boolean.class, null));
		this.height.setValue(NullableSupport.valueOf(Double.class, null));
		this.heightType.setValue(NullableSupport.valueOf(HeightType.class, null));
		this.leftMargin.setValue(NullableSupport.valueOf(Float.class, null));
		this.rightMargin.setValue(NullableSupport.valueOf(Float.class, null));
		this.topMargin.setValue(NullableSupport.valueOf(Float.class, null));
		this.bottomMargin.setValue(NullableSupport.valueOf(Float.class, null));
		this.leftIndent.setValue(NullableSupport.valueOf(Float.class, null));
		if (this.getBorders() != null) {
			this.getBorders().dispose();
			setBorders(null);
		}
	}
}
