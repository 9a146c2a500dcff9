/*
 * Turns a WCheckBoxState into a JSON object with its font and value, each written only when it is
 * non-empty. A state with neither yields an empty object rather than null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

/**
 * CheckBoxStateSerializer class used to serialize WCheckBoxState instance.
 *
 */
class WCheckBoxStateSerializer implements JsonSerializer<WCheckBoxState> {

    /**
	 * Method will be used to serialize WCheckBoxState instance.
	 * @return JsonElement
	 */
    @Override
    public JsonElement serialize(WCheckBoxState src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        try {

            JsonObject obj = new JsonObject();

            if (!StringSupport.isNullOrEmpty(src.getFont()))
                obj.addProperty("font", src.getFont());
                
            // The value key is checked on its own, so the object can hold font, value, both or
            // neither.
            if (!StringSupport.isNullOrEmpty(src.getValue()))
                obj.addProperty("value", src.getValue());
            return obj;
        } catch (Exception e) {
            // Ignore exception
        }
        // Reached only when a getter throws. The caller then receives null instead of a partial
        // object.
        return null;
    }

}
