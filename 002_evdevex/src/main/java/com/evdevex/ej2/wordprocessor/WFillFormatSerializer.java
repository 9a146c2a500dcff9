/*
 * Writes a fill format's color and fill flag into JSON. It returns null when hasValue reports
 * nothing set or when a getter throws.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WFillFormatSerializer implements JsonSerializer<WFillFormat> {

	@Override
	public JsonElement serialize(WFillFormat src, Type typeOfSrc,
			JsonSerializationContext context) {
		try{
				if(!src.hasValue()) return null;		
				JsonObject obj = new JsonObject();
				// Color is skipped when null or empty, and fill is skipped when its wrapper has no
				// value, so the object can hold either key alone.
				if(!StringSupport.isNullOrEmpty(src.getColor()))
					obj.addProperty("color", src.getColor());		
				if(src.fill.getHasValue())
					obj.addProperty("fill", src.getFill());		
				return obj;
		}
		catch(Exception e){}
		return null;
	}
}
