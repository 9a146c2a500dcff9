/*
 * Writes a table row's format as a JSON object. Each property is emitted only when its nullable
 * wrapper reports a value, so the output lists only what was set explicitly. Borders are handed to
 * their own serializer and included when they hold a value. Any exception makes the method return
 * null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WRowFormatSerializer implements JsonSerializer<WRowFormat> {
    public JsonElement serialize(WRowFormat src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        try
        {
            JsonObject obj = new JsonObject();
            if (src.allowBreakAcrossPages.getHasValue()) {
                obj.addProperty("allowBreakAcrossPages",src.allowBreakAcrossPages.getValue());
            }

            if (src.isHeader.getHasValue()) {
                obj.addProperty("isHeader",src.isHeader.getValue());
            }

            if (src.height.getHasValue()) {
                obj.addProperty("height",src.height.getValue());
            }

            // The height type goes through getHeightType using the wrapper's string form. A form
            // other than the three recognised names gives null, which Gson's addProperty stores as
            // a JSON null.
            if (src.heightType.getHasValue()) {
                obj.addProperty("heightType",getHeightType(src.heightType.toString()));
            }
            if (src.getBorders().hasValue()) {
                WBordersSerializer serializer =new WBordersSerializer();
                JsonElement ele= serializer.serialize(src.getBorders(),WBorders.class,context);
                obj.add("borders", ele);
            }
            if(src.gridBefore.getHasValue()) {
                obj.addProperty("gridBefore",src.gridBefore.getValue());
            }
            if(src.gridBeforeWidth.getHasValue()) {
                obj.addProperty("gridBeforeWidth",src.gridBeforeWidth.getValue());
            }
            // The grid width types are written straight from the wrapper's string form, with no
            // name mapping.
            if(src.gridBeforeWidthType.getHasValue()) {
                obj.addProperty("gridBeforeWidthType",src.gridBeforeWidthType.toString());
            }
            if(src.gridAfter.getHasValue()) {
                obj.addProperty("gridAfter",src.gridAfter.getValue());
            }
            if(src.gridAfterWidth.getHasValue()) {
                obj.addProperty("gridAfterWidth",src.gridAfterWidth.getValue());
            }
            if(src.gridAfterWidthType.getHasValue()) {
                obj.addProperty("gridAfterWidthType",src.gridAfterWidthType.toString());
            }
            if(src.leftMargin.getHasValue()) {
                // The four margins and the left indent are narrowed to float before writing, so
                // digits beyond float precision are dropped. The other numeric values go in
                // unchanged.
                obj.addProperty("leftMargin",src.leftMargin.getValue().floatValue());

            }
            if(src.rightMargin.getHasValue()){
                obj.addProperty("rightMargin",src.rightMargin.getValue().floatValue());

            }
            if(src.topMargin.getHasValue()){
                obj.addProperty("topMargin",src.topMargin.getValue().floatValue());

            }
            if(src.bottomMargin.getHasValue()){
                obj.addProperty("bottomMargin",src.bottomMargin.getValue().floatValue());
            }
            if(src.leftIndent.getHasValue()){
                obj.addProperty("leftIndent",src.leftIndent.getValue().floatValue());
            }

            return obj;
        }
        catch(Exception ex){
            return null;
        }
    }
    /**
     * Maps a height-type name to its JSON spelling: "Atleast" becomes "AtLeast", "Exactly" and
     * "Auto" pass through, and any other string returns null. A null argument throws from the
     * switch.
     */
    String getHeightType(String value) {
        switch (value) {
            case "Atleast":
                return "AtLeast";
            case "Exactly":
                return "Exactly";
            case "Auto":
                return "Auto";
            default:
                return null;
        }
    }

}
