package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Gradient Stop
 * 
 */
public class GradientStop implements Cloneable {
	/**
	 * Position
	 * 
	 */
	private byte m_position = -1;

	/**
	 * Color of the gradient stop
	 * 
	 */
	private ColorSupport m_color = new ColorSupport();
	/**
	 * Opacity of the color in fill scheme
	 * 
	 */
	private byte m_opacity = -1;
	/**
	 * Fill scheme color transforms.
	 * 
	 */
	private ListSupport<DictionaryEntrySupport> m_fillSchemeColor;

	/**
	 * Gets the position of the stop on the gradient
	 * 
	 */

	byte getPosition() throws Exception {
		// Defaults to -1 until set. The byte is signed, so values above 127 read back negative.
		return m_position;
	}

	/**
	 * Sets the position of the stop on the gradient
	 * 
	 */

	byte setPosition(byte value) throws Exception {
		m_position = value;
		return value;
	}

	/**
	 * Gets the color of the stop on the gradient
	 * 
	 */

	public ColorSupport getColor() throws Exception {
		return m_color;
	}

	/**
	 * Sets the color of the stop on the gradient
	 * 
	 */

	ColorSupport setColor(ColorSupport value) throws Exception {
		m_color = value;
		return value;
	}

	/**
	 * Gets the opacity of the gradient
	 *
	 */
	byte getOpacity() throws Exception {
		// Also defaults to -1 until setOpacity is called.
		return m_opacity;
	}

	/**
	 * Sets the opacity of the gradient
	 *
	 */
	byte setOpacity(byte value) throws Exception {
		m_opacity = value;
		return value;
	}

	/***
	 * Gets the fillSchemeColor
	 */
	ListSupport<DictionaryEntrySupport> getFillSchemeColorTransforms() throws Exception{
		// Created on first access, so this getter never returns null. The setter may still store
		// null, which the next get replaces with an empty list.
		if(m_fillSchemeColor==null){
			m_fillSchemeColor = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
		}
		return m_fillSchemeColor;
	}

	/**
	 * Sets the fillSchemeColor
	 */
	ListSupport<DictionaryEntrySupport> setFillSchemeColorTransforms(ListSupport<DictionaryEntrySupport> value) throws Exception{
		m_fillSchemeColor=value;
		return value;
	}

	GradientStop() throws Exception {

	}

	protected GradientStop clone() {
		try {
			// Field-by-field copy: the copy shares the color object and the transform list with
			// the original.
			GradientStop stop = (GradientStop) super.clone();
			return stop;
		} catch (Exception e) {

		}
		return null;
	}
}
