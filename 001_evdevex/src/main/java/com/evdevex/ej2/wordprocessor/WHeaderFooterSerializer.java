/*
 * Converts a header or footer into a JSON object whose blocks array holds each block serialized by
 * WBlockSerializer, in list order.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WHeaderFooterSerializer implements JsonSerializer<WHeaderFooter> {
    @Override
    public JsonElement serialize(WHeaderFooter src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            {
                com.google.gson.JsonObject obj = new com.google.gson.JsonObject();
                // A null or empty block list yields an empty object with no blocks key.
                if (src.getBlocks() != null && src.getBlocks().size() > 0) {
                    com.google.gson.JsonArray blockArray = new com.google.gson.JsonArray();
                    for (WBlock block : src.getBlocks()) {
                        // A fresh block serializer is made per block; it shares the outer context.
                        WBlockSerializer blocks = new WBlockSerializer();
                        com.google.gson.JsonElement blockElement = blocks.serialize(block, WBlock.class, context);
                        blockArray.add(blockElement);
                    }
                    obj.add("blocks", blockArray);
                }
                return obj;
            }
        } catch (Exception ex) {
            // Any exception returns null instead of a partly built object.
            return null;
        }
    }
}
