/*
 * A Gson serializer that turns a Boolean into a JSON boolean and maps null explicitly.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a Boolean as a JSON true or false, and null as JSON null.
 */
class BooleanSerializer implements JsonSerializer<Boolean> {
    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // JsonPrimitive takes no null, so a null Boolean becomes JsonNull instead.
        if (src == null)
            return JsonNull.INSTANCE;
        return new JsonPrimitive(src);
    }
}
