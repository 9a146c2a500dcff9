/*
 * Extends WShapeCommon with position, alignment, wrapping distances, z-order, overlap, cell-layout
 * and anchor-lock settings. It mixes two storage styles: plain fields that default to 0, null or
 * false, and NullableSupport fields (zOrderPosition, lockAnchor and the four distances) whose
 * getters fall back to 0 or false when unset. The getters alone cannot tell an unset value from an
 * explicit zero or false; only the protected wrappers' getHasValue can.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

class WShapeBase extends WShapeCommon {
	/**
	 * Declared here, but its accessors sit further down, near allowOverlap.
	 */
	protected NullableSupport<Integer> zOrderPosition = NullableSupport.valueOf(Integer.class, null);

	/**
	 * Plain float with no unset marker: a new shape reads 0.0F, and that is indistinguishable from
	 * an explicit setVerticalPosition(0F).
	 */
	private float _verticalPosition;

	float getVerticalPosition() throws Exception {
		return this._verticalPosition;
	}

	float setVerticalPosition(float value) throws Exception {
		this._verticalPosition = value;
		return value;
	}

	/**
	 * The origin and alignment strings are stored exactly as given, with no check against a fixed
	 * set of names, and are null until set.
	 */
	private String _verticalOrigin;

	String getVerticalOrigin() throws Exception {
		return this._verticalOrigin;
	}

	String setVerticalOrigin(String value) throws Exception {
		this._verticalOrigin = value;
		return value;
	}

	private String _verticalAlignment;

	String getVerticalAlignment() throws Exception {
		return this._verticalAlignment;
	}

	String setVerticalAlignment(String value) throws Exception {
		this._verticalAlignment = value;
		return value;
	}

	/**
	 * Both percent fields accept any float, including negative or above 100, and start at 0.0F.
	 */
	private float _verticalRelativePercent;

	float getVerticalRelativePercent() throws Exception {
		return this._verticalRelativePercent;
	}

	float setVerticalRelativePercent(float value) throws Exception {
		this._verticalRelativePercent = value;
		return value;
	}

	private float _horizontalRelativePercent;

	float getHorizontalRelativePercent() throws Exception {
		return this._horizontalRelativePercent;
	}

	float setHorizontalRelativePercent(float value) throws Exception {
		this._horizontalRelativePercent = value;
		return value;
	}

	private float _horizontalPosition;

	float getHorizontalPosition() throws Exception {
		return this._horizontalPosition;
	}

	float setHorizontalPosition(float value) throws Exception {
		this._horizontalPosition = value;
		return value;
	}

	private String _horizontalOrigin;

	String getHorizontalOrigin() throws Exception {
		return this._horizontalOrigin;
	}

	String setHorizontalOrigin(String value) throws Exception {
		this._horizontalOrigin = value;
		return value;
	}

	private String _horizontalAlignment;

	String getHorizontalAlignment() throws Exception {
		return this._horizontalAlignment;
	}

	String setHorizontalAlignment(String value) throws Exception {
		this._horizontalAlignment = value;
		return value;
	}

	int getZOrderPosition() throws Exception {
		// Falls back to 0 when unset. A new shape returns 0; after setZOrderPosition(5) it returns
		// 5. Check zOrderPosition.getHasValue() to tell the unset 0 from a stored 0.
		return this.zOrderPosition.getHasValue() ? this.zOrderPosition.getValue().intValue() : 0;
	}

	int setZOrderPosition(int value) throws Exception {
		this.zOrderPosition.setValue(NullableSupport.valueOf(Integer.class, Integer.valueOf(value)));
		return value;
	}

	/**
	 * These two plain booleans start false and have no unset state, unlike lockAnchor below.
	 */
	private boolean _allowOverlap;

	boolean getAllowOverlap() throws Exception {
		return this._allowOverlap;
	}

	boolean setAllowOverlap(boolean value) throws Exception {
		this._allowOverlap = value;
		return value;
	}

	private boolean _layoutInCell;

	boolean getLayoutInCell() throws Exception {
		return this._layoutInCell;
	}

	boolean setLayoutInCell(boolean value) throws Exception {
		this._layoutInCell = value;
		return value;
	}

	protected NullableSupport<Boolean> lockAnchor = NullableSupport.valueOf(Boolean.class, null);

	boolean getLockAnchor() throws Exception {
		// Returns false both when unset and when false was stored; only lockAnchor.getHasValue()
		// separates the two.
		return this.lockAnchor.getHasValue() ? this.lockAnchor.getValue().booleanValue() : false;
	}

	boolean setLockAnchor(boolean value) throws Exception {
		this.lockAnchor.setValue(NullableSupport.valueOf(Boolean.class, Boolean.valueOf(value)));
		return value;
	}

	protected NullableSupport<Float> distanceBottom = NullableSupport.valueOf(Float.class, null);

	float getDistanceBottom() throws Exception {
		// The four distance getters share this fallback. For example, getDistanceBottom() is 0.0F
		// on a new shape and 2.5F after setDistanceBottom(2.5F).
		return this.distanceBottom.getHasValue() ? this.distanceBottom.getValue().floatValue() : 0.0F;
	}

	float setDistanceBottom(float value) throws Exception {
		this.distanceBottom.setValue(NullableSupport.valueOf(Float.class, Float.valueOf(value)));
		return value;
	}

	protected NullableSupport<Float> distanceLeft = NullableSupport.valueOf(Float.class, null);

	float getDistanceLeft() throws Exception {
		return this.distanceLeft.getHasValue() ? this.distanceLeft.getValue().floatValue() : 0.0F;
	}

	float setDistanceLeft(float value) throws Exception {
		this.distanceLeft.setValue(NullableSupport.valueOf(Float.class, Float.valueOf(value)));
		return value;
	}

	protected NullableSupport<Float> distanceRight = NullableSupport.valueOf(Float.class, null);

	float getDistanceRight() throws Exception {
		return this.distanceRight.getHasValue() ? this.distanceRight.getValue().floatValue() : 0.0F;
	}

	float setDistanceRight(float value) throws Exception {
		this.distanceRight.setValue(NullableSupport.valueOf(Float.class, Float.valueOf(value)));
		return value;
	}

	protected NullableSupport<Float> distanceTop = NullableSupport.valueOf(Float.class, null);

	float getDistanceTop() throws Exception {
		return this.distanceTop.getHasValue() ? this.distanceTop.getValue().floatValue() : 0.0F;
	}

	float setDistanceTop(float value) throws Exception {
		this.distanceTop.setValue(NullableSupport.valueOf(Float.class, Float.valueOf(value)));
		return value;
	}

	/**
	 * Adds no state of its own; every field here is set up by its initializer.
	 */
	WShapeBase() throws Exception {
		super();
	}
}
