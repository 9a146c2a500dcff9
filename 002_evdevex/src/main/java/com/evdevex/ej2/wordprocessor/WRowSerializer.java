/*
 * Serializes a WRow into a JsonObject holding an optional rowFormat, a cells array and optional
 * contentControlProperties. Each part is delegated to its own serializer, and any exception turns
 * the whole row into null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

class WRowSerializer implements JsonSerializer<WRow> {
    public JsonElement serialize(WRow src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();

            // The row format is written only when hasValue finds a set property, positive grid
            // count or borders content.
            if (src.getRowFormat().hasValue()) {
                WRowFormatSerializer rowFormat = new WRowFormatSerializer();
                obj.add("rowFormat", rowFormat.serialize(src.getRowFormat(), WRowFormat.class, context));
            }
            WCellSerializer cellSerializer = new WCellSerializer();
            JsonArray array = new JsonArray();
            // Cells are written in order, and the cells key is always present even when the row
            // has no cells.
            for (WCell cell : src.getCells()) {
                array.add(cellSerializer.serialize(cell, WCell.class, context));
            }
            obj.add("cells", array);
            if (src.getContentControlProperties().hasValue()) {
                WContentControlPropertiesSerializer serializer = new WContentControlPropertiesSerializer();
                // The row's own typeOfSrc is passed through, as the content-control serializer
                // receives it unchanged.
                obj.add("contentControlProperties", serializer.serialize(src.getContentControlProperties(), typeOfSrc, context));
            }
            return obj;
        }
        catch (Exception e) {
            return null;
        }
    }
}
