/*
 * Turns a CheckboxFormField into a JSON object with sizeType, size, defaultValue and checked,
 * which FormFieldDataSerializer nests under its checkBox key.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/*
Represents the class for CheckboxFormField Serializer.
*/
class CheckboxFormFieldSerializer implements JsonSerializer<CheckboxFormField>
{
    @Override
    public JsonElement serialize(CheckboxFormField src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
        	
            JsonObject obj = new JsonObject();
            // Only sizeType is converted, through WordProcessorHelperSerializer.GetCheckBoxType;
            // the other three values are written as their getters return them.
            obj.addProperty("sizeType", WordProcessorHelperSerializer.GetCheckBoxType(src.getSizeType()));

            obj.addProperty("size", src.getSize());

            obj.addProperty("defaultValue", src.getDefaultValue());

            obj.addProperty("checked", src.isChecked());

            return obj;
        }
        catch (Exception e)
        {            
            // Any exception while reading the source, a null src included, returns null rather
            // than a partial object, so the caller gets no checkbox data.
            return null;
        }
    }
}
