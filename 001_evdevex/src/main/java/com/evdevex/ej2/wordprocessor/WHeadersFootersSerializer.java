/*
 * Builds the JSON for a set of headers and footers: up to six slots, header, footer, evenHeader,
 * evenFooter, firstPageHeader and firstPageFooter, each serialized by one shared
 * WHeaderFooterSerializer. A slot is written only when it is non-null and has at least one block,
 * and keys appear in this check order because Gson keeps insertion order. Any exception drops the
 * whole result to null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WHeadersFootersSerializer implements JsonSerializer<WHeadersFooters> {

    @Override
    public JsonElement serialize(WHeadersFooters src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            {
                com.google.gson.JsonObject obj = new com.google.gson.JsonObject();

                // One serializer serves all six slots; it has no fields, so nothing carries over
                // between calls.
                WHeaderFooterSerializer serializer = new WHeaderFooterSerializer();
                // Repeats the empty check that WHeaderFooterSerializer does itself, so a slot with
                // no blocks is left out entirely rather than written as an empty object.
                if (src.getHeader() != null && src.getHeader().getBlocks() != null && src.getHeader().getBlocks().size() > 0) {

                    com.google.gson.JsonElement headerElement = serializer.serialize(src.getHeader(), WHeaderFooter.class, context);
                    // If the inner serializer failed and returned null, the cast passes null
                    // through and Gson stores the key as JSON null.
                    com.google.gson.JsonObject headerObj = (com.google.gson.JsonObject) headerElement;
                    obj.add("header", headerObj);

                }
                if (src.getFooter() != null && src.getFooter().getBlocks() != null && src.getFooter().getBlocks().size() > 0) {
                    com.google.gson.JsonElement footerElement = serializer.serialize(src.getFooter(), WHeaderFooter.class, context);
                    com.google.gson.JsonObject footerObj = (com.google.gson.JsonObject) footerElement;
                    obj.add("footer", footerObj);
                }

                // Even-page slots follow the same rule; a value with only a default header filled
                // yields just the header key.
                if (src.getEvenHeader() != null && src.getEvenHeader().getBlocks() != null && src.getEvenHeader().getBlocks().size() > 0) {
                    com.google.gson.JsonElement evenHeaderElement = serializer.serialize(src.getEvenHeader(), WHeaderFooter.class, context);
                    com.google.gson.JsonObject evenHeaderObj = (com.google.gson.JsonObject) evenHeaderElement;
                    obj.add("evenHeader", evenHeaderObj);
                }

                if (src.getEvenFooter() != null && src.getEvenFooter().getBlocks() != null && src.getEvenFooter().getBlocks().size() > 0) {
                    com.google.gson.JsonElement evenFooterElement = serializer.serialize(src.getEvenFooter(), WHeaderFooter.class, context);
                    com.google.gson.JsonObject evenFooterObj = (com.google.gson.JsonObject) evenFooterElement;
                    obj.add("evenFooter", evenFooterObj);
                }

                if (src.getFirstPageHeader() != null && src.getFirstPageHeader().getBlocks() != null && src.getFirstPageHeader().getBlocks().size() > 0) {
                    com.google.gson.JsonElement firstHeaderElement = serializer.serialize(src.getFirstPageHeader(), WHeaderFooter.class, context);
                    com.google.gson.JsonObject firstHeaderObj = (com.google.gson.JsonObject) firstHeaderElement;
                    obj.add("firstPageHeader", firstHeaderObj);
                }

                if (src.getFirstPageFooter() != null && src.getFirstPageFooter().getBlocks() != null && src.getFirstPageFooter().getBlocks().size() > 0) {
                    com.google.gson.JsonElement firstFooterElement = serializer.serialize(src.getFirstPageFooter(), WHeaderFooter.class, context);
                    com.google.gson.JsonObject firstFooterObj = (com.google.gson.JsonObject) firstFooterElement;
                    obj.add("firstPageFooter", firstFooterObj);
                }

                return obj;
            }
        } catch (Exception ex) {
            // Any exception, such as from a getter, returns null rather than a partly filled
            // object.
            return null;
        }
    }
}
