/*
 * Writes a form field's shared settings (name, enabled, helpText, statusText) and then nests the
 * type-specific data built by one of three serializers, chosen by the field's form type. The input
 * data object is cast to the class that matches that type, so the type and the data object must
 * agree.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.docio.FormFieldType;

import java.lang.reflect.Type;

class FormFieldDataSerializer implements JsonSerializer<FormFieldData>
{
    @Override
    public JsonElement serialize(FormFieldData src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
            JsonObject obj = new JsonObject();
            obj.addProperty("name", src.getName());
            obj.addProperty("enabled", src.getEnabled());
            obj.addProperty("helpText", src.getHelpText());
            obj.addProperty("statusText", src.getStatusText());
            // TextInput goes under textInput and CheckBox under checkBox; every other type is
            // treated as a drop-down and its data cast to DropDownFormField.
            if (src.getFormType() == FormFieldType.TextInput)
            {
                TextFormFieldSerializer textFormField = new TextFormFieldSerializer();
                // If the inner serializer fails it returns null, and the key is still added with
                // that null value.
                obj.add("textInput", textFormField.serialize((TextFormField) src.getInputData(), TextFormField.class, context));
            }
            else if (src.getFormType() == FormFieldType.CheckBox)
            {
                CheckboxFormFieldSerializer checkBoxFormField = new CheckboxFormFieldSerializer();
                obj.add("checkBox", checkBoxFormField.serialize((CheckboxFormField) src.getInputData(), CheckboxFormField.class, context));
            }
            else
            {
                DropDownFormFieldSerializer dropDownFormField = new DropDownFormFieldSerializer();
                obj.add("dropDownList", dropDownFormField.serialize((DropDownFormField) src.getInputData(), DropDownFormField.class, context));
            }
            return obj;
        }
        catch (Exception e)
        {            
            // A mismatched cast, e.g. a CheckBox type holding TextFormField data, throws
            // ClassCastException and lands here, so the whole field becomes null.
            return null;
        }
    }
}
