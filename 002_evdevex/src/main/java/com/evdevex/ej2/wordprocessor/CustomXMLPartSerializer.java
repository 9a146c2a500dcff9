/*
 * Builds a JSON object for a CustomXMLPart holding its id and xml text, and leaves out each one
 * that is null or empty.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class CustomXMLPartSerializer implements JsonSerializer<CustomXMLPart>
{
    @Override
    public JsonElement serialize(CustomXMLPart src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
            JsonObject obj = new JsonObject();
            // The two keys are optional on their own, so a part with neither value serializes as
            // an empty object {}.
            if (!StringSupport.isNullOrEmpty(src.getId()))
            {
                obj.addProperty("id", src.getId());   
            }
            
            if (!StringSupport.isNullOrEmpty(src.getXML()))
            {
                obj.addProperty("xml", src.getXML());   
            }
            return obj;
        }
        catch (Exception e)
        {            
            // Any exception makes the whole result null instead of throwing.
            return null;
        }
    }
}
