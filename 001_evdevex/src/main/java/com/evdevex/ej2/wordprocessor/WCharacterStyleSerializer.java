/*
 * Converts a character style into a Gson JSON object: a type label, the optional name, basedOn,
 * next and link strings, and a nested characterFormat object produced by
 * WCharacterFormatSerializer. Each optional field is written only when it has content, and any
 * exception during the build makes serialize return null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.docio.StyleType;

import java.lang.reflect.Type;

class WCharacterStyleSerializer implements JsonSerializer<WCharacterStyle> {

    @Override
    public JsonElement serialize(WCharacterStyle src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            {
                com.google.gson.JsonObject obj = new com.google.gson.JsonObject();
                // The type key is always written; for styles other than paragraph or character,
                // getStyleType gives null and Gson stores a JSON null.
                obj.addProperty("type", getStyleType(src._type));
                // Null and empty strings are both skipped, so an empty name leaves no name key at
                // all.
                if (!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(src.getName()))
                    obj.addProperty("name", src.getName());
                if (!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(src.getBasedOn()))
                    obj.addProperty("basedOn", src.getBasedOn());
                if (!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(src.getNext()))
                    obj.addProperty("next", src.getNext());
                if (!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(src.getLink()))
                    obj.addProperty("link", src.getLink());
                // Skipping unset formats keeps out a characterFormat key, since
                // WCharacterFormatSerializer returns null for them.
                if (src.getCharacterFormat().hasValue()) {
                    WCharacterFormatSerializer serializer = new WCharacterFormatSerializer();
                    com.google.gson.JsonElement characterElement = serializer.serialize(src.getCharacterFormat(), WCharacterFormat.class, context);
                    obj.add("characterFormat", characterElement);
                }


                return obj;
            }
        } catch (Exception ex) {
            return null;
        }
    }

    static String getStyleType(StyleType styleType) {
        // Matches on the enum's string form: ParagraphStyle gives Paragraph, CharacterStyle gives
        // Character, and TableStyle, ListStyle or any other value gives null.
        switch (styleType.toString()) {
            case "ParagraphStyle":
                return "Paragraph";
            case "CharacterStyle":
                return "Character";
            case "TableStyle":
            case "ListStyle":
            default:
                return null;
        }
    }
}
