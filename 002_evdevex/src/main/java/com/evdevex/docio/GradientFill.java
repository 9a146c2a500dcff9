/*
 * Holds one gradient fill: an optional focus string, two boolean flags packed into one byte, a
 * flip orientation, a list of gradient stops, and optional linear, path and tile-rectangle parts.
 * The stop list and tile rectangle are created on first read, so those getters never return null.
 * compare and getAsString read the same fields in the same order, and each ends with the tile
 * rectangle, which creates one on either fill if it was missing. clone deep-copies the nested
 * parts, and close drops them.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.util.Iterator;

/**
 * Gradient Fill Format
 * 
 */
public class GradientFill implements Cloneable {
	/**
	 * Focus
	 * 
	 */
	private String m_Focus;

	/**
	 * Rotation with Shape
	 * 
	 */
	private byte m_bFlags;

	/**
	 * Flip Orientation
	 * 
	 */
	private FlipOrientation m_flip = FlipOrientation.valueOf(0);

	/**
	 * Gradient List List GradientStop
	 * 
	 */
	private ListSupport<GradientStop> m_gradientStops;

	/**
	 * Linear Gradient
	 * 
	 */
	private LinearGradient m_linearGradient;

	/**
	 * Path Gradient
	 * 
	 */
	private PathGradient m_pathGradient;

	/**
	 * Tile Rectangle
	 * 
	 */
	private TileRectangle m_tileRectangle;

	/**
	 * Gets value of focus
	 * 
	 */

	String getFocus() throws Exception {
		return m_Focus;
	}

	/**
	 * Sets value of focus
	 * 
	 */

	String setFocus(String value) throws Exception {
		m_Focus = value;
		return value;
	}

	/**
	 * Gets value of rotate with shape
	 * 
	 */

	boolean getRotateWithShape() throws Exception {
		// Bit 0 (0x01) of m_bFlags holds rotate-with-shape and bit 1 (0x02) holds the
		// empty-element flag; the other bits are not read here.
		return (Byte.toUnsignedInt(m_bFlags) & 0x01) != 0;
	}

	/**
	 * Sets value of rotate with shape
	 * 
	 */

