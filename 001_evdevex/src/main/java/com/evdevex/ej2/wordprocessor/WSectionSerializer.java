/*
 * Turns a section into a Gson JSON object by handing each part to its own serializer. The blocks
 * go into a "blocks" array in list order and the headers and footers go under "headersFooters".
 * The section format is added under "sectionFormat" only when at least one of its properties is
 * set. Any exception thrown along the way makes the whole result null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WSectionSerializer implements JsonSerializer<WSection>{

    public  JsonElement serialize(WSection src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            JsonArray blockArray = new JsonArray();
            // A new block serializer is built for each block. An empty block list still writes an
            // empty "blocks" array, and a block whose serializer returns null is added to the
            // array as a JSON null.
            for (WBlock block : src.getBlocks()) {
                WBlockSerializer blockSerializer = new WBlockSerializer();
                blockArray.add(blockSerializer.serialize(block, WBlock.class, context));
            }
            obj.add("blocks", blockArray);
            WHeadersFootersSerializer headersFootersSerializer = new WHeadersFootersSerializer();
            obj.add("headersFooters", headersFootersSerializer.serialize(src.getHeaderFooters(), WHeadersFooters.class, context));
            if (src.getSectionFormat().hasValue()) {
                WSectionFormatSerializer sectionFormatSerializer = new WSectionFormatSerializer();
                obj.add("sectionFormat", sectionFormatSerializer.serialize(src.getSectionFormat(), WSectionFormat.class, context));

            }
            return obj;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Maps a protection type to its JSON name by its string form. Only "ReadOnly" passes through;
     * every other value becomes "NoProtection". A null value throws from toString.
     */
    static String getProtectionType(ProtectionType value)  {
        switch (value.toString()) {
            case "ReadOnly":
                return "ReadOnly";
            default:
                return "NoProtection";
        }
    }

}
