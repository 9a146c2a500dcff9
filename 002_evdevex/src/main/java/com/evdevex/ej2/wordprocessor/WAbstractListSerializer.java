/*
 * Serializes a WAbstractList to JSON with an optional abstractListId and a levels array, each
 * level written by WListLevelSerializer in list order.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WAbstractListSerializer implements JsonSerializer<WAbstractList>
{
    @Override
    public JsonElement serialize(WAbstractList src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
        	JsonObject obj = new JsonObject();
        	
        	// Reads the holder rather than getAbstractListId, so an unset id is omitted instead of
        	// written as 0.
        	if (src.abstractListId.getHasValue())
        	{
        		obj.addProperty("abstractListId", src.abstractListId.getValue());
        	}
        	
        	// A null or empty level list leaves the levels key out entirely rather than writing
        	// [].
        	if (src.getLevels() != null && src.getLevels().size() > 0)
        	{
        		WListLevelSerializer serializer = new WListLevelSerializer();
                JsonArray levels = new JsonArray();
    			for (WListLevel level: src.getLevels())
    			{
    				JsonElement je = serializer.serialize(level, WListLevel.class, context);
    				levels.add(je);
    			}
    			obj.add("levels",levels);
        	}
            return obj;
        }
        catch (Exception e)
        {            
            // A failure at any point yields null for the whole list.
            return null;
        }
    }
}
