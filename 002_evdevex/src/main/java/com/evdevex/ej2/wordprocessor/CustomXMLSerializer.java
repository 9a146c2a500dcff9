/*
 * Builds a JSON object for a CustomXml item with itemID and xml keys; each key appears only when
 * its string is neither null nor empty.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class CustomXMLSerializer implements JsonSerializer<CustomXml>
{
    @Override
    public JsonElement serialize(CustomXml src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
            JsonObject obj = new JsonObject();
            // The two checks are independent: an item with xml but no itemID still yields {"xml":
            // ...}, and one with neither yields {}.
            if (!StringSupport.isNullOrEmpty(src.getItemID()))
            {
                obj.addProperty("itemID", src.getItemID());   
            }
            
            if (!StringSupport.isNullOrEmpty(src.getXml()))
            {
                obj.addProperty("xml", src.getXml());   
            }
            
            return obj;
        }
        catch (Exception e)
        {            
            // A failure anywhere returns null instead of throwing to the caller.
            return null;
        }
    }
}
