/*
 * Turns a WRevision into a Gson JsonObject for the word processor's JSON output. Author and
 * revisionId are left out when null or empty, while the date and revision type are always written.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.time.format.DateTimeFormatter;

class WRevisionSerializer implements JsonSerializer<WRevision> {
    public JsonElement serialize(WRevision src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            if (!StringSupport.isNullOrEmpty(src.getAuthor()))
                obj.addProperty("author", src.getAuthor());
            // The pattern writes a literal Z rather than an offset, so the date goes through
            // DateTimeSupport.toUniversalTime before formatting.
            obj.addProperty("date", DateTimeSupport.toUniversalTime(src.getDate()).format(DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss'Z'")));
            obj.addProperty("revisionType", (src.getRevisionType().toString()=="None") ? null : (src.getRevisionType().toString()));
            if (!StringSupport.isNullOrEmpty(src.getRevisionID()))
                obj.addProperty("revisionId", src.getRevisionID());
            return obj;
        }
        catch (Exception e) {
            // Any failure, such as a null revision type, makes the whole revision serialize as
            // null instead of throwing.
            return null;
        }
    }
}
