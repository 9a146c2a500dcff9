/*
 * Serializes a text frame: its vertical alignment and four margins become plain properties. Each
 * entry of the text body is then passed in order to WBlockSerializer and collected into a "blocks"
 * array. Any exception thrown here makes the result null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

class WTextFrameSerializer implements JsonSerializer<WTextFrame> {

    @Override
    public JsonElement serialize(WTextFrame src,
            java.lang.reflect.Type typeOfSrc,
            JsonSerializationContext context) {

        try {
            JsonObject obj = new JsonObject();

            obj.addProperty("textVerticalAlignment", src.getTextVerticalAlignment());
            obj.addProperty("leftMargin", src.getLeftMargin());
            obj.addProperty("rightMargin", src.getRightMargin());
            obj.addProperty("topMargin", src.getTopMargin());
            obj.addProperty("bottomMargin", src.getBottomMargin());

            WBlockSerializer serializer = new WBlockSerializer();
            JsonArray array = new JsonArray();

            // The frame's own typeOfSrc is passed to each block unchanged, and an empty body still
            // yields an empty blocks array.
            for (int i = 0; i < src.getTextBody().size(); i++) {
                array.add(serializer.serialize(src.getTextBody().get(i), typeOfSrc, context));
            }
            obj.add("blocks", array);

            return obj;

        } catch (Exception e) {
            return null;
        }
    }
}
