/*
 * Converts a WLineFormat into a Gson JsonObject, returning null when the format reports no value
 * or when any exception occurs. line is always written, and the other keys appear only when they
 * are set or non-empty.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WLineFormatSerializer implements JsonSerializer<WLineFormat> {
	@Override
	public JsonElement serialize(WLineFormat src, Type typeOfSrc, JsonSerializationContext context) {
		try
		{
			if (!src.hasValue())
                return null;
			
			JsonObject obj = new JsonObject();
			
			obj.addProperty("line", src.getLine());
			
			if (!StringSupport.isNullOrEmpty(src.getLineFormatType()))
				obj.addProperty("lineFormatType", src.getLineFormatType());
			
			if (!StringSupport.isNullOrEmpty(src.getColor()))
				obj.addProperty("color", src.getColor());
			
			// weight is written only when its holder has a value.
			if(src.weight.getHasValue())
				obj.addProperty("weight", src.getWeight());
			
			// The dashing value is written under the key "lineStyle", not "lineDashing".
			if (!StringSupport.isNullOrEmpty(src.getLineDashing()))
				obj.addProperty("lineStyle", src.getLineDashing());
			
			return obj;
		}
		catch(Exception e)
		{
			return null;
		}
	}
}
