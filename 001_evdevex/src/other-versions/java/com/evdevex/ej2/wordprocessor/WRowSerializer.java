/*
 * Builds a row's JSON object. The row format goes under "rowFormat" when it holds any value, then
 * a "cells" array holds each cell in list order, written by one shared cell serializer. Any
 * exception makes the result null, and a cell whose serializer returns null becomes a JSON null
 * entry.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WRowSerializer implements JsonSerializer<WRow>
{
    public JsonElement serialize(WRow src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context)
    {
        try{
        JsonObject obj = new JsonObject();
        if(src.getRowFormat().hasValue()){
            WRowFormatSerializer rowFormat =new WRowFormatSerializer();
            obj.add("rowFormat", rowFormat.serialize(src.getRowFormat(), WRowFormat.class, context));
        }
        WCellSerializer cellSerializer = new WCellSerializer();
        JsonArray array = new JsonArray();
        for (WCell cell : src.getCells()) {

            array.add(cellSerializer.serialize(cell, WCell.class, context));
        }
        obj.add("cells",array);
        return obj;}
        catch(Exception ex){
            return null;
        }
    }

}
