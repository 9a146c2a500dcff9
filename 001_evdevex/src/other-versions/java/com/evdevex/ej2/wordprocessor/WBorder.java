/*
 * Holds the attributes of a single border line. Each numeric, boolean and style attribute sits in
 * a nullable wrapper, so an attribute that was never set can be told apart from one set to its
 * default. Getters return a default when unset: LineStyle.None, 0 or false. hasValue reports
 * whether anything is set or the color is non-empty, and dispose returns every attribute to the
 * unset state.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

class WBorder {

	protected NullableSupport<LineStyle> lineStyle = NullableSupport.valueOf(LineStyle.class, null);
	protected NullableSupport<Double> lineWidth = NullableSupport.valueOf(Double.class, null);
	protected NullableSupport<Boolean> shadow = NullableSupport.valueOf(Boolean.class, null);
	protected NullableSupport<Double> space = NullableSupport.valueOf(Double.class, null);
	protected NullableSupport<Boolean> hasNoneStyle = NullableSupport.valueOf(Boolean.class, null);
	/**
	 * The color is a plain String. null and "" both count as "no color" in hasValue.
	 */
	private String _color;

	/**
	 * An unset style reads as LineStyle.None, the same result as an explicit None.
	 */
	LineStyle getLineStyle()throws Exception{ return lineStyle.getHasValue() ? lineStyle.getValue() : LineStyle.None;}

	LineStyle setLineStyle(LineStyle value)throws Exception {  lineStyle.setValue(NullableSupport.valueOf(LineStyle.class, value));
	return value;}

	double getLineWidth()throws Exception{ return lineWidth.getHasValue() ? lineWidth.getValue().doubleValue() : 0;}

	/**
	 * Setting any value, even 0, marks the attribute as set. setLineWidth(0) leaves getLineWidth()
	 * at 0, as when unset, but makes hasValue true, so the serializer then writes lineWidth 0.
	 */
	double setLineWidth(double value)throws Exception {  lineWidth.setValue(NullableSupport.valueOf(Double.class, value));
	return value;}

	boolean getShadow()throws Exception{ return shadow.getHasValue() ? shadow.getValue().booleanValue() : false;}

	boolean setShadow(boolean value)throws Exception {  shadow.setValue(NullableSupport.valueOf(Boolean.class, value));
	return value;}

	double getSpace()throws Exception{ return space.getHasValue() ? space.getValue().doubleValue() : 0;}

	double setSpace(double value)throws Exception {  space.setValue(NullableSupport.valueOf(Double.class, value));
	return value;}

	boolean getHasNoneStyle()throws Exception{ return hasNoneStyle.getHasValue() ? hasNoneStyle.getValue().booleanValue() : false;}

	boolean setHasNoneStyle(boolean value)throws Exception {  hasNoneStyle.setValue(NullableSupport.valueOf(Boolean.class, value));
	return value;}

	WBorder() throws Exception {
	}

	String getColor() throws Exception  {
		return _color;
	}

	String setColor(String value) throws Exception  {
		_color = value;
		return value;
	}

	/**
	 * The result is true if any wrapper holds a value or the color is non-empty, whatever those
	 * values are.
	 */
	boolean hasValue() throws Exception {
		return this.lineStyle.getHasValue() || this.lineWidth.getHasValue() || this.shadow.getHasValue()
				|| this.space.getHasValue() || this.hasNoneStyle.getHasValue()
				|| !(StringSupport.isNullOrEmpty(this.getColor()));
	}

	final static String LineStyleProperty = "lineStyle";

	final static String LineWidthProperty = "lineWidth";

	final static String ShadowProperty = "shadow";

	final static String SpaceProperty = "space";

	final static String HasNoneStyleProperty = "hasNoneStyle";

	final static String ColorProperty = "color";

	/**
	 * Clears each wrapper rather than replacing it, so after this call hasValue is false and the
	 * getters return their defaults.
	 */
	void dispose() throws Exception {
		this.lineStyle.setValue(NullableSupport.valueOf(LineStyle.class, null));
		this.lineWidth.setValue(NullableSupport.valueOf(Double.class, null));
		this.shadow.setValue(NullableSupport.valueOf(Boolean.class, null));
		this.space.setValue(NullableSupport.valueOf(Double.class, null));
		this.hasNoneStyle.setValue(NullableSupport.valueOf(Boolean.class, null));
		this.setColor(null);
	}
}
