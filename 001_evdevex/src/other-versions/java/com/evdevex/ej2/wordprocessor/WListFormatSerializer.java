/*
 * Writes a WListFormat as a JSON object that holds only its set values, using the key constants
 * from WListFormat.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WListFormatSerializer implements JsonSerializer<WListFormat> {
    @Override
        public JsonElement serialize(WListFormat src, Type typeOfSrc, JsonSerializationContext context) {
            try {
            // When neither value is set this returns null rather than an empty object; an
            // exception also ends in null.
            if (!src.hasValue())
                return null;
            JsonObject obj = new JsonObject();
            // The level number is added before the list id, so the keys appear in that order.
            if (src.listLevelNumber.getHasValue()) { 
                obj.addProperty(WListFormat.ListLevelNumberProperty, src.listLevelNumber.getValue());
            }
            if (src.listId.getHasValue()) { 
               obj.addProperty(WListFormat.ListIdProperty, src.listId.getValue());
            }
            return obj;
            }
            catch (Exception e) {
            return null;
            }
    }
}
