/*
 * Writes a content control list item's display text and value, each only when non-empty. An item
 * with neither gives an empty object, and an exception gives null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WContentControlListItemsSerializer implements
		JsonSerializer<WContentControlListItems> {

	@Override
	public JsonElement serialize(WContentControlListItems src, Type typeOfSrc,
			JsonSerializationContext context) {
		try{	
			JsonObject obj = new JsonObject();
			
			if(!StringSupport.isNullOrEmpty(src.getDisplayText()))
				obj.addProperty("displayText", src.getDisplayText());	
			if(!StringSupport.isNullOrEmpty(src.getValue()))
				obj.addProperty("value", src.getValue());	
			
			// Returned even when empty, so every list item keeps its place in the parent array.
			return obj;
		}
		catch(Exception e){}
		return null;
	}

}
