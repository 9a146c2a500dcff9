/*
 * Writes a table's floating position as JSON: an overlap flag, four distances from surrounding
 * text, and the vertical and horizontal origin, alignment and position; WBlockSerializer adds the
 * result as positioning when a table wraps text.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class TablePositionSerializer implements JsonSerializer<TablePosition>
{
	@Override
	public JsonElement serialize(TablePosition src, Type typeOfSrc, JsonSerializationContext context)
	{
		try
		{
			JsonObject obj = new JsonObject();
	
			obj.addProperty("allowOverlap", src.getAllowOverlap());
			
			obj.addProperty("distanceTop", src.getDistanceTop());
			
			obj.addProperty("distanceRight", src.getDistanceRight());
			
			obj.addProperty("distanceLeft", src.getDistanceLeft());
				
			obj.addProperty("distanceBottom", src.getDistanceBottom());
			
			// Origin and alignment keys are left out when null, while the distances and the two
			// numeric positions are always written.
			if(src.getVerticalOrigin() != null)
				obj.addProperty("verticalOrigin", src.getVerticalOrigin());
			
			if(src.getVerticalAlignment() != null)
				obj.addProperty("verticalAlignment", src.getVerticalAlignment());
			
			obj.addProperty("verticalPosition", src.getVerticalPosition());
			
			if(src.getHorizontalOrigin() != null)
				obj.addProperty("horizontalOrigin", src.getHorizontalOrigin());
			
			if(src.getHorizontalAlignment() != null)
				obj.addProperty("horizontalAlignment", src.getHorizontalAlignment());
			
			obj.addProperty("horizontalPosition", src.getHorizontalPosition());
			
			return obj;
		}
		catch(Exception e)
		{
			// Any exception, a null src included, returns null for the whole position.
			return null;
		}
	}
}
