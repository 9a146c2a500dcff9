/*
 * Writes a WColumn's width and space into a JSON object, always both keys. The result is null if
 * either getter throws.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WColumnSerializer implements JsonSerializer<WColumn> {

	@Override
	public JsonElement serialize(WColumn src, Type typeOfSrc,
			JsonSerializationContext context) {
		try{	
		JsonObject obj = new JsonObject();
		obj.addProperty("width", src.getWidth());
		obj.addProperty("space", src.getSpace());
		return obj;
		}
		catch(Exception e){}
		return null;
	}

}
