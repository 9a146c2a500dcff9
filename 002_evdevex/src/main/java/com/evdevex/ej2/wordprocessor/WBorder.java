package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

/** 
 * class representing a border.
 */
class WBorder
{
	/** Gets or sets the line style. */
	protected NullableSupport<LineStyle> lineStyle = NullableSupport.valueOf(LineStyle.class, null);
	/** Gets or sets the line width. */
	protected NullableSupport<Double> lineWidth = NullableSupport.valueOf(Double.class, null);
	/** Gets or sets the shadow. */
	protected NullableSupport<Boolean> shadow = NullableSupport.valueOf(Boolean.class, null);
	/** Gets or sets the space. */
	protected NullableSupport<Double> space = NullableSupport.valueOf(Double.class, null);
	/** Gets or sets whether the border has none line style. */
	protected NullableSupport<Boolean> hasNoneStyle = NullableSupport.valueOf(Boolean.class, null);
	/**
	 * JSON keys written by WBorderSerializer. Renaming one changes the key in the serialized
	 * output.
	 */
	static final String LineStyleProperty = "lineStyle";
	static final String LineWidthProperty = "lineWidth";
	static final String ShadowProperty = "shadow";
	static final String SpaceProperty = "space";
	static final String HasNoneStyleProperty = "hasNoneStyle";
	static final String ColorProperty = "color";

	/**
	 * Gets the Color
	 */
	private String _color;
	String getColor() throws Exception {
		return _color;
	}
	/**
	 * Sets the Color
	 */
	String setColor(String value) throws Exception {
		_color = value;return value;
	}
	/**
	 * Gets the lineStyle of the Border.
	 */
	LineStyle getLineStyle() throws Exception {
		// Called by WBorderSerializer only after lineStyle.getHasValue() is true. Other callers
		// should check the same way before reading.
		return lineStyle.getValue();
	}
	/**
	 * Sets the lineStyle of the Border.
	 */
	LineStyle setLineStyle(LineStyle value) throws Exception {
		lineStyle.setValue(NullableSupport.valueOf(LineStyle.class, value));return value;
	}
	/**
	 * Gets the lineWidth of the Border.
	 */
	double getLineWidth() throws Exception {
		// The double return unboxes the stored value, so check lineWidth.getHasValue() first, as
		// the serializer does.
		return lineWidth.getValue();
	}
	/**
	 * Sets the lineWidth of the Border.
	 */
	double setLineWidth(double value) throws Exception {
		lineWidth.setValue(NullableSupport.valueOf(Double.class, value));return value;
	}
	/**
	 * Gets the Shadow of the Border.
	 */
	boolean getShadow() throws Exception {
		// The boolean return unboxes the stored value, so check shadow.getHasValue() first.
		return shadow.getValue();
	}
	/**
	 * Sets the Shadow of the Border.
	 */
	boolean setShadow(boolean value) throws Exception {
		shadow.setValue(NullableSupport.valueOf(Boolean.class, value));return value;
	}
	/**
	 * Gets the Space of the Border.
	 */
	double getSpace() throws Exception {
		return space.getValue();
	}
	/**
	 * Sets the Space of the Border.
	 */
	double setSpace(double value) throws Exception {
		space.setValue(NullableSupport.valueOf(Double.class, value));return value;
	}
	/**
	 * Gets a value indicating whether the border has none line style.
	 */
	boolean getHasNoneStyle() throws Exception {
		return hasNoneStyle.getValue();
	}
	/**
	 * Sets a value indicating whether the border has none line style.
	 */
	boolean setHasNoneStyle(boolean value) throws Exception {
		hasNoneStyle.setValue(NullableSupport.valueOf(Boolean.class, value));return value;
	}
	/**
	 * Initializes a new instance of the WBorder class.
	 */
	WBorder() throws Exception
	{
	}
	/**
	 * Checks whether this instance has property value.
	 */
	boolean hasValue() throws Exception {
		// A null or empty color does not count as a value. A border whose only setting is an empty
		// color reports false.
		return lineStyle.getHasValue() || lineWidth.getHasValue() || shadow.getHasValue() || space.getHasValue() || hasNoneStyle.getHasValue() || !StringSupport.isNullOrEmpty(getColor());
	}
	/**
	 * Clear values set for this border.
	 */
	void dispose() throws Exception {
		// Resets every field to unset so that hasValue() returns false afterwards. The fields
		// themselves are kept, so the setters still work after this call.
		lineStyle.setValue(NullableSupport.valueOf(LineStyle.class, null));
		lineWidth.setValue(NullableSupport.valueOf(Double.class, null));
		shadow.setValue(NullableSupport.valueOf(Boolean.class, null));
		space.setValue(NullableSupport.valueOf(Double.class, null));
		hasNoneStyle.setValue(NullableSupport.valueOf(Boolean.class, null));
		setColor(null);
	}
}
