/*
 * Gson serializer that turns a Background into a JSON object holding at most a "color" property.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class BackgroundSerializer implements JsonSerializer<Background> {
    @Override
    public JsonElement serialize(Background src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject backgroundJson = new JsonObject();
            // A null or empty color leaves the object empty, so the output is {} rather than a
            // blank color; any exception while building it makes the method return null.
            if (!StringSupport.isNullOrEmpty(src.getColor())) {
                backgroundJson.addProperty("color", src.getColor());
            }
            return backgroundJson;
        } catch (Exception e) {
            return null;
        }
    }
}
