/*
 * Builds a JSON object with a column array, whose entries come from WColumnSerializer, plus
 * numberOfColumns and equalWidth copied as stored.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WColumnsSerializer implements JsonSerializer<WColumns> {

	@Override
	public JsonElement serialize(WColumns src, Type typeOfSrc,
			JsonSerializationContext context) {
		try {
			JsonObject obj = new JsonObject();
			JsonArray columnArray = new JsonArray();
			WColumnSerializer serializer = new WColumnSerializer();
			// A null column list throws here, and the catch turns the whole result into null. An
			// empty list gives an empty array.
			for (WColumn column : src.getColumn()) {
				// A column whose serializer returns null is added to the array as a JSON null.
				columnArray.add(serializer.serialize(column, WColumn.class,
						context));
			}
			obj.add("column", columnArray);
			obj.addProperty("numberOfColumns",
					src.getNumberOfColumns());
			obj.addProperty("equalWidth", src.getEqualWidth());
			return obj;
		} catch (Exception e) {
		}
		return null;
	}

}
