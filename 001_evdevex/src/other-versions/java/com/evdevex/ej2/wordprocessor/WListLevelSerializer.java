/*
 * Builds a JSON object for one WListLevel. Each scalar is written only when its nullable holder is
 * set, and the number format only when it is non-empty. Character and paragraph formats are nested
 * through their own serializers when they report a value. Any exception, including one from a
 * disposed level whose formats are null, makes the method return null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WListLevelSerializer implements JsonSerializer<WListLevel> {
    @Override
    public JsonElement serialize(WListLevel src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            if (src.startAt.getHasValue()) 
                obj.addProperty("startAt", src.startAt.getValue());
            if (src.restartLevel.getHasValue()) { 
                obj.addProperty("restartLevel", src.restartLevel.getValue());
            }
            if (src.listLevelPattern.getHasValue())
                obj.addProperty("listLevelPattern", getListLevelPattern(src.listLevelPattern.getValue()));
            if (src.followCharacter.getHasValue())
                obj.addProperty("followCharacter", src.followCharacter.toString());
            if(!StringSupport.isNullOrEmpty(src.getNumberFormat()))
                obj.addProperty("numberFormat", src.getNumberFormat().toString());
            // getCharacterFormat is dereferenced without a null check, which relies on the
            // constructor having created it.
            if (src.getCharacterFormat().hasValue()) {
                WCharacterFormatSerializer serializer = new WCharacterFormatSerializer();
                JsonElement charFormat = serializer.serialize(src.getCharacterFormat(), WCharacterFormat.class, context);
                obj.add("characterFormat", charFormat);
            }
            if (src.getParagraphFormat().hasValue()) {
                WParagraphFormatSerializer serializer = new WParagraphFormatSerializer();
                JsonElement paraFormat = serializer.serialize(src.getParagraphFormat(), WParagraphFormat.class, context);
                obj.add("paragraphFormat", paraFormat);
            }
            return obj;
        }
        catch (Exception e) {
            return null;
        }
    }
    /**
     * Maps a pattern to its JSON name by its toString text. Each listed name maps to itself; for
     * example LowRoman gives "LowRoman". Any other text returns null, which addProperty stores as
     * a JSON null under listLevelPattern. A null argument throws, and serialize then returns null.
     */
    String getListLevelPattern(ListLevelPattern value)
    {
        switch(value.toString())
        {
            case "Arabic": 
                return "Arabic"; 
            case "Bullet" :
                return "Bullet";
            case "FarEast": 
                return  "FarEast";
            case "LeadingZero": 
                return  "LeadingZero";
            case "LowLetter": 
                return  "LowLetter";
            case "UpLetter": 
                return "UpLetter";
            case "LowRoman":
                return  "LowRoman";
            case "Number": 
                return  "Number";
            case "Ordinal": 
                return "Ordinal";
            case "OrdinalText":
                return "OrdinalText";
            case "Special": 
                return "Special";
            case "UpRoman": 
                return "UpRoman";
            case "None": 
                return "None";
            default : 
                return null;
        }
    }
}
