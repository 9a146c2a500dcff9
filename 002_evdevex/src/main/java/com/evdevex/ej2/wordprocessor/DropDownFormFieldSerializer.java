/*
 * Converts a DropDownFormField into JSON with a dropDownItems array, copied in list order, plus
 * its selectedIndex; FormFieldDataSerializer places the result under dropDownList.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/*
Represents the class for DropDownFormField Serializer.
*/
class DropDownFormFieldSerializer implements JsonSerializer<DropDownFormField>
{
    @Override
    public JsonElement serialize(DropDownFormField src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
            JsonObject obj = new JsonObject();
            
            JsonArray DropDownArray = new JsonArray();
            // Strings are appended in order, so entry 0 of the JSON array matches item 0 of the
            // list; a null list throws here and the method returns null.
            for (String DropDownitem : src.getDropDownItems())
            {
                DropDownArray.add(DropDownitem);
            }
            obj.add("dropDownItems", DropDownArray);
            
            // selectedIndex is copied as is, with no check against the number of items.
            obj.addProperty("selectedIndex", src.getSelectedIndex());
            
            return obj;
        }
        catch (Exception e)
        {            
            return null;
        }
    }
}
