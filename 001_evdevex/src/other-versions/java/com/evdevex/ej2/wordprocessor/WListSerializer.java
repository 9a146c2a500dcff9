/*
 * Writes a WList as JSON: listId and abstractListId when they are set, and a levelOverrides array
 * only when the override list is non-null and non-empty. Each override goes through
 * WLevelOverrideSerializer in list order.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WListSerializer implements JsonSerializer<WList> {
    @Override
    public JsonElement serialize(WList src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            if (src.listId.getHasValue()) 
                obj.addProperty("listId", src.listId.getValue());
            if (src.abstractListId.getHasValue())
                obj.addProperty("abstractListId", src.abstractListId.getValue());
            if (src.getLevelOverrides() != null && src.getLevelOverrides().size() > 0) { 
                WLevelOverrideSerializer serializer = new WLevelOverrideSerializer();
                JsonArray levelOverrides = new JsonArray();
                // An override whose serializer returns null is stored by JsonArray.add as a JSON
                // null, which keeps array positions aligned with the list.
                for (WLevelOverride levelOverride : src.levelOverrides) {
                    JsonElement element = serializer.serialize(levelOverride, WLevelOverride.class, context);
                    levelOverrides.add(element);
                }
                obj.add("levelOverrides", levelOverrides);
            }
            return obj;
        }
        catch (Exception e) {
            // Failures yield null rather than an exception.
            return null;
        }
    }
}
