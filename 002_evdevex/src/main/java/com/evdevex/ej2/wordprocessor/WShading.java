/*
 * Stores shading as a texture style in a NullableSupport wrapper plus background and foreground
 * colors as plain strings. hasValue counts a color only when StringSupport.isNullOrEmpty is false
 * for it, and WShadingSerializer relies on that test to decide whether to emit anything. dispose
 * puts all three fields back to their initial state.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

class WShading {

	protected NullableSupport<TextureStyle> texture = NullableSupport.valueOf(TextureStyle.class, null);

	public TextureStyle getTexture() throws Exception {
		return this.texture.getValue();
	}

	public TextureStyle setTexture(TextureStyle value) throws Exception {
		this.texture.setValue(NullableSupport.valueOf(TextureStyle.class, value));
		return value;
	}

	/**
	 * Plain strings with no wrapper: null and the empty string both count as unset in hasValue and
	 * in the serializer.
	 */
	protected String _backgroundColor;

	String getBackgroundColor() throws Exception {
		return this._backgroundColor;
	}

	String setBackgroundColor(String value) throws Exception {
		this._backgroundColor = value;
		return value;
	}

	protected String _foregroundColor;

	String getForegroundColor() throws Exception {
		return this._foregroundColor;
	}

	String setForegroundColor(String value) throws Exception {
		this._foregroundColor = value;
		return value;
	}

	static final String TextureProperty = "texture";

	static final String BackgroundColorProperty = "backgroundColor";

	static final String ForegroundColorProperty = "foregroundColor";

	boolean hasValue() throws Exception {
		// For example, texture never set, background "" and foreground null gives false; a
		// foreground of any non-empty text gives true.
		return this.texture.getHasValue() || !StringSupport.isNullOrEmpty(this.getBackgroundColor()) || !StringSupport.isNullOrEmpty(this.getForegroundColor());
	}

	/**
	 * Texture gets a wrapper built from null, the same as its initializer, and both colors become
	 * null, leaving the object as a new instance would be.
	 */
	void dispose() throws Exception {
		this.texture.setValue(NullableSupport.valueOf(TextureStyle.class, null));
		this.setBackgroundColor(null);
		this.setForegroundColor(null);
	}
}
