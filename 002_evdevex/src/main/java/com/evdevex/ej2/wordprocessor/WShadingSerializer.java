/*
 * Emits a WShading as a JsonObject with only its set texture and non-empty colors, or null when
 * nothing is set or an exception is thrown.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WShadingSerializer implements JsonSerializer<WShading> {
	@Override
	public JsonElement serialize(WShading src, Type typeOfSrc, JsonSerializationContext context) {
		try {
			// Returning null here, instead of an empty object, marks unset shading as having no
			// JSON at all.
			if (!src.hasValue())
				return null;
			JsonObject obj = new JsonObject();
			if (src.texture.getHasValue())
				obj.addProperty(WShading.TextureProperty, src.getTexture().toString());
			// Reads the protected fields directly and repeats the isNullOrEmpty test used by
			// hasValue; calling toString on a String yields the same text.
			if (!StringSupport.isNullOrEmpty(src._backgroundColor))
				obj.addProperty(WShading.BackgroundColorProperty, src._backgroundColor.toString());
			if (!StringSupport.isNullOrEmpty(src._foregroundColor))
				obj.addProperty(WShading.ForegroundColorProperty, src._foregroundColor.toString());
			return obj;
		} catch (Exception e) {
		}
		return null;
	}
}
