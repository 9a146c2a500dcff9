/*
 * Writes a WList as a JSON object with its list id and abstract list id when they are set. It adds
 * a levelOverrides array when the list has any overrides, each one converted by
 * WLevelOverrideSerializer. An exception at any step makes the whole result null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WListSerializer implements JsonSerializer<WList> {

    /**
     * Function to set JsonObject for WList
     *
     * @returns JsonObject contain WList properties
     */
    @Override
    public JsonElement serialize(WList src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            if (src.listId.getHasValue()) {
                obj.addProperty("listId", src.getListId());
            }
            if (src.abstractListId.getHasValue()) {
                obj.addProperty("abstractListId", src.getAbstractListId());
            }
            // A null or empty override list writes no key at all rather than an empty array.
            if (src.getLevelOverrides() != null && src.getLevelOverrides().size() > 0) {
                WLevelOverrideSerializer serializer = new WLevelOverrideSerializer();
                JsonArray levelOverrides = new JsonArray();
                // Overrides keep their list order in the array, and one serializer instance is
                // reused for all of them.
                for (WLevelOverride levelOverride : src.getLevelOverrides()) {
                    JsonElement element = serializer.serialize(levelOverride, WLevelOverride.class, context);
                    levelOverrides.add(element);
                }
                obj.add("levelOverrides", levelOverrides);
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
