/*
 * Converts a WLevelOverride into a Gson JsonObject that holds only the parts that are set: level
 * number, start value and the nested override list level. Any exception yields null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WLevelOverrideSerializer implements JsonSerializer<WLevelOverride> {
	@Override
	public JsonElement serialize(WLevelOverride src, Type typeOfSrc, JsonSerializationContext context) {
		try 
		{
			JsonObject obj = new JsonObject();
			
			// Checking getHasValue first matters because the int getters unbox the stored value.
			// An unset levelNumber or startAt is left out rather than read.
			if (src.levelNumber.getHasValue())
				obj.addProperty("levelNumber", src.getLevelNumber());
			
			if (src.startAt.getHasValue())
				obj.addProperty("startAt", src.getStartAt());

			if (src.getOverrideListLevel() != null)
            {
            	WListLevelSerializer serializer = new WListLevelSerializer();
    			JsonElement element = serializer.serialize(src.getOverrideListLevel(), WListLevel.class, context);
    			obj.add("overrideListLevel", element);
            }
			
			return obj;
		}
		catch(Exception e)
		{
			return null;
		}
	}
}
