package com.evdevex.docio;

import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Represents color, radius and transparency that are applied on the glow effect.
 */
class GlowFormat implements Cloneable {

	// Fields
	private ColorSupport m_color = new ColorSupport();
	private float m_radius;
	private float m_transparency;
	private ShapeBase m_shape;
	/**
	 * Bit flags: 0x01 inline color, 0x02 inline radius, 0x04 inline transparency. All start
	 * cleared, meaning theme based.
	 */
	private byte m_flags;

	/**
	 * Gets the color of the glow effect.
	 * 
	 */
	ColorSupport getColor() throws Exception {
		return m_color;
	}

	/**
	 * Sets the color of the glow effect.
	 * 
	 */
	ColorSupport setColor(ColorSupport value) throws Exception {
		m_color = value;
		return value;
	}

	/**
	 * Gets the radius from which the glow effect will be rendered.
	 * 
	 */
	float getRadius() throws Exception {
		return m_radius;
	}

	/**
	 * Sets the radius from which the glow effect will be rendered.
	 * 
	 */
	float setRadius(float value) throws Exception {
		m_radius = value;
		return value;
	}

	/**
	 * Gets the transparency of the glow effect.
	 * 
	 */
	float getTransparency() throws Exception {
		return m_transparency;
	}

	/**
	 * Sets the transparency of the glow effect.
	 * 
	 */
	float setTransparency(float value) throws Exception {
		m_transparency = value;
		return value;
	}

	/**
	 * Gets a value indicating whether the color of the glow format is inline
	 * (true) or theme based (false).
	 * 
	 */
	boolean getIsInlineColor() throws Exception {
		return ((Byte.toUnsignedInt(m_flags) & 0x0001) != 0);
	}

	/**
	 * Sets a value indicating whether the color of the glow format is inline
	 * (true) or theme based (false).
	 * 
	 */
	boolean setIsInlineColor(boolean value) throws Exception {
		// Masks with 0xFE so only bit 0 changes; the other two flags are kept.
		m_flags = (byte) ((Byte.toUnsignedInt(m_flags) & 0xFE) | (value ? 0x1
				: 0x0));
		return value;
	}

	/**
	 * Gets a value indicating whether the radius of the glow format is inline
	 * (true) or theme based (false).
	 * 
	 */
	boolean getIsInlineRadius() throws Exception {
		return ((Byte.toUnsignedInt(m_flags) & 0x02) >> 1) != 0;
	}

	/**
	 * Sets a value indicating whether the radius of the glow format is inline
	 * (true) or theme based (false).
	 * 
	 */
	boolean setIsInlineRadius(boolean value) throws Exception {
		// Clears only bit 1 before setting it. With flags 0x07, passing false gives 0x07 & 0xFD =
		// 0x05, leaving color and transparency untouched.
		m_flags = (byte) ((Byte.toUnsignedInt(m_flags) & 0xFD) | ((value ? 0x1
				: 0x0) << 1));
		return value;
	}

	/**
	 * Gets a value indicating whether the transparency of the glow format is
	 * inline (true) or theme based (false).
	 * 
	 */
	boolean getIsInlineTransparency() throws Exception {
		return ((Byte.toUnsignedInt(m_flags) & 0x04) >> 2) != 0;
	}

	/**
	 * Sets a value indicating whether the transparency of the glow format is
	 * inline (true) or theme based (false).
	 * 
	 */
	boolean setIsInlineTransparency(boolean value) throws Exception {
		m_flags = (byte) ((Byte.toUnsignedInt(m_flags) & 0xFB) | ((value ? 0x1
				: 0x0) << 2));
		return value;
	}

	GlowFormat(ShapeBase shape) throws Exception {
		m_shape = shape;
	}

	/**
	 * Only drops the shape reference; color, radius, transparency and flags stay as they are.
	 */
	void close() throws Exception {
		if (m_shape != null)
			m_shape = null;
	}

	/**
	 * Field-by-field copy: the clone shares the same color object and shape reference as the
	 * original. Returns null only if super.clone fails.
	 */
	protected GlowFormat clone() {
		try {
			GlowFormat glow = (GlowFormat) super.clone();

			return glow;
		} catch (Exception e) {

		}
		return null;
	}
}
