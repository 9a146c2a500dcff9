/*
 * Converts a WAbstractList to Gson JSON with two optional keys. The id is written only when it has
 * been set, and "levels" only when the list is non-empty, each level going through
 * WListLevelSerializer in stored order. Any exception during conversion makes the whole result
 * null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WAbstractListSerializer implements JsonSerializer<WAbstractList> {

	@Override
	public JsonElement serialize(WAbstractList src, Type typeOfSrc, JsonSerializationContext context) {
		try {
			JsonObject obj = new JsonObject();
			if (src.abstractListId.getHasValue())
				obj.addProperty(WAbstractList.AbstractListIdProperty, src.abstractListId.getValue());

			if (src.getLevels() != null && src.getLevels().size() > 0) {
				com.evdevex.ej2.wordprocessor.WListLevelSerializer listLevel = new com.evdevex.ej2.wordprocessor.WListLevelSerializer();
				JsonArray jsonArray = new JsonArray();
				JsonElement bookmarkElement;
				for (com.evdevex.ej2.wordprocessor.WListLevel level : src.getLevels()) {
					// The shared context is passed on so nested serialization uses the same Gson
					// settings.
					bookmarkElement = listLevel.serialize(level, com.evdevex.ej2.wordprocessor.WListLevel.class, context);
					jsonArray.add(bookmarkElement);
				}
				obj.add("levels",jsonArray);
			}
			return obj;

		} catch (Exception e) {
			// An exception from any single level discards the whole list, not just that level.
			return null;
		}
	}

}