	boolean setRotateWithShape(boolean value) throws Exception {
		// Mask 0xFE clears only bit 0, so the empty-element bit survives: with flags 0x02, setting
		// true gives (0x02 & 0xFE) | 1 = 0x03.
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value ? 0x1: 0x0));
		return value;
	}

	/**
	 * Gets flip orientation of gradient fill
	 * 
	 */

	FlipOrientation getFlip() throws Exception {
		return m_flip;
	}

	/**
	 * Sets flip orientation of gradient fill
	 * 
	 */

	FlipOrientation setFlip(FlipOrientation value) throws Exception {

		m_flip = value;
		return value;
	}

	/**
	 * Gets Gradient Stops
	 * 
	 */
	public ListSupport<GradientStop> getGradientStops() throws Exception {
		// Created on first access, so callers can add stops straight to the returned list without
		// a null check.
		if (m_gradientStops == null)
			m_gradientStops = new ListSupport<GradientStop>(
					GradientStop.class);
		return m_gradientStops;
	}

	/**
	 * Gets linear gradient properties
	 * 
	 */

	LinearGradient getLinearGradient() throws Exception {
		return m_linearGradient;
	}

	/**
	 * Sets linear gradient properties
	 * 
	 */

	LinearGradient setLinearGradient(LinearGradient value) throws Exception {
		m_linearGradient = value;
		return value;
	}

	/**
	 * Gets path gradient properties
	 * 
	 */

	PathGradient getPathGradient() throws Exception {
		return m_pathGradient;
	}

	/**
	 * Sets path gradient properties
	 * 
	 */

	PathGradient setPathGradient(PathGradient value) throws Exception {
		m_pathGradient = value;
		return value;
	}

	/**
	 * Gets tile rectangle properties
	 * 
	 */

	TileRectangle getTileRectangle() throws Exception {
		// Also created on demand; compare, getAsString and clone call this without a null check
		// and rely on it.
		if (m_tileRectangle == null)
			m_tileRectangle = new TileRectangle();
		return m_tileRectangle;
	}

	/**
	 * Gets IsEmpty property for gradient fill element
	 * 
	 */

	boolean getIsEmptyElement() throws Exception {
		// With flags 0x03, (0x03 & 0x02) >> 1 = 1, so this reads true.
		return ((Byte.toUnsignedInt(m_bFlags) & 0x02) >> 1) != 0;
	}

	/**
	 * Sets IsEmpty property for gradient fill element
	 * 
	 */

	boolean setIsEmptyElement(boolean value) throws Exception {
		// Mask 0xFD clears bit 1 only, and the new value is shifted into that bit; bit 0 is kept.
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFD) | ((value ? 0x1: 0x0) << 1));
		return value;
	}

	/**
	 * The flags start at 0, so both flags read false. The flip comes from
	 * FlipOrientation.valueOf(0), and the stop list and the linear, path and tile parts start
	 * null.
	 */
	GradientFill() throws Exception {

	}

	/**
	 * Compares the focus, flags, flip, stops, linear and path gradients and tile rectangle with
	 * those of the given gradient fill.
	 */
	boolean compare(GradientFill gradientFill) throws Exception {
		// The cheap checks run first. Checking that linear and path gradients are present on both
		// fills or on neither lets the blocks below read the other fill's part once only this
		// one's is checked for null.
		if (!ObjectSupport.equals(getFocus(), gradientFill.getFocus())
				|| getRotateWithShape() != gradientFill.getRotateWithShape()
				|| getIsEmptyElement() != gradientFill.getIsEmptyElement()
				|| getFlip().getEnumValue() != gradientFill.getFlip().getEnumValue()
				|| getGradientStops().getCount() != gradientFill.getGradientStops().getCount()
				|| (getLinearGradient() == null) != (gradientFill.getLinearGradient() == null)
				|| (getPathGradient() == null) != (gradientFill.getPathGradient() == null))
			return false;
		// Stops are matched by index, so the same stops in a different order compare unequal;
		// colors are compared as ARGB ints.
		for (int i = 0; i < getGradientStops().getCount(); i++) {
			GradientStop stop = getGradientStops().get(i);
			GradientStop otherStop = gradientFill.getGradientStops().get(i);
			if (stop.getPosition() != otherStop.getPosition() || stop.getOpacity() != otherStop.getOpacity()
					|| stop.getColor().toArgb() != otherStop.getColor().toArgb()
					|| stop.getFillSchemeColorTransforms().getCount() != otherStop.getFillSchemeColorTransforms().getCount())
				return false;
			// Color transforms must match one to one in the same order, by key and by value.
			for (int j = 0; j < stop.getFillSchemeColorTransforms().getCount(); j++) {
				DictionaryEntrySupport transform = stop.getFillSchemeColorTransforms().get(j);
				DictionaryEntrySupport otherTransform = otherStop.getFillSchemeColorTransforms().get(j);
				if (!ObjectSupport.equals(transform.getKey(), otherTransform.getKey())
						|| !ObjectSupport.equals(transform.getValue(), otherTransform.getValue()))
					return false;
			}
		}
		if (getLinearGradient() != null) {
			LinearGradient linear = getLinearGradient();
			LinearGradient otherLinear = gradientFill.getLinearGradient();
			if (linear.getAngle() != otherLinear.getAngle() || linear.getAnglePositive() != otherLinear.getAnglePositive()
					|| linear.getIsAngleDefined() != otherLinear.getIsAngleDefined() || linear.getScaled() != otherLinear.getScaled())
				return false;
		}
		if (getPathGradient() != null) {
			PathGradient path = getPathGradient();
			PathGradient otherPath = gradientFill.getPathGradient();
			if (path.getPathShade().getEnumValue() != otherPath.getPathShade().getEnumValue()
					|| path.getBottomOffset() != otherPath.getBottomOffset() || path.getLeftOffset() != otherPath.getLeftOffset()
					|| path.getRightOffset() != otherPath.getRightOffset() || path.getTopOffset() != otherPath.getTopOffset())
				return false;
		}
		// The tile rectangle decides the final result. Both getters create a tile rectangle if
		// missing, so comparing can add one to either fill.
		return getTileRectangle().compare(gradientFill.getTileRectangle());
	}

	/**
	 * The same values that compare checks, each followed by ';'.
	 */
	StringBuilderSupport getAsString() throws Exception {
		// Example: focus "f", rotate-with-shape true, empty false and a flip whose enum value is 0
		// start the text as "f;10;0;", followed by one segment per stop and per transform.
		StringBuilderSupport builder = new StringBuilderSupport();
		builder.append(StringSupport.concat(getFocus(), ";"));
		// The two flag digits are written next to each other with no separator, rotate-with-shape
		// first.
		builder.append(StringSupport.concat(getRotateWithShape() ? "1" : "0", getIsEmptyElement() ? "1" : "0", ";"));
		builder.append(StringSupport.concat(getFlip().getEnumValue(), ";"));
		for (int i = 0; i < getGradientStops().getCount(); i++) {
			GradientStop stop = getGradientStops().get(i);
			builder.append(StringSupport.concat(stop.getPosition(), ",", stop.getOpacity(), ",", stop.getColor().toArgb(), ";"));
			for (int j = 0; j < stop.getFillSchemeColorTransforms().getCount(); j++) {
				DictionaryEntrySupport transform = stop.getFillSchemeColorTransforms().get(j);
				builder.append(StringSupport.concat(transform.getKey(), "=", transform.getValue(), ";"));
			}
		}
		if (getLinearGradient() != null) {
			LinearGradient linear = getLinearGradient();
			builder.append(StringSupport.concat(linear.getAngle(), ",", linear.getAnglePositive() ? "1" : "0",
					linear.getIsAngleDefined() ? "1" : "0", linear.getScaled() ? "1" : "0", ";"));
		}
		if (getPathGradient() != null) {
			PathGradient path = getPathGradient();
			builder.append(StringSupport.concat(path.getPathShade().getEnumValue(), ",", path.getBottomOffset(), ",",
					path.getLeftOffset(), ",", path.getRightOffset(), ",", path.getTopOffset(), ";"));
		}
		builder.append(getTileRectangle().getAsString());
		return builder;
	}

	protected GradientFill clone() {
		try {
			// super.clone copies focus, flags and flip and at first shares every nested reference;
			// the steps below replace the shared ones.
			GradientFill gradient = (GradientFill) super.clone();
			// The stops list is always rebuilt with cloned stops, so the two fills never share
			// one instance. Calling the getter also creates the list on the
			// original.
			if (this.getGradientStops() != null) {
				gradient.m_gradientStops = new ListSupport<GradientStop>(
						GradientStop.class);
				Iterator iterator = this.getGradientStops().iterator();
				while (iterator.hasNext()) {
					GradientStop gStop = (GradientStop) iterator.next();
					gradient.getGradientStops().add(gStop.clone());
				}
			}
			// When the linear or path gradient is absent, the shallow copy already holds null, so
			// no else branch is needed.
			if (this.getLinearGradient() != null)
				gradient.setLinearGradient(this.getLinearGradient().clone());
			if (this.getPathGradient() != null)
				gradient.setPathGradient(this.getPathGradient().clone());
			// getTileRectangle never returns null, so this branch always runs and also gives the
			// original a tile rectangle if it had none; the clone is assigned to the field because
			// there is no setter.
			if (this.getTileRectangle() != null)
				gradient.m_tileRectangle = this.getTileRectangle().clone();
			return gradient;
		} catch (Exception e) {

		}
		// Reached only when an exception was caught during copying, in which case the caller gets
		// null.
		return null;
	}

	/**
	 * Releases the nested parts. Focus, flags and flip are left unchanged.
	 */
	void close() throws Exception {
		if (m_gradientStops != null) {
			// The list is emptied before being dropped, so any caller still holding it from
			// getGradientStops sees it empty; a later getGradientStops call creates a new empty
			// list.
			m_gradientStops.clear();
			m_gradientStops = null;
		}
		m_linearGradient = null;
		m_pathGradient = null;
		m_tileRectangle = null;
	}
}
