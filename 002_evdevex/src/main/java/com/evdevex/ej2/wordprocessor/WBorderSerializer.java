/*
 * Turns a WBorder into a Gson JSON object holding only the properties that have been set, each
 * under its WBorder property-name constant.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WBorderSerializer implements JsonSerializer<WBorder> {
	/**
	 * serialize method
	 */
	@Override
	public JsonElement serialize(WBorder src, Type typeOfSrc, JsonSerializationContext context)
	{
		try
		{
			JsonObject obj = new JsonObject();
			// With no value set, the empty object is returned, not null.
			if (src.hasValue())
			{
				if (src.lineStyle.getHasValue())
				{
					// Enum values are written as their toString text.
					obj.addProperty(WBorder.LineStyleProperty, src.getLineStyle().toString());
				}
				if (src.lineWidth.getHasValue())
				{
					obj.addProperty(WBorder.LineWidthProperty, src.getLineWidth());
				}
				if (src.shadow.getHasValue())
				{
					obj.addProperty(WBorder.ShadowProperty, src.getShadow());
				}
				if (src.space.getHasValue())
				{
					obj.addProperty(WBorder.SpaceProperty, src.getSpace());
				}
				if (src.hasNoneStyle.getHasValue())
				{
					obj.addProperty(WBorder.HasNoneStyleProperty, src.getHasNoneStyle());
				}
				// Color counts as unset when null or empty, matching hasValue.
				if (!StringSupport.isNullOrEmpty(src.getColor()))
				{
					obj.addProperty(WBorder.ColorProperty, src.getColor());
				}
			}
			return obj;
		}
		catch(Exception e)
		{
			// Any exception from the getters makes the result null.
			return null;
		}
	}
}
