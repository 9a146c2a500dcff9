/*
 * Builds a JSON object holding only the table-format properties that have been set. It checks each
 * wrapper's getHasValue before reading the getter, so no empty value is ever unboxed. Enums are
 * written as their toString, while borders and shading are handed to their own serializers and
 * nested as objects. A format with nothing set, or any exception along the way, yields null
 * instead of an object.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

class WTableFormatSerializer implements JsonSerializer<WTableFormat>{
    @Override
    public JsonElement serialize(WTableFormat src,java.lang.reflect.Type typeOfSrc, JsonSerializationContext context){

        try{
            // hasValue also dereferences borders and shading, so a disposed format throws here and
            // the catch turns that into null.
            if (!src.hasValue()) {
                return null;
            }
            JsonObject obj = new JsonObject();
    
            if(src.allowAutoFit.getHasValue()){
                obj.addProperty("allowAutoFit",src.getAllowAutoFit());
            }
            if(src.cellSpacing.getHasValue()){
                obj.addProperty("cellSpacing",src.getCellSpacing());
            }
            if(src.leftMargin.getHasValue()){
                obj.addProperty("leftMargin",src.getLeftMargin());
            }
            if(src.rightMargin.getHasValue()){
                obj.addProperty("rightMargin",src.getRightMargin());
            }
            if(src.topMargin.getHasValue()){
                obj.addProperty("topMargin",src.getTopMargin());
            }
            if(src.bottomMargin.getHasValue()){
                obj.addProperty("bottomMargin",src.getBottomMargin());
            }
            if(src.leftIndent.getHasValue()){
                obj.addProperty("leftIndent",src.getLeftIndent());
            }
            if(src.tableAlignment.getHasValue()){
                obj.addProperty("tableAlignment",src.getTableAlignment().toString());
            }
            if(src.preferredWidth.getHasValue()){
                obj.addProperty("preferredWidth",src.getPreferredWidth());
            }
            if(src.preferredWidthType.getHasValue()){
                obj.addProperty("preferredWidthType",src.getPreferredWidthType().toString());
            }
            // A new serializer is made for each call, and its result is nested under the key as it
            // is, even when that result is null.
            if(src._borders.hasValue()){
                WBordersSerializer borderSerializer = new WBordersSerializer();
                JsonElement ele = borderSerializer.serialize(src._borders,WBorders.class, context);
                obj.add("borders", ele);
            }
            if(src._shading.hasValue()){
                WShadingSerializer shadingsSerializer = new WShadingSerializer();
                JsonElement ele = shadingsSerializer.serialize(src._shading,WShading.class, context);
                obj.add("shading", ele);
            } 
            if(src.bidi.getHasValue()){
                obj.addProperty("bidi",src.bidi.getValue());
            }            
            if(src.horizontalPositionAbs.getHasValue()){
                // A value whose toString is "0" is written as JSON null, so the key is still
                // present; any other value goes out as its string.
                String horizontalPositionAbs = (src.getHorizontalPositionAbs().toString().equals("0")) ? null : src.getHorizontalPositionAbs().toString();
                obj.addProperty("horizontalPositionAbs", horizontalPositionAbs);
            }
            if(src.horizontalPosition.getHasValue()){
                obj.addProperty("horizontalPosition",src.getHorizontalPosition());
            }
            return obj;
    
    
        } catch(Exception e){
            // Any failure discards the partly filled object instead of returning it.
            return null;
        }
    }
}
