/*
 * Turns a WListFormat into a JSON object holding only whichever of its list level number and list
 * id are set. It returns null when neither is set or when reading them throws.
 * WParagraphFormatSerializer calls it for a paragraph's list format.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WListFormatSerializer implements JsonSerializer<WListFormat> {

    /**
     * Function to set JsonObject for WListFormat
     *
     * @returns JsonObject contain WListFormat properties
     */
    @Override
    public JsonElement serialize(WListFormat src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            if (!src.hasValue()) {
                return null;
            }
            JsonObject obj = new JsonObject();

            // The level number is added before the id, so a format with level 1 and id 3 gives
            // {"listLevelNumber":1,"listId":3}.
            if (src.listLevelNumber.getHasValue()) {
                obj.addProperty(WListFormat.ListLevelNumberProperty, src.getListLevelNumber());
            }
            if (src.listId.getHasValue()) {
                obj.addProperty(WListFormat.ListIdProperty, src.getListId());
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
