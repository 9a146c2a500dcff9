/*
 * Converts an XmlMapping into a Gson JsonObject, adding each property only when it holds a value,
 * so unset flags and null or empty strings are left out. The nested custom XML part is handed to a
 * fresh CustomXMLPartSerializer.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class XmlMappingSerializer implements JsonSerializer<XmlMapping> {
    @Override
    public JsonElement serialize(XmlMapping src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            // The flag is tested through its holder's value marker, so a flag explicitly set to
            // false is still written.
            if (src.isMapped.getHasValue()) {
                obj.addProperty("isMapped", src.getIsMapped());
            }
            if (src.isWordMl.getHasValue()) {
                obj.addProperty("isWordMl", src.getIsWordML());
            }
            // Null and empty strings both skip the key.
            if (!StringSupport.isNullOrEmpty(src.getPrefixMapping())){
                obj.addProperty("prefixMapping", src.getPrefixMapping());
            }
            if (!StringSupport.isNullOrEmpty(src.getXPath())){
                obj.addProperty("xPath", src.getXPath());
            }
            if (!StringSupport.isNullOrEmpty(src.getStoreItemID())){
                obj.addProperty("storeItemId", src.getStoreItemID());
            }
            if (src.getCustomXmlPart().hasValue()){
                CustomXMLPartSerializer serializer = new CustomXMLPartSerializer();
                obj.add("customXmlPart", serializer.serialize(src.getCustomXmlPart(), typeOfSrc, context));
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
