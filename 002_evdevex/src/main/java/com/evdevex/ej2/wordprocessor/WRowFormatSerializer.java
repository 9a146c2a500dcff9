/*
 * Writes a WRowFormat as a Gson JsonObject that contains only the properties whose holders are
 * set. Borders go through a nested WBordersSerializer, and revision ids become a JSON array.
 * WRowSerializer calls this only after WRowFormat.hasValue returns true. Any exception yields null
 * instead of a partial object.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

class WRowFormatSerializer implements JsonSerializer<WRowFormat> {
    public JsonElement serialize(WRowFormat src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            // Each property is guarded by its holder's getHasValue, so unset properties are
            // omitted rather than written as defaults.
            if (src.allowBreakAcrossPages.getHasValue())
                obj.addProperty("allowBreakAcrossPages", src.getAllowBreakAcrossPages());
            if (src.isHeader.getHasValue())
                obj.addProperty("isHeader", src.getIsHeader());
            if (src.height.getHasValue())
                obj.addProperty("height", src.getHeight());
            if (src.heightType.getHasValue())
                obj.addProperty("heightType", getHeightType(src.getHeightType().toString()));
            // Borders are added only when WBorders reports content, and are serialized with the
            // same context.
            if (src.getBorders().hasValue()) {
                WBordersSerializer borderSerializer = new WBordersSerializer();
                JsonElement ele = borderSerializer.serialize(src.getBorders(), WBorders.class, context);
                obj.add("borders", ele);
            }
            // Unlike WRowFormat.hasValue, this writes gridBefore even when it is 0 once it has
            // been set.
            if (src.gridBefore.getHasValue())
                obj.addProperty("gridBefore", src.getGridBefore());
            if (src.beforeWidth.getHasValue())
                obj.addProperty("beforeWidth", src.getBeforeWidth());
            if (src.gridBeforeWidth.getHasValue())
                obj.addProperty("gridBeforeWidth", src.getGridBeforeWidth());
            if (src.gridBeforeWidthType.getHasValue())
                obj.addProperty("gridBeforeWidthType", src.getGridBeforeWidthType().toString());
            if (src.gridAfter.getHasValue())
                obj.addProperty("gridAfter", src.getGridAfter());
            if (src.afterWidth.getHasValue())
                obj.addProperty("afterWidth", src.getAfterWidth());
            if (src.gridAfterWidth.getHasValue())
                obj.addProperty("gridAfterWidth", src.getGridAfterWidth());
            if (src.gridAfterWidthType.getHasValue())
                obj.addProperty("gridAfterWidthType", src.getGridAfterWidthType().toString());
            if (src.leftMargin.getHasValue())
                obj.addProperty("leftMargin", src.getLeftMargin());
            if (src.rightMargin.getHasValue())
                obj.addProperty("rightMargin", src.getRightMargin());
            if (src.topMargin.getHasValue())
                obj.addProperty("topMargin", src.getTopMargin());
            if (src.bottomMargin.getHasValue())
                obj.addProperty("bottomMargin", src.getBottomMargin());
            if (src.leftIndent.getHasValue())
                obj.addProperty("leftIndent", src.getLeftIndent());
            // Revision ids are copied in list order. An empty list leaves the key out entirely.
            if (src.getRevisionIds().size() > 0) {
                JsonArray revisionArray = new JsonArray();
                for (int i = 0; i < src.getRevisionIds().size(); i++) {
                    revisionArray.add(src.getRevisionIds().get(i));
                }
                obj.add("revisionIds", revisionArray);
            }
            return obj;
        } catch (Exception e) {
            // A failure in any getter or nested serializer drops the whole row format and returns
            // null.
            return null;
        }
    }

    /**
     * Maps a height-type name to its JSON value, where only "Exactly" is kept as is. For example,
     * "Exactly" gives "Exactly", while "AtLeast" or any other name gives "AtLeast".
     */
    String getHeightType(String value) {
        switch (value) {
            case "Exactly":
                return "Exactly";
        }
        return "AtLeast";
    }
}
