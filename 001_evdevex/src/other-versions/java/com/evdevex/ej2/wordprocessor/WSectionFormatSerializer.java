/*
 * Writes a section format as a JSON object with only the properties whose wrappers have a value.
 * It reads the protected fields directly, so the getters' fallbacks are never emitted. Any
 * exception gives null in place of the object.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WSectionFormatSerializer implements JsonSerializer<WSectionFormat>{

    public JsonElement serialize(WSectionFormat src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            // Properties are added in a fixed order: distances, page size, margins, then flags.
            // Gson's JsonObject keeps that insertion order in the output.
            if (src.headerDistance.getHasValue()) {
                obj.addProperty("headerDistance", src.headerDistance.getValue());
            }
            if (src.footerDistance.getHasValue()) {
                obj.addProperty("footerDistance",  src.footerDistance.getValue());
            }
            if (src.pageWidth.getHasValue()) {
                obj.addProperty("pageWidth",  src.pageWidth.getValue());
            }
            if (src.pageHeight.getHasValue()) {
                obj.addProperty("pageHeight",  src.pageHeight.getValue());
            }
            if (src.leftMargin.getHasValue()) {
                obj.addProperty("leftMargin",  src.leftMargin.getValue());
            }
            if (src.rightMargin.getHasValue()) {
                obj.addProperty("rightMargin",  src.rightMargin.getValue());
            }
            if (src.topMargin.getHasValue()) {
                obj.addProperty("topMargin",  src.topMargin.getValue());
            }
            if (src.bottomMargin.getHasValue()) {
                obj.addProperty("bottomMargin",  src.bottomMargin.getValue());
            }
            if (src.differentFirstPage.getHasValue()) {
                obj.addProperty("differentFirstPage",  src.differentFirstPage.getValue());
            }
            if (src.differentOddAndEvenPages.getHasValue()) {
                obj.addProperty("differentOddAndEvenPages",  src.differentOddAndEvenPages.getValue());
            }
            if (src.bidi.getHasValue()) {
                obj.addProperty("bidi",  src.bidi.getValue());
            }
            // pageStartingNumber is written only inside this branch, together with
            // restartPageNumbering, and is converted to an int for the JSON.
            if (src.restartPageNumbering.getHasValue()) {
                obj.addProperty("restartPageNumbering",  src.restartPageNumbering.getValue());
                obj.addProperty("pageStartingNumber",  src.pageStartingNumber.getValue().intValue());
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
