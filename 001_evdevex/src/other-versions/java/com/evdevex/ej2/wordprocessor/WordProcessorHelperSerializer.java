/*
 * Converts a WordProcessorHelper document into a Gson JsonObject by delegating each part to its
 * own serializer: sections, character and paragraph formats, lists, abstract lists, background,
 * styles and comments. Collections that are null or empty and formats without values are left out,
 * while tab width, formatting, protection type and enforcement are written unconditionally. Any
 * exception is wrapped in a RuntimeException, because JsonSerializer.serialize declares no checked
 * exceptions.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WordProcessorHelperSerializer implements JsonSerializer<WordProcessorHelper> {
    @Override
    public JsonElement serialize(WordProcessorHelper src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            // Sections keep their document order in the "sections" array; an empty list writes no
            // key at all.
            if (src.getSections() != null && src.getSections().size() > 0) {
                WSectionSerializer sectionSerializer = new WSectionSerializer();
                JsonArray sectionArray = new JsonArray();
                for (WSection section : src.getSections()) {
                    sectionArray.add(sectionSerializer.serialize(section, WSection.class, context));
                }
                obj.add("sections", sectionArray);
            }
            // Formats are written only when hasValue reports set properties, so a format without
            // values produces no "characterFormat" key.
            if (src.getCharacterFormat().hasValue()) {
                WCharacterFormatSerializer serializer = new WCharacterFormatSerializer();
                obj.add("characterFormat", serializer.serialize(src.getCharacterFormat(), WCharacterFormat.class,
                         context));
            }
            if (src.getParagraphFormat().hasValue()) {
                WParagraphFormatSerializer serializer = new WParagraphFormatSerializer();
                obj.add("paragraphFormat", serializer.serialize(src.getParagraphFormat(), WParagraphFormat.class,
                        context));
            }
            // Lists and abstract lists go into separate arrays, and each array is omitted when its
            // source is null or empty.
            if (src.getLists() != null && src.getLists().size() > 0) {
                WListSerializer serializer = new WListSerializer();
                JsonArray listArray = new JsonArray();
                for (WList list : src.getLists()) {
                    listArray.add(serializer.serialize(list, WList.class, context));
                }
                obj.add("lists", listArray);
            }
            if (src.getAbstractLists() != null && src.getAbstractLists().size() > 0) {
                WAbstractListSerializer serializer = new WAbstractListSerializer();
                JsonArray abstractListArray = new JsonArray();
                for (WAbstractList abstractList : src.getAbstractLists()) {
                    abstractListArray.add(serializer.serialize(abstractList, WAbstractList.class, context));
                }
                obj.add("abstractLists", abstractListArray);
            }
            if (src.getBackground() != null) {
                BackgroundSerializer background = new BackgroundSerializer();
                obj.add("background", background.serialize(src.getBackground(), Background.class, context));
            }
            if (src.getStyles() != null && src.getStyles().size() > 0)
            {
                JsonArray styleArray = new JsonArray();
                for (WStyle style : src.getStyles())
                {
                    // Styles share one array: WParagraphStyle instances use the paragraph
                    // serializer, and every other style is cast to WCharacterStyle.
                    if (style instanceof WParagraphStyle)
                    {
                        WParagraphStyleSerializer serializer = new WParagraphStyleSerializer();
                        styleArray.add(serializer.serialize((WParagraphStyle) style, WParagraphStyle.class, context));
                    }
                    else
                    {
                        WCharacterStyleSerializer serializer = new WCharacterStyleSerializer();
                        styleArray.add(serializer.serialize((WCharacterStyle) style, WCharacterStyle.class, context));
                    }

                }
                obj.add("styles", styleArray);
            }
            if (src.getComment() != null && src.getComment().size() > 0)
            {
                WInlineSerializer comments = new WInlineSerializer();
                JsonArray commentsArray = new JsonArray();
                for (int z = 0; z < src.getComment().size(); z ++)
                {
                    // Each comment is cast to WInline and passed to WInlineSerializer with
                    // WComment.class as the declared type.
                    commentsArray.add(comments.serialize((WInline) src.getComment().get(z), WComment.class, context));
                }
                obj.add("comments", commentsArray);
            }
            // These four properties are written without any check, even when they hold default
            // values.
            obj.addProperty("defaultTabWidth", src.getDefaultTabWidth());
            obj.addProperty("formatting", src.getFormatting());
            // The enum is mapped to a string through getProtectionType rather than serialized
            // directly.
            obj.addProperty("protectionType", getProtectionType(src.getProtectionType()));
            obj.addProperty("enforcement", src.getEnforcement());
            // Hash and salt appear only when non-empty, so a null or empty string leaves the key
            // out.
            if (!StringSupport.isNullOrEmpty(src.getHashValue())) {
                obj.addProperty("hashValue", src.getHashValue());
            }
            if (!StringSupport.isNullOrEmpty(src.getSaltValue())) {
                obj.addProperty("saltValue", src.getSaltValue());
            }
            return obj;
        } catch (Exception e) {
            // Checked exceptions from nested serializers surface unchecked, with the original
            // exception as the cause.
            throw new RuntimeException(e);
        }
    }
    /**
     * Only a value whose toString is "ReadOnly" keeps its name; any other value maps to
     * "NoProtection", and a null value throws NullPointerException.
     */
    static String getProtectionType(ProtectionType value) {
        switch (value.toString()) {
            case "ReadOnly":
                    return "ReadOnly";
            default:
                    return "NoProtection";
        }
    }
}
