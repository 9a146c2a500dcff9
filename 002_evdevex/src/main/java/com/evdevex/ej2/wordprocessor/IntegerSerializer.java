/*
 * Implements Gson's JsonSerializer for Integer, so a Gson instance it is registered with calls
 * serialize for boxed integers; the declared type and the context are ignored, and 42 becomes the
 * number 42.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes an Integer as a JSON number, and null as JSON null.
 */
class IntegerSerializer implements JsonSerializer<Integer> {
    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null)
            return JsonNull.INSTANCE;
        return new JsonPrimitive(src);
    }
}
