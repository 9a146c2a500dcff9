/*
 * Writes a WLevelOverride as JSON. startAt and levelNumber are added only when their nullable
 * holders are set, and the override list level is nested through WListLevelSerializer under
 * WLevelOverride.OverrideListLevelProperty.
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
        try {
            JsonObject obj = new JsonObject();
            if (src.startAt.getHasValue()) 
                obj.addProperty("startAt", src.startAt.getValue());
            if (src.levelNumber.getHasValue()) { 
                obj.addProperty("levelNumber", src.levelNumber.getValue());
            }
           	if (src.getOverrideListLevel() != null) { 
                WListLevelSerializer serializer = new WListLevelSerializer();
    			JsonElement element = serializer.serialize(src.getOverrideListLevel(), WListLevel.class, context);
    			obj.add(WLevelOverride.OverrideListLevelProperty, element);
            }
            return obj;
        }
        catch (Exception e) {
            // Any failure yields null instead of throwing; WListSerializer then stores that null
            // as a JSON null in its array.
            return null;
        }
    }
}
