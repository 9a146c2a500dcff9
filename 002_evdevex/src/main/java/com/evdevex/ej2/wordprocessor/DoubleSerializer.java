/*
 * A Gson serializer that turns Double values into JSON numbers and drops the fraction of whole
 * values.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a Double as a JSON number: a whole value without a fraction (12.0 as 12), others as they
 * are. NaN and the infinities, which JSON numbers cannot hold, are written as strings, as
 * WInlineSerializer does for image sizes.
 */
class DoubleSerializer implements JsonSerializer<Double> {
    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null)
            return JsonNull.INSTANCE;
        // Example: NaN is written as the string "NaN".
        if (src.isNaN() || src.isInfinite())
            return new JsonPrimitive(String.valueOf(src));
        // rint equals the value only when it is whole. The 1e15 bound keeps such values well
        // inside what a long holds exactly, so 2.5 stays 2.5 and 1e16 is written as a double.
        if (src == Math.rint(src) && Math.abs(src) < 1e15)
            return new JsonPrimitive(src.longValue());
        return new JsonPrimitive(src);
    }
}
