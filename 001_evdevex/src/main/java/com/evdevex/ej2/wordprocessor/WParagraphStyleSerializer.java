/*
 * Turns a WParagraphStyle into a Gson JsonObject. The object always has a "type" entry. It also
 * holds each of the name, basedOn, next and link strings that is non-empty, and each format block
 * whose hasValue() is true. The nested character and paragraph formats are written by new
 * WCharacterFormatSerializer and WParagraphFormatSerializer instances called directly, not through
 * the Gson context.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.docio.StyleType;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WParagraphStyleSerializer implements JsonSerializer<WParagraphStyle> {

	@Override
    public JsonElement serialize(WParagraphStyle src, Type typeOfSrc, JsonSerializationContext context) {
    	try {
    		JsonObject obj = new JsonObject();
    		// getStyleType yields null for any style type other than paragraph or character, and
    		// Gson's addProperty stores a null string as JSON null, so the "type" key is written
    		// in every case.
    		obj.addProperty("type", getStyleType(src._type));
    		if(!StringSupport.isNullOrEmpty(src.getName())) {
    			obj.addProperty("name", src.getName());
    		}
    		if(!StringSupport.isNullOrEmpty(src.getBasedOn())) {
    			obj.addProperty("basedOn", src.getBasedOn());
    		}
    		if(!StringSupport.isNullOrEmpty(src.getNext())) {
    			obj.addProperty("next", src.getNext());
    		}
    		if(!StringSupport.isNullOrEmpty(src.getLink())) {
    			obj.addProperty("link", src.getLink());
    		}
    		if(src.getCharacterFormat().hasValue()) {
    			WCharacterFormatSerializer serializer = new WCharacterFormatSerializer();
    			JsonElement charFormat = serializer.serialize(src.getCharacterFormat(), WCharacterFormat.class, context);
    			obj.add("characterFormat", charFormat);
    		}
    		if(src.getParagraphFormat().hasValue()) {
    			WParagraphFormatSerializer serializer = new WParagraphFormatSerializer();
    			JsonElement paraFormat = serializer.serialize(src.getParagraphFormat(), WParagraphFormat.class, context);
    			obj.add("paragraphFormat", paraFormat);
    		}
    		return obj;
        }
        catch (Exception e) {
        }
        return null;
	}

/**
 * Matches on the enum constant's toString text, so a constant whose text changes falls through to
 * the default null.
 */
static String getStyleType(StyleType styleType)
	 {
		 switch (styleType.toString())
        {
            case "ParagraphStyle":
                return "Paragraph";

            case "CharacterStyle":
                return "Character";

            default:
                return null;
        }	
	}	
}
