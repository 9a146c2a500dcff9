/*
 * Turns a style into a JSON object that always carries "type". It adds "name", "basedOn", "next"
 * and "link" only when each is non-null and non-empty, so an empty string is left out rather than
 * written. Any exception, including a null type failing at toString, makes the method return null
 * instead of a partial object.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WStyleSerializer implements JsonSerializer<WStyle>{

    public JsonElement serialize(WStyle src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            obj.addProperty("type",src._type.toString());
            if(!StringSupport.isNullOrEmpty(src.getName()))
            {
                obj.addProperty("name",src.getName());
            }
            if(!StringSupport.isNullOrEmpty(src.getBasedOn()))
            {
                obj.addProperty("basedOn",src.getBasedOn());
            }
            if(!StringSupport.isNullOrEmpty(src.getNext()))
            {
                obj.addProperty("next",src.getNext());
            }
            if(!StringSupport.isNullOrEmpty(src.getLink()))
            {
                obj.addProperty("link",src.getLink());
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

}
