/*
 * Builds a JSON object for one list level from whichever of its properties are set: start value,
 * restart level, pattern, follow character, number format, and the nested character and paragraph
 * formats, the last two produced by their own serializers. There is no overall emptiness check, so
 * a level with nothing set still yields an empty object; only a thrown exception gives null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WListLevelSerializer implements JsonSerializer<WListLevel> {

    /**
     * Function to set JsonObject for WListLevel
     *
     * @returns JsonObject contain WListLevel properties
     */
    @Override
    public JsonElement serialize(WListLevel src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            if (src.startAt.getHasValue()) {
                obj.addProperty(WListLevel.StartAtProperty, src.getStartAt());
            }
            if (src.restartLevel.getHasValue()) {
                obj.addProperty(WListLevel.RestartLevelProperty, src.getRestartLevel());
            }
            if (src.listLevelPattern.getHasValue()) {
                obj.addProperty(WListLevel.ListLevelPatternProperty, getListLevelPattern(src.getListLevelPattern()));
            }
            if (src.followCharacter.getHasValue()) {
                obj.addProperty(WListLevel.FollowCharacterProperty, src.getFollowCharacter().toString());
            }
            // The number format is a plain String field, so null and empty both count as unset and
            // are left out.
            if (!StringSupport.isNullOrEmpty(src.getNumberFormat())) {
                obj.addProperty(WListLevel.NumberFormatProperty, src.getNumberFormat().toString());
            }
            // The WListLevel constructor creates both nested formats; each is passed to its
            // serializer only when hasValue reports a set property, so no empty key is written.
            if (src.getCharacterFormat().hasValue()) {
                WCharacterFormatSerializer serializer = new WCharacterFormatSerializer();
                JsonElement charFormat = serializer.serialize(src.getCharacterFormat(), WCharacterFormat.class, context);
                obj.add(WListLevel.CharacterFormatProperty, charFormat);
            }
            if (src.getParagraphFormat().hasValue()) {
                WParagraphFormatSerializer serializer = new WParagraphFormatSerializer();
                JsonElement paraFormat = serializer.serialize(src.getParagraphFormat(), WParagraphFormat.class, context);
                obj.add(WListLevel.ParagraphFormatProperty, paraFormat);
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Function to get list level pattern
     *
     */
    String getListLevelPattern(ListLevelPattern value) {
        // Maps the pattern by its toString name: the twelve listed names pass through unchanged,
        // and every other name becomes "None". For example, UpRoman is written as "UpRoman", while
        // a name not in the list is written as "None".
        switch (value.toString()) {
            case "Arabic":
                return "Arabic";
            case "Bullet":
                return "Bullet";
            case "FarEast":
                return "FarEast";
            case "LeadingZero":
                return "LeadingZero";
            case "LowLetter":
                return "LowLetter";
            case "UpLetter":
                return "UpLetter";
            case "LowRoman":
                return "LowRoman";
            case "Number":
                return "Number";
            case "Ordinal":
                return "Ordinal";
            case "OrdinalText":
                return "OrdinalText";
            case "Special":
                return "Special";
            case "UpRoman":
                return "UpRoman";
            default:
                return "None";
        }
    }

}
