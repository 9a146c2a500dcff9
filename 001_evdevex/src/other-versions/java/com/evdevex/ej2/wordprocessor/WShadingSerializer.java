/*
 * Turns shading into a JSON object with texture, background color and foreground color, each only
 * when set. It returns null both when the shading has no value and when any exception occurs, so a
 * caller cannot tell those two cases apart from the result.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WShadingSerializer implements JsonSerializer<WShading>{

    public JsonElement serialize(WShading src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        try {
            if(!src.hasValue()){
                return null;
            }
            else {
                JsonObject obj = new JsonObject();
                if (src.texture.getHasValue()) {
                    // The texture is written from the wrapper's own string form, not from
                    // getTexture.
                    obj.addProperty("texture", src.texture.toString());
                }
                if (!StringSupport.isNullOrEmpty(src._backgroundColor)) {
                    obj.addProperty("backgroundColor", src._backgroundColor.toString());
                }
                if (!StringSupport.isNullOrEmpty(src._foregroundColor)) {
                    obj.addProperty("foregroundColor", src._foregroundColor.toString());
                }
                return obj;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
