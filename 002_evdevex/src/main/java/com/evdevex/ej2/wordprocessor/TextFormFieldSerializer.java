package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/*
Represents the class for TextFormField Serializer.
*/
class TextFormFieldSerializer implements JsonSerializer<TextFormField>
{
    @Override
    public JsonElement serialize(TextFormField src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
            JsonObject obj = new JsonObject();
            // type and format go through helper mappings; maxLength and defaultValue are written
            // as stored.
            obj.addProperty("type", WordProcessorHelperSerializer.GetTextType(src.getType()));

            obj.addProperty("maxLength", src.getMaxLength());

            obj.addProperty("defaultValue", src.getDefaultValue());

            // Regular text has a case format; number and date fields have a format string instead.
            obj.addProperty("format", src.getFormat() != null ? WordProcessorHelperSerializer.GetTextFieldFormat(src.getFormat()) : src.getStringFormat());

            return obj;
        }
        catch (Exception e)
        {            
            // Any exception, for example from a null src, returns null for the whole text input.
            return null;
        }
    }
}
