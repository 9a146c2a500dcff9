/*
 * Turns a WBorders into a Gson JSON object with up to eight keys, one per border side that holds a
 * value, each built by one shared WBorderSerializer. A border set with no value at all gives null
 * instead of an object, and so does any exception raised while reading or serializing a side.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WBordersSerializer implements JsonSerializer<WBorders> {

    public JsonElement serialize(WBorders src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            // Checked before anything is built, so a wholly unset border set gives null rather
            // than an empty object.
            if (!src.hasValue())
                return null;

            JsonObject obj = new JsonObject();
            // One WBorderSerializer instance is reused for every side; keys are added in the order
            // left, right, top, bottom, vertical, horizontal, diagonalDown, diagonalUp, and unset
            // sides are left out.
            WBorderSerializer serializer = new WBorderSerializer();

            if (src.getLeft().hasValue())
                obj.add("left", serializer.serialize(src.getLeft(), WBorder.class, context));
            if (src.getRight().hasValue())
                obj.add("right", serializer.serialize(src.getRight(), WBorder.class, context));
            if (src.getTop().hasValue())
                obj.add("top", serializer.serialize(src.getTop(), WBorder.class, context));
            if (src.getBottom().hasValue())
                obj.add("bottom", serializer.serialize(src.getBottom(), WBorder.class, context));
            if (src.getVertical().hasValue())
                obj.add("vertical", serializer.serialize(src.getVertical(), WBorder.class, context));
            if (src.getHorizontal().hasValue())
                obj.add("horizontal", serializer.serialize(src.getHorizontal(), WBorder.class, context));
            if (src.getDiagonalDown().hasValue())
                obj.add("diagonalDown", serializer.serialize(src.getDiagonalDown(), WBorder.class, context));
            if (src.getDiagonalUp().hasValue())
                obj.add("diagonalUp", serializer.serialize(src.getDiagonalUp(), WBorder.class, context));
            return obj;
        } catch (Exception ex) {
            // Any failure, such as a getter returning a null side, is swallowed and reported as
            // null.
            return null;
        }
    }
}
