/*
 * Converts a WBorder to Gson JSON, writing only the attributes that have been set. A border with
 * nothing set becomes an empty object. The line style is written as its toString text, numbers and
 * booleans are written as JSON values, and the color is written only when non-empty. Any exception
 * yields null instead of a partial object.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WBorderSerializer implements JsonSerializer<WBorder> {

	@Override
	public JsonElement serialize(WBorder src, Type typeOfSrc, JsonSerializationContext context) {
		try {
			JsonObject obj = new JsonObject();
			// This guard is a shortcut; each attribute below is checked again on its own.
			if (src.hasValue()) {
				if (src.lineStyle.getHasValue())
					obj.addProperty(WBorder.LineStyleProperty, src.getLineStyle().toString());
				if (src.lineWidth.getHasValue())
					obj.addProperty(WBorder.LineWidthProperty, src.lineWidth.getValue());
				if (src.shadow.getHasValue())
					obj.addProperty(WBorder.ShadowProperty, src.shadow.getValue());
				if (src.space.getHasValue())
					obj.addProperty(WBorder.SpaceProperty, src.space.getValue());
				if (src.hasNoneStyle.getHasValue())
					obj.addProperty(WBorder.HasNoneStyleProperty, src.hasNoneStyle.getValue());
				if (!(StringSupport.isNullOrEmpty(src.getColor())))
					obj.addProperty(WBorder.ColorProperty, src.getColor());
			}
			return obj;

		} catch (Exception e) {
			// An exception from any getter discards the whole border as null.
			return null;
		}
	}

}
